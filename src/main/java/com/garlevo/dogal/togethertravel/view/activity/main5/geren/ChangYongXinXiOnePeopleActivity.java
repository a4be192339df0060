/*
 * Shows one saved traveller's details and identity documents as read-only views. From here the
 * user can open an edit screen for a document or return one document to the calling screen.
 * onCreate binds and disables every input in initView, then initData reads the person ID and flags
 * from the launching Intent and fetches that person's data with RxJava. onRestart repeats
 * initData, so the screen is refilled after the user comes back from FixZhengJianXinXiActivity.
 * onClick snapshots all field texts, then starts the edit screen or packs one document into a
 * result Intent and finishes. Two helper dialogs, a visa type list and a date picker, write their
 * choice back into the matching TextView.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.me.ChangYongXinXiOnePeopleBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own click listener, so every view registered in initView reaches the single
 * onClick switch, keyed by view ID.
 */
public class ChangYongXinXiOnePeopleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View fields come in groups per document type: a LinearLayout section that is shown or
     * hidden, EditTexts for numbers and issuing places, and TextViews for dates and visa types.
     * Each type also has a pair of TextViews: the ...Bianji view starts FixZhengJianXinXiActivity,
     * and the ...Ok view returns the document as the activity result.
     */
    private TextView mOnepeopleShenfenZhengYouxiaoDateTv;
    private LinearLayout mOnepeopleShenfenZhengLl;
    private TextView mOnepeopleHuzhaoQianfaDateTv;
    private TextView mOnepeopleHuzhaoYouxiaoDateTv;
    private LinearLayout mOnepeopleHuzhaoLl;
    private LinearLayout mOnepeopleHukouLl;
    private TextView mOnepeopleGangaoYouxiaoDateTv;
    private TextView mOnepeopleGangaoXianggangQianzhuTv;
    private TextView mOnepeopleGangaoAomenQianzhuTypeTv;
    private LinearLayout mOnepeopleGangaoLl;
    private TextView mOnepeopleTaiwanYouxiaoDateTv;
    private LinearLayout mOnepeopleTaiwanLl;
    private TextView mOnepeopleJunguanYouxiaoDateTv;
    private LinearLayout mOnepeopleJunguanLl;
    private LinearLayout mOnepeopleChushengNumLl;
    private LinearLayout mOnepeopleQitaNumLl;
    private EditText mOnepeoplePinyinXingEt;
    private EditText mOnepeoplePinyinMingEt;
    private TextView mCardidBianji;
    private TextView mCardidOk;
    private TextView mHuzhaoBianji;
    private TextView mHuzhaoOk;
    private TextView mHukouBianji;
    private TextView mHukouOk;
    private TextView mGangaoBianji;
    private TextView mGangaoOk;
    private TextView mTaiwanBianji;
    private TextView mTaiwanOk;
    private TextView mJunguanBianji;
    private TextView mJunguanOk;
    private TextView mChushengBianji;
    private TextView mChushengOk;
    private TextView mQitaBianji;
    private TextView mQitaOk;
    private LinearLayout mOnepeoplePinyinXingLl;
    private LinearLayout mOnepeoplePinyinMingLl;
    /**
     * Records from the latest fetch. Only index 0 is read, and the list is replaced on every
     * fetch, including the one run from onRestart.
     */
    private List<ChangYongXinXiOnePeopleBean.DataBean> dataBeans;
    /**
     * Person ID from the "onePeopleID" extra. It is the request parameter and is passed on
     * unchanged as the "id" extra in every Intent built in onClick. When it is empty no request is
     * sent.
     */
    private String id;
    private TextView mTitleBarClose;
    /**
     * Raw "type" extra, only tested for emptiness in initData. The int parameter of showDialog2
     * shadows this field.
     */
    private String type;
    /**
     * Position from the "selPosition" extra, returned unchanged in each result Intent built by the
     * ...Ok cases.
     */
    private int selPosition;
    private EditText mOnepeopleName;
    private EditText mOnepeoplePhoneEt;
    private EditText mOnepeopleShenfenZhengjianNumEt;
    private EditText mOnepeopleHuzhaoZhengjianNumEt;
    private EditText mOnepeopleHukouZhengjianNumEt;
    private EditText mOnepeopleGangaoZhengjianNumEt;
    private EditText mOnepeopleGangaoQianfaDiEt;
    private EditText mOnepeopleTaiwanZhengjianNumEt;
    private EditText mOnepeopleTaiwanQianfaDiEt;
    private EditText mOnepeopleJunguanNumEt;
    private EditText mOnepeopleChushengNumEt;
    private EditText mOnepeopleQitaNumEt;
    private TextView mOnepeopleAddress;
    private LinearLayout mOnepeopleAddressLl;
    private TextView mOnepeoplePeopleType;
    /**
     * Date picker that each showDateDialog call rebuilds. onClick calls show() on it right after,
     * and the picker's own finish and cancel buttons reach it through this field.
     */
    private TimePickerView pvCustomLunar;
    /**
     * Joined address text from the last fetch, forwarded to the edit screen as "address". It stays
     * null if the first fetch has no province, and keeps its previous value when a later fetch has
     * none.
     */
    private String address;
    /**
     * Raw type_p of the person. The raw string, not the displayed label, goes out as the
     * "peopleType" extra.
     */
    private String peopleType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chang_yong_xin_xi_one_people);
        PublicWay.activityList.add(this);
        setTitleName("证件信息");

        // initView has to run before initData, because initData changes the visibility of the
        // ...Ok views and the fetch callback writes into views, and both need the findViewById
        // lookups done first.
        initView();

        initData();

    }

    /**
     * Reads the launch extras and starts the fetch. It is called from both onCreate and onRestart,
     * so each step here runs again on the same instance: it rereads the same Intent, hides the
     * same views and sends a fresh request.
     */
    private void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("onePeopleID");
        type = intent.getStringExtra("type");
        // Any non-empty type, whatever its value, hides all eight ...Ok views. The ...Bianji views
        // and the add button stay, so in this mode onClick only starts the edit screen and never
        // calls setResult.
        if (!TextUtils.isEmpty(type)) {
            mCardidOk.setVisibility(View.GONE);
            mChushengOk.setVisibility(View.GONE);
            mGangaoOk.setVisibility(View.GONE);
            mHukouOk.setVisibility(View.GONE);
            mHuzhaoOk.setVisibility(View.GONE);
            mJunguanOk.setVisibility(View.GONE);
            mQitaOk.setVisibility(View.GONE);
            mTaiwanOk.setVisibility(View.GONE);
        }
        // getIntExtra falls back to 0 when the extra is absent, so results then report position 0.
        selPosition = getIntent().getIntExtra("selPosition", 0);
        // Without an ID nothing is fetched, and the views keep whatever the layout or an earlier
        // fetch put in them.
        if (!TextUtils.isEmpty(id)) {
            sendOnePeopleIDRequest();
        }
    }

    /**
     * Runs when the activity becomes visible again after being stopped, for example when the user
     * returns from the edit screen started in onClick. Refetching here shows any document that
     * screen changed or added.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    /**
     * Fetches the person record and its documents for id and fills the views. Because of the
     * main-thread delivery set up below, onNext can write to views directly.
     */
    private void sendOnePeopleIDRequest() {
        Api apiService = HttpManager.getInstence().getApiService("https://www.travel-service.example/api/api/");
        Observable<ChangYongXinXiOnePeopleBean> changYongXinXiOnePeoplel = apiService.sendOnePeopleZhengJianTypeData(id);
        changYongXinXiOnePeoplel.subscribeOn(Schedulers.io())  // 网络请求在io线程中进行
                .observeOn(AndroidSchedulers.mainThread())//主线程接收到数据回调
                .subscribe(new Observer<ChangYongXinXiOnePeopleBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ChangYongXinXiOnePeopleBean dataBean) {
                        // Every field below comes from the first entry of this list only.
                        dataBeans = dataBean.getData();
                        mOnepeopleName.setText(dataBeans.get(0).getName());
                        // Each pinyin row is hidden when its value is empty and shown with the
                        // text otherwise, so a refetch can both show and hide these two rows.
                        if (TextUtils.isEmpty(dataBeans.get(0).getEnglish_x())) {
                            mOnepeoplePinyinXingLl.setVisibility(View.GONE);
                        } else {
                            mOnepeoplePinyinXingEt.setText(dataBeans.get(0).getEnglish_x());
                            mOnepeoplePinyinXingLl.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(dataBeans.get(0).getEnglish_m())) {
                            mOnepeoplePinyinMingLl.setVisibility(View.GONE);
                        } else {
                            mOnepeoplePinyinMingEt.setText(dataBeans.get(0).getEnglish_m());
                            mOnepeoplePinyinMingLl.setVisibility(View.VISIBLE);
                        }
                        mOnepeoplePhoneEt.setText(dataBeans.get(0).getMobile());

                        // The address row depends only on the province. When the province is
                        // non-empty, province, city, county, area and street address are joined
                        // with no separator, so parts "A", "B", "C", "D", "E" give "ABCDE". When
                        // the province is empty the whole row is hidden, whatever the other parts
                        // hold.
                        if (!TextUtils.isEmpty(dataBeans.get(0).getProvince())){
                            address = dataBeans.get(0).getProvince() +
                                    dataBeans.get(0).getCity() +
                                    dataBeans.get(0).getCounty() +
                                    dataBeans.get(0).getArea() +
                                    dataBeans.get(0).getAddress();
                            mOnepeopleAddress.setText(address);
                        }else {
                            mOnepeopleAddressLl.setVisibility(View.GONE);
                        }

                        // "1" is shown as adult (成人), and any other non-empty value as child (儿童).
                        // An empty type_p leaves the label untouched.
                        peopleType = dataBean.getData().get(0).getType_p();
                        if (!TextUtils.isEmpty(peopleType)){
                            if (peopleType.equals("1")){
                                mOnepeoplePeopleType.setText("成人");
                            }else {
                                mOnepeoplePeopleType.setText("儿童");
                            }
                        }


                        // Each document block below makes its section visible and fills it only
                        // when that document's number is non-empty. Except for the last block, an
                        // empty number does not hide the section, so its visibility stays as the
                        // layout or an earlier fetch left it.
                        if (!TextUtils.isEmpty(dataBeans.get(0).getIdcard1().getIdcard())) {
                            mOnepeopleShenfenZhengLl.setVisibility(View.VISIBLE);
                            mOnepeopleShenfenZhengjianNumEt.setText(dataBeans.get(0).getIdcard1().getIdcard());
                            mOnepeopleShenfenZhengYouxiaoDateTv.setText(dataBeans.get(0).getIdcard1().getIdcard_effective());
                        }
                        // The passport block also fills the issue date from passport_issue and the
                        // expiry date from passport_effective.
                        if (!TextUtils.isEmpty(dataBeans.get(0).getPassport1().getPassport())) {
                            mOnepeopleHuzhaoLl.setVisibility(View.VISIBLE);
                            mOnepeopleHuzhaoZhengjianNumEt.setText(dataBeans.get(0).getPassport1().getPassport());
                            mOnepeopleHuzhaoQianfaDateTv.setText(dataBeans.get(0).getPassport1().getPassport_issue());
                            mOnepeopleHuzhaoYouxiaoDateTv.setText(dataBeans.get(0).getPassport1().getPassport_effective());
                        }
                        // The household register block has a number only.
                        if (!TextUtils.isEmpty(dataBeans.get(0).getResidence1().getResidence())) {
                            mOnepeopleHukouLl.setVisibility(View.VISIBLE);
                            mOnepeopleHukouZhengjianNumEt.setText(dataBeans.get(0).getResidence1().getResidence());
                        }
                        // The Hong Kong–Macau block fills five views. hongkong_issue goes into
                        // mOnepeopleGangaoQianfaDiEt. macau_visa and hongkong_visa go into the two
                        // visa TextViews, which showDialog2 writes with types 2 and 1
                        // respectively.
                        if (!TextUtils.isEmpty(dataBeans.get(0).getHongkong1().getHongkong_macaupass())) {
                            mOnepeopleGangaoLl.setVisibility(View.VISIBLE);
                            mOnepeopleGangaoZhengjianNumEt.setText(dataBeans.get(0).getHongkong1().getHongkong_macaupass());
                            mOnepeopleGangaoYouxiaoDateTv.setText(dataBeans.get(0).getHongkong1().getHongkong_effective());
                            mOnepeopleGangaoQianfaDiEt.setText(dataBeans.get(0).getHongkong1().getHongkong_issue());
                            mOnepeopleGangaoAomenQianzhuTypeTv.setText(dataBeans.get(0).getHongkong1().getMacau_visa());
                            mOnepeopleGangaoXianggangQianzhuTv.setText(dataBeans.get(0).getHongkong1().getHongkong_visa());
                        }
                        // taiwan_issue goes into mOnepeopleTaiwanQianfaDiEt, which onClick later
                        // sends as "qianFaDi".
                        if (!TextUtils.isEmpty(dataBeans.get(0).getTaiwan1().getTaiwan_pass())) {
                            mOnepeopleTaiwanLl.setVisibility(View.VISIBLE);
                            mOnepeopleTaiwanZhengjianNumEt.setText(dataBeans.get(0).getTaiwan1().getTaiwan_pass());
                            mOnepeopleTaiwanYouxiaoDateTv.setText(dataBeans.get(0).getTaiwan1().getTaiwan_effective());
                            mOnepeopleTaiwanQianfaDiEt.setText(dataBeans.get(0).getTaiwan1().getTaiwan_issue());
                        }
                        // The come1 block fills a number and the come_effective date into the
                        // mOnepeopleJunguan... views.
                        if (!TextUtils.isEmpty(dataBeans.get(0).getCome1().getCome())) {
                            mOnepeopleJunguanLl.setVisibility(View.VISIBLE);
                            mOnepeopleJunguanNumEt.setText(dataBeans.get(0).getCome1().getCome());
                            mOnepeopleJunguanYouxiaoDateTv.setText(dataBeans.get(0).getCome1().getCome_effective());
                        }
                        // The birth certificate block has a number only, with no date.
                        if (!TextUtils.isEmpty(dataBeans.get(0).getBirth_certificate1().getBirth_certificate())) {
                            mOnepeopleChushengNumLl.setVisibility(View.VISIBLE);
                            mOnepeopleChushengNumEt.setText(dataBeans.get(0).getBirth_certificate1().getBirth_certificate());
                        }
                        // Only this block hides its section again when the number is empty. After
                        // a refetch, a cleared "other" number disappears, while other sections
                        // keep their earlier visibility.
                        if (!TextUtils.isEmpty(dataBeans.get(0).getOther1().getOther())) {
                            mOnepeopleQitaNumLl.setVisibility(View.VISIBLE);
                            mOnepeopleQitaNumEt.setText(dataBeans.get(0).getOther1().getOther());
                        } else {
                            mOnepeopleQitaNumLl.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request Observable ends in a short toast saying the
                        // document info failed to load. The views keep their previous contents.
                        Toast.makeText(ChangYongXinXiOnePeopleActivity.this, "证件信息加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    /**
     * Looks up every view and wires the clicks. Each EditText and each date or visa TextView is
     * disabled, so the person's data is display-only here, and text changes only through onNext
     * and the two dialogs. A view not registered here never reaches onClick.
     */
    private void initView() {
        mOnepeopleName = (EditText) findViewById(R.id.onepeople_name);
        mOnepeopleName.setEnabled(false);
        mOnepeoplePhoneEt = (EditText) findViewById(R.id.onepeople_phone_et);
        mOnepeoplePhoneEt.setEnabled(false);
        mOnepeopleShenfenZhengjianNumEt = (EditText) findViewById(R.id.onepeople_shenfen_zhengjian_num_et);
        mOnepeopleShenfenZhengjianNumEt.setEnabled(false);
        mOnepeopleShenfenZhengYouxiaoDateTv = (TextView) findViewById(R.id.onepeople_shenfen_zheng_youxiao_date_tv);
        mOnepeopleShenfenZhengYouxiaoDateTv.setOnClickListener(this);
        mOnepeopleShenfenZhengYouxiaoDateTv.setEnabled(false);
        mOnepeopleShenfenZhengLl = (LinearLayout) findViewById(R.id.onepeople_shenfen_zheng_ll);
        mOnepeopleHuzhaoZhengjianNumEt = (EditText) findViewById(R.id.onepeople_huzhao_zhengjian_num_et);
        mOnepeopleHuzhaoZhengjianNumEt.setEnabled(false);
        mOnepeopleHuzhaoQianfaDateTv = (TextView) findViewById(R.id.onepeople_huzhao_qianfa_date_tv);
        mOnepeopleHuzhaoQianfaDateTv.setEnabled(false);
        mOnepeopleHuzhaoQianfaDateTv.setOnClickListener(this);
        mOnepeopleHuzhaoYouxiaoDateTv = (TextView) findViewById(R.id.onepeople_huzhao_youxiao_date_tv);
        mOnepeopleHuzhaoYouxiaoDateTv.setOnClickListener(this);
        mOnepeopleHuzhaoYouxiaoDateTv.setEnabled(false);
        mOnepeopleHuzhaoLl = (LinearLayout) findViewById(R.id.onepeople_huzhao_ll);
        mOnepeopleHukouZhengjianNumEt = (EditText) findViewById(R.id.onepeople_hukou_zhengjian_num_et);
        mOnepeopleHukouZhengjianNumEt.setEnabled(false);
        mOnepeopleHukouLl = (LinearLayout) findViewById(R.id.onepeople_hukou_ll);
        mOnepeopleGangaoZhengjianNumEt = (EditText) findViewById(R.id.onepeople_gangao_zhengjian_num_et);
        mOnepeopleGangaoZhengjianNumEt.setEnabled(false);
        mOnepeopleGangaoYouxiaoDateTv = (TextView) findViewById(R.id.onepeople_gangao_youxiao_date_tv);
        mOnepeopleGangaoYouxiaoDateTv.setOnClickListener(this);
        mOnepeopleGangaoYouxiaoDateTv.setEnabled(false);
        mOnepeopleGangaoQianfaDiEt = (EditText) findViewById(R.id.onepeople_gangao_qianfa_di_et);
        mOnepeopleGangaoQianfaDiEt.setEnabled(false);
        mOnepeopleGangaoXianggangQianzhuTv = (TextView) findViewById(R.id.onepeople_gangao_xianggang_qianzhu_tv);
        mOnepeopleGangaoXianggangQianzhuTv.setEnabled(false);
        mOnepeopleGangaoXianggangQianzhuTv.setOnClickListener(this);
        mOnepeopleGangaoAomenQianzhuTypeTv = (TextView) findViewById(R.id.onepeople_gangao_aomen_qianzhu_type_tv);
        mOnepeopleGangaoAomenQianzhuTypeTv.setOnClickListener(this);
        mOnepeopleGangaoAomenQianzhuTypeTv.setEnabled(false);
        mOnepeopleGangaoLl = (LinearLayout) findViewById(R.id.onepeople_gangao_ll);
        mOnepeopleTaiwanZhengjianNumEt = (EditText) findViewById(R.id.onepeople_taiwan_zhengjian_num_et);
        mOnepeopleTaiwanZhengjianNumEt.setEnabled(false);
        mOnepeopleTaiwanYouxiaoDateTv = (TextView) findViewById(R.id.onepeople_taiwan_youxiao_date_tv);
        mOnepeopleTaiwanYouxiaoDateTv.setOnClickListener(this);
        mOnepeopleTaiwanYouxiaoDateTv.setEnabled(false);
        mOnepeopleTaiwanQianfaDiEt = (EditText) findViewById(R.id.onepeople_taiwan_qianfa_di_et);
        mOnepeopleTaiwanQianfaDiEt.setEnabled(false);
        mOnepeopleTaiwanLl = (LinearLayout) findViewById(R.id.onepeople_taiwan_ll);
        mOnepeopleJunguanNumEt = (EditText) findViewById(R.id.onepeople_junguan_num_et);
        mOnepeopleJunguanNumEt.setEnabled(false);
        mOnepeopleJunguanYouxiaoDateTv = (TextView) findViewById(R.id.onepeople_junguan_youxiao_date_tv);
        mOnepeopleJunguanYouxiaoDateTv.setOnClickListener(this);
        mOnepeopleJunguanYouxiaoDateTv.setEnabled(false);
        mOnepeopleJunguanLl = (LinearLayout) findViewById(R.id.onepeople_junguan_ll);
        mOnepeopleChushengNumEt = (EditText) findViewById(R.id.onepeople_chusheng_num_et);
        mOnepeopleChushengNumEt.setEnabled(false);
        mOnepeopleChushengNumLl = (LinearLayout) findViewById(R.id.onepeople_chusheng_num_ll);
        mOnepeopleQitaNumEt = (EditText) findViewById(R.id.onepeople_qita_num_et);
        mOnepeopleQitaNumEt.setEnabled(false);
        mOnepeopleQitaNumLl = (LinearLayout) findViewById(R.id.onepeople_qita_num_ll);
        mOnepeoplePinyinXingEt = (EditText) findViewById(R.id.onepeople_pinyin_xing_et);
        mOnepeoplePinyinXingEt.setEnabled(false);
        mOnepeoplePinyinMingEt = (EditText) findViewById(R.id.onepeople_pinyin_ming_et);
        mOnepeoplePinyinMingEt.setEnabled(false);
        // Each of the eight document types gets a ...Bianji and ...Ok pair, all routed to onClick.
        mCardidBianji = (TextView) findViewById(R.id.cardid_bianji);
        mCardidBianji.setOnClickListener(this);
        mCardidOk = (TextView) findViewById(R.id.cardid_ok);
        mCardidOk.setOnClickListener(this);
        mHuzhaoBianji = (TextView) findViewById(R.id.huzhao_bianji);
        mHuzhaoBianji.setOnClickListener(this);
        mHuzhaoOk = (TextView) findViewById(R.id.huzhao_ok);
        mHuzhaoOk.setOnClickListener(this);
        mHukouBianji = (TextView) findViewById(R.id.hukou_bianji);
        mHukouBianji.setOnClickListener(this);
        mHukouOk = (TextView) findViewById(R.id.hukou_ok);
        mHukouOk.setOnClickListener(this);
        mGangaoBianji = (TextView) findViewById(R.id.gangao_bianji);
        mGangaoBianji.setOnClickListener(this);
        mGangaoOk = (TextView) findViewById(R.id.gangao_ok);
        mGangaoOk.setOnClickListener(this);
        mTaiwanBianji = (TextView) findViewById(R.id.taiwan_bianji);
        mTaiwanBianji.setOnClickListener(this);
        mTaiwanOk = (TextView) findViewById(R.id.taiwan_ok);
        mTaiwanOk.setOnClickListener(this);
        mJunguanBianji = (TextView) findViewById(R.id.junguan_bianji);
        mJunguanBianji.setOnClickListener(this);
        mJunguanOk = (TextView) findViewById(R.id.junguan_ok);
        mJunguanOk.setOnClickListener(this);
        mChushengBianji = (TextView) findViewById(R.id.chusheng_bianji);
        mChushengBianji.setOnClickListener(this);
        mChushengOk = (TextView) findViewById(R.id.chusheng_ok);
        mChushengOk.setOnClickListener(this);
        mQitaBianji = (TextView) findViewById(R.id.qita_bianji);
        mQitaBianji.setOnClickListener(this);
        mQitaOk = (TextView) findViewById(R.id.qita_ok);
        mQitaOk.setOnClickListener(this);
        mOnepeoplePinyinXingLl = (LinearLayout) findViewById(R.id.onepeople_pinyin_xing_ll);
        mOnepeoplePinyinMingLl = (LinearLayout) findViewById(R.id.onepeople_pinyin_ming_ll);
        // The title bar's close view becomes the add-document button. It is made visible and
        // labelled 新增证件, and its compound drawables are cleared so only text shows. Its click
        // starts the edit screen with type "newAdd".
        mTitleBarClose = (TextView) findViewById(R.id.title_bar_close);
        mTitleBarClose.setOnClickListener(this);
        mTitleBarClose.setVisibility(View.VISIBLE);
        mTitleBarClose.setText("新增证件");
        mTitleBarClose.setCompoundDrawables(null, null, null, null);
        mOnepeopleAddress = (TextView) findViewById(R.id.onepeople_address);
        mOnepeopleAddressLl = (LinearLayout) findViewById(R.id.onepeople_address_ll);
        mOnepeoplePeopleType = (TextView) findViewById(R.id.onepeople_people_type);
    }

    /**
     * One handler for all registered views. It first reads the trimmed text of every field,
     * whichever view was clicked, so each case works from a snapshot of what is on screen at that
     * moment. Date and visa-type views open a dialog. ...Bianji views start
     * FixZhengJianXinXiActivity. ...Ok views call setResult(RESULT_OK) and finish, so the caller
     * receives the Intent when this activity closes.
     */
    @Override
    public void onClick(View v) {
        String name = mOnepeopleName.getText().toString().trim();
        String phone = mOnepeoplePhoneEt.getText().toString().trim();
        String pinyinXing = mOnepeoplePinyinXingEt.getText().toString().trim();
        String pinyinMing = mOnepeoplePinyinMingEt.getText().toString().trim();
        String zhengJianNum = mOnepeopleShenfenZhengjianNumEt.getText().toString().trim();
        String youxiaoQi = mOnepeopleShenfenZhengYouxiaoDateTv.getText().toString().trim();
        String zhengJianNum1 = mOnepeopleHuzhaoZhengjianNumEt.getText().toString().trim();
        String qianfaDate1 = mOnepeopleHuzhaoQianfaDateTv.getText().toString().trim();
        String youxiaoQi1 = mOnepeopleHuzhaoYouxiaoDateTv.getText().toString().trim();
        String zhengjianNum3 = mOnepeopleHukouZhengjianNumEt.getText().toString().trim();
        String zhengjianNum4 = mOnepeopleGangaoZhengjianNumEt.getText().toString().trim();
        String youxiaoQi4 = mOnepeopleGangaoYouxiaoDateTv.getText().toString().trim();
        String qianfaDi4 = mOnepeopleGangaoQianfaDiEt.getText().toString().trim();
        String hongKongType4 = mOnepeopleGangaoXianggangQianzhuTv.getText().toString().trim();
        String aoMenType4 = mOnepeopleGangaoAomenQianzhuTypeTv.getText().toString().trim();
        String zhengjianNum5 = mOnepeopleTaiwanZhengjianNumEt.getText().toString().trim();
        String youxiaoQi5 = mOnepeopleTaiwanYouxiaoDateTv.getText().toString().trim();
        String qianfaDi5 = mOnepeopleTaiwanQianfaDiEt.getText().toString().trim();
        String zhengjianNum6 = mOnepeopleJunguanNumEt.getText().toString().trim();
        String youxiaoqi6 = mOnepeopleJunguanYouxiaoDateTv.getText().toString().trim();
        String zhengjianNum7 = mOnepeopleChushengNumEt.getText().toString().trim();
        String zhengjianNum8 = mOnepeopleQitaNumEt.getText().toString().trim();

        // intent and intent1 are interchangeable holders. The passport cases and hukou_ok use
        // intent1 and the rest use intent, and each case creates its own new Intent.
        Intent intent1;
        Intent intent;
        // A view ID with no case here falls through the switch and nothing happens.
        switch (v.getId()) {
            // showDateDialog has to run before show(), since it replaces pvCustomLunar with a new
            // picker. The number passed picks the view the picker callback writes to; 1 is the ID
            // card expiry view.
            case R.id.onepeople_shenfen_zheng_youxiao_date_tv://证件有效期
                showDateDialog(1);
                pvCustomLunar.show();
                break;
            // zhengJianType is declared in this case, and Java scopes it to the whole switch
            // block, so the later cases that assign it depend on this declaration. Moving or
            // deleting this case breaks them. The edit Intent carries the person fields id, name,
            // pinyin, phone, address and peopleType, plus this document's number and expiry date.
            case R.id.cardid_bianji:
                String zhengJianType = "身份证";
                intent = new Intent(ChangYongXinXiOnePeopleActivity.this, FixZhengJianXinXiActivity.class);
                intent.putExtra("zhengJianType", zhengJianType);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("pinYinXing", pinyinXing);
                intent.putExtra("pinYinMing", pinyinMing);
                intent.putExtra("phone", phone);
                intent.putExtra("address", address);
                intent.putExtra("peopleType", peopleType);
                intent.putExtra("zhengJianNum", zhengJianNum);
                intent.putExtra("youXiaoDate", youxiaoQi);
                startActivity(intent);
                break;
            // The ID card result omits pinyin, address and person type. The keys present differ
            // per document type, and "zhengJianType" tells them apart.
            case R.id.cardid_ok:
                zhengJianType = "身份证";
                intent = new Intent();
                intent.putExtra("zhengJianType", zhengJianType);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                intent.putExtra("zhengJianNum", zhengJianNum);
                intent.putExtra("youXiaoDate", youxiaoQi);
                // selPosition goes back exactly as it arrived in the launching Intent.
                intent.putExtra("selPosition", selPosition);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Numbers 2 and 3 select the passport issue and expiry views in the picker callback.
            case R.id.onepeople_huzhao_qianfa_date_tv://护照签发日期
                showDateDialog(2);
                pvCustomLunar.show();
                break;
            case R.id.onepeople_huzhao_youxiao_date_tv://护照有效期
                showDateDialog(3);
                pvCustomLunar.show();
                break;
            // The passport edit Intent also carries "qianFaDate" with the issue date text.
            case R.id.huzhao_bianji://护照修改
                zhengJianType = "护照";
                intent1 = new Intent(ChangYongXinXiOnePeopleActivity.this, FixZhengJianXinXiActivity.class);
                intent1.putExtra("zhengJianType", zhengJianType);
                intent1.putExtra("id", id);
                intent1.putExtra("name", name);
                intent1.putExtra("pinYinXing", pinyinXing);
                intent1.putExtra("pinYinMing", pinyinMing);
                intent1.putExtra("phone", phone);
                intent1.putExtra("address", address);
                intent1.putExtra("peopleType", peopleType);
                intent1.putExtra("zhengJianNum", zhengJianNum1);
                intent1.putExtra("youXiaoDate", youxiaoQi1);
                intent1.putExtra("qianFaDate", qianfaDate1);
                startActivity(intent1);
                break;
            // Unlike the ID card result, the passport result includes both pinyin values.
            case R.id.huzhao_ok:
                zhengJianType = "护照";
                intent1 = new Intent();
                intent1.putExtra("zhengJianType", zhengJianType);
                intent1.putExtra("id", id);
                intent1.putExtra("name", name);
                intent1.putExtra("phone", phone);
                intent1.putExtra("pinYinXing", pinyinXing);
                intent1.putExtra("pinYinMing", pinyinMing);
                intent1.putExtra("zhengJianNum", zhengJianNum1);
                intent1.putExtra("qianFaDate", qianfaDate1);
                intent1.putExtra("youXiaoDate", youxiaoQi1);
                intent1.putExtra("selPosition", selPosition);
                setResult(RESULT_OK, intent1);
                finish();
                break;
            // The household register has only a number, so no date extras are sent.
            case R.id.hukou_bianji://户口
                zhengJianType = "户口本";
                intent = new Intent(ChangYongXinXiOnePeopleActivity.this, FixZhengJianXinXiActivity.class);
                intent.putExtra("zhengJianType", zhengJianType);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("pinYinXing", pinyinXing);
                intent.putExtra("pinYinMing", pinyinMing);
                intent.putExtra("phone", phone);
                intent.putExtra("address", address);
                intent.putExtra("peopleType", peopleType);
                intent.putExtra("zhengJianNum", zhengjianNum3);
                startActivity(intent);
                break;
            // This case passes the type as a literal, the same "户口本" the edit case assigns,
            // without touching zhengJianType.
            case R.id.hukou_ok:
                intent1 = new Intent();
                intent1.putExtra("id", id);
                intent1.putExtra("zhengJianType", "户口本");
                intent1.putExtra("name", name);
                intent1.putExtra("phone", phone);
                intent1.putExtra("zhengJianNum", zhengjianNum3);
                intent1.putExtra("selPosition", selPosition);
                setResult(RESULT_OK, intent1);
                finish();
                break;
            // 4 selects the Hong Kong–Macau expiry view in the picker callback.
            case R.id.onepeople_gangao_youxiao_date_tv://港澳有效期
                showDateDialog(4);
                pvCustomLunar.show();
                break;
            // showDialog2(1) writes the chosen visa type into the Hong Kong view. Any other value,
            // 2 in the next case, writes into the Macau view.
            case R.id.onepeople_gangao_xianggang_qianzhu_tv://香港旅游签注类型
                showDialog2(1);
                break;
            case R.id.onepeople_gangao_aomen_qianzhu_type_tv:
                showDialog2(2);
                break;
            // Sends the issuing place and both visa texts as "qianFaDi", "hongKongType" and
            // "aoMenType". Entries picked from the dialog list may carry leading spaces, which the
            // trim at the top of onClick has already removed.
            case R.id.gangao_bianji://港澳
                zhengJianType = "港澳通行证";
                intent = new Intent(ChangYongXinXiOnePeopleActivity.this, FixZhengJianXinXiActivity.class);
                intent.putExtra("zhengJianType", zhengJianType);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("pinYinXing", pinyinXing);
                intent.putExtra("pinYinMing", pinyinMing);
                intent.putExtra("phone", phone);
                intent.putExtra("address", address);
                intent.putExtra("peopleType", peopleType);
                intent.putExtra("zhengJianNum", zhengjianNum4);
                intent.putExtra("youXiaoDate", youxiaoQi4);
                intent.putExtra("qianFaDi", qianfaDi4);
                intent.putExtra("hongKongType", hongKongType4);
                intent.putExtra("aoMenType", aoMenType4);
                startActivity(intent);
                break;
            case R.id.gangao_ok:
                zhengJianType = "港澳通行证";
                intent = new Intent();
                intent.putExtra("zhengJianType", zhengJianType);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                intent.putExtra("pinYinXing", pinyinXing);
                intent.putExtra("pinYinMing", pinyinMing);
                intent.putExtra("zhengJianNum", zhengjianNum4);
                intent.putExtra("youXiaoDate", youxiaoQi4);
                intent.putExtra("qianFaDi", qianfaDi4);
                intent.putExtra("hongKongType", hongKongType4);
                intent.putExtra("aoMenType", aoMenType4);
                intent.putExtra("selPosition", selPosition);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // 5 selects the Taiwan expiry view in the picker callback.
            case R.id.onepeople_taiwan_youxiao_date_tv://台湾有效期
                showDateDialog(5);
                pvCustomLunar.show();
                break;
            // The Taiwan pass uses the same "qianFaDi" key as the Hong Kong–Macau pass, so only
            // zhengJianType tells the two apart on the receiving side.
            case R.id.taiwan_bianji://台湾通行证
                zhengJianType = "台湾通行证";
                intent = new Intent(ChangYongXinXiOnePeopleActivity.this, FixZhengJianXinXiActivity.class);
                intent.putExtra("zhengJianType", zhengJianType);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("pinYinXing", pinyinXing);
                intent.putExtra("pinYinMing", pinyinMing);
                intent.putExtra("phone", phone);
                intent.putExtra("zhengJianNum", zhengjianNum5);
                intent.putExtra("youXiaoDate", youxiaoQi5);
                intent.putExtra("qianFaDi", qianfaDi5);
                intent.putExtra("address", address);
                intent.putExtra("peopleType", peopleType);
                startActivity(intent);
                break;
            case R.id.taiwan_ok:
                zhengJianType = "台湾通行证";
                intent = new Intent();
                intent.putExtra("zhengJianType", zhengJianType);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                intent.putExtra("pinYinXing", pinyinXing);
                intent.putExtra("pinYinMing", pinyinMing);
                intent.putExtra("zhengJianNum", zhengjianNum5);
                intent.putExtra("youXiaoDate", youxiaoQi5);
                intent.putExtra("qianFaDi", qianfaDi5);
                intent.putExtra("selPosition", selPosition);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // 6 selects the officer-ID expiry view, the last number the picker callback handles.
            // Any other number leaves every view unchanged.
            case R.id.onepeople_junguan_youxiao_date_tv://军官证有效期
                showDateDialog(6);
                pvCustomLunar.show();
                break;
            // Uses youxiaoqi6 and zhengjianNum6, read from the mOnepeopleJunguan... views.
            case R.id.junguan_bianji:
                zhengJianType = "军官证";
                intent = new Intent(ChangYongXinXiOnePeopleActivity.this, FixZhengJianXinXiActivity.class);
                intent.putExtra("zhengJianType", zhengJianType);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("pinYinXing", pinyinXing);
                intent.putExtra("pinYinMing", pinyinMing);
                intent.putExtra("phone", phone);
                intent.putExtra("youXiaoDate", youxiaoqi6);
                intent.putExtra("zhengJianNum", zhengjianNum6);
                intent.putExtra("address", address);
                intent.putExtra("peopleType", peopleType);
                startActivity(intent);
                break;
            case R.id.junguan_ok://军官证
                zhengJianType = "军官证";
                intent = new Intent();
                intent.putExtra("zhengJianType", zhengJianType);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                intent.putExtra("youXiaoDate", youxiaoqi6);
                intent.putExtra("zhengJianNum", zhengjianNum6);
                intent.putExtra("selPosition", selPosition);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Birth certificate and "other" have only a number, so their Intents carry no date
            // extras.
            case R.id.chusheng_bianji://出生证明
                zhengJianType = "出生证明";
                intent = new Intent(ChangYongXinXiOnePeopleActivity.this, FixZhengJianXinXiActivity.class);
                intent.putExtra("zhengJianType", zhengJianType);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("pinYinXing", pinyinXing);
                intent.putExtra("pinYinMing", pinyinMing);
                intent.putExtra("phone", phone);
                intent.putExtra("zhengJianNum", zhengjianNum7);
                intent.putExtra("address", address);
                intent.putExtra("peopleType", peopleType);
                startActivity(intent);
                break;
            case R.id.chusheng_ok://出生证明
                zhengJianType = "出生证明";
                intent = new Intent();
                intent.putExtra("zhengJianType", zhengJianType);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                intent.putExtra("zhengJianNum", zhengjianNum7);
                intent.putExtra("selPosition", selPosition);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.qita_bianji://其他
                zhengJianType = "其他";
                intent = new Intent(ChangYongXinXiOnePeopleActivity.this, FixZhengJianXinXiActivity.class);
                intent.putExtra("zhengJianType", zhengJianType);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("pinYinXing", pinyinXing);
                intent.putExtra("pinYinMing", pinyinMing);
                intent.putExtra("phone", phone);
                intent.putExtra("zhengJianNum", zhengjianNum8);
                intent.putExtra("address", address);
                intent.putExtra("peopleType", peopleType);
                startActivity(intent);
                break;
            case R.id.qita_ok://其他
                zhengJianType = "其他";
                intent = new Intent();
                intent.putExtra("zhengJianType", zhengJianType);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                intent.putExtra("zhengJianNum", zhengjianNum8);
                intent.putExtra("selPosition", selPosition);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // With zhengJianType "newAdd", the edit screen gets the person's fields plus
            // zhengJianNum, the text of the ID card number field.
            case R.id.title_bar_close://新增证件
                zhengJianType = "newAdd";
                intent = new Intent(ChangYongXinXiOnePeopleActivity.this, FixZhengJianXinXiActivity.class);
                intent.putExtra("zhengJianType", zhengJianType);
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                intent.putExtra("pinYinXing", pinyinXing);
                intent.putExtra("pinYinMing", pinyinMing);
                intent.putExtra("phone", phone);
                intent.putExtra("zhengJianNum", zhengJianNum);
                intent.putExtra("address", address);
                intent.putExtra("peopleType", peopleType);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows a centred dialog listing six visa types. Tapping an entry writes it into the Hong Kong
     * visa view when type is 1 and into the Macau view for any other value, then dismisses. The
     * int parameter type shadows the String field, and onItemClick's id parameter shadows the
     * field id, so inside the listener both names mean the local values.
     */
    private void showDialog2(final int type) {
        // A fresh list per call, filled in this fixed order, so the clicked ListView position
        // indexes straight into it.
        final List<String> type1 = new ArrayList<>();
        final Dialog mDialog = new Dialog(this, R.style.BottomDialog);
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_list, null);
        type1.clear();
        type1.add("个人旅游");
        type1.add("团队旅游");
        type1.add("商务旅游");
        // The last three entries carry leading spaces. These are written into the TextView
        // unchanged, and onClick trims them when it reads the view.
        type1.add("    探亲");
        type1.add("    逗留");
        type1.add("    其他");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.tv_list, type1);
        ListView listView = (ListView) view.findViewById(R.id.dialog_list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (type == 1) {
                    mOnepeopleGangaoXianggangQianzhuTv.setText(type1.get(position));
                } else {
                    mOnepeopleGangaoAomenQianzhuTypeTv.setText(type1.get(position));
                }
                mDialog.dismiss();
            }
        });
        // 将布局设置给Dialog
        mDialog.setContentView(view);
        // Window settings are applied before show(): the dialog is centred with zero x and y
        // offsets and uses the BottomDialog style for its animations.
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.BottomDialog);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        view.measure(0, 0);
        lp.alpha = 9.0f; // 透明度
        dialogWindow.setAttributes(lp);
        mDialog.show();
    }

    /**
     * Builds a year-month-day picker for one of six date views chosen by date: 1 ID card expiry, 2
     * passport issue, 3 passport expiry, 4 Hong Kong–Macau expiry, 5 Taiwan expiry, 6 officer-ID
     * expiry. It only builds the picker into pvCustomLunar, and the caller has to call show(). The
     * picker opens on the current date. The boolean array given to setType shows the year, month
     * and day wheels and hides hour, minute and second.
     */
    private void showDateDialog(final int date) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 12 is one past December, and the default
        // lenient Calendar rolls it into January of the next year. This start bound is therefore
        // January 4 of 2008, with the time of day left at the moment of the call.
        startDate.set(2007, 12, 4);
        Calendar endDate = Calendar.getInstance();
        // Only the ID card expiry gets the far end bound. With the same rollover, 2099 gives
        // January 4 of 2100, while 2028 gives January 4 of 2029 for every other date view.
        if (date == 1) {
            endDate.set(2099, 12, 4);
        } else {
            endDate.set(2028, 12, 4);
        }
        //时间选择器 ，自定义布局
        pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // The picker calls this with the chosen Date when returnData() runs. The captured date
            // number picks the target view, and getTime formats the text.
            @Override
            public void onTimeSelect(Date date1, View v) {//选中事件回调
                if (date == 1) {
                    mOnepeopleShenfenZhengYouxiaoDateTv.setText(getTime(date1));
                } else if (date == 2) {
                    mOnepeopleHuzhaoQianfaDateTv.setText(getTime(date1));
                } else if (date == 3) {
                    mOnepeopleHuzhaoYouxiaoDateTv.setText(getTime(date1));
                } else if (date == 4) {
                    mOnepeopleGangaoYouxiaoDateTv.setText(getTime(date1));
                } else if (date == 5) {
                    mOnepeopleTaiwanYouxiaoDateTv.setText(getTime(date1));
                } else if (date == 6) {
                    mOnepeopleJunguanYouxiaoDateTv.setText(getTime(date1));
                }
            }
        })

                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {

                    // Wires the two buttons found in pickerview_custom_lunar to the picker stored
                    // in pvCustomLunar, which is already assigned by the time either button can be
                    // tapped.
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData() hands the current wheel selection to onTimeSelect,
                                // then the picker closes.
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();
                            }
                        });
                        // Cancel only dismisses, so the target view keeps its previous text.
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
     * Formats with the pattern yyyy-MM-dd, a four-digit year with zero-padded month and day, so
     * month 3 and day 5 become "03" and "05" after the year. A new SimpleDateFormat is made on
     * each call, using the default locale and time zone.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
