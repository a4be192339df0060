/*
 * Lists contacts in a RecyclerView; each row shows the name tagged adult or child, an optional
 * phone and a checkbox, plus a delete button whose width the row reports through Extension.
 * setList replaces the rows and records a type string that a tap on the row's inner layout
 * forwards, with the contact id and position, to ChangYongXinXiOnePeopleActivity through
 * startActivityForResult with request code 1. The delete button asks for confirmation, then
 * sendDelContactRequest calls the server off the main thread and removes the matching row only on
 * success.
 */
package com.garlevo.dogal.togethertravel.cehua_del;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.me.ContactListBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.ChangYongXinXiOnePeopleActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//Other界面RV
public class RecOtherTypeAdapter extends RecyclerView.Adapter<RecOtherTypeAdapter.RecViewholder> {

    /**
     * The adapter's own list: setList copies elements into it, so later changes to the caller's
     * list do not show here.
     */
    private List<ContactListBean.DataBean> data = new ArrayList<>();
    /**
     * Set by setList and read at click time as the "type" extra.
     */
    private String mType;
    /**
     * Null by default; a whole-row click is forwarded only once a listener is set.
     */
    public OnRecyclerViewItemClickListener mOnItemClickListener = null; // 这里是监听器的声明

    private Context mContext;

    public RecOtherTypeAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<ContactListBean.DataBean> list, String type) {

        // Cleared first, so a null list leaves the adapter empty: addAll then throws
        // NullPointerException and the catch only prints it.
        data.clear();
        try {
            data.addAll(list);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // mType is read only when a row is clicked, so setting it after the notify still reaches
        // every row.
        notifyDataSetChanged();
        mType = type;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_contact_list, parent, false);
        return new RecViewholder(view);
    }

    @Override
    public void onBindViewHolder(RecViewholder viewHolder, int position) {
        // Final so the listeners below capture this row's contact.
        final ContactListBean.DataBean dataBean = data.get(position);

        // A type_p of "1" marks an adult; any other value marks a child. getType_p must be
        // non-null here.
        if (dataBean.getType_p().equals("1")) {
            viewHolder.mItemContactZhengjianName.setText("(成)" + dataBean.getName());
        } else {
            viewHolder.mItemContactZhengjianName.setText("(童)" + dataBean.getName());
        }
        // An empty or null mobile clears the text so a recycled row does not keep the previous
        // contact's phone.
        if (!TextUtils.isEmpty(dataBean.getMobile())) {
            viewHolder.mItemContactZhengjianPhone.setText("手机号：" + dataBean.getMobile());
        } else {
            viewHolder.mItemContactZhengjianPhone.setText("");
        }
        viewHolder.mItemContactZhengjianLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be an Activity, since the result comes back through
                // startActivityForResult with request code 1.
                Intent intent = new Intent(mContext, ChangYongXinXiOnePeopleActivity.class);
                intent.putExtra("onePeopleID", dataBean.getId());
                intent.putExtra("selPosition", position);
                intent.putExtra("type", mType);
                ((Activity) mContext).startActivityForResult(intent, 1);
            }
        });

        // Only unchecking acts, hiding the checkbox; checking does nothing.
        viewHolder.mItemContactCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    viewHolder.mItemContactCb.setVisibility(View.GONE);
                }
            }
        });

        //点击删除按钮操作
        viewHolder.mItemSlide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCancelable(true) lets the back key close the dialog without deleting.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("提示");
                builder.setMessage("您将删除该联系人信息，是否继续?");
                builder.setCancelable(true);
                builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row leaves data and the view is redrawn only in
                        // sendDelContactRequest, when the server returns retcode 2000.
                        sendDelContactRequest(dataBean.getId());
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }

    /**
     * The server result is matched back to data by id, not by position, so the right row goes even
     * if the list changed while the request ran.
     */
    private void sendDelContactRequest(String id) {
        Api api = HttpManager.getInstence().getApiService("https://travel.example/api/api/");
        Observable<YanZhengMaBean> yanZhengMaBeanObservable = api.sendDelContactListData(id);
        // The request runs on an io thread and results arrive on the main thread, which onNext
        // needs because it edits data and notifies the adapter.
        yanZhengMaBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        // Only retcode 2000 removes the row and redraws the rows.
                        if (dataBean.getRetcode() == 2000) {
                            // Removes only the first row whose id equals the sent id;
                            // TextUtils.equals also treats two nulls as equal.
                            for (int i = 0; i < data.size(); i++) {
                                if (TextUtils.equals(data.get(i).getId(), id)) {
                                    data.remove(i);
                                    break;
                                }
                            }
                            // Redraws all rows even when no id matched, for example when the
                            // contact was already gone.
                            notifyDataSetChanged();
                        }
                    }

                    // Empty, so a failed request leaves the row in place with no message.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getItemCount() {
        // data is created with the adapter and only cleared or filled, so it is never null here.
        return data.size();
    }

    /**
     * Implements Extension by reporting the delete button's current width as the action width.
     */
    public class RecViewholder extends RecyclerView.ViewHolder implements Extension{
        View view;
        ImageView mItemContactZhengjianSel;
        TextView mItemSlide;
        LinearLayout mItemContactZhengjianLl;
        TextView mItemContactZhengjianName;
        TextView mItemContactZhengjianPhone;
        TextView mItemContactZhengjianNum;
        CheckBox mItemContactCb;

        public RecViewholder(View itemView) {
            super(itemView);
            this.view = itemView;
            mItemContactZhengjianSel = view.findViewById(R.id.item_contact_zhengjian_sel);
            mItemSlide = view.findViewById(R.id.item_slide);
            mItemContactZhengjianLl = view.findViewById(R.id.item_contact_zhengjian_ll);
            mItemContactZhengjianName = view.findViewById(R.id.item_contact_zhengjian_name);
            mItemContactZhengjianPhone = view.findViewById(R.id.item_contact_zhengjian_phone);
            mItemContactZhengjianNum = view.findViewById(R.id.item_contact_zhengjian_num);
            mItemContactCb = view.findViewById(R.id.item_contact_cb);

            //click on item
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it gives the row's current
                    // place, or -1 (NO_POSITION) while the row is being removed.
                    if(mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(v,getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public float getActionWidth() {
            // Returns 0 until the button has been laid out.
            return mItemSlide.getWidth();
        }
    }
}
