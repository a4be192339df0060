/*
 * Holds the reply for a home page: a retcode and msg pair plus one DataBean that groups five
 * independent lists, four of product item types and one of promote items. Each nested type is a
 * static class with private fields and matching getters and setters, so an instance starts empty
 * and is filled only through setter calls. No member checks or converts values: lists may be null,
 * strings keep whatever text they are given, and an unset int stays 0. The nested types share no
 * state, and each list holds its own item objects.
 */
package com.garlevo.dogal.togethertravel.bean.main.home1;

import java.util.List;

public class HomePageBean {

    /**
     * An unset retcode reads as 0, so a reply that omits the field looks the same as one that sent
     * 0.
     */
    private int retcode;
    private String msg;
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
     * Static nested, so it can be created without an outer HomePageBean; the outer bean links to
     * it only through setData.
     */
    public static class DataBean {

        /**
         * The five lists are separate fields, and filling one leaves the others null, so check
         * each on its own before calling size() or get().
         */
        private List<ProductOutboundBean> product_outbound;
        private List<ProductDomesticBean> product_domestic;
        private List<ProductSurroundBean> product_surround;
        private List<ProductLikeBean> product_like;
        private List<PromoteBean> promote;

        /**
         * Returns the stored list itself, not a copy, so adding to the returned list changes this
         * bean.
         */
        public List<ProductOutboundBean> getProduct_outbound() {
            return product_outbound;
        }

        public void setProduct_outbound(List<ProductOutboundBean> product_outbound) {
            this.product_outbound = product_outbound;
        }

        public List<ProductDomesticBean> getProduct_domestic() {
            return product_domestic;
        }

        public void setProduct_domestic(List<ProductDomesticBean> product_domestic) {
            this.product_domestic = product_domestic;
        }

        public List<ProductSurroundBean> getProduct_surround() {
            return product_surround;
        }

        public void setProduct_surround(List<ProductSurroundBean> product_surround) {
            this.product_surround = product_surround;
        }

        public List<ProductLikeBean> getProduct_like() {
            return product_like;
        }

        public void setProduct_like(List<ProductLikeBean> product_like) {
            this.product_like = product_like;
        }

        public List<PromoteBean> getPromote() {
            return promote;
        }

        public void setPromote(List<PromoteBean> promote) {
            this.promote = promote;
        }

        /**
         * Item type for product_outbound; it has adv_pricture where the domestic and surround item
         * types have thumb, so code that draws these lists needs a different image getter per
         * type.
         */
        public static class ProductOutboundBean {

            private String id;
            private String title;
            private String adv_pricture;
            /**
             * Price, promotion and integral are kept as text, not numbers; compare or add them
             * only after parsing, because as strings "100" sorts before "99".
             */
            private String price;
            private String promotion;
            private String integral;
            /**
             * May be null or empty; check the size before get(0), since get(0) on an empty list
             * throws IndexOutOfBoundsException.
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

            /**
             * Returns the held label list, so removing entries through it edits the item in place.
             */
            public List<String> getLabel() {
                return label;
            }

            public void setLabel(List<String> label) {
                this.label = label;
            }
        }

        /**
         * Has the same fields as ProductSurroundBean but is a distinct class, so a list of one
         * cannot be passed to the other's setter without copying each item.
         */
        public static class ProductDomesticBean {

            private String id;
            private String title;
            private String thumb;
            private String price;
            private String promotion;
            private String integral;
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

        /**
         * Item type for product_surround; it matches ProductDomesticBean field for field, with no
         * shared supertype beyond Object, so shared display code must handle each type separately.
         */
        public static class ProductSurroundBean {

            private String id;
            private String title;
            private String thumb;
            private String price;
            private String promotion;
            private String integral;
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

        /**
         * Item type for product_like; it carries both adv_pricture and thumb plus an int type, the
         * same field set as SearchProductBean.DataBean.
         */
        public static class ProductLikeBean {

            private String id;
            /**
             * The only int among these product item fields; when unset it reads 0, which cannot be
             * told apart from a sent 0. What each value selects is not decided here.
             */
            private int type;
            private String title;
            private String adv_pricture;
            /**
             * Both image fields may be set or null independently; nothing here chooses between
             * them.
             */
            private String thumb;
            private String price;
            private String promotion;
            private String integral;
            private List<String> label;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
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

        /**
         * Item type for promote; it differs from the product items by having product_id beside id
         * and price_one beside price, and it has no label list or integral.
         */
        public static class PromoteBean {

            private String id;
            /**
             * Held as a second string next to id; no code here compares or links the two.
             */
            private String product_id;
            private String title;
            private String adv_pricture;
            private String promotion;
            private String price;
            /**
             * A second price string next to price; this class does no arithmetic between them, so
             * any relation between the two depends on whoever fills them.
             */
            private String price_one;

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
        }
    }
}
