/*
 * Lets a sliding-delete row report how wide its action area is.
 */
package com.garlevo.dogal.togethertravel.cehua_del;

//滑动删除自定义侧滑部分实现的interface
public interface Extension {
    float getActionWidth();




}
