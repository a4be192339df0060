/*
 * Shows a checkable list of travel entries, built from two parallel lists that are read at the
 * same index. The first list gives each row's title, tourist count and checked flag. The second
 * gives the city used by the first row's note. Both lists arrive through the constructor or
 * setmList, and neither notifies, so the caller must refresh after changing them. Only the whole
 * row reports clicks, passing its adapter position to the registered listener.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.me.TripListBean;

import java.util.List;

public class TripSheSelAdapter extends RecyclerView.Adapter<TripSheSelAdapter.ViewHolder> {
    private Context mContext;

    /**
     * Sets the row count. mLists is read with the same positions, so it must hold at least as many
     * entries.
     */
    private List<TripListBean.DataBean.TravelBean> mList;
    private List<TripListBean.DataBean> mLists;
    public TripSheSelAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public TripSheSelAdapter(Context context, List<TripListBean.DataBean.TravelBean> mList, List<TripListBean.DataBean> mLists) {
        mContext = context;
        this.mList = mList;
        this.mLists = mLists;
    }

    /**
     * Replaces both lists by reference without notifying the RecyclerView.
     */
    public void setmList(List<TripListBean.DataBean.TravelBean> mList,List<TripListBean.DataBean> mLists) {
        this.mList = mList;
        this.mLists = mLists;
    }

    public void setOnItemClickListener(TripSheSelAdapter.OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public TripSheSelAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_trip_sel, viewGroup, false);
        TripSheSelAdapter.ViewHolder viewHolder = new TripSheSelAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TripSheSelAdapter.ViewHolder viewHolder, int position) {

        TripListBean.DataBean.TravelBean travelBean = mList.get(position);
        // Same index as travelBean, which pairs entries of the two lists one to one.
        TripListBean.DataBean dataBean = mLists.get(position);

        String cityName = dataBean.getCity();

        viewHolder.mItemTripSelTitle.setText(travelBean.getTravel_name());

        // Row 0 shows "全" plus the last character of the city instead of a count, so a city "ABC"
        // gives "全C". The city must be non-null and non-empty, because substring(-1, 0) would
        // throw.
        if (position == 0) {
            String jieQu = cityName.substring(cityName.length() - 1, cityName.length());
            viewHolder.mItemTripSelBeiZhu.setText("全" + jieQu);
        } else {
            // Other rows put the tourist count into the fixed text, so a count of 5 gives
            // "已绑定5名游客".
            viewHolder.mItemTripSelBeiZhu.setText("已绑定" + travelBean.getPeople_count() + "名游客");
        }

        // The box is checked only when getIsSelect() is exactly 1. Any other value unchecks it,
        // which also clears state left on a recycled view.
        viewHolder.mItemTripSelCb.setChecked(mList.get(position).getIsSelect() == 1);//勾选状态
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView mItemTripSelTitle;
        CheckBox mItemTripSelCb;
        TextView mItemTripSelBeiZhu;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemTripSelTitle = (TextView) view.findViewById(R.id.item_trip_sel_title);
            mItemTripSelCb = (CheckBox) view.findViewById(R.id.item_trip_sel_cb);
            mItemTripSelBeiZhu = (TextView) view.findViewById(R.id.item_trip_sel_beizhu);

            // Only the row view gets a listener. The CheckBox has none here, and its state is
            // rewritten from isSelect on each bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, getAdapterPosition());

                    }
                }
            });
        }
    }


    /**
     * 用于RecyclerView的点击事件
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

    }

}
