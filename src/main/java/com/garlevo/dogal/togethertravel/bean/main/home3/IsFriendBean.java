/*
 * Holds one response with an int retcode, a String msg and a list of DataBean records. Each record
 * combines an int is_friend flag with String profile fields such as avatar, background, city and
 * signature. Every method is a direct getter or setter, so nothing checks whether the fields agree
 * with each other.
 */
package com.garlevo.dogal.togethertravel.bean.main.home3;

import java.util.List;

public class IsFriendBean {

    private int retcode;
    private String msg;
    /**
     * The list stays null until set and is returned by reference. A caller reading a single record
     * must check both for null and for an empty list before calling get(0).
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
        /**
         * An int, so a record whose setIs_friend was never called reads 0. The class does not fix
         * which numbers mean what.
         */
        private int is_friend;
        private String user_login;
        private String avatar;
        private String background;
        private String sex;
        /**
         * city and county are independent Strings, and either may be null while the other is set.
         */
        private String city;
        private String county;
        private String signature;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIs_friend() {
            return is_friend;
        }

        public void setIs_friend(int is_friend) {
            this.is_friend = is_friend;
        }

        public String getUser_login() {
            return user_login;
        }

        public void setUser_login(String user_login) {
            this.user_login = user_login;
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

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }
}
