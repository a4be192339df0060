/*
 * Renders the trip arrangement entries of a ChuYouTongZhiBean in a RecyclerView, using the same
 * row layout and binding rules as the ZongDetail itinerary adapter: day, route, the three meals,
 * and the scene, shopping, self-paid project and lodging texts. The data arrives only through
 * setmList, so the adapter starts with a null list and shows zero rows until that call. Holders
 * resolve their views once and send taps and long presses to the listener fields as they stand
 * when the event occurs.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.me.ChuYouTongZhiBean;

import java.util.List;

public class ZongDetailXingChengAnPaiJianBanAdapter2 extends RecyclerView.Adapter<ZongDetailXingChengAnPaiJianBanAdapter2.ViewHolder> {


    /**
     * Nullable and public; each holder's lambdas check it on every event, so setting or clearing
     * it takes effect for rows already on screen.
     */
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;
    private Context mContext;
    /**
     * Stays null after construction until setmList is called; getItemCount guards against that,
     * but removeData does not.
     */
    private List<ChuYouTongZhiBean.DataBean.TripArrangeBean> mList;


    public ZongDetailXingChengAnPaiJianBanAdapter2(Context context) {
        this.mContext = context;
    }


    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public static interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, int position);
    }

    //set methods
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }

    /**
     * Needs a list already set and a position within 0..size-1; it changes the caller's list
     * itself, because setmList keeps the reference rather than a copy.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces only the reference; with no notify call here, the caller has to notify the adapter
     * for the list to be redrawn.
     */
    public void setmList(List<ChuYouTongZhiBean.DataBean.TripArrangeBean> mList) {
        this.mList = mList;
    }

    /**
     * Every row uses one layout whatever the view type; attachToRoot is false because RecyclerView
     * attaches the view itself.
     */
    @Override
    public ZongDetailXingChengAnPaiJianBanAdapter2.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_zong_detail_xingcheng_anpai_rv, viewGroup, false);
        ZongDetailXingChengAnPaiJianBanAdapter2.ViewHolder vh = new ZongDetailXingChengAnPaiJianBanAdapter2.ViewHolder(v);
        return vh;
    }


    /**
     * Recycled holders keep whatever text and visibility they last had, so each varying view is
     * set explicitly on every bind.
     */
    @Override
    public void onBindViewHolder(ZongDetailXingChengAnPaiJianBanAdapter2.ViewHolder holder, int position) {
        ChuYouTongZhiBean.DataBean.TripArrangeBean dataBean = mList.get(position);
        holder.mItemAnpaiDetailDay.setText(dataBean.getDay());
        holder.mItemAnpaiDetailStartAddress.setText(dataBean.getOrigin());
        holder.mItemAnpaiDetailEndAddress.setText(dataBean.getDestination());
        holder.mItemAnpaiDetailZaocan.setText(dataBean.getBreakfast());
        holder.mItemAnpaiDetailWucan.setText(dataBean.getLunch());
        holder.mItemAnpaiDetailWancan.setText(dataBean.getDinner());
        // Hidden on every bind, so these parts of the shared layout never appear in this list.
        holder.mItemAnpaiDetailXingchengShuoming.setVisibility(View.GONE);
        holder.mItemAnpaiImgLl.setVisibility(View.GONE);
        holder.mItemAnpaiDetailJiudianContent.setVisibility(View.GONE);
        // An empty or null scene, shopping or project text is replaced by a fixed fallback string,
        // so no row shows a blank content line.
        if (!TextUtils.isEmpty(dataBean.getScene())) {
            holder.mItemAnpaiJianbanJingquContent.setText(dataBean.getScene());
        } else {
            holder.mItemAnpaiJianbanJingquContent.setText("当天无景区");
        }
        if (!TextUtils.isEmpty(dataBean.getShop_describe())) {
            holder.mItemAnpaiJianbanGouwuContent.setText(dataBean.getShop_describe());
        } else {
            holder.mItemAnpaiJianbanGouwuContent.setText("无");
        }
        if (!TextUtils.isEmpty(dataBean.getProject_describe())) {
            holder.mItemAnpaiJianbanZifeiContent.setText(dataBean.getProject_describe());
        } else {
            holder.mItemAnpaiJianbanZifeiContent.setText("无推荐项目");
        }
        // Both branches set the lodging text and its title together, so a row reused from a day
        // with lodging cannot keep a visible title once live is empty.
        if (!TextUtils.isEmpty(dataBean.getLive())) {
            holder.mItemAnpaiDetailJiudian.setText(dataBean.getLive());
            holder.mItemAnpaiDetailJiudian.setVisibility(View.VISIBLE);
            holder.mItemAnpaiDetailJianBanZhusuTitle.setVisibility(View.VISIBLE);
        }else{
            holder.mItemAnpaiDetailJiudian.setVisibility(View.GONE);
            holder.mItemAnpaiDetailJianBanZhusuTitle.setVisibility(View.GONE);
        }


    }

    /**
     * Returns zero while no list has been set, which keeps the adapter usable before setmList.
     */
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;

        SuperButton mItemAnpaiDetailDay;
        TextView mItemAnpaiDetailStartAddress;
        TextView mItemAnpaiDetailEndAddress;
        TextView mItemAnpaiJianbanYongcanTitle;
        TextView mItemAnpaiDetailZaocan;
        TextView mItemAnpaiDetailWucan;
        TextView mItemAnpaiDetailWancan;
        TextView mItemAnpaiJianbanJingquContent;
        TextView mItemAnpaiJianbanGouwuContent;
        TextView mItemAnpaiJianbanZifeiContent;
        LinearLayout mItemAnpaiJianbanLl;
        TextView mItemAnpaiDetailXingchengShuoming;
        FrameLayout mItemAnpaiImgLl;
        TextView mItemAnpaiDetailJiudian;
        TextView mItemAnpaiDetailJianBanZhusuTitle;
        TextView mItemAnpaiDetailJiudianContent;

        /**
         * Looks up each child once at creation; onBindViewHolder relies on every id being present
         * in the inflated layout.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            mItemAnpaiDetailDay = (SuperButton) view.findViewById(R.id.item_anpai_detail_day);
            mItemAnpaiDetailStartAddress = (TextView) view.findViewById(R.id.item_anpai_detail_start_address);
            mItemAnpaiDetailEndAddress = (TextView) view.findViewById(R.id.item_anpai_detail_end_address);
            mItemAnpaiJianbanYongcanTitle = (TextView) view.findViewById(R.id.item_anpai_jianban_yongcan_title);
            mItemAnpaiDetailZaocan = (TextView) view.findViewById(R.id.item_anpai_detail_zaocan);
            mItemAnpaiDetailWucan = (TextView) view.findViewById(R.id.item_anpai_detail_wucan);
            mItemAnpaiDetailWancan = (TextView) view.findViewById(R.id.item_anpai_detail_wancan);
            mItemAnpaiJianbanJingquContent = (TextView) view.findViewById(R.id.item_anpai_jianban_jingqu_content);
            mItemAnpaiJianbanGouwuContent = (TextView) view.findViewById(R.id.item_anpai_jianban_gouwu_content);
            mItemAnpaiJianbanZifeiContent = (TextView) view.findViewById(R.id.item_anpai_jianban_zifei_content);
            mItemAnpaiJianbanLl = (LinearLayout) view.findViewById(R.id.item_anpai_jianban_ll);
            mItemAnpaiDetailXingchengShuoming = (TextView) view.findViewById(R.id.item_anpai_detail_xingcheng_shuoming);
            mItemAnpaiImgLl = (FrameLayout) view.findViewById(R.id.item_anpai_img_ll);
            mItemAnpaiDetailJiudian = (TextView) view.findViewById(R.id.item_anpai_detail_jiudian);
            mItemAnpaiDetailJianBanZhusuTitle = (TextView) view.findViewById(R.id.item_anpai_jianban_zhusu_title);
            mItemAnpaiDetailJiudianContent = (TextView) view.findViewById(R.id.item_anpai_detail_jiudian_content);

            // getAdapterPosition is read when the tap happens, so the index matches the list after
            // removals; during a pending update it may be NO_POSITION (-1).
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });

            // Always consumes the long press, even with no listener, so a regular click never
            // follows it.
            itemView.setOnLongClickListener(v -> {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                return true;
            });
        }
    }


}
