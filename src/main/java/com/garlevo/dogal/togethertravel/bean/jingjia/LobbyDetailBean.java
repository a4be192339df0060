/*
 * Holds a detail reply in three layers: retcode, msg and a DataBeanX data object. DataBeanX
 * carries a bid_switch value, a people count, one OtherBean, a list of DataBean bid entries and a
 * list of travel entries. All nested types are static, so each can be built on its own. Most
 * values are Strings; bid_clap, bid_add and an entry's price are the int fields, which read 0 when
 * never set while the Strings read null.
 */
package com.garlevo.dogal.togethertravel.bean.jingjia;

import java.util.List;

public class LobbyDetailBean {

    private int retcode;
    private String msg;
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
     * This type and its entry list are both reached through a getData call, one inside the other:
     * bean.getData().getData() gives the list of DataBean entries.
     */
    public static class DataBeanX {

        /**
         * Kept as a String; nothing here turns it into a boolean.
         */
        private String bid_switch;
        /**
         * A count stored as a String, unlike the int fields in OtherBean.
         */
        private String people_num;
        private OtherBean other;
        private List<DataBean> data;
        private List<TravelListBean> travel_list;

        public String getBid_switch() {
            return bid_switch;
        }

        public void setBid_switch(String bid_switch) {
            this.bid_switch = bid_switch;
        }

        public String getPeople_num() {
            return people_num;
        }

        public void setPeople_num(String people_num) {
            this.people_num = people_num;
        }

        public OtherBean getOther() {
            return other;
        }

        public void setOther(OtherBean other) {
            this.other = other;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public List<TravelListBean> getTravel_list() {
            return travel_list;
        }

        public void setTravel_list(List<TravelListBean> travel_list) {
            this.travel_list = travel_list;
        }

        /**
         * Holds four start and end Strings, a current-time String and two ints, bid_clap and
         * bid_add.
         */
        public static class OtherBean {

            private String bid_start;
            private String bid_end;
            private String bid_start_time;
            private String bid_end_time;
            /**
             * All the time values in OtherBean are Strings; nothing here parses or compares them.
             */
            private String bid_now_time;
            /**
             * bid_clap and bid_add are the only ints in OtherBean; they read 0 when never set.
             */
            private int bid_clap;
            private int bid_add;

            public String getBid_start() {
                return bid_start;
            }

            public void setBid_start(String bid_start) {
                this.bid_start = bid_start;
            }

            public String getBid_end() {
                return bid_end;
            }

            public void setBid_end(String bid_end) {
                this.bid_end = bid_end;
            }

            public String getBid_start_time() {
                return bid_start_time;
            }

            public void setBid_start_time(String bid_start_time) {
                this.bid_start_time = bid_start_time;
            }

            public String getBid_end_time() {
                return bid_end_time;
            }

            public void setBid_end_time(String bid_end_time) {
                this.bid_end_time = bid_end_time;
            }

            public String getBid_now_time() {
                return bid_now_time;
            }

            public void setBid_now_time(String bid_now_time) {
                this.bid_now_time = bid_now_time;
            }

            public int getBid_clap() {
                return bid_clap;
            }

            public void setBid_clap(int bid_clap) {
                this.bid_clap = bid_clap;
            }

            public int getBid_add() {
                return bid_add;
            }

            public void setBid_add(int bid_add) {
                this.bid_add = bid_add;
            }
        }

        /**
         * One entry of the bid list; price is an int while past_price is a String, so comparing
         * the two needs a conversion.
         */
        public static class DataBean {

            private String title;
            private String travel_name;
            private String add_time;
            private int price;
            private String past_price;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTravel_name() {
                return travel_name;
            }

            public void setTravel_name(String travel_name) {
                this.travel_name = travel_name;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getPast_price() {
                return past_price;
            }

            public void setPast_price(String past_price) {
                this.past_price = past_price;
            }
        }

        /**
         * One entry of travel_list: a name and its people value, both Strings.
         */
        public static class TravelListBean {

            private String travel_name;
            private String travel_people;

            public String getTravel_name() {
                return travel_name;
            }

            public void setTravel_name(String travel_name) {
                this.travel_name = travel_name;
            }

            public String getTravel_people() {
                return travel_people;
            }

            public void setTravel_people(String travel_people) {
                this.travel_people = travel_people;
            }
        }
    }
}
