/*
 * Pages the user's complaints from the server into a RecyclerView inside a pull-to-refresh
 * SpringView, and opens ToushuxiangqingActivity for a tapped entry. Each request sends the index
 * and count fields. A pull-down resets them to the first page and a pull-up moves them on by ten,
 * each after a one-second delay. isloadmore tells the shared listener whether to append rows or
 * rebuild the adapter. Each response first lands in listtemp and is copied into list in
 * onCompleted.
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
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseComplainInfo;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseComplainInfoList;
import com.torrozo.kaixin.until.ToastUntil;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class ToushuLieBiaoActivity extends BaseActivity {


    @Bind(R.id.rv_toushuliebiao)
    RecyclerView rv_toushuliebiao;
    @Bind(R.id.springView)
    SpringView springView;
    AdapterToushuLiebiao adapter;
    LinearLayoutManager ll;
    /**
     * This is the backing list handed to the adapter. setAdapter passes this same object, so
     * appending to it and calling notifyDataSetChanged shows new rows without a new adapter.
     */
    List<ResponseComplainInfo> list = new ArrayList<>();
    /**
     * Holds the latest page between onNext and onCompleted. onNext replaces it with the server's
     * list object, so it is not always the ArrayList created here.
     */
    List<ResponseComplainInfo> listtemp = new ArrayList<>();
    /**
     * index and count are sent as the request's two paging values, and they start at the first
     * page, 0 and 10.
     */
    int index = 0;
    int count = 10;
    boolean isloadmore = false;
    private SubscriberOnNextListener getResultOnNext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toushuliebiao);
        ButterKnife.bind(this);
        init();
        // The first page is requested with isloadmore false, so its completion builds the adapter.
        getComplainlistAction();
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
                        index = 0;
                        count = 10;
                        isloadmore = false;
                        // The shown complaints stay until the first page arrives and replaces them.
                        getComplainlistAction();
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each pull-up moves the window on by ten: (0,10) becomes (10,20), then
                        // (20,30).
                        index = count;
                        count = count + 10;
                        isloadmore = true;
                        getComplainlistAction();
                    }
                }, 1000);
            }
        });
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
    }

    public void getComplainlistAction() {
        getResultOnNext = new SubscriberOnNextListener<ResponseComplainInfoList>() {
            @Override
            public void onNext(ResponseComplainInfoList result) {
                // Clearing empties the previous page before the reassignment. Rows already in list
                // are unaffected, because addAll copied them. A null result leaves listtemp empty,
                // so no rows are added.
                listtemp.clear();
                if (result != null)
                    listtemp = result.getComplainlist();

            }

            @Override
            public void onCompleted() {
                // Stops the header or footer animation before the rows change.
                springView.onFinishFreshAndLoad();
                if (!isloadmore) {
                    list.clear();
                }
                list.addAll(listtemp);
                // A load-more appends to the list the adapter already holds. A first load or
                // refresh has just cleared list and goes through setAdapter.
                if (isloadmore) {

                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                } else {
                    setAdapter();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (isloadmore) {
                    // The failed page is asked again on the next load-more.
                    count = index;
                    index = count - 10;
                }
                // listtemp is emptied, so the addAll below adds no rows. The shown list stays as
                // it was and is either redrawn by the adapter or rebuilt by setAdapter.
                listtemp.clear();
                springView.onFinishFreshAndLoad();
                list.addAll(listtemp);
                if (isloadmore) {

                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                } else {
                    setAdapter();
                }
                ToastUntil.showToast(ToushuLieBiaoActivity.this, message);
            }

        };
        retrofitUtil.getComplainlistAction(new ProgressSubscriber<>(getResultOnNext, this, true), index, count);

    }

    @Override
    protected void onResload() {

    }

    @Override
    protected void setMyViewClick() {

    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on every full load, and each call replaces both the layout manager and the adapter over
     * the same list.
     */
    private void setAdapter() {
        ll = new LinearLayoutManager(this);
        adapter = new AdapterToushuLiebiao(R.layout.item_rycle_dingdanliebiao, list, this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent();
                // The position indexes list directly, which lines up because the adapter was
                // created over that same list.
                intent.putExtra("complain_id", list.get(position).getComplain_id());

                intent.setClass(ToushuLieBiaoActivity.this, ToushuxiangqingActivity.class);
                startActivity(intent);

            }

        });
        rv_toushuliebiao.setLayoutManager(ll);
        rv_toushuliebiao.setAdapter(adapter);
    }
}
