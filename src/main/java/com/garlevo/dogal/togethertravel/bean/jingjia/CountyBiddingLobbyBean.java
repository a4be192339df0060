/*
 * Holds a reply with retcode, msg and a list of entries, each carrying a title and two counts,
 * travel_num and people_num. The counts are stored as Strings, so summing or comparing them needs
 * parsing first. Unset fields read null and retcode reads 0. getData returns the stored list
 * itself.
 */
package com.garlevo.dogal.togethertravel.bean.jingjia;

import java.util.List;

public class CountyBiddingLobbyBean {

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

        private String title;
        /**
         * travel_num and people_num are counts stored as text, not ints.
         */
        private String travel_num;
        private String people_num;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTravel_num() {
            return travel_num;
        }

        public void setTravel_num(String travel_num) {
            this.travel_num = travel_num;
        }

        public String getPeople_num() {
            return people_num;
        }

        public void setPeople_num(String people_num) {
            this.people_num = people_num;
        }
    }
}
