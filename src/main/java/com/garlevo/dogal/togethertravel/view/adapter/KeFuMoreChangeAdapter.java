/*
 * Shows guide entries (GuideListBean.DataBean) as item_kefu_list rows with a circular avatar,
 * login name, a sex icon and a signature. Tapping a row opens ZhuanShuKeFuActivity with the
 * guide's id. The list is given in the constructor or replaced through setmList, and it is held by
 * reference. getItemId reports each row's position as its id.
 */
package com.garlevo.dogal.togethertravel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.me.GuideListBean;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.ZhuanShuKeFuActivity;

import java.util.List;

/**
 * 客服更多
 */

public class KeFuMoreChangeAdapter extends RecyclerView.Adapter<KeFuMoreChangeAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list reference; a null list yields zero rows.
     */
    private List<GuideListBean.DataBean> mList;
    public KeFuMoreChangeAdapter(Context context, List<GuideListBean.DataBean> list){
        this.mContext = context;
        this.mList = list;
    }
    /**
     * Replaces the list without notifying; the caller must refresh the RecyclerView.
     */
    public void setmList(List<GuideListBean.DataBean> list){
        this.mList=list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_kefu_list,viewGroup,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final GuideListBean.DataBean dataBean = mList.get(i);
        //客服头像


        RequestOptions options = new RequestOptions().circleCrop();
        // circleCrop makes Glide crop the avatar into a circle before placing it in the ImageView.
        Glide.with(mContext).load( dataBean.getGuide_avatar()).apply(options).into(viewHolder.mItemKefuHead);
        viewHolder.mItemKefuNickname.setText(dataBean.getUser_login());
        // Only the string "1" selects the man icon; any other value, such as "2" or "0", shows the
        // woman icon.
        if (dataBean.getSex().equals("1")){
            Glide.with(mContext).load(R.mipmap.man).into(viewHolder.mItemKefuXingbie);
        }else {
            Glide.with(mContext).load(R.mipmap.woman).into(viewHolder.mItemKefuXingbie);
        }
         viewHolder.mItemKefuContent.setText(dataBean.getGuide_signature());


      // Set on every bind, so the id captured in the click always belongs to the item now shown.
      viewHolder.view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              Intent intent = new Intent(mContext, ZhuanShuKeFuActivity.class);
              intent.putExtra("guideID", dataBean.getId());
             // The guideList extra carries the same text as its key, so the receiver can tell a
             // launch came from this list.
             intent.putExtra("guideList","guideList");
              mContext.startActivity(intent);
          }
      });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
    /**
     * Returns the position itself, so position 3 has id 3; ids follow positions rather than items.
     */
    @Override
    public long getItemId(int position) {
        return (long)position;
    }
    /**
     * An inner holder that finds the avatar, name, sex icon and signature views once per inflated
     * row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView mItemKefuHead;
        TextView mItemKefuNickname;
        ImageView mItemKefuXingbie;
        TextView mItemKefuContent;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            mItemKefuHead = (ImageView)view.findViewById(R.id.item_kefu_head);
            mItemKefuNickname = (TextView)view.findViewById(R.id.item_kefu_nickname);
            mItemKefuXingbie = (ImageView)view.findViewById(R.id.item_kefu_xingbie);
            mItemKefuContent = (TextView)view.findViewById(R.id.item_kefu_content);
        }
    }

}
