// Stand-in for banner 1.x (com.youth.banner): only the members this app calls.
package com.youth.banner;

/** Banner styles; the app passes CIRCLE_INDICATOR_TITLE_INSIDE (titles inside, with the indicator). */
public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
    public static final int NUM_INDICATOR_TITLE = 3;
    public static final int CIRCLE_INDICATOR_TITLE = 4;
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;
}
