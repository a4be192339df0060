/*
 * Shows frequent contacts as rows with a circular avatar and login name, and opens the transfer
 * screen for the tapped contact. Each bound row passes the contact's mobile number to
 * OkZhuanZhangActivity under the extra key accountNum. An optional item-click callback is wired
 * when a holder is built. Binding then installs its own click listener on the same item view.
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
import com.garlevo.dogal.togethertravel.bean.me.ChangYongContactBean;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao.OkZhuanZhangActivity;

import java.util.List;

public class ChangYongContactAdapter extends RecyclerView.Adapter<ChangYongContactAdapter.ViewHolder> {
    /**
     * Public and may stay null. The holder checks it on every tap before calling it.
     */
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;
    private List<ChangYongContactBean.DataBean> mList;

    public ChangYongContactAdapter(Context context, List<ChangYongContactBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mItemChangyongImg;
        TextView mItemChangyongName;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            this.mItemChangyongImg = (ImageView) this.view.findViewById(R.id.item_changyong_img);
            this.mItemChangyongName = (TextView) this.view.findViewById(R.id.item_changyong_name);
            // Reads getAdapterPosition at tap time rather than a position captured at creation,
            // because one holder is reused for many rows.
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (ChangYongContactAdapter.this.mOnItemClickListener != null) {
                        ChangYongContactAdapter.this.mOnItemClickListener.onItemClick(v, ViewHolder.this.getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int i);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setmList(List<ChangYongContactBean.DataBean> list) {
        this.mList = list;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_changyong_contact, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        ChangYongContactBean.DataBean dataBean = this.mList.get(position);
        holder.mItemChangyongName.setText(dataBean.getUser_login());
        // circleCrop makes Glide crop the avatar into a circle before it is set on the ImageView.
        RequestOptions myOptions = new RequestOptions().circleCrop();
        Glide.with(this.mContext).load(dataBean.getAvatar()).apply(myOptions).into(holder.mItemChangyongImg);
        // Copied into a final local so the listener below carries this row's number, e.g. the
        // contact bound at position 2 sends its own mobile as accountNum.
        final String accountNum = dataBean.getMobile();
        // A view keeps one click listener, so this one takes the place of the listener set in the
        // ViewHolder constructor.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(ChangYongContactAdapter.this.mContext, OkZhuanZhangActivity.class);
                intent.putExtra("accountNum", accountNum);
                ChangYongContactAdapter.this.mContext.startActivity(intent);
            }
        });
    }

    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads from a missing list.
        return this.mList == null ? 0 : this.mList.size();
    }
}
