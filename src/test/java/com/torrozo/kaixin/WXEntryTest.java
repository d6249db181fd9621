/*
 * Sends a payment response the way WeChat's SDK does, with its token and checksum. It then
 * launches the callback screen with that intent and with a bare intent of command type 5. The
 * "hxd" log messages are joined with everything up to "] " stripped, and the test expects the
 * command type 5 and the payment's transaction to appear once.
 */
package com.torrozo.kaixin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torrozo.kaixin.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The WeChat callback screen hands its intent to App.api and logs WeChat's answer. */
public class WXEntryTest extends AppTestBase {

    @Test
    public void wechatsAnswerIsLoggedAndOtherIntentsIgnored() {
        PayResp resp = new PayResp();
        resp.transaction = "pay-tx-7";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.torrozo.kaixin";
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The SDK expects this token key in the bundle alongside the response.
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);   // as WeChat sends it, with its checksum
        // The callback screen is launched from the intent the send started.
        launch(WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        launch(WXEntryActivity.class, new Intent().putExtra("_wxapi_command_type", 5));
        StringBuilder logged = new StringBuilder();
        // Keeps only the text after the last "] " of each message, prefixed with a space, so the
        // joined string can be compared whole.
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("hxd")) logged.append(l.msg.replaceAll(".*\\] ", " "));
        assertEquals(" 5 pay-tx-7", logged.toString());
    }
}
