/*
 * Collects a star rating, text and up to nine pictures for an order whose ids arrive as Intent
 * extras, then posts them through Api. Tapping the add slot opens PictureSelector.
 * onActivityResult turns the chosen media into local paths and uploads each file in its own
 * request, collecting the returned server values in mMoreNetPicList. On submit, a nonzero rating
 * is required, and the endpoint is chosen by whether mMoreNetPicList holds any values. A retcode
 * of 2000 opens a dialog whose buttons both navigate away and finish the activity.
 */
package com.garlevo.dogal.togethertravel.view.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.PicMultiple.FullyGridLayoutManager;
import com.garlevo.dogal.togethertravel.PicMultiple.SelMoreImageAdapter;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.OnClickUtils;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;
import com.garlevo.dogal.togethertravel.view.activity.home3.CommentDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.AllOrderActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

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
import retrofit2.Response;

/**
 * Serves as the click listener for both the order-number row and the submit button, dispatching on
 * view id.
 */
public class FaBuDianPingActivity extends BaseActivity implements View.OnClickListener {


    private TextView mFabuDianpingBianhao;
    private LinearLayout mFabuDianpingBianhaoLl;
    private TextView mFabuDianpingTitle;
    private EditText mFabuDianpingEt;
    private RecyclerView mFabuDianpingRv;
    private RatingBar mFabuDianpingRatingbar;
    private Button mFabuDianpingTijiaoBtn;

    /**
     * Holds only the most recent submit subscription, since each submit overwrites it; onDestroy
     * disposes it so a late result does not reach a finished activity.
     */
    private Disposable mDisposable;

    /**
     * Twice the RatingBar value, so 3.5 stars become 7.0. It stays 0 until the user changes the
     * rating, which checkData treats as not rated.
     */
    private float ratingScore;
    private String orderID;
    private String orderNum;
    private String title;
    private String productID;

