/*
 * Shows product search results in three layouts, chosen by each bean's getType: 1 uses
 * item_chujing_you, 2 uses item_guonei_you, and any other value uses item_zhoubian_you.
 * onCreateViewHolder inflates the layout for the view type and returns the matching holder, and
 * onBindViewHolder tells holders apart with instanceof checks. Each row shows a picture, a title,
 * a price as "￥" + price + "起", a promotion line, an optional points line and labels in a
 * HorizontalListView. Tapping a row opens ZongDetailActivity with the product id as the "id"
 * extra.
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
import com.garlevo.dogal.togethertravel.bean.main.home1.SearchProductBean;
import com.garlevo.dogal.togethertravel.utils.HorizontalListView;
import com.garlevo.dogal.togethertravel.view.activity.ZongDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:　搜索商品的适配器
 */
public class SearchProductAdapter extends RecyclerView.Adapter {
    private List<SearchProductBean.DataBean> mList;
    private Context mContext;
    /**
     * View type codes. getItemViewType produces them and onCreateViewHolder consumes them.
     */
    private final int TYPE_CHUJING = 1;
    private final int TYPE_GUONEI = 2;
    private final int TYPE_ZHOUBIAN = 3;

    public SearchProductAdapter(Context context, List<SearchProductBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Replaces the backing list without notifying, so the caller must trigger a refresh.
     */
    public void setmList(List<SearchProductBean.DataBean> mList) {
        this.mList = mList;
    }


    /**
     * Holds the views of item_chujing_you, looked up once per holder.
     */
    public class ChuJingHolder extends RecyclerView.ViewHolder {
        private View view;
        ImageView mHomeChujingImg1;
        TextView mHomeChujingJiage1;
        TextView mHomeChujingJiFen1;
        TextView mHomeChujingTitle1;
        TextView mHomeChujingContent1;
        HorizontalListView mHomeChujingList;

        public ChuJingHolder(View itemView) {
            super(itemView);
            view = itemView;
            mHomeChujingImg1 = itemView.findViewById(R.id.home_chujing_img);
            mHomeChujingJiage1 = itemView.findViewById(R.id.home_chujing_jiage);
            mHomeChujingJiFen1 = itemView.findViewById(R.id.home_chujing_jifen);
            mHomeChujingTitle1 = itemView.findViewById(R.id.home_chujing_title);
            mHomeChujingContent1 = itemView.findViewById(R.id.home_chujing_content);
            mHomeChujingList = itemView.findViewById(R.id.home_chujing_list);

        }
    }

    /**
     * Holds the views of item_guonei_you.
     */
    public class GuoNeiHolder extends RecyclerView.ViewHolder {
        private View view;
        ImageView mHomeGuoneiImg1;
        TextView mHomeGuoneiTitle;
        TextView mHomeGuoneiContent1;
        HorizontalListView mHomeGuoneiList;
        TextView mHomeGuoneiJiage;
        TextView mHomeGuoneiJifen;

        public GuoNeiHolder(View itemView) {
            super(itemView);
            view = itemView;
            mHomeGuoneiImg1 = itemView.findViewById(R.id.home_guonei_img1);
            mHomeGuoneiTitle = itemView.findViewById(R.id.home_guonei_title);
            mHomeGuoneiContent1 = itemView.findViewById(R.id.home_guonei_content1);
            mHomeGuoneiList = itemView.findViewById(R.id.home_guonei_list);
            mHomeGuoneiJiage = itemView.findViewById(R.id.home_guonei_jiage);
            mHomeGuoneiJifen = itemView.findViewById(R.id.home_guonei_jifen);
        }
    }

    /**
     * Holds the views of item_zhoubian_you.
     */
    public class ZhouBianHolder extends RecyclerView.ViewHolder {
        private View view;
        ImageView mHomeZhoubianImg1;
        TextView mHomeZhoubianTitle1;
        TextView mHomeZhoubianContent1;
        HorizontalListView mHomeZhoubianList;
        TextView mHomeZhoubianJiage1;
        TextView mHomeZhoubianJifen1;

        public ZhouBianHolder(View itemView) {
            super(itemView);
            view = itemView;
            mHomeZhoubianImg1 = itemView.findViewById(R.id.home_zhoubian_img1);
            mHomeZhoubianTitle1 = itemView.findViewById(R.id.home_zhoubian_title1);
            mHomeZhoubianContent1 = itemView.findViewById(R.id.home_zhoubian_content1);
            mHomeZhoubianList = itemView.findViewById(R.id.home_zhoubian_list);
            mHomeZhoubianJiage1 = itemView.findViewById(R.id.home_zhoubian_jiage1);
            mHomeZhoubianJifen1 = itemView.findViewById(R.id.home_zhoubian_jifen1);

        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        //判断item类型
        int type;
        if (mList.get(position).getType() == 1) {
            type = TYPE_CHUJING;
        } else if (mList.get(position).getType() == 2) {
            type = TYPE_GUONEI;
        } else
            type = TYPE_ZHOUBIAN;

        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        //根据viewType来展示不同的item
        if (viewType == TYPE_CHUJING) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_chujing_you, parent, false);
            viewHolder = new ChuJingHolder(view);
        } else if (viewType == TYPE_GUONEI) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_guonei_you, parent, false);
            viewHolder = new GuoNeiHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_zhoubian_you, parent, false);
            viewHolder = new ZhouBianHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The click lambda at the end of this method captures bean, so each tap opens the product
        // that was last bound to that row.
        SearchProductBean.DataBean bean = mList.get(position);
        // Each bind makes a new label list. The ArrayAdapter below is built on this list, and
        // because the labels are added before setAdapter, the adapter shows them on its first
        // layout.
        List<String> re = new ArrayList<>();

        if (viewHolder instanceof ChuJingHolder) {
            ChuJingHolder chuJingHolder = (ChuJingHolder) viewHolder;
            // This branch loads getAdv_pricture, while the other two branches load getThumb.
            Glide.with(mContext).load(bean.getAdv_pricture()).into(chuJingHolder.mHomeChujingImg1);
            chuJingHolder.mHomeChujingTitle1.setText(bean.getTitle());
            // For example, a price of 199 is shown as "￥199起".
            chuJingHolder.mHomeChujingJiage1.setText("￥" + bean.getPrice() + "起");
            chuJingHolder.mHomeChujingContent1.setText(bean.getPromotion());
            // The points line is hidden when integral is null or exactly the string "0". A value
            // of "50" shows "返50积分".
            if (bean.getIntegral() != null && !bean.getIntegral().equals("0")) {
                chuJingHolder.mHomeChujingJiFen1.setVisibility(View.VISIBLE);
                chuJingHolder.mHomeChujingJiFen1.setText("返" + bean.getIntegral() + "积分");
            } else
                chuJingHolder.mHomeChujingJiFen1.setVisibility(View.GONE);
            ArrayAdapter<String> arrayAdapter4 = new ArrayAdapter<>(mContext, R.layout.tv4, re);
            // Copies every label. getLabel must not return null, or size() throws.
            for (int j = 0; j < bean.getLabel().size(); j++) {
                re.add(bean.getLabel().get(j));
            }
            chuJingHolder.mHomeChujingList.setAdapter(arrayAdapter4);
        } else if (viewHolder instanceof GuoNeiHolder) {
            GuoNeiHolder guoNeiHolder = (GuoNeiHolder) viewHolder;
            Glide.with(mContext).load(bean.getThumb()).into(guoNeiHolder.mHomeGuoneiImg1);
            guoNeiHolder.mHomeGuoneiTitle.setText(bean.getTitle());
            guoNeiHolder.mHomeGuoneiContent1.setText(bean.getPromotion());
            guoNeiHolder.mHomeGuoneiJiage.setText("￥" + bean.getPrice() + "起");
            if (bean.getIntegral() != null && !bean.getIntegral().equals("0")) {
                guoNeiHolder.mHomeGuoneiJifen.setVisibility(View.VISIBLE);
                guoNeiHolder.mHomeGuoneiJifen.setText("返" + bean.getIntegral() + "积分");
            } else
                guoNeiHolder.mHomeGuoneiJifen.setVisibility(View.GONE);
            ArrayAdapter<String> arrayAdapter4 = new ArrayAdapter<>(mContext, R.layout.tv4, re);
            for (int j = 0; j < bean.getLabel().size(); j++) {
                // Keeps only indexes 0 to 2. For example, labels [a, b, c, d] become [a, b, c].
                if (j <= 2)
                    re.add(bean.getLabel().get(j));
            }
            guoNeiHolder.mHomeGuoneiList.setAdapter(arrayAdapter4);
        } else {
            ZhouBianHolder zhouBianHolder = (ZhouBianHolder) viewHolder;
            Glide.with(mContext).load(bean.getThumb()).into(zhouBianHolder.mHomeZhoubianImg1);
            zhouBianHolder.mHomeZhoubianTitle1.setText(bean.getTitle());
            zhouBianHolder.mHomeZhoubianContent1.setText(bean.getPromotion());
            zhouBianHolder.mHomeZhoubianJiage1.setText("￥" + bean.getPrice() + "起");

            if (bean.getIntegral() != null && !bean.getIntegral().equals("0")) {
                zhouBianHolder.mHomeZhoubianJifen1.setVisibility(View.VISIBLE);
                zhouBianHolder.mHomeZhoubianJifen1.setText("返" + bean.getIntegral() + "积分");
            } else
                zhouBianHolder.mHomeZhoubianJifen1.setVisibility(View.GONE);
            ArrayAdapter<String> arrayAdapter4 = new ArrayAdapter<>(mContext, R.layout.tv4, re);
            for (int j = 0; j < bean.getLabel().size(); j++) {
                // Keeps only the first three labels, the same as the branch above.
                if (j <= 2)
                    re.add(bean.getLabel().get(j));
            }
            zhouBianHolder.mHomeZhoubianList.setAdapter(arrayAdapter4);
        }
        // The listener is set again on every bind, replacing the one a recycled row had, so a tap
        // always uses the bean from the most recent bind.
        viewHolder.itemView.setOnClickListener(v ->{
            Intent intent = new Intent(mContext, ZongDetailActivity.class);
            // The detail screen receives the product id under the key "id".
            intent.putExtra("id", bean.getId());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so getItemViewType and onBindViewHolder never index into
        // it.
        return mList == null ? 0 : mList.size();
    }


}
