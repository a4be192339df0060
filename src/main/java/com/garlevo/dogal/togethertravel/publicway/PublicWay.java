/*
 * Keeps a static registry of open activities in activityList2 so screens can be closed as a group
 * or one at a time. addActivity ignores an activity already present, and finishActivity finishes
 * every registered one and then empties the list.
 */
package com.garlevo.dogal.togethertravel.publicway;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class PublicWay {
    public static List<Activity> activityList = new ArrayList<>();
    public static List<Activity> activityList2 = new ArrayList<>();
    public static void addActivity(Activity activity){
        if(!activityList2.contains(activity)){
            activityList2.add(activity);
        }
    }
    public static void finishActivity(){

        for (Activity activity : activityList2) {
            activity.finish();
        }
        activityList2.clear();

    }
    public static void finishSingleActivity(Activity activity){
        if(activity!=null){
            if(activityList2.contains(activity)){
                activityList2.remove(activity);
            }
            activity.finish();
        }
    }
    /**
     * If several registered activities share the class, the last one in the list is finished. With
     * no match, null is passed on and nothing happens.
     */
    public static void finishSingleActivityByClass(Class<?> cls){
        Activity tempActivity = null;
        for (Activity activity : activityList2) {
            if(activity.getClass().equals(cls)){
                tempActivity = activity;
            }
        }
        finishSingleActivity(tempActivity);
    }


}
