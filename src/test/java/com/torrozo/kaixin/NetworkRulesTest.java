/*
 * Checks two app-wide rules. A token set on the running App is read back by a fresh App once that
 * App's base context is attached. A code request made while the server is offline ends in the
 * network-error toast and leaves the resend countdown unstarted.
 */
package com.torrozo.kaixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.ui.kaixin.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The rules that every job's requests rest on: the token kept across restarts, an unreachable server. */
public class NetworkRulesTest extends AppTestBase {

    @Test
    public void tokenSurvivesRestartOfTheApp() {
        App.getInstance().setAut("token-before-restart");
        // `attachBaseContext` is protected, so it is called by reflection on the new instance;
        // `getAut` then reads whatever the app keeps under that context.
        App restarted = new App();
        ReflectionHelpers.callInstanceMethod(restarted, "attachBaseContext",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        assertEquals("token-before-restart", restarted.getAut());
    }

    @Test
    public void unreachableServerReachesTheScreenAsNetworkError() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000001");
        server.offline();
        try {
            login.findViewById(R.id.tv_verfi).performClick();
            assertTrue(waitFor(() -> "网络不给力，请重试".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            server.online();
        }
        // the countdown starts only when the code request went through
        assertFalse(((TextView) login.findViewById(R.id.tv_verfi)).getText().toString().startsWith("重发短信"));
    }
}
