/*
 * Holds a response with an int code, a message and a list of DataBean records, each a flat set of
 * seventeen string fields with no nested types. The class only stores and returns values through
 * getters and setters; nothing is checked, parsed or copied, so every field is null until set,
 * except retcode, which is 0.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.util.List;

public class SmallOrderDetail2Bean {

    /**
     * An int field defaults to 0, so a 0 cannot tell an unset code from one set to 0.
     */
    private int retcode;
    private String msg;
    /**
     * Stored and returned as the same list reference, so changes made through the caller's list
     * show up in this bean.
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
     * Static nested record, so it can be created without an outer SmallOrderDetail2Bean instance.
     */
    public static class DataBean {

        private String product_num;
        private String title;
        private String type_p;
        private String car_type;
        private String model;
        /**
         * adult_num and child_num are strings, so counting needs a parse such as Integer.parseInt,
         * where "2" gives 2 but "" or null throws.
         */
        private String adult_num;
        private String child_num;
        /**
         * origin_time is a plain string with no date type behind it, so its format is whatever the
         * setter received.
         */
        private String origin_time;
        private String origin_t;
        private String destination_t;
        private String flight;
        private String flight_f;
        private String contact_name;
        /**
         * Stored exactly as given; no format or length check is made on the contact fields.
         */
        private String contact_mobile;
        private String wait_contract;
        private String cancel_rules;
        /**
         * book_information also appears in SmallOrderDetail1Bean.DataBean, but the two classes
         * share no type, so a change to one field does not affect the other.
         */
        private String book_information;

        public String getProduct_num() {
            return product_num;
        }

        public void setProduct_num(String product_num) {
            this.product_num = product_num;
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

        public String getCar_type() {
            return car_type;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getAdult_num() {
            return adult_num;
        }

        public void setAdult_num(String adult_num) {
            this.adult_num = adult_num;
        }

        public String getChild_num() {
            return child_num;
        }

        public void setChild_num(String child_num) {
            this.child_num = child_num;
        }

        public String getOrigin_time() {
            return origin_time;
        }

        public void setOrigin_time(String origin_time) {
            this.origin_time = origin_time;
        }

        public String getOrigin_t() {
            return origin_t;
        }

        public void setOrigin_t(String origin_t) {
            this.origin_t = origin_t;
        }

        public String getDestination_t() {
            return destination_t;
        }

        public void setDestination_t(String destination_t) {
            this.destination_t = destination_t;
        }

        public String getFlight() {
            return flight;
        }

        public void setFlight(String flight) {
            this.flight = flight;
        }

        public String getFlight_f() {
            return flight_f;
        }

        public void setFlight_f(String flight_f) {
            this.flight_f = flight_f;
        }

        public String getContact_name() {
            return contact_name;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public void setContact_mobile(String contact_mobile) {
            this.contact_mobile = contact_mobile;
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
    }
}
