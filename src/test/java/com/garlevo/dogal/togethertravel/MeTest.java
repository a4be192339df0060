/*
 * Drives the app's Me tab and the screens it opens on a scripted phone, against a test server
 * whose store each test can read or change directly. Each test logs a user in with loggedIn before
 * MainActivity opens, runs step strings (open, tap, type, wait, back) through phone.run, and then
 * checks one of four things: screen text, the latest toast, the class of the top activity, or rows
 * in server.store. Some tests change the store before the screens load so that the app meets a
 * prepared case. Others stop the server, or flip a system setting through a Robolectric shadow,
 * partway through a flow.
 */
package com.garlevo.dogal.togethertravel;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.view.activity.MainActivity;
import com.garlevo.dogal.togethertravel.view.activity.home4.ConversationActivity;
import com.garlevo.dogal.togethertravel.view.activity.login.LoginActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.BindTripDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.NoBindTripListActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.MyHeZuoActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.MyXingChengActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.TripEnterActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.XiaoXiActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.ZhuanShuKeFuActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.ChuYouTongZhiActivity;
import com.garlevo.dogal.togethertravel.view.fragment.my_task.FragmentMyTask2;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab and the screens it opens (orders and favourites are tested elsewhere). */
public class MeTest extends AppTest {

    /**
     * Logs in before MainActivity opens so the Me tab (main_tab4) loads that user's profile; the
     * two-second wait lets its requests answer before any assertion reads the screen.
     */
    private void openMe(String uid) throws Exception {
        loggedIn(uid);
        phone.run("open MainActivity", "tap #main_tab4", "wait 2");
    }

    /**
     * Reads the newest toast shown so far, so each check must follow the step that raises its
     * toast, or an older toast is read instead.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Reads the field from the users row in the server store, so assertions see what the app saved
     * rather than what the screen shows.
     */
    private String user(String uid, String field) {
        return Store.str(server.store.find("users", "id", uid), field);
    }

    @Test
    public void meTabShowsTheUserAndAMerchantsOrderBoard() throws Exception {
        // With nobody logged in, the home_fragment5_qianbao entry must lead to LoginActivity; back
        // returns to the tab before the logged-in part begins.
        phone.run("open MainActivity", "tap #main_tab4", "tap #home_fragment5_qianbao");
        assertEquals(LoginActivity.class, phone.top().getClass());
        phone.run("back");

        // Uid 4 is the same account MerchantTest drives as the merchant.
        openMe("4");
        assertEquals("山水旅行社", text("#home_fragment5_nickname"));
        assertEquals("山水相逢，一路同行", text("#home_fragment5_qianming"));
        // The change toggle swaps to the merchant board; the longer wait gives its order lists
        // time to fill before the item count is read.
        phone.run("tap #home_fragment5_change", "wait 3");
        assertEquals("商家版", text("#home_fragment5_change_text"));
        assertEquals("5200分", text("#home_fragment5_jifen_num"));
        // the order board's first list (area I) holds the agency's orders
        assertTrue(((CustomRefreshView) phone.find("#fragment5_1_rv2")).getRecyclerView().getAdapter().getItemCount() > 0);
        // A second toggle returns to the personal view, and the profile text is still there.
        phone.run("tap #home_fragment5_change", "wait 2");
        assertEquals("山水相逢，一路同行", text("#home_fragment5_qianming"));
    }

    @Test
    public void meTabTellsWhenTheProfileFailsToLoad() throws Exception {
        // Stopping the server before the tab opens makes the profile request fail, which the tab
        // reports with the network-error toast.
        server.stop();
        openMe("1");
        assertEquals("网络异常，请稍后重试", toast());
    }

    @Test
    public void myTripsOpenTheDepartureNoticeOncePublished() throws Exception {
        openMe("1");
        phone.run("tap #home_fragment5_xingcheng", "wait 2");
        assertEquals("您当前有4个行程", text("#my_xingcheng_num"));
        // A trip whose departure notice is unpublished only toasts and leaves MyXingChengActivity
        // on top; a trip with a published notice opens ChuYouTongZhiActivity with that notice's
        // number.
        phone.run("tap 云南昆明大理丽江六日游", "wait 2");
        assertEquals(MyXingChengActivity.class, phone.top().getClass());
        assertEquals("出团通知尚未发布，请耐心等待", toast());
        phone.run("tap 三亚五日游·蜈支洲岛+南山+亚龙湾", "wait 2");
        assertEquals(ChuYouTongZhiActivity.class, phone.top().getClass());
        assertEquals("TT20261201001", text("#chutuan_bianhao"));
        assertEquals("萧山机场T3出发层12号门", text("#chutuan_jihe_address"));
    }

