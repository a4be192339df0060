/*
 * Shows a bidding lobby screen of 35 numbered price slots in five tappable rows, filled from one
 * network request keyed by the title passed in the starting Intent. onCreate binds the views, then
 * initData resets the list, reads the title and fires sendBiddingLobbyRequest; onResume and an
 * EventBus message with text "10" run initData again, so the slots reload each time. The request
 * runs on an RxJava io thread, and its result is written to the TextViews on the main thread. Slot
 * n takes item n-1 of the returned list only if that item's location string is "n"; otherwise it
 * shows "0元". Tapping a row opens LobbyDetailActivity with the same title and the number of the
 * row's first slot.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.jingjia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.jingjia.BiddingLobbyBean;
import com.garlevo.dogal.togethertravel.eventbus.MessageEvent;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is itself the click listener for the five row layouts, so onClick tells them apart
 * by view id alone.
 */
public class BiddingLobbyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The number in each label's name is both its slot and the location string its list item must
     * carry, e.g. mBiddingPrice12 shows list index 11 only when that item's location is "12".
     */
    private TextView mBiddingPrice1;
    private TextView mBiddingPrice2;
    private TextView mBiddingPrice3;
    private TextView mBiddingPrice4;
    private TextView mBiddingPrice5;
    private TextView mBiddingPrice6;
    /**
     * Each row layout is declared right after the labels of its row, which gives rows of 6, 8, 8,
     * 8 and 5 slots.
     */
    private LinearLayout mBiddingPriceLl1;
    private TextView mBiddingPrice7;
    private TextView mBiddingPrice8;
    private TextView mBiddingPrice9;
    private TextView mBiddingPrice10;
    private TextView mBiddingPrice11;
    private TextView mBiddingPrice12;
    private TextView mBiddingPrice13;
    private TextView mBiddingPrice14;
    private LinearLayout mBiddingPriceLl2;
    private TextView mBiddingPrice15;
    private TextView mBiddingPrice16;
    private TextView mBiddingPrice17;
    private TextView mBiddingPrice18;
    private TextView mBiddingPrice19;
    private TextView mBiddingPrice20;
    private TextView mBiddingPrice21;
    private TextView mBiddingPrice22;
    private LinearLayout mBiddingPriceLl3;
    private TextView mBiddingPrice23;
    private TextView mBiddingPrice24;
    private TextView mBiddingPrice25;
    private TextView mBiddingPrice26;
    private TextView mBiddingPrice27;
    private TextView mBiddingPrice28;
    private TextView mBiddingPrice29;
    private TextView mBiddingPrice30;
    private LinearLayout mBiddingPriceLl4;
    private TextView mBiddingPrice31;
    private TextView mBiddingPrice32;
    private TextView mBiddingPrice33;
    private TextView mBiddingPrice34;
    private TextView mBiddingPrice35;
    private LinearLayout mBiddingPriceLl5;

    /**
     * initData replaces this with a fresh empty list, and onNext then replaces it with the
     * response's list, which can be null.
     */
    private List<BiddingLobbyBean.DataBean> dataBeans; //竞价大厅详情数据
    /**
     * Read from the starting Intent's "title" extra and null if that extra is absent; it is the
     * only request argument and is forwarded unchanged to LobbyDetailActivity, so both screens
     * query with the same value.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since findViewById searches this content view.
        setContentView(R.layout.activity_bidding_lobby);
        // Adds this instance to the static list held by PublicWay; nothing in this class removes
        // it again.
        PublicWay.activityList.add(this);

        //设置标题
        setTitleName("竞价大厅");

        //初始化控件
        initView();
        // Views are bound first so the labels and row click targets exist before any response or
        // tap uses them.
        initData();
    }

    //初始化数据
    private void initData() {
        // A new list is made on every call; the previous list object is dropped here and not
        // cleared, while onNext clears whatever list is current before swapping in the response's
        // list.
        dataBeans = new ArrayList<>();
        //获取title
        title = getIntent().getStringExtra("title");
        //发送竞价大厅请求
        sendBiddingLobbyRequest();
    }

    /**
     * onResume follows onCreate and onStart on first launch, so at start initData runs twice and
     * two requests go out; it also runs on every return to the foreground, e.g. back from
     * LobbyDetailActivity, redrawing all 35 slots.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registration sits in onStart, which runs again after every onStop, while unregistering
        // happens only in onDestroy; the isRegistered check keeps later onStart calls from
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
    }

    //接收eventbus广播，刷新竞价大厅
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // ThreadMode.MAIN delivers the event on the main thread, so initData and the later label
        // updates start from there. Only a message whose text equals "10" triggers a reload; any
        // other MessageEvent is ignored.
        if (messageEvent.getMessage().equals("10")) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Because unregistering waits for onDestroy, events still arrive between onStop and
        // onDestroy and can reload the lobby while it is hidden; the guard skips unregister when
        // the instance was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //发送竞价大厅请求
    private void sendBiddingLobbyRequest() {
        //1,拿到Api
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");
        //2,创建OBservable
        Observable<BiddingLobbyBean> biddingLobbyBeanObservable = api.getBiddingLobbyListData(title);
        //3,进行订阅
        biddingLobbyBeanObservable.subscribeOn(Schedulers.io())//在工作线程请求数据
                .observeOn(AndroidSchedulers.mainThread())//在主线程处理数据
                .subscribe(new Observer<BiddingLobbyBean>() {
                    // The observable comes from the Api built by HttpManager and takes only the
                    // title. subscribeOn moves the call to an io thread and observeOn delivers
                    // every callback on the main thread, which is what lets onNext touch the
                    // TextViews. The Disposable is not stored.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Called once per response on the main thread. The current list is cleared
                    // before the field is replaced. If the response's list is null, the field
                    // becomes null and no label changes, so the previous prices stay on screen.
                    @Override
                    public void onNext(BiddingLobbyBean dataBean) {
                        if (dataBeans != null) {
                            dataBeans.clear();
                        }
                        dataBeans = dataBean.getData();
                        if (dataBeans != null) {
                            // This check repeats for all 35 labels: index i feeds label i+1 only
                            // when its location string equals the text of i+1. Example: item 0
                            // with location "1" and price "80" shows "80元"; if item 0 is null or
                            // carries location "2", the label shows "0元". The item is never moved
                            // to another slot, and since the comparison is by string, "01" would
                            // not match "1".
                            if (dataBean.getData().get(0) != null && dataBean.getData().get(0).getLocation().equals("1")) {
                                mBiddingPrice1.setText(dataBean.getData().get(0).getPrice() + "元");
                            } else {
                                mBiddingPrice1.setText("0元");
                            }

                            // The same rule for slot 2: index 1 must carry location "2", so the
                            // server list is expected in slot order with no gaps.
                            if (dataBean.getData().get(1) != null && dataBean.getData().get(1).getLocation().equals("2")) {
                                mBiddingPrice2.setText(dataBean.getData().get(1).getPrice() + "元");
                            } else {
                                mBiddingPrice2.setText("0元");
                            }

                            if (dataBean.getData().get(2) != null && dataBean.getData().get(2).getLocation().equals("3")) {
                                mBiddingPrice3.setText(dataBean.getData().get(2).getPrice() + "元");
                            } else {
                                mBiddingPrice3.setText("0元");
                            }

                            if (dataBean.getData().get(3) != null && dataBean.getData().get(3).getLocation().equals("4")) {
                                mBiddingPrice4.setText(dataBean.getData().get(3).getPrice() + "元");
                            } else {
                                mBiddingPrice4.setText("0元");
                            }

                            if (dataBean.getData().get(4) != null && dataBean.getData().get(4).getLocation().equals("5")) {
                                mBiddingPrice5.setText(dataBean.getData().get(4).getPrice() + "元");
                            } else {
                                mBiddingPrice5.setText("0元");
                            }

                            if (dataBean.getData().get(5) != null && dataBean.getData().get(5).getLocation().equals("6")) {
                                mBiddingPrice6.setText(dataBean.getData().get(5).getPrice() + "元");
                            } else {
                                mBiddingPrice6.setText("0元");
                            }

                            if (dataBean.getData().get(6) != null && dataBean.getData().get(6).getLocation().equals("7")) {
                                mBiddingPrice7.setText(dataBean.getData().get(6).getPrice() + "元");
                            } else {
                                mBiddingPrice7.setText("0元");
                            }

                            if (dataBean.getData().get(7) != null && dataBean.getData().get(7).getLocation().equals("8")) {
                                mBiddingPrice8.setText(dataBean.getData().get(7).getPrice() + "元");
                            } else {
                                mBiddingPrice8.setText("0元");
                            }

                            if (dataBean.getData().get(8) != null && dataBean.getData().get(8).getLocation().equals("9")) {
                                mBiddingPrice9.setText(dataBean.getData().get(8).getPrice() + "元");
                            } else {
                                mBiddingPrice9.setText("0元");
                            }

                            // From here the expected location has two digits, but the index is
                            // still one less, e.g. get(9) must carry "10" to fill mBiddingPrice10.
                            if (dataBean.getData().get(9) != null && dataBean.getData().get(9).getLocation().equals("10")) {
                                mBiddingPrice10.setText(dataBean.getData().get(9).getPrice() + "元");
                            } else {
                                mBiddingPrice10.setText("0元");
                            }

                            if (dataBean.getData().get(10) != null && dataBean.getData().get(10).getLocation().equals("11")) {
                                mBiddingPrice11.setText(dataBean.getData().get(10).getPrice() + "元");
                            } else {
                                mBiddingPrice11.setText("0元");
                            }

                            if (dataBean.getData().get(11) != null && dataBean.getData().get(11).getLocation().equals("12")) {
                                mBiddingPrice12.setText(dataBean.getData().get(11).getPrice() + "元");
                            } else {
                                mBiddingPrice12.setText("0元");
                            }

                            if (dataBean.getData().get(12) != null && dataBean.getData().get(12).getLocation().equals("13")) {
                                mBiddingPrice13.setText(dataBean.getData().get(12).getPrice() + "元");
                            } else {
                                mBiddingPrice13.setText("0元");
                            }

                            if (dataBean.getData().get(13) != null && dataBean.getData().get(13).getLocation().equals("14")) {
                                mBiddingPrice14.setText(dataBean.getData().get(13).getPrice() + "元");
                            } else {
                                mBiddingPrice14.setText("0元");
                            }

                            // Slot 15 begins the labels declared before the third row layout, so
                            // its value feeds the row that opens detail location 15.
                            if (dataBean.getData().get(14) != null && dataBean.getData().get(14).getLocation().equals("15")) {
                                mBiddingPrice15.setText(dataBean.getData().get(14).getPrice() + "元");
                            } else {
                                mBiddingPrice15.setText("0元");
                            }

                            if (dataBean.getData().get(15) != null && dataBean.getData().get(15).getLocation().equals("16")) {
                                mBiddingPrice16.setText(dataBean.getData().get(15).getPrice() + "元");
                            } else {
                                mBiddingPrice16.setText("0元");
                            }

                            if (dataBean.getData().get(16) != null && dataBean.getData().get(16).getLocation().equals("17")) {
                                mBiddingPrice17.setText(dataBean.getData().get(16).getPrice() + "元");
                            } else {
                                mBiddingPrice17.setText("0元");
                            }

                            if (dataBean.getData().get(17) != null && dataBean.getData().get(17).getLocation().equals("18")) {
                                mBiddingPrice18.setText(dataBean.getData().get(17).getPrice() + "元");
                            } else {
                                mBiddingPrice18.setText("0元");
                            }

                            if (dataBean.getData().get(18) != null && dataBean.getData().get(18).getLocation().equals("19")) {
                                mBiddingPrice19.setText(dataBean.getData().get(18).getPrice() + "元");
                            } else {
                                mBiddingPrice19.setText("0元");
                            }

                            if (dataBean.getData().get(19) != null && dataBean.getData().get(19).getLocation().equals("20")) {
                                mBiddingPrice20.setText(dataBean.getData().get(19).getPrice() + "元");
                            } else {
                                mBiddingPrice20.setText("0元");
                            }

                            if (dataBean.getData().get(20) != null && dataBean.getData().get(20).getLocation().equals("21")) {
                                mBiddingPrice21.setText(dataBean.getData().get(20).getPrice() + "元");
                            } else {
                                mBiddingPrice21.setText("0元");
                            }

                            if (dataBean.getData().get(21) != null && dataBean.getData().get(21).getLocation().equals("22")) {
                                mBiddingPrice22.setText(dataBean.getData().get(21).getPrice() + "元");
                            } else {
                                mBiddingPrice22.setText("0元");
                            }

                            if (dataBean.getData().get(22) != null && dataBean.getData().get(22).getLocation().equals("23")) {
                                mBiddingPrice23.setText(dataBean.getData().get(22).getPrice() + "元");
                            } else {
                                mBiddingPrice23.setText("0元");
                            }

                            if (dataBean.getData().get(23) != null && dataBean.getData().get(23).getLocation().equals("24")) {
                                mBiddingPrice24.setText(dataBean.getData().get(23).getPrice() + "元");
                            } else {
                                mBiddingPrice24.setText("0元");
                            }

                            if (dataBean.getData().get(24) != null && dataBean.getData().get(24).getLocation().equals("25")) {
                                mBiddingPrice25.setText(dataBean.getData().get(24).getPrice() + "元");
                            } else {
                                mBiddingPrice25.setText("0元");
                            }

                            if (dataBean.getData().get(25) != null && dataBean.getData().get(25).getLocation().equals("26")) {
                                mBiddingPrice26.setText(dataBean.getData().get(25).getPrice() + "元");
                            } else {
                                mBiddingPrice26.setText("0元");
                            }

                            if (dataBean.getData().get(26) != null && dataBean.getData().get(26).getLocation().equals("27")) {
                                mBiddingPrice27.setText(dataBean.getData().get(26).getPrice() + "元");
                            } else {
                                mBiddingPrice27.setText("0元");
                            }

                            if (dataBean.getData().get(27) != null && dataBean.getData().get(27).getLocation().equals("28")) {
                                mBiddingPrice28.setText(dataBean.getData().get(27).getPrice() + "元");
                            } else {
                                mBiddingPrice28.setText("0元");
                            }

                            if (dataBean.getData().get(28) != null && dataBean.getData().get(28).getLocation().equals("29")) {
                                mBiddingPrice29.setText(dataBean.getData().get(28).getPrice() + "元");
                            } else {
                                mBiddingPrice29.setText("0元");
                            }

                            if (dataBean.getData().get(29) != null && dataBean.getData().get(29).getLocation().equals("30")) {
                                mBiddingPrice30.setText(dataBean.getData().get(29).getPrice() + "元");
                            } else {
                                mBiddingPrice30.setText("0元");
                            }

                            // Slot 31 begins the labels declared before the fifth row layout,
                            // matching the location 31 that row sends.
                            if (dataBean.getData().get(30) != null && dataBean.getData().get(30).getLocation().equals("31")) {
                                mBiddingPrice31.setText(dataBean.getData().get(30).getPrice() + "元");
                            } else {
                                mBiddingPrice31.setText("0元");
                            }

                            if (dataBean.getData().get(31) != null && dataBean.getData().get(31).getLocation().equals("32")) {
                                mBiddingPrice32.setText(dataBean.getData().get(31).getPrice() + "元");
                            } else {
                                mBiddingPrice32.setText("0元");
                            }

                            if (dataBean.getData().get(32) != null && dataBean.getData().get(32).getLocation().equals("33")) {
                                mBiddingPrice33.setText(dataBean.getData().get(32).getPrice() + "元");
                            } else {
                                mBiddingPrice33.setText("0元");
                            }

                            if (dataBean.getData().get(33) != null && dataBean.getData().get(33).getLocation().equals("34")) {
                                mBiddingPrice34.setText(dataBean.getData().get(33).getPrice() + "元");
                            } else {
                                mBiddingPrice34.setText("0元");
                            }

                            // Last slot: index 34 must carry "35". Items past index 34 are never
                            // read, so a longer list still fills only 35 labels.
                            if (dataBean.getData().get(34) != null && dataBean.getData().get(34).getLocation().equals("35")) {
                                mBiddingPrice35.setText(dataBean.getData().get(34).getPrice() + "元");
                            } else {
                                mBiddingPrice35.setText("0元");
                            }

                        }
                    }

                    // Errors are dropped: the labels keep their earlier text and dataBeans keeps
                    // the empty list initData set. No retry happens until the next onResume or
                    // "10" event.
                    @Override
                    public void onError(Throwable e) {

                    }

                    // Nothing is done on completion, because all display work happens in onNext.
                    @Override
                    public void onComplete() {

                    }
                });

    }

    //初始化控件
    private void initView() {
        // Binds every label and row layout by id from activity_bidding_lobby. Only the five row
        // layouts get click listeners, so a tap anywhere on a row opens that row's detail and the
        // labels themselves have no handler here.
        mBiddingPrice1 = (TextView) findViewById(R.id.bidding_price_1);
        mBiddingPrice2 = (TextView) findViewById(R.id.bidding_price_2);
        mBiddingPrice3 = (TextView) findViewById(R.id.bidding_price_3);
        mBiddingPrice4 = (TextView) findViewById(R.id.bidding_price_4);
        mBiddingPrice5 = (TextView) findViewById(R.id.bidding_price_5);
        mBiddingPrice6 = (TextView) findViewById(R.id.bidding_price_6);
        // First row: labels 1 to 6 are bound just above it, and onClick maps it to location 1.
        mBiddingPriceLl1 = (LinearLayout) findViewById(R.id.bidding_price_ll1);
        //设置点击事件
        mBiddingPriceLl1.setOnClickListener(this);
        mBiddingPrice7 = (TextView) findViewById(R.id.bidding_price_7);
        mBiddingPrice8 = (TextView) findViewById(R.id.bidding_price_8);
        mBiddingPrice9 = (TextView) findViewById(R.id.bidding_price_9);
        mBiddingPrice10 = (TextView) findViewById(R.id.bidding_price_10);
        mBiddingPrice11 = (TextView) findViewById(R.id.bidding_price_11);
        mBiddingPrice12 = (TextView) findViewById(R.id.bidding_price_12);
        mBiddingPrice13 = (TextView) findViewById(R.id.bidding_price_13);
        mBiddingPrice14 = (TextView) findViewById(R.id.bidding_price_14);
        // Second row: labels 7 to 14 precede it, giving it eight slots and location 7 in onClick.
        mBiddingPriceLl2 = (LinearLayout) findViewById(R.id.bidding_price_ll2);
        //设置点击事件
        mBiddingPriceLl2.setOnClickListener(this);
        mBiddingPrice15 = (TextView) findViewById(R.id.bidding_price_15);
        mBiddingPrice16 = (TextView) findViewById(R.id.bidding_price_16);
        mBiddingPrice17 = (TextView) findViewById(R.id.bidding_price_17);
        mBiddingPrice18 = (TextView) findViewById(R.id.bidding_price_18);
        mBiddingPrice19 = (TextView) findViewById(R.id.bidding_price_19);
        mBiddingPrice20 = (TextView) findViewById(R.id.bidding_price_20);
        mBiddingPrice21 = (TextView) findViewById(R.id.bidding_price_21);
        mBiddingPrice22 = (TextView) findViewById(R.id.bidding_price_22);
        // Third row: labels 15 to 22 precede it, mapped to location 15.
        mBiddingPriceLl3 = (LinearLayout) findViewById(R.id.bidding_price_ll3);
        ///设置点击事件
        mBiddingPriceLl3.setOnClickListener(this);
        mBiddingPrice23 = (TextView) findViewById(R.id.bidding_price_23);
        mBiddingPrice24 = (TextView) findViewById(R.id.bidding_price_24);
        mBiddingPrice25 = (TextView) findViewById(R.id.bidding_price_25);
        mBiddingPrice26 = (TextView) findViewById(R.id.bidding_price_26);
        mBiddingPrice27 = (TextView) findViewById(R.id.bidding_price_27);
        mBiddingPrice28 = (TextView) findViewById(R.id.bidding_price_28);
        mBiddingPrice29 = (TextView) findViewById(R.id.bidding_price_29);
        mBiddingPrice30 = (TextView) findViewById(R.id.bidding_price_30);
        // Fourth row: labels 23 to 30 precede it, mapped to location 23.
        mBiddingPriceLl4 = (LinearLayout) findViewById(R.id.bidding_price_ll4);
        //设置点击事件
        mBiddingPriceLl4.setOnClickListener(this);
        mBiddingPrice31 = (TextView) findViewById(R.id.bidding_price_31);
        mBiddingPrice32 = (TextView) findViewById(R.id.bidding_price_32);
        mBiddingPrice33 = (TextView) findViewById(R.id.bidding_price_33);
        mBiddingPrice34 = (TextView) findViewById(R.id.bidding_price_34);
        mBiddingPrice35 = (TextView) findViewById(R.id.bidding_price_35);
        // Fifth row: only labels 31 to 35 precede it, so it holds five slots, mapped to location
        // 31.
        mBiddingPriceLl5 = (LinearLayout) findViewById(R.id.bidding_price_ll5);
        //设置点击事件
        mBiddingPriceLl5.setOnClickListener(this);

    }

    /**
     * One handler serves all five rows. Each case builds the same Intent except for the "location"
     * int, which is the first slot number of the tapped row: 1, 7, 15, 23 or 31.
     */
    @Override
    public void onClick(View v) {
        // Ids outside the five row layouts match no case and do nothing.
        switch (v.getId()) {
            case R.id.bidding_price_ll1:
                Intent intent = new Intent(BiddingLobbyActivity.this, LobbyDetailActivity.class);
                // putExtra with an int literal stores an int extra, so the receiving screen has to
                // read "location" as an int, not a string.
                intent.putExtra("location", 1);
                // The title forwarded here is the value initData last read, which is set before
                // any tap can reach this handler.
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.bidding_price_ll2:
                Intent intent2 = new Intent(BiddingLobbyActivity.this, LobbyDetailActivity.class);
                // Row two starts at 7 because row one holds six labels (1 to 6); each later row
                // starts eight slots on, at 15 and 23.
                intent2.putExtra("location", 7);
                intent2.putExtra("title", title);
                startActivity(intent2);
                break;
            case R.id.bidding_price_ll3:
                Intent intent3 = new Intent(BiddingLobbyActivity.this, LobbyDetailActivity.class);
                intent3.putExtra("location", 15);
                intent3.putExtra("title", title);
                startActivity(intent3);
                break;
            case R.id.bidding_price_ll4:
                Intent intent4 = new Intent(BiddingLobbyActivity.this, LobbyDetailActivity.class);
                intent4.putExtra("location", 23);
                intent4.putExtra("title", title);
                startActivity(intent4);
                break;
            case R.id.bidding_price_ll5:
                Intent intent5 = new Intent(BiddingLobbyActivity.this, LobbyDetailActivity.class);
                // Row five starts at 31, eight after 23, and covers the last five labels, 31 to
                // 35.
                intent5.putExtra("location", 31);
                intent5.putExtra("title", title);
                startActivity(intent5);
                break;
        }
    }

}
