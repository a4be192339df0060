/*
 * Shows guide cards from HomeTwoMainBean's GuideServiceBean list: a round avatar, name, rank, and
 * an experience line prefixed "业龄:" (years in the trade). Unlike the other adapters it exposes no
 * callbacks. Each bind sets a row click that opens ZhuanShuKeFuActivity with the guide's id under
 * "guideID" and the string "guideList" under the key "guideList".
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.main.home2.HomeTwoMainBean;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.ZhuanShuKeFuActivity;

import java.util.List;

public class GuideServiceAdapter extends RecyclerView.Adapter<GuideServiceAdapter.ViewHolder> {

    /**
     * The list is kept by reference; null means zero rows.
     */
    public GuideServiceAdapter(Context context, List<HomeTwoMainBean.DataBean.GuideServiceBean> List) {
        mContext = context;
        mList = List;
    }

    private Context mContext;
    private List<HomeTwoMainBean.DataBean.GuideServiceBean> mList;

    /**
     * Swaps the list without notifying; the caller must call a notify method.
     */
    public void setmList(List<HomeTwoMainBean.DataBean.GuideServiceBean> List) {
        mList = List;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_guide_service, viewGroup, false);
        GuideServiceAdapter.ViewHolder viewHolder = new GuideServiceAdapter.ViewHolder(view);
        return viewHolder;
    }

    //绑定数据源和设置item监听事件
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        HomeTwoMainBean.DataBean.GuideServiceBean dataBean  = mList.get(position);
        RequestOptions options = new RequestOptions().circleCrop();
        // circleCrop renders the avatar round in the holder's ImageView, which also replaces any
        // image left by a recycled row.
        Glide.with(mContext).load(dataBean.getAvatar()).apply(options).into(viewHolder.mItemGuideServiceImgIv);
        viewHolder.mItemGuideServiceNameTv.setText(dataBean.getUser_login());
        viewHolder.mItemGuideServiceLvTv.setText(dataBean.getGuide_rank());
        viewHolder.mItemGuideServiceGoodTv.setText("业龄:" + dataBean.getGuide_age());

        // The listener is set on every bind, replacing the one from the holder's previous row, so
        // the captured dataBean always matches the guide shown.
        viewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ZhuanShuKeFuActivity.class);
            intent.putExtra("guideID", dataBean.getId());
            // The extra is a fixed marker whose value equals its key; only the id changes per row.
            intent.putExtra("guideList", "guideList");
            // The activity is started from the adapter's stored Context rather than from the
            // clicked view.
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0, so onBindViewHolder is never called before a list exists.
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mItemGuideServiceImgIv;
        TextView mItemGuideServiceNameTv;
        TextView mItemGuideServiceLvTv;
        TextView mItemGuideServiceGoodTv;

        /**
         * Only looks up the four views; click handling is set per bind instead of here.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemGuideServiceImgIv = view.findViewById(R.id.item_guide_service_img_iv);
            mItemGuideServiceNameTv = view.findViewById(R.id.item_guide_service_name_tv);
            mItemGuideServiceLvTv = view.findViewById(R.id.item_guide_service_lv_tv);
            mItemGuideServiceGoodTv = view.findViewById(R.id.item_guide_service_good_tv);

        }
    }
}
