package com.torrozo.kaixin.app;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torrozo.kaixin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The manifest's Application. Holds the app-wide state the screens share: the sign-in token (kept
 * in SharedPreferences so it survives a restart), the open activities, the area picked at
 * registration, the picture paths of the screen being filled in, the chosen place and the last
 * placed order, and the WeChat API.
 */
public class App extends Application {

    private static final String PREFS = "kaixin";
    private static final String KEY_AUT = "aut";

    private static App instance;

    /**
     * WeChat API, registered with the app id kept in R.string.wx_app_id.
     */
    public IWXAPI api;

    private final List<Activity> activities = new ArrayList<Activity>();

    private String aut;
    private int isForce;
    private String privincename;
    private String cityname;
    private String countyname;
    private Integer privinceid;
    private Integer cityid;
    private Integer countyid;
    private String updataPath;
    private String selectPath;
    private String selectPathTemp;
    private String choose_place;
    private String orderID;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line runs; RetrofitHttpUtil checks for that and then
        // works without its HTTP cache.
        instance = this;
        String appId = getString(R.string.wx_app_id);
        api = WXAPIFactory.createWXAPI(this, appId, true);
        api.registerApp(appId);
    }

    public void addActivity(Activity activity) {
        // Adding the same activity twice keeps one entry, so exit finishes it once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * The activity added last that is still open, or null.
     */
    public Activity currentActivity() {
        // Finished activities stay in the list until exit clears it, so the search runs from the
        // newest and skips them.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes every activity added so far.
     */
    public void exit() {
        // The loop runs over a copy, so the list may change while the activities finish.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS, MODE_PRIVATE);
    }

    /**
     * The sign-in token; "" when nobody is signed in.
     */
    public String getAut() {
        // The token is read from disk once; after that, and after any setAut, the field is never
        // null.
        if (aut == null) {
            aut = prefs().getString(KEY_AUT, "");
        }
        return aut;
    }

    public void setAut(String aut) {
        // A null token is stored as "", so getAut never returns null.
        this.aut = aut == null ? "" : aut;
        // commit writes on the calling thread, so the token is on disk before setAut returns.
        prefs().edit().putString(KEY_AUT, this.aut).commit();
    }

    public void setisForce(int isForce) {
        this.isForce = isForce;
    }

    public String getPrivincename() {
        return privincename;
    }

    public void setPrivincename(String privincename) {
        this.privincename = privincename;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getCountyname() {
        return countyname;
    }

    public void setCountyname(String countyname) {
        this.countyname = countyname;
    }

    public Integer getPrivinceid() {
        return privinceid;
    }

    public void setPrivinceid(Integer privinceid) {
        this.privinceid = privinceid;
    }

    public Integer getCityid() {
        return cityid;
    }

    public void setCityid(Integer cityid) {
        this.cityid = cityid;
    }

    public Integer getCountyid() {
        return countyid;
    }

    public void setCountyid(Integer countyid) {
        this.countyid = countyid;
    }

    public String getUpdataPath() {
        return updataPath;
    }

    public void setUpdataPath(String updataPath) {
        this.updataPath = updataPath;
    }

    public void setSelectPath(String selectPath) {
        this.selectPath = selectPath;
    }

    public void setSelectPathTemp(String selectPathTemp) {
        this.selectPathTemp = selectPathTemp;
    }

    public String getchoose_place() {
        return choose_place;
    }

    public void setchoose_place(String choose_place) {
        this.choose_place = choose_place;
    }

    /**
     * The order just placed; read back by getReciveOrderID when a push prompt opens it.
     */
    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getReciveOrderID() {
        return orderID;
    }
}
