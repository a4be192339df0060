/*
 * Shows the agency's points count passed in by intent, then turns a typed whole-number amount into
 * a payment request. On the button it opens OrderPayActivity with the amount, the travelID from
 * the incoming intent and type "1". An empty or non-integer entry shows a toast and starts
 * nothing.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.shangjia;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao.OrderPayActivity;

/**
 * 兑换积分
 */
public class DuiHuanJiFenActivity extends BaseActivity implements View.OnClickListener {

    private TextView mShangjiaJifenNum;
    private EditText mShangjiaJifenEt;
    private Button mShangjiaJifenBuy;
    private String shangJiaJiFenNum;
    private String travelID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dui_huan_ji_fen);
        setTitleName("旅行社积分");

        initView();
        initData();
    }

    private void initData() {
        // Both values come from the launching intent's extras and are read once; travelID is only
        // forwarded to the payment screen.
        shangJiaJiFenNum = getIntent().getStringExtra("shangJiaJiFenNum");
        travelID = getIntent().getStringExtra("travelID");
        mShangjiaJifenNum.setText(shangJiaJiFenNum);


    }

    private void initView() {
        mShangjiaJifenNum = (TextView) findViewById(R.id.shangjia_jifen_num);
        mShangjiaJifenEt = (EditText) findViewById(R.id.shangjia_jifen_et);
        mShangjiaJifenBuy = (Button) findViewById(R.id.shangjia_jifen_buy);
        mShangjiaJifenBuy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shangjia_jifen_buy:
                // Trimmed, so " 50 " is parsed as 50.
                String jine = mShangjiaJifenEt.getText().toString().trim();
                if (!TextUtils.isEmpty(jine)) {
                    int zongPrice;
                    try {
                        // Rejects decimals and out-of-range values: "12.5" or "3000000000" throw
                        // NumberFormatException, while "-5" and "0" are accepted.
                        zongPrice = Integer.parseInt(jine);
                    } catch (NumberFormatException e) {
                        Toast.makeText(mContext, "请输入您的充值金额", Toast.LENGTH_SHORT).show();
                        // Leaves the switch from inside the catch, so no payment screen is opened
                        // for unparsable input.
                        break;
                    }
                    Intent intent = new Intent(DuiHuanJiFenActivity.this, OrderPayActivity.class);
                    // Put as an int extra, so the receiving screen must read it as an int.
                    intent.putExtra("zongPrice", zongPrice);
                    intent.putExtra("travelID", travelID);
                    intent.putExtra("type","1");
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "请输入您的充值金额", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
