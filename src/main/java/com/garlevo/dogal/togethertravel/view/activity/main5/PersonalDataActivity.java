/*
 * Loads the profile record for the uid kept by SPUtil and shows its background, avatar, nickname,
 * signature text, sex, age, address and travel name, then lets the user change each of them.
 * Avatar and background changes take two stages: PictureSelector returns a cropped and compressed
 * file to onActivityResult, getHeadData or getBGData uploads it, and a retcode of 2000 passes the
 * returned value on to upLoadHead or upLoadBG. Sex and address are sent straight from a bottom
 * list or a three-level picker. Nickname, age and xuanYan are edited in ChangeNicknameActivity and
 * picked up by the reload in onRestart. The address picker uses province data that a worker thread
 * parses at start and hands back through mHandler.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.me.PersonalDataBean;
import com.garlevo.dogal.togethertravel.bean.seladdress.JsonBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.GetJsonDataUtil;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;
import com.garlevo.dogal.togethertravel.view.activity.main5.change.ChangeNicknameActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

/**
 * Acts as its own click listener: initView registers it on the tappable rows, and onClick tells
 * them apart by view id.
 */
public class PersonalDataActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mPersonalDataImgBg;
    private ImageView mPersonalDataHead;
    /**
     * mPersonalDataNickname and mPersonalDataNicknameTxt both show the nickname, and
     * mPersonalDataQianMing and mPersonalDataXuanyan both show the signature text; of each pair
     * only the Txt and Xuanyan views take clicks.
     */
    private TextView mPersonalDataNickname;
    private TextView mPersonalDataQianMing;
    private TextView mPersonalDataChangeHead;
    private TextView mPersonalDataSetBg;
    private TextView mPersonalDataAddress;
    private TextView mPersonalDataAddressArr;
    private TextView mPersonalDataManage;
    private TextView mPersonalDataJigouName;
    private TextView mPersonalDataSex;
    private TextView mPersonalDataAge;
    private TextView mPersonalDataSexArr;
    private TextView mPersonalDataAgeArr;
    private TextView mPersonalDataNicknameTxt;
    private TextView mPersonalDataXuanyan;

    /**
     * Message codes for mHandler. Only MSG_LOAD_DATA does any work; the success and failure codes
     * are sent while parsing but fall through as empty cases.
     */
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;

    /**
     * The three picker levels are parallel lists: options2Items.get(i) holds the cities of
     * province i, and options3Items.get(i).get(c) holds the areas of city c in that province. They
     * must be replaced together so their sizes always match, which is why initJsonData assigns all
     * three in one posted runnable.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Worker that parses the province file; the null check in handleMessage keeps it to one thread
     * per activity instance.
     */
    private Thread thread;

    private String uid;
    /**
     * selectList and selectList1 keep the last avatar and background picks. Each is handed back to
     * PictureSelector through selectionMedia, so reopening the gallery starts with that pick
     * marked.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectList1 = new ArrayList<>();
    /**
     * Progress dialog for the image uploads. It is created anew in each upload's onSubscribe and
     * dismissed in onError or onComplete.
     */
    private ProgressDialog pb;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * headLocation and headLocation1 hold the compressed file paths of the chosen avatar and
     * background. Each path is used twice: as the file to upload, and as the local image that is
     * shown once the second request returns 2000.
     */
    private String headLocation;
    private String headLocation1;
    private File file;
    private File file1;
    /**
     * Values cached from the last profile load. nickname, age and xuanYan are passed as the
     * starting text to ChangeNicknameActivity, while sex only holds the label that is shown.
     */
    private String sex;
    private String age;
    private String nickname;
    private String xuanYan;
    /**
     * Set from the picker selection. tx joins the three names with hyphens, e.g. A-B-C, and the
     * same three values are sent to the server separately.
     */
    private String province;
    private String city;
    private String county;
    private String tx;
    private String selSex;
    /**
     * Row preselected in the sex list: 0 when the server sex is "1" and 1 otherwise, then sex - 1
     * after a change succeeds.
     */
    private int selSexPosition;
    /**
     * tripID is the travel_id of the profile. isBindLvXingShe is true only when that id is
     * non-empty and not "0", and it decides which screen the manage row opens.
     */
    private String tripID;
    private boolean isBindLvXingShe;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so anything posted to it from the parsing thread runs where the views and
     * picker lists are used.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        // Reading and walking the whole asset file happens off the main thread;
                        // the results come back only through mHandler.post in initJsonData.
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:

                    break;

                case MSG_LOAD_FAILED:

                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        PublicWay.activityList.add(this);
        setTitleName("个人资料");
        // initView must run before initData, because the profile callbacks write into the views
        // that initView looks up.
        initView();
        initData();
    }

    private void initData() {
        uid = SPUtil.GetShareString(mContext, "uid");
        // Province parsing and the profile request start together. The address picker stays closed
        // until parsing has filled options1Items.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        getPersonalDataRequest();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the profile each time the user comes back from another screen. This is how edits
        // made in ChangeNicknameActivity or in the bind screens reach this view.
        getPersonalDataRequest();
    }

    @Override
    protected void onDestroy() {
        // clear disposes every tracked request, so their callbacks do not touch views after the
        // activity is gone.
        mCompositeDisposable.clear();
        super.onDestroy();
    }

    private void getPersonalDataRequest() {
        // The profile, avatar save, background save, sex and address requests use the service
        // built for an explicit base address. The two raw file uploads use the default service.
        Api mApiService = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        Observable<PersonalDataBean> personalDetailData = mApiService.getPersonalDetailData(uid);
        personalDetailData.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<PersonalDataBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(PersonalDataBean dataBean) {
                        // The background loads whatever value arrives. The avatar loads only when
                        // it is non-empty, so an empty avatar leaves the view as it was.
                        Glide.with(mContext).
                                load(dataBean.getData().getBackground()).
                                into(mPersonalDataImgBg);

                        if (!TextUtils.isEmpty(dataBean.getData().getAvatar())) {
                            RequestOptions mRequestOptions = new RequestOptions().circleCrop();
                            Glide.
                                    with(mContext).
                                    load(dataBean.getData().getAvatar()).apply(mRequestOptions).
                                    into(mPersonalDataHead);
                        }

                        nickname = dataBean.getData().getUser_login();
                        mPersonalDataNickname.setText(nickname);
                        mPersonalDataNicknameTxt.setText(nickname);

                        xuanYan = dataBean.getData().getSignature();
                        mPersonalDataQianMing.setText(xuanYan);
                        mPersonalDataXuanyan.setText(xuanYan);

                        // Any sex value other than "1", such as "2" or an empty string, shows as 女
                        // with row 1 preselected.
                        if (dataBean.getData().getSex().equals("1")) {
                            sex = "男";
                            selSexPosition = 0;
                        } else {
                            sex = "女";
                            selSexPosition = 1;
                        }

                        mPersonalDataSex.setText(sex);
                        // Age and address are only overwritten when the server sends them, so a
                        // missing value keeps the previous text.
                        if (dataBean.getData().getAge() != null) {
                            age = dataBean.getData().getAge();
                            mPersonalDataAge.setText(age);
                        }

                        if (dataBean.getData().getProvince() != null) {
                            // Shown in the province-city-county form, the same form that
                            // sendChangeCityRequest writes after a change.
                            mPersonalDataAddress.setText(dataBean.getData().getProvince() + "-" + dataBean.getData().getCity() + "-" + dataBean.getData().getCounty());
                        }

                        // When travel_id is absent, tripID and isBindLvXingShe keep their earlier
                        // values. For example "0" gives false and "15" gives true.
                        if(dataBean.getData().getTravel_id()!=null){
                            tripID = dataBean.getData().getTravel_id();
                            if (!TextUtils.isEmpty(tripID) && !tripID.equals("0")){
                                isBindLvXingShe = true;
                            }else {
                                isBindLvXingShe = false;
                            }
                        }

                        mPersonalDataJigouName.setText(dataBean.getData().getTravel_name());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures show the throwable's string form in a toast.
                        ToastUtil.showToast(mContext, "" + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initView() {
        mPersonalDataImgBg = findViewById(R.id.personal_data_img_bg);
        mPersonalDataHead = findViewById(R.id.personal_data_head);

        mPersonalDataNickname = findViewById(R.id.personal_data_nickname);
        mPersonalDataQianMing = findViewById(R.id.personal_data_qianming);
        mPersonalDataChangeHead = findViewById(R.id.personal_data_change_head);
        mPersonalDataChangeHead.setOnClickListener(this);
        mPersonalDataSetBg = findViewById(R.id.personal_data_set_bg);
        mPersonalDataSetBg.setOnClickListener(this);
        mPersonalDataAddress = findViewById(R.id.personal_data_address);
        mPersonalDataAddress.setOnClickListener(this);
        mPersonalDataAddressArr = findViewById(R.id.personal_data_address_arr);
        mPersonalDataAddressArr.setOnClickListener(this);
        mPersonalDataManage = findViewById(R.id.personal_data_manage);
        mPersonalDataManage.setOnClickListener(this);
        mPersonalDataJigouName = findViewById(R.id.personal_data_jigou_name);
        mPersonalDataSexArr = findViewById(R.id.personal_data_gender_arr);
        mPersonalDataSexArr.setOnClickListener(this);
        mPersonalDataAgeArr = findViewById(R.id.personal_data_age_arr);
        mPersonalDataAgeArr.setOnClickListener(this);
        mPersonalDataSex = findViewById(R.id.personal_data_gender);
        mPersonalDataAge = findViewById(R.id.personal_data_age);
        mPersonalDataNicknameTxt = findViewById(R.id.personal_data_nickname_txt);
        mPersonalDataNicknameTxt.setOnClickListener(this);
        mPersonalDataXuanyan = findViewById(R.id.personal_data_xuanyan);
        mPersonalDataXuanyan.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks do not return RESULT_OK, so they change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Codes 1 and 2 match the forResult values that onClick uses for the avatar and
                // background pickers.
                case 1:
                    // 头像图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);

                    // In single selection mode the list holds one item. If no item is marked
                    // compressed, headLocation keeps its earlier value.
                    for (LocalMedia media : selectList) {
                        //如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                        if (media.isCompressed()) {
                            headLocation = media.getCompressPath();
                        }
                    }
                    getHeadData();
                    break;
                case 2:
                    // 背景图片选择结果回调
                    selectList1 = PictureSelector.obtainMultipleResult(data);

                    for (LocalMedia media : selectList1) {
                        //如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                        if (media.isCompressed()) {
                            headLocation1 = media.getCompressPath();
                        }
                    }
                    getBGData();
                    break;
                default:
                    break;
            }
        }
    }

    private void getHeadData() {

        // The file is sent as a multipart part named file, under the file's own name. The data
        // field of the reply is the value that is later saved as the avatar.
        file = new File(headLocation);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Api mApiService = HttpManager.getInstence().getApiService();
        Observable<YanZhengMaBean> upLoadObservable = mApiService.getupLoadPicData(body);
        upLoadObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.from(Looper.getMainLooper())).subscribe(new io.reactivex.Observer<YanZhengMaBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                mCompositeDisposable.add(d);
                // setCancelable lets the user close the dialog while the upload keeps running.
                pb = new ProgressDialog(mContext);
                pb.setMessage("正在上传");
                pb.setCancelable(true);
                pb.show();
            }

            @Override
            public void onNext(@NonNull YanZhengMaBean yanZhengMaBean) {
                // Once a reply arrives, storage permission is requested so that PictureSelector's
                // cache files can be deleted. If it is refused only a toast appears, and the save
                // step below still runs.
                RxPermissions permissions = new RxPermissions(mActivity);
                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new io.reactivex.Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(mActivity);
                        } else {
                            Toast.makeText(mActivity,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

                // String.valueOf turns a null data field into the text "null" rather than
                // throwing.
                String pic = String.valueOf(yanZhengMaBean.getData());
                // Only retcode 2000 leads to the save request; any other code shows the server's
                // msg.
                if (yanZhengMaBean.getRetcode() == 2000) {
                    upLoadHead(pic);
                } else {
                    Toast.makeText(mActivity, yanZhengMaBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Toast.makeText(mContext, "上传失败,请检查网络设置", Toast.LENGTH_SHORT).show();
                // The dialog is dismissed on failure as well, so it does not stay on screen after
                // a network error.
                pb.dismiss();
            }

            @Override
            public void onComplete() {
                pb.dismiss();
            }
        });
    }

    /**
     * Same two-stage flow as getHeadData, but it uploads headLocation1 and ends in upLoadBG.
     */
    private void getBGData() {
        file1 = new File(headLocation1);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file1.getName(), requestFile);
        Api mApiService = HttpManager.getInstence().getApiService();
        Observable<YanZhengMaBean> upLoadObservable = mApiService.getupLoadPicData(body);
        upLoadObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.from(Looper.getMainLooper())).subscribe(new io.reactivex.Observer<YanZhengMaBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                mCompositeDisposable.add(d);
                pb = new ProgressDialog(mContext);
                pb.setMessage("正在上传");
                pb.setCancelable(true);
                pb.show();
            }

            @Override
            public void onNext(@NonNull YanZhengMaBean yanZhengMaBean) {
                RxPermissions permissions = new RxPermissions(mActivity);
                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new io.reactivex.Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(mActivity);
                        } else {
                            Toast.makeText(mActivity,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

                String pic = String.valueOf(yanZhengMaBean.getData());
                if (yanZhengMaBean.getRetcode() == 2000) {
                    upLoadBG(pic);
                } else {
                    Toast.makeText(mActivity, yanZhengMaBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Toast.makeText(mContext, "上传失败,请检查网络设置", Toast.LENGTH_SHORT).show();
                pb.dismiss();
            }

            @Override
            public void onComplete() {
                pb.dismiss();
            }
        });
    }

    /**
     * Saves the uploaded value for uid as the avatar. On success the view shows the local
     * compressed file at headLocation with the same circle crop as the profile load, rather than
     * fetching the image again.
     */
    private void upLoadHead(String pic) {
        Api mApiService = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        Observable<YanZhengMaBean> getHeadPicData = mApiService.getFixGeRenHeadData(uid, pic);
        getHeadPicData.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new io.reactivex.Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull YanZhengMaBean yanZhengMaBean) {
                        if (yanZhengMaBean.getRetcode() == 2000) {
                            RequestOptions mRequestOptions = new RequestOptions().circleCrop();
                            Glide.with(mContext)
                                    .load(headLocation)
                                    .apply(mRequestOptions)
                                    .into(mPersonalDataHead);
                        }

                        // The server's msg is shown whatever the retcode, so both success and
                        // refusal give feedback.
                        Toast.makeText(mActivity, yanZhengMaBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Toast.makeText(mContext, "上传失败,请检查网络设置", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Saves the uploaded value for uid as the background. On retcode 2000 it shows headLocation1
     * uncropped, like the profile load does.
     */
    private void upLoadBG(String pic) {
        Api mApiService = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        Observable<YanZhengMaBean> getHeadPicData = mApiService.getFixGeRenBGData(uid, pic);
        getHeadPicData.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new io.reactivex.Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull YanZhengMaBean yanZhengMaBean) {
                        if (yanZhengMaBean.getRetcode() == 2000) {
                            Glide
                                    .with(mContext)
                                    .load(headLocation1)
                                    .into(mPersonalDataImgBg);
                        }

                        // The server's msg is shown whatever the retcode.
                        Toast.makeText(mActivity, yanZhengMaBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Toast.makeText(mContext, "上传失败,请检查网络设置", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal_data_change_head:
                // Opens one image from the gallery or camera, cropped to a 1:1 square and then
                // compressed, so onActivityResult reads the compressed path. The result comes back
                // under code 1.
                PictureSelector.create(PersonalDataActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)
                        .compress(true)
                        .synOrAsy(true)
                        .glideOverride(160, 160)
                        .withAspectRatio(1, 1)
                        .selectionMedia(selectList)
                        .minimumCompressSize(100)
                        .rotateEnabled(false)
                        .scaleEnabled(true)
                        .forResult(1);
                break;
            case R.id.personal_data_set_bg:
                // Same picker but with a 3:1 crop for the wide background, and the result comes
                // back under code 2.
                PictureSelector.create(PersonalDataActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .minSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)
                        .compress(true)
                        .synOrAsy(true)
                        .glideOverride(160, 160)
                        .withAspectRatio(3, 1)
                        .selectionMedia(selectList1)
                        .minimumCompressSize(100)
                        .rotateEnabled(false)
                        .scaleEnabled(true)
                        .forResult(2);
                break;
            case R.id.personal_data_nickname_txt:
                // ChangeNicknameActivity edits three fields, told apart by changeType: "1" for
                // nickname, "2" for xuanYan and "3" for age. The current value always travels
                // under the nickname extra.
                Intent nickIntent = new Intent(PersonalDataActivity.this, ChangeNicknameActivity.class);
                nickIntent.putExtra("nickname", nickname);
                nickIntent.putExtra("changeType", "1");
                startActivity(nickIntent);

                break;
            case R.id.personal_data_gender_arr:
                // Sex is changed in place through a bottom list, not on another screen.
                showDialog();
                break;
            case R.id.personal_data_age_arr:
                Intent ageIntent = new Intent(PersonalDataActivity.this, ChangeNicknameActivity.class);
                ageIntent.putExtra("nickname", age);
                ageIntent.putExtra("changeType", "3");
                startActivity(ageIntent);

                break;
            case R.id.personal_data_address_arr:
                // Opens the three-level address picker, which does nothing until parsing has
                // finished.
                showPickerView();
                break;
            case R.id.personal_data_xuanyan:
                Intent xuanyanIntent = new Intent(PersonalDataActivity.this, ChangeNicknameActivity.class);
                xuanyanIntent.putExtra("nickname", xuanYan);
                xuanyanIntent.putExtra("changeType", "2");
                startActivity(xuanyanIntent);

                break;
            case R.id.personal_data_manage:
                // The bind detail screen receives tripID and the bind flag; in the unbound case
                // the list screen opens with no extras.
                if (isBindLvXingShe){
                    //已经与某个旅行社绑定了
                    Intent intent = new Intent(PersonalDataActivity.this,BindTripDetailActivity.class);
                    intent.putExtra("bindBtnName","解绑旅行社");
                    intent.putExtra("travelId",tripID);
                    intent.putExtra("isBindTrip",isBindLvXingShe);
                    startActivity(intent);
                }else {
                    //还未绑定任何旅行社
                    startActivity(new Intent(PersonalDataActivity.this,NoBindTripListActivity.class));
                }
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        // Rows 0 and 1 map to server sex values 1 and 2 through position + 1; for example, picking
        // 女 in row 1 sends 2. This matches the profile load, which reads "1" as 男.
        XPopup.get(mContext)
                .asBottomList("请选择您的性别", new String[]{"男", "女"},
                        null, selSexPosition,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                sendChangeSexRequest(position + 1, text);
                            }
                        })
                .show();
    }

    /**
     * The int parameter sex shadows the String field sex, which stays unchanged here. On retcode
     * 2000 the label takes the chosen text, and selSexPosition returns to sex - 1 so the next
     * dialog opens on that row.
     */
    private void sendChangeSexRequest(int sex, String msg) {
        Api mApiService = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        Observable<YanZhengMaBean> changeSexData = mApiService.getChangeSexData(uid, sex);
        changeSexData.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean yanZhengMaBean) {
                        if (yanZhengMaBean.getRetcode() == 2000) {
                            mPersonalDataSex.setText(msg);
                            selSexPosition = sex - 1;
                        } else {
                            Toast.makeText(mActivity, yanZhengMaBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(mContext, "" + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs on the worker thread. It reads province.json from assets, parses it, and builds city
     * and area lists that line up by index with the province list.
     */
    private void initJsonData() {//解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(mContext, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        final ArrayList<ArrayList<String>> items2 = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> items3 = new ArrayList<>();

        // For a province with cities X and Y, where Y has no areas, items2 gets [X, Y] and items3
        // gets [[areas of X], [""]], so each city always has exactly one area list.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            items2.add(CityList);
            /**
             * 添加地区数据
             */
            items3.add(Province_AreaList);
        }
        // All three fields are swapped inside one runnable on the main thread. showPickerView also
        // runs there, so it never sees the lists half replaced.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                options1Items = jsonBean;
                options2Items = items2;
                options3Items = items3;
            }
        });
        // Sent even when parseData failed and returned an empty list; in that case showPickerView
        // keeps returning early.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Turns the JSON array text into JsonBean items one element at a time. On any exception it
     * logs, sends MSG_LOAD_FAILED and returns the items parsed so far, which may be none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // For an element that is not an object, optJSONObject returns null, so toString
                // throws and the loop ends in the catch.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    private void showPickerView() {// 弹出选择器
        // Returns silently until parsing has filled the lists, so a tap in the first moments after
        // opening does nothing.
        if (options1Items.isEmpty()) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tx = options1Items.get(options1).getPickerViewText()
                        + "-" +
                        options2Items.get(options1).get(options2)
                        + "-" +
                        options3Items.get(options1).get(options2).get(options3);

                // The three names are sent as separate fields. The shown address changes only
                // after the server replies with 2000.
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(options2);
                county = options3Items.get(options1).get(options2).get(options3);
                sendChangeCityRequest(province, city, county);
            }
        })

                .setTitleText("选择城市")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // Given the parallel lists, options1 picks the province, options2 a city in it and
        // options3 that city's area. Because an empty area list holds "", options3 always points
        // at an entry.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * On retcode 2000 it writes the new address in the same province-city-county form that the
     * profile load uses; on any other code it shows the server's msg.
     */
    private void sendChangeCityRequest(String province, String city, String county) {
        Api mApiService = HttpManager.getInstence().getApiService("https://www.travelapp.example/api/api/");
        Observable<YanZhengMaBean> changeCityData = mApiService.getChangeCityData(uid, province, city, county);
        changeCityData.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean yanZhengMaBean) {
                        if (yanZhengMaBean.getRetcode() == 2000) {
                            mPersonalDataAddress.setText(province + "-" + city + "-" + county);
                        } else {
                            Toast.makeText(mActivity, yanZhengMaBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure shows the throwable's text, and the shown
                        // address stays as it was.
                        ToastUtil.showToast(mContext, "" + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
