/*
 * Wraps a status code and message around one DataBeanX payload, which itself holds two lists, data
 * and data1. Both lists carry records with the same eight String fields, but they are declared as
 * two distinct nested classes, DataBean and Data1Bean, so an element of one list cannot be added
 * to the other without copying each field. Reaching a record takes two steps, getData().getData()
 * or getData().getData1(). The payload and each list are null until set, so every step needs a
 * null check.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.util.List;

public class LvXingSheListBean {

    private int retcode;
    private String msg;
    /**
     * Single payload object, not a list; the record lists live one level further in.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Container with no fields besides the two lists. The lists are independent, so one may be
     * null or empty while the other holds records.
     */
    public static class DataBeanX {

        private List<DataBean> data;
        /**
         * data1 is kept apart from data, so code that wants every record must read both lists and
         * join them itself.
         */
        private List<Data1Bean> data1;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public List<Data1Bean> getData1() {
            return data1;
        }

        public void setData1(List<Data1Bean> data1) {
            this.data1 = data1;
        }

        /**
         * Record type for the data list; all its fields are Strings with no checks, and mobile
         * keeps whatever text is set.
         */
        public static class DataBean {

            private String id;
            private String logo;
            private String travel_name;
            private String mobile;
            private String province;
            private String city;
            private String county;
            private String address;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getTravel_name() {
                return travel_name;
            }

            public void setTravel_name(String travel_name) {
                this.travel_name = travel_name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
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
        }

        /**
         * Record type for the data1 list, with the same field names and types as DataBean. A
         * change to one class's fields does not carry over to the other, so the two must be edited
         * together to stay alike.
         */
        public static class Data1Bean {

            private String id;
            private String logo;
            private String travel_name;
            private String mobile;
            private String province;
            private String city;
            private String county;
            private String address;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getTravel_name() {
                return travel_name;
            }

            public void setTravel_name(String travel_name) {
                this.travel_name = travel_name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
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
        }
    }
}
