/*
 * Drives a home tab made of one scrolling page. Its sections are a banner, two deal slots, three
 * recommendation slots, a car-rental flipper, a guide-service strip, an encounter strip, an ad and
 * a paged local-tour list. Two server calls fill them, and the tab also offers a QR scanner, a
 * two-level city picker and a filter popup. Each time the tab becomes visible a pull-to-refresh
 * fires, and its listener runs initData, which reads the stored uid and location, rebuilds the
 * local-tour adapter and sends both requests. The main-data reply is stored in dataBeans and then
 * handed to the section builders, which read that field. The city picker and the filter popup only
 * change the shared county, tianshu, jingqu and bendi fields and resend requests; a generation
 * counter and a page index keep reloads and chained page requests apart.
 */
package com.garlevo.dogal.togethertravel.view.fragment.homefragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.bean.SingleTextBean;
import com.garlevo.dogal.togethertravel.bean.main.home2.BenDiYouBean;
import com.garlevo.dogal.togethertravel.bean.main.home2.CityTwoLianDongBean;
import com.garlevo.dogal.togethertravel.bean.main.home2.HomeTwoMainBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.popwindow.CommonPopupWindow;
import com.garlevo.dogal.togethertravel.twomenu.MainAdapter;
import com.garlevo.dogal.togethertravel.twomenu.MoreAdapter;
import com.garlevo.dogal.togethertravel.utils.OnClickUtils;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.SetTopMargin;
import com.garlevo.dogal.togethertravel.utils.StatusBarHeight;
import com.garlevo.dogal.togethertravel.view.activity.ZongDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.home1.DaoYouBanYouActivity;
import com.garlevo.dogal.togethertravel.view.activity.home1.UserCarActivity;
import com.garlevo.dogal.togethertravel.view.activity.login.LoginActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.BindTripDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.ZhuanShuKeFuActivity;
import com.garlevo.dogal.togethertravel.view.activity.search.SearchActivity;
import com.garlevo.dogal.togethertravel.view.adapter.BenDiYouAdapter;
import com.garlevo.dogal.togethertravel.view.adapter.BenDiYouAdapter2;
import com.garlevo.dogal.togethertravel.view.adapter.GuideServiceAdapter;
import com.garlevo.dogal.togethertravel.view.adapter.SingleTextAdapter2;
import com.garlevo.dogal.togethertravel.view.adapter.XieHouAdapter;
import com.garlevo.dogal.togethertravel.viewflipper.UpView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so that the single onClick switch handles every header, section
 * and "more" view that initView registers with this; rows inside the adapters and the flipper set
 * their own listeners.
 */
public class HomeFragment2 extends BaseFragment implements View.OnClickListener {

    private TextView mHome2DingweiCity;
    private ImageView mHome2QrIv;
    private ImageView mHome2SearchIv;
    private TextView mHome2BendiYouTv;
    private TextView mHome2DingzhiYouTv;
    private TextView mHome2UseCarTv;
    private TextView mHome2DaoyouTv;
    private TextView mHome2BanyouTv;
    private ImageView mHome2TehuiWeidanImg1Iv;
    private TextView mHome2TehuiWeidanTitle1Tv;
    private TextView mHome2TehuiWeidanContent1Tv;
    private ImageView mHome2TehuiWeidanImg2Iv;
    private TextView mHome2TehuiWeidanTitle2Tv;
    private TextView mHome2TehuiWeidanContent2Tv;
    private ImageView mHome2GuwenTuijianImg1Iv;
    private TextView mHome2GuwenTuijianTitle1Tv;
    private TextView mHome2GuwenTuijianContent1Tv;
    private ImageView mHome2GuwenTuijianImg2Iv;
    private TextView mHome2GuwenTuijianTitle2Tv;
    private TextView mHome2GuwenTuijianContent2Tv;
    private ImageView mHome2GuwenTuijianImg3Iv;
    private TextView mHome2GuwenTuijianTitle3Tv;
    private TextView mHome2GuwenTuijianContent3Tv;
    private TextView mHome2UseCarMoreTv;
    private LinearLayout mHomeDaoyouServerLl;
    private TextView mHomeDaoyouServerMoreTv;
    private RecyclerView mHomeDaoyouServerMoreRv;
    private ImageView mHome2AdIv;
    private TextView mHome2XiehouMoreTv;
    private RecyclerView mHome2XiehouRv;
    /**
     * Rebuilt with a new adapter on every successful main-data reply, so it always wraps the
     * encounterBeans list of the latest response.
     */
    private XieHouAdapter xieHouAdapter;
    private TextView mHome2BendiYouShaiXuanTv;
    private TextView mHome2NoMoreTv;
    private RecyclerView mHome2BendiYouRv;
    /**
     * Created once per initData run over the then-empty benDiDataBeans; later replies swap its
     * list through setmList instead of creating a new adapter.
     */
    private BenDiYouAdapter benDiYouAdapter;
    private BenDiYouAdapter2 benDiYouAdapter2;
    /**
     * Anchor view passed to showAtLocation when the filter popup opens; the popup is placed with
     * bottom gravity relative to its window.
     */
    private View mShaixuan;
    /**
     * Points at the list from the latest main-data reply; sendMainDataRequest clears the previous
     * list before replacing the reference.
     */
    private List<HomeTwoMainBean.DataBean.GuideServiceBean> guideServiceBeans;
    private List<HomeTwoMainBean.DataBean.EncounterBean> encounterBeans;
    /**
     * Read from SPUtil under "uid" on each refresh. An empty value is treated as not logged in:
     * every gated tap in onClick then opens LoginActivity instead of the target screen.
     */
    private String uid;
    /**
     * The data part of the last reply with code 2000; null until then. The section builders and
     * the slot click handlers all read it, which is why the click cases check it for null first.
     */
    private HomeTwoMainBean.DataBean dataBeans;
    RecyclerView mShaixuanTianShuList;
    RecyclerView mShaixuanJingQuList;
    RecyclerView mShaixuanBenDiList;
    TextView mShaixuanChongzhiBtn;
    TextView mShaixuanOkBtn;
    private ImageView mHome2BgIv;
    private LinearLayout mHome2TehuiWeidanLl1;
    private LinearLayout mHome2TehuiWeidanLl2;
    private LinearLayout mHome2GuwenTuijianLl1;
    private LinearLayout mHome2GuwenTuijianLl2;
    private LinearLayout mHome2GuwenTuijianLl3;
    private ScrollView mHome2NestedScrollView;
    private LinearLayout mHome2BendiLl;
    private LinearLayout mHome2YouyouLl;
    private View mHome2SearchLl;
    /**
     * Rows of the local-tour list. A reload replaces this reference with the server list, and a
     * page append adds to it, so the adapter must be handed the current reference after each
     * reply.
     */
    private List<BenDiYouBean.DataBean> benDiDataBeans;
    /**
     * tianshu, jingqu and bendi are the three filter values sent with every local-tour request. An
     * empty string means no filter for that group; they stay null until the filter button is first
     * tapped.
     */
    private String tianshu;
    private String jingqu;
    private String bendi;
    /**
     * City name sent with both the main-data and local-tour requests and shown in the header.
     * initData loads it from the stored "location", and the city picker overwrites it in memory.
     */
    private String county;
    TextView mShaixuanAddress;
    private SuperButton mHome2GuwenTuijianSuperbtn1;
    private SuperButton mHome2GuwenTuijianSuperbtn2;
    private SuperButton mHome2GuwenTuijianSuperbtn3;
    private SuperButton mHome2TehuiWeidanSuperbtn1;
    private SuperButton mHome2TehuiWeidanSuperbtn2;
    private TextView mNoData;
    private List<String> shaiXuanTagList;
    View mPopupGoodsNoview;
    /**
     * Filter popup; initPopupWindow creates a new one on every tap of the filter button, so no
     * grid selection survives between openings.
     */
    private CommonPopupWindow window;
    private RelativeLayout mFragment2Rl;
    private SmartRefreshLayout mHomeRefreshlayout;
    /**
     * Holds only the latest city-picker subscription; each new picker request overwrites it.
     */
    private Disposable mDisposable;
    /**
     * Collects the main-data and local-tour subscriptions so onDestroy can cancel all of them at
     * once.
     */
    private final CompositeDisposable mRequests = new CompositeDisposable();
    /**
     * Incremented on each local-tour reload (status 0). Every request captures the value current
     * when it is sent, and replies whose captured value no longer matches are dropped, so a slow
     * reply from before a filter or city change cannot overwrite newer rows.
     */
    private int benDiYouGeneration;