    @Test
    public void messagesListTheUsersOwnNewestFirst() throws Exception {
        openMe("1");
        phone.run("tap #home_fragment5_xiaoxi", "wait 2");
        assertEquals(XiaoXiActivity.class, phone.top().getClass());
        // User 1 has six messages; the title and content checked next belong to the row the test
        // expects first, the newest one.
        assertEquals(6, ((CustomRefreshView) phone.find("#xiaoxi_rv")).getRecyclerView().getAdapter().getItemCount());
        assertEquals("积分到账", text("#item_xiaoxi_title"));
        assertEquals("2026-12-14 21:05 您分享的“云南六日游”获得27积分奖励", text("#item_xiaoxi_content"));
    }

    @Test
    public void inviteAFriendByPhoneNumber() throws Exception {
        openMe("1");
        // A seven-digit number is refused with the format toast.
        phone.run("tap #home_fragment5_yaoqing", "type #webview_et 1390000", "tap #webview_yaoqing");
        assertEquals("请正确输入手机号", toast());
        // A number that already belongs to a registered user is refused.
        phone.run("type #webview_et 13800000002", "tap #webview_yaoqing", "wait 2");
        assertEquals("该手机号已注册，无需邀请", toast());
        // A fresh number adds an invitations row whose uid is the inviter's.
        phone.run("type #webview_et 13900000009", "tap #webview_yaoqing", "wait 2");
        assertEquals("1", Store.str(server.store.find("invitations", "mobile", "13900000009"), "uid"));
        // The same number is still in the field, so a second tap hits the duplicate check.
        phone.run("tap #webview_yaoqing", "wait 2");
        assertEquals("您已邀请过该手机号", toast());
    }

