/*
 * Renders the home page's outbound product entries (HomePageBean.DataBean.ProductOutboundBean) in
 * the item_chujing_you row layout. It shows a title, a Glide-loaded image, a starting price, a
 * promotion line, a points badge and at most six labels. A tap opens ZongDetailActivity with the
 * entry's id as the extra id. A null list means zero rows. Replacing the list through setmList
 * needs a notify call from the caller.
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
import com.garlevo.dogal.togethertravel.bean.main.home1.HomePageBean;
import com.garlevo.dogal.togethertravel.utils.HorizontalListView;
import com.garlevo.dogal.togethertravel.view.activity.ZongDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ChuJingYouHomeAdapter extends RecyclerView.Adapter<ChuJingYouHomeAdapter.ViewHolder> {
    private Context mContext;
    private List<HomePageBean.DataBean.ProductOutboundBean> mList;

    public ChuJingYouHomeAdapter(Context context, List<HomePageBean.DataBean.ProductOutboundBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mHomeChujingImg1;
        SuperButton mHomeChujingJiage1;
        TextView mHomeChujingTitle1;
        TextView mHomeChujingContent1;
        SuperButton mHomeChujingJifen;
        HorizontalListView mHomeChujingList;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            this.mHomeChujingImg1 = (ImageView) this.view.findViewById(R.id.home_chujing_img);
            // The layout is shared with ChuJingYouAdapter, which reads this same
            // home_chujing_jiage id as a TextView, so changing that view in the layout affects
            // both adapters.
            this.mHomeChujingJiage1 = (SuperButton) this.view.findViewById(R.id.home_chujing_jiage);
            this.mHomeChujingTitle1 = (TextView) this.view.findViewById(R.id.home_chujing_title);
            this.mHomeChujingContent1 = (TextView) this.view.findViewById(R.id.home_chujing_content);
            this.mHomeChujingJifen = (SuperButton) this.view.findViewById(R.id.home_chujing_jifen);
            this.mHomeChujingList = (HorizontalListView) this.view.findViewById(R.id.home_chujing_list);
        }
    }

    public void setmList(List<HomePageBean.DataBean.ProductOutboundBean> list) {
        this.mList = list;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_chujing_you, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomePageBean.DataBean.ProductOutboundBean dataBean = this.mList.get(position);
        // Fresh per bind so a recycled holder does not show the previous entry's labels.
        List<String> text = new ArrayList<>();
        holder.mHomeChujingTitle1.setText(dataBean.getTitle());
        Glide.with(this.mContext).load(dataBean.getAdv_pricture()).into(holder.mHomeChujingImg1);
        // Produces ￥ + price + 起, e.g. 1999 becomes ￥1999起.
        holder.mHomeChujingJiage1.setText("￥" + dataBean.getPrice() + "起");
        holder.mHomeChujingContent1.setText(dataBean.getPromotion());
        // The badge is hidden for null or exactly "0". Otherwise, e.g. for "30", it reads 返30积分.
        // Visibility is set in both branches, so recycled rows stay correct.
        if (dataBean.getIntegral() != null && !dataBean.getIntegral().equals("0")) {
            holder.mHomeChujingJifen.setText("返" + dataBean.getIntegral() + "积分");
            holder.mHomeChujingJifen.setVisibility(View.VISIBLE);
        } else {
            holder.mHomeChujingJifen.setVisibility(View.GONE);
        }
        // Copies only indices 0 to 5, so at most six labels appear. Ten labels show as the first
        // six.
        for (int j = 0; j < dataBean.getLabel().size(); j++) {
            if (j <= 5) {
                text.add(dataBean.getLabel().get(j));
            }
        }
        // Each label is inflated from R.layout.tv4, which ArrayAdapter expects to be a TextView at
        // its root.
        holder.mHomeChujingList.setAdapter(new ArrayAdapter<>(this.mContext, R.layout.tv4, text));
        // Captures this bind's dataBean and replaces the earlier listener, so the id sent matches
        // the entry shown.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(ChuJingYouHomeAdapter.this.mContext, ZongDetailActivity.class);
            intent.putExtra("id", dataBean.getId());
            ChuJingYouHomeAdapter.this.mContext.startActivity(intent);
        });
    }

    public int getItemCount() {
        // A null list gives zero rows.
        return this.mList == null ? 0 : this.mList.size();
    }
}
