/*
 * Renders orders as cards. Each card shows the order number, the creation time, a status label
 * derived from the status code, up to four optional product lines, and the discount, points
 * deduction and total price. onBindViewHolder does all of this derivation per row and installs a
 * click listener. That listener opens OrderDetailActivity with the order id, a fixed "orderType"
 * extra and, as "bigOrderType", the status label just shown. A long-click callback can be
 * registered and is invoked from a listener each ViewHolder sets up at creation. removeData
 * deletes a row from the shared list and refreshes the view.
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
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.me.OrderBean;
import com.garlevo.dogal.togethertravel.view.activity.main5.OrderDetailActivity;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    private Context mContext;
    private List<OrderBean.DataBean> mList;

    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Null means long presses are consumed without notifying anyone.
     */
    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener mOnLongItemClickListener) {
        this.mOnLongItemClickListener = mOnLongItemClickListener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, int position);
    }

    /**
     * Removes the bean from mList itself, so a list the caller passed in shrinks too. position
     * must be within 0 to size-1, or List.remove throws IndexOutOfBoundsException.
     * notifyDataSetChanged after notifyItemRemoved rebinds every remaining row so their views
     * match the shortened list.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }


    public OrderAdapter(Context mContext, List<OrderBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Replaces the reference only; callers notify the adapter afterward.
     */
    public void setmList(List<OrderBean.DataBean> mList) {
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final OrderBean.DataBean dataBean = mList.get(i);

        viewHolder.mItemOrderNum.setText("订单编号：" + dataBean.getOrder_num());
        viewHolder.mItemOrderTime.setText("下单时间：" + dataBean.getCreate_time());


        // Status codes map to labels: 1/2 confirming, 3 awaiting payment, 5/6 awaiting travel, 7
        // awaiting review, 9 completed, 10 closed. An empty status or any other code, e.g. "4" or
        // "8", clears the status text.
        viewHolder.mItemOrderStatus.setText("");
        if(TextUtils.isEmpty(dataBean.getOrder_status())){

        }else{
            if(dataBean.getOrder_status().equals("1")||dataBean.getOrder_status().equals("2")){
                viewHolder.mItemOrderStatus.setText("确认中");
            }else if(dataBean.getOrder_status().equals("3")){
                viewHolder.mItemOrderStatus.setText("待付款");
            }else if(dataBean.getOrder_status().equals("5")||dataBean.getOrder_status().equals("6")){
                viewHolder.mItemOrderStatus.setText("待出行");
            }else if(dataBean.getOrder_status().equals("7")){
                viewHolder.mItemOrderStatus.setText("待点评");
            }else if(dataBean.getOrder_status().equals("9")){
                viewHolder.mItemOrderStatus.setText("订单完成");
            }else if(dataBean.getOrder_status().equals("10")){
                viewHolder.mItemOrderStatus.setText("订单关闭");
            }
        }
        // Products 1 to 3 are hidden only when null, so an empty string still shows its label with
        // nothing after it. Each branch sets visibility explicitly so a recycled row never keeps a
        // line from its previous order.
        if (dataBean.getProduct1() != null ) {
            viewHolder.mItemOrderTitle1.setText("旅游线路：" + dataBean.getProduct1());
            viewHolder.mItemOrderTitle1.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mItemOrderTitle1.setVisibility(View.GONE);
        }
        if (dataBean.getProduct2() != null ) {
            viewHolder.mItemOrderTitle2.setText("联运交通：" + dataBean.getProduct2());
            viewHolder.mItemOrderTitle2.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mItemOrderTitle2.setVisibility(View.GONE);
        }
        if (dataBean.getProduct3() != null ) {
            viewHolder.mItemOrderTitle3.setText("联运交通：" + dataBean.getProduct3());
            viewHolder.mItemOrderTitle3.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mItemOrderTitle3.setVisibility(View.GONE);
        }
        // The fourth product line, labelled as insurance, is shown only when it is neither null
        // nor empty.
        if (dataBean.getProduct4() != null&&!TextUtils.isEmpty(dataBean.getProduct4())&&!dataBean.getProduct4().equals("")) {
            viewHolder.mItemOrderTitle4.setText("保险：" + dataBean.getProduct4());
            viewHolder.mItemOrderTitle4.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mItemOrderTitle4.setVisibility(View.GONE);
        }
        // Points convert to yuan at 100 each with integer division, so "250" gives 2 and "99"
        // gives 0. A null or non-numeric value makes parseInt throw NumberFormatException.
        int jifen = Integer.parseInt(dataBean.getCost_integral()) / 100;
        //优惠打折
        if(dataBean.getPrefer_price()<0){
            String jieQuPrice=String.valueOf(dataBean.getPrefer_price()).substring(1);
            viewHolder.mItemOrderYouhui.setText("上浮:" + jieQuPrice + "元");
        }else{
            viewHolder.mItemOrderYouhui.setText("优惠:" + dataBean.getPrefer_price() + "元");
        }
        viewHolder.mItemOrderJifenDixian.setText("积分抵现:" + jifen + "元");
        viewHolder.mItemOrderZongjia.setText("总价:" + dataBean.getPrice() + "元");
        viewHolder.itemView.setOnClickListener((v) -> {

            Intent intent=new Intent(mContext,OrderDetailActivity.class);
            intent.putExtra("id",dataBean.getId());
            intent.putExtra("orderType","orderType");
            // The detail screen receives the status label exactly as bound above, for example
            // "待付款" for status "3", or "" for an unmapped code.
            intent.putExtra("bigOrderType",viewHolder.mItemOrderStatus.getText().toString());
            mContext.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mItemOrderNum, mItemOrderStatus, mItemOrderTime,
                mItemOrderTitle1, mItemOrderTitle2, mItemOrderTitle3, mItemOrderTitle4,
                mItemOrderYouhui, mItemOrderJifenDixian, mItemOrderZongjia;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemOrderNum = (TextView) view.findViewById(R.id.item_order_num);
            mItemOrderStatus = (TextView) view.findViewById(R.id.item_order_status);
            mItemOrderTime = (TextView) view.findViewById(R.id.item_order_time);
            mItemOrderTitle1 = (TextView) view.findViewById(R.id.item_order_title1);
            mItemOrderTitle2 = (TextView) view.findViewById(R.id.item_order_title2);
            mItemOrderTitle3 = (TextView) view.findViewById(R.id.item_order_title3);
            mItemOrderTitle4 = (TextView) view.findViewById(R.id.item_order_title4);
            mItemOrderYouhui = (TextView) view.findViewById(R.id.item_order_youhui);
            mItemOrderJifenDixian = (TextView) view.findViewById(R.id.item_order_jifen_dixian);
            mItemOrderZongjia = (TextView) view.findViewById(R.id.item_order_zongjia);
            //点击事件
            itemView.setOnClickListener((v) -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v,getAdapterPosition());
                }
            });

            itemView.setOnLongClickListener((v) -> {
                if (mOnLongItemClickListener != null) {
                    // Passes the position at long-press time, which reflects removals made through
                    // removeData. It can be RecyclerView.NO_POSITION (-1) while an update awaits
                    // layout.
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                // Returning true consumes the long press even with no callback set, so no normal
                // click follows it.
                return true;
            });

        }
    }
}
