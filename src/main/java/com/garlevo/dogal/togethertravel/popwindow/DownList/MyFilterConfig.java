/*
 * Adds type code 4, which selects the custom filter pop-up, to FilterConfig's type codes.
 */
package com.garlevo.dogal.togethertravel.popwindow.DownList;

import com.ccj.poptabview.FilterConfig;

public class MyFilterConfig extends FilterConfig  {
        /**
         * 我的pop
         */
        public static final int TYPE_POPWINDOW_MY = 4;


}
