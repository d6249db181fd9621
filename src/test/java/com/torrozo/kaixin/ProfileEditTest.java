package com.torrozo.kaixin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.Gson;
import com.torrozo.kaixin.stubserver.State;
import com.torrozo.kaixin.ui.zjy.*;
import com.torrozo.kaixin.ui.zjy.city.*;

import org.junit.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.awt.image.BufferedImage;
import java.io.*;

import javax.imageio.ImageIO;

/** Editing the profile — load, avatar picture and upload, area pick from city.json, save. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileEditTest extends AppTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(View v) {
        v.performClick();
        // Runs the main looper until idle, so the tap's handlers and posted work finish before the
        // next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Follows the list screen that this one started and taps its row. */
    private Activity pickRow(Activity from, Class<? extends Activity> expected, int row) {
        Intent next = nextStarted(from);
        // Checks that the screen started is the expected list before launching it.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        Activity list = launch(expected, next);
        RecyclerView rv = list.findViewById(R.id.rv);
        // Rows arrive asynchronously; row is 0-based, so more than row children must exist.
        assertTrue(waitFor(() -> rv.getChildCount() > row));
        click(rv.getChildAt(row));
        // Returns the list screen, because the next level is started from it, as the nested calls
        // below rely on.
        return list;
    }

    @Test
    public void malformedIdRefusedThenSavesWithoutAndWithAvatarAndArea() throws Exception {
        // A user of its own, so the seeded one stays as it is.
        synchronized (state) {
            // Gson's lenient parsing accepts the unquoted names and single quotes; the three codes
            // are what the screen turns into the joined area text checked below.
            state.users.put("13911170001", new Gson().fromJson("{phone:'13911170001',user_name:李四,"
                    + "id_number:'110101199001011234',head:'',province:110000,city:110100,county:110101}", State.User.class));
        }
        signIn("13911170001");
        BJGRXXActivity first = launch(BJGRXXActivity.class, new Intent());
        assertTrue(waitFor(() -> "李四".equals(text(first, R.id.iv_name))));
        assertEquals("13911170001|110101199001011234|北京市北京市东城区",
                text(first, R.id.iv_phone) + "|" + text(first, R.id.iv_sfz) + "|" + text(first, R.id.iv_are));

        // A malformed ID is refused; a well-formed one is saved, though the user has no avatar.
        ((EditText) first.findViewById(R.id.iv_sfz)).setText("11010119900101123");
        // This ID has only 17 digits, so saving must be refused and the screen stay open.
        click(first.findViewById(R.id.tv_bc));
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertFalse(first.isFinishing());
        ((EditText) first.findViewById(R.id.iv_sfz)).setText("110101199001011235");
        // The 18-digit ID saves although the user has no avatar, and head stays as seeded.
        click(first.findViewById(R.id.tv_bc));
        assertTrue(waitFor(first::isFinishing));
        assertEquals("110101199001011235|", state.users.get("13911170001").id_number + "|" + state.users.get("13911170001").head);

        // A fresh screen loads from the server, showing the new ID was stored.
        BJGRXXActivity a = launch(BJGRXXActivity.class, new Intent());
        assertTrue(waitFor(() -> "110101199001011235".equals(text(a, R.id.iv_sfz))));

        // Avatar: the dialog's 拍照 starts the camera, which writes a picture where it is asked to.
        click(a.findViewById(R.id.iv_tx));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TakePhtotDialog && dialog.isShowing());
        assertEquals("拍照", ((TextView) dialog.findViewById(R.id.tv_paizhao)).getText().toString());
        click(dialog.findViewById(R.id.tv_paizhao));
        assertFalse(dialog.isShowing());
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Written where EXTRA_OUTPUT points, as the camera would, at 320x240.
        ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "jpg", new File(out.getPath()));
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // Uploaded, then loaded back by its URL (the default head is no Glide drawable).
        ImageView head = a.findViewById(R.id.iv_tx);
        assertTrue(waitFor(() -> head.getDrawable() instanceof GlideDrawable));

        // Area: province, city, district from city.json, shown joined.
        click(a.findViewById(R.id.iv_are));
        // The innermost pick runs first: province row 0, then city row 0, then district row 1.
        pickRow(pickRow(pickRow(a, ShengActivity.class, 0), ShiActivity.class, 0), QuActivity.class, 1);
        assertEquals("北京市北京市西城区", text(a, R.id.iv_are));

        ((EditText) a.findViewById(R.id.iv_name)).setText("张三");
        ((EditText) a.findViewById(R.id.iv_sfz)).setText("11010119900101123X");
        click(a.findViewById(R.id.tv_bc));
        assertTrue(waitFor(a::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        State.User saved = state.users.get("13911170001");
        assertEquals("张三|11010119900101123X|110000|110100|110102",
                saved.user_name + "|" + saved.id_number + "|" + saved.province + "|" + saved.city + "|" + saved.county);
        // The saved head is the upload: the camera's picture cropped to the screen's 100x100.
        assertTrue(saved.head, saved.head.startsWith(server.baseUrl() + "files/"));
        BufferedImage sent = ImageIO.read(new ByteArrayInputStream(state.uploads.get(saved.head.split("/")[4]).data));
        assertEquals("100x100", sent.getWidth() + "x" + sent.getHeight());
    }
}
