/*
 * Opens the lock detail screen with a lockset_id from the server state and compares each field it
 * shows with that lockset. It then opens the screen with an id the server does not know and
 * expects the server's error message as a toast.
 */
package com.torrozo.kaixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.torrozo.kaixin.stubserver.State;
import com.torrozo.kaixin.ui.kaixin.SuojuInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A lock's detail page (220009) for its lockset_id; an unknown one shows the server's message. */
public class LockInfoTest extends AppTestBase {

    @Test
    public void showsNamePricesSynopsisAndHtmlDetails() {
        signIn("13800138000");
        State.Lockset l = state.locksets.get(1);
        SuojuInfoActivity a = launch(SuojuInfoActivity.class, new Intent().putExtra("lockset_id", l.lockset_id));
        assertTrue(waitFor(() -> text(a, R.id.tv_name).equals(l.lockset_name)));
        // Both prices are shown with a yen sign in front of the server's value.
        assertEquals("¥" + l.price, text(a, R.id.tv_price));
        assertEquals("¥" + l.lock_price, text(a, R.id.tv_lock_price));
        assertEquals(l.lockset_synopsis, text(a, R.id.tv_jianjie));
        String details = text(a, R.id.tv_xiangqing);
        // The details come from the server as HTML. Tag-free text containing the sentence shows
        // that the markup was rendered rather than shown as raw text.
        assertTrue(details.contains("支持A级、B级、C级锁芯的技术开启。") && !details.contains("<"));

        launch(SuojuInfoActivity.class, new Intent().putExtra("lockset_id", "no-such-lock"));
        assertTrue(waitFor(() -> "锁具不存在".equals(ShadowToast.getTextOfLatestToast())));
    }

    private static String text(SuojuInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
