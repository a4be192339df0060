package com.garlevo.dogal.togethertravel.common;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Constant {

    /**
     * Today as "yyyy-MM-dd", the form of the trip dates.
     */
    public static String GetCurrentTimeDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
