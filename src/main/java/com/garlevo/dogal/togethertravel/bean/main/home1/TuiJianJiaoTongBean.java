/*
 * Describes a JSON reply that Gson turns into Java objects: retcode and msg at the top, and data
 * holding two nested records, go and return, each a flat set of fields for one car product. Apart
 * from return, no field carries @SerializedName, so under Gson's default naming each JSON key must
 * match its snake_case field name exactly or the field keeps its default. Callers walk the tree
 * through getters, getData then getGo or getReturnX, and setters let any object be changed after
 * parsing. Both records use the same field names, but go types book_information as Object while
 * return types it as String.
 */
package com.garlevo.dogal.togethertravel.bean.main.home1;

import com.google.gson.annotations.SerializedName;

public class TuiJianJiaoTongBean {

    /**
     * Being an int, a reply without a retcode key leaves this at 0, which looks the same as a 0
     * the server sent.
     */
    private int retcode;
    /**
     * Null when the reply has no msg key.
     */
    private String msg;
    /**
     * One object, not a list; null when data is missing or JSON null, so check it for null before
     * calling getGo or getReturnX.
     */
    private DataBean data;

    public int getRetcode() {
        return retcode;
    }

    /**
     * Only changes this object; nothing here re-reads or re-sends the value.
     */
    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored DataBean itself, so changes made through its setters show in this reply.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the go and return records side by side; each is null on its own when its key is
     * missing, so one can be present without the other.
     */
    public static class DataBean {

        private GoBean go;
        /**
         * return is a reserved word in Java, so the field is called returnX and this annotation
         * binds it to the JSON key return; renaming the field keeps the binding, but without the
         * annotation Gson would look for a key named returnX and this record would stay null.
         */
        @SerializedName("return")
        private ReturnBean returnX;

        public GoBean getGo() {
            return go;
        }

        /**
         * Replaces the go record only; the return record is left as it is.
         */
        public void setGo(GoBean go) {
            this.go = go;
        }

        /**
         * Named after the Java field; the JSON key it came from is return.
         */
        public ReturnBean getReturnX() {
            return returnX;
        }

        public void setReturnX(ReturnBean returnX) {
            this.returnX = returnX;
        }

        /**
         * One record of string fields plus book_information; a JSON number reaches a String field
         * as its text, so a price sent as 199.5 is stored as "199.5" and must be parsed before any
         * arithmetic.
         */
        public static class GoBean {

            /**
             * Text even when the server sends a number, so compare ids with equals rather than ==.
             */
            private String id;
            private String product_num;
            /**
             * Held as text: a missing key gives null and an empty value gives an empty string, and
             * Double.parseDouble throws on both, so check before converting.
             */
            private String rebate;//折扣额度
            private String price;//最低价
            private String city_c;//汽车所在地
            private String way;
            private String thumb;
            private String content;
            private String title;
            /**
             * type and type_p are separate keys; Gson fills each only from its own key and never
             * copies one into the other.
             */
            private String type;//是短期包车还是长期包车
            private String car_type;
            /**
             * Stored as the raw string with no date parsing, so whatever format the server sends
             * passes through unchanged.
             */
            private String begin_time;
            /**
             * The location comes as separate province, city, county and address strings, one set
             * with the suffix _c and one with _m; nothing in this class joins them, so a full
             * address has to be built by the caller, skipping any part that is null.
             */
            private String province_c;
            private String county_c;
            private String address_c;
            private String province_m;
            private String city_m;
            private String county_m;
            private String address_m;
            private String travel_id;
            private String travel_big;
            private String type_p;
            /**
             * wait_contract and cancel_rules are kept as raw strings; no length or format check
             * happens on the way in.
             */
            private String wait_contract;
            private String cancel_rules;
            /**
             * Typed Object, so Gson picks the Java type from the JSON value: a string gives
             * String, a number gives Double, a JSON object gives a Map and an array gives a List,
             * so check with instanceof before casting.
             */
            private Object book_information;
            private String model;
            /**
             * Adult and child prices each come as market, cost and sales strings; none is derived
             * from another, so each is null unless its own key is present.
             */
            private String price_adultmarket;
            private String price_adultcost;
            private String price_adultsales;
            private String price_childmarket;
            private String price_childcost;
            private String price_childsales;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProduct_num() {
                return product_num;
            }

            public void setProduct_num(String product_num) {
                this.product_num = product_num;
            }

            public String getRebate() {
                return rebate;
            }

