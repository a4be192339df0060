/*
 * Feeds a list widget with one row per friend. Each row is a vertical pair of a letter header and
 * an inflated friend item, built once and reused through the ViewHolder tag. getSectionForPosition
 * gives a row's letter, and getPositionForSection finds the first row with that letter, which
 * getView uses to decide whether the header shows. The list is held by reference; its order is the
 * caller's.
 */
package com.garlevo.dogal.togethertravel.contactlist;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlevo.dogal.togethertravel.R;

import java.util.List;

/**
 * The address book: friends sorted by index letter, each letter's first friend under a letter
 * header. Names that start with no latin letter go under '#'.
 */
public class ContactAdapter extends BaseAdapter {

    private Context mContext;
    private List<Contact.DataBeanX.DataBean> mList;

    public ContactAdapter(Context context, List<Contact.DataBeanX.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are never asked for a row.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.VERTICAL);
            holder = new ViewHolder();
            holder.letter = new TextView(mContext);
            // 6 dp in pixels; the header gets 12 dp of padding on the left and 6 dp on the other
            // sides.
            int padding = (int) (6 * mContext.getResources().getDisplayMetrics().density);
            holder.letter.setPadding(padding * 2, padding, padding, padding);
            holder.letter.setBackgroundColor(Color.parseColor("#F2F2F2"));
            row.addView(holder.letter);
            View item = LayoutInflater.from(mContext).inflate(R.layout.item_changyong_contact, row, false);
            row.addView(item);
            holder.img = item.findViewById(R.id.item_changyong_img);
            holder.name = item.findViewById(R.id.item_changyong_name);
            holder.content = item.findViewById(R.id.item_changyong_content);
            // The holder rides on the row's tag, so a reused convertView skips the inflate and the
            // lookups.
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Contact.DataBeanX.DataBean dataBean = mList.get(position);
        int section = getSectionForPosition(position);
        // Only the first friend of a letter shows the header.
        if (position == getPositionForSection(section)) {
            holder.letter.setVisibility(View.VISIBLE);
            // section is a char code, so the cast gives the letter back.
            holder.letter.setText(String.valueOf((char) section));
        } else {
            holder.letter.setVisibility(View.GONE);
        }
        holder.name.setText(dataBean.getUser_login());
        holder.content.setText(dataBean.getSignature());
        Glide.with(mContext).load(dataBean.getAvatar()).apply(new RequestOptions().circleCrop()).into(holder.img);
        return convertView;
    }

    /**
     * The index letter of a row: the upper-case first letter, or '#'.
     */
    public int getSectionForPosition(int position) {
        String letter = mList.get(position).getLetter();
        char c = letter == null || letter.isEmpty() ? '#' : Character.toUpperCase(letter.charAt(0));
        // An accented letter such as 'é' upper-cases outside A to Z and also becomes '#'.
        return c >= 'A' && c <= 'Z' ? c : '#';
    }

    /**
     * The first row under the given index letter, or -1 when no friend has it.
     */
    public int getPositionForSection(int section) {
        // A linear scan on each call, and getView calls it once per bound row.
        for (int i = 0; i < getCount(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }

    private static class ViewHolder {
        TextView letter;
        ImageView img;
        TextView name;
        TextView content;
    }
}
