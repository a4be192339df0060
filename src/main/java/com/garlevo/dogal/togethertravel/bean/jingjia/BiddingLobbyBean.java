/*
 * Holds a reply with retcode, msg and a list of entries, each a location and a price. Both are
 * Strings, so any arithmetic on prices needs parsing first. Unset fields read null and retcode
 * reads 0.
 */
package com.garlevo.dogal.togethertravel.bean.jingjia;

import java.util.List;

public class BiddingLobbyBean {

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

        private String location;
        /**
         * Kept as text, so comparing or formatting prices works on the raw string unless it is
         * parsed.
         */
        private String price;

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
