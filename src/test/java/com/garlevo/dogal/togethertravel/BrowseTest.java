/*
 * Robolectric tests that drive the app through the inherited phone script runner, against a test
 * server whose store they read and change. Each test runs commands such as open, tap, type,
 * scroll, wait and back, then checks the top activity, its intent extras, view texts through
 * text(), toasts, and list sizes through rows(). Paging tests first copy stored rows so that a
 * list needs a second page of ten. Crash and network tests swap RxJava's global error handler or
 * the api.server property, and put them back afterwards so later tests are not affected.
 */
package com.garlevo.dogal.togethertravel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.view.activity.ZongDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.home1.BangNinSelActivity;
import com.garlevo.dogal.togethertravel.view.activity.home1.CuXiaoXinXiActivity;
import com.garlevo.dogal.togethertravel.view.activity.home1.DaoYouBanYouActivity;
import com.garlevo.dogal.togethertravel.view.activity.home1.NewsDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.home1.SearchCityActivity;
import com.garlevo.dogal.togethertravel.view.activity.login.LoginActivity;
import com.garlevo.dogal.togethertravel.view.activity.search.SearchActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing and finding trips. */
public class BrowseTest extends AppTest {

    /**
     * Lists built on CustomRefreshView wrap their RecyclerView, so that one is unwrapped; any
     * other view is cast directly, which throws if it is not a RecyclerView. The adapter's item
     * count is what the list has loaded, not only the rows on screen.
     */
    private int rows(String list) {
        View v = phone.find(list);
        RecyclerView rv = v instanceof CustomRefreshView ? ((CustomRefreshView) v).getRecyclerView() : (RecyclerView) v;
        return rv.getAdapter().getItemCount();
    }

    @Test
    public void travelTypeTabsShowTheirBannersSlotsAndProducts() throws Exception {
        // The int extra tabItem=1 opens the tab whose views carry the play_type2 ids that are
        // checked below.
        phone.run("open PlayTypeActivity tabItem:int=1", "wait 2");
        assertEquals("三亚五日游·蜈支洲岛+南山+亚龙湾", text("#fragment_play_type2_weidan_title1"));
        assertEquals("￥2999起", text("#fragment_play_type2_weidan_price1"));
        assertEquals(4, rows("#fragment_play_type2_rv"));
        // a banner picture opens its product
        ((ViewGroup) ((ViewGroup) phone.find("#fragment_play_type2_banner")).getChildAt(0)).getChildAt(0).performClick();
        phone.run("wait 2");
        // The product opened from the banner is read back from the id extra of the new top
        // activity.
        assertEquals("1", phone.top().getIntent().getStringExtra("id"));
        phone.run("back", "tap 自由行", "wait 2");
        assertEquals("厦门鼓浪屿三日自由行", text("#fragment_play_type4_weidan_title1"));
        phone.run("tap #fragment_play_type4_weidan_ll1", "wait 2");
        assertEquals(ZongDetailActivity.class, phone.top().getClass());
        assertEquals("3", phone.top().getIntent().getStringExtra("id"));
    }

    @Test
    public void leavingTheTravelTypeTabsBeforeTheyLoadDoesNotCrash() throws Exception {
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        // RxJava errors that reach no subscriber go to this global handler, so a reply delivered
        // to a destroyed screen shows up as an entry in crashes.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // the server answers only once the screen is gone
            synchronized (server.store) {
                // While this thread holds the store's lock, the server's reply is held back until
                // the screen has been opened and left again. The lock is released before the
                // following wait, and the late reply is delivered then.
                phone.run("open PlayTypeActivity", "back");
            }
            phone.run("wait 2");
        } finally {
            // Restores the default handler even when the run throws, so that other tests are
            // unaffected.
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
        // The list is compared with an empty list rather than checked with isEmpty, so a failure
        // prints the throwables that were caught.
        assertEquals(new java.util.ArrayList<Throwable>(), crashes);
    }

    @Test
    public void filterChoicesMadeBeforeLeavingTheTabAreNotSent() throws Exception {
        // 跟团游 and 1-3天 are picked and then the 国内游 tab is tapped before the form is filled again.
        // The six-day Tokyo tour found at the end would be excluded by a 1-3 day filter, as the
        // next test shows. Finding it therefore proves those first choices were dropped.
        phone.run("open PlayTypeActivity", "wait 1", "tap 帮您选", "wait 1", "tap 跟团游", "tap 1-3天",
                "tap 国内游", "wait 2", "tap 帮您选", "wait 1",
                "tap #play_type5_select_end_address", "tap 出境游", "wait 2", "tap 东京", "wait 1",
                "tap #play_type5_ok_btn", "wait 2");
        assertEquals(BangNinSelActivity.class, phone.top().getClass());
        assertEquals("日本东京富士山箱根6日跟团游", text("#home_chujing_title"));
    }

