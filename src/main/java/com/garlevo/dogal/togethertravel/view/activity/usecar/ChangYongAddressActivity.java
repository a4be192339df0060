/*
 * Lists the user's saved addresses in a paged, pull-to-refresh view and lets the user pick, delete
 * or add one. sendAddressListRequest fetches a page for the stored uid. It replaces the rows on a
 * refresh (status 0) and appends them on load-more (status 1). It then re-registers the load
 * listener with the latest response, so paging can tell when a page came back short. The
 * selAddress extra decides what a tap hands back to the caller through setResult. A long press
 * confirms, then deletes through sendSelAddressRequest. The add button opens AddAddressActivity,
 * and onRestart rebuilds the list from page 0.
 */
package com.garlevo.dogal.togethertravel.view.activity.usecar;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.seladdress.AddressListBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.adapter.AddressListAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用地址选择
 */
public class ChangYongAddressActivity extends BaseActivity implements View.OnClickListener {

    private CustomRefreshView mChangyongAddressRv;
    private Button mChangyongAddressAddAddressBtn;
    /**
     * Zero-based page index sent with each list request; it is reset to 0 on refresh and
     * incremented before each load-more.
     */
    private int page = 0;
    private AddressListAdapter mAdapter;
    /**
     * Rows shown by the adapter; a refresh replaces this with the server's list object, so the
     * adapter is re-pointed at it through setmList after every successful load.
     */
    private List<AddressListBean.DataBean> dataBeans;
    /**
     * Id of the address last confirmed for deletion.
     */
    private String id;
    /**
     * Mode chosen by the caller: "1" returns a combined address string and "55" returns the
     * separate parts, while any other value makes taps do nothing.
     */
    private String selAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changyong_address);
        PublicWay.activityList.add(this);

        setTitleName("常用地址");

        initView();
        initData();
    }

    private void initData() {
        // 查询地址
        selAddress = getIntent().getStringExtra("selAddress");
        // initData runs on create and again on every restart, so each time it builds a fresh list
        // and adapter before requesting page 0.
        dataBeans = new ArrayList<>();
        mChangyongAddressRv();
        page = 0;
        sendAddressListRequest(0);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 0 whenever the page returns to the foreground, which picks up an
        // address just added in AddAddressActivity.
        initData();
    }

    /**
     * 查询我的地址
     */
    private void sendAddressListRequest(final int status) {
        String uid = SPUtil.GetShareString(mContext, "uid");
        Api api = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        api.getAddressListData(uid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddressListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddressListBean dataBean) {
                        // Only a retcode of 2000 updates the list; any other code shows the
                        // empty-data view and stops the refresh indicator.
                        if(dataBean.getRetcode() == 2000){
                            switch (status){
                                case 0:
                                    // Status 0 is a refresh, so the old rows are cleared and the
                                    // list is swapped for the server's. Any other status appends
                                    // the new page and skips a null page.
                                    dataBeans.clear();
                                    dataBeans = dataBean.getData();
                                    break;
                                default:
                                    if(dataBean.getData() != null){
                                        dataBeans.addAll(dataBean.getData());
                                    }
                                    break;
                            }
                            // A page of fewer than 10 rows is treated as the last one; for
                            // example, 7 rows stop load-more and show the no-more footer.
                            if(dataBean.getData().size() < 10){
                                mChangyongAddressRv.stopLoadingMore();
                                mChangyongAddressRv.onNoMore();
                            }
                            // Re-registers the load listener with this response, so the next
                            // load-more checks the size of the page just received.
                            loadMore(dataBean);
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        }else {
                            mChangyongAddressRv.setEmptyView("暂无数据");
                            mChangyongAddressRv.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only stops the refresh or load indicator; the current
                        // rows stay on screen.
                        mChangyongAddressRv.complete();
                    }

                    @Override
                    public void onComplete() {
                        mChangyongAddressRv.complete();
                    }
                });
    }

    /**
     * 刷新加载更多
     */
    private void loadMore(final AddressListBean dataBean) {
        mChangyongAddressRv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendAddressListRequest(0);
            }

            @Override
            public void onLoadMore() {
                // Load-more is ignored while a refresh is running, so the two cannot ask for
                // different pages at once.
                if(!mChangyongAddressRv.isRefreshing()){
                    // If the previous page had fewer than 10 rows, the footer switches to no-more
                    // and no request is sent. After a full page of 10 rows, page goes from 0 to 1
                    // and a status 1 request appends the next rows.
                    if(dataBean.getData() != null){
                        if(dataBean.getData().size() < 10){
                            mChangyongAddressRv.stopLoadingMore();
                            mChangyongAddressRv.onNoMore();
                            return;
                        }
                    }else {
                        mChangyongAddressRv.stopLoadingMore();
                        mChangyongAddressRv.onNoMore();
                    }
                    page++;
                    sendAddressListRequest(1);
                }
            }
        });
    }

    /**
     * 地址列表
     */
    private void mChangyongAddressRv() {
        // Sets up the vertical list and its adapter over the current dataBeans, and wires the tap
        // and long-press handlers.
        mChangyongAddressRv.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new AddressListAdapter(mContext,dataBeans);
        mChangyongAddressRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AddressListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps are ignored while there are no rows.
                if (dataBeans.size() < 1) {
                    return;
                }
                // Mode 1 returns the full address as one string (province + city + county + area +
                // address). It also returns the type, the county, and area + address as separate
                // extras.
                if(selAddress.equals("1")){
                    Bundle bundle = new Bundle();
                    bundle.putString("selAddress",
                            dataBeans.get(position).getProvince() + dataBeans.get(position).getCity() + dataBeans.get(position).getCounty() + dataBeans.get(position).getArea() + dataBeans.get(position).getAddress());
                    bundle.putString("selAddressType",dataBeans.get(position).getType());
                    bundle.putString("county",dataBeans.get(position).getCounty());
                    bundle.putString("address",dataBeans.get(position).getArea() + dataBeans.get(position).getAddress());
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    ChangYongAddressActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }else if(selAddress.equals("55")){
                    Bundle bundle = new Bundle();
                    bundle.putString("province",dataBeans.get(position).getProvince());
                    bundle.putString("city",dataBeans.get(position).getCity());
                    bundle.putString("county",dataBeans.get(position).getCounty());
                    bundle.putString("area",dataBeans.get(position).getArea());
                    bundle.putString("address",dataBeans.get(position).getAddress());
                    Intent intentXG = new Intent();
                    intentXG.putExtras(bundle);
                    ChangYongAddressActivity.this.setResult(RESULT_OK, intentXG);
                    finish();
                }

            }
        });
        mAdapter.setOnLongItemClickListener(new AddressListAdapter.OnRecyclerViewLongItemClickListener() {
            @Override
            public void onLongItemClick(View view, final int position) {
                // A long press asks for confirmation before deleting; the position is captured, so
                // the same row is removed after the server replies.
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                dialog.setTitle("提示");
                dialog.setMessage("是否删除该地址");
                dialog.setCancelable(true);
                dialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The id is read when Yes is pressed, from the row at the long-pressed
                        // position.
                        id = dataBeans.get(position).getId();
                        sendSelAddressRequest(id,position);
                        dialog.dismiss();
                    }
                });
                dialog.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog show = dialog.create();
                show.show();
            }
        });
    }

    /**
     * 删除地址
     */
    private void sendSelAddressRequest(String id, final int position) {
        String uid = SPUtil.GetShareString(mContext, "uid");
        Api api = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        api.getDelAddressData(uid,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        // The row is removed from the adapter only when the server returns 2000;
                        // other codes leave it in place without a message, and a network failure
                        // shows a delete-failed toast.
                        if(dataBean.getRetcode() == 2000){
                            mAdapter.removeData(position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initView() {
        mChangyongAddressRv = (CustomRefreshView) findViewById(R.id.changyong_address_rv);
        mChangyongAddressAddAddressBtn = (Button) findViewById(R.id.changyong_address_add_address_btn);
        mChangyongAddressAddAddressBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.changyong_address_add_address_btn:
                // Opens the add page without waiting for a result; the list is refreshed by
                // onRestart when the user returns.
                Intent intent = new Intent(this, AddAddressActivity.class);
                startActivity(intent);
                break;
        }
    }
}
