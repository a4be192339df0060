/*
 * Shows a paged, filterable list of trips for the destination passed in the launching intent.
 * Intent extras give the display text for five filters: tour mode, travel type, duration, scenic
 * label and month. initData turns each text into the code sent to the server, builds the list,
 * requests page 0 and then builds the PopTabView tabs titled with those texts. Picking a tab
 * option calls onPopTabSet, which rewrites one code field and reloads page 0. sendShaiXuanRequest
 * shares page, the code fields and dataBeans with the listener that loadMore installs; status 0
 * replaces the list and status 1 appends to it.
 */
package com.garlevo.dogal.togethertravel.view.activity.home1;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.ccj.poptabview.PopTabView;
import com.ccj.poptabview.base.BaseFilterTabBean;
import com.ccj.poptabview.bean.FilterGroup;
import com.ccj.poptabview.listener.OnPopTabSetListener;
import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.main.home2.MuDiDiShaiXuanSureBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.popwindow.DownList.MyFilterParamsBean;
import com.garlevo.dogal.togethertravel.popwindow.DownList.MyFilterTabBean;
import com.garlevo.dogal.togethertravel.popwindow.DownList.MyPopEntityLoaderImp;
import com.garlevo.dogal.togethertravel.popwindow.DownList.MyResultLoaderImp;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.adapter.YouLikeAdapter3;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 行程筛选(帮您筛选行程)
 */

public class BangNinSelActivity extends BaseActivity implements OnPopTabSetListener<MyFilterParamsBean> {

