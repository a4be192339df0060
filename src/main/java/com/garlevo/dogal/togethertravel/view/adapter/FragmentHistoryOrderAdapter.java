/*
 * Binds a list of order beans to rows of item_fragment5, one row per bean, showing the order
 * number, passenger counts by type, product and route texts, the total price, and fixed status and
 * action labels. onBindViewHolder reads every value from the bean at the bound position. The two
 * passenger counters are adapter fields, but each bind zeroes them first, so no count carries from
 * one row to the next. Row taps go through the ViewHolder to the listener stored on the adapter,
 * which is looked up on each click, so setOnItemClickListener takes effect even after rows exist.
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

public class FragmentHistoryOrderAdapter extends RecyclerView.Adapter<FragmentHistoryOrderAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so edits to the caller's list change what binds. The
     * RecyclerView only redraws once the adapter is notified.
     */
    private List<ShangJiaDaTingJieDanBean.DataBean> mList;
    private Context mContext;
    /**
     * Used only inside onBindViewHolder. Because every row shares them, they must be zeroed before
     * each bean's passenger loop.
     */
    private int chengRenNum=0;
    private int erTongNum=0;

    public FragmentHistoryOrderAdapter(Context context, List<ShangJiaDaTingJieDanBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;

    }

    /**
     * Swaps the reference without notifying, so the caller must call notifyDataSetChanged or a
     * similar method for the new list to appear.
     */
    public void setmList(List<ShangJiaDaTingJieDanBean.DataBean> list) {
        mList = list;
    }

    @Override
    public FragmentHistoryOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment5, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final FragmentHistoryOrderAdapter.ViewHolder viewHolder, int i) {
        // getItemCount reports 0 for a null list, so binding only happens once mList is set and
        // the position is in range.
        final ShangJiaDaTingJieDanBean.DataBean dataBean = mList.get(i);

        viewHolder.mFragment5Bianhao.setText("产品编号"+dataBean.getOrder_num());
        // Every row gets this same status label, whatever the bean holds.
        viewHolder.mFragment5Type.setText("待付款");

        // counts are per item
        chengRenNum = 0;
        erTongNum = 0;
        // Written before the try so that a recycled row never keeps the previous order's text when
        // this bean's data fails partway through.
        viewHolder.mFragment5ChengrenNum.setText("【成】0人");
        viewHolder.mFragment5ErtongNum.setText("【童】0人");
        viewHolder.mFragment5Title.setText("");
        viewHolder.mFragment5Luxian1.setText("");
        viewHolder.mFragment5Luxian2.setText("");
        viewHolder.mFragment5Baoxian.setText("");
        viewHolder.mFragment5Heji.setText("");

        // Any exception here, such as a null product_people, product2 or type_p, skips every
        // setText after the failing call, and those views keep the defaults set above.
        try {
            // Each matching passenger bumps its count and rewrites the label, so the label ends
            // with the last match's title and the total. For example, three adults give "【成】<third
            // title>等3人". Other types are not counted, and with no match the label keeps "0人".
            for (int j = 0; j < dataBean.getProduct_people().size(); j++) {
                if (dataBean.getProduct_people().get(j).getType_p().equals("成人")) {
                    chengRenNum++;
                    if (chengRenNum==0){
                        viewHolder.mFragment5ChengrenNum.setText("【成】0人");
                    }else {
                        viewHolder.mFragment5ChengrenNum.setText("【成】"+dataBean.getProduct_people().get(j).getTitle() + "等" + chengRenNum + "人");

                    }
                }
                if (dataBean.getProduct_people().get(j).getType_p().equals("儿童")) {
                    erTongNum++;
                    if (erTongNum==0){
                        viewHolder.mFragment5ErtongNum.setText("【童】0人");
                    }else {
                        viewHolder.mFragment5ErtongNum.setText("【童】"+dataBean.getProduct_people().get(j).getTitle() + "等" + erTongNum + "人");


                    }
                }
            }

            viewHolder.mFragment5Title.setText(dataBean.getProduct1());
            // The two ends are joined with a dash, so origin A and destination B read "A-B". The
            // same format is used for the second route below.
            viewHolder.mFragment5Luxian1.setText(dataBean.getProduct2().getOrigin_t()+"-"+dataBean.getProduct2().getDestination_t());
            viewHolder.mFragment5Luxian2.setText(dataBean.getProduct3().getOrigin_t()+"-"+dataBean.getProduct3().getDestination_t());
            viewHolder.mFragment5Baoxian.setText(dataBean.getProduct4().getTitle());
            // For an order_price of 300 this reads "合计：300元".
            viewHolder.mFragment5Heji.setText("合计：" + dataBean.getOrder_price() + "元");
        } catch (Exception e) {
            // The failure is only logged. The bind still runs on to set the action label below.
            e.printStackTrace();
        }

        // Set outside the try, so this label appears even when the bean's data throws.
        viewHolder.mFragment5Caozuo.setText("操作");

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up each row view once when the holder is created, so binds do not repeat findViewById.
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
            mFragment5Bianhao = view.findViewById(R.id.fragment5_bianhao);
            mFragment5Type = view.findViewById(R.id.fragment5_type);
            mFragment5ChengrenNum = view.findViewById(R.id.fragment5_chengren_num);
            mFragment5ErtongNum = view.findViewById(R.id.fragment5_ertong_num);
            mFragment5Title = view.findViewById(R.id.fragment5_title);
            mFragment5Luxian1 = view.findViewById(R.id.fragment5_luxian1);
            mFragment5Luxian2 = view.findViewById(R.id.fragment5_luxian2);
            mFragment5Baoxian = view.findViewById(R.id.fragment5_baoxian);
            mFragment5Heji = view.findViewById(R.id.fragment5_heji);
            mFragment5Caozuo = view.findViewById(R.id.fragment5_caozuo);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter field is read at tap time. getAdapterPosition gives
                    // RecyclerView.NO_POSITION (-1) if the holder is not currently bound, and that
                    // value is passed on unchanged.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Public and null by default, so it can be assigned directly or through
     * setOnItemClickListener. With null, taps do nothing.
     */
    public FragmentHistoryOrderAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;


    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces any earlier listener. Passing null turns tap forwarding off.
     */
    public void setOnItemClickListener(FragmentHistoryOrderAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


}
