/*
 * Binds order rows from a list of ShangJiaDaTingJieDanBean.DataBean into item_fragment5 views, and
 * every row is tagged with the fixed status "出游". Each ViewHolder resolves its TextViews once when
 * it is created. onBindViewHolder resets the views and the two counter fields, then fills in the
 * order number, passenger summaries, product title, two routes, insurance title and total for one
 * position. Clicks on a row are sent to the listener stored in mOnItemClickListener, if any,
 * together with the row's adapter position.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.me.ShangJiaDaTingJieDanBean;

import java.util.List;

public class Fragment54Adapter extends RecyclerView.Adapter<Fragment54Adapter.ViewHolder> {
   /**
    * Shared scratch counter for adults, valid only during one onBindViewHolder call, which sets it
    * back to zero first.
    */
   private int chengRenNum = 0;
   private int erTongNum = 0;

    private Context mContext;
    /**
     * Kept by reference. getItemCount guards against null, while onBindViewHolder assumes a
     * non-null list whenever it is called.
     */
    private List<ShangJiaDaTingJieDanBean.DataBean> mList;

    public Fragment54Adapter(Context context, List<ShangJiaDaTingJieDanBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }
    /**
     * Replaces the reference only. Visible rows change only after the RecyclerView is told to
     * rebind.
     */
    public void setmList(List<ShangJiaDaTingJieDanBean.DataBean> list) {
        this.mList = list;
    }
    /**
     * item的点击监听
     */
    public Fragment54Adapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(Fragment54Adapter.OnRecyclerViewItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    @Override
    public Fragment54Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the item's layout params resolve against it. attachToRoot is
        // false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment5,parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Fragment54Adapter.ViewHolder holder, int position) {
        ShangJiaDaTingJieDanBean.DataBean  vpModel = mList.get(position);

        holder.mFragment5Bianhao.setText("产品编号" + vpModel.getOrder_num());
        holder.mFragment5Type.setText("出游");

        // counts are per item
        chengRenNum = 0;
        erTongNum = 0;
        // A recycled holder still shows its last item's text, so each field written in the try
        // block is cleared first to avoid stale values when the block fails early.
        holder.mFragment5ChengrenNum.setText("【成】0人");
        holder.mFragment5ErtongNum.setText("【童】0人");
        holder.mFragment5Title.setText("");
        holder.mFragment5Luxian1.setText("");
        holder.mFragment5Luxian2.setText("");
        holder.mFragment5Baoxian.setText("");
        holder.mFragment5Heji.setText("");

        // If the people list, a type or a product is null, the exception lands here and the
        // remaining fields of this block stay blank.
        try {
            // The summary text is overwritten on each match: children titled C, D and E end as
            // "【童】E等3人". Types other than the two checked are skipped.
            for ( int i = 0; i <vpModel.getProduct_people().size(); i++ ) {
                if (vpModel.getProduct_people().get(i).getType_p().equals("成人")) {
                     chengRenNum++;
                    if (chengRenNum == 0) {
                        holder.mFragment5ChengrenNum.setText("【成】0人");
                    } else {
                        holder.mFragment5ChengrenNum.setText("【成】" + vpModel.getProduct_people().get(i).getTitle() + "等" + chengRenNum + "人");
                    }
                }
                if (vpModel.getProduct_people().get(i).getType_p().equals("儿童")) {
                     erTongNum++;
                    if (erTongNum == 0) {
                        holder.mFragment5ErtongNum.setText("【童】0人");
                    } else {
                        holder.mFragment5ErtongNum.setText("【童】" + vpModel.getProduct_people().get(i).getTitle() + "等" + erTongNum + "人");

                    }
                }
            }

            holder.mFragment5Title.setText(vpModel.getProduct1());
            // Shows the route as origin, a hyphen, then destination.
            holder.mFragment5Luxian1.setText(vpModel.getProduct2().getOrigin_t()+"-"+vpModel.getProduct2().getDestination_t());
            holder.mFragment5Luxian2.setText(vpModel.getProduct3().getOrigin_t()+"-"+vpModel.getProduct3().getDestination_t());
            holder.mFragment5Baoxian.setText(vpModel.getProduct4().getTitle());
            // The price is joined between "合计：" and "元" exactly as the getter returns it.
            holder.mFragment5Heji.setText("合计：" + vpModel.getOrder_price() + "元");

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Kept outside the try so it is always set.
        holder.mFragment5Caozuo.setText("操作");

    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a crash.
        return mList == null ? 0 : mList.size();
    }
    /**
     * Inner rather than static so the click handler can reach the adapter's listener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        View view;

        TextView mFragment5Bianhao;
        TextView mFragment5Type;
        TextView mFragment5ChengrenNum;
        TextView mFragment5ErtongNum;
        TextView mFragment5Title;
        TextView mFragment5Luxian1;
        TextView mFragment5Luxian2;
        TextView mFragment5Baoxian;
        TextView mFragment5Heji;
        TextView mFragment5Caozuo;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;

            mFragment5Bianhao = (TextView) view.findViewById(R.id.fragment5_bianhao);
            mFragment5Type = (TextView) view.findViewById(R.id.fragment5_type);
            mFragment5ChengrenNum = (TextView) view.findViewById(R.id.fragment5_chengren_num);
            mFragment5ErtongNum = (TextView) view.findViewById(R.id.fragment5_ertong_num);
            mFragment5Title = (TextView) view.findViewById(R.id.fragment5_title);
            mFragment5Luxian1 = (TextView) view.findViewById(R.id.fragment5_luxian1);
            mFragment5Luxian2 = (TextView) view.findViewById(R.id.fragment5_luxian2);
            mFragment5Baoxian = (TextView) view.findViewById(R.id.fragment5_baoxian);
            mFragment5Heji = (TextView) view.findViewById(R.id.fragment5_heji);
            mFragment5Caozuo = (TextView) view.findViewById(R.id.fragment5_caozuo);

            //将创建的View注册点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The listener is looked up when the click happens, so setting it after
                        // holders exist still works. The position may be NO_POSITION (-1) while
                        // the row is being removed.
                        mOnItemClickListener.onItemClick(v,getAdapterPosition());
                    }
                }
            });

        }
    }
}
