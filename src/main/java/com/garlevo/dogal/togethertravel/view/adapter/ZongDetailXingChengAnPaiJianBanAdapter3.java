/*
 * Binds each trip-arrangement entry from the list passed to setmList to one inflated row, one row
 * per element. onBindViewHolder copies the day, origin, destination and meal fields straight into
 * the row. On every bind it hides the description, image frame and hotel-content views, and it
 * puts fixed placeholder text in place of empty scene, shopping or optional-project text. The
 * lodging line and its title are shown together only when the live field is non-empty. Every
 * ViewHolder reads the click and long-click listeners from the adapter at the moment of the tap,
 * so they can be set before or after rows exist.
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
import com.garlevo.dogal.togethertravel.bean.me.SmallOrderDetail1Bean;

import java.util.List;

public class ZongDetailXingChengAnPaiJianBanAdapter3 extends RecyclerView.Adapter<ZongDetailXingChengAnPaiJianBanAdapter3.ViewHolder> {

    /**
     * Used only to get a LayoutInflater in onCreateViewHolder.
     */
    private Context mContext;
    /**
     * Stays null until setmList is called; getItemCount reports 0 in that case, so no row is bound
     * and mList.get is never reached.
     */
    private List<SmallOrderDetail1Bean.DataBean.TripArrangeBean> mList;

    public ZongDetailXingChengAnPaiJianBanAdapter3(Context context) {
        this.mContext = context;
    }

    // 定义接口，定义监听事件
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Receives the tapped row view and the value of getAdapterPosition at tap time, which is
     * RecyclerView.NO_POSITION if the row is no longer part of the adapter.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int postion);    //   自定义点击事件需要的参数
    }

    public interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, int postion);    //   自定义长按事件需要的参数
    }

    /**
     * Read on each long press; when it is null the press is still consumed, because the handler
     * returns true either way.
     */
    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }

    //删除 item
    public void removeData(int position) {
        // The position must be within 0..size-1 of the current list. The list is the same object
        // handed to setmList, so the removal is also seen by whoever passed it in.
        mList.remove(position);
        // Announces the single removal first; the full refresh that follows then rebinds every
        // remaining row.
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public void setmList(List<SmallOrderDetail1Bean.DataBean.TripArrangeBean> tripArrange) {
        // Stores the reference without copying and triggers no notify call, so the caller must
        // notify the adapter for visible rows to change.
        this.mList = tripArrange;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so the RecyclerView attaches and recycles the row
        // itself while the parent's layout params still apply.
        View view = LayoutInflater
                .from(mContext).inflate(R.layout.item_zong_detail_xingcheng_anpai_rv, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ZongDetailXingChengAnPaiJianBanAdapter3.ViewHolder viewHolder, int i) {
        // Requires i < mList.size(); RecyclerView only passes positions below getItemCount.
        SmallOrderDetail1Bean.DataBean.TripArrangeBean dataBean = mList.get(i);
        viewHolder.mItemAnpaiDetailDay.setText(dataBean.getDay());
        viewHolder.mItemAnpaiDetailStartAddress.setText(dataBean.getOrigin());
        viewHolder.mItemAnpaiDetailEndAddress.setText(dataBean.getDestination());
        viewHolder.mItemAnpaiDetailZaocan.setText(dataBean.getBreakfast());
        viewHolder.mItemAnpaiDetailWucan.setText(dataBean.getLunch());
        viewHolder.mItemAnpaiDetailWancan.setText(dataBean.getDinner());
        // These views exist in the shared row layout but are never filled here, so they are hidden
        // on every bind, which also covers recycled rows.
        viewHolder.mItemAnpaiDetailXingchengShuoming.setVisibility(View.GONE);
        viewHolder.mItemAnpaiImgLl.setVisibility(View.GONE);
        viewHolder.mItemAnpaiDetailJiudianContent.setVisibility(View.GONE);
        // TextUtils.isEmpty treats null and "" alike; for example, a null scene shows the fixed
        // placeholder text instead of a blank line.
        if (!TextUtils.isEmpty(dataBean.getScene())){
            viewHolder.mItemAnpaiJianbanJingquContent.setText(dataBean.getScene());
        }else {
            viewHolder.mItemAnpaiJianbanJingquContent.setText("当天无景区");
        }

        if (!TextUtils.isEmpty(dataBean.getShop_describe())){
            viewHolder.mItemAnpaiJianbanGouwuContent.setText(dataBean.getShop_describe());
        }else {
            viewHolder.mItemAnpaiJianbanGouwuContent.setText("无");
        }

        if (!TextUtils.isEmpty(dataBean.getProject_describe())){
            viewHolder.mItemAnpaiJianbanZifeiContent.setText(dataBean.getProject_describe());
        }else {
            viewHolder.mItemAnpaiJianbanZifeiContent.setText("无推荐项目");
        }

        // Both branches set visibility explicitly, because a recycled row may arrive with the
        // lodging views left visible or hidden by an earlier item.
        if (!TextUtils.isEmpty(dataBean.getLive())){
            viewHolder.mItemAnpaiDetailJiudian.setText(dataBean.getLive());
            viewHolder.mItemAnpaiDetailJiudian.setVisibility(View.VISIBLE);
            viewHolder.mItemAnpaiDetailJianBanZhusuTitle.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mItemAnpaiDetailJiudian.setVisibility(View.GONE);
            viewHolder.mItemAnpaiDetailJianBanZhusuTitle.setVisibility(View.GONE);
        }


    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * A non-static inner class, so its click lambdas can read the adapter's listener fields when a
     * tap happens.
     */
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
         * Looks up every child view once per inflated row, so onBindViewHolder only sets values
         * and never searches the tree.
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
            // getAdapterPosition is resolved at click time, so the position reflects removals made
            // through removeData after the row was bound.
            itemView.setOnClickListener((v) -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
            //      长按监听设置
            itemView.setOnLongClickListener((v) -> {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                // Returning true marks the long press as handled, so a normal click is not also
                // delivered for the same press.
                return true;
            });
        }
    }

}
