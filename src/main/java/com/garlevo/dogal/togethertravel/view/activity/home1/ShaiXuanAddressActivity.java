/*
 * Shows a two-column destination picker: a ListView of region titles on the left and a
 * RecyclerView of the selected region's second-level cities on the right. onCreate binds the
 * views, then initData reads the user id and two Intent extras, sets up the right-hand adapter and
 * sends one of three requests chosen by shaiXuanType. A successful response goes through success,
 * which fills the right column from the first region and rebuilds the left column. Tapping a left
 * row switches the right column to that row's cities, and the search button opens
 * SearchCityActivity with the same type.
 */
package com.garlevo.dogal.togethertravel.view.activity.home1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.SuperButton;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.playtype.ShaiXuanAddressBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.adapter.ShaiXuanAddressAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The region list is kept in dataBeans and the titles shown on the left in oneLists, in the same
 * order, so a left-row position is also an index into dataBeans.
 */
public class ShaiXuanAddressActivity extends BaseActivity implements View.OnClickListener {

    private SuperButton mShanxuanAddressSearch;
    private ListView mShanxuanAddressLv;
    private RecyclerView mShanxuanAddressRv;
    /**
     * Chooses which endpoint is called and the type code handed to the right-hand adapter: "1"
     * maps to 1, "2" to 2 and any other value to 3.
     */
    private String shaiXuanType;
    private List<String> oneLists;
    private List<ShaiXuanAddressBean.DataBean> dataBeans;
    private List<ShaiXuanAddressBean.DataBean.City2Bean> dataBeans2;
    private String uid;
    /**
     * Read from the Intent and passed unchanged to the right-hand adapter on every list update; it
     * is not passed on to the search screen.
     */
    private String otherType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shai_xuan_address);
        setTitleName("目的地筛选");
        initView();
        initData();
    }

    private void initData() {
        // The stored user id is the only argument sent with whichever request runs.
        uid = SPUtil.GetShareString(mContext, "uid");

        // Must be present in the Intent, because later code calls equals on it and a null value
        // would throw.
        shaiXuanType = getIntent().getStringExtra("shaiXuanType");
        otherType = getIntent().getStringExtra("otherType");

        oneLists = new ArrayList<>();
        dataBeans = new ArrayList<>();
        dataBeans2 = new ArrayList<>();
        dataBeans2 = new ArrayList<>();

        // The right-hand adapter has to exist before the request starts, because success writes
        // into mAdapter.
        recycleView2();
        sendPinCheCitySelRequest();
    }

    private void sendPinCheCitySelRequest() {
        // The branches differ only in the endpoint method and the type code passed to success.
        // Each one parses into ShaiXuanAddressBean, runs on an io thread and delivers results on
        // the main thread, so the callbacks can touch views.
        Api api = HttpManager.getInstence().getApiService("https://www.trip-service.example/api/api/");
        if (shaiXuanType.equals("1")) {
            api.getChuJingYouSelData(uid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ShaiXuanAddressBean>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(ShaiXuanAddressBean dataBean) {
                            // Only a retcode of 2000 updates the lists. Other codes are ignored and
                            // errors show a message, so both columns stay empty.
                            if (dataBean.getRetcode() == 2000)
                                success(dataBean, 1);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(mContext, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (shaiXuanType.equals("2")) {
            api.getGuoNeiYouSelData(uid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ShaiXuanAddressBean>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(ShaiXuanAddressBean dataBean) {
                            if (dataBean.getRetcode() == 2000)
                                success(dataBean, 2);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(mContext, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            api.getZhouBianYouSelData(uid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ShaiXuanAddressBean>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(ShaiXuanAddressBean dataBean) {
                            if (dataBean.getRetcode() == 2000)
                                success(dataBean, 3);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(mContext, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Expects the response to hold at least one region, since the right column is filled from the
     * first entry. For example, with regions A and B, the right column shows A's cities and the
     * left column shows the titles A then B.
     */
    private void success(ShaiXuanAddressBean dataBean, int type) {
        oneLists.clear();
        dataBeans.clear();
        dataBeans2.clear();

        // dataBeans now refers to the response's own list, so the clear above only emptied the
        // previous list.
        dataBeans = dataBean.getData();

        dataBeans2 = dataBeans.get(0).getCity_2();
        mAdapter.setmList(dataBeans2, type, otherType);
        mAdapter.notifyDataSetChanged();

        for (int i = 0; i < dataBean.getData().size(); i++) {
            oneLists.add(dataBean.getData().get(i).getTitle());
        }

        // A new left adapter is built on every success so that it starts with row 0 highlighted,
        // matching the first region already shown on the right.
        recycleView1();
    }

    private ShaiXuanAddressAdapter mAdapter;

    private void recycleView2() {
        dataBeans = new ArrayList<>();
        mShanxuanAddressRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ShaiXuanAddressAdapter(mContext, dataBeans2);
        mShanxuanAddressRv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new ShaiXuanAddressAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    private void recycleView1() {
        MyAdapter adapter1 = new MyAdapter();
        mShanxuanAddressLv.setAdapter(adapter1);

        // Row 0 is marked here because isClick starts as false, and without this no row would be
        // highlighted.
        adapter1.setCurrentItem(0);
        adapter1.setClick(true);
        mShanxuanAddressLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                adapter1.setCurrentItem(i);
                adapter1.setClick(true);
                adapter1.notifyDataSetChanged();

                // The tapped position indexes dataBeans directly because oneLists was built from
                // it in the same order; tapping the third title shows the third region's cities.
                dataBeans2 = dataBeans.get(i).getCity_2();
                if (shaiXuanType.equals("1")) {
                    mAdapter.setmList(dataBeans2, 1, otherType);
                } else if (shaiXuanType.equals("2")) {
                    mAdapter.setmList(dataBeans2, 2, otherType);
                } else {
                    mAdapter.setmList(dataBeans2, 3, otherType);
                }

                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the search button is registered with this listener, and it passes shaiXuanType
            // on so the search screen keeps the same trip category.
            case R.id.shanxuan_address_search://搜索
                Intent intent = new Intent(this, SearchCityActivity.class);
                intent.putExtra("shaiXuanType", shaiXuanType);
                startActivity(intent);
                break;
        }
    }

    /**
     * Adapter for the left column; it reads oneLists and colours one row as selected.
     */
    class MyAdapter extends BaseAdapter {

        private int mCurrentItem = 0;// 用于记录用户当前点击ListView的哪个条目
        private boolean isClick = false;// 用于记录用户是否点击过

        @Override
        public int getCount() {
            return oneLists.size();
        }

        @Override
        public Object getItem(int position) {
            return oneLists.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (null == convertView) {
                // A row is inflated only when no recycled view is offered. Recycled rows are
                // restyled below, so both colour branches must set the text colour and the
                // background.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.tv1, null);

            }

            TextView tvName = (TextView) convertView
                    .findViewById(R.id.tv1);
            tvName.setText(oneLists.get(position));

            // A row counts as selected only when its position matches and a selection has been
            // made, so both setters must be called before notifyDataSetChanged.
            if (mCurrentItem == position && isClick == true) {
                tvName.setTextColor(getResources().getColor(R.color.text_color_0));
                tvName.setBackgroundColor(getColor(R.color.white));
            } else {
                tvName.setTextColor(getResources().getColor(R.color.text_color_3));
                tvName.setBackgroundColor(getColor(R.color.text_color_e));
            }
            return convertView;
        }

        public void setCurrentItem(int mCurrentItem) {
            this.mCurrentItem = mCurrentItem;
        }

        public void setClick(boolean isClick) {
            this.isClick = isClick;
        }

    }

    private void initView() {
        mShanxuanAddressSearch = (SuperButton) findViewById(R.id.shanxuan_address_search);
        mShanxuanAddressLv = (ListView) findViewById(R.id.shanxuan_address_lv);
        mShanxuanAddressRv = (RecyclerView) findViewById(R.id.shanxuan_address_rv);

        // Only the search button gets a listener here; the lists get theirs in recycleView1 and
        // recycleView2.
        mShanxuanAddressSearch.setOnClickListener(this);
    }
}