    @Test
    public void filterFormNeedsADestinationAndItsTabsFilterAgain() throws Exception {
        // With tabItem=4 the filter form opens directly, and pressing OK without a destination
        // only raises a toast.
        phone.run("open PlayTypeActivity tabItem:int=4", "wait 1", "tap #play_type5_ok_btn");
        assertEquals("请选择您的目的地", ShadowToast.getTextOfLatestToast());
        phone.run("tap #play_type5_select_end_address", "tap 出境游", "wait 2", "tap 东京", "wait 1");
        assertEquals("东京", text("#play_type5_select_end_address"));
        // no 1-3 day group tour to Tokyo
        phone.run("tap 跟团游", "tap 1-3天", "tap #play_type5_ok_btn", "wait 2");
        assertEquals(BangNinSelActivity.class, phone.top().getClass());
        assertEquals("东京", text("#bangnin_sel_address"));
        assertTrue(phone.find("暂无数据").isShown());
        // On the results screen the day chips act again: moving from 1-3天 to 4-6天 queries again
        // and brings up the six-day tour.
        phone.run("tap 1-3天", "tap 4-6天", "wait 2");
        assertEquals("日本东京富士山箱根6日跟团游", text("#home_chujing_title"));
    }

    @Test
    public void destinationsAreFoundByPlaceAndBySearch() throws Exception {
        // The filter button opens a place picker, where a region is chosen and then a city.
        phone.run("open PlayTypeActivity", "wait 2", "tap #fragment_play_type1_shaixuan", "wait 2",
                "tap 欧洲", "tap 巴黎", "wait 2");
        assertEquals("法瑞意德12日深度游", text("#home_chujing_title"));
        phone.run("back", "tap #shanxuan_address_search", "tap #search_search");
        assertEquals(SearchCityActivity.class, phone.top().getClass());
        // An empty keyword only raises a toast; the test stays on the city search screen.
        assertEquals("请输入关键字进行搜索", ShadowToast.getTextOfLatestToast());
        phone.run("type #search_et 亚", "tap #search_search", "wait 2");
        // The keyword 亚 matches four destinations in the seeded store.
        assertEquals(4, rows("#search_city_rv"));
        phone.run("tap 首尔", "wait 2");
        assertEquals(BangNinSelActivity.class, phone.top().getClass());
        assertEquals("韩国首尔济州岛5日游", text("#home_chujing_title"));
        // Only the title is checked for a picker opened with cityID=3.
        phone.run("open MuDiDiSelActivity cityID=3", "wait 1");
        assertEquals("选择地区", text("#title_bar_name"));
    }

    @Test
    public void theEleventhCityFoundComesOnceOnTheNextPage() throws Exception {
        // Eleven copies of product 1, with destinations 测城1 to 测城11. deepCopy keeps the stored
        // product unchanged, and removing id keeps product 1's id off the copies.
        for (int i = 1; i <= 11; i++) {
            JsonObject p = server.store.find("products", "id", "1").deepCopy();
            p.remove("id");
            p.addProperty("destination", "测城" + i);
            server.store.insert("products", p);
        }
        phone.run("open SearchCityActivity shaiXuanType=0", "type #search_et 测城", "tap #search_search", "wait 2",
                "scroll #search_city_rv", "wait 2");
        // Ten rows come on the first page, and one scroll adds the eleventh. Exactly 11 shows it
        // was added once and not repeated.
        assertEquals(11, rows("#search_city_rv"));
        // A second scroll brings the last row into view.
        phone.run("scroll #search_city_rv");
        assertTrue(phone.find("测城11").isShown());
    }

    @Test
    public void productSearchKeepsItsHistory() throws Exception {
        loggedIn("1");
        phone.run("launch", "wait 2", "tap #home2_search_iv", "tap #search_search");
        assertEquals("请输入您的搜索内容", ShadowToast.getTextOfLatestToast());
        phone.run("type #search_et 火星", "tap #search_search", "wait 2");
        assertTrue(phone.find("暂无数据").isShown());
        phone.run("type #search_et 海岛", "tap #search_search", "wait 2");
        // 海岛 matches five seeded products.
        assertEquals(5, rows("#search_rv"));
        assertEquals("三亚五日游·蜈支洲岛+南山+亚龙湾", text("#home_guonei_title"));
        phone.run("tap #home_guonei_title", "wait 2");
        assertEquals(ZongDetailActivity.class, phone.top().getClass());
        // the term is kept: a new search screen offers it, a tap fills it in
        phone.run("back", "back", "tap #home2_search_iv", "wait 1", "tap 海岛");
        assertEquals("海岛", text("#search_et"));
        // Clearing the history and reopening search must leave the tag flow layout with no
        // children.
        phone.run("tap #iv_delete_all", "back", "tap #home2_search_iv", "wait 1");
        assertEquals(0, ((com.zhy.view.flowlayout.TagFlowLayout) phone.find("#flow_layout")).getChildCount());
        assertEquals(SearchActivity.class, phone.top().getClass());
    }

