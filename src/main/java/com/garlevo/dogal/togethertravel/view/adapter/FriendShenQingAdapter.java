/*
 * Shows friend requests in a RecyclerView. For each position, onBindViewHolder reads one DataBean,
 * loads its avatar as a circle and shows the nickname and remark. It then sets the text and
 * visibility of the two action labels from the bean's type and status. Each ViewHolder wires the
 * whole row, the ok label and the no label once, when it is created, to three separate optional
 * callbacks that get the adapter position at tap time. The host sets these callbacks through the
 * setters. The list is held by reference, so after setmList the host still has to call a notify
 * method before rows redraw.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.main.home4.FriendShenQingBean;

import java.util.List;

public class FriendShenQingAdapter extends RecyclerView.Adapter<FriendShenQingAdapter.ViewHolder> {

    private ViewHolder mViewHolder;

    /**
     * The list is stored, not copied, so the caller's later edits show up after a notify; a null
     * list is reported as zero rows by getItemCount.
     */
    public FriendShenQingAdapter(Context context, List<FriendShenQingBean.DataBean> List) {
        mContext = context;
        mList = List;
    }

    private Context mContext;
    private List<FriendShenQingBean.DataBean> mList;

    // 声明自定义的接口
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public OnRecyclerViewItemClickListenerOk mOnItemClickListenerOk = null;

    public OnRecyclerViewItemClickListenerNo mOnItemClickListenerNo = null;

    //自定义回调接口来实现Click事件
    public interface OnRecyclerViewItemClickListener {
        /**
         * Besides the position, the row callback gets the row's ok and no TextViews, so the host
         * can change their text or visibility directly without a rebind.
         */
        void onItemClick(View view, int position, TextView okTv, TextView noTv);
    }

    public interface OnRecyclerViewItemClickListenerOk {
        /**
         * Fired by a tap on the ok label; position comes from getAdapterPosition and is
         * RecyclerView.NO_POSITION (-1) if the row is being removed or a layout is pending.
         */
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemClickListenerNo {
        /**
         * Fired by a tap on the no label, with the same position rules as the ok callback.
         */
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemClickListenerOk(OnRecyclerViewItemClickListenerOk listener) {
        this.mOnItemClickListenerOk = listener;
    }

    public void setOnItemClickListenerNo(OnRecyclerViewItemClickListenerNo listener) {
        this.mOnItemClickListenerNo = listener;
    }

    /**
     * Only swaps the reference; nothing is redrawn until the caller notifies the adapter.
     */
    public void setmList(List<FriendShenQingBean.DataBean> List) {
        mList = List;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Passing the parent with attachToRoot false keeps the item layout's own layout params,
        // while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_friend_shenqing, viewGroup, false);
        FriendShenQingAdapter.ViewHolder viewHolder = new FriendShenQingAdapter.ViewHolder(view);
        return viewHolder;
    }

    //绑定数据源
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        mViewHolder = viewHolder;
        FriendShenQingBean.DataBean dataBean = mList.get(position);

        RequestOptions options = new RequestOptions().circleCrop();
        // circleCrop makes the avatar round; the load targets this holder's ImageView, so a
        // recycled holder shows the new row's image.
        Glide.with(mContext).load(dataBean.getAvatar()).apply(options).into(viewHolder.mFriendShenqingImg);
        viewHolder.mFriendShenqingNickname.setText(dataBean.getUser_login());
        // A null or empty content shows "备注：未填写" (remark: not filled in); otherwise the content
        // follows the same "备注：" prefix.
        if (TextUtils.isEmpty(dataBean.getContent())) {
            viewHolder.mFriendShenqingBeizhu.setText("备注：未填写");
        } else {
            viewHolder.mFriendShenqingBeizhu.setText("备注：" + dataBean.getContent());
        }
        // Holders are recycled, so each branch sets the ok label's visibility explicitly;
        // otherwise a row could keep the visibility left by the row bound before it. Only type 2
        // with status "1" shows the ok label, as "同意" (agree), next to "拒绝" (reject).
        if (dataBean.getType() == 2) {
            // Status must not be null here, because equals is called on it.
            if (dataBean.getStatus().equals("1")) {
                viewHolder.mFriendShenqingOk.setVisibility(View.VISIBLE);
                viewHolder.mFriendShenqingOk.setText("同意");
                viewHolder.mFriendShenqingNo.setText("拒绝");
            } else if (dataBean.getStatus().equals("2")) {
                viewHolder.mFriendShenqingOk.setVisibility(View.GONE);
                viewHolder.mFriendShenqingNo.setText("已添加");
            } else {
                viewHolder.mFriendShenqingOk.setVisibility(View.GONE);
                viewHolder.mFriendShenqingNo.setText("已拒绝");
            }
        } else {
            // For every type except 2 the ok label is always hidden. Status "1" reads "申请中"
            // (pending), "2" reads "已添加" (added), and anything else reads "已拒绝".
            if (dataBean.getStatus().equals("1")) {
                viewHolder.mFriendShenqingOk.setVisibility(View.GONE);
                viewHolder.mFriendShenqingNo.setText("申请中");
            } else if (dataBean.getStatus().equals("2")) {
                viewHolder.mFriendShenqingOk.setVisibility(View.GONE);
                viewHolder.mFriendShenqingNo.setText("已添加");
            } else {
                viewHolder.mFriendShenqingOk.setVisibility(View.GONE);
                viewHolder.mFriendShenqingNo.setText("已拒绝");
            }
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mFriendShenqingImg;
        TextView mFriendShenqingNickname;
        TextView mFriendShenqingBeizhu;
        TextView mFriendShenqingOk;
        TextView mFriendShenqingNo;

        /**
         * Listeners are attached once per holder, not per bind. Because they read the position
         * when tapped, they stay correct after rows move.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mFriendShenqingImg = view.findViewById(R.id.friend_shenqing_img);
            mFriendShenqingNickname = view.findViewById(R.id.friend_shenqing_nickname);
            mFriendShenqingBeizhu = view.findViewById(R.id.friend_shenqing_beizhu);
            mFriendShenqingOk = view.findViewById(R.id.friend_shenqing_ok);
            mFriendShenqingNo = view.findViewById(R.id.friend_shenqing_no);
            // 为ItemView设置监听器
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check lets the host leave any callback unset; taps then do nothing.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, getAdapterPosition(), mFriendShenqingOk, mFriendShenqingNo);
                    }
                }
            });

            // The no label has its own click listener, so a tap on it is handled by the label and
            // does not also reach the row listener.
            mFriendShenqingNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListenerNo != null) {
                        mOnItemClickListenerNo.onItemClick(v, getAdapterPosition());
                    }
                }
            });

            // The same applies to the ok label; while it is GONE it cannot be tapped at all.
            mFriendShenqingOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListenerOk != null) {
                        mOnItemClickListenerOk.onItemClick(v, getAdapterPosition());
                    }
                }
            });

        }
    }
}
