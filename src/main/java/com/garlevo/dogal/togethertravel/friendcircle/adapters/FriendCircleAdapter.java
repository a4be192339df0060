/*
 * Binds each feed entry to a friend_quan row: author, time, view, like and reply counts, location,
 * text with a fold toggle, avatar and an image grid. onBindViewHolder wires three actions: tapping
 * an image opens a full-screen pager over the entry's image urls, the text button flips the
 * entry's expanded flag, and tapping the row opens the detail screen, or the login screen when no
 * uid is stored. The expanded flag lives on the data object, so it survives row recycling. The
 * Context must be an Activity, because the image tap casts it.
 */
package com.garlevo.dogal.togethertravel.friendcircle.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.main.home3.PeopleTripBean;
import com.garlevo.dogal.togethertravel.friendcircle.widgets.NineGridView;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.home3.FriendQuanDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.login.LoginActivity;

import java.util.List;

/**
 * The travel feed: binds PeopleTripBean.DataBean entries into friend_quan rows. The list is held
 * by reference; setFriendCircleBeans swaps it and the caller notifies.
 */
public class FriendCircleAdapter extends RecyclerView.Adapter<FriendCircleAdapter.BaseFriendCircleViewHolder> {

    private Context mContext;
    private List<PeopleTripBean.DataBean> mFriendCircleBeans;
    private LayoutInflater mLayoutInflater;
    /**
     * centerCrop for grid cells, shared by every NineImageAdapter made here; avatars use their own
     * circleCrop options.
     */
    private RequestOptions mRequestOptions;
    /**
     * Cross-fade applied to grid images as they load.
     */
    private DrawableTransitionOptions mDrawableTransitionOptions;

    public FriendCircleAdapter(Context context, List<PeopleTripBean.DataBean> dataBean) {
        mContext = context;
        mFriendCircleBeans = dataBean;
        mLayoutInflater = LayoutInflater.from(context);
        mRequestOptions = new RequestOptions()
                .centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
    }

    public void setFriendCircleBeans(List<PeopleTripBean.DataBean> friendCircleBeans) {
        // A null list makes getItemCount return 0.
        this.mFriendCircleBeans = friendCircleBeans;
    }

    @Override
    public BaseFriendCircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseFriendCircleViewHolder(mLayoutInflater.inflate(R.layout.friend_quan, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseFriendCircleViewHolder holder, int position) {
        final PeopleTripBean.DataBean friendCircleBean = mFriendCircleBeans.get(position);
        holder.mItemFriendQuanName.setText(friendCircleBean.getUser_login());
        holder.mItemFriendQuanTime.setText(friendCircleBean.getAdd_time());
        // "false" means no view count.
        if (!"false".equals(friendCircleBean.getView())) {
            // Any value other than "false" is shown as is with the suffix, so "12" gives 12
            // followed by the suffix.
            holder.mItemFriendQuanLiuLanNum.setText(friendCircleBean.getView() + "人浏览");
        } else {
            holder.mItemFriendQuanLiuLanNum.setText("0人浏览");
        }
        // Like and reply counts are shown without a suffix.
        holder.mItemFriendQuanZan.setText(friendCircleBean.getPraise());
        holder.mItemFriendQuanPinglun.setText(friendCircleBean.getJourney_reply());

        // City and address, whichever are set, joined by a space; hidden when both are empty.
        String city = friendCircleBean.getCity();
        String address = friendCircleBean.getAddress();
        // TextUtils.isEmpty treats null and "" alike; city "A" with a null address shows just "A".
        if (TextUtils.isEmpty(city) && TextUtils.isEmpty(address)) {
            holder.mItemFriendQuanLocation.setVisibility(View.GONE);
        } else {
            holder.mItemFriendQuanLocation.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(city)) {
                holder.mItemFriendQuanLocation.setText(address);
            } else if (TextUtils.isEmpty(address)) {
                holder.mItemFriendQuanLocation.setText(city);
            } else {
                holder.mItemFriendQuanLocation.setText(city + " " + address);
            }
        }

        holder.mItemFriendQuanContent.setText(friendCircleBean.getContent());

        Glide.with(mContext)
                .load(friendCircleBean.getAvatar())
                .apply(new RequestOptions().circleCrop())
                .into(holder.mItemFriendQuanHead);

        // Runs after the text is set, so the line check measures this entry's text.
        setContentShowState(holder, friendCircleBean);

        holder.mItemFriendQuanImg9.setOnImageClickListener(new NineGridView.OnImageClickListener() {
            @Override
            public void onImageClick(int position, View itemView) {
                // Coming back from the viewer must not reload the feed.
                SPUtil.SetShareBoolean(mContext, "refreshFriendCircle", false);
                // Opens the viewer at the tapped index over the entry's whole url list, with
                // setSavaImage(false).
                new PhotoPagerConfig.Builder((Activity) mContext)
                        .setBigImageUrls(friendCircleBean.getPath())
                        .setSavaImage(false)
                        .setPosition(position)
                        .build();
            }
        });
        // A new adapter per bind; NineGridView.setAdapter hands the old cells back, so a recycled
        // row reloads urls into its existing ImageViews.
        holder.mItemFriendQuanImg9.setAdapter(
                new NineImageAdapter(
                        mContext,
                        mRequestOptions,
                        mDrawableTransitionOptions,
                        friendCircleBean.getPath()));

        // The detail needs a logged-in user; without a uid the login screen opens.
        holder.itemView.setOnClickListener(v -> {
            // The uid is read at tap time, so a login after binding counts without a rebind.
            if (!TextUtils.isEmpty(SPUtil.GetShareString(mContext, "uid"))) {
                Intent intent = new Intent(mContext, FriendQuanDetailActivity.class);
                intent.putExtra("id", friendCircleBean.getId());
                mContext.startActivity(intent);
            } else {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }
        });
    }

