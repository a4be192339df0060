/*
 * Supplies a RecyclerView with one row per ShangJiaDaTingJieDanBean.DataBean, each inflated from
 * item_fragment5 and labelled with the fixed status "评价". Holders cache their TextViews in the
 * constructor. onBindViewHolder clears them and the two shared counters, then rebuilds the
 * passenger summaries and product fields for the given position. Row clicks reach whichever
 * listener mOnItemClickListener holds at click time, along with the adapter position.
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

public class Fragment55Adapter extends RecyclerView.Adapter<Fragment55Adapter.ViewHolder> {
   /**
    * Adult count for the row being bound. It is zeroed at the start of each bind, so it is
    * meaningful only within that call.
    */
   private int chengRenNum = 0;
   private int erTongNum = 0;

    private Context mContext;
    private List<ShangJiaDaTingJieDanBean.DataBean> mList;

    public Fragment55Adapter(Context context, List<ShangJiaDaTingJieDanBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }
    /**
     * Only the reference changes. The RecyclerView keeps showing old rows until it is told to
     * rebind.
     */
    public void setmList(List<ShangJiaDaTingJieDanBean.DataBean> list) {
        this.mList = list;
    }
    /**
     * item的点击监听
     */
    public Fragment55Adapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(Fragment55Adapter.OnRecyclerViewItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    @Override
    public Fragment55Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // does the attaching.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment5,parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Fragment55Adapter.ViewHolder holder, int position) {
        ShangJiaDaTingJieDanBean.DataBean  vpModel = mList.get(position);

        holder.mFragment5Bianhao.setText("产品编号" + vpModel.getOrder_num());
        holder.mFragment5Type.setText("评价");

        // counts are per item
        chengRenNum = 0;
        erTongNum = 0;
        // Recycled holders keep their last text, so each field set in the try block is reset here.
        // A failure part way then leaves zeros and blanks rather than the previous order's values.
        holder.mFragment5ChengrenNum.setText("【成】0人");
        holder.mFragment5ErtongNum.setText("【童】0人");
        holder.mFragment5Title.setText("");
        holder.mFragment5Luxian1.setText("");
        holder.mFragment5Luxian2.setText("");
        holder.mFragment5Baoxian.setText("");
        holder.mFragment5Heji.setText("");

        // Any exception, whether from a null people list, a null type or a null product, is logged
        // and swallowed. The remaining fields keep the blank values set above.
        try {
            for ( int i = 0; i <vpModel.getProduct_people().size(); i++ ) {
                // The summary is rewritten on every match, so it ends with the last adult's title
                // and the total: A and B give "【成】B等2人". Other types count towards neither total.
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
            holder.mFragment5Luxian1.setText(vpModel.getProduct2().getOrigin_t()+"-"+vpModel.getProduct2().getDestination_t());
            // Second route, as origin-destination.
            holder.mFragment5Luxian2.setText(vpModel.getProduct3().getOrigin_t()+"-"+vpModel.getProduct3().getDestination_t());
            holder.mFragment5Baoxian.setText(vpModel.getProduct4().getTitle());
            holder.mFragment5Heji.setText("合计：" + vpModel.getOrder_price() + "元");

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Outside the try, so it appears even if the data is incomplete.
        holder.mFragment5Caozuo.setText("操作");

    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }
    /**
     * Not static, so clicks can reach the adapter's listener field.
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
                        // The position is taken when the click happens, and may be NO_POSITION
                        // (-1) while the row is being removed.
                        mOnItemClickListener.onItemClick(v,getAdapterPosition());
                    }
                }
            });

        }
    }
}
