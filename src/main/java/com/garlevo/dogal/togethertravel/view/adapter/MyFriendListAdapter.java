/*
 * Shows the user's friends in a RecyclerView, with a round avatar, the login name and the
 * signature in each row. Tapping a row opens OkZhuanZhangActivity with that friend's mobile number
 * as the account number. The list is shared with the caller, and setmList replaces it without
 * refreshing the view.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.me.MyFriendListBean;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao.OkZhuanZhangActivity;

import java.util.List;

public class MyFriendListAdapter extends RecyclerView.Adapter<MyFriendListAdapter.ViewHolder> {

    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private List<MyFriendListBean.DataBeanX.DataBean> mList;
    private Context mContext;

    public MyFriendListAdapter(Context context, List<MyFriendListBean.DataBeanX.DataBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Does not notify the RecyclerView, so the caller has to refresh it for the new rows to show.
     */
    public void setmList(List<MyFriendListBean.DataBeanX.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_changyong_contact, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        MyFriendListBean.DataBeanX.DataBean dataBean = mList.get(i);

        viewHolder.mItemChangyongName.setText(dataBean.getUser_login());
        viewHolder.mItemChangyongContent.setText(dataBean.getSignature());
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(mContext).load(dataBean.getAvatar()).apply(options).into(viewHolder.mItemChangyongImg);

        // Read at bind time and captured by the listener below, so a tap sends the number of the
        // item currently bound to this row.
        String accountNum = dataBean.getMobile();

        // itemView keeps only one click listener, so this replaces the one set in the holder
        // constructor. The tap starts OkZhuanZhangActivity with the number as the "accountNum"
        // extra.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, OkZhuanZhangActivity.class);
                intent.putExtra("accountNum", accountNum);
                mContext.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        View view;
        ImageView mItemChangyongImg;

        TextView mItemChangyongName;

        TextView mItemChangyongContent;


        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemChangyongImg = (ImageView) view.findViewById(R.id.item_changyong_img);
            mItemChangyongName = (TextView) view.findViewById(R.id.item_changyong_name);
            mItemChangyongContent = (TextView) view.findViewById(R.id.item_changyong_content);

            // Reports the current adapter position to mOnItemClickListener, but only until the
            // first bind replaces this listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }


}
