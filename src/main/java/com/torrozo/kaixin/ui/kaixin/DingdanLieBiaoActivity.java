/*
 * Shows a paged list of orders fetched over the network, with pull-to-refresh and load-more driven
 * by a SpringView. Every fetch goes through GetOrderListAction with the current index and count.
 * Its callback collects the page into listtemp and appends it to list, then either rebuilds the
 * adapter or only notifies it, depending on isloadmore. onStart, onRefresh and onLoadmore set
 * index, count and isloadmore before fetching, so those fields are state shared between the
 * triggers and the callback. Tapping a row opens DengdaiJiedanActivity with that order's id.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torrozo.kaixin.R;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.base.BaseActivity;
import com.torrozo.kaixin.data.reteofit.httpcode.ProgressSubscriber;
import com.torrozo.kaixin.data.reteofit.httpcode.SubscriberOnNextListener;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseOrder;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseOrderList;
import com.torrozo.kaixin.until.ToastUntil;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class DingdanLieBiaoActivity extends BaseActivity {
    @Bind(R.id.rv_dingdanliebiao)
    RecyclerView rv_dingdanliebiao;
    AdapterDingdanLiebiao adapter;
    @Bind(R.id.springView)
    SpringView springView;
    /**
     * Orders accumulated across pages; this is the list given to the adapter, while listtemp holds
     * only the latest page until onCompleted appends it.
     */
    List<ResponseOrder> list = new ArrayList<>();
    List<ResponseOrder> listtemp = new ArrayList<>();
    /**
     * The paging window sent with each request; it starts at index 0 and count 10.
     */
    int index = 0;
    int count = 10;
    /**
     * Tells the callback whether to notify the existing adapter (true) or create a new one
     * (false).
     */
    boolean isloadmore = false;
    LinearLayoutManager ll;
    private SubscriberOnNextListener getResultOnNext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingdanliebiao);
        ButterKnife.bind(this);
        init();
        App.getInstance().addActivity(this);
    }

    @Override
    protected void onInitData() {
        springView.setType(SpringView.Type.FOLLOW);
        ll = new LinearLayoutManager(this);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After a one-second delay, a refresh resets paging to the first page and
                        // empties list, so the new page replaces what was shown instead of
                        // extending it.
                        index = 0;
                        count = 10;
                        isloadmore = false;
                        list.clear();
                        GetOrderListAction();
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Moves the window forward by one page: from index 0, count 10 this gives
                        // index 10, count 20, and then index 20, count 30.
                        index = count;
                        count = count + 10;
                        isloadmore = true;
                        GetOrderListAction();
                    }
                }, 1000);
            }
        });
        //设置Header
        springView.setHeader(new DefaultHeader(this));
        //设置Footer
        springView.setFooter(new DefaultFooter(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the first page each time the activity becomes visible and drops any pages
        // already appended.
        list.clear();
        index = 0;
        count = 10;
        GetOrderListAction();
    }

    @Override
    protected void onResload() {

    }

    @Override
    protected void setMyViewClick() {

    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    public void GetOrderListAction() {
        getResultOnNext = new SubscriberOnNextListener<ResponseOrderList>() {
            @Override
            public void onNext(ResponseOrderList result) {
                // A null result leaves listtemp empty, so onCompleted appends nothing.
                listtemp.clear();
                if (result != null) {
                    listtemp = result.getOrderlist();
                }
            }

            @Override
            public void onCompleted() {
                // Stops the header or footer animation before the list is updated, on success and
                // on error alike.
                springView.onFinishFreshAndLoad();
                list.addAll(listtemp);
                if (isloadmore) {
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                } else {
                    setAdapter();
                }
            }

            @Override
            public void onError(int code, String message) {
                springView.onFinishFreshAndLoad();
                // Clearing listtemp makes the append add nothing, so the list keeps its rows while
                // the view is still notified or rebuilt.
                listtemp.clear();
                list.addAll(listtemp);
                if (isloadmore) {
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                } else {
                    setAdapter();
                }
                ToastUntil.showToast(DingdanLieBiaoActivity.this, message);
            }
        };
        retrofitUtil.GetOrderListAction(new ProgressSubscriber(getResultOnNext, this, true),index,count);

    }
    private void setAdapter() {
        ll = new LinearLayoutManager(this);
        // The adapter is given the activity's list, and load-more relies on notifyDataSetChanged
        // after rows are appended to that same list.
        adapter = new AdapterDingdanLiebiao(R.layout.item_rycle_dingdanliebiao, list, this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The position indexes list directly, so it matches the adapter's rows only while
                // both use the same list.
                intent.putExtra("order_id", list.get(position).getOrder_id());
                intent.setClass(DingdanLieBiaoActivity.this, DengdaiJiedanActivity.class);
                startActivity(intent);
            }
        });
        rv_dingdanliebiao.setLayoutManager(ll);
        rv_dingdanliebiao.setAdapter(adapter);
    }
}
