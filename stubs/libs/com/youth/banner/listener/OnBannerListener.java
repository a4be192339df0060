// Stand-in for banner 1.x (com.youth.banner): only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
