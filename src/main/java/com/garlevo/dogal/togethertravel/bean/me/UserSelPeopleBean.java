/*
 * Stores one record of thirteen String fields, both as a Serializable object and, through
 * LitePalSupport from the LitePal library, as a row in a local SQLite table. The class declares
 * only fields and accessors; saving, querying and deleting come from inherited LitePal methods,
 * which map each field to a column. No value is checked or converted, so what a setter receives is
 * what gets stored.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal derives the table columns from these fields, so adding, renaming or retyping a field
 * changes the schema LitePal builds for the class.
 */
public class UserSelPeopleBean extends LitePalSupport implements Serializable {
    /**
     * An ordinary column; LitePal keeps its own row id, and nothing here makes selID unique.
     */
    private String selID;
    private String name;
    private String phone;
    private String pinYinXing;
    private String pinYinMing;
    private String zhengJianType;
    private String zhengJianNum;
    private String zhengJianQianFaDate;
    private String zhengJianYouXiaoDate;
    private String zhengJianQianFaDi;
    private String hongKongType;
    private String aoMenType;
    /**
     * A String rather than a boolean, so whatever text is set is stored and returned unchanged.
     */
    private String isTuanZhang;

    public String getIsTuanZhang() {
        return isTuanZhang;
    }

    public void setIsTuanZhang(String isTuanZhang) {
        this.isTuanZhang = isTuanZhang;
    }

    public String getSelID() {
        return selID;
    }

    public void setSelID(String selID) {
        this.selID = selID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPinYinXing() {
        return pinYinXing;
    }

    public void setPinYinXing(String pinYinXing) {
        this.pinYinXing = pinYinXing;
    }

    public String getPinYinMing() {
        return pinYinMing;
    }

    public void setPinYinMing(String pinYinMing) {
        this.pinYinMing = pinYinMing;
    }

    public String getZhengJianType() {
        return zhengJianType;
    }

    public void setZhengJianType(String zhengJianType) {
        this.zhengJianType = zhengJianType;
    }

    public String getZhengJianNum() {
        return zhengJianNum;
    }

    public void setZhengJianNum(String zhengJianNum) {
        this.zhengJianNum = zhengJianNum;
    }

    public String getZhengJianQianFaDate() {
        return zhengJianQianFaDate;
    }

    public void setZhengJianQianFaDate(String zhengJianQianFaDate) {
        this.zhengJianQianFaDate = zhengJianQianFaDate;
    }

    public String getZhengJianYouXiaoDate() {
        return zhengJianYouXiaoDate;
    }

    public void setZhengJianYouXiaoDate(String zhengJianYouXiaoDate) {
        this.zhengJianYouXiaoDate = zhengJianYouXiaoDate;
    }

    public String getZhengJianQianFaDi() {
        return zhengJianQianFaDi;
    }

    public void setZhengJianQianFaDi(String zhengJianQianFaDi) {
        this.zhengJianQianFaDi = zhengJianQianFaDi;
    }

    public String getHongKongType() {
        return hongKongType;
    }

    public void setHongKongType(String hongKongType) {
        this.hongKongType = hongKongType;
    }

    public String getAoMenType() {
        return aoMenType;
    }

    /**
     * Passing null before update() does not clear the stored column, because LitePal's update
     * skips fields holding default values; setToDefault is needed to reset one.
     */
    public void setAoMenType(String aoMenType) {
        this.aoMenType = aoMenType;
    }
}
