/*
 * Drives the unlock-order screen through two journeys. The first is a full order with a searched
 * place, photos, a chosen lock type and the back-lock option. The second is an order refused for
 * lack of an uploaded photo, with photos deleted and the map torn down. Every test builds the
 * screen through open, which signs in and passes a locksmith id, coordinates and a place name as
 * extras. The controller is kept in screen so a test can cycle the lifecycle and have the screen
 * take up what a child screen chose. takePhoto returns the id of the upload it caused, so the
 * order's picture URLs can be checked against it.
 */
package com.torrozo.kaixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.bm.library.PhotoView;
import com.google.gson.Gson;
import com.torrozo.kaixin.app.App;
import com.torrozo.kaixin.stubserver.State;
import com.torrozo.kaixin.ui.kaixin.DengdaiJiedanActivity;
import com.torrozo.kaixin.ui.kaixin.FabudingdanActivity;
import com.torrozo.kaixin.ui.kaixin.MyPOIsearchActivity;
import com.torrozo.kaixin.ui.kaixin.SuojuInfoActivity;
import com.torrozo.kaixin.ui.kaixin.SuojuLiebiaoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/** Placing an unlock order on FabudingdanActivity. */
public class PlaceOrderTest extends AppTestBase {

    /**
     * Set by open and kept so tests can pause, stop, restart and resume the screen after a child
     * screen returns, and destroy it at the end.
     */
    private ActivityController<FabudingdanActivity> screen;

    /** As MainActivity ("一键开锁", no locksmith) or MasterInfoActivity ("邀请开锁") starts it. */
    private FabudingdanActivity open(String locksmithId) {
        // Signing in comes before setup, because setup runs the screen from onCreate through
        // onResume at once.
        signIn("13800138000");
        // A null locksmithId leaves the locksmith row hidden, as the second test checks. The
        // place_name extra is what tv_place_name shows before any search.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), FabudingdanActivity.class).putExtra("locksmith_id", locksmithId)
                .putExtra("mCurrentLon", 116.404).putExtra("mCurrentLat", 39.915).putExtra("place_name", "东华门大街");
        // setup runs create, start, resume and makes the screen visible in one go.
        screen = Robolectric.buildActivity(FabudingdanActivity.class, in).setup();
        // Lets the requests the screen starts on creation answer before the tests read its views.
        settle(300);
        return screen.get();
    }

