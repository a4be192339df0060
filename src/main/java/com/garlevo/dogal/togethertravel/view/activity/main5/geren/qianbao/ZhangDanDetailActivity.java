/*
 * Shows one bill entry whose values all arrive as intent extras, and lets the user delete it.
 * initData reads type, id and tag1 to tag6. A type of "1" gets balance labels, any other non-empty
 * type gets points labels, and an empty type hides the delete button. The delete button opens a
 * confirm dialog, which calls one of two delete requests depending on type. A retcode of 2000
 * closes the screen.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 钱包-账单-详情
 */

public class ZhangDanDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTitleBarBack;
    private TextView mTitleBarName;
    private TextView mTitleBarClose;
    private LinearLayout mIncludeLl;
    private SuperTextView mZhangdanDetailTag1;
    private SuperTextView mZhangdanDetailTag2;
    private SuperTextView mZhangdanDetailTag3;
    private SuperTextView mZhangdanDetailTag4;
    private SuperTextView mZhangdanDetailTag5;
    private SuperTextView mZhangdanDetailTag6;
    private SuperButton mOkBtn;
    //账单类型 1-余额，其他-积分
    private String type;
    //账单id
    private String id;

    /**
     * Raw strings from the intent. tag2 is a numeric code shown as a label; the others are shown
     * as they are.
     */
    private String tag1;
    private String tag2;
    private String tag3;
    private String tag4;
    private String tag5;
    private String tag6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhang_dan_detail);
        initView();
        initData();
    }


    private void initData() {
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        tag1 = getIntent().getStringExtra("tag1");
        tag2 = getIntent().getStringExtra("tag2");
        tag3 = getIntent().getStringExtra("tag3");
        tag4 = getIntent().getStringExtra("tag4");
        tag5 = getIntent().getStringExtra("tag5");
        tag6 = getIntent().getStringExtra("tag6");

        // With a null or empty type, no title is set, the left labels keep their layout defaults,
        // and the delete button is hidden.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("1")) {
                setTitleName("账单详情");
                //用 余额、积分---1-余额，2-积分
                mZhangdanDetailTag1.setLeftString("交易金额");
                //类型 ---1-充值，2-消费，3--转账,4-接收转账,5-提款
                mZhangdanDetailTag6.setLeftString("余额");
                // Codes "1" to "5" map to labels; for example "3" becomes 转账. Any other code
                // leaves the right text unchanged.
                if (tag2.equals("1")) {
                    mZhangdanDetailTag2.setRightString("充值");
                } else if (tag2.equals("2")) {
                    mZhangdanDetailTag2.setRightString("消费");
                } else if (tag2.equals("3")) {
                    mZhangdanDetailTag2.setRightString("转账");
                } else if (tag2.equals("4")) {
                    mZhangdanDetailTag2.setRightString("接收转账");
                } else if (tag2.equals("5")) {
                    mZhangdanDetailTag2.setRightString("提款");
                }
            } else {
                setTitleName("积分详情");
                mZhangdanDetailTag1.setLeftString("交易积分");
                mZhangdanDetailTag6.setLeftString("剩余积分");
                // Points bills know only codes "1" and "2".
                if (tag2.equals("1")) {
                    mZhangdanDetailTag2.setRightString("获得");
                } else if (tag2.equals("2")) {
                    mZhangdanDetailTag2.setRightString("消费");
                }
            }
        } else {
            mOkBtn.setVisibility(View.GONE);
        }


        // These values are written whatever the type. tag2 is not among them because it is shown
        // only as its mapped label.
        mZhangdanDetailTag1.setRightString(tag1);
        mZhangdanDetailTag3.setRightString(tag3);
        mZhangdanDetailTag4.setRightString(tag4);
        mZhangdanDetailTag5.setRightString(tag5);
        mZhangdanDetailTag6.setRightString(tag6);
    }

    private void initView() {
        mTitleBarBack = (TextView) findViewById(R.id.title_bar_back);

        mTitleBarName = (TextView) findViewById(R.id.title_bar_name);

        mTitleBarClose = (TextView) findViewById(R.id.title_bar_close);

        mIncludeLl = (LinearLayout) findViewById(R.id.include_ll);

        mZhangdanDetailTag1 = (SuperTextView) findViewById(R.id.zhangdan_detail_tag1);
        mZhangdanDetailTag2 = (SuperTextView) findViewById(R.id.zhangdan_detail_tag2);
        mZhangdanDetailTag3 = (SuperTextView) findViewById(R.id.zhangdan_detail_tag3);
        mZhangdanDetailTag4 = (SuperTextView) findViewById(R.id.zhangdan_detail_tag4);
        mZhangdanDetailTag5 = (SuperTextView) findViewById(R.id.zhangdan_detail_tag5);
        mZhangdanDetailTag6 = (SuperTextView) findViewById(R.id.zhangdan_detail_tag6);
        mOkBtn = (SuperButton) findViewById(R.id.ok_btn);
        // Only the delete button gets a click handler.
        mOkBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_btn:
                showDialog1();
                break;
            default:
        }
    }

    /**
     * Reached only from the delete button. That button is hidden when type is empty, so type is
     * non-null here.
     */
    private void showDialog1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("您将删除该笔账单记录，是否继续");
        builder.setCancelable(true);
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Type "1" deletes a balance bill; any other type deletes a points bill.
                if (type.equals("1")) {
                    sendDelZhangDanRequest();
                } else {
                    sendDelJiFenZhangDanRequest();
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void sendDelJiFenZhangDanRequest() {
        Api usersApi = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        usersApi.getSelJiFenZhangDanData(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<YanZhengMaBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(YanZhengMaBean dataBean) {
                // 2000 is the only code that closes the screen. The server message is shown either
                // way.
                if (dataBean.getRetcode() == 2000) {
                    finish();
                }
                Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onError(Throwable e) {
                // A network failure keeps the screen open so the delete can be retried.
                Toast.makeText(mContext, "删除失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void sendDelZhangDanRequest() {
        Api usersApi = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        usersApi.getSelYuEZhangDanData(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<YanZhengMaBean>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(YanZhengMaBean dataBean) {
                if (dataBean.getRetcode() == 2000) {
                    finish();
                }
                Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, "删除失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
