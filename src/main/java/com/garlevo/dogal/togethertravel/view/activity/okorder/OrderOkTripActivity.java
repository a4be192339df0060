/*
 * Order confirmation for a travel product: reads the chosen package, dates, headcounts and unit
 * prices from the launching Intent, shows them, and keeps the payable amount in orderZongPrice.
 * The total is rebuilt from the same parts each time: adults, children and single-room supplements
 * times their unit prices, plus the insurance total and the outbound and return transport prices.
 * Every checkbox listener, onNewIntent and the insurance result recompute it, and most of them
 * then call sendJiFenManFanRequest to refresh the reward-points label. Traveller details come back
 * from a picker screen through onActivityResult, and transport choices arrive as extras read in
 * onNewIntent. The booking button checks the agreement box, that travellers exist and that one is
 * captain, then sends everything in one request and routes to payment or to a confirmation dialog.
 */
package com.garlevo.dogal.togethertravel.view.activity.okorder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.OrderProductBean;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.main.home1.TuiJianJiaoTongBean;
import com.garlevo.dogal.togethertravel.bean.main.home1.XingChengLuXianBean;
import com.garlevo.dogal.togethertravel.bean.me.ContactListBean;
import com.garlevo.dogal.togethertravel.bean.me.SelPeopleOrderBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.utils.ToastUtil;
import com.garlevo.dogal.togethertravel.view.activity.WebViewActivity;
import com.garlevo.dogal.togethertravel.view.activity.ZongDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.home1.SelBaoXianActivity;
import com.garlevo.dogal.togethertravel.view.activity.home1.UserCarActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.OrderDetailActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.ChangYongXinXiListActivity;
import com.garlevo.dogal.togethertravel.view.activity.main5.geren.qianbao.OrderPayActivity;
import com.garlevo.dogal.togethertravel.view.adapter.ChangYongPersonXinXiAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//订单确认
public class OrderOkTripActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used only to launch UserCarActivity; onActivityResult only has branches for codes 2
     * (travellers) and 3 (insurance), and the transport extras such as carID are read in
     * onNewIntent.
     */
    private static final int REQUEST_CODE = 291;
    private LinearLayout mTripOrderQueren;
    private TextView mTripOrderTitle;
    private TextView mTripOrderManFanJiFen;
    private TextView mTripOrderJiaotongTishi;
    private TextView mTripOrderTaocanType;
    private TextView mTripOrderBaoxianTitle;
    private CheckBox mTripOrderBaoxianCb;
    private TextView mTripOrderPeopleChangyong;
    private TextView mTripOrderTishi;
    private TextView mTripOrderHetongTitle;
    private TextView mTripOrderHetongTag1;
    private TextView mTripOrderHetongTag2;
    private TextView mTripOrderHetongTag3;
    private CheckBox mTripOrderHetongCb;
    private Button mTripOrderLijiBtn;
    private TextView mTripOrderHetongTishiTv;
    private ImageView mTripOrderJishiSureIcon;
    private LinearLayout mOrderOkJiaotongLl;
    private TextView mTripOrderDanfangChaNum;
    private TextView mTripOrderJishiQuerenTitle;
    private TextView mTripOrderJishiQuerenContent;
    private TextView mTripOrderChuxingDate;
    private TextView mTripOrderChufaAddress;
    private TextView mTripOrderSelJiaotong;
    private TextView mTripOrderJiaotongTuijianTitle1;
    private TextView mTripOrderJiaotongTuijianStartAddress;
    private TextView mTripOrderJiaotongTuijianEndAddress;
    private TextView mTripOrderJiaotongTuijianEndPrice;
    private TextView mTripOrderJiaotongTuijianTitle2;
    private TextView mTripOrderJiaotongTuijianStartAddress2;
    private TextView mTripOrderJiaotongTuijianEndAddress2;
    private TextView mTripOrderJiaotongTuijianEndPrice2;
    private TextView mTripOrderJiaotongZongPrice;
    /**
     * When checked, the outbound transport price zongPrice counts in the total and carID is sent
     * with the order; when unchecked both are left out at booking time.
     */
    private CheckBox mTripOrderJiaotongCb;
    private TextView mTripOrderJiaotongYudingYuweiTitle;
    private TextView mTripOrderJiaotongYudingYuweiContent;
    private TextView mTripOrderJiaotongStartTime;
    private TextView mTripOrderJiaotongStartAddress;
    private TextView mTripOrderJiaotongEndAddress;
    private TextView mTripOrderJiaotongContact;
    private TextView mTripOrderJiaotongPeopleNum;
    /**
     * Card for the chosen outbound transport; made visible by onNewIntent once an orderNum extra
     * arrives.
     */
    private LinearLayout mTripOrderJiaotongLl;
    private TextView mTripOrderJiaotongZongPrice2;
    /**
     * Same role as mTripOrderJiaotongCb but for the return leg, covering zongPrice2 and carID2.
     */
    private CheckBox mTripOrderJiaotongCb2;
    private TextView mTripOrderJiaotongYudingYuweiTitle2;
    private TextView mTripOrderJiaotongYudingYuweiContent2;
    private TextView mTripOrderJiaotongStartTime2;
    private TextView mTripOrderJiaotongStartAddress2;
    private TextView mTripOrderJiaotongEndAddress2;
    private TextView mTripOrderJiaotongContact2;
    private TextView mTripOrderJiaotongPeopleNum2;
    private LinearLayout mTripOrderJiaotongLl2;
    private TextView mTripOrderBaoxianPrice;
    private TextView mTripOrderBaoxianSelOther;
    private RecyclerView mTripOrderPeopleRv;
    private LinearLayout mTripOrderDanfangChaLl;
    private TextView mTripOrderZongPrice;
    private LinearLayout mTripOrderBaoxianLl;
    private TextView mTripOrderBaoxianTishiTag;
    private TextView mTripOrderBaoxianTishi;

    /**
     * Renders selDataBeans; an item position in the adapter is used directly as an index into
     * selDataBeans by the click handler.
     */
    private ChangYongPersonXinXiAdapter mAdapter;
    private List<XingChengLuXianBean.DataBean.InsuranceBean> baoXianLists;//保险列表
    /**
     * Replaced wholesale by the list returned from the traveller picker, so it only ever holds the
     * latest selection.
     */
    private List<ContactListBean.DataBean> dataBeans;//选中的联系人
    /**
     * Built from dataBeans in onActivityResult with captain "0" for everyone, updated by the row
     * click handler, and serialised to JSON as the traveller list of the order.
     */
    private List<SelPeopleOrderBean> selDataBeans;//转换为下单需求数据的联系人

    /**
     * Starts true, so insurance counts in the total until the insurance checkbox is unchecked; at
     * submit time false also blanks insurance_id.
     */
    private boolean isBaoXian = true;//控制保险的选中状态
    /**
     * zongPrice and zongPrice2 are the outbound and return transport prices taken from onNewIntent
     * (0 until then); orderZongPrice is the total shown on screen, sent for points and sent with
     * the order.
     */
    private int zongPrice = 0, zongPrice2 = 0, orderZongPrice;
    /**
     * Per-person insurance price times zongPeopleNum while insurance is on, 0 otherwise; for
     * example 20 × 3 people = 60.
     */
    private int baoXianZongPrice;//保险总价
    private int baoXianPrice;//单人保险价格
    private String uid;
    private String city;
    private String product_id;//商品id
    private String title;//标题
    private String taoCanName;//套餐名称
    private String chuXingDate;//出发时间
    private String startAdressName;//出发地
    private int chengRenNum;//成人人数
    private int erTongNum;//儿童人数
    private int danFangChaNum;//单房差人数
    /**
     * Adults plus children only; single-room supplements are rooms, not people, so they never
     * raise the insurance count or the number of travellers requested.
     */
    private int zongPeopleNum;//总共人数(成人+儿童)
    private int chengRenPrice;//成人单价（计算总价时需要）
    private int erTongPrice;//儿童单价（计算总价时需要）
    private int danFangChaPrice;//单房差单价（计算总价时需要）
    private String cate_id;//分类id(category)
    /**
     * Each car id is sent only while its leg checkbox is checked; otherwise null goes in its
     * place.
     */
    private String carID, carID2;//车辆id
    private String startCounty, endCounty;//出发地址，xx到xx
    private String time;//出发时间
    private String startBanCi, endBanCi;//出发到回家班次
    private String startCounty2, endCounty2;//出发地址，xx到xx2
    private String time2;//出发时间2
    private String startBanCi2, endBanCi2;//出发到回家班次2
    private String contectName, contectPhone;//联系人
    private String contectName2, contectPhone2;//联系人2
    private int adultNum, childNum;//成人，儿童数
    private int adultNum2, childNum2;//成人，儿童数2
    /**
     * A non-empty value in the new Intent is what makes the matching transport card visible.
     */
    private String orderNum, orderNum2;//订单号
    /**
     * 1.即时预订
     * 其他：二次确认
     */
    private String yudingType, yudingType2;
    private String chuXingDatePrice;//出行日期价格
    private String type;
    private String time_id;
    private int price;
    /**
     * Holds the same amount as orderZongPrice at the moment of booking and is passed as the last
     * argument of the order request.
     */
    private int alwayPrice;
    /**
     * Starts as the product's default insurance id, is replaced by the insurance picker result,
     * and is cleared just before submit when insurance is off.
     */
    private String insurance_id;
    /**
     * Scratch reference reused by the traveller click handler for each row's icon in turn; after a
     * click it points at the last row visited.
     */
    private ImageView imageView;
    /**
     * Scratch reference to a row's captain label, reassigned in the same loops as imageView.
     */
    private TextView mItemChangyongXinxiTuanzhangTxt;
    private String baoXianTitle;
    /**
     * Copy of orderZongPrice taken when the points request is sent, so the request uses the total
     * of that moment.
     */
    private int manFanPrice;//满返价格
    /**
     * Set to 1 when a valid captain is tapped and to 0 after a refused tap; the booking check
     * reads the captain flags on selDataBeans instead.
     */
    int isDuiZhang = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has to run before initData, because initData writes straight into the views
        // that initView looks up.
        setContentView(R.layout.activity_order_ok_trip);
        setTitleName("订单确认");
        initView();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent() would keep returning the original launch Intent and every
        // extra read below would be the old product data instead of the new transport choice.
        setIntent(intent);

        // Read on every new Intent, so an Intent without these extras resets orderNum and carID to
        // null.
        orderNum = getIntent().getStringExtra("orderNum");//更换车辆接收返回数据
        carID = getIntent().getStringExtra("carID");
        // Checking the box fires its listener with the old zongPrice, because the new price is
        // only read further down; the recalculation at the end of this method replaces that
        // interim total.
        if (!TextUtils.isEmpty(orderNum)) {
            mTripOrderJiaotongLl.setVisibility(View.VISIBLE);
            mOrderOkJiaotongLl.setVisibility(View.GONE);
            mTripOrderJiaotongCb.setChecked(true);
        }
        // Hidden whether or not a leg came back, so the empty-recommendation hint does not stay on
        // screen.
        mTripOrderJiaotongTishi.setVisibility(View.GONE);
        yudingType = getIntent().getStringExtra("yudingType");
        // The top booking-mode banner is rewritten from this Intent's yudingType; when the extra
        // is missing or empty the banner keeps whatever it showed before.
        if (!TextUtils.isEmpty(yudingType)) {
            if (yudingType.equals("1")) {
                mTripOrderJishiQuerenTitle.setText("即时预订");
                mTripOrderJishiQuerenContent.setText("预定后无需等待确认，付款后即可按期出行！");
                mTripOrderJishiSureIcon.setImageResource(R.mipmap.jishi_sure_icon);
            } else {
                mTripOrderJishiQuerenTitle.setText("二次确认");
                mTripOrderJishiSureIcon.setImageResource(R.mipmap.two_sure_icon);
                mTripOrderJishiQuerenContent.setText("预定后需要等待确认，成功后付款即可按期出行！");
            }
        }
        yudingType = getIntent().getStringExtra("yudingType");
        // Missing counts default to 0, which the people line then shows as 0.
        adultNum = getIntent().getIntExtra("adultNum", 0);//成人
        childNum = getIntent().getIntExtra("childNum", 0);//儿童
        contectName = getIntent().getStringExtra("contactName");//联系人名字
        contectPhone = getIntent().getStringExtra("contactPhone");//联系人电话
        startCounty = getIntent().getStringExtra("startCounty");//起点
        endCounty = getIntent().getStringExtra("endCounty");//终点
        time = getIntent().getStringExtra("time");//出发时间
        startBanCi = getIntent().getStringExtra("startBanCi");//出发班次
        endBanCi = getIntent().getStringExtra("endBanCi");//回家班次
        // A missing price defaults to 0, so a leg without one adds nothing to the total.
        zongPrice = getIntent().getIntExtra("zongPrice", 0);//总价
        mTripOrderJiaotongZongPrice.setText("￥" + zongPrice);
        // Same rule as the banner: "1" shows instant booking, anything else shows second
        // confirmation, and an empty value leaves the leg title untouched.
        if (!TextUtils.isEmpty(yudingType)) {
            if (yudingType.equals("1")) {//即时预定
                mTripOrderJiaotongYudingYuweiTitle.setText("即时预订");
                Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.jishi_sure_icon);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
                // are set to the icon's minimum size first.
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                mTripOrderJiaotongYudingYuweiTitle.setCompoundDrawables(drawable2, null, null, null);
            } else {
                mTripOrderJiaotongYudingYuweiTitle.setText("二次确认");
                Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.two_sure_icon);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                mTripOrderJiaotongYudingYuweiTitle.setCompoundDrawables(drawable2, null, null, null);
            }
        }
        mTripOrderJiaotongStartTime.setText(time);//出发时间
        mTripOrderJiaotongStartAddress.setText(startCounty);//出发地
        mTripOrderJiaotongEndAddress.setText(endCounty);//目的地
        // Name and phone joined by two spaces on one line of the card.
        mTripOrderJiaotongContact.setText(contectName + "  " + contectPhone);//联系人信息
        mTripOrderJiaotongPeopleNum.setText("成人(" + adultNum + "人)  儿童(" + childNum + "人)");

        // The return leg is only handled when orderNum2 is non-empty; otherwise all the *2 fields,
        // zongPrice2 included, keep their earlier values.
        orderNum2 = getIntent().getStringExtra("orderNum2");//更换车辆2接收返回数据
        if (!TextUtils.isEmpty(orderNum2)) {
            mTripOrderJiaotongLl2.setVisibility(View.VISIBLE);
            mOrderOkJiaotongLl.setVisibility(View.GONE);
            mTripOrderJiaotongCb2.setChecked(true);
            carID2 = getIntent().getStringExtra("carID2");
            yudingType2 = getIntent().getStringExtra("yudingType2");
            contectName2 = getIntent().getStringExtra("contactName2");//联系人名字2
            contectPhone2 = getIntent().getStringExtra("contactPhone2");//联系人电话2
            adultNum2 = getIntent().getIntExtra("adultNum2", 0);//成人2
            childNum2 = getIntent().getIntExtra("childNum2", 0);//儿童2
            startCounty2 = getIntent().getStringExtra("startCounty2");//起点2
            endCounty2 = getIntent().getStringExtra("endCounty2");//终点2
            time2 = getIntent().getStringExtra("time2");//出发时间2
            zongPrice2 = getIntent().getIntExtra("zongPrice2", 0);//总价2
            startBanCi2 = getIntent().getStringExtra("startBanCi2");//出发班次2
            endBanCi2 = getIntent().getStringExtra("endBanCi2");//回家班次2
            mTripOrderJiaotongZongPrice2.setText("￥" + zongPrice2);
            if (!TextUtils.isEmpty(yudingType2)) {
                if (yudingType2.equals("1")) {//即时预定
                    mTripOrderJiaotongYudingYuweiTitle2.setText("即时预订");
                    Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.jishi_sure_icon);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    mTripOrderJiaotongYudingYuweiTitle2.setCompoundDrawables(drawable2, null, null, null);
                } else {
                    mTripOrderJiaotongYudingYuweiTitle2.setText("二次确认");
                    Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.two_sure_icon);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    mTripOrderJiaotongYudingYuweiTitle2.setCompoundDrawables(drawable2, null, null, null);
                }
            }
            mTripOrderJiaotongStartTime2.setText(time2);//出发时间2
            mTripOrderJiaotongStartAddress2.setText(startCounty2);//出发地2
            mTripOrderJiaotongEndAddress2.setText(endCounty2);//目的地2
            mTripOrderJiaotongContact2.setText(contectName2 + "  " + contectPhone2);//联系人信息2
            mTripOrderJiaotongPeopleNum2.setText("成人(" + adultNum2 + "人)  儿童(" + childNum2 + "人)");
        }
        // Adds both transport prices whatever the leg checkboxes say. Example: 2 adults × 1000 + 1
        // child × 600 + 1 room × 300 + insurance 60 + zongPrice 200 + zongPrice2 0 = 3160.
        if (isBaoXian) {
            orderZongPrice = chengRenNum * chengRenPrice + erTongNum * erTongPrice + danFangChaNum * danFangChaPrice + baoXianZongPrice + zongPrice + zongPrice2;
        } else {
            orderZongPrice = chengRenNum * chengRenPrice + erTongNum * erTongPrice + danFangChaNum * danFangChaPrice + zongPrice + zongPrice2;
        }
        mTripOrderZongPrice.setText("￥" + orderZongPrice);
        // Sends the new total so the points label matches it.
        sendJiFenManFanRequest();//满反积分
    }

    /**
     * Loads the product booking extras, fills the summary views, works out the first total without
     * transport (zongPrice and zongPrice2 are still 0), then builds the traveller list and starts
     * the recommendation and points requests.
     */
    private void initData() {
        // These lists start empty; baoXianLists is then replaced by the Intent extra, which may be
        // null, and that case is handled further down.
        baoXianLists = new ArrayList<>();
        dataBeans = new ArrayList<>();
        selDataBeans = new ArrayList<>();
        // uid and the located city are read from shared preferences and passed to the network
        // requests below.
        uid = SPUtil.GetShareString(mContext, "uid");
        city = SPUtil.GetShareString(mContext, "location");//定位城市
        baoXianLists = (List<XingChengLuXianBean.DataBean.InsuranceBean>) getIntent().getSerializableExtra("baoXianLists");//保险列表
        product_id = getIntent().getStringExtra("productID");//商品id
        time_id = getIntent().getStringExtra("time_id");
        cate_id = getIntent().getStringExtra("cate_id");//分类id
        type = getIntent().getStringExtra("type");
        price = getIntent().getIntExtra("price", 0);
        insurance_id = getIntent().getStringExtra("baoXianID");//保险id
        yudingType = getIntent().getStringExtra("yudingType");//1.即时预定  其他：二次确认
        // Only the instant-booking branch recolours the banner title.
        if (yudingType.equals("1")) {
            mTripOrderJishiQuerenTitle.setText("即时预订");
            mTripOrderJishiQuerenContent.setText("预定后无需等待确认，付款后即可按期出行！");
            mTripOrderJishiSureIcon.setImageResource(R.mipmap.jishi_sure_icon);
            mTripOrderJishiQuerenTitle.setTextColor(getResources().getColor(R.color.blue));
        } else {
            mTripOrderJishiQuerenTitle.setText("二次确认");
            mTripOrderJishiSureIcon.setImageResource(R.mipmap.two_sure_icon);
            mTripOrderJishiQuerenContent.setText("预定后需要等待确认，成功后付款即可按期出行！");
        }
        title = getIntent().getStringExtra("title");//标题
        taoCanName = getIntent().getStringExtra("taoCanName");//套餐名称
        chuXingDate = getIntent().getStringExtra("chuTuanDate");//出发时间
        chuXingDatePrice = getIntent().getStringExtra("selChuTuanDatePrice");//当前出行时间的价格
        startAdressName = getIntent().getStringExtra("startAddressName");//出发地址
        chengRenNum = getIntent().getIntExtra("chengRenNum", 0);//成人数量
        erTongNum = getIntent().getIntExtra("erTongNum", 0);//儿童数量
        danFangChaNum = getIntent().getIntExtra("danFangChaNum", 0);//单房差数量
        chengRenPrice = getIntent().getIntExtra("chengRenPrice", 0);//成人价格
        erTongPrice = getIntent().getIntExtra("erTongPrice", 0);//儿童价格
        danFangChaPrice = getIntent().getIntExtra("danFangChaPrice", 0);//单房差价格

        mTripOrderTitle.setText(title);//标题
        mTripOrderTaocanType.setText("套餐类型：" + taoCanName);//套餐类型
        mTripOrderChuxingDate.setText("出行日期：" + chuXingDate);
        mTripOrderChufaAddress.setText("出发地：" + startAdressName);
        zongPeopleNum = chengRenNum + erTongNum;
        // The supplement row only shows when at least one room is booked, as unit price × rooms,
        // e.g. "300元×1间" for one room at 300.
        if (danFangChaNum > 0) {
            mTripOrderDanfangChaLl.setVisibility(View.VISIBLE);
            mTripOrderDanfangChaNum.setText(danFangChaPrice + "元×" + danFangChaNum + "间");
        } else {
            mTripOrderDanfangChaLl.setVisibility(View.GONE);
        }
        // Prompts for exactly adults + children travellers; for 2 adults and 1 child it asks for
        // 3.
        mTripOrderPeopleChangyong.setText("请选择" + zongPeopleNum + "位出行人");
        // The first entry of the insurance list is the default choice; with a price of 20 and 3
        // people the insurance total is 60 and is added to the total.
        if (baoXianLists != null && baoXianLists.size() > 0) {
            baoXianPrice = baoXianLists.get(0).getPrice();//单人保险价格
            baoXianZongPrice = baoXianLists.get(0).getPrice() * zongPeopleNum;//保险总价
            orderZongPrice = chengRenNum * chengRenPrice + erTongNum * erTongPrice + danFangChaNum * danFangChaPrice + baoXianZongPrice;
            mTripOrderBaoxianTitle.setText(baoXianLists.get(0).getTitle());//保险标题
            mTripOrderBaoxianPrice.setText(baoXianLists.get(0).getPrice() + "元×" + zongPeopleNum + "人");//保险价格
            mTripOrderBaoxianLl.setVisibility(View.VISIBLE);
            mTripOrderBaoxianTishi.setVisibility(View.GONE);
            mTripOrderZongPrice.setText("￥" + orderZongPrice);//订单总价
        } else {
            // With no insurance list the section is hidden and baoXianPrice stays 0, so toggling
            // the insurance checkbox later adds nothing to the total.
            orderZongPrice = chengRenNum * chengRenPrice + erTongNum * erTongPrice + danFangChaNum * danFangChaPrice;
            mTripOrderBaoxianLl.setVisibility(View.GONE);
            mTripOrderBaoxianTishi.setVisibility(View.VISIBLE);
            mTripOrderZongPrice.setText("￥" + orderZongPrice);//订单总价
        }
        // The adapter must exist before any traveller result arrives, because onActivityResult
        // hands the rebuilt list to mAdapter.
        recyclerView();
        sendTuiJianJiaoTongRequest();//推荐交通
        sendJiFenManFanRequest();//满反积分
    }

    /**
     * 满反积分
     */
    private void sendJiFenManFanRequest() {
        // Callers update orderZongPrice before calling, so the points quoted always match the
        // total on screen when the request leaves.
        manFanPrice = orderZongPrice;
        // All three requests in this screen build their service from the same base address.
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        // Each call makes a separate subscription and nothing orders them, so when calls overlap
        // the label shows whichever response arrives last.
        api.getManFanJiFenData(uid, product_id, manFanPrice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        // Only retcode 2000 updates the label, with the returned data shown in
                        // brackets; other codes leave the previous text.
                        if (dataBean.getRetcode() == 2000) {
                            mTripOrderManFanJiFen.setText("(可返积分:" + dataBean.getData().toString() + ")");
                        }
                    }

                    // A failed request is ignored, so the label keeps its last value.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Asks for recommended outbound and return transport for the user, the located city and the
     * trip's departure place, and fills the recommendation panel.
     */
    private void sendTuiJianJiaoTongRequest() {
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        api.getTuiJianJiaoTongData(uid, city, startAdressName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TuiJianJiaoTongBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TuiJianJiaoTongBean dataBean) {
                        // A non-null data block shows the panel and hides the hint; a null one
                        // does the reverse so the user can pick transport themselves.
                        if (dataBean.getData() != null) {
                            mOrderOkJiaotongLl.setVisibility(View.VISIBLE);
                            // Car type "6" is shown as a shared ride priced per adult; any other
                            // type is shown as a charter with one whole price.
                            if (dataBean.getData().getGo().getCar_type().equals("6")) {
                                mTripOrderJiaotongTuijianTitle1.setText("拼车");
                                mTripOrderJiaotongTuijianEndPrice.setText(dataBean.getData().getGo().getPrice_adultmarket() + "元/人");
                            } else {
                                mTripOrderJiaotongTuijianTitle1.setText("包车");
                                mTripOrderJiaotongTuijianEndPrice.setText(dataBean.getData().getGo().getPrice() + "元");
                            }
                            // Outbound start and end addresses come from getGo; the return row
                            // below reads the same fields from getReturnX.
                            mTripOrderJiaotongTuijianStartAddress.setText(dataBean.getData().getGo().getAddress_c());
                            mTripOrderJiaotongTuijianEndAddress.setText(dataBean.getData().getGo().getAddress_m());
                            if (dataBean.getData().getReturnX().getCar_type().equals("6")) {
                                mTripOrderJiaotongTuijianTitle2.setText("拼车");
                                mTripOrderJiaotongTuijianEndPrice2.setText(dataBean.getData().getReturnX().getPrice_adultmarket() + "元/人");
                            } else {
                                mTripOrderJiaotongTuijianTitle2.setText("包车");
                                mTripOrderJiaotongTuijianEndPrice2.setText(dataBean.getData().getReturnX().getPrice() + "元");
                            }
                            mTripOrderJiaotongTuijianStartAddress2.setText(dataBean.getData().getReturnX().getAddress_c());
                            mTripOrderJiaotongTuijianEndAddress2.setText(dataBean.getData().getReturnX().getAddress_m());
                            mTripOrderJiaotongTishi.setVisibility(View.GONE);
                        } else {
                            mTripOrderJiaotongTishi.setVisibility(View.VISIBLE);
                            mOrderOkJiaotongLl.setVisibility(View.GONE);
                        }
                    }

                    // On failure neither the panel nor the hint is changed, so both keep their
                    // layout state.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void recyclerView() {
        // Nested scrolling is turned off so the list does not pass nested scroll events to its
        // parent while embedded in the page.
        mTripOrderPeopleRv.setNestedScrollingEnabled(false);
        mTripOrderPeopleRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ChangYongPersonXinXiAdapter(mContext);
        mTripOrderPeopleRv.setAdapter(mAdapter);
        // Tapping a traveller tries to make them captain: only type_p "1" with a mobile number
        // qualifies, and then that row alone carries captain "1".
        mAdapter.setOnItemClickListener(new ChangYongPersonXinXiAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (selDataBeans.get(position).getType_p().equals("1")) {
                    if (!TextUtils.isEmpty(selDataBeans.get(position).getMobile())) {
                        for (int i = 0; i < selDataBeans.size(); i++) {
                            // Rows are reached through getChildAt(i), which relies on child view i
                            // showing list item i.
                            imageView = (ImageView) mTripOrderPeopleRv.getChildAt(i).findViewById(R.id.item_changyong_xinxi_img);
                            mItemChangyongXinxiTuanzhangTxt = (TextView) mTripOrderPeopleRv.getChildAt(i).findViewById(R.id.item_changyong_xinxi_tuanzhang_text);
                            // Example: with three travellers, tapping position 1 sets item 1 to
                            // "1" and items 0 and 2 to "0", and only row 1 shows the captain
                            // label.
                            if (position == i) {
                                isDuiZhang = 1;
                                selDataBeans.get(position).setCaptain("1");
                                imageView.setImageResource(R.mipmap.tuanzhang_icon);
                                imageView.setVisibility(View.VISIBLE);
                                mItemChangyongXinxiTuanzhangTxt.setVisibility(View.VISIBLE);
                            } else {
                                selDataBeans.get(i).setCaptain("0");
                                mItemChangyongXinxiTuanzhangTxt.setVisibility(View.GONE);
                                // Other rows get the unselected icon but keep their visibility, so
                                // the icon stays visible in its off state.
                                imageView.setImageResource(R.mipmap.tuanzhang_un_icon);
                            }
                        }
                    } else {
                        // A traveller without a phone is refused: every row's captain label is
                        // hidden and the icons reset before the message appears.
                        for (int i = 0; i < selDataBeans.size(); i++) {
                            imageView = (ImageView) mTripOrderPeopleRv.getChildAt(i).findViewById(R.id.item_changyong_xinxi_img);
                            mItemChangyongXinxiTuanzhangTxt = (TextView) mTripOrderPeopleRv.getChildAt(i).findViewById(R.id.item_changyong_xinxi_tuanzhang_text);
                            mItemChangyongXinxiTuanzhangTxt.setVisibility(View.GONE);
                            imageView.setImageResource(R.mipmap.tuanzhang_un_icon);
                        }
                        isDuiZhang = 0;
                        ToastUtil.showToast(mContext, "无联系方式，无法成为队长");
                    }
                } else {
                    // Any type_p other than "1" takes this branch and is refused with the message
                    // that children cannot be captain.
                    for (int i = 0; i < selDataBeans.size(); i++) {
                        imageView = (ImageView) mTripOrderPeopleRv.getChildAt(i).findViewById(R.id.item_changyong_xinxi_img);
                        mItemChangyongXinxiTuanzhangTxt = (TextView) mTripOrderPeopleRv.getChildAt(i).findViewById(R.id.item_changyong_xinxi_tuanzhang_text);
                        mItemChangyongXinxiTuanzhangTxt.setVisibility(View.GONE);
                        imageView.setImageResource(R.mipmap.tuanzhang_un_icon);
                    }
                    isDuiZhang = 0;
                    ToastUtil.showToast(mContext, "儿童不能设置为团长");
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 2 and data present; a cancelled picker or a result under another code
        // leaves the current travellers as they were.
        if (resultCode == 2
                && requestCode == 2
                && data != null) {
            // The old selection, including any chosen captain, is thrown away before the new list
            // is built, so a new pick always needs a new captain.
            selDataBeans.clear();
            dataBeans.clear();//联系人列表
            dataBeans = (List<ContactListBean.DataBean>) data.getSerializableExtra("dataBeans");
            // Each contact becomes an order entry whose document number is taken from the field
            // that fits its certificate type; a contact whose type matches none of the eight names
            // is skipped and does not show in the list.
            for (int i = 0; i < dataBeans.size(); i++) {
                if (dataBeans.get(i).getZhengjianType().equals("身份证")) {
                    selDataBeans.add(new SelPeopleOrderBean("", dataBeans.get(i).getName(),
                            dataBeans.get(i).getType_p(), dataBeans.get(i).getIdcard(),
                            dataBeans.get(i).getMobile(), "0", dataBeans.get(i).getZhengjianType()));
                } else if (dataBeans.get(i).getZhengjianType().equals("护照")) {
                    selDataBeans.add(new SelPeopleOrderBean("", dataBeans.get(i).getName(),
                            dataBeans.get(i).getType_p(), dataBeans.get(i).getPassport1().getPassport(),
                            dataBeans.get(i).getMobile(), "0", dataBeans.get(i).getZhengjianType()));
                } else if (dataBeans.get(i).getZhengjianType().equals("户口本")) {
                    selDataBeans.add(new SelPeopleOrderBean("", dataBeans.get(i).getName(),
                            dataBeans.get(i).getType_p(), dataBeans.get(i).getResidence1().getResidence(),
                            dataBeans.get(i).getMobile(), "0", dataBeans.get(i).getZhengjianType()));
                } else if (dataBeans.get(i).getZhengjianType().equals("港澳通行证")) {
                    selDataBeans.add(new SelPeopleOrderBean("", dataBeans.get(i).getName(),
                            dataBeans.get(i).getType_p(), dataBeans.get(i).getHongkong1().getHongkong_macaupass(),
                            dataBeans.get(i).getMobile(), "0", dataBeans.get(i).getZhengjianType()));
                } else if (dataBeans.get(i).getZhengjianType().equals("台湾通行证")) {
                    selDataBeans.add(new SelPeopleOrderBean("", dataBeans.get(i).getName(),
                            dataBeans.get(i).getType_p(), dataBeans.get(i).getTaiwan1().getTaiwan_effective(),
                            dataBeans.get(i).getMobile(), "0", dataBeans.get(i).getZhengjianType()));
                } else if (dataBeans.get(i).getZhengjianType().equals("军官证")) {
                    selDataBeans.add(new SelPeopleOrderBean("", dataBeans.get(i).getName(),
                            dataBeans.get(i).getType_p(), dataBeans.get(i).getCome1().getCome(),
                            dataBeans.get(i).getMobile(), "0", dataBeans.get(i).getZhengjianType()));
                } else if (dataBeans.get(i).getZhengjianType().equals("出生证明")) {
                    selDataBeans.add(new SelPeopleOrderBean("", dataBeans.get(i).getName(),
                            dataBeans.get(i).getType_p(), dataBeans.get(i).getBirth_certificate1().getBirth_certificate(),
                            dataBeans.get(i).getMobile(), "0", dataBeans.get(i).getZhengjianType()));
                } else if (dataBeans.get(i).getZhengjianType().equals("其他")) {
                    selDataBeans.add(new SelPeopleOrderBean("", dataBeans.get(i).getName(),
                            dataBeans.get(i).getType_p(), dataBeans.get(i).getOther1().getOther(),
                            dataBeans.get(i).getMobile(), "0", dataBeans.get(i).getZhengjianType()));
                }
            }
            if (selDataBeans != null) {
                // The adapter is given the rebuilt list and redrawn so the rows match selDataBeans
                // position by position.
                mAdapter.setmList(selDataBeans);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Result of the insurance picker: id, title and unit price are replaced, then the total is
        // rebuilt.
        if (resultCode == 3
                && requestCode == 3
                && data != null) {
            insurance_id = data.getStringExtra("baoXianID");
            baoXianTitle = data.getStringExtra("baoXianTitle");
            baoXianPrice = data.getIntExtra("baoXianPrice", 0);
            // If insurance is off the new price is still stored, but the insurance total stays 0
            // until the box is checked again, when the listener multiplies baoXianPrice by
            // zongPeopleNum.
            baoXianZongPrice = isBaoXian ? baoXianPrice * zongPeopleNum : 0;//保险总价
            // Example: a new price of 30 for 3 people shows "30元×3人", and while insurance is on it
            // adds 90 to the total.
            mTripOrderBaoxianPrice.setText(baoXianPrice + "元×" + zongPeopleNum + "人");//保险价格
            if (isBaoXian) {
                orderZongPrice = chengRenNum * chengRenPrice + erTongNum * erTongPrice + danFangChaNum * danFangChaPrice + baoXianZongPrice + zongPrice + zongPrice2;
                mTripOrderZongPrice.setText("￥" + orderZongPrice);//订单总价
            } else {
                orderZongPrice = chengRenNum * chengRenPrice + erTongNum * erTongPrice + danFangChaNum * danFangChaPrice + zongPrice + zongPrice2;
                mTripOrderZongPrice.setText("￥" + orderZongPrice);//订单总价
            }
            mTripOrderBaoxianTitle.setText(baoXianTitle);//保险标题
        }
    }

    /**
     * Looks up every view and attaches the click and checkbox listeners; it has to run before any
     * method that writes to these fields.
     */
    private void initView() {
        mTripOrderQueren = (LinearLayout) findViewById(R.id.trip_order_queren);
        mTripOrderQueren.setOnClickListener(this);
        mTripOrderTitle = (TextView) findViewById(R.id.trip_order_title);
        mTripOrderManFanJiFen = (TextView) findViewById(R.id.trip_order_manfan_jifen);
        mTripOrderJiaotongTishi = (TextView) findViewById(R.id.trip_order_jiaotong_tishi);
        mTripOrderJiaotongTishi.setOnClickListener(this);
        mTripOrderTaocanType = (TextView) findViewById(R.id.trip_order_taocan_type);
        mTripOrderBaoxianTitle = (TextView) findViewById(R.id.trip_order_baoxian_title);
        mTripOrderBaoxianCb = (CheckBox) findViewById(R.id.trip_order_baoxian_cb);
        // Keeps isBaoXian in step with the box and rebuilds the total with both transport prices,
        // e.g. unchecking with an insurance total of 60 lowers 3160 to 3100.
        mTripOrderBaoxianCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//选中保险
                    isBaoXian = isChecked;
                    baoXianZongPrice = baoXianPrice * zongPeopleNum;
                    orderZongPrice = chengRenNum * chengRenPrice + erTongNum * erTongPrice + danFangChaNum * danFangChaPrice + baoXianZongPrice + zongPrice + zongPrice2;
                    mTripOrderZongPrice.setText("￥" + orderZongPrice);
                    sendJiFenManFanRequest();
                } else {
                    isBaoXian = isChecked;
                    baoXianZongPrice = 0;
                    orderZongPrice = chengRenNum * chengRenPrice + erTongNum * erTongPrice + danFangChaNum * danFangChaPrice + zongPrice + zongPrice2;
                    mTripOrderZongPrice.setText("￥" + orderZongPrice);
                    sendJiFenManFanRequest();
                }
            }
        });
        mTripOrderPeopleChangyong = (TextView) findViewById(R.id.trip_order_people_changyong);
        mTripOrderPeopleChangyong.setOnClickListener(this);
        mTripOrderTishi = (TextView) findViewById(R.id.trip_order_tishi);
        mTripOrderHetongTitle = (TextView) findViewById(R.id.trip_order_hetong_title);
        mTripOrderHetongTag1 = (TextView) findViewById(R.id.trip_order_hetong_tag1);
        mTripOrderHetongTag2 = (TextView) findViewById(R.id.trip_order_hetong_tag2);
        mTripOrderHetongTag3 = (TextView) findViewById(R.id.trip_order_hetong_tag3);
        mTripOrderHetongCb = (CheckBox) findViewById(R.id.trip_order_hetong_cb);
        // Only changes how the booking button looks; the agreement is actually enforced in
        // onClick.
        mTripOrderHetongCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // mTripOrderLijiBtn is only assigned a few lines below, which works because
                    // this listener runs on a later check change, not during setup.
                    mTripOrderLijiBtn.setBackgroundResource(R.mipmap.liji_yuding_icon);
                } else {
                    mTripOrderLijiBtn.setBackgroundColor(getResources().getColor(R.color.text_color_9));
                }
            }
        });
        mTripOrderLijiBtn = (Button) findViewById(R.id.trip_order_liji_btn);
        mTripOrderLijiBtn.setOnClickListener(this);
        mTripOrderHetongTishiTv = (TextView) findViewById(R.id.trip_order_hetong_tishi_tv);
        mTripOrderHetongTishiTv.setOnClickListener(this);
        String content = "我确定所有出游人满足出游条件,已阅读并接受'旅游合同'保险经纪委托合同'客户告知书'保险条款等内容.";
        SpannableStringBuilder spannable = new SpannableStringBuilder(content);
        // The link movement method is what lets the clickable span react to taps.
        mTripOrderHetongTishiTv.setMovementMethod(LinkMovementMethod.getInstance());
        //“旅游合同”可点击
        spannable.setSpan(new TextClick(), 22, 26, 33);
        mTripOrderHetongTishiTv.setText(spannable);
        mTripOrderJishiSureIcon = (ImageView) findViewById(R.id.trip_order_jishi_queren_icon);
        mOrderOkJiaotongLl = (LinearLayout) findViewById(R.id.order_ok_jiaotong_ll);
        mTripOrderDanfangChaNum = (TextView) findViewById(R.id.trip_order_danfang_cha_num);
        mTripOrderJishiQuerenTitle = (TextView) findViewById(R.id.trip_order_jishi_queren_title);
        mTripOrderJishiQuerenContent = (TextView) findViewById(R.id.trip_order_jishi_queren_content);
        mTripOrderChuxingDate = (TextView) findViewById(R.id.trip_order_chuxing_date);
        mTripOrderChufaAddress = (TextView) findViewById(R.id.trip_order_chufa_address);
        mTripOrderSelJiaotong = (TextView) findViewById(R.id.trip_order_sel_jiaotong);
        mTripOrderSelJiaotong.setOnClickListener(this);
        mTripOrderJiaotongTuijianTitle1 = (TextView) findViewById(R.id.trip_order_jiaotong_tuijian_title1);
        mTripOrderJiaotongTuijianStartAddress = (TextView) findViewById(R.id.trip_order_jiaotong_tuijian_start_address);
        mTripOrderJiaotongTuijianEndAddress = (TextView) findViewById(R.id.trip_order_jiaotong_tuijian_end_address);
        mTripOrderJiaotongTuijianEndPrice = (TextView) findViewById(R.id.trip_order_jiaotong_tuijian_end_price);
        mTripOrderJiaotongTuijianTitle2 = (TextView) findViewById(R.id.trip_order_jiaotong_tuijian_title2);
        mTripOrderJiaotongTuijianStartAddress2 = (TextView) findViewById(R.id.trip_order_jiaotong_tuijian_start_address2);
        mTripOrderJiaotongTuijianEndAddress2 = (TextView) findViewById(R.id.trip_order_jiaotong_tuijian_end_address2);
        mTripOrderJiaotongTuijianEndPrice2 = (TextView) findViewById(R.id.trip_order_jiaotong_tuijian_end_price2);
        mTripOrderJiaotongZongPrice = (TextView) findViewById(R.id.trip_order_jiaotong_zong_price);
        mTripOrderJiaotongCb = (CheckBox) findViewById(R.id.trip_order_jiaotong_cb);
        // Unchecking drops only zongPrice and keeps zongPrice2, whatever the return checkbox
        // shows; e.g. 3160 with zongPrice 200 becomes 2960.
        mTripOrderJiaotongCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    orderZongPrice = chengRenNum * chengRenPrice + erTongNum * erTongPrice + danFangChaNum * danFangChaPrice + baoXianZongPrice + zongPrice + zongPrice2;
                    mTripOrderZongPrice.setText("￥" + orderZongPrice);
                    sendJiFenManFanRequest();
                } else {
                    orderZongPrice = chengRenNum * chengRenPrice + erTongNum * erTongPrice + danFangChaNum * danFangChaPrice + baoXianZongPrice + zongPrice2;
                    mTripOrderZongPrice.setText("￥" + orderZongPrice);
                    sendJiFenManFanRequest();
                }
            }
        });
        mTripOrderJiaotongYudingYuweiTitle = (TextView) findViewById(R.id.trip_order_jiaotong_yuding_yuwei_title);
        mTripOrderJiaotongYudingYuweiContent = (TextView) findViewById(R.id.trip_order_jiaotong_yuding_yuwei_content);
        mTripOrderJiaotongStartTime = (TextView) findViewById(R.id.trip_order_jiaotong_start_time);
        mTripOrderJiaotongStartAddress = (TextView) findViewById(R.id.trip_order_jiaotong_start_address);
        mTripOrderJiaotongEndAddress = (TextView) findViewById(R.id.trip_order_jiaotong_end_address);
        mTripOrderJiaotongContact = (TextView) findViewById(R.id.trip_order_jiaotong_contact);
        mTripOrderJiaotongPeopleNum = (TextView) findViewById(R.id.trip_order_jiaotong_people_num);
        mTripOrderJiaotongLl = (LinearLayout) findViewById(R.id.trip_order_jiaotong_ll);
        mTripOrderJiaotongZongPrice2 = (TextView) findViewById(R.id.trip_order_jiaotong_zong_price2);
        mTripOrderJiaotongCb2 = (CheckBox) findViewById(R.id.trip_order_jiaotong_cb2);
        // Mirror of the outbound checkbox: unchecking drops zongPrice2 and keeps zongPrice.
        mTripOrderJiaotongCb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    orderZongPrice = chengRenNum * chengRenPrice + erTongNum * erTongPrice + danFangChaNum * danFangChaPrice + baoXianZongPrice + zongPrice + zongPrice2;
                    mTripOrderZongPrice.setText("￥" + orderZongPrice);
                    sendJiFenManFanRequest();
                } else {
                    orderZongPrice = chengRenNum * chengRenPrice + erTongNum * erTongPrice + danFangChaNum * danFangChaPrice + baoXianZongPrice + zongPrice;
                    mTripOrderZongPrice.setText("￥" + orderZongPrice);
                    sendJiFenManFanRequest();
                }
            }
        });
        mTripOrderJiaotongYudingYuweiTitle2 = (TextView) findViewById(R.id.trip_order_jiaotong_yuding_yuwei_title2);
        mTripOrderJiaotongYudingYuweiContent2 = (TextView) findViewById(R.id.trip_order_jiaotong_yuding_yuwei_content2);
        mTripOrderJiaotongStartTime2 = (TextView) findViewById(R.id.trip_order_jiaotong_start_time2);
        mTripOrderJiaotongStartAddress2 = (TextView) findViewById(R.id.trip_order_jiaotong_start_address2);
        mTripOrderJiaotongEndAddress2 = (TextView) findViewById(R.id.trip_order_jiaotong_end_address2);
        mTripOrderJiaotongContact2 = (TextView) findViewById(R.id.trip_order_jiaotong_contact2);
        mTripOrderJiaotongPeopleNum2 = (TextView) findViewById(R.id.trip_order_jiaotong_people_num2);
        mTripOrderJiaotongLl2 = (LinearLayout) findViewById(R.id.trip_order_jiaotong_ll2);
        mTripOrderBaoxianPrice = (TextView) findViewById(R.id.trip_order_baoxian_price);
        mTripOrderBaoxianSelOther = (TextView) findViewById(R.id.trip_order_baoxian_sel_other);
        mTripOrderBaoxianSelOther.setOnClickListener(this);
        mTripOrderPeopleRv = (RecyclerView) findViewById(R.id.trip_order_people_rv);
        mTripOrderDanfangChaLl = (LinearLayout) findViewById(R.id.trip_order_danfang_cha_ll);
        mTripOrderZongPrice = (TextView) findViewById(R.id.trip_order_zong_price);
        mTripOrderBaoxianLl = (LinearLayout) findViewById(R.id.trip_order_baoxian_ll);
        mTripOrderBaoxianTishiTag = (TextView) findViewById(R.id.trip_order_baoxian_tishi_tag);
        mTripOrderBaoxianTishi = (TextView) findViewById(R.id.trip_order_baoxian_tishi);
    }

    @Override
    public void onClick(View v) {
        // The two pickers answer through onActivityResult under codes 3 and 2; transport selection
        // starts under REQUEST_CODE.
        switch (v.getId()) {
            // The empty-recommendation hint and the "choose other transport" link both open the
            // vehicle screen with the same marker extra.
            case R.id.trip_order_jiaotong_tishi:
            case R.id.trip_order_sel_jiaotong://选其他交通
                Intent intent2 = new Intent(mContext, UserCarActivity.class);
                intent2.putExtra("tripTraffic", "tripTraffic");
                startActivityForResult(intent2, REQUEST_CODE);
                break;
            case R.id.trip_order_baoxian_sel_other://保险
                Intent intent = new Intent(this, SelBaoXianActivity.class);
                // The current insurance list goes to the picker so it can offer the same options;
                // the choice comes back under code 3.
                intent.putExtra("baoXianLists", (Serializable) baoXianLists);
                startActivityForResult(intent, 3);
                break;
            case R.id.trip_order_people_changyong://联系人
                Intent intent1 = new Intent(this, ChangYongXinXiListActivity.class);
                // The picker gets the total headcount and the adult and child split so it can
                // check the selection; the result comes back under code 2.
                intent1.putExtra("zongPeopleNum", chengRenNum + erTongNum);
                intent1.putExtra("adultNum", chengRenNum);
                intent1.putExtra("childNum", erTongNum);
                intent1.putExtra("orderCome", "orderCome");
                startActivityForResult(intent1, 2);
                break;
            case R.id.trip_order_liji_btn://立即预定
                // Checks run in order: agreement accepted, at least one traveller, then at least
                // one captain; each failure shows its own message and stops.
                int tuanzhang = 0;
                if (mTripOrderHetongCb.isChecked()) {
                    if (selDataBeans.size() < 1) {
                        Toast.makeText(mContext, "您尚未添加出游人信息", Toast.LENGTH_SHORT).show();
                    } else {
                        if (selDataBeans.size() > 0) {
                            for (int i = 0; i < selDataBeans.size(); i++) {
                                // The first entry with captain "1" is enough; the isEmpty check
                                // keeps a null captain value from being compared.
                                if (!TextUtils.isEmpty(selDataBeans.get(i).getCaptain()) && selDataBeans.get(i).getCaptain().equals("1")) {
                                    tuanzhang = 1;
                                    break;
                                }
                            }
                            if (tuanzhang == 1) {
                                // The total is rebuilt from the current checkbox states, so an
                                // unchecked leg adds 0 here even though it may have been counted
                                // earlier. Example: both legs checked with 200 and 150 on top of
                                // 2900 gives 3250.
                                orderZongPrice = chengRenNum * chengRenPrice + erTongNum * erTongPrice + danFangChaNum * danFangChaPrice + baoXianZongPrice + (mTripOrderJiaotongCb.isChecked() ? zongPrice : 0) + (mTripOrderJiaotongCb2.isChecked() ? zongPrice2 : 0);
                                alwayPrice = chengRenNum * chengRenPrice + erTongNum * erTongPrice + danFangChaNum * danFangChaPrice + baoXianZongPrice + (mTripOrderJiaotongCb.isChecked() ? zongPrice : 0) + (mTripOrderJiaotongCb2.isChecked() ? zongPrice2 : 0);
                                sendTripOrderRequest();
                            } else {
                                Toast.makeText(mContext, "请在出游人信息中选择一位团长", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    Toast.makeText(mContext, "您尚未接受用户协议", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 提交订单
     */
    private void sendTripOrderRequest() {
        // With insurance off the id is blanked, so the server gets no insurance while
        // baoXianZongPrice is already 0 in the total.
        if (!isBaoXian) {
            insurance_id = "";
        }
        Gson gson = new Gson();
        // The traveller list goes to the server as JSON, including each entry's captain flag.
        String peopleJson = gson.toJson(selDataBeans);
        Api api = HttpManager.getInstence().getApiService("https://www.travel-app.example/api/api/");
        // Car ids follow the leg checkboxes, but the other leg fields such as addresses, times and
        // prices are sent as stored whether or not their leg is checked.
        api.getTripOrderData(uid, product_id, orderZongPrice,
                time_id, cate_id, taoCanName,
                chuXingDate, startAdressName, type,
                danFangChaNum, mTripOrderJiaotongCb.isChecked() ? carID : null, mTripOrderJiaotongCb2.isChecked() ? carID2 : null,
                insurance_id, startCounty, endCounty,
                time, erTongNum, chengRenNum,
                zongPrice, startBanCi, endBanCi,
                childNum, adultNum, contectName,
                contectPhone, startCounty2, endCounty2,
                time2, childNum2 + adultNum2, zongPrice2,
                startBanCi2, endBanCi2, childNum2,
                adultNum2, contectName2, contectPhone2,
                "1", peopleJson, alwayPrice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderProductBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(final OrderProductBean dataBean) {
                        // Only retcode 2000 counts as success; any other code shows the server
                        // message and keeps the user on this screen.
                        if (dataBean.getRetcode() == 2000) {
                            PublicWay.finishActivity();
                            // Reservation "1" means the order can be paid straight away, so the
                            // order number, id and total go to the payment screen and this screen
                            // closes.
                            if (dataBean.getData().getReservation().equals("1")) {//支付页
                                Intent intent = new Intent(mContext, OrderPayActivity.class);
                                intent.putExtra("orderNum", dataBean.getData().getOrder_num());
                                intent.putExtra("zongPrice", orderZongPrice);
                                intent.putExtra("productID", product_id);
                                intent.putExtra("id", dataBean.getData().getOrder_id());
                                intent.putExtra("type", "2");
                                intent.putExtra("jishiType", "1");
                                intent.putExtra("productOrder", "productOrder");
                                startActivity(intent);
                                finish();
                            } else {
                                // Otherwise the order needs merchant confirmation first, and a
                                // dialog offers the order detail or a return to the product page.
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setTitle("下单成功");
                                builder.setMessage("此产品为二次确认产品，需要商家确认才能付款。");
                                // Not cancelable, so the user must pick one of the two buttons,
                                // and either one closes this screen.
                                builder.setCancelable(false);
                                builder.setPositiveButton("查看详情", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Opens the new order by its id and closes this screen.
                                        Intent intent = new Intent(mContext, OrderDetailActivity.class);
                                        intent.putExtra("id", dataBean.getData().getOrder_id());
                                        startActivity(intent);
                                        finish();
                                        dialog.dismiss();
                                    }
                                });
                                builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Goes back to the product by its id instead of to the
                                        // order.
                                        Intent intent = new Intent(mContext, ZongDetailActivity.class);
                                        intent.putExtra("id", product_id);
                                        startActivity(intent);
                                        finish();
                                        dialog.dismiss();
                                    }
                                });
                                AlertDialog dialog = builder.create();
                                dialog.show();
                            }
                        } else {
                            Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors are only logged; the user sees no message and can press
                        // the button again.
                        Log.i("zxd", "onError: " + e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Clickable span over the contract words of the agreement text; a tap opens the contract page
     * in the in-app web view.
     */
    private class TextClick extends ClickableSpan { // 文字的点击事件

        @Override
        public void onClick(View view) {
            Intent intent11 = new Intent(mContext, WebViewActivity.class);
            intent11.putExtra("url", "https://www.travel-app.example/index.php?m=api&a=travel_contract");
            // Marker extra for the web view screen; its meaning is decided there.
            intent11.putExtra("type", "4");
            startActivity(intent11);
        }

        // 改变文字的颜色
        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the colour is set and super is not called, so the span does not apply the
            // default link underline.
            ds.setColor(Color.BLUE);
        }

    }
}