    /**
     * Pull-to-refresh list: onLoadListener, complete, onNoMore and the empty view all go through
     * this view.
     */
    private CustomRefreshView mBangninSelRv;
    private TextView mBangninSelAddress;
    /**
     * User id from shared preferences, sent with every request.
     */
    private String uid;
    private String muDiDi;
    /**
     * Fields without a trailing 1 hold the display text used as tab titles; the matching field
     * ending in 1 holds the code sent in the request.
     */
    private String chuJingType;
    private String chuJingType1;
    private String label;
    private String day;
    private String month;
    private String genTuanYou;
    private PopTabView mExpandpop;
    /**
     * Option texts for the five tabs. onPopTabSet matches the chosen text against these same
     * strings, so renaming an entry here needs the matching branch there changed too.
     */
    private String[] mXingChengType = {"行程不限", "跟团游", "自由行"};
    private String[] mDayNum = {"日期不限", "1-3天", "4-6天", "7-9天", "10天及以上"};
    private String[] mchuJingType = {"景区不限", "名胜古迹", "自然风光", "海滨岛屿", "表演赛事", "都市风光", "游乐园馆", "休闲度假", "宗教圣地"};
    private String[] mMonth = {"月份不限", "1-3月", "4-6月", "7-9月", "10-12月"};
    private String[] mChuYouType = {"出境游", "国内游", "周边游"};
    /**
     * Zero-based page sent with each request. It is reset to 0 on refresh and on a filter change,
     * raised before a load-more, and lowered again if that load-more fails.
     */
    private int page = 0;
    private String month1;
    private String day1;
    private String label1;
    /**
     * The list the adapter shows. On refresh it is cleared and refilled in place, so this field
     * and the adapter keep sharing one list.
     */
    private List<MuDiDiShaiXuanSureBean.DataBean> dataBeans;
    private YouLikeAdapter3 mAdapter;
    private String genTuanYou1;
    /**
     * Collects every request subscription so that onDestroy can cancel all pending requests at
     * once.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bang_nin_sel);

        setTitleName("行程筛选");

        // initView must run first, because initData writes to the views it looks up.
        initView();
        initData();

    }

    private void initData() {

        dataBeans = new ArrayList<>();

        uid = SPUtil.GetShareString(mContext, "uid");
        chuJingType = getIntent().getStringExtra("chuJingType");
        label = getIntent().getStringExtra("label");
        muDiDi = getIntent().getStringExtra("muDiDi");
        month = getIntent().getStringExtra("month");
        day = getIntent().getStringExtra("day");
        genTuanYou = getIntent().getStringExtra("genTuanYou");

        // The destination text is shown as is and is also sent unchanged as a request parameter.
        mBangninSelAddress.setText(muDiDi);

        //跟团游
        if (TextUtils.isEmpty(genTuanYou)) {
            // A missing extra only sets the tab title to the no-limit option; genTuanYou1 is not
            // assigned in this branch.
            genTuanYou = "行程不限";
        } else if (genTuanYou.equals("行程不限")) {
            genTuanYou1 = "";
        } else if (genTuanYou.equals("跟团游")) {
            // The code follows the option's place in mXingChengType: "跟团游" gives "1", "自由行" gives
            // "2", and "行程不限" gives an empty string.
            genTuanYou1 = "1";
        } else if (genTuanYou.equals("自由行")) {
            genTuanYou1 = "2";
        }

        //出游类型
        if (TextUtils.isEmpty(chuJingType)) {
            chuJingType = "行程不限";
        } else if (chuJingType.equals("出境游")) {
            // This mapping has no no-limit case; any other text leaves chuJingType1 unchanged.
            chuJingType1 = "1";
        } else if (chuJingType.equals("国内游")) {
            chuJingType1 = "2";
        } else if (chuJingType.equals("周边游")) {
            chuJingType1 = "3";
        }

        //日期
        if (TextUtils.isEmpty(day)) {
            day = "日期不限";
        } else if (day.equals("日期不限")) {
            day1 = "";
        } else if (day.equals("1-3天")) {
            // The code is the option's index in mDayNum. For example, "4-6天" sits at index 2 and
            // becomes "2".
            day1 = "1";
        } else if (day.equals("4-6天")) {
            day1 = "2";
        } else if (day.equals("7-9天")) {
            day1 = "3";
        } else if (day.equals("10天及以上")) {
            day1 = "4";
        }

        //景点描述

        if (TextUtils.isEmpty(label)) {
            label = "景区不限";
        } else if (label.equals("景区不限")) {
            label1 = "";
        } else {
            // Scenic labels are sent as their own text. Only the no-limit option becomes an empty
            // string.
            label1 = label;
        }

        //月份
        if (TextUtils.isEmpty(month)) {

            month = "月份不限";
        } else if (month.equals("月份不限")) {
            month1 = "";
        } else if (month.equals("1-3月")) {
            // As with days, the index in mMonth gives the code. For example, "7-9月" is at index 3
            // and becomes "3".
            month1 = "1";
        } else if (month.equals("4-6月")) {
            month1 = "2";
        } else if (month.equals("7-9月")) {
            month1 = "3";
        } else if (month.equals("10-12月")) {
            month1 = "4";
        }


        // Must come after dataBeans is created, because the adapter is built around that list.
        recyclerView();


        sendShaiXuanRequest(0);

        // The tabs are built after the defaults above are settled, so each tab title shows the
        // current filter text.
        addMyMethod();

    }

    /**
     * Adds the five tabs in this order; the PopTabView reports them back to onPopTabSet as
     * tabPosition 0 to 4, and that method's branches rely on this order. All five groups use group
     * type 3 and single/multiple flag 1.
     */
    private void addMyMethod() {
        FilterGroup entity1 = getMyData(1, genTuanYou, 3, 1);
        FilterGroup entity2 = getMyData(2, chuJingType, 3, 1);
        FilterGroup entity3 = getMyData(3, day, 3, 1);
        FilterGroup entity4 = getMyData(4, label, 3, 1);
        FilterGroup entity5 = getMyData(5, month, 3, 1);

        mExpandpop
                .setOnPopTabSetListener(BangNinSelActivity.this)
                .setPopEntityLoader(new MyPopEntityLoaderImp())
                .setResultLoader(new MyResultLoaderImp())
                .addFilterItem(entity1.getTab_group_name(), entity1.getFilter_tab(), entity1.getTab_group_type(), entity1.getSingle_or_mutiply())
                .addFilterItem(entity2.getTab_group_name(), entity2.getFilter_tab(), entity2.getTab_group_type(), entity2.getSingle_or_mutiply())
                .addFilterItem(entity3.getTab_group_name(), entity3.getFilter_tab(), entity3.getTab_group_type(), entity3.getSingle_or_mutiply())
                .addFilterItem(entity4.getTab_group_name(), entity4.getFilter_tab(), entity4.getTab_group_type(), entity4.getSingle_or_mutiply())
                .addFilterItem(entity5.getTab_group_name(), entity5.getFilter_tab(), entity5.getTab_group_type(), entity5.getSingle_or_mutiply());

    }


