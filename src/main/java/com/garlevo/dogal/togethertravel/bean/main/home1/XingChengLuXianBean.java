/*
 * Holds a reply whose DataBean gathers three lists: cate entries, origin groups and insurance
 * items. Each OriginBean owns a list of ProductTimeBean rows whose market prices and ticketCount
 * are ints, unlike the String prices in most beans here, so they can be added without parsing.
 * InsuranceBean alone implements Serializable, so only its instances can go through Java object
 * streams; writing the enclosing beans would throw NotSerializableException. Every member is a
 * getter/setter pair with no checks.
 */
package com.garlevo.dogal.togethertravel.bean.main.home1;

import java.io.Serializable;
import java.util.List;

public class XingChengLuXianBean {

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

    public static class DataBean {

        /**
         * The three lists are independent, and any of them is null if its setter was never called.
         */
        private List<CateBean> cate;
        private List<OriginBean> origin;
        private List<InsuranceBean> insurance;

        public List<CateBean> getCate() {
            return cate;
        }

        public void setCate(List<CateBean> cate) {
            this.cate = cate;
        }

        public List<OriginBean> getOrigin() {
            return origin;
        }

        public void setOrigin(List<OriginBean> origin) {
            this.origin = origin;
        }

        public List<InsuranceBean> getInsurance() {
            return insurance;
        }

        public void setInsurance(List<InsuranceBean> insurance) {
            this.insurance = insurance;
        }

        public static class CateBean {

            private String id;
            private String title;
            /**
             * An int, so an unset value reads 0; what each value means is not decided in this
             * class.
             */
            private int type;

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

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        public static class OriginBean {

            private String title;
            /**
             * These rows belong to this origin only; the ProductTimeBean in ZongDetailBean shares
             * the name but is a different class with a String price field.
             */
            private List<ProductTimeBean> product_time;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ProductTimeBean> getProduct_time() {
                return product_time;
            }

            public void setProduct_time(List<ProductTimeBean> product_time) {
                this.product_time = product_time;
            }

            public static class ProductTimeBean {

                private String id;
                private String title;
                /**
                 * Three int prices: two adults at 1200 and one child at 800 total 2*1200+800 =
                 * 3200 with no parsing, but a product large enough to pass Integer.MAX_VALUE wraps
                 * around without an error.
                 */
                private int price_adultmarket;
                private int price_childmarket;
                private int price_srmarket;
                /**
                 * Defaults to 0 when unset, which reads the same as a sent count of zero.
                 */
                private int ticketCount;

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

                public int getPrice_adultmarket() {
                    return price_adultmarket;
                }

                public void setPrice_adultmarket(int price_adultmarket) {
                    this.price_adultmarket = price_adultmarket;
                }

                public int getPrice_childmarket() {
                    return price_childmarket;
                }

                public void setPrice_childmarket(int price_childmarket) {
                    this.price_childmarket = price_childmarket;
                }

                public int getPrice_srmarket() {
                    return price_srmarket;
                }

                public void setPrice_srmarket(int price_srmarket) {
                    this.price_srmarket = price_srmarket;
                }

                public int getTicketCount() {
                    return ticketCount;
                }

                public void setTicketCount(int ticketCount) {
                    this.ticketCount = ticketCount;
                }
            }
        }

        /**
         * Being Serializable lets one instance be written to an ObjectOutputStream, and its String
         * and int fields serialize without extra code.
         */
        public static class InsuranceBean implements Serializable {

            private String id;
            private String title;
            /**
             * An int price, unlike the String prices elsewhere, so it adds to ProductTimeBean
             * prices without parsing: 1200 + 50 = 1250.
             */
            private int price;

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

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }
        }
    }
}
