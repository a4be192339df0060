/*
 * Backs a RecyclerView with a list of TaskBean.DataBean entries and inflates item_bidding_lobby
 * for each row. The holder looks up an arrow image and eight address/price TextView pairs once per
 * inflated view, so rebinding a recycled row reuses them instead of searching the view tree again.
 * The list reference is kept as given and can be swapped through setmList. A null list counts as
 * no rows. setmList makes no notify call, so the caller has to trigger the redraw.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.TaskBean;

import java.util.List;

public class BiddingLoddyAdapter extends RecyclerView.Adapter<BiddingLoddyAdapter.TaskViewHolder> {
    private Context mContext;
    /**
     * Holds the caller's list by reference. null is allowed and getItemCount reads it as empty.
     */
    private List<TaskBean.DataBean> mList;

    public BiddingLoddyAdapter(Context context, List<TaskBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Caches the row's child views. The ids pair by their two-digit suffix, so address tag 11 goes
     * with price tag 11.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mBiddingArr;
        TextView mBiddingAddressTag11;
        TextView mBiddingPriceTag11;
        TextView mBiddingAddressTag12;
        TextView mBiddingPriceTag12;
        TextView mBiddingAddressTag13;
        TextView mBiddingPriceTag13;
        TextView mBiddingAddressTag21;
        TextView mBiddingPriceTag21;
        TextView mBiddingAddressTag22;
        TextView mBiddingPriceTag22;
        TextView mBiddingAddressTag31;
        TextView mBiddingPriceTag31;
        TextView mBiddingAddressTag32;
        TextView mBiddingPriceTag32;
        TextView mBiddingAddressTag33;
        TextView mBiddingPriceTag33;

        /**
         * Runs only when RecyclerView creates a new holder, so all seventeen lookups are paid once
         * per inflated row and not on every bind.
         */
        public TaskViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            this.mBiddingArr = (ImageView) this.view.findViewById(R.id.bidding_arr);
            this.mBiddingAddressTag11 = (TextView) this.view.findViewById(R.id.bidding_address_tag11);
            this.mBiddingPriceTag11 = (TextView) this.view.findViewById(R.id.bidding_price_tag11);
            this.mBiddingAddressTag12 = (TextView) this.view.findViewById(R.id.bidding_address_tag12);
            this.mBiddingPriceTag12 = (TextView) this.view.findViewById(R.id.bidding_price_tag12);
            this.mBiddingAddressTag13 = (TextView) this.view.findViewById(R.id.bidding_address_tag13);
            this.mBiddingPriceTag13 = (TextView) this.view.findViewById(R.id.bidding_price_tag13);
            this.mBiddingAddressTag21 = (TextView) this.view.findViewById(R.id.bidding_address_tag21);
            this.mBiddingPriceTag21 = (TextView) this.view.findViewById(R.id.bidding_price_tag21);
            this.mBiddingAddressTag22 = (TextView) this.view.findViewById(R.id.bidding_address_tag22);
            this.mBiddingPriceTag22 = (TextView) this.view.findViewById(R.id.bidding_price_tag22);
            this.mBiddingAddressTag31 = (TextView) this.view.findViewById(R.id.bidding_address_tag31);
            this.mBiddingPriceTag31 = (TextView) this.view.findViewById(R.id.bidding_price_tag31);
            this.mBiddingAddressTag32 = (TextView) this.view.findViewById(R.id.bidding_address_tag32);
            this.mBiddingPriceTag32 = (TextView) this.view.findViewById(R.id.bidding_price_tag32);
            this.mBiddingAddressTag33 = (TextView) this.view.findViewById(R.id.bidding_address_tag33);
            this.mBiddingPriceTag33 = (TextView) this.view.findViewById(R.id.bidding_price_tag33);
        }
    }

    /**
     * Replaces only the reference. The RecyclerView keeps showing the old rows until
     * notifyDataSetChanged or a similar call is made on this adapter.
     */
    public void setmList(List<TaskBean.DataBean> list) {
        this.mList = list;
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // RecyclerView and leaves attaching to RecyclerView itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bidding_lobby, parent, false);
        TaskViewHolder holder = new TaskViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        // RecyclerView passes a position below getItemCount(), so this get stays in range as long
        // as the list is not changed without a notify.
        TaskBean.DataBean dataBean = mList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no bind is requested before a list is supplied.
        return mList == null ? 0 : mList.size();
    }
}
