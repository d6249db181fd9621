/*
 * Middle step of the pick chain. It receives the AreaBeanX that ShengActivity posted as a sticky
 * event and lists its getPcity() entries through ShiAdapter. On a tap it posts the chosen
 * PcityBean sticky for QuActivity and its getCity() as a plain event, then opens QuActivity. The
 * handler writes into adapter, so the adapter must exist before register is called.
 */
package com.torrozo.kaixin.ui.zjy.city;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torrozo.kaixin.R;
import com.torrozo.kaixin.ui.zjy.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShiActivity extends BaseActivity {

    @Bind(R.id.rv)
    RecyclerView mRecyclerView;
    private ShiAdapter adapter;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shi);
        ButterKnife.bind(this);
        toolbar_title.setText("选择城市");
        init();
        // A stored sticky AreaBeanX is handed to onMessageEvent during this call, so the call is
        // placed after init().
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.iv_bac)
    void iv_bac() {
        finish();
    }


    @Override
    protected void onResload() {
        initRecycle();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops deliveries to this destroyed instance; the sticky AreaBeanX stays stored for the
        // next ShiActivity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(GetAreaInfoTEXT.PldBean.AreaBeanX event) {
        // setNewData replaces the list, so reopening with a different AreaBeanX shows only that
        // item's getPcity() entries.
        adapter.setNewData(event.getPcity());
    }

    public void initRecycle() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        initAdapter();

    }

    private void initAdapter() {
        adapter = new ShiAdapter(this);
        mRecyclerView.setAdapter(adapter);
        setemptyv();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final GetAreaInfoTEXT.PldBean.AreaBeanX.PcityBean ssq = (GetAreaInfoTEXT.PldBean.AreaBeanX.PcityBean) adapter.getItem(position);
                // This post is sticky so that QuActivity, which is started just below and
                // registers later, still receives it.
                EventBus.getDefault().postSticky(ssq);
                EventBus.getDefault().post(ssq.getCity());
                openActivity(QuActivity.class);
            }
        });
    }

    public void setemptyv() {
        try {
            View emptyview = getLayoutInflater().inflate(R.layout.empty_v, null);
            adapter.setEmptyView(emptyview);
        } catch (Exception e) {

        }
    }
}
