/*
 * Lists SelPeopleOrderBean entries, showing a type label, a name, an ID document line and a phone
 * line for each. The constructor takes no list, so the adapter shows nothing until setmList is
 * called and the RecyclerView is notified. Taps are passed to an optional
 * OnRecyclerViewItemClickListener with the row's current adapter position.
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
import com.garlevo.dogal.togethertravel.bean.me.SelPeopleOrderBean;

import java.util.List;

public class ChangYongPersonXinXiAdapter extends RecyclerView.Adapter<ChangYongPersonXinXiAdapter.ViewHolder> {
    private Context mContext;
    private List<SelPeopleOrderBean> mList;
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * mList stays null here. getItemCount turns that into zero rows until setmList supplies data.
     */
    public ChangYongPersonXinXiAdapter(Context context) {
        this.mContext = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mItemChangyongXinxiImg;
        TextView mItemChangyongXinxiName;
        TextView mItemChangyongXinxiNumId;
        TextView mItemChangyongXinxiPhone;
        TextView mItemChangyongXinxiTuanzhangTxt;
        TextView mItemChangyongXinxiType;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            this.mItemChangyongXinxiType = (TextView) this.view.findViewById(R.id.item_changyong_xinxi_type);
            this.mItemChangyongXinxiName = (TextView) this.view.findViewById(R.id.item_changyong_xinxi_name);
            this.mItemChangyongXinxiNumId = (TextView) this.view.findViewById(R.id.item_changyong_xinxi_num_id);
            this.mItemChangyongXinxiTuanzhangTxt = (TextView) this.view.findViewById(R.id.item_changyong_xinxi_tuanzhang_text);
            this.mItemChangyongXinxiPhone = (TextView) this.view.findViewById(R.id.item_changyong_xinxi_phone);
            this.mItemChangyongXinxiImg = (ImageView) this.view.findViewById(R.id.item_changyong_xinxi_img);
            // Attached once per holder and reads getAdapterPosition when tapped, so it follows the
            // holder across rebinds. With a null callback, taps do nothing.
            itemView.setOnClickListener(v -> {
                if (ChangYongPersonXinXiAdapter.this.mOnItemClickListener != null) {
                    ChangYongPersonXinXiAdapter.this.mOnItemClickListener.onItemClick(v, ViewHolder.this.getAdapterPosition());
                }
            });
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int i);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setmList(List<SelPeopleOrderBean> list) {
        this.mList = list;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_changyong_youke_xinxi, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        SelPeopleOrderBean dataBean = this.mList.get(position);
        // Only the exact string "1" gives the label 成人. Any other value, such as "2", falls to 儿童.
        if (dataBean.getType_p().equals("1")) {
            holder.mItemChangyongXinxiType.setText("成人");
        } else {
            holder.mItemChangyongXinxiType.setText("儿童");
        }
        holder.mItemChangyongXinxiName.setText(dataBean.getTitle_p());
        // Joins the document type and number with a full-width colon, e.g. type A and number 123
        // become A：123.
        holder.mItemChangyongXinxiNumId.setText(dataBean.getIdcard_type() + "：" + dataBean.getIdcard());
        // TextUtils.isEmpty treats both null and "" as missing, so either one shows the
        // placeholder text instead of a number.
        if (TextUtils.isEmpty(dataBean.getMobile())) {
            holder.mItemChangyongXinxiPhone.setText("未填写手机号码");
        } else {
            holder.mItemChangyongXinxiPhone.setText("手机号：" + dataBean.getMobile());
            // Visibility is set only in this branch. The placeholder branch leaves whatever
            // visibility the reused view already had.
            holder.mItemChangyongXinxiPhone.setVisibility(View.VISIBLE);
        }
    }

    public int getItemCount() {
        return this.mList == null ? 0 : this.mList.size();
    }
}
