/*
 * Edits one section of an order's departure notice and sends it to the server. initView must run
 * first, because it fills the index-aligned row, label and field arrays that initData writes into.
 * initData reads uid from SPUtil and orderID and chutuanType from the intent, sets the title,
 * hides unused rows and prefills the used ones. A tap on the confirm view calls sendFixRequest,
 * which switches on the same chutuanType to choose the Api call and the order of its field
 * arguments. It runs the call on an io thread and handles the reply on the main thread.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.shangjia;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 编辑出团通知: one part of a departure notice, chosen by the extra "chutuanType" ("1" to "9"),
 * with its current texts in "content1".."content4". ChuYouTongZhiActivity reloads on return.
 */
public class FixChuTuanTongZhiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Index i of mRows, mLabels and mEts is the same row: index 0 is the content1 row and index 3
     * is the content4 row.
     */
    private LinearLayout[] mRows;
    private TextView[] mLabels;
    private EditText[] mEts;
    private TextView mFixChutuanOk;
    /**
     * Set once in initData and read again by sendFixRequest, so the section shown for editing is
     * the one submitted.
     */
    private String chutuanType;
    private String orderID;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_chu_tuan_tong_zhi);
        PublicWay.activityList.add(this);
        initView();
        initData();
    }

    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");
        orderID = getIntent().getStringExtra("orderID");
        chutuanType = getIntent().getStringExtra("chutuanType");
        // Labels of content1..content4; null leaves the row hidden
        String title;
        String[] labels;
        // A String switch throws NullPointerException on null, so the intent needs a chutuanType
        // extra. Any value other than "1" to "8" falls to the default section, which matches the
        // default case of sendFixRequest.
        switch (chutuanType) {
            case "1":
                title = "去程联运交通";
                labels = new String[]{"出发时间", "出发地点", "联系电话", null};
                break;
            case "2":
                title = "集合信息";
                labels = new String[]{"集合时间", "集合地点", "集合标志", "联系电话"};
                break;
            case "3":
                title = "去程交通";
                labels = new String[]{"出发时间", "航班/车次", null, null};
                break;
            case "4":
                title = "解团信息";
                labels = new String[]{null, "解团地点", "解团标志", "联系电话"};
                break;
            case "5":
                title = "出行提示";
                labels = new String[]{null, "提示内容", null, null};
                break;
            case "6":
                title = "返程交通";
                labels = new String[]{"返程时间", "航班/车次", null, null};
                break;
            case "7":
                title = "返程联运交通";
                labels = new String[]{"出发时间", "出发地点", "联系电话", null};
                break;
            case "8":
                title = "应急联系";
                labels = new String[]{null, "领队", "当地导游", "旅行社"};
                break;
            default:
                title = "出行必备";
                labels = new String[]{null, "必备物品", null, null};
                break;
        }
        setTitleName(title);
        // The loop reads labels[i] for each of the four rows, so every labels array needs exactly
        // four entries. For "3", rows 3 and 4 are hidden, and rows 1 and 2 get their labels and
        // the texts of content1 and content2. A missing content extra leaves its field empty.
        for (int i = 0; i < mRows.length; i++) {
            if (labels[i] == null) {
                mRows[i].setVisibility(View.GONE);
            } else {
                mLabels[i].setText(labels[i]);
                mEts[i].setText(getIntent().getStringExtra("content" + (i + 1)));
            }
        }
    }

    private void initView() {
        mRows = new LinearLayout[]{
                (LinearLayout) findViewById(R.id.fix_chutuan_ll1),
                (LinearLayout) findViewById(R.id.fix_chutuan_ll2),
                (LinearLayout) findViewById(R.id.fix_chutuan_ll3),
                (LinearLayout) findViewById(R.id.fix_chutuan_ll4)};
        mLabels = new TextView[]{
                (TextView) findViewById(R.id.fix_chutuan_label1),
                (TextView) findViewById(R.id.fix_chutuan_label2),
                (TextView) findViewById(R.id.fix_chutuan_label3),
                (TextView) findViewById(R.id.fix_chutuan_label4)};
        mEts = new EditText[]{
                (EditText) findViewById(R.id.fix_chutuan_et1),
                (EditText) findViewById(R.id.fix_chutuan_et2),
                (EditText) findViewById(R.id.fix_chutuan_et3),
                (EditText) findViewById(R.id.fix_chutuan_et4)};
        mFixChutuanOk = (TextView) findViewById(R.id.fix_chutuan_ok);
        mFixChutuanOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fix_chutuan_ok:
                sendFixRequest();
                break;
        }
    }

    /**
     * Leading and trailing spaces are removed, so a field holding only spaces is sent as an empty
     * string.
     */
    private String text(int index) {
        return mEts[index].getText().toString().trim();
    }

    /**
     * Each case sends only the rows its section shows: "4", "5", "8" and the default never send
     * row 1, and text typed into a hidden row is never read. For "3" and "6", row 2 is passed
     * before uid and row 1 after it.
     */
    private void sendFixRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-backend.example/api/api/");
        Observable<YanZhengMaBean> observable;
        switch (chutuanType) {
            case "1"://去程联运交通
                observable = api.getFixQuChengLianYunJiaoTongData(orderID, text(0), uid, text(1), text(2));
                break;
            case "2"://集合信息
                observable = api.getFixJiHeXinXiData(orderID, text(0), uid, text(1), text(2), text(3));
                break;
            case "3"://去程交通
                observable = api.getFixQuChengJiaoTongData(orderID, text(1), uid, text(0));
                break;
            case "4"://解团信息
                observable = api.getFixJieTuanXinXiData(orderID, text(1), uid, text(2), text(3));
                break;
            case "5"://出行提示
                observable = api.getFixChuXingTiShiData(orderID, uid, text(1));
                break;
            case "6"://返程交通
                observable = api.getFixFanChengJiaoTongData(orderID, text(1), uid, text(0));
                break;
            case "7"://返程联运交通
                observable = api.getFixFanChengLianYunJiaoTongData(orderID, uid, text(0), text(1), text(2));
                break;
            case "8"://应急联系
                observable = api.getFixYingJiData(orderID, uid, text(1), text(2), text(3));
                break;
            default://出行必备
                observable = api.getFixChuXingBiBeiData(orderID, uid, text(1));
                break;
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        // The server message is toasted for every reply. Only retcode 2000 closes
                        // the screen; any other code keeps it open with the typed text for another
                        // try.
                        ToastUtil.showToast(mContext, dataBean.getMsg());
                        if (dataBean.getRetcode() == 2000) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the call shows this fixed toast and leaves the screen
                        // open, so the input can be sent again.
                        ToastUtil.showToast(mContext, "修改失败，请检查网络后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
