package com.garlevo.dogal.togethertravel.rili.calendarprice.bean;

import java.io.Serializable;

/**
 * A holiday of a calendar month (PriceCalendarInfo2.data2). Nothing fills or reads one yet.
 */
public class Festival2 implements Serializable {
}
