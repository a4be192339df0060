/*
 * Lists messages in a RecyclerView. Each row gets an icon chosen by message type, a title, and a
 * line that joins the time the message was added with its content. The list can be passed to the
 * constructor or replaced later with setmList, and a null list counts as empty. Binding picks the
 * icon and texts for each position. Row click and long-click are passed to optional listeners
 * along with the row's current adapter position.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.me.XiaoXiBean;

import java.util.List;

public class XiaoXiAdapter extends RecyclerView.Adapter<XiaoXiAdapter.ViewHolder> {

    private Context mContext;
    private List<XiaoXiBean.DataBean> mList;

    //点击事件的声明
    public XiaoXiAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;
    //长按点击事件的声明
    public XiaoXiAdapter.OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    /**
     * The given list is kept by reference, so removeData edits the caller's own list.
     */
    public XiaoXiAdapter( Context mcontext,List<XiaoXiBean.DataBean> list) {
        this.mContext = mcontext;
        this.mList = list;
    }

    //点击事件
    public void setOnItemClickListener(XiaoXiAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //长按点击事件
    public void setOnLongItemClickListener(XiaoXiAdapter.OnRecyclerViewLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }


    //删除方法
    public void removeData(int position) {
        // Throws if the list is null or the position is out of range.
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    //数据集合
    public void setmList(List<XiaoXiBean.DataBean> list) {
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_xiaoxi, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        XiaoXiBean.DataBean bean = mList.get(i);

        //按消息类型显示图标
        if (bean.getType().equals("1")){
            viewHolder.mItemXiaoxiImg.setImageResource(R.mipmap.xiaoxi_xianjin);
        }else if (bean.getType().equals("2")){
            viewHolder.mItemXiaoxiImg.setImageResource(R.mipmap.xiaoxi_jifen);
        }else if (bean.getType().equals("3")){
            viewHolder.mItemXiaoxiImg.setImageResource(R.mipmap.xiaoxi_trip_tongzhi);
        } else if (bean.getType().equals("4")){
            viewHolder.mItemXiaoxiImg.setImageResource(R.mipmap.xiaoxi_fuwu);
        }else {
            viewHolder.mItemXiaoxiImg.setImageResource(R.mipmap.xiaoxi_kefu);
        }

        viewHolder.mItemXiaoxiTitle.setText(bean.getTitle());
        // The time and the content are joined with one space, so time A and content B show as A B.
        viewHolder.mItemXiaoxiContent.setText(bean.getAdd_time()+" "+bean.getContent());
    }

    @Override
    public int getItemCount() {
        return (mList == null) ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        ImageView mItemXiaoxiImg;
        TextView mItemXiaoxiTitle;
        TextView mItemXiaoxiContent;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemXiaoxiImg = (ImageView) view.findViewById(R.id.item_xiaoxi_img);
            mItemXiaoxiTitle = (TextView) view.findViewById(R.id.item_xiaoxi_title);
            mItemXiaoxiContent = (TextView) view.findViewById(R.id.item_xiaoxi_content);

            //点击事件
            itemView.setOnClickListener((View v) -> {
                // The holder is an inner class, so it sees listener changes made after the row was
                // created.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
            //长按点击事件
            itemView.setOnLongClickListener((View v) -> {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                // Returning true consumes the long press, so the click listener is not called
                // after it.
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
