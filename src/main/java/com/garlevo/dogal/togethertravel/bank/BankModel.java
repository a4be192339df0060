/*
 * Holds one bank entry that Gson fills from the JSON keys summ, name, logo and numb; every field
 * starts as an empty string, so a key missing from the JSON leaves that field empty.
 */
package com.garlevo.dogal.togethertravel.bank;

import com.google.gson.annotations.SerializedName;

public class BankModel  {

    @SerializedName("summ")
    public String bankDesc="";
    @SerializedName("name")
    public String bankName="";
    @SerializedName("logo")
    public String bankLogo = "";
    @SerializedName("numb")
    public String bankCode = "";

    @Override
    public String toString() {
        return "BankModel:"+"\n"+
                "bankDesc='" + bankDesc +"\n"+
                "bankName='" + bankName +"\n"+
                ",bankCode='" + bankCode +"\n";
    }
}
