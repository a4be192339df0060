/*
 * Lists MyTaskBean.DataBean records in a single row layout. Each text view is filled from one
 * field and made invisible when that field is null or empty. The record list comes from the
 * constructor or setmList and is read by getItemCount and onBindViewHolder. A tap opens
 * ZongDetailActivity with the record's ids and point values as extras, through a listener
 * installed during binding. Long presses go to the optional callback set by
 * setOnLongItemClickListener.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.me.MyTaskBean;
import com.garlevo.dogal.togethertravel.view.activity.ZongDetailActivity;

import java.util.List;

public class MyTaskAdapter extends RecyclerView.Adapter<MyTaskAdapter.ViewHolder> {
    private Context mContext;
    private List<MyTaskBean.DataBean> mList;

    //定义接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, int position);
    }

    //定义类型为该接口的对象
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Both callbacks start null; holders null-check them when the gesture happens.
     */
    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    //定义方法设置监听对象
    public void setOnItemClickListener (OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnLongItemClickListener (OnRecyclerViewLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }

    public MyTaskAdapter(Context context, List<MyTaskBean.DataBean> mList) {
        mContext = context;
        // Kept by reference and may be null, in which case getItemCount reports 0.
        this.mList = mList;
    }

    /**
     * position must lie in 0 to size-1 on a list that supports remove. RecyclerView is told of
     * both the single removal and a full data change.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * 设置集合
     */
    public void setmList(List<MyTaskBean.DataBean> mList) {
        // Sends no notification; the caller must notify after replacing the list.
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_task, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        MyTaskBean.DataBean dataBean = mList.get(position);

        // Prefers the adv picture; when it is null or empty, which TextUtils.isEmpty both treats
        // as empty, the thumb is loaded instead.
        if (!TextUtils.isEmpty(dataBean.getProduct_adv_pricture())) {
            Glide.with(mContext).load(dataBean.getProduct_adv_pricture()).into(viewHolder.mItemMyTaskImg);
        } else {
            Glide.with(mContext).load(dataBean.getProduct_thumb()).into(viewHolder.mItemMyTaskImg);
        }
        // Every field below follows the same rule: a non-empty value shows the view with its text,
        // while null or empty sets INVISIBLE, which keeps the view's space so the row does not
        // shift. Both branches are needed because holders are reused.
        if (!TextUtils.isEmpty(dataBean.getView())) {
            viewHolder.mItemMyTaskLiulanNum.setVisibility(View.VISIBLE);
            // For example, a view count of "120" gives 当前浏览量120次.
            viewHolder.mItemMyTaskLiulanNum.setText("当前浏览量" + dataBean.getView() + "次");
        } else {
            viewHolder.mItemMyTaskLiulanNum.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(dataBean.getProduct_title())) {
            viewHolder.mItemMyTaskTitle.setVisibility(View.VISIBLE);
            viewHolder.mItemMyTaskTitle.setText(dataBean.getProduct_title());
        } else {
            viewHolder.mItemMyTaskTitle.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(dataBean.getProduct_promotion())) {
            viewHolder.mItemMyTaskContent.setVisibility(View.VISIBLE);
            viewHolder.mItemMyTaskContent.setText(dataBean.getProduct_promotion());
        } else {
            viewHolder.mItemMyTaskContent.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(dataBean.getPromote_price())) {
            viewHolder.mItemMyTaskToufangZonge.setVisibility(View.VISIBLE);
            viewHolder.mItemMyTaskToufangZonge.setText("投放总额：" + dataBean.getPromote_price() + "积分");
        } else {
            viewHolder.mItemMyTaskToufangZonge.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(dataBean.getComplete())) {
            viewHolder.mItemMyTaskWanchengJifen.setVisibility(View.VISIBLE);
            // Shown as is, without the prefix and suffix used by the neighbouring fields.
            viewHolder.mItemMyTaskWanchengJifen.setText(dataBean.getComplete());
        } else {
            viewHolder.mItemMyTaskWanchengJifen.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(dataBean.getPromote_price_one())) {
            viewHolder.mItemMyTaskLiulanDanjia.setVisibility(View.VISIBLE);
            viewHolder.mItemMyTaskLiulanDanjia.setText("浏览单价：" + dataBean.getPromote_price_one() + "积分");
        } else {
            viewHolder.mItemMyTaskLiulanDanjia.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(dataBean.getRemaining())) {
            viewHolder.mItemMyTaskDangqianShengyu.setVisibility(View.VISIBLE);
            viewHolder.mItemMyTaskDangqianShengyu.setText("当前剩余：" + dataBean.getRemaining() + "积分");
        } else {
            viewHolder.mItemMyTaskDangqianShengyu.setVisibility(View.INVISIBLE);
        }

        // Replaces the click listener set in the ViewHolder constructor on the same view, so a tap
        // opens the detail screen. The lambda captures this bind's dataBean, and each rebind
        // installs a new one.
        viewHolder.view.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ZongDetailActivity.class);
            intent.putExtra("id", dataBean.getProduct_id());
            intent.putExtra("promoteID", dataBean.getId());
            intent.putExtra("productJifen", dataBean.getPromote_price());
            intent.putExtra("productDanjia", dataBean.getPromote_price_one());
            // A fixed string, not taken from the record.
            intent.putExtra("productType", "22");
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    /**
     * 定义ViewHolder
     */

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mItemMyTaskImg;
        ImageView mItemMyTaskMore;
        TextView mItemMyTaskLiulanNum;
        TextView mItemMyTaskTitle;
        TextView mItemMyTaskContent;
        TextView mItemMyTaskToufangZonge;
        TextView mItemMyTaskWanchengJifen;
        TextView mItemMyTaskLiulanDanjia;
        TextView mItemMyTaskDangqianShengyu;
        TextView mItemMyTaskTuiguang;

        /**
         * Looks up each child view once per holder. The click handler set here is replaced on
         * every bind, while the long-press handler stays.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            view = itemView;
            mItemMyTaskImg = (ImageView) view.findViewById(R.id.item_my_task_img);
            mItemMyTaskMore = (ImageView) view.findViewById(R.id.item_my_task_more);
            mItemMyTaskLiulanNum = (TextView) view.findViewById(R.id.item_my_task_liulan_num);
            mItemMyTaskTitle = (TextView) view.findViewById(R.id.item_my_task_title);
            mItemMyTaskContent = (TextView) view.findViewById(R.id.item_my_task_content);
            mItemMyTaskToufangZonge = (TextView) view.findViewById(R.id.item_my_task_toufang_zonge);
            mItemMyTaskWanchengJifen = (TextView) view.findViewById(R.id.item_my_task_wancheng_jifen);
            mItemMyTaskLiulanDanjia = (TextView) view.findViewById(R.id.item_my_task_liulan_danjia);
            mItemMyTaskDangqianShengyu = (TextView) view.findViewById(R.id.item_my_task_dangqian_shengyu);
            mItemMyTaskTuiguang = (TextView) view.findViewById(R.id.item_my_task_tuiguang);

            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null )
                    mOnItemClickListener.onItemClick(v,getAdapterPosition());
            });
            // Consumes the long press even when no callback is set; the position is read at press
            // time and can be -1 while an update is pending.
            itemView.setOnLongClickListener(v -> {
                if (mOnLongItemClickListener != null )
                    mOnLongItemClickListener.onLongItemClick(v,getAdapterPosition());
                return true;
            });
        }
    }
}
