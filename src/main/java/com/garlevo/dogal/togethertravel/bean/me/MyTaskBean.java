/*
 * Holds a list of task records under a status code and message. Each record pairs its own id with
 * a product_id, product display fields, a view value, prices and progress values. Every record
 * field is a String, so numeric use of view, promote_price, promote_price_one, complete or
 * remaining needs parsing with null and format handling. getData returns the stored list itself,
 * which is null until set.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.util.List;

public class MyTaskBean {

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
         * The record's own id, separate from product_id; the two must not be swapped when looking
         * up a task versus its product.
         */
        private String id;
        private String product_id;
        private String product_title;
        private String product_thumb;
        private String product_adv_pricture;
        private String product_promotion;
        private String view;
        /**
         * promote_price and promote_price_one are independent fields; neither is derived from the
         * other here, so each must be set and read on its own.
         */
        private String promote_price;
        private String promote_price_one;
        /**
         * complete and remaining are separate strings, and neither is computed from the other
         * here. A caller wanting a total must parse both; for example, "3" and "7" give 10.
         */
        private String complete;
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

        public String getProduct_title() {
            return product_title;
        }

        public void setProduct_title(String product_title) {
            this.product_title = product_title;
        }

        public String getProduct_thumb() {
            return product_thumb;
        }

        public void setProduct_thumb(String product_thumb) {
            this.product_thumb = product_thumb;
        }

        public String getProduct_adv_pricture() {
            return product_adv_pricture;
        }

        public void setProduct_adv_pricture(String product_adv_pricture) {
            this.product_adv_pricture = product_adv_pricture;
        }

        public String getProduct_promotion() {
            return product_promotion;
        }

        public void setProduct_promotion(String product_promotion) {
            this.product_promotion = product_promotion;
        }

        public String getView() {
            return view;
        }

        public void setView(String view) {
            this.view = view;
        }

        public String getPromote_price() {
            return promote_price;
        }

        public void setPromote_price(String promote_price) {
            this.promote_price = promote_price;
        }

        public String getPromote_price_one() {
            return promote_price_one;
        }

        public void setPromote_price_one(String promote_price_one) {
            this.promote_price_one = promote_price_one;
        }

        public String getComplete() {
            return complete;
        }

        public void setComplete(String complete) {
            this.complete = complete;
        }

        public String getRemaining() {
            return remaining;
        }

        public void setRemaining(String remaining) {
            this.remaining = remaining;
        }
    }
}
