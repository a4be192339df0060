/*
 * Shows a list of recommended travel products in a RecyclerView, picking one of three card layouts
 * per item from the item's type number. getItemViewType maps the type to a view type,
 * onCreateViewHolder inflates the matching layout and wraps it in the matching holder, and
 * onBindViewHolder tells the holders apart with instanceof to fill in image, title, promotion
 * text, price, points, product number and up to a few labels. Tapping any card opens
 * ZongDetailActivity with the product's id, number and title. The item list is shared by all these
 * methods and can be swapped through setmList.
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
 * Description: 猜你喜欢 RecyclerView适配器
 * type为1时用出境游布局，2时用国内布局，其余用周边布局
 */

public class YouLikeAdapter3 extends RecyclerView.Adapter{

    private Context mContext;
    /**
     * Backing data for every callback; may be null, which getItemCount reports as zero items so
     * the other callbacks are not reached.
     */
    private List<MuDiDiShaiXuanSureBean.DataBean> mList;
    /**
     * View type constants; getItemViewType only ever returns one of these three values, and
     * onCreateViewHolder branches on them.
     */
    private final int TYPE_CHUJING=1;
    private final int TYPE_GUONEI=2;
    private final int TYPE_ZHOUBIAN=3;

    public YouLikeAdapter3(Context context, List<MuDiDiShaiXuanSureBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public long getItemId(int i) {
        // The id is just the adapter position, so an item's id changes when items before it are
        // inserted or removed.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        int type=mList.get(position).getType();
        // Type 1 maps to the outbound layout and type 2 to the domestic one; every other value,
        // such as 0, 3 or 7, falls back to the nearby-travel layout.
        return type==1?TYPE_CHUJING:type==2?TYPE_GUONEI:TYPE_ZHOUBIAN;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder=null;
        View view;
        // Each view type pairs a layout with its own holder class; onBindViewHolder relies on that
        // pairing when it checks the holder's class, so a new type needs both a layout branch here
        // and a binding branch there.
        if (viewType==TYPE_CHUJING){
           view= LayoutInflater.from(mContext).inflate(R.layout.item_chujing_you,parent,false);
            holder=new ChuJingHolder(view);
        }else if (viewType==TYPE_GUONEI){
            view= LayoutInflater.from(mContext).inflate(R.layout.item_guonei_you,parent,false);
            holder=new GuoNeiHolder(view);
        }else {
            view= LayoutInflater.from(mContext).inflate(R.layout.item_zhoubian_you,parent,false);
            holder=new ZhouBianHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        final MuDiDiShaiXuanSureBean.DataBean dataBean=mList.get(position);
        // Labels for this item are collected here and shown through an ArrayAdapter using the tv4
        // row layout; a fresh list is built on every bind so labels from a recycled row never
        // carry over.
        List<String> text=new ArrayList<>();
        if (viewHolder instanceof ChuJingHolder){
            ChuJingHolder holderOne= (ChuJingHolder) viewHolder;
            // The outbound card loads the adv_pricture image, while the other two cards load the
            // thumb image.
            Glide.with(mContext).load(dataBean.getAdv_pricture()).into(holderOne.mHomeChujingImg1);
            holderOne.mHomeChujingTitle1.setText(dataBean.getTitle());
            // Price is shown with a yuan sign and a "from" suffix, e.g. a price of 1999 becomes
            // "￥1999起".
            holderOne.mHomeChujingJiage1.setText("￥"+dataBean.getPrice()+"起");
            holderOne.mHomeChujingContent1.setText(dataBean.getPromotion());
            // Points are shown only when present and not the string "0"; e.g. "50" shows "返50积分",
            // while null or "0" hides the view with GONE so it takes no space.
            if (dataBean.getIntegral() != null && !dataBean.getIntegral().equals("0")) {
                holderOne.mHomeChujingJiFen1.setText("返" + dataBean.getIntegral() + "积分");
                holderOne.mHomeChujingJiFen1.setVisibility(View.VISIBLE);
            } else {
                holderOne.mHomeChujingJiFen1.setVisibility(View.GONE);
            }
            holderOne.mHomeChujingNum.setText("产品编号：" + dataBean.getProduct_num());
            // Set visible on every bind so a recycled row always shows this view.
            holderOne.mHomeChujingLin.setVisibility(View.VISIBLE);
            //适配器
            ArrayAdapter<String> arrayAdapter =new ArrayAdapter<>(mContext, R.layout.tv4,text);
            // Only the first six labels (indexes 0 to 5) are kept for outbound cards; with 8
            // labels, indexes 6 and 7 are skipped, and with 2 labels both are shown.
            for (int j = 0; j < dataBean.getLabel().size(); j++) {
                if (j <= 5) {
                    text.add(dataBean.getLabel().get(j));
                }
            }

            // The adapter is attached after the label list has been filled, so the list view sees
            // the complete set.
            holderOne.mHomeChujingList.setAdapter(arrayAdapter);
            //跳转
            holderOne.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen receives the product id under "id", the product number
                    // under "bianhao" and the title under "title".
                    Intent i = new Intent(mContext,ZongDetailActivity.class);
                    i.putExtra("id",dataBean.getId());
                    i.putExtra("bianhao",dataBean.getProduct_num());
                    i.putExtra("title",dataBean.getTitle());
                    //包含产品id
                    mContext. startActivity(i);
                }
            });

        }else if (viewHolder instanceof  GuoNeiHolder){
            GuoNeiHolder holderTwo= (GuoNeiHolder) viewHolder;
            Glide.with(mContext).load(dataBean.getThumb()).into(holderTwo.mHomeGuoneiImg1);
            holderTwo.mHomeGuoneiTitle.setText(dataBean.getTitle());
            holderTwo.mHomeGuoneiContent1.setText(dataBean.getPromotion());
            holderTwo.mHomeGuoneiJiage.setText("￥"+dataBean.getPrice()+"起");
            // Same points rule as the outbound card: hidden when null or "0", otherwise shown as
            // "返N积分".
            if (dataBean.getIntegral() != null && !dataBean.getIntegral().equals("0")) {
                holderTwo.mHomeGuoneiJifen.setText("返" + dataBean.getIntegral() + "积分");
                holderTwo.mHomeGuoneiJifen.setVisibility(View.VISIBLE);
            } else {
                holderTwo.mHomeGuoneiJifen.setVisibility(View.GONE);
            }
            holderTwo.mHomeGuoneiNum.setText("产品编号：" + dataBean.getProduct_num());
            holderTwo.mHomeGuoneiLin.setVisibility(View.VISIBLE);
            //适配器
            ArrayAdapter<String> arrayAdapter =new ArrayAdapter<>(mContext, R.layout.tv4,text);
            // Domestic cards keep at most three labels (indexes 0 to 2); with 5 labels only the
            // first three appear.
            for (int j = 0; j < dataBean.getLabel().size(); j++) {
                if (j <= 2) {
                    text.add(dataBean.getLabel().get(j));
                }
            }
            holderTwo.mHomeGuoneiList.setAdapter(arrayAdapter);
            // Opens the same detail screen with the same three extras as the outbound card.
            holderTwo.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(mContext,ZongDetailActivity.class);
                    i.putExtra("id",dataBean.getId());
                    i.putExtra("bianhao",dataBean.getProduct_num());
                    //包含产品id
                    i.putExtra("title",dataBean.getTitle());
                    mContext. startActivity(i);
                }
            });
        }else {
            // Reached for TYPE_ZHOUBIAN holders, which onCreateViewHolder creates for every type
            // other than 1 and 2.
            ZhouBianHolder holderThree= (ZhouBianHolder) viewHolder;
            Glide.with(mContext).load(dataBean.getThumb()).into(holderThree.mHomeZhoubianImg1);
            holderThree.mHomeZhoubianTitle1.setText(dataBean.getTitle());
            holderThree.mHomeZhoubianContent1.setText(dataBean.getPromotion());
            holderThree.mHomeZhoubianJiage1.setText("￥"+dataBean.getPrice()+"起");
            if (dataBean.getIntegral() != null && !dataBean.getIntegral().equals("0")) {
                holderThree.mHomeZhoubianJifen1.setText("返" + dataBean.getIntegral() + "积分");
                holderThree.mHomeZhoubianJifen1.setVisibility(View.VISIBLE);
            } else {
                holderThree.mHomeZhoubianJifen1.setVisibility(View.GONE);
            }
            holderThree.mHomeZhoubianNum.setText("产品编号：" + dataBean.getProduct_num());
            holderThree.mHomeZhoubianLin.setVisibility(View.VISIBLE);
            //适配器
            ArrayAdapter<String> arrayAdapter =new ArrayAdapter<>(mContext, R.layout.tv4,text);
            // Nearby cards also keep at most three labels, indexes 0 to 2.
            for (int j = 0; j < dataBean.getLabel().size(); j++) {
                if (j <= 2) {
                    text.add(dataBean.getLabel().get(j));
                }
            }
            holderThree.mHomeZhoubianList.setAdapter(arrayAdapter);
            // Same navigation as the other two cards, written as a lambda; the extras are
            // identical.
            holderThree.itemView.setOnClickListener(view -> {
                Intent i = new Intent(mContext, ZongDetailActivity.class);
                i.putExtra("id",dataBean.getId());
                i.putExtra("bianhao",dataBean.getProduct_num());
                i.putExtra("title",dataBean.getTitle());
                //包含产品id
                mContext. startActivity(i);
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of calling into a
        // missing list.
        return mList==null?0:mList.size();
    }

    public void setmList(List<MuDiDiShaiXuanSureBean.DataBean> mList) {
        // Only swaps the reference; the RecyclerView is not notified here, so the caller must
        // trigger a refresh for the new items to appear.
        this.mList = mList;
    }

    //出境游
    public   class ChuJingHolder extends RecyclerView.ViewHolder{
        private View view;
        ImageView mHomeChujingImg1;
        TextView mHomeChujingJiage1;
        TextView mHomeChujingJiFen1;
        TextView mHomeChujingTitle1;
        TextView mHomeChujingContent1;
        HorizontalListView mHomeChujingList;
        TextView mHomeChujingNum;
        TextView mHomeChujingLin;

        public ChuJingHolder(View itemView) {
            super(itemView);
            view=itemView;
            // Each id must exist in item_chujing_you, the layout this holder is created with; a
            // missing id leaves the field null and binding it would fail.
            mHomeChujingImg1 = (ImageView) view.findViewById(R.id.home_chujing_img);
            mHomeChujingJiage1 = (TextView) view.findViewById(R.id.home_chujing_jiage);
            mHomeChujingJiFen1 = (TextView) view.findViewById(R.id.home_chujing_jifen);
            mHomeChujingTitle1 = (TextView) view.findViewById(R.id.home_chujing_title);
            mHomeChujingContent1 = (TextView) view.findViewById(R.id.home_chujing_content);
            mHomeChujingList = (HorizontalListView)view. findViewById(R.id.home_chujing_list);
            mHomeChujingNum = (TextView) view.findViewById(R.id.home_chujing_num);
            mHomeChujingLin = (TextView) view.findViewById(R.id.home_chujing_lin);
        }
    }
    /**
     * Holds the domestic card views, looked up once from item_guonei_you when the holder is
     * created.
     */
    public   class GuoNeiHolder extends RecyclerView.ViewHolder{
        private View view;
        ImageView mHomeGuoneiImg1;
        TextView mHomeGuoneiTitle;
        TextView mHomeGuoneiContent1;
        HorizontalListView mHomeGuoneiList;
        TextView mHomeGuoneiJiage;
        TextView mHomeGuoneiJifen;
        TextView mHomeGuoneiNum;
        TextView mHomeGuoneiLin;
        public GuoNeiHolder(View itemView) {
            super(itemView);
            view=itemView;
            // These ids belong to item_guonei_you, so they must stay in step with that layout.
            mHomeGuoneiImg1 = (ImageView)view. findViewById(R.id.home_guonei_img1);
            mHomeGuoneiTitle = (TextView) view.findViewById(R.id.home_guonei_title);
            mHomeGuoneiContent1 = (TextView) view.findViewById(R.id.home_guonei_content1);
            mHomeGuoneiList = (HorizontalListView)view. findViewById(R.id.home_guonei_list);
            mHomeGuoneiJiage = (TextView) view.findViewById(R.id.home_guonei_jiage);
            mHomeGuoneiJifen = (TextView) view.findViewById(R.id.home_guonei_jifen);
            mHomeGuoneiNum = (TextView)view. findViewById(R.id.home_guonei_num);
            mHomeGuoneiLin = (TextView) view.findViewById(R.id.home_guonei_lin);
        }
    }
    //周边自由行
    public   class ZhouBianHolder extends RecyclerView.ViewHolder{
        private View view;
        ImageView mHomeZhoubianImg1;
        TextView mHomeZhoubianTitle1;
        TextView mHomeZhoubianContent1;
        HorizontalListView mHomeZhoubianList;
        TextView mHomeZhoubianJiage1;
        TextView mHomeZhoubianJifen1;
        TextView mHomeZhoubianNum;
        TextView mHomeZhoubianLin;
        public ZhouBianHolder(View itemView) {
            super(itemView);
            view=itemView;
            // These ids must exist in item_zhoubian_you, the layout inflated for this holder in
            // onCreateViewHolder.
            mHomeZhoubianImg1 = (ImageView) view.findViewById(R.id.home_zhoubian_img1);
            mHomeZhoubianTitle1 = (TextView) view.findViewById(R.id.home_zhoubian_title1);
            mHomeZhoubianContent1 = (TextView) view.findViewById(R.id.home_zhoubian_content1);
            mHomeZhoubianList = (HorizontalListView)view. findViewById(R.id.home_zhoubian_list);
            mHomeZhoubianJiage1 = (TextView) view.findViewById(R.id.home_zhoubian_jiage1);
            mHomeZhoubianJifen1 = (TextView) view.findViewById(R.id.home_zhoubian_jifen1);
            mHomeZhoubianNum = (TextView) view.findViewById(R.id.home_zhoubian_num);
            mHomeZhoubianLin = (TextView) view.findViewById(R.id.home_zhoubian_lin);
        }
    }
}
