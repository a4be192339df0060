/*
 * Robolectric tests of car booking: the home car screen, picking the places and time for each leg,
 * searching, choosing a car, filling in the order form, and the order that follows. Every test
 * opens the car screen through carScreen, which logs a user in and launches the app, and most fill
 * a leg with leg. The result is checked through the top activity, the latest toast and the order
 * read by lastOrder. Some tests change the server's store or stop the server partway to reach the
 * refusal, empty and network-failure paths.
 */
package com.garlevo.dogal.togethertravel;

import android.view.View;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.bean.main.home1.UserCarDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.home1.OrderOkUseCarActivity;
import com.garlevo.dogal.togethertravel.view.activity.home1.SearchUseCarActivity;
import com.garlevo.dogal.togethertravel.view.activity.home1.UserCarActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao.OrderPayActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.NoBindTripListActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.OrderDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.usecar.ChangYongAddressActivity;
import com.garlevo.dogal.togethertravel.view.activity.usecar.SelectUseCarAddressActivity;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Booking and ordering a car. */
public class CarTest extends AppTest {

    /** From the home tab to the car screen, logged in as the traveller. */
    private void carScreen() throws Exception {
        // User 1 is the default traveller for these tests.
        carScreen("1");
    }

    private void carScreen(String uid) throws Exception {
        loggedIn(uid);
        // The assertion makes every later step start from the car screen.
        phone.run("launch", "wait 2", "tap #home2_use_car_tv", "wait 1");
        assertEquals(UserCarActivity.class, phone.top().getClass());
    }

    /** Picks the places of one leg ("qucheng" there, "fancheng" back) and a time. */
    private void leg(String leg, String from, String to) throws Exception {
        // View ids are built from the leg prefix. Each place field opens a chooser where the place
        // is tapped by its text, and 确定 accepts the time picker's preset value.
        phone.run("tap #user_car_" + leg + "_chufa_di", "wait 1", "tap " + from, "wait 1",
                "tap #user_car_" + leg + "_mudi_di", "wait 1", "tap " + to, "wait 1",
                "tap #user_car_" + leg + "_time", "tap 确定");
    }

    private JsonObject lastOrder() {
        // The newest order is read as the last entry of the orders list. An empty list makes
        // get(-1) throw.
        return server.store.list("orders").get(server.store.list("orders").size() - 1);
    }

    @Test
    public void oneWayCharterCarIsFoundOrderedAndOpensPayment() throws Exception {
        carScreen();
        phone.run("tap #user_car_search_car_btn");
        // Searching with no leg filled in raises a toast.
        assertEquals("请选择出发地", ShadowToast.getTextOfLatestToast());
        leg("qucheng", "西湖区", "西湖区");
        phone.run("tap #user_car_search_car_btn");
        // The same place for start and destination is rejected before any search.
        assertEquals("请选择不同的出发地和目的地", ShadowToast.getTextOfLatestToast());
        leg("qucheng", "西湖区", "萧山国际机场");
        assertEquals("西湖区", text("#user_car_qucheng_chufa_di"));
        // an airport asks for the flight number, a district does not
        assertTrue(phone.find("#user_car_qucheng_mudi_di_num_et").isShown());
        // The detail block stays GONE for a district start, so only the flight field shows.
        assertEquals(View.GONE, phone.top().findViewById(R.id.user_car_detail_ll1).getVisibility());
        phone.run("type #user_car_qucheng_mudi_di_num_et MU5101", "tap #user_car_search_car_btn", "wait 2");
        assertEquals(SearchUseCarActivity.class, phone.top().getClass());
        // No car is listed until a seat class is chosen.
        assertEquals("暂无车辆", text("#search_user_car_txt"));
        phone.run("tap 5座", "wait 2", "tap 西湖区—萧山机场5座包车", "wait 2");
        assertEquals("￥ 280元", text("#user_car_detail_price"));
        phone.run("tap #user_car_detail_yuding_btn", "wait 1", "tap #order_ok_fukuan_btn");
        assertEquals(OrderOkUseCarActivity.class, phone.top().getClass());
        // The order form asks for the passenger count first.
        assertEquals("请添加乘车人数", ShadowToast.getTextOfLatestToast());
        phone.run("type #order_ok_chengren_num 2", "type #order_ok_contact_people 李小游",
                "type #order_ok_contact_phone 13800000001", "tap #order_ok_fukuan_btn", "wait 2");
        assertEquals(OrderPayActivity.class, phone.top().getClass());
        assertEquals("￥280", text("#order_pay_price"));
        JsonObject o = lastOrder();
        // The stored order holds the 280 price and the car as product2 with id 3, together with
        // the flight number typed earlier.
        assertEquals("2", Store.str(o, "order_type"));
        assertEquals("3", Store.str(o, "order_status"));
        assertEquals("280", Store.str(o, "price"));
        assertEquals("3", Store.str(o.getAsJsonObject("product2"), "id"));
        assertEquals("MU5101", Store.str(o.getAsJsonObject("product2"), "flight_f"));
    }

