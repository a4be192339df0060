/*
 * Holds a response whose data part is a single DataBean rather than a list, alongside an integer
 * retcode and a message. That DataBean groups one int type, one destination_banner string, a list
 * of scene strings and six lists of nested item beans: advertisement entries, two product lists
 * with identical fields, car entries, guide entries and encounter user entries. Every member is a
 * field with a getter and a setter that store and return references as given, without copying or
 * checks. A reader goes from data to one of its lists and then to an item's getters, and any link
 * in that chain can be null if it was never set.
 */
package com.garlevo.dogal.togethertravel.bean.main.home2;

import java.util.List;

public class HomeTwoMainBean {

    private int retcode;
    private String msg;
    /**
     * This is a single object, not a list as in the other response beans of this package, so
     * callers must check it for null before reaching any section.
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
         * Reads as 0 when never set, because an int has no null. The code shown gives no meaning
         * to particular values.
         */
        private int type;
        /**
         * This is one string for the whole section, while scene below is a list of strings.
         */
        private String destination_banner;
        private List<String> scene;
        /**
         * Each list field from here down starts out null, not empty. A caller that iterates one
         * should test it for null first, because an empty list and a missing one are different
         * states here.
         */
        private List<AdvDestinationBean> adv_destination;
        private List<DestinationRecommendBean> destination_recommend;
        private List<DestinationPreferentialBean> destination_preferential;
        private List<CarBean> car;
        private List<GuideServiceBean> guide_service;
        private List<EncounterBean> encounter;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDestination_banner() {
            return destination_banner;
        }

        public void setDestination_banner(String destination_banner) {
            this.destination_banner = destination_banner;
        }

        public List<String> getScene() {
            return scene;
        }

        public void setScene(List<String> scene) {
            this.scene = scene;
        }

        /**
         * Returns the stored list itself, so an adapter that adds or removes items through this
         * reference edits the bean.
         */
        public List<AdvDestinationBean> getAdv_destination() {
            return adv_destination;
        }

        public void setAdv_destination(List<AdvDestinationBean> adv_destination) {
            this.adv_destination = adv_destination;
        }

        public List<DestinationRecommendBean> getDestination_recommend() {
            return destination_recommend;
        }

        public void setDestination_recommend(List<DestinationRecommendBean> destination_recommend) {
            this.destination_recommend = destination_recommend;
        }

        public List<DestinationPreferentialBean> getDestination_preferential() {
            return destination_preferential;
        }

        public void setDestination_preferential(List<DestinationPreferentialBean> destination_preferential) {
            this.destination_preferential = destination_preferential;
        }

        public List<CarBean> getCar() {
            return car;
        }

        public void setCar(List<CarBean> car) {
            this.car = car;
        }

        public List<GuideServiceBean> getGuide_service() {
            return guide_service;
        }

        public void setGuide_service(List<GuideServiceBean> guide_service) {
            this.guide_service = guide_service;
        }

        public List<EncounterBean> getEncounter() {
            return encounter;
        }

        public void setEncounter(List<EncounterBean> encounter) {
            this.encounter = encounter;
        }

        /**
         * Pairs a product_id with an adv_pricture string. Both are strings, so matching them
         * against numeric ids needs a conversion.
         */
        public static class AdvDestinationBean {

            private String product_id;
            private String adv_pricture;

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getAdv_pricture() {
                return adv_pricture;
            }

            public void setAdv_pricture(String adv_pricture) {
                this.adv_pricture = adv_pricture;
            }
        }

        /**
         * Has exactly the same five string fields as DestinationPreferentialBean, yet the two are
         * separate types. A list of one cannot be passed where the other is expected without
         * copying it field by field.
         */
        public static class DestinationRecommendBean {

            private String product_id;
            private String title;
            private String thumb;
            /**
             * p_price is a string, like promotion. Nothing here enforces a number format, so
             * display code gets the text exactly as it was set and must handle null.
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
         * Kept field for field in step with DestinationRecommendBean. A field added to one type
         * does not appear in the other unless it is added there too.
         */
        public static class DestinationPreferentialBean {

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
         * Unlike the product beans, a car entry has no id field, only title, thumb, price and
         * car_type strings. The code here therefore offers no key to tell two entries apart.
         */
        public static class CarBean {

            private String title;
            private String thumb;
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

        /**
         * GuideServiceBean and EncounterBean share id, avatar and user_login but differ in their
         * last two fields: guide_rank and guide_age here, sex and user_type there.
         */
        public static class GuideServiceBean {

            private String id;
            private String avatar;
            private String user_login;
            /**
             * guide_rank and guide_age are strings, so sorting or comparing guides by them follows
             * text order unless they are parsed first. For example, "10" sorts before "9".
             */
            private String guide_rank;
            private String guide_age;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUser_login() {
                return user_login;
            }

            public void setUser_login(String user_login) {
                this.user_login = user_login;
            }

            public String getGuide_rank() {
                return guide_rank;
            }

            public void setGuide_rank(String guide_rank) {
                this.guide_rank = guide_rank;
            }

            public String getGuide_age() {
                return guide_age;
            }

            public void setGuide_age(String guide_age) {
                this.guide_age = guide_age;
            }
        }

        public static class EncounterBean {

            private String id;
            private String avatar;
            private String user_login;
            /**
             * sex and user_type are free strings with no fixed set of allowed values here, so any
             * comparison must use the exact text the setter received.
             */
            private String sex;
            private String user_type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUser_login() {
                return user_login;
            }

            public void setUser_login(String user_login) {
                this.user_login = user_login;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getUser_type() {
                return user_type;
            }

            public void setUser_type(String user_type) {
                this.user_type = user_type;
            }
        }
    }
}
