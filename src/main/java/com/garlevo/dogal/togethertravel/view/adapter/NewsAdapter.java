/*
 * Shows a news list in a RecyclerView. The item at position 0 uses a larger header layout and
 * every later item uses a row layout, both filled from the same bean fields: a Glide-loaded
 * thumbnail, the title and the keywords. getItemViewType picks the type from the position alone,
 * and onCreateViewHolder inflates the layout for that type. onBindViewHolder then fills whichever
 * holder it gets from mList at the same index. Tapping any item opens NewsDetailActivity with that
 * item's id under the "id" extra.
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
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.main.home1.NewsBean;
import com.garlevo.dogal.togethertravel.view.activity.home1.NewsDetailActivity;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Backing data, which may be null, in which case getItemCount reports no items. The header is
     * mList.get(0) itself, so a list of 5 beans yields one header and 4 rows.
     */
    private List<NewsBean.DataBean> mList;

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_LIST = 1;

    public NewsAdapter(Context mContext, List<NewsBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Replaces only the reference and does not tell the RecyclerView, so callers notify the
     * adapter themselves to have rows redrawn.
     */
    public void setmList(List<NewsBean.DataBean> mList) {
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder=null;
        View view=null;
        // Any other view type leaves holder null.
        if(i==TYPE_HEAD){
            view=LayoutInflater.from(mContext).inflate(R.layout.item_news_head,viewGroup,false);
            holder=new HeadViewHolder(view);
        }else if(i==TYPE_LIST){
            view=LayoutInflater.from(mContext).inflate(R.layout.item_news_list,viewGroup,false);
            holder=new ListViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final NewsBean.DataBean dataBean=mList.get(i);
        if(viewHolder instanceof NewsAdapter.HeadViewHolder){
            // Head holders are created only for position 0, so this check holds whenever this
            // branch is reached.
            if(i==0){
                Glide.with(mContext).load(dataBean.getThumb()).into(((HeadViewHolder) viewHolder).mNewsImg);
                ((HeadViewHolder) viewHolder).mNewsTitle.setText(dataBean.getPost_title());
                ((HeadViewHolder) viewHolder).mNewsContent.setText(dataBean.getPost_keywords());
            }
        }else{
            Glide.with(mContext).load(dataBean.getThumb()).into(((ListViewHolder) viewHolder).mItemNewsImg);
            ((ListViewHolder) viewHolder).mItemNewsTitle.setText(dataBean.getPost_title());
            ((ListViewHolder) viewHolder).mItemNewsContent.setText(dataBean.getPost_keywords());
        }
        // Set on every bind so a recycled view always opens the bean it currently shows rather
        // than the one it showed before.
        viewHolder.itemView.setOnClickListener((v) -> {
            Intent intent=new Intent(mContext, NewsDetailActivity.class);
            intent.putExtra("id",dataBean.getId());
            mContext.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return mList==null ?0:mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header: position 0 gives TYPE_HEAD, and positions 1 to n-1 give
        // TYPE_LIST.
        if(position==0){
            return TYPE_HEAD;
        }else {
            return TYPE_LIST;
        }

    }

    public class HeadViewHolder extends RecyclerView.ViewHolder{
        ImageView mNewsImg;
        TextView mNewsTitle,mNewsContent;
        public HeadViewHolder(View itemView) {
            super(itemView);
            mNewsImg=(ImageView)itemView.findViewById(R.id.news_img);
            mNewsTitle=(TextView)itemView.findViewById(R.id.news_title);
            mNewsContent=(TextView)itemView.findViewById(R.id.news_content);
        }
    }

    public class ListViewHolder extends RecyclerView.ViewHolder{
        TextView mItemNewsTitle,mItemNewsContent;
        ImageView mItemNewsImg;
        public ListViewHolder(View itemView) {
            super(itemView);
            mItemNewsTitle=(TextView)itemView.findViewById(R.id.item_news_title);
            mItemNewsContent=(TextView)itemView.findViewById(R.id.item_news_content);
            mItemNewsImg=(ImageView)itemView.findViewById(R.id.item_news_img);
        }
    }
}
