/*
 * Exercises product detail, booking, payment, order and traveller screens end to end on the phone
 * driver. After each scripted flow, the tests read the screen and the test server's store. Helpers
 * find the first priced calendar day, a row's list item, a product departure, a favourite and the
 * newest order. Several tests hold a store JsonObject from before an action and read it again
 * afterwards. The server changes that same object, so the two reads show the effect.
 */
package com.garlevo.dogal.togethertravel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.view.activity.ProductPingJiaActivity;
import com.garlevo.dogal.togethertravel.view.activity.home3.CommentDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.home4.ConversationActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.NoBindTripListActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.OrderDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.ChangYongXinXiListActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao.OrderPayActivity;
import com.google.gson.JsonObject;
import com.umeng.socialize.editorpage.ShareActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A 1600dp-tall screen configuration, so screens lay out more of their content at once than at the
 * default size.
 */
@Config(qualifiers = "h1600dp")
public class BookingTest extends AppTest {

    @Test
    public void productDetailKeepsFavouritesSharesAndOpensChatAndReviews() throws Exception {
        home("1");
        phone.run("tap #home2_tehui_weidan_ll1", "wait 2");
        assertEquals("三亚五日游·蜈支洲岛+南山+亚龙湾", text("#zong_detail_title"));
        // Opening a product adds a browse record; the newest one is for product 1.
        assertEquals("1", Store.str(server.store.list("browses").get(server.store.list("browses").size() - 1), "product_id"));
        phone.run("tap #zong_detail_shoucang", "wait 1");
        // The first tap adds a favourite for user 1, and the second tap removes it.
        assertNotNull(collection("1", "1"));
        phone.run("tap #zong_detail_shoucang", "wait 1");
        assertNull(collection("1", "1"));
        phone.run("tap #zong_detail_share", "tap 微信", "wait 1");
        assertEquals(ShareActivity.class, phone.top().getClass());
        // The shared text is the title, the subtitle and a product link that carries both
        // product_id and uid.
        assertTrue(shows("三亚五日游·蜈支洲岛+南山+亚龙湾 冬季暖阳，海岛度假首选 "
                + "https://www.travel-host.example/index.php?m=api&a=product_view&product_id=1&uid=1"));
        assertEquals(" 分享成功 ", ShadowToast.getTextOfLatestToast());
        phone.run("tap 完成", "tap #zong_detail_weixin", "wait 1");
        assertEquals(ConversationActivity.class, phone.top().getClass());
        assertEquals("山水旅行社", text("#rongyun_name"));
        phone.run("back", "tap #zong_detail_all_dianping", "wait 2");
        assertEquals(ProductPingJiaActivity.class, phone.top().getClass());
        // The review screen reports the product's two seeded reviews.
        assertEquals("共2条评价", text("#product_pingjia_num"));
        assertTrue(shows("三亚的海太美了，蜈支洲岛必去，酒店也很干净，推荐！"));
    }

    @Test
    public void sharingAPromotedTripTakesItsTask() throws Exception {
        loggedIn("1");
        phone.run("open HomeWanZhuanTripMoreActivity", "wait 2", "tap 灵隐寺+西湖游船一日游", "wait 2");
        assertEquals("浏览单价：2积分", text("#zong_detail_order_wanzhuan_danjia"));
        phone.run("tap #zong_detail_share", "wait 1", "tap 朋友圈", "wait 1");
        assertTrue(shows("灵隐寺+西湖游船一日游 含灵隐寺门票与西湖游船 "
                + "https://www.travel-host.example/index.php?m=api&a=promote&promote_id=6&uid=1"));
        // Sharing a promoted trip raises that promote's share count from nothing to "1".
        assertEquals("1", Store.str(server.store.find("promotes", "id", "6"), "share"));
        JsonObject task = server.store.where("my_tasks", "uid", "1").get(server.store.where("my_tasks", "uid", "1").size() - 1);
        // The newest task for user 1 points at product 16, the trip behind promote 6.
        assertEquals("16", Store.str(task, "product_id"));
    }

