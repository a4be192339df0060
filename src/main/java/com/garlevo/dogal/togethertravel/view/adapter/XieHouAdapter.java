/*
 * Shows encounter users in a RecyclerView using the guide-service row layout. Each row has a
 * circle-cropped avatar, the login name with a gender icon to its right, and a user-type label,
 * while the extra text view is hidden. Tapping a row opens JiaoYinActivity with that user's id.
 * There are no listener interfaces; the click handler is set in onBindViewHolder, so it captures
 * the bean for that position.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.garlevo.dogal.togethertravel.view.activity.home3.JiaoYinActivity;

import java.util.List;

public class XieHouAdapter extends RecyclerView.Adapter<XieHouAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeTwoMainBean.DataBean.EncounterBean> mList;

    public XieHouAdapter(Context context, List<HomeTwoMainBean.DataBean.EncounterBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    //数据集合
    public void setmList(List<HomeTwoMainBean.DataBean.EncounterBean> list) {
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_guide_service, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        HomeTwoMainBean.DataBean.EncounterBean bean = mList.get(i);

        // Hidden on every bind, so a recycled row never shows it.
        viewHolder.mItemGuideServiceGoodTv.setVisibility(View.GONE);

        RequestOptions options = new RequestOptions()
                .circleCrop();
        // circleCrop shapes the loaded avatar into a circle before it is drawn into the image
        // view.
        Glide.with(mContext).load(bean.getAvatar()).apply(options).into(viewHolder.mItemGuideServiceImgIv);

        viewHolder.mItemGuideServiceNameTv.setText(bean.getUser_login());

        // Sex 1 gets the man icon and any other value gets the woman icon; a null sex throws.
        if (bean.getSex().equals("1")) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.man);
            // setCompoundDrawables draws the drawable at its current bounds, so they are set to
            // its minimum size first; without this the icon would have zero size and would not
            // appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.mItemGuideServiceNameTv.setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.woman);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.mItemGuideServiceNameTv.setCompoundDrawables(null, null, drawable, null);
        }

        //按用户类型显示标签
        if (bean.getUser_type().equals("2")) {
            viewHolder.mItemGuideServiceLvTv.setText("游友");
        } else if (bean.getUser_type().equals("3")) {
            viewHolder.mItemGuideServiceLvTv.setText("导游");
        } else {
            viewHolder.mItemGuideServiceLvTv.setText("伴游");
        }

        // Set again on each bind so a recycled row opens the user it currently shows, not the one
        // it showed before; the id goes in the extra named pid.
        viewHolder.view.setOnClickListener((View v) -> {
            Intent intent = new Intent(mContext, JiaoYinActivity.class);
            intent.putExtra("pid", bean.getId());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return (mList == null) ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        ImageView mItemGuideServiceImgIv;
        TextView mItemGuideServiceNameTv;
        TextView mItemGuideServiceLvTv;
        TextView mItemGuideServiceGoodTv;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mItemGuideServiceImgIv = (ImageView) view.findViewById(R.id.item_guide_service_img_iv);
            mItemGuideServiceNameTv = (TextView) view.findViewById(R.id.item_guide_service_name_tv);
            mItemGuideServiceLvTv = (TextView) view.findViewById(R.id.item_guide_service_lv_tv);
            mItemGuideServiceGoodTv = (TextView) view.findViewById(R.id.item_guide_service_good_tv);
        }
    }
}
