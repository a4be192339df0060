/*
 * Shows a list of ShouCangBean.DataBean records, using one of three row layouts per record based
 * on its type field. getItemViewType turns the record type into a view-type constant.
 * onCreateViewHolder inflates the matching layout and holder class. onBindViewHolder tells the
 * holder class apart and fills its views. The record list is supplied through setmList, read by
 * the count, type and bind methods, and edited in place by removeData. Tap and long-press
 * callbacks live in public fields that each holder reads only when the gesture happens, so they
 * can be set before or after rows exist.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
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
import com.garlevo.dogal.togethertravel.bean.me.ShouCangBean;
import com.garlevo.dogal.togethertravel.utils.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class MyShouCangAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate the row layouts, to build the label adapters and as the Glide context during
     * binding.
     */
    private Context mContext;

    /**
     * View-type ids produced by getItemViewType and compared in onCreateViewHolder: record type 1
     * maps to TYPE_CHUJING, 2 to TYPE_GUONEI, and any other value to TYPE_ZHOUBIAN.
     */
    private final int TYPE_CHUJING = 1;
    private final int TYPE_GUONEI = 2;
    private final int TYPE_ZHOUBIAN = 3;

    /**
     * Null until setmList is called; getItemCount then reports 0, so RecyclerView requests no view
     * types or bindings.
     */
    private List<ShouCangBean.DataBean> mList;

    //定义接口
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the tapped row view and the adapter position read at the moment of the tap.
         */
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, int position);
    }

    //定义类型为该接口的对象
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Both callbacks start null and every holder null-checks them on each gesture, so an unset
     * callback makes that gesture do nothing.
     */
    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    //定义方法设置监听对象
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }

    public MyShouCangAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建一个新的view
        View view;
        RecyclerView.ViewHolder holder;
        // Any viewType other than 1 or 2 takes the last branch, matching getItemViewType, which
        // sends every other record type to TYPE_ZHOUBIAN.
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
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // RecyclerView only binds positions below getItemCount, so mList is non-null here.
        ShouCangBean.DataBean dataBean = mList.get(position);

        // A new label list is made on each bind, so labels from an earlier binding of a recycled
        // holder do not carry over into this row.
        List<String> text = new ArrayList<>();
        // Dispatch is by holder class, which onCreateViewHolder chose from this position's view
        // type, so the branch agrees with getItemViewType.
        if (viewHolder instanceof ChuJingHolder) {
            ChuJingHolder holderOne = (ChuJingHolder) viewHolder;
            Glide.with(mContext).load(dataBean.getAdv_pricture()).into(holderOne.mHomeChujingImg1);
            // The price is wrapped in a currency sign and a trailing suffix; for example, price
            // 299 gives ￥299起.
            holderOne.mHomeChujingJiage1.setText("￥" + dataBean.getPrice() + "起");
            holderOne.mHomeChujingTitle1.setText(dataBean.getTitle());
            holderOne.mHomeChujingContent1.setText(dataBean.getPromotion());
            // The points badge is hidden for a null value or the string "0"; for example, "50"
            // shows 返50积分. Both branches set visibility because a reused holder may still carry
            // the state of its previous row.
            if (dataBean.getIntegral() != null && !dataBean.getIntegral().equals("0")) {
                holderOne.mHomeChujingJiFen1.setVisibility(View.VISIBLE);
                holderOne.mHomeChujingJiFen1.setText("返" + dataBean.getIntegral() + "积分");
            } else {
                holderOne.mHomeChujingJiFen1.setVisibility(View.GONE);
            }

            // The labels are added to the same list object passed here, after the adapter is built
            // but before it is attached.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.tv4, text);
            // With null labels the list stays empty; this layout shows every label, while the
            // other two keep at most three.
            for (int j = 0; dataBean.getLabel() != null && j < dataBean.getLabel().size(); j++) {
                text.add(dataBean.getLabel().get(j));
            }
            holderOne.mHomeChujingList.setAdapter(adapter);

        } else if (viewHolder instanceof GuoNeiHolder) {
            GuoNeiHolder holderTwo = (GuoNeiHolder) viewHolder;
            // This layout and the third one load getThumb instead of the adv picture used by the
            // first layout.
            Glide.with(mContext).load(dataBean.getThumb()).into(holderTwo.mHomeGuoneiImg1);
            holderTwo.mHomeGuoneiTitle.setText(dataBean.getTitle());
            holderTwo.mHomeGuoneiContent1.setText(dataBean.getPromotion());
            holderTwo.mHomeGuoneiJiage.setText("￥" + dataBean.getPrice() + "起");
            if (dataBean.getIntegral() != null && !dataBean.getIntegral().equals("0")) {
                holderTwo.mHomeGuoneiJifen.setVisibility(View.VISIBLE);
                holderTwo.mHomeGuoneiJifen.setText("返" + dataBean.getIntegral() + "积分");
            } else {
                holderTwo.mHomeGuoneiJifen.setVisibility(View.GONE);
            }

            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(mContext, R.layout.tv4, text);
            // j <= 2 keeps only indices 0 to 2; with five labels, the last two are skipped while
            // the loop still runs to the end.
            for (int j = 0; dataBean.getLabel() != null && j < dataBean.getLabel().size(); j++) {
                if (j <= 2) {
                    text.add(dataBean.getLabel().get(j));
                }
            }
            holderTwo.mHomeGuoneiList.setAdapter(adapter1);
        } else {
            ZhouBianHolder holderThree = (ZhouBianHolder) viewHolder;
            Glide.with(mContext).load(dataBean.getThumb()).into(holderThree.mHomeZhoubianImg1);
            holderThree.mHomeZhoubianTitle1.setText(dataBean.getTitle());
            holderThree.mHomeZhoubianContent1.setText(dataBean.getPromotion());
            holderThree.mHomeZhoubianJiage1.setText("￥" + dataBean.getPrice() + "起");
            if (dataBean.getIntegral() != null && !dataBean.getIntegral().equals("0")) {
                holderThree.mHomeZhoubianJifen1.setVisibility(View.VISIBLE);
                holderThree.mHomeZhoubianJifen1.setText("返" + dataBean.getIntegral() + "积分");
            } else {
                holderThree.mHomeZhoubianJifen1.setVisibility(View.GONE);
            }

            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(mContext, R.layout.tv4, text);
            // When getLabel() is null, the list view is given an empty adapter.
            if (dataBean.getLabel() != null) {
                // Same three-label cap as in the second layout, with the null check moved outside
                // the loop.
                for (int j = 0; j < dataBean.getLabel().size(); j++) {
                    if (j <= 2) {
                        text.add(dataBean.getLabel().get(j));
                    }
                }
            }
            holderThree.mHomeZhoubianList.setAdapter(adapter2);
        }
    }

    /**
     * position must lie in 0 to size-1 and the list must support remove, or the list throws.
     * RecyclerView is told of both the single removal and a full data change.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * 设置集合
     */
    public void setmList(List<ShouCangBean.DataBean> mList) {
        // Keeps the caller's list by reference and sends no notification, so the caller must call
        // a notify method for new data to appear.
        this.mList = mList;
    }

    @Override
    public long getItemId(int position) {

        // The id is just the position, so an item's id changes when a row above it is removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads getType twice. For example, type 1 gives TYPE_CHUJING, 2 gives TYPE_GUONEI, and 0
        // or 5 gives TYPE_ZHOUBIAN.
        return mList.get(position).getType() == 1 ? TYPE_CHUJING : (mList.get(position).getType() == 2 ? TYPE_GUONEI : TYPE_ZHOUBIAN);
    }


    /**
     * 定义ViewHolder
     */

    public class ChuJingHolder extends RecyclerView.ViewHolder {
        private View view;
        ImageView mHomeChujingImg1;
        TextView mHomeChujingJiage1;
        TextView mHomeChujingTitle1;
        TextView mHomeChujingContent1;
        /**
         * A SuperButton in this layout, whereas the other two layouts use a plain TextView for the
         * points badge.
         */
        SuperButton mHomeChujingJiFen1;
        HorizontalListView mHomeChujingList;

        /**
         * Looks up each child view once per holder, then installs handlers that forward gestures
         * to the adapter's current callbacks.
         */
        public ChuJingHolder(View itemView) {
            super(itemView);

            view = itemView;
            mHomeChujingImg1 = (ImageView) view.findViewById(R.id.home_chujing_img);
            mHomeChujingJiage1 = (TextView) view.findViewById(R.id.home_chujing_jiage);
            mHomeChujingTitle1 = (TextView) view.findViewById(R.id.home_chujing_title);
            mHomeChujingContent1 = (TextView) view.findViewById(R.id.home_chujing_content);
            mHomeChujingJiFen1 = (SuperButton) view.findViewById(R.id.home_chujing_jifen);
            mHomeChujingList = (HorizontalListView) view.findViewById(R.id.home_chujing_list);

            // getAdapterPosition is read at tap time, so the callback gets the current position;
            // it can be RecyclerView.NO_POSITION (-1) while an update is pending.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnLongItemClickListener != null)
                        mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                    // Returning true consumes the long press even when no callback is set.
                    return true;
                }
            });
        }
    }

    /**
     * Holder for the second layout, with the same lookup and gesture forwarding as ChuJingHolder.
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
            mHomeGuoneiImg1 = (ImageView) view.findViewById(R.id.home_guonei_img1);
            mHomeGuoneiTitle = (TextView) view.findViewById(R.id.home_guonei_title);
            mHomeGuoneiContent1 = (TextView) view.findViewById(R.id.home_guonei_content1);
            mHomeGuoneiList = (HorizontalListView) view.findViewById(R.id.home_guonei_list);
            mHomeGuoneiJiage = (TextView) view.findViewById(R.id.home_guonei_jiage);
            mHomeGuoneiJifen = (TextView) view.findViewById(R.id.home_guonei_jifen);

            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnLongItemClickListener != null)
                        mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                    return true;
                }
            });
        }
    }

    /**
     * Holder for the third layout, which is used for every record type other than 1 and 2.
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
            mHomeZhoubianImg1 = (ImageView) view.findViewById(R.id.home_zhoubian_img1);
            mHomeZhoubianTitle1 = (TextView) view.findViewById(R.id.home_zhoubian_title1);
            mHomeZhoubianContent1 = (TextView) view.findViewById(R.id.home_zhoubian_content1);
            mHomeZhoubianList = (HorizontalListView) view.findViewById(R.id.home_zhoubian_list);
            mHomeZhoubianJiage1 = (TextView) view.findViewById(R.id.home_zhoubian_jiage1);
            mHomeZhoubianJifen1 = (TextView) view.findViewById(R.id.home_zhoubian_jifen1);

            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnLongItemClickListener != null)
                        mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                    return true;
                }
            });
        }
    }
}
