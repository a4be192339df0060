/*
 * Lists the vehicles available for one leg of a trip, outbound or return, and passes the chosen
 * vehicle and the trip details on to UserCarDetailActivity. initData reads the trip from Intent
 * extras, fills the header, builds a six-entry category list and sends the first search. Tapping a
 * category changes the numeric type and searches again. sendSearchCarRequest switches to the
 * return-leg values whenever twoOk is non-empty, runs the call on an IO thread and updates either
 * the RecyclerView or the empty-state text on the main thread. Only the latest request is held in
 * mSearchDisposable, and it is disposed in onDestroy.
 */
package com.garlevo.dogal.togethertravel.view.activity.home1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.main.home1.SearchUserCarBean;
import com.garlevo.dogal.togethertravel.bean.main.home1.UserCarDetailActivity;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.adapter.SearchUserCarAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索用车界面
 */
public class SearchUseCarActivity extends BaseActivity {

    private ListView mSearchUserCarListview;
    private List<String> mTabTitles;
    private String uid;
    private RecyclerView mSearchUserCarRv;
    /**
     * Rows from the latest successful search. onNext replaces this reference with the server's
     * list, and the row click listener indexes into it.
     */
    private List<SearchUserCarBean.DataBean> dataBeans;
    private String quChengStart,fanChengStart;
    private String quChengEnd,fanChengEnd;
    private TextView mSearchUserCarChufaDi;
    private TextView mSearchUserCarMudiDi;
    private SearchUserCarAdapter mAdapter;
    private TextView mSearchUserCarTxt;
    /**
     * Car category code sent to the server. 6 means carpool, and list positions 1 to 5 map to
     * codes 1 to 5.
     */
    private int type;
    private String quChengID;
    /**
     * Round-trip marker. The return-leg extras are read, and later forwarded from the outbound
     * screen, only when it equals the literal "fanChengOk".
     */
    private String fanChengOk;
    private TextView mSearchUserCarTime;
    private String quChengChuFaDiBanCi,quChengMuDiDiBanCi;
    private String quXiaoGuiZe;
    private String dengHouYueDing;
    private String yuDingXuZhi;
    private String carID;
    private String xianTime;
    private String xianStartCounty;
    private String xianEndCounty;
    /**
     * Any non-empty value puts the screen into return-leg mode, which changes the title, the
     * header, the search parameters and the extras forwarded on selection.
     */
    private String twoOk;
    private String xianTime2;
    private String xianEndCounty2,xianStartCounty2;
    private String fanChengStartBanCi2,fanChengEndBanCi2;
    /**
     * Subscription of the most recent search, replaced on each new subscribe so that a new search
     * and onDestroy can cancel it.
     */
    private Disposable mSearchDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_use_car);
        PublicWay.activityList.add(this);
        PublicWay.addActivity(this);
        setTitleName("选择去程");
        // initView must run first because initData writes text into the views it looks up.
        initView();
        initData();
    }

    private String orderNum;
    private String orderTitle;
    private String yudingType;
    private String userCarType;
    private String carType;
    private int price;
    private String selCarType;
    private int chengrenPrice;
    private int ertongPrice;
    private String tripTraffic;

    private void initData() {
        //获取存入的uid
        uid = SPUtil.GetShareString(mContext,"uid");
        //默认拼车
        type = 6;
        dataBeans = new ArrayList<>();
        mTabTitles = new ArrayList<>();

        tripTraffic = getIntent().getStringExtra("tripTraffic");

        quChengStart = getIntent().getStringExtra("quChengChuFaDi");
        quChengEnd = getIntent().getStringExtra("quChengMuDiDi");
        //去程的什么天
        xianTime = getIntent().getStringExtra("xianTime");
        xianStartCounty = getIntent().getStringExtra("xianStartCounty");
        xianEndCounty = getIntent().getStringExtra("xianEndCounty");

        //去程的出发地班次、目的地班次
        quChengChuFaDiBanCi = getIntent().getStringExtra("quChengChuFaDiBanCi");
        quChengMuDiDiBanCi = getIntent().getStringExtra("quChengMuDiDiBanCi");

        //登后预订、取消规则
        dengHouYueDing = getIntent().getStringExtra("dengHouYueDing");
        quXiaoGuiZe = getIntent().getStringExtra("quXiaoGuiZe");
        yuDingXuZhi = getIntent().getStringExtra("yuDingXuZhi");

        //车id   订单编号   订单标题   预定方式    选择什么车
        carID = getIntent().getStringExtra("carID");
        orderNum = getIntent().getStringExtra("orderNum");
        orderTitle = getIntent().getStringExtra("orderTitle");
        yudingType = getIntent().getStringExtra("yudingType");
        userCarType = getIntent().getStringExtra("userCarType");
        carType = getIntent().getStringExtra("carType");
        selCarType = getIntent().getStringExtra("selCarType");
        // Missing integer extras default to 0, so an absent price is forwarded as 0.
        price = getIntent().getIntExtra("price", 0);
        //得到成人/儿童价格
        chengrenPrice = getIntent().getIntExtra("chengrenPrice", 0);
        ertongPrice = getIntent().getIntExtra("ertongPrice", 0);

        //得到返程出发地，目的地
        fanChengOk = getIntent().getStringExtra("fanChengOk");
        // TextUtils.isEmpty is true for null, so equals is only reached with a non-null value.
        if(!TextUtils.isEmpty(fanChengOk)&&fanChengOk.equals("fanChengOk")){

            fanChengStart = getIntent().getStringExtra("fanChengChuFaDi");
            fanChengEnd = getIntent().getStringExtra("fanChengMuDiDi");
            //返程的什么天
            xianTime2 = getIntent().getStringExtra("xianTime2");
            xianStartCounty2 = getIntent().getStringExtra("xianStartCounty2");
            xianEndCounty2 = getIntent().getStringExtra("xianEndCounty2");

            //返程的出发地班次、目的地班次
            fanChengStartBanCi2 = getIntent().getStringExtra("fanChengStartBanCi2");
            fanChengEndBanCi2 = getIntent().getStringExtra("fanChengEndBanCi2");
        }
        twoOk = getIntent().getStringExtra("twoOk");

        // The header shows the return-leg date and counties when twoOk is set, and the outbound
        // ones otherwise.
        if(!TextUtils.isEmpty(twoOk)){
            setTitleName("选择返程");
            //返程
            mSearchUserCarTime.setText(xianTime2);
            mSearchUserCarChufaDi.setText(xianStartCounty2);
            mSearchUserCarMudiDi.setText(xianEndCounty2);
        }else {
            //去程
            mSearchUserCarTime.setText(xianTime);
            mSearchUserCarChufaDi.setText(xianStartCounty);
            mSearchUserCarMudiDi.setText(xianEndCounty);
        }

        // The order of these titles must match the position-to-type mapping in the click listener
        // below, because position is the only link between them.
        mTabTitles.add("拼车");
        mTabTitles.add("5座");
        mTabTitles.add("7-9座");
        mTabTitles.add("10-19座");
        mTabTitles.add("20-30座");
        mTabTitles.add("30座以上");

        final MyAdapter adapter1 = new MyAdapter();
        mSearchUserCarListview.setAdapter(adapter1);

        // The first entry is highlighted at start, which matches the default type 6 used by the
        // initial search.
        adapter1.setCurrentItem(0);
        adapter1.setClick(true);
        mSearchUserCarListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter1.setCurrentItem(position);
                adapter1.setClick(true);
                adapter1.notifyDataSetChanged();

                //位置0拼车对应type 6，其余位置与type相同
                if(position == 0){
                    type = 6;
                }else if(position == 1){
                    type = 1;
                }else if(position == 2){
                    type = 2;
                }else if(position == 3){
                    type = 3;
                }else if(position == 4){
                    type = 4;
                }else if(position == 5){
                    type = 5;
                }

                // The values for both legs are always passed, and sendSearchCarRequest decides
                // which leg to use from twoOk.
                sendSearchCarRequest(quChengStart,quChengEnd,xianTime,fanChengStart,fanChengEnd,xianTime2,type);

            }
        });

        // This first search runs before recyclerView() creates mAdapter, but results arrive
        // through the main-thread scheduler, so onNext runs after initData has finished and
        // mAdapter exists.
        sendSearchCarRequest(quChengStart,quChengEnd,xianTime,fanChengStart,fanChengEnd,xianTime2,type);

        recyclerView();
    }

    private void recyclerView() {
        // Sets up a vertical list bound to dataBeans. Each tap opens the detail screen with the
        // selected row's id.
        mSearchUserCarRv.setNestedScrollingEnabled(false);
        mSearchUserCarRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        mAdapter = new SearchUserCarAdapter(mContext, dataBeans);
        mSearchUserCarRv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new SearchUserCarAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //选中车次的ID
                quChengID = dataBeans.get(position).getId();

                Intent r = new Intent(mContext,UserCarDetailActivity.class);
                r.putExtra("quChengID",quChengID);

                // Outbound mode forwards the outbound route and shifts. When this is a round trip,
                // it also forwards the return-leg route and shifts.
                if (TextUtils.isEmpty(twoOk)) {
                    r.putExtra("tripTraffic",tripTraffic);
                    r.putExtra("xianStartCounty",xianStartCounty);
                    r.putExtra("xianEndCounty",xianEndCounty);
                    r.putExtra("xianTime",xianTime);

                    r.putExtra("quChengChuFaDiBanCi",quChengChuFaDiBanCi);
                    r.putExtra("quChengMuDiDiBanCi",quChengMuDiDiBanCi);
                    //当前是往返的情况
                    if(!TextUtils.isEmpty(fanChengOk)&&fanChengOk.equals("fanChengOk")){
                        r.putExtra("fanChengOk",fanChengOk);
                        r.putExtra("fanChengChuFaDi",fanChengStart);
                        r.putExtra("fanChengMuDiDi",fanChengEnd);

                        r.putExtra("xianStartCounty2",xianStartCounty2);
                        r.putExtra("xianEndCounty2",xianEndCounty2);
                        r.putExtra("xianTime2",xianTime2);

                        r.putExtra("fanChengStartBanCi2",fanChengStartBanCi2);
                        r.putExtra("fanChengEndBanCi2",fanChengEndBanCi2);
                    }
                }else{
                    // Return-leg mode marks the next screen with "twoOk" and forwards the outbound
                    // data, the booking rules, the order and car identifiers, the prices and the
                    // return-leg data.
                    r.putExtra("tripTraffic",tripTraffic);
                    r.putExtra("twoOk","twoOk");
                    r.putExtra("xianStartCounty",xianStartCounty);
                    r.putExtra("xianEndCounty",xianEndCounty);
                    r.putExtra("xianTime",xianTime);

                    r.putExtra("quChengChuFaDiBanCi",quChengChuFaDiBanCi);
                    r.putExtra("quChengMuDiDiBanCi",quChengMuDiDiBanCi);

                    //登后预约、取消预约
                    r.putExtra("quXiaoGuiZe",quXiaoGuiZe);
                    r.putExtra("dengHouYueDing",dengHouYueDing);
                    r.putExtra("yuDingXuZhi",yuDingXuZhi);

                    r.putExtra("carID",carID);
                    r.putExtra("orderNum",orderNum);
                    r.putExtra("orderTitle",orderTitle);

                    r.putExtra("yudingType",yudingType);

                    r.putExtra("userCarType",userCarType);
                    r.putExtra("carType",carType);
                    r.putExtra("selCarType",selCarType);
                    r.putExtra("price",price);
                    r.putExtra("chengrenPrice",chengrenPrice);
                    r.putExtra("ertongPrice",ertongPrice);

                    r.putExtra("xianStartCounty2",xianStartCounty2);
                    r.putExtra("xianStartCounty2",xianStartCounty2);
                    r.putExtra("xianEndCounty2",xianEndCounty2);
                    r.putExtra("xianTime2",xianTime2);

                    r.putExtra("fanChengStartBanCi2",fanChengStartBanCi2);
                    r.putExtra("fanChengEndBanCi2",fanChengEndBanCi2);
                }
                startActivity(r);
            }
        });
    }

    private void sendSearchCarRequest(String quChengStart,String quChengEnd,String quChengTime,String fanChengStart,String fanChengEnd,String fanChengTime,int type) {

        // Only the local parameters are reassigned, and the fields stay unchanged. For example, in
        // return mode fanChengStart is sent as the start and xianTime2 as the time.
        if(!TextUtils.isEmpty(twoOk)){
            quChengStart = fanChengStart;
            quChengEnd = fanChengEnd;
            quChengTime = fanChengTime;
        }

        Api api = HttpManager.getInstence().getApiService("https://www.carpool.example/api/api/");
            // The request arguments go in this order: start, uid, end, time, car type.
            api.getSearchUserCarData(quChengStart, uid, quChengEnd, quChengTime, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SearchUserCarBean>() {
                                   @Override
                                   public void onSubscribe(Disposable d) {
                                       // Cancels the previous search so that a late response for
                                       // an earlier category cannot overwrite the results of the
                                       // newer one.
                                       if (mSearchDisposable != null) {
                                           mSearchDisposable.dispose();
                                       }
                                       mSearchDisposable = d;
                                   }

                                   @Override
                                   public void onNext(SearchUserCarBean dataBean) {
                                        // Only retcode 2000 counts as success. Any other code
                                        // hides the list and shows the empty-state text.
                                        if(dataBean.getRetcode() == 2000){
                                            dataBeans.clear();
                                            dataBeans = dataBean.getData();

                                            mAdapter.setmList(dataBean.getData());
                                            mAdapter.notifyDataSetChanged();
                                            mSearchUserCarRv.setVisibility(View.VISIBLE);
                                            mSearchUserCarTxt.setVisibility(View.GONE);
                                        }else{
                                            mSearchUserCarRv.setVisibility(View.GONE);
                                            mSearchUserCarTxt.setVisibility(View.VISIBLE);
                                        }
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       // A failure only shows a toast and leaves the list and
                                       // empty-state visibility as they were.
                                       Toast.makeText(mContext, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                                   }

                                   @Override
                                   public void onComplete() {
                                   }
                               }
                    );

    }

    /**
     * Left-hand category list. The row at mCurrentItem is drawn highlighted only while isClick is
     * true, and every other row uses the muted colours.
     */
    class MyAdapter extends BaseAdapter {
        private int mCurrentItem = 0;
        private boolean isClick = false;

        @Override
        public int getCount() {
            return mTabTitles.size();
        }

        @Override
        public Object getItem(int i) {
            return mTabTitles.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row view is reused, and only a missing one is inflated.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.tv1, null);
            }
            TextView tv = (TextView) view.findViewById(R.id.tv1);
            tv.setText(mTabTitles.get(i));

            if (mCurrentItem == i && isClick) {
                tv.setTextColor(getResources().getColor(R.color.text_color_0));
                tv.setBackgroundColor(getColor(R.color.white));
            } else {
                tv.setTextColor(getResources().getColor(R.color.text_color_3));
                tv.setBackgroundColor(getColor(R.color.text_color_e));
            }

            return view;
        }

        public void setCurrentItem(int currentItem) {
            mCurrentItem = currentItem;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

    }

    @Override
    protected void onDestroy() {
        // Cancels any in-flight search so that its callbacks do not update views after the screen
        // is destroyed.
        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initView() {
        mSearchUserCarTime = (TextView) findViewById(R.id.search_user_car_time);
        mSearchUserCarListview = (ListView) findViewById(R.id.search_user_car_listview);
        mSearchUserCarRv = (RecyclerView) findViewById(R.id.search_user_car_rv);
        mSearchUserCarChufaDi = (TextView) findViewById(R.id.search_user_car_chufa_di);
        mSearchUserCarMudiDi = (TextView) findViewById(R.id.search_user_car_mudi_di);
        mSearchUserCarTxt = (TextView) findViewById(R.id.search_user_car_txt);
    }

}
