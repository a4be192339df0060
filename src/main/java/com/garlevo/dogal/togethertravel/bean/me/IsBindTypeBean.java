/*
 * Wraps a status code and message around a payload that holds a single String, travel, with no
 * check on its value.
 */
package com.garlevo.dogal.togethertravel.bean.me;

public class IsBindTypeBean {

    private int retcode;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This field is null until set, so callers comparing it should put the literal first or
         * check for null.
         */
        private String travel;

        public String getTravel() {
            return travel;
        }

        public void setTravel(String travel) {
            this.travel = travel;
        }
    }
}
