/*
 * Wraps a status code and message around a DataBeanX payload whose only field is a list of user
 * entries, each holding a login name, signature, avatar and mobile as Strings. Reading an entry
 * takes getData().getData(). Both the payload and its list are null until set, so each step needs
 * a null check.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.util.List;

public class MyFriendListBean {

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
     * Holds only the list; an empty list and a null list are separate states for callers.
     */
    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String user_login;
            private String signature;
            /**
             * avatar is stored as the text given, and nothing here checks that it forms a loadable
             * address.
             */
            private String avatar;
            private String mobile;

            public String getUser_login() {
                return user_login;
            }

            public void setUser_login(String user_login) {
                this.user_login = user_login;
            }

            public String getSignature() {
                return signature;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
