/*
 * Binds a list of PeopleTripBean.DataBean posts to rows inflated from friend_quan. Each row shows
 * the author, avatar, text, time, counters, location and a nine-image grid. Each bind reads the
 * stored "uid": a row tap then opens FriendQuanDetailActivity with the post id when a uid is
 * stored, or LoginActivity when it is empty. Text longer than four lines is folded behind a toggle
 * button, and the expanded flag is stored on the bean itself, so it survives view recycling.
 * Tapping a grid image opens a photo pager over the post's paths, which requires the context to be
 * a JiaoYinActivity.
 */
package com.garlevo.dogal.togethertravel.friendcircle.adapters;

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
import com.garlevo.dogal.togethertravel.view.activity.home3.JiaoYinActivity;
import com.garlevo.dogal.togethertravel.view.activity.login.LoginActivity;

import java.util.List;

public class FriendCircleAdapter2 extends RecyclerView.Adapter<FriendCircleAdapter2.BaseFriendCircleViewHolder> {

    public OnRecyclerViewItemClickListenerNo mOnItemClickListenerNo = null;
    public OnRecyclerViewItemClickListenerZan mOnItemClickListenerZan = null;
    private Context mContext;
    private List<PeopleTripBean.DataBean> mFriendCircleBeans;
    private LayoutInflater mLayoutInflater;
    /**
     * Shared center-crop options and cross-fade transition handed to every NineImageAdapter; the
     * avatar uses its own circle-crop options built on each bind.
     */
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;

    /**
     * The given list is kept by reference, and the inflater comes from the same context that is
     * later used for Glide and for starting activities.
     */
    public FriendCircleAdapter2(Context context, List<PeopleTripBean.DataBean> dataBean) {
        mContext = context;
        mFriendCircleBeans = dataBean;
        mLayoutInflater = LayoutInflater.from(context);
        mRequestOptions = new RequestOptions()
                .centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
    }


    public void setOnItemClickListenerNo(OnRecyclerViewItemClickListenerNo listener) {
        this.mOnItemClickListenerNo = listener;
    }
    public void setOnItemClickListenerZan(OnRecyclerViewItemClickListenerZan listener) {
        this.mOnItemClickListenerZan = listener;
    }

    public interface OnRecyclerViewItemClickListenerNo {
        void onItemClick(View view ,int position);
    }
    public interface OnRecyclerViewItemClickListenerZan {
        void onItemClick(View view ,int position);
    }

    /**
     * 此方法用于在有新数据时替换旧数据
     * @param friendCircleBeans newData
     */
    public void setFriendCircleBeans(List<PeopleTripBean.DataBean> friendCircleBeans) {
        // Only swaps the reference; no change notification is sent here, and a null list makes
        // getItemCount return 0.
        this.mFriendCircleBeans = friendCircleBeans;
    }

