/*
 * Confirmation screen for a car-hire order with one leg or, when a return leg is passed in, two
 * legs. initView binds the views and attaches four count watchers, then initData copies the trip
 * details, prices and booking modes from the launching Intent into fields and views; the watchers
 * later recompute the shared price fields (zongPrice, danChengPrice, wangFanPrice2, noJiFenPrice)
 * from the current adult and child counts. On the button, onClick validates input through
 * checkData, then either forwards every value to OrderOkTripActivity when a tripTraffic extra is
 * present, or sends the order through the Api service with RxJava, choosing the one-leg or two-leg
 * call by twoOk. The response opens OrderPayActivity for instant bookings, or a non-cancelable
 * dialog for orders that need a second confirmation.
 */
package com.garlevo.dogal.togethertravel.view.activity.home1;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.OrderProductBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;
import com.garlevo.dogal.togethertravel.view.activity.MainActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.OrderDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao.OrderPayActivity;
import com.garlevo.dogal.togethertravel.view.activity.okorder.OrderOkTripActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 下单的确认页面
 */

public class OrderOkUseCarActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Outbound-leg display views. The fields ending in 2 below are the matching return-leg views,
     * which sit inside mOrderOkUseCarFanchengLl and are filled only when a return leg is present.
     */
    private TextView mOrderOkUseCarTime;
    private TextView mOrderOkStartAddress;
    private TextView mOrderOkEndAddress;
    private TextView mOrderOkCarType;
    private EditText mOrderOkContactPeople;
    private EditText mOrderOkContactPhone;
    private TextView mOrderOkDenghouYueding;
    private TextView mOrderOkDenghouYueding2;
    private TextView mOrderOkQuxiaoGuize;
    private TextView mOrderOkQuxiaoGuize2;
    private TextView mOrderOkYudingXuzhi;
    private TextView mOrderOkYudingXuzhi2;
    /**
     * Shows zongPrice as plain digits. It is written by initData for the starting total and by
     * every count watcher after each edit.
     */
    private TextView mOrderOkJine;
    /**
     * The only view this screen listens to for clicks. initData sets its label to one of two
     * texts, depending on whether tripTraffic is present.
     */
    private Button mOrderOkFukuanBtn;
    /**
     * Holds the whole return-leg block. It is made visible only when the twoOk extra is non-empty.
     */
    private LinearLayout mOrderOkUseCarFanchengLl;
    private TextView mOrderOkCarOrderNum;
    private TextView mOrderOkCarTitle;
    private TextView mOrderOkUseCarYudingType;
    private TextView mOrderOkCarSelType;
    /**
     * Adult count for the outbound leg. Its watcher updates chengRenPriceNum and recomputes every
     * price field. onClick also reads it as peopleNum, so an empty box blocks submission.
     */
    private EditText mOrderOkChengrenNum;
    private TextView mOrderOkChengrenPrice;
    private TextView mOrderOkChengrenPrice2;
    private TextView mOrderOkErtongPrice;
    private TextView mOrderOkErtongPrice2;
    /**
     * Child count for the outbound leg. checkData does not require it, and an empty box counts as
     * zero children.
     */
    private EditText mOrderOkErtongNum;
    private TextView mOrderOkCarOrderNum2;
    private TextView mOrderOkCarTitle2;
    private TextView mOrderOkUseCarYudingType2;
    private TextView mOrderOkCarType2;
    private TextView mOrderOkCarSelType2;
    private TextView mOrderOkUseCarTime2;
    private TextView mOrderOkStartAddress2;
    private TextView mOrderOkEndAddress2;
    private EditText mOrderOkChengrenNum2;
    private EditText mOrderOkErtongNum2;
    private EditText mOrderOkContactPeople2;
    private EditText mOrderOkContactPhone2;
    /**
     * User id, read from shared preferences in initData and passed as the first argument of both
     * order requests.
     */
    private String uid;
    private String yudingType;//类型   1即时预定  其他二次确认
    /**
     * Any non-empty value switches on every return-leg path: the display block, the validation of
     * return fields, the extra Intent values and the two-leg request.
     */
    private String twoOk;//判断是否有返程车
    private String carID;//产品id
    private String orderTitle;//标题
    private String carType;//车型
    /**
     * Decides how a leg is priced. "1" means per head (unit rates times the counts); any other
     * value means the flat price field.
     */
    private String userCarType;//拼车还是包车 1拼车 其他包车
    private String selCarType;//包车的类型(人数)
    /**
     * Flat price, used in every branch where the leg code is not "1". It is read with getIntExtra
     * and a default of 0, so a missing extra adds nothing to the sums.
     */
    private int price;//去程的包车价格
    private int chengrenPrice;//去程的成人价格(拼车才有)
    private int ertongPrice;//去程的儿童价格(拼车才有)
    private String xianStartCounty;//开始城市
    private String xianEndCounty;//结束城市
    private String xianTime;//使用时间
    private String quChengChuFaDiBanCi;//去程出发地班次
    private String quChengMuDiDiBanCi;//去程目的地班次
    private String carID2;//返程产品id
    private String yudingType2;//返程类型  1即时预定  其他二次确认
    private String orderTitle2;//返程标题
    private String carType2;//返程车型
    /**
     * Same rule as userCarType, applied to the return leg. The round-trip branches combine both
     * codes into four pricing cases.
     */
    private String userCarType2;//返程用车的类型 1拼车 其他包车
    private String selCarType2;//返程选择的车辆类型(人数)
    /**
     * Return flat price. It also defaults to 0 when the extra is absent, and stays 0 on one-way
     * orders because it is only read when twoOk is set.
     */
    private int price2;//返程的包车价格
    private int chengrenPrice2;//返程的成人价格
    private int ertongPrice2;//返程的儿童价格
    private String xianStartCounty2;//返程开始城市
    private String xianEndCounty2;//返程结束城市
    private String xianTime2;//返程使用时间
    private String fanChengChuFaDiBanCi2;//返程出发地班次
    private String fanChengMuDiDiBanCi2;//返程目的地班次
    /**
     * Shown with a label prefix and forwarded to OrderOkTripActivity. Neither order request sends
     * it.
     */
    private String orderNum;//产品编号
    private String orderNum2;//产品编号2

    /**
     * Per-leg head counts kept up to date by the watchers. They start at 0, so totals shown before
     * any typing include no per-head passengers.
     */
    private int erTongPriceNum = 0;//儿童人数
    private int chengRenPriceNum = 0;//成人人数
    /**
     * A non-empty value makes the button forward to OrderOkTripActivity instead of sending an
     * order request.
     */
    private String tripTraffic;//从行程单跳转过来的

    private LinearLayout mStartBanciLl;
    private LinearLayout mEndBanciLl;
    private TextView mOrderOkStartBanci;
    private TextView mOrderOkEndBanci;


    private int chengRenZongNum = 0;//成人总人数
    /**
     * Outbound adults plus children. onClick computes it just before the request, and it is sent
     * as the outbound head count.
     */
    private int peopleZongNum = 0;//成人和儿童总人数
    private LinearLayout mStartBanciLl2;
    private LinearLayout mEndBanciLl2;
    private TextView mOrderOkStartBanci2;
    private TextView mOrderOkEndBanci2;
    /**
     * One-way flag from the Intent. When it is non-empty, initData and the outbound watchers price
     * only the outbound leg; when it is empty, they add the return leg too.
     */
    private String danCheng;
    private int chengRenPriceNum2 = 0;
    private int erTongPriceNum2 = 0;
    /**
     * Order total. It is shown in mOrderOkJine and sent both to the server and to
     * OrderPayActivity. Each watcher rebuilds it from all the count fields rather than adjusting
     * it step by step.
     */
    private int zongPrice;
    /**
     * Outbound-leg subtotal. It is sent as the outbound price and forwarded under the key
     * zongPrice to OrderOkTripActivity.
     */
    private int danChengPrice;
    /**
     * Return-leg subtotal. It is sent with the two-leg request and forwarded as zongPrice2.
     */
    private int wangFanPrice2;
    /**
     * Return adults plus children, set in onClick and sent as the return head count.
     */
    private int peopleZongNum2 = 0;
    /**
     * Every watcher branch sets this to the same sum as zongPrice, and it is sent as the last
     * argument of both requests. initData does not set it, so it stays 0 until a count box
     * changes.
     */
    private int noJiFenPrice;


    /**
     * Binds the views before initData fills them. initData writes into the view fields, so
     * initView has to run first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_ok);
        setTitleName("订单确认");
        initView();
        initData();
    }


    //初始化视图
    private void initView() {
        // Looks up every view by id, attaches the click listener and attaches four count watchers.
        // The watchers fire on text edits, and initData never edits the count boxes, so the first
        // time a watcher fires the price fields already hold the Intent values.
        mOrderOkUseCarTime = (TextView) findViewById(R.id.order_ok_use_car_time);
        mOrderOkStartAddress = (TextView) findViewById(R.id.order_ok_start_address);
        mOrderOkEndAddress = (TextView) findViewById(R.id.order_ok_end_address);
        mOrderOkCarType = (TextView) findViewById(R.id.order_ok_car_type);
        mOrderOkContactPeople = (EditText) findViewById(R.id.order_ok_contact_people);
        mOrderOkContactPhone = (EditText) findViewById(R.id.order_ok_contact_phone);
        mOrderOkDenghouYueding = (TextView) findViewById(R.id.order_ok_denghou_yueding);
        mOrderOkDenghouYueding2 = (TextView) findViewById(R.id.order_ok_denghou_yueding2);
        mOrderOkQuxiaoGuize = (TextView) findViewById(R.id.order_ok_quxiao_guize);
        mOrderOkQuxiaoGuize2 = (TextView) findViewById(R.id.order_ok_quxiao_guize2);
        mOrderOkYudingXuzhi = (TextView) findViewById(R.id.order_ok_yuding_xuzhi);
        mOrderOkYudingXuzhi2 = (TextView) findViewById(R.id.order_ok_yuding_xuzhi2);
        mOrderOkJine = (TextView) findViewById(R.id.order_ok_jine);
        mOrderOkFukuanBtn = (Button) findViewById(R.id.order_ok_fukuan_btn);
        mOrderOkFukuanBtn.setOnClickListener(this);
        mOrderOkUseCarFanchengLl = (LinearLayout) findViewById(R.id.order_ok_use_car_fancheng_ll);
        mOrderOkCarOrderNum = (TextView) findViewById(R.id.order_ok_car_order_num);
        mOrderOkCarTitle = (TextView) findViewById(R.id.order_ok_car_title);
        mOrderOkUseCarYudingType = (TextView) findViewById(R.id.order_ok_use_car_yuding_type);
        mOrderOkCarSelType = (TextView) findViewById(R.id.order_ok_car_sel_type);
        mOrderOkChengrenNum = (EditText) findViewById(R.id.order_ok_chengren_num);
        mOrderOkChengrenPrice = (TextView) findViewById(R.id.order_ok_chengren_price);
        mOrderOkChengrenPrice2 = (TextView) findViewById(R.id.order_ok_chengren_price2);
        mOrderOkErtongPrice = (TextView) findViewById(R.id.order_ok_ertong_price);
        mOrderOkErtongPrice2 = (TextView) findViewById(R.id.order_ok_ertong_price2);
        // Outbound adult watcher. Only afterTextChanged does any work; the other two callbacks are
        // empty.
        mOrderOkChengrenNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole box as a decimal integer on each edit. An empty box resets the
                // outbound adult count to 0. The adult total is refreshed only in the non-empty
                // case.
                if (!TextUtils.isEmpty(mOrderOkChengrenNum.getText().toString())) {
                    chengRenPriceNum = Integer.valueOf(mOrderOkChengrenNum.getText().toString());
                    chengRenZongNum = chengRenPriceNum + chengRenPriceNum2;//成人总人数
                } else {
                    chengRenPriceNum = 0;
                }
                // Round trip (danCheng empty): the total combines both legs, and each leg is
                // priced per head when its code is "1" and by its flat price otherwise. Example:
                // outbound carpool at 100 per adult and 50 per child with 2 adults and 1 child
                // gives 250; a chartered return with price2 of 300 then gives zongPrice 550,
                // danChengPrice 250 and wangFanPrice2 300.
                if (TextUtils.isEmpty(danCheng)) {
                    if (userCarType.equals("1") && userCarType2.equals("1")) {
                        noJiFenPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice + chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                        zongPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice + chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                        danChengPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice;
                        wangFanPrice2 = chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                    } else if (userCarType.equals("1") && !userCarType2.equals("1")) {
                        noJiFenPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice + price2;
                        zongPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice + price2;
                        danChengPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice;
                        wangFanPrice2 = price2;
                    } else if (!userCarType.equals("1") && userCarType2.equals("1")) {
                        noJiFenPrice = price + chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                        zongPrice = price + chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                        danChengPrice = price;
                        wangFanPrice2 = chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                    } else {
                        noJiFenPrice = price + price2;
                        zongPrice = price + price2;
                        danChengPrice = price;
                        wangFanPrice2 = price2;
                    }
                } else {
                    // One-way: only the outbound leg is priced, so zongPrice equals danChengPrice
                    // and wangFanPrice2 keeps its last value. Example: 3 adults at 120 with no
                    // children gives 360.
                    if (userCarType.equals("1")) {
                        noJiFenPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice;
                        zongPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice;
                        danChengPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice;
                    } else {
                        noJiFenPrice = price;
                        zongPrice = price;
                        danChengPrice = price;
                    }
                }
                // Writes the total as bare digits, with no currency sign.
                mOrderOkJine.setText(zongPrice + "");
            }
        });
        mOrderOkErtongNum = (EditText) findViewById(R.id.order_ok_ertong_num);
        // Outbound child watcher. It uses the same pricing as the adult watcher but leaves
        // chengRenZongNum alone.
        mOrderOkErtongNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box counts as zero children. Any digits typed replace the previous
                // count outright rather than adding to it.
                if (!TextUtils.isEmpty(mOrderOkErtongNum.getText().toString())) {
                    erTongPriceNum = Integer.valueOf(mOrderOkErtongNum.getText().toString());
                } else {
                    erTongPriceNum = 0;
                }
                // This branch structure is repeated in the other three watchers and, in shorter
                // form, in initData. A change to the pricing rules has to be made in every copy,
                // or the totals will disagree depending on which box was edited last.
                if (TextUtils.isEmpty(danCheng)) {
                    if (userCarType.equals("1") && userCarType2.equals("1")) {
                        noJiFenPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice + chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                        zongPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice + chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                        danChengPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice;
                        wangFanPrice2 = chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                    } else if (userCarType.equals("1") && !userCarType2.equals("1")) {
                        noJiFenPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice + price2;
                        zongPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice + price2;
                        danChengPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice;
                        wangFanPrice2 = price2;
                    } else if (!userCarType.equals("1") && userCarType2.equals("1")) {
                        noJiFenPrice = price + chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                        zongPrice = price + chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                        danChengPrice = price;
                        wangFanPrice2 = chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                    } else {
                        noJiFenPrice = price + price2;
                        zongPrice = price + price2;
                        danChengPrice = price;
                        wangFanPrice2 = price2;
                    }
                } else {
                    if (userCarType.equals("1")) {
                        noJiFenPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice;
                        zongPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice;
                        danChengPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice;
                    } else {
                        noJiFenPrice = price;
                        zongPrice = price;
                        danChengPrice = price;
                    }
                }
                // Shows the recomputed total immediately, so the figure on screen always matches
                // the last edit.
                mOrderOkJine.setText(zongPrice + "");
            }
        });
        mOrderOkCarOrderNum2 = (TextView) findViewById(R.id.order_ok_car_order_num2);
        mOrderOkCarTitle2 = (TextView) findViewById(R.id.order_ok_car_title2);
        mOrderOkUseCarYudingType2 = (TextView) findViewById(R.id.order_ok_use_car_yuding_type2);
        mOrderOkCarType2 = (TextView) findViewById(R.id.order_ok_car_type2);
        mOrderOkCarSelType2 = (TextView) findViewById(R.id.order_ok_car_sel_type2);
        mOrderOkUseCarTime2 = (TextView) findViewById(R.id.order_ok_use_car_time2);
        mOrderOkStartAddress2 = (TextView) findViewById(R.id.order_ok_start_address2);
        mOrderOkEndAddress2 = (TextView) findViewById(R.id.order_ok_end_address2);
        mOrderOkChengrenNum2 = (EditText) findViewById(R.id.order_ok_chengren_num2);
        // Return adult watcher. Unlike the outbound watchers it has no danCheng check and always
        // uses the four-way round-trip pricing, reading userCarType2.
        mOrderOkChengrenNum2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Parses the return adult count. Clearing the box sets it to 0 but leaves
                // chengRenZongNum at its last value.
                if (!TextUtils.isEmpty(mOrderOkChengrenNum2.getText().toString())) {
                    chengRenPriceNum2 = Integer.valueOf(mOrderOkChengrenNum2.getText().toString());
                    chengRenZongNum = chengRenPriceNum + chengRenPriceNum2;//成人总人数
                } else {
                    chengRenPriceNum2 = 0;
                }
                // Both legs per head: the sum of all four count-times-rate products. Example:
                // outbound 2 adults at 100 and 1 child at 50 gives 250; return 1 adult at 80 gives
                // 80; zongPrice is 330 and wangFanPrice2 is 80.
                if (userCarType.equals("1") && userCarType2.equals("1")) {
                    noJiFenPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice + chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                    zongPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice + chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                    danChengPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice;
                    wangFanPrice2 = chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                } else if (userCarType.equals("1") && !userCarType2.equals("1")) {
                    noJiFenPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice + price2;
                    zongPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice + price2;
                    danChengPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice;
                    wangFanPrice2 = price2;
                } else if (!userCarType.equals("1") && userCarType2.equals("1")) {
                    noJiFenPrice = price + chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                    zongPrice = price + chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                    danChengPrice = price;
                    wangFanPrice2 = chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                } else {
                    noJiFenPrice = price + price2;
                    zongPrice = price + price2;
                    danChengPrice = price;
                    wangFanPrice2 = price2;
                }
                // The return edit also refreshes danChengPrice, so the outbound subtotal is always
                // recomputed from the current outbound counts as well.
                mOrderOkJine.setText(zongPrice + "");
            }
        });
        mOrderOkErtongNum2 = (EditText) findViewById(R.id.order_ok_ertong_num2);
        // Return child watcher, with the same four-way pricing as the return adult watcher.
        mOrderOkErtongNum2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty return child box counts as 0. checkData does not require this box.
                if (!TextUtils.isEmpty(mOrderOkErtongNum2.getText().toString())) {
                    erTongPriceNum2 = Integer.valueOf(mOrderOkErtongNum2.getText().toString());
                } else {
                    erTongPriceNum2 = 0;
                }
                // All four price fields are rebuilt from the current counts of both legs, so the
                // result does not depend on the order in which the boxes were edited.
                if (userCarType.equals("1") && userCarType2.equals("1")) {
                    noJiFenPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice + chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                    zongPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice + chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                    danChengPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice;
                    wangFanPrice2 = chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                } else if (userCarType.equals("1") && !userCarType2.equals("1")) {
                    noJiFenPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice + price2;
                    zongPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice + price2;
                    danChengPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice;
                    wangFanPrice2 = price2;
                } else if (!userCarType.equals("1") && userCarType2.equals("1")) {
                    noJiFenPrice = price + chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                    zongPrice = price + chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                    danChengPrice = price;
                    wangFanPrice2 = chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
                } else {
                    noJiFenPrice = price + price2;
                    zongPrice = price + price2;
                    danChengPrice = price;
                    wangFanPrice2 = price2;
                }
                // Only zongPrice is displayed; the leg subtotals and noJiFenPrice are kept for
                // sending.
                mOrderOkJine.setText(zongPrice + "");
            }
        });
        mOrderOkContactPeople2 = (EditText) findViewById(R.id.order_ok_contact_people2);
        mOrderOkContactPhone2 = (EditText) findViewById(R.id.order_ok_contact_phone2);
        mOrderOkStartBanci = (TextView) findViewById(R.id.order_ok_start_banci);
        // Shift rows and their text views for each leg. initData hides a row when its shift extra
        // is empty.
        mStartBanciLl = (LinearLayout) findViewById(R.id.start_banci_ll);
        mOrderOkEndBanci = (TextView) findViewById(R.id.order_ok_end_banci);
        mEndBanciLl = (LinearLayout) findViewById(R.id.end_banci_ll);
        mOrderOkStartBanci2 = (TextView) findViewById(R.id.order_ok_start_banci2);
        mStartBanciLl2 = (LinearLayout) findViewById(R.id.start_banci_ll2);
        mOrderOkEndBanci2 = (TextView) findViewById(R.id.order_ok_end_banci2);
        mEndBanciLl2 = (LinearLayout) findViewById(R.id.end_banci_ll2);
    }

    /**
     * Fills fields and views from the Intent in three stages: the outbound leg, the optional
     * return leg, then the starting total and the policy texts. Price extras default to 0 when
     * absent; string extras are stored as given.
     */
    private void initData() {
        // Reads the stored user id once; both order requests reuse it.
        uid = SPUtil.GetShareString(mContext, "uid");
        //去程
        tripTraffic = getIntent().getStringExtra("tripTraffic");
        // On the itinerary path the button shows the confirm label. The yudingType branch below
        // sets the same text again for that case.
        if (!TextUtils.isEmpty(tripTraffic)) {
            mOrderOkFukuanBtn.setText("确定");
        }
        xianTime = getIntent().getStringExtra("xianTime");
        danCheng = getIntent().getStringExtra("danCheng");
        xianStartCounty = getIntent().getStringExtra("xianStartCounty");
        xianEndCounty = getIntent().getStringExtra("xianEndCounty");
        quChengChuFaDiBanCi = getIntent().getStringExtra("quChengChuFaDiBanCi");
        quChengMuDiDiBanCi = getIntent().getStringExtra("quChengMuDiDiBanCi");
        // A shift row shows only when its text came in, so an empty shift extra leaves no blank
        // row on screen.
        if (TextUtils.isEmpty(quChengChuFaDiBanCi)) {
            mStartBanciLl.setVisibility(View.GONE);
        } else {
            mStartBanciLl.setVisibility(View.VISIBLE);
            mOrderOkStartBanci.setText(quChengChuFaDiBanCi);
        }
        if (TextUtils.isEmpty(quChengMuDiDiBanCi)) {
            mEndBanciLl.setVisibility(View.GONE);
        } else {
            mEndBanciLl.setVisibility(View.VISIBLE);
            mOrderOkEndBanci.setText(quChengMuDiDiBanCi);
        }

        orderNum = getIntent().getStringExtra("orderNum");
        carID = getIntent().getStringExtra("carID");
        orderTitle = getIntent().getStringExtra("orderTitle");
        yudingType = getIntent().getStringExtra("yudingType");
        userCarType = getIntent().getStringExtra("userCarType");
        carType = getIntent().getStringExtra("carType");
        selCarType = getIntent().getStringExtra("selCarType");
        // Prices are whole numbers. A missing extra gives 0, which also hides the matching
        // unit-price label further down.
        price = getIntent().getIntExtra("price", 0);
        chengrenPrice = getIntent().getIntExtra("chengrenPrice", 0);
        ertongPrice = getIntent().getIntExtra("ertongPrice", 0);
        mOrderOkUseCarTime.setText(xianTime);
        mOrderOkStartAddress.setText(xianStartCounty);
        mOrderOkEndAddress.setText(xianEndCounty);
        // The product number is shown after a fixed label prefix; a null extra shows up as the
        // text "null" after that prefix.
        mOrderOkCarOrderNum.setText("产品编号：" + orderNum);//产品编号
        mOrderOkCarTitle.setText(orderTitle);
        // Booking mode: "1" shows the instant-booking label in blue with its icon; any other value
        // shows the second-confirmation label and icon. The same code later decides between
        // opening payment and showing the dialog.
        if (yudingType.equals("1")) {
            mOrderOkUseCarYudingType.setText("即时预订");
            mOrderOkUseCarYudingType.setTextColor(getResources().getColor(R.color.blue));
            Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.jishi_sure_icon);
            // setCompoundDrawables draws a drawable only within its bounds, so the bounds are
            // first set to the drawable's minimum size.
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            mOrderOkUseCarYudingType.setCompoundDrawables(drawable2, null, null, null);
            mOrderOkFukuanBtn.setText(TextUtils.isEmpty(tripTraffic) ? "立即预定" : "确定");
        } else {
            mOrderOkUseCarYudingType.setText("二次确认");
            mOrderOkUseCarYudingType.setTextColor(getResources().getColor(R.color.text_color_r2));
            mOrderOkFukuanBtn.setText(TextUtils.isEmpty(tripTraffic) ? "立即预定" : "确定");
            Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.two_sure_icon);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            mOrderOkUseCarYudingType.setCompoundDrawables(drawable2, null, null, null);
        }
        // Per-head legs show the adult and child unit prices, and each label is hidden when its
        // price is not positive. Flat-price legs reuse the adult label for the charter price and
        // hide both labels when that price is not positive.
        if (userCarType.equals("1")) {
            mOrderOkCarType.setText("拼车");
            if (chengrenPrice > 0) {
                mOrderOkChengrenPrice.setText("(" + chengrenPrice + "/人)");
            } else {
                mOrderOkChengrenPrice.setVisibility(View.GONE);
            }
            if (ertongPrice > 0) {
                mOrderOkErtongPrice.setText("(" + ertongPrice + "/人)");
            } else {
                mOrderOkErtongPrice.setVisibility(View.GONE);
            }
        } else {
            if (price > 0) {
                mOrderOkChengrenPrice.setText("(包车:￥" + price + ")");
            } else {
                mOrderOkChengrenPrice.setVisibility(View.GONE);
                mOrderOkErtongPrice.setVisibility(View.GONE);
            }
            // Seat-size codes 1 to 5 map to charter labels and 6 shows the carpool label. Any
            // other code leaves the label as the layout set it.
            if (selCarType.equals("6")) {
                mOrderOkCarType.setText("拼车");
            } else if (selCarType.equals("1")) {
                mOrderOkCarType.setText("包车：5座车");
            } else if (selCarType.equals("2")) {
                mOrderOkCarType.setText("包车：7-9座车");
            } else if (selCarType.equals("3")) {
                mOrderOkCarType.setText("包车：10-19座车");
            } else if (selCarType.equals("4")) {
                mOrderOkCarType.setText("包车：20-30座车");
            } else if (selCarType.equals("5")) {
                mOrderOkCarType.setText("包车：30座以上");
            }
        }
        // The vehicle model text is shown as received, independent of the seat-size label above.
        mOrderOkCarSelType.setText(carType);
        //是否有返程车
        twoOk = getIntent().getStringExtra("twoOk");
        // Return leg, read only when twoOk is non-empty. Otherwise every return field keeps its
        // default (null or 0).
        if (!TextUtils.isEmpty(twoOk)) {
            //返程
            xianStartCounty2 = getIntent().getStringExtra("xianStartCounty2");
            xianEndCounty2 = getIntent().getStringExtra("xianEndCounty2");
            xianTime2 = getIntent().getStringExtra("xianTime2");
            // The return shift extras are read under the keys fanChengStartBanCi2 and
            // fanChengEndBanCi2, which differ from the field names.
            fanChengChuFaDiBanCi2 = getIntent().getStringExtra("fanChengStartBanCi2");
            fanChengMuDiDiBanCi2 = getIntent().getStringExtra("fanChengEndBanCi2");
            if (TextUtils.isEmpty(fanChengChuFaDiBanCi2)) {
                mStartBanciLl2.setVisibility(View.GONE);
            } else {
                mStartBanciLl2.setVisibility(View.VISIBLE);
                mOrderOkStartBanci2.setText(fanChengChuFaDiBanCi2);
            }
            if (TextUtils.isEmpty(fanChengMuDiDiBanCi2)) {
                mEndBanciLl2.setVisibility(View.GONE);
            } else {
                mEndBanciLl2.setVisibility(View.VISIBLE);
                mOrderOkEndBanci2.setText(fanChengMuDiDiBanCi2);
            }
            carID2 = getIntent().getStringExtra("carID2");
            orderNum2 = getIntent().getStringExtra("orderNum2");
            orderTitle2 = getIntent().getStringExtra("orderTitle2");
            yudingType2 = getIntent().getStringExtra("yudingType2");
            userCarType2 = getIntent().getStringExtra("userCarType2");
            carType2 = getIntent().getStringExtra("carType2");
            selCarType2 = getIntent().getStringExtra("selCarType2");
            price2 = getIntent().getIntExtra("price2", 0);
            chengrenPrice2 = getIntent().getIntExtra("chengrenPrice2", 0);
            ertongPrice2 = getIntent().getIntExtra("ertongPrice2", 0);
            // Shows the return block, which the layout otherwise leaves in its default visibility.
            mOrderOkUseCarFanchengLl.setVisibility(View.VISIBLE);
            mOrderOkUseCarTime2.setText(xianTime2);
            mOrderOkStartAddress2.setText(xianStartCounty2);
            mOrderOkEndAddress2.setText(xianEndCounty2);
            mOrderOkCarOrderNum2.setText("产品编号：" + orderNum2);//产品编号
            mOrderOkCarTitle2.setText(orderTitle2);
            // The return booking-mode label gets the same text and icon choice as the outbound
            // one, but keeps its layout text colour.
            if (yudingType2.equals("1")) {
                mOrderOkUseCarYudingType2.setText("即时预订");
                Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.jishi_sure_icon);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                mOrderOkUseCarYudingType2.setCompoundDrawables(drawable2, null, null, null);
            } else {
                mOrderOkUseCarYudingType2.setText("二次确认");
                Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.two_sure_icon);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                mOrderOkUseCarYudingType2.setCompoundDrawables(drawable2, null, null, null);
            }
            // Same per-head versus flat display rules as the outbound leg, applied to the return
            // prices.
            if (userCarType2.equals("1")) {
                mOrderOkCarType2.setText("拼车");
                if (chengrenPrice2 > 0) {
                    mOrderOkChengrenPrice2.setText("(" + chengrenPrice2 + "/人)");
                } else {
                    mOrderOkChengrenPrice2.setVisibility(View.GONE);
                }
                if (ertongPrice2 > 0) {
                    mOrderOkErtongPrice2.setText("(" + ertongPrice2 + "/人)");
                } else {
                    mOrderOkErtongPrice2.setVisibility(View.GONE);
                }
            } else {
                if (price2 > 0) {
                    mOrderOkChengrenPrice2.setText("(包车:￥" + price2 + ")");
                } else {
                    mOrderOkChengrenPrice2.setVisibility(View.GONE);
                    mOrderOkErtongPrice2.setVisibility(View.GONE);
                }
                // The same seat-size code mapping as the outbound leg, applied to selCarType2.
                if (selCarType2.equals("6")) {
                    mOrderOkCarType2.setText("拼车");
                } else if (selCarType2.equals("1")) {
                    mOrderOkCarType2.setText("包车:5座车");
                } else if (selCarType2.equals("2")) {
                    mOrderOkCarType2.setText("包车:7-9座车");
                } else if (selCarType2.equals("3")) {
                    mOrderOkCarType2.setText("包车:10-19座车");
                } else if (selCarType2.equals("4")) {
                    mOrderOkCarType2.setText("包车:20-30座车");
                } else if (selCarType2.equals("5")) {
                    mOrderOkCarType2.setText("包车:30座以上");
                }
            }
            mOrderOkCarSelType2.setText(carType2);
        }


        // Starting total before anything is typed. All counts are still 0, so per-head legs add
        // nothing and the sum is just the flat prices of chartered legs. Example: outbound carpool
        // with a chartered return at price2 300 shows 300.
        if (TextUtils.isEmpty(danCheng)) {
            if (userCarType.equals("1") && userCarType2.equals("1")) {
                zongPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice + chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
            } else if (userCarType.equals("1") && !userCarType2.equals("1")) {
                zongPrice = chengRenPriceNum * chengrenPrice + erTongPriceNum * ertongPrice + price2;
            } else if (!userCarType.equals("1") && userCarType2.equals("1")) {
                zongPrice = price + chengRenPriceNum2 * chengrenPrice2 + erTongPriceNum2 * ertongPrice2;
            } else {
                zongPrice = price + price2;
            }
            mOrderOkJine.setText(zongPrice + "");
        } else {
            // One-way start: a per-head leg shows 0 and a flat leg shows its price. zongPrice is
            // not assigned here, so it stays 0 until a count watcher runs.
            if (userCarType.equals("1")) {
                mOrderOkJine.setText("0");
            } else {
                mOrderOkJine.setText(price + "");
            }
        }
        // The policy texts for both legs are read and set regardless of twoOk. The return views
        // are simply hidden inside the return block on one-way orders.
        String dengHouYueDing = getIntent().getStringExtra("dengHouYueDing");
        String quXiaoGuiZe = getIntent().getStringExtra("quXiaoGuiZe");
        String yuDingXuZhi = getIntent().getStringExtra("yuDingXuZhi");
        String dengHouYueDing2 = getIntent().getStringExtra("dengHouYueDing2");
        String quXiaoGuiZe2 = getIntent().getStringExtra("quXiaoGuiZe2");
        String yuDingXuZhi2 = getIntent().getStringExtra("yuDingXuZhi2");
        mOrderOkDenghouYueding.setText(dengHouYueDing);
        mOrderOkQuxiaoGuize.setText(quXiaoGuiZe);
        mOrderOkYudingXuzhi.setText(yuDingXuZhi);
        mOrderOkDenghouYueding2.setText(dengHouYueDing2);
        mOrderOkQuxiaoGuize2.setText(quXiaoGuiZe2);
        mOrderOkYudingXuzhi2.setText(yuDingXuZhi2);
    }

    /**
     * Handles the single button. It validates first, then either forwards to the itinerary screen
     * or sends the order request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_ok_fukuan_btn:
                // These strings serve only the emptiness checks. The counts actually sent come
                // from the fields the watchers keep.
                String peopleNum = mOrderOkChengrenNum.getText().toString();
                String contectPeople = mOrderOkContactPeople.getText().toString();
                String contectPhone = mOrderOkContactPhone.getText().toString();
                // The return values stay null on one-way orders, and checkData inspects them only
                // when twoOk is set.
                String peopleNum2=null, contectPeople2=null, contectPhone2=null;
                if (!TextUtils.isEmpty(twoOk)) {
                    peopleNum2 = mOrderOkChengrenNum2.getText().toString();
                    contectPeople2 = mOrderOkContactPeople2.getText().toString();
                    contectPhone2 = mOrderOkContactPhone2.getText().toString();
                }
                if (checkData(peopleNum, contectPeople, contectPhone, peopleNum2, contectPeople2, contectPhone2)) {
                    // Itinerary path: no request is made. The counts, contacts, places, times,
                    // shifts and the outbound subtotal (under the key zongPrice) are handed to
                    // OrderOkTripActivity.
                    if (!TextUtils.isEmpty(tripTraffic)) {
                        Intent intent = new Intent(this, OrderOkTripActivity.class);
                        intent.putExtra("orderNum", orderNum);
                        intent.putExtra("carID", carID);
                        intent.putExtra("yudingType", yudingType);
                        intent.putExtra("adultNum", chengRenPriceNum);
                        intent.putExtra("childNum", erTongPriceNum);
                        intent.putExtra("contactName", contectPeople);
                        intent.putExtra("contactPhone", contectPhone);
                        intent.putExtra("startCounty", xianStartCounty);
                        intent.putExtra("endCounty", xianEndCounty);
                        intent.putExtra("time", xianTime);
                        intent.putExtra("zongPrice", danChengPrice);
                        intent.putExtra("startBanCi", quChengChuFaDiBanCi);
                        intent.putExtra("endBanCi", quChengMuDiDiBanCi);
                        // Return-leg extras are added only for round trips, with the return
                        // subtotal under zongPrice2.
                        if (!TextUtils.isEmpty(twoOk)) {
                            intent.putExtra("orderNum2", orderNum2);
                            intent.putExtra("carID2", carID2);
                            intent.putExtra("yudingType2", yudingType2);
                            intent.putExtra("adultNum2", chengRenPriceNum2);
                            intent.putExtra("childNum2", erTongPriceNum2);
                            intent.putExtra("contactName2", contectPeople2);
                            intent.putExtra("contactPhone2", contectPhone2);
                            intent.putExtra("startCounty2", xianStartCounty2);
                            intent.putExtra("endCounty2", xianEndCounty2);
                            intent.putExtra("time2", xianTime2);
                            intent.putExtra("zongPrice2", wangFanPrice2);
                            intent.putExtra("startBanCi2", fanChengChuFaDiBanCi2);
                            intent.putExtra("endBanCi2", fanChengMuDiDiBanCi2);
                        }
                        startActivity(intent);
                        // Returns so that the itinerary path never falls through to the order
                        // request.
                        return;
                    }
                    // Head totals are computed here, after validation, from the watcher-kept
                    // counts. Example: 2 adults and 1 child give 3.
                    peopleZongNum = chengRenPriceNum + erTongPriceNum;//成人和儿童总人数
                    peopleZongNum2 = chengRenPriceNum2 + erTongPriceNum2;//成人和儿童总人数2
                    //付款数据请求
                    sendUserCarFuKuanRequest(contectPeople, contectPhone, contectPeople2, contectPhone2);
                }
                break;
        }
    }

    //数据请求
    private void sendUserCarFuKuanRequest(String contectPeople, String contectPhone, String contectPeople2, String contectPhone2) {
        // Sends the one-leg call with "1" or the two-leg call with "2" as the third argument. The
        // work runs on the io scheduler and the callbacks on the main thread, so they can update
        // views and show dialogs directly.
        if (TextUtils.isEmpty(twoOk)) {
            Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
            // Argument order: uid, total, leg mode, product id, places, time, head counts,
            // subtotal, contact, shifts, then noJiFenPrice.
            api.getUserCarFuKuanData(uid, zongPrice, "1", carID, xianStartCounty, xianEndCounty, xianTime, peopleZongNum, erTongPriceNum, chengRenPriceNum, danChengPrice, contectPeople, contectPhone, quChengChuFaDiBanCi, quChengMuDiDiBanCi, noJiFenPrice)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<OrderProductBean>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(final OrderProductBean dataBean) {
                            // Only a retcode of 2000 moves on. Any other code shows the server's
                            // msg as a toast and leaves this screen open for another try.
                            if (dataBean.getRetcode() == 2000) {
                                //关闭activity
                                PublicWay.finishActivity();
                                // Instant booking opens OrderPayActivity with the new order number
                                // and id, the shown total and fixed type flags, then closes this
                                // screen.
                                if (yudingType.equals("1")) {
                                    Intent intent = new Intent(mContext, OrderPayActivity.class);
                                    intent.putExtra("orderNum",dataBean.getData().getOrder_num());
                                    intent.putExtra("zongPrice", zongPrice);
                                    intent.putExtra("id", dataBean.getData().getOrder_id());
                                    intent.putExtra("type", "2");
                                    intent.putExtra("jishiType", "1");
                                    intent.putExtra("productOrder", "productOrder");
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // Second-confirmation orders get a dialog that cannot be
                                    // closed with back or an outside touch. The user must press
                                    // one of its two buttons, and each button starts another
                                    // screen and finishes this one.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                    builder.setTitle("下单成功");
                                    builder.setMessage("此产品为二次确认产品，需要商家确认才能付款。");
                                    builder.setCancelable(false);
                                    builder.setPositiveButton("查看详情", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Opens the order detail screen for the id the server
                                            // just returned.
                                            Intent intent = new Intent(mContext, OrderDetailActivity.class);
                                            intent.putExtra("id", dataBean.getData().getOrder_id());
                                            startActivity(intent);
                                            finish();
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The back button of the one-leg dialog returns to
                                            // MainActivity.
                                            Intent intent = new Intent(mContext, MainActivity.class);
                                            startActivity(intent);
                                            finish();
                                            dialog.dismiss();
                                        }
                                    });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                }
                            } else {
                                // Shows the server's message; no fields are reset, so the form
                                // keeps its input.
                                ToastUtil.showToast(mContext, dataBean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any request or parse failure shows only a generic network toast.
                            // Nothing in this screen changed before the call, so there is nothing
                            // to undo.
                            ToastUtil.showToast(mContext, "网络异常，请稍后重试");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
            // The two-leg call sends the outbound values followed by the matching return values,
            // with wangFanPrice2 as the return subtotal and noJiFenPrice last.
            api.getUserCarFuKuan2Data(uid, zongPrice, "2", carID, xianStartCounty, xianEndCounty, xianTime, peopleZongNum, erTongPriceNum, chengRenPriceNum, danChengPrice, contectPeople, contectPhone, quChengChuFaDiBanCi, quChengMuDiDiBanCi, carID2, xianStartCounty2, xianEndCounty2, xianTime2, peopleZongNum2, erTongPriceNum2, chengRenPriceNum2, wangFanPrice2, contectPeople2, contectPhone2, fanChengChuFaDiBanCi2, fanChengMuDiDiBanCi2, noJiFenPrice)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<OrderProductBean>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(final OrderProductBean dataBean) {
                            if (dataBean.getRetcode() == 2000) {
                                //关闭activity
                                PublicWay.finishActivity();
                                // Payment opens only when both legs are instant. A single
                                // second-confirmation leg makes the whole order wait behind the
                                // dialog. This Intent carries the order number, jishiType and
                                // total, but not the id or type extras.
                                if (yudingType.equals("1") && yudingType2.equals("1")) {
                                    Intent intent = new Intent(mContext, OrderPayActivity.class);
                                    intent.putExtra("orderNum", dataBean.getData().getOrder_num());
                                    intent.putExtra("jishiType", "1");
                                    intent.putExtra("zongPrice", zongPrice);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                    builder.setTitle("下单成功");
                                    builder.setMessage("此产品为二次确认产品，需要商家确认才能付款。");
                                    builder.setCancelable(false);
                                    builder.setPositiveButton("查看详情", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Opens the detail screen for the returned order id,
                                            // as in the one-leg case.
                                            Intent intent = new Intent(mContext, OrderDetailActivity.class);
                                            intent.putExtra("id", dataBean.getData().getOrder_id());
                                            startActivity(intent);
                                            finish();
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The back button of the two-leg dialog goes to
                                            // UserCarActivity rather than MainActivity.
                                            Intent intent = new Intent(mContext, UserCarActivity.class);
                                            startActivity(intent);
                                            finish();
                                            dialog.dismiss();
                                        }
                                    });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                }
                            } else {
                                // Shows the server's message for any retcode other than 2000.
                                ToastUtil.showToast(mContext, dataBean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Same generic network toast as the one-leg request.
                            ToastUtil.showToast(mContext, "网络异常，请稍后重试");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    //数据校验
    private boolean checkData(String peopleNum, String contectPeople, String contectPhone, String peopleNum2, String contectPeople2, String contectPhone2) {
        // Checks the outbound fields first, then the return fields when twoOk is set, stopping at
        // the first empty field and showing its message. The return prompts reuse the outbound
        // texts. Only emptiness is checked; phone format and count values are not, and child
        // counts are never required.
        boolean isData = false;
        if (TextUtils.isEmpty(peopleNum)) {
            ToastUtil.showToast(mContext, "请添加乘车人数");
        } else if (TextUtils.isEmpty(contectPeople)) {
            ToastUtil.showToast(mContext, "请输入您的联系人姓名");
        } else if (TextUtils.isEmpty(contectPhone)) {
            ToastUtil.showToast(mContext, "请输入您的手机号码");
        } else {
            if (!TextUtils.isEmpty(twoOk)) {
                if (TextUtils.isEmpty(peopleNum2)) {
                    ToastUtil.showToast(mContext, "请添加乘车人数");
                } else if (TextUtils.isEmpty(contectPeople2)) {
                    ToastUtil.showToast(mContext, "请输入您的联系人姓名");
                } else if (TextUtils.isEmpty(contectPhone2)) {
                    ToastUtil.showToast(mContext, "请输入您的手机号码");
                }else {
                    // All three return fields are present, so a round trip passes.
                    isData=true;
                }
            } else {
                // One-way order with all outbound fields present passes.
                isData = true;
            }
        }
        return isData;
    }


}
