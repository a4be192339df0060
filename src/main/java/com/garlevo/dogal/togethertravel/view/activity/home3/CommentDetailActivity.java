/*
 * Shows one review with its images, header fields and a paged list of replies, all loaded from the
 * remote API by the review id passed in the intent. Each detail response fills the header and
 * banner from the first element of its data list and either replaces or extends the reply list.
 * Voting on the review or a reply, and posting a reply, reset page to 0 and reload the first page,
 * so counts and vote icons refresh. Scrolling the outer NestedScrollView to its bottom fetches the
 * next page, guarded by mIsLoading and mIsLoadMore. Reports go through a bottom list picker whose
 * chosen label is posted as the reason.
 */
package com.garlevo.dogal.togethertravel.view.activity.home3;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.bumptech.glide.Glide;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.main.home3.PingJiaDetailBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.image.GlideImageLoader;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.EmptyRecyclerView;
import com.garlevo.dogal.togethertravel.utils.OnClickUtils;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;
import com.garlevo.dogal.togethertravel.view.activity.ZongDetailActivity;
import com.garlevo.dogal.togethertravel.view.adapter.PingJiaDetailAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.wang.avi.AVLoadingIndicatorView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as click listener for the header views and the send button, and as banner listener so a
 * tapped image opens the full-size photo pager.
 */
