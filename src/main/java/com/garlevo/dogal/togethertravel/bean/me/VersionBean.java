/*
 * Holds a status code, a message and a data object that wraps a single nested object with an int
 * type, a version string and a content string. Reaching the inner values takes
 * getData().getAndroid(), and either step can return null if never set.
 */
package com.garlevo.dogal.togethertravel.bean.me;

public class VersionBean {

    private int retcode;
    private String msg;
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

        private AndroidBean android;

        public AndroidBean getAndroid() {
            return android;
        }

        public void setAndroid(AndroidBean android) {
            this.android = android;
        }

        public static class AndroidBean {

            /**
             * An int, so an absent value reads as 0.
             */
            private int type;
            /**
             * Text, so any ordering of versions needs parsing: String.compareTo puts "1.10" before
             * "1.9" because it compares character by character.
             */
            private String version;
            private String content;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
