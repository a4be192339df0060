/*
 * Serializable holder for two lists delivered together: daily minimum-price entries in data1 and
 * festival entries in data2. Each getter returns whatever list was last set, or null before any
 * set.
 */
package com.garlevo.dogal.togethertravel.rili.calendarprice.bean;

import java.io.Serializable;
import java.util.List;

public class PriceCalendarInfo2 implements Serializable {

    /**
     * 日期，最低价数据
     */
    private List<DailyMinPrice2> data1;
    /**
     * 节日数据
     */
    private List<Festival2> data2;

    public List<DailyMinPrice2> getData1() {
        return data1;
    }

    public void setData1(List<DailyMinPrice2> data1) {
        this.data1 = data1;
    }

    public List<Festival2> getData2() {
        return data2;
    }

    public void setData2(List<Festival2> data2) {
        this.data2 = data2;
    }
}
