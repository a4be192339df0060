/*
 * Holds a status code, a message and a single data object, not a list, whose twelve text fields
 * are read and written only through plain getters and setters. Every detail field is a String, so
 * times and numbers arrive as text and are not checked or parsed here.
 */
package com.garlevo.dogal.togethertravel.bean.me;

public class TripDetailBean {

    private int retcode;
    private String msg;
    /**
     * One object rather than a list. It stays null until setData runs, so a caller reading
     * getData().getX() needs a non-null data first or the chain throws NullPointerException.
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

        private String logo;
        private String travel_simplename;
        private String travel_name;
        /**
         * Held as text, so comparisons against it have to use equals, not ==, which compares
         * references.
         */
        private String type;
        private String license_card;
        /**
         * A phone number kept as a String, so leading zeros or a plus sign are not lost as they
         * would be in a numeric type.
         */
        private String mobile;
        /**
         * Stored as raw text; any date handling must parse it first, and no format is enforced
         * here.
         */
        private String create_time;
        /**
         * Province, city and county are three separate strings, and nothing here checks that they
         * belong together.
         */
        private String province;
        private String city;
        private String county;
        private String address;
        private String describe;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getTravel_simplename() {
            return travel_simplename;
        }

        public void setTravel_simplename(String travel_simplename) {
            this.travel_simplename = travel_simplename;
        }

        public String getTravel_name() {
            return travel_name;
        }

        public void setTravel_name(String travel_name) {
            this.travel_name = travel_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLicense_card() {
            return license_card;
        }

        public void setLicense_card(String license_card) {
            this.license_card = license_card;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }
    }
}
