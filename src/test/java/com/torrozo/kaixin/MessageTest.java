/*
 * Exercises the unread dot on the main screen and the system message screens against the server
 * state. Each test makes its own user through `newUser`, so its messages stay apart from other
 * tests'. The first test checks that the push registration id reaches the server, then restarts
 * the main screen offline and online to see the dot follow the unread count. The second test pages
 * twelve messages, fails a refresh, then opens one to see it marked read both on the server and in
 * its row. The third checks the empty case.
 */
package com.torrozo.kaixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.torrozo.kaixin.stubserver.State;
import com.torrozo.kaixin.ui.kaixin.MainActivity;
import com.torrozo.kaixin.ui.kaixin.MessageActivity;
import com.torrozo.kaixin.ui.kaixin.MessageInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The push id and the unread dot, the system messages. */
public class MessageTest extends AppTestBase {

    @Test
    public void pushIdGoesUpThenTheDotFollowsTheUnreadCount() throws Exception {
        // One unread message is enough to show the dot.
        String phone = newUser("13770080001", 1);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        View dot = screen.get().findViewById(R.id.id_tv_point);
        assertTrue(waitFor(() -> dot.getVisibility() == View.VISIBLE));
        // The id the push library reports on this device must equal the channel id the server
        // stored for this phone.
        assertEquals(JPushInterface.getRegistrationID(screen.get()), state.channelId(phone));

        server.offline();                                  // neither call gets through: the dot stays
        try {
            // Taking the screen through pause, stop, restart and resume re-runs the requests it
            // makes on start.
            screen.pause().stop().restart().resume();
            assertTrue(waitFor(() -> "网络不给力，请重试".equals(ShadowToast.getTextOfLatestToast())));
            // The latest dialog is taken as the count request's progress dialog; its closing shows
            // the failed request has ended.
            Dialog countProgress = ShadowDialog.getLatestDialog();
            assertTrue(waitFor(() -> !countProgress.isShowing()));
            assertEquals(View.VISIBLE, dot.getVisibility());
        } finally {
            server.online();
        }
        // Index 0 holds this user's only message, so marking it read on the server makes the next
        // count zero.
        state.messages(phone).get(0).is_read = 1;          // "当前用户无未读消息" hides it
        screen.pause().stop().restart().resume();
        assertTrue(waitFor(() -> dot.getVisibility() == View.GONE));
    }

    @Test
    public void messagesPageAndOpeningOneShowsItAndMarksItRead() throws Exception {
        String phone = newUser("13770080002", 12);
        MessageActivity list = launch(MessageActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.rv_message);
        assertTrue(waitFor(() -> rows.getChildCount() == 10));
        // Newest first: message 12, dated day 12, tops the list. The row text is title, date and
        // content joined without separators.
        assertRow(rows.getChildAt(0), "消息122024-05-12内容12");
        // Ten of twelve are shown, so one pull up appends the last two.
        MainScreenTest.pullUp(list.findViewById(R.id.springView));     // 10/20 appended
        assertTrue(MainScreenTest.afterPull(() -> rows.getChildCount() == 12));
        assertRow(rows.getChildAt(11), "消息12024-05-01内容1");
        server.offline();                                               // a failed pull-down keeps what is shown
        try {
            // Two swipes: the first scrolls back to the top, the second pulls past it to refresh.
            for (int i = 0; i < 2; i++) MainScreenTest.swipe(list.findViewById(R.id.springView), 0, 0, 0, 3000);   // to the top, then past it
            assertTrue(MainScreenTest.afterPull(() -> "网络不给力，请重试".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            server.online();
        }
        assertEquals(12, rows.getChildCount());

        // Row 1 is message 11. The stored list was filled oldest first, so that message sits at
        // index 10.
        rows.getChildAt(1).performClick();
        MessageInfoActivity info = launch(MessageInfoActivity.class, nextStarted(list));
        assertEquals("2024-05-11内容11", text(info.findViewById(R.id.tv_date)) + text(info.findViewById(R.id.tv_content)));
        State.Message read = state.messages(phone).get(10);
        assertTrue(waitFor(() -> read.is_read == 1));
        // Only the opened message changes; message 12 at index 11 stays unread.
        assertEquals(0, state.messages(phone).get(11).is_read);
        // The row's dot hides too, without the list being reloaded.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.iv_point).getVisibility());
    }

    @Test
    public void noMessagesSaysSo() {
        newUser("13770080003", 0);
        MessageActivity list = launch(MessageActivity.class, new Intent());
        assertTrue(waitFor(() -> "暂无消息".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_message)).getChildCount());
    }

    /** A registered user, signed in, with n unread messages sent on 2024-05-01, -02, ... */
    private String newUser(String phone, int n) {
        // The new user and messages are added under the state's lock, so other code that takes the
        // same lock sees them all together.
        synchronized (state) {
            State.User user = new State.User();
            user.phone = phone;
            state.users.put(phone, user);
            for (int i = 1; i <= n; i++) {
                State.Message m = new State.Message();
                // The id joins phone and index, so messages of different test users never share an
                // id.
                m.sys_msg_id = phone + "-" + i;
                m.phone = phone;
                m.sys_msg_title = "消息" + i;
                m.sys_msg_content = "内容" + i;
                // `%02d` pads the day, so i = 3 gives day 03; the tests pass n of at most 12,
                // which keeps every day valid.
                m.msg_time = String.format("2024-05-%02d 08:30:00", i);
                state.messages.add(m);
            }
        }
        signIn(phone);
        return phone;
    }

    /** Title, date and content, and the unread mark showing. */
    private static void assertRow(View row, String texts) {
        assertEquals(texts, text(row.findViewById(R.id.tv_title)) + text(row.findViewById(R.id.tv_date))
                + text(row.findViewById(R.id.tv_content)));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_point).getVisibility());
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