    //判断内容显示状态
    private void setContentShowState(final BaseFriendCircleViewHolder holder, final PeopleTripBean.DataBean friendCircleBean) {
        // No limit first, so getLineCount measures the whole text and not the 4-line cap a
        // recycled row may still have.
        holder.mItemFriendQuanContent.setMaxLines(Integer.MAX_VALUE);
        // The line count is known only after layout.
        holder.mItemFriendQuanContent.post(() -> {
            // More than 4 lines shows the toggle; a 6-line text is cut to 4 unless the entry's
            // expanded flag is set.
            if (holder.mItemFriendQuanContent.getLineCount() > 4) {
                holder.mItemFriendQuanContentBtn.setVisibility(View.VISIBLE);
                setTextState(holder, friendCircleBean.isExpanded());
                // The flag flips on this entry object, so the state is kept per entry, not per
                // view.
                holder.mItemFriendQuanContentBtn.setOnClickListener(v -> {
                    friendCircleBean.setExpanded(!friendCircleBean.isExpanded());
                    setTextState(holder, friendCircleBean.isExpanded());
                });
            } else {
                // A short text hides the toggle that a long entry bound earlier may have left
                // visible.
                holder.mItemFriendQuanContentBtn.setVisibility(View.GONE);
                holder.mItemFriendQuanContent.setMaxLines(Integer.MAX_VALUE);
            }
        });
    }

    //文章展开或闭合状态
    private void setTextState(BaseFriendCircleViewHolder holder, boolean isExpand) {
        // Expanded removes the cap and collapsed shows 4 lines; each state sets its own button
        // label.
        if (isExpand) {
            holder.mItemFriendQuanContent.setMaxLines(Integer.MAX_VALUE);
            holder.mItemFriendQuanContentBtn.setText("收起");
        } else {
            holder.mItemFriendQuanContent.setMaxLines(4);
            holder.mItemFriendQuanContentBtn.setText("全文");
        }
    }

    @Override
    public int getItemCount() {
        return mFriendCircleBeans == null ? 0 : mFriendCircleBeans.size();
    }

    /**
     * Holds the views found once in the constructor, so binding does no lookups.
     */
    public class BaseFriendCircleViewHolder extends RecyclerView.ViewHolder {
        ImageView mItemFriendQuanHead;
        TextView mItemFriendQuanName;
        TextView mItemFriendQuanContent;
        TextView mItemFriendQuanContentBtn;
        NineGridView mItemFriendQuanImg9;
        TextView mItemFriendQuanLocation;
        TextView mItemFriendQuanTime;
        TextView mItemFriendQuanLiuLanNum;
        TextView mItemFriendQuanZan;
        TextView mItemFriendQuanPinglun;

        public BaseFriendCircleViewHolder(View itemView) {
            super(itemView);
            mItemFriendQuanHead = itemView.findViewById(R.id.item_friend_quan_head);
            mItemFriendQuanName = itemView.findViewById(R.id.item_friend_quan_name);
            mItemFriendQuanContent = itemView.findViewById(R.id.item_friend_quan_content);
            mItemFriendQuanContentBtn = itemView.findViewById(R.id.item_friend_quan_content_btn);
            mItemFriendQuanImg9 = itemView.findViewById(R.id.item_friend_quan_img9);
            mItemFriendQuanLocation = itemView.findViewById(R.id.item_friend_quan_location);
            mItemFriendQuanTime = itemView.findViewById(R.id.item_friend_quan_time);
            mItemFriendQuanLiuLanNum = itemView.findViewById(R.id.item_friend_quan_liulan);
            mItemFriendQuanZan = itemView.findViewById(R.id.item_friend_quan_zan);
            mItemFriendQuanPinglun = itemView.findViewById(R.id.item_friend_quan_pinglun);
        }
    }
}
