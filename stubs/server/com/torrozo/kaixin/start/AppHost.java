// Stand-in for the Android host: boots the app under Robolectric the way Android does (the manifest's
// Application, then its launcher activity), follows the activities it starts, lets it settle, then
// prints the visible texts of the screen the user lands on and writes a PNG screenshot to target/.
// Run it with: mvn -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
package com.torrozo.kaixin.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrozo.kaixin.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    private static StubServer server;

    /** The back-end stand-in on a free port of 127.0.0.1, started once; the app is pointed at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("kaixin.server", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper (and waits for background work) until the condition holds or the time is up. */
    public static boolean settle(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** The same, for up to 10 s. */
    public static boolean settle(BooleanSupplier done) {
        return settle(done, 10000);
    }

    /** Lets background requests answer for a while, running what they post to the main thread. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        settle(() -> System.currentTimeMillis() >= end, millis);
    }

    /** Starts an activity the way Android does for an intent: created, started, resumed, shown. */
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows the activities that the given one starts, as Android would, and returns the last one. */
    public static Activity follow(Activity activity, long millis) {
        Activity current = activity;
        while (true) {
            final Activity from = current;
            Intent[] next = new Intent[1];
            // An intent that names no component ends the chain here, while Android would resolve
            // it through intent filters.
            if (!settle(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, millis)
                    || next[0].getComponent() == null) {
                return current;
            }
            current = launch(next[0]);
        }
    }

    /** The texts that the user can see on the activity's screen, top to bottom. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void start() throws Exception {
        server();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.torrozo.kaixin");
        Activity screen = follow(launch(launcher), 3000);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        System.out.println("Screenshot: " + screenshot(screen, "start.png").getAbsolutePath());
    }
}
