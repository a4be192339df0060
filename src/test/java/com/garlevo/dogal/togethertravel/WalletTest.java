/*
 * Robolectric tests that drive the app's wallet screens through scripted taps, typing and waits on
 * the phone helper, then check both what the screen shows and what the backend store holds. Most
 * tests start from openWallet, which logs a user in and taps through to the wallet screen; the
 * last two log in user 4 and take another route through the Me tab. The small helpers read the
 * latest toast, a user's field, the last row of a collection, and the right text of a row. The
 * assertions expect fixed starting rows in server.store: for example, user 1 has 1280.50 in
 * user_money and user 4 has 15800.00.
 */
package com.garlevo.dogal.togethertravel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.MyQianBaoActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao.ChongZhiActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao.OkZhuanZhangActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao.ZhangDanActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao.ZhangDanDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.DuiHuanJiFenActivity;
import com.garlevo.dogal.togethertravel.view.fragment.homefragment.zhangdan.FragmentZhangdan2;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The wallet: balance, top-up, withdrawal and accounts, bills, buying agency points. */
public class WalletTest extends AppTest {

    /** Logged in as uid, on the wallet screen opened from the Me tab. */
    private void openWallet(String uid) throws Exception {
        // The login comes before MainActivity is opened, so the Me tab and the wallet behind it
        // open for that user.
        loggedIn(uid);
        phone.run("open MainActivity", "tap #main_tab4", "wait 2", "tap #home_fragment5_qianbao", "wait 2");
    }

    private static String toast() {
        // ShadowToast keeps only the most recent toast, so a check made after a step that shows no
        // toast still sees the text of an earlier one.
        return ShadowToast.getTextOfLatestToast();
    }

    private String user(String uid, String field) {
        // Store.str gives the field as text, so balances are compared as strings such as
        // "1280.50", not as numbers.
        return Store.str(server.store.find("users", "id", uid), field);
    }

    private JsonObject last(String collection) {
        // The newest row is taken to be the last one in the list; an empty collection makes
        // get(-1) throw IndexOutOfBoundsException.
        List<JsonObject> rows = server.store.list(collection);
        return rows.get(rows.size() - 1);
    }

    /** The right-hand text of a SuperTextView row. */
    private String right(String id) {
        // Child 1 is the right-hand TextView because the SuperTextView stub adds the left view
        // first and the right view second.
        return ((TextView) ((ViewGroup) phone.find(id)).getChildAt(1)).getText().toString();
    }

    @Test
    public void walletShowsBalanceAndPoints() throws Exception {
        openWallet("1");
        assertEquals(MyQianBaoActivity.class, phone.top().getClass());
        assertEquals("1280.50元", text("#qinabao_yue"));
        assertEquals("360分", text("#qinabao_jiaoyin_num"));
    }

    @Test
    public void topUpLeavesAnUnpaidOrderWithTheChosenChannel() throws Exception {
        openWallet("1");
        phone.run("tap #qinabao_chongzhi", "tap #chongzhi_ok");
        assertEquals("请输入您的充值金额", toast());
        // The order is stored with the amount formatted to two places ("100" becomes "100.00") and
        // status "0"; the PayTask stub answers every payment with resultStatus 6001, and the test
        // expects the app to stay on ChongZhiActivity.
        phone.run("type #chongzhi_jine_et 100", "tap 支付宝支付", "tap #chongzhi_ok", "wait 2");
        JsonObject order = last("recharges");
        assertEquals("alipay", Store.str(order, "channel"));
        assertEquals("100.00", Store.str(order, "money"));
        assertEquals("0", Store.str(order, "status"));
        assertEquals(ChongZhiActivity.class, phone.top().getClass());
        // The second attempt adds a new last row with the other channel, and user_money stays at
        // 1280.50 because neither order was paid.
        phone.run("tap 微信支付", "tap #chongzhi_ok", "wait 2");
        assertEquals("wxpay", Store.str(last("recharges"), "channel"));
        assertEquals("1280.50", user("1", "user_money"));
    }