    @Test
    public void bookingNeedsABoundAgency() throws Exception {
        // User 5 has no bound agency, so buying asks to bind one first.
        home("5");
        phone.run("tap #home2_tehui_weidan_ll1", "wait 2", "tap #zong_detail_liji_buy");
        assertTrue(shows("您尚未绑定旅行社，是否前去绑定?"));
        phone.run("tap 是", "wait 2");
        assertEquals(NoBindTripListActivity.class, phone.top().getClass());
    }

    @Test
    public void bookingATripOrdersTheChosenDateForTheChosenTravellers() throws Exception {
        home("1");
        phone.run("tap 千岛湖一日游", "wait 2", "tap #zong_detail_liji_buy", "wait 2", "tap #xingcheng_date_next");
        // Next is refused until a departure city is chosen.
        assertEquals("请选择您的出发地", ShadowToast.getTextOfLatestToast());
        phone.run("tap 杭州", "wait 2", "tap 经典版", "wait 2");
        phone.run("tap " + pricedDay());
        // Parses the price out of a day label, for example "25 ¥199" becomes "199" after the
        // replace and then the number 199.
        int price = Integer.parseInt(pricedDay().replaceAll(".*¥", ""));
        String date = text("#txtv_calendar_month1").replace("出发日期：", "");
        // Finds the departure whose title equals the chosen date, to read its seat count before
        // ordering.
        JsonObject time = departure("5", "title", date);
        int seats = time.get("ticketCount").getAsInt();
        phone.run("tap #xingcheng_date_next", "tap #xingcheng_date_next");
        // Next is refused while zero travellers are set.
        assertEquals("您尚未添加出行人", ShadowToast.getTextOfLatestToast());
        phone.run("tap #xingcheng_date_bottom_jia1", "tap #xingcheng_date_next", "wait 2");
        // With the insurance box ticked by default, the total is the day price plus 20; for a 199
        // day that shows ￥219.
        assertEquals("￥" + (price + 20), text("#trip_order_zong_price"));
        phone.run("tap #trip_order_baoxian_cb", "tap #trip_order_liji_btn");
        // Unticking insurance drops the total back to the day price.
        assertEquals("￥" + price, text("#trip_order_zong_price"));
        assertEquals("您尚未接受用户协议", ShadowToast.getTextOfLatestToast());
        phone.run("tap #trip_order_hetong_cb", "tap #trip_order_people_changyong", "wait 2", "tap #contact_list_ok_btn");
        // The contact list will not close until exactly one traveller is picked, matching the one
        // adult added.
        assertEquals("请选择1位出行人", ShadowToast.getTextOfLatestToast());
        phone.run("tap (成)李小游", "wait 2", "tap #cardid_ok", "tap #contact_list_ok_btn", "tap #trip_order_liji_btn");
        // The order is refused until one traveller is marked as leader; no 团长 label shows yet.
        assertEquals("请在出游人信息中选择一位团长", ShadowToast.getTextOfLatestToast());
        assertFalse(shows("团长"));
        phone.run("tap 李小游");
        assertTrue(shows("团长"));
        phone.run("tap #trip_order_liji_btn", "wait 2");
        assertEquals(OrderPayActivity.class, phone.top().getClass());
        assertEquals("￥" + price, text("#order_pay_price"));
        JsonObject order = placed();
        // A directly payable order is saved with order_status "3", the unpaid state, and with no
        // insurance_id.
        assertEquals("3", Store.str(order, "order_status"));
        assertEquals(date, Store.str(order, "set_time"));
        assertEquals(String.valueOf(price), Store.str(order, "price"));
        assertEquals("", Store.str(order, "insurance_id"));
        assertEquals("李小游", Store.str(order.getAsJsonArray("product_people").get(0).getAsJsonObject(), "title"));
        // Placing the order takes one seat from the departure.
        assertEquals(seats - 1, time.get("ticketCount").getAsInt());
    }

