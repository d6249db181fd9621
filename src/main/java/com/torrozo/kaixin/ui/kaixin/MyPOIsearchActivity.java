/*
 * Lets the user type a place and lists nearby points of interest found by the Baidu search client
 * around the coordinates passed in the intent. Picking a result stores its address in the App
 * singleton and closes the screen. Confirming with the button stores the typed text instead. A
 * text watcher starts a new nearby search on every non-empty edit. The result listener refills the
 * shared list the adapter displays. The confirm button's label doubles as state: afterTextChanged
 * sets it, and onClick reads it back to decide whether to save before finishing.
 */
package com.torrozo.kaixin.ui.kaixin;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torrozo.kaixin.R;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.base.BaseActivity;
import com.xw.repo.XEditText;

import java.util.ArrayList;
import java.util.List;

public class MyPOIsearchActivity extends BaseActivity {

    @Bind(R.id.tv_sure)
    TextView tv_sure;
    @Bind(R.id.ct_place)
    XEditText ct_place;
    @Bind(R.id.rv_search)
    RecyclerView rv_search;

    private String tv_place_name;

    /**
     * Stay 0.0 when the intent carries no coordinates, because getDoubleExtra falls back to 0, so
     * the search would then be centred on 0,0.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    PoiSearch mPoiSearch;

    LinearLayoutManager ll;
    AdapterSearch adapter;

    /**
     * The adapter is built over this same list instance, so the result listener must clear and
     * refill it in place; assigning a new list would leave the adapter showing the old one.
     */
    List<PoiInfo> list = new ArrayList<PoiInfo>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poisearch);
        ButterKnife.bind(this); //绑定到Activity

        // The place name becomes the input's starting text further down, which also triggers the
        // first search.
        tv_place_name = getIntent().getStringExtra("tv_place_name");
        mCurrentLat = getIntent().getDoubleExtra("mCurrentLat", 0);
        mCurrentLon = getIntent().getDoubleExtra("mCurrentLon", 0);

        loghxd.e(tv_place_name);
        loghxd.e(mCurrentLat);
        loghxd.e(mCurrentLon);


        init();
        App.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the search client that onInitData created and attached the result listener to.
        mPoiSearch.destroy();
    }


    @Override
    protected void onInitData() {
        // The listener is attached before any text is set, so results from the search fired by the
        // initial setText below are not lost.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);

        ll = new LinearLayoutManager(this);
        adapter = new AdapterSearch(R.layout.item_recycle_search, list);
        rv_search.setLayoutManager(ll);
        rv_search.setAdapter(adapter);
        ct_place.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the list and turns the button into cancel. Any non-empty text
                // starts a fresh search and turns it into confirm. Deleting the last character
                // therefore hides results without clearing the list.
                if (s.length() > 0) {
                    loghxd.e(s.toString());
                    // Asks for the first page (pages count from 0) with 10 items, within 10000 m,
                    // nearest first.
                    boolean b = mPoiSearch.searchNearby(new PoiNearbySearchOption()
                            .keyword(s.toString())//POI检索关键字
                            .sortType(PoiSortType.distance_from_near_to_far)//排序规则，仅对周边检索有效
                            .location(new LatLng(mCurrentLat, mCurrentLon))//检索的中心点，仅对周边检索有效
                            .pageNum(0)//分页编号
                            .pageCapacity(10)//设置每页容量
                            .radius(10000));//检索半径，单位是米。
                    tv_sure.setText("完成");
                    rv_search.setVisibility(View.VISIBLE);
                    // b is the SDK's return value for the searchNearby call and is only logged;
                    // results arrive later through poiListener.
                    loghxd.e(b);
                } else {
                    tv_sure.setText("取消");
                    rv_search.setVisibility(View.GONE);
                }

            }
        });

        // Called after the watcher is attached, so a passed-in place name immediately runs a
        // search and sets the button label and list visibility.
        ct_place.setText(tv_place_name);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the POI's address field, not its name; position indexes the same list the
                // adapter renders.
                App.getInstance().setchoose_place(list.get(position).address);
                finish();
            }
        });
    }

    /**
     * A null result or any error, RESULT_NOT_FOUND included, keeps the previous list; a found
     * result replaces it with getAllPoi().
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {

        @Override
        public void onGetPoiResult(PoiResult result) {
            //获取POI检索结果
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            } else {
                // Replaces rather than appends, so each successful search shows only its own page
                // of up to 10 results.
                list.clear();
                list.addAll(result.getAllPoi());
                adapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            //获取Place详情页检索结果
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };


    @Override
    protected void onResload() {

    }

    @Override
    protected void setMyViewClick() {

    }

    @Override
    @OnClick({R.id.tv_sure})
    public void onClick(View view) {
        // The branch follows the label set in afterTextChanged. With text "  Park " the label is
        // confirm, so "Park" is saved after trim. With empty text the label is cancel, and the
        // screen closes without saving.
        switch (view.getId()) {
            case R.id.tv_sure:
                if (tv_sure.getText().equals("完成")) {
                    App.getInstance().setchoose_place(ct_place.getText().toString().trim());
                    finish();
                } else if (tv_sure.getText().equals("取消")) {
                    finish();
                }
                break;
        }
    }
}
