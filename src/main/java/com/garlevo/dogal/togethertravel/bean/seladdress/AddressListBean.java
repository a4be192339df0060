/*
 * Holds an int retcode, a String msg and a list of DataBean records. Each record has seven String
 * fields: id, type, and a location split into province, city, county, area and address. The fields
 * are private and reached through plain setters and getters with no checks or copies. No method
 * joins the location parts, so callers building one line of text concatenate the getters
 * themselves and must skip null parts.
 */
package com.garlevo.dogal.togethertravel.bean.seladdress;

import java.util.List;

public class AddressListBean {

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

        private String id;
        /**
         * This is a String, unlike the int type in PlayTypeProductListBean2, so comparisons use
         * equals. For example, "1".equals(getType()) is false rather than throwing when type is
         * null.
         */
        private String type;
        private String province;
        private String city;
        private String county;
        private String area;
        private String address;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
