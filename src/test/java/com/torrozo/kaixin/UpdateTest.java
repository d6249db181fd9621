/*
 * Checks the version check against the server's latest and minimum versions. At start, a forced
 * update shows a dialog that cannot be cancelled and has no visible negative button; accepting
 * downloads the package and starts the installer. In the personal centre, being current gives a
 * toast, while a newer optional version offers a dialog whose negative button dismisses it without
 * starting anything. The versions live in shared server state, so keepVersions and restoreVersions
 * save and put them back around each test.
 */
package com.torrozo.kaixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.torrozo.kaixin.start.AppHost;
import com.torrozo.kaixin.ui.kaixin.PersonInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

/** The update check at start and in the personal centre. */
public class UpdateTest extends AppTestBase {

    /**
     * The server's versions as they were before the test, put back after it.
     */
    private String latest, min;

    @Before
    public void keepVersions() {
        latest = state.latestVersion;
        min = state.minVersion;
    }

    @After
    public void restoreVersions() {
        state.setVersions(latest, min);
    }

    @Test
    public void forcedUpdateAtStartDownloadsAndStartsInstaller() throws Exception {
        // With 2.0 as latest and 1.5 as minimum, the start check shows the forced message below.
        state.setVersions("2.0", "1.5");
        signIn("13800138000");
        Activity main = AppHost.launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.torrozo.kaixin"));
        AlertDialog dialog = dialog("发现新版本，请更新后使用");
        assertFalse(shadowOf(dialog).isCancelable());
        // The forced dialog offers no way to decline: it cannot be cancelled and its negative
        // button is not visible.
        assertNotEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent install = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded package is opened as a zip. Its version.txt reading 2.0 shows it is the
        // server's latest build.
        try (ZipFile apk = new ZipFile(new File(install.getData().getPath()))) {
            assertEquals("2.0", new String(apk.getInputStream(apk.getEntry("version.txt")).readAllBytes(), StandardCharsets.UTF_8));
        }
        assertFalse(main.isFinishing());
    }

    @Test
    public void personalCentreSaysLatestOrOffersOptionalUpdate() {
        signIn("13800138000");
        PersonInfoActivity person = launch(PersonInfoActivity.class, new Intent());
        person.findViewById(R.id.ll_update).performClick();
        // With the server's default versions, the check reports the app as current.
        assertTrue(waitFor(() -> "当前最新版本".equals(ShadowToast.getTextOfLatestToast())));

        // With 1.1 latest and 1.0 minimum, the update is offered but optional.
        state.setVersions("1.1", "1.0");
        person.findViewById(R.id.ll_update).performClick();
        AlertDialog dialog = dialog("发现新版本，是否现在更新？");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(0);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(person).getNextStartedActivity());
    }

    /** Waits for a showing alert dialog with this message (the screen's own requests show progress dialogs too). */
    private static AlertDialog dialog(String message) {
        // A one-element array lets the lambda hand back the match.
        AlertDialog[] found = new AlertDialog[1];
        assertTrue(waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // String.valueOf turns a null message into "null", which never equals a real
                // message. Other dialogs the screen shows are skipped by type, showing state and
                // text.
                if (d instanceof AlertDialog && d.isShowing() && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                    found[0] = (AlertDialog) d;
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }
}
