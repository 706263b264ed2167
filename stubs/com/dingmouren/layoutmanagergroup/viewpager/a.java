package com.dingmouren.layoutmanagergroup.viewpager;

/**
 * Stand-in for layoutmanagergroup's OnViewPagerListener (not served), under the names R8 left:
 * A = onPageRelease(isNext, position of the page that left), B = onPageSelected(position of the page
 * that settled, whether it is the last), C = onInitComplete().
 */
public interface a {

    void A(boolean isNext, int position);

    void B(int position, boolean isBottom);

    void C();
}
