/*
 * Shows and edits a guide's profile: on creation and on every restart it reads the stored uid,
 * fetches the guide's record and fills the header and the editable rows, caching the current
 * values in fields. Tapping a row either opens ChangeNicknameActivity with that field's current
 * value and a changeType code, or shows a bottom list that posts a sex or rank change directly.
 * Avatar and background changes go through the picture selector with request codes 1 and 2.
 * onActivityResult then uploads the compressed image, and a second request saves the returned
 * value on the guide record. Both uploads share one Disposable field and one ProgressDialog field.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.shangjia;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.me.GuideDataBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.activity.main5.change.ChangeNicknameActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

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

/**
 * Registers itself in initView as the click listener for the two image-change buttons and every
 * editable row, and dispatches on view id in onClick.
 */
public class GuideDetailDataActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mGuideDetailImgBg;
    private ImageView mGuideDetailHead;
    private TextView mGuideDetailName;
    private TextView mGuideDetailLv;
    private TextView mGuideDetailXuanyan;
    private TextView mGuideDetailChangeHead;
    /**
     * Guide id read from shared preferences in initData; every request in this activity sends it,
     * so it must be read before any request starts.
     */
    private String uid;
    private TextView mGuideDetailSetBg;
    /**
     * File built from headLocation for the avatar upload; file1, selectList1 and headLocation1
     * below are the same three fields for the background image.
     */
    private File file;
    /**
     * Holds only the most recent upload subscription, because getHeadData and getBGData both
     * overwrite it, so onDestroy disposes at most that one.
     */
    private Disposable mDisposable;
    /**
     * Subscription of the latest detail fetch; each refresh replaces it.
     */
    private Disposable mDetailDisposable;
    /**
     * Progress dialog created anew in each upload's onSubscribe and dismissed on error or
     * completion; onDestroy also dismisses it if it is still showing.
     */
    private ProgressDialog pb;
    /**
     * Last avatar picker result, handed back to the picker through selectionMedia so the previous
     * choice starts preselected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Path of the compressed avatar image, set in onActivityResult and read by getHeadData both
     * for the upload and for the local preview.
     */
    private String headLocation;
    private File file1;
    private List<LocalMedia> selectList1 = new ArrayList<>();
    private String headLocation1;
    private TextView mGuideDetailCompany;
    private TextView mGuideDetailCompanyPhone;
    private TextView mGuideDetailCompanyAddress;
    private TextView mGuideDetailNameEt;
    private TextView mGuideDetailSex;
    private TextView mGuideDetailAge;
    private TextView mGuideDetailZizhi;
    private TextView mGuideDetailBusinessAge;
    private TextView mGuideDetailLongBusiness;
    private TextView mGuideDetailPersonalPhone;
    /**
     * guidePhone, xuanYan, sex, age, businessAge, longBusiness and realName cache the values from
     * the last detail fetch so onClick can pass them to the edit screen.
     */
    private String guidePhone;
    private TextView mGuideDetailXuanyanEt;
    private String xuanYan;
    private String sex;
    private String age;
    private String businessAge;
    private String longBusiness;
    private String realName;
    /**
     * Index of the current sex in the sex bottom list, 0 for the first option and 1 for the
     * second; showDialog uses it to preselect that option.
     */
    private int selSexPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_detail_data);
        // Adds this instance to the static activity list kept in PublicWay.
        PublicWay.activityList.add(this);
        setTitleName("顾问详情");
        // initView must run before initData, because the fetch that initData starts writes into
        // the views found here.
        initView();
        initData();
    }

    private void initData() {
        // Read under the key "uid"; the fetch below and every later request depend on this value.
        uid = SPUtil.GetShareString(mContext, "uid");
        //获取顾问资料
        getGuideDetailRequest();
    }

    /**
     * Fetches the guide record for uid and copies each field into the header views, the editable
     * rows and the cached fields; it is called from initData, from onRestart and after a
     * successful sex change.
     */
    private void getGuideDetailRequest() {
        // Uses the service built with an explicit base argument, while the picture uploads use the
        // no-argument getApiService().
        Api api = HttpManager.getInstence().getApiService("https://api.travel-guide.example/api/api/");
        // The network call runs on the io scheduler and the observer runs on the main thread, so
        // the view updates in onNext happen on the UI thread.
        api.getGuideDetailData(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GuideDataBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so onDestroy can dispose the request and stop onNext from touching
                        // the views of a destroyed activity.
                        mDetailDisposable = disposable;
                    }

                    // Fills the screen from dataBean.getData(). Name and signature go to both the
                    // header and their editable rows. The background loads with no emptiness
                    // check, while the avatar loads only when its value is non-empty, so an empty
                    // avatar leaves the current image in place.
                    @Override
                    public void onNext(GuideDataBean dataBean) {
                        //顶部背景
                        Glide.with(mContext).load(dataBean.getData().getGuide_background()).into(mGuideDetailImgBg);
                        //头像
                        if (!TextUtils.isEmpty(dataBean.getData().getGuide_avatar())){
                            // circleCrop gives the avatar a round shape; the local preview after
                            // an avatar upload uses the same option.
                            RequestOptions options = new RequestOptions().circleCrop();
                            Glide.with(mContext).load(dataBean.getData().getGuide_avatar()).apply(options).into(mGuideDetailHead);
                        }
                        //名字
                        realName = dataBean.getData().getReal_name();
                        mGuideDetailName.setText(realName);
                        mGuideDetailNameEt.setText(realName);
                        //宣言
                        xuanYan = dataBean.getData().getGuide_signature();
                        mGuideDetailXuanyan.setText(xuanYan);
                        mGuideDetailXuanyanEt.setText(xuanYan);
                        //公司
                        mGuideDetailCompany.setText(dataBean.getData().getTravel_name());
                        //公司电话
                        mGuideDetailCompanyPhone.setText(dataBean.getData().getTravel_mobile());
                        //公司地址
                        mGuideDetailCompanyAddress.setText(dataBean.getData().getAddress());
                        //性别
                        if (dataBean.getData().getSex().equals("1")) {
                            // Server sex "1" maps to "男" at list position 0, and every other value
                            // maps to "女" at position 1. This matches the sexCode = position + 1
                            // mapping used when the user picks from the sex list.
                            sex = "男";
                            selSexPosition = 0;
                            Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.man);
                            // setCompoundDrawables draws with the bounds the drawable already has,
                            // so they are set to its minimum size first; without this the icon
                            // would have empty bounds next to the name.
                            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                            mGuideDetailName.setCompoundDrawables(null, null, drawable2, null);
                        } else {
                            sex = "女";
                            selSexPosition = 1;
                            Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.woman);
                            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                            mGuideDetailName.setCompoundDrawables(null, null, drawable2, null);
                        }
                        mGuideDetailSex.setText(sex);
                        //年龄
                        age = dataBean.getData().getAge();
                        mGuideDetailAge.setText(age);
                        //等级和资质
                        mGuideDetailZizhi.setText(dataBean.getData().getGuide_rank());
                        // The guide rank fills both the qualification row and the level label;
                        // sendZiZhiRequest later updates the same two views.
                        mGuideDetailLv.setText(dataBean.getData().getGuide_rank());
                        //从业年龄
                        businessAge = dataBean.getData().getGuide_age();
                        // Years in the trade are shown with "年" appended, so "5" becomes "5年",
                        // while the cached businessAge keeps the bare value for the edit screen.
                        mGuideDetailBusinessAge.setText(businessAge + "年");
                        //个人电话
                        guidePhone = dataBean.getData().getGuide_mobile();
                        mGuideDetailPersonalPhone.setText(guidePhone);
                        //专长
                        longBusiness = dataBean.getData().getGuide_good();
                        mGuideDetailLongBusiness.setText(longBusiness);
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
     * Only the views given this activity as listener react to taps; the header name, level,
     * signature, images and the three company rows are display only.
     */
    private void initView() {
        mGuideDetailImgBg = (ImageView) findViewById(R.id.guide_detail_img_bg);
        mGuideDetailHead = (ImageView) findViewById(R.id.guide_detail_head);
        mGuideDetailName = (TextView) findViewById(R.id.guide_detail_name);
        mGuideDetailLv = (TextView) findViewById(R.id.guide_detail_lv);
        mGuideDetailXuanyan = (TextView) findViewById(R.id.guide_detail_xuanyan);
        mGuideDetailChangeHead = (TextView) findViewById(R.id.guide_detail_change_head);
        mGuideDetailChangeHead.setOnClickListener(this);
        mGuideDetailSetBg = (TextView) findViewById(R.id.guide_detail_set_bg);
        mGuideDetailSetBg.setOnClickListener(this);
        mGuideDetailCompany = (TextView) findViewById(R.id.guide_detail_company);
        mGuideDetailCompanyPhone = (TextView) findViewById(R.id.guide_detail_company_phone);
        mGuideDetailCompanyAddress = (TextView) findViewById(R.id.guide_detail_company_address);
        mGuideDetailNameEt = (TextView) findViewById(R.id.guide_detail_name_et);
        mGuideDetailNameEt.setOnClickListener(this);
        mGuideDetailSex = (TextView) findViewById(R.id.guide_detail_sex);
        mGuideDetailSex.setOnClickListener(this);
        mGuideDetailAge = (TextView) findViewById(R.id.guide_detail_age);
        mGuideDetailAge.setOnClickListener(this);
        mGuideDetailZizhi = (TextView) findViewById(R.id.guide_detail_zizhi);
        mGuideDetailZizhi.setOnClickListener(this);
        mGuideDetailBusinessAge = (TextView) findViewById(R.id.guide_detail_business_age);
        mGuideDetailBusinessAge.setOnClickListener(this);
        mGuideDetailLongBusiness = (TextView) findViewById(R.id.guide_detail_long_business);
        mGuideDetailLongBusiness.setOnClickListener(this);
        mGuideDetailPersonalPhone = (TextView) findViewById(R.id.guide_detail_personal_phone);
        mGuideDetailPersonalPhone.setOnClickListener(this);
        mGuideDetailXuanyanEt = (TextView) findViewById(R.id.guide_detail_xuanyan_et);
        mGuideDetailXuanyanEt.setOnClickListener(this);
    }

    /**
     * 回调刷新页面
     */
    @Override
    protected void onRestart() {
        // Runs when the user returns from another activity, such as ChangeNicknameActivity after
        // editing a field, and refetches the record so the edited value appears.
        super.onRestart();
        getGuideDetailRequest();
    }

    @Override
    protected void onDestroy() {
        // Both disposables are disposed before super.onDestroy so no pending callback updates
        // views or shows dialogs on the destroyed activity.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mDetailDisposable != null) {
            mDetailDisposable.dispose();
        }
        // Dismissing a dialog that is still visible before the activity goes away avoids leaking
        // its window.
        if (pb != null && pb.isShowing()) {
            pb.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a code other than RESULT_OK, so nothing is uploaded in that
        // case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 1 comes from the avatar picker in onClick.
                case 1:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Keeps the compressed path of the last compressed item; in SINGLE mode the
                    // list holds one item, and if none is compressed headLocation keeps its
                    // earlier value.
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) {
                            headLocation = media.getCompressPath();
                        }
                    }
                    getHeadData();
                    break;
                // Request code 2 comes from the background picker; the steps are the same but use
                // the separate background fields.
                case 2:
                    selectList1 = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList1) {
                        if (media.isCompressed()) {
                            headLocation1 = media.getCompressPath();
                        }
                    }
                    getBGData();
                    break;
            }
        }
    }

    /**
     * Uploads the chosen avatar, previews it locally once the upload answers, then passes the
     * value the server returns to upLoadHead to store it on the guide record.
     */
    private void getHeadData() {
        // headLocation must already hold a path set by onActivityResult; the file is sent as a
        // multipart part under the form field name "file".
        file = new File(headLocation);
        //把文件转换成request-body
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // 上传文件的参数名是"file"
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        Api api = HttpManager.getInstence().getApiService();
        api.getupLoadPicData(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.from(Looper.getMainLooper()))
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Overwrites the shared upload disposable, and the dialog is created here
                        // so it appears as soon as the request is subscribed.
                        mDisposable = d;

                        pb = new ProgressDialog(mContext); // 创建 progressDialog
                        pb.setMessage("正在上传");   // 设置 progressDialog 的信息
                        // Back can close the dialog, but that does not dispose the upload, so
                        // onNext still runs and the save request still goes out.
                        pb.setCancelable(true);          // 可否用“返回键”取消
                        pb.show();
                    }

                    @Override
                    public void onNext(@NonNull YanZhengMaBean yanZhengMaBean) {
                        // After the upload answers, asks for storage write permission; if granted
                        // it clears the picture selector's cache directory, and if refused it only
                        // shows a toast.
                        RxPermissions permissions = new RxPermissions(mActivity);
                        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        if (aBoolean) {
                                            PictureFileUtils.deleteCacheDirFile(mActivity);
                                        } else {
                                            Toast.makeText(mActivity, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });

                        // Shows the local compressed file as the new avatar instead of loading the
                        // uploaded copy from the server.
                        RequestOptions options = new RequestOptions().circleCrop();
                        Glide.with(mContext).load(headLocation).apply(options).into(mGuideDetailHead);
                        // String.valueOf turns whatever getData returns into the string sent to
                        // upLoadHead.
                        String pic = String.valueOf(yanZhengMaBean.getData());
                        upLoadHead(pic);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Toast.makeText(mContext,"上传失败,请检查网络设置",Toast.LENGTH_SHORT).show();
                        // onError and onComplete each end the stream, so either one closes the
                        // dialog opened in onSubscribe.
                        pb.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        pb.dismiss();
                    }
                });
    }

    /**
     * Same flow as getHeadData for the background: upload headLocation1, preview it, then save the
     * returned value through upLoadBG.
     */
    private void getBGData() {
        file1 = new File(headLocation1);
        //把文件转换成request-body
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
        // 上传文件的参数名是"file"
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file1.getName(), requestFile);

        Api api = HttpManager.getInstence().getApiService();
        api.getupLoadPicData(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.from(Looper.getMainLooper()))
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Shares mDisposable and pb with the avatar upload, so an upload started
                        // before the other ends replaces both references.
                        mDisposable = d;

                        pb = new ProgressDialog(mContext); // 创建 progressDialog
                        pb.setMessage("正在上传");   // 设置 progressDialog 的信息
                        pb.setCancelable(true);          // 可否用“返回键”取消
                        pb.show();
                    }

                    @Override
                    public void onNext(@NonNull YanZhengMaBean yanZhengMaBean) {
                        RxPermissions permissions = new RxPermissions(mActivity);
                        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        if (aBoolean) {
                                            PictureFileUtils.deleteCacheDirFile(mActivity);
                                        } else {
                                            Toast.makeText(mActivity, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });

                        // The background preview loads without circleCrop, keeping the 3:1 crop
                        // from the picker.
                        Glide.with(mContext).load(headLocation1).into(mGuideDetailImgBg);
                        String pic = String.valueOf(yanZhengMaBean.getData());
                        upLoadBG(pic);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Toast.makeText(mContext,"上传失败,请检查网络设置",Toast.LENGTH_SHORT).show();
                        pb.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        pb.dismiss();
                    }
                });
    }

    /**
     * Saves the uploaded avatar value pic for uid through getFixShangJiaHeadData and shows the
     * server's message as a toast, whatever its return code.
     */
    private void upLoadHead(String pic) {
        Api api = HttpManager.getInstence().getApiService("https://api.travel-guide.example/api/api/");
        api.getFixShangJiaHeadData(uid,pic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull YanZhengMaBean yanZhengMaBean) {
                        Toast.makeText(mActivity, yanZhengMaBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only failures that end the stream reach here; a reply the server refuses
                        // arrives in onNext and is shown through its message.
                        Toast.makeText(mActivity, "保存失败,请检查网络设置", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same as upLoadHead for the background, through getFixShangJiaBGData.
     */
    private void upLoadBG(String pic) {
        Api api = HttpManager.getInstence().getApiService("https://api.travel-guide.example/api/api/");
        api.getFixShangJiaBGData(uid,pic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull YanZhengMaBean yanZhengMaBean) {
                        Toast.makeText(mActivity, yanZhengMaBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Toast.makeText(mActivity, "保存失败,请检查网络设置", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; each case opens the picture selector, opens the shared edit
        // screen or shows a bottom list.
        switch (v.getId()) {
            //更换头像
            case R.id.guide_detail_change_head:
                // Avatar picker: one image, cropped to a 1:1 square, compressed, with the previous
                // selection preselected; the result comes back to onActivityResult with request
                // code 1.
                PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage()) //全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .minSelectNum(1)// 最小选择数量
                        .selectionMode(PictureConfig.SINGLE) // 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                        .enableCrop(true)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .selectionMedia(selectList)// 是否传入已选图片
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .rotateEnabled(false) // 裁剪是否可旋转图片
                        .scaleEnabled(true)// 裁剪是否可放大缩小图片
                        .forResult(1);//结果回调onActivityResult code
                break;
            //更换背景
            case R.id.guide_detail_set_bg:
                // Background picker: same settings as the avatar but cropped to 3:1 and
                // preselecting selectList1; the result comes back with request code 2.
                PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage()) //全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .minSelectNum(1)// 最小选择数量
                        .selectionMode(PictureConfig.SINGLE) // 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                        .enableCrop(true)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .withAspectRatio(3, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .selectionMedia(selectList1)// 是否传入已选图片
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .rotateEnabled(false) // 裁剪是否可旋转图片
                        .scaleEnabled(true)// 裁剪是否可放大缩小图片
                        .forResult(2);//结果回调onActivityResult code
                break;
            //名字
            case R.id.guide_detail_name_et:
                // Text fields are edited in ChangeNicknameActivity: the "nickname" extra carries
                // the field's current cached value and "changeType" tells that screen which field
                // it edits, here "5" for the name.
                Intent intent = new Intent(this, ChangeNicknameActivity.class);
                intent.putExtra("nickname", realName);
                intent.putExtra("changeType", "5");
                startActivity(intent);
                break;
            //性别
            case R.id.guide_detail_sex:
                // Sex and rank are chosen from bottom lists instead of the edit screen.
                showDialog();
                break;
            //年龄
            case R.id.guide_detail_age:
                // Age uses changeType "3"; years in trade, speciality, personal phone and
                // signature below use "6", "7", "8" and "9".
                Intent intent3 = new Intent(this, ChangeNicknameActivity.class);
                intent3.putExtra("nickname", age);
                intent3.putExtra("changeType", "3");
                startActivity(intent3);
                break;
            //等级
            case R.id.guide_detail_zizhi:
                showDialog1();
                break;
            //从业年龄
            case R.id.guide_detail_business_age:
                // Passes the bare years value, not the text with "年" shown in the row.
                Intent intent1 = new Intent(this, ChangeNicknameActivity.class);
                intent1.putExtra("nickname", businessAge);
                intent1.putExtra("changeType", "6");
                startActivity(intent1);
                break;
            //专长
            case R.id.guide_detail_long_business:
                Intent intent2 = new Intent(this, ChangeNicknameActivity.class);
                intent2.putExtra("nickname", longBusiness);
                intent2.putExtra("changeType", "7");
                startActivity(intent2);
                break;
            //个人电话
            case R.id.guide_detail_personal_phone:
                Intent intent4 = new Intent(this, ChangeNicknameActivity.class);
                intent4.putExtra("nickname", guidePhone);
                intent4.putExtra("changeType", "8");
                startActivity(intent4);
                break;
            //宣言
            case R.id.guide_detail_xuanyan_et:
                Intent intent5 = new Intent(this, ChangeNicknameActivity.class);
                intent5.putExtra("nickname", xuanYan);
                intent5.putExtra("changeType", "9");
                startActivity(intent5);
                break;
        }
    }

    /**
     * 修改等级
     */
    private void showDialog1() {
        // Offers six fixed rank labels; the chosen label text itself, not its position, is sent to
        // the server.
        XPopup.get(mContext).asBottomList("请选择您的从业资质",
                new String[]{"初级导游", "中级导游", "高级导游", "旅游顾问", "旅行社经理", "旅游业者"},
                new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        sendZiZhiRequest(text);
                    }
                }).show();
    }

    /**
     * Posts the new rank label for uid; on return code 2000 it writes the label into both the
     * qualification row and the level label without refetching, and any other code or an error
     * leaves the views unchanged.
     */
    private void sendZiZhiRequest(final String zizhi) {
        Api api = HttpManager.getInstence().getApiService("https://api.travel-guide.example/api/api/");
        api.getChangeZiZhiData(uid, zizhi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean yanZhengMaBean) {
                        if (yanZhengMaBean.getRetcode() == 2000) {
                            mGuideDetailZizhi.setText(zizhi);
                            mGuideDetailLv.setText(zizhi);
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
     * 修改性别
     */
    private void showDialog() {
        // selSexPosition preselects the current sex so the list opens on the value last fetched or
        // sent.
        XPopup.get(mContext).asBottomList("请选择您的性别", new String[]{"男", "女"},
                null, selSexPosition, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Converts the list position to the server's sex code: position 0 ("男")
                        // sends 1, position 1 ("女") sends 2.
                        sendChangeSexRequest(position + 1, text);
                    }
                }).show();
    }

    /**
     * Posts the new sex code for uid; on return code 2000 it refetches the whole record so the
     * name icon and sex row update, and it stores the new list position.
     */
    private void sendChangeSexRequest(final int sexCode, final String text) {
        Api api = HttpManager.getInstence().getApiService("https://api.travel-guide.example/api/api/");
        api.getChangeSexData(uid, sexCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean yanZhengMaBean) {
                        if (yanZhengMaBean.getRetcode() == 2000) {
                            getGuideDetailRequest();
                            // Keeps the list preselection in step with the code sent, so sexCode 2
                            // gives position 1; the refetch started above also sets it from the
                            // server's reply.
                            selSexPosition = sexCode - 1;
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
}