    @Test
    public void aSearchThatFindsNothingNoLongerShowsTheLastOnesProducts() throws Exception {
        loggedIn("1");
        phone.run("open SearchActivity", "type #search_et 拉萨", "tap #search_search", "wait 2");
        assertEquals("西藏拉萨林芝8日朝圣之旅", text("#home_guonei_title"));
        phone.run("type #search_et 火星", "tap #search_search", "wait 2");
        assertTrue(phone.find("暂无数据").isShown());
        // The row from the 拉萨 search may stay in the list's view tree, so the check is that it is
        // hidden. If the row were missing, findViewById would return null and the call would
        // throw.
        assertFalse(phone.find("#search_rv").findViewById(R.id.home_guonei_title).isShown());
    }

    @Test
    public void newsListPagesAndOpensTheArticle() throws Exception {
        phone.run("open NewsActivity", "wait 2");
        assertEquals("莫干山民宿评选结果出炉", text("#news_title"));
        // The first page has ten articles.
        assertEquals(10, rows("#news_rv"));
        // scrolling to the end loads the next page
        RecyclerView list = ((CustomRefreshView) phone.find("#news_rv")).getRecyclerView();
        // Scrolling by far more than the list's height reaches its end, which asks for the next
        // page.
        list.scrollBy(0, 10000);
        phone.run("wait 2");
        // Twelve means the second page added two articles to the first ten.
        assertEquals(12, rows("#news_rv"));
        // This scroll brings the second-page article on screen before it is tapped.
        list.scrollBy(0, 10000);
        phone.run("tap 西湖景区冬季游览指南", "wait 1");
        assertEquals(NewsDetailActivity.class, phone.top().getClass());
        String url = shadowOf((WebView) phone.find("#news_detail_wb")).getLastLoadedUrl();
        // The detail WebView loads the article URL built from the test server's base address, with
        // the tapped article's id.
        assertEquals(server.url() + "index.php?m=api&a=article&id=2", url);
        assertTrue(fetch(url).contains("<h1>西湖景区冬季游览指南</h1>"));
    }

    @Test
    public void aNewsPageThatFailedToLoadComesOnTheNextScroll() throws Exception {
        phone.run("open NewsActivity", "wait 2");
        RecyclerView list = ((CustomRefreshView) phone.find("#news_rv")).getRecyclerView();
        // Port 1 on the loopback address is used so that the next-page request fails.
        System.setProperty("api.server", "http://127.0.0.1:1/");
        list.scrollBy(0, 10000);
        phone.run("wait 1");
        // The real server address is restored before the list is scrolled again.
        System.setProperty("api.server", server.url());
        // Scrolling up a little and then down again reaches the end a second time, so the list
        // asks again for the page that failed.
        list.scrollBy(0, -10);
        list.scrollBy(0, 10000);
        phone.run("wait 2");
        // Twelve rows means the page that failed was loaded on the second scroll, neither skipped
        // nor added twice.
        assertEquals(12, rows("#news_rv"));
    }

    @Test
    public void promotionsOfAProductNeedALogIn() throws Exception {
        phone.run("open PlayTypeActivity", "wait 2", "tap #fragment_play_type1_weidan_ll1", "wait 2",
                "tap #zong_detail_cuxiao_more", "wait 1");
        // Opening promotions without a session leads to the login screen.
        assertEquals(LoginActivity.class, phone.top().getClass());
        loggedIn("1");
        // Two backs leave the login and detail screens, so the product is opened again with the
        // session set.
        phone.run("back", "back", "tap #fragment_play_type1_weidan_ll1", "wait 2", "tap #zong_detail_cuxiao_more", "wait 2");
        assertEquals(CuXiaoXinXiActivity.class, phone.top().getClass());
        // The product has two promotions in the seeded store.
        assertEquals(2, rows("#cuxiao_xinxi_rv"));
        assertEquals("两人同行一人立减300元", text("#tv1"));
    }

