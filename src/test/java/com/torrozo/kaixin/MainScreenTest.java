/*
 * Runs the main screen against the server state. It checks that locksmiths near the location fix
 * appear both as map markers and as list rows, that paging and pull-to-refresh work, and that the
 * marker, the row and the bottom icons open the right screens. It also checks that a refused
 * location permission is asked for and then used. The helpers send synthetic MotionEvents through
 * dispatchTouchEvent and run the main looper, because clicks, pulls and map moves only take effect
 * after queued work runs.
 */
package com.torrozo.kaixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.torrozo.kaixin.stubserver.State;
import com.torrozo.kaixin.ui.kaixin.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** Nearby locksmiths around the location fix, on the map and in the list. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void locksmithsAroundTheFixAreListedMarkedAndPaged() {
        signIn("13800138000");
        // An empty head makes his row and marker use the placeholder avatar. The change is made
        // under the state's lock, like the restore in the finally block.
        State.Locksmith farthest = state.locksmiths.get(11);   // 孙师傅, only on the second page
        String head = farthest.head;
        synchronized (state) {
            farthest.head = "";                             // no avatar: the placeholder marks him
        }
        try {
            MainActivity main = launch(MainActivity.class, new Intent());
            TextView label = main.findViewById(R.id.tv_didian);
            RecyclerView rows = main.findViewById(R.id.rv_master);
            BaiduMap map = ((MapView) main.findViewById(R.id.bmapView)).getMap();
            // Waits until the address of the fix is shown, a first page of rows is listed, Zhang's
            // marker is placed and no progress dialog is showing.
            assertTrue(waitFor(() -> label.getText().toString().equals("北京市东城区东华门大街18号")
                    && rows.getChildCount() >= 10 && markerAt(map, 39.9185, 116.4075) && answered()));
            settle(500);                                    // the fix's overlapping requests have all answered
            assertListedOnce(rows);
            assertEquals(10, map.getMarkers().size());      // each marked once
            // Distances under a kilometre are shown in whole metres.
            assertRow(rows.getChildAt(0), state.locksmiths.get(0), "490m");    // 张师傅

            // Switching to the list hides the map.
            click(main.findViewById(R.id.tv_liebiao));
            assertEquals(View.GONE, main.findViewById(R.id.bmapView).getVisibility());
            View spring = main.findViewById(R.id.springView);
            // the list fills the space between the address bar and 一键开锁
            assertEquals(main.findViewById(R.id.tv_yijiankaixin).getTop() - label.getBottom(), spring.getHeight());
            swipe(spring, 0, 0, 0, 800);                           // pull down: 0/10 again
            assertTrue(afterPull(() -> rows.getChildCount() == 10 && answered()));
            pullUp(spring);                                        // 10/20 appended
            assertTrue(afterPull(() -> rows.getChildCount() == 12 && markerAt(map, 39.8765, 116.4502)));
            settle(500);
            assertEquals(12, map.getMarkers().size());
            // Distances of a kilometre or more are shown in km with two decimals.
            assertRow(rows.getChildAt(11), farthest, "5.82km");
            pullUp(spring);                                        // 20/30: nothing more
            assertTrue(afterPull(() -> "没有更多锁匠了".equals(ShadowToast.getTextOfLatestToast())));
            // Paging past the end shows the toast and keeps the rows already listed.
            assertEquals(12, rows.getChildCount());

            click(main.findViewById(R.id.tv_ditu));
            assertEquals(View.VISIBLE, main.findViewById(R.id.bmapView).getVisibility());
            swipe(main.findViewById(R.id.bmapView), 0, 0, 40, 0);   // a map move after the load-more
            assertTrue(waitFor(() -> rows.getChildCount() >= 10 && answered()));
            settle(500);
            assertListedOnce(rows);
            assertEquals("张师傅", text(rows.getChildAt(0), R.id.tv_name));   // nearest first
        } finally {
            // Puts his head back so later tests see the server's data unchanged.
            synchronized (state) {
                farthest.head = head;
            }
        }
    }

    @Test
    public void movedMapNamesItsCentreAndEachEntryOpensItsScreen() throws Exception {
        signIn("13800138000");
        // The test keeps the controller so it can pause, stop and destroy the screen at the end.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = screen.get();
        TextView label = main.findViewById(R.id.tv_didian);
        RecyclerView rows = main.findViewById(R.id.rv_master);
        MapView mapView = main.findViewById(R.id.bmapView);
        BaiduMap map = mapView.getMap();
        assertTrue(waitFor(() -> label.getText().toString().endsWith("18号") && rows.getChildCount() >= 10 && answered()));

        // drag 张师傅's spot to the centre of the map
        Point zhang = map.getProjection().toScreenLocation(new LatLng(39.9185, 116.4075));
        int cx = mapView.getWidth() / 2, cy = mapView.getHeight() / 2;
        // Drags from Zhang's point on screen to the map's centre, so the centre becomes his
        // position.
        swipe(mapView, zhang.x, zhang.y, cx - zhang.x, cy - zhang.y);
        assertTrue(waitFor(() -> label.getText().toString().equals("北京市东城区灯市口大街45号")
                && rows.getChildCount() >= 10 && markerAt(map, 39.9185, 116.4075)));
        assertEquals("张师傅", text(rows.getChildAt(0), R.id.tv_name));
        // With him at the centre, his distance is only a few metres.
        assertTrue(text(rows.getChildAt(0), R.id.tv_distance).matches("\\dm"));

        touch(mapView, MotionEvent.ACTION_DOWN, cx, cy - 20);     // a tap on his marker
        touch(mapView, MotionEvent.ACTION_UP, cx, cy - 20);
        // The marker opens his detail screen with his id "1", the centre coordinates and the
        // street name.
        assertOpensZhang(nextStarted(main), MasterInfoActivity.class, "1");
        rows.getChildAt(0).performClick();
        assertOpensZhang(nextStarted(main), MasterInfoActivity.class, "1");
        click(main.findViewById(R.id.tv_yijiankaixin));
        // One-tap unlock opens the order form with no locksmith id but with the same location and
        // place.
        assertOpensZhang(nextStarted(main), FabudingdanActivity.class, null);

        // Parallel arrays: the icon at index i must open the screen at index i.
        int[] icons = {R.id.iv_message, R.id.Bottom_ll_dingdan, R.id.Bottom_ll_my};
        Class<?>[] screens = {MessageActivity.class, DingdanLieBiaoActivity.class, PersonInfoActivity.class};
        for (int i = 0; i < icons.length; i++) {
            click(main.findViewById(icons[i]));
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }

        // online is called in the finally block so that a failed assertion does not leave the
        // server offline for the rest of the test.
        server.offline();                                            // a pull-down that fails, then a tap on his marker
        try {
            swipe(main.findViewById(R.id.springView), 0, 0, 0, 800);
            assertTrue(afterPull(() -> "网络不给力，请重试".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            server.online();
        }
        // A failed refresh keeps the ten rows already listed.
        assertEquals(10, rows.getChildCount());
        touch(mapView, MotionEvent.ACTION_DOWN, cx, cy - 20);
        touch(mapView, MotionEvent.ACTION_UP, cx, cy - 20);
        assertOpensZhang(nextStarted(main), MasterInfoActivity.class, "1");

        LatLng centre = map.getMapStatus().target;
        screen.pause().stop().destroy();
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(30, 120)).build()));
        // After the screen is destroyed, setting a new centre has no effect, so the old centre is
        // still reported.
        assertEquals(centre, map.getMapStatus().target);            // the map was destroyed with the screen
    }

    @Test
    public void firstStartAsksForLocationThenShowsTheLocksmithsAround() {
        signIn("13800138000");
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // Location is refused before launch, so the screen has to request it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        MainActivity main = launch(MainActivity.class, new Intent());
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(location), Arrays.asList(asked.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        // Sends a grant result in the same order as the request, as if the user had allowed both
        // permissions.
        main.onRequestPermissionsResult(asked.requestCode, location,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        RecyclerView rows = main.findViewById(R.id.rv_master);
        assertTrue(waitFor(() -> rows.getChildCount() >= 10 && answered()));
    }

    private static void assertOpensZhang(Intent intent, Class<?> screen, String locksmithId) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(locksmithId, intent.getStringExtra("locksmith_id"));
        // Both coordinates must be within 1e-4 degrees of his position.
        assertEquals(39.9185, intent.getDoubleExtra("mCurrentLat", 0), 1e-4);
        assertEquals(116.4075, intent.getDoubleExtra("mCurrentLon", 0), 1e-4);
        assertEquals("灯市口大街", intent.getStringExtra("place_name"));
    }

    /** As the server now has him (other tests evaluate locksmiths). */
    private static void assertRow(View row, State.Locksmith l, String distance) {
        // The row's fields are joined and compared as one string: name, score to one decimal (a
        // score of 5 shows as "5.0"), years followed by 年, order count followed by 单, then the
        // distance.
        assertEquals(l.name + new DecimalFormat("0.0").format((float) l.score()) + l.unlockyears + "年" + l.ordercount + "单"
                + distance, text(row, R.id.tv_name) + text(row, R.id.tv_score) + text(row, R.id.tv_number) + text(row, R.id.tv_distance));
        // Only locksmiths with is_individual 0 show the institution label. For the others the
        // label is hidden and its text is empty.
        assertEquals(l.is_individual == 0, row.findViewById(R.id.tv_institution).getVisibility() == View.VISIBLE);
        assertEquals(l.is_individual == 0 ? l.institution : "", text(row, R.id.tv_institution));
    }

    /** A first page: ten rows, no locksmith twice. */
    private static void assertListedOnce(RecyclerView rows) {
        // A name listed twice would leave fewer than ten entries in the set while there are still
        // ten rows.
        Set<String> names = new HashSet<>();
        for (int i = 0; i < rows.getChildCount(); i++) names.add(text(rows.getChildAt(i), R.id.tv_name));
        assertEquals(10, rows.getChildCount());
        assertEquals(10, names.size());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean markerAt(BaiduMap map, double lat, double lon) {
        // The coordinates must match the marker position exactly, not within a tolerance.
        return map.getMarkers().stream().anyMatch(m -> m.getPosition().latitude == lat && m.getPosition().longitude == lon);
    }

    /** Every request has answered: no progress dialog shows. */
    static boolean answered() {
        return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
    }

    /** The screens wait a second after a pull before they ask the server. */
    static boolean afterPull(BooleanSupplier done) {
        // Moves the main looper's clock forward one second, so the delayed request after a pull is
        // sent before the test starts waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return waitFor(done);
    }

    /** Scrolls the list to its end, then pulls it up. */
    static void pullUp(View spring) {
        // Each swipe moves 3000px upward from the centre of the view.
        swipe(spring, 0, 0, 0, -3000);
        swipe(spring, 0, 0, 0, -3000);
    }

    /** A finger down at (x, y), or the centre for (0, 0), moved by (dx, dy). */
    static void swipe(View v, float x, float y, float dx, float dy) {
        // (0, 0) means "use the centre", so a swipe cannot start at the view's top-left corner.
        if (x == 0 && y == 0) {
            x = v.getWidth() / 2f;
            y = v.getHeight() / 2f;
        }
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        // Thirty MOVE events, each i/30 of the way along. With dy 800 that is about 26.7px per
        // step, and the last MOVE lands at the end point where UP is sent.
        for (int i = 1; i <= 30; i++) {
            touch(v, MotionEvent.ACTION_MOVE, x + dx * i / 30f, y + dy * i / 30f);
        }
        touch(v, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    private static void touch(View v, int action, float x, float y) {
        // The down time and event time are both 0 and there is no meta state. Only the action and
        // the position vary between events.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** ButterKnife ignores clicks until the main looper's next turn. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
