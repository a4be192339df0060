/*
 * Holds an int retcode, a String msg and a list of flat DataBean records. Each record has seven
 * String fields and a List<String> named label. The fields are private and reached through plain
 * getters and setters that do no checks or copies, so unset Strings and lists stay null and
 * retcode stays 0.
 */
package com.garlevo.dogal.togethertravel.bean.playtype;

import java.util.List;

public class PlayTypeProductListBean {

    private int retcode;
    private String msg;
    /**
     * The payload is a list directly, with no wrapper object, so callers iterate getData()
     * themselves. Both a null list and an empty list can occur and must be handled before
     * iterating.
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
     * One flat record with no nested bean types. Only label is a collection.
     */
    public static class DataBean {

        private String id;
        private String title;
        private String adv_pricture;
        private String thumb;
        /**
         * price and integral are Strings, so numeric use needs parsing. For example,
         * Integer.parseInt("30") gives 30, and null throws NullPointerException.
         */
        private String price;
        private String promotion;
        private String integral;
        /**
         * Each record holds its own list, so label may be null for one element and filled for the
         * next. The getter hands back the stored list itself, not a copy.
         */
        private List<String> label;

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

        public String getAdv_pricture() {
            return adv_pricture;
        }

        public void setAdv_pricture(String adv_pricture) {
            this.adv_pricture = adv_pricture;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPromotion() {
            return promotion;
        }

        public void setPromotion(String promotion) {
            this.promotion = promotion;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }
    }
}
