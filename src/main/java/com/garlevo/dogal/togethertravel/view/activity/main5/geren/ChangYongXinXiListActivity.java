/*
 * Lists the user's saved travellers from the contact-list API and works in two modes chosen by the
 * "type" extra. "1" is a management view with an add button; any other value makes it a picker
 * that checks the chosen travellers against the counts passed in by the caller. initView reads the
 * mode and sets up the buttons, initData resets the selection lists, reads the required counts and
 * rebuilds the adapter, and sendContactListRequest fills dataBeans, which row positions index
 * into. A valid selection goes back with result code 2 as a serializable list under "dataBeans".
 * Coming back from the detail screen with code 2 reloads the list.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.me.ContactListBean;
import com.garlevo.dogal.togethertravel.cehua_del.PlusItemSlideCallback;
import com.garlevo.dogal.togethertravel.cehua_del.RecOtherTypeAdapter;
import com.garlevo.dogal.togethertravel.cehua_del.WItemTouchHelperPlus;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;
import com.garlevo.dogal.togethertravel.view.activity.okorder.OrderOkTripActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChangYongXinXiListActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTitleBarClose;
    private RecyclerView mContactListRv;
    private Button mContactListOkBtn;
    private List<ContactListBean.DataBean> dataBeans;
    private RecOtherTypeAdapter mAdapter;
    /**
     * Required totals from the launching intent: all travellers, adults and children. Each
     * defaults to 0 when absent, so with no extras only an empty selection passes.
     */
    private int zongPeopleNum;
    /**
     * Rebuilt on each confirm press. selPeopleNum collects the checked ids, selAdultNum gets one
     * entry per checked row whose type_p is "1", and selChildNum one per row whose type_p is "2".
     * Only their sizes are compared.
     */
    private ArrayList<String> selPeopleNum;
    private ArrayList<String> selChildNum;
    private ArrayList<String> selAdultNum;
    private String type;
    private int adultNum;
    private int childNum;
    /**
     * Filled from the detail screen's result in onActivityResult. In this class only zhengJianType
     * and zhengJianNum are read afterwards.
     */
    private String id;
    private String name;
    private String phone;
    private String zhengJianType;
    private String pinYinMing;
    private String pinYinXing;
    private String zhengJianNum;
    private String zhengJianQianFaDate;
    private String zhengJianQianFaDi;
    private String zhengJianYouXiaoDate;
    private String hongKongType;
    private String aoMenType;
    private Button mContactListAddBtn;
    /**
     * Rows handed back to the caller; they are filled only after all three counts match.
     */
    private List<ContactListBean.DataBean> selDataBeans;
    private int orderCome;
    /**
     * Holds the list request's subscription so onDestroy can dispose it.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chang_yong_xin_xi);
        PublicWay.activityList.add(this);
        setTitleName("常用信息");
        initView();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent does not call setIntent, so initData still reads the counts from the intent
        // that started the activity. Only the new intent's backType decides whether to reload.
        String backType = intent.getStringExtra("backType");
        if (!TextUtils.isEmpty(backType)) {
            initData();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // This check uses the original launch intent, so if that intent carried a non-empty
        // backType, every return to this screen reloads the list.
        String backType = getIntent().getStringExtra("backType");
        if (!TextUtils.isEmpty(backType)) {
            initData();
        }
    }

    private void initData() {

        selPeopleNum = new ArrayList<>();
        selAdultNum = new ArrayList<>();
        selChildNum = new ArrayList<>();
        dataBeans = new ArrayList<>();
        selDataBeans = new ArrayList<>();
        zongPeopleNum = getIntent().getIntExtra("zongPeopleNum", 0);
        adultNum = getIntent().getIntExtra("adultNum", 0);
        childNum = getIntent().getIntExtra("childNum", 0);
        orderCome = getIntent().getIntExtra("orderCome", 0);

        recyclerView();
        sendContactListRequest();
    }

    /**
     * Creates a fresh adapter on every call. Swipe handling through WItemTouchHelperPlus, with
     * "slideContainer" passed to its callback, is attached whenever type is non-empty. type is
     * read in initView, which must run first.
     */
    private void recyclerView() {
        mContactListRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new RecOtherTypeAdapter(mContext);
        mContactListRv.setAdapter(mAdapter);
        if (!TextUtils.isEmpty(type)) {

            PlusItemSlideCallback callback = new PlusItemSlideCallback("slideContainer");
            WItemTouchHelperPlus extension = new WItemTouchHelperPlus(callback);
            extension.attachToRecyclerView(mContactListRv);
        }


    }

    private void sendContactListRequest() {
        // The uid saved in shared preferences picks whose contacts are requested.
        String uid = SPUtil.GetShareString(mContext, "uid");

        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        api.sendContactListData(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ContactListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(ContactListBean dataBean) {
                        // Only retcode 2000 updates the list; other codes and errors leave the
                        // current rows and adapter unchanged. The server list replaces dataBeans,
                        // so adapter positions read from the RecyclerView index straight into it.
                        if (dataBean.getRetcode() == 2000) {
                            dataBeans.clear();
                            dataBeans = dataBean.getData();
                            mAdapter.setList(dataBeans, type);
                            mAdapter.notifyDataSetChanged();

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


    private void initView() {
        mTitleBarClose = findViewById(R.id.title_bar_close);
        mContactListRv = findViewById(R.id.contact_list_rv);
        mContactListOkBtn = findViewById(R.id.contact_list_ok_btn);
        mContactListOkBtn.setOnClickListener(this);
        mContactListAddBtn = findViewById(R.id.contact_list_add_btn);
        mContactListAddBtn.setOnClickListener(this);
        type = getIntent().getStringExtra("type");
        // Mode "1" hides the title-bar view and the confirm button and shows the add button. Any
        // other value, including a missing extra, turns the title-bar view into a blue "添加" (add)
        // text button and shows confirm instead.
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            mTitleBarClose.setVisibility(View.INVISIBLE);
            mContactListOkBtn.setVisibility(View.GONE);
            mContactListAddBtn.setVisibility(View.VISIBLE);
        } else {
            mTitleBarClose.setOnClickListener(this);
            mTitleBarClose.setCompoundDrawables(null, null, null, null);
            mTitleBarClose.setText("添加");
            mTitleBarClose.setVisibility(View.VISIBLE);
            mTitleBarClose.setTextColor(getResources().getColor(R.color.blue));
            mTitleBarClose.setBackgroundResource(R.drawable.round_shape_g);

            mContactListAddBtn.setVisibility(View.GONE);
            mContactListOkBtn.setVisibility(View.VISIBLE);
        }
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both add entry points open the detail screen with request code 2. onActivityResult
            // pairs that code with result code 2 to reload the list.
            case R.id.title_bar_close:
                Intent intent = new Intent(this, ChangYongXinXiDetailActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.contact_list_ok_btn:
                selPeopleNum.clear();
                selAdultNum.clear();
                selChildNum.clear();
                // Only the child views currently attached to the RecyclerView are inspected, each
                // mapped back to its adapter position. Rows reporting NO_POSITION, as during a
                // layout change, are skipped.
                for (int i = 0; i < mContactListRv.getChildCount(); i++) {
                    CheckBox checkBox = mContactListRv.getChildAt(i).findViewById(R.id.item_contact_cb);
                    int pos = mContactListRv.getChildAdapterPosition(mContactListRv.getChildAt(i));
                    if (checkBox.isChecked() && pos != RecyclerView.NO_POSITION) {
                        selPeopleNum.add(dataBeans.get(pos).getId());

                        if (dataBeans.get(pos).getType_p().equals("1")) {
                            selAdultNum.add(dataBeans.get(pos).getType_p());
                        }
                        if (dataBeans.get(pos).getType_p().equals("2")) {
                            selChildNum.add(dataBeans.get(pos).getId());
                        }
                    }
                }

                // Counts are checked in the order total, adults, children. The first mismatch
                // shows a toast and keeps the screen open. For example, with zongPeopleNum 3,
                // adultNum 2 and childNum 1, checked rows with type_p "1", "1" and "2" give sizes
                // 3, 2 and 1 and pass. A row with any other type_p counts only toward the total.
                if (zongPeopleNum != selPeopleNum.size()) {
                    ToastUtil.showToast(mContext, "请选择" + zongPeopleNum + "位出行人");
                } else if (adultNum != selAdultNum.size()) {
                    ToastUtil.showToast(mContext, "请选择" + adultNum + "位成人");
                } else if (childNum != selChildNum.size()) {
                    ToastUtil.showToast(mContext, "请选择" + childNum + "位儿童");
                } else {
                    for (int i = 0; i < mContactListRv.getChildCount(); i++) {
                        CheckBox checkBox = mContactListRv.getChildAt(i).findViewById(R.id.item_contact_cb);
                        int pos = mContactListRv.getChildAdapterPosition(mContactListRv.getChildAt(i));
                        if (checkBox.isChecked() && pos != RecyclerView.NO_POSITION) {
                            selDataBeans.add(dataBeans.get(pos));
                        }
                    }
                    // setResult delivers this intent to whichever activity started this one; the
                    // class named in the intent does not route it. The caller has to test for
                    // result code 2.
                    Intent intent2 = new Intent(this, OrderOkTripActivity.class);
                    intent2.putExtra("dataBeans", (Serializable) selDataBeans);
                    setResult(2,intent2);
                    finish();


                }

                break;
            case R.id.contact_list_add_btn:
                Intent intent4 = new Intent(this, ChangYongXinXiDetailActivity.class);
                startActivityForResult(intent4, 2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy cancels a pending list request, so its onNext cannot
        // run after the activity is torn down.
        mDisposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1 with RESULT_OK, the row at "selPosition" (default 0) is marked as
        // chosen. Its checkbox and document number become visible, the checkbox is checked, and
        // the returned document type is stored into dataBeans so later reads of that row see it.
        // findViewByPosition only finds rows that are laid out, so the row must still be on
        // screen.
        if (resultCode == RESULT_OK && requestCode == 1) {

            selPeopleNum.clear();
            int selPosition = data.getIntExtra("selPosition", 0);
            CheckBox checkBox = mContactListRv.getLayoutManager().findViewByPosition(selPosition).findViewById(R.id.item_contact_cb);
            TextView zhengjianNum = mContactListRv.getLayoutManager().findViewByPosition(selPosition).findViewById(R.id.item_contact_zhengjian_num);
            checkBox.setVisibility(View.VISIBLE);
            zhengjianNum.setVisibility(View.VISIBLE);
            checkBox.setChecked(true);
            id = data.getStringExtra("id");
            name = data.getStringExtra("name");
            phone = data.getStringExtra("phone");
            zhengJianType = data.getStringExtra("zhengJianType");
            pinYinXing = data.getStringExtra("pinYinXing");
            pinYinMing = data.getStringExtra("pinYinMing");
            zhengJianNum = data.getStringExtra("zhengJianNum");
            zhengJianQianFaDate = data.getStringExtra("qianFaDate");
            zhengJianQianFaDi = data.getStringExtra("qianFaDi");
            zhengJianYouXiaoDate = data.getStringExtra("youXiaoDate");
            hongKongType = data.getStringExtra("hongKongType");
            aoMenType = data.getStringExtra("aoMenType");
            dataBeans.get(selPosition).setZhengjianType(zhengJianType);
            // Shown as the type, a full-width colon, then the number.
            zhengjianNum.setText(zhengJianType + "：" + zhengJianNum);

        } else if (resultCode == 2 && requestCode == 2) {
            sendContactListRequest();
        }
    }
}