    /**
     * Builds one tab group titled groupName, with one MyFilterTabBean per option text. position 1
     * to 4 picks an array; for example, position 3 gives the five entries of mDayNum.
     */
    public FilterGroup getMyData(int position, String groupName, int groupType, int singleOrMutiply) {
        FilterGroup mFilterGroup = new FilterGroup();
        mFilterGroup.setTab_group_name(groupName);
        mFilterGroup.setTab_group_type(groupType);
        mFilterGroup.setSingle_or_mutiply(singleOrMutiply);
        List<BaseFilterTabBean> mSinglelist = new ArrayList<>();
        if (position == 1) {
            for (int i = 0; i < mXingChengType.length; i++) {
                MyFilterTabBean tab = new MyFilterTabBean();
                tab.setTab_name(mXingChengType[i]);
                mSinglelist.add(tab);
            }
        } else if (position == 2) {
            for (int i = 0; i < mChuYouType.length; i++) {
                MyFilterTabBean tab = new MyFilterTabBean();
                tab.setTab_name(mChuYouType[i]);
                mSinglelist.add(tab);
            }
        } else if (position == 3) {
            for (int i = 0; i < mDayNum.length; i++) {
                MyFilterTabBean tab = new MyFilterTabBean();
                tab.setTab_name(mDayNum[i]);
                mSinglelist.add(tab);
            }
        } else if (position == 4) {
            for (int i = 0; i < mchuJingType.length; i++) {
                MyFilterTabBean tab = new MyFilterTabBean();
                tab.setTab_name(mchuJingType[i]);
                mSinglelist.add(tab);
            }
        } else {
            for (int i = 0; i < mMonth.length; i++) {
                MyFilterTabBean tab = new MyFilterTabBean();
                tab.setTab_name(mMonth[i]);
                mSinglelist.add(tab);
            }
        }

        mFilterGroup.setFilter_tab(mSinglelist);

        return mFilterGroup;
    }

    /**
     * 联网请求
     */

