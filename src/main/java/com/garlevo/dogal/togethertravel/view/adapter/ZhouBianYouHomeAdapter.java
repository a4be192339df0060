/*
 * Turns a list of nearby-trip product beans into RecyclerView cards, one card per product. Each
 * card shows a thumbnail, title, price, an optional points badge, promotion text and up to three
 * labels in a horizontal list. The list comes from the constructor or from setmList. Tapping a
 * card opens ZongDetailActivity with the product id passed as the "id" extra. ViewHolder looks up
 * the child views once per inflated layout, so binding only writes values into them.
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

public class ZhouBianYouHomeAdapter extends RecyclerView.Adapter<ZhouBianYouHomeAdapter.ViewHolder> {

    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder never reads it.
     */
    private List<HomePageBean.DataBean.ProductSurroundBean> mList;

    private Context mContext;

    public ZhouBianYouHomeAdapter(Context mContext, List<HomePageBean.DataBean.ProductSurroundBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    /**
     * Only swaps the reference and sends no notify call, so the RecyclerView redraws only after
     * the caller notifies the adapter.
     */
    public void setmList(List<HomePageBean.DataBean.ProductSurroundBean> mList) {
        this.mList = mList;
    }


    @Override
    public ZhouBianYouHomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the item's layout params resolve against
        // the RecyclerView, which attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zhoubian_you, parent, false);
        ZhouBianYouHomeAdapter.ViewHolder viewHolder = new ZhouBianYouHomeAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ZhouBianYouHomeAdapter.ViewHolder holder, int position) {


        // RecyclerView passes a position in 0..getItemCount()-1, which is always an index into
        // mList.
        HomePageBean.DataBean.ProductSurroundBean productSurroundBean = mList.get(position);

        // A new list on every bind, so a recycled holder never keeps labels from the product it
        // showed before.
        List<String> text = new ArrayList<>();

        holder.mHomeZhoubianTitle1.setText(productSurroundBean.getTitle());

        // Glide ties the request to this ImageView, so binding a recycled holder replaces that
        // view's earlier load.
        Glide.with(mContext).load(productSurroundBean.getThumb()).into(holder.mHomeZhoubianImg1);

        // For example, a price of 199 is shown as "￥199起".
        holder.mHomeZhoubianJiage1.setText("￥" + productSurroundBean.getPrice() + "起");
        // Both branches set visibility because holders are reused. A null or "0" integral hides
        // the badge; "50" shows "返50积分".
        if (productSurroundBean.getIntegral() == null ||productSurroundBean.getIntegral().equals("0")) {
            holder.mHomeZhoubianJifen1.setVisibility(View.GONE);
        } else {
            holder.mHomeZhoubianJifen1.setVisibility(View.VISIBLE);
            holder.mHomeZhoubianJifen1.setText("返" + productSurroundBean.getIntegral() + "积分");
        }
        holder.mHomeZhoubianContent1.setText(productSurroundBean.getPromotion());

        // show at most the first three labels
        for (int i = 0; i < productSurroundBean.getLabel().size(); i++) {
            // Only indices 0 to 2 are copied. Five labels yield three entries; one label yields
            // one; an empty list leaves the horizontal list empty.
            if (i <= 2) {
                text.add(productSurroundBean.getLabel().get(i));
            }
        }
        // Each label becomes one row of R.layout.tv4; with this ArrayAdapter constructor, that
        // layout's root must be a TextView.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mContext, R.layout.tv4, text);
        holder.mHomeZhoubianList.setAdapter(arrayAdapter);

        // The lambda captures the bean bound at this moment, and each rebind replaces the
        // listener, so a tap opens the product the card currently shows.
        holder.itemView.setOnClickListener(v -> {

            Intent intent = new Intent(mContext, ZongDetailActivity.class);
            intent.putExtra("id", productSurroundBean.getId());
            mContext.startActivity(intent);

        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    /**
     * Static, so it holds no reference to the adapter; only the child views are cached here.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        ImageView mHomeZhoubianImg1;
        TextView mHomeZhoubianTitle1;
        TextView mHomeZhoubianContent1;
        TextView mHomeZhoubianJiage1;
        HorizontalListView mHomeZhoubianList;
        SuperButton mHomeZhoubianJifen1;


        public ViewHolder(View itemView) {
            super(itemView);

            view = itemView;

            mHomeZhoubianImg1 = view.findViewById(R.id.home_zhoubian_img1);
            mHomeZhoubianTitle1 = view.findViewById(R.id.home_zhoubian_title1);
            mHomeZhoubianContent1 = view.findViewById(R.id.home_zhoubian_content1);
            mHomeZhoubianJiage1 = view.findViewById(R.id.home_zhoubian_jiage1);
            mHomeZhoubianJifen1 = view.findViewById(R.id.home_zhoubian_jifen1);
            mHomeZhoubianList = view.findViewById(R.id.home_zhoubian_list);

        }
    }


}
