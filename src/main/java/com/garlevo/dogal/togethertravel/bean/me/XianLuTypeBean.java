/*
 * Holds a status code, a message and one data object of four text fields, each a promote value for
 * a different category, read and written through plain getters and setters.
 */
package com.garlevo.dogal.togethertravel.bean.me;

public class XianLuTypeBean {

    private int retcode;
    private String msg;
    /**
     * Null until setData is called, so getData().getProduct_promote() throws NullPointerException
     * on an object never given data.
     */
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
         * Each of the four fields is independent and none is derived from the others, so any of
         * them may be null while the rest are set.
         */
        private String product_promote;
        private String outbound_promote;
        private String domestic_promote;
        private String surround_promote;

        public String getProduct_promote() {
            return product_promote;
        }

        public void setProduct_promote(String product_promote) {
            this.product_promote = product_promote;
        }

        public String getOutbound_promote() {
            return outbound_promote;
        }

        public void setOutbound_promote(String outbound_promote) {
            this.outbound_promote = outbound_promote;
        }

        public String getDomestic_promote() {
            return domestic_promote;
        }

        public void setDomestic_promote(String domestic_promote) {
            this.domestic_promote = domestic_promote;
        }

        public String getSurround_promote() {
            return surround_promote;
        }

        public void setSurround_promote(String surround_promote) {
            this.surround_promote = surround_promote;
        }
    }
}
