/*
 * Provides a search screen that keeps past search terms as tags and fetches paged product results
 * for the typed term and the stored "uid". The history list is loaded from preferences under
 * "flowLayout", and posting message 1 to the handler rebuilds the tag view from that list whenever
 * it is loaded, extended or cleared. Pressing search adds the term to the history, saves it, hides
 * the history and requests page 0; tapping a tag copies its text into the field, and emptying the
 * field shows the history again. Each successful response replaces or appends results and
 * re-registers the load-more listener tied to that response.
 */
package com.garlevo.dogal.togethertravel.view.activity.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.main.home1.SearchProductBean;
import com.garlevo.dogal.togethertravel.common.IPreference;
import com.garlevo.dogal.togethertravel.common.PreferenceImpl;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.adapter.SearchProductAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private EditText mSearchEt;
    private TextView mSearchSearch;
    private CustomRefreshView mSearchRv;
    private TagFlowLayout mFlowLayout;
    private String searchContent;
    /**
     * Search history shown as tags; loaded from preferences, extended on each non-empty search and
     * saved back as a whole list.
     */
    private List<String> strings;
    private PreferenceImpl mPreUtils;
    private TextView tv;
    private ImageView mIvDeleteAll;
    /**
     * Created on the main thread, so it handles messages there; message 1 rebuilds the tag adapter
     * from the current contents of strings.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 1:

                    // A new adapter is set each time so the flow layout redraws every tag from the
                    // list as it is now.
                    mFlowLayout.setAdapter(new TagAdapter<String>(strings) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            // Each tag inflates the tv6 layout and returns the TextView with id
                            // tv4 from it as the tag's view.
                            View flow = LayoutInflater.from(mContext).inflate(R.layout.tv6, null);
                            tv = (TextView) flow.findViewById(R.id.tv4);
                            tv.setText(s);
                            return tv;

                        }
                    });

                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private LinearLayout mLayoutHistory;
    private SearchProductAdapter mGuoneiAdapter;
    /**
     * Result rows; null until the first search press or a response sets it, replaced by a status-0
     * response and appended to by status 1.
     */
    private List<SearchProductBean.DataBean> dataBeans;
    /**
     * Zero-based page sent to the server; reset to 0 on refresh, incremented before load-more and
     * decremented again if that load-more fails.
     */
    private int page = 0;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        PublicWay.activityList.add(this);
        setTitleName("搜索");

        initView();
        initData();
    }


    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");

        //TagFlowLayout的点击事件
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Each pass of the loop reads the same index, so str ends as the tapped tag's
                // text, which goes into the search field.
                String str = "";
                for (int i = 0; i < strings.size(); i++) {
                    str = strings.get(position);

                }
                // Only fills the field; the search itself runs when the search button is pressed.
                mSearchEt.setText(str);
                return true;
            }
        });

        // History starts empty and is replaced by the stored list only when preferences return
        // one.
        strings = new ArrayList<>();
        mPreUtils = (PreferenceImpl) IPreference.prefHolder.getPreference(mContext, "flowLayout");
        //获取搜索历史
        if (mPreUtils.getAll("flowLayout") != null) {
            strings = mPreUtils.getAll("flowLayout");
        }

        // A zero delay still posts the message, so the tag adapter is built on a later pass of the
        // main loop, after mFlowLayout is bound.
        handler.sendEmptyMessageDelayed(1, 0);
        mSearchRv();
    }

    private void mSearchRv() {
        mSearchRv.getRecyclerView().setHasFixedSize(false);
        mSearchRv.getRecyclerView().setNestedScrollingEnabled(true);
        mSearchRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // dataBeans is still null here; each successful response passes the current list to the
        // adapter through setmList.
        mGuoneiAdapter = new SearchProductAdapter(mContext, dataBeans);
        mSearchRv.setAdapter(mGuoneiAdapter);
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
                // The history is only shown again when the trimmed text is empty, e.g. "  " counts
                // as empty; hiding it happens on a search press.
                searchContent = mSearchEt.getText().toString().trim();
                if (TextUtils.isEmpty(searchContent)) {
                    mLayoutHistory.setVisibility(View.VISIBLE);
                    mFlowLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        mSearchSearch = (TextView) findViewById(R.id.search_search);
        mSearchSearch.setOnClickListener(this);
        mIvDeleteAll = (ImageView) findViewById(R.id.iv_delete_all);
        mIvDeleteAll.setOnClickListener(this);
        mLayoutHistory = (LinearLayout) findViewById(R.id.layout_history);
        mFlowLayout = (TagFlowLayout) findViewById(R.id.flow_layout);
        mSearchRv = (CustomRefreshView) findViewById(R.id.search_rv);

        //加载

        mSearchRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendSearchRequest(0);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * Replaces the listener with one whose load-more decides by the size of the given response's
     * page.
     */
    private void loadMore(final SearchProductBean dataBeans) {

        mSearchRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendSearchRequest(0);
            }

            @Override
            public void onLoadMore() {
                if (!mSearchRv.isRefreshing()) {
                    // Fewer than 10 items means the last page, so the no-more footer is shown
                    // instead of another request.
                    if (dataBeans.getData().size() < 10) {
                        mSearchRv.stopLoadingMore();
                        mSearchRv.onNoMore();
                    } else {
                        page++;
                        sendSearchRequest(1);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete_all:
                // Clears both the stored and the in-memory history, then posts message 1 so the
                // tag view redraws with no tags.
                mPreUtils.remove("flowLayout");
                strings.clear();
                handler.sendEmptyMessageDelayed(1, 0);

                break;
            case R.id.search_search:
                searchContent = mSearchEt.getText().toString().trim();
                // The redraw is handled after onClick returns, so the term added just below
                // already appears among the tags.
                handler.sendEmptyMessageDelayed(1, 0);
                if (!TextUtils.isEmpty(searchContent)) {
                    // The term is appended even if already present, and the whole list is saved
                    // back under "flowLayout".
                    strings.add(searchContent);
                    mPreUtils.putAll("flowLayout", strings);
                    mLayoutHistory.setVisibility(View.GONE);
                    mFlowLayout.setVisibility(View.GONE);
                    dataBeans = new ArrayList<>();
                    sendSearchRequest(0);
                } else {
                    Toast.makeText(this, "请输入您的搜索内容", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * status 0 replaces the results and status 1 appends; searchContent, page and uid are read at
     * call time.
     */
    private void sendSearchRequest(final int status) {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");
        api.getSearchProductData(searchContent,page,uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchProductBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull SearchProductBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            if (status == 0) {
                                // dataBeans can be null here when a pull-to-refresh fires before
                                // any search press.
                                if (dataBeans != null) {
                                    dataBeans.clear();
                                }
                                dataBeans = dataBean.getData();
                            } else {
                                // An append response with null data adds nothing; the check below
                                // then treats it as the last page.
                                if (dataBean.getData() != null)
                                    dataBeans.addAll(dataBean.getData());

                            }

                            // Null data or fewer than 10 items ends paging, e.g. 4 results stop
                            // further load-more requests.
                            if (dataBean.getData() == null || dataBean.getData().size() < 10) {
                                mSearchRv.stopLoadingMore();
                                mSearchRv.onNoMore();
                            }
                            // Re-registered on every response so load-more judges by the newest
                            // page.
                            loadMore(dataBean);

                            // Passes the current reference because a status-0 response swaps in
                            // the response's own list object.
                            mGuoneiAdapter.setmList(dataBeans);
                            mGuoneiAdapter.notifyDataSetChanged();
                        } else {
                            mSearchRv.setEmptyView("暂无数据");
                            mSearchRv.complete();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed load-more undoes its increment, e.g. a failed request for page
                        // 2 sets page back to 1 so the next load-more asks for 2 again.
                        if (status == 1) {
                            page--;
                        }
                        mSearchRv.complete();
                    }

                    @Override
                    public void onComplete() {
                        mSearchRv.complete();
                    }
                });
    }
}
