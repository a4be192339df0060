/*
 * Lists the signed-in user's friends, sorted and indexed by the first pinyin letter, with a letter
 * bar for jumping and an optional customer-service row. On every resume, initData reads the stored
 * uid. If it is present, initData requests the friend list, copies the items with an index letter
 * (filledData), sorts them with PinyinComparator and shows them through a new ContactAdapter.
 * Tapping a row opens a RongIM private chat. A long press asks for confirmation and sends a delete
 * request, and a successful delete reloads the list through initData. friendListDisposable holds
 * the pending list request, so a newer request or onDestroyView cancels it.
 */
package com.garlevo.dogal.togethertravel.view.fragment.homefragment.fragment4;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.contactlist.Contact;
import com.garlevo.dogal.togethertravel.contactlist.ContactAdapter;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.rongyun.SideBar;
import com.garlevo.dogal.togethertravel.utils.PinYinUtils;
import com.garlevo.dogal.togethertravel.utils.PinyinComparator;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.home4.NewFriendActivity;
import com.garlevo.dogal.togethertravel.view.activity.login.LoginActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao.SearchContactActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Fragment4_1 extends BaseFragment implements View.OnClickListener {

    private ListView mListview;
    private TextView mGroupDialog;
    private SideBar mSidrbar;
    /**
     * Orders dataBeans2 after each response, by the letter set in filledData.
     */
    private PinyinComparator mComparator = new PinyinComparator();
    private ContactAdapter adapter;
    /**
     * Raw friend list from the latest successful response.
     */
    private List<Contact.DataBeanX.DataBean> dataBeans;
    /**
     * Copies of dataBeans with index letters, sorted. The adapter shows this list, so list
     * positions index into it.
     */
    private List<Contact.DataBeanX.DataBean> dataBeans2;
    /**
     * Read from shared preferences on each initData. An empty value means no user, which hides the
     * letter bar, skips loading and sends search and new-friend taps to LoginActivity.
     */
    private String uid;
    private RelativeLayout mContactListRl;
    private SuperButton mContactListSearch;
    private TextView mContactListNewFriend;
    private TextView mContactListNewText;
    private ImageView mContactListKefuImg;
    private TextView mContactListKefuNickname;
    private LinearLayout mContactListLl2;
    /**
     * Set together with kefuNickname only when a response has a guide name. Both stay null until
     * then and are passed to the customer-service chat.
     */
    private String kefuID;
    private String kefuNickname;
    /**
     * Subscription of the latest friend-list request, so an older request can be cancelled.
     */
    private Disposable friendListDisposable;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment4_1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        // Views are bound here so that they exist before onResume calls initData, which touches
        // mSidrbar and the list.
        initView();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the search, new-friend
        // or login screens.
        initData();
    }

    @Override
    public void onDestroyView() {
        // Cancels an in-flight list request so its callbacks do not update views after they are
        // torn down.
        if (friendListDisposable != null) {
            friendListDisposable.dispose();
        }
        super.onDestroyView();
    }

    private void updateFriendsList() {
        // Called on each successful initData. Setting a listener replaces the previous one, so
        // only one of each is active. Both read adapter at click time, so they always follow the
        // latest sorted list.
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (RongIM.getInstance() != null) {
                    // The item's pid is the chat target and its user_login the chat title.
                    RongIM.getInstance().startPrivateChat(getContext(), ((Contact.DataBeanX.DataBean) adapter.getItem(position)).getPid(), ((Contact.DataBeanX.DataBean) adapter.getItem(position)).getUser_login());
                }
            }
        });
        mListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The pid is captured now, so the confirm button deletes the row that was
                // long-pressed even if the list reloads while the dialog is open.
                final String pid = ((Contact.DataBeanX.DataBean) adapter.getItem(position)).getPid();
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("提示");
                builder.setMessage("是否删除该好友");
                builder.setCancelable(true);
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendDelFriendRequest(pid, position);
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog deleteIdleDia = builder.create();
                deleteIdleDia.show();
                // Returning true consumes the long press, so the item click, and with it the chat,
                // does not also fire.
                return true;
            }
        });
    }

    /**
     * With no uid, the letter bar is hidden and no request is made. The list keeps whatever
     * adapter it already had.
     */
    protected void initData() {
        uid = SPUtil.GetShareString(getContext(), "uid");
        if (!TextUtils.isEmpty(uid)) {
            mSidrbar.setVisibility(View.VISIBLE);
            sendFriendListRequest();
            updateFriendsList();
        } else {
            mSidrbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check is needed because this hint can arrive before onCreateView has bound the
        // views. Hiding the letter overlay keeps a stale letter from showing when the tab changes.
        if (mGroupDialog != null) {
            //Hide the letter overlay
            mGroupDialog.setVisibility(View.INVISIBLE);
        }
    }

    private void sendFriendListRequest() {
        Api api = HttpManager.getInstence().getApiService("https://travel-api.example/api/api/");
        api.getMyFriendData(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Contact>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // initData runs on every resume and after each delete, so requests can
                        // overlap. Disposing the older one means only the newest response updates
                        // the list.
                        if (friendListDisposable != null) {
                            friendListDisposable.dispose();
                        }
                        friendListDisposable = d;
                    }

                    @Override
                    public void onNext(Contact dataBean) {
                        // Fresh lists on each response. On retcode 2000 both lists are rebuilt; on
                        // 4000 the list container is hidden; on any other code no view changes.
                        dataBeans = new ArrayList<>();
                        dataBeans2 = new ArrayList<>();
                        if (dataBean.getRetcode() == 2000) {
                            dataBeans.clear();
                            dataBeans = dataBean.getData().getData();
                            // The new-friend marker shows only when new_friend equals 1.
                            if (dataBean.getData().getNew_friend() == 1) {
                                mContactListNewText.setVisibility(View.VISIBLE);
                            } else {
                                mContactListNewText.setVisibility(View.GONE);
                            }

                            dataBeans2 = filledData(dataBeans);
                            // Sort from A to Z
                            Collections.sort(dataBeans2, mComparator);
                            // A new adapter is created per response rather than updating the old
                            // one. The letter bar and the click listeners pick it up through the
                            // adapter field.
                            adapter = new ContactAdapter(getContext(), dataBeans2);
                            mListview.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            mContactListRl.setVisibility(View.VISIBLE);
                            //Customer service: avatar
                            if (dataBean.getData().getUser_guide() != null && !TextUtils.isEmpty(dataBean.getData().getUser_guide().getGuide_avatar())) {
                                RequestOptions requestOptions = new RequestOptions().circleCrop();
                                Glide.with(getContext()).load(dataBean.getData().getUser_guide().getGuide_avatar()).apply(requestOptions).into(mContactListKefuImg);
                            } else {
                                mContactListLl2.setVisibility(View.GONE);
                            }

                            //Customer service: nickname
                            if (dataBean.getData().getUser_guide() != null && !TextUtils.isEmpty(dataBean.getData().getUser_guide().getGuide_name())) {
                                mContactListLl2.setVisibility(View.VISIBLE);
                                // The chat target comes from guide_id and the shown name from
                                // travel_name, not guide_name, with a fixed suffix appended.
                                kefuID = dataBean.getData().getUser_guide().getGuide_id();
                                kefuNickname = dataBean.getData().getUser_guide().getTravel_name();
                                mContactListKefuNickname.setText(kefuNickname + "客服");
                            } else {
                                mContactListLl2.setVisibility(View.GONE);
                            }

                        } else if (dataBean.getRetcode() == 4000) {
                            mContactListRl.setVisibility(View.GONE);
                        }
                    }

                    // Errors are ignored, so the list shown before the request stays as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Copies the friends into new items and sets their index letter.
     */
    private List<Contact.DataBeanX.DataBean> filledData(List<Contact.DataBeanX.DataBean> date) {
        // Builds new items rather than changing the server objects. Each copy gets the listed
        // fields plus a letter used by the comparator and adapter.
        List<Contact.DataBeanX.DataBean> mSortList = new ArrayList<>();
        // Index letters
        ArrayList<String> indexString = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            Contact.DataBeanX.DataBean sortModel = new Contact.DataBeanX.DataBean();
            //Copy all fields
            sortModel.setLetter(date.get(i).getUser_login());
            sortModel.setUser_login(date.get(i).getUser_login());
            sortModel.setAdd_time(date.get(i).getAdd_time());
            sortModel.setAvatar(date.get(i).getAvatar());
            sortModel.setMobile(date.get(i).getMobile());
            sortModel.setStatus(date.get(i).getStatus());
            sortModel.setType(date.get(i).getType());
            sortModel.setContent(date.get(i).getContent());
            sortModel.setSignature(date.get(i).getSignature());
            sortModel.setPid(date.get(i).getPid());
            sortModel.setUid(date.get(i).getUid());
            sortModel.setId(date.get(i).getId());
            //First letter of the pinyin, in upper case
            String sortString = PinYinUtils.getPingYin(date.get(i).getUser_login()).substring(0, 1).toUpperCase();
            // Check whether the first letter is a Latin letter
            if (sortString.matches("[A-Z]")) {
                // Example: a pinyin string starting with t gives the letter T, which groups the
                // friend under T in the letter bar.
                sortModel.setLetter(sortString.toUpperCase());
                if (!indexString.contains(sortString)) {
                    indexString.add(sortString);
                }
            }
            mSortList.add(sortModel);
        }
        // Sort by letter
        Collections.sort(indexString);
        return mSortList;
    }

    private void sendDelFriendRequest(String pid, int position) {
        // On retcode 2000 the whole list is reloaded through initData rather than removing one
        // row. Other codes change nothing, and only a failed request shows the error toast.
        Api api = HttpManager.getInstence().getApiService("https://travel-api.example/api/api/");
        api.getDelFriendData(uid, pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            initData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getContext(), "删除好友失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    protected void initView() {
        mContactListSearch = (SuperButton) mRootView.findViewById(R.id.contact_list_search);
        mContactListSearch.setOnClickListener(this);
        mContactListNewFriend = (TextView) mRootView.findViewById(R.id.contact_list_new_friend);
        mContactListNewFriend.setOnClickListener(this);
        mContactListNewText = (TextView) mRootView.findViewById(R.id.contact_list_new_text);
        mListview = (ListView) mRootView.findViewById(R.id.listview);
        mGroupDialog = (TextView) mRootView.findViewById(R.id.group_dialog);
        mSidrbar = (SideBar) mRootView.findViewById(R.id.sidrbar);
        // The side bar gets the overlay TextView so it can show the letter being touched.
        mSidrbar.setTextView(mGroupDialog);
        /**
         * Touch listener for the letter bar on the right
         */
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // No adapter exists until the first successful response, so touches on the bar are
                // ignored before then.
                if (adapter == null) {
                    return;
                }
                //First position of this letter
                int position = adapter.getPositionForSection(s.charAt(0));

                if (position != -1) {
                    mListview.setSelection(position);
                }

            }
        });
        mContactListKefuImg = (ImageView) mRootView.findViewById(R.id.contact_list_kefu_img);
        mContactListKefuNickname = (TextView) mRootView.findViewById(R.id.contact_list_kefu_nickname);
        mContactListLl2 = (LinearLayout) mRootView.findViewById(R.id.contact_list_ll2);
        mContactListLl2.setOnClickListener(this);
        mContactListRl = (RelativeLayout) mRootView.findViewById(R.id.contact_list_rl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_list_search:
                if (!TextUtils.isEmpty(uid)) {
                    // The extra type "3" is passed to the search screen, which reads it.
                    Intent intent = new Intent(getContext(), SearchContactActivity.class);
                    intent.putExtra("type","3");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.contact_list_new_friend:
                if (!TextUtils.isEmpty(uid)) {
                    startActivity(new Intent(getContext(), NewFriendActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.contact_list_ll2://Customer service
                if (RongIM.getInstance() != null) {
                    // kefuID and kefuNickname are null if no response has had a guide name, though
                    // the row is normally hidden in that case.
                    RongIM.getInstance().startPrivateChat(getContext(), kefuID, kefuNickname);
                }
                break;
        }

    }

}
