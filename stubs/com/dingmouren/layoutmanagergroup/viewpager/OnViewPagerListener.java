package com.dingmouren.layoutmanagergroup.viewpager;

/**
 * Stand-in for layoutmanagergroup's OnViewPagerListener (not served): onPageRelease gets the page
 * that left (isNext, its position), onPageSelected the page that settled (its position, whether it
 * is the last), onInitComplete the first page laid out.
 */
public interface OnViewPagerListener {

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);

    void onInitComplete();
}
