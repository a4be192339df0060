/*
 * Drives the merchant side of the app from the Me tab. board() logs in uid 4 and switches the tab
 * to merchant mode, and most tests start there before running order, seat, price, notice,
 * settlement, QR, bidding and promotion flows. Results are checked through toasts, the message of
 * the latest dialog, screen text and rows in server.store. Some tests then put a new Phone on the
 * same server to check what a traveller sees of the merchant's changes. The bidding tests set
 * server.store.time through at(), and a few point the api.server property at an unreachable port
 * to make requests fail. The tall-screen qualifier is overridden with h200dp where a list must be
 * short enough to scroll to its end.
 */
package com.garlevo.dogal.togethertravel;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.view.activity.main5.BindTripDetailActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import backend.Store;
import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The merchant side, as the merchant 13800000004 (uid 4) runs it from the Me tab. */
@Config(qualifiers = "h1600dp")
public class MerchantTest extends AppTest {

    /** The Me tab in merchant mode, as the merchant (uid 4) finds it after logging in. */
    private void board() throws Exception {
        // The login must come before MainActivity opens so the tab loads the merchant's profile.
        loggedIn("4");
        // The change toggle switches the tab into merchant mode; the waits let the profile and
        // board lists load first.
        phone.run("open MainActivity", "wait 2", "tap #main_tab4", "wait 1", "tap #home_fragment5_change", "wait 2");
    }

    /**
     * Reads one field of an order straight from the server store, matched by its id.
     */
    private String order(String id, String field) {
        return Store.str(server.store.find("orders", "id", id), field);
    }

