/*
 * Drives the SMS-code login screen. A good phone and code get a token, open the main screen and
 * finish the login screen. An empty field is refused before any request is made, and a wrong code
 * is refused by the server without signing in.
 */
package com.torrozo.kaixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.ui.kaixin.LoginActivity;
import com.torrozo.kaixin.ui.kaixin.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** SMS code login. */
public class LoginTest extends AppTestBase {

    private static final String PHONE = "13800138000";

    @Test
    public void smsCodeSignsInAndOpensMain() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        TextView verfi = login.findViewById(R.id.tv_verfi);
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        verfi.performClick();
        // After the code is requested, the button turns into a resend countdown and stops taking
        // taps until the countdown ends.
        assertTrue(waitFor(() -> verfi.getText().toString().startsWith("重发短信(")));
        assertFalse(verfi.isClickable());

        ((EditText) login.findViewById(R.id.et_verify)).setText(state.smsCode(PHONE));
        login.findViewById(R.id.bt_denglu).performClick();
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A 32-character lowercase hex token has been stored in App.
        assertTrue(App.getInstance().getAut().matches("[0-9a-f]{32}"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldsAndWrongCodeAreRefused() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // Tapping the verify button with no phone entered gives a prompt toast and makes no
        // request.
        tap(login, R.id.tv_verfi);
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        tap(login, R.id.bt_denglu);
        assertEquals("请先输入验证码", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_verify)).setText("12345");
        login.findViewById(R.id.bt_denglu).performClick();
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", App.getInstance().getAut());
    }

    /** A tap, then the main thread runs on (ButterKnife lets the next tap through only then). */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Running the main looper after the tap lets the next tap go through.
        settle(0);
    }
}
