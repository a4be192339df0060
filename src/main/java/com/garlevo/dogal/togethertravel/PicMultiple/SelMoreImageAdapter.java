/*
 * Shows the picked media as grid cells followed by an add cell. getItemCount reserves one slot
 * after the list while it holds fewer than selectMax items, and isAddCell marks that trailing
 * slot. onBindViewHolder either shows the add label, whose tap calls the listener, or loads the
 * item's path into the image with Glide. Every cell uses the same layout and only switches which
 * of its two views is visible. setList stores the list without notifying the RecyclerView, so the
 * grid redraws only after a notify call.
 */
package com.garlevo.dogal.togethertravel.PicMultiple;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlevo.dogal.togethertravel.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * 多图选择：已选图片 + 添加格
 * The picked images, then one "+" cell while fewer than selectMax are picked; tapping "+" calls
 * onAddPicClick. The list is held by reference, so a caller that clears its list clears the grid.
 */
public class SelMoreImageAdapter extends RecyclerView.Adapter<SelMoreImageAdapter.ViewHolder> {
    private Context mContext;
    private List<LocalMedia> mList;
    /**
     * Cap on picked items, 9 unless setSelectMax changes it; once the list reaches it the add cell
     * is no longer counted.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public SelMoreImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        this.mContext = context;
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setList(List<LocalMedia> list) {
        this.mList = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The add cell is the slot just past the last picked item; with a null or empty list it is
     * position 0.
     */
    private boolean isAddCell(int position) {
        return position == (mList == null ? 0 : mList.size());
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 picked gives 4 slots (3 images plus the add cell), and 9
        // picked gives 9 slots with no add cell.
        int size = mList == null ? 0 : mList.size();
        return size < selectMax ? size + 1 : size;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sel_more_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both views live in one layout and a recycled holder may last have shown the other kind,
        // so each branch sets both visibilities.
        if (isAddCell(position)) {
            holder.mImg.setVisibility(View.GONE);
            holder.mAdd.setVisibility(View.VISIBLE);
            holder.mAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
        } else {
            holder.mAdd.setVisibility(View.GONE);
            holder.mImg.setVisibility(View.VISIBLE);
            // Glide decodes the image from the item's local file path each time the cell is bound.
            Glide.with(mContext).load(new File(mList.get(position).getPath())).into(holder.mImg);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView mAdd;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = (ImageView) itemView.findViewById(R.id.item_sel_more_image_img);
            mAdd = (TextView) itemView.findViewById(R.id.item_sel_more_image_add);
        }
    }
}
