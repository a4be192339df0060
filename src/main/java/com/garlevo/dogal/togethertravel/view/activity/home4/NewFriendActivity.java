/*
 * Lists incoming friend requests for the stored user and lets the user open, accept or reject each
 * one. initData rebuilds the list and adapter and then fetches the requests. It runs from onCreate
 * and again from every onResume, so the list reloads whenever the screen comes back into view, for
 * example from the detail screen. Accept and reject each post uid and the row's pid; on a 2000
 * reply they fetch the list again, so rows change only through that fetch. The search box opens
 * SearchContactActivity.
 */
package com.garlevo.dogal.togethertravel.view.activity.home4;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.main.home4.FriendShenQingBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao.SearchContactActivity;
import com.garlevo.dogal.togethertravel.view.adapter.FriendShenQingAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NewFriendActivity extends BaseActivity implements View.OnClickListener {

    private TextView mNewFriendSearch;
    private RecyclerView mNewFriendRv;


    /**
     * Set in initData before any request and read later by the accept and reject calls.
     */
    String uid;
    private FriendShenQingAdapter mAdapter;
    /**
     * The click listeners read this field at click time. After a fetch replaces it, they index the
     * newest list, which is the same object the adapter shows.
     */
    private List<FriendShenQingBean.DataBean> dataBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friend);
        PublicWay.activityList.add(this);
        setTitleName("新的好友");
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the rows each time the screen returns to the foreground, so changes made in
        // ShenQingDetailActivity appear.
        initData();
    }

    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");
        // A fresh empty list goes to a new adapter, so no rows show until the fetch returns.
        dataBeans = new ArrayList<>();
        // The adapter must exist before the fetch, because onNext calls mAdapter.
        recyclerView();
        //获取好友申请列表
        sendFriendShenQingRequest();
    }

    private void sendFriendShenQingRequest() {

        Api apiService = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        apiService.getFriendShenQingData(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FriendShenQingBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FriendShenQingBean dataBean) {
                        // Only a 2000 reply replaces the rows; other codes keep the current list
                        // and show no message.
                        if (dataBean.getRetcode() == 2000) {
                            dataBeans.clear();
                            // The response list becomes both this field and the adapter's list, so
                            // the click handlers and the view index the same rows.
                            dataBeans = dataBean.getData();
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void recyclerView() {
        // The list does not take part in nested scrolling with its parents.
        mNewFriendRv.setNestedScrollingEnabled(false);
        mNewFriendRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new FriendShenQingAdapter(mContext, dataBeans);
        mNewFriendRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new FriendShenQingAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, TextView okButton, TextView noButton) {

                // Each row's fields go to ShenQingDetailActivity as extras; the add_time value
                // travels under the accountNum key.
                String accountNum = dataBeans.get(position).getAdd_time();
                String nickname = dataBeans.get(position).getUser_login();
                String gexingqianming = dataBeans.get(position).getSignature();
                String imgUrl = dataBeans.get(position).getAvatar();
                String pid = dataBeans.get(position).getPid();
                String content = dataBeans.get(position).getContent();
                int type = dataBeans.get(position).getType();
                String status = dataBeans.get(position).getStatus();
                Intent intent = new Intent(mContext, ShenQingDetailActivity.class);
                intent.putExtra("accountNum", accountNum);
                intent.putExtra("nickname", nickname);
                intent.putExtra("gexingqianming", gexingqianming);//个性签名
                intent.putExtra("imgUrl", imgUrl);

                intent.putExtra("pid", pid);
                intent.putExtra("content", content);
                intent.putExtra("type", type);
                intent.putExtra("status", status);
                startActivity(intent);
            }
        });


        mAdapter.setOnItemClickListenerNo(new FriendShenQingAdapter.OnRecyclerViewItemClickListenerNo() {
            @Override
            public void onItemClick(View view, int position) {
                String pid = dataBeans.get(position).getPid();
                // Reject acts only on rows with type 2 and status "1". For example, a row with
                // type 2 and status "2" ignores the tap silently. equals is called on the status,
                // so the row needs a non-null status.
                if (dataBeans.get(position).getType() == 2 && dataBeans.get(position).getStatus().equals("1")) {
                    sendRejectFriendQuest(uid, pid);
                }
            }
        });

        mAdapter.setOnItemClickListenerOk(new FriendShenQingAdapter.OnRecyclerViewItemClickListenerOk() {
            @Override
            public void onItemClick(View view, int position) {
                String pid = dataBeans.get(position).getPid();
                // Uses the same gate as reject, so both buttons respond on exactly the same rows.
                if (dataBeans.get(position).getType() == 2 && dataBeans.get(position).getStatus().equals("1")) {
                    sendAgreeFriendQuest(uid, pid);
                }
            }
        });

    }

    //拒绝好友申请
    private void sendRejectFriendQuest(String uid, String pid) {

        Api apiService = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        apiService.getRejectFriendData(uid, pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            // After a rejection the list is fetched again, so the row's new state
                            // comes from the server, not from a local edit.
                            sendFriendShenQingRequest();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call leaves the list as it was.
                        Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    //同意好友申请
    private void sendAgreeFriendQuest(String uid, String pid) {

        Api apiService = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        apiService.getAgreeFriendData(uid, pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            // As with reject, an accepted request refreshes the whole list from
                            // the server.
                            sendFriendShenQingRequest();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initView() {
        mNewFriendSearch = (TextView) findViewById(R.id.new_friend_search);
        mNewFriendSearch.setOnClickListener(this);
        mNewFriendRv = (RecyclerView) findViewById(R.id.new_friend_rv);
        // The divider is added once here; recyclerView runs on every initData, so adding it there
        // would stack dividers.
        mNewFriendRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_friend_search:
                Intent intent = new Intent(mContext, SearchContactActivity.class);
                // The string "3" is passed as the type extra to the search screen.
                intent.putExtra("type", "3");
                startActivity(intent);
                break;

        }
    }
}
