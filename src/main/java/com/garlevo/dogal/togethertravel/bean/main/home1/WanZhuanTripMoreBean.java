/*
 * Holds a reply whose data is a list of DataBean items that have the fields of HomePageBean's
 * PromoteBean plus view and remaining, all as Strings. It is a distinct class from that
 * PromoteBean, so converting between the two means copying each field. Every member is an
 * unchecked getter/setter pair.
 */
package com.garlevo.dogal.togethertravel.bean.main.home1;

import java.util.List;

public class WanZhuanTripMoreBean {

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
        private String product_id;
        private String title;
        private String adv_pricture;
        private String promotion;
        /**
         * Held as a String, so using it as a number needs parsing, and Integer.parseInt throws
         * NumberFormatException on null or on text such as "12a".
         */
        private String view;
        private String price;
        /**
         * A second price string: for example, price "300" and price_one "250" are kept exactly as
         * given, and no relation between them is enforced.
         */
        private String price_one;
        /**
         * Also text, so comparing it with 0 means parsing first; a missing value stays null rather
         * than "0".
         */
        private String remaining;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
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

        public String getPromotion() {
            return promotion;
        }

        public void setPromotion(String promotion) {
            this.promotion = promotion;
        }

        public String getView() {
            return view;
        }

        public void setView(String view) {
            this.view = view;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_one() {
            return price_one;
        }

        public void setPrice_one(String price_one) {
            this.price_one = price_one;
        }

        public String getRemaining() {
            return remaining;
        }

        public void setRemaining(String remaining) {
            this.remaining = remaining;
        }
    }
}
