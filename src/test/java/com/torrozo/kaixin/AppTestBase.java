package com.torrozo.kaixin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.start.AppHost;
import com.torrozo.kaixin.stubserver.State;
import com.torrozo.kaixin.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

/** Runs each test under Robolectric against the server stand-in, as the app's host would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;
    protected State state;

    @Before
    public void startServer() {
        server = AppHost.server();
        // state is the data the server answers from. Tests that change it restore it in a finally
        // block.
        state = server.state();
        // Granted up front so screens do not stop to ask. A test that wants the request denies
        // them itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
    }

    /** Runs what the test left queued, such as ButterKnife's re-enabling of clicks after a tap. */
    @After
    public void drainMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Glide is one per process and outlives each test's app: a picture load whose answer was still
     * on its way when a test ended stays open in it, and holds every later load of that picture.
     */
    @After
    public void forgetGlide() throws Exception {
        // tearDown is not public, so it is reached by reflection. If it is renamed, every test
        // fails with NoSuchMethodException.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    /** Signs in a registered phone as the login screen would leave it: the server's token in App. */
    protected String signIn(String phone) {
        String token = state.login(phone);
        App.getInstance().setAut(token);
        return token;
    }

    protected static boolean waitFor(BooleanSupplier done) {
        return AppHost.settle(done);
    }

    protected static void settle(long millis) {
        AppHost.settle(millis);
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setClass replaces any component on the intent, so callers pass a bare Intent that
        // carries only extras.
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return cls.cast(AppHost.launch(intent));
    }

    /** The next activity that the given one started, or null. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // Waits up to 5000 ms. getNextStartedActivity removes the intent it returns, so each call
        // sees the next start.
        AppHost.settle(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 5000);
        return next[0];
    }
}
