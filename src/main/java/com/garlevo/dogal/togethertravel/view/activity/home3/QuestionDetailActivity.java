/*
 * Sets up the question-detail screen. onCreate adds it to PublicWay.activityList, binds the title,
 * question text, follow label, answer count, numbering label, more icon and a CustomRefreshView,
 * then sets the title bar text through BaseActivity.setTitleName.
 */
package com.garlevo.dogal.togethertravel.view.activity.home3;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;

/**
 * 问答详情Activity
 */
public class QuestionDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView mQuestionDetailTitle;
    private TextView mQuestionDetailQuestion;
    private TextView mQuestionDetailGuanzhu;
    private CustomRefreshView mQuestionDetailRv;
    private TextView mQuestionDetailAnswerNum;
    private TextView mQuestionDetailBianhao;
    private ImageView mQuestionDetailMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);

        // Joins the shared static activity list, as the other activities in this package do.
        PublicWay.activityList.add(this);

        initView();

        setTitleName("问答详情");
    }

    /**
     * Only the more icon and the follow label use this activity as their click listener; the other
     * views are only looked up here.
     */
    private void initView() {
        mQuestionDetailBianhao = (TextView) findViewById(R.id.question_detail_bianhao);
        mQuestionDetailMore = (ImageView) findViewById(R.id.question_detail_more);
        mQuestionDetailMore.setOnClickListener(this);
        mQuestionDetailTitle = (TextView) findViewById(R.id.question_detail_title);
        mQuestionDetailQuestion = (TextView) findViewById(R.id.question_detail_question);
        mQuestionDetailGuanzhu = (TextView) findViewById(R.id.question_detail_guanzhu);
        mQuestionDetailGuanzhu.setOnClickListener(this);
        mQuestionDetailAnswerNum = (TextView) findViewById(R.id.question_detail_answer_num);
        mQuestionDetailRv = (CustomRefreshView) findViewById(R.id.question_detail_rv);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }
}
