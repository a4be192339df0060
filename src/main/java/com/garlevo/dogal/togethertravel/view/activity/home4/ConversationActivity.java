/*
 * Chat screen header, opened by an intent whose data Uri carries targetId and title query
 * parameters. It sets a white light status bar on API 20 and above, locks portrait, shows the
 * title and wires the back and add-contact buttons. The add-contact button opens JiaoYinActivity
 * with the targetId passed as pid, and it is hidden for one fixed nickname. The screen also
 * registers itself in PublicWay.activityList.
 */
package com.garlevo.dogal.togethertravel.view.activity.home4;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.statusbar.Eyes;
import com.garlevo.dogal.togethertravel.view.activity.home3.JiaoYinActivity;

public class ConversationActivity extends FragmentActivity implements View.OnClickListener {

    private TextView mRongyunBack;
    private TextView mRongyunName;
    private ImageView mRongyunAddContact;
    private String targetId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar styling is skipped below API 20.
        if (Build.VERSION.SDK_INT >= 20) {
            Eyes.setStatusBarLightMode(this, Color.WHITE);
        }
        setContentView(R.layout.activity_conversation);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();
        PublicWay.activityList.add(this);
    }

    private void initView() {
        mRongyunBack = (TextView) findViewById(R.id.rongyun_back);
        mRongyunName = (TextView) findViewById(R.id.rongyun_name);
        //收到会话的ID
        targetId = getIntent().getData().getQueryParameter("targetId");
        //收到会话的昵称
        String title = getIntent().getData().getQueryParameter("title");
        // When the title parameter is missing or empty, the name view keeps its layout text.
        if(!TextUtils.isEmpty(title)){
            mRongyunName.setText(title);
        }

        // Back only finishes this screen; no result is returned.
        mRongyunBack.setOnClickListener(v -> finish());

        mRongyunAddContact = (ImageView) findViewById(R.id.rongyun_add_contact);
        mRongyunAddContact.setOnClickListener(this);

        //如果是系统客服就不要加联系人了
        String nickname = mRongyunName.getText().toString();
        // The check reads the name view after the title has been applied, so it compares the title
        // parameter or, if none was given, the layout text.
        if(!TextUtils.isEmpty(nickname) && nickname.equals("同行旅游官方客服")){
            mRongyunAddContact.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rongyun_add_contact:
                //添加联系人
                Intent intent = new Intent(this, JiaoYinActivity.class);
                // The conversation target id goes under the same pid key that AddFriendActivity
                // uses for its profile link.
                intent.putExtra("pid",targetId);
                startActivity(intent);
                break;
        }
    }

}
