/*
 * Binds PlayTypeProductListBean.DataBean products to item_chujing_you rows. Each row shows a
 * title, a Glide-loaded cover image, a starting price, a promotion line, a points badge and up to
 * six labels in a horizontal list. Tapping a row opens ZongDetailActivity with the product id as
 * the extra id. The list is held by reference and replaced through setmList, and null means no
 * rows.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.playtype.PlayTypeProductListBean;
import com.garlevo.dogal.togethertravel.utils.HorizontalListView;
import com.garlevo.dogal.togethertravel.view.activity.ZongDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ChuJingYouAdapter extends RecyclerView.Adapter<ChuJingYouAdapter.ViewHolder> {
    private Context mContext;
    private List<PlayTypeProductListBean.DataBean> mList;

    public ChuJingYouAdapter(Context context, List<PlayTypeProductListBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mHomeChujingImg;
        TextView mHomeChujingJiage;
        SuperButton mHomeChujingJiFen;
        /**
         * Gets a new ArrayAdapter of label strings on every bind.
         */
        HorizontalListView mHomeChujingList;
        TextView mHomeChujingTitle;
        TextView mHomeChujingContent;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            this.mHomeChujingImg = (ImageView) this.view.findViewById(R.id.home_chujing_img);
            this.mHomeChujingJiage = (TextView) this.view.findViewById(R.id.home_chujing_jiage);
            this.mHomeChujingJiFen = (SuperButton) this.view.findViewById(R.id.home_chujing_jifen);
            this.mHomeChujingTitle = (TextView) this.view.findViewById(R.id.home_chujing_title);
            this.mHomeChujingContent = (TextView) this.view.findViewById(R.id.home_chujing_content);
            this.mHomeChujingList = (HorizontalListView) this.view.findViewById(R.id.home_chujing_list);
        }
    }

    public void setmList(List<PlayTypeProductListBean.DataBean> list) {
        this.mList = list;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_chujing_you, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        final PlayTypeProductListBean.DataBean dataBean = this.mList.get(position);
        // Built anew on each bind so labels from the previous row bound to this holder never carry
        // over.
        List<String> text = new ArrayList<>();
        holder.mHomeChujingTitle.setText(dataBean.getTitle());
        Glide.with(this.mContext).load(dataBean.getAdv_pricture()).into(holder.mHomeChujingImg);
        // Wraps the price as ￥ + price + 起, e.g. 299 becomes ￥299起.
        holder.mHomeChujingJiage.setText("￥" + dataBean.getPrice() + "起");
        holder.mHomeChujingContent.setText(dataBean.getPromotion());
        // Walks every label but keeps only indices 0 to 5. Eight labels show as the first six, and
        // three labels show as all three.
        for (int j = 0; j < dataBean.getLabel().size(); j++) {
            if (j <= 5) {
                text.add(dataBean.getLabel().get(j));
            }
        }
        // null or exactly "0" hides the badge. Any other value, e.g. "50", shows 返50积分. Both
        // branches set visibility, so a recycled row never keeps the previous product's badge.
        if (dataBean.getIntegral() != null && !dataBean.getIntegral().equals("0")) {
            holder.mHomeChujingJiFen.setText("返" + dataBean.getIntegral() + "积分");
            holder.mHomeChujingJiFen.setVisibility(View.VISIBLE);
        } else {
            holder.mHomeChujingJiFen.setVisibility(View.GONE);
        }
        // R.layout.tv4 is the per-label item layout. ArrayAdapter with only a resource id expects
        // that layout to be a TextView itself.
        holder.mHomeChujingList.setAdapter(new ArrayAdapter<>(this.mContext, R.layout.tv4, text));
        // dataBean is captured per bind, and this listener replaces the one from the row's
        // previous bind, so a tap opens the product now on screen.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(ChuJingYouAdapter.this.mContext, ZongDetailActivity.class);
            intent.putExtra("id", dataBean.getId());
            ChuJingYouAdapter.this.mContext.startActivity(intent);
        });
    }

    public int getItemCount() {
        // A null list gives zero rows.
        return this.mList == null ? 0 : this.mList.size();
    }
}
