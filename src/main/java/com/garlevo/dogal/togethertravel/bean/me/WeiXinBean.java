/*
 * Holds a response whose status code is a String, unlike the int codes in the sibling beans, and
 * whose msg is a nested object of seven text fields instead of a message string. The
 * SerializedName annotation is read by Gson to bind one field to a key that differs from its Java
 * name.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import com.google.gson.annotations.SerializedName;

public class WeiXinBean {

    private String retcode;
    /**
     * Typed as MsgBean, so getMsg returns an object, and code that treats it as a text message
     * will not compile.
     */
    private MsgBean msg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public static class MsgBean {

        private String appid;
        private String noncestr;
        // package is a Java keyword, so the field is packageX bound to the key package.
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String prepayid;
        /**
         * Held as a String, so it is passed on as text with no numeric conversion.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        /**
         * The getter and setter keep the Java name packageX; only the serialized key differs.
         */
        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
