/*
 * Collects one new frequently-used traveller record and posts it to the server. The user enters a
 * name, a phone number and a romanised name, and picks an address from the address screen. They
 * choose a document type from a bottom list, fill in the rows that type reveals, mark adult or
 * child, and say whether the record is the user themselves. Click and selection handlers write
 * their choices into widgets or String fields; the save button copies the text boxes into fields,
 * runs checkData, which copies the type-specific values into that type's own fields, and then
 * sendSaveContactRequest sends all fields in one call. The document type label's text decides
 * three things that must agree: which rows showDialog1 shows, which checks checkData runs, and the
 * date range initLunarPicker offers.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.seladdress.JsonBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.IDCardUtils;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;
import com.garlevo.dogal.togethertravel.utils.TransInformation;
import com.garlevo.dogal.togethertravel.view.activity.usecar.ChangYongAddressActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 常用信息详情
 */
public class ChangYongXinXiDetailActivity extends BaseActivity implements View.OnClickListener {
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_FAILED = 3;
    private static final int MSG_LOAD_SUCCESS = 2;
    private EditText mNewXinxiDetailName;
    private EditText mNewXinxiDetailPhone;
    private TextView mNewXinxiDetailXuanzeAddress;
    private TextView mNewXinxiDetailXuanzeZhengjian;
    private EditText mNewXinxiDetailIdNum;
    private Switch mNewXinxiDetailSetBenren;
    private Button mNewXinxiDetailSaveBtn;
    private String id;
    /**
     * Read from shared preferences in initData and sent with both server calls.
     */
    private String uid;
    /**
     * name, phone and the two romanised-name fields are filled from the text boxes when save is
     * tapped; checkData overwrites english_x and english_m with the same trimmed text for
     * passports and the two travel permits.
     */
    private String name;
    private String phone;
    private String english_x;
    private String english_m;
    /**
     * Each document type has its own group of fields below; only the branch of checkData matching
     * the chosen type assigns its group, and every group is then sent as separate request
     * parameters, so groups of types not chosen keep whatever they held.
     */
    private String idcard;//身份证号
    private String idcard_effective;//身份证有效期
    private String passport;
    private String passport_effective;
    private String passport_Issue;
    private String HongKong_macaupass;
    private String HongKong_effective;
    private String HongKong_Issue;
    private String HongKong_visa;
    private String macau_visa;
    private String Taiwan_pass;
    private String Taiwan_effective;
    private String Taiwan_Issue;
    private String come;//军官证
    private String come_effective;
    private String birth_certificate;
    private String other;
    private String Residence;//户口本
    private String tx;
    /**
     * Text of the document type label; refreshed on save and each time a date picker is built, so
     * it tracks the latest choice from showDialog1.
     */
    private String zhengjian;

    private EditText mXinxiPinyinXingEt;
    private EditText mXinxiPinyinMingEt;
    private LinearLayout mXinxiPhoneLl;
    private TextView mXinxiQianfaDateTv;
    private LinearLayout mXinxiQianfaDateLl;
    private TextView mXinxiYouxiaoDateTv;
    private LinearLayout mXinxiYouxiaoDateLl;
    private EditText mXinxiQianfaDiEt;
    private LinearLayout mXinxiQianfaDiLl;
    private TextView mXinxiHankTypeTv;
    private LinearLayout mXinxiHankTypeLl;
    private TextView mXinxiAomenTypeTv;
    private LinearLayout mXinxiAomenTypeLl;
    private RadioButton mXinxiChengreRb1;
    private RadioButton mXinxiErtongRb2;
    private LinearLayout mXinxiZhengjianTypeLl;
    private LinearLayout mXinxiZhengjianNumLl;


    /**
     * Address parts returned by the address screen under request code 55; they are sent as-is with
     * the save request and stay as they were if the user never picks an address.
     */
    private String province;
    private String city;
    private String county;
    private String area;
    private String detailAddress;
    private String addressName;