    @Test
    public void ordersWithSearchedPlacePhotoTypeAndBackLock() throws Exception {
        // lockset_id is static, so a type chosen by an earlier test would otherwise carry over.
        // Without clearing it, the "请选择锁具类型" refusal below could not be reached.
        FabudingdanActivity.lockset_id = "";   // a fresh start: no type chosen yet
        FabudingdanActivity a = open("3");
        // The locksmith's name arrives asynchronously for id 3, so the test waits for it rather
        // than reading it once.
        assertTrue(waitFor(() -> text(a, R.id.tv_name).equals("王师傅")));
        click(a, R.id.tv_place_name);
        // The search screen is launched from the intent the order screen started, not from a fresh
        // one, so it carries the same extras.
        MyPOIsearchActivity s = launch(MyPOIsearchActivity.class, nextStarted(a));
        ((EditText) s.findViewById(R.id.ct_place)).setText("王府井");
        RecyclerView hits = s.findViewById(R.id.rv_search);
        // Search hits appear only after the typed text is answered, so the list is polled until it
        // has rows.
        assertTrue(waitFor(() -> hits.getChildCount() > 0));
        hits.getChildAt(0).performClick();
        // The assertion below relies on the order screen showing the chosen place only once it
        // comes back to the front.
        screen.pause().stop().restart().start().resume();
        assertEquals("北京市东城区王府井大街255号", text(a, R.id.tv_place_name));
        ((EditText) a.findViewById(R.id.et_place)).setText("3单元501");
        // Two photos are taken. The first one's id is dropped; the second one's id is the upload
        // the order must carry.
        takePhoto(a);
        String upload = takePhoto(a);
        ((RecyclerView) a.findViewById(R.id.rv_photo)).getChildAt(0).performClick();
        assertTrue(waitFor(() -> a.findViewById(R.id.rl_vp).isShown()));
        click(a, R.id.tv_vp);                         // the first photo deleted: only the second goes with the order

        // The first press of the call button shows a tips page. Its tv_sure reads "知道了" and closes
        // it without ordering.
        click(a, R.id.bt_hujiaokaisuo);
        click(a, R.id.tv_sure);                       // "知道了" closes the first tips page
        assertEquals(View.GONE, a.findViewById(R.id.popup_anima).getVisibility());
        // On the second press tv_sure reads "确认", so the tips page is not repeated.
        click(a, R.id.bt_hujiaokaisuo);
        assertEquals("确认", text(a, R.id.tv_sure));
        click(a, R.id.tv_sure);                       // no type yet
        assertTrue(waitFor(() -> "请选择锁具类型".equals(ShadowToast.getTextOfLatestToast())));
        // Without a type, nothing is started.
        assertNull(shadowOf(a).getNextStartedActivity());

        click(a, R.id.tv_type);
        // The type picker is a PopupWindow, so it is found through the application's latest popup,
        // not through the activity's views.
        assertTrue(waitFor(() -> popup() != null && popup().isShowing()));
        RecyclerView types = popup().getContentView().findViewById(R.id.rv_type);
        types.getChildAt(1).performClick();           // 防盗门锁 150 / 260
        assertEquals("防盗门锁", text(a, R.id.tv_type));
        assertEquals("￥150.0", text(a, R.id.tv_jiage));
        click(a, R.id.tv_isfansuo);
        popup().getContentView().findViewById(R.id.tv_yes).performClick();
        assertEquals("是", text(a, R.id.tv_isfansuo));
        // Choosing "是" adds the back-lock price to the base: 150 + 260 gives 410.0.
        assertEquals("410.0", text(a, R.id.tv_jiage));

        click(a, R.id.tv_suojuxiangqing);
        SuojuLiebiaoActivity list = launch(SuojuLiebiaoActivity.class, nextStarted(a));
        WebView web = list.findViewById(R.id.wv_suoju);
        String page = shadowOf(web).getLastLoadedUrl();
        // The lock list is a web page served from the server's base URL.
        assertEquals(server.baseUrl() + "wechat/Locks_list.html", page);
        // a tap on 保险柜's link in the page, handed to the client as the WebView would, opens its detail
        State.Lockset lock = state.locksets.get(2);
        // The page HTML is fetched directly and searched for the href of the link whose bold text
        // starts with this lockset's name.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"><b>" + lock.lockset_name)
                .matcher(new String(new URL(page).openStream().readAllBytes(), StandardCharsets.UTF_8));
        assertTrue(link.find());
        // A relative href is resolved against the page URL, as the WebView would. A true return
        // means the client took the link itself, which here starts SuojuInfoActivity.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, URI.create(page).resolve(link.group(1)).toString()));
        SuojuInfoActivity info = launch(SuojuInfoActivity.class, nextStarted(list));
        assertTrue(waitFor(() -> text(info, R.id.tv_name).equals(lock.lockset_name)));
        // Both prices are checked in one string: the detail screen prefixes each with "¥".
        assertEquals("¥" + lock.price + " ¥" + lock.lock_price, text(info, R.id.tv_price) + " " + text(info, R.id.tv_lock_price));
        click(list, R.id.iv_back);
        assertTrue(list.isFinishing());

        // The third press now has a type and an uploaded photo, so the same two taps place the
        // order.
        click(a, R.id.bt_hujiaokaisuo);
        click(a, R.id.tv_sure);
        Intent waiting = nextStarted(a);
        assertEquals(DengdaiJiedanActivity.class.getName(), waiting.getComponent().getClassName());
        // The order is looked up in server state by the id the waiting screen was given.
        State.Order o = state.order(waiting.getStringExtra("order_id"));
        // The app keeps the same order id for the waiting screen's use.
        assertEquals(o.order_id, App.getInstance().getReciveOrderID());
        String[] pictures = new Gson().fromJson(o.scene_pictures, String[].class);
        // The deleted first photo is not sent: exactly one URL, under files/ and the id of the
        // second upload.
        assertTrue(pictures.length == 1 && pictures[0].startsWith(server.baseUrl() + "files/" + upload + "/"));
        // The fields are joined so one assertion shows them all: the lockset id of the picked
        // type, locksmith 3 from open, the searched place, the typed unit, and 1 for the "是"
        // back-lock answer.
        assertEquals("2|3|北京市东城区王府井大街255号|3单元501|1",
                o.lockset_id + "|" + o.locksmith_id + "|" + o.baidu_location + "|" + o.address + "|" + o.is_back_lock);
    }

