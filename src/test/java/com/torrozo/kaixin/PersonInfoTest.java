/*
 * Drives the personal centre against the server state for the seeded user. `openLoaded` signs in
 * and waits for the name, after which the tests read the bound fields, open the call and logout
 * popups, and follow each menu row. Clicks on the screen go through `click`, which idles the main
 * looper so the next click is not swallowed. Logout is also checked on the server with a raw
 * request that carries the old token.
 */
package com.torrozo.kaixin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.stubserver.State;
import com.torrozo.kaixin.ui.kaixin.*;
import com.torrozo.kaixin.ui.zjy.BJGRXXActivity;

import okhttp3.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The personal centre — service phone and call, user info, logout, menu. */
public class PersonInfoTest extends AppTestBase {

    private PersonInfoActivity openLoaded() {
        signIn("13800138000");
        PersonInfoActivity a = launch(PersonInfoActivity.class, new Intent());
        // A non-empty name is taken as the sign that the user info has loaded.
        assertTrue(waitFor(() -> text(a.getWindow().getDecorView(), R.id.tv_name).length() > 0));
        return a;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A click, then the main looper run: ButterKnife's debounce lets the next click through only then. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void showsServicePhoneAndUserThenCallsTheNumber() {
        State.User me = state.users.get("13800138000");
        String seeded = me.head;   // the seeded user has none: one for a while
        // The head URL is set only while the screen opens and is restored in `finally`, so the
        // seeded user stays unchanged for other tests.
        me.head = server.baseUrl() + "head/9.png";
        PersonInfoActivity a;
        try {
            a = openLoaded();
        } finally {
            me.head = seeded;
        }
        View v = a.getWindow().getDecorView();
        assertEquals(state.servicePhone, text(v, R.id.bt_call));
        assertEquals(me.user_name, text(v, R.id.tv_name));
        assertEquals("13800138000", text(v, R.id.tv_card));
        ImageView head = a.findViewById(R.id.iv_head);   // the layout's default head is no Glide drawable
        // A GlideDrawable shows that the image was loaded from the URL.
        assertTrue(waitFor(() -> head.getDrawable() instanceof GlideDrawable));

        click(a.findViewById(R.id.rl_call));
        assertEquals(state.servicePhone, text(popup(), R.id.tv_phone));
        // The popup's call button is clicked directly; no click follows that needs the looper run.
        popup().findViewById(R.id.tv_call).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + state.servicePhone, call.getDataString());
    }

    @Test
    public void logoutClearsTokenAndReturnsToLogin() throws Exception {
        PersonInfoActivity a = openLoaded();
        String token = App.getInstance().getAut();
        click(a.findViewById(R.id.rl_exit));
        popup().findViewById(R.id.tv_sure).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // Logout leaves an empty string as the token, not null.
        assertEquals("", App.getInstance().getAut());
        assertTrue(a.isFinishing());
        // A raw request with code 210006 and the old token; a reply containing "Token已失效" shows
        // the server no longer accepts it.
        Request ask = new Request.Builder().url(server.baseUrl() + "Main")   // the session is gone on the server too
                .post(RequestBody.create(null, "{cod:210006,aut:'" + token + "'}")).build();
        assertTrue(new OkHttpClient().newCall(ask).execute().body().string().contains("Token已失效"));
    }

    @Test
    public void menuOpensEachScreen() {
        PersonInfoActivity a = openLoaded();
        // Parallel arrays: the row at index i must open the screen at the same index.
        int[] rows = {R.id.ll_dingdan, R.id.ll_tousu, R.id.ll_yijian, R.id.ll_yhxy, R.id.ll_about, R.id.rl_grzx};
        Class<?>[] screens = {DingdanLieBiaoActivity.class, ToushuLieBiaoActivity.class, YijianJianyiActivity.class,
                YonghuxieyiActivity.class, AboutActivity.class, BJGRXXActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(a.findViewById(rows[i]));
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
