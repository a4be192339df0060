/*
 * Shows a product's promotion entries as tag rows, each displaying only the promotion title. The
 * caller builds the adapter with a Context, supplies the list through setmList and may register
 * click and long-click listeners. The holder forwards those events with the row's adapter
 * position. removeData removes an entry from the shared list and refreshes the rows.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.main.home1.ZongDetailBean;

import java.util.List;

public class ZongDetailTagAdapter extends RecyclerView.Adapter<ZongDetailTagAdapter.ViewHolder>{

    /**
     * Null until setmList runs, and getItemCount then returns 0; the list is shared with the
     * caller, not copied.
     */
    private List<ZongDetailBean.DataBean.PromotionBean> mList;

    private Context mContext;

    public ZongDetailTagAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * No notify call is made here, so the caller must refresh the adapter after replacing the
     * list.
     */
    public void setmList(List<ZongDetailBean.DataBean.PromotionBean> mList) {
        this.mList = mList;
    }


    @Override
    public ZongDetailTagAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zong_detail_cuxiao_tag,parent,false);
        ZongDetailTagAdapter.ViewHolder viewHolder=new ZongDetailTagAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ZongDetailTagAdapter.ViewHolder holder, int position) {


            ZongDetailBean.DataBean.PromotionBean promotionBean = mList.get(position);

            // Only the title is bound; any other fields of the promotion bean are not shown.
            holder.mZongDetailCuxiaoManfanJifen.setText(promotionBean.getTitle());



    }

    @Override
    public int getItemCount() {
        return mList == null?0:mList.size();
    }

    /**
     * Non-static, so the lambdas below read the current listener fields at click time instead of
     * capturing them at creation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;

        TextView mZongDetailCuxiaoManfanJifen;

        public ViewHolder(View itemView) {
            super(itemView);

            view = itemView;

            mZongDetailCuxiaoManfanJifen = view.findViewById(R.id.zong_detail_cuxiao_manfan_jifen);


            itemView.setOnClickListener((v)->{
                if (mOnItemClickListener != null) {
                    // The position may be NO_POSITION (-1) while the adapter is updating; it is
                    // passed on unchanged.
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });

            itemView.setOnLongClickListener((v)->{
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                // true consumes the long press, so no ordinary click follows it.
                return true;
            });


        }

    }

    //声明自定义的接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    //声明自定义的接口
    public interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, int position);
    }

    //定义一个相应的接口对象
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    //定义接口对应的set方法
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //定义接口对应的set方法
    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }


    /**
     * Throws IndexOutOfBoundsException for a position outside 0..size-1; the removal also shows in
     * the list the caller passed in.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        // Rebinds all visible rows after the single-item removal so the rows below show their new
        // positions.
        notifyDataSetChanged();
    }

}
