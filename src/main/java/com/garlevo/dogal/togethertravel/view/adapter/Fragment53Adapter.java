/*
 * Feeds a RecyclerView with order rows taken from a list of ShangJiaDaTingJieDanBean.DataBean, and
 * every row carries the fixed status label "待付款". onCreateViewHolder inflates item_fragment5, and
 * the ViewHolder looks up its ten TextViews once. onBindViewHolder then blanks and refills those
 * views for the item at the given position, using the two counter fields as scratch space that it
 * resets on every bind. A click on a row is passed back to whichever listener sits in
 * mOnItemClickListener when the click happens.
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

public class Fragment53Adapter extends RecyclerView.Adapter<Fragment53Adapter.ViewHolder> {
    /**
     * Scratch count of adults for the row being bound. It is reset at the start of each bind, so
     * it never carries over from one row to the next.
     */
    private int chengRenNum = 0;
    private int erTongNum = 0;
    private Context mContext;
    private List<ShangJiaDaTingJieDanBean.DataBean> mList;

    public Fragment53Adapter(Context context, List<ShangJiaDaTingJieDanBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Only swaps the reference. Rows already on screen keep their old text until the RecyclerView
     * is told to rebind them.
     */
    public void setmList(List<ShangJiaDaTingJieDanBean.DataBean> list) {
        this.mList = list;
    }

    /**
     * item的点击监听
     */
    public Fragment53Adapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(Fragment53Adapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public Fragment53Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself. The parent is
        // still passed so the layout params declared in item_fragment5 are applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment5, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Fragment53Adapter.ViewHolder holder, int position) {
        ShangJiaDaTingJieDanBean.DataBean vpModel = mList.get(position);

        holder.mFragment5Bianhao.setText("产品编号" + vpModel.getOrder_num());
        holder.mFragment5Type.setText("待付款");

        // counts are per item
        chengRenNum = 0;
        erTongNum = 0;
        // Holders are recycled, so every field that is filled inside the try block is blanked
        // first. If the try fails part way, the row shows zeros and empty text rather than the
        // previous item's values.
        holder.mFragment5ChengrenNum.setText("【成】0人");
        holder.mFragment5ErtongNum.setText("【童】0人");
        holder.mFragment5Title.setText("");
        holder.mFragment5Luxian1.setText("");
        holder.mFragment5Luxian2.setText("");
        holder.mFragment5Baoxian.setText("");
        holder.mFragment5Heji.setText("");

        // Any exception, such as a null people list, a null type or a null product, is only
        // logged. The fields not yet set when it is thrown stay as blanked above.
        try {
            for (int i = 0; i < vpModel.getProduct_people().size(); i++) {
                // The text is rewritten on each match, so it ends up with the title of the last
                // adult and the total count: adults titled A then B give "【成】B等2人". People of any
                // other type are not counted.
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
            // Each route is shown as origin-destination, e.g. "X-Y".
            holder.mFragment5Luxian1.setText(vpModel.getProduct2().getOrigin_t() + "-" + vpModel.getProduct2().getDestination_t());
            holder.mFragment5Luxian2.setText(vpModel.getProduct3().getOrigin_t() + "-" + vpModel.getProduct3().getDestination_t());
            holder.mFragment5Baoxian.setText(vpModel.getProduct4().getTitle());
            holder.mFragment5Heji.setText("合计：" + vpModel.getOrder_price() + "元");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set outside the try so the label appears even when the product data fails.
        holder.mFragment5Caozuo.setText("操作");


    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * A non-static inner class, so the click handler can read the adapter's current
     * mOnItemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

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
                        // The position is read at click time, so it reflects later inserts and
                        // removals. It can be RecyclerView.NO_POSITION (-1) while the item is
                        // being removed or before a layout pass.
                        mOnItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });

        }
    }
}