    @Test
    public void aPackageLeavingOnOneDayOnlyOffersThatDay() throws Exception {
        // 千岛湖一日游's second package (品质版) leaves 杭州 once only
        com.google.gson.JsonArray times = server.store.find("products", "id", "5").getAsJsonArray("times");
        // Removes indexes 14 down to 11. Going from the highest index down means each removal
        // leaves the lower indexes still pointing at their original entries.
        for (int i = 14; i > 10; i--) times.remove(i);
        home("1");
        phone.run("tap 千岛湖一日游", "wait 2", "tap #zong_detail_liji_buy", "wait 2", "tap 杭州", "wait 2", "tap 品质版", "wait 2");
        // With only that departure left, the first priced day is that one date at 258.
        assertEquals("258", pricedDay().replaceAll(".*¥", ""));
    }

    @Test
    public void switchingPackagesBackShowsTheFirstPackagesShopsAgain() throws Exception {
        home("1");
        phone.run("tap 千岛湖一日游", "wait 2");
        RecyclerView packages = (RecyclerView) phone.find("#zong_detail_xingcheng_rv");
        // Scrolls the package list so each package is laid out before it is tapped.
        packages.scrollToPosition(1);
        phone.run("wait 1", "tap 品质版");
        packages.scrollToPosition(0);
        phone.run("wait 1", "tap 经典版");
        assertTrue(shows("千岛湖特产店"));
        // After switching back, the first package's shop shows again in place of the no-shopping
        // text.
        assertFalse(shows("暂无购物安排"));
    }

    @Test
    public void aChildChosenByBirthCertificateIsKeptInTheOrder() throws Exception {
        home("1");
        phone.run("tap 千岛湖一日游", "wait 2", "tap #zong_detail_liji_buy", "wait 2", "tap 杭州", "wait 2", "tap 经典版", "wait 2");
        // jia1 adds one adult and jia2 one child; the child is then picked through the
        // birth-certificate step.
        phone.run("tap " + pricedDay(), "tap #xingcheng_date_next", "tap #xingcheng_date_bottom_jia1", "tap #xingcheng_date_bottom_jia2",
                "tap #xingcheng_date_next", "wait 2", "tap #trip_order_people_changyong", "wait 2", "tap (成)李小游", "wait 2",
                "tap #cardid_ok", "tap (童)张小宝", "wait 2", "tap #chusheng_ok", "tap #contact_list_ok_btn", "tap 李小游",
                "tap #trip_order_hetong_cb", "tap #trip_order_liji_btn", "wait 2");
        assertEquals(OrderPayActivity.class, phone.top().getClass());
        // The child is kept as the second traveller in the saved order.
        assertEquals("张小宝", Store.str(placed().getAsJsonArray("product_people").get(1).getAsJsonObject(), "title"));
    }

    @Test
    public void anotherCarChosenOnTheOrderScreenJoinsTheTripOrder() throws Exception {
        int price = toTripOrderWithAnotherCar();
        assertEquals("￥60", text("#trip_order_jiaotong_zong_price"));
        // The car's ￥60 is added to the day price plus 20 for insurance. For a 199 day the total
        // is ￥279.
        assertEquals("￥" + (price + 20 + 60), text("#trip_order_zong_price"));
        placeTripOrder();
        JsonObject order = placed();
        // The chosen car is saved with the trip order as product2.
        assertEquals("西湖区—杭州东站拼车", Store.str(order.getAsJsonObject("product2"), "title"));
        assertEquals(String.valueOf(price + 20 + 60), Store.str(order, "price"));
    }

    @Test
    public void anUntickedCarStaysOutOfTheTripOrder() throws Exception {
        int price = toTripOrderWithAnotherCar();
        phone.run("tap #trip_order_jiaotong_cb");
        placeTripOrder();
        // Unticking the car box keeps product2 out of the order and its price out of the total.
        assertTrue(placed().get("product2").isJsonNull());
        assertEquals(String.valueOf(price + 20), Store.str(placed(), "price"));
    }

