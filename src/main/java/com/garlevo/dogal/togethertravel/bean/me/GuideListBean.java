/*
 * Holds a list of short guide entries plus a status code and message. Each nested DataBean keeps
 * five of the fields found in the full guide record but is a separate type, so values must be
 * copied field by field to move between the two. getData returns the stored list itself, which is
 * null until set.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.util.List;

public class GuideListBean {

    private int retcode;
    private String msg;
    /**
     * A null list and an empty list are different states here, so loops over getData() need a null
     * check first.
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

    /**
     * Id is kept as a String, the same type the full guide record uses for its id.
     */
    public static class DataBean {

        private String id;
        private String guide_avatar;
        private String user_login;
        private String sex;
        private String guide_signature;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGuide_avatar() {
            return guide_avatar;
        }

        public void setGuide_avatar(String guide_avatar) {
            this.guide_avatar = guide_avatar;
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

        public String getGuide_signature() {
            return guide_signature;
        }

        public void setGuide_signature(String guide_signature) {
            this.guide_signature = guide_signature;
        }
    }
}
