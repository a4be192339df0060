/*
 * Shows the cost, market and sales prices of an order that holds up to four products, and sends
 * price changes for single rows or for the whole order back to the server. onCreate binds the
 * views, then loads the order detail using the intent's id and the stored uid. The load callback
 * fills each product that is present and hides each one that is absent. zongJia then builds the
 * per-product summary rows and the order totals, and when user_operat is 2 the prices are finally
 * replaced by dashes. Tapping an adjust control opens a dialog whose location code picks one of
 * five request methods. Each reply with retcode 2000 reloads the whole detail, so the screen
 * always redraws from server data. The load and the adjust requests share state through fields for
 * product ids, order ids, head counts and the permission value, and the latest load writes all of
 * them.
 */
package com.garlevo.dogal.togethertravel.view.activity.main5;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevo.dogal.togethertravel.R;
import com.garlevo.dogal.togethertravel.base.BaseActivity;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.me.ShangJiaDaTingJieDanDetailBean;
import com.garlevo.dogal.togethertravel.http.Api;
import com.garlevo.dogal.togethertravel.http.HttpManager;
import com.garlevo.dogal.togethertravel.publicway.PublicWay;
import com.garlevo.dogal.togethertravel.utils.SPUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改价格界面
 * 调整加价
 */

public class FixPriceActivity extends BaseActivity implements View.OnClickListener {


    /**
     * One TextView for each cell on screen. The trailing digit 1 to 4 ties a view to the product
     * section filled by productOne to productFour, and the Zong-prefixed views are the per-product
     * summary rows written by zongJia. zongJia reads several product two and three cells back as
     * text, so the order in which they are filled matters.
     */
    private TextView mFixPriceTitle1, mFixPriceBianhao1, mFixPriceName1, mFixPriceStartTime1, mFixPriceStartAddress1, mFixPriceChengrenNum1, mFixPriceChengrenChengbenPrice1, mFixPriceChengrenShichangJia1, mFixPriceChengrenTiaozhengFudu1,
            mFixPriceChengrenTiaozheng1, mFixPriceErtongNum1, mFixPriceErtongChengbenPrice1, mFixPriceErtongShichangPrice1, mFixPriceErtongTiaozhengFudu1, mFixPriceErtongTiaozheng1, mFixPriceDanfangChaNum1, mFixPriceDanfangChaChengbenPrice1, mFixPriceDanfangChaShichangPrice1, mFixPriceDanfangChaTiaozhengFudu1,
            mFixPriceDanfangChaTiaozheng1, mFixPriceTitle2, mFixPriceBianhao2, mFixPriceOrderType2, mFixPriceUseCarTime2, mFixPriceStartAddress2, mFixPriceEndAddress2, mFixPriceChengrenNum2, mFixPriceChengrenChengbenPrice2,
            mFixPriceChengrenShichangJia2, mFixPriceChengrenTiaozhengFudu2, mFixPriceChengrenTiaozheng2, mFixPriceErtongNum2, mFixPriceErtongChengbenPrice2, mFixPriceErtongShichangPrice2, mFixPriceErtongTiaozhengFudu2, mFixPriceErtongTiaozheng2,
            mFixPriceTitle3, mFixPriceBianhao3, mFixPriceOrderType3, mFixPriceUseCarTime3, mFixPriceStartAddress3, mFixPriceEndAddress3, mFixPriceChengrenNum3, mFixPriceChengrenChengbenPrice3,
            mFixPriceChengrenShichangJia3, mFixPriceChengrenTiaozhengFudu3, mFixPriceChengrenTiaozheng3, mFixPriceErtongNum3, mFixPriceErtongChengbenPrice3, mFixPriceErtongShichangPrice3, mFixPriceErtongTiaozhengFudu3,
            mFixPriceErtongTiaozheng3, mFixPriceTitle4, mFixPriceBianhao4, mFixPriceName4, mFixPriceYouxiaoTime4, mFixPriceChengrenNum4, mFixPriceChengrenChengbenPrice4,
            mFixPriceChengrenShichangJia4, mFixPriceChengrenTiaozhengFudu4, mFixPriceChengrenTiaozheng4, mFixPriceErtongNum4, mFixPriceErtongChengbenPrice4, mFixPriceErtongShichangPrice4, mFixPriceErtongTiaozhengFudu4,
            mFixPriceErtongTiaozheng4, mFixPriceZongName1, mFixPriceZongBianhao1, mFixPriceZongChengbenPrice1, mFixPriceZongShichangPrice1, mFixPriceZongXiaoshouPrice1, mFixPriceZongTiaozhengFudu1,
            mFixPriceZongName2, mFixPriceZongBianhao2, mFixPriceZongChengbenPrice2, mFixPriceZongShichangPrice2, mFixPriceZongXiaoshouPrice2, mFixPriceZongTiaozhengFudu2,
            mFixPriceZongName3, mFixPriceZongBianhao3, mFixPriceZongChengbenPrice3, mFixPriceZongShichangPrice3, mFixPriceZongXiaoshouPrice3, mFixPriceZongTiaozhengFudu3,
            mFixPriceZongName4, mFixPriceZongBianhao4, mFixPriceZongChengbenPrice4, mFixPriceZongShichangPrice4, mFixPriceZongXiaoshouPrice4, mFixPriceZongTiaozhengFudu4,
            mFixPriceZongjiaTiaozheng, mFixPriceTiaozhengZongjia, mFixPriceOrderZongjia, mFixPriceOk;
    /**
     * Containers whose visibility this class only ever sets to GONE: the product sections (Ll1 to
     * Ll4), their summary rows (ZongLl1 to ZongLl4), the child and single-room rows, and the two
     * total-adjustment rows. Nothing here sets VISIBLE again, so a row hidden by one load stays
     * hidden after a reload.
     */
    private LinearLayout mFixPriceLl1, mFixPriceLl2, mFixPriceLl3, mFixPriceLl4, mFixPriceZongLl1, mFixPriceZongLl2, mFixPriceZongLl3, mFixPriceZongLl4, mFixPriceErtongLl1, mFixPriceDanfangchaLl1, mFixPriceErtongLl2, mFixPriceErtongLl3, mFixPriceErtongLl4, mFixPriceZongjiaTiaozhengLl, mFixPriceZongjiaTiaozhengLl2;

    /**
     * Sales-price cells for each row. They are filled from the detail response and overwritten
     * with a dash when user_operat is 2. New prices are never read from them; the request sends
     * the text typed into the adjustment dialog instead.
     */
    private EditText mFixPriceChengrenXiaoshouPrice1, mFixPriceErtongXiaoshouPrice1, mFixPriceDanfangChaXiaoshouPrice1, mFixPriceChengrenXiaoshouPrice2, mFixPriceErtongXiaoshouPrice2, mFixPriceChengrenXiaoshouPrice3, mFixPriceErtongXiaoshouPrice3, mFixPriceChengrenXiaoshouPrice4, mFixPriceErtongXiaoshouPrice4;
    /**
     * Holds the order price from the detail response; this class never reads it back.
     */
    private EditText mFixPriceXiaoshouZongjia;
    private boolean isTiaoZheng = true;
    /**
     * User id read from shared preferences in initData and passed to every adjustment request.
     */
    private String uid;
    /**
     * Order id taken from the intent extra "id". It keys the detail load and the whole-order price
     * change.
     */
    private String id;
    /**
     * Sent when adjusting product one. It is the id of the top-level data item, unlike idTwo to
     * idFour, which come from the nested product objects.
     */
    private String idOne;
    /**
     * Nested product ids captured by a load. Each stays null until its product has appeared in a
     * response, and keeps its old value when a later response lacks that product.
     */
    private String idTwo;
    private String idThree;
    private String idFour;
    /**
     * Head counts of the main product, set only in productOne. productFour and zongJia reuse them
     * for products one and four, so productOne must run before both. They keep their previous
     * values, 0 at first, when a response has no product one.
     */
    private int chengRenNum = 0;
    private int erTongNum = 0;
    private int danFangChaNum = 0;
    /**
     * Order ids of products two to four, set by productTwo to productFour and sent with the
     * matching adjustment request. Product one's request takes no order id.
     */
    private String orderID2;
    private String orderID3;
    private String orderID4;
    /**
     * Adult-row labels of products two and three, replaced in the branch for car_type values other
     * than "6".
     */
    private TextView mFixPriceChengrenType2;
    private TextView mFixPriceChengrenType3;
    /**
     * The user_operat value from the latest load. The value 2 masks prices, hides products two to
     * four, and makes onClick refuse every adjustment except product one's three rows. It is 0
     * before the first response arrives, which lets every adjust control through.
     */
    private int quanxian;


