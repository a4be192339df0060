/*
 * Loads the province-level bidding lobby for the user id kept in shared preferences, in one
 * request with no paging. The response fills two views. Its data rows go in a vertical list, and
 * tapping a row opens CityBiddingLobbyActivity with the row id. Its title strings go in a
 * four-column tag grid, and tapping a tag opens BiddingLobbyActivity with that title. The grid and
 * its heading are hidden when the response has no titles. initData calls recycleView2 before the
 * request so that mAdapter exists when onNext calls setmList.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.shangjia.jingjia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.SingleTextBean;
import com.garlevo.dogal.togethertravel.bean.jingjia.ProvinceBidingLobbyBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.adapter.ProvinceLobbyAdapter;
import com.garlevo.dogal.togethertravel.view.adapter.SingleTextAdapter2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//省级竞价大厅列表
public class ProvinceBiddingLobbyActivity extends BaseActivity {


    /**
     * Tag grid, made visible only when the response carries titles.
     */
    private RecyclerView mProvinceLobbyRv1;
    /**
     * Main vertical list of lobby rows.
     */
    private RecyclerView mProvinceLobbyRv2;
    private TextView mProvinceLobbyTitle;
    private ProvinceLobbyAdapter mAdapter;

    private SingleTextAdapter2 mAdapter1;

    /**
     * Rows read by the row click handler; replaced by the response's nested list on each response.
     */
    private List<ProvinceBidingLobbyBean.DataBeanX.DataBean> dataBeans;
    /**
     * Tag titles gathered from the response; they back the grid beans and the tag click lookup.
     */
    private List<String> mCity;
    private String uid;




    @Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_province_bidding_lobby);
    //设置存放本页面的数组
    PublicWay.activityList.add(this);

    setTitleName("竞价大厅");
    initView();
    initData();
}

    private void initData() {
         // The value stored under "uid" is the request's only parameter.
         uid = SPUtil.GetShareString(mContext, "uid");

        dataBeans = new ArrayList<>();
        mCity = new ArrayList<>();

        // Builds mAdapter over a fresh empty list; it must run before the request callback uses
        // mAdapter.
        recycleView2();

        //请求省级竞价大厅列表数据
        sendProvinceLobbyRequest();


    }

    //请求省级竞价大厅列表数据
    private void sendProvinceLobbyRequest() {
        Api api = HttpManager.getInstence().getApiService("https://api.example/api/api/");

        api.getProvinceLobbyData(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProvinceBidingLobbyBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ProvinceBidingLobbyBean dataBean) {


                        dataBeans.clear();
                        // dataBeans now refers to the response's list, which the adapter receives
                        // through setmList below.
                        dataBeans=dataBean.getData().getData();


                        // A null or empty title list hides the heading and the grid instead.
                        if(dataBean.getData().getTitle()!=null&&dataBean.getData().getTitle().size()>0){

                            for(int i=0;i<dataBean.getData().getTitle().size();i++){

                                // Each title entry contributes its title string, in response
                                // order.
                                mCity.add(dataBean.getData().getTitle().get(i).getTitle());
                            }

                            //标签视图
                            recyclerView3(mCity);

                            mProvinceLobbyTitle.setVisibility(View.VISIBLE);
                            mProvinceLobbyRv1.setVisibility(View.VISIBLE);
                        }else {

                            mProvinceLobbyTitle.setVisibility(View.GONE);
                            mProvinceLobbyRv1.setVisibility(View.GONE);
                        }

                        mAdapter.setmList(dataBeans);
                        mAdapter.notifyDataSetChanged();

                    }

                    // Errors leave the screen unchanged apart from a toast; this screen has no
                    // refresh indicator to stop.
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
        // A fresh list so the adapter starts empty until the response arrives.
        dataBeans = new ArrayList<>();

        mProvinceLobbyRv2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ProvinceLobbyAdapter(mContext, dataBeans);
        mProvinceLobbyRv2.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ProvinceLobbyAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Sent under the "procinceID" key that CityBiddingLobbyActivity reads.
                String procinceID = dataBeans.get(position).getId();
                Intent intent = new Intent(mContext, CityBiddingLobbyActivity.class);
                intent.putExtra("procinceID",procinceID);
                startActivity(intent);

            }
        });

    }

    //标签视图
    private void recyclerView3(final List<String>  cityTagLists) {

        mProvinceLobbyRv1.setHasFixedSize(true);
        // Four columns: for example 9 titles fill three rows of 4, 4 and 1.
        mProvinceLobbyRv1.setLayoutManager(new GridLayoutManager(mContext,4));
        mProvinceLobbyRv1.setAdapter(mAdapter1 = new SingleTextAdapter2(mContext));
        // Titles are wrapped as SingleTextBean items by getData before display.
        mAdapter1.replaceAll(getData(cityTagLists));
        mAdapter1.setOnItemClickListener(new SingleTextAdapter2.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, BiddingLobbyActivity.class);
                // cityTagLists is the same list the beans were built from, so position maps to the
                // tapped title.
                intent.putExtra("title", cityTagLists.get(position));
                startActivity(intent);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Builds one bean per title, in order, each with type 1001; an empty list gives an empty
     * result.
     */
    private ArrayList<SingleTextBean> getData(List<String>  cityTagLists) {
        ArrayList<SingleTextBean> list = new ArrayList<>();
        for (int i = 0; i < cityTagLists.size(); i++) {
            SingleTextBean fishBean = new SingleTextBean(1001, cityTagLists.get(i));
            list.add(fishBean);
        }
        return list;
    }

    /**
     * Builds the same beans as getData, but from the mCity field.
     */
    public ArrayList<SingleTextBean> getData1() {
        ArrayList<SingleTextBean> list = new ArrayList<>();
        for (int i = 0; i < mCity.size(); i++) {
            SingleTextBean fishBean = new SingleTextBean(1001, mCity.get(i));
            list.add(fishBean);
        }
        return list;
    }

    private void initView() {
        mProvinceLobbyRv1 = (RecyclerView) findViewById(R.id.province_lobby_rv1);
        mProvinceLobbyRv2 = (RecyclerView) findViewById(R.id.province_lobby_rv2);
        mProvinceLobbyTitle = (TextView) findViewById(R.id.province_lobby_title);
    }


}
