/*
 * Drives the order detail screen, the order and complaint lists and pushed messages against the
 * server state. `orderAt` makes a fresh user, places an order through the real API call in
 * `placeOrder`, moves it to a state with `state.setOrderState`, then opens it with `openOrder`.
 * `openOrder` keeps each ActivityController in `screens` so that `closeOrders`, also run after
 * each test, can destroy them. Popups opened by the detail screen drive the payment, evaluation
 * and push flows, which are checked through the state's records, the log and toasts. Tests that
 * change the seeded locksmith put its values back.
 */
package com.torrozo.kaixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.data.reteofit.retrofitbeanResponse.ResponseOrder;
import com.torrozo.kaixin.data.reteofit.retrofituntil.APIFactory;
import com.torrozo.kaixin.start.AppHost;
import com.torrozo.kaixin.stubserver.State;
import com.torrozo.kaixin.ui.kaixin.DengdaiJiedanActivity;
import com.torrozo.kaixin.ui.kaixin.DingdanLieBiaoActivity;
import com.torrozo.kaixin.ui.kaixin.ToushuActivity;
import com.torrozo.kaixin.ui.kaixin.ToushuLieBiaoActivity;
import com.torrozo.kaixin.ui.kaixin.ToushuxiangqingActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import rx.Subscriber;

/** The order screen and pushed messages, the order list, the complaints; the locksmith's side set in the stand-in. */
public class OrderTest extends AppTestBase {

    /**
     * Every detail screen opened in a test. Left undestroyed, these screens would keep answering
     * pushes and running their timers.
     */
    private final List<ActivityController<DengdaiJiedanActivity>> screens = new ArrayList<>();
    /**
     * Id of the order last made by `orderAt`; `paid` and the tests read it.
     */
    private String order;

    @Test
    public void eachStateShowsItsLabelsCardAndPhotos() {
        // state, title, tv_cancell, bt_zhifu (- hidden)
        for (String row : new String[]{"0 待接单 取消 -", "-1 订单拒绝 - -", "-2 订单取消 - -", "-3 待确认议价 取消 确定",
                "1 待验证 取消 -", "2 待开锁 取消 -", "3 待支付 取消 支付", "4 待评价 投诉 评价", "5 订单完结 投诉 -"}) {
            String[] r = row.split(" ");
            DengdaiJiedanActivity a = orderAt(Integer.parseInt(r[0]));
            List<String> seen = AppHost.visibleTexts(a);
            // The first visible text is read as the screen's title.
            assertEquals(row, r[0] + " " + seen.get(0) + " " + (a.findViewById(R.id.tv_cancell).isShown() ? text(a, R.id.tv_cancell) : "-")
                    + " " + (a.findViewById(R.id.bt_zhifu).isShown() ? text(a, R.id.bt_zhifu) : "-"));
            // The locksmith's phone and certification must show in every state except 0.
            assertEquals(!r[0].equals("0"), seen.contains("13900000001") && seen.contains("已认证"));
            // Both photos sent by `placeOrder` show in every state.
            assertEquals(2, ((ViewGroup) a.findViewById(R.id.rv_photo)).getChildCount());
        }
    }

    @Test
    public void cancelClosesTheScreenUnlessRefused() {
        DengdaiJiedanActivity a = orderAt(0);
        click(a, R.id.tv_cancell);
        // Cancelling a waiting order closes the screen, and the server records state -2.
        assertTrue(waitFor(a::isFinishing) && state.order(order).order_state == -2);
        // In state 3 the cancel button shows, but the server refuses the cancel and a toast says
        // so.
        click(orderAt(3), R.id.tv_cancell);
        toasted("订单当前状态不能取消");
    }