    /**
     * Binds the layout, registers the screen, sets its title, then binds all views before initData
     * starts the load. As a result every field that the response callback writes is already
     * assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_price);
        // Adds this activity to the static list held by PublicWay.
        PublicWay.activityList.add(this);
        setTitleName("修改价格");
        initView();
        initData();
    }

    private void initData() {
        // uid and id are read once here and reused by every adjustment request.
        // sendFixPriceRequest reads uid again into its own local.
        uid = SPUtil.GetShareString(mContext, "uid");
        id = getIntent().getStringExtra("id");
        // The first load; every later reload comes from a successful adjustment reply.
        sendFixPriceRequest();
    }

    /**
     * 加载订单详情并显示各产品的价格
     * 数量：adult代表成人数；child代表儿童数；single代表单房差
     * 价格：_adultcost代表成本；_adultmarket代表市场；_adultsales代表销售；_scsales代表单房差销售价；
     * user_operat为2时无调整权限，隐藏价格信息
     */
    private void sendFixPriceRequest() {
        // This local shadows the uid field, so each reload asks with the value stored at that
        // moment. Adjustment requests still use the field set in initData.
        String uid = SPUtil.GetShareString(mContext, "uid");
        // The service for the fixed API base is built anew on each call; every request method
        // below repeats this step.
        Api api = HttpManager
                .getInstence()
                .getApiService("https://www.travel-api.example/api/api/");
        // The request runs on the io scheduler and its results are delivered on the main thread.
        // The main thread is needed because onNext and onError touch views and show toasts.
        api.getOkYuWeiDetailData(uid, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShangJiaDaTingJieDanDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Receives the whole order detail on the main thread. The steps run in a fixed
                    // order: fill the products, compute the totals, then mask the prices. Each
                    // later step overwrites text that an earlier step wrote.
                    @Override
                    public void onNext(final ShangJiaDaTingJieDanDetailBean dataBean) {

                        // Every access goes through getData().get(0), so the response must carry
                        // at least one data item. Product one is read from that item directly,
                        // while products two to four are nested objects.
                        if (dataBean.getData().get(0).getProduct1() != null) {
                            // productOne must run before zongJia and productFour, because it sets
                            // chengRenNum, erTongNum and danFangChaNum, which both of them
                            // multiply by.
                            productOne(dataBean);
                            // idOne comes from the data item itself, not from a nested product
                            // object.
                            idOne = dataBean.getData().get(0).getId();
                        } else {
                            // A missing product hides both its detail section and its summary row.
                            mFixPriceLl1.setVisibility(View.GONE);
                            mFixPriceZongLl1.setVisibility(View.GONE);
                        }

                        // productTwo fills the cells that zongJia later copies for car types other
                        // than "6", so it has to run before the totals.
                        if (dataBean.getData().get(0).getProduct2() != null) {
                            productTwo(dataBean);
                            idTwo = dataBean.getData().get(0).getProduct2().getId();
                        } else {
                            mFixPriceLl2.setVisibility(View.GONE);
                            mFixPriceZongLl2.setVisibility(View.GONE);
                        }
                        // The permission check sits between products two and three, yet products
                        // three and four are still filled afterwards. Their sections stay hidden
                        // because this class never undoes GONE.
                        quanxian = dataBean.getData().get(0).getUser_operat();
                        if (quanxian == 2) {
                            mFixPriceLl2.setVisibility(View.GONE);
                            mFixPriceLl3.setVisibility(View.GONE);
                            mFixPriceLl4.setVisibility(View.GONE);
                            mFixPriceZongLl2.setVisibility(View.GONE);
                            mFixPriceZongLl3.setVisibility(View.GONE);
                            mFixPriceZongLl4.setVisibility(View.GONE);
                        }
                        // Product three follows the same present-or-hidden rule as product two.
                        if (dataBean.getData().get(0).getProduct3() != null) {
                            productThree(dataBean);
                            idThree = dataBean.getData().get(0).getProduct3().getId();
                        } else {
                            mFixPriceLl3.setVisibility(View.GONE);
                            mFixPriceZongLl3.setVisibility(View.GONE);
                        }

                        // productFour uses product one's head counts, so its figures depend on
                        // productOne having run above in this same callback.
                        if (dataBean.getData().get(0).getProduct4() != null) {
                            productFour(dataBean);
                            idFour = dataBean.getData().get(0).getProduct4().getId();
                        } else {
                            mFixPriceLl4.setVisibility(View.GONE);
                            mFixPriceZongLl4.setVisibility(View.GONE);
                        }
                        // zongJia runs only after every product section is filled, because for car
                        // types other than "6" it copies text from the product two and three
                        // cells.
                        zongJia(dataBean);
                        // This masking must come after zongJia, which writes real totals into the
                        // same summary cells; run earlier, those totals would replace the dashes.
                        // Cost cells are left alone, and only market, sales and adjustment values
                        // become dashes.
                        if (quanxian == 2) {
                            mFixPriceZongjiaTiaozhengLl.setVisibility(View.GONE);
                            mFixPriceZongjiaTiaozhengLl2.setVisibility(View.GONE);
                            mFixPriceTiaozhengZongjia.setVisibility(View.GONE);
                            // Market cells of all four products get a dash, including those in
                            // sections already hidden or never filled.
                            mFixPriceChengrenShichangJia1.setText("——");
                            mFixPriceChengrenShichangJia2.setText("——");
                            mFixPriceChengrenShichangJia3.setText("——");
                            mFixPriceChengrenShichangJia4.setText("——");
                            mFixPriceErtongShichangPrice1.setText("——");
                            mFixPriceErtongShichangPrice2.setText("——");
                            mFixPriceErtongShichangPrice3.setText("——");
                            mFixPriceErtongShichangPrice4.setText("——");
                            mFixPriceDanfangChaShichangPrice1.setText("——");
                            // Writing a dash into these EditTexts replaces the sales price that
                            // the fill step put there.
                            mFixPriceChengrenXiaoshouPrice1.setText("——");
                            mFixPriceChengrenXiaoshouPrice2.setText("——");
                            mFixPriceChengrenXiaoshouPrice3.setText("——");
                            mFixPriceChengrenXiaoshouPrice4.setText("——");
                            mFixPriceErtongXiaoshouPrice1.setText("——");
                            mFixPriceErtongXiaoshouPrice2.setText("——");
                            mFixPriceErtongXiaoshouPrice3.setText("——");
                            mFixPriceErtongXiaoshouPrice4.setText("——");
                            mFixPriceDanfangChaXiaoshouPrice1.setText("——");
                            mFixPriceChengrenTiaozhengFudu1.setText("——");
                            mFixPriceChengrenTiaozhengFudu2.setText("——");
                            mFixPriceChengrenTiaozhengFudu3.setText("——");
                            mFixPriceChengrenTiaozhengFudu4.setText("——");
                            mFixPriceErtongTiaozhengFudu1.setText("——");
                            mFixPriceErtongTiaozhengFudu2.setText("——");
                            mFixPriceErtongTiaozhengFudu3.setText("——");
                            mFixPriceErtongTiaozhengFudu4.setText("——");
                            // The summary adjustment cells get dashes too, replacing the values
                            // zongJia computed a moment earlier.
                            mFixPriceZongTiaozhengFudu1.setText("——");
                            mFixPriceZongTiaozhengFudu2.setText("——");
                            mFixPriceZongTiaozhengFudu3.setText("——");
                            mFixPriceZongTiaozhengFudu4.setText("——");
                            mFixPriceDanfangChaTiaozhengFudu1.setText("——");
                            mFixPriceZongShichangPrice1.setText("——");
                            mFixPriceZongShichangPrice2.setText("——");
                            mFixPriceZongShichangPrice3.setText("——");
                            mFixPriceZongShichangPrice4.setText("——");
                            mFixPriceZongXiaoshouPrice1.setText("——");
                            mFixPriceZongXiaoshouPrice2.setText("——");
                            mFixPriceZongXiaoshouPrice3.setText("——");
                            mFixPriceZongXiaoshouPrice4.setText("——");
                            // INVISIBLE keeps the order-total line's space in the layout while
                            // hiding its text, unlike the GONE used for the other views.
                            mFixPriceOrderZongjia.setVisibility(View.INVISIBLE);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors in the request or the stream arrive here. A response that
                        // carries an error code in its body still goes to onNext.
                        Toast.makeText(mContext, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fills the summary row of each product that is present, then the order totals. Products one
     * and four multiply unit prices by the head-count fields set in productOne, while products two
     * and three use their own adult_num and child_num. Market and sales prices arrive as strings
     * and go through Integer.parseInt, so they must be whole numbers; a value such as "99.5", or
     * an empty string, throws NumberFormatException.
     */
    private void zongJia(ShangJiaDaTingJieDanDetailBean dataBean) {
        // 产品一总的成本
        if (dataBean.getData().get(0).getProduct1() != null) {
            // type picks the line label. "1" and "2" each have their own label, and any other
            // value falls through to the third. Because equals is called on the value of
            // getType(), the type must not be null.
            if (dataBean.getData().get(0).getType().equals("1")) {
                mFixPriceTitle1.setText("旅游线路:【出境游】");
            } else if (dataBean.getData().get(0).getType().equals("2")) {
                mFixPriceTitle1.setText("旅游线路:【国内游】");
            } else {
                mFixPriceTitle1.setText("旅游线路:【周边游】");
            }
            // The product number comes from the top-level data item, the same one productOne
            // shows.
            mFixPriceZongBianhao1.setText(dataBean.getData().get(0).getProduct_num());
            int price_adultcost = dataBean.getData().get(0).getPrice_adultcost();
            int chengBenAdult1 = chengRenNum * price_adultcost;
            int chengBenChild1 = dataBean.getData().get(0).getPrice_childcost() * erTongNum;
            int chengBeRSR1 = dataBean.getData().get(0).getPrice_srcost() * danFangChaNum;
            // The cost total adds the adult, child and single-room parts. Example: 2 adults at
            // 1000, 1 child at 500 and 1 single room at 300 give 2000 + 500 + 300 = 2800.
            int chengBenZongPrice1 = chengBenAdult1 + chengBenChild1 + chengBeRSR1;
            mFixPriceZongChengbenPrice1.setText(chengBenZongPrice1 + "");
            // The unit market price is parsed from a string; the market and sales totals below
            // follow the same pattern of unit price times head count.
            int shiChangAdult1 = Integer.parseInt(dataBean.getData().get(0).getPrice_adultmarket());
            int shiChangAdultTotal1 = chengRenNum * shiChangAdult1;
            int shiChangChild1 = Integer.parseInt(dataBean.getData().get(0).getPrice_childmarket());
            int shiChangChildTotal1 = erTongNum * shiChangChild1;
            int shiChangSrTotal1 = Integer.parseInt(dataBean.getData().get(0).getPrice_srmarket()) * danFangChaNum;
            int shiChangZongPrice1 = shiChangAdultTotal1 + shiChangChildTotal1 + shiChangSrTotal1;
            mFixPriceZongShichangPrice1.setText(shiChangZongPrice1 + "");
            int xiaoShouAdult1 = Integer.parseInt(dataBean.getData().get(0).getPrice_adultsales());
            int xiaoShouAdultTotal1 = chengRenNum * xiaoShouAdult1;
            int xiaoShouChild1 = Integer.parseInt(dataBean.getData().get(0).getPrice_childsales());
            int xiaoShouChildTotal1 = erTongNum * xiaoShouChild1;
            // The single-room sales price comes from an int getter, unlike the adult and child
            // sales prices, which are parsed from strings.
            int xiaoShouSrTotal1 = dataBean.getData().get(0).getPrice_scsales() * danFangChaNum;
            int xiaoShouZongPrice1 = xiaoShouAdultTotal1 + xiaoShouChildTotal1 + xiaoShouSrTotal1;
            mFixPriceZongXiaoshouPrice1.setText(xiaoShouZongPrice1 + "");
            // The adjustment is the sales total minus the market total, and only a positive result
            // gets a "+" prefix. Example: 3200 against 3000 shows "+200", equal totals show "0",
            // and 2900 shows "-100" with the number's own sign.
            int fuDuZongPrice1 = xiaoShouZongPrice1 - shiChangZongPrice1;
            if (fuDuZongPrice1 > 0) {
                mFixPriceZongTiaozhengFudu1.setText("+" + fuDuZongPrice1);
            } else {
                mFixPriceZongTiaozhengFudu1.setText(fuDuZongPrice1 + "");
            }
        }
        // 产品二总的成本
        if (dataBean.getData().get(0).getProduct2() != null) {
            // The product number is read from the nested product2 object, not from the top-level
            // item.
            mFixPriceZongBianhao2.setText(dataBean.getData().get(0).getProduct2().getProduct_num());
            // Product two's cost is the unit adult cost times adult_num, plus child_num times the
            // unit child cost. The childCostTotal2 local holds only the unit price; the
            // multiplication happens on the next line.
            int adultCostTotal2 = dataBean.getData().get(0).getProduct2().getPrice_adultcost() * dataBean.getData().get(0).getProduct2().getAdult_num();
            int childCostTotal2 = dataBean.getData().get(0).getProduct2().getPrice_childcost();
            int chengBenZongPrice2 = adultCostTotal2 + dataBean.getData().get(0).getProduct2().getChild_num() * childCostTotal2;

            // For car_type "6" the computed total is shown. Any other car_type copies the
            // adult-row cost text that productTwo set, so productTwo must already have run on this
            // same response.
            if (dataBean.getData().get(0).getProduct2().getCar_type().equals("6")) {
                mFixPriceZongChengbenPrice2.setText(chengBenZongPrice2 + "");
            } else {
                mFixPriceZongChengbenPrice2.setText(mFixPriceChengrenChengbenPrice2.getText().toString());
            }
            // The market and sales totals are computed even when they are not shown, so their
            // strings must parse for every car_type.
            int adultMarketTotal2 = Integer.parseInt(dataBean.getData().get(0).getProduct2().getPrice_adultmarket()) * dataBean.getData().get(0).getProduct2().getAdult_num();
            int childMarketTotal2 = Integer.parseInt(dataBean.getData().get(0).getProduct2().getPrice_childmarket());
            int shiChangZongPrice2 = adultMarketTotal2 + dataBean.getData().get(0).getProduct2().getChild_num() * childMarketTotal2;
            if (dataBean.getData().get(0).getProduct2().getCar_type().equals("6")) {
                mFixPriceZongShichangPrice2.setText(shiChangZongPrice2 + "");
            } else {
                mFixPriceZongShichangPrice2.setText(mFixPriceChengrenShichangJia2.getText().toString());
            }
            // Example for car_type "6": 3 adults at sales 200 and 1 child at 120 give 600 + 120 =
            // 720.
            int adultSalesTotal2 = Integer.parseInt(dataBean.getData().get(0).getProduct2().getPrice_adultsales()) * dataBean.getData().get(0).getProduct2().getAdult_num();
            int childSalesTotal2 = Integer.parseInt(dataBean.getData().get(0).getProduct2().getPrice_childsales());
            int xiaoShouZongPrice2 = adultSalesTotal2 + dataBean.getData().get(0).getProduct2().getChild_num() * childSalesTotal2;
            if (dataBean.getData().get(0).getProduct2().getCar_type().equals("6")) {
                mFixPriceZongXiaoshouPrice2.setText(xiaoShouZongPrice2 + "");
            } else {
                mFixPriceZongXiaoshouPrice2.setText(mFixPriceChengrenXiaoshouPrice2.getText().toString());
            }
            // For car types other than "6", both branches copy the adult-row adjustment text,
            // which productTwo has already signed. The sign test matters only for car_type "6".
            int fuDuZongPrice2 = xiaoShouZongPrice2 - shiChangZongPrice2;
            if (fuDuZongPrice2 > 0) {
                if (dataBean.getData().get(0).getProduct2().getCar_type().equals("6")) {
                    mFixPriceZongTiaozhengFudu2.setText("+" + fuDuZongPrice2);
                } else {
                    mFixPriceZongTiaozhengFudu2.setText(mFixPriceChengrenTiaozhengFudu2.getText().toString());
                }
            } else {
                if (dataBean.getData().get(0).getProduct2().getCar_type().equals("6")) {
                    mFixPriceZongTiaozhengFudu2.setText(fuDuZongPrice2 + "");
                } else {
                    mFixPriceZongTiaozhengFudu2.setText(mFixPriceChengrenTiaozhengFudu2.getText().toString());
                }
            }
        }

        // 产品三总的成本
        if (dataBean.getData().get(0).getProduct3() != null) {
            // Product three follows product two's rules: computed totals for car_type "6", and
            // copied adult-row texts for any other value.
            mFixPriceZongBianhao3.setText(dataBean.getData().get(0).getProduct3().getProduct_num());
            int adultCostTotal3 = dataBean.getData().get(0).getProduct3().getPrice_adultcost() * dataBean.getData().get(0).getProduct3().getAdult_num();
            int childCostTotal3 = dataBean.getData().get(0).getProduct3().getPrice_childcost();
            int chengBenZongPrice3 = adultCostTotal3 + dataBean.getData().get(0).getProduct3().getChild_num() * childCostTotal3;
            if (dataBean.getData().get(0).getProduct3().getCar_type().equals("6")) {
                mFixPriceZongChengbenPrice3.setText(chengBenZongPrice3 + "");
            } else {
                mFixPriceZongChengbenPrice3.setText(mFixPriceChengrenChengbenPrice3.getText().toString());
            }
            int adultMarketTotal3 = Integer.parseInt(dataBean.getData().get(0).getProduct3().getPrice_adultmarket()) * dataBean.getData().get(0).getProduct3().getAdult_num();
            int childMarketTotal3 = Integer.parseInt(dataBean.getData().get(0).getProduct3().getPrice_childmarket());
            int shiChangZongPrice3 = adultMarketTotal3 + dataBean.getData().get(0).getProduct3().getChild_num() * childMarketTotal3;
            if (dataBean.getData().get(0).getProduct3().getCar_type().equals("6")) {
                mFixPriceZongShichangPrice3.setText(shiChangZongPrice3 + "");
            } else {
                mFixPriceZongShichangPrice3.setText(mFixPriceChengrenShichangJia3.getText().toString());
            }
            int adultSalesTotal3 = Integer.parseInt(dataBean.getData().get(0).getProduct3().getPrice_adultsales()) * dataBean.getData().get(0).getProduct3().getAdult_num();
            int childSalesTotal3 = Integer.parseInt(dataBean.getData().get(0).getProduct3().getPrice_childsales());
            int xiaoShouZongPrice3 = adultSalesTotal3 + dataBean.getData().get(0).getProduct3().getChild_num() * childSalesTotal3;
            if (dataBean.getData().get(0).getProduct3().getCar_type().equals("6")) {
                mFixPriceZongXiaoshouPrice3.setText(xiaoShouZongPrice3 + "");
            } else {
                mFixPriceZongXiaoshouPrice3.setText(mFixPriceChengrenXiaoshouPrice3.getText().toString());
            }
            // As with product two, this difference is shown only for car_type "6"; otherwise the
            // adult-row adjustment text is copied.
            int fuDuZongPrice3 = xiaoShouZongPrice3 - shiChangZongPrice3;
            if (fuDuZongPrice3 > 0) {
                if (dataBean.getData().get(0).getProduct3().getCar_type().equals("6")) {
                    mFixPriceZongTiaozhengFudu3.setText("+" + fuDuZongPrice3);
                } else {
                    mFixPriceZongTiaozhengFudu3.setText(mFixPriceChengrenTiaozhengFudu3.getText().toString());
                }
            } else {
                if (dataBean.getData().get(0).getProduct3().getCar_type().equals("6")) {
                    mFixPriceZongTiaozhengFudu3.setText(fuDuZongPrice3 + "");
                } else {
                    mFixPriceZongTiaozhengFudu3.setText(mFixPriceChengrenTiaozhengFudu3.getText().toString());
                }
            }
        }
        // 产品四总的成本
        if (dataBean.getData().get(0).getProduct4() != null) {
            // Product four has no head counts of its own here. It multiplies by chengRenNum and
            // erTongNum from product one and has no single-room part. Example: 2 adults at cost 80
            // and 1 child at 40 give 200.
            mFixPriceZongBianhao4.setText(dataBean.getData().get(0).getProduct4().getProduct_num());
            int price_adultcost = dataBean.getData().get(0).getProduct4().getPrice_adultcost();
            int chengBenAdult4 = chengRenNum * price_adultcost;
            int chengBenChild4 = dataBean.getData().get(0).getProduct4().getPrice_childcost() * erTongNum;
            int chengBenZongPrice4 = chengBenAdult4 + chengBenChild4;
            mFixPriceZongChengbenPrice4.setText(chengBenZongPrice4 + "");
            // The same whole-number parsing rule applies to product four's market and sales
            // strings.
            int shiChangAdult4 = Integer.parseInt(dataBean.getData().get(0).getProduct4().getPrice_adultmarket());
            int shiChangAdultTotal4 = chengRenNum * shiChangAdult4;
            int shiChangChild4 = Integer.parseInt(dataBean.getData().get(0).getProduct4().getPrice_childmarket());
            int shiChangChildTotal4 = erTongNum * shiChangChild4;
            int shiChangZongPrice4 = shiChangAdultTotal4 + shiChangChildTotal4;
            mFixPriceZongShichangPrice4.setText(shiChangZongPrice4 + "");
            int xiaoShouAdult4 = Integer.parseInt(dataBean.getData().get(0).getProduct4().getPrice_adultsales());
            int xiaoShouAdultTotal4 = chengRenNum * xiaoShouAdult4;
            int xiaoShouChild4 = Integer.parseInt(dataBean.getData().get(0).getProduct4().getPrice_childsales());
            int xiaoShouChildTotal4 = erTongNum * xiaoShouChild4;
            int xiaoShouZongPrice4 = xiaoShouAdultTotal4 + xiaoShouChildTotal4;
            mFixPriceZongXiaoshouPrice4.setText(xiaoShouZongPrice4 + "");
            // The sign rule is the same as for product one: "+" only above zero.
            int fuDuZongPrice4 = xiaoShouZongPrice4 - shiChangZongPrice4;
            if (fuDuZongPrice4 > 0) {
                mFixPriceZongTiaozhengFudu4.setText("+" + fuDuZongPrice4);
            } else {
                mFixPriceZongTiaozhengFudu4.setText(fuDuZongPrice4 + "");
            }
        }
        // The order price is shown as it arrives, and this is done whether or not any product is
        // present.
        mFixPriceXiaoshouZongjia.setText(dataBean.getData().get(0).getOrder_price() + "");
        // The total adjustment is order_price minus alway_price, with a yuan suffix and no "+"
        // prefix. Example: 5000 and 4800 show "200元".
        mFixPriceZongjiaTiaozheng.setText((dataBean.getData().get(0).getOrder_price() - dataBean.getData().get(0).getAlway_price()) + "元");
        // This line is hidden later in the same callback when user_operat is 2.
        mFixPriceOrderZongjia.setText("订单总价格：" + dataBean.getData().get(0).getOrder_price() + " 元");
    }

    /**
     * Fills product one's detail section from the top-level data item and stores its head counts
     * in fields for productFour and zongJia. The unit adjustment for each row is sales minus
     * market, signed the same way as the totals.
     */
    private void productOne(ShangJiaDaTingJieDanDetailBean dataBean) {
        // 产品一的成本
        mFixPriceBianhao1.setText("产品编号：" + dataBean.getData().get(0).getProduct_num());
        // getProduct1() is shown directly as the product name; the callback has already checked
        // that it is not null.
        mFixPriceName1.setText(dataBean.getData().get(0).getProduct1());
        mFixPriceStartTime1.setText("出发时间：" + dataBean.getData().get(0).getSet_time());
        mFixPriceStartAddress1.setText("出发地点：" + dataBean.getData().get(0).getOrigin());
        // These fields outlive this call. A reload overwrites them only when product one is
        // present.
        chengRenNum = dataBean.getData().get(0).getAdult();
        erTongNum = dataBean.getData().get(0).getChild();
        danFangChaNum = dataBean.getData().get(0).getSingle();
        mFixPriceChengrenNum1.setText(chengRenNum + "");
        // A zero count hides the row and leaves its count text untouched, so a hidden row may
        // still hold an older value.
        if (erTongNum == 0) {
            mFixPriceErtongLl1.setVisibility(View.GONE);
        } else {
            mFixPriceErtongNum1.setText(erTongNum + "");
        }
        if (danFangChaNum == 0) {
            mFixPriceDanfangchaLl1.setVisibility(View.GONE);
        } else {
            mFixPriceDanfangChaNum1.setText(danFangChaNum + "");
        }


        // Cost prices come from int getters and need + "" to become text. Market and sales prices
        // below are already strings, except the single-room sales price.
        mFixPriceChengrenChengbenPrice1.setText(dataBean.getData().get(0).getPrice_adultcost() + "");
        mFixPriceErtongChengbenPrice1.setText(dataBean.getData().get(0).getPrice_childcost() + "");
        mFixPriceDanfangChaChengbenPrice1.setText(dataBean.getData().get(0).getPrice_srcost() + "");
        // 产品一的市场价格
        mFixPriceChengrenShichangJia1.setText(dataBean.getData().get(0).getPrice_adultmarket());
        mFixPriceErtongShichangPrice1.setText(dataBean.getData().get(0).getPrice_childmarket());
        mFixPriceDanfangChaShichangPrice1.setText(dataBean.getData().get(0).getPrice_srmarket());
        // 产品一的销售价格
        mFixPriceChengrenXiaoshouPrice1.setText(dataBean.getData().get(0).getPrice_adultsales());
        mFixPriceErtongXiaoshouPrice1.setText(dataBean.getData().get(0).getPrice_childsales());
        mFixPriceDanfangChaXiaoshouPrice1.setText(dataBean.getData().get(0).getPrice_scsales() + "");
        // 产品一的调整幅度
        // 产品一的成人调整幅度
        int xiaoShouJia1 = Integer.parseInt(dataBean.getData().get(0).getPrice_adultsales());
        int shiChangJia1 = Integer.parseInt(dataBean.getData().get(0).getPrice_adultmarket());
        // Example: adult sales "1200" and market "1000" give 200, shown as "+200"; sales "900"
        // would show "-100".
        int fuDuPrice1 = xiaoShouJia1 - shiChangJia1;
        if (fuDuPrice1 > 0) {
            mFixPriceChengrenTiaozhengFudu1.setText("+" + fuDuPrice1);
        } else {
            mFixPriceChengrenTiaozhengFudu1.setText(fuDuPrice1 + "");
        }
        // 产品一的儿童调整幅度
        int xiaoShouJia2 = Integer.parseInt(dataBean.getData().get(0).getPrice_childsales());
        // The child adjustment uses the same sales-minus-market rule on the parsed child strings.
        int shiChangJia2 = Integer.parseInt(dataBean.getData().get(0).getPrice_childmarket());
        int fuDuPrice2 = xiaoShouJia2 - shiChangJia2;
        if (fuDuPrice2 > 0) {
            mFixPriceErtongTiaozhengFudu1.setText("+" + fuDuPrice2);
        } else {
            mFixPriceErtongTiaozhengFudu1.setText(fuDuPrice2 + "");
        }
        // 产品一的单房差调整幅度
        int xiaoShouJia3 = dataBean.getData().get(0).getPrice_scsales();
        // The single-room adjustment mixes an int sales price with a market price parsed from a
        // string.
        int shiChangJia3 = Integer.parseInt(dataBean.getData().get(0).getPrice_srmarket());
        int fuDuPrice3 = xiaoShouJia3 - shiChangJia3;
        if (fuDuPrice3 > 0) {
            mFixPriceDanfangChaTiaozhengFudu1.setText("+" + fuDuPrice3);
        } else {
            mFixPriceDanfangChaTiaozhengFudu1.setText(fuDuPrice3 + "");
        }

    }


    /**
     * Fills product two's section from the nested product2 object and stores its order id for
     * sendTiaoZheng2Request. The car_type branch at the end relabels the rows, and zongJia reads
     * these cells afterwards, so this method must run first.
     */
    private void productTwo(ShangJiaDaTingJieDanDetailBean dataBean) {
        // 产品二的成本
        mFixPriceBianhao2.setText("产品编号：" + dataBean.getData().get(0).getProduct2().getProduct_num());
        mFixPriceUseCarTime2.setText("用车时间：" + dataBean.getData().get(0).getProduct2().getOrigin_time());
        mFixPriceStartAddress2.setText("出发地：" + dataBean.getData().get(0).getProduct2().getOrigin_t());
        mFixPriceEndAddress2.setText("目的地：" + dataBean.getData().get(0).getProduct2().getDestination_t());
        mFixPriceChengrenNum2.setText(dataBean.getData().get(0).getProduct2().getAdult_num() + "");
        // With no children the child row is hidden and its count text is left untouched.
        if (dataBean.getData().get(0).getProduct2().getChild_num() == 0) {
            mFixPriceErtongLl2.setVisibility(View.GONE);
        } else {
            mFixPriceErtongNum2.setText(dataBean.getData().get(0).getProduct2().getChild_num() + "");
        }
        // Kept for the product two adjustment request.
        orderID2 = dataBean.getData().get(0).getProduct2().getOrder_id();
        mFixPriceChengrenChengbenPrice2.setText(dataBean.getData().get(0).getProduct2().getPrice_adultcost() + "");
        mFixPriceErtongChengbenPrice2.setText(dataBean.getData().get(0).getProduct2().getPrice_childcost() + "");
        mFixPriceChengrenShichangJia2.setText(dataBean.getData().get(0).getProduct2().getPrice_adultmarket());
        mFixPriceErtongShichangPrice2.setText(dataBean.getData().get(0).getProduct2().getPrice_childmarket());
        mFixPriceChengrenXiaoshouPrice2.setText(dataBean.getData().get(0).getProduct2().getPrice_adultsales());
        // The sales strings are parsed again below, so the same whole-number rule applies.
        mFixPriceErtongXiaoshouPrice2.setText(dataBean.getData().get(0).getProduct2().getPrice_childsales());

        int xiaoShouJia1 = Integer.parseInt(dataBean.getData().get(0).getProduct2().getPrice_adultsales());
        int shiChangJia1 = Integer.parseInt(dataBean.getData().get(0).getProduct2().getPrice_adultmarket());
        int fuDuPrice1 = xiaoShouJia1 - shiChangJia1;
        if (fuDuPrice1 > 0) {
            mFixPriceChengrenTiaozhengFudu2.setText("+" + fuDuPrice1);
        } else {
            mFixPriceChengrenTiaozhengFudu2.setText(fuDuPrice1 + "");
        }
        int xiaoShouJia2 = Integer.parseInt(dataBean.getData().get(0).getProduct2().getPrice_childsales());
        int shiChangJia2 = Integer.parseInt(dataBean.getData().get(0).getProduct2().getPrice_childmarket());
        int fuDuPrice2 = xiaoShouJia2 - shiChangJia2;
        if (fuDuPrice2 > 0) {
            mFixPriceErtongTiaozhengFudu2.setText("+" + fuDuPrice2);
        } else {
            mFixPriceErtongTiaozhengFudu2.setText(fuDuPrice2 + "");
        }
        // car_type "6" keeps the separate adult and child rows. Any other value changes the
        // adult-row label, replaces its count with the total head count, and hides the child row
        // even when child_num is above zero.
        if (dataBean.getData().get(0).getProduct2().getCar_type().equals("6")) {
            mFixPriceOrderType2.setText("订单类型：拼车");
        } else {
            mFixPriceOrderType2.setText("订单类型：包车");
            mFixPriceChengrenType2.setText("包车");
            // Example: 2 adults and 1 child give a total of 3, shown as "共3人".
            int zongPeople2 = dataBean.getData().get(0).getProduct2().getAdult_num() + dataBean.getData().get(0).getProduct2().getChild_num();
            mFixPriceChengrenNum2.setText("共" + zongPeople2 + "人");
            mFixPriceErtongLl2.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as productTwo, applied to the nested product3 object and the section-three views,
     * storing orderID3 for sendTiaoZheng3Request.
     */
    private void productThree(ShangJiaDaTingJieDanDetailBean dataBean) {
        // 产品三的成本
        mFixPriceBianhao3.setText("产品编号：" + dataBean.getData().get(0).getProduct3().getProduct_num());
        mFixPriceUseCarTime3.setText("用车时间：" + dataBean.getData().get(0).getProduct3().getOrigin_time());
        mFixPriceStartAddress3.setText("出发地：" + dataBean.getData().get(0).getProduct3().getOrigin_t());
        mFixPriceEndAddress3.setText("目的地：" + dataBean.getData().get(0).getProduct3().getDestination_t());
        mFixPriceChengrenNum3.setText(dataBean.getData().get(0).getProduct3().getAdult_num() + "");
        if (dataBean.getData().get(0).getProduct3().getChild_num() == 0) {
            mFixPriceErtongLl3.setVisibility(View.GONE);
        } else {
            mFixPriceErtongNum3.setText(dataBean.getData().get(0).getProduct3().getChild_num() + "");
        }
        orderID3 = dataBean.getData().get(0).getProduct3().getOrder_id();
        mFixPriceChengrenChengbenPrice3.setText(dataBean.getData().get(0).getProduct3().getPrice_adultcost() + "");
        mFixPriceErtongChengbenPrice3.setText(dataBean.getData().get(0).getProduct3().getPrice_childcost() + "");
        mFixPriceChengrenShichangJia3.setText(dataBean.getData().get(0).getProduct3().getPrice_adultmarket());
        mFixPriceErtongShichangPrice3.setText(dataBean.getData().get(0).getProduct3().getPrice_childmarket());
        mFixPriceChengrenXiaoshouPrice3.setText(dataBean.getData().get(0).getProduct3().getPrice_adultsales());
        mFixPriceErtongXiaoshouPrice3.setText(dataBean.getData().get(0).getProduct3().getPrice_childsales());

        int xiaoShouJia1 = Integer.parseInt(dataBean.getData().get(0).getProduct3().getPrice_adultsales());
        int shiChangJia1 = Integer.parseInt(dataBean.getData().get(0).getProduct3().getPrice_adultmarket());
        int fuDuPrice1 = xiaoShouJia1 - shiChangJia1;
        if (fuDuPrice1 > 0) {
            mFixPriceChengrenTiaozhengFudu3.setText("+" + fuDuPrice1);
        } else {
            mFixPriceChengrenTiaozhengFudu3.setText(fuDuPrice1 + "");
        }
        int xiaoShouJia2 = Integer.parseInt(dataBean.getData().get(0).getProduct3().getPrice_childsales());
        int shiChangJia2 = Integer.parseInt(dataBean.getData().get(0).getProduct3().getPrice_childmarket());
        int fuDuPrice2 = xiaoShouJia2 - shiChangJia2;
        if (fuDuPrice2 > 0) {
            mFixPriceErtongTiaozhengFudu3.setText("+" + fuDuPrice2);
        } else {
            mFixPriceErtongTiaozhengFudu3.setText(fuDuPrice2 + "");
        }
        // The same car_type "6" rule as product two; any other value merges both counts into the
        // adult row and hides the child row.
        if (dataBean.getData().get(0).getProduct3().getCar_type().equals("6")) {
            mFixPriceOrderType3.setText("订单类型：拼车");
        } else {
            mFixPriceOrderType3.setText("订单类型：包车");
            mFixPriceChengrenType3.setText("包车");
            int zongPeople3 = dataBean.getData().get(0).getProduct3().getAdult_num() + dataBean.getData().get(0).getProduct3().getChild_num();
            mFixPriceChengrenNum3.setText("共" + zongPeople3 + "人");
            mFixPriceErtongLl3.setVisibility(View.GONE);
        }
    }

    /**
     * Fills product four's section from product4 but takes its head counts from product one's
     * fields, so productOne must have run earlier in the same callback. It has only adult and
     * child rows and no car_type branch.
     */
    private void productFour(ShangJiaDaTingJieDanDetailBean dataBean) {
        // 产品四的成本
        mFixPriceBianhao4.setText("产品编号：" + dataBean.getData().get(0).getProduct4().getProduct_num());
        mFixPriceName4.setText("产品名称：" + dataBean.getData().get(0).getProduct4().getTitle());
        // end_time is shown as a number followed by a day suffix.
        mFixPriceYouxiaoTime4.setText("承保天数：" + dataBean.getData().get(0).getProduct4().getEnd_time() + "天");
        mFixPriceChengrenNum4.setText(chengRenNum + "");
        // The child row is hidden when product one has no children, whatever product four holds.
        if (erTongNum == 0) {
            mFixPriceErtongLl4.setVisibility(View.GONE);
        } else {
            mFixPriceErtongNum4.setText(erTongNum + "");
        }
        // Kept for the product four adjustment request.
        orderID4 = dataBean.getData().get(0).getProduct4().getOrder_id();
        mFixPriceChengrenChengbenPrice4.setText(dataBean.getData().get(0).getProduct4().getPrice_adultcost() + "");
        mFixPriceErtongChengbenPrice4.setText(dataBean.getData().get(0).getProduct4().getPrice_childcost() + "");
        mFixPriceChengrenShichangJia4.setText(dataBean.getData().get(0).getProduct4().getPrice_adultmarket());
        mFixPriceErtongShichangPrice4.setText(dataBean.getData().get(0).getProduct4().getPrice_childmarket());
        mFixPriceChengrenXiaoshouPrice4.setText(dataBean.getData().get(0).getProduct4().getPrice_adultsales());
        mFixPriceErtongXiaoshouPrice4.setText(dataBean.getData().get(0).getProduct4().getPrice_childsales());

        int xiaoShouJia1 = Integer.parseInt(dataBean.getData().get(0).getProduct4().getPrice_adultsales());
        int shiChangJia1 = Integer.parseInt(dataBean.getData().get(0).getProduct4().getPrice_adultmarket());
        int fuDuPrice1 = xiaoShouJia1 - shiChangJia1;
        if (fuDuPrice1 > 0) {
            mFixPriceChengrenTiaozhengFudu4.setText("+" + fuDuPrice1);
        } else {
            mFixPriceChengrenTiaozhengFudu4.setText(fuDuPrice1 + "");
        }
        int xiaoShouJia2 = Integer.parseInt(dataBean.getData().get(0).getProduct4().getPrice_childsales());
        int shiChangJia2 = Integer.parseInt(dataBean.getData().get(0).getProduct4().getPrice_childmarket());
        int fuDuPrice2 = xiaoShouJia2 - shiChangJia2;
        if (fuDuPrice2 > 0) {
            mFixPriceErtongTiaozhengFudu4.setText("+" + fuDuPrice2);
        } else {
            mFixPriceErtongTiaozhengFudu4.setText(fuDuPrice2 + "");
        }
    }

    /**
     * Routes the eleven controls registered in initView. Each adjust control opens the dialog with
     * a location code from 1 to 10, which showDialogFixPrice maps to a request and a row type; the
     * ok control closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Product one's three rows do not check quanxian. Every other adjust control checks it
            // and shows a toast instead when it is 2.
            case R.id.fix_price_chengren_tiaozheng1:
                showDialogFixPrice(1);
                break;
            case R.id.fix_price_ertong_tiaozheng1:
                showDialogFixPrice(2);
                break;
            case R.id.fix_price_danfang_cha_tiaozheng1:
                showDialogFixPrice(3);
                break;
            case R.id.fix_price_chengren_tiaozheng2:
                if (quanxian != 2) {
                    showDialogFixPrice(4);
                } else {
                    Toast.makeText(mContext, "无操作权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fix_price_ertong_tiaozheng2:
                if (quanxian != 2) {
                    showDialogFixPrice(5);
                } else {
                    Toast.makeText(mContext, "无操作权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fix_price_chengren_tiaozheng3:
                if (quanxian != 2) {
                    showDialogFixPrice(6);
                } else {
                    Toast.makeText(mContext, "无操作权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fix_price_ertong_tiaozheng3:
                if (quanxian != 2) {
                    showDialogFixPrice(7);
                } else {
                    Toast.makeText(mContext, "无操作权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fix_price_chengren_tiaozheng4:
                if (quanxian != 2) {
                    showDialogFixPrice(8);
                } else {
                    Toast.makeText(mContext, "无操作权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fix_price_ertong_tiaozheng4:
                if (quanxian != 2) {
                    showDialogFixPrice(9);
                } else {
                    Toast.makeText(mContext, "无操作权限", Toast.LENGTH_SHORT).show();
                }
                break;
            // Code 10 is the whole-order price change.
            case R.id.fix_price_tiaozheng_zongjia:
                if (quanxian != 2) {
                    showDialogFixPrice(10);
                } else {
                    Toast.makeText(mContext, "无操作权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fix_price_ok:
                // finish only closes the screen. Nothing is submitted here, because each
                // adjustment was already sent when its dialog was confirmed.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Opens a centred input dialog and sends a request once the input is confirmed. Locations 1 to
     * 3 adjust product one with types 1, 2 and 3. Locations 4 and 5 adjust product two, 6 and 7
     * product three, and 8 and 9 product four, with type 1 for the adult row and 2 for the child
     * row. Location 10 sends a new order total. Any other location sends nothing and just closes
     * the dialog.
     */
    private void showDialogFixPrice(final int location) {
        // The CenterDialog style serves both as the dialog theme and, below, as the window
        // animation style.
        final Dialog mDialog = new Dialog(mContext, R.style.CenterDialog);
        LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_fix_price, null);
        // Declared final so that the ok listener can read the typed price.
        final EditText fixPriceEt = (EditText) view.findViewById(R.id.dialog_fix_price_et);
        TextView fixPriceCancel = (TextView) view.findViewById(R.id.dialog_fix_price_cancel_btn);
        TextView fixPriceOk = (TextView) view.findViewById(R.id.dialog_fix_price_ok_btn);
        fixPriceCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        fixPriceOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent exactly as typed; nothing here checks it beyond emptiness.
                String price = fixPriceEt.getText().toString();
                // Empty input shows a toast and leaves the dialog open for another try.
                if (TextUtils.isEmpty(price)) {
                    Toast.makeText(mContext, "请输入调整价格", Toast.LENGTH_SHORT).show();
                } else {
                    if (location == 1) {
                        sendTiaoZheng1Request(price, 1);
                    } else if (location == 2) {
                        sendTiaoZheng1Request(price, 2);
                    } else if (location == 3) {
                        sendTiaoZheng1Request(price, 3);
                    } else if (location == 4) {
                        sendTiaoZheng2Request(price, 1);
                    } else if (location == 5) {
                        sendTiaoZheng2Request(price, 2);
                    } else if (location == 6) {
                        sendTiaoZheng3Request(price, 1);
                    } else if (location == 7) {
                        sendTiaoZheng3Request(price, 2);
                    } else if (location == 8) {
                        sendTiaoZheng4Request(price, 1);
                    } else if (location == 9) {
                        sendTiaoZheng4Request(price, 2);
                    } else if (location == 10) {
                        sendTiaoZhengZongPriceRequest(price);
                    }
                    // The dialog closes as soon as the request starts, not when it answers. The
                    // result arrives later as a toast and, on success, as a reload.
                    mDialog.cancel();
                }
            }
        });
        // 获取屏幕信息
        DisplayMetrics dm = new DisplayMetrics();
        // The screen metrics are read only to size the dialog's width.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.CenterDialog);  //添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // With CENTER gravity, x and y are offsets from the centre, so 0 keeps the dialog exactly
        // centred.
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // Both arguments are measure specs whose mode bits are zero, meaning UNSPECIFIED, so the
        // layout reports its natural height whatever the size bits hold.
        view.measure(0, 300);
        lp.height = view.getMeasuredHeight();
        // The width is four fifths of the screen width. A 1080-pixel screen gives 864 pixels, and
        // integer division drops any fraction.
        lp.width = dm.widthPixels * 4 / 5; // 宽度
        lp.alpha = 9.0f; // 透明度
        dialogWindow.setAttributes(lp);
        mDialog.show();
    }

    /**
     * Sends the new order total, passing the order id first and uid second, the reverse of the
     * detail call's order. On retcode 2000 the detail reloads, so every cell and total is redrawn
     * from server data.
     */
    private void sendTiaoZhengZongPriceRequest(String zongPrice) {
        Api api = HttpManager
                .getInstence()
                .getApiService("https://www.travel-api.example/api/api/");
        api.getFixZongProductPriceData(id, uid, zongPrice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        // Only 2000 triggers a reload; any other code leaves the screen as it is.
                        // The server's message is shown as a toast either way.
                        if (dataBean.getRetcode() == 2000) {
                            sendFixPriceRequest();
                        }
                        Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached only when the request or the stream fails, not when the server
                        // rejects the change in its reply.
                        Toast.makeText(mContext, "修改失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adjusts one unit price of product four; type is 1 for the adult row and 2 for the child row,
     * as passed by showDialogFixPrice. It sends idFour and orderID4 from the latest load.
     */
    private void sendTiaoZheng4Request(String price, int type) {
        Api api = HttpManager
                .getInstence()
                .getApiService("https://www.travel-api.example/api/api/");
        api.getFixProductPrice4Data(idFour, uid, orderID4, price, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        // On success the detail reloads, which also recomputes the summary row and
                        // order totals that depend on this price.
                        if (dataBean.getRetcode() == 2000) {
                            sendFixPriceRequest();
                        }
                        Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "修改失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adjusts one unit price of product three with idThree and orderID3 from the latest load; type
     * 1 is the adult row and 2 is the child row.
     */
    private void sendTiaoZheng3Request(String price, int type) {
        Api api = HttpManager
                .getInstence()
                .getApiService("https://www.travel-api.example/api/api/");
        api.getFixProductPrice3Data(idThree, uid, orderID3, price, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        // Same reply handling as the other adjustments: reload only on 2000, and
                        // show the message in every case.
                        if (dataBean.getRetcode() == 2000) {
                            sendFixPriceRequest();
                        }
                        Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "修改失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adjusts one unit price of product two with idTwo and orderID2 from the latest load; type 1
     * is the adult row and 2 is the child row.
     */
    private void sendTiaoZheng2Request(String price, int type) {
        Api api = HttpManager
                .getInstence()
                .getApiService("https://www.travel-api.example/api/api/");
        api.getFixProductPrice2Data(idTwo, uid, orderID2, price, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        // A reload here redraws product two's cells, and for car types other than
                        // "6" the summary copies them again.
                        if (dataBean.getRetcode() == 2000) {
                            sendFixPriceRequest();
                        }
                        Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "修改失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adjusts product one, where types 1, 2 and 3 select the adult, child and single-room rows.
     * Unlike the other products it sends no order id, only idOne, which is the id of the top-level
     * data item.
     */
    private void sendTiaoZheng1Request(String price, int type) {
        Api api = HttpManager
                .getInstence()
                .getApiService("https://www.travel-api.example/api/api/");
        api.getFixProductPrice1Data(idOne, uid, price, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengMaBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengMaBean dataBean) {
                        // A reload also resets chengRenNum and its sibling counts, so product
                        // four's figures follow any change on the server.
                        if (dataBean.getRetcode() == 2000) {
                            sendFixPriceRequest();
                        }
                        Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failure leaves the screen showing the prices from before the
                        // attempt.
                        Toast.makeText(mContext, "修改失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Binds every view from activity_fix_price by id. It registers this activity as the click
     * listener on nine per-row adjust controls, the total adjust control and the ok control, and
     * these eleven ids are exactly the cases onClick handles. Each cast must match the view type
     * in the layout; the sales cells, for example, are EditText.
     */
    private void initView() {

        mFixPriceTitle1 = (TextView) findViewById(R.id.fix_price_title1);
        mFixPriceBianhao1 = (TextView) findViewById(R.id.fix_price_bianhao1);
        mFixPriceName1 = (TextView) findViewById(R.id.fix_price_name1);
        mFixPriceStartTime1 = (TextView) findViewById(R.id.fix_price_start_time1);
        mFixPriceStartAddress1 = (TextView) findViewById(R.id.fix_price_start_address1);
        mFixPriceChengrenNum1 = (TextView) findViewById(R.id.fix_price_chengren_num1);
        mFixPriceChengrenChengbenPrice1 = (TextView) findViewById(R.id.fix_price_chengren_chengben_price1);
        mFixPriceChengrenShichangJia1 = (TextView) findViewById(R.id.fix_price_chengren_shichang_jia1);
        mFixPriceChengrenTiaozhengFudu1 = (TextView) findViewById(R.id.fix_price_chengren_tiaozheng_fudu1);
        mFixPriceChengrenXiaoshouPrice1 = (EditText) findViewById(R.id.fix_price_chengren_xiaoshou_price1);
        mFixPriceChengrenTiaozheng1 = (TextView) findViewById(R.id.fix_price_chengren_tiaozheng1);
        // onClick tells the adjust controls apart by view id, so each one shares this single
        // listener.
        mFixPriceChengrenTiaozheng1.setOnClickListener(this);
        mFixPriceErtongNum1 = (TextView) findViewById(R.id.fix_price_ertong_num1);
        mFixPriceErtongChengbenPrice1 = (TextView) findViewById(R.id.fix_price_ertong_chengben_price1);
        mFixPriceErtongShichangPrice1 = (TextView) findViewById(R.id.fix_price_ertong_shichang_price1);
        mFixPriceErtongTiaozhengFudu1 = (TextView) findViewById(R.id.fix_price_ertong_tiaozheng_fudu1);
        mFixPriceErtongXiaoshouPrice1 = (EditText) findViewById(R.id.fix_price_ertong_xiaoshou_price1);
        mFixPriceErtongTiaozheng1 = (TextView) findViewById(R.id.fix_price_ertong_tiaozheng1);
        mFixPriceErtongTiaozheng1.setOnClickListener(this);
        mFixPriceDanfangChaNum1 = (TextView) findViewById(R.id.fix_price_danfang_cha_num1);
        mFixPriceDanfangChaChengbenPrice1 = (TextView) findViewById(R.id.fix_price_danfang_cha_chengben_price1);
        mFixPriceDanfangChaShichangPrice1 = (TextView) findViewById(R.id.fix_price_danfang_cha_shichang_price1);
        mFixPriceDanfangChaTiaozhengFudu1 = (TextView) findViewById(R.id.fix_price_danfang_cha_tiaozheng_fudu1);
        mFixPriceDanfangChaXiaoshouPrice1 = (EditText) findViewById(R.id.fix_price_danfang_cha_xiaoshou_price1);
        mFixPriceDanfangChaTiaozheng1 = (TextView) findViewById(R.id.fix_price_danfang_cha_tiaozheng1);
        mFixPriceDanfangChaTiaozheng1.setOnClickListener(this);

        mFixPriceTitle2 = (TextView) findViewById(R.id.fix_price_title2);
        mFixPriceBianhao2 = (TextView) findViewById(R.id.fix_price_bianhao2);
        mFixPriceOrderType2 = (TextView) findViewById(R.id.fix_price_order_type2);
        mFixPriceUseCarTime2 = (TextView) findViewById(R.id.fix_price_use_car_time2);
        mFixPriceStartAddress2 = (TextView) findViewById(R.id.fix_price_start_address2);
        mFixPriceEndAddress2 = (TextView) findViewById(R.id.fix_price_end_address2);
        mFixPriceChengrenNum2 = (TextView) findViewById(R.id.fix_price_chengren_num2);
        mFixPriceChengrenChengbenPrice2 = (TextView) findViewById(R.id.fix_price_chengren_chengben_price2);
        mFixPriceChengrenShichangJia2 = (TextView) findViewById(R.id.fix_price_chengren_shichang_jia2);
        mFixPriceChengrenTiaozhengFudu2 = (TextView) findViewById(R.id.fix_price_chengren_tiaozheng_fudu2);
        mFixPriceChengrenXiaoshouPrice2 = (EditText) findViewById(R.id.fix_price_chengren_xiaoshou_price2);
        mFixPriceChengrenTiaozheng2 = (TextView) findViewById(R.id.fix_price_chengren_tiaozheng2);
        mFixPriceChengrenTiaozheng2.setOnClickListener(this);
        mFixPriceErtongNum2 = (TextView) findViewById(R.id.fix_price_ertong_num2);
        mFixPriceErtongChengbenPrice2 = (TextView) findViewById(R.id.fix_price_ertong_chengben_price2);
        mFixPriceErtongShichangPrice2 = (TextView) findViewById(R.id.fix_price_ertong_shichang_price2);
        mFixPriceErtongTiaozhengFudu2 = (TextView) findViewById(R.id.fix_price_ertong_tiaozheng_fudu2);
        mFixPriceErtongXiaoshouPrice2 = (EditText) findViewById(R.id.fix_price_ertong_xiaoshou_price2);
        mFixPriceErtongTiaozheng2 = (TextView) findViewById(R.id.fix_price_ertong_tiaozheng2);
        mFixPriceErtongTiaozheng2.setOnClickListener(this);

        mFixPriceTitle3 = (TextView) findViewById(R.id.fix_price_title3);
        mFixPriceBianhao3 = (TextView) findViewById(R.id.fix_price_bianhao3);
        mFixPriceOrderType3 = (TextView) findViewById(R.id.fix_price_order_type3);
        mFixPriceUseCarTime3 = (TextView) findViewById(R.id.fix_price_use_car_time3);
        mFixPriceStartAddress3 = (TextView) findViewById(R.id.fix_price_start_address3);
        mFixPriceEndAddress3 = (TextView) findViewById(R.id.fix_price_end_address3);
        mFixPriceChengrenNum3 = (TextView) findViewById(R.id.fix_price_chengren_num3);
        mFixPriceChengrenChengbenPrice3 = (TextView) findViewById(R.id.fix_price_chengren_chengben_price3);
        mFixPriceChengrenShichangJia3 = (TextView) findViewById(R.id.fix_price_chengren_shichang_jia3);
        mFixPriceChengrenTiaozhengFudu3 = (TextView) findViewById(R.id.fix_price_chengren_tiaozheng_fudu3);
        mFixPriceChengrenXiaoshouPrice3 = (EditText) findViewById(R.id.fix_price_chengren_xiaoshou_price3);
        mFixPriceChengrenTiaozheng3 = (TextView) findViewById(R.id.fix_price_chengren_tiaozheng3);
        mFixPriceChengrenTiaozheng3.setOnClickListener(this);
        mFixPriceErtongNum3 = (TextView) findViewById(R.id.fix_price_ertong_num3);
        mFixPriceErtongChengbenPrice3 = (TextView) findViewById(R.id.fix_price_ertong_chengben_price3);
        mFixPriceErtongShichangPrice3 = (TextView) findViewById(R.id.fix_price_ertong_shichang_price3);
        mFixPriceErtongTiaozhengFudu3 = (TextView) findViewById(R.id.fix_price_ertong_tiaozheng_fudu3);
        mFixPriceErtongXiaoshouPrice3 = (EditText) findViewById(R.id.fix_price_ertong_xiaoshou_price3);
        mFixPriceErtongTiaozheng3 = (TextView) findViewById(R.id.fix_price_ertong_tiaozheng3);
        mFixPriceErtongTiaozheng3.setOnClickListener(this);

        mFixPriceTitle4 = (TextView) findViewById(R.id.fix_price_title4);
        mFixPriceBianhao4 = (TextView) findViewById(R.id.fix_price_bianhao4);
        mFixPriceName4 = (TextView) findViewById(R.id.fix_price_name4);
        mFixPriceYouxiaoTime4 = (TextView) findViewById(R.id.fix_price_youxiao_time4);
        mFixPriceChengrenNum4 = (TextView) findViewById(R.id.fix_price_chengren_num4);
        mFixPriceChengrenChengbenPrice4 = (TextView) findViewById(R.id.fix_price_chengren_chengben_price4);
        mFixPriceChengrenShichangJia4 = (TextView) findViewById(R.id.fix_price_chengren_shichang_jia4);
        mFixPriceChengrenTiaozhengFudu4 = (TextView) findViewById(R.id.fix_price_chengren_tiaozheng_fudu4);
        mFixPriceChengrenXiaoshouPrice4 = (EditText) findViewById(R.id.fix_price_chengren_xiaoshou_price4);
        mFixPriceChengrenTiaozheng4 = (TextView) findViewById(R.id.fix_price_chengren_tiaozheng4);
        mFixPriceChengrenTiaozheng4.setOnClickListener(this);
        mFixPriceErtongNum4 = (TextView) findViewById(R.id.fix_price_ertong_num4);
        mFixPriceErtongChengbenPrice4 = (TextView) findViewById(R.id.fix_price_ertong_chengben_price4);
        mFixPriceErtongShichangPrice4 = (TextView) findViewById(R.id.fix_price_ertong_shichang_price4);
        mFixPriceErtongTiaozhengFudu4 = (TextView) findViewById(R.id.fix_price_ertong_tiaozheng_fudu4);
        mFixPriceErtongXiaoshouPrice4 = (EditText) findViewById(R.id.fix_price_ertong_xiaoshou_price4);
        mFixPriceErtongTiaozheng4 = (TextView) findViewById(R.id.fix_price_ertong_tiaozheng4);
        mFixPriceErtongTiaozheng4.setOnClickListener(this);

        mFixPriceZongName1 = (TextView) findViewById(R.id.fix_price_zong_name1);
        mFixPriceZongBianhao1 = (TextView) findViewById(R.id.fix_price_zong_bianhao1);
        mFixPriceZongChengbenPrice1 = (TextView) findViewById(R.id.fix_price_zong_chengben_price1);
        mFixPriceZongShichangPrice1 = (TextView) findViewById(R.id.fix_price_zong_shichang_price1);
        mFixPriceZongXiaoshouPrice1 = (TextView) findViewById(R.id.fix_price_zong_xiaoshou_price1);
        mFixPriceZongTiaozhengFudu1 = (TextView) findViewById(R.id.fix_price_zong_tiaozheng_fudu1);
        mFixPriceZongName2 = (TextView) findViewById(R.id.fix_price_zong_name2);
        mFixPriceZongBianhao2 = (TextView) findViewById(R.id.fix_price_zong_bianhao2);
        mFixPriceZongChengbenPrice2 = (TextView) findViewById(R.id.fix_price_zong_chengben_price2);
        mFixPriceZongShichangPrice2 = (TextView) findViewById(R.id.fix_price_zong_shichang_price2);
        mFixPriceZongXiaoshouPrice2 = (TextView) findViewById(R.id.fix_price_zong_xiaoshou_price2);
        mFixPriceZongTiaozhengFudu2 = (TextView) findViewById(R.id.fix_price_zong_tiaozheng_fudu2);
        mFixPriceZongName3 = (TextView) findViewById(R.id.fix_price_zong_name3);
        mFixPriceZongBianhao3 = (TextView) findViewById(R.id.fix_price_zong_bianhao3);
        mFixPriceZongChengbenPrice3 = (TextView) findViewById(R.id.fix_price_zong_chengben_price3);
        mFixPriceZongShichangPrice3 = (TextView) findViewById(R.id.fix_price_zong_shichang_price3);
        mFixPriceZongXiaoshouPrice3 = (TextView) findViewById(R.id.fix_price_zong_xiaoshou_price3);
        mFixPriceZongTiaozhengFudu3 = (TextView) findViewById(R.id.fix_price_zong_tiaozheng_fudu3);
        mFixPriceZongName4 = (TextView) findViewById(R.id.fix_price_zong_name4);
        mFixPriceZongBianhao4 = (TextView) findViewById(R.id.fix_price_zong_bianhao4);
        mFixPriceZongChengbenPrice4 = (TextView) findViewById(R.id.fix_price_zong_chengben_price4);
        mFixPriceZongShichangPrice4 = (TextView) findViewById(R.id.fix_price_zong_shichang_price4);
        mFixPriceZongXiaoshouPrice4 = (TextView) findViewById(R.id.fix_price_zong_xiaoshou_price4);
        mFixPriceZongTiaozhengFudu4 = (TextView) findViewById(R.id.fix_price_zong_tiaozheng_fudu4);
        mFixPriceZongjiaTiaozheng = (TextView) findViewById(R.id.fix_price_zongjia_tiaozheng);

        mFixPriceTiaozhengZongjia = (TextView) findViewById(R.id.fix_price_tiaozheng_zongjia);
        // The whole-order adjust control; onClick checks quanxian before opening its dialog.
        mFixPriceTiaozhengZongjia.setOnClickListener(this);
        mFixPriceOrderZongjia = (TextView) findViewById(R.id.fix_price_order_zongjia);
        mFixPriceOk = (TextView) findViewById(R.id.fix_price_ok);
        mFixPriceOk.setOnClickListener(this);

        // The sales total cell, written by zongJia with the order price.
        mFixPriceXiaoshouZongjia = (EditText) findViewById(R.id.fix_price_xiaoshou_zongjia);
        mFixPriceLl1 = (LinearLayout) findViewById(R.id.fix_price_ll1);
        mFixPriceLl2 = (LinearLayout) findViewById(R.id.fix_price_ll2);
        mFixPriceLl3 = (LinearLayout) findViewById(R.id.fix_price_ll3);
        mFixPriceLl4 = (LinearLayout) findViewById(R.id.fix_price_ll4);
        mFixPriceZongLl1 = (LinearLayout) findViewById(R.id.fix_price_zong_ll1);
        mFixPriceZongLl2 = (LinearLayout) findViewById(R.id.fix_price_zong_ll2);
        mFixPriceZongLl3 = (LinearLayout) findViewById(R.id.fix_price_zong_ll3);
        mFixPriceZongLl4 = (LinearLayout) findViewById(R.id.fix_price_zong_ll4);
        mFixPriceErtongLl1 = (LinearLayout) findViewById(R.id.fix_price_ertong_ll1);
        mFixPriceDanfangchaLl1 = (LinearLayout) findViewById(R.id.fix_price_danfangcha_ll1);
        mFixPriceErtongLl2 = (LinearLayout) findViewById(R.id.fix_price_ertong_ll2);
        mFixPriceErtongLl3 = (LinearLayout) findViewById(R.id.fix_price_ertong_ll3);
        mFixPriceErtongLl4 = (LinearLayout) findViewById(R.id.fix_price_ertong_ll4);
        mFixPriceZongjiaTiaozhengLl = (LinearLayout) findViewById(R.id.fix_price_zongjia_tiaozheng_ll);
        mFixPriceZongjiaTiaozhengLl2 = (LinearLayout) findViewById(R.id.fix_price_zongjia_tiaozheng_ll2);
        // These labels are changed only for car types other than "6", so for car_type "6" they
        // keep the text set in the layout.
        mFixPriceChengrenType2 = (TextView) findViewById(R.id.fix_price_chengren_type2);
        mFixPriceChengrenType3 = (TextView) findViewById(R.id.fix_price_chengren_type3);
    }

}
