/*
 * Binds a list of HomePageBean.DataBean.ProductLikeBean items to a RecyclerView, choosing one of
 * three row layouts for each item from its getType() value. getItemViewType turns that value into
 * a view-type constant, onCreateViewHolder inflates the matching layout and wraps it in a holder
 * that caches its child views, and onBindViewHolder checks the holder's class to fill the image,
 * title, promotion, price, points and a capped strip of labels. Whatever its layout, every row
 * opens ZongDetailActivity with the item's id when tapped. The list is kept by reference and is
 * assigned only in the constructor.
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
import com.garlevo.dogal.togethertravel.bean.main.home1.HomePageBean;
import com.garlevo.dogal.togethertravel.utils.HorizontalListView;
import com.garlevo.dogal.togethertravel.view.activity.ZongDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class YouLikeAdapter extends RecyclerView.Adapter {
    /**
     * Used for inflating rows, for Glide image loads and for starting the detail activity, so it
     * must be able to start activities.
     */
    private Context mContext;
    /**
     * May be null; getItemCount then reports zero rows, so binding never reads it.
     */
    private List<HomePageBean.DataBean.ProductLikeBean> mList;

    //第一种类型
    private final int TYPE_CHUJING = 1;
    //第二种类型
    private final int TYPE_GUONEI = 2;
    //第三种类型
    private final int TYPE_ZHOUBIAN = 3;


    /**
     * The list is stored as given, not copied, so changes the caller makes to it show up after the
     * caller notifies the adapter.
     */
    public YouLikeAdapter(Context context, List<HomePageBean.DataBean.ProductLikeBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // viewType always comes from getItemViewType; the final else takes TYPE_ZHOUBIAN and also
        // any value that matches neither constant.
        if (viewType == TYPE_CHUJING) {
            // Passing parent with attachToRoot false lets the row pick up the parent's layout
            // params while RecyclerView attaches the view itself.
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


    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The position is always below getItemCount, so this lookup stays inside the list.
        final HomePageBean.DataBean.ProductLikeBean dataBean = mList.get(position);
        // A new list on each bind, so labels from the item a recycled holder showed before never
        // carry over into this row.
        List<String> text = new ArrayList<>();
        if (viewHolder instanceof ChuJingHolder) {
            ChuJingHolder holderOne = (ChuJingHolder) viewHolder;
            // This layout loads getAdv_pricture, while the other two layouts load getThumb.
            Glide.with(mContext).load(dataBean.getAdv_pricture()).into(holderOne.mHomeChujingImg1);
            holderOne.mHomeChujingTitle1.setText(dataBean.getTitle());
            holderOne.mHomeChujingJiage1.setText("￥" + dataBean.getPrice() + "起");
            holderOne.mHomeChujingContent1.setText(dataBean.getPromotion());
            // Points are hidden only when the value is null or exactly "0"; "50" is shown inside
            // the fixed text, and "00" would also be shown. Visibility is set on both branches
            // because a recycled holder may still be GONE from an earlier item.
            if (dataBean.getIntegral()==null||dataBean.getIntegral().equals("0")) {
                holderOne.mHomeChujingJiFen1.setVisibility(View.GONE);
            } else {
                holderOne.mHomeChujingJiFen1.setVisibility(View.VISIBLE);
                holderOne.mHomeChujingJiFen1.setText("返" + dataBean.getIntegral() + "积分");
            }
            // ArrayAdapter reads from the text list it is given, so labels added after it is built
            // still appear once it is set on the strip.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.tv4, text);
            for (int j = 0; j < dataBean.getLabel().size(); j++) {
                // j <= 5 keeps indices 0 to 5, at most six labels; with eight labels, indices 6
                // and 7 are skipped, but the loop still runs to the end.
                if (j <= 5) {
                    text.add(dataBean.getLabel().get(j));
                }
            }
            //绑定数据源
            holderOne.mHomeChujingList.setAdapter(adapter);
        } else if (viewHolder instanceof GuoNeiHolder) {
            GuoNeiHolder holderTwo = (GuoNeiHolder) viewHolder;
            Glide.with(mContext).load(dataBean.getThumb()).into(holderTwo.mHomeGuoneiImg1);
            holderTwo.mHomeGuoneiTitle.setText(dataBean.getTitle());
            holderTwo.mHomeGuoneiContent1.setText(dataBean.getPromotion());
            holderTwo.mHomeGuoneiJiage.setText("￥" + dataBean.getPrice() + "起");
            if (dataBean.getIntegral()==null||dataBean.getIntegral().equals("0")) {
                holderTwo.mHomeGuoneiJifen.setVisibility(View.GONE);
            } else {
                holderTwo.mHomeGuoneiJifen.setVisibility(View.VISIBLE);
                holderTwo.mHomeGuoneiJifen.setText("返" + dataBean.getIntegral() + "积分");
            }
            ArrayAdapter<String> adapter1 = new ArrayAdapter<>(mContext, R.layout.tv4, text);
            for (int j = 0; j < dataBean.getLabel().size(); j++) {
                // j <= 2 caps this layout at three labels (indices 0 to 2), half the first
                // layout's limit.
                if (j <= 2) {
                    text.add(dataBean.getLabel().get(j));
                }
            }
            //绑定数据源
            holderTwo.mHomeGuoneiList.setAdapter(adapter1);
        } else {
            ZhouBianHolder holderThree = (ZhouBianHolder) viewHolder;
            Glide.with(mContext).load(dataBean.getThumb()).into(holderThree.mHomeZhoubianImg1);
            holderThree.mHomeZhoubianTitle1.setText(dataBean.getTitle());
            holderThree.mHomeZhoubianContent1.setText(dataBean.getPromotion());
            holderThree.mHomeZhoubianJiage1.setText("￥" + dataBean.getPrice() + "起");
            if (dataBean.getIntegral()==null||dataBean.getIntegral().equals("0")) {
                holderThree.mHomeZhoubianJifen1.setVisibility(View.GONE);
            } else {
                holderThree.mHomeZhoubianJifen1.setVisibility(View.VISIBLE);
                holderThree.mHomeZhoubianJifen1.setText("返" + dataBean.getIntegral() + "积分");
            }
            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(mContext, R.layout.tv4, text);
            for (int j = 0; j < dataBean.getLabel().size(); j++) {
                // Same three-label cap as the second layout.
                if (j <= 2) {
                    text.add(dataBean.getLabel().get(j));
                }
            }
            //绑定数据源
            holderThree.mHomeZhoubianList.setAdapter(adapter2);
        }
        // Set on every bind, so a recycled row's listener is replaced and captures this position's
        // dataBean; tapping opens the item now shown, not the one shown before.
        viewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ZongDetailActivity.class);
            intent.putExtra("id",dataBean.getId());
            mContext.startActivity(intent);
        });
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so an item's id changes whenever items before it are
        // inserted or removed.
        return i;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemViewType and onBindViewHolder are never called.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 maps to TYPE_CHUJING and 2 to TYPE_GUONEI; any other value, such as 0 or 5, falls
        // through to TYPE_ZHOUBIAN.
        return mList.get(position).getType() == 1 ? TYPE_CHUJING : mList.get(position).getType() == 2 ? TYPE_GUONEI : TYPE_ZHOUBIAN;
    }

    /**
     * Looks up its child views once, when the holder is built, so binding does no findViewById
     * calls.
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
            // view is the same object as the inherited itemView.
            view = itemView;
            mHomeChujingImg1 = (ImageView) view.findViewById(R.id.home_chujing_img);
            mHomeChujingJiage1 = (TextView) view.findViewById(R.id.home_chujing_jiage);
            mHomeChujingJiFen1 = (TextView) view.findViewById(R.id.home_chujing_jifen);
            mHomeChujingTitle1 = (TextView) view.findViewById(R.id.home_chujing_title);
            mHomeChujingContent1 = (TextView) view.findViewById(R.id.home_chujing_content);
            mHomeChujingList = (HorizontalListView) view.findViewById(R.id.home_chujing_list);
        }
    }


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
            mHomeGuoneiImg1 = (ImageView) view.findViewById(R.id.home_guonei_img1);
            mHomeGuoneiTitle = (TextView) view.findViewById(R.id.home_guonei_title);
            mHomeGuoneiContent1 = (TextView) view.findViewById(R.id.home_guonei_content1);
            mHomeGuoneiList = (HorizontalListView) view.findViewById(R.id.home_guonei_list);
            mHomeGuoneiJiage = (TextView) view.findViewById(R.id.home_guonei_jiage);
            mHomeGuoneiJifen = (TextView) view.findViewById(R.id.home_guonei_jifen);
        }
    }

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
            mHomeZhoubianImg1 = (ImageView) view.findViewById(R.id.home_zhoubian_img1);
            mHomeZhoubianTitle1 = (TextView) view.findViewById(R.id.home_zhoubian_title1);
            mHomeZhoubianContent1 = (TextView) view.findViewById(R.id.home_zhoubian_content1);
            mHomeZhoubianList = (HorizontalListView) view.findViewById(R.id.home_zhoubian_list);
            mHomeZhoubianJiage1 = (TextView) view.findViewById(R.id.home_zhoubian_jiage1);
            mHomeZhoubianJifen1 = (TextView) view.findViewById(R.id.home_zhoubian_jifen1);
        }
    }
}
