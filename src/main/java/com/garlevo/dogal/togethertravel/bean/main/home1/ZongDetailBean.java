/*
 * Holds a detail reply: retcode and msg plus one DataBean that bundles a views string, a product
 * object, a users object and five lists (path, promotion, product_time, product_evaluation,
 * product_cate). Each ProductCateBean in turn owns three lists of its own (arrange, shop and
 * project), so the deepest values sit four levels below the reply, as in
 * getData().getProduct_cate().get(0).getArrange().get(0).getPath(). Every type is static nested,
 * with private fields and getter/setter pairs that store and return references unchanged. Lists
 * are therefore shared with whoever passed them in, and a null stays null at every level.
 */
package com.garlevo.dogal.togethertravel.bean.main.home1;

import java.util.List;

public class ZongDetailBean {

    /**
     * When unset it reads 0, identical to a sent 0, so a test such as retcode == 0 cannot tell a
     * missing field from a real code.
     */
    private int retcode;
    private String msg;
    /**
     * Null until setData runs, and each getter below it can also return null, so chained calls
     * need a check at every level.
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
     * Mixes single objects and lists: product and users are one object each and the rest are
     * lists, so getProduct() needs no get(0) but getPath() does.
     */
    public static class DataBean {

        /**
         * Kept as text; adding to it needs Integer.parseInt, which throws NumberFormatException on
         * null.
         */
        private String views;
        /**
         * A list of wrapper objects that each hold one path String, rather than a List<String>;
         * ArrangeBean.path is a List<String>, so the two cannot share code without mapping.
         */
        private List<PathBean> path;
        /**
         * A single object, not a list, and null if never set, so check it before calling
         * getProduct().getTitle().
         */
        private ProductBean product;
        /**
         * Also a single object; its sc field is an int and its other fields are Strings.
         */
        private UsersBean users;
        private List<PromotionBean> promotion;
        /**
         * Items here have only a title and a String price_adultmarket, and the class is different
         * from XingChengLuXianBean's ProductTimeBean, whose prices are ints.
         */
        private List<ProductTimeBean> product_time;
        /**
         * Each evaluation item stands alone; its avatar and user_login are not linked to
         * UsersBean.
         */
        private List<ProductEvaluationBean> product_evaluation;
        /**
         * Each item owns its own arrange, shop and project lists, so when this outer list is null
         * or empty none of them can be reached.
         */
        private List<ProductCateBean> product_cate;

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }

        public List<PathBean> getPath() {
            return path;
        }

