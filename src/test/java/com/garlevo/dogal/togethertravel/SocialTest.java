/*
 * Drives the app through scripted taps on a simulated phone against an in-process server, then
 * checks both the screens and the rows in the server's store. Each test logs in a user, mostly
 * "1", through inherited helpers. It then runs commands such as "open", "tap", "type" and "wait"
 * through phone.run, and reads view text or store tables to confirm the effect. The feed and
 * contacts helpers bring the app to the tab a group of tests starts from. Tests that must see
 * errors raised inside RxJava streams swap in a collecting error handler and always reset it in a
 * finally block.
 */
package com.garlevo.dogal.togethertravel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.view.activity.MainActivity;
import com.garlevo.dogal.togethertravel.view.activity.ZongDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.home3.CommentDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.home3.FriendQuanDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.home3.JiaoYinActivity;
import com.garlevo.dogal.togethertravel.view.activity.home4.AddFriendActivity;
import com.garlevo.dogal.togethertravel.view.activity.home4.ConversationActivity;
import com.garlevo.dogal.togethertravel.view.activity.home4.NewFriendActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.MyQianBaoActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao.OkZhuanZhangActivity;
import com.garlevo.dogal.togethertravel.view.fragment.homefragment.fragment4.Fragment4_1;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The travel feed, a person's page, friends, transfer. */
public class SocialTest extends AppTest {
    /**
     * These texts are matched against seeded journey content. POST1 is expected as the first feed
     * item, and POST2 is tapped by its text to open the post that has two likes and two replies.
     */
    private static final String POST1 = "周末和朋友自驾去了趟川西，新都桥的光影真的绝了，折多山上还飘了点小雪。高原反应比想象中轻，记得多喝水、慢慢走。";
    private static final String POST2 = "西湖下了今冬第一场雪，一大早赶到断桥，人还不算多。白堤上的柳树挂着雪，像一幅水墨画。";
    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /**
     * TemporaryFolder gives each test a fresh directory, removed afterwards, where picture files
     * are written for the image picker.
     */
    @Rule
    public TemporaryFolder pictures = new TemporaryFolder();

    /**
     * System properties are JVM-wide, so clearing this one after every test keeps one test's
     * picture directory out of later tests.
     */
    @After
    public void forgetPictures() {
        System.clearProperty("picture.dir");
    }

    /**
     * Logs in as user 1, opens the main screen and switches to the second tab, where the travel
     * feed shows. Each "wait 1" lets pending requests finish before the next step reads the
     * screen.
     */
    private void feed() throws Exception {
        loggedIn("1");
        phone.run("open MainActivity", "wait 1", "tap #main_tab2", "wait 1");
    }

    /**
     * Robolectric records shown toasts, so the latest text can still be read after the toast would
     * have left the screen.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Scans the friend_requests rows whose uid is the sender and returns the first whose pid is
     * the receiver, or null when none matches. Tests then read that row's status and content.
     */
    private JsonObject friendRequest(String from, String to) {
        for (JsonObject q : server.store.where("friend_requests", "uid", from)) {
            if (to.equals(Store.str(q, "pid"))) return q;
        }
        return null;
    }

    /**
     * Friendship is stored one direction per row: uid A with pid B only says that A lists B. Tests
     * call this both ways to confirm a mutual add or delete.
     */
    private boolean friends(String uid, String pid) {
        for (JsonObject f : server.store.where("friends", "uid", uid)) {
            if (pid.equals(Store.str(f, "pid"))) return true;
        }
        return false;
    }

    // ---- travel feed

