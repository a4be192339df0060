/*
 * Uses the same status-code, message and list envelope as the other beans here. Each row carries
 * an order number, an int price and a nested list of ProductPeopleBean entries with five String
 * fields each, and all reads and writes go straight to the fields with no checks.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.util.List;

public class OrderDetailBean {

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
        /**
         * An int here, while OrderBean.DataBean keeps price as a String, so code that moves a
         * value between the two beans has to convert it.
         */
        private int price;
        /**
         * Null until set. The getter hands back the same list object, so edits made through it
         * show up in this row.
         */
        private List<ProductPeopleBean> product_people;

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public List<ProductPeopleBean> getProduct_people() {
            return product_people;
        }

        public void setProduct_people(List<ProductPeopleBean> product_people) {
            this.product_people = product_people;
        }

        /**
         * Its full name is OrderDetailBean.DataBean.ProductPeopleBean. Other beans in this package
         * declare ProductPeopleBean classes with different fields, so the types aren't
         * interchangeable.
         */
        public static class ProductPeopleBean {

            private String title;
            private String type_p;
            private String idcard;
            private String mobile;
            private String captain;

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

            public String getIdcard() {
                return idcard;
            }

            public void setIdcard(String idcard) {
                this.idcard = idcard;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getCaptain() {
                return captain;
            }

            public void setCaptain(String captain) {
                this.captain = captain;
            }
        }
    }
}