        public void setPath(List<PathBean> path) {
            this.path = path;
        }

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            // Stores the reference it is given, so later changes made through that object show
            // here.
            this.product = product;
        }

        public UsersBean getUsers() {
            return users;
        }

        public void setUsers(UsersBean users) {
            this.users = users;
        }

        public List<PromotionBean> getPromotion() {
            return promotion;
        }

        public void setPromotion(List<PromotionBean> promotion) {
            this.promotion = promotion;
        }

        public List<ProductTimeBean> getProduct_time() {
            return product_time;
        }

        public void setProduct_time(List<ProductTimeBean> product_time) {
            this.product_time = product_time;
        }

        public List<ProductEvaluationBean> getProduct_evaluation() {
            return product_evaluation;
        }

        public void setProduct_evaluation(List<ProductEvaluationBean> product_evaluation) {
            this.product_evaluation = product_evaluation;
        }

        public List<ProductCateBean> getProduct_cate() {
            return product_cate;
        }

        public void setProduct_cate(List<ProductCateBean> product_cate) {
            this.product_cate = product_cate;
        }

        /**
         * Wraps one String, so a list of these yields paths only by calling getPath() on each
         * element.
         */
        public static class PathBean {

            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }

        /**
         * Carries one product's fields; price is the only int, while product_score and
         * evaluation_count stay Strings.
         */
        public static class ProductBean {

            private String id;
            private String title;
            /**
             * A String type, unlike the int type fields in CateBean and the search beans, so
             * compare with equals: "1".equals(type) is true for a matching value, but "1" == type
             * may not be.
             */
            private String type;
            /**
             * An int price that defaults to 0 when unset; a price of 980 times 3 gives 2940
             * directly, without parsing.
             */
            private int price;
            private String product_num;
            private String reservation;
            private String promotion;
            /**
             * Kept as text, and sorting these strings puts "10" before "9", so parse before
             * ordering.
             */
            private String product_score;
            /**
             * Also text; getting an int from it needs Integer.parseInt and a null check.
             */
            private String evaluation_count;
            /**
             * A single String that may be long; nothing here splits or trims it.
             */
            private String buy_know;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getProduct_num() {
                return product_num;
            }

            public void setProduct_num(String product_num) {
                this.product_num = product_num;
            }

            public String getReservation() {
                return reservation;
            }

            public void setReservation(String reservation) {
                this.reservation = reservation;
            }

            public String getPromotion() {
                return promotion;
            }

            public void setPromotion(String promotion) {
                this.promotion = promotion;
            }

            public String getProduct_score() {
                return product_score;
            }

            public void setProduct_score(String product_score) {
                this.product_score = product_score;
            }

            public String getEvaluation_count() {
                return evaluation_count;
            }

            public void setEvaluation_count(String evaluation_count) {
                this.evaluation_count = evaluation_count;
            }

            public String getBuy_know() {
                return buy_know;
            }

            public void setBuy_know(String buy_know) {
                this.buy_know = buy_know;
            }
        }

        /**
         * One record, not a list; every field except sc is a String.
         */
        public static class UsersBean {

            private String uid;
            /**
             * user_login also appears on ProductEvaluationBean; the two are unrelated fields on
             * different classes.
             */
            private String user_login;
            /**
             * Kept as text, so leading zeros or a plus sign survive unchanged.
             */
            private String guide_mobile;
            /**
             * An int that reads 0 when unset.
             */
            private int sc;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getUser_login() {
                return user_login;
            }

            public void setUser_login(String user_login) {
                this.user_login = user_login;
            }

            public String getGuide_mobile() {
                return guide_mobile;
            }

            public void setGuide_mobile(String guide_mobile) {
                this.guide_mobile = guide_mobile;
            }

            public int getSc() {
                return sc;
            }

            public void setSc(int sc) {
                this.sc = sc;
            }
        }

        /**
         * Wraps only a title; the promotion list holds these, whereas ProductBean.promotion is a
         * single String, so the two are unrelated fields.
         */
        public static class PromotionBean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * A different class from XingChengLuXianBean.DataBean.OriginBean.ProductTimeBean despite
         * the same simple name, so import the right one or use qualified names.
         */
        public static class ProductTimeBean {

            private String title;
            /**
             * A String here, so a value such as "1200" needs Integer.parseInt before it can be
             * added to anything; the same key in XingChengLuXianBean is an int.
             */
            private String price_adultmarket;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPrice_adultmarket() {
                return price_adultmarket;
            }

            public void setPrice_adultmarket(String price_adultmarket) {
                this.price_adultmarket = price_adultmarket;
            }
        }

        /**
         * Each item holds four Strings; add_time stays raw text, so ordering by it depends on its
         * format, which is not checked here.
         */
        public static class ProductEvaluationBean {

            /**
             * Kept as text; nothing here checks that it points to a usable image.
             */
            private String avatar;
            private String user_login;
            private String add_time;
            private String content;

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

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * The largest type here: eleven String fields and three lists (arrange, shop and project),
         * each with its own item class.
         */
        public static class ProductCateBean {

            private String title;
            /**
             * thumb is text only; it is neither loaded nor checked here.
             */
            private String thumb;
            /**
             * trip_description is one String for the whole item, whereas each arrange entry
             * carries its own day and scene strings.
             */
            private String trip_description;
            /**
             * The service_ fields are eight separate Strings with no shared holder, so code that
             * shows them must read each getter by name.
             */
            private String service_traffic;
            private String service_live;
            private String service_dining;
            private String service_tickets;
            private String service_guide;
            private String service_insurance;
            private String service_other;
            private String service_notcontains;
            /**
             * The three lists are filled independently, so one may hold items while another is
             * null.
             */
            private List<ArrangeBean> arrange;
            private List<ShopBean> shop;
            private List<ProjectBean> project;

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

            public String getTrip_description() {
                return trip_description;
            }

            public void setTrip_description(String trip_description) {
                this.trip_description = trip_description;
            }

            public String getService_traffic() {
                return service_traffic;
            }

            public void setService_traffic(String service_traffic) {
                this.service_traffic = service_traffic;
            }

            public String getService_live() {
                return service_live;
            }

            public void setService_live(String service_live) {
                this.service_live = service_live;
            }

            public String getService_dining() {
                return service_dining;
            }

            public void setService_dining(String service_dining) {
                this.service_dining = service_dining;
            }

            public String getService_tickets() {
                return service_tickets;
            }

            public void setService_tickets(String service_tickets) {
                this.service_tickets = service_tickets;
            }

            public String getService_guide() {
                return service_guide;
            }

            public void setService_guide(String service_guide) {
                this.service_guide = service_guide;
            }

            public String getService_insurance() {
                return service_insurance;
            }

            public void setService_insurance(String service_insurance) {
                this.service_insurance = service_insurance;
            }

            public String getService_other() {
                return service_other;
            }

            public void setService_other(String service_other) {
                this.service_other = service_other;
            }

            public String getService_notcontains() {
                return service_notcontains;
            }

            public void setService_notcontains(String service_notcontains) {
                this.service_notcontains = service_notcontains;
            }

            public List<ArrangeBean> getArrange() {
                return arrange;
            }

            public void setArrange(List<ArrangeBean> arrange) {
                this.arrange = arrange;
            }

            public List<ShopBean> getShop() {
                return shop;
            }

            public void setShop(List<ShopBean> shop) {
                this.shop = shop;
            }

            public List<ProjectBean> getProject() {
                return project;
            }

            public void setProject(List<ProjectBean> project) {
                this.project = project;
            }

            /**
             * One entry of the arrange list: thirteen Strings, one of them also named arrange,
             * plus a List<String> path.
             */
            public static class ArrangeBean {

                /**
                 * day is text, so ordering entries by it needs parsing, since "10" sorts before
                 * "2" as strings.
                 */
                private String day;
                private String origin;
                private String destination;
                /**
                 * breakfast, lunch and dinner are three Strings with no fixed format, and
                 * dining_describe is a fourth, separate one.
                 */
                private String breakfast;
                private String lunch;
                private String dinner;
                private String dining_describe;
                private String scene;
                /**
                 * Shares its name with ProductCateBean.arrange but is a single String here, not a
                 * list, so getArrange() returns a different type at each level.
                 */
                private String arrange;
                /**
                 * live and live_describe are separate Strings, and setting one does not fill the
                 * other.
                 */
                private String live;
                private String live_describe;
                /**
                 * shop_describe and project_describe also exist on ShopBean and ProjectBean; these
                 * copies are separate, and nothing keeps them in step.
                 */
                private String shop_describe;
                private String project_describe;
                /**
                 * A plain List<String>, unlike DataBean.path, which wraps each String in a
                 * PathBean.
                 */
                private List<String> path;

                public String getDay() {
                    return day;
                }

                public void setDay(String day) {
                    this.day = day;
                }

                public String getOrigin() {
                    return origin;
                }

                public void setOrigin(String origin) {
                    this.origin = origin;
                }

                public String getDestination() {
                    return destination;
                }

                public void setDestination(String destination) {
                    this.destination = destination;
                }

                public String getBreakfast() {
                    return breakfast;
                }

                public void setBreakfast(String breakfast) {
                    this.breakfast = breakfast;
                }

                public String getLunch() {
                    return lunch;
                }

                public void setLunch(String lunch) {
                    this.lunch = lunch;
                }

                public String getDinner() {
                    return dinner;
                }

                public void setDinner(String dinner) {
                    this.dinner = dinner;
                }

                public String getDining_describe() {
                    return dining_describe;
                }

                public void setDining_describe(String dining_describe) {
                    this.dining_describe = dining_describe;
                }

                public String getScene() {
                    return scene;
                }

                public void setScene(String scene) {
                    this.scene = scene;
                }

                public String getArrange() {
                    return arrange;
                }

                public void setArrange(String arrange) {
                    this.arrange = arrange;
                }

                public String getLive() {
                    return live;
                }

                public void setLive(String live) {
                    this.live = live;
                }

                public String getLive_describe() {
                    return live_describe;
                }

                public void setLive_describe(String live_describe) {
                    this.live_describe = live_describe;
                }

                public String getShop_describe() {
                    return shop_describe;
                }

                public void setShop_describe(String shop_describe) {
                    this.shop_describe = shop_describe;
                }

                public String getProject_describe() {
                    return project_describe;
                }

                public void setProject_describe(String project_describe) {
                    this.project_describe = project_describe;
                }

                public List<String> getPath() {
                    return path;
                }

                public void setPath(List<String> path) {
                    this.path = path;
                }
            }

            /**
             * Item of ProductCateBean.shop; all three fields are Strings.
             */
            public static class ShopBean {

                private String shop;
                /**
                 * Text, so summing stay_time across items means parsing each value first.
                 */
                private String stay_time;
                private String shop_describe;

                public String getShop() {
                    return shop;
                }

                public void setShop(String shop) {
                    this.shop = shop;
                }

                public String getStay_time() {
                    return stay_time;
                }

                public void setStay_time(String stay_time) {
                    this.stay_time = stay_time;
                }

                public String getShop_describe() {
                    return shop_describe;
                }

                public void setShop_describe(String shop_describe) {
                    this.shop_describe = shop_describe;
                }
            }

            /**
             * Item of ProductCateBean.project; its price is a String, unlike ProductBean.price, so
             * a value such as "150" must be parsed before it can be added to an int price.
             */
            public static class ProjectBean {

                private String project;
                /**
                 * Same field name as ShopBean.stay_time but on a different class, so code that
                 * reads both needs two getters.
                 */
                private String stay_time;
                private String price;
                private String project_describe;

                public String getProject() {
                    return project;
                }

                public void setProject(String project) {
                    this.project = project;
                }

                public String getStay_time() {
                    return stay_time;
                }

                public void setStay_time(String stay_time) {
                    this.stay_time = stay_time;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getProject_describe() {
                    return project_describe;
                }

                public void setProject_describe(String project_describe) {
                    this.project_describe = project_describe;
                }
            }
        }
    }
}