    @Test
    public void negotiatedPriceAgreedOrRefused() {
        orderAt(-3);
        // The price is set after the first screen opens, so a second screen is opened to load it.
        state.setNegotiatedPrice(order, 120);
        DengdaiJiedanActivity b = openOrder(order);
        // The price shows with two decimals: 120 becomes "¥120.00".
        assertEquals("¥120.00", text(b, R.id.tv_again_price));
        tap(b, R.id.bt_zhifu, R.id.tv_call);
        assertTrue(waitFor(() -> text(b, R.id.tv_top_state_name).equals("待开锁")));
        // The order goes back to -3 on a fresh screen, so refusing starts from the same state.
        state.setOrderState(order, -3);
        DengdaiJiedanActivity c = openOrder(order);
        tap(c, R.id.bt_quxiao, R.id.tv_call);
        assertTrue(waitFor(() -> text(c, R.id.tv_top_state_name).equals("订单取消")));
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() {
        DengdaiJiedanActivity a = orderAt(3);
        tap(a, R.id.bt_zhifu, R.id.ll_zhifubao);
        // Choosing a payment records it on the server with type 1 or 2; the client's failure shows
        // only in the log, and the order stays at 3.
        assertTrue(waitFor(() -> paid(1) && logged("resultStatus={6001}")));
        tap(a, R.id.bt_zhifu, R.id.ll_weixin);
        assertTrue(waitFor(() -> paid(2) && logged("sendReq failed")));   // no WeChat app here
        assertEquals(3, state.order(order).order_state);
    }

    @Test
    public void evaluationIsSentAndMainOpens() {
        DengdaiJiedanActivity a = orderAt(4);
        // Locksmith 0 is the one `placeOrder` orders from. The evaluation changes its scores and
        // counts, so they are saved here.
        State.Locksmith l = state.locksmiths.get(0);
        double[] was = {l.technology_score, l.speed_score, l.attitude_score, l.rated, l.ordercount};
        click(a, R.id.bt_zhifu);
        settle(200);
        for (int id : new int[]{R.id.rating_bar_jishu, R.id.rating_bar_sudu, R.id.rating_bar_taidu}) {
            View bar = popup(id);
            // A release at the right edge of each bar sets it to its top value, which gives the
            // 5.0 score checked below.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth() - 1, 5, 0));
        }
        ((EditText) popup(R.id.et_say)).setText("来得很快");
        popup(R.id.bt_tijiao).performClick();
        Intent next = nextStarted(a);
        assertEquals(".ui.kaixin.MainActivity 1", next.getComponent().getShortClassName() + " " + next.getStringExtra("locksmith_id"));
        State.Review r = state.reviews.get(state.reviews.size() - 1);
        // The stored review carries the text and a 5.0 score, the order reaches state 5, and the
        // locksmith's order count rises by one.
        assertEquals("来得很快 5.0 5 " + (int) (was[4] + 1), r.evaluate + " " + r.score + " " + state.order(order).order_state + " " + l.ordercount);
        // 张师傅 as seeded again for the other tests
        state.reviews.remove(r);
        l.technology_score = was[0];
        l.speed_score = was[1];
        l.attitude_score = was[2];
        l.rated = (int) was[3];
        l.ordercount = (int) was[4];
    }

    @Test
    public void complaintSentThenListedAndShown() {
        DengdaiJiedanActivity a = orderAt(5);
        // In state 5 this button opens the complaint form.
        click(a, R.id.tv_cancell);
        ToushuActivity t = launch(ToushuActivity.class, nextStarted(a));
        click(t, R.id.bt_toushu);
        toasted("投诉内容不能为空");
        ((EditText) t.findViewById(R.id.et_content)).setText("锁芯被换坏了");
        click(t, R.id.bt_toushu);
        assertTrue(waitFor(t::isFinishing));
        State.Complaint c = state.complaints.get(state.complaints.size() - 1);
        // Handling on the server is simulated by filling in the reply, state 1 and the times
        // before the list loads.
        c.reply = "已联系锁匠更换";
        c.complain_state = 1;
        c.complain_time = "2031-01-02 10:00:00";      // days of their own, not the order's
        c.handle_time = "2031-01-03 09:30:00";
        State.Order o = state.order(order);
        ToushuLieBiaoActivity list = launch(ToushuLieBiaoActivity.class, new Intent());
        ViewGroup rows = list.findViewById(R.id.rv_toushuliebiao);
        assertTrue(waitFor(() -> rows.getChildCount() == 1));
        // The row shows lock name, order number, price, the order's day (its first ten characters)
        // and state 1 as handled.
        assertEquals("防盗门锁 " + o.order_num + " ¥150.00 " + o.order_time.substring(0, 10) + " 已处理", row(rows, 0));
        rows.getChildAt(0).performClick();
        ToushuxiangqingActivity d = launch(ToushuxiangqingActivity.class, nextStarted(list));
        assertTrue(waitFor(() -> text(d, R.id.tv_content).equals("锁芯被换坏了")));
        assertEquals(o.order_num + " 已处理 已联系锁匠更换", text(d, R.id.tv_place) + " " + text(d, R.id.tv_state) + " " + text(d, R.id.tv_reply));
        // Three dates: the order's, then the complaint's and the reply's own, each cut to the day.
        assertEquals(o.order_time.substring(0, 10) + " 2031-01-02 2031-01-03",
                text(d, R.id.tv_date) + " " + text(d, R.id.tv_date_toushu) + " " + text(d, R.id.tv_date_reply));
        ToushuActivity back = launch(ToushuActivity.class, new Intent().putExtra("order_id", order));
        click(back, R.id.iv_back);
        assertTrue(back.isFinishing());
    }

    /** Counts the timer's and the refresh's asks for the locksmith's position. */
    public static class Asks {
        /**
         * Volatile, so a count made on a posting thread other than the test's is seen.
         */
        volatile int n;

        @Subscribe
        public void on(String s) {
            // Only posts equal to this string count; other string events pass.
            if (s.equals("锁匠")) n++;
        }
    }

    @Test
    public void locksmithMarkedByTheTimerAndTheRefresh() {
        Asks asks = new Asks();
        EventBus.getDefault().register(asks);
        try {
            DengdaiJiedanActivity a = orderAt(2);   // both fetches of the order, onInitData's and onStart's, answered
            BaiduMap map = ((MapView) a.findViewById(R.id.bmapView)).getMap();
            assertTrue(waitFor(() -> map.getMarkers().size() > 0));   // the timer's first ask, after 1 s
            // The first marker sits at the seeded locksmith's latitude.
            assertEquals(39.9185, map.getMarkers().get(0).getPosition().latitude, 1e-9);
            // The extra 1.5 s would let a second timer ask if each fetch had started one.
            settle(1500);
            assertEquals(1, asks.n);                                  // one timer, not one per fetch
            State.Locksmith l = state.locksmiths.get(0);
            String lat = l.latitude;
            l.latitude = "39.9200";                                   // he moves
            try {
                assertTrue(a.findViewById(R.id.iv_refresh).isShown());
                click(a, R.id.iv_refresh);
                // Exact comparison holds because "39.9200" and 39.92 parse to the same double.
                assertTrue(waitFor(() -> map.getMarkers().get(0).getPosition().latitude == 39.92));
                assertEquals(1, map.getMarkers().size());             // his marker moved, no trail
            } finally {
                l.latitude = lat;
            }
            LatLng centre = map.getMapStatus().target;
            closeOrders();
            map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(30, 120)).build()));
            // Setting a status on the destroyed screen's map leaves its target unchanged.
            assertEquals(centre, map.getMapStatus().target);          // the closed screen's map was destroyed
        } finally {
            EventBus.getDefault().unregister(asks);
        }
    }

    @Test
    public void pushReloadsTheScreenInFrontElsePromptsToOpenIt() {
        orderAt(0);
        closeOrders();   // opened before: only the screen now open answers
        DengdaiJiedanActivity a = openOrder(order);
        state.setOrderState(order, 1);
        // The broadcast is followed by a looper idle, so receivers have run before the checks.
        push();
        // With the order screen in front, the push reloads it to state 1 and shows no toast.
        assertTrue(waitFor(() -> text(a, R.id.tv_top_state_name).equals("待验证") && answered()));
        assertNull(ShadowToast.getLatestToast());
        closeOrders();   // left for the order list
        // The prompt's intent must carry this id, as the last assert checks.
        App.getInstance().setOrderID(order);
        DingdanLieBiaoActivity list = launch(DingdanLieBiaoActivity.class, new Intent());
        push();
        // With the list in front, the pushed text appears in a popup instead.
        assertEquals("锁匠已接单", text(popup(R.id.tv_message), R.id.tv_message));
        popup(R.id.tv_sure).performClick();
        Intent next = nextStarted(list);
        assertEquals(DengdaiJiedanActivity.class.getName() + order, next.getComponent().getClassName() + next.getStringExtra("order_id"));
    }

    @Test
    public void ordersNewestFirstPagedAndOpened() {
        newUser();
        // Eleven orders. The first goes to state 5 and the newest to -3 with price 99.5, so the
        // two pages show different states and prices.
        String first = placeOrder(), newest = null;
        for (int i = 0; i < 10; i++) newest = placeOrder();
        state.setOrderState(first, 5);
        state.setOrderState(newest, -3);
        state.setNegotiatedPrice(newest, 99.5f);
        State.Order o = state.order(newest);
        DingdanLieBiaoActivity a = launch(DingdanLieBiaoActivity.class, new Intent());
        ViewGroup rows = a.findViewById(R.id.rv_dingdanliebiao);
        assertTrue(waitFor(() -> rows.getChildCount() == 10));
        // Newest first. The order list puts a colon after the lock name, unlike the complaint
        // list, and shows the negotiated price.
        assertEquals("防盗门锁: " + o.order_num + " ¥99.50 " + o.order_time.substring(0, 10) + " 待确认议价", row(rows, 0));
        loadMore(a);
        // The second page holds only the oldest order, in state 5.
        assertTrue(waitFor(() -> rows.getChildCount() == 11));
        assertEquals("订单完结", text(rows.getChildAt(10), R.id.tv_state));
        loadMore(a);
        toasted("没有更多订单了");
        assertEquals(11, rows.getChildCount());
        rows.getChildAt(0).performClick();
        assertEquals(newest, nextStarted(a).getStringExtra("order_id"));
    }

    @Test
    public void emptyListsAreTold() {
        newUser();
        launch(DingdanLieBiaoActivity.class, new Intent());
        toasted("暂无订单");
        launch(ToushuLieBiaoActivity.class, new Intent());
        toasted("暂无投诉");
    }

    private void newUser() {
        State.User u = new State.User();
        // The phone is 137 plus eight digits taken from the clock in microseconds: nanoTime
        // 123456789012345 gives 123456789012, then 56789012, so "13756789012".
        u.phone = "137" + String.format("%08d", System.nanoTime() / 1000 % 100000000);
        synchronized (state) {
            state.users.put(u.phone, u);
        }
        signIn(u.phone);
    }

    /** A 防盗门锁 (¥150) from 张师傅 (id 1) with two photos. */
    private String placeOrder() {
        // A one-slot array lets the anonymous subscriber hand back the order id or the error.
        Object[] r = new Object[1];
        // Both photo URLs point under the server's "head/" path, written as a JSON array of
        // strings.
        String pic = "\"" + server.baseUrl() + "head/";
        APIFactory.getInstance().AddOrderAction(new Subscriber<ResponseOrder>() {
            public void onNext(ResponseOrder o) { r[0] = o.getOrder_id(); }
            public void onCompleted() { }
            public void onError(Throwable e) { r[0] = e; }
        }, "北京市东城区王府井大街", "王府井大街1号", "116.404", "39.915", "2", 0, "三楼", "[" + pic + "1.png\"," + pic + "2.png\"]", "1");
        // If the call failed, the slot holds a Throwable and the cast on return throws.
        assertTrue(waitFor(() -> r[0] != null));
        return (String) r[0];
    }

    private DengdaiJiedanActivity orderAt(int orderState) {
        newUser();
        order = placeOrder();
        // The state is set before opening, so the first load already shows it.
        state.setOrderState(order, orderState);
        return openOrder(order);
    }

    private DengdaiJiedanActivity openOrder(String id) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), DengdaiJiedanActivity.class).putExtra("order_id", id);
        // `setup` runs create, start and resume.
        ActivityController<DengdaiJiedanActivity> c = Robolectric.buildActivity(DengdaiJiedanActivity.class, in).setup();
        screens.add(c);
        // Loaded means the account text is bound and no progress dialog remains.
        assertTrue(waitFor(() -> text(c.get(), R.id.tv_account).length() > 0 && answered()));
        return c.get();
    }

    @After
    public void closeOrders() {
        // Each screen goes through pause, stop and destroy in that order, and the list is emptied
        // so the next test starts clean.
        for (ActivityController<DengdaiJiedanActivity> c : screens) c.pause().stop().destroy();
        screens.clear();
    }

    /** No progress dialog shows. */
    private static boolean answered() {
        // Any dialog still showing counts as a request in flight.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) return false;
        return true;
    }

    private static void tap(Activity a, int button, int inPopup) {
        click(a, button);
        settle(200);   // the popup lays out
        popup(inPopup).performClick();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static View popup(int id) {
        // Reads the content of the latest popup the app has shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static void push() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "锁匠已接单"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toasted(String text) {
        assertTrue(waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    private boolean paid(int type) {
        for (State.Payment p : state.payments) if (p.order_id.equals(order) && p.pay_type == type) return true;
        return false;
    }

    private static boolean logged(String text) {
        // Log entries without a message are skipped.
        for (ShadowLog.LogItem l : ShadowLog.getLogs()) if (l.msg != null && l.msg.contains(text)) return true;
        return false;
    }

    private static String text(Object root, int id) {
        // Accepts an activity or a view as the root of the lookup.
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static String row(ViewGroup rows, int i) {
        View v = rows.getChildAt(i);
        return text(v, R.id.tv_lock_name) + " " + text(v, R.id.tv_order_num) + " " + text(v, R.id.tv_price) + " "
                + text(v, R.id.tv_date) + " " + text(v, R.id.tv_state);
    }

    /** Two pulls up: the first scrolls to the end, the next loads more. */
    private static void loadMore(Activity a) {
        View v = a.findViewById(R.id.springView);
        // Starts 20 px above the bottom and drags 2500 px up in 50 steps of 50.
        float x = v.getWidth() / 2f, y = v.getHeight() - 20;
        for (int pull = 0; pull < 2; pull++) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 50; i++) v.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, x, y - i * 50, 0));
            v.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, x, y - 2500, 0));
            // Advancing 1.1 s lets any delayed load request go out before the next pull.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        }
    }
}
