/*
 * Shows a question-and-answer tab with an empty list and two title views that open detail screens.
 * The views are found on first visibility, and each visible change rebuilds the adapter over a new
 * empty list; nothing is fetched here. The fragment itself is the click listener for both titles
 * and routes each click by view id.
 */
package com.garlevo.dogal.togethertravel.view.fragment.jiaoyin;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.bean.TaskBean;
import com.garlevo.dogal.togethertravel.view.activity.home3.CommentDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.home3.QuestionDetailActivity;
import com.garlevo.dogal.togethertravel.view.adapter.QuestionCommentAdapter;

import java.util.ArrayList;
import java.util.List;

/*
 * 问答
 */
public class FragmentJiaoYin3 extends BaseFragment  implements View.OnClickListener{

    private View view;
    private CustomRefreshView mJiaoyin3Rv;
    private List<TaskBean.DataBean> dataBeans;
    private QuestionCommentAdapter mAdapter;
    private TextView mItemQuestionTitle;
    private TextView mItemWendaTitle;


    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_jiaoyin3;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        // View lookup is left to onFragmentFirstVisible, so mJiaoyin3Rv and the titles stay null
        // until the fragment is first shown.
        return mRootView;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Stores the new visibility in the inherited mIsVisible field before any reload.
        mIsVisible = isVisible;
        if (isVisible) {
            initData();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        initView();
    }


    protected void initData() {
        // Rebuilding the list uses mJiaoyin3Rv, so it depends on initView having already found the
        // refresh view.
        recyclerView();
    }


    private void recyclerView() {
        dataBeans = new ArrayList<>();
        mJiaoyin3Rv.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter receives the same new empty list both in its constructor and through
        // setmList, so the list shows no rows.
        mAdapter = new QuestionCommentAdapter(getContext(), dataBeans);
        mJiaoyin3Rv.setAdapter(mAdapter);
        mAdapter.setmList(dataBeans);
        mAdapter.notifyDataSetChanged();
    }

    protected void initView() {
        mJiaoyin3Rv = (CustomRefreshView) mRootView.findViewById(R.id.foot3_rv);
        mItemQuestionTitle = (TextView) mRootView.findViewById(R.id.item_question_title);
        // Both titles share this fragment's onClick, which tells them apart by view id.
        mItemQuestionTitle.setOnClickListener(this);
        mItemWendaTitle = (TextView) mRootView.findViewById(R.id.item_wenda_title);
        mItemWendaTitle.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Each title opens its own detail activity from this fragment's context; any other id
        // falls through and does nothing.
        switch (v.getId()) {
            case R.id.item_wenda_title:
                Intent intent2 = new Intent(getContext(), CommentDetailActivity.class);
                intent2.putExtra("", "");
                startActivity(intent2);
                break;
            case R.id.item_question_title:
                Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
                intent.putExtra("", "");
                startActivity(intent);
                break;
        }
    }
}
