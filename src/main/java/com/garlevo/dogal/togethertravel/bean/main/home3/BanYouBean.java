/*
 * Holds an integer retcode, a message and a list of DataBean user entries, each with id, avatar,
 * user_login, sex, age, county and signature stored as strings. All of these are set and read
 * through plain accessors with no checks.
 */
package com.garlevo.dogal.togethertravel.bean.main.home3;

import java.util.List;

public class BanYouBean {

    private int retcode;
    private String msg;
    /**
     * Null until setData runs. getData returns this very list, so changes made through it show up
     * in the bean.
     */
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

        private String id;
        private String avatar;
        private String user_login;
        private String sex;
        /**
         * age is a string, so ordering by it compares text unless the caller first parses it to a
         * number. For example, "100" sorts before "20". The value can also be null.
         */
        private String age;
        private String county;
        /**
         * Accepts any text, including null or an empty string, because the setter does no
         * checking.
         */
        private String signature;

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

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }
}
