/*
 * Shows the same agency cards as NoBindTripAdapter, but over LvXingSheListBean's Data1Bean list,
 * using the same item layout. It fills the logo, name, phone and joined address, and on tap opens
 * BindTripDetailActivity with the agency id as "travelId", "建立服务关系" as "bindBtnName" and false as
 * "isBindTrip". Data arrives only through setmList, and until then the count is zero.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.me.LvXingSheListBean;
import com.garlevo.dogal.togethertravel.view.activity.main5.BindTripDetailActivity;

import java.util.List;

public class NoBindTripAdapter2 extends RecyclerView.Adapter<NoBindTripAdapter2.ViewHolder> {

    private Context mContext;
    /**
     * Null until setmList runs; getItemCount then returns 0, so no binding happens.
     */
    private List<LvXingSheListBean.DataBeanX.Data1Bean> mList;
    public NoBindTripAdapter2(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * Only swaps the reference; callers must notify the adapter for the rows to refresh.
     */
    public void setmList(List<LvXingSheListBean.DataBeanX.Data1Bean> mList) {
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_nobind_trip, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final LvXingSheListBean.DataBeanX.Data1Bean dataBean = mList.get(i);

        Glide.with(mContext).load(dataBean.getLogo()).into(viewHolder.mItemBindTripImg);
        viewHolder.mItemBindTripName.setText(dataBean.getTravel_name());
        viewHolder.mItemBindTripPhone.setText("联系电话：" + dataBean.getMobile());
        // The address parts are concatenated with no separators after the address label.
        viewHolder.mItemBindTripAddress.setText("旅行社地址：" + dataBean.getProvince() + dataBean.getCity() + dataBean.getCounty() + dataBean.getAddress());
        // A new listener on every bind keeps the captured dataBean tied to the row's current item
        // when views are recycled.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BindTripDetailActivity.class);
                intent.putExtra("bindBtnName", "建立服务关系");
                intent.putExtra("travelId",dataBean.getId());
                intent.putExtra("isBindTrip",false);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mItemBindTripImg;
        TextView mItemBindTripName, mItemBindTripPhone, mItemBindTripAddress;
        View view;

        /**
         * Keeps the root in view for the click listener and caches the four child views once per
         * inflated row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            view=itemView;
            mItemBindTripImg = (ImageView) view.findViewById(R.id.item_bind_trip_img);
            mItemBindTripName = (TextView) view.findViewById(R.id.item_bind_trip_name);
            mItemBindTripPhone = (TextView) view.findViewById(R.id.item_bind_trip_phone);
            mItemBindTripAddress = (TextView) view.findViewById(R.id.item_bind_trip_address);

        }
    }
}
