/*
 * Renders a list of SearchUserCarBean.DataBean rows as cards in a RecyclerView, inflating
 * item_search_user_car_type once per holder and filling it in onBindViewHolder. Each bind loads
 * the thumbnail with Glide and maps the string codes type_p and car_type to a confirmation badge,
 * a price line and a seat-size label. Row taps go from the holder's click handler to the listener
 * set through setOnItemClickListener, which may be replaced or left null at any time. The list
 * reference is shared with the caller, and replacing it through setmList needs a notify call from
 * the caller afterwards.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.main.home1.SearchUserCarBean;

import java.util.List;

/**
 * 整租匹配-多订单
 */

public class SearchUserCarAdapter extends RecyclerView.Adapter<SearchUserCarAdapter.ViewHolder> {
    /**
     * Read on every tap rather than captured when the holder is built, so a listener set after the
     * rows exist still receives clicks.
     */
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;
    /**
     * Held by reference, not copied; a null list gives a count of zero, while every index that
     * bind asks for must exist in it.
     */
    private List<SearchUserCarBean.DataBean> mList;

    public SearchUserCarAdapter(Context context, List<SearchUserCarBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Swaps the list without notifying the adapter, so the caller must call a notify method
     * afterwards or the rows keep showing the old data and count.
     */
    public void setmList(List<SearchUserCarBean.DataBean> mList) {
        this.mList = mList;
    }

    @Override
    public SearchUserCarAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's own width and height params apply.
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_search_user_car_type, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchUserCarAdapter.ViewHolder viewHolder, int position) {
        SearchUserCarBean.DataBean bean = mList.get(position);

        //图片
        Glide.with(mContext).load(bean.getThumb()).into(viewHolder.mItemSearchUseCarImg);
        //订单名字
        viewHolder.mItemSearchUseCarTitle.setText(bean.getTitle());
        //订单确认
        if (bean.getType_p().equals("1")) {
            // getType_p() must not be null, since equals is called on it; "1" picks the
            // instant-booking badge in blue and every other value picks the second-confirmation
            // badge.
            viewHolder.mItemSearchUseCarQueren.setText("即时预订");
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.jishi_sure_icon);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set here to
            // its minimum size; without them the icon would have zero size and not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.mItemSearchUseCarQueren.setCompoundDrawables(drawable,
                    null,
                    null,
                    null);
            viewHolder.mItemSearchUseCarQueren.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            viewHolder.mItemSearchUseCarQueren.setText("二次确认");
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.two_sure_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.mItemSearchUseCarQueren.setCompoundDrawables(drawable,
                    null,
                    null,
                    null);
            // Both branches set text, icon and colour, so a recycled holder never keeps the other
            // branch's styling.
            viewHolder.mItemSearchUseCarQueren.setTextColor(mContext.getResources().getColor(R.color.text_color_r2));
        }


        //价格
        if (bean.getCar_type().equals("6")) {
            // Car type "6" shows a per-person fare and other types a whole-car fare: price "120"
            // becomes "￥120/人" or "包车:￥120". A null or empty price hides the line in either case;
            // getCar_type() must not be null.
            if (!TextUtils.isEmpty(bean.getPrice())) {
                viewHolder.mItemSearchUseCarPrice.setVisibility(View.VISIBLE);
                viewHolder.mItemSearchUseCarPrice.setText("￥" + bean.getPrice() + "/人");
            } else {
                viewHolder.mItemSearchUseCarPrice.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(bean.getPrice())) {
                viewHolder.mItemSearchUseCarPrice.setVisibility(View.VISIBLE);
                viewHolder.mItemSearchUseCarPrice.setText("包车:￥" + bean.getPrice());
            } else {
                viewHolder.mItemSearchUseCarPrice.setVisibility(View.GONE);
            }
        }
        //类型
        if (bean.getCar_type().equals("6")) {
            // Only the codes "6" and "1" to "5" set a label; for any other code the text is left
            // as it was, which on a reused holder is the previous row's label.
            viewHolder.mItemSearchUseCarType.setText("【拼车】");
        } else if (bean.getCar_type().equals("1")) {
            viewHolder.mItemSearchUseCarType.setText("5座车【包车】");
        } else if (bean.getCar_type().equals("2")) {
            viewHolder.mItemSearchUseCarType.setText("7-9座车【包车】");
        } else if (bean.getCar_type().equals("3")) {
            viewHolder.mItemSearchUseCarType.setText("10-19座车【包车】");
        } else if (bean.getCar_type().equals("4")) {
            viewHolder.mItemSearchUseCarType.setText("20-30座车【包车】");
        } else if (bean.getCar_type().equals("5")) {
            viewHolder.mItemSearchUseCarType.setText("30座以上【包车】");
        }
        //备注
        if (!TextUtils.isEmpty(bean.getContent())) {
            // Visibility is set in both branches because holders are reused: a row without content
            // must hide a remark view that a previous row made visible.
            viewHolder.mItemSearchUseCarBeizhu.setVisibility(View.VISIBLE);
            viewHolder.mItemSearchUseCarBeizhu.setText(bean.getContent());
        } else {
            viewHolder.mItemSearchUseCarBeizhu.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        // With a null list RecyclerView asks for no rows, so onBindViewHolder never indexes it.
        return mList == null ? 0 : mList.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Caches the row's child views once at creation so each bind reuses them without searching the
     * view tree.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mItemSearchUseCarImg;
        TextView mItemSearchUseCarTitle;
        TextView mItemSearchUseCarQueren;
        TextView mItemSearchUseCarType;
        TextView mItemSearchUseCarTime;
        TextView mItemSearchUseCarBeizhu;
        TextView mItemSearchUseCarPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // getAdapterPosition reflects moves and inserts since binding, and is
                        // RecyclerView.NO_POSITION (-1) while the row is being removed; the
                        // listener receives it unchecked.
                        mOnItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
            this.mItemSearchUseCarImg = (ImageView) this.view.findViewById(R.id.item_search_use_car_img);

            this.mItemSearchUseCarTitle = (TextView) this.view.findViewById(R.id.item_search_use_car_title);
            this.mItemSearchUseCarQueren = (TextView) this.view.findViewById(R.id.item_search_use_car_queren);

            this.mItemSearchUseCarType = (TextView) this.view.findViewById(R.id.item_search_use_car_type);
            this.mItemSearchUseCarTime = (TextView) this.view.findViewById(R.id.item_search_use_car_time);
            this.mItemSearchUseCarBeizhu = (TextView) this.view.findViewById(R.id.item_search_use_car_beizhu);
            this.mItemSearchUseCarPrice = (TextView) this.view.findViewById(R.id.item_search_use_car_price);
        }
    }
}
