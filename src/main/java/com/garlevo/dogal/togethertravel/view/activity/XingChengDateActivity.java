/*
 * Lets the user pick a departure city, then a package, then a departure date on a price calendar,
 * and then set how many adults, children and single-room supplements to book before opening the
 * order screen. Each city or package tap calls sendXingChengRequest again. Its response rebuilds
 * both option lists, the insurance list and, once a package is chosen, the date list `groups` that
 * feeds the calendar. Selections live in fields shared by the callbacks: city index and name,
 * package name and id, date id, prices and remaining seats. The next button works in two stages,
 * keyed on its own text.
 */
package com.garlevo.dogal.togethertravel.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.SuperButton;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.SingleTextBean;
import com.garlevo.dogal.togethertravel.bean.main.home1.XingChengLuXianBean;
import com.garlevo.dogal.togethertravel.common.Constant;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.rili.calendarprice.bean.DailyMinPrice2;
import com.garlevo.dogal.togethertravel.rili.calendarprice.bean.PriceCalendarInfo2;
import com.garlevo.dogal.togethertravel.rili.calendarprice.component.PriceCalendarView;
import com.garlevo.dogal.togethertravel.rili.calendarprice.util.StringUtils2;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.okorder.OrderOkTripActivity;
import com.garlevo.dogal.togethertravel.view.adapter.SuperTextViewAdapter9;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class XingChengDateActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mXingchengDateRv1;
    private RecyclerView mXingchengDateRv2;
    /**
     * adapter1 lists departure cities in a 4-column grid; adapter2 lists packages in a single
     * column. Both are created in recycleView1/recycleView2 and must exist before the first
     * response reaches tag1/tag2.
     */
    private SuperTextViewAdapter9 adapter1, adapter2;
    private PriceCalendarView priceCalendarView;
    private Button mXingchengDateNext;
    private LinearLayout mXingchengDateBottomLl;
    private TextView mXingchengDateBottomJiage1;
    private ImageView mXingchengDateBottomJian1;
    private TextView mXingchengDateBottomNum1;
    private ImageView mXingchengDateBottomJia1;
    private TextView mXingchengDateBottomJiage2;
    private ImageView mXingchengDateBottomJian2;
    private TextView mXingchengDateBottomNum2;
    private ImageView mXingchengDateBottomJia2;
    private TextView mXingchengDateBottomJiage3;
    private ImageView mXingchengDateBottomJian3;
    private TextView mXingchengDateBottomNum3;
    private ImageView mXingchengDateBottomJia3;
    private TextView txtv_calendar_month1, mXingchengZongPrice;
    /**
     * Unit prices for adult, child and single-room supplement, copied from the date picked on the
     * calendar; they stay 0 until a date is picked.
     */
    private int chengRenPrice, erTongPrice, danFangChaPrice;
    /**
     * Replaced on every successful response; onClick passes it to the order screen only when it is
     * non-empty.
     */
    private List<XingChengLuXianBean.DataBean.InsuranceBean> baoXianLists = new ArrayList<>();
    /**
     * Remaining seats for the picked date; at confirmation it caps adults plus children.
     */
    private int yuWeiNum;
    /**
     * Index of the last tapped city; it is reused to read the response's origin list and cityLists
     * after a package tap.
     */
    private int adapterPosition1;
    /**
     * Traveller counters for adults (1), children (2) and supplements (3); they are not reset when
     * the city, package or date changes.
     */
    private int selectNum1 = 0;
    private int selectNum2 = 0;
    private int selectNum3 = 0;
    private String id;
    private XingChengLuXianBean.DataBean dataBeans;
    private String uid;
    private String type, yudingType, productID, title;
    private int price;
    /**
     * Departure dates of the selected city, as returned by the server; the calendar is built from
     * this list.
     */
    private List<XingChengLuXianBean.DataBean.OriginBean.ProductTimeBean> groups = new ArrayList<>();
    /**
     * Local midnight of today in milliseconds, set in initData; dates are compared against it to
     * drop past departures.
     */
    private long currentTime;
    private String date = null, time_id;
    private List<String> cityLists = new ArrayList<>();
    private String selStartAdressName, selTaoCanName, selChuTuanDate, selChuTuanDatePrice;

    private List<String> cateID = new ArrayList<>();
    private String cate_id;
    private List<String> cateTitle = new ArrayList<>();
    /**
     * True after a city tap and false after a city deselect; package taps are refused while it is
     * false.
     */
    private boolean selRv1;
    private String buttonType;

    /**
     * Runs initView before initData because initData sets the next button's visibility and builds
     * the RecyclerViews found by initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xing_cheng_date);

        PublicWay.activityList.add(this);
        PublicWay.addActivity(this);
        setTitleName("类型选择");

        initView();
        initData();
    }

    /**
     * 出团日期
     */
    private void initPriceCalendarView() {
        // Keys are "yyyy-MM" month strings from each date's title. Each key gets the same list of
        // all dates from today onward, not only that month's dates. A second date in the same
        // month overwrites its key with an equal list. For example, three future dates spread over
        // two months give two keys, each holding all three entries.
        TreeMap<String, PriceCalendarInfo2> Data1 = new TreeMap<>();
        /** 每个月份都放入今天及以后的全部团期价格 */
        for (int i = 0; i < groups.size(); i++) {
            PriceCalendarInfo2 priceCalendarInfo = new PriceCalendarInfo2();
            ArrayList<DailyMinPrice2> dailyMinPrices = new ArrayList<>();
            // Rebuilds the full filtered list once per outer element, so the work grows with the
            // square of the number of dates.
            for (int j = 0; j < groups.size(); j++) {
                long buyTime = getStringToDate(groups.get(j).getTitle(), "yyyy-MM-dd");
                if (buyTime >= currentTime) {
                    DailyMinPrice2 dailyMinPrice = new DailyMinPrice2();
                    dailyMinPrice.setDate(groups.get(j).getTitle());
                    dailyMinPrice.setPrice(groups.get(j).getPrice_adultmarket());
                    dailyMinPrice.setInventory(groups.get(j).getTicketCount());
                    dailyMinPrice.setPrice_adultmarket(groups.get(j).getPrice_adultmarket());
                    dailyMinPrice.setPrice_childmarket(groups.get(j).getPrice_childmarket());
                    dailyMinPrice.setPrice_srmarket(groups.get(j).getPrice_srmarket());
                    dailyMinPrice.setId(groups.get(j).getId());
                    dailyMinPrices.add(dailyMinPrice);
                }
            }
            priceCalendarInfo.setData1(dailyMinPrices);
            // Assumes each title begins with a "yyyy-MM" prefix; a shorter title throws
            // StringIndexOutOfBoundsException here.
            String yearMonth = groups.get(i).getTitle().substring(0, 7);
            Data1.put(yearMonth, priceCalendarInfo);
        }

        /** 起始时间直接获取当前日期的*/
        String currentTime = Constant.GetCurrentTimeDate();
        priceCalendarView.setMinDate(currentTime);
        /** 结束时间为接口返回的最后一天*/
        priceCalendarView.setMaxDate(groups.get(groups.size() - 1).getTitle());
        priceCalendarView.setPriceDataSource(Data1);
        // Picking a day copies that date's seats, prices and id into the activity fields and
        // closes any open traveller panel.
        priceCalendarView.init(new PriceCalendarView.DatePickerController() {
            @Override
            public void onDayOfMonthSelected(int year, int month, int day, PriceCalendarInfo2 priceCalendarInfo) {
                // Any exception in this callback, such as a null price list, is swallowed, and the
                // earlier selection stays in place.
                try {
                    List<DailyMinPrice2> minPrices = priceCalendarInfo.getData1();
                    // Zero-pads month and day so the string matches the titles; for example, month
                    // 5 and day 3 become "05" and "03".
                    String priceDate = String.format("%s-%s-%s", year, StringUtils2.leftPad("" + month, 2, "0"), StringUtils2.leftPad(String.valueOf(day), 2, "0"));

                    // Scans every entry without breaking, so if a date appears twice the last
                    // match wins; if none matches, the earlier selection is kept.
                    for (int i = 0; i < minPrices.size(); i++) {
                        if (minPrices.get(i).getDate().equals(priceDate)) {
                            txtv_calendar_month1.setText("出发日期：" + minPrices.get(i).getDate());
                            yuWeiNum = minPrices.get(i).getInventory();
                            chengRenPrice = minPrices.get(i).getPrice_adultmarket();
                            erTongPrice = minPrices.get(i).getPrice_childmarket();
                            danFangChaPrice = minPrices.get(i).getPrice_srmarket();
                            time_id = minPrices.get(i).getId();
                            selChuTuanDate = minPrices.get(i).getDate();
                        }
                    }

                    // Hides the traveller panel and resets the button to "下一步", so the prices
                    // shown always belong to the newly picked date.
                    mXingchengDateBottomLl.setVisibility(View.GONE);
                    mXingchengDateNext.setText("下一步");
                    mXingchengZongPrice.setText("");
                } catch (Exception e) {

                }
            }

            @Override
            public void onViewCallBack(View view) {

            }

        });

    }

    /**
     * Reads the launch extras, prepares both lists, then sends an unfiltered request that only
     * fills the city and package lists, because both positions are -1.
     */
    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");
        buttonType = getIntent().getStringExtra("buttonType");
        yudingType = getIntent().getStringExtra("yudingType");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        productID = getIntent().getStringExtra("productID");
        price = getIntent().getIntExtra("price", 0);
        // When buttonType is "1" the next button is hidden. It is the only control here that opens
        // OrderOkTripActivity, so no order can start from this screen.
        if (!TextUtils.isEmpty(buttonType) && buttonType.equals("1")) {
            mXingchengDateNext.setVisibility(View.GONE);
        } else {
            mXingchengDateNext.setVisibility(View.VISIBLE);
        }
        title = getIntent().getStringExtra("title");

        // The adapters must be created before the request, because tag1 and tag2 call setmList on
        // them.
        recycleView1();
        recycleView2();

        sendXingChengRequest("", "", -1, -1);

        // Formatting today and parsing it back gives midnight. The response is delivered on the
        // main thread after initData returns, so currentTime is already set by the time the
        // response is handled.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String date = df.format(new Date());
        currentTime = getStringToDate(date, "yyyy-MM-dd");
    }

    /**
     * 将字符串格式化转成long类型时间戳
     * date是字符串时间 pattern是时间格式 如：
     * yyyy-MM-dd、yyyy-MM-dd HH:mm:ss、yyyy年MM月dd日 等，
     * 这只是几个简单常见的时间格式
     *
     * @param date
     * @param pattern
     * @return
     */
    public long getStringToDate(String date, String pattern) {
        // A new SimpleDateFormat is created on each call using the default locale and time zone,
        // so results match currentTime's local midnight.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        // If parsing fails, the pre-set `new Date()` (now) is returned. An unparsable date then
        // counts as today or later in the `>= currentTime` checks.
        Date dates = new Date();
        try {
            dates = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dates.getTime();
    }


    /**
     * 获取线路数据网络请求
     */
    private void sendXingChengRequest(String city, String cateID, int chufaPosition, int xingchengPosition) {
        // chufaPosition is a city index, set only by a city tap, and enables or disables package
        // buttons. xingchengPosition is a package index, set only by a package tap, and loads
        // dates and the calendar. Passing -1 for either skips that branch.
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");
        Observable<XingChengLuXianBean> observable = api.getXingChengLuXianData(uid, id, city, cateID);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<XingChengLuXianBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(XingChengLuXianBean dataBean) {

                        // Any retcode other than 2000 is ignored without feedback; only transport
                        // failures reach onError.
                        if (dataBean.getRetcode() == 2000) {

                            dataBeans = dataBean.getData();

                            // Both option lists and their click listeners are rebuilt on each
                            // successful response, so the listeners always read the latest lists.
                            tag1(dataBean);
                            tag2(dataBean);

                            /** 保险数据 */
                            baoXianLists.clear();

                            // If the response has no insurance, the list stays empty and no
                            // insurance extras are sent at confirmation.
                            if (dataBean.getData().getInsurance() != null && dataBean.getData().getInsurance().size() > 0) {
                                baoXianLists = dataBean.getData().getInsurance();
                            }
                            // Clears the previous dates first, so a city tap with no package
                            // leaves the calendar with nothing to show.
                            groups.clear();
                            if (chufaPosition != -1) {
                                for (int i = 0; i < dataBeans.getCate().size(); i++) {
                                    // Assumes child view i of the package list shows package i.
                                    // Only packages whose type is 1 remain tappable.
                                    textView = mXingchengDateRv2.getChildAt(i).findViewById(R.id.tv_super9);
                                    if (dataBean.getData().getCate().get(i).getType() == 1) {
                                        textView.setEnabled(true);
                                    } else {
                                        textView.setEnabled(false);
                                    }

                                }
                            }

                            if (xingchengPosition != -1) {
                                /** 添加日期 */
                                if (dataBean.getData().getOrigin() != null && dataBean.getData().getOrigin().size() > 0) {
                                    // Indexes the origin list with the city position from the last
                                    // city tap, not with anything in this response, so the server
                                    // must keep the same order.
                                    groups = dataBean.getData().getOrigin().get(adapterPosition1).getProduct_time();
                                }
                                // With no dates the calendar is hidden and the method returns
                                // before `date`, names and cate_id are set, so the next button
                                // still fails on the empty departure date.
                                if (groups == null || groups.isEmpty()) {
                                    groups = new ArrayList<>();
                                    priceCalendarView.setVisibility(View.GONE);
                                    Toast.makeText(mContext, "该线路暂无团期，请选择其他线路", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                // Only the last date is tested. If it is before today, every date
                                // is treated as past and the calendar is hidden, but names and the
                                // calendar are still set below.
                                long buyTime = getStringToDate(groups.get(groups.size() - 1).getTitle(), "yyyy-MM-dd");

                                if (buyTime >= currentTime) {
                                    priceCalendarView.setVisibility(View.VISIBLE);
                                } else {
                                    priceCalendarView.setVisibility(View.GONE);
                                    Toast.makeText(mContext, "该线路暂无团期，请选择其他线路", Toast.LENGTH_SHORT).show();
                                }

                                // date is taken from the index of the chosen package within this
                                // origin's time list, when that list holds more than
                                // xingchengPosition entries.
                                if (groups != null && groups.size() > xingchengPosition) {
                                    date = groups.get(xingchengPosition).getTitle();
                                }

                                // City name, package name and cate_id are recorded here, so they
                                // update only after a package tap succeeds.
                                selStartAdressName = cityLists.get(adapterPosition1);
                                selTaoCanName = cateTitle.get(xingchengPosition);
                                cate_id = dataBean.getData().getCate().get(xingchengPosition).getId();

                                // Called last, after `groups` is known to be non-empty, which
                                // setMaxDate in that method relies on.
                                initPriceCalendarView();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the toast is shown; the fields keep whatever the previous response
                        // left.
                        Toast.makeText(mContext, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reused for each package button while the enabled state is set in the response handler.
     */
    SuperButton textView;


    /**
     * Fills the city list from the origin titles in response order, which is the order
     * adapterPosition1 refers to.
     */
    private void tag1(XingChengLuXianBean dataBean) {
        cityLists.clear();
        for (int i = 0; i < dataBean.getData().getOrigin().size(); i++) {
            cityLists.add(dataBean.getData().getOrigin().get(i).getTitle());
        }

        adapter1.setmList(cityLists);

        // A city tap clears the date, total, calendar and panel, and clears the package highlight,
        // because dates depend on the city and package pair.
        adapter1.setOnItemClickListener(new SuperTextViewAdapter9.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selRv1 = true;
                selChuTuanDate = "";
                txtv_calendar_month1.setText("");
                mXingchengZongPrice.setText("");
                priceCalendarView.setVisibility(View.GONE);
                mXingchengDateBottomLl.setVisibility(View.GONE);
                mXingchengDateNext.setText("下一步");

                adapterPosition1 = position;
                adapter1.setPosition(position);
                adapter1.notifyDataSetChanged();
                // -1 clears the package highlight so no package looks selected after the city
                // changes.
                adapter2.setPosition(-1);
                adapter2.notifyDataSetChanged();

                // Passes the city's position as chufaPosition so the response enables or disables
                // each package button.
                sendXingChengRequest(cityLists.get(position), "", position, -1);

            }

            @Override
            public void onNothingSelected() {
                // Deselecting a city clears the recorded city, package and date, so the next
                // button stops at its first check.
                selRv1 = false;
                selChuTuanDate = "";
                selTaoCanName = "";
                selStartAdressName = "";
                txtv_calendar_month1.setText("");
                mXingchengZongPrice.setText("");
                priceCalendarView.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Fills package ids and titles in parallel lists, so the same index links a title to its id
     * and to the cate entry in the response.
     */
    private void tag2(XingChengLuXianBean dataBean) {

        cateID.clear();
        cateTitle.clear();

        for (int i = 0; i < dataBean.getData().getCate().size(); i++) {
            cateID.add(dataBean.getData().getCate().get(i).getId());
            cateTitle.add(dataBean.getData().getCate().get(i).getTitle());
        }

        adapter2.setmList(cateTitle);

        adapter2.setOnItemClickListener(new SuperTextViewAdapter9.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                txtv_calendar_month1.setText("");
                // A package tap only works after a city tap; otherwise it shows a toast and sends
                // nothing.
                if (selRv1) {
                    selChuTuanDate = "";
                    mXingchengZongPrice.setText("");
                    mXingchengDateBottomLl.setVisibility(View.GONE);
                    mXingchengDateNext.setText("下一步");
                    // Sends the city and package; the response loads that city's dates and records
                    // the package at this position.
                    sendXingChengRequest(cityLists.get(adapterPosition1), cateID.get(position), -1, position);
                    // The highlight is set before the response arrives, so it shows even if the
                    // request fails.
                    adapter2.setPosition(position);
                    adapter2.notifyDataSetChanged();
                } else {
                    Toast.makeText(mContext, "请选择您的出发地", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNothingSelected() {
                // Deselecting a package clears the date and total, hides the calendar and panel,
                // and keeps the recorded package name.
                selChuTuanDate = "";
                mXingchengZongPrice.setText("");
                txtv_calendar_month1.setText("");
                priceCalendarView.setVisibility(View.GONE);
                mXingchengDateBottomLl.setVisibility(View.GONE);
                mXingchengDateNext.setText("下一步");
            }
        });
    }

    /**
     * Wraps each string in a SingleTextBean with the fixed type value 1001, keeping the input
     * order.
     */
    private ArrayList<SingleTextBean> getData(List<String> cityLists) {

        ArrayList<SingleTextBean> list = new ArrayList<>();

        for (int i = 0; i < cityLists.size(); i++) {
            String aLable = cityLists.get(i);
            list.add(new SingleTextBean(1001, aLable));
        }
        return list;
    }


    /**
     * Sets up the city grid; the adapter is stored in adapter1 in the same statement as
     * setAdapter.
     */
    private void recycleView1() {
        mXingchengDateRv1.setHasFixedSize(true);
        mXingchengDateRv1.setNestedScrollingEnabled(false);
        // Four cities per row; recycleView2 uses one package per row.
        mXingchengDateRv1.setLayoutManager(new GridLayoutManager(XingChengDateActivity.this, 4));
        mXingchengDateRv1.setAdapter(adapter1 = new SuperTextViewAdapter9(mContext));
    }

    private void recycleView2() {
        mXingchengDateRv2.setHasFixedSize(true);
        mXingchengDateRv2.setNestedScrollingEnabled(false);
        mXingchengDateRv2.setLayoutManager(new GridLayoutManager(XingChengDateActivity.this, 1));
        mXingchengDateRv2.setAdapter(adapter2 = new SuperTextViewAdapter9(mContext));
    }


    /**
     * Minus and plus buttons change one counter and refresh that row's price and the total; the
     * next button handles both stages.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /** 成人 */
            case R.id.xingcheng_date_bottom_jian1:
                // Counters never go below 0. At 0 the row shows the unit price instead of "0元", so
                // a row shows either unit price or line total.
                if (selectNum1 > 0) {
                    selectNum1--;
                    mXingchengDateBottomJiage1.setText(chengRenPrice * selectNum1 + "元");
                }
                if (selectNum1 == 0) {
                    mXingchengDateBottomJiage1.setText(chengRenPrice + "元");
                }
                mXingchengDateBottomNum1.setText("" + selectNum1);

                // The total is always recomputed from all three counters. For example, 2 adults at
                // 1000, 1 child at 500 and no supplement give ￥2500.
                mXingchengZongPrice.setText("￥" + (selectNum1 * chengRenPrice + selectNum2 * erTongPrice + selectNum3 * danFangChaPrice));
                break;
            case R.id.xingcheng_date_bottom_jia1:
                // There is no upper limit here; seats are checked only when the user confirms.
                selectNum1++;
                mXingchengDateBottomJiage1.setText(chengRenPrice * selectNum1 + "元");
                mXingchengZongPrice.setText("￥" + (selectNum1 * chengRenPrice + selectNum2 * erTongPrice + selectNum3 * danFangChaPrice));
                mXingchengDateBottomNum1.setText("" + selectNum1);
                break;
            /** 儿童 */
            case R.id.xingcheng_date_bottom_jian2:
                if (selectNum2 > 0) {
                    selectNum2--;
                    mXingchengDateBottomJiage2.setText(erTongPrice * selectNum2 + "元");
                }
                if (selectNum2 == 0) {
                    mXingchengDateBottomJiage2.setText(erTongPrice + "元");
                }
                mXingchengDateBottomNum2.setText("" + selectNum2);
                mXingchengZongPrice.setText("￥" + (selectNum1 * chengRenPrice + selectNum2 * erTongPrice + selectNum3 * danFangChaPrice));
                break;
            case R.id.xingcheng_date_bottom_jia2:
                selectNum2++;
                mXingchengDateBottomJiage2.setText(erTongPrice * selectNum2 + "元");
                mXingchengDateBottomNum2.setText("" + selectNum2);
                mXingchengZongPrice.setText("￥" + (selectNum1 * chengRenPrice + selectNum2 * erTongPrice + selectNum3 * danFangChaPrice));
                break;
            /** 单房差 */
            case R.id.xingcheng_date_bottom_jian3:

                if (selectNum3 > 0) {
                    selectNum3--;
                    mXingchengDateBottomJiage3.setText(danFangChaPrice * selectNum3 + "元");
                }
                if (selectNum3 == 0) {
                    mXingchengDateBottomJiage3.setText(danFangChaPrice + "元");
                }
                mXingchengDateBottomNum3.setText("" + selectNum3);
                mXingchengZongPrice.setText("￥" + (selectNum1 * chengRenPrice + selectNum2 * erTongPrice + selectNum3 * danFangChaPrice));
                break;
            case R.id.xingcheng_date_bottom_jia3:
                selectNum3++;
                mXingchengDateBottomJiage3.setText(danFangChaPrice * selectNum3 + "元");
                mXingchengDateBottomNum3.setText("" + selectNum3);
                mXingchengZongPrice.setText("￥" + (selectNum1 * chengRenPrice + selectNum2 * erTongPrice + selectNum3 * danFangChaPrice));
                break;
            case R.id.xingcheng_date_next:
                // Checks follow the order of choice, city then package then date, so the first
                // missing step is reported.
                if(TextUtils.isEmpty(selStartAdressName)){
                    Toast.makeText(mContext, "请选择您的出发地", Toast.LENGTH_SHORT).show();
                    break;
                }
                if(TextUtils.isEmpty(selTaoCanName)){
                    Toast.makeText(mContext, "请选择您的行程套餐", Toast.LENGTH_SHORT).show();
                    break;
                }
                if(TextUtils.isEmpty(selChuTuanDate)){
                    Toast.makeText(mContext, "请选择您的出行日期", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The button text acts as the state. "下一步" opens the panel with unit prices and
                // changes the text to "确定"; a date tap or a city or package change sets it back.
                if (mXingchengDateNext.getText().equals("下一步")) {
                    mXingchengDateBottomJiage1.setText(chengRenPrice + "元");
                    mXingchengDateBottomJiage2.setText(erTongPrice + "元");
                    mXingchengDateBottomJiage3.setText(danFangChaPrice + "元");
                    mXingchengDateBottomLl.setVisibility(View.VISIBLE);

                    mXingchengZongPrice.setText("￥" + (selectNum1 * chengRenPrice + selectNum2 * erTongPrice + selectNum3 * danFangChaPrice));
                    mXingchengDateNext.setText("确定");
                } else {
                    // Checks run in this order: no travellers, then no adult. A booking of only
                    // children is refused.
                    if (selectNum1 + selectNum2 == 0) {
                        Toast.makeText(mContext, "您尚未添加出行人", Toast.LENGTH_SHORT).show();
                    } else {
                        if (selectNum1 == 0) {
                            Toast.makeText(mContext, "至少有一个成人", Toast.LENGTH_SHORT).show();
                        } else {
                            // Supplements do not use seats. For example, 3 seats with 2 adults and
                            // 2 children gives 4 > 3, which is refused.
                            if(selectNum1+selectNum2>yuWeiNum){
                                Toast.makeText(mContext, "您选择的团期余位不足，请重新选择", Toast.LENGTH_SHORT).show();
                            }else {
                                // The panel is hidden before leaving; onRestart then resets the
                                // button so the flow starts again at the first stage.
                                mXingchengDateBottomLl.setVisibility(View.GONE);
                                Intent intent2 = new Intent(this, OrderOkTripActivity.class);
                                intent2.putExtra("productID", productID);
                                intent2.putExtra("price", price);
                                intent2.putExtra("time_id", time_id);
                                intent2.putExtra("cate_id", cate_id);
                                intent2.putExtra("type", type);
                                intent2.putExtra("yudingType", yudingType);
                                intent2.putExtra("title", title);
                                intent2.putExtra("taoCanName", selTaoCanName);
                                intent2.putExtra("startAddressName", selStartAdressName);
                                intent2.putExtra("chuTuanDate", selChuTuanDate);
                                intent2.putExtra("chuTuanDatePrice", selChuTuanDatePrice);

                                // Insurance extras are added only when the list is non-empty, and
                                // the first entry's id is sent as the default choice.
                                if (baoXianLists.size() > 0) {
                                    intent2.putExtra("baoXianLists", (Serializable) baoXianLists);
                                    intent2.putExtra("baoXianID", baoXianLists.get(0).getId());
                                }
                                intent2.putExtra("chengRenNum", selectNum1);
                                intent2.putExtra("erTongNum", selectNum2);
                                intent2.putExtra("danFangChaNum", selectNum3);
                                intent2.putExtra("chengRenPrice", chengRenPrice);
                                intent2.putExtra("erTongPrice", erTongPrice);
                                intent2.putExtra("danFangChaPrice", danFangChaPrice);
                                startActivity(intent2);
                            }
                        }
                    }
                }
        }
    }

    /**
     * Only the next button and the six minus and plus buttons use this activity as their click
     * listener; the two lists use adapter listeners.
     */
    private void initView() {
        mXingchengDateRv1 = findViewById(R.id.xingcheng_date_rv1);
        mXingchengDateRv2 = findViewById(R.id.xingcheng_date_rv2);
        mXingchengDateNext = findViewById(R.id.xingcheng_date_next);
        mXingchengDateNext.setOnClickListener(this);
        mXingchengDateBottomJiage1 = findViewById(R.id.xingcheng_date_bottom_jiage1);
        mXingchengDateBottomJian1 = findViewById(R.id.xingcheng_date_bottom_jian1);
        mXingchengDateBottomJian1.setOnClickListener(this);
        mXingchengDateBottomNum1 = findViewById(R.id.xingcheng_date_bottom_num1);
        mXingchengDateBottomJia1 = findViewById(R.id.xingcheng_date_bottom_jia1);
        mXingchengDateBottomJia1.setOnClickListener(this);
        mXingchengDateBottomJiage2 = findViewById(R.id.xingcheng_date_bottom_jiage2);
        mXingchengDateBottomJian2 = findViewById(R.id.xingcheng_date_bottom_jian2);
        mXingchengDateBottomJian2.setOnClickListener(this);
        mXingchengDateBottomNum2 = findViewById(R.id.xingcheng_date_bottom_num2);
        mXingchengDateBottomJia2 = findViewById(R.id.xingcheng_date_bottom_jia2);
        mXingchengDateBottomJia2.setOnClickListener(this);
        mXingchengDateBottomJiage3 = findViewById(R.id.xingcheng_date_bottom_jiage3);
        mXingchengDateBottomJian3 = findViewById(R.id.xingcheng_date_bottom_jian3);
        mXingchengDateBottomJian3.setOnClickListener(this);
        mXingchengDateBottomNum3 = findViewById(R.id.xingcheng_date_bottom_num3);
        mXingchengDateBottomJia3 = findViewById(R.id.xingcheng_date_bottom_jia3);
        mXingchengDateBottomJia3.setOnClickListener(this);
        mXingchengDateBottomLl = findViewById(R.id.xingcheng_date_bottom_ll);

        txtv_calendar_month1 = findViewById(R.id.txtv_calendar_month1);
        mXingchengZongPrice = findViewById(R.id.xingcheng_zong_price);
        priceCalendarView = findViewById(R.id.calendarView);
    }

    /**
     * Coming back from the order screen leaves the panel hidden; setting the text back means the
     * next tap opens it again instead of confirming right away.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mXingchengDateNext.setText("下一步");
    }
}
