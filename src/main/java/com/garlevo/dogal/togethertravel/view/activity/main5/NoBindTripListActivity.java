/*
 * Shows a city's agencies in two stacked lists inside one scroll view, and lets the user change
 * the city through a bottom dialog with two levels of lists. onCreate binds the views, then
 * initData reads the saved uid and location, sets up both adapters and requests page 0. Reaching
 * the bottom of the scroll view advances page and requests the next page, which is appended to the
 * second list only, while the first list is replaced by every successful response. Picking a city
 * in the dialog resets page, the load-more flag and the no-more footer, then requests page 0
 * again. Every subscription is added to mCompositeDisposable, which onDestroy disposes.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.me.LvXingSheListBean;
import com.garlevo.dogal.togethertravel.bean.me.TripCityListBean;
import com.garlevo.dogal.togethertravel.bean.me.TripCountyListBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.twomenu.MainAdapter2;
import com.garlevo.dogal.togethertravel.twomenu.MoreAdapter2;
import com.garlevo.dogal.togethertravel.utils.OnClickUtils;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.adapter.NoBindTripAdapter;
import com.garlevo.dogal.togethertravel.view.adapter.NoBindTripAdapter2;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NoBindTripListActivity extends BaseActivity implements View.OnClickListener {

    private Disposable mDisposable;

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private RecyclerView mNoBindTripRv,mNoBindTripRv2;

    private NestedScrollView mNestedScrollView;

    private TextView mTitleBarClose;

    private LinearLayout mLayoutLoadmore;

    private AVLoadingIndicatorView mAviLoadmore;

    private TextView mHomeNoMore;

    private String uid;

    /**
     * Zero-based page index sent with each list request. It is raised before a load-more, lowered
     * again if that request fails, and reset to 0 when a new city is picked.
     */
    private int page = 0;

    /**
     * Cleared once a response brings fewer than 10 second-list items, which stops further
     * load-more requests until a city pick sets it back to true.
     */
    private boolean mIsLoadMore = true;

    /**
     * Items for the first list, replaced as a whole by each successful response.
     */
    private List<LvXingSheListBean.DataBeanX.DataBean> dataBeans;

    /**
     * Items for the paged second list: replaced on a status 0 response and appended to on a status
     * 1 response.
     */
    private List<LvXingSheListBean.DataBeanX.Data1Bean> dataBeans2;

    private NoBindTripAdapter mAdapter;

    private NoBindTripAdapter2 mAdapter2;

    /**
     * City sent with every list request. It starts from the saved "location" value and is
     * overwritten by the dialog pick.
     */
    private String cityName;

    private TextView mNoBindTripZanwu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_bind_trip);

        PublicWay.activityList.add(this);
        setTitleName("旅行社列表");
        initView();
        initData();
    }

    /**
     * First-level entries of the city dialog, whose ids drive the second-level request.
     */
    private List<TripCityListBean.DataBean> mainLists;
    /**
     * Titles of the second-level entries for the selected first-level item; a tapped title becomes
     * cityName.
     */
    private List<String> moreLists;
    private ListView mainlist,morelist;
    private MainAdapter2 mainAdapter;
    private MoreAdapter2 moreAdapter;

    /**
     * Filled each time the dialog opens and used to size it.
     */
    private DisplayMetrics dm;

    private void initData() {

        // Passed to the first-level city request in showCityDialog.
        uid = SPUtil.GetShareString(mContext,"uid");

        dataBeans = new ArrayList<>();
        dataBeans2 = new ArrayList<>();

        mainLists = new ArrayList<>();
        moreLists = new ArrayList<>();

        recyclerView();
        recyclerView2();

        // The saved location is the initial city and title text. If it is empty, the title keeps
        // its layout text, but the request still sends the empty value.
        cityName = SPUtil.GetShareString(mContext,"location");

        if (!TextUtils.isEmpty(cityName)){
            mTitleBarClose.setText(cityName);
        }

        sendLvXingSheListRequest(0);

        //监听滑动到底
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Load-more only runs once the second list holds at least 10 items, so a result
                // of, say, 7 items never triggers a further request.
                if (dataBeans2.size() >= 10) {
                    // The bottom is reached when scrollY equals the content height minus the
                    // viewport height, e.g. a 2400 px child in an 1800 px view gives scrollY 600.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        //到达底部
                        if (!mIsLoadMore) {
                            //没有更多数据了
                            mHomeNoMore.setVisibility(View.VISIBLE);
                        } else {
                            // page is advanced before the request so the call carries the next
                            // index; onError lowers it again for status 1.
                            page++;
                            startLoadingMore();
                            sendLvXingSheListRequest(1);//加载更多
                        }
                    }
                }
            }
        });
    }

    //第一组列表数据
    private void recyclerView() {
        mNoBindTripRv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));

        mAdapter = new NoBindTripAdapter(mContext);

        mNoBindTripRv.setAdapter(mAdapter);
    }

    //第二组列表数据
    private void recyclerView2() {
        mNoBindTripRv2.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));

        mAdapter2 = new NoBindTripAdapter2(mContext);

        mNoBindTripRv2.setAdapter(mAdapter2);
    }

    /**
     * status 0 replaces the second list (first load or new city), status 1 appends to it
     * (load-more). Both read the current cityName and page.
     */
    private void sendLvXingSheListRequest(final int status) {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");
        api.getLvXingSheListData(cityName,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LvXingSheListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LvXingSheListBean dataBean) {
                        // Only a retcode of 2000 updates anything; any other response leaves the
                        // lists, adapters and empty-state view as they were.
                        if (dataBean.getRetcode() == 2000){
                            // If the response's first list is null or empty, dataBeans stays this
                            // cleared list and the empty-state text is shown.
                            dataBeans.clear();

                            if (dataBean.getData().getData() != null && dataBean.getData().getData().size() > 0){
                                dataBeans = dataBean.getData().getData();
                            }

                            // The empty-state text and the first list are shown alternately, never
                            // both.
                            if (dataBeans != null && dataBeans.size() >= 1){
                                mNoBindTripZanwu.setVisibility(View.GONE);
                                mNoBindTripRv.setVisibility(View.VISIBLE);
                            } else {
                                mNoBindTripZanwu.setVisibility(View.VISIBLE);
                                mNoBindTripRv.setVisibility(View.GONE);
                            }

                            // 刷新数据
                            if (status == 0){
                                dataBeans2.clear();

                                dataBeans2 = dataBean.getData().getData1();
                            } else {
                                dataBeans2.addAll(dataBean.getData().getData1());
                            }

                            //加载完本页数据后 不到10个则设置为没有数据
                            if (dataBean.getData().getData1().size() < 10) {
                                mIsLoadMore = false;
                                mHomeNoMore.setVisibility(View.VISIBLE);
                            }

                            // Both adapters get the current lists and a full refresh on each
                            // successful response.
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();

                            mAdapter2.setmList(dataBeans2);
                            mAdapter2.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The footer is hidden on failure as well as on completion, so a failed
                        // load-more does not leave the spinner showing.
                        stopLoadingMore();
                        // A failed page is requested again on the next scroll.
                        if (status == 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onComplete() {
                        stopLoadingMore();
                    }
                });
    }

    public void stopLoadingMore() {
        //暂停刷新
        mLayoutLoadmore.setVisibility(View.GONE);
        mAviLoadmore.smoothToHide();
    }

    public void startLoadingMore() {
        //开始刷新
        mLayoutLoadmore.setVisibility(View.VISIBLE);
        mAviLoadmore.smoothToShow();
    }

    private void initView() {
        mNoBindTripRv = (RecyclerView)findViewById(R.id.no_bind_trip_rv);
        mNoBindTripRv2 = (RecyclerView)findViewById(R.id.no_bind_trip_other_rv);

        mNestedScrollView = (NestedScrollView)findViewById(R.id.nested_scroll_view);

        mAviLoadmore = (AVLoadingIndicatorView)findViewById(R.id.avi_loadmore);
        mLayoutLoadmore = (LinearLayout)findViewById(R.id.layout_loadmore);

        mTitleBarClose = (TextView)findViewById(R.id.title_bar_close);
        mTitleBarClose.setOnClickListener(this);
        mTitleBarClose.setVisibility(View.VISIBLE);

        // An arrow on the right of the city title marks it as the control that opens the city
        // dialog.
        Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.bottom_arrow);
        // 这一步必须要做,否则不会显示.
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),drawable2.getMinimumHeight());
        mTitleBarClose.setCompoundDrawables(null, null, drawable2, null);//只放右边

        mHomeNoMore = (TextView)findViewById(R.id.home_no_more);
        
        mNoBindTripZanwu = (TextView)findViewById(R.id.no_bind_trip_zanwu);
    }

    @Override
    public void onClick(View v) {
        // Only the city title is handled, and it opens the dialog only when
        // OnClickUtils.isFastClick returns true.
        switch (v.getId()){
            case R.id.title_bar_close:
                if (OnClickUtils.isFastClick()) {
                    showCityDialog();
                }
                break;

            default:
                break;
        }
    }

    //显示选择地址的对话框
    private void showCityDialog() {
        //获取一级分类
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");
        // The dialog is built only after the first-level list arrives with retcode 2000 and
        // non-empty data; otherwise nothing opens and mainLists stays cleared.
        api.getCityList1Data(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TripCityListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // mDisposable only holds the latest city-list subscription, and each new
                        // one overwrites it. Every subscription is also kept in
                        // mCompositeDisposable, which onDestroy disposes.
                        mDisposable = d;
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(TripCityListBean dataBean) {
                        mainLists.clear();
                        if (dataBean.getRetcode() == 2000 && dataBean.getData() != null
                                && !dataBean.getData().isEmpty()) {
                            mainLists = dataBean.getData();
                            downPopwindow();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Builds a new dialog on each call: the left list shows mainLists and the right list is filled
     * by initAdapter. mainLists must be non-empty, as the caller checks, because index 0 is read
     * below.
     */
    private void downPopwindow() {
        final Dialog mDialog = new Dialog(mContext, R.style.BottomDialog);

        LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(
                R.layout.pop_down, null);

        dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        mainlist = (ListView) view.findViewById(R.id.classify_mainlist);
        morelist = (ListView) view.findViewById(R.id.classify_morelist);

        mainAdapter = new MainAdapter2(mContext,mainLists);
        //初始化后第一次选中
        mainAdapter.setSelectItem(0);
        mainlist.setAdapter(mainAdapter);
        mainlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a first-level item fetches its second-level titles and moves the
                // highlight to it.
                int iid = mainLists.get(position).getId();
                initAdapter(iid);
                mainAdapter.setSelectItem(position);
                mainAdapter.notifyDataSetChanged();
            }
        });
        mainlist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Loads the second level for the first entry, matching the highlight set by
        // setSelectItem(0).
        initAdapter(mainLists.get(0).getId());
        morelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tapped title becomes the new city, resets paging, reloads page 0 and closes
                // the dialog.
                cityName = moreLists.get(position);

                moreAdapter.setSelectItem(position);
                moreAdapter.notifyDataSetChanged();

                if (!TextUtils.isEmpty(cityName)){
                    mTitleBarClose.setText(cityName);
                }

                // The previous city may have advanced page or cleared mIsLoadMore, so both are
                // reset before the new first request.
                page = 0;
                mIsLoadMore = true;
                mHomeNoMore.setVisibility(View.GONE);

                sendLvXingSheListRequest(0);

                mDialog.dismiss();
            }
        });

        //将布局设置给Dialog
        mDialog.setContentView(view);
        //获取Dialog所在的窗体
        Window dialogWindow = mDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置弹出动画
        dialogWindow.setWindowAnimations(R.style.BottomDialog);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;//设置x轴坐标
        lp.y = 0;//设置y轴坐标
        lp.width = getResources().getDisplayMetrics().widthPixels;//设置窗体宽度
        view.measure(0,300);
        // The dialog takes the full screen width and two thirds of the height, e.g. a 1920 px tall
        // screen gives 1280 px.
        lp.height = dm.heightPixels * 2 / 3;//设置窗体高度
        lp.alpha = 9.0f; //设置窗体透明度
        dialogWindow.setAttributes(lp);//将属性设置给窗体
        mDialog.show();//显示对话框
    }

    /**
     * Loads the second-level titles for a first-level id into the shared moreLists and rebuilds
     * the right list's adapter. On quick repeated taps, whichever response reaches onNext last
     * fills the list.
     */
    private void initAdapter(int iid) {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");
        api.getCityList2Data(iid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TripCountyListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable = d;
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull TripCountyListBean category1) {

                        // The list is only emptied when the retcode is 2000. Otherwise the
                        // current list and adapter are left as they were.
                        if (category1.getRetcode() == 2000){
                            moreLists.clear();
                            // Only each entry's title is copied; the tapped title is used directly
                            // as the city name.
                            for (int i = 0; i < category1.getData().size(); i++) {
                                moreLists.add(category1.getData().get(i).getTitle());
                            }

                            //获取2级分类
                            moreAdapter = new MoreAdapter2(mContext, moreLists);//右侧的
                            morelist.setAdapter(moreAdapter);

                            moreAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * The latest tracked disposable is also inside the composite, and disposing the composite ends
     * every subscription made here, including any added after this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mCompositeDisposable.dispose();
    }


}