    @Test
    public void withdrawToTheBoundAlipayAccountWithinTheBalance() throws Exception {
        openWallet("1");
        phone.run("tap #qinabao_tixian", "wait 2");
        assertEquals("可提现余额: 1280.50元", text("#tixian_keyong_yue"));
        phone.run("tap #tixian_btn_tixian");
        assertEquals("请设置您的提现方式", toast());
        phone.run("tap #tixian_yinlian");
        assertEquals("您尚未绑定银行卡", toast());
        // 5000 is more than the 1280.50 balance, so the app refuses with a toast and the store
        // balance must not change.
        phone.run("tap #tixian_zhifubao", "type #tixian_et_jine 5000", "tap #tixian_btn_tixian", "tap 确定", "wait 2");
        assertEquals("余额不足", toast());
        assertEquals("1280.50", user("1", "user_money"));

        phone.run("tap #qinabao_tixian", "wait 2", "tap #tixian_zhifubao", "type #tixian_et_jine 100",
                "tap #tixian_btn_tixian", "tap 确定", "wait 2");
        // 1280.50 − 100 = 1180.50, both in the store and on the wallet screen, and the apply
        // carries user 1's bound Alipay account.
        assertEquals("1180.50", user("1", "user_money"));
        assertEquals("13800000001", Store.str(last("cash_applies"), "account"));
        assertEquals("1180.50元", text("#qinabao_yue"));
    }

    @Test
    public void withdrawToAlipayAfterPickingTheBankCardSendsNoBank() throws Exception {
        openWallet("2");
        // Picking the bank card first and then Alipay must leave no bank on the apply: its account
        // is user 2's Alipay account and its bank is empty.
        phone.run("tap #qinabao_tixian", "wait 2", "tap #tixian_yinlian", "tap #tixian_zhifubao",
                "type #tixian_et_jine 100", "tap #tixian_btn_tixian", "tap 确定", "wait 2");
        JsonObject apply = last("cash_applies");
        assertEquals("wangjianguo@example.com", Store.str(apply, "account"));
        assertEquals("", Store.str(apply, "bank"));
    }

    @Test
    public void transferToAnUnknownAccountSaysSoAndStays() throws Exception {
        openWallet("1");
        // The typed number matches no user, so the app shows a toast and stays on the transfer
        // screen instead of moving on.
        phone.run("tap #qinabao_zhuanzhang", "wait 1", "tap #zhuanzhang_user",
                "type #zhuanzhang_num 13800000009", "tap #zhuanzhang_next", "wait 1");
        assertEquals("未找到该用户", toast());
        assertEquals(OkZhuanZhangActivity.class, phone.top().getClass());
    }

    @Test
    public void addEditAndDeleteABankCard() throws Exception {
        openWallet("1");
        phone.run("tap #qinabao_yinhangka", "wait 2");
        assertEquals("13800000001", text("#bank_zhifubao_account"));
        // Saving with the name left empty is refused with a toast before anything is sent.
        phone.run("tap #bank_ll2", "wait 1", "tap 招商银行", "tap #add_bank_save_btn");
        assertEquals("请输入您的姓名", toast());
        phone.run("type #add_bank_card_name 李小游", "type #add_bank_card_account 6225880100001111", "tap #add_bank_save_btn", "wait 2");
        JsonObject card = last("tixian_accounts");
        // The test expects the new row to be stored with type "2" and the chosen bank, and the
        // bank name to appear on the card screen.
        assertEquals("2", Store.str(card, "type"));
        assertEquals("招商银行", Store.str(card, "bank"));
        assertEquals("招商银行", text("#bank_card_kaihu_hang"));

        // The checks read card, which was fetched before this edit, so the test expects the edit
        // to change that row rather than add another.
        phone.run("tap #bank_ll2", "wait 1", "type #add_bank_card_account 6225880100002222", "tap #add_bank_save_btn", "wait 2");
        assertEquals("6225880100002222", Store.str(card, "account"));
        assertEquals("6225880100002222", text("#bank_card_account"));

        // Deleting removes the row by its id and returns the app to the wallet screen.
        phone.run("tap #bank_ll2", "wait 1", "tap #add_bank_del_btn", "wait 2");
        assertNull(server.store.find("tixian_accounts", "id", Store.str(card, "id")));
        assertEquals(MyQianBaoActivity.class, phone.top().getClass());
    }

