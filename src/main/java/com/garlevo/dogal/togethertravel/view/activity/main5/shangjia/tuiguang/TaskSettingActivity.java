/*
 * Collects the settings of a task for one product and submits them. The user picks a city from a
 * province/city bottom dialog, picks shops on TripSheSelectActivity, and enters a total amount and
 * a unit price. The product number and title arrive as intent extras. The city grid's click
 * handler stores the chosen city in cityID/cityName, and the shop ids come back through
 * onActivityResult into tripList. Shop selection opens only after a city is chosen, and submission
 * passes checkData and a price comparison before sendTouFangRequest posts everything. Both network
 * calls run on the io scheduler and deliver results on the main thread.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.tuiguang;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.me.ProvinceCityBean;
import com.garlevo.dogal.togethertravel.bean.me.TripListBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;
import com.garlevo.dogal.togethertravel.view.activity.MainActivity;
import com.garlevo.dogal.togethertravel.view.adapter.SelProvinceCityAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:任务设定
 */
public class TaskSettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTaskSetNum, mTaskSetContent, mTaskSetCity, mTaskSetTripShe,
            mTaskSetSelShop, mTaskSetExplain, mTaskSetSelNum;
    private EditText mTaskSetZonge, mTaskSetDanjia;
    private Button mTaskSetOkBtn;

    /**
     * title, bianhao and productID come from intent extras and uid from SPUtil; initData sets all
     * four.
     */
    private String title, bianhao, productID, uid;


    private Dialog mDialog;
    private SelProvinceCityAdapter mAdapter2;
    private ListView listView;
    private RecyclerView recyclerView;
    private List<String> provinceList, cityList;
    /**
     * provinceList holds one name per province, and cityList holds every city of every province,
     * flattened. dataBeans is the city list of the province now shown in the grid, and grid
     * positions index into it.
     */
    private List<ProvinceCityBean.DataBean.LowBean> dataBeans;
    /**
     * cityID stays null until a city in the dialog is clicked; onClick uses it as the gate for
     * opening shop selection.
     */
    private String cityID = null, cityName;

    /**
     * Holds the ids of the shops returned by TripSheSelectActivity; it is rebuilt on each result
     * and sent with the submit request.
     */
    private List<String> tripList; // list <String> id
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_setting);
        PublicWay.activityList.add(this);
        setTitleName("任务设定");
        initView();
        initData();
    }

    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");
        title = getIntent().getStringExtra("title");
        productID = getIntent().getStringExtra("productID"); //产品id
        bianhao = getIntent().getStringExtra("bianhao"); //产品编号
        dataBeans = new ArrayList<>();
        tripList = new ArrayList<>(); //选择的id
        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();

        // Both values must be non-empty for either to be shown; for example, a title with no
        // bianhao leaves both fields as laid out.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(bianhao)) {
            mTaskSetNum.setText(bianhao);
            mTaskSetContent.setText(title);
        }

    }

    private void initView() {
        mTaskSetNum = (TextView) findViewById(R.id.task_set_num);
        mTaskSetContent = (TextView) findViewById(R.id.task_set_content);
        mTaskSetCity = (TextView) findViewById(R.id.task_set_city);
        mTaskSetCity.setOnClickListener(this);
        mTaskSetTripShe = (TextView) findViewById(R.id.task_set_trip_she);
        mTaskSetTripShe.setOnClickListener(this);
        mTaskSetSelShop = (TextView) findViewById(R.id.task_set_sel_shop);
        mTaskSetSelShop.setOnClickListener(this);
        mTaskSetZonge = (EditText) findViewById(R.id.task_set_zonge);
        mTaskSetDanjia = (EditText) findViewById(R.id.task_set_danjia);
        mTaskSetExplain = (TextView) findViewById(R.id.task_set_explain);
        mTaskSetOkBtn = (Button) findViewById(R.id.task_set_ok_btn);
        mTaskSetOkBtn.setOnClickListener(this);
        mTaskSetSelNum = (TextView) findViewById(R.id.task_set_sel_num);
    }

    /**
     * Starts as an empty list so the sel_shop check works before any result arrives; each result
     * replaces it.
     */
    private List<TripListBean.DataBean.TravelBean> intentDataBeans = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when launching TripSheSelectActivity in onClick; other
        // codes and cancelled results leave the previous selection as it was.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            intentDataBeans = (List<TripListBean.DataBean.TravelBean>) data.getSerializableExtra("tripList");
            mTaskSetSelNum.setText("共选择了" + intentDataBeans.size() + "家门店");
            mTaskSetTripShe.setText("已选择" + intentDataBeans.size() + "家门店");
            //收集所选门店的id
            tripList.clear();
            for (int i = 0; i < intentDataBeans.size(); i++) {
                tripList.add(intentDataBeans.get(i).getId());
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.task_set_city:
                sendCityRequest();
                break;
            case R.id.task_set_trip_she:
                // Both the stored id and the visible text must be set, so a city must be picked in
                // the dialog before shops can be chosen for it.
                if (TextUtils.isEmpty(cityID) || TextUtils.isEmpty(mTaskSetCity.getText())) {
                    ToastUtil.showToast(mContext, "请先选择投放城市");
                    break;
                }
                Intent intent = new Intent(this, TripSheSelectActivity.class);
                intent.putExtra("cityID", cityID);
                intent.putExtra("cityName", cityName);
                startActivityForResult(intent, 1);
                break;
            case R.id.task_set_sel_shop:
                if (intentDataBeans == null || intentDataBeans.isEmpty()) {
                    Toast.makeText(mContext, "您尚未选择投放旅行社", Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent intent1 = new Intent(this, TaskSettingListActivity.class);
                // The list is passed as Serializable; TaskSettingListActivity reads it back under
                // the same "tripList" key.
                intent1.putExtra("tripList", (Serializable) intentDataBeans);
                startActivity(intent1);
                break;
            case R.id.task_set_ok_btn:
                String zonge = mTaskSetZonge.getText().toString();
                String danJia = mTaskSetDanjia.getText().toString();
                // checkData requires a city and non-empty amounts only, not any shops, so tripList
                // holds whatever ids the last result collected, or none.
                if (!checkData(zonge, danJia)) {
                    break;
                }
                float zonge1 = Float.parseFloat(zonge);
                float danJia1 = Float.parseFloat(danJia);
                // Only a unit price strictly below the total passes. A total of 100 with a unit of
                // 0.5 is submitted, while a unit of 100 or 150 shows the toast instead.
                if (danJia1 < zonge1) {
                    sendTouFangRequest(zonge, danJia);
                } else {
                    Toast.makeText(mContext, "浏览单价不能大于任务总额度", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    private void sendTouFangRequest(String zonge, String danJia) {
        // travelID is read from SPUtil each time a request is sent, not kept in a field.
        String travelID = SPUtil.GetShareString(mContext, "travelID");
        Api api = HttpManager.getInstence().getApiService("https://www.travelapi.example/api/api/");
        api.getTouFangTaskData(uid, travelID, productID, zonge, danJia, tripList).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<YanZhengMaBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(YanZhengMaBean dataBean) {
                // Retcode 2000 opens MainActivity; the server message is toasted on every
                // response, success or not.
                if (dataBean.getRetcode() == 2000) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                }
                ToastUtil.showToast(mContext, dataBean.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                // Any error delivered to this observer gives the same generic toast and leaves the
                // form unchanged.
                ToastUtil.showToast(mContext, "网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private boolean checkData(String zonge, String danJia) {
        if (TextUtils.isEmpty(mTaskSetCity.getText())) {
            ToastUtil.showToast(mContext, "请选择投放城市");
            return false;
        } else if (TextUtils.isEmpty(zonge)) {
            ToastUtil.showToast(mContext, "请输入投放总额");
            return false;
        } else if (TextUtils.isEmpty(danJia)) {
            ToastUtil.showToast(mContext, "请输入投放单价");
            return false;
        } else {
            return true;
        }
    }

    //获取省市列表
    private void sendCityRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travelapi.example/api/api/");
        api.getProvinceCityListData(uid).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ProvinceCityBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ProvinceCityBean dataBean) {
                dataBeans.clear();
                // provinceList and cityList are emptied before refilling, so repeated taps on the
                // city field do not append a second copy of the names.
                provinceList.clear();
                cityList.clear();
                // The grid opens on the first province, so dataBeans points at that province's
                // city list to match positions in the grid built by recycleView2.
                dataBeans = dataBean.getData().get(0).getLow();
                //加载省名数据
                for (int i = 0; i < dataBean.getData().size(); i++) {
                    provinceList.add(dataBean.getData().get(i).getCity());
                }
                //加载城市数据
                for (int i = 0; i < dataBean.getData().size(); i++) {
                    // Example: province A with 2 cities and province B with 3 give a provinceList
                    // of size 2 and a cityList of size 5.
                    for (int j = 0; j < dataBean.getData().get(i).getLow().size(); j++) {
                        cityList.add(dataBean.getData().get(i).getLow().get(j).getCity());
                    }
                }

                showDialog1(dataBean);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(mContext, "网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }


    private void showDialog1(ProvinceCityBean dataBean) {
        // A new Dialog is built on every city request. listView and recyclerView are looked up
        // from its freshly inflated layout here, before recycleView1 and recycleView2 use them.
        mDialog = new Dialog(mContext, R.style.BottomDialog);

        LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_province_city_list, null);
        listView = (ListView) view.findViewById(R.id.select_city_province_lv);
        recyclerView = (RecyclerView) view.findViewById(R.id.select_city_city_rv);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);//DP从底部向上弹出
        dialogWindow.setWindowAnimations(R.style.BottomDialog);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 9f; //透明度
        dialogWindow.setAttributes(lp);
        // The dialog is shown before its lists are filled. The province click handler set in
        // recycleView1 uses mAdapter2 only at click time, after recycleView2 has created it.
        mDialog.show();
        //省名数据加载
        recycleView1(dataBean);
        //城市数据加载
        recycleView2(dataBean);
    }

    private void recycleView2(ProvinceCityBean dataBean) {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Starts with the first province's cities, matching dataBeans as set in onNext.
        mAdapter2 = new SelProvinceCityAdapter(mContext, dataBean.getData().get(0).getLow());
        recyclerView.setAdapter(mAdapter2);
        mAdapter2.setOnItemClickListener(new SelProvinceCityAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes dataBeans, which the province click keeps pointed at the same
                // list the grid shows, so the chosen row and the stored id agree.
                mTaskSetCity.setText(dataBeans.get(position).getCity());
                cityID = dataBeans.get(position).getId();
                cityName = dataBeans.get(position).getCity();
                // cancel closes this dialog; the next tap on the city field builds a new one.
                mDialog.cancel();
            }
        });
    }

    private void recycleView1(ProvinceCityBean dataBean) {
        MyAdapter adapter1 = new MyAdapter();
        listView.setAdapter(adapter1);
        // Index 0 with click set to true highlights the first province on open, matching the
        // grid's initial cities.
        adapter1.setCurrentItem(0);
        adapter1.setClick(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter1.setCurrentItem(position);
                adapter1.setClick(true);
                adapter1.notifyDataSetChanged();
                // Switching province points both dataBeans and the grid's list at the clicked
                // province's cities, so later grid clicks read from the list on screen.
                dataBeans = dataBean.getData().get(position).getLow();
                mAdapter2.setmList(dataBeans);
                mAdapter2.notifyDataSetChanged();
            }
        });
    }

    /**
     * Province list adapter that reads provinceList directly; the row at mCurrentItem is drawn
     * orange while isClick is true, and every other row is black.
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
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.tv1, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.tv1);
            textView.setText(provinceList.get(position));
            // The else branch resets the colour because a reused convertView may still carry the
            // orange of a row highlighted earlier.
            if (mCurrentItem == position && isClick) {
                textView.setTextColor(Color.parseColor("#ff6600"));
            } else {
                textView.setTextColor(Color.parseColor("#000000"));
            }
            return convertView;
        }

        public void setCurrentItem(int currentItem) {
            mCurrentItem = currentItem;
        }

        public void setClick(boolean b) {
            isClick = b;
        }
    }

}