    @Test
    public void noOrderWithoutUploadedPhotoAndPhotoCanBeDeleted() throws Exception {
        // With no locksmith, the master row stays hidden and the place name comes from the
        // place_name extra.
        FabudingdanActivity a = open(null);
        assertEquals(View.GONE, a.findViewById(R.id.ll_master).getVisibility());
        assertEquals("东华门大街", text(a, R.id.tv_place_name));
        click(a, R.id.tv_place_name);
        MyPOIsearchActivity s = launch(MyPOIsearchActivity.class, nextStarted(a));
        ((EditText) s.findViewById(R.id.ct_place)).setText("朝阳门外大街甲6号");
        // Pressing "完成" with no hit chosen keeps the typed text as the place.
        click(s, R.id.tv_sure);                       // "完成" keeps the typed address
        screen.pause().stop().restart().start().resume();
        assertEquals("朝阳门外大街甲6号", text(a, R.id.tv_place_name));

        click(a, R.id.iv_add);                        // the camera comes back without a picture
        // A cancelled capture delivers no picture, so the photo strip stays empty.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        click(a, R.id.bt_hujiaokaisuo);
        assertEquals("请先拍锁的照片", ShadowToast.getTextOfLatestToast());
        // With no photo, the call button only toasts. The tips popup does not appear.
        assertEquals(View.GONE, a.findViewById(R.id.popup_anima).getVisibility());

        // Five photos fill the strip, and the add button hides at that count.
        for (int i = 0; i < 5; i++) takePhoto(a);
        RecyclerView strip = a.findViewById(R.id.rv_photo);
        assertEquals(5, strip.getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.iv_add).getVisibility());
        ViewPager pager = a.findViewById(R.id.pager);
        strip.getChildAt(0).performClick();
        // The viewer is polled until its first pager page exists as a PhotoView, so the deleted
        // page can be captured.
        assertTrue(waitFor(() -> a.findViewById(R.id.rl_vp).isShown() && pager.getChildAt(0) instanceof PhotoView));
        View deleted = pager.getChildAt(0);
        click(a, R.id.tv_vp);                         // "删除"
        // Deleting closes the viewer, leaves four thumbnails and shows the add button again.
        assertEquals(View.GONE, a.findViewById(R.id.rl_vp).getVisibility());
        assertEquals(4, strip.getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_add).getVisibility());   // a fifth can be taken again
        strip.getChildAt(0).performClick();
        // The viewer is reopened; none of its pages may be the one deleted, so the pager is
        // rebuilt and not only the strip.
        for (int i = 0; i < pager.getChildCount(); i++) assertNotSame(deleted, pager.getChildAt(i));   // its page is gone

        BaiduMap map = ((MapView) a.findViewById(R.id.bmapView)).getMap();
        LatLng centre = map.getMapStatus().target;
        // Destroying the screen must tear down its map with it.
        screen.pause().stop().destroy();
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(30, 120)).build()));
        // A status set after destroy has no effect, so the centre read before destroy is still the
        // map's target.
        assertEquals(centre, map.getMapStatus().target);            // the map was destroyed with the screen
    }

    /** Plays the camera: a real JPEG at the capture's EXTRA_OUTPUT, then the result. Returns the upload's id. */
    private String takePhoto(FabudingdanActivity a) throws Exception {
        // Snapshots upload ids so the one this photo adds can be picked out afterwards.
        Set<String> before = new HashSet<>(state.uploads.keySet());
        click(a, R.id.iv_add);
        // The capture is started for a result; its EXTRA_OUTPUT names the file the camera is
        // expected to write.
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        // Also drains the capture from the plain started-activity queue, so a later nextStarted
        // does not return it in place of a screen the order started.
        shadowOf(a).getNextStartedActivity();
        BufferedImage img = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        // Fills 1600x1200 with a varying colour so the JPEG has real content to compress. The
        // value is masked to 24 bits; for example x=1, y=1 gives 7+13=20.
        for (int x = 0; x < 1600; x++) for (int y = 0; y < 1200; y++) img.setRGB(x, y, x * 7 + y * 13 & 0xffffff);
        // The JPEG is written where the screen asked for it, then the OK result is delivered with
        // an empty intent, as a camera does.
        ImageIO.write(img, "jpg", new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, new Intent());
        // The upload is asynchronous, so the test waits until the server holds one more entry than
        // before.
        assertTrue(waitFor(() -> state.uploads.size() > before.size()));
        String id = state.uploads.keySet().stream().filter(k -> !before.contains(k)).findFirst().get();
        // The stored upload must be at most 102400 bytes, far below what the full 1600x1200
        // picture would need.
        assertTrue(state.uploads.get(id).data.length <= 102400);   // cropped and compressed
        // Gives the thumbnail time to be added to the strip before the next action.
        settle(200);
        return id;
    }

    private static PopupWindow popup() {
        // Reads the application shadow's latest popup, which may still be one shown earlier, so
        // callers check isShowing.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap, then the looper runs: ButterKnife's click guard waits for it before the next tap. */
    private static void click(Activity a, int id) {
        // performClick returns true only when a click listener ran, so a view left without a
        // listener fails here.
        assertTrue(a.findViewById(id).performClick());
        // The looper runs after each tap, because the click guard would drop a second tap that
        // came too soon.
        settle(50);
    }
}
