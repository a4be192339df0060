/*
 * Builds RecyclerView rows for a list of TaskBean.DataBean entries, using one of two layouts:
 * item_foot_question for header rows and item_foot_comment for the rest. getItemViewType asks
 * isHeader for each position, and onCreateViewHolder inflates the matching layout and wraps it in
 * a HeaderHolder or an ItemHolder. Each holder looks up its child views once, when it is created.
 * The row count follows the size of the stored list, and a null list gives no rows.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.TaskBean;

import java.util.List;

/**
 * Description:　足迹问答评论的适配器，包括HeaderHolder和ItemHolder。
 */
public class QuestionCommentAdapter extends RecyclerView.Adapter {
    /**
     * View type codes. getItemViewType produces them and onCreateViewHolder compares against them,
     * so the two must stay in step.
     */
    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_ITEM = 1;

    private Context mContext;
    /**
     * Only the size of this list is read here. It may be null, which getItemCount treats as empty.
     */
    private List<TaskBean.DataBean> mList;

    public QuestionCommentAdapter(Context context, List<TaskBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Swaps the list reference without notifying the RecyclerView, so the caller must call
     * notifyDataSetChanged or a similar method before the new rows appear.
     */
    public void setmList(List<TaskBean.DataBean> mList) {
        this.mList = mList;
    }

    /**
     * Holds the child views of the item_foot_question layout, found once when the holder is
     * created so later binding skips repeated lookups.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        private View view;
        TextView mItemQuestionBianhao;
        TextView mItemQuestion;
        TextView mItemQuestionTitle;
        TextView mItemQuestionQuestion;
        TextView mItemQuestionResult;
        TextView mItemQuestionMoreResult;

        public HeaderHolder(View headerView) {
            super(headerView);
            view = headerView;
            mItemQuestionBianhao = view.findViewById(R.id.item_question_bianhao);
            mItemQuestion = view.findViewById(R.id.item_question);
            mItemQuestionTitle = view.findViewById(R.id.item_question_title);
            mItemQuestionQuestion = view.findViewById(R.id.item_question);
            mItemQuestionResult = view.findViewById(R.id.item_question_result);
            mItemQuestionMoreResult = view.findViewById(R.id.item_question_more_result);

        }
    }
    /**
     * Holds the child views of the item_foot_comment layout: text fields, four image slots and an
     * image count label.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        private View view;
        TextView mItemCommentBianhao;
        TextView mItemCommentComment;
        TextView mItemWendaTitle;
        TextView mItemCommentContent;
        ImageView mItemCommentImg1;
        ImageView mItemCommentImg2;
        ImageView mItemCommentImg3;
        ImageView mItemCommentImg4;
        TextView mItemCommentImgNum;
        public ItemHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemCommentBianhao = view.findViewById(R.id.item_comment_bianhao);
            mItemCommentComment = view.findViewById(R.id.item_comment_comment);
            mItemWendaTitle = view.findViewById(R.id.item_wenda_title);
            mItemCommentContent = view.findViewById(R.id.item_comment_content);
            mItemCommentImg1 = view.findViewById(R.id.item_comment_img1);
            mItemCommentImg2 = view.findViewById(R.id.item_comment_img2);
            mItemCommentImg3 = view.findViewById(R.id.item_comment_img3);
            mItemCommentImg4 = view.findViewById(R.id.item_comment_img4);
            mItemCommentImgNum = view.findViewById(R.id.item_comment_img_num);
        }
    }

    /**
     * Decides which positions use the header layout. getItemViewType turns true into
     * ITEM_VIEW_TYPE_HEADER and false into ITEM_VIEW_TYPE_ITEM.
     */
    private boolean isHeader(int position) {
        return (false);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return (isHeader(position) ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ITEM_VIEW_TYPE_HEADER) {
            //头布局足迹问答
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_question, parent, false);
            viewHolder = new QuestionCommentAdapter.HeaderHolder(view);
        } else {
            //尾巴布局足迹评论
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_comment, parent, false);
            viewHolder = new QuestionCommentAdapter.ItemHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the other methods are never called for positions
        // while the list is unset.
        return mList == null ? 0 : mList.size();
    }


}
