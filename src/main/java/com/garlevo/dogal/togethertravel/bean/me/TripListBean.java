/*
 * Holds a status code, a message and a list of groups, each with a city name, an int flag and its
 * own list of entries; only the entries are Serializable. Groups and entries each keep a separate
 * isSelect value, and nothing here ties the two levels together, so changing one never updates the
 * other.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.io.Serializable;
import java.util.List;

public class TripListBean {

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

        private String city;
        /**
         * An int, not a boolean, so it can hold any value and starts at 0 until set.
         */
        private int isSelect;
        /**
         * May be null like the other lists. getTravel returns the stored list itself, so edits
         * through it change this group.
         */
        private List<TravelBean> travel;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }

        public List<TravelBean> getTravel() {
            return travel;
        }

        public void setTravel(List<TravelBean> travel) {
            this.travel = travel;
        }

        /** Serializable: selected agencies travel between screens in an intent extra. */
        public static class TravelBean implements Serializable {

            private String id;
            private String travel_name;
            /**
             * The count is text, not a number, so it must be parsed before any arithmetic.
             */
            private String people_count;
            private int isSelect;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTravel_name() {
                return travel_name;
            }

            public void setTravel_name(String travel_name) {
                this.travel_name = travel_name;
            }

            public String getPeople_count() {
                return people_count;
            }

            public void setPeople_count(String people_count) {
                this.people_count = people_count;
            }

            public int getIsSelect() {
                return isSelect;
            }

            public void setIsSelect(int isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}