    @Test
    public void anotherInsuranceCountsAtItsOwnPriceAndOnlyWhileItsBoxIsTicked() throws Exception {
        home("1");
        phone.run("tap 千岛湖一日游", "wait 2", "tap #zong_detail_liji_buy", "wait 2", "tap 杭州", "wait 2", "tap 经典版", "wait 2");
        int price = Integer.parseInt(pricedDay().replaceAll(".*¥", ""));
        phone.run("tap " + pricedDay(), "tap #xingcheng_date_next", "tap #xingcheng_date_bottom_jia1", "tap #xingcheng_date_next",
                "wait 2", "tap #trip_order_baoxian_sel_other", "wait 1", "tap 旅游综合险（尊享版）", "wait 1",
                "tap #trip_order_baoxian_cb", "tap #trip_order_baoxian_cb");
        // With the premium insurance ticked, 60 is added to the day price.
        assertEquals("￥" + (price + 60), text("#trip_order_zong_price"));
        // The box is unticked and then the basic insurance is chosen; choosing it does not tick
        // the box again.
        phone.run("tap #trip_order_baoxian_cb", "tap #trip_order_baoxian_sel_other", "wait 1", "tap 旅游意外险（基础版）", "wait 1");
        placeTripOrder();
        // With the box unticked, only the day price is charged.
        assertEquals("￥" + price, text("#order_pay_price"));
    }

    @Test
    public void theLastAdultTappedIsTheOrdersOnlyCaptain() throws Exception {
        home("1");
        phone.run("tap 千岛湖一日游", "wait 2", "tap #zong_detail_liji_buy", "wait 2", "tap 杭州", "wait 2", "tap 经典版", "wait 2");
        phone.run("tap " + pricedDay(), "tap #xingcheng_date_next", "tap #xingcheng_date_bottom_jia1", "tap #xingcheng_date_bottom_jia1",
                "tap #xingcheng_date_next", "wait 2", "tap #trip_order_people_changyong", "wait 2", "tap (成)李小游", "wait 2",
                "tap #cardid_ok", "tap (成)张伟", "wait 2", "tap #cardid_ok", "tap #contact_list_ok_btn", "tap 李小游", "tap 张伟",
                "tap #trip_order_hetong_cb", "tap #trip_order_liji_btn", "wait 2");
        // The first traveller is no longer leader, and the contact name follows the leader.
        assertEquals("0", Store.str(placed().getAsJsonArray("product_people").get(0).getAsJsonObject(), "captain"));
        assertEquals("张伟", Store.str(placed(), "contact_name"));
    }

    /**
     * Opens the first promoted trip's order screen with a carpool added from the car screen.
     * Returns the trip's day price before insurance and car.
     */
    private int toTripOrderWithAnotherCar() throws Exception {
        home("1");
        phone.run("tap #home2_tehui_weidan_ll1", "wait 2", "tap #zong_detail_liji_buy", "wait 2", "tap 杭州", "wait 2",
                "tap 经典版", "wait 2");
        int price = Integer.parseInt(pricedDay().replaceAll(".*¥", ""));
        phone.run("tap " + pricedDay(), "tap #xingcheng_date_next", "tap #xingcheng_date_bottom_jia1", "tap #xingcheng_date_next",
                "wait 2", "tap #trip_order_sel_jiaotong", "wait 1", "tap #user_car_qucheng_chufa_di", "wait 1", "tap 西湖区",
                "wait 1", "tap #user_car_qucheng_mudi_di", "wait 1", "tap 杭州东站", "wait 1", "tap #user_car_qucheng_time",
                "tap 确定", "tap #user_car_search_car_btn", "wait 2", "tap 西湖区—杭州东站拼车", "wait 2",
                "tap #user_car_detail_yuding_btn", "wait 1", "type #order_ok_chengren_num 1",
                "type #order_ok_contact_people 李小游", "type #order_ok_contact_phone 13800000001", "tap #order_ok_fukuan_btn", "wait 2");
        return price;
    }

