/*
 * Holds one tree of plain getter/setter objects. The outer class carries an int retcode, a String
 * msg and a single DataBean, and that DataBean carries five lists, each typed to its own static
 * nested element class. Each setter assigns only its own field, and no method checks a value or
 * fills in a default. A newly constructed instance therefore has retcode 0 and every reference
 * field null until something sets it. Callers reach the data by calling getData(), then one list
 * getter, then the element getters.
 */
package com.garlevo.dogal.togethertravel.bean.playtype;

import java.util.List;

/**
 * The data field here is one object rather than a list, unlike PlayTypeProductListBean. A caller
 * must call getData() and null-check it before any list can be reached.
 */
public class GuoNeiYouBannerBean {

    /**
     * This is a primitive int, so it reads 0 when it was never set, and an unset value cannot be
     * told apart from an explicit 0.
     */
    private int retcode;
    private String msg;
    /**
     * This stays null until setData is called, so any chain such as getData().getCar() throws
     * NullPointerException on a fresh instance.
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
     * Groups the five lists. Each list is set on its own, so any one may be null or empty while
     * the others hold elements.
     */
    public static class DataBean {

        private List<DomesticBannerBean> domestic_banner;
        private List<DomesticPreferentialBean> domestic_preferential;
        private List<DomesticRecommendBean> domestic_recommend;
        private List<DomesticCityBean> domestic_city;
        private List<CarBean> car;

        /**
         * Returns the stored list reference itself, so if a caller adds to or removes from the
         * result, every later call sees that change.
         */
        public List<DomesticBannerBean> getDomestic_banner() {
            return domestic_banner;
        }

        /**
         * Stores the given reference as is, with no copy and no null check. Later changes to the
         * caller's list show through this object, and passing null clears the field.
         */
        public void setDomestic_banner(List<DomesticBannerBean> domestic_banner) {
            this.domestic_banner = domestic_banner;
        }

        public List<DomesticPreferentialBean> getDomestic_preferential() {
            return domestic_preferential;
        }

        public void setDomestic_preferential(List<DomesticPreferentialBean> domestic_preferential) {
            this.domestic_preferential = domestic_preferential;
        }

        public List<DomesticRecommendBean> getDomestic_recommend() {
            return domestic_recommend;
        }

        public void setDomestic_recommend(List<DomesticRecommendBean> domestic_recommend) {
            this.domestic_recommend = domestic_recommend;
        }

        public List<DomesticCityBean> getDomestic_city() {
            return domestic_city;
        }

        public void setDomestic_city(List<DomesticCityBean> domestic_city) {
            this.domestic_city = domestic_city;
        }

        public List<CarBean> getCar() {
            return car;
        }

        public void setCar(List<CarBean> car) {
            this.car = car;
        }

        /**
         * Element type of domestic_banner. It holds only the three String fields product_id, title
         * and thumb, and has no price field, unlike the next two element types.
         */
        public static class DomesticBannerBean {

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
         * Has the same five String fields as DomesticRecommendBean, but the two are separate
         * types. A List<DomesticPreferentialBean> cannot be passed to setDomestic_recommend.
         */
        public static class DomesticPreferentialBean {

            private String product_id;
            private String title;
            private String thumb;
            /**
             * This is a String, so ordering or arithmetic needs parsing first. For example,
             * Double.parseDouble("12.5") gives 12.5, "abc" throws NumberFormatException, and null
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
         * Matches DomesticPreferentialBean field for field, and is kept as its own type for the
         * domestic_recommend list.
         */
        public static class DomesticRecommendBean {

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
         * The element type of domestic_city, holding a single title String.
         */
        public static class DomesticCityBean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * A separate type from the CarBean classes nested in ZhouBianBannerBean and
         * ZiYouBannerBean, even though the fields match. Values move between those lists only by
         * copying field by field.
         */
        public static class CarBean {

            private String title;
            private String thumb;
            /**
             * The getter here is getPrice(), while the preferential and recommend elements use
             * getP_price(), so code that reads prices from several lists needs both getters.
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
