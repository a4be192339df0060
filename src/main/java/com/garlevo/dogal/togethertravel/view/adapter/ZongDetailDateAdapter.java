/*
 * Lists a product's departure-date options, one row per date, showing the date title and the adult
 * market price. The owner builds the adapter with a Context, supplies the list through setmList,
 * and can register click and long-click listeners. The holder forwards each tap together with
 * getAdapterPosition, so callbacks receive the row's current index. removeData deletes the item
 * from the shared list and updates the RecyclerView.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.main.home1.ZongDetailBean;

import java.util.List;

public class ZongDetailDateAdapter extends RecyclerView.Adapter<ZongDetailDateAdapter.ViewHolder>{

    /**
     * Null until setmList is called; getItemCount treats null as zero rows.
     */
    private List<ZongDetailBean.DataBean.ProductTimeBean> mList;

    private Context mContext;

    public ZongDetailDateAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the caller's list itself, without notifying; removeData later changes this same list.
     */
    public void setmList(List<ZongDetailBean.DataBean.ProductTimeBean> mList) {
        this.mList = mList;
    }


    @Override
    public ZongDetailDateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zong_detail_date,parent,false);
        ZongDetailDateAdapter.ViewHolder viewHolder=new ZongDetailDateAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ZongDetailDateAdapter.ViewHolder holder, int position) {


            ZongDetailBean.DataBean.ProductTimeBean productTimeBean = mList.get(position);

            holder.mItemZongDetailDate.setText(productTimeBean.getTitle());

            // For example, a value of 2980 reads "￥2980".
            holder.mItemZongDetailJiage.setText("￥"+productTimeBean.getPrice_adultmarket());

    }

    @Override
    public int getItemCount() {
        return mList == null?0:mList.size();
    }

    /**
     * A non-static inner class, so the click lambdas read the adapter's listener fields when the
     * click happens; a listener set after the holders were created still receives events.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;

        TextView mItemZongDetailDate;
        TextView mItemZongDetailJiage;

        LinearLayout mZongDetailDateLl2;




        public ViewHolder(View itemView) {
            super(itemView);

            view = itemView;


            mItemZongDetailDate = view.findViewById(R.id.item_zong_detail_date);
            mItemZongDetailJiage = view.findViewById(R.id.item_zong_detail_jiage);

            mZongDetailDateLl2 = view.findViewById(R.id.zong_detail_date_ll2);



            itemView.setOnClickListener((v)->{
                if (mOnItemClickListener != null) {
                    // During adapter updates getAdapterPosition can return
                    // RecyclerView.NO_POSITION (-1), and that value reaches the listener
                    // unchanged.
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });

            itemView.setOnLongClickListener((v)->{
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                // Returning true consumes the long press even when no listener is set, so the
                // row's click listener does not fire afterwards.
                return true;
            });


        }

    }

    //声明自定义的接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    //声明自定义的接口
    public interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, int position);
    }

    //定义一个相应的接口对象
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    //定义接口对应的set方法
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //定义接口对应的set方法
    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }


    /**
     * position must be in 0..size-1, otherwise List.remove throws IndexOutOfBoundsException; the
     * caller's list loses the element too.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        // Makes every visible row rebind, so rows after the removed one pick up their shifted
        // positions.
        notifyDataSetChanged();
    }

}