    private void placeTripOrder() throws Exception {
        // Picks the seeded adult, marks them leader, accepts the agreement and submits.
        phone.run("tap #trip_order_people_changyong", "wait 2", "tap (成)李小游", "wait 2", "tap #cardid_ok",
                "tap #contact_list_ok_btn", "tap 李小游", "tap #trip_order_hetong_cb", "tap #trip_order_liji_btn", "wait 2");
    }

    @Test
    public void aTripThatNeedsConfirmationWaitsForTheMerchant() throws Exception {
        home("1");
        phone.run("tap 泰国曼谷芭提雅6日欢乐游", "wait 2", "tap #zong_detail_liji_buy", "wait 2", "tap 杭州", "wait 2",
                "tap 经典版", "wait 2");
        phone.run("tap " + pricedDay(), "tap #xingcheng_date_next", "tap #xingcheng_date_bottom_jia1",
                "tap #xingcheng_date_next", "wait 2", "tap #trip_order_people_changyong", "wait 2", "tap (成)李小游", "wait 2",
                "tap #cardid_ok", "tap #contact_list_ok_btn", "tap 李小游", "tap #trip_order_hetong_cb",
                "tap #trip_order_liji_btn", "wait 2");
        // This trip needs the agency's confirmation, so the order is saved as "1" and not sent to
        // payment.
        assertTrue(shows("此产品为二次确认产品，需要商家确认才能付款。"));
        phone.run("tap 查看详情", "wait 2");
        assertEquals(OrderDetailActivity.class, phone.top().getClass());
        assertEquals("确认中", text("#order_detail_status"));
        assertTrue(shows("取消订单"));
        assertEquals("1", Store.str(placed(), "order_status"));
    }

    @Test
    public void addingAndEditingATraveller() throws Exception {
        home("1");
        phone.run("tap #main_tab4", "tap #home_fragment5_xinxi", "wait 2", "tap #contact_list_add_btn", "tap #new_xinxi_detail_save_btn");
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        phone.run("type #new_xinxi_detail_name 王小明", "type #new_xinxi_detail_phone 13912345678",
                "tap #new_xinxi_detail_xuanze_zhengjian", "tap 身份证", "type #new_xinxi_detail_id_num 110105194912310021",
                "tap #new_xinxi_detail_save_btn");
        // This ID number differs only in its last, check, character from the one accepted next.
        assertEquals("您的身份证号码输入有误", ShadowToast.getTextOfLatestToast());
        phone.run("type #new_xinxi_detail_id_num 11010519491231002X", "tap #xinxi_youxiao_date_tv", "tap 完成",
                "tap #new_xinxi_detail_save_btn", "wait 2");
        assertEquals(ChangYongXinXiListActivity.class, phone.top().getClass());
        assertTrue(shows("新增出行人"));
        // The list now has the seeded travellers plus the one just added, four in all.
        assertEquals(4, ((RecyclerView) phone.find("#contact_list_rv")).getAdapter().getItemCount());
        JsonObject added = server.store.find("contacts", "name", "王小明");
        assertEquals("11010519491231002X", Store.str(added, "idcard"));
        assertEquals(today(), Store.str(added, "idcard_effective"));
        phone.run("tap (成)李小游", "wait 2", "tap #huzhao_bianji", "tap #xinxi_qianfa_date_tv1", "tap 完成",
                "tap #new_xinxi_detail_save_btn1", "wait 2");
        JsonObject self = server.store.find("contacts", "id", "1");
        assertEquals(today(), Store.str(self, "passport_issue"));
        // Editing only the passport issue date leaves the seeded expiry unchanged.
        assertEquals("2030-08-01", Store.str(self, "passport_effective"));
        assertEquals("2030-08-01", text("#onepeople_huzhao_youxiao_date_tv"));
    }

