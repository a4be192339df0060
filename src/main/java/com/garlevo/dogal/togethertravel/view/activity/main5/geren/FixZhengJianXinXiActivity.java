/*
 * Lets the user add or edit one identity document of a stored contact, showing only the input rows
 * that the chosen document type uses, and then sends the whole contact to the server. Intent
 * extras fill the form in initData, and the document type decides which date, issuing-place and
 * visa rows are visible. That type comes either from the "zhengJianType" extra or from the list in
 * showDialog1, and onClick and sendSaveDataRequest both read it later. Date and visa rows open
 * pickers that write their result straight into their TextViews. On save, the visible values are
 * copied into per-type fields and posted through Api.getFixContactData, and the screen closes when
 * the reply code is 2000.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FixZhengJianXinXiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View references bound once in initView. initData, the pickers and sendSaveDataRequest read
     * and write their text and visibility directly.
     */
    private EditText mNewXinxiDetailName;
    private EditText mNewXinxiDetailPhone;
    private LinearLayout mXinxiPhoneLl;
    private EditText mXinxiPinyinXingEt;
    private EditText mXinxiPinyinMingEt;
    private TextView mNewXinxiDetailXuanzeAddress;
    private LinearLayout mNewXinxiDetailXuanzeAddressLl;
    private TextView mNewXinxiDetailPeopleType;
    private TextView mNewXinxiDetailXuanzeZhengjian;
    private LinearLayout mXinxiZhengjianTypeLl;
    private EditText mNewXinxiDetailIdNum;
    private LinearLayout mXinxiZhengjianNumLl;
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

    /**
     * Backing list for the type chooser in showDialog1. It is cleared and refilled each time the
     * chooser opens, so it always holds the same eight entries.
     */
    private List<String> type1 = new ArrayList<>();
    /**
     * Current document type. It starts from the intent ("newAdd" or a type name) and is replaced
     * by the user's pick in showDialog1. onClick uses it to choose the date-picker code, and
     * sendSaveDataRequest uses it to choose which per-type fields to fill.
     */
    private String zhengJianType;
    private Button mNewXinxiDetailSaveBtn;
    /**
     * Values taken from the intent extras, used only by initData to prefill the form.
     */
    private String name;
    private String phone;
    private String pinYinXing;
    private String pinYinMing;
    private String qianFaDate;
    private String youXiaoDate;
    private String qianFaDi;
    private String address;
    private String peopleType;
    private String zhengJianNum;
    private TextView mXinxiZhengjianTypeTag;
    private LinearLayout mXinxiZhengjianTypeTagLl;
    /**
     * Contact id from the intent, passed unchanged as the first argument of the save request.
     */
    private String id;
    /**
     * Per-type request values, all sent on every save. Only the group matching the current type is
     * refreshed from the form. The others keep what they last held, which is null unless an
     * earlier save in this screen set them.
     */
    private String idcard;
    private String idcard_effective;
    private String passport;
    private String passport_Issue;
    private String passport_effective;
    private String HongKong_macaupass;
    private String HongKong_effective;
    private String HongKong_Issue;
    private String HongKong_visa;
    private String macau_visa;
    private String Taiwan_pass;
    private String Taiwan_effective;
    private String Taiwan_Issue;
    private String come;
    private String come_effective;
    private String birth_certificate;
    private String other;
    private String Residence;
    /**
     * Visa types from the intent, shown in the two visa rows for the "港澳通行证" type.
     */
    private String hongKongType;
    private String aoMenType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData writes text and visibility into the
        // views that initView looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_zheng_jian_xin_xi);
        initView();
        initData();
    }


    /**
     * Reads every extra, then configures the form. When the type extra is null or empty, nothing
     * further happens: the name field stays editable, no title is set and no row is prefilled.
     */
    private void initData() {
        id = getIntent().getStringExtra("id");
        zhengJianType = getIntent().getStringExtra("zhengJianType");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        address = getIntent().getStringExtra("address");
        pinYinXing = getIntent().getStringExtra("pinYinXing");
        pinYinMing = getIntent().getStringExtra("pinYinMing");
        peopleType = getIntent().getStringExtra("peopleType");

        zhengJianNum = getIntent().getStringExtra("zhengJianNum");
        youXiaoDate = getIntent().getStringExtra("youXiaoDate");
        qianFaDate = getIntent().getStringExtra("qianFaDate");
        qianFaDi = getIntent().getStringExtra("qianFaDi");
        hongKongType = getIntent().getStringExtra("hongKongType");
        aoMenType = getIntent().getStringExtra("aoMenType");

        // Any non-empty type locks the name field, so the contact name cannot be edited on this
        // screen.
        if (!TextUtils.isEmpty(zhengJianType)) {
            mNewXinxiDetailName.setEnabled(false);
            // "newAdd" is the add mode: the fixed type tag row is hidden, and the user picks a
            // type later through showDialog1.
            if (zhengJianType.equals("newAdd")) {
                setTitleName("添加证件");
                mXinxiZhengjianTypeTagLl.setVisibility(View.GONE);
            } else {
                setTitleName("修改证件");
                // Edit mode shows the type as a fixed tag and hides mXinxiZhengjianTypeLl. Each
                // branch below sets the visibility of the date, issuing-place and visa rows for
                // one type. An unrecognised type matches no branch, so those rows keep their
                // layout defaults and the number is not filled.
                mXinxiZhengjianTypeTagLl.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(zhengJianType)) {
                    if (zhengJianType.equals("身份证")) {
                        mXinxiZhengjianTypeTag.setText(zhengJianType);
                        mXinxiZhengjianTypeLl.setVisibility(View.GONE);
                        mXinxiYouxiaoDateLl.setVisibility(View.VISIBLE);
                        mXinxiQianfaDateLl.setVisibility(View.GONE);
                        mXinxiQianfaDiLl.setVisibility(View.GONE);
                        mXinxiHankTypeLl.setVisibility(View.GONE);
                        mXinxiAomenTypeLl.setVisibility(View.GONE);
                        // Empty extras are skipped, so the layout's default text stays in place
                        // instead of being overwritten with an empty string.
                        if (!TextUtils.isEmpty(zhengJianNum)) {
                            mNewXinxiDetailIdNum.setText(zhengJianNum);
                        }
                        if (!TextUtils.isEmpty(youXiaoDate)) {
                            mXinxiYouxiaoDateTv.setText(youXiaoDate);
                        }
                    } else if (zhengJianType.equals("护照")) {
                        mXinxiZhengjianTypeTag.setText(zhengJianType);
                        mXinxiZhengjianTypeLl.setVisibility(View.GONE);
                        mXinxiYouxiaoDateLl.setVisibility(View.VISIBLE);
                        mXinxiQianfaDateLl.setVisibility(View.VISIBLE);
                        mXinxiQianfaDiLl.setVisibility(View.GONE);
                        mXinxiHankTypeLl.setVisibility(View.GONE);
                        mXinxiAomenTypeLl.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(zhengJianNum)) {
                            mNewXinxiDetailIdNum.setText(zhengJianNum);
                        }
                        if (!TextUtils.isEmpty(youXiaoDate)) {
                            mXinxiYouxiaoDateTv.setText(youXiaoDate);
                        }
                        if (!TextUtils.isEmpty(qianFaDate)) {
                            mXinxiQianfaDateTv.setText(qianFaDate);
                        }
                    } else if (zhengJianType.equals("港澳通行证")) {
                        mXinxiZhengjianTypeTag.setText(zhengJianType);
                        mXinxiZhengjianTypeLl.setVisibility(View.GONE);
                        mXinxiYouxiaoDateLl.setVisibility(View.VISIBLE);
                        mXinxiQianfaDateLl.setVisibility(View.GONE);
                        mXinxiQianfaDiLl.setVisibility(View.VISIBLE);
                        mXinxiHankTypeLl.setVisibility(View.VISIBLE);
                        mXinxiAomenTypeLl.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(zhengJianNum)) {
                            mNewXinxiDetailIdNum.setText(zhengJianNum);
                        }
                        if (!TextUtils.isEmpty(youXiaoDate)) {
                            mXinxiYouxiaoDateTv.setText(youXiaoDate);
                        }
                        if (!TextUtils.isEmpty(qianFaDi)) {
                            mXinxiQianfaDiEt.setText(qianFaDi);
                        }
                        if (!TextUtils.isEmpty(hongKongType)) {
                            mXinxiHankTypeTv.setText(hongKongType);
                        }
                        if (!TextUtils.isEmpty(aoMenType)) {
                            mXinxiAomenTypeTv.setText(aoMenType);
                        }

                    } else if (zhengJianType.equals("台湾通行证")) {
                        mXinxiZhengjianTypeTag.setText(zhengJianType);
                        mXinxiZhengjianTypeLl.setVisibility(View.GONE);
                        mXinxiYouxiaoDateLl.setVisibility(View.VISIBLE);
                        mXinxiQianfaDateLl.setVisibility(View.GONE);
                        mXinxiQianfaDiLl.setVisibility(View.VISIBLE);
                        mXinxiHankTypeLl.setVisibility(View.GONE);
                        mXinxiAomenTypeLl.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(zhengJianNum)) {
                            mNewXinxiDetailIdNum.setText(zhengJianNum);
                        }
                        if (!TextUtils.isEmpty(youXiaoDate)) {
                            mXinxiYouxiaoDateTv.setText(youXiaoDate);
                        }
                        if (!TextUtils.isEmpty(qianFaDi)) {
                            mXinxiQianfaDiEt.setText(qianFaDi);
                        }
                    } else if (zhengJianType.equals("军官证")) {
                        mXinxiZhengjianTypeTag.setText(zhengJianType);
                        mXinxiZhengjianTypeLl.setVisibility(View.GONE);
                        mXinxiYouxiaoDateLl.setVisibility(View.VISIBLE);
                        mXinxiQianfaDateLl.setVisibility(View.GONE);
                        mXinxiQianfaDiLl.setVisibility(View.GONE);
                        mXinxiHankTypeLl.setVisibility(View.GONE);
                        mXinxiAomenTypeLl.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(zhengJianNum)) {
                            mNewXinxiDetailIdNum.setText(zhengJianNum);
                        }
                        if (!TextUtils.isEmpty(youXiaoDate)) {
                            mXinxiYouxiaoDateTv.setText(youXiaoDate);
                        }

                    } else if (zhengJianType.equals("出生证明") || zhengJianType.equals("其他") || zhengJianType.equals("户口本")) {
                        // These three types carry only a number, so every date, place and visa row
                        // is hidden.
                        mXinxiZhengjianTypeTag.setText(zhengJianType);
                        mXinxiZhengjianTypeLl.setVisibility(View.GONE);
                        mXinxiYouxiaoDateLl.setVisibility(View.GONE);
                        mXinxiQianfaDateLl.setVisibility(View.GONE);
                        mXinxiQianfaDiLl.setVisibility(View.GONE);
                        mXinxiHankTypeLl.setVisibility(View.GONE);
                        mXinxiAomenTypeLl.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(zhengJianNum)) {
                            mNewXinxiDetailIdNum.setText(zhengJianNum);
                        }
                    }
                }
            }
            // Common fields are filled in both add and edit mode, after the type-specific rows.
            if (!TextUtils.isEmpty(name)) {
                mNewXinxiDetailName.setText(name);
            }
            if (!TextUtils.isEmpty(pinYinXing)) {
                mXinxiPinyinXingEt.setText(pinYinXing);
            }
            if (!TextUtils.isEmpty(pinYinMing)) {
                mXinxiPinyinMingEt.setText(pinYinMing);
            }
            if (!TextUtils.isEmpty(phone)) {
                mNewXinxiDetailPhone.setText(phone);
            }
            // Only the exact value "1" maps to "成人". Any other non-empty value, such as "2" or
            // "0", shows "儿童".
            if (!TextUtils.isEmpty(peopleType)) {
                if (peopleType.equals("1")) {
                    mNewXinxiDetailPeopleType.setText("成人");
                } else {
                    mNewXinxiDetailPeopleType.setText("儿童");
                }
            }
            if (!TextUtils.isEmpty(address)) {
                mNewXinxiDetailXuanzeAddress.setText(address);
            } else {
                // With no address extra, the whole address row is hidden instead of being shown
                // empty.
                mNewXinxiDetailXuanzeAddressLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds every view by id and registers this activity as the click handler for the type
     * chooser, both date fields, both visa fields and the save button.
     */
    private void initView() {
        mNewXinxiDetailName = (EditText) findViewById(R.id.new_xinxi_detail_name1);
        mNewXinxiDetailPhone = (EditText) findViewById(R.id.new_xinxi_detail_phone1);
        mXinxiPhoneLl = (LinearLayout) findViewById(R.id.xinxi_phone_ll1);
        mXinxiPinyinXingEt = (EditText) findViewById(R.id.xinxi_pinyin_xing_et1);
        mXinxiPinyinMingEt = (EditText) findViewById(R.id.xinxi_pinyin_ming_et1);
        mNewXinxiDetailXuanzeAddress = (TextView) findViewById(R.id.new_xinxi_detail_xuanze_address1);
        mNewXinxiDetailXuanzeAddressLl = (LinearLayout) findViewById(R.id.new_xinxi_detail_xuanze_address_ll1);
        mNewXinxiDetailPeopleType = (TextView) findViewById(R.id.new_xinxi_detail_people_type1);
        mNewXinxiDetailXuanzeZhengjian = (TextView) findViewById(R.id.new_xinxi_detail_xuanze_zhengjian1);
        mNewXinxiDetailXuanzeZhengjian.setOnClickListener(this);
        mXinxiZhengjianTypeLl = (LinearLayout) findViewById(R.id.xinxi_zhengjian_type_ll1);
        mNewXinxiDetailIdNum = (EditText) findViewById(R.id.new_xinxi_detail_id_num1);
        mXinxiZhengjianNumLl = (LinearLayout) findViewById(R.id.xinxi_zhengjian_num_ll1);
        mXinxiQianfaDateTv = (TextView) findViewById(R.id.xinxi_qianfa_date_tv1);
        mXinxiQianfaDateTv.setOnClickListener(this);
        mXinxiQianfaDateLl = (LinearLayout) findViewById(R.id.xinxi_qianfa_date_ll1);
        mXinxiYouxiaoDateTv = (TextView) findViewById(R.id.xinxi_youxiao_date_tv1);
        mXinxiYouxiaoDateLl = (LinearLayout) findViewById(R.id.xinxi_youxiao_date_ll1);
        mXinxiQianfaDiEt = (EditText) findViewById(R.id.xinxi_qianfa_di_et1);
        mXinxiQianfaDiLl = (LinearLayout) findViewById(R.id.xinxi_qianfa_di_ll1);
        mXinxiHankTypeTv = (TextView) findViewById(R.id.xinxi_hank_type_tv1);
        mXinxiHankTypeLl = (LinearLayout) findViewById(R.id.xinxi_hank_type_ll1);
        mXinxiAomenTypeTv = (TextView) findViewById(R.id.xinxi_aomen_type_tv1);
        mXinxiAomenTypeLl = (LinearLayout) findViewById(R.id.xinxi_aomen_type_ll1);
        mNewXinxiDetailSaveBtn = (Button) findViewById(R.id.new_xinxi_detail_save_btn1);
        mNewXinxiDetailSaveBtn.setOnClickListener(this);

        // Registering the issue-date field again only replaces the same listener, so clicks still
        // reach onClick once.
        mXinxiQianfaDateTv.setOnClickListener(this);
        mXinxiYouxiaoDateTv.setOnClickListener(this);
        mXinxiHankTypeTv.setOnClickListener(this);
        mXinxiAomenTypeTv.setOnClickListener(this);
        mXinxiZhengjianTypeTag = (TextView) findViewById(R.id.xinxi_zhengjian_type_tag1);
        mXinxiZhengjianTypeTagLl = (LinearLayout) findViewById(R.id.xinxi_zhengjian_type_tag_ll1);
    }


    /**
     * Dispatches clicks by view id. Each date click first rebuilds pvCustomLunar with a code that
     * tells the picker callback which TextView to fill, and then shows it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_xinxi_detail_xuanze_zhengjian1:
                showDialog1();
                break;
            case R.id.xinxi_qianfa_date_tv1:
                // Code 6 is the only code whose picker writes into the issue-date TextView instead
                // of the expiry-date one.
                if (zhengJianType.equals("护照")) {
                    showDateDialog(6);
                }
                // Shows whichever picker showDateDialog last assigned to pvCustomLunar.
                pvCustomLunar.show();
                break;
            case R.id.xinxi_youxiao_date_tv1:
                // Codes 1 to 5 all fill the expiry-date TextView. They differ only in the upper
                // bound of the date range, where code 1 gets the later end year.
                if (zhengJianType.equals("身份证")) {
                    showDateDialog(1);
                } else if (zhengJianType.equals("护照")) {
                    showDateDialog(2);
                } else if (zhengJianType.equals("港澳通行证")) {
                    showDateDialog(3);
                } else if (zhengJianType.equals("台湾通行证")) {
                    showDateDialog(4);
                } else if (zhengJianType.equals("军官证")) {
                    showDateDialog(5);
                }
                pvCustomLunar.show();
                break;
            case R.id.xinxi_hank_type_tv1:
                showDialog2(1);
                break;
            case R.id.xinxi_aomen_type_tv1:
                showDialog2(2);
                break;
            case R.id.new_xinxi_detail_save_btn1:
                sendSaveDataRequest();
                break;
            default:
                break;
        }
    }

    //保存联系人数据请求
    private void sendSaveDataRequest() {
        // Reads the shared fields (name, phone, pinyin) fresh from the form each time. The local
        // name shadows the field that initData filled from the intent.
        String name = mNewXinxiDetailName.getText().toString().trim();
        String mobile = mNewXinxiDetailPhone.getText().toString().trim();
        String pinyinXing = mXinxiPinyinXingEt.getText().toString().trim();
        String pinyinMing = mXinxiPinyinMingEt.getText().toString().trim();
        // Copies the number, and the dates or places where the type has them, into that type's
        // request fields. The issuing-place EditText feeds HongKong_Issue or Taiwan_Issue, while
        // the passport's issue value is the issue date. If the type is still "newAdd" because no
        // type was picked, no branch matches and no document field is set.
        if (zhengJianType.equals("身份证")) {
            idcard = mNewXinxiDetailIdNum.getText().toString().trim();
            idcard_effective = mXinxiYouxiaoDateTv.getText().toString().trim();
        } else if (zhengJianType.equals("护照")) {
            passport = mNewXinxiDetailIdNum.getText().toString().trim();
            passport_Issue = mXinxiQianfaDateTv.getText().toString().trim();
            passport_effective = mXinxiYouxiaoDateTv.getText().toString().trim();
        } else if (zhengJianType.equals("户口本")) {
            Residence = mNewXinxiDetailIdNum.getText().toString().trim();
        } else if (zhengJianType.equals("港澳通行证")) {
            HongKong_macaupass = mNewXinxiDetailIdNum.getText().toString().trim();
            HongKong_effective = mXinxiYouxiaoDateTv.getText().toString().trim();
            HongKong_Issue = mXinxiQianfaDiEt.getText().toString().trim();
            HongKong_visa = mXinxiHankTypeTv.getText().toString().trim();
            macau_visa = mXinxiAomenTypeTv.getText().toString().trim();
        } else if (zhengJianType.equals("台湾通行证")) {
            Taiwan_pass = mNewXinxiDetailIdNum.getText().toString().trim();
            Taiwan_effective = mXinxiYouxiaoDateTv.getText().toString().trim();
            Taiwan_Issue = mXinxiQianfaDiEt.getText().toString().trim();
        } else if (zhengJianType.equals("军官证")) {
            come = mNewXinxiDetailIdNum.getText().toString().trim();
            come_effective = mXinxiYouxiaoDateTv.getText().toString().trim();
        } else if (zhengJianType.equals("出生证明")) {
            birth_certificate = mNewXinxiDetailIdNum.getText().toString().trim();
        } else if (zhengJianType.equals("其他")) {
            other = mNewXinxiDetailIdNum.getText().toString().trim();
        }
        // Obtains the Retrofit-style Api service for the fixed base address, then sends every
        // per-type field in one call, whatever the chosen type.
        Api loginApi = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread, so the callbacks below may touch views and call finish.
        loginApi.getFixContactData(id, name, pinyinXing, pinyinMing, idcard, mobile, idcard_effective, passport, passport_effective, passport_Issue,
                HongKong_macaupass, HongKong_effective, HongKong_Issue, HongKong_visa, macau_visa, Taiwan_pass, Taiwan_effective, Taiwan_Issue, come,
                come_effective, birth_certificate, other, Residence)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        // Only reply code 2000 closes the screen. Any other code keeps the form
                        // open for another try.
                        if (dataBean.getRetcode() == 2000) {
                            finish();
                        }
                        // The server message is shown as a toast on success as well as on failure,
                        // so the user sees it even though the activity is finishing.
                        ToastUtil.showToast(mContext, dataBean.getMsg());
                    }

                    // Network or parse failures end here and show a short toast to the user.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(mContext, "保存失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Bottom sheet listing the visa types. The type argument selects the target: 1 writes into the
     * Hong Kong visa TextView, and any other value writes into the Macau one.
     */
    private void showDialog2(final int type) {
        // This local list shadows the type1 field, so picking a visa type never disturbs the
        // document-type list used by showDialog1.
        final List<String> type1 = new ArrayList<>();
        final Dialog mDialog = new Dialog(this, R.style.BottomDialog);
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_list, null);
        type1.clear();
        type1.add("个人旅游");
        type1.add("团队旅游");
        type1.add("商务旅游");
        type1.add("探亲");
        type1.add("逗留");
        type1.add("其他");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.tv_list, type1);
        ListView listView = (ListView) view.findViewById(R.id.dialog_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position i indexes the same list the adapter shows, so for example i
                // = 2 writes "商务旅游".
                if (type == 1) {
                    mXinxiHankTypeTv.setText(type1.get(i));
                } else {
                    mXinxiAomenTypeTv.setText(type1.get(i));
                }
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        // Gravity BOTTOM with x and y at 0 pins the sheet to the bottom edge of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        view.measure(0, 0);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The width is taken from the resource display metrics, so the sheet spans the full screen
        // width.
        lp.width = dm.widthPixels;
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        mDialog.show();
    }

    private TimePickerView pvCustomLunar;

    /**
     * Builds a new year-month-day picker and stores it in pvCustomLunar without showing it. The
     * caller shows it. date1 picks the range end and the TextView that receives the result.
     */
    private void showDateDialog(final int date1) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so month 12 rolls into January of the next year. The lower
        // bound is therefore 4 January 2008, and the upper bounds are 4 January 2100 for code 1
        // and 4 January 2029 otherwise.
        startDate.set(2007, 12, 4);
        Calendar endDate = Calendar.getInstance();
        if (date1 == 1) {
            endDate.set(2099, 12, 4);
        } else {
            endDate.set(2028, 12, 4);
        }
        // The selection callback runs only when returnData is called from the custom finish
        // button. It formats the chosen date with getTime before writing it.
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (date1 == 1) {
                    mXinxiYouxiaoDateTv.setText(getTime(date));
                } else if (date1 == 2) {
                    mXinxiYouxiaoDateTv.setText(getTime(date));
                } else if (date1 == 3) {
                    mXinxiYouxiaoDateTv.setText(getTime(date));
                } else if (date1 == 4) {
                    mXinxiYouxiaoDateTv.setText(getTime(date));
                } else if (date1 == 5) {
                    mXinxiYouxiaoDateTv.setText(getTime(date));
                } else if (date1 == 6) {
                    // Code 6 comes only from the issue-date click for the "护照" type.
                    mXinxiQianfaDateTv.setText(getTime(date));
                }

            }
        })
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout replaces the picker's own buttons, so these two
                        // listeners are the only way to confirm or close it.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current wheel position to onTimeSelect.
                                // It must run before dismiss so the chosen date is written.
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
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }

    /**
     * Formats a date as year-month-day with zero padding in the default time zone, so 4 January
     * 2008 becomes "2008-01-04".
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    //显示证件类型Dialog
    private void showDialog1() {
        // Centered chooser for the document type. Picking an entry updates zhengJianType, which
        // later steers the date-picker codes and the save request.
        final Dialog mDialog = new Dialog(this, R.style.CenterDialog);
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_list, null);
        // Clearing first keeps the list at eight entries when the dialog is opened more than once.
        type1.clear();
        type1.add("身份证");
        type1.add("护照");
        type1.add("户口本");
        type1.add("港澳通行证");
        type1.add("台湾通行证");
        type1.add("军官证");
        type1.add("出生证明");
        type1.add("其他");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.tv_list, type1);
        ListView listView = (ListView) view.findViewById(R.id.dialog_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the pick before the visibility branches so that later clicks and saves
                // see the new type, then shows it in the chooser TextView.
                zhengJianType = type1.get(i);
                mNewXinxiDetailXuanzeZhengjian.setText(zhengJianType);
                // Sets the same row visibilities that initData applies for the edit mode of each
                // type, so a freshly picked type shows the same inputs as editing one.
                if (zhengJianType.equals("身份证")) {
                    mXinxiQianfaDateLl.setVisibility(View.GONE);
                    mXinxiYouxiaoDateLl.setVisibility(View.VISIBLE);
                    mXinxiQianfaDiLl.setVisibility(View.GONE);
                    mXinxiHankTypeLl.setVisibility(View.GONE);
                    mXinxiAomenTypeLl.setVisibility(View.GONE);
                } else if (zhengJianType.equals("护照")) {
                    mXinxiQianfaDateLl.setVisibility(View.VISIBLE);
                    mXinxiYouxiaoDateLl.setVisibility(View.VISIBLE);
                    mXinxiQianfaDiLl.setVisibility(View.GONE);
                    mXinxiHankTypeLl.setVisibility(View.GONE);
                    mXinxiAomenTypeLl.setVisibility(View.GONE);
                } else if (zhengJianType.equals("港澳通行证")) {
                    mXinxiQianfaDateLl.setVisibility(View.GONE);
                    mXinxiYouxiaoDateLl.setVisibility(View.VISIBLE);
                    mXinxiQianfaDiLl.setVisibility(View.VISIBLE);
                    mXinxiHankTypeLl.setVisibility(View.VISIBLE);
                    mXinxiAomenTypeLl.setVisibility(View.VISIBLE);
                } else if (zhengJianType.equals("台湾通行证")) {
                    mXinxiQianfaDateLl.setVisibility(View.GONE);
                    mXinxiYouxiaoDateLl.setVisibility(View.VISIBLE);
                    mXinxiQianfaDiLl.setVisibility(View.VISIBLE);
                    mXinxiHankTypeLl.setVisibility(View.GONE);
                    mXinxiAomenTypeLl.setVisibility(View.GONE);
                } else if (zhengJianType.equals("军官证")) {
                    mXinxiQianfaDateLl.setVisibility(View.GONE);
                    mXinxiYouxiaoDateLl.setVisibility(View.VISIBLE);
                    mXinxiQianfaDiLl.setVisibility(View.GONE);
                    mXinxiHankTypeLl.setVisibility(View.GONE);
                    mXinxiAomenTypeLl.setVisibility(View.GONE);
                } else {
                    // "户口本", "出生证明" and "其他" reach this branch and keep only the number row
                    // visible.
                    mXinxiQianfaDateLl.setVisibility(View.GONE);
                    mXinxiYouxiaoDateLl.setVisibility(View.GONE);
                    mXinxiQianfaDiLl.setVisibility(View.GONE);
                    mXinxiHankTypeLl.setVisibility(View.GONE);
                    mXinxiAomenTypeLl.setVisibility(View.GONE);
                }
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.CenterDialog);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // Measuring with 0 (unspecified) specs lets the list report its natural height, which
        // sizes the dialog window below.
        view.measure(0, 0);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The window height is the measured content height, so the dialog fits its eight rows
        // without extra space.
        lp.height = view.getMeasuredHeight();
        // The width is four fifths of the screen, in integer pixels, for example 1080 * 4 / 5 =
        // 864.
        lp.width = dm.widthPixels * 4 / 5;
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        mDialog.show();
    }
}
