/*
 * Holds a status code, a message and a list of DataBean rows. Each row has an order number, an int
 * price, product1 as a String, product2 to product4 as small nested objects, and a list of
 * ProductPeopleBean entries. Product2Bean and Product3Bean share the same two route fields but are
 * separate classes, so neither can be assigned to the other. Reading a route means chaining, as in
 * getProduct2().getOrigin_t(), where the middle object is null if never set.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.util.List;

public class ShangJiaDaTingJieDanBean {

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

        private String order_num;
        private int order_price;
        /**
         * product1 stays a plain String while product2, product3 and product4 are objects.
         * product1 is read directly, and the other three through their own nested getters.
         */
        private String product1;
        private Product2Bean product2;
        private Product3Bean product3;
        private Product4Bean product4;
        /**
         * Null until set, and getProduct_people returns this same list rather than a copy.
         */
        private List<ProductPeopleBean> product_people;

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public int getOrder_price() {
            return order_price;
        }

        public String getProduct1() {
            return product1;
        }

        public void setProduct1(String product1) {
            this.product1 = product1;
        }

        public Product2Bean getProduct2() {
            return product2;
        }

        public void setProduct2(Product2Bean product2) {
            this.product2 = product2;
        }

        public Product3Bean getProduct3() {
            return product3;
        }

        public void setProduct3(Product3Bean product3) {
            this.product3 = product3;
        }

        public Product4Bean getProduct4() {
            return product4;
        }

        public void setProduct4(Product4Bean product4) {
            this.product4 = product4;
        }

        public List<ProductPeopleBean> getProduct_people() {
            return product_people;
        }

        public void setProduct_people(List<ProductPeopleBean> product_people) {
            this.product_people = product_people;
        }

        /**
         * Holds only origin_t and destination_t. Code handling both routes must copy the Strings
         * across to move between the two types, as in setOrigin_t(p2.getOrigin_t()) on a new
         * Product3Bean.
         */
        public static class Product2Bean {

            private String origin_t;
            private String destination_t;

            public String getOrigin_t() {
                return origin_t;
            }

            public void setOrigin_t(String origin_t) {
                this.origin_t = origin_t;
            }

            public String getDestination_t() {
                return destination_t;
            }

            public void setDestination_t(String destination_t) {
                this.destination_t = destination_t;
            }
        }

        public static class Product3Bean {

            private String origin_t;
            private String destination_t;

            public String getOrigin_t() {
                return origin_t;
            }

            public void setOrigin_t(String origin_t) {
                this.origin_t = origin_t;
            }

            public String getDestination_t() {
                return destination_t;
            }

            public void setDestination_t(String destination_t) {
                this.destination_t = destination_t;
            }
        }

        /**
         * Carries only a title, unlike the two route beans above. product4 reads null until
         * setProduct4 runs, so getProduct4().getTitle() needs a null check.
         */
        public static class Product4Bean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * A two-field passenger entry holding only title and type_p. It has fewer fields than the
         * same-named classes in OrderDetailBean and ShangJiaDaTingJieDanDetailBean and is a
         * different type from either.
         */
        public static class ProductPeopleBean {

            private String title;
            private String type_p;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType_p() {
                return type_p;
            }

            public void setType_p(String type_p) {
                this.type_p = type_p;
            }
        }
    }
}
