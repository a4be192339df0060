/*
 * Declares the Retrofit service interface that maps each backend endpoint to one Java method,
 * giving its relative path, its request fields and the bean the response body is parsed into.
 * Passing the interface to Retrofit.create yields an implementation, and each call builds an HTTP
 * request from its arguments. Almost every method is a form-encoded POST that returns an RxJava
 * Observable. One method is a GET with query parameters, two are multipart uploads, and one of
 * those returns a plain Call. The interface holds no state. Several paths are reached by more than
 * one method, with different field sets or different response beans.
 */
package com.garlevo.dogal.togethertravel.http;

import com.garlevo.dogal.togethertravel.bean.IsBindBean;
import com.garlevo.dogal.togethertravel.bean.OrderProductBean;
import com.garlevo.dogal.togethertravel.bean.ProductPingJiaBean;
import com.garlevo.dogal.togethertravel.bean.jingjia.BiddingLobbyBean;
import com.garlevo.dogal.togethertravel.bean.jingjia.CityBiddingLobbyBean;
import com.garlevo.dogal.togethertravel.bean.jingjia.CountyBiddingLobbyBean;
import com.garlevo.dogal.togethertravel.bean.jingjia.LobbyDetailBean;
import com.garlevo.dogal.togethertravel.bean.jingjia.ProvinceBidingLobbyBean;
import com.garlevo.dogal.togethertravel.bean.login.LoginBean;
import com.garlevo.dogal.togethertravel.bean.login.YanZhengMaBean;
import com.garlevo.dogal.togethertravel.bean.main.home1.CuXiaoXinXiBean;
import com.garlevo.dogal.togethertravel.bean.main.home1.HomePageBean;
import com.garlevo.dogal.togethertravel.bean.main.home1.NewsBean;
import com.garlevo.dogal.togethertravel.bean.main.home1.PinCheCitySelBean;
import com.garlevo.dogal.togethertravel.bean.main.home1.SearchProductBean;
import com.garlevo.dogal.togethertravel.bean.main.home1.SearchUserCarBean;
import com.garlevo.dogal.togethertravel.bean.main.home1.TianQiBean;
import com.garlevo.dogal.togethertravel.bean.main.home1.TuiJianJiaoTongBean;
import com.garlevo.dogal.togethertravel.bean.main.home1.UserCarDetailBean;
import com.garlevo.dogal.togethertravel.bean.main.home1.UserJiFenBean;
import com.garlevo.dogal.togethertravel.bean.main.home1.WanZhuanTripMoreBean;
import com.garlevo.dogal.togethertravel.bean.main.home1.XingChengLuXianBean;
import com.garlevo.dogal.togethertravel.bean.main.home1.ZongDetailBean;
import com.garlevo.dogal.togethertravel.bean.main.home2.BenDiYouBean;
import com.garlevo.dogal.togethertravel.bean.main.home2.CityTwoLianDongBean;
import com.garlevo.dogal.togethertravel.bean.main.home2.HomeTwoMainBean;
import com.garlevo.dogal.togethertravel.bean.main.home2.MuDiDiShaiXuanSureBean;
import com.garlevo.dogal.togethertravel.bean.main.home3.BanYouBean;
import com.garlevo.dogal.togethertravel.bean.main.home3.DaoYouBean;
import com.garlevo.dogal.togethertravel.bean.main.home3.Fragment3_2Bean;
import com.garlevo.dogal.togethertravel.bean.main.home3.FriendQuanDetailBean;
import com.garlevo.dogal.togethertravel.bean.main.home3.GeRenXinXiPingJiaBean;
import com.garlevo.dogal.togethertravel.bean.main.home3.IsFriendBean;
import com.garlevo.dogal.togethertravel.bean.main.home3.PeopleTripBean;
import com.garlevo.dogal.togethertravel.bean.main.home3.PingJiaDetailBean;
import com.garlevo.dogal.togethertravel.bean.main.home4.FriendShenQingBean;
import com.garlevo.dogal.togethertravel.bean.me.BankAccountListBean;
import com.garlevo.dogal.togethertravel.bean.me.ChangYongContactBean;
import com.garlevo.dogal.togethertravel.bean.me.ChangYongXinXiOnePeopleBean;
import com.garlevo.dogal.togethertravel.bean.me.ChuYouTongZhiBean;
import com.garlevo.dogal.togethertravel.bean.me.ContactListBean;
import com.garlevo.dogal.togethertravel.bean.me.GuideDataBean;
import com.garlevo.dogal.togethertravel.bean.me.GuideListBean;
import com.garlevo.dogal.togethertravel.bean.me.IsBindTypeBean;
import com.garlevo.dogal.togethertravel.bean.me.JieSuanListBean;
import com.garlevo.dogal.togethertravel.bean.me.LiuLanLiShiBean;
import com.garlevo.dogal.togethertravel.bean.me.LookTouSuBean;
import com.garlevo.dogal.togethertravel.bean.me.LvXingSheListBean;
import com.garlevo.dogal.togethertravel.bean.me.MeXingChengBean;
import com.garlevo.dogal.togethertravel.bean.me.MyFriendListBean;
import com.garlevo.dogal.togethertravel.bean.me.MyTaskBean;
import com.garlevo.dogal.togethertravel.bean.me.OrderBean;
import com.garlevo.dogal.togethertravel.bean.me.OrderDetailBean;
import com.garlevo.dogal.togethertravel.bean.me.PersonalDataBean;
import com.garlevo.dogal.togethertravel.bean.me.PingJiaBean;
import com.garlevo.dogal.togethertravel.bean.me.ProvinceCityBean;
import com.garlevo.dogal.togethertravel.bean.me.QianBaoDataBean;
import com.garlevo.dogal.togethertravel.bean.me.SearchFriendBean;
import com.garlevo.dogal.togethertravel.bean.me.ShangJiaDaTingJieDanDetailBean;
import com.garlevo.dogal.togethertravel.bean.me.ShouCangBean;
import com.garlevo.dogal.togethertravel.bean.me.SmallOrderDetail1Bean;
import com.garlevo.dogal.togethertravel.bean.me.SmallOrderDetail2Bean;
import com.garlevo.dogal.togethertravel.bean.me.SmallOrderDetail4Bean;
import com.garlevo.dogal.togethertravel.bean.me.TripCityListBean;
import com.garlevo.dogal.togethertravel.bean.me.TripCountyListBean;
import com.garlevo.dogal.togethertravel.bean.me.TripDetailBean;
import com.garlevo.dogal.togethertravel.bean.me.TripEnterListBean;
import com.garlevo.dogal.togethertravel.bean.me.TripListBean;
import com.garlevo.dogal.togethertravel.bean.me.UserTypeBean;
import com.garlevo.dogal.togethertravel.bean.me.VersionBean;
import com.garlevo.dogal.togethertravel.bean.me.WeiXinBean;
import com.garlevo.dogal.togethertravel.bean.me.XianLuTypeBean;
import com.garlevo.dogal.togethertravel.bean.me.XiaoXiBean;
import com.garlevo.dogal.togethertravel.bean.me.ZhangDanBean;
import com.garlevo.dogal.togethertravel.bean.me.ZhangDanBean2;
import com.garlevo.dogal.togethertravel.bean.me.ZhiFuBaoBean;
import com.garlevo.dogal.togethertravel.bean.me.ZhuanZhangUserBean;
import com.garlevo.dogal.togethertravel.bean.me.ZiYingXianLuBean;
import com.garlevo.dogal.togethertravel.bean.playtype.ChuJingBannerBean;
import com.garlevo.dogal.togethertravel.bean.playtype.GuoNeiYouBannerBean;
import com.garlevo.dogal.togethertravel.bean.playtype.PlayTypeProductListBean;
import com.garlevo.dogal.togethertravel.bean.playtype.PlayTypeProductListBean2;
import com.garlevo.dogal.togethertravel.bean.playtype.SearchCityBean;
import com.garlevo.dogal.togethertravel.bean.playtype.ShaiXuanAddressBean;
import com.garlevo.dogal.togethertravel.bean.playtype.ZhouBianBannerBean;
import com.garlevo.dogal.togethertravel.bean.playtype.ZiYouBannerBean;
import com.garlevo.dogal.togethertravel.bean.seladdress.AddressListBean;
import com.garlevo.dogal.togethertravel.contactlist.Contact;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface Api {
    //忘记密码发送验证码
    @FormUrlEncoded
    @POST("sendCode")
    Observable<YanZhengMaBean> getForgetVerifyData(@Field("mobile") String mobile);

    //登录
    @FormUrlEncoded
    @POST("login")
    Observable<LoginBean> getLoginData(
            @Field("mobile") String mobile
            , @Field("user_pass") String user_pass
            , @Field("login_version") String login_version
            , @Field("device_tokens") String device_tokens);


    //忘记密码
    @FormUrlEncoded
    @POST("forgetPassword")
    Observable<YanZhengMaBean> getChangePasswordData(
            @Field("mobile") String mobile
            , @Field("code") String code
            , @Field("user_pass") String user_pass);

    /**
     * Sends only uid to version and parses the reply into VersionBean. A null uid leaves the form
     * body empty, because Retrofit drops null fields.
     */
    @FormUrlEncoded
    @POST("version")
    Observable<VersionBean> getVersionNum(
            @Field("uid") String uid);

    /**
     * Posts uid to guide_data and reads a GuideDataBean. getGuideDetailMainData further down
     * builds the identical request, so the two methods receive the same answer for the same uid.
     */
    @FormUrlEncoded
    @POST("guide_data")
    Observable<GuideDataBean> getGuideDetailData(
            @Field("uid") String uid);

    //导游列表
    @FormUrlEncoded
    @POST("guide_list")
    Observable<GuideListBean> getGuideListData(
            @Field("uid") String uid,
            @Field("page") int page);

    //我的 个人资料
    @FormUrlEncoded
    @POST("users")
    Observable<PersonalDataBean> getPersonalDetailData(
            @Field("uid") String uid);

    //我的 个人资料——修改年龄
    @FormUrlEncoded
    @POST("save_age")
    Observable<YanZhengMaBean> getChangeAgeData(
            @Field("uid") String uid,
            @Field("age") String age);

    //我的 个人资料——修改头像
    @FormUrlEncoded
    @POST("save_avatar")
    Observable<YanZhengMaBean> getFixGeRenHeadData(
            @Field("uid") String uid,
            @Field("avatar") String avatar);

    //我的 个人资料——修改手机号
    @FormUrlEncoded
    @POST("save_mobile")
    Observable<YanZhengMaBean> getChangePhoneData(
            @Field("uid") String uid,
            @Field("mobile") String mobile,
            @Field("code") String code);

    /**
     * Same path, field and bean as getGuideDetailData. If guide_data's request changes, both
     * methods must be edited to stay alike.
     */
    @FormUrlEncoded
    @POST("guide_data")
    Observable<GuideDataBean> getGuideDetailMainData(
            @Field("uid") String uid);

    //消息列表
    @FormUrlEncoded
    @POST("user_email")
    Observable<XiaoXiBean> getXiaoXiListData(
            @Field("uid") String uid,
            @Field("page") int page);


    //新闻信息
    @FormUrlEncoded
    @POST("news")
    Observable<NewsBean> getNewsData(
            @Field("page") int page);

    //修改性别
    @FormUrlEncoded
    @POST("save_sex")
    Observable<YanZhengMaBean> getChangeSexData(@Field("uid") String uid,
                                                @Field("sex") int sex);

    //修改昵称
    @FormUrlEncoded
    @POST("save_userlogin")
    Observable<YanZhengMaBean> getChangeNicknameData(@Field("uid") String uid,
                                                     @Field("user_login") String user_login);

    //修改城市
    @FormUrlEncoded
    @POST("save_city")
    Observable<YanZhengMaBean> getChangeCityData(@Field("uid") String uid,
                                                 @Field("province") String province,
                                                 @Field("city") String city,
                                                 @Field("county") String county);

    //我的-我的钱包 余额
    @FormUrlEncoded
    @POST("get_money")
    Observable<QianBaoDataBean> getQianBaoData(@Field("uid") String uid);

    /**
     * Posts uid and travel_id to bind_travel. getUnbindLvXingSheData sends the same two fields to
     * del_travel. Both are Strings, so swapped arguments compile without error.
     */
    @FormUrlEncoded
    @POST("bind_travel")
    Observable<YanZhengMaBean> getBindLvXingSheData(@Field("uid") String uid,
                                                    @Field("travel_id") String travel_id);

    /**
     * Sends no uid; the record is chosen by id alone, and the reply is parsed into
     * ChangYongXinXiOnePeopleBean.
     */
    @FormUrlEncoded
    @POST("getone_contact")
    Observable<ChangYongXinXiOnePeopleBean> sendOnePeopleZhengJianTypeData(@Field("id") String id);

    //微信支付
    @FormUrlEncoded
    @POST("wxpay_order")
    Observable<WeiXinBean> getWeiXinPayData(@Field("uid") String uid,
                                            @Field("money") int money,
                                            @Field("cost_integral") int cost_integral,
                                            @Field("order_num") String order_num);

    //支付宝支付
    @FormUrlEncoded
    @POST("alipay_order")
    Observable<ZhiFuBaoBean> getZhiFuBaoPayData(@Field("uid") String uid,
                                                @Field("cost_integral") int cost_integral,
                                                @Field("order_num") String order_num,
                                                @Field("money") int money);

    //余额支付
    @FormUrlEncoded
    @POST("balance_pay")
    Observable<YanZhengMaBean> getYuEPayData(@Field("uid") String uid,
                                             @Field("money") int money,
                                             @Field("cost_integral") int cost_integral,
                                             @Field("order_num") String order_num);

    //导游 绑定导游
    @FormUrlEncoded
    @POST("bind_guide")
    Observable<YanZhengMaBean> getBindGuideData(@Field("uid") String uid,
                                                @Field("guide_id") String guide_id);

    //行程路线
    @FormUrlEncoded
    @POST("product_choose")
    Observable<XingChengLuXianBean> getXingChengLuXianData(@Field("uid") String uid,
                                                           @Field("id") String id,
                                                           @Field("city") String city,
                                                           @Field("cate_id") String cate_id);

    /**
     * price is a primitive int, so it is always present; 0 goes out as price=0. id and uid are
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("get_travel_integral")
    Observable<YanZhengMaBean> getManFanJiFenData(@Field("uid") String uid,
                                                  @Field("id") String id,
                                                  @Field("price") int price);

    //行程路线-产品详情
    @FormUrlEncoded
    @POST("product_view")
    Observable<ZongDetailBean> getZongDetailData(@Field("id") String id,
                                                 @Field("uid") String uid);

    //行程路线-产品详情——订单下单
    @FormUrlEncoded
    @POST("order")
    Observable<OrderProductBean> getTripOrderData(@Field("uid") String uid,
                                                  @Field("product_id") String product_id,
                                                  @Field("price") int price,
                                                  @Field("time_id") String time_id,
                                                  @Field("cate_id") String cate_id,
                                                  @Field("cate_title") String cate_title,
                                                  @Field("set_time") String set_time,
                                                  @Field("origin") String origin,
                                                  @Field("type") String type,
                                                  @Field("single") int single,
                                                  @Field("traffic_id") String traffic_id,
                                                  @Field("trafficj_id") String trafficj_id,
                                                  @Field("insurance_id") String insurance_id,
                                                  @Field("origin_t") String origin_t,
                                                  @Field("destination_t") String destination_t,
                                                  @Field("origin_time") String origin_time,
                                                  @Field("child") int child,
                                                  @Field("adult") int adult,
                                                  @Field("price_t") int price_t,
                                                  @Field("flight1") String flight1,
                                                  @Field("flight2") String flight2,
                                                  @Field("child_num") int child_num,
                                                  @Field("adult_num") int adult_num,
                                                  @Field("contact_name") String contact_name,
                                                  @Field("contact_mobile") String contact_mobile,
                                                  @Field("origin_j") String origin_j,
                                                  @Field("destination_j") String destination_j,
                                                  @Field("origin_time_j") String origin_time_j,
                                                  @Field("number_j") int number_j,
                                                  @Field("price_j") int price_j,
                                                  @Field("flight3") String flight3,
                                                  @Field("flight4") String flight4,
                                                  @Field("child_num_j") int child_num_j,
                                                  @Field("adult_num_j") int adult_num_j,
                                                  @Field("contact_name_j") String contact_name_j,
                                                  @Field("contact_mobile_j") String contact_mobile_j,
                                                  @Field("android") String android,
                                                  @Field("people") String people,
                                                  @Field("alway_price") int alway_price);

    //获取验证码
    @FormUrlEncoded
    @POST("sendVerCode")
    Observable<YanZhengMaBean> getVerifyData(@Field("mobile") String mobile);

    /**
     * Posts uid and promote_id to share_promote and reads the YanZhengMaBean result type. That
     * bean is shared by most write calls here, so its shape must fit every one of those endpoints.
     */
    @FormUrlEncoded
    @POST("share_promote")
    Observable<YanZhengMaBean> getShareNumData(@Field("uid") String uid,
                                               @Field("promote_id") String promote_id);


    /**
     * Paged list: page is written as its decimal text, so page 3 becomes page=3, and the
     * WanZhuanTripMoreBean reply holds only that page.
     */
    @FormUrlEncoded
    @POST("promote_list")
    Observable<WanZhuanTripMoreBean> getWanZhuanTripData(@Field("uid") String uid,
                                                         @Field("page") int page);

    /**
     * Keyed only by travel_id, with no uid. getZiYingXianLuData takes the same travel_id and adds
     * a type filter and a page.
     */
    @FormUrlEncoded
    @POST("promote_num")
    Observable<XianLuTypeBean> getXianLuTypeData(@Field("travel_id") String travel_id);


    /**
     * Same travel_id as getXianLuTypeData, plus a type filter and a page.
     */
    @FormUrlEncoded
    @POST("promote_type")
    Observable<ZiYingXianLuBean> getZiYingXianLuData(@Field("travel_id") String travel_id,
                                                     @Field("type") String type,
                                                     @Field("page") int page);

    //首页
    @FormUrlEncoded
    @POST("index_index")
    Observable<HomePageBean> getHomePageData(
            @Field("uid") String uid,
            @Field("county") String county
    );


    //天气
    @GET("now?location/key")
    Observable<TianQiBean> getTianQiData(@Query("location") String location,
                                         @Query("key") String key);

    /**
     * Posts uid to destination_city. getCity2Data reads the same CityTwoLianDongBean type from
     * destination_county, so one class parses both replies.
     */
    @FormUrlEncoded
    @POST("destination_city")
    Observable<CityTwoLianDongBean> getCity1Data(
            @Field("uid") String uid
    );

    /**
     * id is a primitive int, so it cannot be left out; an id of 12 is sent as id=12 to
     * destination_county.
     */
    @FormUrlEncoded
    @POST("destination_county")
    Observable<CityTwoLianDongBean> getCity2Data(
            @Field("id") int id
    );

    /**
     * Posts uid to choose_travel_city for a TripCityListBean. getCityList2Data queries
     * choose_travel_county with an int id instead.
     */
    @FormUrlEncoded
    @POST("choose_travel_city")
    Observable<TripCityListBean> getCityList1Data(
            @Field("uid") String uid
    );

    /**
     * Same shape as getCity2Data: an int id that is always sent, here posted to
     * choose_travel_county and parsed into TripCountyListBean.
     */
    @FormUrlEncoded
    @POST("choose_travel_county")
    Observable<TripCountyListBean> getCityList2Data(
            @Field("id") int id
    );

    //行程详情
    @FormUrlEncoded
    @POST("travel_content")
    Observable<TripDetailBean> getTripDetailData(@Field("id") String id);

    //行程列表
    @FormUrlEncoded
    @POST("travel_city")
    Observable<TripListBean> getTripListData(@Field("id") String id);


    /**
     * destination_list is also posted by getHome2BenDiYouData, which adds more filter fields and
     * parses into BenDiYouBean. This variant sends only uid, county and page and reads the reply
     * as TripListBean.
     */
    @FormUrlEncoded
    @POST("destination_list")
    Observable<TripListBean> getMuDiDiSelData(@Field("uid") String uid,
                                              @Field("county") String county,
                                              @Field("page") int page);

    /**
     * Of the eight fields only page is primitive and always sent. Each null String among type,
     * uid, label, month, day, city and trip is left out of the body entirely, while an empty
     * string is sent as the name with no value.
     */
    @FormUrlEncoded
    @POST("product_screen")
    Observable<MuDiDiShaiXuanSureBean> getMuDiDiShaiXuanSureData(@Field("type") String type,
                                                                 @Field("uid") String uid,
                                                                 @Field("page") int page,
                                                                 @Field("label") String label,
                                                                 @Field("month") String month,
                                                                 @Field("day") String day,
                                                                 @Field("city") String city,
                                                                 @Field("trip") String trip);

    /**
     * Counterpart of getBindLvXingSheData, taking the same uid and travel_id fields and posting
     * them to del_travel.
     */
    @FormUrlEncoded
    @POST("del_travel")
    Observable<YanZhengMaBean> getUnbindLvXingSheData(@Field("uid") String uid,
                                                      @Field("travel_id") String travel_id);

    /**
     * Thirteen form fields passed by position, twelve of them Strings, so swapping two String
     * arguments compiles yet files the values under the wrong names. type is an int and is always
     * present.
     */
    @FormUrlEncoded
    @POST("travel_in")
    Observable<YanZhengMaBean> getTripOpenData(
            @Field("uid") String uid,
            @Field("pid") String pid,
            @Field("travel_name") String travel_name,
            @Field("travel_simplename") String travel_simplename,
            @Field("license_card") String license_card,
            @Field("license") String license,
            @Field("type") int type,
            @Field("mobile") String mobile,
            @Field("setup_time") String setup_time,
            @Field("province") String province,
            @Field("city") String city,
            @Field("county") String county,
            @Field("address") String address);

    /**
     * Search by travel_name with paging. An empty name still goes out as travel_name= with no
     * value, while a null name drops the field.
     */
    @FormUrlEncoded
    @POST("search_travel")
    Observable<TripEnterListBean> getTripEnterListData(@Field("travel_name") String travel_name,
                                                       @Field("page") int page);

    /**
     * Posts uid to car_region. getPinCheCitySelMData sends the same field to car_region_m, and
     * both replies are read as PinCheCitySelBean.
     */
    @FormUrlEncoded
    @POST("car_region")
    Observable<PinCheCitySelBean> getPinCheCitySelData(
            @Field("uid") String uid
    );

    /**
     * Banner request to outbound. The paged list for the same path family comes from outbound_list
     * through getChuJingProductListData.
     */
    @FormUrlEncoded
    @POST("outbound")
    Observable<ChuJingBannerBean> getChuJingBannerData(
            @Field("uid") String uid
    );


    /**
     * Paged request to outbound_list, parsed into PlayTypeProductListBean, the type that
     * surround_list and domestic_list also use.
     */
    @FormUrlEncoded
    @POST("outbound_list")
    Observable<PlayTypeProductListBean> getChuJingProductListData(
            @Field("uid") String uid,
            @Field("page") int page
    );


    /**
     * Same request and bean as getPinCheCitySelData, but posted to car_region_m.
     */
    @FormUrlEncoded
    @POST("car_region_m")
    Observable<PinCheCitySelBean> getPinCheCitySelMData(
            @Field("uid") String uid
    );

    /**
     * outbound_city_3 returns a ShaiXuanAddressBean, the type shared with domestic_city_3 and
     * surround_city_3 further down.
     */
    @FormUrlEncoded
    @POST("outbound_city_3")
    Observable<ShaiXuanAddressBean> getChuJingYouSelData(
            @Field("uid") String uid
    );

    /**
     * county_c and county_m are both Strings, so the compiler cannot catch a swap; keep their
     * argument order at call sites.
     */
    @FormUrlEncoded
    @POST("choose_car")
    Observable<TuiJianJiaoTongBean> getTuiJianJiaoTongData(@Field("uid") String uid,
                                                           @Field("county_c") String county_c,
                                                           @Field("county_m") String county_m);

    /**
     * Posts uid, county and page to escort_list. The BanYouBean type is also used for the
     * encounter reply in getYouYouData.
     */
    @FormUrlEncoded
    @POST("escort_list")
    Observable<BanYouBean> getBanYouData(@Field("uid") String uid,
                                         @Field("county") String county,
                                         @Field("page") int page);

    /**
     * Same three fields as getBanYouData, sent to guide_list_all and parsed into DaoYouBean.
     */
    @FormUrlEncoded
    @POST("guide_list_all")
    Observable<DaoYouBean> getDaoYouData(@Field("uid") String uid,
                                         @Field("county") String county,
                                         @Field("page") int page);

    /**
     * Unpaged: only uid and county go to destination, and the reply is a single HomeTwoMainBean.
     */
    @FormUrlEncoded
    @POST("destination")
    Observable<HomeTwoMainBean> getHome2MainData(@Field("uid") String uid,
                                                 @Field("county") String county);

    /**
     * Banner request to surround. The paged list comes from surround_list through
     * getZhouBianProductListData.
     */
    @FormUrlEncoded
    @POST("surround")
    Observable<ZhouBianBannerBean> getZhouBianBannerData(
            @Field("uid") String uid
    );


    /**
     * Same shape as the outbound_list and domestic_list calls: uid plus an int page, all parsed
     * into PlayTypeProductListBean.
     */
    @FormUrlEncoded
    @POST("surround_list")
    Observable<PlayTypeProductListBean> getZhouBianProductListData(
            @Field("uid") String uid,
            @Field("page") int page
    );


    /**
     * Banner request to free. Its paged list comes from free_list through getZiYouProductListData.
     */
    @FormUrlEncoded
    @POST("free")
    Observable<ZiYouBannerBean> getZiYouBannerData(
            @Field("uid") String uid
    );


    /**
     * Of the four product-list paths here, free_list is the only one parsed into
     * PlayTypeProductListBean2 rather than PlayTypeProductListBean, so a change to either bean
     * affects only its own calls.
     */
    @FormUrlEncoded
    @POST("free_list")
    Observable<PlayTypeProductListBean2> getZiYouProductListData(
            @Field("uid") String uid,
            @Field("page") int page
    );


    /**
     * Banner request to domestic. domestic_list and domestic_city_3 are reached by the two methods
     * that follow.
     */
    @FormUrlEncoded
    @POST("domestic")
    Observable<GuoNeiYouBannerBean> getGuoNeiBannerData(
            @Field("uid") String uid
    );


    /**
     * Paged request to domestic_list, parsed into the shared PlayTypeProductListBean.
     */
    @FormUrlEncoded
    @POST("domestic_list")
    Observable<PlayTypeProductListBean> getGuoNeiProductListData(
            @Field("uid") String uid,
            @Field("page") int page
    );


    /**
     * Sends uid only. The reply shares ShaiXuanAddressBean with the outbound_city_3 and
     * surround_city_3 calls.
     */
    @FormUrlEncoded
    @POST("domestic_city_3")
    Observable<ShaiXuanAddressBean> getGuoNeiYouSelData(
            @Field("uid") String uid
    );

    /**
     * This method and getUserCarFuKuan2Data both post to order_car. This one sends sixteen fields;
     * the other adds a second set with names ending in _f, plus flight3 and flight4. The int
     * fields price, number, child_num, adult_num, price_t and alway_price are always written, 0
     * included, while null Strings such as flight2 are omitted.
     */
    @FormUrlEncoded
    @POST("order_car")
    Observable<OrderProductBean> getUserCarFuKuanData(@Field("uid") String uid,
                                                      @Field("price") int price,
                                                      @Field("way") String way,
                                                      @Field("car_id") String car_id,
                                                      @Field("origin_t") String origin_t,
                                                      @Field("destination_t") String destination_t,
                                                      @Field("origin_time") String origin_time,
                                                      @Field("number") int number,
                                                      @Field("child_num") int child_num,
                                                      @Field("adult_num") int adult_num,
                                                      @Field("price_t") int price_t,
                                                      @Field("contact_name") String contact_name,
                                                      @Field("contact_mobile") String contact_mobile,
                                                      @Field("flight1") String flight1,
                                                      @Field("flight2") String flight2,
                                                      @Field("alway_price") int alway_price);

    /**
     * Twenty-eight positional parameters containing long runs of adjacent Strings, so callers must
     * match this exact order. Retrofit writes fields in parameter order, so the body begins uid,
     * price, way and ends with alway_price. With every _f String null, the body holds only the int
     * _f fields beyond what getUserCarFuKuanData sends.
     */
    @FormUrlEncoded
    @POST("order_car")
    Observable<OrderProductBean> getUserCarFuKuan2Data(@Field("uid") String uid,
                                                       @Field("price") int price,
                                                       @Field("way") String way,
                                                       @Field("car_id") String car_id,
                                                       @Field("origin_t") String origin_t,
                                                       @Field("destination_t") String destination_t,
                                                       @Field("origin_time") String origin_time,
                                                       @Field("number") int number,
                                                       @Field("child_num") int child_num,
                                                       @Field("adult_num") int adult_num,
                                                       @Field("price_t") int price_t,
                                                       @Field("contact_name") String contact_name,
                                                       @Field("contact_mobile") String contact_mobile,
                                                       @Field("flight1") String flight1,
                                                       @Field("flight2") String flight2,
                                                       @Field("car_id_f") String car_id_f,
                                                       @Field("origin_t_f") String origin_t_f,
                                                       @Field("destination_t_f") String destination_t_f,
                                                       @Field("origin_time_f") String origin_time_f,
                                                       @Field("number_f") int number_f,
                                                       @Field("child_num_f") int child_num_f,
                                                       @Field("adult_num_f") int adult_num_f,
                                                       @Field("price_t_f") int price_t_f,
                                                       @Field("contact_name_f") String contact_name_f,
                                                       @Field("contact_mobile_f") String contact_mobile_f,
                                                       @Field("flight3") String flight3,
                                                       @Field("flight4") String flight4,
                                                       @Field("alway_price") int alway_price);


    /**
     * status is a String and page an int. A null status is dropped from the body rather than sent
     * as an empty value.
     */
    @FormUrlEncoded
    @POST("my_task")
    Observable<MyTaskBean> getMyTaskData(@Field("uid") String uid,
                                         @Field("status") String status,
                                         @Field("page") int page);

    /**
     * Six String fields, with order_id first and uid third. Since every parameter has the same
     * type, call sites must follow this order exactly.
     */
    @FormUrlEncoded
    @POST("save_collection")
    Observable<YanZhengMaBean> getFixJiHeXinXiData(@Field("order_id") String order_id,
                                                   @Field("collection_time") String collection_time,
                                                   @Field("uid") String uid,
                                                   @Field("collection_origin") String collection_origin,
                                                   @Field("collection_mark") String collection_mark,
                                                   @Field("mobile") String mobile);

    /**
     * Reads a ChuYouTongZhiBean for order_id and uid. getFaBuChuYouTongZhiData fetches the same
     * bean type from order_inform using the same two fields.
     */
    @FormUrlEncoded
    @POST("my_order_inform")
    Observable<ChuYouTongZhiBean> getGeRenChuYouTongZhiData(@Field("order_id") String order_id,
                                                            @Field("uid") String uid);

    /**
     * Unlike wxpay_order in getWeiXinPayData, this posts to wxpay-app.php with money as a String.
     * Whatever text the caller formats, such as 12.50 versus 12.5, is sent as given apart from URL
     * encoding.
     */
    @FormUrlEncoded
    @POST("wxpay-app.php")
    Observable<WeiXinBean> getWeiXinData(@Field("uid") String uid,
                                         @Field("money") String money
    );


    /**
     * Same two String fields as getWeiXinData, posted to alipay-app.php and parsed into
     * ZhiFuBaoBean.
     */
    @FormUrlEncoded
    @POST("alipay-app.php")
    Observable<ZhiFuBaoBean> getZhiFuBaoData(@Field("uid") String uid,
                                             @Field("money") String money
    );

    /**
     * Posts id, uid and a String type to save_order1. save_insurance and save_traffic further down
     * take the same three fields in the same order.
     */
    @FormUrlEncoded
    @POST("save_order1")
    Observable<YanZhengMaBean> getFixLuXianStatusData(@Field("id") String id,
                                                      @Field("uid") String uid,
                                                      @Field("type") String type);

    /**
     * Sends uid and order_id to leave. getTuiTuanFanKuiData adds an int type to the same pair and
     * posts to save_leave.
     */
    @FormUrlEncoded
    @POST("leave")
    Observable<YanZhengMaBean> getTuiTuanData(@Field("uid") String uid,
                                              @Field("order_id") String order_id);

    /**
     * type is a primitive int, so it is sent even when 0, as type=0.
     */
    @FormUrlEncoded
    @POST("save_leave")
    Observable<YanZhengMaBean> getTuiTuanFanKuiData(@Field("uid") String uid,
                                                    @Field("order_id") String order_id,
                                                    @Field("type") int type);

    /**
     * Posts order_id and uid to release_inform. getNoTongZhiData sends the identical pair to
     * no_release_inform.
     */
    @FormUrlEncoded
    @POST("release_inform")
    Observable<YanZhengMaBean> getFaBuChuTuanTongZhiData(@Field("order_id") String order_id,
                                                         @Field("uid") String uid);
/**
 * Same two fields as release_inform, in the same order, posted to no_release_inform.
 */
@FormUrlEncoded
@POST("no_release_inform")
Observable<YanZhengMaBean> getNoTongZhiData(@Field("order_id") String order_id,
                                             @Field("uid") String uid);


    /**
     * Shares ChuYouTongZhiBean with my_order_inform, so both replies must keep a shape that this
     * one bean can parse.
     */
    @FormUrlEncoded
    @POST("order_inform")
    Observable<ChuYouTongZhiBean> getFaBuChuYouTongZhiData(@Field("order_id") String order_id,
                                                           @Field("uid") String uid);

    @FormUrlEncoded
    @POST("getToken.json")
    Observable<YanZhengMaBean> getRongYunTokenData(@Field("userId") String userId,
                                                   @Field("name") String name,
                                                   @Field("portraitUri") String portraitUri);

    /**
     * Same id, uid and type triple as save_order1, posted to save_insurance.
     */
    @FormUrlEncoded
    @POST("save_insurance")
    Observable<YanZhengMaBean> getFixBaoXianStatusData(@Field("id") String id,
                                                       @Field("uid") String uid,
                                                       @Field("type") String type);

/**
 * Same id, uid and type triple again, posted to save_traffic.
 */
@FormUrlEncoded
@POST("save_traffic")
Observable<YanZhengMaBean> getFixJiaoTongStatusData(@Field("id") String id,
                                                     @Field("uid") String uid,
                                                     @Field("type") String type);

    /**
     * car_type is an int and always sent; origin, destination and begin_time are Strings dropped
     * when null. uid sits second, between origin and destination, so positional callers must keep
     * that slot.
     */
    @FormUrlEncoded
    @POST("search_car")
    Observable<SearchUserCarBean> getSearchUserCarData(@Field("origin") String origin,
                                                       @Field("uid") String uid,
                                                       @Field("destination") String destination,
                                                       @Field("begin_time") String begin_time,
                                                       @Field("car_type") int car_type);


    /**
     * Paged search by title, with a String type; page 1 is sent as page=1.
     */
    @FormUrlEncoded
    @POST("search_city")
    Observable<SearchCityBean> getSearchCityData(@Field("title") String title,
                                                 @Field("type") String type,
                                                 @Field("page") int page);


    //车次详情信息
    @FormUrlEncoded
    @POST("car_view")
    Observable<UserCarDetailBean> getUserCarDetailData(@Field("id") String id);


    /**
     * Keyed by guide_id rather than uid. The ShangJiaDaTingJieDanDetailBean reply type is shared
     * with dis_order, yu_order_view, sure_contract, old_order, order_evaluation and notice_inform,
     * so changing that bean touches all seven paths.
     */
    @FormUrlEncoded
    @POST("yu_order")
    Observable<ShangJiaDaTingJieDanDetailBean> getOkYuWieData(@Field("guide_id") String guide_id,
                                                              @Field("page") int page
    );


    /**
     * Sends uid and travel_id with the page. Either String is left out when null; page is always
     * present.
     */
    @FormUrlEncoded
    @POST("dis_order")
    Observable<ShangJiaDaTingJieDanDetailBean> getFenXiaoDaTingData(@Field("uid") String uid,
                                                                    @Field("travel_id") String travel_id,
                                                                    @Field("page") int page);

    /**
     * Field order is title, page, uid, unlike most calls here, which lead with uid. Callers must
     * pass arguments in this order.
     */
    @FormUrlEncoded
    @POST("search_product")
    Observable<SearchProductBean> getSearchProductData(@Field("title") String title,
                                                       @Field("page") int page,
                                                       @Field("uid") String uid);

    /**
     * Fetches a single record by id for uid from yu_order_view, into the same bean type that the
     * yu_order list uses.
     */
    @FormUrlEncoded
    @POST("yu_order_view")
    Observable<ShangJiaDaTingJieDanDetailBean> getOkYuWeiDetailData(@Field("uid") String uid,
                                                                    @Field("id") String id);

    /**
     * Five String fields to sure_order. A null note drops the field, while an empty string sends
     * note= with no value.
     */
    @FormUrlEncoded
    @POST("sure_order")
    Observable<YanZhengMaBean> getOkYuWeiDetailOkFinishData(@Field("id") String id,
                                                            @Field("uid") String uid,
                                                            @Field("title") String title,
                                                            @Field("order_num") String order_num,
                                                            @Field("note") String note);

    /**
     * This method posts to close_order, while getCloseOrderData posts to del_order and
     * getCancleOrderData to delete_order. All three send id and uid.
     */
    @FormUrlEncoded
    @POST("close_order")
    Observable<YanZhengMaBean> getDelOrderData(@Field("id") String id,
                                               @Field("uid") String uid);

    /**
     * Posts uid and background to save_background. getFixShangJiaBGData sends the same pair to
     * save_guidebackground.
     */
    @FormUrlEncoded
    @POST("save_background")
    Observable<YanZhengMaBean> getFixGeRenBGData(@Field("uid") String uid,
                                                 @Field("background") String background);

    /**
     * Paged list from my_inform_list, parsed into MeXingChengBean.
     */
    @FormUrlEncoded
    @POST("my_inform_list")
    Observable<MeXingChengBean> getMyXingChengData(@Field("uid") String uid,
                                                   @Field("page") int page);

    /**
     * Keyed by id, paged with an int page.
     */
    @FormUrlEncoded
    @POST("get_promotion")
    Observable<CuXiaoXinXiBean> getCuXiaoXinXiData(@Field("id") String id,
                                                   @Field("page") int page);

    //通讯录
    @FormUrlEncoded
    @POST("my_friend")
    Observable<Contact> getMyFriendData(@Field("uid") String uid);

    //搜索好友
    @FormUrlEncoded
    @POST("search_friend")
    Observable<SearchFriendBean> getSearchFriendData(@Field("keywords") String keywords);

    /**
     * content is free text. Retrofit form-encodes it as UTF-8, so spaces and Chinese characters
     * are percent-encoded on the way out.
     */
    @FormUrlEncoded
    @POST("add_friend")
    Observable<YanZhengMaBean> getAddFriendData(@Field("uid") String uid,
                                                @Field("pid") String pid,
                                                @Field("content") String content);

    /**
     * money is an int here, so only whole numbers can be sent; 10 goes out as money=10.
     */
    @FormUrlEncoded
    @POST("pay_integral")
    Observable<YanZhengMaBean> getJiFenPayData(@Field("uid") String uid,
                                               @Field("travel_id") String travel_id,
                                               @Field("money") int money);

    /**
     * Posts uid to bid_province for a ProvinceBidingLobbyBean. bid_city and bid_county further
     * down are paged by a String id instead.
     */
    @FormUrlEncoded
    @POST("bid_province")
    Observable<ProvinceBidingLobbyBean> getProvinceLobbyData(@Field("uid") String uid);

    /**
     * Five String fields ending with type. getFixBankAccountData sends the same account fields to
     * save_tixian_account but ends with the record id instead.
     */
    @FormUrlEncoded
    @POST("add_tixian_account")
    Observable<YanZhengMaBean> getAddBankAccountData(@Field("uid") String uid,
                                                     @Field("real_name") String real_name,
                                                     @Field("bank") String bank,
                                                     @Field("account") String account,
                                                     @Field("type") String type);

    /**
     * Same leading fields as getAddBankAccountData; the last String is the record id, not type.
     */
    @FormUrlEncoded
    @POST("save_tixian_account")
    Observable<YanZhengMaBean> getFixBankAccountData(@Field("uid") String uid,
                                                     @Field("real_name") String real_name,
                                                     @Field("bank") String bank,
                                                     @Field("account") String account,
                                                     @Field("id") String id);

    /**
     * Sends uid to user_tixian_account and reads the records into BankAccountListBean.
     */
    @FormUrlEncoded
    @POST("user_tixian_account")
    Observable<BankAccountListBean> getBindBankAccountData(@Field("uid") String uid);

    /**
     * Posts uid with the record id to del_tixian_account.
     */
    @FormUrlEncoded
    @POST("del_tixian_account")
    Observable<YanZhengMaBean> getDelAccountData(@Field("uid") String uid,
                                                 @Field("id") String id);

    /**
     * Posts uid, p_id and content to reply_evaluation.
     */
    @FormUrlEncoded
    @POST("reply_evaluation")
    Observable<YanZhengMaBean> getProductHuiFuData(@Field("uid") String uid,
                                                   @Field("p_id") String p_id,
                                                   @Field("content") String content);


    /**
     * The only method here that returns a plain Call: it runs through execute() or enqueue(), and
     * a Call runs only once, so retries need clone(). Each MultipartBody.Part in the list becomes
     * one part of the body. An empty list makes MultipartBody refuse to build, throwing
     * IllegalStateException.
     */
    @Multipart
    @POST("fileUpload")
    Call<YanZhengMaBean> uploadFileMore(@Part List<MultipartBody.Part> parts);

    /**
     * Same uid and background pair as save_background, sent to save_guidebackground.
     */
    @FormUrlEncoded
    @POST("save_guidebackground")
    Observable<YanZhengMaBean> getFixShangJiaBGData(@Field("uid") String uid,
                                                    @Field("background") String background);

    /**
     * get_money is also posted by getQianBaoData with the same uid field. Here the same reply is
     * parsed as UserJiFenBean, so both beans must map onto one response.
     */
    @FormUrlEncoded
    @POST("get_money")
    Observable<UserJiFenBean> getJiFenData(@Field("uid") String uid);

    /**
     * Paged list from user_integral_account, parsed into ZhangDanBean2. The user_account list uses
     * ZhangDanBean instead.
     */
    @FormUrlEncoded
    @POST("user_integral_account")
    Observable<ZhangDanBean2> getJiFenZhangDanData(@Field("uid") String uid, @Field("page") int page);

    /**
     * price is a String here, not an int as in the order calls, so the caller decides its text
     * form.
     */
    @FormUrlEncoded
    @POST("order_travel_price")
    Observable<YanZhengMaBean> getJieSuanData(@Field("uid") String uid,
                                              @Field("order_id") String order_id,
                                              @Field("price") String price);

    //提现申请
    @FormUrlEncoded
    @POST("apply_cash")
    Observable<YanZhengMaBean> getTiXianShenQingData(@Field("uid") String uid,
                                                     @Field("money") String money,
                                                     @Field("real_name") String real_name,
                                                     @Field("account") String account,
                                                     @Field("bank") String bank);

    /**
     * Paged list from user_account, parsed into ZhangDanBean.
     */
    @FormUrlEncoded
    @POST("user_account")
    Observable<ZhangDanBean> getYuEZhangDanData(@Field("uid") String uid, @Field("page") int page);

    /**
     * Sends only a record id to del_account, with no uid.
     */
    @FormUrlEncoded
    @POST("del_account")
    Observable<YanZhengMaBean> getSelYuEZhangDanData(@Field("id") String id);

    /**
     * Sends only a record id to del_integral_account, with no uid.
     */
    @FormUrlEncoded
    @POST("del_integral_account")
    Observable<YanZhengMaBean> getSelJiFenZhangDanData(@Field("id") String id);

    /**
     * travel_all[] takes a list, and Retrofit repeats the field once per element, so ["7","9"]
     * becomes travel_all%5B%5D=7&travel_all%5B%5D=9 with the brackets percent-encoded. An empty or
     * null list sends no travel_all[] pair, and null elements are skipped.
     */
    @FormUrlEncoded
    @POST("set_promote")
    Observable<YanZhengMaBean> getTouFangTaskData(@Field("uid") String uid,
                                                  @Field("travel_id") String travel_id,
                                                  @Field("product_id") String product_id,
                                                  @Field("price") String price,
                                                  @Field("price_one") String price_one,
                                                  @Field("travel_all[]") List<String> travelIds);

    /**
     * leader, local and travel are Strings sent with order_id and uid; any that are null are
     * omitted.
     */
    @FormUrlEncoded
    @POST("save_complaints")
    Observable<YanZhengMaBean> getFixYingJiData(@Field("order_id") String order_id,
                                                @Field("uid") String uid,
                                                @Field("leader") String leader,
                                                @Field("local") String local,
                                                @Field("travel") String travel);

    /**
     * Sends uid only, to user_type_s, and reads the reply as UserTypeBean.
     */
    @FormUrlEncoded
    @POST("user_type_s")
    Observable<UserTypeBean> getUserTypeData(@Field("uid") String uid);

    /**
     * order_status is an int and always sent, so 0 becomes order_status=0; this request has no
     * form that lacks a status.
     */
    @FormUrlEncoded
    @POST("my_order")
    Observable<OrderBean> getOrder1Data(@Field("uid") String uid,
                                        @Field("page") int page,
                                        @Field("order_status") int order_status
    );

    /**
     * Posts order_id, uid and tips to save_tips. save_necessary in the next method takes the same
     * shape, with necessary as its text field.
     */
    @FormUrlEncoded
    @POST("save_tips")
    Observable<YanZhengMaBean> getFixChuXingTiShiData(@Field("order_id") String order_id,
                                               @Field("uid") String uid,
                                               @Field("tips") String tips
    );

    /**
     * Same shape and order as getFixChuXingTiShiData, with necessary as the text field.
     */
    @FormUrlEncoded
    @POST("save_necessary")
    Observable<YanZhengMaBean> getFixChuXingBiBeiData(@Field("order_id") String order_id,
                                                     @Field("uid") String uid,
                                                     @Field("necessary") String necessary
    );

    /**
     * Each of the three order_*_view calls here takes only order_id and parses into its own bean.
     * order_car_view yields SmallOrderDetail2Bean.
     */
    @FormUrlEncoded
    @POST("order_car_view")
    Observable<SmallOrderDetail2Bean> getSmallOrderDeatali2Data(@Field("order_id") String order_id
    );
    /**
     * Posts order_id alone to order_product_view and parses the reply into SmallOrderDetail1Bean.
     */
    @FormUrlEncoded
    @POST("order_product_view")
    Observable<SmallOrderDetail1Bean> getSmallOrderDeatalilData(@Field("order_id") String order_id
    );
    /**
     * Posts order_id alone to order_insurance_view and parses the reply into
     * SmallOrderDetail4Bean.
     */
    @FormUrlEncoded
    @POST("order_insurance_view")
    Observable<SmallOrderDetail4Bean> getSmallOrderDeatali4Data(@Field("order_id") String order_id
    );

    /**
     * Posts uid, order_id and content to order_complaints. del_complaints and
     * order_complaints_view also key on order_id.
     */
    @FormUrlEncoded
    @POST("order_complaints")
    Observable<YanZhengMaBean> getOrderTouSuData(@Field("uid") String uid,
                                                 @Field("order_id") String order_id,
                                                 @Field("content") String content
    );

    /**
     * Posts to del_order, while getDelOrderData uses close_order and getCancleOrderData uses
     * delete_order. All three send id and uid.
     */
    @FormUrlEncoded
    @POST("del_order")
    Observable<YanZhengMaBean> getCloseOrderData(@Field("id") String id,
                                                 @Field("uid") String uid);

    /**
     * Posts id and uid to delete_order, a separate path from del_order even though the fields are
     * the same.
     */
    @FormUrlEncoded
    @POST("delete_order")
    Observable<YanZhengMaBean> getCancleOrderData(@Field("id") String id,
                                                  @Field("uid") String uid);

    /**
     * Field order here is uid then order_id, while getOrderTouSuData also starts with uid but
     * getLookTouSuData sends order_id alone.
     */
    @FormUrlEncoded
    @POST("del_complaints")
    Observable<YanZhengMaBean> getCancleTouSuData(@Field("uid") String uid,
                                                  @Field("order_id") String order_id);

    /**
     * Sends only order_id, no uid, and reads the reply as LookTouSuBean.
     */
    @FormUrlEncoded
    @POST("order_complaints_view")
    Observable<LookTouSuBean> getLookTouSuData(@Field("order_id") String order_id);

    /**
     * adjust_price takes id, uid and a String price. The adjust_price1, adjust_price2 and
     * adjust_price4 calls below add an int type, and the last two also add order_id.
     */
    @FormUrlEncoded
    @POST("adjust_price")
    Observable<YanZhengMaBean> getFixZongProductPriceData(@Field("id") String id,
                                                          @Field("uid") String uid,
                                                          @Field("price") String price);
    /**
     * price is a String and type an int; type is always sent, so 1 goes out as type=1.
     */
    @FormUrlEncoded
    @POST("adjust_price1")
    Observable<YanZhengMaBean> getFixProductPrice1Data(@Field("id") String id,
                                                          @Field("uid") String uid,
                                                          @Field("price") String price,
                                                       @Field("type") int type);
    /**
     * Posts to adjust_price2, with order_id placed between uid and price.
     */
    @FormUrlEncoded
    @POST("adjust_price2")
    Observable<YanZhengMaBean> getFixProductPrice2Data(@Field("id") String id,
                                                       @Field("uid") String uid,
                                                       @Field("order_id") String order_id,
                                                       @Field("price") String price,
                                                       @Field("type") int type);
    /**
     * Also posts to adjust_price2, with the same five fields as getFixProductPrice2Data, so the
     * two methods send identical requests for identical arguments.
     */
    @FormUrlEncoded
    @POST("adjust_price2")
    Observable<YanZhengMaBean> getFixProductPrice3Data(@Field("id") String id,
                                                       @Field("uid") String uid,
                                                       @Field("order_id") String order_id,
                                                       @Field("price") String price,
                                                       @Field("type") int type);
    /**
     * Same five fields as the adjust_price2 calls, posted to adjust_price4.
     */
    @FormUrlEncoded
    @POST("adjust_price4")
    Observable<YanZhengMaBean> getFixProductPrice4Data(@Field("id") String id,
                                                       @Field("uid") String uid,
                                                       @Field("order_id") String order_id,
                                                       @Field("price") String price,
                                                       @Field("type") int type);

    /**
     * path[] is repeated once per list element, so two entries produce two path%5B%5D pairs, and
     * an empty list sends none. sendFaBuDianPingData uses the same path[] form.
     */
    @FormUrlEncoded
    @POST("add_journey")
    Observable<YanZhengMaBean> sendReleaseTripData(@Field("uid") String uid,
                                                   @Field("content") String content,
                                                   @Field("address") String address,
                                                   @Field("province") String province,
                                                   @Field("city") String city,
                                                   @Field("county") String county,
                                                   @Field("path[]") List<String> path);

    //修改签名
    @FormUrlEncoded
    @POST("save_signature")
    Observable<YanZhengMaBean> getChangeXuanYanData(
            @Field("uid") String uid,
            @Field("signature1") String signature);


    //修改导游签名
    @FormUrlEncoded
    @POST("guide_signature")
    Observable<YanZhengMaBean> getChangeGuideXuanYanData(
            @Field("uid") String uid,
            @Field("guide_signature") String guide_signature);

    //修改导游特长
    @FormUrlEncoded
    @POST("guide_good")
    Observable<YanZhengMaBean> getChangeLongBusinessData(
            @Field("uid") String uid,
            @Field("guide_good") String guide_good);

    /**
     * Thirty String fields in one positional signature, so a swap between any two compiles; call
     * sites must follow this exact order. passport_Issue is sent with a capital I, while
     * getFixContactData sends passport_issue. Retrofit does not change field case.
     */
    @FormUrlEncoded
    @POST("add_contact")
    Observable<YanZhengMaBean> sendAddContactData(
            @Field("uid") String uid,
            @Field("name") String name,
            @Field("english_x") String english_x,
            @Field("english_m") String english_m,
            @Field("idcard") String idcard,
            @Field("mobile") String mobile,
            @Field("idcard_effective") String idcard_effective,
            @Field("passport") String passport,
            @Field("passport_effective") String passport_effective,
            @Field("passport_Issue") String passport_Issue,
            @Field("hongkong_macaupass") String hongkong_macaupass,
            @Field("hongkong_effective") String hongkong_effective,
            @Field("hongkong_issue") String hongkong_issue,
            @Field("hongkong_visa") String hongkong_visa,
            @Field("macau_visa") String macau_visa,
            @Field("taiwan_pass") String taiwan_pass,
            @Field("taiwan_effective") String taiwan_effective,
            @Field("taiwan_issue") String taiwan_issue,
            @Field("come") String come,
            @Field("come_effective") String come_effective,
            @Field("birth_certificate") String birth_certificate,
            @Field("other") String other,
            @Field("residence") String residence,
            @Field("type_p") String type_p,
            @Field("type") String type,
            @Field("province") String province,
            @Field("city") String city,
            @Field("county") String county,
            @Field("area") String area,
            @Field("address") String address);



    /**
     * Posts uid to get_mycontact and reads the list into ContactListBean.
     */
    @FormUrlEncoded
    @POST("get_mycontact")
    Observable<ContactListBean> sendContactListData(@Field("uid") String uid);

    /**
     * Sends only the record id to del_contact.
     */
    @FormUrlEncoded
    @POST("del_contact")
    Observable<YanZhengMaBean> sendDelContactListData(
            @Field("id") String id);

    /**
     * Posts uid, id and a String type to setup_am.
     */
    @FormUrlEncoded
    @POST("setup_am")
    Observable<YanZhengMaBean> sendContactBenRenData(
            @Field("uid") String uid,
            @Field("id") String id,
            @Field("type") String type);

    //修改证件信息
    @FormUrlEncoded
    @POST("save_contact")
    Observable<YanZhengMaBean> getFixContactData(
            @Field("id") String id,

            @Field("name") String name,
            @Field("english_x") String english_x,
            @Field("english_m") String english_m,
            @Field("idcard") String idcard,
            @Field("mobile") String mobile,
            @Field("idcard_effective") String idcard_effective,
            @Field("passport") String passport,
            @Field("passport_effective") String passport_effective,
            @Field("passport_issue") String passport_Issue,
            @Field("hongkong_macaupass") String hongkong_macaupass,
            @Field("hongkong_effective") String hongkong_effective,
            @Field("hongkong_issue") String hongkong_issue,
            @Field("hongkong_visa") String hongkong_visa,
            @Field("macau_visa") String macau_visa,
            @Field("taiwan_pass") String taiwan_pass,
            @Field("taiwan_effective") String taiwan_effective,
            @Field("taiwan_issue") String taiwan_issue,
            @Field("come") String come,
            @Field("come_effective") String come_effective,
            @Field("birth_certificate") String birth_certificate,
            @Field("other") String other,
            @Field("residence") String residence);

    /**
     * Four String fields with order_id first and uid third. save_flight_q in the next method uses
     * the same order.
     */
    @FormUrlEncoded
    @POST("save_flight_f")
    Observable<YanZhengMaBean> getFixFanChengJiaoTongData(@Field("order_id") String order_id,
                                               @Field("flight") String flight,
                                               @Field("uid") String uid,
                                               @Field("flight_time") String flight_time);


    /**
     * Same fields and order as getFixFanChengJiaoTongData, posted to save_flight_q.
     */
    @FormUrlEncoded
    @POST("save_flight_q")
    Observable<YanZhengMaBean> getFixQuChengJiaoTongData(@Field("order_id") String order_id,
                                               @Field("flight") String flight,
                                               @Field("uid") String uid,
                                               @Field("flight_time") String flight_time);


    /**
     * Five Strings with uid in third place, after group_origin; call sites must match this order.
     */
    @FormUrlEncoded
    @POST("save_group")
    Observable<YanZhengMaBean> getFixJieTuanXinXiData(@Field("order_id") String order_id,
                                             @Field("group_origin") String group_origin,
                                             @Field("uid") String uid,
                                             @Field("group_mark") String group_mark,
                                             @Field("mobile") String mobile);

    /**
     * Here uid is second and set_time third. getFixQuChengLianYunJiaoTongData puts set_time second
     * and uid third, so arguments cannot be reused positionally between the two.
     */
    @FormUrlEncoded
    @POST("save_traffic_f")
    Observable<YanZhengMaBean> getFixFanChengLianYunJiaoTongData(@Field("order_id") String order_id,
                                                @Field("uid") String uid,
                                                @Field("set_time") String set_time,
                                                @Field("set_origin") String set_origin,
                                                @Field("mobile") String mobile);

    /**
     * set_time comes before uid here, the reverse of getFixFanChengLianYunJiaoTongData.
     */
    @FormUrlEncoded
    @POST("save_traffic_q")
    Observable<YanZhengMaBean> getFixQuChengLianYunJiaoTongData(@Field("order_id") String order_id,
                                                @Field("set_time") String set_time,
                                                @Field("uid") String uid,
                                                @Field("set_origin") String set_origin,
                                                @Field("mobile") String mobile);

//评论列表
    @FormUrlEncoded
    @POST("product_evaluation_list")
    Observable<ProductPingJiaBean> getZongDetailProductPingJiaData(@Field("product_id") String product_id,
                                                                   @Field("page") int page,
                                                                   @Field("uid") String uid);

    /**
     * type is an int and always sent. area follows type, making it the only String after the int.
     */
    @FormUrlEncoded
    @POST("add_user_address")
    Observable<YanZhengMaBean> getAddAddressData(@Field("uid") String uid,
                                                 @Field("province") String province,
                                                 @Field("city") String city,
                                                 @Field("county") String county,
                                                 @Field("address") String address,
                                                 @Field("type") int type,
                                                 @Field("area") String area);

    /**
     * Paged list from get_user_address, parsed into AddressListBean.
     */
    @FormUrlEncoded
    @POST("get_user_address")
    Observable<AddressListBean> getAddressListData(@Field("uid") String uid,
                                                   @Field("page") int page);

    /**
     * Posts uid and pid to area_friend. refused_friend and del_friend take the same pair.
     */
    @FormUrlEncoded
    @POST("area_friend")
    Observable<YanZhengMaBean> getAgreeFriendData(@Field("uid") String uid,
                                                  @Field("pid") String pid);

    /**
     * Sends uid only, to apply_escort. getCancleBanYouData sends the same single field to
     * del_escort.
     */
    @FormUrlEncoded
    @POST("apply_escort")
    Observable<YanZhengMaBean> getBecomeBanYouData(@Field("uid") String uid);

    /**
     * Sends uid only, to register_guide.
     */
    @FormUrlEncoded
    @POST("register_guide")
    Observable<YanZhengMaBean> getBecomeDaoYouData(@Field("uid") String uid);

    /**
     * Keyed by title alone, without uid, and posted to bid_adv.
     */
    @FormUrlEncoded
    @POST("bid_adv")
    Observable<BiddingLobbyBean> getBiddingLobbyListData(@Field("title") String title);

    /**
     * Sends uid only, to del_escort.
     */
    @FormUrlEncoded
    @POST("del_escort")
    Observable<YanZhengMaBean> getCancleBanYouData(@Field("uid") String uid);

    /**
     * Posts uid to near_transfer_user and reads the reply as ChangYongContactBean.
     */
    @FormUrlEncoded
    @POST("near_transfer_user")
    Observable<ChangYongContactBean> getChangYongContactListData(@Field("uid") String uid);

    /**
     * Sends uid with guide_age to the guide_age path. Both are Strings, so the age goes out as
     * whatever text the caller passes.
     */
    @FormUrlEncoded
    @POST("guide_age")
    Observable<YanZhengMaBean> getChangeBusinessAgeData(@Field("uid") String uid,
                                                        @Field("guide_age") String guide_age);

    /**
     * Sends uid and real_name to real_name.
     */
    @FormUrlEncoded
    @POST("real_name")
    Observable<YanZhengMaBean> getChangeGuideNameData(@Field("uid") String uid,
                                                      @Field("real_name") String real_name);

    /**
     * Sends uid and guide_mobile to guide_mobile.
     */
    @FormUrlEncoded
    @POST("guide_mobile")
    Observable<YanZhengMaBean> getChangeGuidePhoenData(@Field("uid") String uid,
                                                       @Field("guide_mobile") String guide_mobile);

    /**
     * Sends uid and guide_rank to guide_rank.
     */
    @FormUrlEncoded
    @POST("guide_rank")
    Observable<YanZhengMaBean> getChangeZiZhiData(@Field("uid") String uid,
                                                  @Field("guide_rank") String guide_rank);

    /**
     * Paged by a String id, unlike getCity2Data, whose id is an int; a null id here is omitted.
     */
    @FormUrlEncoded
    @POST("bid_city")
    Observable<CityBiddingLobbyBean> getCityLobbyData(@Field("id") String id,
                                                      @Field("page") int page);

    /**
     * Same id and page fields as getCityLobbyData, sent to bid_county.
     */
    @FormUrlEncoded
    @POST("bid_county")
    Observable<CountyBiddingLobbyBean> getCountyLobbyData(@Field("id") String id,
                                                          @Field("page") int page);

    /**
     * Keyed by order_id and guide_id, with no uid. user_operat is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("rob_order")
    Observable<YanZhengMaBean> getDaTingQiangDanData(@Field("order_id") String order_id,
                                                     @Field("guide_id") String guide_id,
                                                     @Field("user_operat") int user_operat);

    /**
     * Sends uid with the record id to del_user_address.
     */
    @FormUrlEncoded
    @POST("del_user_address")
    Observable<YanZhengMaBean> getDelAddressData(@Field("uid") String uid,
                                                 @Field("id") String id);

    /**
     * Sends uid and pid to del_friend.
     */
    @FormUrlEncoded
    @POST("del_friend")
    Observable<YanZhengMaBean> getDelFriendData(@Field("uid") String uid,
                                                @Field("pid") String pid);

    /**
     * Sends uid and a record id to del_product_browse. getLiuLanLiShiData lists product_browse by
     * uid only.
     */
    @FormUrlEncoded
    @POST("del_product_browse")
    Observable<YanZhengMaBean> getDelLiuLanLiShiData(@Field("uid") String uid,
                                                     @Field("id") String id);

    /**
     * product_id comes before uid here, while getShouCangData, posting to add_collection, takes
     * them in the reverse order.
     */
    @FormUrlEncoded
    @POST("del_collection")
    Observable<YanZhengMaBean> getDelShouCangData(@Field("product_id") String product_id,
                                                  @Field("uid") String uid);

    /**
     * Sends uid only, to login_out.
     */
    @FormUrlEncoded
    @POST("login_out")
    Observable<YanZhengMaBean> getExitLoginData(@Field("uid") String uid);

    /**
     * type is an int placed between uid and content.
     */
    @FormUrlEncoded
    @POST("add_opinion")
    Observable<YanZhengMaBean> getFanKuiData(@Field("uid") String uid,
                                             @Field("type") int type,
                                             @Field("content") String content);

    /**
     * Same uid and avatar pair as save_avatar, sent to save_guideavatar.
     */
    @FormUrlEncoded
    @POST("save_guideavatar")
    Observable<YanZhengMaBean> getFixShangJiaHeadData(@Field("uid") String uid,
                                                      @Field("avatar") String avatar);

    /**
     * Fetches one record by id for uid, along with a page, and parses the reply into
     * FriendQuanDetailBean.
     */
    @FormUrlEncoded
    @POST("journey_view")
    Observable<FriendQuanDetailBean> getFriendQuanDetailData(@Field("id") String id,
                                                             @Field("uid") String uid,
                                                             @Field("page") int page);

    /**
     * Field order is uid, type, j_id. journey_reply_praise below uses uid, j_id, type, so the int
     * sits in a different argument slot in each.
     */
    @FormUrlEncoded
    @POST("add_journey_praise")
    Observable<YanZhengMaBean> getFriendQuanDetailDianZanData(@Field("uid") String uid,
                                                              @Field("type") int type,
                                                              @Field("j_id") String j_id);

    /**
     * Sends uid, j_id and content to journey_complaint.
     */
    @FormUrlEncoded
    @POST("journey_complaint")
    Observable<YanZhengMaBean> getFriendQuanDetailJuBaoData(@Field("uid") String uid,
                                                            @Field("j_id") String j_id,
                                                            @Field("content") String content);

    /**
     * type comes last here, unlike getFriendQuanDetailDianZanData, where it is second.
     */
    @FormUrlEncoded
    @POST("journey_reply_praise")
    Observable<YanZhengMaBean> getFriendQuanDetailZanCaiData(@Field("uid") String uid,
                                                             @Field("j_id") String j_id,
                                                             @Field("type") int type);

    /**
     * Sends uid only and is unpaged; the whole list arrives as one FriendShenQingBean.
     */
    @FormUrlEncoded
    @POST("apply_friendlist")
    Observable<FriendShenQingBean> getFriendShenQingData(@Field("uid") String uid);

    /**
     * Paged list from journey_list_my, parsed into PeopleTripBean, the same type as the
     * journey_list reply in getHome3OneData.
     */
    @FormUrlEncoded
    @POST("journey_list_my")
    Observable<PeopleTripBean> getGeRenDetailData(@Field("uid") String uid,
                                                  @Field("page") int page);

    /**
     * my_evaluation is also posted by getPingJiaData with the same fields. This method parses the
     * reply as GeRenXinXiPingJiaBean, that one as PingJiaBean.
     */
    @FormUrlEncoded
    @POST("my_evaluation")
    Observable<GeRenXinXiPingJiaBean> getGeRenXinXiPingJiaData(@Field("uid") String uid,
                                                               @Field("page") int page);

    /**
     * Sends guide_id and page to sure_contract.
     */
    @FormUrlEncoded
    @POST("sure_contract")
    Observable<ShangJiaDaTingJieDanDetailBean> getHeTongOkData(@Field("guide_id") String guide_id,
                                                               @Field("page") int page);

    /**
     * Sends uid and page to old_order.
     */
    @FormUrlEncoded
    @POST("old_order")
    Observable<ShangJiaDaTingJieDanDetailBean> getHistoryOrderData(@Field("uid") String uid,
                                                                   @Field("page") int page);

    /**
     * Posts six fields to destination_list, which getMuDiDiSelData also uses with just uid, county
     * and page. With day, scene and label all null, this method sends the same body, uid then
     * county then page, yet parses it into BenDiYouBean instead of TripListBean.
     */
    @FormUrlEncoded
    @POST("destination_list")
    Observable<BenDiYouBean> getHome2BenDiYouData(@Field("uid") String uid,
                                                  @Field("day") String day,
                                                  @Field("scene") String scene,
                                                  @Field("label") String label,
                                                  @Field("county") String county,
                                                  @Field("page") int page);

    /**
     * Sends only page, with no uid.
     */
    @FormUrlEncoded
    @POST("journey_list")
    Observable<PeopleTripBean> getHome3OneData(@Field("page") int page);

    /**
     * Sends guide_id and page to order_evaluation.
     */
    @FormUrlEncoded
    @POST("order_evaluation")
    Observable<ShangJiaDaTingJieDanDetailBean> getHuiFangDianPingData(@Field("guide_id") String guide_id,
                                                                      @Field("page") int page);

    /**
     * Sends uid only, to is_bind. getIsBindTypeData reads IsBindTypeBean from is_bind_type using
     * the same field.
     */
    @FormUrlEncoded
    @POST("is_bind")
    Observable<IsBindBean> getIsBindData(@Field("uid") String uid);

    /**
     * Sends uid only, to is_bind_type.
     */
    @FormUrlEncoded
    @POST("is_bind_type")
    Observable<IsBindTypeBean> getIsBindTypeData(@Field("uid") String uid);

    /**
     * Sends uid and pid to is_friend.
     */
    @FormUrlEncoded
    @POST("is_friend")
    Observable<IsFriendBean> getIsFriendData(@Field("uid") String uid,
                                             @Field("pid") String pid);

    /**
     * Keyed by order as well as user: uid, order_id and page all go to order_travel_account.
     */
    @FormUrlEncoded
    @POST("order_travel_account")
    Observable<JieSuanListBean> getJieSuanListData(@Field("uid") String uid,
                                                   @Field("order_id") String order_id,
                                                   @Field("page") int page);

    /**
     * Sends uid only and is unpaged, to product_browse.
     */
    @FormUrlEncoded
    @POST("product_browse")
    Observable<LiuLanLiShiBean> getLiuLanLiShiData(@Field("uid") String uid);

    /**
     * location is an int placed first. bid_user and bid_user_0 further down send the same int
     * location with title and a String price.
     */
    @FormUrlEncoded
    @POST("adv_bid")
    Observable<LobbyDetailBean> getLobbyDetailData(@Field("location") int location,
                                                   @Field("title") String title,
                                                   @Field("uid") String uid);

    /**
     * Keyed by county and page, with no uid.
     */
    @FormUrlEncoded
    @POST("travel_list")
    Observable<LvXingSheListBean> getLvXingSheListData(@Field("county") String county,
                                                       @Field("page") int page);

    /**
     * Same path and field as getMyFriendData, which parses into Contact; here the reply becomes a
     * MyFriendListBean.
     */
    @FormUrlEncoded
    @POST("my_friend")
    Observable<MyFriendListBean> getMyFriendListData(@Field("uid") String uid);

    /**
     * Sends uid only to my_guide and parses into the GuideDataBean that guide_data also returns.
     */
    @FormUrlEncoded
    @POST("my_guide")
    Observable<GuideDataBean> getMyGuideData(@Field("uid") String uid);

    /**
     * Same four fields as getYesJingJiaData, in the same order, posted to bid_user_0 instead of
     * bid_user.
     */
    @FormUrlEncoded
    @POST("bid_user_0")
    Observable<YanZhengMaBean> getNoJingJiaData(@Field("uid") String uid,
                                                @Field("location") int location,
                                                @Field("title") String title,
                                                @Field("price") String price);

    /**
     * Sends uid and id to order_view and reads the reply as OrderDetailBean.
     */
    @FormUrlEncoded
    @POST("order_view")
    Observable<OrderDetailBean> getOrderDeatalilData(@Field("uid") String uid,
                                                     @Field("id") String id);

    /**
     * Sends uid, j_id and content to add_journey_reply.
     */
    @FormUrlEncoded
    @POST("add_journey_reply")
    Observable<YanZhengMaBean> getPeopleTripHuiFuData(@Field("uid") String uid,
                                                      @Field("j_id") String j_id,
                                                      @Field("content") String content);

    /**
     * Same request as getGeRenXinXiPingJiaData, to the same my_evaluation path, but parsed into
     * PingJiaBean.
     */
    @FormUrlEncoded
    @POST("my_evaluation")
    Observable<PingJiaBean> getPingJiaData(@Field("uid") String uid,
                                           @Field("page") int page);

    /**
     * Fetches one evaluation by id for the given uid, with that page of its replies.
     */
    @FormUrlEncoded
    @POST("evaluation_view")
    Observable<PingJiaDetailBean> getPingJiaDetailData(@Field("uid") String uid,
                                                       @Field("id") String id,
                                                       @Field("page") int page);

    /**
     * Sends uid, s_id and an int type to order_reply_praise. order_eva_praise in the next method
     * takes the same three fields.
     */
    @FormUrlEncoded
    @POST("order_reply_praise")
    Observable<YanZhengMaBean> getProductHuiFuZanCaiData(@Field("uid") String uid,
                                                         @Field("s_id") String s_id,
                                                         @Field("type") int type);

    /**
     * Same uid, s_id and int type as getProductHuiFuZanCaiData, posted to order_eva_praise.
     */
    @FormUrlEncoded
    @POST("order_eva_praise")
    Observable<YanZhengMaBean> getProductZanCaiData(@Field("uid") String uid,
                                                    @Field("s_id") String s_id,
                                                    @Field("type") int type);

    /**
     * Sends uid only, to promote_city, and parses the reply into ProvinceCityBean.
     */
    @FormUrlEncoded
    @POST("promote_city")
    Observable<ProvinceCityBean> getProvinceCityListData(@Field("uid") String uid);

    /**
     * Sends no uid: mobile, user_pass and code go out in that order, with the password carried in
     * the form body as given.
     */
    @FormUrlEncoded
    @POST("register")
    Observable<YanZhengMaBean> getRegisterData(@Field("mobile") String mobile,
                                               @Field("user_pass") String user_pass,
                                               @Field("code") String code);

    /**
     * Sends uid and pid to refused_friend.
     */
    @FormUrlEncoded
    @POST("refused_friend")
    Observable<YanZhengMaBean> getRejectFriendData(@Field("uid") String uid,
                                                   @Field("pid") String pid);

    /**
     * Six String fields, including token. Any that are null are omitted from the body.
     */
    @FormUrlEncoded
    @POST("add_renwuaccount")
    Observable<YanZhengMaBean> getShareZhuanQianData(@Field("uid") String uid,
                                                     @Field("token") String token,
                                                     @Field("type") String type,
                                                     @Field("m_type") String m_type,
                                                     @Field("s_id") String s_id,
                                                     @Field("r_id") String r_id);

    /**
     * Order is uid then product_id, the reverse of getDelShouCangData.
     */
    @FormUrlEncoded
    @POST("add_collection")
    Observable<YanZhengMaBean> getShouCangData(@Field("uid") String uid,
                                               @Field("product_id") String product_id);

    /**
     * Paged list from my_collection, parsed into ShouCangBean.
     */
    @FormUrlEncoded
    @POST("my_collection")
    Observable<ShouCangBean> getShouCangListData(@Field("uid") String uid,
                                                 @Field("page") int page);

    /**
     * Sends uid and a String type to bid_switch.
     */
    @FormUrlEncoded
    @POST("bid_switch")
    Observable<YanZhengMaBean> getTiXingData(@Field("uid") String uid,
                                             @Field("type") String type);

    /**
     * Sends guide_id and page to notice_inform.
     */
    @FormUrlEncoded
    @POST("notice_inform")
    Observable<ShangJiaDaTingJieDanDetailBean> getTongZhiChuYouData(@Field("guide_id") String guide_id,
                                                                    @Field("page") int page);

    /**
     * encounter is also posted by getYouYouData, which adds uid and parses into BanYouBean. This
     * method sends only county and page and parses into Fragment3_2Bean.
     */
    @FormUrlEncoded
    @POST("encounter")
    Observable<Fragment3_2Bean> getXieHouData(@Field("county") String county,
                                              @Field("page") int page);

    /**
     * Sends uid and mobile to invitation.
     */
    @FormUrlEncoded
    @POST("invitation")
    Observable<YanZhengMaBean> getYaoQingYouLiData(@Field("uid") String uid,
                                                   @Field("mobile") String mobile);

    /**
     * Same location, title and price fields as getNoJingJiaData, posted to bid_user.
     */
    @FormUrlEncoded
    @POST("bid_user")
    Observable<YanZhengMaBean> getYesJingJiaData(@Field("uid") String uid,
                                                 @Field("location") int location,
                                                 @Field("title") String title,
                                                 @Field("price") String price);

    /**
     * Adds uid to the county and page that getXieHouData sends to encounter. With a null uid the
     * body matches that call's body exactly, though the bean differs.
     */
    @FormUrlEncoded
    @POST("encounter")
    Observable<BanYouBean> getYouYouData(@Field("uid") String uid,
                                         @Field("county") String county,
                                         @Field("page") int page);

    /**
     * Sends uid only, to surround_city_3.
     */
    @FormUrlEncoded
    @POST("surround_city_3")
    Observable<ShaiXuanAddressBean> getZhouBianYouSelData(
            @Field("uid") String uid
    );

    /**
     * Keyed by mobile only and posted to transfer_people.
     */
    @FormUrlEncoded
    @POST("transfer_people")
    Observable<ZhuanZhangUserBean> getZhuanZhangData(@Field("mobile") String mobile);

    /**
     * Five String fields, amount among them, so a value such as 100.00 is sent as written.
     * Positional callers must keep this order.
     */
    @FormUrlEncoded
    @POST("transfer")
    Observable<YanZhengMaBean> getZhuanZhangOKData(@Field("uid") String uid,
                                                   @Field("amount") String amount,
                                                   @Field("pid") String pid,
                                                   @Field("user_login") String user_login,
                                                   @Field("content") String content);

    @Multipart
    @POST("fileUpload")
    Observable<YanZhengMaBean> getupLoadPicData(@Part MultipartBody.Part part);

    /**
     * score is a float written with toString, so 4f goes out as score=4.0 and 4.5f as score=4.5.
     * sendFaBuDianPingData sends the same fields to evaluation, plus path[].
     */
    @FormUrlEncoded
    @POST("evaluation")
    Observable<YanZhengMaBean> sendFaBuDianPing2Data(@Field("uid") String uid,
                                                     @Field("order_id") String order_id,
                                                     @Field("content") String content,
                                                     @Field("score") float score,
                                                     @Field("product_id") String product_id);

    /**
     * Adds path[] to the same evaluation fields. An empty or null list makes the body identical to
     * what sendFaBuDianPing2Data sends.
     */
    @FormUrlEncoded
    @POST("evaluation")
    Observable<YanZhengMaBean> sendFaBuDianPingData(@Field("uid") String uid,
                                                    @Field("order_id") String order_id,
                                                    @Field("content") String content,
                                                    @Field("score") float score,
                                                    @Field("product_id") String product_id,
                                                    @Field("path[]") List<String> path);
}
