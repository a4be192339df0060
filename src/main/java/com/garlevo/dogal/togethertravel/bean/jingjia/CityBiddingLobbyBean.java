/*
 * Holds a reply with retcode, msg and a list of id and title pairs, both Strings. Its entries have
 * the same shape as ProvinceBidingLobbyBean's inner DataBean, but they are separate types, so one
 * cannot be passed where the other is expected.
 */
package com.garlevo.dogal.togethertravel.bean.jingjia;

import java.util.List;

public class CityBiddingLobbyBean {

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
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
