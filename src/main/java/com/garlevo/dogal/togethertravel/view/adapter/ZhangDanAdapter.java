/*
 * Shows money entries in one row layout, each with a fixed balance icon, a signed amount in 元, a
 * title and a time. The sign comes from the entry's type string. A tap on a bound row starts
 * ZhangDanDetailActivity, passing the entry's fields as extras with "type" set to "1". The holder
 * also routes clicks and long presses to optional callbacks that callers register through the two
 * setters.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.me.ZhangDanBean;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao.ZhangDanDetailActivity;

import java.util.List;

public class ZhangDanAdapter extends RecyclerView.Adapter<ZhangDanAdapter.ViewHolder> {
    private List<ZhangDanBean.DataBean> mList;
    private Context mContext;
    private int mType;

    public ZhangDanAdapter(Context context, int type) {
        this.mContext = context;
        this.mType = type;
    }

    /**
     * Callback for taps, receiving the row view and the adapter position at the moment of the tap.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    // 定义 长点监听
    public interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, int position);
    }


    // 写相应的set方法
    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    // 持有两个接口对象
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;


    /**
     * Needs a non-null list and 0 <= position < size. notifyItemRemoved is followed by
     * notifyDataSetChanged, which rebinds every visible row, so listeners captured at bind time
     * pick up the shifted beans.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list without notifying; a null list shows zero rows.
     */
    public void setmList(List<ZhangDanBean.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public ZhangDanAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zhangdan, viewGroup, false);
        final ZhangDanAdapter.ViewHolder viewHolder = new ZhangDanAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ZhangDanAdapter.ViewHolder viewHolder, int i) {
        final ZhangDanBean.DataBean bean = mList.get(i);
        viewHolder.mItemZhangdanImg.setImageResource(R.mipmap.yue_icon);
        // Types "1" and "4" get a plus sign; "2", "3" and any other value get a minus sign. Type
        // "4" with amount "50" shows "+50元". getType() must not be null.
        if (bean.getType().equals("1") || bean.getType().equals("4")) {
            viewHolder.mItemZhangdanMoney.setText("+" + bean.getAmount() + "元");
        } else if (bean.getType().equals("2") || bean.getType().equals("3")) {
            viewHolder.mItemZhangdanMoney.setText("-" + bean.getAmount() + "元");

        } else {
            viewHolder.mItemZhangdanMoney.setText("-" + bean.getAmount() + "元");
        }
        viewHolder.mItemZhangdanTitle.setText(bean.getTitle());
        viewHolder.mItemZhangdanContent.setText(bean.getAdd_time());
        // This replaces the click listener set in the ViewHolder constructor, so after binding a
        // tap starts the detail screen rather than calling mOnItemClickListener. tag1 to tag6
        // carry the amount, type, content, time, pay name and balance.
        viewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ZhangDanDetailActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("id", bean.getId());
            intent.putExtra("tag1", bean.getAmount());
            intent.putExtra("tag2", bean.getType());
            intent.putExtra("tag3", bean.getContent());
            intent.putExtra("tag4", bean.getAdd_time());
            intent.putExtra("tag5", bean.getPay_name());
            intent.putExtra("tag6", bean.getBalance());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the row's views and wires click and long press to the adapter's two callback fields,
     * which are read at event time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mItemZhangdanImg;
        TextView mItemZhangdanTitle;
        TextView mItemZhangdanContent;
        TextView mItemZhangdanMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemZhangdanImg = (ImageView) view.findViewById(R.id.item_zhangdan_img);
            mItemZhangdanTitle = (TextView) view.findViewById(R.id.item_zhangdan_title);
            mItemZhangdanContent = (TextView) view.findViewById(R.id.item_zhangdan_content);
            mItemZhangdanMoney = (TextView) view.findViewById(R.id.item_zhangdan_money);

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 这个判断只是为了防止空指针错误
                    if (mOnItemClickListener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update
                        // is pending, so a listener should check it before indexing data.
                        mOnItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override

                public boolean onLongClick(View v) {
                    if (mOnLongItemClickListener != null) {
                        mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                    }
                    // Returning true consumes the long press even when no listener is set, so no
                    // ordinary click follows it.
                    return true;
                }
            });
        }
    }
}
