/*
 * Shows one post's detail screen: an image banner, author info, a like count and a paged list of
 * replies. On create it reads the signed-in uid from shared preferences and the post id from the
 * intent, sets up the reply list, and requests page 0. Each detail response fills the header views
 * and either replaces the reply list (status 0) or appends to it (status 1); reaching the bottom
 * of the NestedScrollView bumps page and asks for more. Like, reply, report and per-reply vote
 * requests each call the API; reply and vote successes reload from page 0, while a like updates
 * the count locally. Every action except opening the author's page sends the visitor to
 * LoginActivity when uid is empty.
 */
package com.garlevo.dogal.togethertravel.view.activity.home3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.main.home3.FriendQuanDetailBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.image.GlideImageLoader;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.OnClickUtils;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;
import com.garlevo.dogal.togethertravel.view.activity.login.LoginActivity;
import com.garlevo.dogal.togethertravel.view.adapter.FriendQuanDetailAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.wang.avi.AVLoadingIndicatorView;
import com.wx.goodview.GoodView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FriendQuanDetailActivity extends BaseActivity implements View.OnClickListener, OnBannerListener {

    private Banner mFriendQuanDetailBanner;
    private ImageView mFriendQuanDetailHean;
    private TextView mFriendQuanDetailNickname;
    private TextView mFriendQuanDetailTime;
    private ImageView mFriendQuanDetailZuji;
    private TextView mFriendQuanDetailContent;
    private TextView mFriendQuanDetailJubao;
    private TextView mFriendQuanDetailLikenum;
    private ImageView mFriendQuanDetailLike;
    private TextView mFriendQuanDetailHuifuNum;
    private RecyclerView mFriendQuanDetailRv;
    private EditText mFriendQuanDetailHuifuEt;
    private TextView mFriendQuanDetailSend;
    /**
     * Signed-in user id from SPUtil key "uid"; an empty value is treated as not logged in by every
     * action gate below.
     */
    private String uid;
    /**
     * Post id taken from the intent extra "id" and sent with each detail request.
     */
    private String id;
    /**
     * Replies currently shown; a status-0 response swaps in the response's own list, so the
     * adapter is handed it again through setmList each time.
     */
    private List<FriendQuanDetailBean.DataBean.JourneyReplyBean> dataBeans;
    private FriendQuanDetailAdapter mAdapter;
    /**
     * Id of the reply last tapped for a vote; it is written just before sendZanRequest reads it,
     * so the two must stay in that order.
     */
    private String huiFuZanID;
    private String sendContent;
    /**
     * Author uid from the latest detail response, passed to JiaoYinActivity as "pid"; null until
     * the first response arrives.
     */
    private String pid;
    /**
     * Post id as returned by the server, used by the report, reply and like requests; null until
     * the first response arrives.
     */
    private String jID;
    /**
     * Image paths of the post, rebuilt on each detail response and reused by OnBannerClick for the
     * full-screen pager.
     */
    private ArrayList<String> bannerList = new ArrayList<>();
    /**
     * Like count from the server, incremented locally after a successful like so no reload is
     * needed.
     */
    private int likeNum;
    private GoodView mGoodView;
    /**
     * Zero-based page index sent with the detail request; reset to 0 for status 0, raised before a
     * load-more and lowered again if that load-more fails.
     */
    private int page = 0;
    private AVLoadingIndicatorView mAviLoadMore;
    /**
     * Its visibility doubles as an in-flight flag: the scroll listener ignores the bottom while it
     * is VISIBLE.
     */
    private LinearLayout mLayoutLoadMore;
    private NestedScrollView mNestedScrollView;
    /**
     * Cleared once a page returns fewer than 10 replies and set again only by a status-0 request.
     */
    private boolean mIsLoadMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_quan_detail);
        PublicWay.activityList.add(this);
        setTitleName("详情");
        // initView must run before initData, since recyclerView() and the request callbacks use
        // the views it looks up.
        initView();
        initData();
    }

    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");
        // Replaced again inside recyclerView(); the adapter is built on that second list.
        dataBeans = new ArrayList<>();
        id = getIntent().getStringExtra("id");

        recyclerView();

        // Status 0 resets page to 0 and re-enables paging before the first fetch.
        sendFriendQuanDetailRequest(0);
    }

    /**
     * Configures the reply list, the bottom-of-scroll paging trigger and the adapter's report and
     * vote callbacks.
     */
    private void recyclerView() {
        dataBeans = new ArrayList<>();
        mFriendQuanDetailRv.setHasFixedSize(true);
        // The list does not scroll on its own but with the outer NestedScrollView, which is why
        // paging is detected on the scroll view rather than on the RecyclerView.
        mFriendQuanDetailRv.setNestedScrollingEnabled(false);
        mFriendQuanDetailRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mFriendQuanDetailRv.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new FriendQuanDetailAdapter(mContext, dataBeans);
        mFriendQuanDetailRv.setAdapter(mAdapter);

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fewer than 10 loaded replies means the first page was already short, so there is
                // nothing more to page; e.g. 6 replies never trigger a load.
                if (dataBeans.size() < 10) {
                    return;
                }
                // scrolled to the bottom: load the next page
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // The bottom test above is exact equality, e.g. content 3000 px tall in a 1800
                    // px viewport matches only at scrollY 1200; a visible loading row means a
                    // request is already running, so a second one is skipped.
                    if (mLayoutLoadMore.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    if (!mIsLoadMore) {
                        ToastUtil.showToast(mContext, "没有更多了");
                        return;
                    }
                    // Raised before the request so it carries the next page; onError lowers it
                    // back if that request fails.
                    page++;
                    startLoadingMore();
                    sendFriendQuanDetailRequest(1);
                }
            }
        });

        mAdapter.setOnItemClickListenerJuBao(new FriendQuanDetailAdapter.OnRecyclerViewItemClickListenerJuBao() {
            @Override
            public void onItemClick(View view, int position) {
                // Reporting from a row reports that reply's id, not the post's jID.
                if (!TextUtils.isEmpty(uid)) {
                    showDialog(dataBeans.get(position).getId());
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });

        mAdapter.setOnItemClickListenerZan(new FriendQuanDetailAdapter.OnRecyclerViewItemClickListenerZan() {
            @Override
            public void onItemClick(View view, int position) {
                // Stored before the login check, so it is set even when the visitor is sent to
                // login instead.
                huiFuZanID = dataBeans.get(position).getId();
                if (!TextUtils.isEmpty(uid)) {
                    // This listener sends type 1 and the "No" listener below sends type 2 for the
                    // same reply id field.
                    sendZanRequest(1);
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });

        mAdapter.setOnItemClickListenerNo(new FriendQuanDetailAdapter.OnRecyclerViewItemClickListenerNo() {
            @Override
            public void onItemClick(View view, int position) {
                huiFuZanID = dataBeans.get(position).getId();
                if (!TextUtils.isEmpty(uid)) {
                    sendZanRequest(2);
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
    }

    /**
     * Hides the loading row, which also re-opens the scroll listener for the next bottom hit.
     */
    public void stopLoadingMore() {
        mLayoutLoadMore.setVisibility(View.GONE);
        mAviLoadMore.smoothToHide();
    }

    /**
     * Showing the row marks a load-more as in progress until stopLoadingMore runs.
     */
    public void startLoadingMore() {
        mLayoutLoadMore.setVisibility(View.VISIBLE);
        mAviLoadMore.smoothToShow();
    }

    /**
     * Sends a vote for huiFuZanID; on retcode 2000 it reloads from page 0 so the reply list
     * reflects the change, otherwise it shows the server's message.
     */
    private void sendZanRequest(int type) {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");

        api.getFriendQuanDetailZanCaiData(uid, huiFuZanID, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            sendFriendQuanDetailRequest(0);
                        } else {
                            Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Status 0 reloads from the first page and replaces the replies; status 1 fetches the current
     * page and appends it. Work runs on the io scheduler and callbacks on the main thread, so they
     * may touch views.
     */
    private void sendFriendQuanDetailRequest(int status) {
        if (status == 0) {
            page = 0;
            mIsLoadMore = true;
        }

        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");

        api.getFriendQuanDetailData(id, uid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FriendQuanDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FriendQuanDetailBean dataBean) {

                        // A null or empty data list leaves the screen unchanged; onComplete still
                        // hides the loading row.
                        if (dataBean.getData() == null || dataBean.getData().isEmpty()) {
                            return;
                        }
                        // Cleared first so a reload does not duplicate images already in the
                        // banner.
                        bannerList.clear();
                        for (int i = 0; i < dataBean.getData().get(0).getPath().size(); i++) {
                            bannerList.add(dataBean.getData().get(0).getPath().get(i));
                        }

                        banner();

                        // Saved for the later like, reply and report calls and for the author
                        // page.
                        jID = dataBean.getData().get(0).getId();
                        pid = dataBean.getData().get(0).getUid();

                        RequestOptions options = new RequestOptions()
                                .circleCrop();
                        Glide.with(mContext)
                                .load(dataBean.getData().get(0).getAvatar())
                                .apply(options)
                                .into(mFriendQuanDetailHean);
                        mFriendQuanDetailNickname.setText(dataBean.getData().get(0).getUser_login());
                        mFriendQuanDetailTime.setText(dataBean.getData().get(0).getAdd_time());
                        mFriendQuanDetailContent.setText(dataBean.getData().get(0).getContent());
                        likeNum = dataBean.getData().get(0).getPraise();
                        mFriendQuanDetailLikenum.setText(likeNum + "个喜欢");

                        // Only praise_type 1 switches to the filled icon; any other value leaves
                        // the current icon as is.
                        if (dataBean.getData().get(0).getPraise_type() == 1) {
                            mFriendQuanDetailLike.setImageResource(R.mipmap.main3_like);
                        }

                        // Shows the server's reply_count only when this page carries at least one
                        // reply; an empty or missing list shows 0.
                        if (dataBean.getData().get(0).getJourney_reply() != null && dataBean.getData().get(0).getJourney_reply().size() >= 1) {
                            mFriendQuanDetailHuifuNum.setText("全部" + dataBean.getData().get(0).getReply_count() + "条回复");
                        } else {
                            mFriendQuanDetailHuifuNum.setText("全部0条回复");
                        }


                        // A null reply list becomes empty, so an append adds nothing and the size
                        // check below stops further paging.
                        List<FriendQuanDetailBean.DataBean.JourneyReplyBean> replies = dataBean.getData().get(0).getJourney_reply();
                        if (replies == null) {
                            replies = new ArrayList<>();
                        }
                        if (status == 0) {
                            dataBeans.clear();
                            // The field now points at the response's list, so later appends go
                            // into it and setmList below gives that same list to the adapter.
                            dataBeans = replies;
                        } else {
                            dataBeans.addAll(replies);
                        }
                        // A short page ends paging, e.g. 7 replies sets mIsLoadMore false and the
                        // next bottom hit only shows the "no more" toast.
                        if (replies.size() < 10)
                            mIsLoadMore = false;

                        mAdapter.setmList(dataBeans);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a load-more rolls back its page; e.g. a failed page 2 returns page
                        // to 1, so the next bottom hit asks for page 2 again.
                        if (status == 1) {
                            page--;
                        }
                        // The loading row is hidden on error as well as on completion, so the
                        // scroll listener is never left blocked.
                        stopLoadingMore();
                    }

                    @Override
                    public void onComplete() {
                        stopLoadingMore();
                    }
                });
    }

    /**
     * Sizes the banner to one third of the screen height, e.g. 1920 px gives 640 px, then restarts
     * it with the freshly filled bannerList on every detail response.
     */
    private void banner() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int H = dm.heightPixels;
        mFriendQuanDetailBanner.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                H / 3));
        mFriendQuanDetailBanner.setImages(bannerList)
                .setImageLoader(new GlideImageLoader())
                .setBannerAnimation(Transformer.Accordion)
                .isAutoPlay(true)
                .setOnBannerListener(this)
                .start();
    }

    /**
     * Looks up every view and wires the clickable ones to onClick; the loading row and scroll view
     * are used by the paging logic.
     */
    private void initView() {
        mFriendQuanDetailBanner = (Banner) findViewById(R.id.friend_quan_detail_banner);
        mFriendQuanDetailHean = (ImageView) findViewById(R.id.friend_quan_detail_hean);
        mFriendQuanDetailNickname = (TextView) findViewById(R.id.friend_quan_detail_nickname);
        mFriendQuanDetailTime = (TextView) findViewById(R.id.friend_quan_detail_time);
        mFriendQuanDetailZuji = (ImageView) findViewById(R.id.friend_quan_detail_zuji);
        mFriendQuanDetailZuji.setOnClickListener(this);
        mFriendQuanDetailContent = (TextView) findViewById(R.id.friend_quan_detail_content);
        mFriendQuanDetailJubao = (TextView) findViewById(R.id.friend_quan_detail_jubao);
        mFriendQuanDetailJubao.setOnClickListener(this);
        mFriendQuanDetailLikenum = (TextView) findViewById(R.id.friend_quan_detail_likenum);
        mFriendQuanDetailLikenum.setOnClickListener(this);
        mFriendQuanDetailLike = (ImageView) findViewById(R.id.friend_quan_detail_like);
        mFriendQuanDetailLike.setOnClickListener(this);
        mFriendQuanDetailHuifuNum = (TextView) findViewById(R.id.friend_quan_detail_huifu_num);
        mFriendQuanDetailRv = (RecyclerView) findViewById(R.id.friend_quan_detail_rv);
        mFriendQuanDetailHuifuEt = (EditText) findViewById(R.id.friend_quan_detail_huifu_et);
        mFriendQuanDetailSend = (TextView) findViewById(R.id.friend_quan_detail_send);
        mFriendQuanDetailSend.setOnClickListener(this);

        mAviLoadMore = findViewById(R.id.avi_loadmore);
        mLayoutLoadMore = findViewById(R.id.layout_loadmore);

        mNestedScrollView = findViewById(R.id.nested_scroll_view);
    }


    /**
     * Routes header clicks; each case except the footprint icon checks uid first.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // No login check here; pid stays null if tapped before the first detail response
            // arrives.
            case R.id.friend_quan_detail_zuji:
                Intent intent = new Intent(this, JiaoYinActivity.class);
                intent.putExtra("pid", pid);
                startActivity(intent);
                break;

            case R.id.friend_quan_detail_jubao:
                if (!TextUtils.isEmpty(uid)) {
                    // Reports the post itself using jID from the latest response.
                    showDialog(jID);
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;

            case R.id.friend_quan_detail_likenum:
                if (!TextUtils.isEmpty(uid)) {
                    // The like count text and the like icon both send the same type 1 like
                    // request.
                    sendLikeRequest(1);
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;

            case R.id.friend_quan_detail_like:
                if (!TextUtils.isEmpty(uid)) {
                    sendLikeRequest(1);
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;

            case R.id.friend_quan_detail_send:
                // Text is read before the login check; the send then needs checkData to accept it
                // and OnClickUtils.isFastClick() to return true.
                sendContent = mFriendQuanDetailHuifuEt.getText().toString();
                if (!TextUtils.isEmpty(uid)) {
                    if (checkData() && OnClickUtils.isFastClick()) {
                        sendHuiFuRequest();
                    }
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;

        }
    }

    /**
     * Offers five report categories in a bottom list; the chosen label text itself is sent as the
     * report content along with the given id.
     */
    private void showDialog(final String jID) {

        XPopup.get(mContext).asBottomList("请选择举报类型", new String[]{"低俗色情", "广告软文", "内容不实", "涉嫌违法犯罪", "侵权(抄袭、侵犯名誉等)"},
                new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        sendJuBaoRequest(text, jID);
                    }
                }).show();
    }

    /**
     * Shows the server's message whatever the retcode, and a generic network message on failure.
     */
    private void sendJuBaoRequest(String juBaoContent, String jID) {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");

        api.getFriendQuanDetailJuBaoData(uid, jID, juBaoContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts sendContent as a reply to jID; on retcode 2000 it empties the input and reloads from
     * page 0 so the new reply appears in the list.
     */
    private void sendHuiFuRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");

        api.getPeopleTripHuiFuData(uid, jID, sendContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            mFriendQuanDetailHuifuEt.setText("");
                            sendFriendQuanDetailRequest(0);
                        } else {
                            Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Rejects an empty reply with a toast; any non-empty text, including only spaces, passes.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(sendContent)) {
            Toast.makeText(mContext, "输入您的评价内容", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Likes the post jID; on retcode 2000 it sets the filled icon, plays the GoodView animation
     * over it and adds one to the displayed count without reloading.
     */
    private void sendLikeRequest(int type1) {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");

        api.getFriendQuanDetailDianZanData(uid, type1, jID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            // A new GoodView is built for each successful like.
                            mGoodView = new GoodView(mContext);
                            mFriendQuanDetailLike.setImageResource(R.mipmap.main3_like);
                            mGoodView.setImage(getResources().getDrawable(R.mipmap.main3_like));
                            mGoodView.show(mFriendQuanDetailLike);
                            likeNum++;
                            mFriendQuanDetailLikenum.setText(likeNum + "个喜欢");
                        } else {
                            Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Opens the full-screen pager over all banner images, starting at the tapped index.
     */
    @Override
    public void OnBannerClick(int position) {
        new PhotoPagerConfig.Builder(this)
                .setBigImageUrls(bannerList)
                .setPosition(position)
                .build();
    }
}
