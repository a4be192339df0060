/*
 * Shows filtered product results in the same item_guonei_you rows, and by the same rules, as
 * BenDiYouAdapter, but fed MuDiDiShaiXuanSureBean items. Binding sets the title, thumbnail,
 * starting price, promotion text, a points badge shown only when points are set and non-zero, and
 * the first three labels. It also sets a tap handler that opens ZongDetailActivity with the item's
 * id. The list is held by reference, and setmList replaces it without notifying.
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
import com.garlevo.dogal.togethertravel.bean.main.home2.MuDiDiShaiXuanSureBean;
import com.garlevo.dogal.togethertravel.utils.HorizontalListView;
import com.garlevo.dogal.togethertravel.view.activity.ZongDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 国内游筛选完确定以后的相关产品
 */
public class BenDiYouAdapter2 extends RecyclerView.Adapter<BenDiYouAdapter2.ViewHolder> {
    private Context mContext;
    private List<MuDiDiShaiXuanSureBean.DataBean> mList;

    public BenDiYouAdapter2(Context mContext, List<MuDiDiShaiXuanSureBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    //展开数据
    public void setmList(List<MuDiDiShaiXuanSureBean.DataBean> mList) {
        // Only swaps the reference; the caller must call notifyDataSetChanged or similar before
        // the new results appear.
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
        // getLabel must be non-null for the loop below, and getIntegral may be null.
        final MuDiDiShaiXuanSureBean.DataBean dataBean = mList.get(i);

        // A fresh list on every bind keeps a recycled row from showing the labels of its previous
        // item.
        List<String> text = new ArrayList<>();

        viewHolder.mHomeGuoneiTitle.setText(dataBean.getTitle());
        Glide.with(mContext).load(dataBean.getThumb()).into(viewHolder.mHomeGuoneiImg1);
        // A price of "88" shows "￥88起".
        viewHolder.mHomeGuoneiJiage.setText("￥" + dataBean.getPrice() + "起");
        viewHolder.mHomeGuoneiContent1.setText(dataBean.getPromotion());

        // Null or exactly "0" hides the badge; any other string, such as "20", shows "返20积分".
        if (dataBean.getIntegral() == null || dataBean.getIntegral().equals("0")) {
            viewHolder.mHomeGuoneiJifen.setVisibility(View.GONE);
        } else {
            // a recycled holder may have been hidden for an earlier item
            viewHolder.mHomeGuoneiJifen.setVisibility(View.VISIBLE);
            viewHolder.mHomeGuoneiJifen.setText("返" + dataBean.getIntegral() + "积分");
        }

        for (int j = 0; j < dataBean.getLabel().size(); j++) {
            // Indexes 0 to 2 pass, so seven labels give three entries and one label gives one.
            if (j <= 2)
                text.add(dataBean.getLabel().get(j));
        }

        // With this constructor ArrayAdapter needs R.layout.tv4 to have a TextView as its root. A
        // new adapter per bind replaces the previous item's labels.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.tv4, text);
        viewHolder.mHomeGuoneiList.setAdapter(adapter);

        // Reinstalled on every bind so the captured dataBean matches the row now shown. Starting
        // an activity from a non-Activity mContext without FLAG_ACTIVITY_NEW_TASK throws.
        viewHolder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ZongDetailActivity.class);
            intent.putExtra("id", dataBean.getId());
            mContext.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * An inner class, but it uses only its own views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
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
