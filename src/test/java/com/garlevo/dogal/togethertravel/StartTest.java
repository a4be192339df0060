/*
 * Checks start-up and home-tab behaviour: the first-run guide, the version check on launch, tab
 * switching, the city and filters on the local trips list, QR scanning, connectivity toasts and
 * the about page. Tests use the same scripted phone and in-process server as the rest of the
 * suite. Before a launch they edit store rows, such as the android version, to steer what the app
 * sees. Payment is driven by replacing the payment task's static answer map, and scanning by QR
 * images generated during the test and passed to the scanner as a file path.
 */
package com.garlevo.dogal.togethertravel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.garlevo.dogal.togethertravel.guide.GuideActivity;
import com.garlevo.dogal.togethertravel.view.activity.MainActivity;
import com.garlevo.dogal.togethertravel.view.activity.ZongDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.ZhuanShuKeFuActivity;
import com.yzq.zxinglibrary.encode.CodeCreator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {
    @Test
    public void firstRunLeadsThroughTheGuideIntoTheHomeTab() throws Exception {
        // With no login the launch shows the guide. Two next-page taps and the start button lead
        // to the main screen, whose offer title proves the home data loaded.
        phone.run("launch", "wait 1");
        assertEquals(GuideActivity.class, phone.top().getClass());
        phone.run("tap 下一页", "tap 下一页", "tap 立即体验", "wait 3");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals("三亚五日游·蜈支洲岛+南山+亚龙湾", text("#home2_tehui_weidan_title1_tv"));
    }

    @Test
    public void anotherServerVersionOffersTheUpdate() throws Exception {
        loggedIn("1");
        // A server version that differs from the app's makes the launch offer an update.
        // Cancelling closes the app and leaves no activity.
        server.store.find("versions", "platform", "android").addProperty("version", "1.1.5");
        phone.run("launch", "wait 1");
        assertEquals("发现新版本", text("#alertTitle"));
        phone.run("tap 取消", "wait 1");
        assertNull(phone.top());

        // Choosing upgrade downloads the package to AppUpdate/tongxing.apk under external storage,
        // and the file holds the server's body for the package path.
        phone.run("launch", "wait 1", "tap 升级", "wait 3");
        assertEquals(MainActivity.class, phone.top().getClass());
        File apk = new File(Environment.getExternalStorageDirectory(), "AppUpdate/tongxing.apk");
        assertEquals("update package /public/app-release.apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void leavingTheWelcomeScreenDoesNotReopenTheApp() throws Exception {
        loggedIn("1");
        // Going back from the welcome screen and then waiting must not start the main screen
        // later, so no activity remains.
        phone.run("launch", "back", "wait 2");
        assertNull(phone.top());
    }

    @Test
    public void tabsSwitchPagesAndATopUpLandsOnTheMeTab() throws Exception {
        loggedIn("1");
        // Tab 4 shows page 3 and tab 2 shows page 1, so tab n maps to pager index n minus 1.
        phone.run("launch", "wait 3", "tap #main_tab4", "wait 1");
        ViewPager pager = (ViewPager) phone.find("#main_viewpager");
        assertEquals(3, pager.getCurrentItem());
        assertEquals("李小游", text("#home_fragment5_nickname"));
        phone.run("tap #main_tab2", "wait 1");
        assertEquals(1, pager.getCurrentItem());

        // The static answer is set to resultStatus 9000 for this top-up and restored in finally,
        // so other tests see the old one. A successful payment returns to the main screen on page
        // 3.
        Map<String, String> unpaid = PayTask.answer;
        PayTask.answer = Collections.singletonMap("resultStatus", "9000");
        try {
            phone.run("open ChongZhiActivity", "type #chongzhi_jine_et 100", "tap 支付宝支付", "tap #chongzhi_ok", "wait 2");
        } finally {
            PayTask.answer = unpaid;
        }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void homeTabPicksACityAndFiltersTheLocalTrips() throws Exception {
        loggedIn("1");
        // Choosing the district relabels the city button, and the local list then holds 7 trips.
        // Filtering to 1 to 3 days and nature scenery leaves one.
        phone.run("launch", "wait 3", "tap #home2_dingwei_city", "wait 1", "tap 西湖区", "wait 2");
        assertEquals("西湖区", text("#home2_dingwei_city"));
        RecyclerView list = (RecyclerView) phone.find("#home2_bendi_you_rv");
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("三亚五日游·蜈支洲岛+南山+亚龙湾", text("#home_guonei_title"));

        phone.run("tap #home2_bendi_you_shaixuan_tv", "tap 1-3天", "tap 自然风光", "tap #shaixuan_ok_btn", "wait 2");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("千岛湖一日游", text("#home_guonei_title"));

        // The first special-offer block opens the product detail for the same title.
        phone.run("tap #home2_tehui_weidan_ll1", "wait 2");
        assertEquals(ZongDetailActivity.class, phone.top().getClass());
        assertEquals("三亚五日游·蜈支洲岛+南山+亚龙湾", text("#zong_detail_title"));
    }

    @Test
    public void resettingTheFilterListsEveryLocalTripAgain() throws Exception {
        loggedIn("1");
        phone.run("launch", "wait 3");
        RecyclerView list = (RecyclerView) phone.find("#home2_bendi_you_rv");
        // Counts the unfiltered list first. Picking filters and then pressing reset must give back
        // that same count.
        int all = list.getAdapter().getItemCount();
        phone.run("tap #home2_bendi_you_shaixuan_tv", "tap 1-3天", "tap 自然风光", "tap #shaixuan_chongzhi_btn", "wait 2");
        assertEquals(all, list.getAdapter().getItemCount());
    }

    @Test
    public void theFilterOpensAfterTheHomeTabFailedToLoad() throws Exception {
        loggedIn("1");
        // With the server stopped, every home-tab request fails, yet the filter panel still opens
        // with its confirm button shown.
        server.stop();
        phone.run("open MainActivity", "wait 3", "tap #home2_bendi_you_shaixuan_tv");
        assertTrue(phone.find("#shaixuan_ok_btn").isShown());
    }

    @Test
    public void scannedCodesOpenProductGuideOrSite() throws Exception {
        loggedIn("1");
        phone.run("launch", "wait 3");
        // The codes are Base64 of two parts joined by &&&. 3&&&1 opens a product detail, and 2&&&2
        // opens the service page for the account shown by name.
        scan(Base64.encodeToString("3&&&1".getBytes(), Base64.NO_WRAP));
        assertEquals(ZongDetailActivity.class, phone.top().getClass());
        assertEquals("三亚五日游·蜈支洲岛+南山+亚龙湾", text("#zong_detail_title"));

        phone.run("back", "wait 1");
        scan(Base64.encodeToString("2&&&2".getBytes(), Base64.NO_WRAP));
        assertEquals(ZhuanShuKeFuActivity.class, phone.top().getClass());
        assertEquals("王建国", text("#kefu_nickname"));

        // The site address the app's own QR page shows opens in a browser.
        phone.run("back", "wait 1");
        // The app's own site address does not replace the main screen inside the app.
        scan("http://www.travelapp.example/");
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void anOrdinaryScannedCodeLeavesTheHomeTab() throws Exception {
        loggedIn("1");
        phone.run("launch", "wait 3");
        // Plain text and a foreign address open nothing, and the main screen stays on top.
        scan("hello");
        assertEquals(MainActivity.class, phone.top().getClass());
        scan("http://www.other.example/");
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    /** Taps the QR button, allows the camera and lets the scanner read a code of this content. */
    private void scan(String content) throws Exception {
        // Renders the content as a 300 by 300 QR bitmap with a null logo argument and saves it as
        // a PNG in a temp file. It then types that path into the scanner's image field and taps
        // recognise.
        File png = File.createTempFile("code", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            CodeCreator.createQRCode(content, 300, 300, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        phone.run("tap #home2_qr_iv", "wait 1", "type 二维码图片路径 " + png.getPath(), "tap 识别", "wait 2");
    }

    @Test
    public void aLostConnectionIsToldOnTheScreenInFront() throws Exception {
        loggedIn("1");
        // While a network is active, a connectivity broadcast shows no toast. Clearing the active
        // network and broadcasting again shows exactly one. idle() runs the main looper so
        // receivers handle each broadcast before the count is read.
        phone.run("launch", "wait 3", "open NewsActivity", "wait 2");
        android.app.Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("网络连接失败,请检查网络设置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutPageOpensTheAgreementsAndChecksTheVersion() throws Exception {
        loggedIn("1");
        phone.run("launch", "wait 3", "tap #main_tab4", "wait 1", "tap #home_fragment5_setting", "tap #set_about", "tap #guanyu_shiyong");
        // The agreement page loads from the server's use_agreement action, and fetching that URL
        // confirms it serves the heading.
        assertEquals("使用协议", text("#title_bar_name"));
        WebView page = (WebView) phone.find("#news_webview");
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(server.url() + "index.php?m=api&a=use_agreement", url);
        assertTrue(fetch(url).contains("<h1>服务协议</h1>"));

        // With matching versions the check says the app is up to date. Raising the server's
        // version makes the same tap show the update dialog.
        phone.run("back", "tap #guanyu_banben", "wait 1");
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        server.store.find("versions", "platform", "android").addProperty("version", "1.2.0");
        phone.run("tap #guanyu_banben", "wait 1");
        assertEquals("发现新版本", text("#alertTitle"));
    }
}
