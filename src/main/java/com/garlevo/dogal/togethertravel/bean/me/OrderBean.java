/*
 * Holds a list-shaped reply made of an int status code, a message string and a list of order rows.
 * Each row is a DataBean of plain fields that are read and written through paired getters and
 * setters. Nothing here validates, copies or derives a value, so whatever fills the object decides
 * what each field holds.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.util.List;

public class OrderBean {

    private int retcode;
    private String msg;
    /**
     * Null until setData runs. getData returns the stored list itself, so adding to it or clearing
     * it through the getter changes this bean.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so rows can be built without an OrderBean instance. Other beans in this
     * package declare their own DataBean, so write OrderBean.DataBean when more than one is in
     * scope.
     */
    public static class DataBean {

        private String id;
        private String order_num;
        private String create_time;
        private String order_status;
        /**
         * product1 through product4 are four independent String slots. Setting one leaves the
         * others as they were, and an unset one reads null.
         */
        private String product1;
        private String product2;
        private String product3;
        private String product4;
        private String cost_integral;
        /**
         * prefer_price is an int while price and cost_integral are Strings. A prefer_price of 50
         * and a price of "120" can't be combined until "120" is parsed into a number.
         */
        private int prefer_price;
        private String price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getProduct1() {
            return product1;
        }

        public void setProduct1(String product1) {
            this.product1 = product1;
        }

        public String getProduct2() {
            return product2;
        }

        public void setProduct2(String product2) {
            this.product2 = product2;
        }

        public String getProduct3() {
            return product3;
        }

        public void setProduct3(String product3) {
            this.product3 = product3;
        }

        public String getProduct4() {
            return product4;
        }

        public void setProduct4(String product4) {
            this.product4 = product4;
        }

        public String getCost_integral() {
            return cost_integral;
        }

        public void setCost_integral(String cost_integral) {
            this.cost_integral = cost_integral;
        }

        public int getPrefer_price() {
            return prefer_price;
        }

        public void setPrefer_price(int prefer_price) {
            this.prefer_price = prefer_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
