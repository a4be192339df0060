/*
 * Holds a single-object reply: a status code, a message and one DataBean rather than a list. That
 * DataBean carries String profile fields, one int field and a list of PromoteBean entries. Nested
 * values are reached by chaining getters, such as getData().getPromote().get(0).getView(), and
 * each link is null if never set, so each step needs its own check.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.util.List;

public class PersonalDataBean {

    private int retcode;
    private String msg;
    /**
     * A single object, not a list as in OrderBean, and null until setData runs.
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

        private String id;
        private String user_login;
        private String signature;
        private String avatar;
        private String background;
        private String sex;
        /**
         * age is kept as a String, so numeric comparison needs parsing. Compared as text, "100"
         * sorts before "30".
         */
        private String age;
        /**
         * province, city and county are three independent Strings, and nothing here checks that
         * they agree with one another.
         */
        private String province;
        private String city;
        private String county;
        private String user_type;
        /**
         * The only int in this DataBean, so it reads 0 when unset, while every String field here
         * reads null when unset.
         */
        private int read;
        private String my_guide;
        /**
         * travel_id, travel_name and travel_logo are set one at a time, so setting one does not
         * fill the others.
         */
        private String travel_id;
        private String travel_name;
        private String travel_logo;
        /**
         * Null until set. getPromote returns the stored list rather than a copy, so changes made
         * through it alter this bean.
         */
        private List<PromoteBean> promote;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_login() {
            return user_login;
        }

        public void setUser_login(String user_login) {
            this.user_login = user_login;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getUser_type() {
            return user_type;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public int getRead() {
            return read;
        }

        public void setRead(int read) {
            this.read = read;
        }

        public String getMy_guide() {
            return my_guide;
        }

        public void setMy_guide(String my_guide) {
            this.my_guide = my_guide;
        }

        public String getTravel_id() {
            return travel_id;
        }

        public void setTravel_id(String travel_id) {
            this.travel_id = travel_id;
        }

        public String getTravel_name() {
            return travel_name;
        }

        public void setTravel_name(String travel_name) {
            this.travel_name = travel_name;
        }

        public String getTravel_logo() {
            return travel_logo;
        }

        public void setTravel_logo(String travel_logo) {
            this.travel_logo = travel_logo;
        }

        public List<PromoteBean> getPromote() {
            return promote;
        }

        public void setPromote(List<PromoteBean> promote) {
            this.promote = promote;
        }

        /**
         * complete and view are Strings like the other two fields, so a count in either must be
         * parsed before adding. "12" plus "3" concatenates to "123" instead of summing to 15.
         */
        public static class PromoteBean {

            private String product_thumb;
            private String product_title;
            private String complete;
            private String view;

            public String getProduct_thumb() {
                return product_thumb;
            }

            public void setProduct_thumb(String product_thumb) {
                this.product_thumb = product_thumb;
            }

            public String getProduct_title() {
                return product_title;
            }

            public void setProduct_title(String product_title) {
                this.product_title = product_title;
            }

            public String getComplete() {
                return complete;
            }

            public void setComplete(String complete) {
                this.complete = complete;
            }

            public String getView() {
                return view;
            }

            public void setView(String view) {
                this.view = view;
            }
        }
    }
}
