/*
 * Lets the user pick travel agencies in a city, grouped by county, and returns the ticked ones to
 * the caller. A request keyed by the cityID extra fills dataBeans with county groups, puts a
 * city-wide group in front and a placeholder row at the head of each group's agency list. The left
 * ListView shows the group names from countyLv, and the right RecyclerView shows whichever list
 * twoDataBeans points to. Selection lives in isSelect flags on groups and agencies, which row
 * clicks, the placeholder row and the select-all box change. The OK button collects the ticked
 * county agencies into a result intent.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.tuiguang;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import cn.finalteam.loadingviewfinal.RecyclerViewFinal;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.me.TripListBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TripSheSelectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values stored in the isSelect field of both groups and agencies; a row's checkbox shows
     * ticked only for SELECT_TRUE.
     */
    protected static final int SELECT_FALSE = 0;
    protected static final int SELECT_TRUE = 1;

    private ListView mListView;
    private RecyclerViewFinal mTripSelRv;
    /**
     * Groups from the server; after a 2000 reply, index 0 is the city-wide group, each later entry
     * is a county, and every agency list starts with a placeholder row.
     */
    private List<TripListBean.DataBean> dataBeans;
    /**
     * List shown by the right-hand RecyclerView; it is repointed to the chosen group's list on
     * each left-hand click and is the list the placeholder row updates in bulk.
     */
    private List<TripListBean.DataBean.TravelBean> twoDataBeans;
    /**
     * Group names for the left list, in the same order as dataBeans, so one left-hand position
     * indexes both.
     */
    private List<String> countyLv = new ArrayList<>();
    private TripSheSelAdapter mAdapter;
    private Button mTripSelOkBtn;
    private String cityName;
    private CheckBox mSelectAll;
    private TextView mSelectNum;
    private int allNumXian;
    private TripListBean.DataBean.TravelBean travelBean;
    /**
     * Result list, emptied and refilled on each OK press.
     */
    private List<TripListBean.DataBean.TravelBean> intentDataBeans =  new ArrayList<>();;
    /**
     * Index of the group shown on the right, used to read its name and its isSelect flag; starts
     * at 0, the city-wide group.
     */
    private int listPosition;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_she_select);
        // Adds this screen to the shared PublicWay.activityList.
        PublicWay.activityList.add(this);
        setTitleName("旅行社选择");
        // initView must run first, since the request callbacks and recycleView use the views it
        // finds.
        initView();
        initData();
    }


    /**
     * The reply comes through the main-thread scheduler after this method returns, so mSelectAll
     * and mSelectNum are found before recycleView or a click uses them.
     */
    private void initData() {
        dataBeans =  new ArrayList<>();
        twoDataBeans = new ArrayList<>();
        String cityID = getIntent().getStringExtra("cityID");
        cityName = getIntent().getStringExtra("cityName");


        sendSelTripRequest(cityID);

        mSelectAll = (CheckBox) findViewById(R.id.select_all);
        mSelectAll.setOnClickListener(this);
        mSelectNum = (TextView) findViewById(R.id.select_num);

    }



    //右侧RecycleView，并统计门店总数
    private void recycleView() {
        // Must run before recycleView1, whose click handler notifies mAdapter; getItemCount reads
        // twoDataBeans, which here is group 0's list.
        mAdapter = new TripSheSelAdapter();
        mTripSelRv.setLayoutManager(new LinearLayoutManager(mContext));

        mTripSelRv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Index 0 of every group is the shared placeholder row, so it is not counted, nor is group
        // 0, which holds the counties' agencies again. For example, county groups holding 3 and 5
        // rows (placeholder included) give 2 + 4 = 6 stores. allNumXian is never reset, so this
        // sum assumes one call per screen.
        for (int i = 1; i < dataBeans.size(); i++) {
            for (int j = 0; j < dataBeans.get(i).getTravel().size(); j++) {
                if (j != 0) {
                    allNumXian++;
                }
            }
        }
        mSelectNum.setText(cityName+"总计：" + allNumXian + "家门店");
    }

    /**
     * On a 2000 reply this builds the groups, the name list and both views; any other code leaves
     * dataBeans empty, and a failed call only shows a toast.
     */
    private void sendSelTripRequest(String cityID) {


        Api api = HttpManager.getInstence().getApiService("https://www.travel-service.example/api/api/");
        api.getTripListData(cityID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TripListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(TripListBean dataBean) {

                        // With no groups after a non-2000 reply, isSelectAll returns true and OK
                        // returns an empty list.
                        dataBeans.clear();
                        // Only 2000 replaces dataBeans, adds the placeholder rows and builds both
                        // lists.
                        if (dataBean.getRetcode() == 2000) {
                            // From here dataBeans is the list taken from the reply, so the inserts
                            // below change it in place.
                            dataBeans = dataBean.getData();

                            TripListBean.DataBean cityBean = new TripListBean.DataBean();
                            cityBean.setCity(cityName);
                            // The city-wide group at index 0 uses twoDataBeans itself as its
                            // agency list. Showing group 0 therefore shows this same list object,
                            // filled with the counties' own agency objects, so ticking one in
                            // group 0 ticks it in its county too.
                            for (int i = 0; i < dataBeans.size(); i++) {
                                twoDataBeans.addAll(dataBeans.get(i).getTravel());
                            }
                            cityBean.setTravel(twoDataBeans);
                            dataBeans.add(0, cityBean);

                            // Index 0 is included, so the city name becomes the first entry of
                            // countyLv and group 0 also gets a placeholder.
                            for (int i = 0; i < dataBeans.size(); i++) {
                                countyLv.add(dataBeans.get(i).getCity());

                                // A new placeholder is inserted at the head of every group, so each
                                // group keeps its own isSelect value.
                                travelBean = new TripListBean.DataBean.TravelBean();
                                travelBean.setTravel_name("全市/区/县");
                                dataBeans.get(i).getTravel().add(0, travelBean);
                            }
                            // recycleView runs first so mAdapter exists when recycleView1 sets up
                            // the left list.
                            recycleView();
                            recycleView1();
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
     * Only called for row 0. It flips the isSelect of the shown group's dataBeans entry and copies
     * that state onto every row of the list currently shown.
     */
    protected void changeSelectStatus(int position) {
        // position is the index of the shown group, so the flag flipped is that group's own.
        if (dataBeans.get(position).getIsSelect() == SELECT_TRUE) {

            dataBeans.get(position).setIsSelect(SELECT_FALSE);

            resetChildSelectAllItemStatusArray(SELECT_FALSE);
        } else {

            dataBeans.get(position).setIsSelect(SELECT_TRUE);

            resetChildSelectAllItemStatusArray(SELECT_TRUE);
        }


        if (isSelectAll()) {
            mSelectAll.setChecked(true);
        } else {
            mSelectAll.setChecked(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Every row of the shown list is set, placeholder included; the county groups' own isSelect
     * flags are left as they were.
     */
    private void resetChildSelectAllItemStatusArray(int selectTrue) {
        for (int i = 0; i < twoDataBeans.size(); i++) {
            twoDataBeans.get(i).setIsSelect(selectTrue);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * True when no entry is SELECT_FALSE, placeholder included, and true for an empty list.
     * Example: flags [0,1,1] give false, so a group whose placeholder is unticked does not count
     * as fully ticked even when all its agencies are.
     */
    boolean childIsSelectAll(List<TripListBean.DataBean.TravelBean> currentGoods) {
        for (int i = 0; i < currentGoods.size(); i++) {
            if (currentGoods.get(i).getIsSelect() == SELECT_FALSE) {
                return false;
            }
        }
        return true;
    }








    //第一个列表
    private void recycleView1() {

        // Left list; row 0, the city-wide group, starts highlighted.
        MyAdapter listAdapter = new MyAdapter();
        mListView.setAdapter(listAdapter);
        listAdapter.setCurrentItem(0);
        listAdapter.setClick(true);
        // Shows group 0 on the right first, matching the initial listPosition of 0.
        twoDataBeans = dataBeans.get(0).getTravel();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // listPosition must change before mAdapter rebinds, since onBindViewHolder reads
                // the shown group's name through it.
                listPosition = i;
                listAdapter.setCurrentItem(i);
                listAdapter.setClick(true);
                listAdapter.notifyDataSetChanged();
                twoDataBeans = dataBeans.get(i).getTravel();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    //左侧列表适配器
    class MyAdapter extends BaseAdapter {

        /**
         * mCurrentItem is the highlighted row; isClick must also be true for any row to take the
         * highlight colour.
         */
        private int mCurrentItem = 0;
        private boolean isClick = false;
        @Override
        public int getCount() {
            return countyLv.size();
        }

        @Override
        public Object getItem(int i) {
            return countyLv.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if(view==null){
                view = LayoutInflater.from(mContext).inflate(R.layout.tv1, null);
            }
            TextView textView = (TextView) view.findViewById(R.id.tv1);
            textView.setText(countyLv.get(i));
            if(mCurrentItem == i&& isClick){
                //点击字体变色
                textView.setTextColor(Color.parseColor("#ff6600"));
            }else{
                textView.setTextColor(Color.parseColor("#000000"));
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


    //RecycleView的数据适配器
    class TripSheSelAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_trip_sel, parent ,false);
            ViewHolder viewHolder = new ViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // For row 0 the last character of this name gives the label, e.g. a group name ending
            // in 区 shows 全区.
            String cityName = dataBeans.get(listPosition).getCity();
            holder.mItemTripSelTitle.setText(twoDataBeans.get(position).getTravel_name());

            if (position == 0) {
                String jieQu = cityName.substring(cityName.length() - 1, cityName.length());
                holder.mItemTripSelBeiZhu.setText("全" + jieQu);
            } else {
                holder.mItemTripSelBeiZhu.setText("已绑定" + twoDataBeans.get(position).getPeople_count() + "名游客");
            }
            // The checkbox only mirrors the row's flag; clicks change the flag and then rebind.
            holder.mItemTripSelCb.setChecked(twoDataBeans.get(position).getIsSelect() == SELECT_TRUE);

            // Taps on the box fall through to the row listener below.
            holder.mItemTripSelCb.setClickable(false);

            //绑定点击事件
            mTripSelRv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder itemHolder, int position) {

                    if (position == 0) {
                        changeSelectStatus(listPosition);
                    } else {
                        changeChildSelectStatus(twoDataBeans, mAdapter, holder.mItemTripSelCb, listPosition, position);
                    }


                }
            });


        }


        /**
         * Flips one agency's flag, then sets the group flag by childIsSelectAll over the whole
         * list, placeholder included, and mSelectAll by isSelectAll over all groups.
         */
        protected void changeChildSelectStatus(List<TripListBean.DataBean.TravelBean> currentGoods, TripSheSelAdapter adapter, CheckBox cbSelect, int parentPosition, int position) {
            if (currentGoods.get(position).getIsSelect() == SELECT_TRUE) {

                currentGoods.get(position).setIsSelect(SELECT_FALSE);
            } else {

                currentGoods.get(position).setIsSelect(SELECT_TRUE);
            }
            adapter.notifyDataSetChanged();
            if (childIsSelectAll(currentGoods)) {

                dataBeans.get(parentPosition).setIsSelect(SELECT_TRUE);
                cbSelect.setChecked(true);
            } else {

                dataBeans.get(parentPosition).setIsSelect(SELECT_FALSE);
                cbSelect.setChecked(false);
            }

            if (isSelectAll()) {
                mSelectAll.setChecked(true);
            } else {
                mSelectAll.setChecked(false);
            }
            mAdapter.notifyDataSetChanged();
        }




        @Override
        public int getItemCount() {
            // The row count follows whichever list twoDataBeans currently points to.
            return twoDataBeans == null ? 0 : twoDataBeans.size();
        }
    }



        /**
         * Holds one row's title, checkbox and note views, found once when the row is inflated.
         */
        public class ViewHolder extends RecyclerView.ViewHolder{

            TextView mItemTripSelTitle;
            CheckBox mItemTripSelCb;
            TextView mItemTripSelBeiZhu;
            View view;

            public ViewHolder(View itemView) {
                super(itemView);
                view = itemView;
                mItemTripSelTitle = (TextView) view.findViewById(R.id.item_trip_sel_title);
                mItemTripSelCb = (CheckBox) view.findViewById(R.id.item_trip_sel_cb);
                mItemTripSelBeiZhu = (TextView) view.findViewById(R.id.item_trip_sel_beizhu);

            }


        }

    private void initView() {
        mListView = (ListView) findViewById(R.id.trip_sel_lv);
        mTripSelRv = (RecyclerViewFinal) findViewById(R.id.trip_sel_rv);
        mTripSelOkBtn = (Button) findViewById(R.id.trip_sel_ok_btn);
        mTripSelOkBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.trip_sel_ok_btn:

                // j != 0 below skips each group's placeholder row, and only each agency's own flag
                // is read, not its group's.
                intentDataBeans.clear();
                if (dataBeans != null) {

                    // i = 1 leaves out the city-wide group, whose agencies are those of the
                    // counties, so each agency is returned once.
                    for (int i = 1; i < dataBeans.size(); i++) {
                        for (int j = 0; j < dataBeans.get(i).getTravel().size(); j++) {
                            if (dataBeans.get(i).getTravel().get(j).getIsSelect() == SELECT_TRUE && j != 0) {


                                intentDataBeans.add(dataBeans.get(i).getTravel().get(j));

                            }
                        }
                    }


                    // The caller receives the list under the key tripList with RESULT_OK.
                    Intent intent = new Intent(TripSheSelectActivity.this, TaskSettingActivity.class);
                    intent.putExtra("tripList", (Serializable) intentDataBeans);
                    TripSheSelectActivity.this.setResult(RESULT_OK, intent);

                    finish();
                } else {
                    finish();
                }









                break;
            case R.id.select_all:
                // If every group flag is ticked, all groups and rows are cleared, otherwise all
                // are set, placeholders and group 0 included.
                if (isSelectAll()) {
                    resetSelectAllItemStatusArray(SELECT_FALSE);
                    mSelectAll.setChecked(false);
                } else {
                    resetSelectAllItemStatusArray(SELECT_TRUE);
                    mSelectAll.setChecked(true);
                }

                break;
        }
    }

    /**
     * Sets every group flag and every row flag to arrValue, then rebinds the right list only once
     * mAdapter exists.
     */
    void resetSelectAllItemStatusArray(int arrValue) {

        for (int i = 0; i < dataBeans.size(); i++) {
            dataBeans.get(i).setIsSelect(arrValue);
            for (int j = 0; j < dataBeans.get(i).getTravel().size(); j++) {
                dataBeans.get(i).getTravel().get(j).setIsSelect(arrValue);
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Looks only at group flags, not at rows; an empty dataBeans counts as all selected.
     */
    boolean isSelectAll() {

        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).getIsSelect() == SELECT_FALSE) {
                return false;
            }
        }
        return true;
    }
}
