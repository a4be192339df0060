/*
 * Displays a list of product items in a RecyclerView, giving each item one of three row layouts
 * according to its numeric type field. getItemViewType maps the type to a view-type code,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills that
 * holder. Every row gets an image, title, promotion text, a price with "起", an optional points
 * line and a short horizontal strip of labels. A tap opens ZongDetailActivity with the item's id.
 * The rows read only mList, which setmList can swap out; the caller must then notify the adapter.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.playtype.PlayTypeProductListBean2;
import com.garlevo.dogal.togethertravel.utils.HorizontalListView;
import com.garlevo.dogal.togethertravel.view.activity.ZongDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class YouLikeAdapterZiYouXing extends RecyclerView.Adapter {

    /**
     * Backing data for the rows; the row count, each row's layout and each row's content are all
     * read from it by position.
     */
    private List<PlayTypeProductListBean2.DataBean> mList;
    private Context mContext;
    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder reads back; item types 1
     * and 2 get the first two codes, and every other type gets TYPE_ZHOUBIAN.
     */
    private final int TYPE_CHUJING = 1;
    private final int TYPE_GUONEI = 2;
    private final int TYPE_ZHOUBIAN = 3;

    public YouLikeAdapterZiYouXing(Context context, List<PlayTypeProductListBean2.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Replaces the backing list without notifying, so the caller must call a notify method for the
     * RecyclerView to redraw; passing null makes getItemCount report zero rows.
     */
    public void setmList(List<PlayTypeProductListBean2.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == TYPE_CHUJING) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_chujing_you, parent, false);
            holder = new ChuJingHolder(view);
        } else if (viewType == TYPE_GUONEI) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_guonei_you, parent, false);
            holder = new GuoNeiHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_zhoubian_you, parent, false);
            holder = new ZhouBianHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PlayTypeProductListBean2.DataBean bean = mList.get(position);
        // A new list for each bind keeps labels from the item a recycled row showed before out of
        // the current row.
        List<String> list = new ArrayList<>();
        if (holder instanceof ChuJingHolder) {
            ChuJingHolder vh = (ChuJingHolder) holder;
            // This row type loads its image from getAdv_pricture, while the other two use
            // getThumb.
            Glide.with(mContext).load(bean.getAdv_pricture()).into(vh.mHomeChujingImg1);
            vh.mHomeChujingTitle1.setText(bean.getTitle());
            vh.mHomeChujingJiage1.setText("￥" + bean.getPrice() + "起");
            vh.mHomeChujingContent1.setText(bean.getPromotion());
            // The points line is hidden when getIntegral() is null or the string "0"; a value of
            // "20" shows as 返20积分. Both visibilities are set explicitly so a recycled row does not
            // keep the state of its previous item.
            if (bean.getIntegral() == null || bean.getIntegral().equals("0")) {
                vh.mHomeChujingJiFen1.setVisibility(View.GONE);
            } else {
                vh.mHomeChujingJiFen1.setVisibility(View.VISIBLE);
                vh.mHomeChujingJiFen1.setText("返" + bean.getIntegral() + "积分");
            }
            // This layout hides the product-number view, which the other two row types fill with
            // 产品编号.
            vh.mHomeChujingNum.setVisibility(View.GONE);
            vh.mHomeChujingLin.setVisibility(View.VISIBLE);
            // The adapter is built on list while it is still empty, and the labels added below are
            // in it before it is attached to the HorizontalListView.
            ArrayAdapter arrayAdapter = new ArrayAdapter(mContext, R.layout.tv4, list);
            for (int i = 0; i < bean.getLabel().size(); i++) {
                // Keeps indexes 0 through 5, so at most six labels appear: an item with eight
                // labels shows its first six, and an item with none gives an empty strip.
                if (i <= 5) {
                    list.add(bean.getLabel().get(i));
                }

            }
            vh.mHomeChujingList.setAdapter(arrayAdapter);
            // A new listener on each bind captures this position's bean, so a recycled row opens
            // the detail screen for the item it shows now, passing its id as the "id" extra.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ZongDetailActivity.class);
                    intent.putExtra("id", bean.getId());
                    mContext.startActivity(intent);
                }
            });
            // All three row types hide their LinearLayout on every bind.
            vh.mHomeChujingLl.setVisibility(View.GONE);
        } else if (holder instanceof GuoNeiHolder) {
            GuoNeiHolder vh1 = (GuoNeiHolder) holder;
            Glide.with(mContext).load(bean.getThumb()).into(vh1.mHomeGuoneiImg1);
            vh1.mHomeGuoneiTitle.setText(bean.getTitle());
            vh1.mHomeGuoneiContent1.setText(bean.getPromotion());
            vh1.mHomeGuoneiJiage.setText("￥" + bean.getPrice() + "起");
            if (bean.getIntegral() == null || bean.getIntegral().equals("0")) {
                vh1.mHomeGuoneiJifen.setVisibility(View.GONE);
            } else {
                vh1.mHomeGuoneiJifen.setVisibility(View.VISIBLE);
                vh1.mHomeGuoneiJifen.setText("返" + bean.getIntegral() + "积分");
            }
            // The product number shows after a fixed prefix, so a null value still shows the
            // prefix followed by "null".
            vh1.mHomeGuoneiNum.setText("产品编号：" + bean.getProduct_num());
            vh1.mHomeGuoneiLin.setVisibility(View.VISIBLE);
            ArrayAdapter arrayAdapter = new ArrayAdapter(mContext, R.layout.tv4, list);
            for (int i = 0; i < bean.getLabel().size(); i++) {
                // Keeps indexes 0 through 2, so these rows show at most three labels against six
                // for the first type; five labels become the first three.
                if (i <= 2) {
                    list.add(bean.getLabel().get(i));
                }
            }
            vh1.mHomeGuoneiList.setAdapter(arrayAdapter);
            vh1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ZongDetailActivity.class);
                    intent.putExtra("id", bean.getId());
                    mContext.startActivity(intent);
                }
            });
            vh1.mHomeGuoneiLl.setVisibility(View.GONE);
        } else {
            ZhouBianHolder vh2 = (ZhouBianHolder) holder;
            Glide.with(mContext).load(bean.getThumb()).into(vh2.mHomeZhoubianImg1);
            vh2.mHomeZhoubianTitle1.setText(bean.getTitle());
            vh2.mHomeZhoubianContent1.setText(bean.getPromotion());
            vh2.mHomeZhoubianJiage1.setText("￥" + bean.getPrice() + "起");
            if (bean.getIntegral() == null || bean.getIntegral().equals("0")) {
                vh2.mHomeZhoubianJifen1.setVisibility(View.GONE);
            } else {
                vh2.mHomeZhoubianJifen1.setVisibility(View.VISIBLE);
                vh2.mHomeZhoubianJifen1.setText("返" + bean.getIntegral() + "积分");
            }
            vh2.mHomeZhoubianNum.setText("产品编号：" + bean.getProduct_num());
            vh2.mHomeZhoubianLin.setVisibility(View.VISIBLE);
            ArrayAdapter arrayAdapter = new ArrayAdapter(mContext, R.layout.tv4, list);
            for (int i = 0; i < bean.getLabel().size(); i++) {
                if (i <= 2) {
                    list.add(bean.getLabel().get(i));
                }
            }
            vh2.mHomeZhoubianList.setAdapter(arrayAdapter);
            // Starts the same detail launch as the other two branches, written as a lambda.
            vh2.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ZongDetailActivity.class);
                intent.putExtra("id", bean.getId());
                mContext.startActivity(intent);
            });
            vh2.mHomeZhoubianLl.setVisibility(View.GONE);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never calls the bind and type methods
        // that index into mList.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getType() == 1 ? TYPE_CHUJING :
                mList.get(position).getType() == 2 ? TYPE_GUONEI : TYPE_ZHOUBIAN;

    }

    /**
     * Looks up the type-1 row's child views once at creation, so binding only sets their content.
     */
    public class ChuJingHolder extends RecyclerView.ViewHolder {
        private View view;
        ImageView mHomeChujingImg1;
        TextView mHomeChujingJiage1;
        TextView mHomeChujingJiFen1;
        TextView mHomeChujingTitle1;
        TextView mHomeChujingContent1;
        HorizontalListView mHomeChujingList;
        LinearLayout mHomeChujingLl;
        TextView mHomeChujingNum;
        TextView mHomeChujingLin;

        public ChuJingHolder(View itemView) {
            super(itemView);
            view = itemView;
            mHomeChujingImg1 = (ImageView) view.findViewById(R.id.home_chujing_img);
            mHomeChujingJiage1 = (TextView) view.findViewById(R.id.home_chujing_jiage);
            mHomeChujingJiFen1 = (TextView) view.findViewById(R.id.home_chujing_jifen);
            mHomeChujingTitle1 = (TextView) view.findViewById(R.id.home_chujing_title);
            mHomeChujingContent1 = (TextView) view.findViewById(R.id.home_chujing_content);
            mHomeChujingList = (HorizontalListView) view.findViewById(R.id.home_chujing_list);
            mHomeChujingLl = (LinearLayout) view.findViewById(R.id.home_chujing_ll);
            mHomeChujingNum = (TextView) view.findViewById(R.id.home_chujing_num);
            mHomeChujingLin = (TextView) view.findViewById(R.id.home_chujing_lin);
        }
    }

    /**
     * Looks up the type-2 row's views from the item_guonei_you layout in the same way.
     */
    public class GuoNeiHolder extends RecyclerView.ViewHolder {
        private View view;
        ImageView mHomeGuoneiImg1;
        TextView mHomeGuoneiTitle;
        TextView mHomeGuoneiContent1;
        HorizontalListView mHomeGuoneiList;
        TextView mHomeGuoneiJiage;
        TextView mHomeGuoneiJifen;
        LinearLayout mHomeGuoneiLl;
        TextView mHomeGuoneiNum;
        TextView mHomeGuoneiLin;

        public GuoNeiHolder(View itemView) {
            super(itemView);
            view = itemView;
            mHomeGuoneiImg1 = (ImageView) view.findViewById(R.id.home_guonei_img1);
            mHomeGuoneiTitle = (TextView) view.findViewById(R.id.home_guonei_title);
            mHomeGuoneiContent1 = (TextView) view.findViewById(R.id.home_guonei_content1);
            mHomeGuoneiList = (HorizontalListView) view.findViewById(R.id.home_guonei_list);
            mHomeGuoneiJiage = (TextView) view.findViewById(R.id.home_guonei_jiage);
            mHomeGuoneiJifen = (TextView) view.findViewById(R.id.home_guonei_jifen);
            mHomeGuoneiNum = (TextView) view.findViewById(R.id.home_guonei_num);
            mHomeGuoneiLl = (LinearLayout) view.findViewById(R.id.home_guonei_ll);
            mHomeGuoneiLin = (TextView) view.findViewById(R.id.home_guonei_lin);
        }
    }

    /**
     * Looks up the views for every remaining type, from the item_zhoubian_you layout.
     */
    public class ZhouBianHolder extends RecyclerView.ViewHolder {
        private View view;
        ImageView mHomeZhoubianImg1;
        TextView mHomeZhoubianTitle1;
        TextView mHomeZhoubianContent1;
        HorizontalListView mHomeZhoubianList;
        TextView mHomeZhoubianJiage1;
        TextView mHomeZhoubianJifen1;
        LinearLayout mHomeZhoubianLl;
        TextView mHomeZhoubianNum;
        TextView mHomeZhoubianLin;

        public ZhouBianHolder(View itemView) {
            super(itemView);
            view = itemView;
            mHomeZhoubianImg1 = (ImageView) view.findViewById(R.id.home_zhoubian_img1);
            mHomeZhoubianTitle1 = (TextView) view.findViewById(R.id.home_zhoubian_title1);
            mHomeZhoubianContent1 = (TextView) view.findViewById(R.id.home_zhoubian_content1);
            mHomeZhoubianList = (HorizontalListView) view.findViewById(R.id.home_zhoubian_list);
            mHomeZhoubianJiage1 = (TextView) view.findViewById(R.id.home_zhoubian_jiage1);
            mHomeZhoubianJifen1 = (TextView) view.findViewById(R.id.home_zhoubian_jifen1);
            mHomeZhoubianNum = (TextView) view.findViewById(R.id.home_zhoubian_num);
            mHomeZhoubianLl = (LinearLayout) view.findViewById(R.id.home_zhoubian_ll);
            mHomeZhoubianLin = (TextView) view.findViewById(R.id.home_zhoubian_lin);
        }
    }
}