public class CommentDetailActivity extends BaseActivity implements View.OnClickListener, OnBannerListener {
    private Banner mCommentDetailBanner;
    private TextView mCommentDetailBianhao;
    private LinearLayout mCommentDetailMore;
    private TextView mCommentDetailTitle;
    private ImageView mCommentDetailImg;
    private TextView mCommentDetailNickname;
    private TextView mCommentDetailDate;
    private TextView mCommentDetailPingfen;
    private TextView mCommentDetailContent;
    private TextView mCommentDetailJubao;
    private TextView mCommentDetailError;
    private TextView mCommentDetailRight;
    private TextView mCommentDetailCommentNum;
    private EmptyRecyclerView mCommentDetailRv;
    private EditText mCommentDetailEt;
    private TextView mCommentDetailEtError;
    /**
     * Image URLs of the review, emptied and refilled on each detail response; the photo pager
     * reads the same list, so banner positions and pager positions match.
     */
    private ArrayList<String> bannerList = new ArrayList<>();
    /**
     * Read from shared preferences under the key "uid" and sent with every vote, report and reply
     * request.
     */
    private String uid;
    /**
     * Review id from the intent extra "id"; the detail, reply and like requests send this value.
     */
    private String id;
    /**
     * Replies shown by the adapter; first-page loads replace it, later pages append to it, and
     * adapter click positions index into it.
     */
    private List<PingJiaDetailBean.DataBean.ReplyEvaluationBean> dataBeans;
    /**
     * Holds the whole data list of the last successful response; only element 0 is read, for the
     * product id of the "more" link.
     */
    private List<PingJiaDetailBean.DataBean> dataBeansZong;
    private PingJiaDetailAdapter mAdapter;
    /**
     * Zero-based page sent with each detail request; incremented before a load-more and set back
     * to 0 before every refresh after a vote or reply.
     */
    private int page = 0;
    private AVLoadingIndicatorView mAviLoadMore;
    private NestedScrollView mCommentDetailScrollview;
    private String sendContent;
    /**
     * Id of the reply last tapped for a vote; set by the adapter click just before
     * sendZanHuiFuRequest reads it.
     */
    private String huiFuZanID;
    /**
     * Id of the review taken from the last detail response; used when voting on or reporting the
     * review itself, and null until the first response arrives.
     */
    private String jID;
    private int headID;
    private ImageView mCommentDetailImgIcon;
    /**
     * mIsLoadMore turns false once a page returns fewer than 10 replies; mIsLoading blocks a
     * second page request while one is in flight and is cleared by stopLoadingMore.
     */
    private boolean mIsLoadMore = true;
    private boolean mIsLoading = false;
    private LinearLayout mLayoutLoadmore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        //添加到销毁集合中
        PublicWay.activityList.add(this);
        setTitleName("评价详情");
        // initView must run first: initData configures the RecyclerView and scroll view found
        // there, and the first response writes into the header views.
        initView();
        initData();
    }

    /**
     * The lists are created before recyclerView() because the adapter is built around dataBeans;
     * the first request uses status 0 with page 0, so it replaces rather than appends.
     */
    private void initData() {
        dataBeans = new ArrayList<>();
        dataBeansZong = new ArrayList<>();
        uid = SPUtil.GetShareString(mContext, "uid");
        id = getIntent().getStringExtra("id");
        recyclerView();
        sendPingJiaDetailRequest(0);
    }

    private void recyclerView() {
        mCommentDetailRv.setHasFixedSize(true);
        // With nested scrolling off, the list scrolls as part of the outer NestedScrollView, which
        // is why bottom detection is done on the scroll view and not on the RecyclerView.
        mCommentDetailRv.setNestedScrollingEnabled(false);
        mCommentDetailRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mCommentDetailRv.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new PingJiaDetailAdapter(mContext, dataBeans);
        mCommentDetailRv.setAdapter(mAdapter);
        mCommentDetailScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // No paging is attempted until at least one reply is shown.
                if (dataBeans.size() >= 1) {
                    // 判断滚动到底部
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        if (!mIsLoadMore) {
                            ToastUtil.showToast(mContext, "没有更多了");
                        } else if (!mIsLoading) {
                            mIsLoading = true;
                            page++;
                            startLoadingMore();
                            sendPingJiaDetailRequest(1);
                        }
                    }
                }
            }
        });
        // Type 1 here and type 2 for the "No" click follow the same pattern as the review's own
        // vote buttons, where 赞同 sends 1 and 反对 sends 2.
        mAdapter.setOnItemClickListenerZan(new PingJiaDetailAdapter.OnRecyclerViewItemClickListenerZan() {
            @Override
            public void onItemClick(View view, int position) {
                huiFuZanID = dataBeans.get(position).getId();
                sendZanHuiFuRequest(1);
            }
        });
        mAdapter.setOnItemClickListenerJuBao(new PingJiaDetailAdapter.OnRecyclerViewItemClickListenerJuBao() {
            @Override
            public void onItemClick(View view, int position) {
                // A reply report passes the reply's own id, not jID.
                showDialog(dataBeans.get(position).getId());
            }
        });
        mAdapter.setOnItemClickListenerNo(new PingJiaDetailAdapter.OnRecyclerViewItemClickListenerNo() {
            @Override
            public void onItemClick(View view, int position) {
                huiFuZanID = dataBeans.get(position).getId();
                sendZanHuiFuRequest(2);
            }
        });
    }

    /**
     * Votes on the review identified by jID; on retcode 2000 the first page is reloaded so counts
     * and icons refresh, any other retcode shows the server message, and a network failure shows a
     * generic toast.
     */
    private void sendZanRequest(int type) {
        Api api = HttpManager.getInstence().getApiService("https://api.travel-app.example/api/api/");
        api.getProductZanCaiData(uid, jID, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            page = 0;
                            sendPingJiaDetailRequest(0);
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
     * Same flow as sendZanRequest, but the vote targets the reply whose id was stored in
     * huiFuZanID by the adapter click.
     */
    private void sendZanHuiFuRequest(int type) {
        Api api = HttpManager.getInstence().getApiService("https://api.travel-app.example/api/api/");
        api.getProductHuiFuZanCaiData(uid, huiFuZanID, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            page = 0;
                            sendPingJiaDetailRequest(0);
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
     * status 0 replaces the reply list and any other value appends the returned replies; the page
     * sent is whatever the field holds when the call is made.
     */
    private void sendPingJiaDetailRequest(int status) {
        // This local uid shadows the field and is re-read from shared preferences on every call.
        String uid = SPUtil.GetShareString(mContext, "uid");
        Api api = HttpManager.getInstence().getApiService("https://api.travel-app.example/api/api/");
        api.getPingJiaDetailData(uid, id, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PingJiaDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(PingJiaDetailBean dataBean) {
                        // The banner list is emptied on every response, before the retcode is
                        // checked.
                        bannerList.clear();
                        if (dataBean.getRetcode() == 2000) {
                            dataBeansZong = dataBean.getData();

                            // When the review has images they are copied into bannerList and the
                            // banner replaces the placeholder icon; with no images the icon is
                            // shown and the banner hidden.
                            if (dataBean.getData().get(0).getPath() != null && dataBean.getData().get(0).getPath().size() > 0) {
                                for (int i = 0; i < dataBean.getData().get(0).getPath().size(); i++) {
                                    bannerList.add(dataBean.getData().get(0).getPath().get(i));
                                }
                                banner();
                                mCommentDetailImgIcon.setVisibility(View.GONE);
                                mCommentDetailBanner.setVisibility(View.VISIBLE);
                            } else {
                                mCommentDetailImgIcon.setVisibility(View.VISIBLE);
                                mCommentDetailBanner.setVisibility(View.GONE);
                            }

                            jID = dataBean.getData().get(0).getId();
                            mCommentDetailBianhao.setText("产品编号:" + dataBean.getData().get(0).getOrder_num());
                            mCommentDetailTitle.setText(dataBean.getData().get(0).getTitle());
                            Glide.with(mContext).load(dataBean.getData().get(0).getAvatar()).into(mCommentDetailImg);
                            mCommentDetailNickname.setText(dataBean.getData().get(0).getUser_login());
                            mCommentDetailError.setText("反对" + dataBean.getData().get(0).getAgainst());
                            mCommentDetailRight.setText("赞同" + dataBean.getData().get(0).getPraise());

                            // Both icons are cleared first so one from an earlier load does not
                            // remain; praise_type 1 puts the zan icon on 赞同, 2 puts the cai icon
                            // on 反对, and any other value shows neither.
                            mCommentDetailRight.setCompoundDrawables(null, null, null, null);
                            mCommentDetailError.setCompoundDrawables(null, null, null, null);
                            if (dataBean.getData().get(0).getPraise_type() == 1) {
                                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.main3_zan);
                                // setCompoundDrawables draws a drawable only within bounds already
                                // set on it, so the bounds are taken from its minimum size here.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                mCommentDetailRight.setCompoundDrawables(drawable, null, null, null);
                            } else if (dataBean.getData().get(0).getPraise_type() == 2) {
                                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.main3_cai);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                mCommentDetailError.setCompoundDrawables(drawable, null, null, null);
                            }

                            mCommentDetailDate.setText(dataBean.getData().get(0).getAdd_time());
                            mCommentDetailPingfen.setText(dataBean.getData().get(0).getScore());
                            mCommentDetailContent.setText(dataBean.getData().get(0).getContent());
                            mCommentDetailCommentNum.setText("全部" + dataBean.getData().get(0).getReply_count() + "条回复");

                            // On a first-page load the list is cleared and then replaced by the
                            // response's list object, and later appends add to that new list;
                            // setmList hands the current list to the adapter either way.
                            if (status == 0) {
                                dataBeans.clear();
                                dataBeans = dataBean.getData().get(0).getReply_evaluation();
                            } else {
                                dataBeans.addAll(dataBean.getData().get(0).getReply_evaluation());
                            }
                            // A page with fewer than 10 replies is taken as the last; with 7
                            // returned, later bottom scrolls only show the "没有更多了" toast.
                            if (dataBean.getData().get(0).getReply_evaluation().size() < 10) {
                                mIsLoadMore = false;
                            }
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears mIsLoading on failure so a later bottom scroll can retry the same
                        // page.
                        stopLoadingMore();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after first-page loads too, where the spinner was never shown;
                        // hiding it then has no visible effect.
                        stopLoadingMore();
                    }
                });
    }

    /**
     * Resets the in-flight flag along with hiding the footer, so any load that ends re-enables
     * paging.
     */
    public void stopLoadingMore() {
        mIsLoading = false;
        mLayoutLoadmore.setVisibility(View.GONE);
        mAviLoadMore.smoothToHide();
    }

    /**
     * Shows only the footer spinner; the caller sets mIsLoading itself.
     */
    public void startLoadingMore() {
        mLayoutLoadmore.setVisibility(View.VISIBLE);
        mAviLoadMore.smoothToShow();
    }

    /**
     * The banner height is a quarter of the screen height, so a 1920px-high screen gives a 480px
     * banner; autoplay is off and taps go to OnBannerClick.
     */
    private void banner() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        mCommentDetailBanner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height / 4));
        //设置图片集合
        mCommentDetailBanner.setImages(bannerList)
                //设置图片加载器
                .setImageLoader(new GlideImageLoader())
                //设置banner动画效果
                .setBannerAnimation(Transformer.Accordion)
                //设置是否自动轮播
                .isAutoPlay(false)
                //设置点击事件
                .setOnBannerListener(this)
                .start();
    }

    /**
     * Binds each view and attaches this activity as click listener to the more link, report, 反对,
     * 赞同 and send views; the send button is held in mCommentDetailEtError.
     */
    private void initView() {
        mCommentDetailBanner = (Banner) findViewById(R.id.comment_detail_banner);
        mCommentDetailBianhao = (TextView) findViewById(R.id.comment_detail_bianhao);
        mCommentDetailMore = (LinearLayout) findViewById(R.id.comment_detail_more);
        mCommentDetailMore.setOnClickListener(this);
        mCommentDetailTitle = (TextView) findViewById(R.id.comment_detail_title);
        mCommentDetailImg = (ImageView) findViewById(R.id.comment_detail_img);
        mCommentDetailNickname = (TextView) findViewById(R.id.comment_detail_nickname);
        mCommentDetailDate = (TextView) findViewById(R.id.comment_detail_date);
        mCommentDetailPingfen = (TextView) findViewById(R.id.comment_detail_pingfen);
        mCommentDetailContent = (TextView) findViewById(R.id.comment_detail_content);
        mCommentDetailJubao = (TextView) findViewById(R.id.comment_detail_jubao);
        mCommentDetailJubao.setOnClickListener(this);
        mCommentDetailError = (TextView) findViewById(R.id.comment_detail_error);
        mCommentDetailError.setOnClickListener(this);
        mCommentDetailRight = (TextView) findViewById(R.id.comment_detail_right);
        mCommentDetailRight.setOnClickListener(this);
        mCommentDetailCommentNum = (TextView) findViewById(R.id.comment_detail_comment_num);
        mCommentDetailRv = (EmptyRecyclerView) findViewById(R.id.comment_detail_rv);
        mCommentDetailEt = (EditText) findViewById(R.id.comment_detail_et);
        mCommentDetailEtError = (TextView) findViewById(R.id.comment_detail_send);
        mCommentDetailEtError.setOnClickListener(this);
        mCommentDetailScrollview = (NestedScrollView) findViewById(R.id.comment_detail_scrollview);
        mAviLoadMore = (AVLoadingIndicatorView) this.findViewById(R.id.avi_loadmore);
        mLayoutLoadmore = (LinearLayout) findViewById(R.id.layout_loadmore);
        mCommentDetailImgIcon = (ImageView) findViewById(R.id.comment_detail_img_icon);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id to navigation, report, vote or send.
        switch (v.getId()) {
            case R.id.comment_detail_more:
                // Until a detail response has succeeded dataBeansZong is empty, so the tap does
                // nothing.
                if (dataBeansZong == null || dataBeansZong.isEmpty()) {
                    break;
                }
                Intent intent = new Intent(this, ZongDetailActivity.class);
                intent.putExtra("id", dataBeansZong.get(0).getProduct_id());
                startActivity(intent);
                break;
            case R.id.comment_detail_jubao:
                // Reports the review itself using the id from the last detail response.
                showDialog(jID);
                break;
            case R.id.comment_detail_error:
                // 反对 sends vote type 2 and 赞同 below sends type 1.
                sendZanRequest(2);
                break;
            case R.id.comment_detail_right:
                sendZanRequest(1);
                break;
            case R.id.comment_detail_send:
                // checkData runs first, so empty input shows its toast whatever
                // OnClickUtils.isFastClick() returns; the request goes out only when both return
                // true.
                sendContent = mCommentDetailEt.getText().toString();
                if (checkData() && OnClickUtils.isFastClick()) {
                    sendHuiFuRequest();
                }
                break;
        }
    }

    /**
     * The parameter shadows the jID field, so the same picker reports either the review or a
     * reply; the chosen label text itself is sent as the reason and the position is not used.
     */
    private void showDialog(String jID) {
        XPopup.get(mContext)
                .asBottomList("请选择举报类型", new String[]{"低俗色情", "广告软文", "内容不实", "涉嫌违法犯罪", "侵权(抄袭、侵犯名誉等)"},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                sendJuBaoRequest(text, jID);
                            }
                        })
                .show();
    }

    /**
     * The server's message is shown for any retcode, success or not.
     */
    private void sendJuBaoRequest(String juBaoContent, String jID) {
        Api api = HttpManager.getInstence().getApiService("https://api.travel-app.example/api/api/");
        api.getFriendQuanDetailJuBaoData(uid, jID, juBaoContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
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

    //评价
    private void sendHuiFuRequest() {
        // Posts the input text as a reply to the review id from the intent; on retcode 2000 the
        // input is cleared and the first page reloaded so the new reply appears.
        Api api = HttpManager.getInstence().getApiService("https://api.travel-app.example/api/api/");
        api.getProductHuiFuData(uid, id, sendContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            mCommentDetailEt.setText("");
                            page = 0;
                            sendPingJiaDetailRequest(0);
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
     * TextUtils.isEmpty is true for null or zero length, so whitespace-only text still counts as
     * valid.
     */
    private boolean checkData() {
        boolean isValid = false;
        if (TextUtils.isEmpty(sendContent)) {
            Toast.makeText(mContext, "输入您的评价内容", Toast.LENGTH_SHORT).show();
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Sends type and the intent's review id; on retcode 2000 it reloads with status 0 but keeps
     * the current page value, shows the server message in every case, and ignores network errors.
     */
    private void sendLikeRequest(int type) {
        Api api = HttpManager.getInstence().getApiService("https://api.travel-app.example/api/api/");
        api.getFriendQuanDetailDianZanData(uid, type, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {
                            sendPingJiaDetailRequest(0);
                        }
                        Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Opens the photo pager over bannerList at the tapped position, with image saving turned off;
     * the banner was built from the same list, so the index points at the same image.
     */
    @Override
    public void OnBannerClick(int position) {
        new PhotoPagerConfig.Builder(this)
                .setBigImageUrls(bannerList)
                .setSavaImage(false)
                .setPosition(position)
                .build();
    }
}
