/*
 * Binds a list of daily itinerary arrangements from ZongDetailBean into RecyclerView rows that all
 * share the item_zong_detail_xingcheng_anpai_rv layout, showing day, origin, destination, the
 * three meals, and the scene, shopping, self-paid project and lodging texts. The list arrives
 * through the constructor or setmList, getItemCount and onBindViewHolder read it, and removeData
 * changes that same list. Each ViewHolder looks up its child views once. It forwards taps and long
 * presses to whichever listeners are set when the event happens, passing the holder's current
 * adapter position.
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
import com.garlevo.dogal.togethertravel.bean.main.home1.ZongDetailBean;

import java.util.List;

public class ZongDetailXingChengAnPaiJianBanAdapter extends RecyclerView.Adapter<ZongDetailXingChengAnPaiJianBanAdapter.ViewHolder> {


    /**
     * Public and nullable; the click lambdas read it when each event fires, so a listener set
     * after rows already exist still applies to them.
     */
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;
    private Context mContext;
    /**
     * Held by reference rather than copied, so removeData also shrinks the caller's list; may be
     * null, in which case getItemCount reports zero rows.
     */
    private List<ZongDetailBean.DataBean.ProductCateBean.ArrangeBean> mList;


    public ZongDetailXingChengAnPaiJianBanAdapter(Context context, List<ZongDetailBean.DataBean.ProductCateBean.ArrangeBean> list) {
        this.mContext = context;
        this.mList = list;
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
     * Removes the entry from the shared list and notifies RecyclerView; position must lie in
     * 0..size-1, otherwise List.remove throws IndexOutOfBoundsException before any notification is
     * sent.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Only swaps the reference and sends no notification, so the caller must notify the adapter
     * (for example with notifyDataSetChanged) before the rows show the new list.
     */
    public void setmList(List<ZongDetailBean.DataBean.ProductCateBean.ArrangeBean> mList) {
        this.mList = mList;
    }

    /**
     * The view type argument is ignored because every row inflates the same layout; attachToRoot
     * is false since RecyclerView adds the view itself and needs only the parent's layout params.
     */
    @Override
    public ZongDetailXingChengAnPaiJianBanAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_zong_detail_xingcheng_anpai_rv, viewGroup, false);
        ZongDetailXingChengAnPaiJianBanAdapter.ViewHolder vh = new ZongDetailXingChengAnPaiJianBanAdapter.ViewHolder(v);
        return vh;
    }


    /**
     * Fills one recycled row from the arrangement at position; a holder may still carry text and
     * visibility from an earlier row, so every view whose state varies is set on every bind.
     */
    @Override
    public void onBindViewHolder(ZongDetailXingChengAnPaiJianBanAdapter.ViewHolder holder, int position) {
        ZongDetailBean.DataBean.ProductCateBean.ArrangeBean dataBean = mList.get(position);
        holder.mItemAnpaiDetailDay.setText(dataBean.getDay());
        holder.mItemAnpaiDetailStartAddress.setText(dataBean.getOrigin());
        holder.mItemAnpaiDetailEndAddress.setText(dataBean.getDestination());
        holder.mItemAnpaiDetailZaocan.setText(dataBean.getBreakfast());
        holder.mItemAnpaiDetailWucan.setText(dataBean.getLunch());
        holder.mItemAnpaiDetailWancan.setText(dataBean.getDinner());
        // These four parts of the shared layout are hidden on every bind, so rows from this
        // adapter never show them.
        holder.mItemAnpaiDetailXingchengShuoming.setVisibility(View.GONE);
        holder.mItemAnpaiDetailXingchengTitle.setVisibility(View.GONE);
        holder.mItemAnpaiImgLl.setVisibility(View.GONE);
        holder.mItemAnpaiDetailJiudianContent.setVisibility(View.GONE);
        // TextUtils.isEmpty counts both null and "" as empty, so a missing scene shows fixed
        // fallback text instead of a blank line; the shopping and project fields below follow the
        // same rule with their own fallback strings.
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
        // Lodging is the one section that is hidden rather than filled with fallback text: an
        // empty live value hides both the text and its title, so no bare heading remains, while a
        // non-empty one makes both visible again and undoes any GONE left from a recycled row.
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
     * The null check lets the adapter be attached to a RecyclerView before any list exists.
     */
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Not static, so the click lambdas can read the adapter's listener fields as they are at click
     * time.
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
        TextView mItemAnpaiDetailXingchengTitle;
        FrameLayout mItemAnpaiImgLl;
        TextView mItemAnpaiDetailJiudian;
        TextView mItemAnpaiDetailJianBanZhusuTitle;
        TextView mItemAnpaiDetailJiudianContent;



        /**
         * Resolves every child view once per holder so binds avoid repeated lookups; an id absent
         * from the inflated layout would leave a null field that fails on its first use in
         * onBindViewHolder.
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
            mItemAnpaiDetailXingchengTitle = (TextView) view.findViewById(R.id.item_anpai_detail_xingcheng_title);
            mItemAnpaiImgLl = (FrameLayout) view.findViewById(R.id.item_anpai_img_ll);
            mItemAnpaiDetailJiudian = (TextView) view.findViewById(R.id.item_anpai_detail_jiudian);
            mItemAnpaiDetailJianBanZhusuTitle = (TextView) view.findViewById(R.id.item_anpai_jianban_zhusu_title);
            mItemAnpaiDetailJiudianContent = (TextView) view.findViewById(R.id.item_anpai_detail_jiudian_content);

            // The position is read at tap time, not at bind time, so it follows later removals; it
            // can be RecyclerView.NO_POSITION (-1) while an update is pending, and the listener
            // receives that value unchanged.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });

            // Returns true even when no listener is set, so a long press is always consumed and
            // never also fires the normal click.
            itemView.setOnLongClickListener(v -> {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                return true;
            });
        }
    }


}
