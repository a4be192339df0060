/*
 * Collects a target account number and, when it is not empty, opens OkZhuanZhangActivity with it
 * in the "accountNum" extra; an empty field shows a toast instead.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;

/**
 * 转账到用户
 */
public class ZhuanZhangUserActivity extends BaseActivity implements View.OnClickListener {

    private EditText mZhuanzhangNum;
    private Button mZhuanzhangNext;
    private String accountNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan_zhang_user);
        PublicWay.activityList.add(this);
        setTitleName("转账到用户");

        initView();
    }

    private void initView() {
        mZhuanzhangNum = (EditText) findViewById(R.id.zhuanzhang_num);
        mZhuanzhangNext = (Button) findViewById(R.id.zhuanzhang_next);
        mZhuanzhangNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zhuanzhang_next:
                // Read at click time, so the check and the extra use the text as it is when the
                // button is pressed.
                accountNum = mZhuanzhangNum.getText().toString();
                if (checkData()) {
                    Intent intent = new Intent(ZhuanZhangUserActivity.this, OkZhuanZhangActivity.class);
                    intent.putExtra("accountNum",accountNum);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Fails only on an empty string; the text is not trimmed, so an input of only spaces passes.
     */
    private boolean checkData() {
        boolean flag = true;
        if (TextUtils.isEmpty(accountNum)) {
            ToastUtil.showToast(mContext, "请填写用户账号");
            flag = false;
        }
        return flag;
    }


}
