/*
 * Checks that the feedback screen refuses blank input and then sends trimmed text, and that the
 * about screen shows the version and the server's about text.
 */
package com.torrozo.kaixin;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.*;

import com.torrozo.kaixin.stubserver.State;
import com.torrozo.kaixin.ui.kaixin.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Feedback and about. */
public class FeedbackAboutTest extends AppTestBase {

    @Test
    public void emptyFeedbackIsRefusedThenTextIsSent() {
        signIn("13800138000");
        YijianJianyiActivity a = launch(YijianJianyiActivity.class, new Intent());
        EditText content = a.findViewById(R.id.et_content);
        int before = state.feedback.size();
        // Spaces alone count as empty. The screen shows the prompt and stays open.
        content.setText("   ");
        a.findViewById(R.id.bt_tijiao).performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // The leading and trailing spaces are expected to be removed before sending. The saved
        // opinion is compared without them.
        content.setText("  希望增加夜间服务  ");
        a.findViewById(R.id.bt_tijiao).performClick();
        assertTrue(waitFor(a::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, state.feedback.size());
        State.Feedback f = state.feedback.get(before);
        // The server stores the signed-in phone with user type "user" and t_type 1 alongside the
        // opinion.
        assertEquals("希望增加夜间服务|13800138000|user|1", f.opinion + "|" + f.phone + "|" + f.user_type + "|" + f.t_type);
    }

    @Test
    public void aboutShowsVersionAndServerText() {
        AboutActivity a = launch(AboutActivity.class, new Intent());
        TextView about = a.findViewById(R.id.tv_about);
        // The about text is loaded from the server, so the test waits until the label matches the
        // server's current system "about" value.
        assertTrue(waitFor(() -> state.system.get("about").getAsString().equals(about.getText().toString())));
        assertEquals("版本号：V1.0", ((TextView) a.findViewById(R.id.tv_version)).getText().toString());
    }
}
