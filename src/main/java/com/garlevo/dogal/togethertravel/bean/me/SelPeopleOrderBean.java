/*
 * Bundles seven String values (selID, title_p, type_p, idcard, mobile, captain, idcard_type) into
 * one Serializable object that has no logic beyond getters and setters.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.io.Serializable;

public class SelPeopleOrderBean implements Serializable {
    private String selID;
    private String title_p;
    private String type_p;
    private String idcard;
    private String mobile;
    private String captain;
    private String idcard_type;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance needs all
     * seven values. Because all parameters are Strings, arguments passed in the wrong order still
     * compile; the order is the field order above.
     */
    public SelPeopleOrderBean(String selID, String title_p, String type_p, String idcard, String mobile, String captain, String idcard_type) {
        this.selID = selID;
        this.title_p = title_p;
        this.type_p = type_p;
        this.idcard = idcard;
        this.mobile = mobile;
        this.captain = captain;
        this.idcard_type = idcard_type;
    }

    public String getIdcard_type() {
        return idcard_type;
    }

    public void setIdcard_type(String idcard_type) {
        this.idcard_type = idcard_type;
    }

    public String getSelID() {
        return selID;
    }

    public void setSelID(String selID) {
        this.selID = selID;
    }

    public String getTitle_p() {
        return title_p;
    }

    public void setTitle_p(String title_p) {
        this.title_p = title_p;
    }

    public String getType_p() {
        return type_p;
    }

    public void setType_p(String type_p) {
        this.type_p = type_p;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCaptain() {
        return captain;
    }

    public void setCaptain(String captain) {
        this.captain = captain;
    }
}
