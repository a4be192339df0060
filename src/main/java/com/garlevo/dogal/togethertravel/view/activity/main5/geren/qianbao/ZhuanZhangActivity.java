/*
 * Shows a transfer screen with two vertical lists, frequent contacts on top and friends below,
 * each filled by its own network request keyed on the uid stored in shared preferences. onCreate
 * must run initView before initData, because the list setup calls use the RecyclerViews that
 * initView looks up. The requests run on the io scheduler and deliver on the main thread, and only
 * a response with retcode 2000 replaces a list's contents. Every request's Disposable goes into
 * mDisposables, which onDestroy clears. The search text opens SearchContactActivity, and the user
 * text opens a screen for typing an account number.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.me.ChangYongContactBean;
import com.garlevo.dogal.togethertravel.bean.me.MyFriendListBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.adapter.ChangYongContactAdapter;
import com.garlevo.dogal.togethertravel.view.adapter.MyFriendListAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 转账
 */
public class ZhuanZhangActivity extends BaseActivity implements View.OnClickListener {

    private TextView mZhuanzhangSearch;
    private TextView mZhuanzhangUser;
    private RecyclerView mZhuanzhangRv1;
    private RecyclerView mZhuanzhangRv2;
    private String uid;
    private List<ChangYongContactBean.DataBean> dataBeans;
    private ChangYongContactAdapter mAdapter;
    private List<MyFriendListBean.DataBeanX.DataBean> dataBeans2;
    private MyFriendListAdapter mAdapter2;
    /**
     * Holds every in-flight request so that all of them can be cancelled together when the
     * activity is destroyed.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan_zhang);
        PublicWay.activityList.add(this);
        setTitleName("转账");

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Disposes each subscription added in onSubscribe, so a late response cannot update
        // adapters of a destroyed activity; clear() also leaves the container usable.
        mDisposables.clear();
        super.onDestroy();
    }

    protected void initData() {
        // The same uid is the only parameter of both requests below.
        uid = SPUtil.GetShareString(mContext, "uid");
        dataBeans = new ArrayList<>();
        dataBeans2 = new ArrayList<>();

        // Adapters are built here, before either request starts, because onNext calls setmList on
        // them; both start on the empty lists created above.
        recyclerView1();
        recyclerView2();
        sendChangYongContactRequest();
        sendMyFriendRequest();
    }

    private void sendMyFriendRequest() {
        Api httpServer = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");

        httpServer.getMyFriendListData(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyFriendListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Ties this request's lifetime to the activity through the shared
                        // container.
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(MyFriendListBean dataBean) {
                        // Any other retcode leaves the friend list unchanged and shows no message;
                        // only onError shows a toast.
                        if (dataBean.getRetcode() == 2000) {
                            // Empties the list the adapter currently holds, then the field and the
                            // adapter both switch to the list from the response.
                            dataBeans2.clear();
                            dataBeans2 = dataBean.getData().getData();
                            mAdapter2.setmList(dataBeans2);
                            mAdapter2.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "好友列表加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void sendChangYongContactRequest() {
        Api httpServer = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");

        httpServer.getChangYongContactListData(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChangYongContactBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registered in the same container as the friend request, so one clear
                        // cancels both.
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(ChangYongContactBean dataBean) {
                        // Same rule as the friend request: only retcode 2000 changes what the
                        // adapter shows.
                        if (dataBean.getRetcode() == 2000) {
                            dataBeans.clear();
                            dataBeans = dataBean.getData();
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "常用联系人加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void recyclerView2() {
        mZhuanzhangRv2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter2 = new MyFriendListAdapter(mContext, dataBeans2);
        mZhuanzhangRv2.setAdapter(mAdapter2);
    }

    private void recyclerView1() {
        mZhuanzhangRv1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ChangYongContactAdapter(mContext, dataBeans);
        mZhuanzhangRv1.setAdapter(mAdapter);
    }

    private void initView() {
        mZhuanzhangSearch = (TextView) findViewById(R.id.zhuanzhang_search);
        mZhuanzhangSearch.setOnClickListener(this);
        mZhuanzhangUser = (TextView) findViewById(R.id.zhuanzhang_user);
        mZhuanzhangUser.setOnClickListener(this);
        mZhuanzhangRv1 = (RecyclerView) findViewById(R.id.zhuanzhang_rv1);
        mZhuanzhangRv2 = (RecyclerView) findViewById(R.id.zhuanzhang_rv2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zhuanzhang_search:
                Intent search = new Intent(mContext, SearchContactActivity.class);
                // SearchContactActivity receives the string extra "type" with the value "2".
                search.putExtra("type", "2");
                startActivity(search);
                break;
            case R.id.zhuanzhang_user:
                Intent user = new Intent(ZhuanZhangActivity.this, ZhuanZhangUserActivity.class);
                startActivity(user);
                break;
        }
    }
}
