/*
 * Shows a locksmith's evaluations in a RecyclerView inside a SpringView that supports
 * pull-to-refresh and load-more. The locksmith id comes from the launching intent, and each
 * request sends it with the window index..count. The shared fields index, count and isloadmore
 * tell the response callbacks whether to replace the rows or append to them. Both gestures wait
 * one second, adjust the window, then call GetlocksmithevaluatelistAction. Its listener holds the
 * page in listtemp and, on completion, merges it into list and either rebuilds the adapter or
 * notifies it.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrozo.kaixin.R;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.base.BaseActivity;
import com.torrozo.kaixin.data.reteofit.httpcode.ProgressSubscriber;
import com.torrozo.kaixin.data.reteofit.httpcode.SubscriberOnNextListener;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponselocksmithevaluateInfo;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponselocksmithevaluatelList;
import com.torrozo.kaixin.until.ToastUntil;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class PinglunActivity extends BaseActivity {


    /**
     * Replaced with a new listener on each request.
     */
    private SubscriberOnNextListener getResultOnNext;
    @Bind(R.id.rv_pinglun)
    RecyclerView rv_pinglun;
    @Bind(R.id.springView)
    SpringView springView;

    /**
     * list backs the adapter and holds every row shown; listtemp holds only the latest page until
     * onCompleted appends it.
     */
    List<ResponselocksmithevaluateInfo> list = new ArrayList<>();
    List<ResponselocksmithevaluateInfo> listtemp = new ArrayList<>();

    AdapterPinglun adapter;
    LinearLayoutManager ll;

    String locksmith_id;

    /**
     * index and count are the start and end of the requested window: 0..10 first, then 10..20 and
     * 20..30 as load-more advances. isloadmore says whether the next response appends to list or
     * replaces it.
     */
    int index = 0;
    int count = 10;
    boolean isloadmore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinglun);
        locksmith_id = getIntent().getStringExtra("locksmith_id");
        // Must run after setContentView, because ButterKnife finds the views in the inflated
        // layout.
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
                        // A refresh goes back to the first window. The shown rows stay until the
                        // first page arrives and replaces them.
                        index = 0;
                        count = 10;
                        isloadmore = false;
                        GetlocksmithevaluatelistAction();
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Moves the window forward by one page of 10: with index 0 and count 10,
                        // the next request asks for 10..20.
                        index = count;
                        count = count + 10;
                        isloadmore = true;
                        GetlocksmithevaluatelistAction();
                    }
                }, 1000);
            }
        });

        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        GetlocksmithevaluatelistAction();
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
            default:
                break;
        }
    }

    public void GetlocksmithevaluatelistAction() {
        getResultOnNext = new SubscriberOnNextListener<ResponselocksmithevaluatelList>() {
            @Override
            public void onNext(ResponselocksmithevaluatelList result) {
                listtemp.clear();
                // When result is null, listtemp stays empty, so onCompleted appends nothing but
                // still stops the spinner.
                if (result != null) {
                    listtemp = result.getEvaluatelist();
                }
            }

            @Override
            public void onCompleted() {
                springView.onFinishFreshAndLoad();
                if (!isloadmore) {
                    list.clear();
                }
                list.addAll(listtemp);
                // On load-more the adapter already wraps list, so a notify is enough. Otherwise
                // setAdapter builds a new adapter and layout manager over list.
                if (isloadmore) {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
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
                springView.onFinishFreshAndLoad();
                ToastUntil.showToast(PinglunActivity.this, message);
            }
        };
        // isloadmore, index and count are read by the callbacks when the reply arrives, not when
        // this request is sent.
        retrofitUtil.GetlocksmithevaluatelistAction(new ProgressSubscriber<ResponselocksmithevaluatelList>(getResultOnNext, this, true), index, count, locksmith_id);
    }

    private void setAdapter() {
        ll = new LinearLayoutManager(this);
        adapter = new AdapterPinglun(R.layout.item_rycle_pinglun, list, PinglunActivity.this);
        rv_pinglun.setLayoutManager(ll);
        rv_pinglun.setAdapter(adapter);
    }
}
