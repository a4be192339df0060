/*
 * RecyclerView adapter that lists the travellers attached to an order detail, one row per
 * ProductPeopleBean. Each row shows adult or child, the name, the ID document type and number, an
 * optional phone number and a team-leader marker. Holders are inflated from
 * item_changyong_youke_xinxi, their view lookups are cached, and onBindViewHolder reuses them. Row
 * taps go through the holder's click listener to the OnRecyclerViewItemClickListener that is set
 * at the moment of the tap. setmList replaces the list reference without notifying the
 * RecyclerView.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.me.ShangJiaDaTingJieDanDetailBean;

import java.util.List;

public class DaiOkOrderAdapter extends RecyclerView.Adapter<DaiOkOrderAdapter.ViewHolder> {

    private List<ShangJiaDaTingJieDanDetailBean.DataBean.ProductPeopleBean> mList;
    private Context mContext;

    public DaiOkOrderAdapter(Context context, List<ShangJiaDaTingJieDanDetailBean.DataBean.ProductPeopleBean> list) {
        mContext = context;
        mList = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView mItemChangyongXinxiType;
        TextView mItemChangyongXinxiName;
        TextView mItemChangyongXinxiNumId;
        TextView mItemChangyongXinxiPhone;
        TextView mItemChangyongXinxiTuanZhangTxt;
        ImageView mItemChangyongXinxiImg;

        /**
         * Each view is found once per holder. The click listener checks mOnItemClickListener on
         * every tap, so setOnItemClickListener can be called before or after rows are bound.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemChangyongXinxiType = view.findViewById(R.id.item_changyong_xinxi_type);
            mItemChangyongXinxiName = view.findViewById(R.id.item_changyong_xinxi_name);
            mItemChangyongXinxiNumId = view.findViewById(R.id.item_changyong_xinxi_num_id);
            mItemChangyongXinxiPhone = view.findViewById(R.id.item_changyong_xinxi_phone);
            mItemChangyongXinxiTuanZhangTxt = view.findViewById(R.id.item_changyong_xinxi_tuanzhang_text);
            mItemChangyongXinxiImg = view.findViewById(R.id.item_changyong_xinxi_img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Passes the row's current adapter position. This can be
                        // RecyclerView.NO_POSITION (-1) if the row is being removed.
                        mOnItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }

    }

    //自定义的点击直接作用于Holder的事件
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //自定义的点击事件：提供外部调用者添加点击监听器
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //自定义接口：根据实际需求自己命名
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setmList(List<ShangJiaDaTingJieDanDetailBean.DataBean.ProductPeopleBean> mList) {
        this.mList = mList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_changyong_youke_xinxi, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        ShangJiaDaTingJieDanDetailBean.DataBean.ProductPeopleBean productPeopleBean = mList.get(position);
        // Only the exact string 1 counts as an adult; any other value, including an empty string,
        // is shown as a child. type_p must not be null, because equals is called on it.
        if (productPeopleBean.getType_p().equals("1")) {
            viewHolder.mItemChangyongXinxiType.setText("成人");
        } else {
            viewHolder.mItemChangyongXinxiType.setText("儿童");
        }
        viewHolder.mItemChangyongXinxiName.setText(productPeopleBean.getTitle());
        // Joins the ID type and number with a full-width colon; for example, type A and number 123
        // display as A：123.
        viewHolder.mItemChangyongXinxiNumId.setText(productPeopleBean.getIdcard_type() + "：" + productPeopleBean.getIdcard());
        // Both branches set visibility explicitly because holders are recycled. Without this, a
        // row with no phone number would keep the phone view that an earlier row made visible.
        if (!TextUtils.isEmpty(productPeopleBean.getMobile())) {
            viewHolder.mItemChangyongXinxiPhone.setText("手机号码：" + productPeopleBean.getMobile());
            viewHolder.mItemChangyongXinxiPhone.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mItemChangyongXinxiPhone.setVisibility(View.GONE);
        }
        // The isEmpty check keeps equals from being called on a null captain value, and only 1
        // marks a team leader. The text and the icon are shown or hidden together so that a
        // recycled holder never keeps one without the other.
        if (!TextUtils.isEmpty(productPeopleBean.getCaptain()) && productPeopleBean.getCaptain().equals("1")) {
            //团长
            viewHolder.mItemChangyongXinxiTuanZhangTxt.setVisibility(View.VISIBLE);
            viewHolder.mItemChangyongXinxiImg.setImageResource(R.mipmap.tuanzhang_icon);
            viewHolder.mItemChangyongXinxiImg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mItemChangyongXinxiImg.setVisibility(View.GONE);
            viewHolder.mItemChangyongXinxiTuanZhangTxt.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no bind reads from it.
        return mList == null ? 0 : mList.size();
    }
}