    /**
     * Takes the text of android.R.id.message from the latest dialog, which assumes a dialog has
     * been shown and uses that standard message view.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void boardTakesAnOrderAndConfirmsItsSeatsSoTheTravellerMustPay() throws Exception {
        board();
        // Taking the order writes order_status "2" for order 109.
        phone.run("tap 接单", "wait 2");
        assertEquals("接单成功", toast());
        assertEquals("2", order("109", "order_status"));

        // Confirming before every part of order 103 has an answer is refused.
        phone.run("tap 确认余位", "wait 1", "tap 订单编号：MJ20261215103", "wait 2", "tap #ok_yuwei_ok_btn", "wait 2");
        assertEquals("还有产品余位尚未确认", toast());
        // Each radio choice is confirmed in its own dialog; the last choice, answered yes, leaves
        // the insurance part without a reserved seat.
        phone.run("tap #ok_yuwei_rb22", "tap 确定", "wait 1", "tap #ok_yuwei_rb32", "tap 确定", "wait 1",
                "tap #ok_yuwei_rb41", "tap 是", "wait 1");
        assertEquals("暂无余位", text("#ok_yuwei_baoxian_yuliu"));
        // The note typed here is saved on the order with the confirmation.
        phone.run("type #ok_yuwei_order_beizhu_et 请提前半小时到达", "tap #ok_yuwei_ok_btn", "wait 2");
        assertEquals("确认成功，等待游客付款", toast());
        // the traveller's own order (Trips' orders) now waits for payment, without the insurance
        assertEquals("3", order("103", "order_status"));
        // The price is checked as the exact string "11087".
        assertEquals("11087", order("103", "price"));
        assertEquals("请提前半小时到达", order("103", "note"));

        // Replacing the phone field makes the later steps run as the traveller (uid 3), while the
        // server state stays the same.
        phone = new Phone(server); // the traveller, on a phone of their own
        loggedIn("3");
        phone.run("open MainActivity", "wait 2", "tap #main_tab4", "wait 1", "tap #home_fragment5_fukuan", "wait 2");
        // The result is unused; the check is that the order number can be found in the traveller's
        // payment list.
        phone.find("订单编号：MJ20261215103");
    }

    @Test
    public void localGuideReservesTheRouteWhileTheAgencyStillOwesItsParts() throws Exception {
        loggedIn("2");
        // Uid 2 uses the same merchant board; the rb12 choice reserves the route part of order
        // 102.
        phone.run("open MainActivity", "wait 2", "tap #main_tab4", "wait 1", "tap #home_fragment5_change", "wait 2",
                "tap 确认余位", "wait 1", "tap 订单编号：MJ20261214102", "wait 2", "tap #ok_yuwei_rb12", "tap 确定", "wait 2");
        assertEquals("留位成功", toast());
        assertEquals("已预留", text("#ok_yuwei_luxian_yuliu"));
        // Confirming is still refused while the agency's parts are unanswered, so order 102 stays
        // at status "2".
        phone.run("tap #ok_yuwei_ok_btn", "wait 2");
        assertEquals("还有产品余位尚未确认", toast());
        assertEquals("2", order("102", "order_status"));
    }

    @Test
    public void boardClosesUnpaidOrdersAndAnswersComplaintsAndRefunds() throws Exception {
        board();
        // Closing the unpaid order 10 sets its order_status to "10".
        phone.run("tap 等待付款", "wait 1", "tap 订单编号：TT20261215010", "wait 2", "tap 关闭订单", "tap 是", "wait 2");
        assertEquals("订单已关闭", toast());
        assertEquals("10", order("10", "order_status"));
        // its transport part is closed with it: the history detail no longer shows it reserved
        phone.run("tap 历史订单", "wait 2", "tap 订单编号：TT20261215010", "wait 2");
        // In the history detail, the transport part now shows no reserved seat.
        assertEquals("暂无余位", text("#ok_yuwei_jieji_yuliu1"));
        phone.run("back", "back", "wait 1");

        phone.run("tap 通知出游", "wait 1", "tap 订单编号：MJ20261210105", "wait 2", "tap 查看投诉", "wait 2");
        // Only the start of the complaint text is compared, so the rest of the message may hold
        // more.
        assertTrue(dialogMessage().startsWith("导游临时更改了集合地点却没有提前通知"));
        // Agreeing to the withdrawal request sets order 106 to status "10" and abnormal_status
        // "3".
        phone.run("back", "back", "wait 1", "tap 订单编号：MJ20261208106", "wait 2", "tap 退团申请", "tap 同意", "wait 2");
        assertEquals("已同意退团，请及时为游客退款", toast());
        assertEquals("10", order("106", "order_status"));
        assertEquals("3", order("106", "abnormal_status"));
    }

    @Test
    public void orderDetailOpenedByTheHostShowsThatOrder() throws Exception {
        loggedIn("4");
        // Opens the order detail straight from its id extra, without going through the board.
        phone.run("open DaiOkOrderDetailActivity id=103", "wait 2");
        assertEquals("订单编号：MJ20261215103", text("#ok_address_bianhao"));
    }

    @Test
    public void priceAdjustmentsChangeTheOrdersTotalUntilSeatsAreReserved() throws Exception {
        board();
        // The adult adjustment of 300 changes the order total that the screen shows.
        phone.run("tap 确认余位", "wait 1", "tap 订单编号：MJ20261215103", "wait 2", "tap 调整报价", "wait 2",
                "tap #fix_price_chengren_tiaozheng2", "type #dialog_fix_price_et 300", "tap #dialog_fix_price_ok_btn", "wait 2");
        assertEquals("订单总价格：11287 元", text("#fix_price_order_zongjia"));
        // Once the route is reserved, a further adjustment is refused.
        phone.run("tap #fix_price_chengren_tiaozheng1", "type #dialog_fix_price_et 3000", "tap #dialog_fix_price_ok_btn", "wait 2");
        assertEquals("线路已留位，不能调价", toast());
        // Setting the whole total to 11000 replaces the total; the saved price becomes that
        // figure.
        phone.run("tap 调整总价", "type #dialog_fix_price_et 11000", "tap #dialog_fix_price_ok_btn", "wait 2",
                "tap #fix_price_ok", "wait 2");
        assertEquals("总价：11000元", text("#ok_yuwei_quankuan"));
        assertEquals("11000", order("103", "price"));
    }

    @Test
    public void departureNoticePublishedByTheMerchantIsWhatTheTravellerReads() throws Exception {
        board();
        // Edits notice field 9, saves it, then publishes and confirms.
        phone.run("tap 通知出游", "wait 1", "tap 订单编号：MJ20261210105", "wait 2", "tap 发布出团通知", "wait 2",
                "tap #chutuan_bianji9", "wait 1", "type #fix_chutuan_et2 护照、防晒霜、泳衣", "tap 保存", "wait 2",
                "tap 发布", "tap 是", "wait 2");
        assertEquals("出团通知发布成功", toast());
        // The board's button for this order now reads as published.
        assertEquals("已发布-去查看", text("#order_yuwei_btn3_tag5"));

        // A second phone logs in as uid 5 so the notice is read from the traveller's side.
        phone = new Phone(server); // the traveller, on a phone of their own
        loggedIn("5");
        phone.run("open MainActivity", "wait 2", "tap #main_tab4", "wait 1", "tap #home_fragment5_xingcheng", "wait 2",
                "tap 马尔代夫5晚7天海岛自由行", "wait 2");
        assertEquals("出团通知", text("#title_bar_name"));
        assertEquals("护照、防晒霜、泳衣", text("#chutuan_chuxing_bibei_et"));
    }

    @Test
    public void settlementPaysTheRoutesGuideAndListsThePayments() throws Exception {
        board();
        // Pays 1000 to the route's guide through the amount dialog.
        phone.run("tap 通知出游", "wait 1", "tap 订单编号：MJ20261210105", "wait 2", "tap 结算", "wait 2",
                "tap #jiesuan_product1_jiesuan_btn", "type #dialog_fix_price_et 1000", "tap #dialog_fix_price_ok_btn", "wait 2");
        assertEquals("结算成功", toast());
        // The unpaid figure must show the 1000 just paid.
        assertEquals("未结款：14798元", text("#jiesuan_product1_weijie"));
        phone.run("tap 账单", "wait 2");
        // The bill list shows the payment as its first row.
        assertEquals("结算金额:1000元", text("#item_jiesuan_jine"));
    }

    @Test
    public void agencyThatRefusesTheBindKeepsItsDetailOpen() throws Exception {
        loggedIn("1"); // bound to agency 1; the scanned code of agency 3 opens its detail (HomeFragment2)
        // Agency 3 refuses the bind with a toast and BindTripDetailActivity is not closed.
        phone.run("open BindTripDetailActivity travelId=3 bindBtnName=建立服务关系", "wait 2", "tap #bind_trip_btn", "tap 是", "wait 2");
        assertEquals("您已绑定其他旅行社，请先解绑", toast());
        assertEquals(BindTripDetailActivity.class, phone.top().getClass());
    }

    @Test
    public void agencyListCityWithoutCountiesKeepsTheShownCountiesPickable() throws Exception {
        // Moving every county of region 12 to pid 0 leaves that city with no counties.
        for (JsonObject county : server.store.where("regions", "pid", "12")) county.addProperty("pid", "0"); // 宁波市 lists none
        loggedIn("5");
        // Picking that city keeps the counties already listed, and picking one of them puts its
        // name into the title bar.
        phone.run("open NoBindTripListActivity", "wait 2", "tap #title_bar_close", "wait 2", "tap 宁波市", "wait 2", "tap 西湖区", "wait 2");
        assertEquals("西湖区", text("#title_bar_close"));
    }

    @Test
    public void historyListsFinishedAndClosedOrders() throws Exception {
        board();
        // Order 108 in history shows no reserved route, and its note is shown in the note field.
        phone.run("tap 历史订单", "wait 2", "tap 订单编号：MJ20261118108", "wait 2");
        assertEquals("暂无余位", text("#ok_yuwei_luxian_yuliu"));
        assertEquals("客户行程有变，协商关闭", text("#ok_yuwei_order_beizhu_et"));
    }

    @Test
    public void departureBoardShownAgainAfterALoadMoreStartsFromItsFirstPage() throws Exception {
        // Each copy of paid order 105 gets a new id, number and time, so the board has 11 orders
        // to notify.
        JsonObject paid = server.store.find("orders", "id", "105");
        for (int i = 0; i < 6; i++) { // 11 orders to notify: a second page of one
            JsonObject o = paid.deepCopy();
            // String concatenation gives ids "200" to "205" and numbers ending 200 to 205; copy
            // 200 has the earliest time and is expected on the second page.
            o.addProperty("id", "20" + i);
            o.addProperty("order_num", "MJ2026110120" + i);
            o.addProperty("create_time", "2026-11-01 09:0" + i + ":00");
            server.store.insert("orders", o);
        }
        board();
        phone.run("tap 通知出游", "wait 2");
        RecyclerView list = ((CustomRefreshView) phone.find("#fragment5_4_rv")).getRecyclerView();
        // Scrolls one step at a time until the list can scroll no further down, which asks for the
        // next page.
        while (list.canScrollVertically(1)) {
            phone.run("scroll #fragment5_4_rv");
        }
        phone.run("wait 2");
        // The result is unused; the check is that the second page's order is on screen.
        phone.find("订单编号：MJ20261101200"); // the second page, loaded at the list's end
        // Going to another tab and back reloads the board, so the first page's order shows again.
        phone.run("tap 回访评价", "wait 2", "tap 通知出游", "wait 2"); // shown again: loaded afresh
        phone.find("订单编号：MJ20261210105");
    }

    @Test
    public void guideProfileChangesQualificationSexAndAvatar() throws Exception {
        // The temp folder holds a file with only the four PNG signature bytes, named a.png.
        File pictures = Files.createTempDirectory("pictures").toFile();
        Files.write(new File(pictures, "a.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The picture.dir property is set only while the steps run, so the picker can list a.png.
        System.setProperty("picture.dir", pictures.getPath());
        try {
            board();
            phone.run("tap 资料详情", "wait 2", "tap #guide_detail_zizhi", "tap 高级导游", "wait 2",
                    "tap #guide_detail_sex", "tap 女", "wait 2", "tap 更换头像", "wait 1", "tap a.png", "tap 确定", "wait 3");
        } finally {
            // Clearing the property in finally keeps it from reaching later tests even if a step
            // throws.
            System.clearProperty("picture.dir");
        }
        assertEquals("头像修改成功", toast());
        assertEquals("高级导游", text("#guide_detail_zizhi"));
        assertEquals("女", text("#guide_detail_sex"));
        JsonObject merchant = server.store.find("users", "id", "4");
        // The server stores the uploaded avatar under the path "/upload/1.png".
        assertEquals("/upload/1.png", Store.str(merchant, "guide_avatar"));
    }

    @Test
    public void qrCodesCarryTheAgencyAndTheMerchant() throws Exception {
        board();
        phone.run("tap #home_fragment5_erweima", "wait 2", "tap 旅行社二维码", "wait 1");
        // Base64.NO_WRAP adds no line break, so the expected string matches the code's text
        // exactly.
        assertEquals(Base64.encodeToString("1&&&1".getBytes(), Base64.NO_WRAP), qr("#qr_img1"));
        phone.run("tap 客服二维码", "wait 1");
        assertEquals(Base64.encodeToString("2&&&4".getBytes(), Base64.NO_WRAP), qr("#qr_img2"));
    }

    private String qr(String image) throws Exception {
        // Assumes the image view holds a BitmapDrawable.
        Bitmap b = ((BitmapDrawable) ((ImageView) phone.find(image)).getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        // Copies the ARGB pixels row by row, with the bitmap's width as the stride.
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // ZXing reads the pixels through RGBLuminanceSource and HybridBinarizer, and decode throws
        // if no QR code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    /** The server's clock at that hour of a day in the week of Sunday 2027-01-03. */
    private static long at(int dayOfWeek, int hour) {
        // clear() drops the current time, so the unset seconds and milliseconds are zero; the
        // default time zone applies.
        Calendar c = Calendar.getInstance();
        c.clear();
        // Day of month is 3 + dayOfWeek − SUNDAY: with SUNDAY = 1, Sunday gives 3, Monday (2)
        // gives 4 and Wednesday (4) gives 6.
        c.set(2027, Calendar.JANUARY, 3 + dayOfWeek - Calendar.SUNDAY, hour, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void biddingLobbyOpensOnSundayAfternoonAndTakesARaisedBid() throws Exception {
        // Sunday at 13:00 is inside the bidding window.
        server.store.time = at(Calendar.SUNDAY, 13);
        board();
        assertEquals("竞价进行中，周一12:00结束", text("#home_fragment5_jingjia_text"));
        // Goes from province to city to county to the detail; a bid of 470 is refused as below the
        // minimum.
        phone.run("tap #home_fragment5_jingjia_ll", "wait 2", "tap 浙江省", "wait 2", "tap 杭州市", "wait 2", "tap 西湖区", "wait 2",
                "tap #bidding_price_ll2", "wait 2", "tap 我要竞价", "type #jingjia_jiajia_et 470", "tap #jingjia_ok_btn");
        assertEquals("输入价格不能低于最低价格", toast());
        // A bid of 500 is accepted and becomes the current price.
        phone.run("type #jingjia_jiajia_et 500", "tap #jingjia_ok_btn", "wait 2");
        assertEquals("竞价成功，当前价格500元", toast());
        assertEquals("500元", text("#lobby_detail_dangqian_price"));
        // Confirming the reminder toggle turns it off and stores bid_switch "0" for uid 4.
        phone.run("tap 提醒已开启", "tap 是", "wait 2");
        assertEquals("提醒已关闭", text("#lobby_detail_jiajia_tixing"));
        assertEquals("0", Store.str(server.store.find("bid_switches", "uid", "4"), "bid_switch"));
    }

    @Test
    public void biddingLobbyIsOpenOnlyFromSundayNoonToMondayNoon() throws Exception {
        // Sunday at 11:00 is before the window opens.
        server.store.time = at(Calendar.SUNDAY, 11);
        board();
        phone.run("tap #home_fragment5_jingjia_ll", "wait 1");
        assertEquals("竞价大厅在每周日12:00~周一12:00开启，敬请期待", toast());
        assertEquals("周日12:00开启", text("#home_fragment5_jingjia_text"));
        // Each row holds a day, an hour and whether the window should be open: Monday 11:00 is
        // open, while Monday 12:00 and Wednesday 15:00 are closed, so noon on Monday already
        // counts as closed.
        int[][] times = {{Calendar.MONDAY, 11, 1}, {Calendar.MONDAY, 12, 0}, {Calendar.WEDNESDAY, 15, 0}};
        for (int[] t : times) {
            server.store.time = at(t[0], t[1]);
            // Toggling merchant mode off and on reloads the board, so it reads the new clock.
            phone.run("tap #home_fragment5_change", "wait 1", "tap #home_fragment5_change", "wait 2");
            assertEquals(t[2] == 1 ? "竞价进行中，周一12:00结束" : "周日12:00开启", text("#home_fragment5_jingjia_text"));
        }
    }

    @Test
    public void promotionTaskPutsATripOutToTheChosenAgenciesFromTheBalance() throws Exception {
        board();
        phone.run("tap 推广有赏", "wait 2", "tap #luxian_type_ll1", "wait 2", "tap 三亚五日游·蜈支洲岛+南山+亚龙湾", "wait 3",
                "tap #zong_detail_task_set", "wait 1", "tap #task_set_ok_btn");
        // Saving without a target city is refused.
        assertEquals("请选择投放城市", toast());
        // Select-all in the city's agency picker chooses all of its agencies; the task is 100 in
        // total at 1 a unit.
        phone.run("tap #task_set_city", "wait 2", "tap 杭州市", "tap #task_set_trip_she", "wait 2", "tap #select_all",
                "tap #trip_sel_ok_btn", "wait 1", "type #task_set_zonge 100", "type #task_set_danjia 1", "tap #task_set_ok_btn", "wait 2");
        assertEquals("投放成功", toast());
        JsonObject promote = null;
        // Product 1 may have several promotes, so the one with price "100" is picked; if more than
        // one matched, the last would win.
        for (JsonObject p : server.store.where("promotes", "product_id", "1")) {
            if ("100".equals(Store.str(p, "price"))) promote = p;
        }
        // travel_all holds the agency ids as a JSON array of strings.
        assertEquals("[\"1\",\"3\",\"6\"]", promote.get("travel_all").toString());
        assertEquals("1", Store.str(promote, "status"));
        // The 100 is expected to come out of the merchant's user_money.
        assertEquals("15700.00", Store.str(server.store.find("users", "id", "4"), "user_money"));
    }

    @Test
    public void ownLinesToPromoteAppendTheirSecondPageOnceAtTheEnd() throws Exception {
        board(); // the agency has 15 lines of its own
        phone.run("tap 推广有赏", "wait 2", "tap #luxian_type_ll1", "wait 2");
        // Scrolling to the end appends the second page once; a second append would give more than
        // 15 rows.
        assertEquals(15, rowsAtTheEnd("#ziying_luxian_rv"));
    }

    @Test
    public void promotionTaskSendsOnlyTheAgenciesOfTheLastPickMadeCountyByCounty() throws Exception {
        board();
        phone.run("tap 推广有赏", "wait 2", "tap #luxian_type_ll1", "wait 2", "tap 三亚五日游·蜈支洲岛+南山+亚龙湾", "wait 3",
                "tap #zong_detail_task_set", "wait 1", "tap #task_set_city", "wait 2", "tap 杭州市", "tap #task_set_trip_she", "wait 2",
                "tap #select_all", "tap #trip_sel_ok_btn", "wait 1",
                "tap #task_set_trip_she", "wait 2", "tap 西湖区", "tap 全市/区/县", "tap 上城区");
        // After moving from one county to another, the checkbox of the first row found is
        // unchecked.
        assertFalse(((CheckBox) phone.find("#item_trip_sel_cb")).isChecked());
        // Picking the city-wide group and confirming counts only the last pick's two agencies.
        phone.run("tap 全市/区/县", "tap #trip_sel_ok_btn", "wait 1");
        assertEquals("共选择了2家门店", text("#task_set_sel_num"));
        phone.run("type #task_set_zonge 100", "type #task_set_danjia 1", "tap #task_set_ok_btn", "wait 2");
        assertEquals("投放成功", toast());
        // Only agencies "1" and "3" are sent.
        assertEquals("[\"1\",\"3\"]", server.store.where("promotes", "price", "100").get(0).get("travel_all").toString());
    }

    @Test
    public void agencyPickerThatCannotReachTheServerSaysSoAndItsSelectAllBoxStaysUsable() throws Exception {
        loggedIn("4");
        // Port 1 on the loopback address refuses connections, so the picker's request fails.
        System.setProperty("api.server", "http://127.0.0.1:1/");
        phone.run("open TripSheSelectActivity cityID=11 cityName=杭州市", "wait 2");
        assertEquals("网络异常，请稍后重试", toast());
        // With no agencies loaded, select-all stays unchecked after the tap.
        phone.run("tap #select_all");
        assertFalse(((CheckBox) phone.find("#select_all")).isChecked());
    }

    @Test
    @Config(qualifiers = "h200dp")
    public void cityLobbyAppendsTheNextTenCitiesOnceAtTheEnd() throws Exception {
        // The eleven new cities join the fixture's cities under pid "1" to make 13.
        for (int i = 0; i < 11; i++) { // 13 cities in 浙江省
            JsonObject city = new JsonObject();
            city.addProperty("pid", "1");
            city.addProperty("title", "城市" + i);
            server.store.insert("regions", city);
        }
        loggedIn("4");
        // The extra key is spelled procinceID, as the code uses it.
        phone.run("open CityBiddingLobbyActivity procinceID=1", "wait 2");
        assertEquals(13, rowsAtTheEnd("#city_lobby_rv"));
    }

    /** The rows of that list once it is scrolled to its end and what that loads has come. */
    private int rowsAtTheEnd(String list) throws Exception {
        // Makes one large scroll, so at most one page beyond the first can be asked for before the
        // rows are counted.
        RecyclerView rows = ((CustomRefreshView) phone.find(list)).getRecyclerView();
        rows.scrollBy(0, 100000);
        phone.run("wait 2");
        return rows.getAdapter().getItemCount();
    }

    @Test
    @Config(qualifiers = "h200dp")
    public void settlementBillsAppendTheirSecondPageOnceAtTheEnd() throws Exception {
        loggedIn("4");
        // Ten inserted payments plus the fixture's one make 11; concatenation gives amounts "100"
        // to "109" and minutes 0 to 9.
        for (int i = 0; i < 10; i++) { // 11 payments for order 105
            JsonObject s = new JsonObject();
            s.addProperty("order_id", "105");
            s.addProperty("uid", "4");
            s.addProperty("amount", "10" + i);
            s.addProperty("add_time", "2026-12-13 10:0" + i + ":00");
            server.store.insert("merchant_settlements", s);
        }
        phone.run("open JieSuanAccountActivity id=105", "wait 2");
        assertEquals(11, rowsAtTheEnd("#jiesuan_zhangdan_crv"));
    }

    @Test
    @Config(qualifiers = "h200dp")
    public void countyLobbyAppendsTheNextCountiesOnceAtTheEnd() throws Exception {
        loggedIn("4");
        // Seven new counties plus the city's existing ones make 11.
        for (int i = 0; i < 7; i++) { // 11 counties in 杭州市
            JsonObject county = new JsonObject();
            county.addProperty("pid", "11");
            county.addProperty("title", "县" + i);
            server.store.insert("regions", county);
        }
        phone.run("open CountyBiddingLobbyActivity cityID=11", "wait 2");
        assertEquals(11, rowsAtTheEnd("#county_lobby_rv"));
    }

    @Test
    public void agencyPickerCityWideGroupSendsEveryAgencyOfTheCityOnce() throws Exception {
        board();
        phone.run("tap 推广有赏", "wait 2", "tap #luxian_type_ll1", "wait 2", "tap 三亚五日游·蜈支洲岛+南山+亚龙湾", "wait 3",
                "tap #zong_detail_task_set", "wait 1", "tap #task_set_city", "wait 2", "tap 杭州市", "tap #task_set_trip_she", "wait 2");
        // The city has three agencies, and choosing the city-wide group sends each of them once,
        // so the total stays 3.
        assertEquals("杭州市总计：3家门店", text("#select_num"));
        phone.run("tap 全市/区/县", "tap #trip_sel_ok_btn", "wait 1");
        assertEquals("共选择了3家门店", text("#task_set_sel_num"));
    }

    @Test
    public void bidTooLargeForANumberIsRefusedWithAMessage() throws Exception {
        loggedIn("4");
        // The ":int" suffix passes location as an int extra; 99999999999 is larger than
        // Integer.MAX_VALUE (2147483647).
        phone.run("open LobbyDetailActivity location:int=7 title=西湖区", "wait 2", "tap 我要竞价",
                "type #jingjia_jiajia_et 99999999999", "tap #jingjia_ok_btn");
        // The test expects a message here rather than a crash.
        assertEquals("请输入正确的竞价价格", toast());
    }

    @Test
    public void bidReminderTappedBeforeTheDetailLoadsDoesNotCrashAndTurnsItOn() throws Exception {
        loggedIn("4");
        // The reminder starts off for uid 4.
        server.store.find("bid_switches", "uid", "4").addProperty("bid_switch", "0");
        // With the server unreachable, the detail never loads, so the first tap comes before any
        // detail data and must not crash.
        System.setProperty("api.server", "http://127.0.0.1:1/");
        phone.run("open LobbyDetailActivity location:int=7 title=西湖区", "wait 2", "tap #lobby_detail_jiajia_tixing", "wait 1");
        // Points the app back at the real server so the second tap can save the reminder as "1".
        System.setProperty("api.server", server.url());
        phone.run("tap #lobby_detail_jiajia_tixing", "wait 2");
        assertEquals("提醒已开启", text("#lobby_detail_jiajia_tixing"));
        assertEquals("1", Store.str(server.store.find("bid_switches", "uid", "4"), "bid_switch"));
    }
}
