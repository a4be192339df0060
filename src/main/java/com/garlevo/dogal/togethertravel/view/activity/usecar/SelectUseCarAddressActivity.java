/*
 * Shows a two-level region picker and a default saved address, and forwards the chosen address to
 * UserCarActivity. On start it reads uid and the selCar mode, then sends two requests. One returns
 * a region tree: the top-level titles fill the ListView on the left, and the selected entry's
 * second-level list fills the RecyclerView on the right. The other returns saved addresses, and
 * the first one is shown as the default. ChangYongAddressActivity can replace the shown address
 * through onActivityResult, and tapping the address passes its text, county and mode on, then
 * closes this screen.
 */
package com.garlevo.dogal.togethertravel.view.activity.usecar;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.main.home1.PinCheCitySelBean;
import com.garlevo.dogal.togethertravel.bean.seladdress.AddressListBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.home1.UserCarActivity;
import com.garlevo.dogal.togethertravel.view.adapter.SelUserCarCityAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectUseCarAddressActivity extends BaseActivity implements View.OnClickListener {

    private TextView mSelectUsercarName;
    private ImageView mSelectUsercarSearch;
    private TextView mSelectUsercarDetail;
    private ImageView mSelectUsercarChangyongAddress;
    private ListView mListView;
    private RecyclerView mSelectUsercarRv2;
    /**
     * Titles of the top-level region entries in response order; index i here matches
     * dataBeans.get(i), which is how a ListView position is turned back into a region entry.
     */
    private List<String> provinceList;
    private String uid;
    /**
     * Top-level region entries from the latest successful region response; each holds its own
     * second-level list, read by getTwo().
     */
    private List<PinCheCitySelBean.DataBean> dataBeans;
    /**
     * Saved addresses from the address request; it becomes non-empty only after a response with at
     * least one entry, and that is what lets the address row open UserCarActivity.
     */
    private List<AddressListBean.DataBean> dataBeans2;
    private SelUserCarCityAdapter mAdapter2;
    /**
     * Second-level entries currently handed to mAdapter2; replaced whenever a region response
     * arrives or a left-hand row is tapped.
     */
    private List<PinCheCitySelBean.DataBean.TwoBean> twoBeans;
    /**
     * Mode string from the launching intent; it picks which region request runs and is forwarded
     * as an integer to UserCarActivity.
     */
    private String selCar;
    private List<String> cityList;
    private List<String> countyList;
    private TextView mSelectUsercarAddressType;
    /**
     * Province, city, county and street of the first saved address, joined with no separator.
     */
    private String selAddress;
    /**
     * County of the address currently displayed, taken from the first saved address or from the
     * result of ChangYongAddressActivity.
     */
    private String county;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_usecar);
        PublicWay.activityList.add(this);
        setTitleName("选择地区");
        // initView must run before initData, because initData builds the RecyclerView adapter and
        // the network callbacks write into these views.
        initView();
        initData();
    }

    /**
     * Reads uid from shared preferences, creates the lists, wires the right-hand list and fires
     * the requests. Mode "1" or "3" uses getPinCheCitySelData, any other non-empty value uses
     * getPinCheCitySelMData, and a null or empty mode sends no region request, leaving both lists
     * empty. The address request runs in every case, and the two requests are independent, so
     * their callbacks may arrive in either order.
     */
    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");
        selCar = getIntent().getStringExtra("selCar");
        provinceList = new ArrayList<>();
        dataBeans = new ArrayList<>();
        dataBeans2 = new ArrayList<>();
        twoBeans = new ArrayList<>();
        // The adapter has to exist before any request is sent, since every region callback calls
        // mAdapter2.setmList.
        recycleView2();
        if (!TextUtils.isEmpty(selCar)) {
            if (selCar.equals("1")) {
                sendPinCheCitySelRequest();
            } else if (selCar.equals("3")) {
                sendPinCheCitySelRequest();
            } else {
                sendPinCheCitySelMRequest();
            }
        }
        sendAddressListRequest();
    }

    /**
     * Handles the response exactly like sendPinCheCitySelRequest but calls getPinCheCitySelMData;
     * results are observed on the main thread, so the callbacks may touch views directly.
     */
    private void sendPinCheCitySelMRequest() {
        //创建服务接口
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        //网络请求（三部曲）
        api.getPinCheCitySelMData(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PinCheCitySelBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PinCheCitySelBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {     //请求成功
                            //请求接口成功后的业务处理
                            provinceList.clear();
                            dataBeans.clear();
                            dataBeans = dataBean.getData();
                            twoBeans.clear();
                            // The right-hand list starts with the first region's children so it
                            // matches the row that recycleView1 highlights; an empty response
                            // gives an empty list instead of an index error.
                            twoBeans = dataBeans.isEmpty() ? new ArrayList<PinCheCitySelBean.DataBean.TwoBean>() : dataBeans.get(0).getTwo();
                            mAdapter2.setmList(twoBeans);
                            mAdapter2.notifyDataSetChanged();
                            // provinceList is rebuilt in the same order as dataBeans to keep the
                            // index pairing that the row click relies on.
                            for (int i = 0; i < dataBean.getData().size(); i++) {
                                provinceList.add(dataBean.getData().get(i).getTitle());
                            }
                            // A new MyAdapter is attached on each successful response, which also
                            // resets the highlight to row 0.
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
     * Requests the saved addresses for uid, with 0 as the second argument, and shows the first one
     * as the default choice. A null or empty list only changes the detail text, leaving dataBeans2
     * empty so the address row does nothing when tapped.
     */
    private void sendAddressListRequest() {
        //创建服务接口
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        //网络请求（三部曲）
        api.getAddressListData(uid, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddressListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AddressListBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {     //请求成功
                            //请求接口成功后的业务处理
                            if (dataBean.getData() == null) {
                                mSelectUsercarDetail.setText("暂无可用地址");
                            } else if (dataBean.getData().size() < 1) {
                                mSelectUsercarDetail.setText("暂无可用地址");
                            } else {
                                dataBeans2.clear();
                                dataBeans2 = dataBean.getData();
                                // Example: province "P", city "C", county "K" and address "12
                                // Road" are shown as "PCK12 Road".
                                selAddress = dataBean.getData().get(0).getProvince() + dataBean.getData().get(0).getCity() + dataBean.getData().get(0).getCounty() + dataBean.getData().get(0).getAddress();
                                mSelectUsercarDetail.setText(selAddress);
                                county = dataBean.getData().get(0).getCounty();
                                // Types "1", "2" and "3" pick the home, company and school icons
                                // and labels; any other type falls back to the general
                                // saved-address style.
                                if (dataBean.getData().get(0).getType().equals("1")) {
                                    mSelectUsercarAddressType.setText("家庭地址");
                                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.contact_jia);
                                    // setCompoundDrawables draws with the drawable's own bounds,
                                    // so they are set from its minimum size first; without them
                                    // the icon would have zero size. The icon goes in the top
                                    // slot, above the label.
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    mSelectUsercarAddressType.setCompoundDrawables(null, drawable, null, null);
                                } else if (dataBean.getData().get(0).getType().equals("2")) {

                                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.contact_gongsi);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    mSelectUsercarAddressType.setCompoundDrawables(null, drawable, null, null);
                                    mSelectUsercarAddressType.setText("公司地址");
                                } else if (dataBean.getData().get(0).getType().equals("3")) {
                                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.contact_xuexiao);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    mSelectUsercarAddressType.setCompoundDrawables(null, drawable, null, null);
                                    mSelectUsercarAddressType.setText("学校地址");
                                } else {
                                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.contact_address);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    mSelectUsercarAddressType.setCompoundDrawables(null, drawable, null, null);
                                    mSelectUsercarAddressType.setText("常用地址");
                                }
                            }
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

    private void recycleView2() {
        dataBeans = new ArrayList<>();
        mSelectUsercarRv2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter starts on the still-empty twoBeans list; its content arrives later through
        // setmList from the region callbacks.
        mAdapter2 = new SelUserCarCityAdapter(mContext, twoBeans, selCar);
        mSelectUsercarRv2.setAdapter(mAdapter2);
        mAdapter2.setOnItemClickListener(new SelUserCarCityAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    /**
     * Fetches the region tree with getPinCheCitySelData for modes "1" and "3". On success it
     * refreshes dataBeans, shows the first region's children on the right and rebuilds the left
     * column through recycleView1.
     */
    private void sendPinCheCitySelRequest() {
        //创建服务接口
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        //网络请求（三部曲）
        api.getPinCheCitySelData(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PinCheCitySelBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PinCheCitySelBean dataBean) {
                        if (dataBean.getRetcode() == 2000) {     //请求成功
                            //请求接口成功后的业务处理
                            provinceList.clear();
                            dataBeans.clear();
                            dataBeans = dataBean.getData();
                            twoBeans.clear();
                            twoBeans = dataBeans.isEmpty() ? new ArrayList<PinCheCitySelBean.DataBean.TwoBean>() : dataBeans.get(0).getTwo();
                            mAdapter2.setmList(twoBeans);
                            mAdapter2.notifyDataSetChanged();
                            for (int i = 0; i < dataBean.getData().size(); i++) {
                                provinceList.add(dataBean.getData().get(i).getTitle());
                            }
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
     * Binds provinceList to the left ListView and highlights row 0. Clicking a row moves the
     * highlight and points the right list at dataBeans.get(position).getTwo(); for example,
     * tapping row 2 shows the third region's children.
     */
    private void recycleView1() {
        MyAdapter adapter1 = new MyAdapter();
        mListView.setAdapter(adapter1);
        adapter1.setCurrentItem(0);
        // isClick starts false in MyAdapter, so without this call no row would be highlighted.
        adapter1.setClick(true);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter1.setCurrentItem(position);
                adapter1.setClick(true);
                // notifyDataSetChanged redraws every visible row, so the old highlight is cleared
                // and the new one drawn.
                adapter1.notifyDataSetChanged();
                twoBeans = dataBeans.get(position).getTwo();
                mAdapter2.setmList(twoBeans);
                mAdapter2.notifyDataSetChanged();
            }
        });
    }

    /**
     * Looks up the views and registers this activity as the click listener for the search icon,
     * the address detail and the saved-address icon.
     */
    private void initView() {
        mSelectUsercarName = (TextView) findViewById(R.id.select_usercar_name);
        mSelectUsercarSearch = (ImageView) findViewById(R.id.select_usercar_search);
        mSelectUsercarSearch.setOnClickListener(this);
        mSelectUsercarDetail = (TextView) findViewById(R.id.select_usercar_detail);
        mSelectUsercarDetail.setOnClickListener(this);
        mSelectUsercarChangyongAddress = (ImageView) findViewById(R.id.select_usercar_changyong_address);
        mSelectUsercarChangyongAddress.setOnClickListener(this);
        mListView = (ListView) findViewById(R.id.select_usercar_rv1);
        mSelectUsercarRv2 = (RecyclerView) findViewById(R.id.select_usercar_rv2);
        mSelectUsercarAddressType = (TextView) findViewById(R.id.select_usercar_address_type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_usercar_detail:
                // Navigation happens only once the address request has returned at least one
                // entry; before that the tap is ignored. The forwarded text is whatever the detail
                // view shows, which may be a later pick from onActivityResult rather than the
                // first saved address.
                if (dataBeans2.size() > 0) {
                    Intent intent = new Intent(mContext, UserCarActivity.class);
                    intent.putExtra("userCarCityName", mSelectUsercarDetail.getText().toString());
                    intent.putExtra("countyAddress", county);
                    intent.putExtra("userCarType", Integer.valueOf(selCar));
                    startActivity(intent);
                    // finish removes this screen from the back stack, so going back from
                    // UserCarActivity does not land here.
                    finish();
                }
                break;
            case R.id.select_usercar_changyong_address:
                Intent intent = new Intent(SelectUseCarAddressActivity.this, ChangYongAddressActivity.class);
                intent.putExtra("selAddress", "1");
                // Request code 1 is what onActivityResult checks to recognise this pick.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (null != bundle) {
                mSelectUsercarDetail.setText(bundle.getString("selAddress"));
                county = bundle.getString("county");
                if (bundle.getString("selAddressType").equals("1")) {
                    mSelectUsercarAddressType.setText("家庭地址");
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.contact_jia);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mSelectUsercarAddressType.setCompoundDrawables(null, drawable, null, null);
                } else if (bundle.getString("selAddressType").equals("2")) {

                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.contact_gongsi);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mSelectUsercarAddressType.setCompoundDrawables(null, drawable, null, null);
                    mSelectUsercarAddressType.setText("公司地址");
                } else if (bundle.getString("selAddressType").equals("3")) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.contact_xuexiao);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mSelectUsercarAddressType.setCompoundDrawables(null, drawable, null, null);
                    mSelectUsercarAddressType.setText("学校地址");
                } else {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.contact_address);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mSelectUsercarAddressType.setCompoundDrawables(null, drawable, null, null);
                    mSelectUsercarAddressType.setText("常用地址");
                }
            }
        }
    }

    /**
     * ListView adapter over provinceList for the left column; mCurrentItem and isClick together
     * decide which single row is drawn as selected.
     */
    class MyAdapter extends BaseAdapter {
        private int mCurrentItem = 0;
        private boolean isClick = false;

        @Override
        public int getCount() {
            return provinceList.size();
        }

        @Override
        public Object getItem(int position) {
            return provinceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so a view is inflated only when none is offered for reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.tv1, null);
            }
            TextView tv = (TextView) convertView.findViewById(R.id.tv1);
            tv.setText(provinceList.get(position));
            // Both branches set the text and background colours, because a reused row keeps
            // whatever colours it had for its previous position.
            if (mCurrentItem == position && isClick) {
                tv.setTextColor(getResources().getColor(R.color.text_color_0));
                tv.setBackgroundColor(getColor(R.color.white));
            } else {
                tv.setTextColor(getResources().getColor(R.color.text_color_3));
                tv.setBackgroundColor(getColor(R.color.text_color_e));
            }
            return convertView;
        }

        public void setCurrentItem(int currentItem) {
            mCurrentItem = currentItem;
        }

        public void setClick(boolean click) {
            isClick = click;
        }
    }
}
