/*
 * Shows local-tour products. Each row has a title, a thumbnail, a starting price, a promotion
 * line, an optional points badge and up to three labels in a horizontal list. Tapping a row opens
 * ZongDetailActivity with the product's id under "id". There is no listener interface, because the
 * handler is set directly on each bind. setmList swaps the list without notifying.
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

import com.bumptech.glide.Glide;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.main.home2.BenDiYouBean;
import com.garlevo.dogal.togethertravel.utils.HorizontalListView;
import com.garlevo.dogal.togethertravel.view.activity.ZongDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class BenDiYouAdapter extends RecyclerView.Adapter<BenDiYouAdapter.ViewHolder> {

    private Context mContext;
    private List<BenDiYouBean.DataBean> mList;

    public BenDiYouAdapter(Context mContext, List<BenDiYouBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    //展开数据
    public void setmList(List<BenDiYouBean.DataBean> mList) {
        this.mList = mList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_guonei_you, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // getLabel must be non-null, since its size is read below.
        final BenDiYouBean.DataBean dataBean = mList.get(i);

        // Built fresh on every bind, so labels from an item bound earlier to this recycled holder
        // never carry over.
        List<String> text = new ArrayList<>();

        viewHolder.mHomeGuoneiTitle.setText(dataBean.getTitle());
        Glide.with(mContext).load(dataBean.getThumb()).into(viewHolder.mHomeGuoneiImg1);
        // A price of "199" shows "￥199起".
        viewHolder.mHomeGuoneiJiage.setText("￥" + dataBean.getPrice() + "起");
        viewHolder.mHomeGuoneiContent1.setText(dataBean.getPromotion());

        // Only null or the exact string "0" hides the badge; any other string, such as "50", shows
        // "返50积分".
        if (dataBean.getIntegral() == null || dataBean.getIntegral().equals("0")) {
            viewHolder.mHomeGuoneiJifen.setVisibility(View.GONE);
        } else {
            // a recycled holder may have been hidden for an earlier item
            viewHolder.mHomeGuoneiJifen.setVisibility(View.VISIBLE);
            viewHolder.mHomeGuoneiJifen.setText("返" + dataBean.getIntegral() + "积分");
        }

        for (int j = 0; j < dataBean.getLabel().size(); j++) {
            // Keeps indexes 0, 1 and 2 only. Five labels give three entries, and two labels give
            // both.
            if (j <= 2)
                text.add(dataBean.getLabel().get(j));
        }

        // A new ArrayAdapter is made on each bind. With this constructor, the R.layout.tv4 layout
        // must have a TextView as its root.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.tv4, text);
        viewHolder.mHomeGuoneiList.setAdapter(adapter);


        // Replaced on every bind, so the id is always that of the item now shown. mContext must be
        // an Activity, because starting an activity from another context without
        // FLAG_ACTIVITY_NEW_TASK throws.
        viewHolder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ZongDetailActivity.class);
            intent.putExtra("id", dataBean.getId());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Static because it only holds views and reads no adapter state.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mHomeGuoneiImg1;
        TextView mHomeGuoneiTitle;
        TextView mHomeGuoneiContent1;
        TextView mHomeGuoneiJiage;
        TextView mHomeGuoneiJifen;
        HorizontalListView mHomeGuoneiList;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);

            view = itemView;
            mHomeGuoneiImg1 = view.findViewById(R.id.home_guonei_img1);
            mHomeGuoneiTitle = view.findViewById(R.id.home_guonei_title);
            mHomeGuoneiContent1 = view.findViewById(R.id.home_guonei_content1);
            mHomeGuoneiJiage = view.findViewById(R.id.home_guonei_jiage);
            mHomeGuoneiJifen = view.findViewById(R.id.home_guonei_jifen);
            mHomeGuoneiList = view.findViewById(R.id.home_guonei_list);

        }
    }

}
