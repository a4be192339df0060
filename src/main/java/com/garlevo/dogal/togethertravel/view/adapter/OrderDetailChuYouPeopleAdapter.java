/*
 * Lists the people attached to an order detail, one row each. A row shows an adult or child label,
 * the name, the ID number, an optional phone line and a captain badge. onBindViewHolder derives
 * every label and visibility from the bean at that index. A click listener installed once per
 * ViewHolder forwards the clicked view and its current adapter position to the optional callback
 * set through setOnItemClickListener.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.me.OrderDetailBean;

import java.util.List;

public class OrderDetailChuYouPeopleAdapter extends RecyclerView.Adapter<OrderDetailChuYouPeopleAdapter.ViewHolder> {

    private Context mContext;
    private List<OrderDetailBean.DataBean.ProductPeopleBean> mList;

    /**
     * Public and optional; while it is null, row clicks do nothing.
     */
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }


    public OrderDetailChuYouPeopleAdapter(Context mContext, List<OrderDetailBean.DataBean.ProductPeopleBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Swaps the reference only; callers notify the adapter to redraw.
     */
    public void setmList(List<OrderDetailBean.DataBean.ProductPeopleBean> mList) {
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_changyong_youke_xinxi, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final OrderDetailBean.DataBean.ProductPeopleBean dataBean = mList.get(i);
        // Only type "1" is labelled as an adult; any other value, such as "2", is labelled as a
        // child. type_p must be non-null because equals is called on it.
        if(dataBean.getType_p().equals("1")){
            viewHolder.mItemChangyongXinxiType.setText("成人");
        }else{
            viewHolder.mItemChangyongXinxiType.setText("儿童");
        }
        viewHolder.mItemChangyongXinxiName.setText(dataBean.getTitle());
        viewHolder.mItemChangyongXinxiNumId.setText("证件号码：" + dataBean.getIdcard());
        // The phone line is hidden when mobile is null or empty and shown with its label
        // otherwise. Setting both states keeps recycled rows correct.
        if (!TextUtils.isEmpty(dataBean.getMobile())) {
            viewHolder.mItemChangyongXinxiPhone.setText("手机号：" + dataBean.getMobile());
            viewHolder.mItemChangyongXinxiPhone.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mItemChangyongXinxiPhone.setVisibility(View.GONE);
        }

        // Only captain "1" shows the captain text and icon; null, empty or any other value, such
        // as "0", hides both. Every path sets both visibilities, so a recycled row never keeps a
        // badge from a previous person.
        if (TextUtils.isEmpty(dataBean.getCaptain()) || dataBean.getCaptain() == null) {
            viewHolder.mItemChangyongXinxiTuanZhang.setVisibility(View.GONE);
            viewHolder.mItemChangyongXinxiImg.setVisibility(View.GONE);
        } else {
            if (dataBean.getCaptain().equals("1")) {
                viewHolder.mItemChangyongXinxiTuanZhang.setVisibility(View.VISIBLE);
                viewHolder.mItemChangyongXinxiImg.setVisibility(View.VISIBLE);
                viewHolder.mItemChangyongXinxiImg.setImageResource(R.mipmap.tuanzhang_icon);
            } else {
                viewHolder.mItemChangyongXinxiTuanZhang.setVisibility(View.GONE);
                viewHolder.mItemChangyongXinxiImg.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView mItemChangyongXinxiType, mItemChangyongXinxiName, mItemChangyongXinxiNumId, mItemChangyongXinxiPhone, mItemChangyongXinxiTuanZhang;
        ImageView mItemChangyongXinxiImg;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemChangyongXinxiType = (TextView) view.findViewById(R.id.item_changyong_xinxi_type);
            mItemChangyongXinxiName = (TextView) view.findViewById(R.id.item_changyong_xinxi_name);
            mItemChangyongXinxiNumId = (TextView) view.findViewById(R.id.item_changyong_xinxi_num_id);
            mItemChangyongXinxiPhone = (TextView) view.findViewById(R.id.item_changyong_xinxi_phone);
            mItemChangyongXinxiTuanZhang = (TextView) view.findViewById(R.id.item_changyong_xinxi_tuanzhang_text);
            mItemChangyongXinxiImg = (ImageView) view.findViewById(R.id.item_changyong_xinxi_img);
            // Installed once per holder rather than on each bind, so it reads the position at
            // click time. getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an
            // update awaits layout.
            itemView.setOnClickListener((v) -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });

        }
    }
}
