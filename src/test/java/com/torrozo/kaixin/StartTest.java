/*
 * Checks where the launcher sends the user. With no token, it moves on to login and finishes. When
 * the update check fails, it toasts "网络不给力，请重试" and stays put for a signed-in user, while a
 * cleared token still leads to login.
 */
package com.torrozo.kaixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.start.AppHost;
import com.torrozo.kaixin.ui.kaixin.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The launcher, its update check, and no token sending the user to login. */
public class StartTest extends AppTestBase {

    @Test
    public void newUserWithoutTokenLandsOnLogin() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.torrozo.kaixin");
        Activity main = AppHost.launch(launcher);
        // Follows the screen the launcher starts next, with 3000 given as its wait limit.
        Activity screen = AppHost.follow(main, 3000);
        assertEquals(LoginActivity.class, screen.getClass());
        assertTrue(AppHost.visibleTexts(screen).contains("获取验证码"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void failedUpdateCheckSendsOnlyAUserWithoutTokenToLogin() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.torrozo.kaixin");
        // The server is taken offline inside try/finally, so later tests always get it back.
        server.offline();
        try {
            signIn("13800138000");
            Activity main = AppHost.launch(launcher);
            assertTrue(waitFor(() -> "网络不给力，请重试".equals(ShadowToast.getTextOfLatestToast())));
            settle(500);
            assertFalse(main.isFinishing());
            // Clearing the token makes the same failed check lead to login, so the outcome depends
            // only on the token.
            App.getInstance().setAut("");
            assertEquals(LoginActivity.class, AppHost.follow(AppHost.launch(launcher), 3000).getClass());
        } finally {
            server.online();
        }
    }
}
