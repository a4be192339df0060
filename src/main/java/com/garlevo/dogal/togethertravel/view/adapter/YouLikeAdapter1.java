/*
 * Fills a RecyclerView with ZiYingXianLuBean.DataBean items, choosing one of three row layouts for
 * each item from getType(). getItemViewType turns that value into a view-type constant,
 * onCreateViewHolder inflates the matching layout and builds a holder that caches its child views,
 * and onBindViewHolder fills image, title, promotion, price, points, a product-number line and a
 * capped label strip. Each branch sets its own click listener, which starts ZongDetailActivity
 * with a fixed buttonType plus the item's id, product number and title. setmList can swap the
 * backing list later; the caller must then notify the adapter for the rows to redraw.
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
import com.garlevo.dogal.togethertravel.bean.me.ZiYingXianLuBean;
import com.garlevo.dogal.togethertravel.utils.HorizontalListView;
import com.garlevo.dogal.togethertravel.view.activity.ZongDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class YouLikeAdapter1 extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, to load images with Glide and to start the detail activity from click
     * listeners.
     */
    private Context mContext;
    /**
     * May be null, in which case getItemCount returns zero; it is replaced by setmList without any
     * refresh.
     */
    private List<ZiYingXianLuBean.DataBean> mList;

    //第一种类型
    private final int TYPE_CHUJING = 1;
    //第二种类型
    private final int TYPE_GUONEI = 2;
    //第三种类型
    private final int TYPE_ZHOUBIAN = 3;


    public YouLikeAdapter1(Context context, List<ZiYingXianLuBean.DataBean> list) {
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
        // viewType always comes from getItemViewType; the else branch builds a ZhouBianHolder for
        // TYPE_ZHOUBIAN and for any unmatched value.
        if (viewType == TYPE_CHUJING) {
            // Inflating against parent with attachToRoot false gives the row the parent's layout
            // params and leaves attaching to RecyclerView.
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
        // The position is always below getItemCount, so this get stays in range.
        final ZiYingXianLuBean.DataBean dataBean = mList.get(position);
        // Made fresh for each bind so a recycled holder never keeps labels from the item it showed
        // before.
        List<String> text = new ArrayList<>();
        if (viewHolder instanceof ChuJingHolder) {
            ChuJingHolder holderOne = (ChuJingHolder) viewHolder;
            // Only this layout loads getAdv_pricture; the other two load getThumb.
            Glide.with(mContext).load(dataBean.getAdv_pricture()).into(holderOne.mHomeChujingImg1);
            holderOne.mHomeChujingTitle1.setText(dataBean.getTitle());
            holderOne.mHomeChujingJiage1.setText("￥" + dataBean.getPrice() + "起");
            holderOne.mHomeChujingContent1.setText(dataBean.getPromotion());
            // The product-number block is made visible on every bind, so whatever visibility the
            // layout gives it, this adapter always shows it.
            holderOne.mHomeChujingLl.setVisibility(View.VISIBLE);
            // Hidden only for null or the exact string "0"; a value like "120" is shown inside the
            // fixed text. Both branches set visibility because holders are reused across items.
            if (dataBean.getIntegral()==null||dataBean.getIntegral().equals("0")) {
                holderOne.mHomeChujingJiFen1.setVisibility(View.GONE);
            } else {
                holderOne.mHomeChujingJiFen1.setVisibility(View.VISIBLE);
                holderOne.mHomeChujingJiFen1.setText("返" + dataBean.getIntegral() + "积分");
            }
            // getProduct_num is appended after a fixed prefix; a null value would be concatenated
            // as the text "null".
            holderOne.mHomeChujingNum.setText("产品编号：" + dataBean.getProduct_num());
            holderOne.mHomeChujingLin.setVisibility(View.VISIBLE);
            // The ArrayAdapter reads from text, so labels added after it is built still appear
            // once it is set on the strip.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.tv4, text);
            for (int j = 0; j < dataBean.getLabel().size(); j++) {
                // j <= 5 admits indices 0 through 5, at most six labels; a ten-label item shows
                // the first six.
                if (j <= 5) {
                    text.add(dataBean.getLabel().get(j));
                }
            }
            //绑定数据源
            holderOne.mHomeChujingList.setAdapter(adapter);
            // Reassigned on each bind so the listener captures this position's dataBean; a
            // recycled row never opens the item it showed before.
            holderOne.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ZongDetailActivity.class);
                    // buttonType is always "1" from this adapter, and title and product number are
                    // sent along with the id.
                    intent.putExtra("buttonType", "1");
                    intent.putExtra("id", dataBean.getId());
                    intent.putExtra("bianhao", dataBean.getProduct_num());
                    intent.putExtra("title", dataBean.getTitle());
                    mContext.startActivity(intent);
                }
            });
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
            // Shown on every bind, as in the first layout, so the product-number block never
            // depends on the layout's default visibility.
            holderTwo.mHomeGuoneiLl.setVisibility(View.VISIBLE);
            holderTwo.mHomeGuoneiNum.setText("产品编号：" + dataBean.getProduct_num());
            holderTwo.mHomeGuoneiLin.setVisibility(View.VISIBLE);
            ArrayAdapter<String> adapter1 = new ArrayAdapter<>(mContext, R.layout.tv4, text);
            for (int j = 0; j < dataBean.getLabel().size(); j++) {
                // j <= 2 caps this layout at three labels, indices 0 to 2.
                if (j <= 2) {
                    text.add(dataBean.getLabel().get(j));
                }
            }
            //绑定数据源
            holderTwo.mHomeGuoneiList.setAdapter(adapter1);
            holderTwo.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ZongDetailActivity.class);
                    intent.putExtra("buttonType", "1");
                    intent.putExtra("id", dataBean.getId());
                    intent.putExtra("bianhao", dataBean.getProduct_num());
                    intent.putExtra("title", dataBean.getTitle());
                    mContext.startActivity(intent);
                }
            });
        } else {
            // Reached for TYPE_ZHOUBIAN, since onCreateViewHolder builds a ZhouBianHolder for
            // every view type other than the first two.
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
            holderThree.mHomeZhoubianLl.setVisibility(View.VISIBLE);
            holderThree.mHomeZhoubianNum.setText("产品编号：" + dataBean.getProduct_num());
            holderThree.mHomeZhoubianLin.setVisibility(View.VISIBLE);
            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(mContext, R.layout.tv4, text);
            for (int j = 0; j < dataBean.getLabel().size(); j++) {
                // Same three-label cap as the second layout.
                if (j <= 2) {
                    text.add(dataBean.getLabel().get(j));
                }
            }
            //绑定数据源
            holderThree.mHomeZhoubianList.setAdapter(adapter2);
            // The same extras as the other two branches, written as a lambda; any change to the
            // extras has to be made in all three places.
            holderThree.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ZongDetailActivity.class);
                intent.putExtra("buttonType", "1");
                intent.putExtra("id", dataBean.getId());
                intent.putExtra("bianhao", dataBean.getProduct_num());
                intent.putExtra("title", dataBean.getTitle());
                mContext.startActivity(intent);
            });
        }
    }

    /**
     * Only swaps the reference; the caller must then call notifyDataSetChanged or a similar
     * method, or RecyclerView keeps showing the old rows.
     */
    public void setmList(List<ZiYingXianLuBean.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public long getItemId(int i) {
        // The id equals the position, so it shifts whenever earlier items are added or removed.
        return i;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no bind or view-type lookup happens.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 gives TYPE_CHUJING, 2 gives TYPE_GUONEI, and every other value, for example 0 or
        // 4, gives TYPE_ZHOUBIAN.
        return mList.get(position).getType() == 1 ? TYPE_CHUJING : mList.get(position).getType() == 2 ? TYPE_GUONEI : TYPE_ZHOUBIAN;
    }

    /**
     * Finds its child views once at construction, so each bind only sets values on cached
     * references.
     */
    public class ChuJingHolder extends RecyclerView.ViewHolder {
        private View view;
        ImageView mHomeChujingImg1;
        TextView mHomeChujingJiage1;
        TextView mHomeChujingJiFen1;
        TextView mHomeChujingTitle1;
        TextView mHomeChujingContent1;
        HorizontalListView mHomeChujingList;
        /**
         * The block that holds the product-number text; onBindViewHolder makes it visible on every
         * bind.
         */
        LinearLayout mHomeChujingLl;
        TextView mHomeChujingNum;
        TextView mHomeChujingLin;

        public ChuJingHolder(View itemView) {
            super(itemView);
            // view refers to the same object as the inherited itemView.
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
     * Caches the views of the second layout; binding sets the image from getThumb and allows three
     * labels.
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
            mHomeGuoneiLl = (LinearLayout) view.findViewById(R.id.home_guonei_ll);
            mHomeGuoneiNum = (TextView) view.findViewById(R.id.home_guonei_num);
            mHomeGuoneiLin = (TextView) view.findViewById(R.id.home_guonei_lin);
        }
    }

    /**
     * Caches the views of the third layout, which is built for TYPE_ZHOUBIAN and for any unmatched
     * type.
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
            mHomeZhoubianLl = (LinearLayout) view.findViewById(R.id.home_zhoubian_ll);
            mHomeZhoubianNum = (TextView) view.findViewById(R.id.home_zhoubian_num);
            mHomeZhoubianLin = (TextView) view.findViewById(R.id.home_zhoubian_lin);
        }
    }
}
