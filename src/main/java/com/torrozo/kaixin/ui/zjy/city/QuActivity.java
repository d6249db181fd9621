/*
 * Lists the getArea() entries of one PcityBean and passes a chosen AreaBean on. The PcityBean
 * arrives as a sticky EventBus event from ShiActivity and fills QuAdapter. A tap posts the
 * AreaBean and opens BJGRXXActivity. The sticky handler writes into adapter, so initAdapter must
 * have run before register is called.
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
import com.torrozo.kaixin.ui.zjy.BJGRXXActivity;
import com.torrozo.kaixin.ui.zjy.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuActivity extends BaseActivity {
    @Bind(R.id.rv)
    RecyclerView mRecyclerView;
    private QuAdapter adapter;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_qu);
        ButterKnife.bind(this);
        toolbar_title.setText("选择区");

        init();
        // Registering hands a stored sticky PcityBean to onMessageEvent straight away, which is
        // why this call comes after init().
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.iv_bac)
    void iv_bac() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops deliveries to this destroyed instance; the sticky PcityBean itself stays stored in
        // EventBus.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(GetAreaInfoTEXT.PldBean.AreaBeanX.PcityBean event) {
        // setNewData replaces the whole list, so a newer PcityBean overwrites the earlier entries
        // instead of adding to them.
        adapter.setNewData(event.getArea());
    }

    @Override
    protected void onResload() {
        initRecycle();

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
        adapter = new QuAdapter(this);
        mRecyclerView.setAdapter(adapter);
        setemptyv();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final GetAreaInfoTEXT.PldBean.AreaBeanX.PcityBean.AreaBean quu = (GetAreaInfoTEXT.PldBean.AreaBeanX.PcityBean.AreaBean) adapter.getItem(position);
                // This is a plain post, not sticky, so only subscribers registered at this moment
                // receive the AreaBean.
                EventBus.getDefault().post(quu);
                openActivity(BJGRXXActivity.class);
            }
        });
    }

    public void setemptyv() {
        // Any failure is swallowed, and the list is then left without an empty view.
        try {
            View emptyview = getLayoutInflater().inflate(R.layout.empty_v, null);
            adapter.setEmptyView(emptyview);
        } catch (Exception e) {

        }
    }
}
