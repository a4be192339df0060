/*
 * Shows the signed-in user's browsing history in a vertical list and lets a long press delete one
 * entry. onCreate binds the view, then initData reads the stored uid, builds the adapter over an
 * empty list and sends the history request. The response replaces the dataBeans field and is
 * handed to the adapter. A long press opens a confirm popup whose handler reads the entry id from
 * dataBeans at the pressed position and sends a delete request; the row is removed through the
 * adapter only when the server answers with retcode 2000. Both requests run on an io thread and
 * deliver results on the main thread.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.me.LiuLanLiShiBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.adapter.BanYouAdapter;
import com.garlevo.dogal.togethertravel.view.adapter.LiuLanLiShiAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LiuLanLiShiActivity extends BaseActivity {

    private RecyclerView mLiulanLishiRv;
    private String uid;
    private LiuLanLiShiAdapter mAdapter;
    private List<LiuLanLiShiBean.DataBean> dataBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liu_lan_li_shi);
        // Joins the static PublicWay.activityList, which the other screens in this package also
        // add themselves to.
        PublicWay.activityList.add(this);
        setTitleName("历史浏览");
        // initView must run before initData, because recyclerView() calls methods on
        // mLiulanLishiRv, which stays null until findViewById assigns it.
        initView();
        initData();
    }

    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");
        // The adapter is built over this empty list, so the screen shows no rows until the request
        // answers.
        dataBeans = new ArrayList<>();
        // The adapter has to exist before the request is sent, because onNext calls mAdapter.
        recyclerView();
        sendLiuLanLiShiRequest(0);
    }

    /**
     * Fetches the whole history for uid; each response replaces the shown list instead of
     * appending to it.
     */
    private void sendLiuLanLiShiRequest(final int status) {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");
        api.getLiuLanLiShiData(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiuLanLiShiBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(LiuLanLiShiBean dataBean) {
                        dataBeans.clear();
                        // From here on the field refers to the response's list, which the
                        // long-press handler reads ids from and which is passed to the adapter on
                        // the next line.
                        dataBeans = dataBean.getData();
                        mAdapter.setmList(dataBeans);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parse failure the list keeps its current rows and only a
                        // toast appears.
                        Toast.makeText(mContext, "加载浏览记录失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void recyclerView() {
        mLiulanLishiRv.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));
        // The adapter starts with the same list instance that dataBeans holds now; the server's
        // list arrives later through setmList.
        mAdapter = new LiuLanLiShiAdapter(mContext, dataBeans);
        // The long-click listener type is declared in BanYouAdapter and reused here.
        mAdapter.setOnLongItemClickListener(new BanYouAdapter.OnRecyclerViewLongItemClickListener() {
            @Override
            public void onLongItemClick(View view, final int position) {
                XPopup.get(mContext).asConfirm("提示", "是否删除该条浏览记录", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // position is the one captured when the row was pressed; the id is looked
                        // up in dataBeans only when the user confirms.
                        String id = dataBeans.get(position).getId();
                        // position is passed along so the matching row can be removed once the
                        // server accepts the delete.
                        sendDeleteRequest(id, position);
                    }
                }).setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onDismiss() {
                    }
                }).show();
            }
        });
        mLiulanLishiRv.setAdapter(mAdapter);
    }

    /**
     * Deletes one history entry identified by the uid and the entry id.
     */
    private void sendDeleteRequest(String id, final int position) {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");
        api.getDelLiuLanLiShiData(uid, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        // Only retcode 2000 removes the row locally; any other code leaves the
                        // list unchanged but still shows the server's message in the toast below.
                        if (dataBean.getRetcode() == 2000) {
                            mAdapter.removeData(position);
                        }
                        Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the row stays in the list.
                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initView() {
        mLiulanLishiRv = findViewById(R.id.liulan_lishi_rv);
    }
}