    @Test
    public void feedbackNeedsATypeAndAComplaintGoesToTheOrder() throws Exception {
        openMe("1");
        // Content alone is refused until a problem type is chosen; the stored opinion then carries
        // type "2", and the screen closes back to MainActivity.
        phone.run("tap #home_fragment5_fankui", "type #fankui_content_et 希望增加夜间模式", "tap #fankui_btn");
        assertEquals("请选择你的问题类型", toast());
        phone.run("tap 产品建议", "tap #fankui_btn", "wait 2");
        JsonObject opinion = server.store.find("opinions", "content", "希望增加夜间模式");
        assertEquals("2", Store.str(opinion, "type"));
        assertEquals(MainActivity.class, phone.top().getClass());

        // Opened with an orderNum extra, the same screen acts as an order complaint: the title
        // changes, empty content is refused, and the text goes to order_complaints keyed by that
        // order number.
        phone.run("open YiJianFanKuiActivity orderNum=TT20261201001");
        assertEquals("订单投诉", text("#title_bar_name"));
        phone.run("tap #fankui_btn");
        assertEquals("请输入您的反馈内容", toast());
        phone.run("type #fankui_content_et 导游迟到半小时", "tap #fankui_btn", "wait 2");
        assertEquals("TT20261201001", Store.str(server.store.find("order_complaints", "content", "导游迟到半小时"), "order_id"));
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void myReviewsShowTheTripAndScore() throws Exception {
        openMe("1");
        phone.run("tap #home_fragment5_wenda", "wait 2");
        assertEquals("乌镇西栅两日游", text("#item_pingjia_title"));
        assertEquals("产品编号:TT20261030008", text("#item_pingjia_num"));
        assertEquals("4.5", text("#item_pingjia_pingfen"));
    }

    @Test
    public void changeTheAdviserFromTheListAndChat() throws Exception {
        openMe("1");
        phone.run("tap #home_fragment5_kefu", "wait 2");
        assertEquals("王建国", text("#kefu_nickname"));
        assertEquals("浙江省杭州市上城区文三路168号", text("#kefu_address"));
        // The title bar's close button opens the adviser list, and picking another adviser shows
        // that adviser's profile.
        phone.run("tap #title_bar_close", "wait 2", "tap 刘晓燕", "wait 2");
        assertEquals("刘晓燕", text("#kefu_nickname"));
        // Confirming stores the chosen adviser's id in user 1's my_guide and keeps
        // ZhuanShuKeFuActivity on top, from which online consult opens the chat.
        phone.run("tap #kefu_chengwei_me_guwen_btn", "tap 是", "wait 3");
        assertEquals("绑定成功", toast());
        assertEquals("6", user("1", "my_guide"));
        assertEquals(ZhuanShuKeFuActivity.class, phone.top().getClass());
        phone.run("tap #kefu_zaixian_zixun", "wait 1");
        assertEquals(ConversationActivity.class, phone.top().getClass());
    }

    @Test
    public void becomeACompanionThenApplyAsGuide() throws Exception {
        openMe("1");
        // Each tap of the switch writes user_type: the first sets "4", the second puts "2" back.
        phone.run("tap #home_fragment5_banyou", "wait 2", "tap #become_banyou_switch", "wait 2");
        assertEquals("4", user("1", "user_type"));
        phone.run("tap #become_banyou_switch", "wait 2");
        assertEquals("2", user("1", "user_type"));
        // Applying as guide sets user_status to "3" and relabels the button; while that status
        // holds, the switch refuses to act, stays unchecked and leaves user_type at "2".
        phone.run("tap #become_daoyou_btn", "wait 2");
        assertEquals("3", user("1", "user_status"));
        assertEquals("申请中", text("#become_daoyou_btn"));
        phone.run("tap #become_banyou_switch", "wait 2");
        assertEquals("您正在申请成为导游，暂不能操作", toast());
        assertFalse(((Switch) phone.find("#become_banyou_switch")).isChecked());
        assertEquals("2", user("1", "user_type"));
    }

    @Test
    public void notificationsTurnedOffElsewhereAskNothingOnReturn() throws Exception {
        openMe("1");
        phone.run("tap #home_fragment5_setting", "wait 1");
        assertTrue(((Switch) phone.find("#set_switch")).isChecked());
        // Turns notifications off at the system level, through the NotificationManager shadow,
        // while settings is on screen.
        shadowOf((NotificationManager) phone.top().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // Leaving for About and coming back makes settings show the system state: the switch turns
        // unchecked and no dialog is raised.
        phone.run("tap #set_about", "wait 1", "back", "wait 1");
        assertFalse(((Switch) phone.find("#set_switch")).isChecked());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bindAnAgencyFromTheMeTabAndUnbindIt() throws Exception {
        // Gives travel 3 type "2" before the app loads it, so its detail shows the branch label.
        server.store.find("travels", "id", "3").addProperty("type", "2");
        openMe("5");
        // For uid 5 the adviser entry first asks a yes/no question; yes opens the list of agencies
        // that can be bound.
        phone.run("tap #home_fragment5_kefu", "tap 是", "wait 2");
        assertEquals(NoBindTripListActivity.class, phone.top().getClass());
        phone.run("tap 杭州西子湖畔旅行社", "wait 2");
        assertEquals("分社", text("#bind_trip_type"));
        // Binding writes travel id "3" into user 5 and returns to MainActivity.
        phone.run("tap #bind_trip_btn", "tap 是", "wait 2");
        assertEquals("3", user("5", "travel_id"));
        assertEquals(MainActivity.class, phone.top().getClass());

        // Back on the Me tab, the personal cooperation option, once confirmed, opens the bound
        // agency's detail, where the same button now unbinds.
        phone.run("tap #main_tab4", "tap #home_fragment5_hezuo", "tap 个人全职旅游", "wait 2", "tap 确定", "wait 2");
        assertEquals(BindTripDetailActivity.class, phone.top().getClass());
        assertEquals("解绑旅行社", text("#bind_trip_btn"));
        phone.run("tap #bind_trip_btn", "tap 是", "wait 2");
        // Unbinding empties travel_id, resets user_integral to "0" and lands on MyHeZuoActivity.
        assertEquals("", user("5", "travel_id"));
        assertEquals("0", user("5", "user_integral"));
        assertEquals(MyHeZuoActivity.class, phone.top().getClass());
    }

    @Test
    public void enterAsAPersonalAgencyUnderAChosenOne() throws Exception {
        openMe("5");
        phone.run("tap #home_fragment5_hezuo", "tap 个人全职旅游", "wait 2");
        assertEquals(TripEnterActivity.class, phone.top().getClass());
        // Entering without an agency chosen is refused.
        phone.run("tap #trip_enter_ok");
        assertEquals("请选择旅行社", toast());
        // The picker searches by keyword, and the tapped result's name is written back into the
        // selector.
        phone.run("tap #trip_enter_sel_trip", "wait 2", "type #search_et 熊猫", "tap #search_search", "wait 2",
                "tap 成都熊猫假期旅行社", "wait 1");
        assertEquals("成都熊猫假期旅行社", text("#trip_enter_sel_trip"));
        phone.run("type #trip_enter_name 大海旅游工作室", "type #trip_enter_mobile 13800000005", "tap #trip_enter_ok", "wait 2");
        // The new travels row hangs under the chosen agency (pid "2"), and user 5 is bound to that
        // row's own id.
        JsonObject travel = server.store.find("travels", "travel_name", "大海旅游工作室");
        assertEquals("2", Store.str(travel, "pid"));
        assertEquals(Store.str(travel, "id"), user("5", "travel_id"));
        assertEquals(MyHeZuoActivity.class, phone.top().getClass());
        // the personal entry may unbind, and enter again
        phone.run("tap 个人全职旅游", "wait 2", "tap 确定", "wait 2", "tap #bind_trip_btn", "tap 是", "wait 2");
        // After an unbind, the personal option opens TripEnterActivity again instead of a detail.
        assertEquals("解绑成功", toast());
        phone.run("tap 个人全职旅游", "wait 2");
        assertEquals(TripEnterActivity.class, phone.top().getClass());
    }

    @Test
    public void myTasksListCurrentAndFinishedOnes() throws Exception {
        openMe("1");
        phone.run("tap #home_fragment5_my_task_ll", "wait 2");
        assertEquals("三亚五日游·蜈支洲岛+南山+亚龙湾", text("#item_my_task_title"));
        phone.run("tap 历史任务", "wait 2");
        // The title is read from the history fragment's own view, so it cannot come from another
        // page that holds the same item id.
        View history = null;
        for (Fragment f : ((FragmentActivity) phone.top()).getSupportFragmentManager().getFragments()) {
            // If several FragmentMyTask2 instances were attached, the last one found would win.
            if (f instanceof FragmentMyTask2) history = f.getView();
        }
        assertNotNull(history);
        assertEquals("千岛湖一日游", ((TextView) history.findViewById(R.id.item_my_task_title)).getText().toString());
    }

    @Test
    public void currentTasksAppendTheirSecondPageOnceAndStartAgainFromTheFirst() throws Exception {
        // The copy of task 1 drops its id, so the inserted rows do not carry task 1's id.
        JsonObject task = server.store.find("my_tasks", "id", "1").deepCopy();
        task.remove("id");
        // The fixture's own current tasks make up the rest of the 13.
        for (int i = 0; i < 11; i++) server.store.insert("my_tasks", task.deepCopy()); // 13 current tasks
        openMe("1");
        phone.run("tap #home_fragment5_my_task_ll", "wait 2");
        RecyclerView tasks = ((CustomRefreshView) phone.find("#fragment_my_task1_rv")).getRecyclerView();
        // Scrolling far past the end asks for the next page: 13 rows arrive as a page of 10 plus
        // 3.
        tasks.scrollBy(0, 100000);
        // Switching to history and back to current makes the current list show again.
        phone.run("wait 2", "tap 历史任务", "wait 2");
        int loaded = tasks.getAdapter().getItemCount(); // the second page appended once
        phone.run("tap 当前任务", "wait 2"); // shown again: the first page afresh
        // Both counts go into one string so that a failure prints both: 13 after the single
        // append, then 10 once the first page is reloaded.
        assertEquals("13 then 10", loaded + " then " + tasks.getAdapter().getItemCount());
    }
}
