/*
 * Lists orders of any status as RecyclerView rows from item_fragment5, one per
 * ShangJiaDaTingJieDanDetailBean.DataBean. onBindViewHolder maps each order's status code to a
 * status label and an action label, then shows or hides the adult, child and four product rows
 * from the people list, counts and product fields. It then picks the total: a sum of unit costs
 * when user_operat is 2, otherwise the order price. A single row listener, registered through
 * setOnItemClickListener, receives the clicked view and its adapter position.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.me.ShangJiaDaTingJieDanDetailBean;

import java.util.List;

public class Fragment52Adapter extends RecyclerView.Adapter<Fragment52Adapter.ViewHolder> {
    private Context mContext;
    /**
     * May be null; getItemCount returns zero in that case, so no position is bound.
     */
    private List<ShangJiaDaTingJieDanDetailBean.DataBean> mList;
    private int mOrderType;
    /**
     * Starts null; row clicks are ignored until a listener is set.
     */
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public Fragment52Adapter(Context context, List<ShangJiaDaTingJieDanDetailBean.DataBean> mList, int orderType) {
        mContext = context;
        this.mList = mList;
        mOrderType = orderType;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Swaps only the reference; a notify call must follow for the RecyclerView to show the new
     * rows and count.
     */
    public void setmList(List<ShangJiaDaTingJieDanDetailBean.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment5, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        ShangJiaDaTingJieDanDetailBean.DataBean dataBean = mList.get(i);
        viewHolder.mFragment5Bianhao.setText("订单编号：" + dataBean.getOrder_num());
        viewHolder.mItemOrderTime.setText("下单时间：" + dataBean.getCreate_time());
        // Default action label, set before the status chain so statuses 1 to 7 keep it. Setting it
        // on every bind also stops a recycled holder from keeping "查看" from an earlier completed
        // row.
        viewHolder.mFragment5Caozuo.setText("操作");
        viewHolder.mItemOrderTrip.setText("【" + dataBean.getTravel_name() + "】的订单");

        // equals is called on order_status, so it must be non-null. Codes 5 and 6 share one label.
        // Codes 9 and 10 also switch the action to "查看". Any unlisted code, such as 4 or 8, falls
        // to the final branch and reads as completed with "查看".
        if (dataBean.getOrder_status().equals("1")) {
            viewHolder.mFragment5Type.setText("等待接单");
        } else if (dataBean.getOrder_status().equals("2")) {
            viewHolder.mFragment5Type.setText("待确认");
        } else if (dataBean.getOrder_status().equals("3")) {
            viewHolder.mFragment5Type.setText("等待付款");
        } else if (dataBean.getOrder_status().equals("5")) {
            viewHolder.mFragment5Type.setText("待出游");
        } else if (dataBean.getOrder_status().equals("6")) {
            viewHolder.mFragment5Type.setText("待出游");
        } else if (dataBean.getOrder_status().equals("7")) {
            viewHolder.mFragment5Type.setText("回程点评");
        } else if (dataBean.getOrder_status().equals("9")) {
            viewHolder.mFragment5Type.setText("订单完成");
            viewHolder.mFragment5Caozuo.setText("查看");
        } else if (dataBean.getOrder_status().equals("10")) {
            viewHolder.mFragment5Type.setText("订单关闭");
            viewHolder.mFragment5Caozuo.setText("查看");
        } else {
            viewHolder.mFragment5Type.setText("订单完成");
            viewHolder.mFragment5Caozuo.setText("查看");
        }

        if (dataBean.getProduct_people() != null && dataBean.getProduct_people().size() > 0) {
            // Cleared first so a recycled holder does not keep the last order's adult text when no
            // entry has captain "1". Each captain value must be non-null because equals is called
            // on it.
            viewHolder.mFragment5ChengrenNum.setText("");
            for (int j = 0; j < dataBean.getProduct_people().size(); j++) {
                //区分是否是队长0不是1是
                if (dataBean.getProduct_people().get(j).getCaptain().equals("1")) {
                    // Only the first captain counts, because of the break: a title B with adult 2
                    // reads "【成人】B等2人".
                    viewHolder.mFragment5ChengrenNum.setText("【成人】" + dataBean.getProduct_people().get(j).getTitle() + "等" + dataBean.getAdult()
                            + "人");
                    break;
                }
            }
            viewHolder.mFragment5ChengrenLl.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mFragment5ChengrenLl.setVisibility(View.GONE);
        }

        // Shown whenever the child count is non-zero, even if no type_p "2" entry exists; the text
        // then stays empty after the reset.
        if (dataBean.getChild() != 0) {
            viewHolder.mFragment5ErtongNum.setText("");
            // Testing for null in the loop condition makes a null people list skip the loop;
            // type_p must be non-null on every entry that is checked.
            for (int j = 0; dataBean.getProduct_people() != null && j < dataBean.getProduct_people().size(); j++) {
                if (dataBean.getProduct_people().get(j).getType_p().equals("2")) {
                    viewHolder.mFragment5ErtongNum.setText("【儿童】" + dataBean.getProduct_people().get(j).getTitle() + "等" + dataBean.getChild
                            () + "人");
                    break;
                }
            }
            viewHolder.mFragment5ErtongLl.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mFragment5ErtongLl.setVisibility(View.GONE);
        }

        // Each row gets an explicit VISIBLE or GONE for recycling. product1 is text, and null or
        // "" hides its row; products 2 to 4 hide only when null.
        if (!TextUtils.isEmpty(dataBean.getProduct1())) {
            viewHolder.mFragment5Title.setText(dataBean.getProduct1());
            viewHolder.mFragment5ChanpinLl1.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mFragment5ChanpinLl1.setVisibility(View.GONE);
        }

        if (dataBean.getProduct2() != null) {
            viewHolder.mFragment5Luxian1.setText(dataBean.getProduct2().getTitle());
            viewHolder.mFragment5ChanpinLl2.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mFragment5ChanpinLl2.setVisibility(View.GONE);
        }

        if (dataBean.getProduct3() != null) {
            viewHolder.mFragment5Luxian2.setText(dataBean.getProduct3().getTitle());
            viewHolder.mFragment5ChanpinLl3.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mFragment5ChanpinLl3.setVisibility(View.GONE);
        }

        if (dataBean.getProduct4() != null) {
            viewHolder.mFragment5Baoxian.setText(dataBean.getProduct4().getTitle());
            viewHolder.mFragment5ChanpinLl4.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mFragment5ChanpinLl4.setVisibility(View.GONE);
        }

        //当user_operat等于2时要显示全程总价
        if (dataBean.getUser_operat() == 2) {
            viewHolder.mFragment5ChanpinLl2.setVisibility(View.GONE);
            viewHolder.mFragment5ChanpinLl3.setVisibility(View.GONE);
            viewHolder.mFragment5ChanpinLl4.setVisibility(View.GONE);
            int quankuanPrice = 0;
            // Only a non-empty product1 yields a total; otherwise the 0 above is shown.
            if (!TextUtils.isEmpty(dataBean.getProduct1())) {
                //计算全程总价
                quankuanPrice = dataBean.getAdult() * dataBean.getPrice_adultcost() + dataBean.getChild() * dataBean.getPrice_childcost() +
                        dataBean.getSingle() * dataBean.getPrice_srcost();
            }
            viewHolder.mFragment5Heji.setText("合计：￥" + quankuanPrice);
        } else {
            // Other user_operat values show the order price as received.
            viewHolder.mFragment5Heji.setText("合计：￥" + dataBean.getOrder_price());
        }
    }

    @Override
    public int getItemCount() {
        // Null-safe count: a null list yields an empty RecyclerView.
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView mFragment5Bianhao;
        TextView mFragment5Type;
        TextView mItemOrderTrip;
        TextView mItemOrderTime;
        TextView mFragment5ChengrenNum;
        TextView mFragment5ErtongNum;
        TextView mFragment5Title;
        TextView mFragment5Luxian1;
        TextView mFragment5Luxian2;
        TextView mFragment5Baoxian;
        TextView mFragment5Heji;
        TextView mFragment5Caozuo;
        LinearLayout mFragment5ChengrenLl;
        LinearLayout mFragment5ErtongLl;
        LinearLayout mFragment5ChanpinLl1;
        LinearLayout mFragment5ChanpinLl2;
        LinearLayout mFragment5ChanpinLl3;
        LinearLayout mFragment5ChanpinLl4;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mFragment5Bianhao = (TextView) view.findViewById(R.id.fragment5_bianhao);
            mFragment5Type = (TextView) view.findViewById(R.id.fragment5_type);
            mItemOrderTrip = (TextView) view.findViewById(R.id.item_order_trip);
            mItemOrderTime = (TextView) view.findViewById(R.id.item_order_time);
            mFragment5ChengrenNum = (TextView) view.findViewById(R.id.fragment5_chengren_num);
            mFragment5ErtongNum = (TextView) view.findViewById(R.id.fragment5_ertong_num);
            mFragment5Title = (TextView) view.findViewById(R.id.fragment5_title);
            mFragment5Luxian1 = (TextView) view.findViewById(R.id.fragment5_luxian1);
            mFragment5Luxian2 = (TextView) view.findViewById(R.id.fragment5_luxian2);
            mFragment5Baoxian = (TextView) view.findViewById(R.id.fragment5_baoxian);
            mFragment5Heji = (TextView) view.findViewById(R.id.fragment5_heji);
            mFragment5Caozuo = (TextView) view.findViewById(R.id.fragment5_caozuo);
            mFragment5ChengrenLl = (LinearLayout) view.findViewById(R.id.fragment5_chengren_ll);
            mFragment5ErtongLl = (LinearLayout) view.findViewById(R.id.fragment5_ertong_ll);
            mFragment5ChanpinLl1 = (LinearLayout) view.findViewById(R.id.fragment5_chanpin_ll1);
            mFragment5ChanpinLl2 = (LinearLayout) view.findViewById(R.id.fragment5_chanpin_ll2);
            mFragment5ChanpinLl3 = (LinearLayout) view.findViewById(R.id.fragment5_chanpin_ll3);
            mFragment5ChanpinLl4 = (LinearLayout) view.findViewById(R.id.fragment5_chanpin_ll4);

            //set listener on view
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