    private void sendShaiXuanRequest(final int status) {

        // status selects whether the response replaces the list (0) or is appended to it (1). The
        // request reads page and the code fields as they are now, so callers set them before
        // calling.
        Api like_api = HttpManager.getInstence().getApiService("https://www.travelhost.example/api/api/");
        like_api.getMuDiDiShaiXuanSureData(chuJingType1, uid, page, label1, month1, day1, muDiDi,genTuanYou1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MuDiDiShaiXuanSureBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Added to the composite so that onDestroy can cancel this request if it
                        // is still pending.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull MuDiDiShaiXuanSureBean dataBean) {
                        // The list is updated only when retcode is 2000. Any other value shows the
                        // empty-view message and leaves the list as it was.
                        if (dataBean.getRetcode() == 2000) {
                            if (status == 0) {//下拉刷新
                                // The old list is emptied and refilled with the response's list,
                                // and later pages are appended to it.
                                dataBeans.clear();
                                if (dataBean.getData() != null) {
                                    dataBeans.addAll(dataBean.getData());
                                }
                            } else {//上拉加载更多
                                if (dataBean.getData() != null) {
                                    dataBeans.addAll(dataBean.getData());
                                }


                            }

                            // A null or short page is treated as the last one. For example, a
                            // response with 7 items stops loading more and shows the no-more
                            // state.
                            if (dataBean.getData() == null || dataBean.getData().size() < 10) {
                                mBangninSelRv.stopLoadingMore();
                                mBangninSelRv.onNoMore();
                            }

                            // The listener is registered again after each successful response, so
                            // onLoadMore always checks the newest response's size.
                            loadMore(dataBean);
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();


                        } else {
                            mBangninSelRv.setEmptyView("暂无数据");
                            mBangninSelRv.complete();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed load-more undoes the earlier page++, so the next attempt asks
                        // for the same page again.
                        if (status == 1) {
                            page--;
                        }
                        mBangninSelRv.complete();
                    }

                    @Override
                    public void onComplete() {
                        mBangninSelRv.complete();
                    }
                });

    }

    /**
     * 下拉刷新和上拉加载更多
     */
    private void loadMore(final MuDiDiShaiXuanSureBean dataBean) {

        // The listener captures dataBean, which is the most recent successful response.
        mBangninSelRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendShaiXuanRequest(0);
            }

            @Override
            public void onLoadMore() {
                // A load-more gesture is ignored while a refresh is still running.
                if (!mBangninSelRv.isRefreshing()) {

                    // Uses the same end-of-data rule as onNext: if the last page had fewer than 10
                    // items, no request is sent.
                    if (dataBean.getData() == null || dataBean.getData().size() < 10) {
                        mBangninSelRv.stopLoadingMore();
                        mBangninSelRv.onNoMore();
                    } else {
                        // The page is raised before the request; onError lowers it again if the
                        // request fails.
                        page++;
                        sendShaiXuanRequest(1);

                    }

                }

            }
        });
    }

    /**
     * 设置RecyclerView
     */
    private void recyclerView() {

        mBangninSelRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new YouLikeAdapter3(mContext, dataBeans);
        mBangninSelRv.setAdapter(mAdapter);

    }


    private void initView() {
        mBangninSelRv = (CustomRefreshView) findViewById(R.id.bangnin_sel_rv);
        mBangninSelAddress = (TextView) findViewById(R.id.bangnin_sel_address);
        mExpandpop = (PopTabView) findViewById(R.id.expandpop);
    }

    @Override
    protected void onDestroy() {
        // Disposing the subscriptions here stops pending callbacks from touching views after the
        // activity is destroyed.
        mDisposables.dispose();
        super.onDestroy();
    }

    //PopTabView的回调方法（点击筛选条件）
    @Override
    public void onPopTabSet(int tabPosition, String tabText, MyFilterParamsBean mResult, String bottom) {
        // An empty selection is ignored and triggers no reload. tabPosition follows the
        // addFilterItem order in addMyMethod, from 0 (tour mode) to 4 (month).
        if (!TextUtils.isEmpty(bottom)) {
            if (tabPosition == 0) {
                if (bottom.equals("行程不限")) {
                    genTuanYou1 = "";
                } else if (bottom.equals("跟团游")) {
                    genTuanYou1 = "1";
                } else if (bottom.equals("自由行")) {
                    genTuanYou1 = "2";
                }

            } else if (tabPosition == 1) {
                // As in initData, travel type has no no-limit option, so unmatched text keeps the
                // previous code.
                if (bottom.equals("出境游")) {
                    chuJingType1 = "1";
                } else if (bottom.equals("国内游")) {
                    chuJingType1 = "2";
                } else if (bottom.equals("周边游")) {
                    chuJingType1 = "3";
                }

            } else if (tabPosition == 2) {
                if (bottom.equals("日期不限")) {
                    day1 = "";
                } else if (bottom.equals("1-3天")) {
                    day1 = "1";
                } else if (bottom.equals("4-6天")) {
                    day1 = "2";
                } else if (bottom.equals("7-9天")) {
                    day1 = "3";
                } else if (bottom.equals("10天及以上")) {
                    day1 = "4";
                }

            } else if (tabPosition == 3) {
                if (bottom.equals("景区不限")) {
                    label1 = "";
                } else {
                    // Any label other than the no-limit option is sent as its own text.
                    label1 = bottom;
                }

            } else if (tabPosition == 4) {
                if (bottom.equals("月份不限")) {
                    month1 = "";
                } else if (bottom.equals("1-3月")) {
                    month1 = "1";
                } else if (bottom.equals("4-6月")) {
                    month1 = "2";
                } else if (bottom.equals("7-9月")) {
                    month1 = "3";
                } else if (bottom.equals("10-12月")) {
                    month1 = "4";
                }
            }

            // Every filter change reloads from the first page with status 0, replacing the list.
            page = 0;
            sendShaiXuanRequest(0);
        }
    }
}
