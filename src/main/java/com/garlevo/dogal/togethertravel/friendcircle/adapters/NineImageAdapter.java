/*
 * Adapts a url list to NineGridView: getCount gives the number of urls, and getView returns an
 * ImageView loading one url. The grid passes in the cell that was at the same index before, so a
 * reused ImageView keeps its place and Glide's load into it replaces any earlier one.
 */
package com.garlevo.dogal.togethertravel.friendcircle.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.garlevo.dogal.togethertravel.friendcircle.widgets.NineGridView;

import java.util.List;

/**
 * Cells of a NineGridView: one ImageView per url, loaded by Glide with the caller's options and
 * transition. A null list gives no cells.
 */
public class NineImageAdapter implements NineGridView.NineGridAdapter {

    private Context mContext;
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    private List<String> mImageBeans;

    public NineImageAdapter(Context context, RequestOptions requestOptions,
                            DrawableTransitionOptions drawableTransitionOptions, List<String> imageBeans) {
        mContext = context;
        mRequestOptions = requestOptions;
        mDrawableTransitionOptions = drawableTransitionOptions;
        mImageBeans = imageBeans;
    }

    @Override
    public int getCount() {
        // Counts all urls, though NineGridView shows at most the first nine.
        return mImageBeans == null ? 0 : mImageBeans.size();
    }

    @Override
    public View getView(int position, View convertView) {
        // A convertView that is not an ImageView is not reused.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
        // Set on each call, so a reused view gets it too.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext)
                .load(mImageBeans.get(position))
                .apply(mRequestOptions)
                .transition(mDrawableTransitionOptions)
                .into(imageView);
        return imageView;
    }
}
