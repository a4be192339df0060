/*
 * Lists city groups, each row showing a group title above a three-column grid of its sub-entries'
 * titles. Every bind builds a fresh nested adapter, fills it from the row's getThree() entries and
 * attaches a click handler that closes over that row's title and type lists. Tapping a grid entry
 * stores the chosen title in shared preferences and, when the hosting context is
 * SelectUseCarAddressActivity, opens UserCarActivity carrying the stored car type, the title, the
 * entry's type and the selCar value, then finishes the host. Row-level taps go separately to the
 * listener set on this adapter.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.SingleTextBean;
import com.garlevo.dogal.togethertravel.bean.main.home1.PinCheCitySelBean;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.home1.UserCarActivity;
import com.garlevo.dogal.togethertravel.view.activity.usecar.SelectUseCarAddressActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市
 */

public class SelUserCarCityAdapter extends RecyclerView.Adapter<SelUserCarCityAdapter.ViewHolder> {
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;
    private List<PinCheCitySelBean.DataBean.TwoBean> mList;
    /**
     * Passed through unchanged as the "selCar" extra of every UserCarActivity launch.
     */
    private String selCar;


    public SelUserCarCityAdapter(Context context, List<PinCheCitySelBean.DataBean.TwoBean> list,
                                 String mSelCar) {
        this.mContext = context;
        this.mList = list;
        this.selCar=mSelCar;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setmList(List<PinCheCitySelBean.DataBean.TwoBean> mList) {
        this.mList = mList;
    }

    @Override
    public SelUserCarCityAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_sel_user_car_city, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Overwritten on every bind, so it only refers to the grid of the row bound last; each click
     * handler works on the lists it captured, not on this field.
     */
    private SinglePinCheCitySelAdapter mAdapterTag;

    @Override
    public void onBindViewHolder(SelUserCarCityAdapter.ViewHolder viewHolder, int position) {

        viewHolder.mItemSelCityCountyRv.setHasFixedSize(true);
        // A new layout manager and nested adapter are created each bind, so a recycled holder
        // drops the previous row's grid rather than reusing it.
        viewHolder.mItemSelCityCountyRv.setLayoutManager(new GridLayoutManager(this.mContext, 3));
        viewHolder.mItemSelCityCountyRv.setAdapter(mAdapterTag = new SinglePinCheCitySelAdapter(mContext));
        viewHolder.mItemSelCityTitle.setText(mList.get(position).getTitle());
        final List<String> cityTagLists = new ArrayList<>();
        final List<String> carTypeLists = new ArrayList<>();
        // Titles and types are gathered in the same order, so index j refers to the same sub-entry
        // in both lists; getThree() must not be null.
        for (int j = 0; j < mList.get(position).getThree().size(); j++) {
            cityTagLists.add(mList.get(position).getThree().get(j).getTitle());
            carTypeLists.add(mList.get(position).getThree().get(j).getType());
        }

        mAdapterTag.replaceAll(getData(cityTagLists));
        mAdapterTag.setOnItemClickListener(new SinglePinCheCitySelAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SPUtil.SetShareString(mContext,
                        "userCarCityName",
                        cityTagLists.get(position));

                // isInstance checks the context before the cast below; in any other context only
                // the preference write happens.
                if (SelectUseCarAddressActivity.class.isInstance(mContext)) {
                    // The car type is read back from preferences as an int under "userCarType" and
                    // forwarded under the same key.
                    int type = SPUtil.GetShareInt(mContext, "userCarType");
                    SelectUseCarAddressActivity activity = (SelectUseCarAddressActivity) mContext;
                    Intent intent = new Intent(mContext, UserCarActivity.class);
                    intent.putExtra("userCarType", type);
                    intent.putExtra("userCarCityName", cityTagLists.get(position));
                    intent.putExtra("carType", carTypeLists.get(position));
                    intent.putExtra("selCar",selCar);
                    ((SelectUseCarAddressActivity) mContext).startActivityForResult(intent, -1);
                    // Finishing after the launch removes the address picker from the back stack;
                    // the request code -1 is negative, so no result comes back to it.
                    activity.finish();
                }

            }
        });


    }


    private ArrayList<SingleTextBean> getData(List<String> cityTagLists) {

        // Wraps each title as a SingleTextBean with type 1001, keeping list order so grid index i
        // matches cityTagLists index i and carTypeLists index i.
        ArrayList<SingleTextBean> list = new ArrayList<>();
        for (int i = 0; i < cityTagLists.size(); i++) {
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
