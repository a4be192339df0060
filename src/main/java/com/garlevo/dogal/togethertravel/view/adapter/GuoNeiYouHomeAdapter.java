/*
 * Renders HomePageBean.DataBean.ProductDomesticBean items into the same item_guonei_you row layout
 * and the same ViewHolder view set as the product list adapter. The bind fills in title,
 * thumbnail, price, promotion, a points badge and up to three labels, then sets a click that opens
 * ZongDetailActivity with the item's id. The list is kept by reference, given in the constructor
 * or swapped through setmList, and a null list yields no rows.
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
import com.garlevo.dogal.togethertravel.bean.main.home1.HomePageBean;
import com.garlevo.dogal.togethertravel.utils.HorizontalListView;
import com.garlevo.dogal.togethertravel.view.activity.ZongDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class GuoNeiYouHomeAdapter extends RecyclerView.Adapter<GuoNeiYouHomeAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list object itself; changes made to it elsewhere show up here after the
     * RecyclerView is notified.
     */
    private List<HomePageBean.DataBean.ProductDomesticBean> mList;

    public GuoNeiYouHomeAdapter(Context context , List<HomePageBean.DataBean.ProductDomesticBean> list){
        this.mContext = context;
        this.mList = list;
    }
    /**
     * Replaces the reference without notifying, so a notify call must follow for rows to refresh.
     */
    public void setmList(List<HomePageBean.DataBean.ProductDomesticBean> list){
    this.mList=list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_guonei_you,viewGroup,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final HomePageBean.DataBean.ProductDomesticBean dataBean = mList.get(i);
        // A new label list per bind, so labels from a previously bound item never leak into a
        // recycled row.
        final List<String> list = new ArrayList<>();
        viewHolder.mHomeGuoneiTitle.setText(dataBean.getTitle());
        Glide.with(mContext).load(dataBean.getThumb()).into(viewHolder.mHomeGuoneiImg1);
        // The price is wrapped as ￥ + price + 起; a price of 88 shows ￥88起.
        viewHolder.mHomeGuoneiJiage.setText("￥"+ dataBean.getPrice()+"起");
        viewHolder.mHomeGuoneiContent1.setText(dataBean.getPromotion());
        // The badge is shown unless the integral is null or exactly "0"; "120" gives 返120积分.
        // Setting GONE in the else branch matters because holders are recycled.
        if (dataBean.getIntegral()!=null&&!dataBean.getIntegral().equals("0")){
            viewHolder.mHomeGuoneiJifen.setVisibility(View.VISIBLE);
            viewHolder.mHomeGuoneiJifen.setText("返"+dataBean.getIntegral()+"积分");
        }else {
            viewHolder.mHomeGuoneiJifen.setVisibility(View.GONE);
        }

        // 最多显示前三个标签
        for (int j = 0;j < dataBean.getLabel().size();j++){
            // Keeps indices 0 to 2 only; with two labels both are kept, and with four the last is
            // dropped.
            if (j<=2){
                list.add(dataBean.getLabel().get(j));
            }
        }


        // Each bind installs a new ArrayAdapter over the trimmed label list, one tv4 row per
        // label.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.tv4, list);
        viewHolder.mHomeGuoneiList.setAdapter(adapter);
        // Reassigned on every bind so the id sent belongs to the item currently in this holder.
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
     * Static holder that looks up each child view once per inflated row so binding does not repeat
     * findViewById.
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
