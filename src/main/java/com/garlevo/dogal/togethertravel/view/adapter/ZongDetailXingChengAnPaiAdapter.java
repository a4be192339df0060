/*
 * Builds the day-by-day itinerary rows for a product. Each row shows the day label, origin and
 * destination, and the three meals. It also shows an optional dining note, scenic-spot title,
 * arrangement text, lodging line and lodging note. When the day has photos, it adds a cover image
 * with a picture count. Because holders are recycled, every conditional field is written in both
 * branches, so a row never keeps values from an earlier day. The adapter offers three separate
 * callbacks: a tap on the row, a long press on the row, and a tap on the cover image.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.main.home1.ZongDetailBean;
import com.garlevo.dogal.togethertravel.utils.RatioImageView;

import java.util.List;

public class ZongDetailXingChengAnPaiAdapter extends RecyclerView.Adapter<ZongDetailXingChengAnPaiAdapter.ViewHolder> {

    /**
     * Null until setmList is called; getItemCount then reports no rows.
     */
    private List<ZongDetailBean.DataBean.ProductCateBean.ArrangeBean> mList;

    private Context mContext;

    public ZongDetailXingChengAnPaiAdapter(Context mContext) {

        this.mContext = mContext;

    }

    /**
     * Replaces the reference only; the caller has to notify the adapter so the itinerary redraws.
     */
    public void setmList(List<ZongDetailBean.DataBean.ProductCateBean.ArrangeBean> mList) {
        this.mList = mList;
    }


    @Override
    public ZongDetailXingChengAnPaiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zong_detail_xingcheng_anpai_rv, parent, false);

        ZongDetailXingChengAnPaiAdapter.ViewHolder viewHolder = new ZongDetailXingChengAnPaiAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ZongDetailXingChengAnPaiAdapter.ViewHolder holder, int position) {

        // position is supplied by RecyclerView within 0..getItemCount()-1.
        ZongDetailBean.DataBean.ProductCateBean.ArrangeBean arrangeBean = mList.get(position);


        holder.mItemAnpaiDetailDay.setText(arrangeBean.getDay());

        holder.mItemAnpaiDetailStartAddress.setText(arrangeBean.getOrigin());

        holder.mItemAnpaiDetailEndAddress.setText(arrangeBean.getDestination());

        // The meals are written without emptiness checks, unlike the optional fields below.
        holder.mItemAnpaiDetailZaocan.setText(arrangeBean.getBreakfast());
        holder.mItemAnpaiDetailWucan.setText(arrangeBean.getLunch());
        holder.mItemAnpaiDetailWancan.setText(arrangeBean.getDinner());



        // TextUtils.isEmpty is true for both null and "", so either one hides the dining note.
        // GONE also frees the note's space.
        if(!TextUtils.isEmpty(arrangeBean.getDining_describe())){
            holder.mItemAnpaiDetailZaocanBeizhu.setText(arrangeBean.getDining_describe());

            holder.mItemAnpaiDetailZaocanBeizhu.setVisibility(View.VISIBLE);
        }else {
            holder.mItemAnpaiDetailZaocanBeizhu.setVisibility(View.GONE);
        }


        // An empty scene does not hide the title view; it shows a fixed placeholder text instead.
        if(!TextUtils.isEmpty(arrangeBean.getScene())){
            holder.mItemAnpaiDetailXingchengTitle.setText(arrangeBean.getScene());

            holder.mItemAnpaiDetailXingchengTitle.setVisibility(View.VISIBLE);
        }else {
            holder.mItemAnpaiDetailXingchengTitle.setText("当天无景区");

        }

        if(!TextUtils.isEmpty(arrangeBean.getArrange())){
            holder.mItemAnpaiDetailXingchengShuoming.setText(arrangeBean.getArrange());

            holder.mItemAnpaiDetailXingchengShuoming.setVisibility(View.VISIBLE);
        }else {
            holder.mItemAnpaiDetailXingchengShuoming.setVisibility(View.GONE);
        }

        // The lodging line always shows text: "住宿：" followed by the hotel name, or a fixed
        // fallback when live is empty.
        if(!TextUtils.isEmpty(arrangeBean.getLive())){
            holder.mItemAnpaiDetailJiudian.setText("住宿："+arrangeBean.getLive());

        }else {
            holder.mItemAnpaiDetailJiudian.setText("无住宿安排");

        }

        // Uses the same isEmpty rule as the dining note: an empty lodging description collapses
        // its view.
        if(!TextUtils.isEmpty(arrangeBean.getLive_describe())){
            holder.mItemAnpaiDetailJiudianContent.setText(arrangeBean.getLive_describe());
            holder.mItemAnpaiDetailJiudianContent.setVisibility(View.VISIBLE);

        }else {
            holder.mItemAnpaiDetailJiudianContent.setVisibility(View.GONE);

        }


        // All nine dot layouts are forced visible on every bind, whatever the day's data.
        holder.mItemAnpaiDetailLl1.setVisibility(View.VISIBLE);
        holder.mItemAnpaiDetailLl2.setVisibility(View.VISIBLE);
        holder.mItemAnpaiDetailLl3.setVisibility(View.VISIBLE);
        holder.mItemAnpaiDetailLl4.setVisibility(View.VISIBLE);
        holder.mItemAnpaiDetailLl5.setVisibility(View.VISIBLE);
        holder.mItemAnpaiDetailLl6.setVisibility(View.VISIBLE);
        holder.mItemAnpaiDetailLl7.setVisibility(View.VISIBLE);
        holder.mItemAnpaiDetailLl8.setVisibility(View.VISIBLE);
        holder.mItemAnpaiDetailLl9.setVisibility(View.VISIBLE);


        // The jianban title and block are hidden on every bind, whatever the bean holds.
        holder.mItemAnpaiJianbanYongcanTitle.setVisibility(View.GONE);
        holder.mItemAnpaiJianbanLl.setVisibility(View.GONE);

        // A null or empty path list hides the whole photo frame. Otherwise only the first picture
        // is loaded, while the count covers all of them: three paths show path 0 and "共3张".
        if (arrangeBean.getPath() != null && arrangeBean.getPath().size() > 0) {

            Glide.with(mContext).load(arrangeBean.getPath().get(0)).into(holder.mItemAnpaiDetailImg9);

            holder.mItemAnpaiDetailImgNum.setText("共" + arrangeBean.getPath().size() + "张");

            holder.mItemAnpaiImgLl.setVisibility(View.VISIBLE);
        } else {
            holder.mItemAnpaiImgLl.setVisibility(View.GONE);
        }


    }


    @Override
    public int getItemCount() {

        return mList == null ? 0 : mList.size();
    }


    /**
     * Non-static so its click lambdas read the adapter's listener fields at click time; listeners
     * set after binding still take effect.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;

        FrameLayout mItemAnpaiImgLl;
        RatioImageView mItemAnpaiDetailImg9;
        SuperButton mItemAnpaiDetailDay;
        LinearLayout mItemAnpaiDetailLl1;
        LinearLayout mItemAnpaiDetailLl2;
        LinearLayout mItemAnpaiDetailLl3;
        LinearLayout mItemAnpaiDetailLl4;
        LinearLayout mItemAnpaiDetailLl5;
        LinearLayout mItemAnpaiDetailLl6;
        LinearLayout mItemAnpaiDetailLl7;
        LinearLayout mItemAnpaiDetailLl8;
        LinearLayout mItemAnpaiDetailLl9;
        TextView mItemAnpaiDetailStartAddress;
        TextView mItemAnpaiDetailEndAddress;

        TextView mItemAnpaiJianbanYongcanTitle;
        TextView mItemAnpaiDetailZaocan;
        TextView mItemAnpaiDetailWucan;
        TextView mItemAnpaiDetailWancan;
        TextView mItemAnpaiJianbanJingquContent;
        TextView mItemAnpaiJianbanGouwuContent;
        TextView mItemAnpaiDetailImgNum;
        TextView mItemAnpaiJianbanZifeiContent;
        LinearLayout mItemAnpaiJianbanLl;
        TextView mItemAnpaiDetailZaocanBeizhu;
        TextView mItemAnpaiDetailXingchengTitle;
        TextView mItemAnpaiDetailXingchengShuoming;
        TextView mItemAnpaiDetailJiudian;
        TextView mItemAnpaiDetailJiudianContent;

        public ViewHolder(View itemView) {
            super(itemView);

            view = itemView;

            // The ids map to the fields in order: item_anpai_detail_img feeds Img9, and dot1 to
            // dot9 feed Ll1 to Ll9.
            mItemAnpaiDetailImg9 = view.findViewById(R.id.item_anpai_detail_img);
            mItemAnpaiDetailDay = view.findViewById(R.id.item_anpai_detail_day);
            mItemAnpaiDetailLl1 = view.findViewById(R.id.item_anpai_detail_dot1);
            mItemAnpaiDetailLl2 = view.findViewById(R.id.item_anpai_detail_dot2);
            mItemAnpaiDetailLl3 = view.findViewById(R.id.item_anpai_detail_dot3);
            mItemAnpaiDetailLl4 = view.findViewById(R.id.item_anpai_detail_dot4);
            mItemAnpaiDetailLl5 = view.findViewById(R.id.item_anpai_detail_dot5);
            mItemAnpaiDetailLl6 = view.findViewById(R.id.item_anpai_detail_dot6);
            mItemAnpaiDetailLl7 = view.findViewById(R.id.item_anpai_detail_dot7);
            mItemAnpaiDetailLl8 = view.findViewById(R.id.item_anpai_detail_dot8);
            mItemAnpaiDetailLl9 = view.findViewById(R.id.item_anpai_detail_dot9);
            mItemAnpaiDetailStartAddress = view.findViewById(R.id.item_anpai_detail_start_address);
            mItemAnpaiDetailEndAddress = view.findViewById(R.id.item_anpai_detail_end_address);

            mItemAnpaiJianbanYongcanTitle = view.findViewById(R.id.item_anpai_jianban_yongcan_title);
            mItemAnpaiDetailZaocan = view.findViewById(R.id.item_anpai_detail_zaocan);
            mItemAnpaiDetailWucan = view.findViewById(R.id.item_anpai_detail_wucan);
            mItemAnpaiDetailWancan = view.findViewById(R.id.item_anpai_detail_wancan);
            mItemAnpaiJianbanJingquContent = view.findViewById(R.id.item_anpai_jianban_jingqu_content);
            mItemAnpaiJianbanGouwuContent = view.findViewById(R.id.item_anpai_jianban_gouwu_content);
            mItemAnpaiDetailImgNum = view.findViewById(R.id.item_anpai_detail_img_num);
            mItemAnpaiJianbanZifeiContent = view.findViewById(R.id.item_anpai_jianban_zifei_content);
            mItemAnpaiJianbanLl = view.findViewById(R.id.item_anpai_jianban_ll);
            mItemAnpaiDetailZaocanBeizhu = view.findViewById(R.id.item_anpai_detail_zaocan_beizhu);
            mItemAnpaiDetailXingchengShuoming = view.findViewById(R.id.item_anpai_detail_xingcheng_shuoming);
            mItemAnpaiDetailXingchengTitle = view.findViewById(R.id.item_anpai_detail_xingcheng_title);
            mItemAnpaiImgLl = view.findViewById(R.id.item_anpai_img_ll);
            mItemAnpaiDetailJiudian = view.findViewById(R.id.item_anpai_detail_jiudian);
            mItemAnpaiDetailJiudianContent = view.findViewById(R.id.item_anpai_detail_jiudian_content);




            // The image handles its own click, so Android dispatches a tap on the picture here and
            // not to the row's click listener below.
            mItemAnpaiDetailImg9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mOnItemClickListenerJuBao != null) {
                        // getAdapterPosition gives the row's current index, or NO_POSITION (-1)
                        // while the adapter is updating.
                        mOnItemClickListenerJuBao.onItemClick(v, getAdapterPosition());
                    }

                }
            });

            // Fires for taps anywhere on the row except the image, which consumes its own clicks.
            itemView.setOnClickListener((v) -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, getAdapterPosition());
                }

            });

            itemView.setOnLongClickListener((v) -> {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                // Consuming the long press stops a row click from firing after it.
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

    /**
     * Has the same signature as the row click, but is called only for taps on the cover image.
     */
    public interface OnRecyclerViewItemClickListenerJuBao {
        void onItemClick(View view, int position);
    }

    //定义一个相应的接口对象
    public OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    //定义一个相应的接口对象
    public OnRecyclerViewItemClickListenerJuBao mOnItemClickListenerJuBao = null;

    //定义接口对应的set方法
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //定义接口对应的set方法
    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }

    //定义接口对应的set方法
    public void setOnItemClickListenerJuBao(OnRecyclerViewItemClickListenerJuBao listener) {
        this.mOnItemClickListenerJuBao = listener;
    }


    /**
     * position must be in 0..size-1 or List.remove throws; the shared list loses the element.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        // Rebinds every visible row so day rows after the removed one show their shifted
        // positions.
        notifyDataSetChanged();
    }

}
