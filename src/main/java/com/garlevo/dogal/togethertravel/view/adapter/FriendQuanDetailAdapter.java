/*
 * Lists the replies of a detail bean as rows of item_friend_detail, showing avatar, name, time,
 * content, and the praise and against counts, with an icon on whichever counter the reply's
 * praise_type selects. The adapter never changes a count itself. Taps on the against, praise and
 * report labels, and long presses on the row, are each handed with the row position to their own
 * listener field on the adapter. Any count change has to come from outside, by editing or
 * replacing the list and notifying the adapter. The listener fields are read at event time, so
 * setting one after rows are shown still takes effect.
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
import com.garlevo.dogal.togethertravel.bean.main.home3.FriendQuanDetailBean;

import java.util.List;

public class FriendQuanDetailAdapter extends RecyclerView.Adapter<FriendQuanDetailAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so removeData and outside edits act on the same list the
     * caller passed in.
     */
    private List<FriendQuanDetailBean.DataBean.JourneyReplyBean> mList;
    private Context mContext;

    public FriendQuanDetailAdapter(Context context, List<FriendQuanDetailBean.DataBean.JourneyReplyBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * mList must be non-null and the position in range, or List.remove throws before any
     * notification is sent.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Only swaps the reference. The caller must notify the adapter for the new replies to show.
     */
    public void setmList(List<FriendQuanDetailBean.DataBean.JourneyReplyBean> list) {
        mList = list;
    }


    @Override
    public FriendQuanDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_friend_detail, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final FriendQuanDetailAdapter.ViewHolder viewHolder, int i) {
        // getItemCount is 0 for a null list, so this runs only with a list set and an index in
        // range.
        final FriendQuanDetailBean.DataBean.JourneyReplyBean dataBean = mList.get(i);
        RequestOptions options = new RequestOptions().circleCrop();
        // Glide replaces whatever avatar a recycled row last showed, and circleCrop clips it to a
        // circle.
        Glide.with(mContext).load(dataBean.getAvatar()).apply(options).into(viewHolder.mItemDaoyouBanyouHeadIv);
        viewHolder.mItemFriendQuanDetailName.setText(dataBean.getUser_login());
        viewHolder.mItemFriendQuanDetailTime.setText(dataBean.getAdd_time());
        viewHolder.mItemFriendQuanDetailContent.setText(dataBean.getContent());
        // Joining with "" yields a String whatever type the count has, so setText never reads the
        // number as a resource id. A praise of 5 shows "5".
        viewHolder.mItemFriendQuanDetailZantong.setText("" + dataBean.getPraise());
        viewHolder.mItemFriendQuanDetailFandui.setText("" + dataBean.getAgainst());

        // A praise_type of 1 puts the zan icon on the praise counter, and 2 puts the cai icon on
        // the against counter. Any other value leaves both counters without an icon.
        viewHolder.mItemFriendQuanDetailZantong.setCompoundDrawables(null, null, null, null);
        // Clearing both first matters on recycled rows. Otherwise, a row that showed an icon for
        // one reply would keep it for a reply with a different praise_type.
        viewHolder.mItemFriendQuanDetailFandui.setCompoundDrawables(null, null, null, null);
        if (dataBean.getPraise_type()==1){
            // The bounds are set before use because setCompoundDrawables draws nothing without
            // them. The icon sits to the left of the count.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.main3_zan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.mItemFriendQuanDetailZantong.setCompoundDrawables(drawable, null, null, null);
        }else if (dataBean.getPraise_type()==2){
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.main3_cai);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.mItemFriendQuanDetailFandui.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Resolves each row view once and wires the label clicks and the long press, so binds only set
     * text and icons.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mItemDaoyouBanyouHeadIv;
        TextView mItemFriendQuanDetailName;
        TextView mItemFriendQuanDetailTime;
        TextView mItemFriendQuanDetailContent;
        TextView mItemFriendQuanDetailJubao;
        TextView mItemFriendQuanDetailFandui;
        TextView mItemFriendQuanDetailZantong;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemDaoyouBanyouHeadIv = view.findViewById(R.id.item_daoyou_banyou_head_iv);
            mItemFriendQuanDetailName = view.findViewById(R.id.item_friend_quan_detail_name);
            mItemFriendQuanDetailTime = view.findViewById(R.id.item_friend_quan_detail_time);
            mItemFriendQuanDetailContent = view.findViewById(R.id.item_friend_quan_detail_content);
            mItemFriendQuanDetailJubao = view.findViewById(R.id.item_friend_quan_detail_jubao);
            mItemFriendQuanDetailFandui = view.findViewById(R.id.item_friend_quan_detail_fandui);
            mItemFriendQuanDetailZantong = view.findViewById(R.id.item_friend_quan_detail_zantong);

            // Only these three labels and the long press get handlers here. A plain tap elsewhere
            // on the row has none.
            mItemFriendQuanDetailFandui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListenerNo != null) {
                        // getAdapterPosition may be RecyclerView.NO_POSITION (-1) when the holder
                        // is not bound, and that value reaches the listener unchanged.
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
                    // Returning true consumes the long press even when no listener is set, so no
                    // click follows it.
                    return true;
                }
            });
        }
    }

    /**
     * Public and null by default, so each can be set directly or through its setter. A null field
     * turns that event's forwarding off.
     */
    public FriendQuanDetailAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public FriendQuanDetailAdapter.OnRecyclerViewItemClickListenerNo mOnItemClickListenerNo = null;
    public FriendQuanDetailAdapter.OnRecyclerViewItemClickListenerJuBao mOnItemClickListenerJuBao = null;
    public FriendQuanDetailAdapter.OnRecyclerViewItemClickListenerZan mOnItemClickListenerZan = null;
    public FriendQuanDetailAdapter.OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    //define interface
    public static interface OnRecyclerViewItemClickListenerNo {
        /**
         * The No, JuBao and Zan interfaces have the same method shape but are distinct types, so
         * each setter accepts only its own kind.
         */
        void onItemClick(View view, int position);
    }

    //define interface
    public static interface OnRecyclerViewItemClickListenerJuBao {
        void onItemClick(View view, int position);
    }

    //define interface
    public static interface OnRecyclerViewItemClickListenerZan {
        void onItemClick(View view, int position);
    }

    //define interface
    public static interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, int position);
    }

    /**
     * Each setter replaces the earlier listener of its kind, and passing null turns that event
     * off.
     */
    public void setOnItemClickListener(FriendQuanDetailAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Receives taps on the against label, together with the row position.
     */
    public void setOnItemClickListenerNo(FriendQuanDetailAdapter.OnRecyclerViewItemClickListenerNo listener) {
        this.mOnItemClickListenerNo = listener;
    }

    /**
     * Receives taps on the report label, together with the row position.
     */
    public void setOnItemClickListenerJuBao(FriendQuanDetailAdapter.OnRecyclerViewItemClickListenerJuBao listener) {
        this.mOnItemClickListenerJuBao = listener;
    }

    /**
     * Receives taps on the praise label, together with the row position.
     */
    public void setOnItemClickListenerZan(FriendQuanDetailAdapter.OnRecyclerViewItemClickListenerZan listener) {
        this.mOnItemClickListenerZan = listener;
    }

    /**
     * Receives long presses anywhere on the row, and the press is consumed whether or not a
     * listener is set.
     */
    public void setOnLongItemClickListener(FriendQuanDetailAdapter.OnRecyclerViewLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }

}
