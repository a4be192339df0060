/*
 * Holds a list of records under a status code and message; each record has an order id, a title,
 * an order type and a set time, all stored as Strings.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.util.List;

public class MeXingChengBean {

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

        private String order_id;
        private String title;
        /**
         * order_type is text, so comparisons must match the exact string, including case. Calling
         * equals on a null value throws, so check for null or put the literal first.
         */
        private String order_type;
        /**
         * set_time has no format check here, so parse it before comparing times.
         */
        private String set_time;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getSet_time() {
            return set_time;
        }

        public void setSet_time(String set_time) {
            this.set_time = set_time;
        }
    }
}