    @Override
    public BaseFriendCircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseFriendCircleViewHolder(mLayoutInflater.inflate(R.layout.friend_quan,parent, false));
    }

    @Override
    public void onBindViewHolder(BaseFriendCircleViewHolder holder, int position) {
        // Read once per bind and captured by the row click below, so a login or logout after
        // binding only takes effect once the row is bound again.
        final String uid = SPUtil.GetShareString(mContext, "uid");
        // Skips a null list or a position past its end; in that case the row keeps whatever it
        // showed before.
        if (holder != null && mFriendCircleBeans != null && position < mFriendCircleBeans.size()) {
            final PeopleTripBean.DataBean friendCircleBean = mFriendCircleBeans.get(position);
            holder.mItemFriendQuanContent.setText(friendCircleBean.getContent());
            holder.mItemFriendQuanName.setText(friendCircleBean.getUser_login());
            holder.mItemFriendQuanTime.setText(friendCircleBean.getAdd_time());
            // A view field equal to the literal "false" is shown as a zero count; any other value
            // is put in front of "人浏览" as it is.
            if (!friendCircleBean.getView().equals("false")) {
                holder.mItemFriendQuanLiuLanNum.setText(friendCircleBean.getView()+"人浏览");
            }else {
                holder.mItemFriendQuanLiuLanNum.setText("0人浏览");
            }
            holder.mItemFriendQuanZan.setText(friendCircleBean.getPraise());
            holder.mItemFriendQuanPinglun.setText(friendCircleBean.getJourney_reply());


            // Four cases: both empty hides the row, and only one present shows that one alone.
            // Both present joins them with a space, e.g. city "A" and address "B" give "A B".
            // Visibility is set in every branch because a recycled holder may still be GONE from
            // an earlier post.
            if (TextUtils.isEmpty(friendCircleBean.getCity()) && TextUtils.isEmpty(friendCircleBean.getAddress())) {
                holder.mItemFriendQuanLocation.setVisibility(View.GONE);
            }else if (TextUtils.isEmpty(friendCircleBean.getCity())){
                holder.mItemFriendQuanLocation.setVisibility(View.VISIBLE);
                holder.mItemFriendQuanLocation.setText(friendCircleBean.getAddress());
            }else if (TextUtils.isEmpty(friendCircleBean.getAddress())){
                holder.mItemFriendQuanLocation.setVisibility(View.VISIBLE);
                holder.mItemFriendQuanLocation.setText(friendCircleBean.getCity());
            }else {
                holder.mItemFriendQuanLocation.setVisibility(View.VISIBLE);
                holder.mItemFriendQuanLocation.setText(friendCircleBean.getCity() +" "+ friendCircleBean.getAddress());
            }



            holder.mItemFriendQuanContent.setText(friendCircleBean.getContent());

            RequestOptions options = new RequestOptions()
                    .circleCrop();
            Glide.with(mContext)
                    .load(friendCircleBean.getAvatar())
                    .apply(options)
                    .into(holder.mItemFriendQuanHead);

            // Must run after the content text is set, because it measures the laid-out line count
            // of that text.
            setContentShowState(holder, friendCircleBean);

            // Throws ClassCastException unless the adapter was built with a JiaoYinActivity as its
            // context.
            final JiaoYinActivity activity = (JiaoYinActivity)mContext;
            holder.mItemFriendQuanImg9.setOnImageClickListener(new NineGridView.OnImageClickListener() {
                @Override
                public void onImageClick(int position, View itemView) {
                    // position here is the tapped image's index inside the grid, shadowing the row
                    // position; the pager opens at that index over all of the post's paths with
                    // saving turned off.
                    new PhotoPagerConfig.Builder(activity)
                            .setBigImageUrls(friendCircleBean.getPath())
                            .setSavaImage(false)
                            .setPosition(position)
                            .build();
                }
            });



            // A new grid adapter on every bind, so a recycled grid shows only this post's paths.
            holder.mItemFriendQuanImg9.setAdapter(
                    new NineImageAdapter(
                            mContext,
                            mRequestOptions,
                            mDrawableTransitionOptions,
                            friendCircleBean.getPath()));

            // With a stored uid the tap opens the detail screen with the post id under "id";
            // without one it sends the user to login.
            holder.itemView.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(uid)) {
                    final Intent intent = new Intent(mContext, FriendQuanDetailActivity.class);
                    intent.putExtra("id", mFriendCircleBeans.get(position).getId());
                    mContext.startActivity(intent);
                }else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            });
        }
    }

    //判断内容显示状态
    private void setContentShowState(final BaseFriendCircleViewHolder holder, final PeopleTripBean.DataBean friendCircleBean) {
        // Lifts any limit first so the posted check counts the full text, not the four-line cap
        // left by a recycled row.
        holder.mItemFriendQuanContent.setMaxLines(Integer.MAX_VALUE);
        // Posted so the line count is read after the TextView has laid out the new text; before
        // layout getLineCount returns 0.
        holder.mItemFriendQuanContent.post(new Runnable() {
            @Override
            public void run() {
                // Example: a 6-line post shows the button, starts clipped to 4 lines with "全文",
                // and a tap flips the bean's flag to expanded, which removes the limit and shows
                // "收起".
                if (holder.mItemFriendQuanContent.getLineCount() > 4) {
                    holder.mItemFriendQuanContentBtn.setVisibility(View.VISIBLE);
                    setTextState(holder, friendCircleBean.isExpanded());
                    holder.mItemFriendQuanContentBtn.setOnClickListener(v -> {
                        if (friendCircleBean.isExpanded()) {
                            friendCircleBean.setExpanded(false);
                        } else {
                            friendCircleBean.setExpanded(true);
                        }
                        setTextState(holder, friendCircleBean.isExpanded());
                    });
                } else {
                    holder.mItemFriendQuanContentBtn.setVisibility(View.GONE);
                    holder.mItemFriendQuanContent.setMaxLines(Integer.MAX_VALUE);
                }
            }
        });
    }

    //文章展开或闭合状态
    private void setTextState(BaseFriendCircleViewHolder holder, boolean isExpand) {
        // The bean's flag passed in decides both the line limit and the button label.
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
        // A null list counts as empty, so onBindViewHolder is never asked for a row.
        return mFriendCircleBeans==null ? 0 : mFriendCircleBeans.size();
    }

    /**
     * Child views are looked up once when the holder is created; view is the same object as
     * itemView.
     */
    public class BaseFriendCircleViewHolder extends RecyclerView.ViewHolder {
        View view;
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
            view = itemView;
            mItemFriendQuanHead = view.findViewById(R.id.item_friend_quan_head);
            mItemFriendQuanName = view.findViewById(R.id.item_friend_quan_name);
            mItemFriendQuanContent = view.findViewById(R.id.item_friend_quan_content);
            mItemFriendQuanContentBtn = view.findViewById(R.id.item_friend_quan_content_btn);
            mItemFriendQuanImg9 = view.findViewById(R.id.item_friend_quan_img9);
            mItemFriendQuanLocation = view.findViewById(R.id.item_friend_quan_location);
            mItemFriendQuanTime = view.findViewById(R.id.item_friend_quan_time);
            mItemFriendQuanLiuLanNum = view.findViewById(R.id.item_friend_quan_liulan);
            mItemFriendQuanZan = view.findViewById(R.id.item_friend_quan_zan);
            mItemFriendQuanPinglun = view.findViewById(R.id.item_friend_quan_pinglun);

        }
    }
}