    private SelMoreImageAdapter mAdapter;
    /**
     * Caps both the adapter's slots and the gallery's selection count.
     */
    private int maxSelectNum = 9;
    /**
     * The chosen media, handed to the adapter and passed back to the gallery as a preselection, so
     * reopening it keeps the earlier choices.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Server values returned by the uploads, one per successful response, added in the order the
     * responses arrive.
     */
    private ArrayList<String> mMoreNetPicList;
    /**
     * Local file paths in selection order, rebuilt from selectList after every pick.
     */
    private ArrayList<String> mMoreLocalPicLists = new ArrayList<>();
    /**
     * Upload progress dialog, recreated for each upload batch.
     */
    private ProgressDialog pb;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_bu_dian_ping);

        PublicWay.activityList.add(this);

        setTitleName("发布点评");

        // initView must run first, because initData writes to the views and sets the adapter on
        // the RecyclerView that initView looks up.
        initView();

        initData();


    }

    @Override
    protected void onDestroy() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    //初始化数据
    private void initData() {
        // Any extra may be missing. orderNum and title are shown only when non-empty, while
        // orderID and productID go into the requests as they are.
        orderID = getIntent().getStringExtra("orderID");
        productID = getIntent().getStringExtra("productID");
        orderNum = getIntent().getStringExtra("orderNum");
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(orderNum)){
            mFabuDianpingBianhao.setText("产品编号："+orderNum);
        }
        if (!TextUtils.isEmpty(title)){
            mFabuDianpingTitle.setText(title);
        }

        // Created here, before any upload can add to it or sendMoreImgRequest can clear it.
        mMoreNetPicList = new ArrayList<>();

        // Lays the picture thumbnails out in three columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mActivity, 3, GridLayoutManager.VERTICAL, false);
        mFabuDianpingRv.setLayoutManager(manager);

        //添加图片
        mAdapter = new SelMoreImageAdapter(mActivity,onAddPicClickListener);
        // The adapter receives the same list instance; onActivityResult later replaces the field
        // with a new list and hands that one over again.
        mAdapter.setList(selectList);
        mAdapter.setSelectMax(maxSelectNum);
        mFabuDianpingRv.setAdapter(mAdapter);

    }

    //多图点击
    private SelMoreImageAdapter.onAddPicClickListener onAddPicClickListener=new SelMoreImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens a multi-select image gallery. The result returns through onActivityResult
            // under CHOOSE_REQUEST, with the current selectList preselected.
            PictureSelector.create(mActivity)
                    .openGallery(PictureMimeType.ofImage())// 只选图片
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(3)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .previewImage(true)// 是否可预览图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .imageFormat(".png")// 拍照保存图片格式后缀
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩
                    .glideOverride(320, 240)// glide 加载宽高
                    .selectionMedia(selectList)// 传入已选图片 List<LocalMedia> list
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };

    private void initView() {
        mFabuDianpingBianhao = (TextView) findViewById(R.id.fabu_dianping_bianhao);
        mFabuDianpingBianhaoLl = (LinearLayout) findViewById(R.id.fabu_dianping_bianhao_ll);
        // Tapping the order-number row opens ZongDetailActivity with productID as "id".
        mFabuDianpingBianhaoLl.setOnClickListener(this);
        mFabuDianpingTitle = (TextView) findViewById(R.id.fabu_dianping_title);
        mFabuDianpingEt = (EditText) findViewById(R.id.fabu_dianping_et);
        mFabuDianpingRv = (RecyclerView) findViewById(R.id.fabu_dianping_rv);
        mFabuDianpingRatingbar = (RatingBar) findViewById(R.id.fabu_dianping_ratingbar);
        mFabuDianpingRatingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                // Stores the doubled rating: 4 stars give a ratingScore of 8.
                ratingScore = 2*rating;
            }
        });
        mFabuDianpingTijiaoBtn = (Button) findViewById(R.id.fabu_dianping_tijiao_btn);
        mFabuDianpingTijiaoBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.fabu_dianping_bianhao_ll:
                // 跳转到商品详情
                Intent intent = new Intent(this,ZongDetailActivity.class);
                // productID may be null if the extra was absent.
                intent.putExtra("id",productID);
                startActivity(intent);
                break;
            case R.id.fabu_dianping_tijiao_btn:

                //提交去反馈后台
                String content = mFabuDianpingEt.getText().toString().trim();
                // The request is sent only when checkData and OnClickUtils.isFastClick() both
                // return true, evaluated in that order.
                if (checkData(content)){
                    if (OnClickUtils.isFastClick()){
                        sendFaBuDianPingRequest(content);
                    }
                }
                break;


        }
    }

    //检查是否已做星级评价
    private boolean checkData(String content) {

        // Ignores content entirely; the only requirement is a nonzero ratingScore.
        boolean isCanPingjia = false;
        if (ratingScore == 0){
            Toast.makeText(mContext, "您尚未做星级评价哦", Toast.LENGTH_SHORT).show();
        }else {
            isCanPingjia = true;
        }

        return isCanPingjia;
    }

    //发布点评

    private void sendFaBuDianPingRequest(String content) {
        // The user id is read from shared preferences under the key "uid".
        String uid = SPUtil.GetShareString(mContext, "uid");
        // An empty review is replaced by a fixed sentence, so the server always receives non-empty
        // text.
        if (TextUtils.isEmpty(content)){
            content = "用户默默打了个分";
        }

        Api apiService = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");

        // Sends without pictures when no upload has returned a value yet, for example when nothing
        // was picked or every upload failed. Otherwise the collected server values go along with
        // the review.
        if ((mMoreNetPicList ==null)||mMoreNetPicList.size()<1){
            //没有图片的评价
            apiService.sendFaBuDianPing2Data(uid,orderID,content,ratingScore,productID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<YanZhengMaBean>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            // Kept so onDestroy can dispose the request.
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(@NonNull YanZhengMaBean yanZhengMaBean) {

                            // 2000 is the success code; any other code shows the server's message
                            // as a toast.
                            if (yanZhengMaBean.getRetcode()==2000){
                                //显示弹出框
                                showDialog1(yanZhengMaBean);
                            }else {
                                ToastUtil.showToast(mContext,yanZhengMaBean.getMsg());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Reached on network or parsing failure; the form stays filled so the
                            // user can retry.
                            ToastUtil.showToast(mContext,"点评发布失败,请检查网络设置");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else {
            //有图片的评价
            apiService.sendFaBuDianPingData(uid,orderID,content,ratingScore,productID,mMoreNetPicList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<YanZhengMaBean>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            // Replaces any earlier disposable; only this latest request is
                            // disposed in onDestroy.
                            mDisposable = d;
                        }

                        @Override
                        public void onNext(@NonNull YanZhengMaBean yanZhengMaBean) {

                            // 2000 leads to the dialog; any other code shows the server's message.
                            if (yanZhengMaBean.getRetcode()==2000){
                                //显示弹出框
                                showDialog1(yanZhengMaBean);
                            }else {
                                ToastUtil.showToast(mContext,yanZhengMaBean.getMsg());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            ToastUtil.showToast(mContext,"点评发布失败,请检查网络设置");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }





    }

    /**
     * The dialog is not cancelable, so the user must press one of its two buttons. Each button
     * starts a new screen and finishes this one, so Back does not return to a submitted form.
     */
    private void showDialog1(final YanZhengMaBean yanZhengMaBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage(yanZhengMaBean.getMsg());
        builder.setCancelable(false);
        builder.setPositiveButton("查看评价", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                //跳转已创建的点评详情

                Intent intent = new Intent(mContext, CommentDetailActivity.class);
                // Concatenating with "" turns the returned data into the string id of the new
                // comment.
                intent.putExtra("id",yanZhengMaBean.getData()+"");
                startActivity(intent);
                // Finishing after startActivity removes the form from the back stack.
                finish();

                dialog.dismiss();
            }
        });
        builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                //跳转返回
                Intent intent = new Intent(mContext, AllOrderActivity.class);
                intent.putExtra("","");
                startActivity(intent);
                finish();
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling the gallery keeps the previous selection and
        // uploads.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:

                    //图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Clearing first keeps the paths aligned one-to-one with selectList.
                    mMoreLocalPicLists.clear();
                    for (LocalMedia media : selectList) {

                        // Uses the compressed file when the selector produced one, otherwise the
                        // original path.
                        if (media.isCompressed()) {
                            mMoreLocalPicLists.add(media.getCompressPath());
                        } else {
                            mMoreLocalPicLists.add(media.getPath());
                        }

                    }
                    // setList is needed again because selectList now refers to a new list object.
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();

                    // mMoreLocalPicLists是所有图片的本地地址的集合(压缩过的取压缩后地址)
                    // selectList是所有图片的其他信息的集合
                    sendMoreImgRequest();
                    break;
            }
        }
    }

    //发送多张本地图片到后台

    private void sendMoreImgRequest() {
        //重新选择时清空已上传的网络地址
        mMoreNetPicList.clear();

        // Non-cancelable, so it blocks the form until it is dismissed after the last success, a
        // null body or a failure.
        pb = new ProgressDialog(mContext);
        pb.setMessage("正在上传");
        pb.setCancelable(false);
        pb.show();

        MultipartBody.Part body;
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Sends one request per file, since parts is recreated on each pass and carries a single
        // part named "file". Three images therefore mean three separate calls.
        for (int i = 0; i < mMoreLocalPicLists.size(); i++) {

            File file = new File(mMoreLocalPicLists.get(i));
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            parts = new ArrayList<>();
            parts.add(body);
            Call<YanZhengMaBean> call = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/").uploadFileMore(parts);
            // enqueue runs asynchronously, so responses may arrive in any order.
            call.enqueue(new retrofit2.Callback<YanZhengMaBean>() {
                @Override
                public void onResponse(Call<YanZhengMaBean> call, Response<YanZhengMaBean> response) {
                    //获取到网络返回值


                    YanZhengMaBean result = response.body();
                    // A missing body, such as from an error response, leaves mMoreNetPicList
                    // short, so the count check below is never met for this batch.
                    if (result == null) {
                        Toast.makeText(mContext, "图片上传失败,请检查网络设置", Toast.LENGTH_SHORT).show();
                        pb.dismiss();
                        return;
                    }
                    // Concatenating with "" stores the returned data as a string.
                    String pic = result.getData()+"";
                    mMoreNetPicList.add(pic);
                    // The dialog closes only once the number of returned values equals the number
                    // of local paths: with three images, it stays open until the third success.
                    if (mMoreLocalPicLists.size()==mMoreNetPicList.size()){
                        pb.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<YanZhengMaBean> call, Throwable t) {
                    // Clears selectList, which was last handed to the adapter through setList, and
                    // refreshes the grid to show no pictures.
                    selectList.clear();
                    mAdapter.notifyDataSetChanged();

                    Toast.makeText(mContext, "图片上传失败,请检查网络设置", Toast.LENGTH_SHORT).show();
                    pb.dismiss();
                }
            });

        }



    }
}