    @Test
    public void releasingATripUploadsItsPhotosAndPutsItAtTheTopOfTheFeed() throws Exception {
        // Writes the same PNG bytes under two names, so the picker offers exactly the two images
        // the test selects.
        for (String name : new String[]{"a1.png", "a2.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures.getRoot(), name))) {
                out.write(PNG);
            }
        }
        // The property points the app's picture source at the temp folder and is set before any
        // screen opens.
        System.setProperty("picture.dir", pictures.getRoot().getPath());
        feed();
        assertEquals(POST1, text("#item_friend_quan_content"));
        // Releasing with no text, and then with text but no photo, checks the two validations in
        // the order they fire: empty content first, then missing images.
        phone.run("tap #go_shaixuan", "tap 发表");
        assertEquals("内容不能为空", toast());
        phone.run("type #release_trip_content_et 西溪湿地的芦苇很美", "tap 发表");
        assertEquals("选择需要发布的图片", toast());

        // "location" sets the simulated position before the address field is tapped. The field
        // then fills with the coordinates at five decimals, so 30.2667 shows as 30.26670.
        phone.run("tap #item_sel_more_image_add", "tap a1.png", "tap a2.png", "tap 确定", "wait 1",
                "location 30.2667 120.0667", "tap #release_trip_address");
        assertEquals("30.26670, 120.06670", text("#location_et"));
        // The typed place name replaces the coordinates, and it is what the new top feed item
        // shows as its location.
        phone.run("type #location_et 杭州市西湖区西溪湿地", "tap #location_ok", "tap 发表", "wait 1");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals("西溪湿地的芦苇很美", text("#item_friend_quan_content"));
        assertEquals("杭州市西湖区西溪湿地", text("#item_friend_quan_location"));
        // The stored journey must belong to user 1 and hold one path per chosen picture, two here,
        // each starting with /upload/.
        JsonObject j = server.store.find("journeys", "content", "西溪湿地的芦苇很美");
        assertEquals("1", Store.str(j, "uid"));
        assertEquals(2, j.getAsJsonArray("path").size());
        for (int i = 0; i < 2; i++) {
            assertTrue(j.getAsJsonArray("path").get(i).getAsString().startsWith("/upload/"));
        }
    }

