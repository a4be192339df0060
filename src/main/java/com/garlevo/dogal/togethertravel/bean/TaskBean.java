/*
 * TaskBean and its nested DataBean declare no fields or methods.
 */
package com.garlevo.dogal.togethertravel.bean;

public class TaskBean {

    public static class DataBean {
    }
}