    @Test
    public void billsShowDetailAndDeleteFromDetailOrByLongPress() throws Exception {
        openWallet("1");
        phone.run("tap #qinabao_zhangdan", "wait 2");
        assertEquals("余额充值", text("#item_zhangdan_title"));
        assertEquals("+45.50元", text("#item_zhangdan_money"));
        phone.run("tap 余额充值", "wait 1");
        assertEquals(ZhangDanDetailActivity.class, phone.top().getClass());
        assertEquals("充值", right("#zhangdan_detail_tag2"));
        assertEquals("1280.50", right("#zhangdan_detail_tag6"));
        // After the confirm dialog, bill 12 is deleted and the list shows what is now its first
        // bill.
        phone.run("tap #ok_btn", "tap 是", "wait 2");
        assertNull(server.store.find("money_bills", "id", "12"));
        assertEquals(ZhangDanActivity.class, phone.top().getClass());
        assertEquals("杭州东站接送用车", text("#item_zhangdan_title"));

        phone.run("tap 积分账单", "wait 2");
        CustomRefreshView points = null;
        // The points list sits inside the FragmentZhangdan2 fragment, so it is found through the
        // fragment manager; if no such fragment exists, points stays null and the next line
        // throws.
        for (Fragment f : ((FragmentActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentZhangdan2) points = (CustomRefreshView) f.getView().findViewById(R.id.zhangdan_rv2);
        }
        TextView first = (TextView) points.getRecyclerView().getChildAt(0).findViewById(R.id.item_zhangdan_money);
        assertEquals("+27分", first.getText().toString());
        // A long press followed by the confirm dialog deletes integral bill 9, and the adapter
        // must then hold 8 items.
        points.getRecyclerView().getChildAt(0).performLongClick();
        phone.run("tap 确定", "wait 2");
        assertNull(server.store.find("integral_bills", "id", "9"));
        assertEquals(8, points.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void billsShowTheFirstPageAgainAfterADetailOpenedPastIt() throws Exception {
        openWallet("1");
        phone.run("tap #qinabao_zhangdan", "wait 2");
        CustomRefreshView bills = (CustomRefreshView) phone.find("#zhangdan_rv1");
        // Scrolling far past the end triggers the next page; with both pages loaded the adapter
        // holds 12 items.
        bills.getRecyclerView().scrollBy(0, 100000);
        phone.run("wait 2");
        assertEquals(12, bills.getRecyclerView().getAdapter().getItemCount());
        bills.getRecyclerView().scrollBy(0, 100000);
        // The detail is opened on an item beyond the first page; after back, the list must hold
        // only the first page of 10 items again, with the top-up bill first.
        phone.run("tap 千岛湖一日游", "wait 1", "back", "wait 2");
        assertEquals(ZhangDanActivity.class, phone.top().getClass());
        assertEquals(10, bills.getRecyclerView().getAdapter().getItemCount());
        assertEquals("余额充值", text("#item_zhangdan_title"));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void settleAfterTheDetailsFailToReloadDoesNotCrash() throws Exception {
        loggedIn("4");
        phone.run("open MainActivity", "wait 2", "tap #main_tab4", "wait 1", "tap #home_fragment5_change", "wait 2",
                "tap 通知出游", "wait 1", "tap 订单编号：MJ20261210105", "wait 2", "tap 结算", "wait 2");
        // The server is stopped after the settle screen has loaded, so the reload after returning
        // from the bills fails; tapping settle must then show the loading toast instead of
        // crashing.
        server.stop();
        phone.run("tap 账单", "wait 1", "back", "wait 1", "tap #jiesuan_product1_jiesuan_btn");
        assertEquals("数据加载中，请稍后再试", toast());
    }

    @Test
    public void merchantBuysAgencyPointsFromTheBalance() throws Exception {
        loggedIn("4");
        phone.run("open MainActivity", "tap #main_tab4", "wait 2", "tap #home_fragment5_change", "wait 3",
                "tap #home_fragment5_jifen_huangou");
        assertEquals("5200", text("#shangjia_jifen_num"));
        // whole yuan, as the screen reads the amount
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) phone.find("#shangjia_jifen_et")).getInputType());
        phone.run("tap #shangjia_jifen_buy");
        assertEquals("请输入您的充值金额", toast());
        // 20000 is more than user 4's balance of 15800.00, so payment is refused and user_money is
        // left unchanged.
        phone.run("type #shangjia_jifen_et 20000", "tap #shangjia_jifen_buy", "wait 1");
        assertEquals("￥20000", text("#order_pay_price"));
        phone.run("tap #order_pay_ok", "wait 2");
        assertEquals("余额不足，请先充值", toast());
        assertEquals("15800.00", user("4", "user_money"));

        // Paying 10 leaves 15800.00 − 10 = 15790.00, and user_integral goes from 5200 to 6200, so
        // the test expects 10 yuan to buy 1000 points.
        phone.run("back", "type #shangjia_jifen_et 10", "tap #shangjia_jifen_buy", "wait 1", "tap #order_pay_ok", "wait 2");
        assertEquals("15790.00", user("4", "user_money"));
        assertEquals("6200", user("4", "user_integral"));
        assertEquals(DuiHuanJiFenActivity.class, phone.top().getClass());
    }
}
