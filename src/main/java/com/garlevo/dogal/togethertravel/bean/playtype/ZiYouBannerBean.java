/*
 * Holds one tree of plain getter/setter objects. The outer class carries an int retcode, a String
 * msg and a single DataBean holding four lists: free_banner, free_preferential, free_recommend and
 * car. Each list has its own nested element class. Setters only assign and getters only return, so
 * a new instance has retcode 0 and every reference null until set. Callers walk getData(), then a
 * list getter, then the element getters.
 */
package com.garlevo.dogal.togethertravel.bean.playtype;

import java.util.List;

/**
 * The data field is one object rather than a list, so getData() must be checked for null before
 * any list is read.
 */
public class ZiYouBannerBean {

    /**
     * This is a primitive int, so it reads 0 when never set, indistinguishable from an explicit 0.
     */
    private int retcode;
    private String msg;
    /**
     * This stays null until setData runs, and getData().getCar() on a fresh instance throws
     * NullPointerException.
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

    /**
     * Holds four lists and has no city list, unlike the DataBean of GuoNeiYouBannerBean and
     * ZhouBianBannerBean. Each list may independently be null or empty.
     */
    public static class DataBean {

        private List<FreeBannerBean> free_banner;
        private List<FreePreferentialBean> free_preferential;
        private List<FreeRecommendBean> free_recommend;
        private List<CarBean> car;

        /**
         * Returns the stored list reference, so changes made through the result are seen by later
         * calls.
         */
        public List<FreeBannerBean> getFree_banner() {
            return free_banner;
        }

        /**
         * Stores the reference as given, without copying or checking for null. Later edits to the
         * caller's list show through this object.
         */
        public void setFree_banner(List<FreeBannerBean> free_banner) {
            this.free_banner = free_banner;
        }

        public List<FreePreferentialBean> getFree_preferential() {
            return free_preferential;
        }

        public void setFree_preferential(List<FreePreferentialBean> free_preferential) {
            this.free_preferential = free_preferential;
        }

        public List<FreeRecommendBean> getFree_recommend() {
            return free_recommend;
        }

        public void setFree_recommend(List<FreeRecommendBean> free_recommend) {
            this.free_recommend = free_recommend;
        }

        public List<CarBean> getCar() {
            return car;
        }

        public void setCar(List<CarBean> car) {
            this.car = car;
        }

        /**
         * Element type of free_banner, holding only product_id, title and thumb as Strings, with
         * no price field.
         */
        public static class FreeBannerBean {

            private String product_id;
            private String title;
            private String thumb;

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

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }

        /**
         * Has the same fields as FreeRecommendBean, but it is a separate type. A list of one
         * cannot be assigned to the other's setter.
         */
        public static class FreePreferentialBean {

            private String product_id;
            private String title;
            private String thumb;
            /**
             * This is a String, so numeric use needs parsing. For example,
             * Double.parseDouble("45.5") gives 45.5, and null throws NullPointerException.
             */
            private String p_price;
            private String promotion;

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

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getP_price() {
                return p_price;
            }

            public void setP_price(String p_price) {
                this.p_price = p_price;
            }

            public String getPromotion() {
                return promotion;
            }

            public void setPromotion(String promotion) {
                this.promotion = promotion;
            }
        }

        /**
         * Matches FreePreferentialBean field for field, and exists as its own type for
         * free_recommend.
         */
        public static class FreeRecommendBean {

            private String product_id;
            private String title;
            private String thumb;
            private String p_price;
            private String promotion;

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

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getP_price() {
                return p_price;
            }

            public void setP_price(String p_price) {
                this.p_price = p_price;
            }

            public String getPromotion() {
                return promotion;
            }

            public void setPromotion(String promotion) {
                this.promotion = promotion;
            }
        }

        /**
         * A distinct type from the CarBean classes of the other banner beans, despite identical
         * fields, so values cross between them only by copying each field.
         */
        public static class CarBean {

            private String title;
            private String thumb;
            /**
             * Read through getPrice(), not getP_price() as in the free_preferential and
             * free_recommend elements.
             */
            private String price;
            private String car_type;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public String getCar_type() {
                return car_type;
            }

            public void setCar_type(String car_type) {
                this.car_type = car_type;
            }
        }
    }
}
