/*
 * onCreate looks up the views and the cache, then init() builds the three adapters and their tap
 * handlers, loads the provinces and wires the back arrow. One RecyclerView swaps between the
 * province, city and district adapters. The province and city fields record how deep the pick has
 * gone, and back() walks up one level at a time based on them.
 */
package com.torrozo.kaixin.area;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.torrozo.kaixin.R;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.base.BaseActivity;
import com.torrozo.kaixin.cache.ACache;
import com.torrozo.kaixin.ui.zjy.city.GetAreaInfoTEXT;
import com.torrozo.kaixin.ui.zjy.city.QuAdapter;
import com.torrozo.kaixin.ui.zjy.city.ShengAdapter;
import com.torrozo.kaixin.ui.zjy.city.ShiAdapter;
import com.torrozo.kaixin.until.ToastUntil;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Area pick of the registration: province, then city, then district, from the area list that
 * RegistActivity caches under "AreaResponseObject". The district tap stores the three names in App,
 * where RegistActivity reads them back in onStart, and closes the screen.
 */
public class AreaInfoActivity extends BaseActivity {

    ImageView iv_back;
    TextView tv_title;
    RecyclerView rv_area;

    /**
     * Must be set before init(), because onResload reads it.
     */
    private ACache mCache = null;

    /**
     * Filled once in onResload and shown again each time showProvinces runs.
     */
    List<GetAreaInfoTEXT.PldBean.AreaBeanX> provinceList = new ArrayList<>();
    /**
     * The province and city tapped so far; null while their list is showing.
     */
    GetAreaInfoTEXT.PldBean.AreaBeanX province;
    /**
     * Non-null only while the districts are showing.
     */
    GetAreaInfoTEXT.PldBean.AreaBeanX.PcityBean city;

    ShengAdapter shengAdapter;
    ShiAdapter shiAdapter;
    QuAdapter quAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_info);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        rv_area = findViewById(R.id.rv_area);
        mCache = ACache.get(this);
        // Runs after the views and cache are set, because onInitData uses rv_area and onResload
        // uses mCache.
        init();
        App.getInstance().addActivity(this);
    }

    @Override
    protected void onInitData() {
        rv_area.setLayoutManager(new LinearLayoutManager(this));
        shengAdapter = new ShengAdapter(this);
        shiAdapter = new ShiAdapter(this);
        quAdapter = new QuAdapter(this);
        shengAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showCities((GetAreaInfoTEXT.PldBean.AreaBeanX) adapter.getItem(position));
            }
        });
        shiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showDistricts((GetAreaInfoTEXT.PldBean.AreaBeanX.PcityBean) adapter.getItem(position));
            }
        });
        quAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The district adapter is attached only through showDistricts, which runs after a
                // province and a city were tapped, so province and city are non-null here.
                GetAreaInfoTEXT.PldBean.AreaBeanX.PcityBean.AreaBean county = (GetAreaInfoTEXT.PldBean.AreaBeanX.PcityBean.AreaBean) adapter.getItem(position);
                App.getInstance().setPrivincename(province.getProvince().getAname());
                App.getInstance().setCityname(city.getCity().getAname());
                App.getInstance().setCountyname(county.getAname());
                App.getInstance().setPrivinceid(province.getProvince().getAid());
                App.getInstance().setCityid(city.getCity().getAid());
                App.getInstance().setCountyid(county.getAid());
                finish();
            }
        });
    }

    @Override
    protected void onResload() {
        // The cached value is the "area" array of the GetAreaInfoAction answer, each element a
        // province with its cities and their districts.
        JSONArray area = mCache.getAsJSONArray("AreaResponseObject");
        // ACache returns null both when nothing was stored and when the text does not parse.
        // Either way the screen closes before any adapter is attached.
        if (area == null) {
            ToastUntil.showToast(this, "暂无地区信息，请稍后再试");
            finish();
            return;
        }
        // The TypeToken keeps the element type of the generic list, so each element becomes a
        // province bean with its nested cities and districts.
        List<GetAreaInfoTEXT.PldBean.AreaBeanX> list = gson.fromJson(area.toString(), new TypeToken<List<GetAreaInfoTEXT.PldBean.AreaBeanX>>() {
        }.getType());
        // Guards against a null result from Gson; an empty array gives an empty list instead.
        if (list != null) {
            provinceList.addAll(list);
        }
        showProvinces();
    }

    @Override
    protected void setMyViewClick() {
        iv_back.setOnClickListener(this);
    }

    private void showProvinces() {
        // Clearing both fields puts the screen at the top level, so the next back() closes it.
        province = null;
        city = null;
        tv_title.setText("选择省份");
        shengAdapter.setNewData(provinceList);
        rv_area.setAdapter(shengAdapter);
    }

    private void showCities(GetAreaInfoTEXT.PldBean.AreaBeanX province) {
        this.province = province;
        // The city is cleared so that back from the city list returns to the provinces.
        city = null;
        tv_title.setText("选择城市");
        // setNewData fills the adapter first, then setAdapter swaps the list over to that level.
        shiAdapter.setNewData(province.getPcity());
        rv_area.setAdapter(shiAdapter);
    }

    private void showDistricts(GetAreaInfoTEXT.PldBean.AreaBeanX.PcityBean city) {
        this.city = city;
        // province is left as it is, so back from the districts can show that province's cities
        // again.
        tv_title.setText("选择区");
        quAdapter.setNewData(city.getArea());
        rv_area.setAdapter(quAdapter);
    }

    /**
     * Back goes up one level (district to city, city to province) and closes the screen from the
     * provinces.
     */
    private void back() {
        // Example: with province P and city C set, the first back shows P's cities and clears
        // city. The second back shows the provinces and clears province. The third back finishes
        // the screen.
        if (city != null) {
            showCities(province);
        } else if (province != null) {
            showProvinces();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key uses the same level-by-level walk instead of closing the screen at
        // once.
        back();
    }

    @Override
    public void onClick(View v) {
        // Only iv_back is registered in setMyViewClick.
        switch (v.getId()) {
            case R.id.iv_back:
                back();
                break;
        }
    }
}