    //自定义时间选择器
    private TimePickerView pvCustomLunar;
    private Thread thread;

    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private List<String> type = new ArrayList<>();
    private String zhengJianType = "1";
    /**
     * "1" while the self switch is on, "0" otherwise; starts at "0", so a switch never touched
     * sends "0".
     */
    private String isBeanRen = "0";
    /**
     * "1" for adult and "2" for child, set by the radio button clicks; starts at "1", which is
     * what is sent if neither radio button is clicked.
     */
    private String peopleType = "1";

    /**
     * setContentView must run before initView, because every findViewById there looks up ids in
     * that layout; the activity is also added to the shared PublicWay.activityList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chang_yong_xin_xi_detail);
        PublicWay.activityList.add(this);

        setTitleName("添加新信息");

        initView();
        initData();
    }

    /**
     * Only the user id is loaded here; every other value comes from the widgets or the address
     * screen.
     */
    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");

    }

    /**
     * Binds the widgets and routes the taps on the address, type, date and endorsement labels, the
     * two radio buttons and the save button to onClick; the self switch gets its own listener.
     */
    private void initView() {
        mNewXinxiDetailName = findViewById(R.id.new_xinxi_detail_name);
        mNewXinxiDetailPhone = findViewById(R.id.new_xinxi_detail_phone);
        mNewXinxiDetailXuanzeAddress = findViewById(R.id.new_xinxi_detail_xuanze_address);
        mNewXinxiDetailXuanzeAddress.setOnClickListener(this);
        mNewXinxiDetailXuanzeZhengjian = findViewById(R.id.new_xinxi_detail_xuanze_zhengjian);
        mNewXinxiDetailXuanzeZhengjian.setOnClickListener(this);
        mNewXinxiDetailIdNum = findViewById(R.id.new_xinxi_detail_id_num);
        mNewXinxiDetailSetBenren = findViewById(R.id.new_xinxi_detail_set_benren);
        // The switch state is kept as the strings "1" and "0" because that is the form the request
        // takes.
        mNewXinxiDetailSetBenren.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    isBeanRen = "1";
                } else {
                    isBeanRen = "0";
                }
            }
        });
        mNewXinxiDetailSaveBtn = findViewById(R.id.new_xinxi_detail_save_btn);
        mNewXinxiDetailSaveBtn.setOnClickListener(this);


        mXinxiPinyinXingEt = findViewById(R.id.xinxi_pinyin_xing_et);
        // Both romanised-name boxes get the same TransformationMethod, which changes only how the
        // text is displayed; getText still returns what was typed, which is what gets saved.
        mXinxiPinyinXingEt.setTransformationMethod(new TransInformation());
        mXinxiPinyinMingEt = findViewById(R.id.xinxi_pinyin_ming_et);
        mXinxiPinyinMingEt.setTransformationMethod(new TransInformation());
        mXinxiPhoneLl = findViewById(R.id.xinxi_phone_ll);
        mXinxiZhengjianTypeLl = findViewById(R.id.xinxi_zhengjian_type_ll);
        mXinxiZhengjianNumLl = findViewById(R.id.xinxi_zhengjian_num_ll);

        mXinxiQianfaDateTv = findViewById(R.id.xinxi_qianfa_date_tv);
        mXinxiQianfaDateTv.setOnClickListener(this);
        mXinxiQianfaDateLl = findViewById(R.id.xinxi_qianfa_date_ll);
        mXinxiYouxiaoDateTv = findViewById(R.id.xinxi_youxiao_date_tv);
        mXinxiYouxiaoDateTv.setOnClickListener(this);
        mXinxiYouxiaoDateLl = findViewById(R.id.xinxi_youxiao_date_ll);

        mXinxiQianfaDiEt = findViewById(R.id.xinxi_qianfa_di_et);
        mXinxiQianfaDiLl = findViewById(R.id.xinxi_qianfa_di_ll);
        mXinxiHankTypeTv = findViewById(R.id.xinxi_hank_type_tv);
        mXinxiHankTypeTv.setOnClickListener(this);
        mXinxiHankTypeLl = findViewById(R.id.xinxi_hank_type_ll);
        mXinxiAomenTypeTv = findViewById(R.id.xinxi_aomen_type_tv);
        mXinxiAomenTypeTv.setOnClickListener(this);
        mXinxiAomenTypeLl = findViewById(R.id.xinxi_aomen_type_ll);
        mXinxiChengreRb1 = findViewById(R.id.xinxi_chengre_rb1);
        mXinxiChengreRb1.setOnClickListener(this);
        mXinxiErtongRb2 = findViewById(R.id.xinxi_ertong_rb2);
        mXinxiErtongRb2.setOnClickListener(this);

    }

    private void sendBenRenRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.app-service.example/api/api/");
        api.sendContactBenRenData(uid, id, isBeanRen)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {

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
     * Only the address screen's result is handled; any other request code, or a cancelled pick,
     * leaves the address fields and label unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 55 matches the request code onClick passes to startActivityForResult when opening the
        // address screen.
        if (requestCode == 55 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {//根据需要自行取出其中的值
                province = bundle.getString("province");
                city = bundle.getString("city");
                county = bundle.getString("county");
                area = bundle.getString("area");
                detailAddress = bundle.getString("address");

                // The label shows the five parts joined with no separator, in the order province,
                // city, county, area, street address.
                mNewXinxiDetailXuanzeAddress.setText(province + city + county + area + detailAddress);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_xinxi_detail_xuanze_address:
                //选择常用地址
                Intent intent = new Intent(this, ChangYongAddressActivity.class);
                // The same 55 is passed as an extra as well as being used as the request code.
                intent.putExtra("selAddress", "55");
                startActivityForResult(intent, 55);
                break;
            case R.id.xinxi_chengre_rb1:
                // peopleType changes only when the tapped button ends up checked.
                if (mXinxiChengreRb1.isChecked()) {
                    peopleType = "1";
                }
                break;
            case R.id.xinxi_ertong_rb2:
                if (mXinxiErtongRb2.isChecked()) {
                    peopleType = "2";
                }
                break;
            case R.id.new_xinxi_detail_xuanze_zhengjian:
                //选择证件类型
                showDialog1();
                break;
            case R.id.xinxi_qianfa_date_tv:
                //选择签发日期
                initLunarPicker(1);
                pvCustomLunar.show();
                break;
            case R.id.xinxi_youxiao_date_tv:
                //选择有效期
                initLunarPicker(2);
                pvCustomLunar.show();
                break;
            case R.id.xinxi_hank_type_tv:
                //选择港澳通行证签注类型
                showDialog2(1);
                break;
            case R.id.xinxi_aomen_type_tv:
                //选择港澳通行证签注类型
                showDialog2(2);
                break;
            case R.id.new_xinxi_detail_save_btn:
                //保存信息
                name = mNewXinxiDetailName.getText().toString().trim();
                phone = mNewXinxiDetailPhone.getText().toString().trim();
                english_x = mXinxiPinyinXingEt.getText().toString().trim();
                english_m = mXinxiPinyinMingEt.getText().toString().trim();
                zhengjian = mNewXinxiDetailXuanzeZhengjian.getText().toString().trim();
                //检查保存信息的格式
                if (checkData()) {
                    //格式正确
                    sendSaveContactRequest();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both endorsement labels use the same six choices; type 1 writes the chosen text to the Hong
     * Kong label and any other value writes it to the Macau label.
     */
    private void showDialog2(int type) {
        XPopup.get(mContext)
                .asBottomList("请选择证照类型", new String[]{"个人旅游", "团队旅游", "商务旅游",
                                "探亲", "逗留", "其他"},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                if (type == 1) {
                                    mXinxiHankTypeTv.setText(text);
                                } else {
                                    mXinxiAomenTypeTv.setText(text);

                                }
                            }
                        })
                .show();
    }

    /**
     * Builds a fresh year-month-day picker and stores it in pvCustomLunar, where the custom
     * layout's buttons and onClick can reach it. The picker opens at the current time, and its
     * upper bound depends on whether the document type label reads exactly 身份证.
     */
    private void initLunarPicker(int type) {
        zhengjian = mNewXinxiDetailXuanzeZhengjian.getText().toString().trim();

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2007, 12, 4);
        Calendar endDate = Calendar.getInstance();
        // Only the ID card type gets the later end year; every other type, including no type
        // chosen yet, gets the earlier one.
        if (!TextUtils.isEmpty(zhengjian) && zhengjian.equals("身份证")) {
            endDate.set(2099, 12, 4);
        } else {
            endDate.set(2028, 12, 4);
        }
        //时间选择器 ，自定义布局
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                if (type == 1) {
                    //选择的是签发日期
                    mXinxiQianfaDateTv.setText(getTime(date));
                } else {
                    //选择的是有效期
                    mXinxiYouxiaoDateTv.setText(getTime(date));
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The finish button calls returnData, which fires onTimeSelect with the
                        // wheel's date, and then closes the picker; cancel only closes it, so the
                        // label keeps its old text.
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }

    /**
     * Produces a ten-character zero-padded year-month-day string joined by hyphens, the form
     * written into the date labels and later sent to the server.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 检查数据格式，是否符合要求
     *
     * @return
     */
    private boolean checkData() {
        // Runs the name check first, then only the checks for the chosen document type, returning
        // false at the first failure after showing a toast; the shared flag stays false until
        // every check for that type passes.
        boolean isCanUse = false;

        if (TextUtils.isEmpty(name)) {
            Toast.makeText(mContext, "请填写姓名", Toast.LENGTH_SHORT).show();
        } else {
            //需要获取到证件类型
            String selZhengJianType = mNewXinxiDetailXuanzeZhengjian.getText().toString().trim();
            String pinYinXing = mXinxiPinyinXingEt.getText().toString().trim();//拼音姓
            String pinYinMing = mXinxiPinyinMingEt.getText().toString().trim();//拼音名
            String selZhengJianNum = mNewXinxiDetailIdNum.getText().toString().trim();//证件号码
            String qianFaDate = mXinxiQianfaDateTv.getText().toString().trim();//签发日期
            String youXiaoQi = mXinxiYouxiaoDateTv.getText().toString().trim();//有效期
            String qianFaDi = mXinxiQianfaDiEt.getText().toString().trim();//签发地
            String hongKongType = mXinxiHankTypeTv.getText().toString().trim();//港澳通行证类型
            String aoMenType = mXinxiAomenTypeTv.getText().toString().trim();//港澳通行证类型
            // The validator runs on whatever number was typed, whatever the type, but only the ID
            // card branch reads its result; a ParseException leaves verfit false, so an ID card
            // number that throws is rejected.
            boolean verfit=false;
            try {
                verfit = IDCardUtils.IDCardValidate(selZhengJianNum);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (selZhengJianType.equals("身份证")) {
                // An ID card number must be exactly 18 characters and also pass the validator;
                // either failure rejects it.
                if(selZhengJianNum.length()!=18||!verfit){
                               ToastUtil.showToast(mContext, "您的身份证号码输入有误");
                    return isCanUse;
                }
                // A date label still reading 请选择 counts as unselected, the same as an empty one;
                // the other date and endorsement checks below use the same rule.
                if (TextUtils.isEmpty(youXiaoQi) || youXiaoQi.equals("请选择")) {
                    ToastUtil.showToast(mContext, "请选择您的身份证有效期");
                    return isCanUse;
                }
                //保存身份证需要的字段
                idcard = selZhengJianNum;
                idcard_effective = youXiaoQi;
            } else if (selZhengJianType.equals("护照")) {
                //护照需要填入：pinyin_x:拼音姓，pinyin_m：拼音名，证件号码，
                if (TextUtils.isEmpty(pinYinXing)) {
                    ToastUtil.showToast(mContext, "请输入您的英文姓");
                    return isCanUse;
                }
                if (TextUtils.isEmpty(pinYinMing)) {
                    ToastUtil.showToast(mContext, "请输入您的英文名");
                    return isCanUse;
                }
                if (TextUtils.isEmpty(selZhengJianNum)) {
                    ToastUtil.showToast(mContext, "请输入您的证件号码");
                    return isCanUse;
                }
                // A passport needs an issue date and an expiry date but no place of issue.
                if (TextUtils.isEmpty(qianFaDate) || qianFaDate.equals("请选择")) {
                    ToastUtil.showToast(mContext, "请选择证件签发日期");
                    return isCanUse;
                }
                if (TextUtils.isEmpty(youXiaoQi) || youXiaoQi.equals("请选择")) {
                    ToastUtil.showToast(mContext, "请选择证件有效期");
                    return isCanUse;
                }
                //保存护照常用信息需要填写的字段
                english_x = pinYinXing;
                english_m = pinYinMing;
                passport = selZhengJianNum;
                passport_effective = youXiaoQi;
                passport_Issue = qianFaDate;

            } else if (selZhengJianType.equals("户口本")) {
                //户口本需要输入：证件号码Residence
                if (TextUtils.isEmpty(selZhengJianNum)) {
                    ToastUtil.showToast(mContext, "请输入您的证件号码");
                    return isCanUse;
                }
                //保存户口本的常用信息需要填写的字段
                Residence = selZhengJianNum;
            } else if (selZhengJianType.equals("港澳通行证")) {
                /**港澳通行证
                 * 需要填写的信息：拼音姓，拼音名，证件号码，有效期，签发地点，签注类型（港的类型和澳的类型）
                 */
                if (TextUtils.isEmpty(pinYinXing)) {
                    ToastUtil.showToast(mContext, "请输入您的英文姓");
                    return isCanUse;
                }
                if (TextUtils.isEmpty(pinYinMing)) {
                    ToastUtil.showToast(mContext, "请输入您的英文名");
                    return isCanUse;
                }
                if (TextUtils.isEmpty(selZhengJianNum)) {
                    ToastUtil.showToast(mContext, "请输入您的证件号码");
                    return isCanUse;
                }
                if (TextUtils.isEmpty(youXiaoQi) || youXiaoQi.equals("请选择")) {
                    ToastUtil.showToast(mContext, "请选择证件有效期");
                    return isCanUse;
                }
                // Travel permits need a place of issue instead of an issue date; this is the only
                // text-box field here compared against 请选择, and it is treated the same way as the
                // labels.
                if (TextUtils.isEmpty(qianFaDi) || qianFaDi.equals("请选择")) {
                    ToastUtil.showToast(mContext, "请输入证件签发地");
                    return isCanUse;
                }
                // Both the Hong Kong and the Macau endorsement types must be chosen; either one
                // missing fails the check.
                if (TextUtils.isEmpty(hongKongType) || hongKongType.equals("请选择")
                        || TextUtils.isEmpty(aoMenType) || aoMenType.equals("请选择")) {
                    ToastUtil.showToast(mContext, "请选择您的签注类型");
                    return isCanUse;
                }
                //保存港澳常用信息需要填写的字段
                english_x = pinYinXing;
                english_m = pinYinMing;
                HongKong_macaupass = selZhengJianNum;
                HongKong_effective = youXiaoQi;
                HongKong_Issue = qianFaDi;
                HongKong_visa = hongKongType;//港的签注
                macau_visa = aoMenType;//澳的签注
            } else if (selZhengJianType.equals("台湾通行证")) {
                //需要填写的信息：拼音姓，拼音名，证件，有效期，签发地点，
                if (TextUtils.isEmpty(pinYinXing)) {
                    ToastUtil.showToast(mContext, "请输入您的英文姓");
                    return isCanUse;
                }
                if (TextUtils.isEmpty(pinYinMing)) {
                    ToastUtil.showToast(mContext, "请输入您的英文名");
                    return isCanUse;
                }
                if (TextUtils.isEmpty(selZhengJianNum)) {
                    ToastUtil.showToast(mContext, "请输入您的证件号码");
                    return isCanUse;
                }
                if (TextUtils.isEmpty(youXiaoQi) || youXiaoQi.equals("请选择")) {
                    ToastUtil.showToast(mContext, "请选择证件有效期");
                    return isCanUse;
                }
                if (TextUtils.isEmpty(qianFaDi) || qianFaDi.equals("请选择")) {
                    ToastUtil.showToast(mContext, "请输入证件签发地");
                    return isCanUse;
                }
                //保存台湾通行证的常用信息需要填写的字段
                english_x = pinYinXing;
                english_m = pinYinMing;
                Taiwan_pass = selZhengJianNum;
                Taiwan_effective = youXiaoQi;
                Taiwan_Issue = qianFaDi;
            } else if (selZhengJianType.equals("军官证")) {
                //军官证，需要输入：证件号码，有效期;
                if (TextUtils.isEmpty(selZhengJianNum)) {
                    ToastUtil.showToast(mContext, "请输入您的证件号码");
                    return isCanUse;
                }
                if (TextUtils.isEmpty(youXiaoQi) || youXiaoQi.equals("请选择")) {
                    ToastUtil.showToast(mContext, "请选择证件有效期");
                    return isCanUse;
                }
                //保存军官证的字段
                come = selZhengJianNum;
                come_effective = youXiaoQi;
            } else if (selZhengJianType.equals("出生证明")) {
                //出生证明，需要输入：证件号码
                if (TextUtils.isEmpty(selZhengJianNum)) {
                    ToastUtil.showToast(mContext, "请输入您的证件号码");
                    return isCanUse;
                }
                //保存出生证的字段
                birth_certificate = selZhengJianNum;
            } else if (selZhengJianType.equals("其他")) {
                //其他证件，需要输入：证件号码
                if (TextUtils.isEmpty(selZhengJianNum)) {
                    ToastUtil.showToast(mContext, "请输入您的证件号码");
                    return isCanUse;
                }
                //保存其他证件的字段
                other = selZhengJianNum;
            }
            // Reached when the chosen branch passes, or when the type text matches no branch, for
            // example an empty label because the type list was never opened; in that case only the
            // name has been checked.
            isCanUse = true;
        }
        return isCanUse;
    }

    /**
     * 发送保存常用信息的请求
     */
    private void sendSaveContactRequest() {
        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can touch views; the arguments are passed by position and must keep this order for
        // sendAddContactData.
        Api api = HttpManager.getInstence().getApiService("https://www.app-service.example/api/api/");
        api.sendAddContactData(uid, name, english_x, english_m, idcard, phone, idcard_effective, passport,
                passport_effective, passport_Issue, HongKong_macaupass, HongKong_effective, HongKong_Issue,
                HongKong_visa, macau_visa, Taiwan_pass, Taiwan_effective, Taiwan_Issue, come, come_effective,
                birth_certificate, other, Residence, peopleType, isBeanRen, province, city, county, area, detailAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        // Retcode 2000 means saved: the list screen is opened with backType "1"
                        // and this activity finishes.
                        if (dataBean.getRetcode() == 2000) {
                            //跳转到常用信息库页面
                            Intent intent = new Intent(mContext, ChangYongXinXiListActivity.class);
                            intent.putExtra("backType", "1");//返回的类型为1
                            startActivity(intent);
                            finish();
                        }
                        // The server's message is shown whether or not the save succeeded, so a
                        // rejected save still tells the user why.
                        ToastUtil.showToast(mContext, dataBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure shows a fixed message, and the form stays
                        // open with its values intact for another try.
                        ToastUtil.showToast(mContext, "保存失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Writes the chosen type into the label that checkData reads, then shows exactly the rows that
     * type's checks need. ID card shows expiry only; passport shows issue date and expiry; the
     * Hong Kong and Macau permit shows expiry, place of issue and both endorsement rows; the
     * Taiwan permit shows expiry and place of issue; the officer card shows expiry only. Any other
     * type shows none of these rows. The phone, type and number rows are never toggled.
     */
    private void showDialog1() {
        XPopup.get(mContext)
                .asBottomList("请选择证件类型", new String[]{"身份证", "护照", "户口本",
                                "港澳通行证", "台湾通行证", "军官证",
                                "出生证明", "其他"},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                mNewXinxiDetailXuanzeZhengjian.setText(text);
                                if (text.equals("身份证")) {
                                    //显示身份证号码
                                    mXinxiQianfaDateLl.setVisibility(View.GONE);
                                    mXinxiYouxiaoDateLl.setVisibility(View.VISIBLE);
                                    mXinxiQianfaDiLl.setVisibility(View.GONE);
                                    mXinxiHankTypeLl.setVisibility(View.GONE);
                                    mXinxiAomenTypeLl.setVisibility(View.GONE);
                                } else if (text.equals("护照")) {
                                    //显示护照证件号码
                                    mXinxiQianfaDateLl.setVisibility(View.VISIBLE);
                                    mXinxiYouxiaoDateLl.setVisibility(View.VISIBLE);
                                    mXinxiQianfaDiLl.setVisibility(View.GONE);
                                    mXinxiHankTypeLl.setVisibility(View.GONE);
                                    mXinxiAomenTypeLl.setVisibility(View.GONE);
                                } else if (text.equals("港澳通行证")) {
                                    //显示港澳通行证证件号码
                                    mXinxiQianfaDateLl.setVisibility(View.GONE);
                                    mXinxiYouxiaoDateLl.setVisibility(View.VISIBLE);
                                    mXinxiQianfaDiLl.setVisibility(View.VISIBLE);
                                    mXinxiHankTypeLl.setVisibility(View.VISIBLE);
                                    mXinxiAomenTypeLl.setVisibility(View.VISIBLE);
                                } else if (text.equals("台湾通行证")) {
                                    //显示台湾通行证证件号码
                                    mXinxiQianfaDateLl.setVisibility(View.GONE);
                                    mXinxiYouxiaoDateLl.setVisibility(View.VISIBLE);
                                    mXinxiQianfaDiLl.setVisibility(View.VISIBLE);
                                    mXinxiHankTypeLl.setVisibility(View.GONE);
                                    mXinxiAomenTypeLl.setVisibility(View.GONE);
                                } else if (text.equals("军官证")) {
                                    //显示军官证证件号码
                                    mXinxiQianfaDateLl.setVisibility(View.GONE);
                                    mXinxiYouxiaoDateLl.setVisibility(View.VISIBLE);
                                    mXinxiQianfaDiLl.setVisibility(View.GONE);
                                    mXinxiHankTypeLl.setVisibility(View.GONE);
                                    mXinxiAomenTypeLl.setVisibility(View.GONE);
                                } else {
                                    //显示其他证件号码、户口本号码，出生证明号码
                                    mXinxiQianfaDateLl.setVisibility(View.GONE);
                                    mXinxiYouxiaoDateLl.setVisibility(View.GONE);
                                    mXinxiQianfaDiLl.setVisibility(View.GONE);
                                    mXinxiHankTypeLl.setVisibility(View.GONE);
                                    mXinxiAomenTypeLl.setVisibility(View.GONE);
                                }
                            }
                        })
                .show();
    }
}