    @Override
    protected int setLayoutResouceId() {
        // Layout id used by onCreateView below.
        return R.layout.fragment_home2;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        // initView must run before any request is sent, since every reply callback writes into the
        // views it binds.
        initView();
        return mRootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Becoming hidden does nothing, so the data already shown stays on screen.
        if (isVisible) {
            // Each time the tab is shown it starts the refresh animation; the refresh listener set
            // just after it is what actually reloads the page.
            mHomeRefreshlayout.autoRefresh();
            mHomeRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Pull-to-refresh and the automatic refresh both run the full initData load.
                    initData();
                }
            });
        }
    }

    /**
     * Runs on every refresh. It recreates all working lists, so rows from a previous refresh are
     * dropped and the local-tour adapter is rebuilt over a new empty list before any request goes
     * out. mainLists and moreLists are created only here, and showCityDialog's reply handler calls
     * clear on mainLists, so the city picker needs at least one refresh to have run first.
     */
    protected void initData() {
        guideServiceBeans = new ArrayList<>();
        encounterBeans = new ArrayList<>();
        benDiDataBeans = new ArrayList<>();
        mainLists = new ArrayList<>();
        moreLists = new ArrayList<>();

        // Offsets the fragment's root layout by the status bar height reported for this context.
        SetTopMargin.setTopMargin(mFragment2Rl, StatusBarHeight.getStatusBarHeight(getContext()));
        uid = SPUtil.GetShareString(getContext(), "uid");
        // The header shows the stored location, and the same value is sent with both requests
        // below.
        county = SPUtil.GetShareString(getContext(), "location");
        mHome2DingweiCity.setText(county);
        // The adapter must exist before sendBenDiYouRequest, because its reply calls setmList and
        // notifyDataSetChanged on benDiYouAdapter.
        recyclerView();
        sendMainDataRequest();
        // Status 0 makes this a reload: page goes back to 0 and the generation counter moves on.
        sendBenDiYouRequest(0);
    }

    /**
     * Request code given to startActivityForResult when the scanner opens; only results carrying
     * this code are handled in onActivityResult.
     */
    private int REQUEST_CODE_SCAN = 111;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

            /*
             * 处理二维码扫描结果
             */
        if (requestCode == REQUEST_CODE_SCAN) {
            // A cancelled scan returns a result code other than RESULT_OK and is ignored, as is a
            // missing result intent.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    //返回扫描结果
                    String content = data.getStringExtra("codedContent");
//打开其他界面
                    if (content.equals("http://www.travelapp.example/")) {
                        // Only a scan equal to that exact site address is opened as a URI through
                        // ACTION_VIEW; any other text goes to the decoding branch.
                        Uri uri = Uri.parse(content);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else {//请求出发的服务详情
                        // Scan payloads other than the site address are Base64 text of the form
                        // "type&&&value". For example, a decoded "1&&&42" gives codeType "1" and
                        // codeValue "42". codeType is cut at the first "&&&"; a code that is not
                        // Base64 or has no "&&&" is ignored.
                        String decoded;
                        try {
                            // Base64.DEFAULT decoding of the scanned text's bytes; the decoded
                            // bytes are turned into a String with the platform default charset.
                            decoded = new String(Base64.decode(content.getBytes(), Base64.DEFAULT));
                        } catch (IllegalArgumentException e) {
                            return;
                        }
                        if (!decoded.contains("&&&")) {
                            return;
                        }
                        // The value is everything after the first "&&&" with every later "&&&"
                        // removed, so a decoded "1&&&a&&&b" yields codeType "1" and codeValue
                        // "ab".
                        String codeType = decoded.substring(0, decoded.indexOf("&&&"));
                        String codeValue = decoded.substring(decoded.indexOf("&&&")).replace("&&&", "");
                        // Type "1" opens trip binding with the value as travelId; type "3" opens
                        // the product detail with the value as id plus an extra marking that it
                        // came from a QR code.
                        if (codeType.equals("1")) {
                            Intent intent = new Intent(getContext(), BindTripDetailActivity.class);
                            intent.putExtra("bindBtnName", "建立服务关系");
                            intent.putExtra("travelId", codeValue);
                            startActivity(intent);
                        } else if (codeType.equals("3")) {
                            Intent intent = new Intent(getContext(), ZongDetailActivity.class);
                            intent.putExtra("id", codeValue);
                            intent.putExtra("erWeiMaType", "erWeiMaType");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), ZhuanShuKeFuActivity.class);
                            intent.putExtra("guideID", codeValue);
                            startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    /**
     * 网络请求数据
     */
    private void sendMainDataRequest() {
        // The same API base address is used by every request in this class.
        Api api = HttpManager.getInstence().getApiService("https://www.travelhub.example/api/api/");
        // Work runs on the io scheduler and callbacks on the main thread, so the onNext handler
        // can touch views directly.
        api.getHome2MainData(uid, county)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HomeTwoMainBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so onDestroy can cancel an in-flight request before callbacks
                        // reach destroyed views.
                        mRequests.add(d);
                    }

                    @Override
                    public void onNext(HomeTwoMainBean dataBean) {
                        // Only retcode 2000 updates the page; any other code leaves every section
                        // as it was, and onComplete still ends the refresh animation.
                        if (dataBean.getRetcode() == 2000) {
                            // Must be assigned before the section builders below, since
                            // teHuiWeiDan, guWenTuiJian and flipper read dataBeans rather than
                            // taking the reply as an argument.
                            dataBeans = dataBean.getData();

                            /**
                             * 请求到的数据
                             */
                            if (guideServiceBeans != null) {
                                guideServiceBeans.clear();
                            }
                            guideServiceBeans = dataBean.getData().getGuide_service();
                            if (encounterBeans != null) {
                                encounterBeans.clear();
                            }
                            encounterBeans = dataBean.getData().getEncounter();

                            // A type other than 1 shows a short toast saying products from other
                            // regions are being recommended for the current city.
                            if (dataBean.getData().getType() != 1) {
                                Toast.makeText(getContext(), "您当前所在城市暂无产品，已为您推荐其他地区热门产品\n", Toast.LENGTH_SHORT).show();
                            }

                            // A null banner keeps whatever image the background view already
                            // shows.
                            if (dataBean.getData().getDestination_banner() != null) {
                                Glide.with(getContext()).load(dataBean.getData().getDestination_banner()).into(mHome2BgIv);
                            }
                            // Each builder fills one section from the stored lists; they only
                            // touch their own views, so their order here does not matter.
                            teHuiWeiDan();
                            guWenTuiJian();

                            guideService();

                            xieHou();

                            flipper();
                            // The ad view is shown only when at least one ad entry exists, and the
                            // first entry's image is loaded; the onClick ad case relies on this.
                            if (dataBean.getData().getAdv_destination() != null && dataBean.getData().getAdv_destination().size() > 0) {
                                Glide.with(getContext()).load(dataBean.getData().getAdv_destination().get(0).getAdv_pricture()).into(mHome2AdIv);
                                mHome2AdIv.setVisibility(View.VISIBLE);
                            } else {
                                mHome2AdIv.setVisibility(View.GONE);
                            }
                            // The tag list is rebuilt on each successful response. It stays null
                            // until the first one. initPopupWindow passes it, or an empty list
                            // while it is null, to recyclerView3 as the third filter group.
                            shaiXuanTagList = new ArrayList<>();
                            shaiXuanTagList.clear();
                            if (dataBean.getData().getScene() != null && dataBean.getData().getScene().size() > 0) {
                                for (int i = 0; i < dataBean.getData().getScene().size(); i++) {
                                    shaiXuanTagList.add(dataBean.getData().getScene().get(i));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both error and completion end the refresh animation; onNext does not, so
                        // a reply followed by completion ends it once.
                        mHomeRefreshlayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        mHomeRefreshlayout.finishRefresh();
                    }
                });
    }

    /**
     * 本地游列表RecyclerView
     */
    private void recyclerView() {
        // Nested scrolling is switched off so the list lays out at full height inside the outer
        // ScrollView and the page scrolls as one piece.
        mHome2BendiYouRv.setNestedScrollingEnabled(false);
        mHome2BendiYouRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with the list created in initData; benDiDataBeans is replaced on each
        // reload, and setmList then passes the new reference in.
        benDiYouAdapter = new BenDiYouAdapter(getContext(), benDiDataBeans);
        mHome2BendiYouRv.setAdapter(benDiYouAdapter);
    }

    /**
     * 本地游--搜筛选---或默认请求
     *
     * @param status 0 重新加载，其他值追加下一页
     */
    private void sendBenDiYouRequest(int status) {
        // A reload restarts paging at page 0; an append (status 1, sent only by loadMore) keeps
        // the page value that loadMore has just incremented.
        if (status == 0) {
            page = 0;
            benDiYouGeneration++;
        }
        // Captured per request so the reply can be compared with the counter as it stands when the
        // reply arrives.
        final int generation = benDiYouGeneration;
        Api api = HttpManager.getInstence().getApiService("https://www.travelhub.example/api/api/");
        // The three filter values may be null before the filter button is first used, or empty for
        // "no filter"; county and page complete the query.
        api.getHome2BenDiYouData(uid, tianshu, bendi, jingqu, county, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BenDiYouBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRequests.add(d);
                    }

                    @Override
                    public void onNext(BenDiYouBean dataBean) {
                        // A reply to a request sent before the latest reload is dropped.
                        if (generation != benDiYouGeneration) {
                            return;
                        }
                        if (dataBean.getRetcode() == 2000) {
                            mHome2BendiYouRv.setVisibility(View.VISIBLE);
                            mNoData.setVisibility(View.GONE);

                            // A reload first clears the old list, then adopts the server list as
                            // the new benDiDataBeans; an append adds the page's rows to the
                            // existing list.
                            if (status == 0) {
                                benDiDataBeans.clear();
                                benDiDataBeans = dataBean.getData();
                            } else {
                                benDiDataBeans.addAll(dataBean.getData());
                            }

                            // Called before the adapter is updated; a full page immediately chains
                            // the next page request, so a long list is fetched page after page
                            // without user action.
                            loadMore(dataBean);


                            // Needed because a reload replaced benDiDataBeans with a new list
                            // object that the adapter does not yet hold.
                            benDiYouAdapter.setmList(benDiDataBeans);
                            benDiYouAdapter.notifyDataSetChanged();

                        } else if (status == 0) {
                            // A code other than 2000 on a reload hides the list and shows the
                            // empty view. An append request keeps the rows already loaded.
                            mNoData.setVisibility(View.VISIBLE);
                            mHome2BendiYouRv.setVisibility(View.GONE);
                        }
                    }

                    // A failed request leaves the list as it is, and since loadMore is not
                    // reached, no further page is requested.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 加载更多
     */
    private int page = 0;

    /**
     * A reply with 10 or more rows counts as a full page and requests the next one. For example,
     * replies of 10, 10 and 4 rows lead to requests for pages 0, 1 and 2, stopping after the 4-row
     * page. A last page of exactly 10 rows still triggers one more request.
     */
    private void loadMore(BenDiYouBean dataBean) {
        if (dataBean.getData().size() >= 10) {
            page++;
            sendBenDiYouRequest(1);
        }
    }

    /**
     * Rebuilt on each main-data reply; an empty or null encounter list hides the whole section
     * rather than showing an empty strip.
     */
    private void xieHou() {
        mHome2XiehouRv.setNestedScrollingEnabled(false);
        // Fixed size lets the RecyclerView skip relayout of itself when only its adapter contents
        // change.
        mHome2XiehouRv.setHasFixedSize(true);
        if (encounterBeans != null && encounterBeans.size() > 0) {
            mHome2XiehouRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            xieHouAdapter = new XieHouAdapter(getContext(), encounterBeans);
            mHome2XiehouRv.setAdapter(xieHouAdapter);
            mHome2YouyouLl.setVisibility(View.VISIBLE);
        } else {
            mHome2YouyouLl.setVisibility(View.GONE);
        }
    }

    private GuideServiceAdapter guideServiceAdapter;

    /**
     * 导游服务
     */
    private void guideService() {
        // Both the strip and its container are hidden when the reply has no guide services, so the
        // section heading disappears too.
        if (guideServiceBeans != null && guideServiceBeans.size() > 0) {
            mHomeDaoyouServerMoreRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            guideServiceAdapter = new GuideServiceAdapter(getContext(), guideServiceBeans);
            mHomeDaoyouServerMoreRv.setAdapter(guideServiceAdapter);
            mHomeDaoyouServerMoreRv.setVisibility(View.VISIBLE);
            mHomeDaoyouServerLl.setVisibility(View.VISIBLE);
        } else {
            mHomeDaoyouServerMoreRv.setVisibility(View.GONE);
            mHomeDaoyouServerLl.setVisibility(View.GONE);
        }
    }

    /**
     * 顾问推荐
     */
    private void guWenTuiJian() {
        // Fills up to three recommendation slots from dataBeans. A missing entry blanks that
        // slot's texts and shows the placeholder image; a null list leaves all three slots as they
        // were. The price label is "￥" + price + "起", so a price of 199 shows "￥199起".
        if (dataBeans.getDestination_recommend() != null) {
            if (dataBeans.getDestination_recommend().size() >= 1) {
                Glide.with(getContext()).load(dataBeans.getDestination_recommend().get(0).getThumb()).into(mHome2GuwenTuijianImg1Iv);
                mHome2GuwenTuijianTitle1Tv.setText(dataBeans.getDestination_recommend().get(0).getTitle());
                mHome2GuwenTuijianContent1Tv.setText(dataBeans.getDestination_recommend().get(0).getPromotion());
                mHome2GuwenTuijianSuperbtn1.setText("￥" + dataBeans.getDestination_recommend().get(0).getP_price() + "起");
            } else {
                mHome2GuwenTuijianTitle1Tv.setText("");
                mHome2GuwenTuijianContent1Tv.setText("");
                mHome2GuwenTuijianSuperbtn1.setText("");
                mHome2GuwenTuijianImg1Iv.setImageResource(R.mipmap.no_load_32);
            }
            if (dataBeans.getDestination_recommend().size() >= 2) {
                Glide.with(getContext()).load(dataBeans.getDestination_recommend().get(1).getThumb()).into(mHome2GuwenTuijianImg2Iv);
                mHome2GuwenTuijianTitle2Tv.setText(dataBeans.getDestination_recommend().get(1).getTitle());
                mHome2GuwenTuijianContent2Tv.setText(dataBeans.getDestination_recommend().get(1).getPromotion());
                mHome2GuwenTuijianSuperbtn2.setText("￥" + dataBeans.getDestination_recommend().get(1).getP_price() + "起");
            } else {
                mHome2GuwenTuijianTitle2Tv.setText("");
                mHome2GuwenTuijianContent2Tv.setText("");
                mHome2GuwenTuijianSuperbtn2.setText("");
                mHome2GuwenTuijianImg2Iv.setImageResource(R.mipmap.no_load_32);
            }
            if (dataBeans.getDestination_recommend().size() >= 3) {
                Glide.with(getContext()).load(dataBeans.getDestination_recommend().get(2).getThumb()).into(mHome2GuwenTuijianImg3Iv);
                mHome2GuwenTuijianTitle3Tv.setText(dataBeans.getDestination_recommend().get(2).getTitle());
                mHome2GuwenTuijianContent3Tv.setText(dataBeans.getDestination_recommend().get(2).getPromotion());
                mHome2GuwenTuijianSuperbtn3.setText("￥" + dataBeans.getDestination_recommend().get(2).getP_price() + "起");
            } else {
                mHome2GuwenTuijianTitle3Tv.setText("");
                mHome2GuwenTuijianContent3Tv.setText("");
                mHome2GuwenTuijianSuperbtn3.setText("");
                mHome2GuwenTuijianImg3Iv.setImageResource(R.mipmap.no_load_32);
            }
        }

    }

    /**
     * 特惠微单
     */
    private void teHuiWeiDan() {
        // Same slot logic as guWenTuiJian but for two deal slots: entries 0 and 1 fill slots 1 and
        // 2, and a missing entry blanks its slot with the placeholder image.
        if (dataBeans.getDestination_preferential() != null) {
            if (dataBeans.getDestination_preferential().size() >= 1) {
                Glide.with(getContext()).load(dataBeans.getDestination_preferential().get(0).getThumb()).into(mHome2TehuiWeidanImg1Iv);
                mHome2TehuiWeidanTitle1Tv.setText(dataBeans.getDestination_preferential().get(0).getTitle());
                mHome2TehuiWeidanContent1Tv.setText(dataBeans.getDestination_preferential().get(0).getPromotion());
                mHome2TehuiWeidanSuperbtn1.setText("￥" + dataBeans.getDestination_preferential().get(0).getP_price() + "起");
            } else {
                mHome2TehuiWeidanTitle1Tv.setText("");
                mHome2TehuiWeidanContent1Tv.setText("");
                mHome2TehuiWeidanSuperbtn1.setText("");
                mHome2TehuiWeidanImg1Iv.setImageResource(R.mipmap.no_load_32);
            }
            if (dataBeans.getDestination_preferential().size() >= 2) {
                Glide.with(getContext()).load(dataBeans.getDestination_preferential().get(1).getThumb()).into(mHome2TehuiWeidanImg2Iv);
                mHome2TehuiWeidanTitle2Tv.setText(dataBeans.getDestination_preferential().get(1).getTitle());
                mHome2TehuiWeidanContent2Tv.setText(dataBeans.getDestination_preferential().get(1).getPromotion());
                mHome2TehuiWeidanSuperbtn2.setText("￥" + dataBeans.getDestination_preferential().get(1).getP_price() + "起");
            } else {
                mHome2TehuiWeidanTitle2Tv.setText("");
                mHome2TehuiWeidanContent2Tv.setText("");
                mHome2TehuiWeidanSuperbtn2.setText("");
                mHome2TehuiWeidanImg2Iv.setImageResource(R.mipmap.no_load_32);
            }
        }
    }

    private UpView mViewFlipperHome1;
    private List<String> titles;
    List<View> views = new ArrayList<>();
    private CommonPopupWindow.LayoutGravity layoutGravity;

    /**
     * Builds one title per car entry, then setView groups them two per flipper page. When the
     * reply has no cars, no new views are handed to the flipper.
     */
    private void flipper() {
        titles = new ArrayList<>();
        titles.clear();
        views.clear();
        if (dataBeans.getCar() != null && dataBeans.getCar().size() > 0) {
            for (int i = 0; i < dataBeans.getCar().size(); i++) {
                // Title and price are joined with three spaces and a currency sign; a title "X"
                // with price 300 becomes "X   ￥300".
                titles.add(dataBeans.getCar().get(i).getTitle() + "   ￥" + dataBeans.getCar().get(i).getPrice());
            }
            setView();
            mViewFlipperHome1.setViews(views);
        }

    }

    /**
     * Inflates one flipper page per pair of titles, so a list of five titles produces pages for
     * indices 0, 2 and 4.
     */
    private void setView() {
        for (int i = 0; i < titles.size(); i = i + 2) {
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.base_main2_flipper, null);
            TextView tv1 = moreView.findViewById(R.id.tv_title1);
            TextView tv2 = moreView.findViewById(R.id.tv_title2);
            TextView sb1 = moreView.findViewById(R.id.tv_tag1);
            TextView sb2 = moreView.findViewById(R.id.tv_tag2);
            ImageView iv1 = moreView.findViewById(R.id.iv_image);

            // The same click handler is set on the whole flipper on every pass; a tap opens the
            // car screen when logged in, otherwise the login screen.
            mViewFlipperHome1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(uid)) {
                        startActivity(new Intent(getContext(), UserCarActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    }
                }
            });

            tv1.setText(titles.get(i).toString());
            // Car index i matches title index i because flipper built the titles one per car in
            // list order.
            Glide.with(getContext()).load(dataBeans.getCar().get(i).getThumb()).into(iv1);

            // When a second title exists, both halves of the page are filled and each gets its own
            // car-type label.
            if (titles.size() > (i + 1)) {
                tv2.setText(titles.get(i + 1).toString());
                // A car_type of "6" gets one label and any other value the other.
                if (dataBeans.getCar().get(i).getCar_type().equals("6")) {
                    sb1.setText("拼车");
                } else {
                    sb1.setText("包车");
                }
                if (dataBeans.getCar().get(i + 1).getCar_type().equals("6")) {
                    sb2.setText("拼车");
                } else {
                    sb2.setText("包车");
                }
            } else {
                if (dataBeans.getCar().get(i).getCar_type().equals("6")) {
                    sb1.setText("拼车");
                } else {
                    sb1.setText("包车");
                }
                // An odd title count leaves the last page with only its first half, so the second
                // half is hidden.
                moreView.findViewById(R.id.base_ll2).setVisibility(View.GONE);
            }

            views.add(moreView);
        }
    }

    /**
     * Binds every view from mRootView and registers this fragment as click listener; nothing here
     * loads data.
     */
    protected void initView() {
        mHome2SearchIv = (ImageView) mRootView.findViewById(R.id.home2_search_iv);
        mHome2SearchIv.setOnClickListener(this);
        mHome2QrIv = (ImageView) mRootView.findViewById(R.id.home2_qr_iv);
        mHome2QrIv.setOnClickListener(this);
        mHome2BendiYouTv = (TextView) mRootView.findViewById(R.id.home2_bendi_you_tv);
        mHome2BendiYouTv.setOnClickListener(this);
        mHome2DingzhiYouTv = (TextView) mRootView.findViewById(R.id.home2_youyou_tv);
        mHome2DingzhiYouTv.setOnClickListener(this);
        mHome2UseCarTv = (TextView) mRootView.findViewById(R.id.home2_use_car_tv);
        mHome2UseCarTv.setOnClickListener(this);
        mHome2DaoyouTv = (TextView) mRootView.findViewById(R.id.home2_daoyou_tv);
        mHome2DaoyouTv.setOnClickListener(this);
        mHome2BanyouTv = (TextView) mRootView.findViewById(R.id.home2_banyou_tv);
        mHome2BanyouTv.setOnClickListener(this);
        mHome2TehuiWeidanImg1Iv = (ImageView) mRootView.findViewById(R.id.home2_tehui_weidan_img1_iv);
        mHome2TehuiWeidanTitle1Tv = (TextView) mRootView.findViewById(R.id.home2_tehui_weidan_title1_tv);
        mHome2TehuiWeidanContent1Tv = (TextView) mRootView.findViewById(R.id.home2_tehui_weidan_content1_tv);
        mHome2TehuiWeidanImg2Iv = (ImageView) mRootView.findViewById(R.id.home2_tehui_weidan_img2_iv);
        mHome2TehuiWeidanTitle2Tv = (TextView) mRootView.findViewById(R.id.home2_tehui_weidan_title2_tv);
        mHome2TehuiWeidanContent2Tv = (TextView) mRootView.findViewById(R.id.home2_tehui_weidan_content2_tv);
        mHome2GuwenTuijianImg1Iv = (ImageView) mRootView.findViewById(R.id.home2_guwen_tuijian_img1_iv);
        mHome2GuwenTuijianTitle1Tv = (TextView) mRootView.findViewById(R.id.home2_guwen_tuijian_title1_tv);
        mHome2GuwenTuijianContent1Tv = (TextView) mRootView.findViewById(R.id.home2_guwen_tuijian_content1_tv);
        mHome2GuwenTuijianImg2Iv = (ImageView) mRootView.findViewById(R.id.home2_guwen_tuijian_img2_iv);
        mHome2GuwenTuijianTitle2Tv = (TextView) mRootView.findViewById(R.id.home2_guwen_tuijian_title2_tv);
        mHome2GuwenTuijianContent2Tv = (TextView) mRootView.findViewById(R.id.home2_guwen_tuijian_content2_tv);
        mHome2GuwenTuijianImg3Iv = (ImageView) mRootView.findViewById(R.id.home2_guwen_tuijian_img3_iv);
        mHome2GuwenTuijianTitle3Tv = (TextView) mRootView.findViewById(R.id.home2_guwen_tuijian_title3_tv);
        mHome2GuwenTuijianContent3Tv = (TextView) mRootView.findViewById(R.id.home2_guwen_tuijian_content3_tv);
        mHome2UseCarMoreTv = (TextView) mRootView.findViewById(R.id.home2_use_car_more_tv);
        mHome2UseCarMoreTv.setOnClickListener(this);
        mHomeDaoyouServerLl = (LinearLayout) mRootView.findViewById(R.id.home_daoyou_server_ll);
        mHomeDaoyouServerMoreTv = (TextView) mRootView.findViewById(R.id.home_daoyou_server_more_tv);
        mHomeDaoyouServerMoreTv.setOnClickListener(this);
        mHomeDaoyouServerMoreRv = (RecyclerView) mRootView.findViewById(R.id.home_daoyou_server_more_rv);
        // The guide-service strip gets fixed size and no nested scrolling once here, while xieHou
        // sets the same on its strip every time it runs.
        mHomeDaoyouServerMoreRv.setHasFixedSize(true);
        mHomeDaoyouServerMoreRv.setNestedScrollingEnabled(false);
        mHome2AdIv = (ImageView) mRootView.findViewById(R.id.home2_ad_iv);
        mHome2AdIv.setOnClickListener(this);
        mHome2XiehouMoreTv = (TextView) mRootView.findViewById(R.id.home2_xiehou_more_tv);
        mHome2XiehouMoreTv.setOnClickListener(this);
        mHome2XiehouRv = (RecyclerView) mRootView.findViewById(R.id.home2_xiehou_rv);
        mHome2BendiYouShaiXuanTv = (TextView) mRootView.findViewById(R.id.home2_bendi_you_shaixuan_tv);
        mHome2BendiYouShaiXuanTv.setOnClickListener(this);
        mHome2BendiYouRv = (RecyclerView) mRootView.findViewById(R.id.home2_bendi_you_rv);
        mHome2NoMoreTv = (TextView) mRootView.findViewById(R.id.home2_no_more_tv);
        mShaixuan = mRootView.findViewById(R.id.shaixuan);

        mViewFlipperHome1 = (UpView) mRootView.findViewById(R.id.viewFlipper_home1);

        mHome2DingweiCity = (TextView) mRootView.findViewById(R.id.home2_dingwei_city);
        mHome2DingweiCity.setOnClickListener(this);

        mHome2BgIv = (ImageView) mRootView.findViewById(R.id.home2_bg_iv);

        mHome2TehuiWeidanLl1 = (LinearLayout) mRootView.findViewById(R.id.home2_tehui_weidan_ll1);
        mHome2TehuiWeidanLl1.setOnClickListener(this);
        mHome2TehuiWeidanLl2 = (LinearLayout) mRootView.findViewById(R.id.home2_tehui_weidan_ll2);
        mHome2TehuiWeidanLl2.setOnClickListener(this);
        mHome2GuwenTuijianLl1 = (LinearLayout) mRootView.findViewById(R.id.home2_guwen_tuijian_ll1);
        mHome2SearchLl = mRootView.findViewById(R.id.home2_search_ll);
        mHome2GuwenTuijianLl1.setOnClickListener(this);
        mHome2GuwenTuijianLl2 = (LinearLayout) mRootView.findViewById(R.id.home2_guwen_tuijian_ll2);
        mHome2GuwenTuijianLl2.setOnClickListener(this);
        mHome2YouyouLl = (LinearLayout) mRootView.findViewById(R.id.home_youyou_ll);
        mHome2GuwenTuijianLl3 = (LinearLayout) mRootView.findViewById(R.id.home2_guwen_tuijian_ll3);
        mHome2GuwenTuijianLl3.setOnClickListener(this);

        // The floating search bar starts fully transparent and fades in as the page scrolls.
        mHome2SearchLl.setAlpha(0);
        mHome2NestedScrollView = (ScrollView) mRootView.findViewById(R.id.home2_nested_scroll_view);
        // OnScrollChangeListener exists only from API 23, so on older devices the search bar stays
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mHome2NestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Alpha grows linearly with the vertical offset: 150 px gives 0.5 and 300 px
                    // gives 1.0.
                    float f = (1.0f * scrollY) / 300;
                    mHome2SearchLl.setAlpha(f);

                }
            });
        }
        mHome2BendiLl = (LinearLayout) mRootView.findViewById(R.id.home2_bendi_ll);
        mNoData = (TextView) mRootView.findViewById(R.id.no_data);

        mFragment2Rl = (RelativeLayout) mRootView.findViewById(R.id.fragment2_rl);
        mHome2TehuiWeidanSuperbtn1 = (SuperButton) mRootView.findViewById(R.id.home2_tehui_weidan_superbtn1);
        mHome2TehuiWeidanSuperbtn2 = (SuperButton) mRootView.findViewById(R.id.home2_tehui_weidan_superbtn2);
        mHome2GuwenTuijianSuperbtn1 = (SuperButton) mRootView.findViewById(R.id.home2_guwen_tuijian_superbtn1);
        mHome2GuwenTuijianSuperbtn2 = (SuperButton) mRootView.findViewById(R.id.home2_guwen_tuijian_superbtn2);
        mHome2GuwenTuijianSuperbtn3 = (SuperButton) mRootView.findViewById(R.id.home2_guwen_tuijian_superbtn3);

        mHomeRefreshlayout = (SmartRefreshLayout) mRootView.findViewById(R.id.home_refreshlayout);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Most cases follow one pattern: an empty uid opens
        // the login screen, otherwise the target screen.
        switch (v.getId()) {
            case R.id.home2_dingwei_city:
                // The city picker opens only when OnClickUtils.isFastClick() returns true.
                if (OnClickUtils.isFastClick()) {
                    showCityDialog();
                }
                break;
            case R.id.home2_search_iv:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.home2_qr_iv:
                // Camera and storage permissions are requested together; the scanner opens only if
                // both are granted.
                AndPermission.with(this)
                        .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)

                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Intent intent = new Intent(getContext(), CaptureActivity.class);
                                ZxingConfig config = new ZxingConfig();
                                config.setPlayBeep(false);
                                config.setShake(true);
                                config.setDecodeBarCode(true);
                                // Scanner options: no beep, vibration on, barcode decoding on,
                                // white scan colors and full-screen scan.
                                config.setReactColor(R.color.white);
                                config.setFrameLineColor(R.color.white);
                                config.setFullScreenScan(true);
                                intent.putExtra("zxingConfig", config);
                                // The result comes back through onActivityResult with this request
                                // code.
                                startActivityForResult(intent, REQUEST_CODE_SCAN);
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // On denial the app's system settings page opens so the user can
                                // grant the permissions there, and a long toast is shown.
                                Uri packageURI = Uri.parse("package:" + getContext().getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                Toast.makeText(getContext(), "您尚未开启权限", Toast.LENGTH_LONG).show();
                            }
                        })
                        .start();
                break;
            case R.id.home2_bendi_you_tv:
                // Posted so the scroll runs after any pending layout pass, when the local-tour
                // section's getTop value is current.
                mHome2NestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        mHome2NestedScrollView.scrollTo(0, mHome2BendiLl.getTop());
                    }
                });


                break;
            case R.id.home2_use_car_tv:
                if (!TextUtils.isEmpty(uid)) {
                    startActivity(new Intent(getContext(), UserCarActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home2_daoyou_tv:
                if (!TextUtils.isEmpty(uid)) {
                    startActivity(new Intent(getContext(), DaoYouBanYouActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home2_banyou_tv:
                if (!TextUtils.isEmpty(uid)) {
                    Intent intent = new Intent(getContext(), DaoYouBanYouActivity.class);
                    // tabItem selects the initial tab of DaoYouBanYouActivity: 1 here, 2 for the
                    // other entry points, and none from the guide entry.
                    intent.putExtra("tabItem", 1);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home2_youyou_tv:
                if (!TextUtils.isEmpty(uid)) {
                    Intent intent = new Intent(getContext(), DaoYouBanYouActivity.class);
                    intent.putExtra("tabItem", 2);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home2_tehui_weidan_ll1:
                // Each slot checks its own index against the list size, so tapping an empty slot
                // does nothing.
                if (dataBeans != null && dataBeans.getDestination_preferential() != null && dataBeans.getDestination_preferential().size() > 0) {
                    Intent intent = new Intent(getContext(), ZongDetailActivity.class);
                    intent.putExtra("id", dataBeans.getDestination_preferential().get(0).getProduct_id());
                    startActivity(intent);
                }
                break;
            case R.id.home2_tehui_weidan_ll2:
                if (dataBeans != null && dataBeans.getDestination_preferential() != null && dataBeans.getDestination_preferential().size() > 1) {
                    Intent intent = new Intent(getContext(), ZongDetailActivity.class);
                    intent.putExtra("id", dataBeans.getDestination_preferential().get(1).getProduct_id());
                    startActivity(intent);
                }
                break;
            case R.id.home2_guwen_tuijian_ll1:
                if (dataBeans != null && dataBeans.getDestination_recommend() != null && dataBeans.getDestination_recommend().size() > 0) {
                    Intent intent = new Intent(getContext(), ZongDetailActivity.class);
                    intent.putExtra("id", dataBeans.getDestination_recommend().get(0).getProduct_id());
                    startActivity(intent);
                }
                break;
            case R.id.home2_guwen_tuijian_ll2:
                if (dataBeans != null && dataBeans.getDestination_recommend() != null && dataBeans.getDestination_recommend().size() > 1) {
                    Intent intent = new Intent(getContext(), ZongDetailActivity.class);
                    intent.putExtra("id", dataBeans.getDestination_recommend().get(1).getProduct_id());
                    startActivity(intent);
                }
                break;
            case R.id.home2_guwen_tuijian_ll3:
                if (dataBeans != null && dataBeans.getDestination_recommend() != null && dataBeans.getDestination_recommend().size() > 2) {
                    Intent intent = new Intent(getContext(), ZongDetailActivity.class);
                    intent.putExtra("id", dataBeans.getDestination_recommend().get(2).getProduct_id());
                    startActivity(intent);
                }
                break;
            case R.id.home2_use_car_more_tv:
                if (!TextUtils.isEmpty(uid)) {
                    startActivity(new Intent(getContext(), UserCarActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_daoyou_server_more_tv:
                if (!TextUtils.isEmpty(uid)) {
                    startActivity(new Intent(getContext(), DaoYouBanYouActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home2_ad_iv:
                // Before the first successful response dataBeans is null and the tap does nothing.
                // After it the ad view is visible only when the list is non-empty (set in
                // sendMainDataRequest), so a click implies at least one entry.
                if (dataBeans != null && dataBeans.getAdv_destination() != null) {
                    Intent intent = new Intent(getContext(), ZongDetailActivity.class);
                    intent.putExtra("id", dataBeans.getAdv_destination().get(0).getProduct_id());
                    startActivity(intent);
                }
                break;
            case R.id.home2_xiehou_more_tv:
                if (!TextUtils.isEmpty(uid)) {
                    Intent intent = new Intent(getContext(), DaoYouBanYouActivity.class);
                    intent.putExtra("tabItem", 2);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home2_bendi_you_shaixuan_tv:
                //初始化筛选
                jingqu = "";
                bendi = "";
                tianshu = "";
                if (!TextUtils.isEmpty(uid)) {
                    initPopupWindow();
                    // The popup is shown at the bottom, and the dim-behind flag is added to the
                    // activity window with alpha 1; the popup's dismiss listener removes the flag
                    // again.
                    window.getPopupWindow().setAnimationStyle(R.style.animRotate);
                    window.showAtLocation(mShaixuan, Gravity.BOTTOM, 0, 0);
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    lp.alpha = 1;
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getActivity().getWindow().setAttributes(lp);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    private ListView mainlist;
    private ListView morelist;
    private List<CityTwoLianDongBean.DataBean> mainLists;
    private List<String> moreLists;

    /**
     * Fetches the first-level city list on every tap; the dialog opens only when the reply
     * arrives, and a failed request opens nothing.
     */
    private void showCityDialog() {

        Api api = HttpManager.getInstence().getApiService("https://www.travelhub.example/api/api/");
        api.getCity1Data(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityTwoLianDongBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Replaces the stored subscription; only the most recent picker request
                        // can be disposed in onDestroy.
                        mDisposable=d;
                    }

                    @Override
                    public void onNext(CityTwoLianDongBean dataBean) {
                        // Requires mainLists to exist, which initData guarantees; the reply's list
                        // then becomes the picker's first-level data.
                        mainLists.clear();
                        mainLists = dataBean.getData();
                        downPopwindow();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private DisplayMetrics dm;

    private void downPopwindow() {
        // A new bottom dialog is built for each reply; its two ListViews show first-level entries
        // on one side and their children on the other.
        Dialog mDialog = new Dialog(getContext(), R.style.BottomDialog);
        LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.pop_down, null);
        dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mainlist = (ListView) view.findViewById(R.id.classify_mainlist);
        morelist = (ListView) view.findViewById(R.id.classify_morelist);
        mainAdapter = new MainAdapter(getContext(), mainLists);
        // The first entry starts selected, and its children are requested just below so both lists
        // show content on opening.
        mainAdapter.setSelectItem(0);
        mainlist.setAdapter(mainAdapter);

        // 主列表侦听事件
        mainlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a first-level entry requests its children and moves the highlight to
                // that row.
                int iid = mainLists.get(position).getId();
                initAdapter(iid,mainLists.get(position).getTitle());
                mainAdapter.setSelectItem(position);
                mainAdapter.notifyDataSetChanged();
            }
        });
        mainlist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Needs at least one first-level entry; an empty reply list throws
        // IndexOutOfBoundsException here before the dialog is shown.
        initAdapter(mainLists.get(0).getId(),mainLists.get(0).getTitle());

        // 详细列表侦听事件
        morelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // moreLists starts with the parent's own title, so picking row 0 selects the whole
                // parent entry as the city.
                name = moreLists.get(position);
                moreAdapter.setSelectItem(position);
                moreAdapter.notifyDataSetChanged();

                mHome2DingweiCity.setText(name);
                county =name;
                // The new city drives a full reload: the main sections and the local-tour list
                // from page 0, with a new generation so older replies are dropped.
                sendMainDataRequest();
                sendBenDiYouRequest(0);

                mDialog.dismiss();
            }
        });

        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0;
        lp.y = 0;
        // Full screen width; the height is two thirds of the display height, so a 1920 px tall
        // display gives a 1280 px dialog.
        lp.width = getResources().getDisplayMetrics().widthPixels;
        view.measure(0, 300);
        lp.height = dm.heightPixels *2/ 3;
        lp.alpha = 9.0f; // 透明度
        dialogWindow.setAttributes(lp);
        mDialog.show();

    }
    private MoreAdapter moreAdapter;
    private MainAdapter mainAdapter;
    private String name;

    /**
     * Requests the children of first-level entry iid and rebuilds the second list as the parent
     * title followed by the child titles; a parent "P" with children "A" and "B" gives ["P", "A",
     * "B"]. Errors leave the previous second list in place.
     */
    private void initAdapter(int iid,String selCity) {
        Api api = HttpManager.getInstence().getApiService("https://www.travelhub.example/api/api/");
        api.getCity2Data(iid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityTwoLianDongBean>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // Overwrites the picker subscription, so only the latest child request is
                        // held.
                        mDisposable=d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull CityTwoLianDongBean category1) {

                        moreLists.clear();
                        moreLists.add(selCity);
                        for (int i=0;i<category1.getData().size();i++){
                            moreLists.add(category1.getData().get(i).getTitle());
                        }
                        // A new MoreAdapter is made per reply, so the previous row highlight is
                        // not carried over.
                        moreAdapter = new MoreAdapter(getContext(), moreLists);
                        morelist.setAdapter(moreAdapter);
                        moreAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * 筛选弹窗
     */
    private void initPopupWindow() {
        // Builds a new full-screen filter popup on each opening. Its three grids write straight
        // into tianshu, jingqu and bendi as rows are tapped, and only the OK and reset buttons
        // send a request.
        window = new CommonPopupWindow(getContext(), R.layout.popup_goods_details, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            protected void initView() {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                //初始化控件
                contentView = inflater.inflate(R.layout.popup_goods_details, null);
                mPopupGoodsNoview = contentView.findViewById(R.id.popup_goods_noview);
                mShaixuanAddress = (TextView) contentView.findViewById(R.id.shaixuan_address);
                // Shows the city currently displayed in the header.
                mShaixuanAddress.setText(mHome2DingweiCity.getText().toString());
                mShaixuanTianShuList = (RecyclerView) contentView.findViewById(R.id.shaixuan_tianshu_list);
                mShaixuanJingQuList = (RecyclerView) contentView.findViewById(R.id.shaixuan_jingqu_list);
                mShaixuanBenDiList = (RecyclerView) contentView.findViewById(R.id.shaixuan_bendi_list);
                mShaixuanChongzhiBtn = (TextView) contentView.findViewById(R.id.shaixuan_chongzhi_btn);
                mShaixuanOkBtn = (TextView) contentView.findViewById(R.id.shaixuan_ok_btn);

                // Day-range options; recyclerView1 maps a tapped position to the filter value,
                // with position 0 meaning no limit.
                final List<String> tianshuList = new ArrayList<>();
                tianshuList.add("日期不限");
                tianshuList.add("1-3天");
                tianshuList.add("4-6天");
                tianshuList.add("7-9天");
                tianshuList.add("10天及以上");
                recyclerView1(tianshuList);

                // Scenic-type options; recyclerView2 sends the tapped label itself, except
                // position 0, which clears the filter.
                final List<String> jingQuList = new ArrayList<>();
                jingQuList.add("景区不限");
                jingQuList.add("名胜古迹");
                jingQuList.add("自然风光");
                jingQuList.add("滨海岛屿");
                jingQuList.add("表演赛事");
                jingQuList.add("都市风光");
                jingQuList.add("游乐园馆");
                jingQuList.add("休闲度假");
                jingQuList.add("宗教圣地");
                recyclerView2(jingQuList);

                recyclerView3(shaiXuanTagList != null ? shaiXuanTagList : new ArrayList<>());

                // Sends a reload with whatever the grids have set and closes the popup.
                mShaixuanOkBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendBenDiYouRequest(0);
                        window.getPopupWindow().dismiss();
                    }
                });

                // Clears all three filters, reloads the unfiltered list and closes the popup.
                mShaixuanChongzhiBtn.setOnClickListener(view -> {
                    tianshu = "";
                    jingqu = "";
                    bendi = "";
                    sendBenDiYouRequest(0);
                    window.getPopupWindow().dismiss();
                    // mAdapter holds the adapter of the last grid built, the local-tag grid, so
                    // this refreshes that grid only.
                    mAdapter.notifyDataSetChanged();
                });


            }

            @Override
            protected void initEvent() {
                // Tapping the empty area clears the filter fields and closes the popup without a
                // request, so the list keeps the rows of the last request.
                mPopupGoodsNoview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tianshu = "";
                        jingqu = "";
                        bendi = "";
                        window.getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow instance = getPopupWindow();
                // Whichever way the popup closes, the activity window's dim flag is cleared and
                // alpha restored.
                instance.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1;
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getActivity().getWindow().setAttributes(lp);
                    }
                });

            }
        };
    }

    /**
     * Reassigned by each of the three grid builders in turn, so after initPopupWindow it refers to
     * the local-tag grid's adapter.
     */
    private SingleTextAdapter2 mAdapter;

    /**
     * 日期的不同适配器
     */

    private void recyclerView1(List<String> cityTagLists) {
        mShaixuanTianShuList.setHasFixedSize(true);
        mShaixuanTianShuList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mShaixuanTianShuList.setAdapter(mAdapter = new SingleTextAdapter2(getContext()));
        mAdapter.replaceAll(getData(cityTagLists));
        mAdapter.setOnItemClickListener(new SingleTextAdapter2.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == 0) {
                    tianshu = "";
                } else {
                    tianshu = position + "";
                }
            }

            @Override
            public void onNothingSelected() {
                tianshu = "";
            }
        });
    }

    /**
     * 景区的不同适配器
     */
    private void recyclerView2(List<String> cityTagLists) {
        mShaixuanJingQuList.setHasFixedSize(true);
        mShaixuanJingQuList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mShaixuanJingQuList.setAdapter(mAdapter = new SingleTextAdapter2(getContext()));
        mAdapter.replaceAll(getData(cityTagLists));
        mAdapter.setOnItemClickListener(new SingleTextAdapter2.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                if (position != 0) {
                    // Reads the label from the list captured when the grid was built, so it
                    // matches the rows shown.
                    jingqu = cityTagLists.get(position);
                } else {
                    jingqu = "";
                }
            }

            @Override
            public void onNothingSelected() {
                jingqu = "";
            }
        });
    }

    /**
     * 本地游---的各种筛选标签
     */
    private void recyclerView3(List<String> cityTagLists) {

        mShaixuanBenDiList.setHasFixedSize(true);
        mShaixuanBenDiList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mShaixuanBenDiList.setAdapter(mAdapter = new SingleTextAdapter2(getContext()));
        mAdapter.replaceAll(getData(cityTagLists));
        mAdapter.setOnItemClickListener(new SingleTextAdapter2.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                bendi = cityTagLists.get(position);
            }

            @Override
            public void onNothingSelected() {
                bendi = "";
            }
        });
    }


    /**
     * Wraps each label in a SingleTextBean with the fixed type 1001, keeping list order so adapter
     * positions match the caller's string list.
     */
    private ArrayList<SingleTextBean> getData(List<String> cityTagLists) {
        ArrayList<SingleTextBean> list = new ArrayList<>();
        for (int i = 0; i < cityTagLists.size(); i++) {
            list.add(new SingleTextBean(1001, cityTagLists.get(i)));
        }
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the city-picker requests store their Disposable in this field. The main and local
        // tour requests are held in mRequests.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // clear disposes every request still held, so no local-tour or main-data callback runs
        // after the fragment is gone.
        mRequests.clear();
    }
}
