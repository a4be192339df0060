/*
 * Holds a list of records, each with an order number, travel name, amount, title and add time,
 * under a status code and message. Every record field is a String, and getData returns the stored
 * list itself, so edits made through it change this object.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.util.List;

public class JieSuanListBean {

    private int retcode;
    private String msg;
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

    public static class DataBean {

        /**
         * order_num is text, so leading zeros or non-digit characters are kept exactly as given.
         */
        private String order_num;
        private String travel_name;
        /**
         * Amount is a String, so summing amounts needs parsing. For example, "12.50" and "7.50"
         * concatenate to "12.507.50" with +, while once parsed they total 20.0.
         */
        private String amount;
        private String title;
        private String add_time;

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getTravel_name() {
            return travel_name;
        }

        public void setTravel_name(String travel_name) {
            this.travel_name = travel_name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
