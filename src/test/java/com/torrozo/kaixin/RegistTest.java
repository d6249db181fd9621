/*
 * Covers registration. First, the agreement screen enables its confirm button only while the box
 * is ticked, and its cancel returns to login. Then a full registration picks a gallery avatar that
 * is uploaded, walks three area levels, fetches an SMS code and opens the main screen. Last, empty
 * phone or code is refused. Screens are started from intents captured with nextStarted. The
 * registration screen's controller is kept so it can be stopped while the area screen runs and
 * resumed to show the pick. uploadIds snapshots the server's upload ids so the avatar's upload can
 * be told apart.
 */
package com.torrozo.kaixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.area.AreaInfoActivity;
import com.torrozo.kaixin.cache.ACache;
import com.torrozo.kaixin.start.AppHost;
import com.torrozo.kaixin.stubserver.State;
import com.torrozo.kaixin.ui.kaixin.LoginActivity;
import com.torrozo.kaixin.ui.kaixin.MainActivity;
import com.torrozo.kaixin.ui.kaixin.RegistActivity;
import com.torrozo.kaixin.ui.kaixin.YonghuxieyiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

/** The agreement, then registration with code, avatar upload and area pick. */
public class RegistTest extends AppTestBase {

    @Test
    public void agreementMustBeTickedToRegisterAndCancelReturnsToLogin() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // The register link on login opens the agreement, not the registration form.
        tap(login, R.id.tv_regist);
        Intent toAgreement = nextStarted(login);
        assertEquals(YonghuxieyiActivity.class.getName(), toAgreement.getComponent().getClassName());

        Activity agreement = AppHost.launch(toAgreement);
        // The agreement text is loaded from the app's assets into a WebView.
        assertEquals("file:///android_asset/xieyi.html",
                shadowOf((WebView) agreement.findViewById(R.id.wv_xieyi)).getLastLoadedUrl());
        CheckBox box = agreement.findViewById(R.id.rb_check);
        // The confirm button follows the check box both ways: off, on, off again.
        assertFalse(agreement.findViewById(R.id.bt_sure).isEnabled());
        box.performClick();
        assertTrue(agreement.findViewById(R.id.bt_sure).isEnabled());
        box.performClick();
        assertFalse(agreement.findViewById(R.id.bt_sure).isEnabled());
        tap(agreement, R.id.bt_quxiao);
        assertEquals(LoginActivity.class.getName(), nextStarted(agreement).getComponent().getClassName());

        // A fresh agreement screen from the same intent shows that ticking and confirming leads to
        // RegistActivity.
        agreement = AppHost.launch(toAgreement);
        ((CheckBox) agreement.findViewById(R.id.rb_check)).performClick();
        tap(agreement, R.id.bt_sure);
        assertEquals(RegistActivity.class.getName(), nextStarted(agreement).getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked picture is shown with ImageView.setImageURI
    public void registersWithAvatarAndAreaThenOpensMain() throws Exception {
        // Builds "15" plus nine zero-padded digits of nanoTime, an 11-digit phone such as
        // 15000000042 for a remainder of 42. This makes a clash with an already registered phone
        // unlikely.
        String phone = String.format("15%09d", System.nanoTime() % 1000000000L);
        // The controller is kept so the screen can be paused and resumed around the area pick.
        ActivityController<RegistActivity> controller = Robolectric.buildActivity(RegistActivity.class, new Intent()).setup();
        RegistActivity regist = controller.get();

        Set<String> before = uploadIds();
        tap(regist, R.id.ll_touxiang);
        Intent pick = nextStarted(regist);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 1600x1200 PNG in the cache dir serves as the gallery's picture, returned through a
        // file URI.
        File picture = new File(regist.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(regist).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Upload is asynchronous, so the test waits until the server holds a new id.
        assertTrue(waitFor(() -> uploadIds().size() > before.size()));   // the picked avatar reached the server
        Set<String> added = uploadIds();
        added.removeAll(before);
        String avatar = added.iterator().next();
        // Whatever file was picked, the upload is stored under a numeric name with a .jpg
        // extension.
        assertTrue(state.uploads.get(avatar).name.matches("\\d+\\.jpg"));

        // Area data must be cached under "AreaResponseObject" before the area screen is opened.
        assertTrue(waitFor(() -> ACache.get(regist).getAsJSONArray("AreaResponseObject") != null));
        tap(regist, R.id.tv_area);
        Intent toArea = nextStarted(regist);
        // Stopped as a screen covered by another would be, and restarted below once the pick is
        // done.
        controller.pause().stop();
        AreaInfoActivity area = (AreaInfoActivity) AppHost.launch(toArea);
        StringBuilder picked = new StringBuilder();
        // Each of three levels takes the first row. Its text is appended, so picked holds the
        // province, city and district names in order.
        for (int level = 0; level < 3; level++) {
            RecyclerView list = area.findViewById(R.id.rv_area);
            picked.append(((TextView) list.getChildAt(0).findViewById(R.id.tv_ct)).getText());
            list.getChildAt(0).performClick();
        }
        // Picking the third level finishes the area screen.
        assertTrue(area.isFinishing());
        controller.restart().resume();
        // The registration screen shows the three names joined without separators.
        assertEquals(picked.toString(), ((TextView) regist.findViewById(R.id.tv_area)).getText().toString());

        ((EditText) regist.findViewById(R.id.et_phone)).setText(phone);
        TextView verfi = regist.findViewById(R.id.tv_verfi);
        tap(regist, R.id.tv_verfi);
        // After a code is requested, the button counts down with "重发短信(".
        assertTrue(waitFor(() -> verfi.getText().toString().startsWith("重发短信(")));
        ((EditText) regist.findViewById(R.id.et_verify)).setText(state.smsCode(phone));
        ((EditText) regist.findViewById(R.id.et_name)).setText("李四");
        ((EditText) regist.findViewById(R.id.et_idcadrd)).setText("11010519491231002X");
        tap(regist, R.id.bt_zhuce);
        assertEquals(MainActivity.class.getName(), nextStarted(regist).getComponent().getClassName());
        // The new user carries the typed name and ID, the area codes of the first rows picked, and
        // the avatar upload as head.
        State.User u = state.users.get(phone);           // all that the screen took is registered
        assertEquals("李四 11010519491231002X 110000 110100 110101",
                u.user_name + " " + u.id_number + " " + u.province + " " + u.city + " " + u.county);
        assertTrue(u.head.startsWith(server.baseUrl() + "files/" + avatar + "/"));
        // Registration leaves the app with a 32-character lowercase hex token.
        assertTrue(App.getInstance().getAut().matches("[0-9a-f]{32}"));
    }

    @Test
    public void emptyPhoneOrCodeIsRefused() {
        RegistActivity regist = launch(RegistActivity.class, new Intent());
        // The phone is checked first; with a phone but no code, the next refusal is for the code.
        tap(regist, R.id.bt_zhuce);
        assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) regist.findViewById(R.id.et_phone)).setText("15000000000");
        tap(regist, R.id.bt_zhuce);
        assertEquals("请先输入验证码", ShadowToast.getTextOfLatestToast());
        // Neither refusal starts another screen.
        assertEquals(null, shadowOf(regist).getNextStartedActivity());
    }

    private Set<String> uploadIds() {
        // Copies under the state's lock so the snapshot is not taken while uploads is being
        // changed.
        synchronized (state) {
            return new HashSet<>(state.uploads.keySet());
        }
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs posted work right after each tap so results are visible to the next line.
        settle(0);
    }
}
