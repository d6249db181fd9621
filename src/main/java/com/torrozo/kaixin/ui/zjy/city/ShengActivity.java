/*
 * Starts the pick chain. It reads city.json from the app's assets, parses it with Gson into
 * GetAreaInfoTEXT, and lists the getPld().getArea() entries through ShengAdapter. A tap posts the
 * chosen AreaBeanX as a sticky EventBus event and its getProvince() as a plain one, then opens
 * ShiActivity, which picks up the sticky event when it registers. This activity only posts and
 * never registers itself.
 */
package com.torrozo.kaixin.ui.zjy.city;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.torrozo.kaixin.R;
import com.torrozo.kaixin.ui.zjy.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.greenrobot.eventbus.EventBus;

public class ShengActivity extends BaseActivity {
    @Bind(R.id.rv)
    RecyclerView mRecyclerView;
    private ShengAdapter adapter;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shengc);
        ButterKnife.bind(this);
        toolbar_title.setText("选择省份");

        init();
    }

    /**
     * Reads the asset line by line and joins the lines with no separator, so the newlines are
     * dropped; in JSON these are only whitespace. On an IOException the stack trace is printed and
     * whatever was read so far is returned.
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    @OnClick(R.id.iv_bac)
    void iv_bac() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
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

        adapter = new ShengAdapter(this);
        mRecyclerView.setAdapter(adapter);
        setemptyv();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final GetAreaInfoTEXT.PldBean.AreaBeanX ssq = (GetAreaInfoTEXT.PldBean.AreaBeanX) adapter.getItem(position);
                // This post must be sticky: ShiActivity does not exist yet, and only a sticky
                // event reaches a subscriber that registers after the post.
                EventBus.getDefault().postSticky(ssq);
                // A plain post reaches only the subscribers that are registered right now.
                EventBus.getDefault().post(ssq.getProvince());
                openActivity(ShiActivity.class);
            }
        });

        // The list is loaded after the click listener is set, synchronously on the calling thread.
        String s = getJson("city.json", this);
        GetAreaInfoTEXT data = new Gson().fromJson(s, GetAreaInfoTEXT.class);
        adapter.setNewData(data.getPld().getArea());

    }


    public void setemptyv() {
        try {
            View emptyview = getLayoutInflater().inflate(R.layout.empty_v, null);
            adapter.setEmptyView(emptyview);
        } catch (Exception e) {

        }
    }
}
