/*
 * Shows four line-type entries for the agency whose id is kept in shared preferences, each with a
 * route count, and opens the matching route list or the search screen on tap. On create, the views
 * are found first and then the count request is sent. A 2000 reply fills the four count labels,
 * while other replies and errors leave them as laid out. Each entry starts ZiYingXianLuActivity
 * with its own type extra, and the search text opens SearchActivity.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.tuiguang;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.me.XianLuTypeBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.search.SearchActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TuiGuangTaskMyActivity extends BaseActivity implements View.OnClickListener {

    private TextView mLuxianTypeSearch;
    private LinearLayout mLuxianTypeLl1;
    private TextView mLuxianTypeTitle1;
    private TextView mLuxianTypeTiao1;
    private TextView mLuxianTypeJia1;
    private LinearLayout mLuxianTypeLl2;
    private TextView mLuxianTypeTitle2;
    private TextView mLuxianTypeTiao2;
    private TextView mLuxianTypeJia2;
    private LinearLayout mLuxianTypeLl3;
    private TextView mLuxianTypeTitle3;
    private TextView mLuxianTypeTiao3;
    private TextView mLuxianTypeJia3;
    private LinearLayout mLuxianTypeLl4;
    private CustomRefreshView mLuxianTypeRv;
    private TextView mLuxianTypeTitle4;
    private TextView mLuxianTypeTiao4;
    private TextView mLuxianTypeJia4;
    private TextView mItemLuxianTypeLook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tui_guang_task_my);
        // Adds this screen to the shared PublicWay.activityList.
        PublicWay.activityList.add(this);
        setTitleName("请选择线路类型");
        // initView must come first, because onNext writes to the count labels it finds.
        initView();
        initData();
    }

    private void initData() {
        sendXianLuTypeRequest();
    }

    private void sendXianLuTypeRequest() {
        // Agency id saved earlier under the key travelID; it is passed unchanged to the request.
        String travelID = SPUtil.GetShareString(mContext, "travelID");

        Api api = HttpManager.getInstence().getApiService("https://www.travel-service.example/api/api/");
        api.getXianLuTypeData(travelID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<XianLuTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(XianLuTypeBean dataBean) {

                        // Only code 2000 updates the labels; the four counts fill the four entries
                        // in order, product, outbound, domestic and surround promotion counts,
                        // each shown as 共N条线路.
                        if (dataBean.getRetcode() == 2000) {
                            mLuxianTypeTiao1.setText("共" + dataBean.getData().getProduct_promote() + "条线路");
                            mLuxianTypeTiao2.setText("共" + dataBean.getData().getOutbound_promote() + "条线路");
                            mLuxianTypeTiao3.setText("共" + dataBean.getData().getDomestic_promote() + "条线路");
                            mLuxianTypeTiao4.setText("共" + dataBean.getData().getSurround_promote() + "条线路");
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
     * Finds the title, count and other labels of the four entries and sets this activity as the
     * click handler for the search text and the four entry layouts, which are the click targets
     * rather than the labels.
     */
    private void initView() {

        mLuxianTypeSearch = (TextView) findViewById(R.id.luxian_type_search);
        mLuxianTypeSearch.setOnClickListener(this);
        mLuxianTypeTitle1 = (TextView) findViewById(R.id.luxian_type_title1);
        mLuxianTypeTiao1 = (TextView) findViewById(R.id.luxian_type_tiao1);
        mLuxianTypeJia1 = (TextView) findViewById(R.id.luxian_type_jia1);
        mLuxianTypeTitle2 = (TextView) findViewById(R.id.luxian_type_title2);
        mLuxianTypeTiao2 = (TextView) findViewById(R.id.luxian_type_tiao2);
        mLuxianTypeJia2 = (TextView) findViewById(R.id.luxian_type_jia2);
        mLuxianTypeTitle3 = (TextView) findViewById(R.id.luxian_type_title3);
        mLuxianTypeTiao3 = (TextView) findViewById(R.id.luxian_type_tiao3);
        mLuxianTypeJia3 = (TextView) findViewById(R.id.luxian_type_jia3);
        mLuxianTypeTitle4 = (TextView) findViewById(R.id.luxian_type_title4);
        mLuxianTypeTiao4 = (TextView) findViewById(R.id.luxian_type_tiao4);
        mLuxianTypeJia4 = (TextView) findViewById(R.id.luxian_type_jia4);
        mLuxianTypeLl1 = (LinearLayout) findViewById(R.id.luxian_type_ll1);
        mLuxianTypeLl1.setOnClickListener(this);
        mLuxianTypeLl2 = (LinearLayout) findViewById(R.id.luxian_type_ll2);
        mLuxianTypeLl2.setOnClickListener(this);
        mLuxianTypeLl3 = (LinearLayout) findViewById(R.id.luxian_type_ll3);
        mLuxianTypeLl3.setOnClickListener(this);
        mLuxianTypeLl4 = (LinearLayout) findViewById(R.id.luxian_type_ll4);
        mLuxianTypeLl4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each entry passes its own type string: entry 1 sends 5, and entries 2, 3 and 4 send 1, 2
        // and 3. These pair with the counts set in onNext, e.g. entry 2 shows the outbound count
        // and sends 1.
        switch (v.getId()) {
            case R.id.luxian_type_search:
                // The search screen is opened with no extras.
                intent = new Intent(TuiGuangTaskMyActivity.this, SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.luxian_type_ll1:
                intent = new Intent(TuiGuangTaskMyActivity.this, ZiYingXianLuActivity.class);
                intent.putExtra("type", "5");
                startActivity(intent);
                break;
            case R.id.luxian_type_ll2:
                intent = new Intent(TuiGuangTaskMyActivity.this, ZiYingXianLuActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.luxian_type_ll3:

                intent = new Intent(TuiGuangTaskMyActivity.this, ZiYingXianLuActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.luxian_type_ll4:

                intent = new Intent(TuiGuangTaskMyActivity.this, ZiYingXianLuActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
        }

    }
}
