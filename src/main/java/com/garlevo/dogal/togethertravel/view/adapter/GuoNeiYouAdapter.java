/*
 * Binds PlayTypeProductListBean.DataBean products to item_guonei_you rows. onCreateViewHolder
 * inflates a row and the ViewHolder finds its child views once. onBindViewHolder then fills in the
 * title, thumbnail, price, promotion text, a points badge and a horizontal list of up to three
 * labels for one position. The list is kept by reference and replaced through setmList. Tapping a
 * row opens ZongDetailActivity with that item's id.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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

public class GuoNeiYouAdapter extends RecyclerView.Adapter<GuoNeiYouAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Stored as the caller's reference, not a copy. It may be null, and getItemCount reports that
     * as zero rows.
     */
    private List<PlayTypeProductListBean.DataBean> mList;

    public GuoNeiYouAdapter(Context context , List<PlayTypeProductListBean.DataBean> list){
        this.mContext = context;
        this.mList = list;
    }
    /**
     * Only swaps the reference and sends no notification, so the caller must call a notify method
     * before the new data appears.
     */
    public void setmList(List<PlayTypeProductListBean.DataBean> list){
    this.mList=list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_guonei_you,viewGroup,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Runs every time a holder is reused, so it sets each view for the current item and leaves
     * nothing from an earlier one.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final PlayTypeProductListBean.DataBean dataBean = mList.get(i);
        // Built fresh on each bind so a recycled row never keeps labels from a previous item.
        final List<String> list = new ArrayList<>();
        viewHolder.mHomeGuoneiTitle.setText(dataBean.getTitle());
        Glide.with(mContext).load(dataBean.getThumb()).into(viewHolder.mHomeGuoneiImg1);
        // For a price of 199 the text reads ￥199起.
        viewHolder.mHomeGuoneiJiage.setText("￥"+ dataBean.getPrice()+"起");
        viewHolder.mHomeGuoneiContent1.setText(dataBean.getPromotion());

        // 最多显示前三个标签
        for (int j = 0;j < dataBean.getLabel().size();j++){
            // The loop still walks every label, but only indices 0, 1 and 2 are added. With five
            // labels, the fourth and fifth are skipped.
            if (j<=2){
                list.add(dataBean.getLabel().get(j));
            }
        }
        // Only null or the exact string "0" hides the badge. For "50" it shows 返50积分. Both
        // branches set visibility because a reused holder may still carry the other state.
        if (dataBean.getIntegral()!=null&&!dataBean.getIntegral().equals("0")){
            viewHolder.mHomeGuoneiJifen.setVisibility(View.VISIBLE);
            viewHolder.mHomeGuoneiJifen.setText("返"+dataBean.getIntegral()+"积分");
        }else {
            viewHolder.mHomeGuoneiJifen.setVisibility(View.GONE);
        }
        // Each label becomes one tv4 row in the horizontal list.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.tv4, list);
        viewHolder.mHomeGuoneiList.setAdapter(adapter);
        // Replaced on every bind so the captured dataBean always matches the item now shown in
        // this holder.
        viewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ZongDetailActivity.class);
            intent.putExtra("id", dataBean.getId());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Static, so it holds no adapter reference. It resolves the six child views once per inflated
     * row rather than on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mHomeGuoneiImg1;
        TextView mHomeGuoneiTitle;
        TextView mHomeGuoneiContent1;
        TextView mHomeGuoneiJiage;
        SuperButton mHomeGuoneiJifen;
        HorizontalListView mHomeGuoneiList;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            mHomeGuoneiImg1 = (ImageView)view.findViewById(R.id.home_guonei_img1);
            mHomeGuoneiTitle = (TextView)view.findViewById(R.id.home_guonei_title);
            mHomeGuoneiContent1 = (TextView)view.findViewById(R.id.home_guonei_content1);
            mHomeGuoneiJiage = (TextView)view.findViewById(R.id.home_guonei_jiage);
            mHomeGuoneiJifen = (SuperButton)view.findViewById(R.id.home_guonei_jifen);
            mHomeGuoneiList = (HorizontalListView)view.findViewById(R.id.home_guonei_list);
        }
    }

}
