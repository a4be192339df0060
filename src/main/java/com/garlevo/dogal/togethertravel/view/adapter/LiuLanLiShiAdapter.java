/*
 * Shows a mixed list of browsed items in a RecyclerView and picks one of three row layouts for
 * each item from its type field. getItemViewType maps the item type to a view type, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then fills the
 * holder with the image, title, promotion text, price, an optional points rebate and a capped set
 * of labels. A tap on any row opens ZongDetailActivity with the item id. A long press is passed,
 * with the row's current adapter position, to the listener set through setOnLongItemClickListener.
 * The list is shared with the caller and is read again on every bind.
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
import com.garlevo.dogal.togethertravel.bean.me.LiuLanLiShiBean;
import com.garlevo.dogal.togethertravel.utils.HorizontalListView;
import com.garlevo.dogal.togethertravel.view.activity.ZongDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class LiuLanLiShiAdapter extends RecyclerView.Adapter {

    /**
     * Optional. When it is null, the holders still consume long presses but report them to no one.
     */
    public BanYouAdapter.OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;
    /**
     * Kept by reference as passed in, so removeData also changes the caller's list.
     */
    private List<LiuLanLiShiBean.DataBean> mList;
    private Context mContext;

    /**
     * View type constants returned by getItemViewType: item type 1 maps to TYPE_CHUJING, 2 to
     * TYPE_GUONEI, and any other value to TYPE_ZHOUBIAN.
     */
    private final int TYPE_CHUJING = 1;
    private final int TYPE_GUONEI = 2;
    private final int TYPE_ZHOUBIAN = 3;

    public LiuLanLiShiAdapter(Context context, List<LiuLanLiShiBean.DataBean> list) {
        mContext = context;
        mList = list;

    }

    public void setOnLongItemClickListener(BanYouAdapter.OnRecyclerViewLongItemClickListener listener) {
        mOnLongItemClickListener = listener;
    }

    /**
     * Removes the item from the shared list and then tells the RecyclerView. The position must be
     * in 0..size-1, or List.remove throws IndexOutOfBoundsException.
     */
    public void removeData(int position) {

        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        // TYPE_ZHOUBIAN has no case of its own and falls to the default branch, so any view type
        // other than 1 or 2 gets the third layout.
        switch (viewType) {
            case TYPE_CHUJING:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_chujing_you, parent, false);
                holder = new ChuJingHolder(view);
                break;
            case TYPE_GUONEI:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_guonei_you, parent, false);
                holder = new GuoNeiHolder(view);
                break;
            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_zhoubian_you, parent, false);
                holder = new ZhouBianHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        final LiuLanLiShiBean.DataBean dataBean = mList.get(i);
        // The label list starts empty on each bind and is filled inside whichever branch runs
        // below.
        List<String> text = new ArrayList<>();
        // The holder's class was fixed by its view type when it was created, so it decides which
        // fields get filled here; the item's type is not read again.
        if (viewHolder instanceof ChuJingHolder) {

            ChuJingHolder holderOne = (ChuJingHolder) viewHolder;

            Glide.with(mContext).load(dataBean.getAdv_pricture()).into(holderOne.mHomeChujingImg1);
            holderOne.mHomeChujingJiage1.setText("￥" + dataBean.getPrice());
            holderOne.mHomeChujingTitle1.setText(dataBean.getTitle());
            // The rebate is hidden when the integral is null or exactly "0". Otherwise, for
            // example with "50", it is shown with 50 placed inside the rebate text.
            if (dataBean.getIntegral() == null||dataBean.getIntegral().equals("0")) {
                holderOne.mHomeChujingJiFen1.setVisibility(View.GONE);
            } else {
                holderOne.mHomeChujingJiFen1.setVisibility(View.VISIBLE);
                holderOne.mHomeChujingJiFen1.setText("返" + dataBean.getIntegral() + "积分");
            }

            holderOne.mHomeChujingContent1.setText(dataBean.getPromotion());

            // The ArrayAdapter is built over the same text list, so the labels the loop adds
            // afterwards are what the row shows.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,
                    R.layout.tv4, text);
            for (int j = 0; j < dataBean.getLabel().size(); j++) {

                // j <= 5 keeps at most the first six labels. The loop still walks the whole label
                // list, so ten labels add only indexes 0 to 5.
                if (j <= 5) {

                    text.add(dataBean.getLabel().get(j));
                }

            }
            holderOne.mHomeChujingList.setAdapter(adapter);
        } else if (viewHolder instanceof GuoNeiHolder) {
            GuoNeiHolder holderTwo = (GuoNeiHolder) viewHolder;

            Glide.with(mContext).load(dataBean.getThumb()).into(holderTwo.mHomeGuoneiImg1);
            holderTwo.mHomeGuoneiTitle.setText(dataBean.getTitle());
            holderTwo.mHomeGuoneiContent1.setText(dataBean.getPromotion());
            holderTwo.mHomeGuoneiJiage.setText("￥" + dataBean.getPrice());

            if (dataBean.getIntegral() == null||dataBean.getIntegral().equals("0")) {
                holderTwo.mHomeGuoneiJifen.setVisibility(View.GONE);
            } else {
                holderTwo.mHomeGuoneiJifen.setVisibility(View.VISIBLE);
                holderTwo.mHomeGuoneiJifen.setText("返" + dataBean.getIntegral() + "积分");
            }


            ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,
                    R.layout.tv4, text);
            for (int j = 0; j < dataBean.getLabel().size(); j++) {

                // Keeps at most three labels (indexes 0 to 2). Two labels add both, and five
                // labels add the first three.
                if (j <= 2) {

                    text.add(dataBean.getLabel().get(j));
                }

            }
            holderTwo.mHomeGuoneiList.setAdapter(adapter);
        } else {

            ZhouBianHolder zhouBianHolder = (ZhouBianHolder) viewHolder;

            Glide.with(mContext).load(dataBean.getThumb()).into(zhouBianHolder.mHomeZhoubianImg1);
            zhouBianHolder.mHomeZhoubianTitle1.setText(dataBean.getTitle());
            zhouBianHolder.mHomeZhoubianContent1.setText(dataBean.getPromotion());
            zhouBianHolder.mHomeZhoubianJiage1.setText("￥" + dataBean.getPrice());
            if (dataBean.getIntegral() == null||dataBean.getIntegral().equals("0")) {
                zhouBianHolder.mHomeZhoubianJifen1.setVisibility(View.GONE);
            } else {
                zhouBianHolder.mHomeZhoubianJifen1.setVisibility(View.VISIBLE);
                zhouBianHolder.mHomeZhoubianJifen1.setText("返" + dataBean.getIntegral() + "积分");
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,
                    R.layout.tv4, text);
            for (int j = 0; j < dataBean.getLabel().size(); j++) {

                // Same three-label cap as the domestic branch.
                if (j <= 2) {

                    text.add(dataBean.getLabel().get(j));
                }

            }
            zhouBianHolder.mHomeZhoubianList.setAdapter(adapter);
        }

        // Set on every bind, so the lambda captures this row's dataBean. The tap passes the item
        // id as the "id" extra.
        viewHolder.itemView.setOnClickListener(v -> {

            Intent intent = new Intent(mContext, ZongDetailActivity.class);
            intent.putExtra("id", dataBean.getId());
            mContext.startActivity(intent);
        });
    }

    /**
     * Swaps the list reference without notifying the RecyclerView, so the caller has to trigger a
     * refresh for the new rows to appear.
     */
    public void setmList(List<LiuLanLiShiBean.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public long getItemId(int position) {

        // Returns the position itself, so an item's id shifts when rows before it are removed.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Reads the type of the item at this position: 1 and 2 pick the first two layouts, and
        // every other value, including 0, picks the third.
        return mList.get(position).getType() == 1 ? TYPE_CHUJING : (mList.get(position).getType() == 2 ? TYPE_GUONEI : TYPE_ZHOUBIAN);

    }


    /**
     * Holder for type 1 rows. Its label strip shows up to six tags.
     */
    public class ChuJingHolder extends RecyclerView.ViewHolder {

        private View view;
        ImageView mHomeChujingImg1; //景点图片
        TextView mHomeChujingJiage1;//景点价格
        TextView mHomeChujingTitle1;//景点名称
        TextView mHomeChujingJiFen1;//获得的积分
        TextView mHomeChujingContent1; //描述
        HorizontalListView mHomeChujingList;//标签

        public ChuJingHolder(View itemView) {
            super(itemView);
            view = itemView;
            mHomeChujingImg1 = (ImageView) view.findViewById(R.id.home_chujing_img);
            mHomeChujingJiage1 = (TextView) view.findViewById(R.id.home_chujing_jiage);
            mHomeChujingTitle1 = (TextView) view.findViewById(R.id.home_chujing_title);
            mHomeChujingJiFen1 = (TextView) view.findViewById(R.id.home_chujing_jifen);
            mHomeChujingContent1 = (TextView) view.findViewById(R.id.home_chujing_content);
            mHomeChujingList = (HorizontalListView) view.findViewById(R.id.home_chujing_list);
            // Set once per holder. It reads getAdapterPosition at press time, so it reports the
            // row's current position even after removals. It returns true, so the press is
            // consumed whether or not a listener is set.
            itemView.setOnLongClickListener(v -> {

                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                return true;
            });
        }
    }

    /**
     * Holder for type 2 rows, with up to three tags.
     */
    public class GuoNeiHolder extends RecyclerView.ViewHolder {
        private View view;
        ImageView mHomeGuoneiImg1;    //景点缩略图
        TextView mHomeGuoneiTitle;  //景点名字
        TextView mHomeGuoneiContent1;  //景点描述
        HorizontalListView mHomeGuoneiList; //标签
        TextView mHomeGuoneiJiage;   //景点价格
        TextView mHomeGuoneiJifen;   //积分

        public GuoNeiHolder(View itemView) {
            super(itemView);
            view = itemView;

            mHomeGuoneiImg1 = (ImageView) view.findViewById(R.id.home_guonei_img1);
            mHomeGuoneiTitle = (TextView) view.findViewById(R.id.home_guonei_title);
            mHomeGuoneiContent1 = (TextView) view.findViewById(R.id.home_guonei_content1);
            mHomeGuoneiList = (HorizontalListView) view.findViewById(R.id.home_guonei_list);
            mHomeGuoneiJiage = (TextView) view.findViewById(R.id.home_guonei_jiage);
            mHomeGuoneiJifen = (TextView) view.findViewById(R.id.home_guonei_jifen);
            itemView.setOnLongClickListener(v -> {

                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                return true;
            });
        }
    }

    /**
     * Holder for rows of any other type, with up to three tags.
     */
    public class ZhouBianHolder extends RecyclerView.ViewHolder {
        private View view;
        ImageView mHomeZhoubianImg1;  //景点缩略图
        TextView mHomeZhoubianTitle1; // 景点名字
        TextView mHomeZhoubianContent1; //景点描述
        HorizontalListView mHomeZhoubianList; //标签
        TextView mHomeZhoubianJiage1;//价格
        TextView mHomeZhoubianJifen1; //积分

        public ZhouBianHolder(View itemView) {
            super(itemView);

            view = itemView;
            mHomeZhoubianImg1 = (ImageView) view.findViewById(R.id.home_zhoubian_img1);
            mHomeZhoubianTitle1 = (TextView) view.findViewById(R.id.home_zhoubian_title1);
            mHomeZhoubianContent1 = (TextView) view.findViewById(R.id.home_zhoubian_content1);
            mHomeZhoubianList = (HorizontalListView) view.findViewById(R.id.home_zhoubian_list);
            mHomeZhoubianJiage1 = (TextView) view.findViewById(R.id.home_zhoubian_jiage1);
            mHomeZhoubianJifen1 = (TextView) view.findViewById(R.id.home_zhoubian_jifen1);

            itemView.setOnLongClickListener(v -> {

                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                return true;
            });
        }
    }

    /**
     * Callback that receives the long-pressed view and its adapter position.
     */
    public interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, int position);
    }

}
