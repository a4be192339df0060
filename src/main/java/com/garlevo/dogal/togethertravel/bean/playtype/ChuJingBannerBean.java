/*
 * Holds a status code, a message and one data object grouping five lists: banner items,
 * preferential items, recommended items, cities and cars. The first three item types each carry a
 * product_id, title and thumb, and the middle two add p_price and promotion. Cities carry only a
 * title, and cars carry a title, thumb, price and car type. Each list is set and read
 * independently through its own getter and setter, so one may be null while others are filled, and
 * code showing a section should check its own list.
 */
package com.garlevo.dogal.togethertravel.bean.playtype;

import java.util.List;

public class ChuJingBannerBean {

    private int retcode;
    private String msg;
    /**
     * A single object, not a list. getData returns null until setData runs, so getData().getCar()
     * throws NullPointerException on an unfilled response.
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
         * Each list holds its own objects of its own type. A product present in two lists is two
         * separate objects, so editing one leaves the other unchanged.
         */
        private List<OutboundBannerBean> outbound_banner;
        private List<OutboundPreferentialBean> outbound_preferential;
        private List<OutboundRecommendBean> outbound_recommend;
        private List<OutboundCityBean> outbound_city;
        private List<CarBean> car;

        public List<OutboundBannerBean> getOutbound_banner() {
            return outbound_banner;
        }

        public void setOutbound_banner(List<OutboundBannerBean> outbound_banner) {
            this.outbound_banner = outbound_banner;
        }

        public List<OutboundPreferentialBean> getOutbound_preferential() {
            return outbound_preferential;
        }

        public void setOutbound_preferential(List<OutboundPreferentialBean> outbound_preferential) {
            this.outbound_preferential = outbound_preferential;
        }

        public List<OutboundRecommendBean> getOutbound_recommend() {
            return outbound_recommend;
        }

        public void setOutbound_recommend(List<OutboundRecommendBean> outbound_recommend) {
            this.outbound_recommend = outbound_recommend;
        }

        public List<OutboundCityBean> getOutbound_city() {
            return outbound_city;
        }

        public void setOutbound_city(List<OutboundCityBean> outbound_city) {
            this.outbound_city = outbound_city;
        }

        public List<CarBean> getCar() {
            return car;
        }

        public void setCar(List<CarBean> car) {
            this.car = car;
        }

        public static class OutboundBannerBean {

            /**
             * A String, so matching a banner to a product compares text, and "012" and "12" would
             * not match.
             */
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
         * Has the same five fields as OutboundRecommendBean, but the two are distinct types. A
         * list of one cannot be passed where the other is expected, and adding a field to one does
         * not add it to the other.
         */
        public static class OutboundPreferentialBean {

            private String product_id;
            private String title;
            private String thumb;
            /**
             * Text, so sorting items by price as strings puts "100" before "99"; parse first for
             * numeric order.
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
         * Duplicates the preferential item shape field for field, so code handling both lists
         * needs either two code paths or a copy from one type to the other.
         */
        public static class OutboundRecommendBean {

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
         * Carries only a title, with no id field, so a city entry identifies itself by its text
         * alone.
         */
        public static class OutboundCityBean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Unlike the item types above, it has no product_id, and its price field is named price
         * rather than p_price. Code reading prices must use getPrice here and getP_price on the
         * others.
         */
        public static class CarBean {

            private String title;
            private String thumb;
            private String price;
            /**
             * Text, so branching on the car type needs equals, and no set of allowed values is
             * enforced here.
             */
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
