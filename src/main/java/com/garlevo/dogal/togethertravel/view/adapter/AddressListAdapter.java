/*
 * Shows saved addresses as RecyclerView rows, each with a type label and icon above the full
 * address text. The list given to the constructor is held by reference, so removeData also shrinks
 * the caller's list, and setmList swaps the list without redrawing. onCreateViewHolder inflates a
 * row once and its ViewHolder wires the optional short and long click callbacks. onBindViewHolder
 * fills the row on every bind. A listener left null makes that gesture do nothing.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.seladdress.AddressListBean;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {

    private Context mContext;
    private List<AddressListBean.DataBean> mList;

    public AddressListAdapter(Context mContext, List<AddressListBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    //点击事件
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Read when the row is tapped, not when the holder is built, so a listener set after rows
     * exist still gets clicks.
     */
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //长按事件
    public interface OnRecyclerViewLongItemClickListener {
        /**
         * RecyclerView 长按点击事件
         *
         * @param v
         * @param position
         */
        public void onLongItemClick(View v, int position);
    }

    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }

    //删除单项数据
    public void removeData(int position) {
        // The position must lie inside the list or remove throws. notifyItemRemoved plays the
        // removal animation, and notifyDataSetChanged then rebinds every row so later positions
        // are current.
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public void setmList(List<AddressListBean.DataBean> mList) {
        // Only replaces the reference; the RecyclerView shows the new data only after the caller
        // issues a notify call such as notifyDataSetChanged.
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address_list, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // getType must be non-null because equals is called on it below. Any value other than "1",
        // "2" or "3" takes the last branch, not only "4".
        AddressListBean.DataBean dataBean = mList.get(i);

        //  1 家庭   2 公司  3学校  4 其他
        if (dataBean.getType().equals("1")) {
            viewHolder.mItemAddressListType.setText("家庭地址");
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.contact_jia);
            // setCompoundDrawables draws only inside a drawable's bounds, so each branch sizes it
            // to its minimum size first; without bounds the icon has zero size. The null,
            // drawable, null, null order puts it above the text.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.mItemAddressListType.setCompoundDrawables(null, drawable, null, null);
        } else if (dataBean.getType().equals("2")) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.contact_gongsi);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.mItemAddressListType.setCompoundDrawables(null, drawable, null, null);
            viewHolder.mItemAddressListType.setText("公司地址");
        } else if (dataBean.getType().equals("3")) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.contact_xuexiao);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.mItemAddressListType.setCompoundDrawables(null, drawable, null, null);
            viewHolder.mItemAddressListType.setText("学校地址");
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.contact_address);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.mItemAddressListType.setCompoundDrawables(null, drawable, null, null);
            viewHolder.mItemAddressListType.setText("常用地址");
        }

        // The parts are joined with no separator: province "A", city "B", county "C", area "D",
        // address "12" gives "ABCD12". A null part shows as the text "null".
        viewHolder.mItemAddressListContent.setText(dataBean.getProvince() + dataBean.getCity() + dataBean.getCounty() + dataBean.getArea() + dataBean.getAddress());


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mItemAddressListType;
        TextView mItemAddressListContent;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemAddressListType = view.findViewById(R.id.item_address_list_type);
            mItemAddressListContent = view.findViewById(R.id.item_address_list_content);

           /*短按监听*/
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is read at tap time, so it reflects inserts and removals
                    // since binding. It is RecyclerView.NO_POSITION (-1) while a removed row
                    // awaits layout, so listeners should check it before indexing the list.
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });

            //长按监听
            itemView.setOnLongClickListener(v -> {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                // Returning true consumes the long press, so no short click follows it.
                return true;
            });

        }
    }

}
