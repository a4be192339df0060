/*
 * Holds a status code, a message and a list of entries, each with seven text fields: id, type,
 * integral, title, add time, content and balance. It matches ZhangDanBean except that integral
 * replaces amount and there is no pay_name field, so one type cannot be swapped for the other
 * without losing data.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.util.List;

public class ZhangDanBean2 {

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

        private String id;
        private String type;
        /**
         * Held as text, so any sum over entries must parse each value first, and unparseable text
         * fails there rather than here.
         */
        private String integral;
        private String title;
        private String add_time;
        private String content;
        /**
         * Stored as given rather than derived from integral, so nothing here keeps the two
         * consistent.
         */
        private String balance;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
