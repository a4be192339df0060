/*
 * Shows one order's detail, loaded by the id passed in the starting Intent. onCreate binds every
 * view in initView first, because initData and the network callback write to those views. initData
 * starts an asynchronous request and attaches an adapter over an empty list. When the response
 * arrives on the main thread, onNext takes the first data entry, has orderContent count its people
 * by type and fill the order, route, two transfer and insurance blocks and the price rows, then
 * gives the adapter the new people list. The four counters are fields: orderContent increments
 * them and onNext reads them afterwards for the summary line.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5.geren.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.me.ShangJiaDaTingJieDanDetailBean;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;
import com.garlevo.dogal.togethertravel.view.adapter.DaiOkOrderAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//商家待通知/待询问预支--订单详情
public class DaiOkOrderDetailActivity extends BaseActivity implements View.OnClickListener{

    private TextView mOkAddressBianhao;
    private TextView mOkAddressZongPeopleNum;
    /**
     * Suffixes 1 to 4 name price columns that orderContent fills: 1 follows the main order entry
     * and product1, 2 follows product2, 3 follows product3 and 4 follows product4.
     */
    private TextView mDaiFukuanBianhao1;
    private TextView mDaiFukuanChengren1;
    private TextView mDaiFukuanErtong1;
    private TextView mDaiFukuanDanfangCha1;
    private TextView mDaiFukuanBianhao2;
    private TextView mDaiFukuanChengren2;
    private TextView mDaiFukuanErtong2;
    private TextView mDaiFukuanBianhao3;
    private TextView mDaiFukuanChengren3;
    private TextView mDaiFukuanErtong3;
    private TextView mDaiFukuanBianhao4;
    private TextView mDaiFukuanChengren4;
    private TextView mDaiFukuanErtong4;
    private TextView mDaiFukuanQuankuan;
    private TextView mDaiFukuanLuxianStatus;
    private TextView mDaiFukuanLuxianBianhao;
    private TextView mDaiFukuanLuxianName;
    private TextView mDaiFukuanLuxianDetail;
    /**
     * The Jieji1 fields show product2, the Jieji2 fields show product3, and the Baoxian fields
     * below show product4.
     */
    private TextView mDaiFukuanJieji1Status;
    private TextView mDaiFukuanJiejiBianhao1;
    private TextView mDaiFukuanJiejiName1;
    private TextView mDaiFukuanJiejiTime1;
    private TextView mDaiFukuanJiejiHangbanNum1;
    private TextView mDaiFukuanJiejiDetail1;
    private TextView mDaiFukuanJieji2Status;
    private TextView mDaiFukuanJiejiBianhao2;
    private TextView mDaiFukuanJiejiName2;
    private TextView mDaiFukuanJiejiTime2;
    private TextView mDaiFukuanJiejiHangbanNum2;
    private TextView mDaiFukuanJiejiDetail2;
    private TextView mDaiFukuanBaoxianStatus;
    private TextView mDaiFukuanBaoxianBianhao;
    private TextView mDaiFukuanBaoxianName;
    private TextView mDaiFukuanBaoxianDetail;
    private TextView mDaiFukuanPeopleNumZongji;
    private RecyclerView mDaiFukuanRv;
    private TextView mDaiFukuanContactShangjia;
    private TextView mDaiFukuanWeixin;
    private Button mDaiFukuanCloseOrderBtn;
    private Button mDaiFukuanLiuweiBtn;
    private TextView mDaiFukuanBeizhu;
    /**
     * Created in recyclerView over the initial empty list, then given the response's people list
     * in onNext.
     */
    private DaiOkOrderAdapter mAdapter;
    /**
     * Starts as an empty list in initData. onNext replaces it with the first data entry's
     * product_people list.
     */
    private List<ShangJiaDaTingJieDanDetailBean.DataBean.ProductPeopleBean> dataBeans;

    /**
     * Read from the "id" Intent extra and sent as the second argument of the detail request.
     */
    private String id;
    /**
     * The counters start at 0 and are only incremented, in orderContent. zongRenNum counts every
     * person entry whose type is not 单房差, including types that match none of the named ones.
     */
    private int zongRenNum = 0;  //总人数

    private int chengRenNum = 0;  //成人数
    private int erTongNum = 0;    //儿童数
    private int danFangChaNum = 0;    //单房差数

    /**
     * The order of steps matters: the layout must be set before initView looks up ids, and the
     * views must be bound before initData builds the list and before the response callback writes
     * text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_okorder_detail);
        PublicWay.activityList.add(this);
        setTitleName("等待付款");
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        dataBeans = new ArrayList<>();

        //请求确认余位的订单详情数据
        sendQueRenYuWeiRequest(id);

        // This runs after the request has started and still comes before onNext.
        // observeOn(AndroidSchedulers.mainThread()) delivers results through a message posted to
        // the main thread, and that message cannot run until this method returns, so mAdapter
        // exists by then.
        recyclerView();

    }

    /**
     * 付款数据展示
     */
    private void recyclerView() {
        //先进行适配器recycleView布局
        mDaiFukuanRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter is built on the empty dataBeans list. Reassigning the field later does not
        // change the list the adapter holds, so onNext passes the new list in explicitly.
        mAdapter = new DaiOkOrderAdapter( mContext,dataBeans );
        mDaiFukuanRv.setAdapter(mAdapter);
    }

    /**
     * 请求确认余位的订单详情数据
     *
     */
    private void sendQueRenYuWeiRequest(String id) {
        SPUtil.GetShareString( mContext, "uid" );
        // Asks the service for the order detail with the stored "uid" string and this order id.
        // The call runs on the io scheduler and the result is observed on the main thread, so
        // every setText in the callbacks happens on the UI thread.
        HttpManager.getInstence().getApiService("https://www.travel.example/api/api/")
                .getOkYuWeiDetailData(SPUtil.GetShareString( mContext, "uid" ), id)
                .subscribeOn(Schedulers.io())//IOThread进行网络请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShangJiaDaTingJieDanDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Only the first element of getData() is used. The people list is stored, the
                    // order blocks are filled, and then the summary and the list are refreshed
                    // from the counters and list that orderContent and the try block produced.
                    @Override
                    public void onNext(ShangJiaDaTingJieDanDetailBean dataBean) {
                        try {
                            // If reading the first entry's people list throws, for example on an
                            // empty data list, the exception is printed and dataBeans keeps its
                            // previous list.
                            dataBeans = dataBean.getData().get( 0 ).getProduct_people();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The Beizhu view receives the order's price string, the same value the
                        // full-amount line later shows with "全款：" and "元" around it.
                        mDaiFukuanBeizhu.setText( dataBean.getData().get( 0 ).getPrice() );
                        
                        //显示订单内容
                        orderContent(dataBean);

                        //共计数据
                        mDaiFukuanPeopleNumZongji.setText( "共计："+chengRenNum + "成人+" + erTongNum + "儿童" );

                        // This must follow orderContent, because the summary line above reads
                        // counters that orderContent sets. For people types 成人, 成人, 儿童 the summary
                        // reads "共计：2成人+1儿童".
                        mAdapter.setmList( dataBeans );
                        mAdapter.notifyDataSetChanged();
                    }

                    // On failure only a toast is shown; the views keep their layout text and the
                    // list stays empty.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText( mContext, "加载失败，请重试", Toast.LENGTH_SHORT ).show();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     *  显示订单内容
     *
     * @param dataBean
     */
    private void orderContent(ShangJiaDaTingJieDanDetailBean dataBean) {
        //订单编号
        mOkAddressBianhao.setText( "订单编号："+dataBean.getData().get( 0 ).getOrder_num() );

        //先判断加了多少成人(用户数数量啥的)(和显示成人数 +儿童数新添加的联系人)
        for (int j = 0; j < dataBean.getData().get( 0 ).getProduct_people().size(); j++) {
                //除开单房差，其他都是要算游玩人数
                if (!dataBean.getData().get( 0 ).getProduct_people().get( j ).getType_p().equals( "单房差" )) {
                    // Each entry adds to at most one of the three named counters, plus zongRenNum
                    // unless it is 单房差. For types 成人, 成人, 儿童, 单房差 the loop ends with zongRenNum 3,
                    // chengRenNum 2, erTongNum 1 and danFangChaNum 1.
                    zongRenNum++;
                }
                //显示成人数的新添加的联系人
                if (dataBean.getData().get( 0 ).getProduct_people().get( j ).getType_p().equals( "成人" )) {
                    //产品价格总览
                    chengRenNum++;

                }
                if (dataBean.getData().get( 0 ).getProduct_people().get( j ).getType_p().equals( "儿童" )) {
                    erTongNum++;
                }
                if (dataBean.getData().get( 0 ).getProduct_people().get( j ).getType_p().equals( "单房差" )) {
                    danFangChaNum++;
                }
        }
        // The header is set only when at least one adult was counted. Title T with zongRenNum 3
        // reads "T等3人". With children but no adults, the header keeps its layout text.
        if (chengRenNum != 0) {
            mOkAddressZongPeopleNum.setText( dataBean.getData().get( 0 ).getTitle() + "等" + zongRenNum + "人" );
        }

        //路线状态
        if (dataBean.getData().get( 0 ).getStatus().equals( "1" )) {
            // Status codes "1" to "5" map to these five labels. Any other code leaves the route
            // status text unchanged. The same mapping is repeated below for product2, product3 and
            // product4.
            mDaiFukuanLuxianStatus.setText( "等待接单" );
        } else if (dataBean.getData().get( 0 ).getStatus().equals( "2" )) {
            mDaiFukuanLuxianStatus.setText( "确认余位" );
        } else if (dataBean.getData().get( 0 ).getStatus().equals( "3" )) {
            mDaiFukuanLuxianStatus.setText( "等待付款" );
        } else if (dataBean.getData().get( 0 ).getStatus().equals( "4" )) {
            mDaiFukuanLuxianStatus.setText( "合同确认" );
        } else if (dataBean.getData().get( 0 ).getStatus().equals( "5" )) {
            mDaiFukuanLuxianStatus.setText( "等待通知" );
        }

        //路线编号--产品编号
        //路线名字
        if (dataBean.getData().get( 0 ).getProduct1() != null) {
            // The product number label uses the order's own order_num, not a field of product1.
            // The product1 value itself is shown as the route name.
            mDaiFukuanLuxianBianhao.setText( "产品编号：" + dataBean.getData().get( 0 ).getOrder_num() );
            mDaiFukuanLuxianName.setText( dataBean.getData().get( 0 ).getProduct1() );
        } else {
            // With no product1, the first column's number, the route number and the route name all
            // show a dash.
            mDaiFukuanBianhao1.setText( "——" );
            mDaiFukuanLuxianBianhao.setText( "——" );
            mDaiFukuanLuxianName.setText( "——" );
        }

        //接机1登机时间
        if (dataBean.getData().get( 0 ).getProduct2() != null) {
            // Product2's status fills the Jieji1 status text, using the same code-to-label mapping
            // as the route status.
            if (dataBean.getData().get( 0 ).getProduct2().getStatus().equals( "1" )) {
                mDaiFukuanJieji1Status.setText( "等待接单" );
            } else if (dataBean.getData().get( 0 ).getProduct2().getStatus().equals( "2" )) {
                mDaiFukuanJieji1Status.setText( "确认余位" );
            } else if (dataBean.getData().get( 0 ).getProduct2().getStatus().equals( "3" )) {
                mDaiFukuanJieji1Status.setText( "等待付款" );
            } else if (dataBean.getData().get( 0 ).getProduct2().getStatus().equals( "4" )) {
                mDaiFukuanJieji1Status.setText( "合同确认" );
            } else if (dataBean.getData().get( 0 ).getProduct2().getStatus().equals( "5" )) {
                mDaiFukuanJieji1Status.setText( "等待通知" );
            }

            //订单编号
            if (dataBean.getData().get( 0 ).getProduct2() != null) {
                // The column 2 number and the Jieji1 product number both use product2's order_num.
                // The name joins origin_t and destination_t with "-", so origins A and B read
                // "A-B". The Hangban view shows car_type.
                mDaiFukuanBianhao2.setText( dataBean.getData().get( 0 ).getProduct2().getOrder_num() );
                mDaiFukuanJiejiBianhao1.setText( "产品编号：" + dataBean.getData().get( 0 ).getProduct2().getOrder_num() );
                mDaiFukuanJiejiName1.setText( dataBean.getData().get( 0 ).getProduct2().getOrigin_t() + "-" + dataBean.getData().get( 0 ).getProduct2().getDestination_t() );
                mDaiFukuanJiejiTime1.setText( dataBean.getData().get( 0 ).getProduct2().getOrigin_time() );
                mDaiFukuanJiejiHangbanNum1.setText( dataBean.getData().get( 0 ).getProduct2().getCar_type() );
            } else {
                mDaiFukuanBianhao2.setText( "——" );
                mDaiFukuanJiejiBianhao1.setText( "——" );
                mDaiFukuanJiejiName1.setText( "——" );
                mDaiFukuanJiejiTime1.setText( "——" );
                mDaiFukuanJiejiHangbanNum1.setText( "——" );
                mDaiFukuanLuxianName.setText( "——" );
                mDaiFukuanChengren1.setText( "——" );
                mDaiFukuanChengren2.setText( "——" );
                mDaiFukuanChengren3.setText( "——" );
                mDaiFukuanChengren4.setText( "——" );
            }
        }
        //接机2登机时间
        if (dataBean.getData().get( 0 ).getProduct3() != null) {
            // The same steps as the product2 block, applied to product3 and written to the Jieji2
            // views and column 3.
            if (dataBean.getData().get( 0 ).getProduct3().getStatus().equals( "1" )) {
                mDaiFukuanJieji2Status.setText( "等待接单" );
            } else if (dataBean.getData().get( 0 ).getProduct3().getStatus().equals( "2" )) {
                mDaiFukuanJieji2Status.setText( "确认余位" );
            } else if (dataBean.getData().get( 0 ).getProduct3().getStatus().equals( "3" )) {
                mDaiFukuanJieji2Status.setText( "等待付款" );
            } else if (dataBean.getData().get( 0 ).getProduct3().getStatus().equals( "4" )) {
                mDaiFukuanJieji2Status.setText( "合同确认" );
            } else if (dataBean.getData().get( 0 ).getProduct3().getStatus().equals( "5" )) {
                mDaiFukuanJieji2Status.setText( "等待通知" );
            }

            if (dataBean.getData().get( 0 ).getProduct3() != null) {
                // The column 3 number, the Jieji2 product number, name, time and Hangban text come
                // from product3 in the same way as for product2.
                mDaiFukuanBianhao3.setText( dataBean.getData().get( 0 ).getProduct3().getOrder_num() );
                mDaiFukuanJiejiBianhao2.setText( "产品编号：" + dataBean.getData().get( 0 ).getProduct3().getOrder_num() );
                mDaiFukuanJiejiName2.setText( dataBean.getData().get( 0 ).getProduct3().getOrigin_t() + "-" + dataBean.getData().get( 0 ).getProduct3().getDestination_t() );
                mDaiFukuanJiejiTime2.setText( dataBean.getData().get( 0 ).getProduct3().getOrigin_time() );
                mDaiFukuanJiejiHangbanNum2.setText( dataBean.getData().get( 0 ).getProduct3().getCar_type() );
            } else {
                mDaiFukuanBianhao3.setText( "——" );
                mDaiFukuanJiejiBianhao2.setText( "——" );
                mDaiFukuanJiejiName2.setText( "——" );
                mDaiFukuanJiejiHangbanNum2.setText( "——" );
                mDaiFukuanBianhao3.setText( "——" );
                mDaiFukuanErtong1.setText( "——" );
                mDaiFukuanErtong2.setText( "——" );
                mDaiFukuanErtong3.setText( "——" );
                mDaiFukuanErtong4.setText( "——" );
            }
        }
        //保险
        if (dataBean.getData().get( 0 ).getProduct4() != null) {
            // Product4's status fills the Baoxian status text with the same mapping.
            if (dataBean.getData().get( 0 ).getProduct4().getStatus().equals( "1" )) {
                mDaiFukuanBaoxianStatus.setText( "等待接单" );
            } else if (dataBean.getData().get( 0 ).getProduct4().getStatus().equals( "2" )) {
                mDaiFukuanBaoxianStatus.setText( "确认余位" );
            } else if (dataBean.getData().get( 0 ).getProduct4().getStatus().equals( "3" )) {
                mDaiFukuanBaoxianStatus.setText( "等待付款" );
            } else if (dataBean.getData().get( 0 ).getProduct4().getStatus().equals( "4" )) {
                mDaiFukuanBaoxianStatus.setText( "合同确认" );
            } else if (dataBean.getData().get( 0 ).getProduct4().getStatus().equals( "5" )) {
                mDaiFukuanBaoxianStatus.setText( "等待通知" );
            }

            if (dataBean.getData().get( 0 ).getProduct4() != null) {
                // The column 4 number and the Baoxian product number use product4's order_num, and
                // the Baoxian name shows product4's title.
                mDaiFukuanBianhao4.setText( dataBean.getData().get( 0 ).getProduct4().getOrder_num() );
                mDaiFukuanBaoxianBianhao.setText( "产品编号：" + dataBean.getData().get( 0 ).getProduct4().getOrder_num() );
                mDaiFukuanBaoxianName.setText( dataBean.getData().get( 0 ).getProduct4().getTitle() );
            } else {
                mDaiFukuanBianhao4.setText( "——" );
                mDaiFukuanBaoxianBianhao.setText( "——" );
                mDaiFukuanBaoxianName.setText( "——" );
                mDaiFukuanDanfangCha1.setText( "——" );
            }
        }

        //显示金额
        if (chengRenNum != 0) {
            // Each price row shows the unit price and the count. A unit price of 1200 with 2
            // adults reads 1200×2. A zero count skips these rows, so they keep whatever text the
            // layout or the product blocks above set. Because this runs after those blocks, a
            // nonzero count overwrites any "——" they wrote for a product that is present.
            mDaiFukuanChengren1.setText( dataBean.getData().get( 0 ).getPrice_adultmarket() + "×" + chengRenNum );
            // Columns 2 to 4 get an adult price only when their product exists, each using that
            // product's own adult price times the shared adult count. With product2 at 300 and 2
            // adults, column 2 reads "300×2".
            if (dataBean.getData().get( 0 ).getProduct2() != null) {
                mDaiFukuanChengren2.setText( dataBean.getData().get( 0 ).getProduct2().getPrice_adultmarket() + "×" + chengRenNum );
            }
            if (dataBean.getData().get( 0 ).getProduct3() != null) {
                mDaiFukuanChengren3.setText( dataBean.getData().get( 0 ).getProduct3().getPrice_adultmarket() + "×" + chengRenNum );
            }
            if (dataBean.getData().get( 0 ).getProduct4() != null) {
                mDaiFukuanChengren4.setText( dataBean.getData().get( 0 ).getProduct4().getPrice_adultmarket() + "×" + chengRenNum );
            }
        }
        // The child rows follow the same rule as the adult rows: column 1 uses the main entry's
        // child price, and columns 2 to 4 are written only for products that exist. With 1 child
        // and a child price of 800, column 1 reads "800×1".
        if (erTongNum != 0) {
            mDaiFukuanErtong1.setText( dataBean.getData().get( 0 ).getPrice_childmarket() + "×" + erTongNum );
            if (dataBean.getData().get( 0 ).getProduct2() != null) {
                mDaiFukuanErtong2.setText( dataBean.getData().get( 0 ).getProduct2().getPrice_childmarket() + "×" + erTongNum );
            }
            if (dataBean.getData().get( 0 ).getProduct3() != null) {
                mDaiFukuanErtong3.setText( dataBean.getData().get( 0 ).getProduct3().getPrice_childmarket() + "×" + erTongNum );
            }
            if (dataBean.getData().get( 0 ).getProduct4() != null) {
                mDaiFukuanErtong4.setText( dataBean.getData().get( 0 ).getProduct4().getPrice_childmarket() + "×" + erTongNum );
            }
        }
        // The single-room difference has only a column 1 row, priced from the main entry's
        // price_srmarket. With one 单房差 entry at 500 it reads "500×1".
        if (danFangChaNum != 0) {
            mDaiFukuanDanfangCha1.setText( dataBean.getData().get( 0 ).getPrice_srmarket() + "×" + danFangChaNum );
        }

        //全款数额
        mDaiFukuanQuankuan.setText( "全款：" + dataBean.getData().get( 0 ).getPrice() + "元" );
    }

    @Override
    public void onClick(View v) {
        // initView makes this activity the click listener for the four detail texts, the contact
        // and WeChat texts, and both buttons, so their clicks arrive here and are told apart by
        // view id.
        switch (v.getId()) {
            //联系商家
            case R.id.dai_fukuan_contact_shangjia:

                break;
            //联系微信
            case R.id.dai_fukuan_weixin:

                break;
            //关闭订单
            case R.id.dai_fukuan_close_order_btn:

             break;
            //立即付款
            case R.id.dai_fukuan_liuwei_btn:

                break;
            default:
                break;
        }
    }


    /**
     * Must run after setContentView, because each lookup resolves ids against the layout set in
     * onCreate. The setOnClickListener calls below depend on those lookups finding their views.
     */
    private void initView() {
        mOkAddressBianhao = (TextView) findViewById(R.id.ok_address_bianhao);
        mOkAddressZongPeopleNum = (TextView) findViewById(R.id.ok_address_zong_people_num);
        mDaiFukuanBianhao1 = (TextView) findViewById(R.id.dai_fukuan_bianhao1);
        mDaiFukuanChengren1 = (TextView) findViewById(R.id.dai_fukuan_chengren1);
        mDaiFukuanErtong1 = (TextView) findViewById(R.id.dai_fukuan_ertong1);
        mDaiFukuanDanfangCha1 = (TextView) findViewById(R.id.dai_fukuan_danfang_cha1);
        mDaiFukuanBianhao2 = (TextView) findViewById(R.id.dai_fukuan_bianhao2);
        mDaiFukuanChengren2 = (TextView) findViewById(R.id.dai_fukuan_chengren2);
        mDaiFukuanErtong2 = (TextView) findViewById(R.id.dai_fukuan_ertong2);
        mDaiFukuanBianhao3 = (TextView) findViewById(R.id.dai_fukuan_bianhao3);
        mDaiFukuanChengren3 = (TextView) findViewById(R.id.dai_fukuan_chengren3);
        mDaiFukuanErtong3 = (TextView) findViewById(R.id.dai_fukuan_ertong3);
        mDaiFukuanBianhao4 = (TextView) findViewById(R.id.dai_fukuan_bianhao4);
        mDaiFukuanChengren4 = (TextView) findViewById(R.id.dai_fukuan_chengren4);
        mDaiFukuanErtong4 = (TextView) findViewById(R.id.dai_fukuan_ertong4);
        mDaiFukuanQuankuan = (TextView) findViewById(R.id.dai_fukuan_quankuan);

        mDaiFukuanLuxianStatus = (TextView) findViewById(R.id.dai_fukuan_luxian_status);
        mDaiFukuanLuxianBianhao = (TextView) findViewById(R.id.dai_fukuan_luxian_bianhao);
        mDaiFukuanLuxianName = (TextView) findViewById(R.id.dai_fukuan_luxian_name);
        mDaiFukuanLuxianDetail = (TextView) findViewById(R.id.dai_fukuan_luxian_detail);
        // Each view that gets a listener here has its id handled by onClick, either in a case or
        // in default.
        mDaiFukuanLuxianDetail.setOnClickListener( this );
        mDaiFukuanJieji1Status = (TextView) findViewById(R.id.dai_fukuan_jieji1_status);
        mDaiFukuanJiejiBianhao1 = (TextView) findViewById(R.id.dai_fukuan_jieji_bianhao1);
        mDaiFukuanJiejiName1 = (TextView) findViewById(R.id.dai_fukuan_jieji_name1);
        mDaiFukuanJiejiTime1 = (TextView) findViewById(R.id.dai_fukuan_jieji_time1);
        mDaiFukuanJiejiHangbanNum1 = (TextView) findViewById(R.id.dai_fukuan_jieji_hangban_num1);
        mDaiFukuanJiejiDetail1 = (TextView) findViewById(R.id.dai_fukuan_jieji_detail1);
        mDaiFukuanJiejiDetail1.setOnClickListener( this );
        mDaiFukuanJieji2Status = (TextView) findViewById(R.id.dai_fukuan_jieji2_status);
        mDaiFukuanJiejiBianhao2 = (TextView) findViewById(R.id.dai_fukuan_jieji_bianhao2);
        mDaiFukuanJiejiName2 = (TextView) findViewById(R.id.dai_fukuan_jieji_name2);
        mDaiFukuanJiejiTime2 = (TextView) findViewById(R.id.dai_fukuan_jieji_time2);
        mDaiFukuanJiejiHangbanNum2 = (TextView) findViewById(R.id.dai_fukuan_jieji_hangban_num2);
        mDaiFukuanJiejiDetail2 = (TextView) findViewById(R.id.dai_fukuan_jieji_detail2);
        mDaiFukuanJiejiDetail2.setOnClickListener( this );
        mDaiFukuanBaoxianStatus = (TextView) findViewById(R.id.dai_fukuan_baoxian_status);
        mDaiFukuanBaoxianBianhao = (TextView) findViewById(R.id.dai_fukuan_baoxian_bianhao);
        mDaiFukuanBaoxianName = (TextView) findViewById(R.id.dai_fukuan_baoxian_name);
        mDaiFukuanBaoxianDetail = (TextView) findViewById(R.id.dai_fukuan_baoxian_detail);
        mDaiFukuanBaoxianDetail.setOnClickListener( this);
        mDaiFukuanPeopleNumZongji = (TextView) findViewById(R.id.dai_fukuan_people_num_zongji);
        mDaiFukuanRv = (RecyclerView) findViewById(R.id.dai_fukuan_rv);
        mDaiFukuanContactShangjia = (TextView) findViewById(R.id.dai_fukuan_contact_shangjia);
        mDaiFukuanContactShangjia.setOnClickListener( this );
        mDaiFukuanWeixin = (TextView) findViewById(R.id.dai_fukuan_weixin);
        mDaiFukuanWeixin.setOnClickListener( this );
        mDaiFukuanCloseOrderBtn = (Button) findViewById(R.id.dai_fukuan_close_order_btn);
        mDaiFukuanCloseOrderBtn.setOnClickListener( this );
        mDaiFukuanLiuweiBtn = (Button) findViewById(R.id.dai_fukuan_liuwei_btn);
        mDaiFukuanLiuweiBtn.setOnClickListener( this );
        mDaiFukuanBeizhu = (TextView) findViewById(R.id.dai_fukuan_beizhu);
    }


}
