/*
 * Searches users by the typed text and opens a different screen for the tapped result depending on
 * the type intent extra. A non-empty query goes to the search endpoint; a 2000 retcode replaces
 * the list shown in the RecyclerView, and any other retcode shows the no-result view, which typing
 * hides again. On a tap, type "1" opens JiaoYinActivity with the user's id, "2" opens
 * OkZhuanZhangActivity with the mobile as accountNum, and "3" opens AddFriendActivity with mobile,
 * login, signature, avatar and id; other values do nothing.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.me.SearchFriendBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;
import com.garlevo.dogal.togethertravel.view.activity.home3.JiaoYinActivity;
import com.garlevo.dogal.togethertravel.view.activity.home4.AddFriendActivity;
import com.garlevo.dogal.togethertravel.view.adapter.SearchFriendAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchContactActivity extends BaseActivity implements View.OnClickListener {

    private EditText mSearchEt;
    private TextView mSearchSearch;
    private RecyclerView mCustomRv;
    /**
     * 暂无结果
     */
    private TextView mSearchView;
    /**
     * Backing list for both the adapter and the tap handler; each successful search replaces it,
     * so both must be pointed at the new list together.
     */
    List<SearchFriendBean.DataBean> dataBeans;
    private SearchFriendAdapter mAdapter;
    private String searchContent;
    /**
     * Chooses the tap target; read once in initData and compared as a string.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_contact);
        PublicWay.activityList.add(this);
        setTitleName("搜索好友");
        initView();
        initData();
    }

    private void initData() {
        type = getIntent().getStringExtra("type");
        dataBeans = new ArrayList<>();
        // The adapter is created with the empty list so the RecyclerView is set up before any
        // search.
        recyclerView();
    }

    private void recyclerView() {
        mCustomRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));//竖直方向排列
        mAdapter = new SearchFriendAdapter(mContext, dataBeans);
        mCustomRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SearchFriendAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads from dataBeans, the same list last handed to the adapter, so position
                // matches the tapped row.
                String accountNum = dataBeans.get(position).getMobile();
                String nickname = dataBeans.get(position).getUser_login();
                String imgUrl = dataBeans.get(position).getAvatar();
                String pid = dataBeans.get(position).getId();
                String gexingqianming = dataBeans.get(position).getSignature();
                // Requires the launching intent to carry a type extra, since equals is called on
                // it directly.
                if (type.equals("1")) {
                    Intent intent = new Intent(mContext, JiaoYinActivity.class);
                    intent.putExtra("pid", pid);
                    mContext.startActivity(intent);
                } else if (type.equals("2")) {
                    Intent intent = new Intent(mContext, OkZhuanZhangActivity.class);
                    // The mobile number is sent as accountNum, which OkZhuanZhangActivity uses for
                    // its account lookup.
                    intent.putExtra("accountNum", accountNum);
                    mContext.startActivity(intent);
                } else if (type.equals("3")) {
                    Intent intent = new Intent(mContext, AddFriendActivity.class);
                    intent.putExtra("accountNum", accountNum);
                    intent.putExtra("nickname", nickname);
                    intent.putExtra("gexingqianming", gexingqianming);
                    intent.putExtra("imgUrl", imgUrl);
                    intent.putExtra("pid", pid);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    private void initView() {
        mSearchEt = (EditText) findViewById(R.id.search_et);
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the no-result view so the message does not outlive the query that
                // caused it.
                mSearchView.setVisibility(View.GONE);
            }
        });
        mSearchSearch = (TextView) findViewById(R.id.search_search);
        mSearchSearch.setOnClickListener(this);
        mCustomRv = (RecyclerView) findViewById(R.id.search_contact);
        mSearchView = (TextView) findViewById(R.id.search_view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_search:
                searchContent = mSearchEt.getText().toString();
                if (checkData()) {
                    // The query is passed as captured at click time.
                    sendSearchRequest(searchContent);
                }
                break;
        }
    }

    private void sendSearchRequest(String searchContent) {
        Api api = HttpManager.getInstence().getApiService("https://api.example/api/api/");
        api.getSearchFriendData(searchContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchFriendBean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(SearchFriendBean dataBean) {
                        // A 2000 retcode counts as found; whatever getData returns becomes the
                        // shown list.
                        if (dataBean.getRetcode() == 2000) {
                            mSearchView.setVisibility(View.GONE);
                            // The old list is emptied and then replaced by the reply's list, which
                            // setmList hands to the adapter before notifyDataSetChanged redraws
                            // all rows.
                            dataBeans.clear();
                            dataBeans = dataBean.getData();

                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Any other retcode leaves the previous results in the adapter and
                            // only shows the no-result view.
                            mSearchView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors leave both the list and the no-result view unchanged.
                        ToastUtil.showToast(mContext, "搜索失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only an empty query is rejected; text made only of spaces passes and is sent.
     */
    private boolean checkData() {
        boolean flag = true;
        if (TextUtils.isEmpty(searchContent)) {
            flag = false;
            ToastUtil.showToast(mContext, "请输入搜索内容");
        }
        return flag;
    }
}