    @Test
    public void payingAnUnpaidOrderFromTheBalance() throws Exception {
        home("1");
        phone.run("tap #main_tab4", "tap #home_fragment5_fukuan", "wait 2", "tap 联运交通：西湖区—萧山机场5座包车", "wait 2");
        assertEquals("待付款", text("#order_detail_status"));
        phone.run("tap 去支付", "wait 1");
        // The unpaid car order costs ￥280.
        assertEquals("￥280", text("#order_pay_price"));
        phone.run("tap #order_pay_yue", "tap #order_pay_ok", "wait 2");
        assertEquals(OrderDetailActivity.class, phone.top().getClass());
        assertEquals("待出行", text("#order_detail_status"));
        // Paying moves the order to "5", shown as 待出行.
        assertEquals("5", Store.str(server.store.find("orders", "id", "10"), "order_status"));
        // The balance drops by the order price: the seeded 1280.50 seen in the next test minus 280
        // gives 1000.50.
        assertEquals("1000.50", Store.str(server.store.find("users", "id", "1"), "user_money"));
    }

    @Test
    public void paymentsThatCannotPayLeaveTheOrderUnpaid() throws Exception {
        home("1");
        phone.run("tap #main_tab4", "tap #home_fragment5_fukuan", "wait 2", "tap 旅游线路：厦门鼓浪屿三日自由行", "wait 2",
                "tap 去支付", "wait 1", "tap #order_pay_ok", "wait 2");
        // Confirming with no method picked stays on the pay screen.
        assertEquals(OrderPayActivity.class, phone.top().getClass());
        phone.run("tap #order_pay_zhifubao", "tap #order_pay_ok", "wait 2");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        phone.run("tap #order_pay_yue", "tap #order_pay_ok", "wait 2");
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderPayActivity.class, phone.top().getClass());
        // After every failed payment the order stays unpaid ("3") and the balance keeps 1280.50.
        assertEquals("3", Store.str(server.store.find("orders", "id", "3"), "order_status"));
        assertEquals("1280.50", Store.str(server.store.find("users", "id", "1"), "user_money"));
    }

    @Test
    public void anOrderIsCancelledThenDeletedAndAPaidOneRefunded() throws Exception {
        home("1");
        JsonObject time = departure("9", "id", Store.str(server.store.find("orders", "id", "6"), "time_id"));
        int seats = time.get("ticketCount").getAsInt();
        phone.run("tap #main_tab4", "tap #home_fragment5_queren_ing", "wait 2", "tap 旅游线路：泰国曼谷芭提雅6日欢乐游", "wait 2",
                "tap 取消订单", "wait 2");
        // Cancelling sets status "10", shown as 订单关闭, and returns the order's two seats to its
        // departure.
        assertEquals("10", Store.str(server.store.find("orders", "id", "6"), "order_status"));
        assertEquals(seats + 2, time.get("ticketCount").getAsInt());
        phone.run("tap 全部订单", "wait 2", "tap 旅游线路：泰国曼谷芭提雅6日欢乐游", "wait 2");
        assertEquals("订单关闭", text("#order_detail_status"));
        phone.run("tap 删除订单", "wait 2");
        // Deleting only sets user_del, and the order leaves the list.
        assertEquals("1", Store.str(server.store.find("orders", "id", "6"), "user_del"));
        assertFalse(shows("订单编号：TT20261214006"));
        phone.run("tap 待出行", "wait 2", "tap 旅游线路：三亚五日游·蜈支洲岛+南山+亚龙湾", "wait 2", "tap 申请退团", "wait 2");
        assertEquals("退团申请已提交，请等待商家处理", ShadowToast.getTextOfLatestToast());
        // Asking for a refund moves the paid order to "4".
        assertEquals("4", Store.str(server.store.find("orders", "id", "1"), "order_status"));
    }

    @Test
    public void anAgencyBuysPointsFromTheBalance() throws Exception {
        home("4");
        JsonObject merchant = server.store.find("users", "id", "4");
        double money = Double.parseDouble(Store.str(merchant, "user_money"));
        phone.run("tap #main_tab4", "wait 1", "tap #home_fragment5_change", "wait 2", "tap #home_fragment5_jifen_huangou",
                "type #shangjia_jifen_et 10", "tap #shangjia_jifen_buy", "wait 1");
        // The WeChat option is absent when an agency buys points.
        assertFalse(shows("#order_pay_weixin"));
        phone.run("tap #order_pay_ok", "wait 2");
        assertEquals("购买成功，获得1000积分", ShadowToast.getTextOfLatestToast());
        // 10 of balance buys 1000 points, which takes the seeded total to 6200.
        assertEquals("6200", Store.str(merchant, "user_integral"));
        assertEquals(money - 10, Double.parseDouble(Store.str(merchant, "user_money")), 0.001);
    }

    @Test
    public void reviewingAFinishedTripWithPhotos() throws Exception {
        loggedIn("1");
        // Two one-byte files are placed in a fresh folder, which "picture.dir" points at, for the
        // picker to offer.
        File dir = Files.createTempDirectory("pictures").toFile();
        Files.write(new File(dir, "a.png").toPath(), new byte[]{1});
        Files.write(new File(dir, "b.png").toPath(), new byte[]{2});
        System.setProperty("picture.dir", dir.getPath());
        phone.run("open FaBuDianPingActivity orderID=5 orderNum=TT20261118005 productID=16 title=灵隐寺+西湖游船一日游",
                "tap #item_sel_more_image_add", "tap a.png", "tap b.png", "tap 确定", "wait 2",
                "type #fabu_dianping_et 西湖的船很舒服", "tap #fabu_dianping_tijiao_btn");
        // Submitting without a star rating is refused.
        assertEquals("您尚未做星级评价哦", ShadowToast.getTextOfLatestToast());
        ((RatingBar) phone.find("#fabu_dianping_ratingbar")).setRating(4.5f);
        phone.run("tap #fabu_dianping_tijiao_btn", "wait 2", "tap 查看评价", "wait 2");
        assertEquals(CommentDetailActivity.class, phone.top().getClass());
        assertEquals("4.5", text("#comment_detail_pingfen"));
        JsonObject review = server.store.find("evaluations", "order_id", "5");
        assertEquals("西湖的船很舒服", Store.str(review, "content"));
        assertEquals(2, review.getAsJsonArray("path").size());
        // A submitted review moves the order to "9" and keeps both photos.
        assertEquals("9", Store.str(server.store.find("orders", "id", "5"), "order_status"));
    }

    @Test
    public void myOrdersAreListedByStatus() throws Exception {
        home("1");
        phone.run("tap #main_tab4", "tap #home_fragment5_all_order", "wait 2");
        assertTrue(shows("订单编号：TT20261215010"));
        phone.run("tap 待付款", "wait 2");
        assertTrue(shows("订单编号：TT20261211003"));
        // Each status tab lists only its own orders.
        assertFalse(shows("订单编号：TT20261214006"));
        phone.run("tap 确认中", "wait 2");
        assertTrue(shows("订单编号：TT20261214006"));
        assertFalse(shows("订单编号：TT20261215010"));
    }

    @Test
    public void anOrderListLoadedFurtherStartsAgainAtItsFirstPage() throws Exception {
        home("1");
        // Adds ten copies of order 6 with ids 111 to 120. For i = 11 the number is "TT202611" +
        // "11" + "1" + "11" = TT20261111111, the order opened below.
        for (int i = 11; i <= 20; i++) {
            JsonObject o = server.store.find("orders", "id", "6").deepCopy();
            o.addProperty("id", String.valueOf(100 + i));
            o.addProperty("order_num", "TT202611" + i + "1" + i);
            o.addProperty("create_time", "2026-11-" + i + " 10:00:00");
            server.store.list("orders").add(o);
        }
        // Three scrolls load further pages before one of the added orders is opened.
        phone.run("tap #main_tab4", "tap #home_fragment5_queren_ing", "wait 2", "scroll", "wait 2", "scroll", "wait 2", "scroll", "wait 2",
                "tap 订单编号：TT20261111111", "wait 2", "back", "wait 2");
        // Back on the list, the first page's order 6 shows again, so the list restarted at its
        // first page.
        assertTrue(shows("订单编号：TT20261214006"));
    }

    @Test
    public void anOrderWithARefundAskedShowsNoOtherOrdersStatus() throws Exception {
        home("1");
        // as 申请退团 leaves it
        server.store.find("orders", "id", "1").addProperty("order_status", "4");
        phone.run("tap #main_tab4", "tap #home_fragment5_all_order", "wait 2", "scroll", "wait 2", "scroll", "wait 2");
        // The refund-requested order shows an empty status text.
        assertEquals("", ((TextView) row("订单编号：TT20261201001").findViewById(R.id.item_order_status)).getText().toString());
    }

    @Test
    public void favouritesAndHistoryAreListedAndDeleted() throws Exception {
        home("1");
        // Status "0" makes product 5 count as expired in the favourites list.
        server.store.find("products", "id", "5").addProperty("status", "0");
        phone.run("tap #main_tab4", "tap #home_fragment5_shoucang", "wait 2");
        row("日本东京富士山箱根6日跟团游").performLongClick();
        phone.run("tap 确定", "wait 2");
        assertNull(collection("1", "8"));
        assertFalse(shows("日本东京富士山箱根6日跟团游"));
        phone.run("tap 千岛湖一日游");
        // Tapping an expired favourite offers to delete it instead of opening it.
        assertTrue(shows("产品已过期是否删除"));
        phone.run("tap 是", "wait 2");
        assertNull(collection("1", "5"));
        phone.run("back", "tap #home_fragment5_lishi", "wait 2");
        row("灵隐寺+西湖游船一日游").performLongClick();
        phone.run("tap 确定", "wait 2");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting a history row removes its browse record for product 16.
        assertNull(server.store.find("browses", "product_id", "16"));
        assertFalse(shows("灵隐寺+西湖游船一日游"));
    }

    // ---- helpers

    /** Logged in as uid, from the launcher to the home tab. */
    private void home(String uid) throws Exception {
        loggedIn(uid);
        // Waits long enough for the launch steps to reach the home tab.
        phone.run("launch", "wait 5");
    }

    private boolean shows(String target) {
        try {
            // The phone driver throws IllegalStateException when nothing matches, which is read as
            // not shown.
            phone.find(target);
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** The row of a list that shows this text. */
    private View row(String text) {
        View v = phone.find(text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The first day of the price calendar that has a price, as the phone finds it ("25 ¥199"). */
    private String pricedDay() {
        // Searches the calendar view depth-first and returns the first label containing ¥.
        return pricedDay(phone.find("#calendarView"));
    }

    private static String pricedDay(View v) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains("¥")) {
            // The label's line break becomes a space, for example "25\n¥199" becomes "25 ¥199",
            // which "tap" can then match.
            return ((TextView) v).getText().toString().replace('\n', ' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String day = pricedDay(((ViewGroup) v).getChildAt(i));
                if (day != null) return day;
            }
        }
        // Null means no day in this subtree has a price.
        return null;
    }

    private JsonObject departure(String productId, String field, String value) {
        for (com.google.gson.JsonElement t : server.store.find("products", "id", productId).getAsJsonArray("times")) {
            // Returns the store's own departure object, so later reads see the server's seat
            // changes.
            if (value.equals(Store.str(t.getAsJsonObject(), field))) return t.getAsJsonObject();
        }
        throw new AssertionError("no departure with " + field + " " + value);
    }

    private JsonObject collection(String uid, String productId) {
        // Linear search over the user's favourites; null when this product is not among them.
        for (JsonObject c : server.store.where("collections", "uid", uid)) {
            if (productId.equals(Store.str(c, "product_id"))) return c;
        }
        return null;
    }

    private static String today() {
        // Uses the same yyyy-MM-dd form that the app stores for dates.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The order the test just placed: the last one in the server's orders. */
    private JsonObject placed() {
        java.util.List<JsonObject> orders = server.store.list("orders");
        // The store appends new orders, so the last entry is the newest.
        return orders.get(orders.size() - 1);
    }
}
