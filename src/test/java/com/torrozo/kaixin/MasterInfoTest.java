/*
 * Drives the locksmith detail screen and its review list under Robolectric, checking what they
 * show against the server data held in `state`. `open` signs in a fixed user and launches the
 * detail screen with location extras, which the first test expects to be passed on unchanged when
 * the invite button opens the order form. The first test also covers an uncertified locksmith and
 * an unknown id. The second test opens the review screen from the detail page and pages through
 * the reviews with `pull`. Its order matters: a failed load-more comes first, then a retry, then
 * the no-more toast, and last a reload from the top.
 */
package com.torrozo.kaixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrozo.kaixin.start.AppHost;
import com.torrozo.kaixin.stubserver.State;
import com.torrozo.kaixin.ui.kaixin.FabudingdanActivity;
import com.torrozo.kaixin.ui.kaixin.MasterInfoActivity;
import com.torrozo.kaixin.ui.kaixin.PinglunActivity;
import com.torrozo.kaixin.widget.RatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.time.Duration;

/** The locksmith's page (230002), its reviews (230003, ten a page) and "邀请开锁". */
public class MasterInfoTest extends AppTestBase {

    /** With the extras MainActivity sends for a marker or a row. */
    private MasterInfoActivity open(String id) {
        signIn("13800138000");
        return launch(MasterInfoActivity.class, new Intent().putExtra("locksmith_id", id)
                .putExtra("mCurrentLon", 116.404).putExtra("mCurrentLat", 39.915).putExtra("place_name", "东华门大街"));
    }

    @Test
    public void showsLocksmithInvitesAndSaysWhenUnknown() throws Exception {
        MasterInfoActivity a = open("3");
        // The expected values come from the server's own record, so a changed record keeps this
        // test in step; `get()` throws if no locksmith has id 3.
        State.Locksmith l = state.locksmiths.stream().filter(x -> x.id.equals("3")).findFirst().get();
        // The details arrive asynchronously. Waiting for the name is taken as the sign that the
        // reply is bound, so the later checks read without waiting.
        assertTrue(waitFor(() -> text(a, R.id.tv_name).equals("王师傅")));
        assertEquals("已认证", text(a, R.id.tv_zizhi));
        assertEquals("15年", text(a, R.id.tv_year));
        assertEquals(l.ordercount + "单", text(a, R.id.tv_number));
        assertEquals("北京金钥匙锁业有限公司", text(a, R.id.tv_institution));
        // One decimal place: under DecimalFormat's default half-even rounding, a score of 4.66 is
        // shown as "4.7".
        assertEquals(new DecimalFormat("0.0").format((float) l.score()), text(a, R.id.tv_total_score));
        // This RatingBar is the app's own widget, so its star value is read from the private
        // "rating" field by reflection.
        Field stars = RatingBar.class.getDeclaredField("rating");
        stars.setAccessible(true);
        assertEquals((float) l.score(), stars.getFloat(a.findViewById(R.id.rating_bar)), 0.001f);
        double[] subScores = {l.technology_score, l.speed_score, l.attitude_score};
        int[] bars = {R.id.spv_jisu, R.id.spv_sudu, R.id.spv_taidu};
        // Each sub-score is expected on its bar scaled by ten and truncated: 4.56 gives progress
        // 45.
        for (int i = 0; i < 3; i++) assertEquals((int) ((float) subScores[i] * 10), ((ProgressBar) a.findViewById(bars[i])).getProgress());

        a.findViewById(R.id.bt_yaoyuekaisuo).performClick();
        Intent next = nextStarted(a);
        assertEquals(FabudingdanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("locksmith_id"));
        assertEquals("东华门大街", next.getStringExtra("place_name"));
        assertEquals(39.915, next.getDoubleExtra("mCurrentLat", 0), 1e-9);
        // Handing off to the order form also finishes the detail screen.
        assertTrue(a.isFinishing());

        MasterInfoActivity b = open("4");             // individual, not certified
        assertTrue(waitFor(() -> text(b, R.id.tv_name).equals("赵师傅")));
        assertEquals("未认证", text(b, R.id.tv_zizhi));
        // For an individual locksmith the institution line is hidden, not left blank.
        assertEquals(View.GONE, b.findViewById(R.id.tv_institution).getVisibility());
        // An id absent from the data yields only a toast; the screen returned here is not
        // inspected.
        open("999");
        assertTrue(waitFor(() -> "锁匠不存在".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void reviewsLoadTenAtATimeSayWhenNoMoreAndReload() throws Exception {
        MasterInfoActivity a = open("1");
        a.findViewById(R.id.ll_pinlun).performClick();
        PinglunActivity p = launch(PinglunActivity.class, nextStarted(a));
        RecyclerView rv = p.findViewById(R.id.rv_pinglun);
        // The filter keeps the stored order, so the last element is the newest review. The bounds
        // make the reviews fill exactly two pages of ten.
        State.Review[] mine = state.reviews.stream().filter(r -> r.locksmith_id.equals("1")).toArray(State.Review[]::new);
        assertTrue(mine.length > 10 && mine.length <= 20);
        assertTrue(waitFor(() -> rv.getChildCount() == 10));
        // Index 1 of the visible texts is read as the first row's user name, which must be the
        // newest review's.
        assertEquals(mine[mine.length - 1].user_name, AppHost.visibleTexts(p).get(1));   // newest first
        // Going back online in `finally` leaves a live server for later tests even when the wait
        // fails.
        server.offline();                             // a failed load-more is asked again by the next one
        try {
            pull(p.findViewById(R.id.springView), rv, 1);
            assertTrue(waitFor(() -> "网络不给力，请重试".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            server.online();
        }
        // The retry must ask for the same second page the failed pull asked for; otherwise the
        // count would never reach every review.
        pull(p.findViewById(R.id.springView), rv, 1);
        assertTrue(waitFor(() -> rv.getChildCount() == mine.length));
        pull(p.findViewById(R.id.springView), rv, 1);
        assertTrue(waitFor(() -> "没有更多评价了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(mine.length, rv.getChildCount());
        // Dragging from the top with -1 reloads page one, so the list drops back to ten rows.
        pull(p.findViewById(R.id.springView), rv, -1);  // the footer has closed: a pull-down reloads the first page
        assertTrue(waitFor(() -> rv.getChildCount() == 10));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Drags the list to its end (up: 1) or its start (down: -1), pulls past it, and lets the second before the request pass. */
    private static void pull(View v, RecyclerView list, int up) {
        // Each pass first notes whether the list already sat at the pulled end. The drag that
        // starts there pulls past it, and the loop stops after that drag, so up to 20 earlier
        // drags only scroll.
        for (int n = 0; n < 21; n++) {
            boolean atEnd = !list.canScrollVertically(up);
            // An upward pull starts at 80% of the height and moves up 64% of it; on an 800-pixel
            // view it runs from 640 to 128.
            float x = v.getWidth() / 2f, y = v.getHeight() * (up > 0 ? 0.8f : 0.2f), dy = -up * v.getHeight() * 0.64f;
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                // Ten moves 10 ms apart spread the drag evenly before the release at 120 ms.
                v.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
            }
            v.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, x, y + dy, 0));
            // Lets the release settle before the next pass checks the list's end.
            settle(50);
            if (atEnd) break;
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
