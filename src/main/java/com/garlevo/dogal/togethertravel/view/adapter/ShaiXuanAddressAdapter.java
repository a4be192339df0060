/*
 * Lists destination groups, each row showing a group title above a three-column grid of its
 * getCity_3() titles. setmList supplies the list together with a numeric trip type and an optional
 * mode string, and the grid click handler chooses between two outcomes from them. With an empty
 * mode string a tap opens BangNinSelActivity with a trip-type label and the chosen title;
 * otherwise the title is saved to shared preferences under "muDiDi" and the hosting
 * ShaiXuanAddressActivity is finished. Row taps go separately to the listener set on this adapter.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.SingleTextBean;
import com.garlevo.dogal.togethertravel.bean.playtype.ShaiXuanAddressBean;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.home1.BangNinSelActivity;
import com.garlevo.dogal.togethertravel.view.activity.home1.ShaiXuanAddressActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选目的地城市列表
 */

public class ShaiXuanAddressAdapter extends RecyclerView.Adapter<ShaiXuanAddressAdapter.ViewHolder> {
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;
    private List<ShaiXuanAddressBean.DataBean.City2Bean> mList;
    /**
     * Null or empty selects the launch path; any other value selects the save-and-finish path.
     */
    private String mOtherType;
    /**
     * Zero until setmList is called, which takes the third-label branch, the same as any value
     * other than 1 or 2.
     */
    private int mType;

    public ShaiXuanAddressAdapter(Context context, List<ShaiXuanAddressBean.DataBean.City2Bean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Updates list and modes without notifying, so the caller must notify the adapter; handlers
     * already attached read mType and mOtherType from the fields, so their next tap sees the new
     * values.
     */
    public void setmList(List<ShaiXuanAddressBean.DataBean.City2Bean> mList,int type,String otherType) {
        this.mList = mList;
        this.mType=type;
        this.mOtherType=otherType;
    }

    @Override
    public ShaiXuanAddressAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Shares item_sel_user_car_city with the city picker adapter, so both use the same title
        // and grid view IDs.
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_sel_user_car_city, viewGroup, false);
        return new ViewHolder(view);
    }

    private ShaiXuanAddressAdapter2 mAdapterTag;

    @Override
    public void onBindViewHolder(ShaiXuanAddressAdapter.ViewHolder viewHolder, int position) {


        viewHolder.mItemSelCityCountyRv.setHasFixedSize(true);
        viewHolder.mItemSelCityCountyRv.setLayoutManager(new GridLayoutManager(this.mContext, 3));
        // Each bind attaches a new nested adapter and layout manager, replacing whatever a
        // recycled holder showed; mAdapterTag ends up pointing at the last bound row's grid.
        viewHolder.mItemSelCityCountyRv.setAdapter(mAdapterTag = new ShaiXuanAddressAdapter2(mContext));
        viewHolder.mItemSelCityTitle.setText(mList.get(position).getTitle());
        final List<String> cityTagLists = new ArrayList<>();
        // getCity_3() must not be null; titles are kept in grid order so the click position
        // indexes them directly.
        for (int j = 0; j < mList.get(position).getCity_3().size(); j++) {
            cityTagLists.add(mList.get(position).getCity_3().get(j).getTitle());
        }

        mAdapterTag.replaceAll(getData(cityTagLists));
        mAdapterTag.setOnItemClickListener(new ShaiXuanAddressAdapter2.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (TextUtils.isEmpty(mOtherType)){
                    Intent intent = new Intent(mContext, BangNinSelActivity.class);
                    // Example: mType 2 with an empty mode sends chuJingType "国内游" and muDiDi set
                    // to the tapped title.
                    if (mType == 1) {
                        intent.putExtra("chuJingType", "出境游");
                    } else if (mType == 2) {
                        intent.putExtra("chuJingType", "国内游");
                    } else {
                        intent.putExtra("chuJingType", "周边游");
                    }

                    intent.putExtra("muDiDi", cityTagLists.get(position));
                    mContext.startActivity(intent);
                }else {
                    // The cast requires the context to be ShaiXuanAddressActivity in this branch;
                    // the title is written to preferences before the activity finishes.
                    ShaiXuanAddressActivity activity = (ShaiXuanAddressActivity) mContext;
                    SPUtil.SetShareString(mContext,
                            "muDiDi",
                            cityTagLists.get(position));
                    activity.finish();
                }

            }
        });


    }


    private ArrayList<SingleTextBean> getData(List<String> cityTagLists) {

        ArrayList<SingleTextBean> list = new ArrayList<>();
        for (int i = 0; i < cityTagLists.size(); i++) {
            // Type 1001 is attached to every title, in the same order as cityTagLists.
            list.add(new SingleTextBean(1001, cityTagLists.get(i)));

        }
        return list;
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView mItemSelCityTitle;
        RecyclerView mItemSelCityCountyRv;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
            this.mItemSelCityTitle = (TextView) this.view.findViewById(R.id.item_sel_city_title);
            this.mItemSelCityCountyRv = (RecyclerView) this.view.findViewById(R.id.item_sel_city_county_rv);

        }
    }
}