            public void setRebate(String rebate) {
                this.rebate = rebate;
            }

            /**
             * Returns null if the key was absent and may return blank text, so guard before
             * parsing it as a number.
             */
            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCity_c() {
                return city_c;
            }

            public void setCity_c(String city_c) {
                this.city_c = city_c;
            }

            public String getWay() {
                return way;
            }

            public void setWay(String way) {
                this.way = way;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Returns the raw string; no constants in this class name its allowed values.
             */
            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCar_type() {
                return car_type;
            }

            public void setCar_type(String car_type) {
                this.car_type = car_type;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getProvince_c() {
                return province_c;
            }

            public void setProvince_c(String province_c) {
                this.province_c = province_c;
            }

            public String getCounty_c() {
                return county_c;
            }

            public void setCounty_c(String county_c) {
                this.county_c = county_c;
            }

            public String getAddress_c() {
                return address_c;
            }

            public void setAddress_c(String address_c) {
                this.address_c = address_c;
            }

            public String getProvince_m() {
                return province_m;
            }

            public void setProvince_m(String province_m) {
                this.province_m = province_m;
            }

            public String getCity_m() {
                return city_m;
            }

            public void setCity_m(String city_m) {
                this.city_m = city_m;
            }

            public String getCounty_m() {
                return county_m;
            }

            public void setCounty_m(String county_m) {
                this.county_m = county_m;
            }

            public String getAddress_m() {
                return address_m;
            }

            public void setAddress_m(String address_m) {
                this.address_m = address_m;
            }

            public String getTravel_id() {
                return travel_id;
            }

            public void setTravel_id(String travel_id) {
                this.travel_id = travel_id;
            }

            public String getTravel_big() {
                return travel_big;
            }

            public void setTravel_big(String travel_big) {
                this.travel_big = travel_big;
            }

            public String getType_p() {
                return type_p;
            }

            public void setType_p(String type_p) {
                this.type_p = type_p;
            }

            public String getWait_contract() {
                return wait_contract;
            }

            public void setWait_contract(String wait_contract) {
                this.wait_contract = wait_contract;
            }

            public String getCancel_rules() {
                return cancel_rules;
            }

            public void setCancel_rules(String cancel_rules) {
                this.cancel_rules = cancel_rules;
            }

            /**
             * Returns whatever Gson built or was last set; for a reply with "book_information": 3
             * this is the Double 3.0, not an Integer.
             */
            public Object getBook_information() {
                return book_information;
            }

            /**
             * Accepts any object, so after this call the value need not be one of the types Gson
             * itself would produce.
             */
            public void setBook_information(Object book_information) {
                this.book_information = book_information;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getPrice_adultmarket() {
                return price_adultmarket;
            }

            public void setPrice_adultmarket(String price_adultmarket) {
                this.price_adultmarket = price_adultmarket;
            }

            public String getPrice_adultcost() {
                return price_adultcost;
            }

            public void setPrice_adultcost(String price_adultcost) {
                this.price_adultcost = price_adultcost;
            }

            public String getPrice_adultsales() {
                return price_adultsales;
            }

            public void setPrice_adultsales(String price_adultsales) {
                this.price_adultsales = price_adultsales;
            }

            public String getPrice_childmarket() {
                return price_childmarket;
            }

            public void setPrice_childmarket(String price_childmarket) {
                this.price_childmarket = price_childmarket;
            }

            public String getPrice_childcost() {
                return price_childcost;
            }

            public void setPrice_childcost(String price_childcost) {
                this.price_childcost = price_childcost;
            }

            public String getPrice_childsales() {
                return price_childsales;
            }

            /**
             * Last of the price setters; like the rest, it stores the string without checking that
             * it is a number.
             */
            public void setPrice_childsales(String price_childsales) {
                this.price_childsales = price_childsales;
            }
        }

        /**
         * Same field names as GoBean in a different order; Gson binds by name, so the order has no
         * effect, and since the two classes share no code, a field added to one is not seen in the
         * other.
         */
        public static class ReturnBean {
            /**
             * 返回来的实体类
             */
            private String id;
            private String product_num;
            private String type;
            private String price;
            private String begin_time;
            private String way;
            private String car_type;
            private String rebate;
            private String province_c;
            private String city_c;
            private String county_c;
            private String address_c;
            private String province_m;
            private String city_m;
            private String county_m;
            private String address_m;
            private String travel_id;
            private String travel_big;
            private String content;
            private String title;
            private String type_p;
            private String thumb;
            private String wait_contract;
            private String cancel_rules;
            /**
             * String here, unlike GoBean's Object: Gson reads a JSON string, number or boolean
             * into it as text, but a JSON object or array under this key makes parsing of the
             * whole reply throw.
             */
            private String book_information;
            private String model;
            private String price_adultmarket;
            private String price_adultcost;
            private String price_adultsales;
            private String price_childmarket;
            private String price_childcost;
            private String price_childsales;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProduct_num() {
                return product_num;
            }

            public void setProduct_num(String product_num) {
                this.product_num = product_num;
            }

            public String getCar_type() {
                return car_type;
            }

            public void setCar_type(String car_type) {
                this.car_type = car_type;
            }

            /**
             * Returns the raw text; a price sent as 88 reads back as "88", which Integer.parseInt
             * accepts, while one sent as 88.5 gives "88.5", which needs Double.parseDouble.
             */
            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getWay() {
                return way;
            }

            public void setWay(String way) {
                this.way = way;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Same text form as GoBean's rebate; the two records are never compared or merged
             * here.
             */
            public String getRebate() {
                return rebate;
            }

            public void setRebate(String rebate) {
                this.rebate = rebate;
            }

            public String getProvince_c() {
                return province_c;
            }

            public void setProvince_c(String province_c) {
                this.province_c = province_c;
            }

            public String getCity_c() {
                return city_c;
            }

            public void setCity_c(String city_c) {
                this.city_c = city_c;
            }

            public String getCounty_c() {
                return county_c;
            }

            public void setCounty_c(String county_c) {
                this.county_c = county_c;
            }

            public String getAddress_c() {
                return address_c;
            }

            public void setAddress_c(String address_c) {
                this.address_c = address_c;
            }

            public String getProvince_m() {
                return province_m;
            }

            public void setProvince_m(String province_m) {
                this.province_m = province_m;
            }

            public String getCity_m() {
                return city_m;
            }

            public void setCity_m(String city_m) {
                this.city_m = city_m;
            }

            public String getCounty_m() {
                return county_m;
            }

            public void setCounty_m(String county_m) {
                this.county_m = county_m;
            }

            public String getAddress_m() {
                return address_m;
            }

            public void setAddress_m(String address_m) {
                this.address_m = address_m;
            }

            public String getTravel_id() {
                return travel_id;
            }

            public void setTravel_id(String travel_id) {
                this.travel_id = travel_id;
            }

            public String getTravel_big() {
                return travel_big;
            }

            public void setTravel_big(String travel_big) {
                this.travel_big = travel_big;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType_p() {
                return type_p;
            }

            public void setType_p(String type_p) {
                this.type_p = type_p;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getWait_contract() {
                return wait_contract;
            }

            public void setWait_contract(String wait_contract) {
                this.wait_contract = wait_contract;
            }

            public String getCancel_rules() {
                return cancel_rules;
            }

            public void setCancel_rules(String cancel_rules) {
                this.cancel_rules = cancel_rules;
            }

            /**
             * Returns a String or null, never a Map or List, unlike GoBean.getBook_information.
             */
            public String getBook_information() {
                return book_information;
            }

            public void setBook_information(String book_information) {
                this.book_information = book_information;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getPrice_adultmarket() {
                return price_adultmarket;
            }

            public void setPrice_adultmarket(String price_adultmarket) {
                this.price_adultmarket = price_adultmarket;
            }

            public String getPrice_adultcost() {
                return price_adultcost;
            }

            public void setPrice_adultcost(String price_adultcost) {
                this.price_adultcost = price_adultcost;
            }

            public String getPrice_adultsales() {
                return price_adultsales;
            }

            public void setPrice_adultsales(String price_adultsales) {
                this.price_adultsales = price_adultsales;
            }

            public String getPrice_childmarket() {
                return price_childmarket;
            }

            public void setPrice_childmarket(String price_childmarket) {
                this.price_childmarket = price_childmarket;
            }

            public String getPrice_childcost() {
                return price_childcost;
            }

            public void setPrice_childcost(String price_childcost) {
                this.price_childcost = price_childcost;
            }

            /**
             * Like every getter in these records, it returns the stored reference, or null when
             * the key was absent from the reply.
             */
            public String getPrice_childsales() {
                return price_childsales;
            }

            public void setPrice_childsales(String price_childsales) {
                this.price_childsales = price_childsales;
            }
        }


    }
}