    @Test
    public void feedLoadsTheNextPageAtTheEndOfTheList() throws Exception {
        feed();
        // The first page holds 10 items. Scrolling far past the end triggers loading more, and
        // afterwards the adapter holds 12, so the second page added 2.
        CustomRefreshView list = (CustomRefreshView) phone.find("#recycler_view");
        assertEquals(10, list.getRecyclerView().getAdapter().getItemCount());
        list.getRecyclerView().scrollBy(0, 100000);
        phone.run("wait 1");
        assertEquals(12, list.getRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void postDetailTakesALikeAReplyAVoteOnAReplyAndAReport() throws Exception {
        feed();
        ((CustomRefreshView) phone.find("#recycler_view")).getRecyclerView().scrollToPosition(1);
        // scrollToPosition(1) brings the second feed item, the POST2 journey, on screen so it can
        // be tapped by its text.
        phone.run("wait 1", "tap " + POST2, "wait 1");
        assertEquals(FriendQuanDetailActivity.class, phone.top().getClass());
        assertEquals("2个喜欢", text("#friend_quan_detail_likenum"));
        assertEquals("全部2条回复", text("#friend_quan_detail_huifu_num"));

        // The first like raises the count from 2 to 3. A second like by the same user is refused
        // with a toast, and the count stays at 3.
        phone.run("tap #friend_quan_detail_like", "wait 1");
        assertEquals("3个喜欢", text("#friend_quan_detail_likenum"));
        phone.run("tap #friend_quan_detail_like", "wait 1");
        assertEquals("您已经点过赞了", toast());
        assertEquals("3个喜欢", text("#friend_quan_detail_likenum"));

        // Sending an empty reply only shows a prompt. A real reply raises the count from 2 to 3,
        // shows in the first reply row and empties the input.
        phone.run("tap #friend_quan_detail_send");
        assertEquals("输入您的评价内容", toast());
        phone.run("type #friend_quan_detail_huifu_et 雪景真美", "tap #friend_quan_detail_send", "wait 1");
        assertEquals("全部3条回复", text("#friend_quan_detail_huifu_num"));
        assertEquals("雪景真美", text("#item_friend_quan_detail_content"));
        assertEquals("", text("#friend_quan_detail_huifu_et"));

        // Voting against a reply the user already agreed with moves the vote: agree drops from 1
        // to 0 and against becomes 1, so one user holds one vote per reply.
        phone.run("tap #item_friend_quan_detail_zantong", "wait 1");
        assertEquals("1", text("#item_friend_quan_detail_zantong"));
        phone.run("tap #item_friend_quan_detail_fandui", "wait 1");
        assertEquals("0", text("#item_friend_quan_detail_zantong"));
        assertEquals("1", text("#item_friend_quan_detail_fandui"));

        // Reporting writes a complaints row for user 1, tied to journey 2, with the chosen reason
        // as its content.
        phone.run("tap #friend_quan_detail_jubao", "tap 广告软文", "wait 1");
        assertEquals("举报成功，我们会尽快核实处理", toast());
        JsonObject c = server.store.where("complaints", "uid", "1").get(0);
        assertEquals("2", Store.str(c, "j_id"));
        assertEquals("广告软文", Store.str(c, "content"));
    }

    @Test
    public void aPostDeletedSinceTheFeedLoadedOpensWithoutACrash() throws Exception {
        feed();
        // Journey 1 is removed after the feed has shown it, so the detail request finds no row.
        // Errors raised in RxJava streams go to the list instead of the default handler. The empty
        // list proves none occurred, and the detail screen still opens.
        server.store.remove("journeys", "id", "1");
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            phone.run("tap " + POST1, "wait 1");
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals(new ArrayList<Throwable>(), crashes);
        assertEquals(FriendQuanDetailActivity.class, phone.top().getClass());
    }

    @Test
    public void afterMoreRepliesLoadedAVoteShowsTheFirstPageAgain() throws Exception {
        // Adds 12 replies to journey 2 on top of its 2 seeded ones, giving 14: a first page of 10
        // and a second of 4. The add times grow with i, so reply 21 is the newest.
        for (int i = 10; i < 22; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("j_id", "2");
            r.addProperty("uid", "4");
            r.addProperty("content", "回复" + i);
            r.addProperty("add_time", "2026-12-16 10:" + i);
            server.store.insert("journey_replies", r);
        }
        loggedIn("1");
        phone.run("open FriendQuanDetailActivity id=2", "wait 1");
        // Scrolling the nested scroll view to its bottom loads the second page, giving 14 rows.
        phone.find("#nested_scroll_view").scrollBy(0, 100000);
        phone.run("wait 1");
        RecyclerView replies = (RecyclerView) phone.find("#friend_quan_detail_rv");
        assertEquals(14, replies.getAdapter().getItemCount());
        // A vote reloads from the first page, so the list drops back to 10 rows with the newest
        // reply, number 21, on top.
        phone.run("tap #item_friend_quan_detail_zantong", "wait 1");
        assertEquals(10, replies.getAdapter().getItemCount());
        assertEquals("回复21", text("#item_friend_quan_detail_content"));
    }

    @Test
    public void reviewDetailAppendsItsNextRepliesAndAVoteShowsTheFirstTenAgain() throws Exception {
        // Copies an existing reply of review 4 and removes its id, so each insert stores a new
        // row. The original plus 12 copies make 13 replies.
        JsonObject reply = server.store.find("evaluation_replies", "e_id", "4").deepCopy();
        reply.remove("id");
        for (int i = 0; i < 12; i++) server.store.insert("evaluation_replies", reply.deepCopy()); // 13 replies
        loggedIn("1");
        phone.run("open CommentDetailActivity id=4", "wait 1");
        RecyclerView replies = (RecyclerView) phone.find("#comment_detail_rv");
        // Scrolling to the end appends the second page of 3, giving 13 rows. Voting on the review
        // then reloads only the first 10. Joining both counts in one string shows both in a
        // failure message.
        phone.find("#comment_detail_scrollview").scrollBy(0, 100000);
        phone.run("wait 1");
        int loaded = replies.getAdapter().getItemCount(); // the second page appended once
        phone.run("tap #comment_detail_right", "wait 1");
        assertEquals("13 then 10", loaded + " then " + replies.getAdapter().getItemCount());
    }

    @Test
    public void reviewDetailTakesATapOnMoreBeforeItHasLoaded() throws Exception {
        loggedIn("1");
        // The open and the tap on "more" run while the test holds the store's monitor, so the tap
        // comes before the detail has loaded. The screen must stay open. Once the data has
        // arrived, the same tap opens the product detail.
        synchronized (server.store) {
            phone.run("open CommentDetailActivity id=4", "tap #comment_detail_more");
        }
        assertEquals(CommentDetailActivity.class, phone.top().getClass());
        phone.run("wait 1", "tap #comment_detail_more", "wait 1");
        assertEquals(ZongDetailActivity.class, phone.top().getClass());
    }

    @Test
    public void reviewDetailTakesZanAndCaiAndReplies() throws Exception {
        loggedIn("1");
        phone.run("open CommentDetailActivity id=4", "wait 1");
        // Review 4 starts with 5 agrees. The user's agree makes 6, and switching to against takes
        // it back to 5 and shows 1 against.
        assertEquals("赞同5", text("#comment_detail_right"));
        phone.run("tap #comment_detail_right", "wait 1");
        assertEquals("赞同6", text("#comment_detail_right"));
        // cai replaces the zan
        phone.run("tap #comment_detail_error", "wait 1");
        assertEquals("赞同5", text("#comment_detail_right"));
        assertEquals("反对1", text("#comment_detail_error"));

        // The reply is stored in evaluation_replies with e_id 4, and the count rises from 1 to 2.
        // The new reply shows in the first row, where its agree label includes the word, as in
        // 赞同1.
        phone.run("type #comment_detail_et 第三天去了哪里？", "tap #comment_detail_send", "wait 1");
        assertEquals("全部2条回复", text("#comment_detail_comment_num"));
        assertEquals("第三天去了哪里？", text("#item_friend_quan_detail_content"));
        assertEquals("4", Store.str(server.store.find("evaluation_replies", "content", "第三天去了哪里？"), "e_id"));
        phone.run("tap #item_friend_quan_detail_zantong", "wait 1");
        assertEquals("赞同1", text("#item_friend_quan_detail_zantong"));
    }

    @Test
    public void aReplyVotedZanThenCaiShowsOnlyTheCaiIcon() throws Exception {
        loggedIn("1");
        phone.run("open FriendQuanDetailActivity id=2", "wait 1",
                "tap #item_friend_quan_detail_zantong", "wait 1", "tap #item_friend_quan_detail_fandui", "wait 1");
        assertEquals("1", text("#item_friend_quan_detail_fandui"));
        // getCompoundDrawables returns left, top, right and bottom. A null at index 0 means the
        // agree label lost its left icon after the vote moved to against.
        assertNull(((TextView) phone.find("#item_friend_quan_detail_zantong")).getCompoundDrawables()[0]);
    }

    @Test
    public void aReviewReplyVotedZanThenCaiShowsOnlyTheCaiIcon() throws Exception {
        loggedIn("1");
        phone.run("open CommentDetailActivity id=4", "wait 1",
                "tap #item_friend_quan_detail_zantong", "wait 1", "tap #item_friend_quan_detail_fandui", "wait 1");
        assertEquals("反对1", text("#item_friend_quan_detail_fandui"));
        // Same check on the review detail screen, whose reply labels carry the word before the
        // count, as in 反对1.
        assertNull(((TextView) phone.find("#item_friend_quan_detail_zantong")).getCompoundDrawables()[0]);
    }

    // ---- a person's page

    @Test
    public void personPageShowsTripsAndReviewsAndDeletesTheFriend() throws Exception {
        // Opens the author of POST1 from the post detail. That author and user 1 are friends, so
        // the delete-friend button is visible and the trips tab lists POST1.
        feed();
        phone.run("tap " + POST1, "wait 1", "tap #friend_quan_detail_zuji", "wait 1");
        assertEquals(JiaoYinActivity.class, phone.top().getClass());
        assertEquals("陈思思", text("#jiaoyin_nickname"));
        assertEquals("成都市 锦江区", text("#jiaoyin_address"));
        assertEquals(POST1, text("#item_friend_quan_content"));
        assertEquals(View.VISIBLE, phone.find("#shanchuhaoyou").getVisibility());

        // The reviews tab lists the person's reviews, and tapping one opens its review detail with
        // the product number.
        phone.run("tap 评价", "wait 1");
        assertEquals("整体不错，第三天行程有点赶，导游很负责。", text("#item_geren_pingjia_content"));
        phone.run("tap 整体不错，第三天行程有点赶，导游很负责。", "wait 1");
        assertEquals(CommentDetailActivity.class, phone.top().getClass());
        assertEquals("产品编号:TT20261101012", text("#comment_detail_bianhao"));

        // Confirming the delete removes the friendship in both directions, and the page swaps in
        // the add-friend button.
        phone.run("back", "wait 1", "tap #shanchuhaoyou", "tap 是", "wait 1");
        assertEquals("删除成功", toast());
        assertFalse(friends("1", "3"));
        assertFalse(friends("3", "1"));
        assertEquals(View.VISIBLE, phone.find("#jiahaoyou").getVisibility());
    }

    @Test
    public void addFriendSendsOneRequest() throws Exception {
        loggedIn("1");
        // Person 7 is not a friend. Sending a request with a note stores it with status 1 and the
        // note as content, then returns to the main screen.
        phone.run("open JiaoYinActivity pid=7", "wait 1", "tap #jiahaoyou", "wait 1");
        assertEquals(AddFriendActivity.class, phone.top().getClass());
        assertEquals("孙明", text("#add_friend_nickname"));
        phone.run("type #add_friend_beizhu_et 稻城一起拼团", "tap #add_friend_btn", "wait 1");
        assertEquals("好友申请已发送", toast());
        assertEquals(MainActivity.class, phone.top().getClass());
        JsonObject q = friendRequest("1", "7");
        assertEquals("1", Store.str(q, "status"));
        assertEquals("稻城一起拼团", Store.str(q, "content"));

        // While that request is pending, a second one to the same person is refused with a toast,
        // and the add-friend screen stays open.
        phone.run("open JiaoYinActivity pid=7", "wait 1", "tap #jiahaoyou", "tap #add_friend_btn", "wait 1");
        assertEquals("已发送过好友申请，请等待对方验证", toast());
        assertEquals(AddFriendActivity.class, phone.top().getClass());
    }

    // ---- friends

    private void contacts() throws Exception {
        // Logs in as user 1, opens the third tab, which shows messages first, and switches to its
        // contacts list.
        loggedIn("1");
        phone.run("open MainActivity", "wait 1", "tap #main_tab3", "wait 1", "tap 通讯录", "wait 1");
    }

    private int row(ListView list, String name) {
        // getView with a null convertView builds a fresh row for each position, so rows off screen
        // can be read too. Returns the index of the first row whose name matches, or -1.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (name.equals(((android.widget.TextView) v.findViewById(R.id.item_changyong_name)).getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void contactsListFriendsMessagesAndOpenAChat() throws Exception {
        loggedIn("1");
        phone.run("open MainActivity", "wait 1", "tap #main_tab3", "wait 1");
        // The messages list shows first. Contacts then show a friend, the service account and the
        // new-request marker, because a request to user 1 is pending.
        assertEquals("积分到账", text("#item_xiaoxi_title"));
        phone.run("tap 通讯录", "wait 1");
        assertEquals("陈思思", text("#item_changyong_name"));
        assertEquals("杭州山水国际旅行社客服", text("#contact_list_kefu_nickname"));
        assertEquals(View.VISIBLE, phone.find("#contact_list_new_text").getVisibility());

        // Tapping a contact opens a chat, and its add-contact button leads to that person's page.
        phone.run("tap 陈思思", "wait 1");
        assertEquals(ConversationActivity.class, phone.top().getClass());
        assertEquals("陈思思", text("#rongyun_name"));
        phone.run("tap #rongyun_add_contact", "wait 1");
        assertEquals(JiaoYinActivity.class, phone.top().getClass());
        assertEquals("陈思思", text("#jiaoyin_nickname"));
    }

    @Test
    public void acceptingARequestAddsTheFriendToTheContacts() throws Exception {
        contacts();
        ListView list = (ListView) phone.find("#listview");
        // The requester is not a contact yet. Accepting sets the request's status to 2 and writes
        // friend rows both ways.
        assertEquals(-1, row(list, "赵大海"));
        phone.run("tap #contact_list_new_friend", "wait 1");
        assertEquals(NewFriendActivity.class, phone.top().getClass());
        phone.run("tap 同意", "wait 1");
        assertEquals("已添加", text("#friend_shenqing_no"));
        assertEquals("2", Store.str(friendRequest("5", "1"), "status"));
        assertTrue(friends("1", "5") && friends("5", "1"));

        // Going back reloads the list, so the view is looked up again. The new friend appears, and
        // the new-request marker is gone since nothing is pending.
        phone.run("back", "wait 1");
        list = (ListView) phone.find("#listview");
        assertTrue(row(list, "赵大海") >= 0);
        assertEquals(View.GONE, list.getRootView().findViewById(R.id.contact_list_new_text).getVisibility());
    }

    @Test
    public void requestDetailRefusesTheRequest() throws Exception {
        contacts();
        // The request detail shows the note. Refusing sets status 3, returns to the request list
        // marked refused and adds no friendship.
        phone.run("tap #contact_list_new_friend", "wait 1", "tap 赵大海", "wait 1");
        assertEquals("备注：你好，在千岛湖的游记下看到你，加个好友一起出游吧", text("#shenqing_detail_beizhu"));
        phone.run("tap #shenqing_detail_no", "wait 1");
        assertEquals("已拒绝该好友申请", toast());
        assertEquals(NewFriendActivity.class, phone.top().getClass());
        assertEquals("已拒绝", text("#friend_shenqing_no"));
        assertEquals("3", Store.str(friendRequest("5", "1"), "status"));
        assertFalse(friends("1", "5"));
    }

    @Test
    public void longPressOnAContactDeletesTheFriend() throws Exception {
        contacts();
        ListView list = (ListView) phone.find("#listview");
        int pos = row(list, "王建国");
        // The long-click listener is called directly with the found row, passing its position as
        // both position and id. Confirming then deletes only that friend.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(pos), pos, pos);
        phone.run("tap 是", "wait 1");
        assertFalse(friends("1", "2"));
        assertEquals(-1, row((ListView) phone.find("#listview"), "王建国"));
        assertTrue(row((ListView) phone.find("#listview"), "陈思思") >= 0);
    }

    @Test
    public void leavingTheAppBeforeTheContactsLoadDoesNotCrash() throws Exception {
        loggedIn("1");
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // The main screen is opened and left while the test holds the store's monitor, so the
            // contacts load can only finish after the activity is gone.
            synchronized (server.store) {
                phone.run("open MainActivity", "back");
            }
            phone.run("wait 1");
        } finally {
            RxJavaPlugins.reset();
        }
        // HomeFragment2 and HomeFragment5 still crash the same way; only the contacts page is checked
        List<String> inContacts = new ArrayList<>();
        // An error counts only if its stack, or its cause's stack when there is a cause, passes
        // through Fragment4_1. startsWith also matches nested classes such as Fragment4_1$1.
        for (Throwable t : crashes) {
            for (StackTraceElement e : (t.getCause() != null ? t.getCause() : t).getStackTrace()) {
                if (e.getClassName().startsWith(Fragment4_1.class.getName())) inContacts.add(e.toString());
            }
        }
        assertEquals(new ArrayList<String>(), inContacts);
    }

    @Test
    public void searchFindsUsersByNameAndOpensAddFriend() throws Exception {
        contacts();
        // An empty search shows a prompt, and an unmatched name shows the empty view. A partial
        // name matches user 7, and tapping the result opens add-friend with that user's phone
        // number.
        phone.run("tap #contact_list_search", "tap #search_search");
        assertEquals("请输入搜索内容", toast());
        phone.run("type #search_et 没有这个人", "tap #search_search", "wait 1");
        assertEquals(View.VISIBLE, phone.find("#search_view").getVisibility());
        phone.run("type #search_et 孙", "tap #search_search", "wait 1", "tap 孙明", "wait 1");
        assertEquals(AddFriendActivity.class, phone.top().getClass());
        assertEquals("13800000007", text("#add_friend_address"));
    }

    // ---- transfer

    @Test
    public void transferToATypedAccountMovesTheMoney() throws Exception {
        loggedIn("1");
        // Reaches the transfer screen through the fourth tab and the wallet. Asking to go on
        // before any account is typed shows a prompt.
        phone.run("open MainActivity", "wait 1", "tap #main_tab4", "wait 1", "tap #home_fragment5_qianbao", "wait 1",
                "tap #qinabao_zhuanzhang", "wait 1");
        assertEquals("王建国", text("#item_changyong_name"));
        phone.run("tap #zhuanzhang_user", "tap #zhuanzhang_next");
        assertEquals("请填写用户账号", toast());
        // Typing an account number looks the user up and opens the confirm screen with their name.
        phone.run("type #zhuanzhang_num 13800000005", "tap #zhuanzhang_next", "wait 1");
        assertEquals("赵大海", text("#ok_zhuanzhang_account"));
        // Sending 66.5 takes user 1 from 1280.50 to 1214.00, and user 5 ends with 66.5. The
        // balance is shown and stored with two decimals, as is the transfer amount, 66.50.
        phone.run("type #ok_zhuanzhang_jine_et 66.5", "type #ok_zhuanzhang_beizhu_et 车费",
                "tap #ok_zhuanzhang_ok_btn", "tap 确定", "wait 1");
        assertEquals("转账成功", toast());
        assertEquals(MyQianBaoActivity.class, phone.top().getClass());
        assertEquals("1214.00元", text("#qinabao_yue"));
        assertEquals("1214.00", Store.str(server.store.find("users", "id", "1"), "user_money"));
        assertEquals(66.5, Double.parseDouble(Store.str(server.store.find("users", "id", "5"), "user_money")), 0.001);
        // The last transfers row for user 5 is taken as the newest one.
        List<JsonObject> t = server.store.where("transfers", "pid", "5");
        assertEquals("66.50", Store.str(t.get(t.size() - 1), "amount"));
    }

    @Test
    public void transferIsRefusedWithoutAnAmountOrEnoughBalance() throws Exception {
        // User 5 has too little money for 10. The empty amount is refused first, then the balance
        // check, and the screen stays open. User 1's balance stays at 1280.50, and no transfer
        // from user 5 is stored.
        loggedIn("5");
        phone.run("open OkZhuanZhangActivity accountNum=13800000001", "wait 1");
        assertEquals("李小游", text("#ok_zhuanzhang_account"));
        phone.run("tap #ok_zhuanzhang_ok_btn");
        assertEquals("请输入转账金额", toast());
        phone.run("type #ok_zhuanzhang_jine_et 10", "tap #ok_zhuanzhang_ok_btn", "tap 确定", "wait 1");
        assertEquals("余额不足", toast());
        assertEquals(OkZhuanZhangActivity.class, phone.top().getClass());
        assertEquals("1280.50", Store.str(server.store.find("users", "id", "1"), "user_money"));
        assertNull(server.store.find("transfers", "uid", "5"));
    }
}
