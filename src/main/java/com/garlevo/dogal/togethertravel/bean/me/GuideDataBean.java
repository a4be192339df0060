/*
 * Holds one guide record wrapped with a status code and a message: the outer class carries retcode
 * and msg, and the nested DataBean carries the guide's profile, contact, location and bid fields.
 * All state is plain fields reached through matching getter and setter pairs, with no validation,
 * so any value may be set, including null. Callers read getRetcode and getMsg before relying on
 * getData, which stays null until setData is called.
 */
package com.garlevo.dogal.togethertravel.bean.me;

public class GuideDataBean {

    /**
     * Status code of the response; as an int it reads 0 until set, so an absent code cannot be
     * told apart from a real 0.
     */
    private int retcode;
    private String msg;
    /**
     * Single payload record, not a list; it is null until set, so chained getData().getX() calls
     * need a null check.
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

    /**
     * Returns the stored DataBean itself, so changes made through it show up in this object.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Guide record made of 22 String fields; every value, numeric-looking ones included, is kept
     * as text, and none is checked or converted on set. Field names match their getter and setter
     * names, so renaming a field without its accessors, or the reverse, breaks that pairing for
     * any code that maps by name.
     */
    public static class DataBean {

        private String id;
        private String user_login;
        private String real_name;
        private String sex;
        /**
         * Age is held as a String, so any comparison or arithmetic must parse it first and handle
         * null or non-numeric text.
         */
        private String age;
        private String guide_avatar;
        private String guide_background;
        private String guide_signature;
        private String guide_rank;
        private String guide_age;
        private String guide_good;
        private String guide_mobile;
        /**
         * travel_id, travel_name and travel_mobile sit in the same record as the guide fields, so
         * one DataBean carries both sets of values side by side.
         */
        private String travel_id;
        private String travel_name;
        private String travel_mobile;
        /**
         * Location is split into four separate strings, from province down to address; none is
         * derived from another, so each must be set on its own.
         */
        private String province;
        private String city;
        private String county;
        private String address;
        /**
         * integral is text like age, so turning it into a number needs the same null and format
         * handling.
         */
        private String integral;
        /**
         * bid_time and bid_status are plain strings, and no format or allowed set of values is
         * enforced here.
         */
        private String bid_time;
        private String bid_status;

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

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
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

        public String getGuide_avatar() {
            return guide_avatar;
        }

        public void setGuide_avatar(String guide_avatar) {
            this.guide_avatar = guide_avatar;
        }

        public String getGuide_background() {
            return guide_background;
        }

        public void setGuide_background(String guide_background) {
            this.guide_background = guide_background;
        }

        public String getGuide_signature() {
            return guide_signature;
        }

        public void setGuide_signature(String guide_signature) {
            this.guide_signature = guide_signature;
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

        public String getGuide_good() {
            return guide_good;
        }

        public void setGuide_good(String guide_good) {
            this.guide_good = guide_good;
        }

        public String getGuide_mobile() {
            return guide_mobile;
        }

        public void setGuide_mobile(String guide_mobile) {
            this.guide_mobile = guide_mobile;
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

        public String getTravel_mobile() {
            return travel_mobile;
        }

        public void setTravel_mobile(String travel_mobile) {
            this.travel_mobile = travel_mobile;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getBid_time() {
            return bid_time;
        }

        public void setBid_time(String bid_time) {
            this.bid_time = bid_time;
        }

        public String getBid_status() {
            return bid_status;
        }

        public void setBid_status(String bid_status) {
            this.bid_status = bid_status;
        }
    }
}
