/*
 * Shows the replies to one review as RecyclerView rows. Each row has a circle-cropped avatar, a
 * name, a time, the reply text, and agree and disagree counts. The list comes from the constructor
 * or setmList and is read by getItemCount and onBindViewHolder. Each ViewHolder wires its
 * disagree, agree and report labels, and the row's long press, to separate listener fields; each
 * one passes the tapped view and the adapter position. Binding only fills the views and shows an
 * icon for the vote recorded in praise_type.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.main.home3.PingJiaDetailBean;

import java.util.List;

public class PingJiaDetailAdapter extends RecyclerView.Adapter<PingJiaDetailAdapter.ViewHolder> {


    private List<PingJiaDetailBean.DataBean.ReplyEvaluationBean> mList;
    private Context mContext;

    /**
     * Keeps the caller's list by reference, and removeData later mutates it in place. A null list
     * makes getItemCount report 0.
     */
    public PingJiaDetailAdapter(Context context, List<PingJiaDetailBean.DataBean.ReplyEvaluationBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Each listener field stays null until its setter runs, and until then its click is ignored.
     */
    public OnRecyclerViewItemClickListenerNo mOnItemClickListenerNo = null;
    public OnRecyclerViewItemClickListenerZan mOnItemClickListenerZan = null;
    public OnRecyclerViewItemClickListenerJuBao mOnItemClickListenerJuBao = null;
    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    //点击事件 接口回调模式
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
    //反对点击 接口回调模式
    public interface OnRecyclerViewItemClickListenerNo {
        void onItemClick(View view, int position);
    }
    //赞同点击 接口回调模式
    public interface OnRecyclerViewItemClickListenerZan {
        void onItemClick(View view, int position);
    }
    //举报点击 接口回调模式
    public interface OnRecyclerViewItemClickListenerJuBao {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemClickListenerNo(OnRecyclerViewItemClickListenerNo listener) {
        this.mOnItemClickListenerNo = listener;
    }

    public void setOnItemClickListenerZan(OnRecyclerViewItemClickListenerZan listener) {
        this.mOnItemClickListenerZan = listener;
    }

    public void setOnItemClickListenerJuBao(OnRecyclerViewItemClickListenerJuBao listener) {
        this.mOnItemClickListenerJuBao = listener;
    }

    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }

    /**
     * Requires 0 <= position < size. notifyItemRemoved animates the removal, and
     * notifyDataSetChanged then rebinds every row so its counts and vote icons match the shifted
     * list.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);//删除动画
        notifyDataSetChanged();
    }

    /**
     * Swaps the list reference without notifying the RecyclerView, so the caller must trigger a
     * refresh.
     */
    public void setmList(List<PingJiaDetailBean.DataBean.ReplyEvaluationBean> list) {
        this.mList = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_friend_detail,  viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {

        final PingJiaDetailBean.DataBean.ReplyEvaluationBean dataBean = mList.get(i);



        RequestOptions options = new RequestOptions()
                .circleCrop(); //圆形裁剪
        Glide.with(mContext)
                .load(dataBean.getAvatar())
                .apply(options)
                .into(viewHolder.mItemDaoyouBanyouHeadIv);

        viewHolder.mItemFriendQuanDetailName.setText(dataBean.getUser_login());
        viewHolder.mItemFriendQuanDetailTime.setText(dataBean.getAdd_time());
        viewHolder.mItemFriendQuanDetailContent.setText(dataBean.getContent());
        // Counts are appended to fixed labels: for example, a praise value of 12 shows as 赞同12.
        viewHolder.mItemFriendQuanDetailZantong.setText("赞同"+dataBean.getPraise());
        viewHolder.mItemFriendQuanDetailFandui.setText("反对"+dataBean.getAgainst());

        // Both icons are cleared first because holders are recycled. Without this, a row whose
        // praise_type is neither 1 nor 2 would keep the icon of the reply it showed last.
        viewHolder.mItemFriendQuanDetailZantong.setCompoundDrawables(null, null, null, null);
        viewHolder.mItemFriendQuanDetailFandui.setCompoundDrawables(null, null, null, null);
        // A praise_type of 1 puts the agree icon left of the agree label, and 2 puts the disagree
        // icon left of the disagree label. Any other value leaves both labels without icons.
        if (dataBean.getPraise_type() == 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.main3_zan);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size. A fresh drawable has zero-size bounds and would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.mItemFriendQuanDetailZantong.setCompoundDrawables(drawable, null, null, null);
        } else if (dataBean.getPraise_type() == 2) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.main3_cai);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.mItemFriendQuanDetailFandui.setCompoundDrawables(drawable, null, null, null);
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    // 内部类ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mItemDaoyouBanyouHeadIv ;
        TextView mItemFriendQuanDetailName ;
        TextView mItemFriendQuanDetailTime ;
        TextView mItemFriendQuanDetailContent ;
        TextView mItemFriendQuanDetailJubao ;
        TextView mItemFriendQuanDetailFandui ;
        TextView mItemFriendQuanDetailZantong ;


        /**
         * Listeners are attached once per holder and read the adapter's listener fields at tap
         * time, so setters called after rows are shown still take effect.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemDaoyouBanyouHeadIv = view.findViewById(R.id.item_daoyou_banyou_head_iv) ;
            mItemFriendQuanDetailName = view.findViewById(R.id.item_friend_quan_detail_name) ;
            mItemFriendQuanDetailTime = view.findViewById(R.id.item_friend_quan_detail_time) ;
            mItemFriendQuanDetailContent = view.findViewById(R.id.item_friend_quan_detail_content) ;
            mItemFriendQuanDetailJubao = view.findViewById(R.id.item_friend_quan_detail_jubao) ;
            mItemFriendQuanDetailFandui = view.findViewById(R.id.item_friend_quan_detail_fandui) ;
            mItemFriendQuanDetailZantong = view.findViewById(R.id.item_friend_quan_detail_zantong) ;


            mItemFriendQuanDetailFandui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListenerNo != null) {
                        // The position is read when tapped, not when bound, so it follows later
                        // inserts and removals. It is -1 (NO_POSITION) while the row is pending
                        // removal.
                        mOnItemClickListenerNo.onItemClick(v, getAdapterPosition());
                    }

                }
            });

            mItemFriendQuanDetailZantong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListenerZan != null) {
                        mOnItemClickListenerZan.onItemClick(v, getAdapterPosition());
                    }
                }
            });

            mItemFriendQuanDetailJubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListenerJuBao != null) {
                        mOnItemClickListenerJuBao.onItemClick(v, getAdapterPosition());
                    }
                }
            });





            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnLongItemClickListener != null) {
                        mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                    }
                    // Returning true consumes the long press even without a listener, so no
                    // ordinary click follows it.
                    return true;
                }
            });

        }


    }
}
