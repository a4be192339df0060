/*
 * Composes a trip post made of text, a location and up to nine pictures. PictureSelector returns
 * the chosen media; the compressed paths are collected and uploaded at once, one multipart call
 * per file, behind a progress dialog the user cannot cancel. The returned server values are
 * gathered in mMoreNetPicList. LocationActivity returns the location text through
 * onActivityResult. The title bar's close view, restyled as a publish button, validates the input
 * and sends the text, address, province, city, county and uploaded list in one request; on retcode
 * 2000 it sets the "refreshFriendCircle" preference and finishes.
 */
package com.garlevo.dogal.togethertravel.view.activity.home3;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.PicMultiple.FullyGridLayoutManager;
import com.garlevo.dogal.togethertravel.PicMultiple.SelMoreImageAdapter;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.baidu.LocationActivity;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.OnClickUtils;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReleasePeopleTripActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the LocationActivity result, checked together with RESULT_OK and non-null
     * data.
     */
    private static final int REQUEST_CODE = 291;

    private EditText mReleaseTripContentEt;
    private RecyclerView mReleaseTripRv;
    /**
     * Upper limit on the number of pictures, shared by the adapter and the picker.
     */
    private int maxSelectNum = 9;
    private TextView mReleaseTripAddress;
    private SelMoreImageAdapter mAdapter;
    private TextView mTitleBarClose;

    /**
     * Media chosen in the picker. The adapter shows it, and the picker receives it again as the
     * preselection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Paths of compressed files waiting to upload; checkData requires at least one.
     */
    private ArrayList<String> mMoreLocalPicLists = new ArrayList<>();
    /**
     * Server values from successful uploads, added in the order responses arrive, which need not
     * be the selection order.
     */
    private ArrayList<String> mMoreNetPicList;
    /**
     * Subscription of the publish request, kept so onDestroy can dispose it.
     */
    private Disposable mDisposable;
    private ProgressDialog pb;
    private String address;
    private String province;
    private String city;
    private String county;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_people_trip);
        PublicWay.activityList.add(this);

        initView();
        initData();
    }

    private void initData() {
        mMoreNetPicList = new ArrayList<>();
        // Three-column grid for the selected-picture tiles.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mActivity, 3, GridLayoutManager.VERTICAL, false);
        mReleaseTripRv.setLayoutManager(manager);
        // The adapter gets the current selectList instance. onActivityResult later replaces the
        // field, so it must call setList again for the adapter to see the new list.
        mAdapter = new SelMoreImageAdapter(mActivity, onAddPicClickListener);
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(maxSelectNum);
        mReleaseTripRv.setAdapter(mAdapter);

    }

    private void initView() {
        mReleaseTripContentEt = (EditText) findViewById(R.id.release_trip_content_et);
        mReleaseTripRv = (RecyclerView) findViewById(R.id.release_trip_rv);
        mReleaseTripAddress = (TextView) findViewById(R.id.release_trip_address);
        mReleaseTripAddress.setOnClickListener(this);
        mTitleBarClose = (TextView) findViewById(R.id.title_bar_close);
        // Turns the title bar's close view into a visible publish button with blue text, a rounded
        // background and no compound drawables.
        mTitleBarClose.setVisibility(View.VISIBLE);
        mTitleBarClose.setOnClickListener(this);
        Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.man);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        mTitleBarClose.setCompoundDrawables(null, null, null, null);
        mTitleBarClose.setTextColor(mContext.getResources().getColor(R.color.blue));
        mTitleBarClose.setBackgroundResource(R.drawable.round_shape_g);
        mTitleBarClose.setText("发表");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Location result: the "position" extra becomes the address label text, which onClick
        // later reads as address.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            String position = data.getStringExtra("position");
            mReleaseTripAddress.setText(position);
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);

                    mMoreLocalPicLists.clear();

                    // Only media whose compression finished are queued. For example, three picked
                    // with two compressed gives two uploads while the grid shows three.
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) {
                            mMoreLocalPicLists.add(media.getCompressPath());
                        }
                    }
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();

                    // Uploading starts as soon as the selection returns, not when the post is
                    // published.
                    sendMoreImgRequest();

                    break;
            }
        }
    }


    private void sendMoreImgRequest() {

        // Clears the previous batch's results so the list holds only this selection's uploads.
        mMoreNetPicList.clear();

        // A new dialog that cannot be cancelled; it closes on the last success or on any failure.
        pb = new ProgressDialog(mContext);
        pb.setMessage("正在上传");
        pb.setCancelable(false);
        pb.show();

        // One call per local path, each carrying a single "file" form part, all enqueued at once,
        // so they may finish in any order.
        for (int i = 0; i < mMoreLocalPicLists.size(); i++) {
            List<MultipartBody.Part> parts = new ArrayList<>();
            File file = new File(mMoreLocalPicLists.get(i));
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            parts.add(part);

            Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");

            Call<YanZhengMaBean> call = api.uploadFileMore(parts);
            call.enqueue(new Callback<YanZhengMaBean>() {

                @Override
                public void onResponse(Call<YanZhengMaBean> call, Response<YanZhengMaBean> response) {
                    // A response with no body goes through the same path as a transport failure.
                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }
                    // Concatenating with an empty string turns the returned data into text; a null
                    // value becomes "null".
                    String pic = "" + response.body().getData();
                    mMoreNetPicList.add(pic);

                    // The dialog closes when every local path has a result. For example, with
                    // three paths it closes after the third successful response.
                    if (mMoreLocalPicLists.size() == mMoreNetPicList.size()) {
                        pb.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<YanZhengMaBean> call, Throwable t) {

                    // Emptying mMoreLocalPicLists makes checkData reject publishing until new
                    // pictures are picked.
                    selectList.clear();
                    mMoreLocalPicLists.clear();
                    mAdapter.notifyDataSetChanged();
                    Toast.makeText(mContext, "图片上传失败,请检查网络设置", Toast.LENGTH_SHORT).show();
                    pb.dismiss();
                }
            });
        }
    }


    // 发表状态添加图片接口回调
    private SelMoreImageAdapter.onAddPicClickListener onAddPicClickListener = new SelMoreImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(mActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .imageFormat(PictureMimeType.PNG)
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(320, 240)
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.release_trip_address:
                Intent intent = new Intent(mContext, LocationActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.title_bar_close:
                // The trimmed text and address are read at tap time, so the address is whatever
                // the label shows then.
                String content = mReleaseTripContentEt.getText().toString().trim();
                address = mReleaseTripAddress.getText().toString().trim();

                // Because && short-circuits, isFastClick runs only after checkData passes, and the
                // request is sent only when both return true.
                if (checkData(content) && OnClickUtils.isFastClick()) {
                    sendReleaseTripRequest(content);
                }
                break;
        }
    }

    /**
     * Returns true only for non-empty trimmed content and at least one queued local path;
     * otherwise it toasts the first failing reason. It checks the local list, so uploads may still
     * be in progress.
     */
    private boolean checkData(String content) {
        boolean b = false;

        if (TextUtils.isEmpty(content)) {
            Toast.makeText(mContext, "内容不能为空", Toast.LENGTH_SHORT).show();
        } else if (mMoreLocalPicLists.size() < 1) {
            Toast.makeText(mContext, "选择需要发布的图片", Toast.LENGTH_SHORT).show();
        } else {
            b = true;
        }
        return b;
    }

    private void sendReleaseTripRequest(String content) {
        // The uid is read from preferences at send time. Province, city and county are sent as the
        // fields currently hold them.
        String uid = SPUtil.GetShareString(mContext,"uid");
        Api api = HttpManager.getInstence().getApiService("https://www.travel-api.example/api/api/");

        Observable<YanZhengMaBean> observable = api.sendReleaseTripData(uid, content, address, province, city, county, mMoreNetPicList);

        observable.subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stores the subscription so onDestroy can cancel it.
                        mDisposable = d;
                    }


                    @Override
                    public void onNext(@NonNull YanZhengMaBean yanZhengMaBean) {
                        if (yanZhengMaBean.getRetcode() == 2000) {
                            // Sets the boolean preference "refreshFriendCircle" to true before
                            // finishing; any other retcode keeps the screen open with a toast.
                            SPUtil.SetShareBoolean(mContext, "refreshFriendCircle", true);
                            finish();
                        } else {
                            Toast.makeText(mContext, "发表失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Toast.makeText(mContext, "发表失败,请检查网络设置", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposes the publish request only if it is still active, so its callbacks do not run
        // after the activity is destroyed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
