/*
 * Shows a paged list of encounter entries for the city saved in shared preferences under
 * "location", and builds a right-side filter panel with an age dropdown. The list is set up and
 * page 0 is requested as soon as the view is created. sendXieHouRequest loads a page on the io
 * scheduler and handles it on the main thread, replacing the rows for status 0 or appending them
 * for status 1; each success re-installs the load listener, so load-more decides from the newest
 * page. The filter panel built by initPopupWindow keeps its widgets in fragment fields, which the
 * age dropdown from showPopupWindow then writes to. Running requests are cancelled in
 * onDestroyView.
 */
package com.garlevo.dogal.togethertravel.view.fragment.homefragment.fragment3;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.refreshview.CustomRefreshView;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseFragment;
import com.garlevo.dogal.togethertravel.bean.main.home3.Fragment3_2Bean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.popwindow.CommonPopupWindow;
import com.garlevo.dogal.togethertravel.popwindow.CustomPopWindow;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.adapter.Fragment3_2Adapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Fragment3_2 extends BaseFragment implements View.OnClickListener {

    /**
     * List with pull-to-refresh and load-more; found in initView, so it is null until onCreateView
     * has run.
     */
    private CustomRefreshView mFragment32Rv;
    /**
     * Null until recyclerView() creates it; after a full-replace response with data, it refers to
     * the list from that response.
     */
    private List<Fragment3_2Bean.DataBean> dataBeans;
    private Fragment3_2Adapter mAdapter;
    /**
     * Zero-based page sent with each request; load-more raises it first, and a failed load-more
     * lowers it back.
     */
    private int page = 0;
    /**
     * Takes each request's subscription so onDestroyView can cancel requests still running when
     * the view goes.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private View mPopXiehouLeftView;
    private TextView mPopXiehouAddress;
    private RadioButton mPopXiehouNan;
    private RadioButton mPopXiehouNv;
    private RadioButton mPopXiehouBuxian;
    private TextView mPopXiehouAge;
    private RadioButton mPopXiehouYouyou;
    private RadioButton mPopXiehouBanyou;
    private RadioButton mPopXiehouDaoyou;
    private TextView mPopXiehouCancel;
    private TextView mPopXiehouOk;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment3_2;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        initView();
        // initView must come first, since initData uses mFragment32Rv; the arguments bundle is
        // passed but not read.
        initData(getArguments());
        return mRootView;
    }


    /**
     * Resets paging, creates a fresh list and adapter, and asks for page 0 as a full replace.
     */
    protected void initData(Bundle arguments) {
        page = 0;
        recyclerView();
        sendXieHouRequest(0);
    }

    /**
     * 请求网络数据
     */
    private void sendXieHouRequest(final int status) {

        // The city is read again for every request, so a change to the saved "location" applies on
        // the next refresh or page.
        String cityName = SPUtil.GetShareString(getContext(), "location");


        Api api2 = HttpManager.getInstence().getApiService("https://www.travel.example/api/api/");
        api2.getXieHouData(cityName, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Fragment3_2Bean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(Fragment3_2Bean dataBean) {
                        // Only retcode 2000 is success; other codes show the empty text "暂无数据" and
                        // end the loading state, leaving the rows unchanged.
                        if (dataBean.getRetcode() == 2000) {
                            // Status 0 is a refresh, which replaces the rows; status 1 is
                            // load-more, which appends, and a missing list adds nothing.
                            if (status == 0) {
                                dataBeans.clear();
                                // After a status-0 response with a list, dataBeans is that list,
                                // so later pages are added to that object.
                                if (dataBean.getData() != null) {
                                    dataBeans = dataBean.getData();
                                }
                            } else if (dataBean.getData() != null) {
                                dataBeans.addAll(dataBean.getData());
                            }
                            // Fewer than 10 rows means the last page: 10 rows keeps load-more on,
                            // while 4 rows turns it off and shows the end marker.
                            if (dataBean.getData() == null || dataBean.getData().size() < 10) {
                                mFragment32Rv.stopLoadingMore();
                                mFragment32Rv.onNoMore();
                            }
                            // Must run on each success because the listener closes over this
                            // response; before the first success, no load listener is set on the
                            // list by this class.
                            loadMore(dataBean);
                            // Passes the current list to the adapter again, since a full replace
                            // points dataBeans at a new object.
                            mAdapter.setmList(dataBeans);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mFragment32Rv.setEmptyView("暂无数据");
                            mFragment32Rv.complete();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reverses the page++ from onLoadMore: a failed request for page 2 returns
                        // page to 1, so the next load-more retries page 2.
                        if (status == 1) {
                            page--;
                        }
                        mFragment32Rv.complete();
                    }

                    @Override
                    public void onComplete() {
                        mFragment32Rv.complete();
                    }
                });


    }

    /**
     * The parameter is the last response, not the row list; its size alone decides whether another
     * page is requested.
     */
    private void loadMore(final Fragment3_2Bean dataBeans) {

        mFragment32Rv.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 0;
                sendXieHouRequest(0);
            }

            @Override
            public void onLoadMore() {
                // A load-more during a refresh is ignored, so the two responses do not both write
                // the list.
                if (mFragment32Rv.isRefreshing() == true) {

                } else {
                    if (dataBeans.getData() == null || dataBeans.getData().size() < 10) {

                        mFragment32Rv.stopLoadingMore();
                        mFragment32Rv.onNoMore();
                    } else {
                        //再次请求网络数据
                        page++;
                        // Status 1 makes onNext append the new page to the existing rows.
                        sendXieHouRequest(1);
                    }
                }
            }


        });
    }


    /**
     * Creates the first, empty list and the adapter; the page 0 request is sent only after this,
     * so onNext always finds both set.
     */
    private void recyclerView() {
        dataBeans = new ArrayList<>();
        mFragment32Rv.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new Fragment3_2Adapter(getContext(), dataBeans);
        mFragment32Rv.setAdapter(mAdapter);
    }


    protected void onLazyLoad() {

    }

    private CommonPopupWindow window1;

    /**
     * Builds the full-screen filter panel from pop_right_xiehou. Its initView stores the panel's
     * widgets in this fragment's fields. Its initEvent uses those fields to wire the age field to
     * the dropdown, the left area and cancel to dismissal, and address and confirm to short
     * toasts.
     */
    private void initPopupWindow() {
        window1= new CommonPopupWindow(getContext(), R.layout.pop_right_xiehou, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            protected void initView() {
                LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                contentView=inflater.inflate(R.layout.pop_right_xiehou,null);

                mPopXiehouLeftView = contentView.findViewById(R.id.pop_xiehou_left_view);
                mPopXiehouAddress = (TextView) contentView.findViewById(R.id.pop_xiehou_address);
                mPopXiehouNan = (RadioButton) contentView.findViewById(R.id.pop_xiehou_nan);
                mPopXiehouNv = (RadioButton) contentView.findViewById(R.id.pop_xiehou_nv);
                mPopXiehouBuxian = (RadioButton) contentView.findViewById(R.id.pop_xiehou_buxian);
                mPopXiehouAge = (TextView) contentView.findViewById(R.id.pop_xiehou_age);
                mPopXiehouYouyou = (RadioButton) contentView.findViewById(R.id.pop_xiehou_youyou);
                mPopXiehouBanyou = (RadioButton) contentView.findViewById(R.id.pop_xiehou_banyou);
                mPopXiehouDaoyou = (RadioButton) contentView.findViewById(R.id.pop_xiehou_daoyou);
                mPopXiehouCancel = (TextView) contentView.findViewById(R.id.pop_xiehou_cancel);
                mPopXiehouOk = (TextView) contentView.findViewById(R.id.pop_xiehou_ok);
            }

            @Override
            protected void initEvent() {
                mPopXiehouAge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       showPopupWindow();

                    }
                });
                mPopXiehouLeftView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window1.getPopupWindow().dismiss();
                    }
                });

                mPopXiehouAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getContext(),"选择地址",Toast.LENGTH_SHORT).show();

                    }
                });
                mPopXiehouCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window1.getPopupWindow().dismiss();
                    }
                });
                mPopXiehouOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(getContext(),"ojbk",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow instance = getPopupWindow();
                instance.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //如果PopupWindow消失解决时，屏幕变化透明效果
                        WindowManager.LayoutParams lp= getActivity().getWindow().getAttributes();
                        // Restores full opacity and removes the dim flag on the activity window
                        // each time the panel is dismissed, whichever control closed it.
                        lp.alpha=1.0f;
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getActivity().getWindow().setAttributes(lp);
                    }
                });
            }
        };
}
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }



    /**
     * Set once showPopupWindow has built the dropdown; the age item listener closes it through
     * this field.
     */
    private CustomPopWindow mCustomPopWindow;
    //弹出显示框
    private void showPopupWindow() {
        //创建并显示popWindow
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_menu_age, null);
        // Listeners are attached to the freshly inflated menu before the window is built, so each
        // tap on the age field makes a new dropdown with its own listener.
        handleLogic(contentView);
        // Drops down directly below the age field with no offset; that field is filled only after
        // the filter panel's initView has run.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(contentView)
                .create()
                .showAsDropDown(mPopXiehouAge, 0, 0);
    }

    /**
     * One shared listener serves the six age items: it first closes the dropdown if one is stored,
     * then writes the chosen range into the age field; any other id changes nothing.
     */
    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.menu_age1:
                        mPopXiehouAge.setText("不限");
                        break;
                    case R.id.menu_age2:
                        mPopXiehouAge.setText("18-24");
                        break;
                    case R.id.menu_age3:
                        mPopXiehouAge.setText("25-32");
                        break;
                    case R.id.menu_age4:
                        mPopXiehouAge.setText("33-42");
                        break;
                    case R.id.menu_age5:
                        mPopXiehouAge.setText("43-60");
                        break;
                    case R.id.menu_age6:
                        mPopXiehouAge.setText("60以上");
                        break;
                }
            }
        };

        contentView.findViewById(R.id.menu_age1).setOnClickListener(listener);
        contentView.findViewById(R.id.menu_age2).setOnClickListener(listener);
        contentView.findViewById(R.id.menu_age3).setOnClickListener(listener);
        contentView.findViewById(R.id.menu_age4).setOnClickListener(listener);
        contentView.findViewById(R.id.menu_age5).setOnClickListener(listener);
        contentView.findViewById(R.id.menu_age6).setOnClickListener(listener);
    }


    protected void initView() {
        mFragment32Rv = (CustomRefreshView) mRootView.findViewById(R.id.fragment3_2_rv);
    }

    @Override
    public void onDestroyView() {
        // Cancels running requests before the view is torn down, so no response reaches
        // mFragment32Rv afterwards.
        mDisposables.clear();
        super.onDestroyView();
    }



private ImageView shaiXuan;

}
