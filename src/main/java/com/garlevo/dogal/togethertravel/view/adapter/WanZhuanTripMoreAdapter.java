/*
 * Fills a RecyclerView with promoted trip tasks. Each row shows a Glide-loaded image, a title, a
 * promotion text, a view count and three point figures: total placed, price per view and amount
 * remaining. Data arrives through setmList, and getItemCount treats a missing list as empty. Row
 * views are looked up once per holder and filled per position in onBindViewHolder. The click and
 * long-click handlers set up in the holder call whichever adapter listeners are set at the moment
 * of the touch.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.main.home1.WanZhuanTripMoreBean;
import com.garlevo.dogal.togethertravel.utils.RatioImageView;

import java.util.List;

public class WanZhuanTripMoreAdapter extends RecyclerView.Adapter<WanZhuanTripMoreAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Null until setmList is called; the adapter holds the caller's list reference, and removeData
     * edits that same list.
     */
    private List<WanZhuanTripMoreBean.DataBean> mList;

    //点击事件的声明
    public WanZhuanTripMoreAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;
    //长按点击事件的声明
    public WanZhuanTripMoreAdapter.OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    public WanZhuanTripMoreAdapter(Context mcontext) {
        this.mContext = mcontext;
    }

    //点击事件
    public void setOnItemClickListener(WanZhuanTripMoreAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //长按点击事件
    public void setOnLongItemClickListener(WanZhuanTripMoreAdapter.OnRecyclerViewLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }


    //删除方法
    public void removeData(int position) {
        // The list must be set and the position must be in range, or List.remove throws; the
        // item-removed notice is followed by a full refresh, which rebinds every visible row.
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    //数据集合
    public void setmList(List<WanZhuanTripMoreBean.DataBean> list) {
        // Nothing is notified here, so the caller must refresh the adapter after swapping lists.
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wanzhuan_trip, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        WanZhuanTripMoreBean.DataBean bean = mList.get(i);

        // Glide loads the picture asynchronously and replaces any earlier request on the same
        // recycled image view, so an old row's image does not stay on screen.
        Glide.with(mContext).load(bean.getAdv_pricture()).into(viewHolder.mItemMyTaskImg);
        viewHolder.mItemMyTaskTitle.setText(bean.getTitle());
        viewHolder.mItemMyTaskContent.setText(bean.getPromotion());

        // The view field holds the text false when there is no count, and that case shows a zero
        // count; any other value is printed as it is, so 35 gives 任务浏览量:35. A null view value
        // throws here.
        if (bean.getView().equals("false")) {
            viewHolder.mItemMyTaskLiulanNum.setText("当前浏览量:0");
        } else {
            viewHolder.mItemMyTaskLiulanNum.setText("任务浏览量:" + bean.getView());
        }

        // All three amounts are joined to their labels as plain strings with no formatting, so
        // whatever text the bean holds appears between the label and 积分.
        viewHolder.mItemMyTaskToufangZonge.setText("投放总额：" + bean.getPrice() + "积分");
        viewHolder.mItemMyTaskLiulanDanjia.setText("浏览单价：" + bean.getPrice_one() + "积分");
        viewHolder.mItemMyTaskDangqianShengyu.setText("当前剩余：" + bean.getRemaining() + "积分");
    }

    @Override
    public int getItemCount() {
        return (mList == null) ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        RatioImageView mItemMyTaskImg;
        ImageView mItemMyTaskMore;
        TextView mItemMyTaskLiulanNum;
        TextView mItemMyTaskTitle;
        TextView mItemMyTaskContent;
        TextView mItemMyTaskToufangZonge;
        TextView mItemMyTaskLiulanDanjia;
        TextView mItemMyTaskDangqianShengyu;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemMyTaskImg = (RatioImageView) view.findViewById(R.id.item_my_task_img);
            mItemMyTaskMore = (ImageView) view.findViewById(R.id.item_my_task_more);
            mItemMyTaskLiulanNum = (TextView) view.findViewById(R.id.item_my_task_liulan_num);
            mItemMyTaskTitle = (TextView) view.findViewById(R.id.item_my_task_title);
            mItemMyTaskContent = (TextView) view.findViewById(R.id.item_my_task_content);
            mItemMyTaskToufangZonge = (TextView) view.findViewById(R.id.item_my_task_toufang_zonge);
            mItemMyTaskLiulanDanjia = (TextView) view.findViewById(R.id.item_my_task_liulan_danjia);
            mItemMyTaskDangqianShengyu = (TextView) view.findViewById(R.id.item_my_task_dangqian_shengyu);


            //点击事件
            itemView.setOnClickListener((View v) -> {
                // Called with the holder's current adapter position, which is -1
                // (RecyclerView.NO_POSITION) if the row is leaving the list when it is tapped.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
            //长按点击事件
            itemView.setOnLongClickListener((View v) -> {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                // Returning true marks the long press as handled whether or not a listener exists,
                // so no click follows it.
                return true;
            });
        }
    }


    //长按点击事件
    public interface OnRecyclerViewLongItemClickListener {
        public void onLongItemClick(View v, int position);
    }

    //点击事件
    public interface OnRecyclerViewItemClickListener {
        public void onItemClick(View v, int position);
    }

}