    @Test
    public void promotionsComeTenAtATimeAndTheNextTenAddOn() throws Exception {
        JsonArray promotions = server.store.find("products", "id", "1").getAsJsonArray("promotions");
        // Promotions 优惠3 to 优惠21 are added, 19 of them, which makes 21 with the two that are
        // already stored.
        for (int i = 3; i <= 21; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("title", "优惠" + i);
            promotions.add(o);
        }
        loggedIn("1");
        phone.run("open CuXiaoXinXiActivity id=1", "wait 2", "scroll #cuxiao_xinxi_rv", "wait 2");
        // After one scroll there are two pages of ten, and the 21st promotion is not loaded yet.
        assertEquals(20, rows("#cuxiao_xinxi_rv"));
        phone.run("scroll #cuxiao_xinxi_rv");
        assertTrue(phone.find("优惠11").isShown());
    }

    @Test
    public void earnWhileTravellingTripsOpenAsPromotedProducts() throws Exception {
        loggedIn("1");
        phone.run("open HomeWanZhuanTripMoreActivity", "wait 2");
        assertEquals(4, rows("#wanzhuan_trip_crv"));
        assertEquals("灵隐寺+西湖游船一日游", text("#item_my_task_title"));
        // The view count shows 0 for the seeded trip.
        assertEquals("当前浏览量:0", text("#item_my_task_liulan_num"));
        phone.run("tap 灵隐寺+西湖游船一日游", "wait 2");
        assertEquals(ZongDetailActivity.class, phone.top().getClass());
        // The tapped trip opens product 16 and carries promoteID 6 as a separate extra.
        assertEquals("16", phone.top().getIntent().getStringExtra("id"));
        assertEquals("6", phone.top().getIntent().getStringExtra("promoteID"));
    }

    @Test
    public void guidesCompanionsAndFellowTravellersAreListed() throws Exception {
        // A fresh launch shows the guide pages, left with two 下一页 taps and 立即体验. With no session,
        // the guide button leads to login.
        phone.run("launch", "wait 1", "tap 下一页", "tap 下一页", "tap 立即体验", "wait 2", "tap #home2_daoyou_tv", "wait 1");
        assertEquals(LoginActivity.class, phone.top().getClass());
        phone.run("type #login_phone 13800000001", "type #login_pwd 123456", "tap #login_login_btn", "wait 2",
                "tap #home2_daoyou_tv", "wait 2");
        assertEquals(DaoYouBanYouActivity.class, phone.top().getClass());
        assertEquals("王建国", text("#item_daoyou_banyou_name_tv"));
        phone.run("tap 伴游", "wait 2");
        assertEquals("陈思思", text("#item_daoyou_banyou_name_tv"));
        phone.run("tap 陈思思", "wait 1");
        // The tapped companion is passed on as pid 3.
        assertEquals("3", phone.top().getIntent().getStringExtra("pid"));
        phone.run("back");
        // Two backs leave the profile screen and the list screen, so the fellow-traveller button
        // is tapped from home.
        phone.run("back", "tap #home2_youyou_tv", "wait 2");
        assertEquals("赵大海", text("#item_daoyou_banyou_name_tv"));
    }

    @Test
    public void aListShownAgainStartsFromItsFirstPage() throws Exception {
        // more guides, companions and fellow travellers, so that each list has 11: a second page
        String[][] kinds = {{"2", "fragment_daoyou_rv", "导游", "王建国", "7"}, {"3", "fragment_banyou_rv", "伴游", "陈思思", "10"},
                {"5", "fragment_youyou_rv", "游友", "赵大海", "10"}};
        for (String[] k : kinds) {
            for (int i = 0; i < Integer.parseInt(k[4]); i++) {
                JsonObject u = server.store.find("users", "id", k[0]).deepCopy();
                u.remove("id");
                u.addProperty("user_login", k[2] + i);
                server.store.insert("users", u);
            }
        }
        loggedIn("1");
        phone.run("open DaoYouBanYouActivity", "wait 2");
        for (String[] k : kinds) {
            phone.run("tap " + k[2], "wait 2");
            ((CustomRefreshView) phone.find("#" + k[1])).getRecyclerView().scrollBy(0, 100000);
            phone.run("wait 2");
            assertEquals(11, rows("#" + k[1]));
        }
        for (String[] k : kinds) {
            // Switching to another tab and back again makes the list show once more. 伴游 is used
            // for the 导游 list, and 导游 for the others.
            phone.run("tap " + (k[2].equals("导游") ? "伴游" : "导游"), "wait 2", "tap " + k[2], "wait 2");
            assertEquals(k[3], text("#item_daoyou_banyou_name_tv"));
            // Ten rows with the first name on top show that the list was reloaded from page one,
            // not kept at 11.
            assertEquals(10, rows("#" + k[1]));
        }
    }
}
