/*
 * Lists travel agencies from LvXingSheListBean's data list, one card per agency showing its logo,
 * name, phone and full address. Tapping a card opens BindTripDetailActivity for that agency. The
 * list arrives only through setmList after construction, so until then the adapter reports zero
 * items. Each tap passes the agency id as "travelId", the button label "建立服务关系" as "bindBtnName"
 * and false as "isBindTrip".
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

public class NoBindTripAdapter extends RecyclerView.Adapter<NoBindTripAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Null until setmList is called; getItemCount treats null as empty, so no row is bound before
     * then.
     */
    private List<LvXingSheListBean.DataBeanX.DataBean> mList;
    public NoBindTripAdapter(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * Swaps the reference without notifying the adapter, so callers trigger the refresh
     * themselves.
     */
    public void setmList(List<LvXingSheListBean.DataBeanX.DataBean> mList) {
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
        final LvXingSheListBean.DataBeanX.DataBean dataBean = mList.get(i);
        // Glide is given a non-empty logo URL, or null so a recycled row's image is cleared.
        if(!TextUtils.isEmpty(dataBean.getLogo())){
            Glide.with(mContext).load(dataBean.getLogo()).into(viewHolder.mItemBindTripImg);
        }else{
            Glide.with(mContext).load((String) null).into(viewHolder.mItemBindTripImg);
        }
        viewHolder.mItemBindTripName.setText(dataBean.getTravel_name());
        viewHolder.mItemBindTripPhone.setText("联系电话：" + dataBean.getMobile());
        // Province, city, county and street address are joined with no separators after the
        // address label; for example, parts "A", "B", "C" and "D" show as the label followed by
        // "ABCD".
        viewHolder.mItemBindTripAddress.setText("旅行社地址：" + dataBean.getProvince() + dataBean.getCity() + dataBean.getCounty() + dataBean.getAddress());
        // A new listener on every bind keeps the captured dataBean matched to the row's current
        // item after recycling.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BindTripDetailActivity.class);
                intent.putExtra("bindBtnName", "建立服务关系");
                intent.putExtra("travelId", dataBean.getId());
                intent.putExtra("isBindTrip",false);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Keeps the inflated root in view for the click listener and caches its four child views, so
     * binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mItemBindTripImg;
        TextView mItemBindTripName, mItemBindTripPhone, mItemBindTripAddress;
        View view;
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
