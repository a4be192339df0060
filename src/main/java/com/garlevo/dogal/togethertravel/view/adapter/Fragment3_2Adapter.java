/*
 * RecyclerView adapter for a list of user cards built from Fragment3_2Bean.DataBean. Each row
 * loads the avatar with Glide and shows the county, login name, a gender icon, the age and the
 * signature. The adapter registers no click handling of its own. setmList replaces the list
 * reference without notifying the RecyclerView, so the caller must call a notify method for the
 * change to show.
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
import com.garlevo.dogal.togethertravel.bean.main.home3.Fragment3_2Bean;

import java.util.List;

public class Fragment3_2Adapter extends RecyclerView.Adapter<Fragment3_2Adapter.ViewHolder> {

    private List<Fragment3_2Bean.DataBean> mList;
    private Context mContext;

    public Fragment3_2Adapter(Context context, List<Fragment3_2Bean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mFragment32Img;
        TextView mFragment32Address;
        TextView mFragment32Nickname;
        ImageView mFragment32Gender;
        TextView mFragment32Old;
        TextView mFragment32Content;
        ImageView mFragment32Pinglun;
        ImageView mFragment32Zan;

        /**
         * All eight views are looked up once per holder, so each bind only sets their contents.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            mFragment32Img = view.findViewById(R.id.fragment3_2_img);
            mFragment32Address = view.findViewById(R.id.fragment3_2_address);
            mFragment32Nickname = view.findViewById(R.id.fragment3_2_nickname);
            mFragment32Gender = view.findViewById(R.id.fragment3_2_gender);
            mFragment32Old = view.findViewById(R.id.fragment3_2_old);
            mFragment32Content = view.findViewById(R.id.fragment3_2_content);
            mFragment32Pinglun = view.findViewById(R.id.fragment3_2_pinglun);
            mFragment32Zan = view.findViewById(R.id.fragment3_2_zan);
        }

    }

    public void setmList(List<Fragment3_2Bean.DataBean> mList) {
        this.mList = mList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment3_2, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Fragment3_2Bean.DataBean dataBean = mList.get(position);
        // The avatar is loaded without any transformation, so it keeps its own shape, unlike the
        // circle-cropped avatars in the other adapters.
        Glide.with(mContext).load(dataBean.getAvatar()).into(viewHolder.mFragment32Img);
        viewHolder.mFragment32Address.setText(dataBean.getCounty());
        viewHolder.mFragment32Nickname.setText(dataBean.getUser_login());
        viewHolder.mFragment32Address.setText(dataBean.getCounty());
        //1=男，其余=女
        if (dataBean.getSex().equals("1")) {
            // getSex must not be null, because equals is called on it. Both branches set an image
            // so that a recycled holder never keeps the previous row's icon.
            viewHolder.mFragment32Gender.setImageResource(R.mipmap.man);
        } else {
            viewHolder.mFragment32Gender.setImageResource(R.mipmap.woman);
        }
        viewHolder.mFragment32Old.setText(dataBean.getAge());
        viewHolder.mFragment32Content.setText(dataBean.getSignature());

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called while the list is
        // null.
        return mList == null ? 0 : mList.size();
    }
}
