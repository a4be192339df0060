/*
 * Holds three public refresh flags shared through the static MS instance, which is created once
 * when the class loads.
 */
package com.garlevo.dogal.togethertravel.utils;

public class RefreshViewUtil {
    private static RefreshViewUtil instance;
    public static RefreshViewUtil MS=getIntance();


    public boolean isRefreshMain=false;
    public boolean isRefreshSecond=false;
    public boolean isRefreshThree=false;

    private static  RefreshViewUtil getIntance(){
        if(instance==null){
            instance = new RefreshViewUtil();
        }
        return instance;
    }
    public static void clearMomery(){
        instance=null;
    }

}
