/*
 * Shows promote items in a RecyclerView, one row per entry built from the base_main_pageview3
 * layout, with its picture, reward points, title and promotion text. The list is stored by
 * reference, and setmList swaps it without notifying the RecyclerView, so the caller must trigger
 * a refresh for new rows to appear. Tapping a row opens ZongDetailActivity with that item's ids
 * and prices.
 */
package com.garlevo.dogal.togethertravel.cehua;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.main.home1.HomePageBean;
import com.garlevo.dogal.togethertravel.view.activity.ZongDetailActivity;

import java.util.List;

//任务Adapter
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount treats null as zero rows.
     */
    private List<HomePageBean.DataBean.PromoteBean> mList;

    public MyAdapter(Context context, List<HomePageBean.DataBean.PromoteBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_main_pageview3, parent, false);
        return new MyViewHolder(view);
    }

    public void setmList(List<HomePageBean.DataBean.PromoteBean> mList) {
        this.mList = mList;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so the click listener below captures the item bound at this position.
        final HomePageBean.DataBean.PromoteBean dataBean = mList.get(position);
        Glide.with(mContext).load(dataBean.getAdv_pricture()).into(holder.mItemTuiguangTaskImg);
        // The item's price is shown as its reward points.
        holder.mItemTuiguangTaskTuijianJiangli.setText("奖励积分：" + dataBean.getPrice());
        holder.mItemTuiguangTaskTitle.setText(dataBean.getTitle());
        holder.mItemTuiguangTaskContent.setText(dataBean.getPromotion());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the product id, promote id, price as points, price_one as unit price, and
                // the fixed productType "22".
                Intent intent = new Intent(mContext, ZongDetailActivity.class);
                intent.putExtra("id", dataBean.getProduct_id());
                intent.putExtra("promoteID", dataBean.getId());
                intent.putExtra("productJifen", dataBean.getPrice());
                intent.putExtra("productDanjia", dataBean.getPrice_one());
                intent.putExtra("productType", "22");
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches the row's four child views so binding does not search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mItemTuiguangTaskImg;
        SuperButton mItemTuiguangTaskTuijianJiangli;
        TextView mItemTuiguangTaskTitle;
        TextView mItemTuiguangTaskContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            mItemTuiguangTaskImg = view.findViewById(R.id.item_tuiguang_task_img);
            mItemTuiguangTaskTuijianJiangli = view.findViewById(R.id.item_tuiguang_task_tuijian_jiangli);
            mItemTuiguangTaskTitle = view.findViewById(R.id.item_tuiguang_task_title);
            mItemTuiguangTaskContent = view.findViewById(R.id.item_tuiguang_task_content);
        }
    }
}
