/*
 * Models a JSON reply that Gson turns into objects: retcode and msg at the top, and data as a list
 * of car product records rather than a single pair. Each record holds the same string fields as
 * the return record in TuiJianJiaoTongBean plus a list of path strings, all read back through
 * getters. No field carries @SerializedName, so under Gson's default naming every JSON key must
 * match its snake_case field name exactly.
 */
package com.garlevo.dogal.togethertravel.bean.main.home1;

import java.util.List;

public class UserCarDetailBean {

    /**
     * An int, so a reply without retcode leaves 0 here, which cannot be told apart from a 0 sent
     * by the server.
     */
    private int retcode;
    private String msg;
    /**
     * Null when the key is missing and an empty list for []; Gson builds an ArrayList for this
     * List type, keeping the array's element order, so check for null and size before indexing.
     */
    private List<DataBean> data;

    public int getRetcode() {
        return retcode;
    }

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
     * Returns the stored list itself, so adding or removing items through it changes this reply.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One element of the data array; three array entries give three DataBean objects, each filled
     * on its own, so a key missing from one record leaves only that record's field null.
     */
    public static class DataBean {

        private String id;
        private String product_num;
        /**
         * type and car_type are distinct keys and fields; one is never filled from the other.
         */
        private String type;
        private String car_type;
        /**
         * Kept as text: a JSON number 120 arrives as "120", so parse it before any arithmetic, and
         * expect null when the key is absent.
         */
        private String price;
        private String begin_time;
        private String way;
        private String rebate;
        /**
         * Location parts come as separate province, city, county and address strings in a _c set
         * and a _m set; nothing here joins them.
         */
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
         * A String, so a JSON string, number or boolean is read as text, but a JSON object or
         * array here makes the whole reply fail to parse.
         */
        private String book_information;
        private String model;
        /**
         * Six price strings, adult and child market, cost and sales; none is computed from
         * another.
         */
        private String price_adultmarket;
        private String price_adultcost;
        private String price_adultsales;
        private String price_childmarket;
        private String price_childcost;
        private String price_childsales;
        /**
         * Null when the key is missing; each array element is read as a String, so ["a", "b"]
         * gives a list of size 2, while a nested object inside the array makes parsing fail.
         */
        private List<String> path;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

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

        public String getCar_type() {
            return car_type;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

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

        public String getPrice_childsales() {
            return price_childsales;
        }

        public void setPrice_childsales(String price_childsales) {
            this.price_childsales = price_childsales;
        }

        /**
         * Returns the stored list itself, or null, so callers check both null and emptiness before
         * reading.
         */
        public List<String> getPath() {
            return path;
        }

        /**
         * Stores the reference passed in, not a copy, so later changes to that list show through
         * this record.
         */
        public void setPath(List<String> path) {
            this.path = path;
        }
    }
}
