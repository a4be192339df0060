/*
 * Holds one tree of plain getter/setter objects. The outer class carries an int retcode, a String
 * msg and a single DataBean. That DataBean carries five lists (surround_banner,
 * surround_preferential, surround_recommend, surround_city and car), each typed to its own nested
 * element class. Each setter assigns only its own field, with no checks and no defaults, so a new
 * instance has retcode 0 and every reference null. Callers go through getData(), then a list
 * getter, then the element getters.
 */
package com.garlevo.dogal.togethertravel.bean.playtype;

import java.util.List;

/**
 * The data field here is a single object, not a list. Every lookup must pass through getData() and
 * a null check on its result.
 */
public class ZhouBianBannerBean {

    /**
     * This is a primitive int, so it reads 0 until set and an unset value cannot be told apart
     * from an explicit 0.
     */
    private int retcode;
    private String msg;
    /**
     * This is null on a new instance, so getData().getSurround_city() throws NullPointerException
     * unless setData ran first.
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
     * The five list fields are set independently. Any of them may be null or empty while the
     * others have elements, so each needs its own check.
     */
    public static class DataBean {

        private List<SurroundBannerBean> surround_banner;
        private List<SurroundPreferentialBean> surround_preferential;
        private List<SurroundRecommendBean> surround_recommend;
        private List<SurroundCityBean> surround_city;
        private List<CarBean> car;

        /**
         * Returns the stored reference, not a copy. A caller who adds to or removes from the
         * returned list changes what later getters return.
         */
        public List<SurroundBannerBean> getSurround_banner() {
            return surround_banner;
        }

        /**
         * Keeps the caller's list as given, with no copy and no null check. Passing null clears
         * the field, and later edits to the caller's list show here.
         */
        public void setSurround_banner(List<SurroundBannerBean> surround_banner) {
            this.surround_banner = surround_banner;
        }

        public List<SurroundPreferentialBean> getSurround_preferential() {
            return surround_preferential;
        }

        public void setSurround_preferential(List<SurroundPreferentialBean> surround_preferential) {
            this.surround_preferential = surround_preferential;
        }

        public List<SurroundRecommendBean> getSurround_recommend() {
            return surround_recommend;
        }

        public void setSurround_recommend(List<SurroundRecommendBean> surround_recommend) {
            this.surround_recommend = surround_recommend;
        }

        public List<SurroundCityBean> getSurround_city() {
            return surround_city;
        }

        public void setSurround_city(List<SurroundCityBean> surround_city) {
            this.surround_city = surround_city;
        }

        public List<CarBean> getCar() {
            return car;
        }

        public void setCar(List<CarBean> car) {
            this.car = car;
        }

        /**
         * Element type of surround_banner, with only product_id, title and thumb as Strings and no
         * price field.
         */
        public static class SurroundBannerBean {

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
         * Has the same five String fields as SurroundRecommendBean, but the two are distinct
         * types. A List<SurroundPreferentialBean> cannot be given to setSurround_recommend.
         */
        public static class SurroundPreferentialBean {

            private String product_id;
            private String title;
            private String thumb;
            /**
             * This is a String, so sorting or arithmetic needs parsing. For example,
             * Double.parseDouble("99.0") gives 99.0, "abc" throws NumberFormatException, and null
             * throws NullPointerException.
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
         * Matches SurroundPreferentialBean field for field, and is kept as a separate type for the
         * surround_recommend list.
         */
        public static class SurroundRecommendBean {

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
         * The element type of surround_city, with a single title String.
         */
        public static class SurroundCityBean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * This CarBean is a distinct type from the CarBean nested in GuoNeiYouBannerBean and
         * ZiYouBannerBean, even with identical fields. Moving values between those lists means
         * copying each field.
         */
        public static class CarBean {

            private String title;
            private String thumb;
            /**
             * This field is named price, while the preferential and recommend elements use
             * p_price. Code gathering prices from several lists must call getPrice() here and
             * getP_price() there.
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
