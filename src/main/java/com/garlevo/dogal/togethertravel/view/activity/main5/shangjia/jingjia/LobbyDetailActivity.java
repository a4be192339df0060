/*
 * Shows the bidding detail for one group of display slots, chosen by the "location" intent extra,
 * and lets the user bid on a slot or switch bid reminders on and off. onCreate binds the views in
 * initView, then initData builds the slot labels and header image for that group, sets up the slot
 * grid and trip list, and loads the detail. Each successful detail response fills prices, dates
 * and the trip list, stores the current price, step and minimum bid in fields, and restarts the
 * countdown. Tapping a slot maps the grid position onto selLocation and reloads. The bid dialog
 * reads the stored fields and posts the bid for selLocation, and a successful bid or a matching
 * EventBus message reloads that slot. onDestroy cancels the countdown and unregisters from
 * EventBus.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.jingjia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.awen.photo.FrescoImageLoader;
import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.jingjia.LobbyDetailBean;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.eventbus.MessageEvent;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;
import com.garlevo.dogal.togethertravel.view.adapter.JingJiaDaTingTripListAdapter;
import com.garlevo.dogal.togethertravel.view.adapter.SuperTextViewAdapter9;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 大厅等竞价详情
 */
public class LobbyDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mLobbyDetailImg;
    private TextView mLobbyDetailEndDate;
    private TextView mLobbyDetailDangqianPrice;
    private TextView mLobbyDetailZhouqi;
    private TextView mLobbyDetailQipaiPrice;
    private TextView mLobbyDetailShangqiPrice;
    private TextView mLobbyDetailJiajiaFudu;
    private RecyclerView mLobbyDetailRv;
    private TextView mLobbyDetailContactKefu;
    private TextView mLobbyDetailJiajiaTixing;
    private TextView mLobbyDetailWantBidding;

    /**
     * Slot labels shown in the grid; how many there are depends on location (six, eight or five),
     * and the list stays empty for any other location value.
     */
    private List<String> mAddress;
    /**
     * Slot group taken from the intent, defaulting to 1; only 1, 7, 15, 23 and 31 get labels, a
     * header image and grid click handling.
     */
    private int location;
    /**
     * Grid adapter; it also holds which position is highlighted.
     */
    private SuperTextViewAdapter9 adapter;
    /**
     * Slot id sent with reloads and bids: initData sets it to location, and a grid tap sets it to
     * location plus the tapped position.
     */
    private int selLocation=1;//选择的位置
    private String uid;/*用户id*/
    /**
     * Set from each detail response and by a successful sendTiXingRequest; showDialog1 compares it
     * with "1" to decide whether to switch reminders off or on.
     */
    private String jiaJiaSwitch;/*加价提示是否开启*/

    /**
     * Computed from the server's end and "now" times, so the countdown does not depend on the
     * device clock.
     */
    private long diff;/*剩余毫秒数*/
    /**
     * At most one countdown runs at a time, because toastTest cancels the previous timer before it
     * creates the next, and onDestroy cancels it.
     */
    private CountDownTimer timer;
    private TextView mTimer;
    /**
     * The "other" block of the last successful detail response; toastTest reads its end time and
     * now time from here.
     */
    private LobbyDetailBean.DataBeanX.OtherBean dataBeans;
    /**
     * Zero means the response had no price rows, and showDialog2 then sends the bid through
     * sendNoJingJiaRequest instead of sendYesJingJiaRequest.
     */
    private int jiaJiaPrice1;/*当前价格*/
    private int jiaJiaFuDu1;/*加价幅度*/
    /**
     * showDialog2 rejects bids below this; it is the current price plus the step, or the start
     * price plus the step when there are no price rows.
     */
    private int jiaJiaLow1;/*最低出价*/
    private TextView mJingjiaTripName;
    private TextView mJingjiaTripTime;
    private RadioButton mLobbyDetailRb1;
    private RadioButton mLobbyDetailRb2;
    private TextView mBottomJingjiaStartTime;
    private TextView mBottomJingjiaEndTime;
    private TextView mBottomZhanshiZhouqi;
    private LinearLayout mLobbyDetailLl1;
    private TextView mBottomAddressName;
    private TextView mBottomAddressPeopleNum;
    private RecyclerView mBottomTripRv;
    /**
     * Title from the intent, passed unchanged with every detail and bid request.
     */
    private String title;
    private JingJiaDaTingTripListAdapter mAdapter;
    /**
     * Trip rows from the latest response; each response replaces this reference, and the new list
     * is then handed to mAdapter.
     */
    private List<LobbyDetailBean.DataBeanX.TravelListBean> dataBeansList;
    private LinearLayout mLobbyDetailLl2;
    private LinearLayout mJingjiaTripLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lobby_detail);
        // Adds this activity to the shared PublicWay.activityList.
        PublicWay.activityList.add(this);
        setTitleName("竞价详情");
        // initView must run first, because initData sets the header image and attaches adapters to
        // the views it binds.
        initView();
        initData();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // onStart runs again; the matching unregister happens only in onDestroy, so events still
        // arrive while the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Delivered on the main thread; a message of "10" or "11" reloads the currently selected slot,
     * and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("10")||messageEvent.getMessage().equals("11")) {
            sendLobbyDetailRequest	(selLocation);
        }
    }
    private void recycleView2() {
        // Vertical trip list; mAdapter starts with the empty dataBeansList, and
        // sendLobbyDetailRequest later gives it each new list through setmList.
        mBottomTripRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter=new JingJiaDaTingTripListAdapter(mContext,dataBeansList);
        mBottomTripRv.setAdapter(mAdapter);
    }
    private void initData() {
        dataBeansList=new ArrayList<>();
        mAddress=new ArrayList<>();
        // User id read from shared preferences under "uid" and sent with every request.
        uid=SPUtil.GetShareString(mContext,"uid");
        location=getIntent().getIntExtra("location",1);
        title=getIntent().getStringExtra("title");
        mAddress.clear();
        // Location 1 gets six labels, 7, 15 and 23 get eight, and 31 gets five; these counts match
        // the position branches in recycleView's click handler, so the two must change together.
        if (location==1) {
            mAddress.add("轮播1号位");
            mAddress.add("轮播2号位");
            mAddress.add("轮播3号位");
            mAddress.add("特惠尾单");
            mAddress.add("顾问推荐(上)");
            mAddress.add("顾问推荐(下)");
        } else if (location==7||location==15||location==23) {
            mAddress.add("轮播1号位");
            mAddress.add("轮播2号位");
            mAddress.add("轮播3号位");
            mAddress.add("特惠尾单(左)");
            mAddress.add("特惠尾单(右)");
            mAddress.add("顾问推荐(左)");
            mAddress.add("顾问推荐(中)");
            mAddress.add("顾问推荐(右)");
        } else if (location==31) {
            mAddress.add("特惠尾单(左)");
            mAddress.add("特惠尾单(右)");
            mAddress.add("顾问推荐(左)");
            mAddress.add("顾问推荐(中)");
            mAddress.add("顾问推荐(右)");
        }
        // The same location-to-image mapping appears in getImageUrls for the full-screen viewer,
        // so keep both in step.
        if (location==1) {
            mLobbyDetailImg.setImageResource(R.mipmap.jingjia_icon1);
        } else if (location==7) {
            mLobbyDetailImg.setImageResource(R.mipmap.jingjia_icon4);
        } else if (location==15) {
            mLobbyDetailImg.setImageResource(R.mipmap.jingjia_icon3);
        } else if (location==23) {
            mLobbyDetailImg.setImageResource(R.mipmap.jingjia_icon5);
        } else if (location==31) {
            mLobbyDetailImg.setImageResource(R.mipmap.jingjia_icon2);
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // recycleView runs while selLocation still has its default of 1, so position 0 is
        // highlighted; that matches the next line, which sets selLocation to location, the id of
        // position 0.
        recycleView();
        selLocation=location;
        recycleView2();
        // The first load uses the incoming location. Later reloads, from events and successful
        // bids, use selLocation.
        sendLobbyDetailRequest(location);
    }
    /**
     * 倒计时
     */
    private void  toastTest(){
        //主线程Looper对象
        final Handler handler=new Handler(Looper.getMainLooper());
        //子线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The parsing and the timer creation are posted to the main looper, so the
                // CountDownTimer is built on the main thread and its onTick updates mTimer there.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Both server times must match "yyyy-MM-dd HH:mm:ss"; any exception during
                        // parsing, such as an unparseable string, cancels the countdown and blanks
                        // the timer text.
                        DateFormat df =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try{
                            Date d1 = df.parse(dataBeans.getBid_end_time());
                            Date d2 = df.parse(dataBeans.getBid_now_time());
                            // The remaining time is server end time minus server now time, both
                            // taken from the same response.
                            diff = d1.getTime() - d2.getTime();
                        }catch (Exception e){
                            if (timer != null) {
                                timer.cancel();
                            }
                            mTimer.setText("");
                            return;
                        }
                        // The old timer is cancelled before being replaced; otherwise two timers
                        // would keep writing to mTimer.
                        if (timer != null) {
                            timer.cancel();
                        }
                        // A zero or negative difference shows "竞价已结束" and starts no timer.
                        if (diff<=0) {
                            mTimer.setText("竞价已结束");
                        } else {
                            // Ticks once a second for diff milliseconds; onFinish does nothing, so
                            // the last tick's text stays on screen.
                            timer = new CountDownTimer(diff, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // The remaining time is split into days, hours, minutes and
                                    // seconds; for example, 90061000 ms gives 1 day, leaving
                                    // 3661000, then 1 hour, leaving 61000, then 1 minute and 1
                                    // second, shown as "距结束：1天1时1分1秒".
                                    long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                                    long hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                                    long minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                                    long second = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / (1000);
                                    mTimer.setText("距结束：" + days + "天" + hours + "时" + minutes + "分" + second + "秒");
                                }
                                @Override
                                public void onFinish() {
                                }
                            };
                            timer.start();
                        }
                    }
                });
            }
        }).start();
    }
    /**
     * 详情页接口
     */
    private void sendLobbyDetailRequest(int location) {
        // Sends the slot id passed in, together with title and uid; the caller chooses between
        // location and selLocation.
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");
        Observable<LobbyDetailBean> listObservable = api.getLobbyDetailData(location,title,uid);
        // The request runs on the io scheduler and the result is observed on the main thread, so
        // onNext can update views directly.
        listObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LobbyDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                    @Override
                    public void onNext(LobbyDetailBean dataBean) {
                        // Only retcode 2000 updates the screen; any other code, or an error,
                        // leaves the values from the previous load on screen.
                        if (dataBean.getRetcode()==2000) {
                            dataBeansList.clear();
                            // The list is replaced by the response's own list rather than filled,
                            // which is why mAdapter gets the new reference at the end.
                            dataBeansList = dataBean.getData().getTravel_list();
                            dataBeans = dataBean.getData().getOther();
                            jiaJiaSwitch = dataBean.getData().getBid_switch();
                            // setCompoundDrawables draws using the drawable's bounds, so the
                            // bounds are set to its minimum size first; "1" shows the ringing bell
                            // and "提醒已开启", and any other value shows the muted bell and "提醒未开启".
                            if (jiaJiaSwitch.equals("1")) {
                                Drawable drawable2= mContext.getResources().getDrawable(R.mipmap.lingdang_icon);
                                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                                mLobbyDetailJiajiaTixing.setCompoundDrawables(null,drawable2,null,null);
                                mLobbyDetailJiajiaTixing.setText("提醒已开启");
                            } else {
                                Drawable drawable2= mContext.getResources().getDrawable(R.mipmap.lingdang_no_icon);
                                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                                mLobbyDetailJiajiaTixing.setCompoundDrawables(null,drawable2,null,null);
                                mLobbyDetailJiajiaTixing.setText("提醒未开启");
                            }
                            dataBeans = dataBean.getData().getOther();
                            // An empty end time clears the end-date label instead of showing "结束"
                            // on its own.
                            if (!TextUtils.isEmpty(dataBean.getData().getOther().getBid_end_time())) {
                                mLobbyDetailEndDate.setText(dataBean.getData().getOther().getBid_end_time() + "结束");
                            } else {
                                mLobbyDetailEndDate.setText("");
                            }
                            // The trip header block is shown only when the first data row has a
                            // travel name; otherwise the whole block is hidden.
                            if (dataBean.getData() !=null&&dataBean.getData().getData() !=null && dataBean.getData().getData().size()>0 && !TextUtils.isEmpty(dataBean.getData().getData().get(0).getTravel_name())) {/*行程标题*/
                                mJingjiaTripName.setText(dataBean.getData().getData().get(0).getTravel_name());
                                mJingjiaTripLl.setVisibility(View.VISIBLE);
                            } else {
                                mJingjiaTripLl.setVisibility(View.GONE);
                            }
                            // The trip time is written only when add_time is present; otherwise
                            // the text from an earlier load stays.
                            if (dataBean.getData() !=null && dataBean.getData().getData() !=null && dataBean.getData().getData().size()>0 && !TextUtils.isEmpty(dataBean.getData().getData().get(0).getAdd_time())) {
                                mJingjiaTripTime.setText("时间：" + dataBean.getData().getData().get(0).getAdd_time());
                            }
                            // Restarts the countdown from the dataBeans just stored, so it must
                            // run after that assignment.
                            toastTest();
                            /*竞价价格*/
                            if (dataBean.getData() != null && dataBean.getData().getData() != null && dataBean.getData().getData().size() > 0 && dataBean.getData().getData().size() != 0 ) {/*当前价格,有数据*/
                                mLobbyDetailShangqiPrice.setText("上期价格：" + dataBean.getData().getData().get(0).getPast_price() + "元");
                                jiaJiaPrice1=dataBean.getData().getData().get(0).getPrice();
                                jiaJiaFuDu1=dataBean.getData().getOther().getBid_add();/*加价幅度*/
                                jiaJiaLow1=jiaJiaPrice1+jiaJiaFuDu1;/*最低价格*/
                                mLobbyDetailDangqianPrice.setText(jiaJiaPrice1 + "元");/*当前价格*/
                                mLobbyDetailQipaiPrice.setText("起拍价格：" + dataBean.getData().getOther().getBid_clap() + "元");
                                mLobbyDetailJiajiaFudu.setText("加价幅度：" + jiaJiaFuDu1 + "元");
                            } else {
                                jiaJiaPrice1=0;
                                jiaJiaFuDu1=dataBean.getData().getOther().getBid_add();
                                jiaJiaLow1=dataBean.getData().getOther().getBid_clap()+jiaJiaFuDu1;
                                mLobbyDetailDangqianPrice.setText("0元");/*当前价格*/
                                mLobbyDetailQipaiPrice.setText("起拍价格：" + dataBean.getData().getOther().getBid_clap() + "元");
                                mLobbyDetailShangqiPrice.setText("上期价格：暂无");
                                mLobbyDetailJiajiaFudu.setText("加价幅度：" + jiaJiaFuDu1 + "元");
                            }
                            // The display period is shown as "start-end" only when bid_start is
                            // non-empty; the bottom panel applies the same rule further down.
                            if (!TextUtils.isEmpty(dataBean.getData().getOther().getBid_start())) {
                                mLobbyDetailZhouqi.setText("展示周期："+dataBean.getData().getOther().getBid_start() + "-" + dataBean.getData().getOther().getBid_end());
                            } else {
                                mLobbyDetailZhouqi.setText("");
                            }
                            mBottomJingjiaStartTime.setText(dataBean.getData().getOther().getBid_start_time());
                            mBottomJingjiaEndTime.setText(dataBean.getData().getOther().getBid_end_time());
                            if (!TextUtils.isEmpty(dataBean.getData().getOther().getBid_start())) {
                                mBottomZhanshiZhouqi.setText(dataBean.getData().getOther().getBid_start()+"-"+dataBean.getData().getOther().getBid_end());
                            } else {
                                mBottomZhanshiZhouqi.setText("");
                            }
                            // The address name and people count are written only when price rows
                            // exist; otherwise the previous text stays.
                            if (dataBean.getData().getData() !=null&&dataBean.getData().getData().size()>0) {
                                mBottomAddressName.setText(dataBean.getData().getData().get(0).getTitle());
                                mBottomAddressPeopleNum.setText("地区总人数："+dataBean.getData().getPeople_num()+"人");
                            }
                            // The adapter must get the new list reference before
                            // notifyDataSetChanged, because dataBeansList was replaced rather than
                            // refilled.
                            mAdapter.setmList(dataBeansList);
                            mAdapter.notifyDataSetChanged();
                        }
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
     * 竞价位置选择
     */
    private void recycleView() {
        // Slot labels are laid out as a three-column grid.
        mLobbyDetailRv.setHasFixedSize(true);
        mLobbyDetailRv.setLayoutManager(new GridLayoutManager(this, 3));
        mLobbyDetailRv.setAdapter(adapter=new SuperTextViewAdapter9(getApplicationContext()));
        adapter.setmList(mAddress);
        // Positions are zero-based while slot ids start at location, so the highlight is
        // selLocation minus one.
        adapter.setPosition(selLocation-1);
        adapter.setOnItemClickListener(new SuperTextViewAdapter9.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped cell is highlighted before the reload, so the selection shows even if
                // the request fails.
                adapter.setPosition(position);
                adapter.notifyDataSetChanged();
                // Each branch maps position to location plus position: group 7 at position 3 gives
                // 10, and group 31 at position 4 gives 35. A position outside a branch's range
                // leaves selLocation unchanged but still reloads.
                if (location==1) {
                    if (position==0){
                        selLocation=1;
                    }else if (position==1){
                        selLocation=2;
                    }else if(position==2){
                        selLocation=3;
                    }else if (position==3){
                        selLocation=4;
                    }else if(position==4){
                        selLocation=5;
                    }else if(position==5){
                        selLocation=6;
                    }
                    sendLobbyDetailRequest(selLocation);
                } else if(location==7) {
                    if (position==0){
                        selLocation=7;
                    }else if (position==1){
                        selLocation=8;
                    }else if(position==2){
                        selLocation=9;
                    }else if (position==3){
                        selLocation=10;
                    }else if(position==4){
                        selLocation=11;
                    }else if(position==5){
                        selLocation=12;
                    }else if (position==6){
                        selLocation=13;
                    }else if(position==7){
                        selLocation=14;
                    }
                    sendLobbyDetailRequest(selLocation);
                } else if(location==15) {
                    if (position==0){
                        selLocation=15;
                    }else if (position==1){
                        selLocation=16;
                    }else if(position==2){
                        selLocation=17;
                    }else if (position==3){
                        selLocation=18;
                    }else if(position==4){
                        selLocation=19;
                    }else if(position==5){
                        selLocation=20;
                    }else if (position==6){
                        selLocation=21;
                    }else if(position==7){
                        selLocation=22;
                    }
                    sendLobbyDetailRequest(selLocation);
                } else if(location==23) {
                    if (position==0){
                        selLocation=23;
                    }else if (position==1){
                        selLocation=24;
                    }else if(position==2){
                        selLocation=25;
                    }else if (position==3){
                        selLocation=26;
                    }else if(position==4){
                        selLocation=27;
                    }else if(position==5){
                        selLocation=28;
                    }else if (position==6){
                        selLocation=29;
                    }else if(position==7){
                        selLocation=30;
                    }
                    sendLobbyDetailRequest(selLocation);
                } else if(location==31) {
                    if (position==0){
                        selLocation=31;
                    }else if (position==1){
                        selLocation=32;
                    }else if(position==2){
                        selLocation=33;
                    }else if (position==3){
                        selLocation=34;
                    }else if(position==4){
                        selLocation=35;
                    }
                    sendLobbyDetailRequest(selLocation);
                }
            }
            @Override
            public void onNothingSelected() {/*没有啥位置的时候*/
                // Setting "暂无" here makes onClick refuse to open the bid dialog until a reload
                // writes a price again.
                mLobbyDetailDangqianPrice.setText("暂无");
            }
        });
    }
    private void initView() {
        /**
         * 头部
         * */
        mLobbyDetailImg = (ImageView) this.findViewById(R.id.lobby_detail_img);/*大图*/
        // Tapping the header image opens it in the full-screen viewer.
        mLobbyDetailImg.setOnClickListener(this);
        mLobbyDetailEndDate = (TextView) this.findViewById(R.id.lobby_detail_end_date);/*竞价结束时间*/
        mLobbyDetailDangqianPrice = (TextView) this.findViewById(R.id.lobby_detail_dangqian_price);/*当前价格*/
        mLobbyDetailZhouqi = (TextView) this.findViewById(R.id.lobby_detail_zhouqi);/*周期*/
        mLobbyDetailQipaiPrice = (TextView) this.findViewById(R.id.lobby_detail_qipai_price);/*起拍价格*/
        mLobbyDetailShangqiPrice = (TextView) this.findViewById(R.id.lobby_detail_shangqi_price);/*上期价格*/
        mLobbyDetailJiajiaFudu = (TextView) this.findViewById(R.id.lobby_detail_jiajia_fudu);/*加价幅度*/
        mLobbyDetailRv = (RecyclerView) this.findViewById(R.id.lobby_detail_rv);/*竞价位置*/
        mLobbyDetailContactKefu = (TextView) this.findViewById(R.id.lobby_detail_contact_kefu);/*联系客服*/
        mLobbyDetailContactKefu.setOnClickListener(this);
        mLobbyDetailJiajiaTixing = (TextView) this.findViewById(R.id.lobby_detail_jiajia_tixing);/*加价提醒*/
        mLobbyDetailJiajiaTixing.setOnClickListener(this);
        mLobbyDetailWantBidding = (TextView) this.findViewById(R.id.lobby_detail_want_bidding_btn);/*我要竞价按钮*/
        mLobbyDetailWantBidding.setOnClickListener(this);
        mTimer = (TextView) this.findViewById(R.id.timer);/*倒计时*/
        mJingjiaTripName = (TextView) this.findViewById(R.id.jingjia_trip_name);/*竞价当期行程标题*/
        mJingjiaTripTime = (TextView) this.findViewById(R.id.jingjia_trip_time);/*竞价当期行程时间*/
        mLobbyDetailRb1 = (RadioButton) this.findViewById(R.id.lobby_detail_rb_1);/*竞价详情*/
        mLobbyDetailRb1.setOnClickListener(this);
        mLobbyDetailRb2 = (RadioButton) this.findViewById(R.id.lobby_detail_rb_2);/*推荐行程*/
        mLobbyDetailRb2.setOnClickListener(this);
        /**
         * 底部1
         * */
        mBottomJingjiaStartTime = (TextView) this.findViewById(R.id.bottom_jingjia_start_time);/*竞价开始时间*/
        mBottomJingjiaEndTime = (TextView) this.findViewById(R.id.bottom_jingjia_end_time);/*竞价结束时间*/
        mBottomZhanshiZhouqi = (TextView) this.findViewById(R.id.bottom_zhanshi_zhouqi);/*竞价展示周期*/
        mLobbyDetailLl1= (LinearLayout) this.findViewById(R.id.lobby_detail_ll1);/*底部布局*/
        /**
         * 底部2
         * */
        mBottomAddressName = (TextView) this.findViewById(R.id.bottom_address_name);/*竞价地址名称*/
        mBottomAddressPeopleNum = (TextView) this.findViewById(R.id.bottom_address_people_num);/*竞价总人数*/
        mBottomTripRv = (RecyclerView) this.findViewById(R.id.bottom_trip_rv);/*竞价行程列表*/
        mLobbyDetailLl2= (LinearLayout) this.findViewById(R.id.lobby_detail_ll2);/*底部布局*/
        mJingjiaTripLl= (LinearLayout) this.findViewById(R.id.jingjia_trip_ll);/*竞价当期行程*/

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lobby_detail_img:/*大图*/
                // The viewer gets the URL list from getImageUrls, with image saving turned off.
                new PhotoPagerConfig.Builder(LobbyDetailActivity.this)
                        .setBigImageUrls(getImageUrls())/*设置大图的url*/
                        .setSavaImage(false) /*关闭保存图片*/
                        .setPosition(1)   /*设置从第几个位置开始看，一般在详情中使用*/
                        .build();
                break;
            case R.id.lobby_detail_rb_1:/*竞价规则*/
                // The two radio buttons swap the bottom panels so that exactly one of them is
                // visible.
                mLobbyDetailLl1.setVisibility(View.VISIBLE);
                mLobbyDetailLl2.setVisibility(View.GONE);
                break;
            case R.id.lobby_detail_rb_2:/*当期竞价行程*/
                mLobbyDetailLl1.setVisibility(View.GONE);
                mLobbyDetailLl2.setVisibility(View.VISIBLE);
                break;
            case R.id.lobby_detail_contact_kefu:/*联系客服*/
                // Opens a RongIM private chat with the fixed target id "7", but only when an
                // instance is available.
                if (RongIM.getInstance() != null)
                    RongIM.getInstance().startPrivateChat(mContext, "7", "同行旅游官方客服");
                break;
            case R.id.lobby_detail_jiajia_tixing:/*加价提醒*/
                showDialog1();
                break;
            case R.id.lobby_detail_want_bidding_btn:/*我要竞价*/
                // The bid dialog opens unless the current-price label reads "暂无", which only
                // onNothingSelected sets.
                if (!mLobbyDetailDangqianPrice.getText().toString().equals("暂无")) {/*弹出我要竞价弹窗*/
                    showDialog2();
                }else {/*弹出请选择您要竞拍的位置*/
                    Toast.makeText(mContext, "请选择您要竞拍的位置", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    private void showDialog2() {
        final Dialog mDialog = new Dialog(mContext,R.style.CenterDialog2);
        LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(
                R.layout.dialog_woyao_jingjia, null);
        final EditText jingJiaEt = (EditText) view.findViewById(R.id.jingjia_jiajia_et);/*输入框*/
        final TextView jiaJiaPrice = (TextView) view.findViewById(R.id.dialog_jiajia_price);/*当前价格*/
        final TextView jiaJiaFuDu = (TextView) view.findViewById(R.id.dialog_jiajia_fudu);/*加价幅度*/
        final TextView jiaJiaLow = (TextView) view.findViewById(R.id.dialog_jiajia_low);/*最低价格*/
        // The dialog shows the price, step and minimum stored by the last successful detail load,
        // not freshly fetched values.
        jiaJiaPrice.setText("当前价格："+jiaJiaPrice1+"元");
        jiaJiaFuDu.setText("最低加价幅度："+jiaJiaFuDu1+"元");
        jiaJiaLow.setText("最低输入钱数："+jiaJiaLow1+"元");
        view.findViewById(R.id.jingjia_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.cancel();
            }
        });
        view.findViewById(R.id.jingjia_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input shows a toast, and input that does not parse as an int (such as
                // "12.5" or a number too large) shows a different toast; in both cases the dialog
                // stays open.
                String jingJiaPrice = jingJiaEt.getText().toString();
                if (TextUtils.isEmpty(jingJiaPrice)) {
                    ToastUtil.showToast(mContext,"请填写您的竞价价格");
                } else {
                    int jingjiaPrice;
                    try {
                        jingjiaPrice = Integer.valueOf(jingJiaPrice);
                    } catch (NumberFormatException e) {
                        ToastUtil.showToast(mContext,"请输入正确的竞价价格");
                        return;
                    }
                    // Bids are checked against the stored minimum: with a minimum of 550, 549 is
                    // rejected and 550 is accepted.
                    if (jingjiaPrice<jiaJiaLow1) {
                        ToastUtil.showToast(mContext,"输入价格不能低于最低价格");
                    } else {/*执行竞价，并刷新页面*/
                        // The raw typed string, not the parsed int, is sent. The dialog closes at
                        // once, and the outcome appears later as a toast from the request.
                        if (jiaJiaPrice1!=0) {/*有人竞拍*/
                            sendYesJingJiaRequest(jingJiaPrice);
                        } else {
                            sendNoJingJiaRequest(jingJiaPrice);
                        }
                        mDialog.cancel();
                    }
                }
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Centres the dialog window and sizes it to four fifths of the screen width (1080 px gives
        // 864) and to the inflated layout's measured height.
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.CenterDialog);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        view.measure(0,300);
        lp.height= view.getMeasuredHeight();
        lp.width = dm.widthPixels * 4 / 5;
        lp.alpha = 9.0f;
        dialogWindow.setAttributes(lp);
        mDialog.show();
    }
    /**
     * 有人竞拍
     */
    private void sendYesJingJiaRequest(String jingJiaPrice) {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");
        // Sends the bid for the currently selected slot (selLocation) with uid, title and the
        // typed price string.
        Observable<YanZhengMaBean> listObservable = api.getYesJingJiaData(uid,selLocation,title,jingJiaPrice);
        listObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        // The server message is toasted for every response, whether or not the bid
                        // succeeded.
                        ToastUtil.showToast(mContext,dataBean.getMsg());
                        // On success the same slot is reloaded, so the new current price and
                        // minimum replace the stored fields.
                        if (dataBean.getRetcode()==2000) {/*执行竞价，并刷新页面*/
                            sendLobbyDetailRequest(selLocation);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A network failure only shows a toast; the screen is not reloaded.
                        ToastUtil.showToast(mContext,"网络异常，请稍后重试");
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * 无人竞拍
     */
    private void sendNoJingJiaRequest(String jingJiaPrice) {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");
        // Same flow as sendYesJingJiaRequest but on a different endpoint, used when the last load
        // had no current price.
        Observable<YanZhengMaBean> listObservable = api.getNoJingJiaData(uid,selLocation,title,jingJiaPrice);
        listObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        ToastUtil.showToast(mContext,dataBean.getMsg());
                        if (dataBean.getRetcode()==2000) {/*执行竞价，并刷新页面*/
                            sendLobbyDetailRequest(selLocation);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(mContext,"网络异常，请稍后重试");
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    private ArrayList<String> getImageUrls() {
        // Returns one resource URL for a known group, or an empty list for any other location.
        ArrayList<String> list=new ArrayList<>();
        if (location==1) {
            list.add(FrescoImageLoader.getResUrl(R.mipmap.jingjia_icon1));
        } else if (location==7) {
            list.add(FrescoImageLoader.getResUrl(R.mipmap.jingjia_icon4));
        } else if (location==15) {
            list.add(FrescoImageLoader.getResUrl(R.mipmap.jingjia_icon3));
        } else if (location==23) {
            list.add(FrescoImageLoader.getResUrl(R.mipmap.jingjia_icon5));
        } else if (location==31) {
            list.add(FrescoImageLoader.getResUrl(R.mipmap.jingjia_icon2));
        }
        return list;
    }
    String type;
    private void showDialog1() {
        // When reminders are on, the user must confirm before "" is sent to switch them off; when
        // they are off, "1" is sent at once with no dialog.
        if ("1".equals(jiaJiaSwitch)) {
            type = "";
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("是否关闭竞价提醒");
            builder.setMessage("关闭竞价提醒,您将无法收到竞价通知");
            builder.setCancelable(true);
            builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sendTiXingRequest(type);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            type="1";
            sendTiXingRequest(type);
        }
    }
    private void sendTiXingRequest(String type) {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");
        // Sends only uid and the type value; the reminder setting is not tied to a slot.
        Observable<YanZhengMaBean> listObservable = api.getTiXingData(uid,type);
        listObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        // Only retcode 2000 changes jiaJiaSwitch and the label; a failure or
                        // network error leaves both as they were.
                        if (dataBean.getRetcode()==2000) {
                            // This compares the method parameter, which hides the type field. "1"
                            // turns the label on, and any other value shows "提醒已关闭", a different
                            // text from the "提醒未开启" set on load.
                            if (type.equals("1")) {
                                jiaJiaSwitch = "1";
                                Drawable drawable2= mContext.getResources().getDrawable(R.mipmap.lingdang_icon);
                                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                                mLobbyDetailJiajiaTixing.setCompoundDrawables(null,drawable2,null,null);
                                mLobbyDetailJiajiaTixing.setText("提醒已开启");
                            } else {
                                Drawable drawable2= mContext.getResources().getDrawable(R.mipmap.lingdang_no_icon);
                                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                                mLobbyDetailJiajiaTixing.setCompoundDrawables(null,drawable2,null,null);
                                mLobbyDetailJiajiaTixing.setText("提醒已关闭");
                                jiaJiaSwitch="0";
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so that no tick writes to mTimer after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Unregisters here, matching the registration in onStart, so no MessageEvent reaches a
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
