/*
 * Holds a response made of an int status code, a message and a list of entries, each carrying four
 * text fields. The getters and setters only read and write fields, with no checks or conversion.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.util.List;

public class SmallOrderDetail4Bean {

    private int retcode;
    private String msg;
    /**
     * Starts as null and is only replaced by setData, so a response object never given data yields
     * null from getData, not an empty list.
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

    public static class DataBean {

        /**
         * Kept as text like every other entry field, so no numeric parsing happens here and the
         * value is passed on exactly as stored.
         */
        private String product_num;
        private String title;
        private String insurance_briefly;
        private String insurance_clause;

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

        public String getInsurance_briefly() {
            return insurance_briefly;
        }

        public void setInsurance_briefly(String insurance_briefly) {
            this.insurance_briefly = insurance_briefly;
        }

        public String getInsurance_clause() {
            return insurance_clause;
        }

        public void setInsurance_clause(String insurance_clause) {
            this.insurance_clause = insurance_clause;
        }
    }
}