    @Test
    public void carSearchTellsWhenTheNetworkFails() throws Exception {
        carScreen();
        leg("qucheng", "西湖区", "杭州东站");
        server.stop();
        phone.run("tap #user_car_search_car_btn", "wait 2");
        // After the server is stopped, the search shows the network error toast instead of opening
        // results.
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void roundTripCarpoolPaysPerSeatOnBothLegs() throws Exception {
        carScreen();
        // The second radio button switches to round trip, so the return leg is required too.
        phone.run("tap #user_car_rb2");
        leg("qucheng", "西湖区", "杭州东站");
        phone.run("tap #user_car_search_car_btn");
        assertEquals("请选择出发地", ShadowToast.getTextOfLatestToast());
        leg("fancheng", "杭州东站", "西湖区");
        phone.run("tap #user_car_search_car_btn", "wait 2", "tap 西湖区—杭州东站拼车", "wait 2",
                "tap #user_car_detail_yuding_btn", "wait 2");
        assertEquals("选择返程", text("#title_bar_name"));
        phone.run("tap 杭州东站—西湖区拼车", "wait 2", "tap #user_car_detail_yuding_btn", "wait 1",
                "type #order_ok_chengren_num 2", "type #order_ok_ertong_num 1", "type #order_ok_contact_people 李小游",
                "type #order_ok_contact_phone 13800000001", "type #order_ok_chengren_num2 1");
        // With one adult on the return leg at the 60 stored for product3, the outbound leg makes
        // up 160 of the 220.
        assertEquals("220", text("#order_ok_jine"));
        phone.run("tap #order_ok_fukuan_btn");
        // The return leg has its own contact fields, and each is checked.
        assertEquals("请输入您的联系人姓名", ShadowToast.getTextOfLatestToast());
        phone.run("type #order_ok_contact_people2 李小游", "type #order_ok_contact_phone2 13800000001",
                "tap #order_ok_fukuan_btn", "wait 2");
        assertEquals(OrderPayActivity.class, phone.top().getClass());
        JsonObject o = lastOrder();
        assertEquals("2", Store.str(o, "way"));
        assertEquals("220", Store.str(o, "price"));
        assertEquals("2", Store.str(o.getAsJsonObject("product3"), "id"));
        assertEquals("60", Store.str(o.getAsJsonObject("product3"), "price"));
    }

    @Test
    public void carNeedingTheMerchantsConfirmationWaitsForIt() throws Exception {
        carScreen();
        leg("qucheng", "滨江区", "淳安县");
        phone.run("tap #user_car_search_car_btn", "wait 2", "tap 10-19座", "wait 2", "tap 滨江区—千岛湖15座包车", "wait 2");
        // This car is labelled as needing a second confirmation.
        assertEquals("二次确认", text("#user_car_detail_queren"));
        phone.run("tap #user_car_detail_yuding_btn", "wait 1", "type #order_ok_chengren_num 3",
                "type #order_ok_contact_people 李小游", "type #order_ok_contact_phone 13800000001",
                "tap #order_ok_fukuan_btn", "wait 2");
        // Here a success notice is shown instead of payment, and the order is stored with status
        // 1.
        assertTrue(phone.find("下单成功").isShown());
        JsonObject o = lastOrder();
        assertEquals("1", Store.str(o, "order_status"));
        assertEquals("1200", Store.str(o, "price"));
        phone.run("tap 查看详情", "wait 2");
        assertEquals(OrderDetailActivity.class, phone.top().getClass());
        // The details screen opens the order that was just stored, by its id.
        assertEquals(Store.str(o, "id"), phone.top().getIntent().getStringExtra("id"));
    }

    @Test
    public void frequentAddressesAreAddedPickedAndDeleted() throws Exception {
        carScreen();
        phone.run("tap #user_car_qucheng_chufa_di", "wait 1");
        // The picker first shows the user's preset address.
        assertEquals("浙江省杭州市滨江区江南大道588号", text("#select_usercar_detail"));
        phone.run("tap #select_usercar_changyong_address", "wait 1", "tap #changyong_address_add_address_btn",
                "tap #add_address_ok");
        // Saving with no region chosen raises a toast.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        // The region picker steps through four levels: province, city, district and street.
        phone.run("tap #add_address_city", "tap 江苏省", "tap 苏州市", "tap 姑苏区", "tap 平江街道", "tap #add_address_ok");
        assertEquals("江苏省苏州市姑苏区平江街道", text("#add_address_city"));
        assertEquals("请填写您的详细地址", ShadowToast.getTextOfLatestToast());
        phone.run("type #add_address_detail 灵隐路1号", "tap 学校", "tap #add_address_ok", "wait 2");
        assertEquals(ChangYongAddressActivity.class, phone.top().getClass());
        JsonObject added = server.store.find("user_addresses", "address", "灵隐路1号");
        // The 学校 tag is stored as type 3 and listed as 学校地址.
        assertEquals("3", Store.str(added, "type"));
        assertEquals("学校地址", text("#item_address_list_type"));
        // a long press offers to delete the address
        ((View) phone.find("#item_address_list_content").getParent()).performLongClick();
        phone.run("wait 1", "tap 是", "wait 2");
        // After deletion the new row is gone from the store, and the first row shown is now the
        // 公司地址.
        assertNull(server.store.find("user_addresses", "address", "灵隐路1号"));
        assertEquals("公司地址", text("#item_address_list_type"));
        // Tapping an address returns to the picker with its type, and tapping the detail fills the
        // start field.
        phone.run("tap 浙江省杭州市西湖区文新街道文一西路100号", "wait 1");
        assertEquals(SelectUseCarAddressActivity.class, phone.top().getClass());
        assertEquals("家庭地址", text("#select_usercar_address_type"));
        phone.run("tap #select_usercar_detail", "wait 1");
        assertEquals("浙江省杭州市西湖区文新街道文一西路100号", text("#user_car_qucheng_chufa_di"));
    }

    @Test
    public void theEleventhFrequentAddressComesOnceOnTheNextPage() throws Exception {
        // Nine copies of address 2 bring the list to 11, one more than a page of ten.
        for (int i = 1; i <= 9; i++) {
            JsonObject a = server.store.find("user_addresses", "id", "2").deepCopy();
            a.remove("id");
            server.store.insert("user_addresses", a);
        }
        loggedIn("1");
        phone.run("open ChangYongAddressActivity selAddress=1", "wait 2", "scroll #changyong_address_rv",
                "scroll #changyong_address_rv", "wait 2", "scroll #changyong_address_rv", "wait 2");
        // Exactly 11 means the eleventh address was added once after the scrolls.
        assertEquals(11, ((CustomRefreshView) phone.find("#changyong_address_rv")).getRecyclerView().getAdapter().getItemCount());
        assertTrue(phone.find("浙江省杭州市西湖区文新街道文一西路100号").isShown());
    }

    @Test
    public void travellerWithoutAgencyIsSentToBindOneBeforeSearching() throws Exception {
        // User 5 has no agency, so searching shows the binding prompt instead.
        carScreen("5");
        phone.run("tap #user_car_search_car_btn");
        assertTrue(phone.find("您尚未绑定旅行社，是否前去绑定?").isShown());
        phone.run("tap 是", "wait 1");
        assertEquals(NoBindTripListActivity.class, phone.top().getClass());
    }

    @Test
    public void carWithdrawnAfterTheSearchCannotBeBooked() throws Exception {
        carScreen();
        leg("qucheng", "滨江区", "淳安县");
        phone.run("tap #user_car_search_car_btn", "wait 2", "tap 10-19座", "wait 2");
        // Car 6 is removed after the results are shown, so the booking request comes after the car
        // is gone.
        server.store.remove("cars", "id", "6");
        phone.run("tap 滨江区—千岛湖15座包车", "wait 2", "tap #user_car_detail_yuding_btn", "wait 1");
        // Booking the removed car leaves the user on its detail screen.
        assertEquals(UserCarDetailActivity.class, phone.top().getClass());
    }

    @Test
    public void carOrderRefusedByTheServerSaysWhy() throws Exception {
        carScreen();
        leg("qucheng", "滨江区", "淳安县");
        phone.run("tap #user_car_search_car_btn", "wait 2", "tap 10-19座", "wait 2", "tap 滨江区—千岛湖15座包车", "wait 2",
                "tap #user_car_detail_yuding_btn", "wait 1", "type #order_ok_chengren_num 0",
                "type #order_ok_contact_people 李小游", "type #order_ok_contact_phone 13800000001",
                "tap #order_ok_fukuan_btn", "wait 2");
        // A count of 0 is sent to the server, and the toast carries the reason it gives.
        assertEquals("请填写乘车人数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void placePickerOpensWhenNoCarRegionIsOffered() throws Exception {
        // Clearing the cars before the screen opens means no car region is offered.
        server.store.list("cars").clear();
        carScreen();
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            phone.run("tap #user_car_qucheng_chufa_di", "wait 1");
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals(new ArrayList<Throwable>(), crashes);
        // The picker still opens without any uncaught error and shows the preset address.
        assertEquals(SelectUseCarAddressActivity.class, phone.top().getClass());
        assertEquals("浙江省杭州市滨江区江南大道588号", text("#select_usercar_detail"));
    }
}
