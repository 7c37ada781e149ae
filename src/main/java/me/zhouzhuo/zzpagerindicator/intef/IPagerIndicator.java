/*
 * Contract for a pager indicator: attach a ViewPager, then select a page, optionally with
 * animation.
 */
package me.zhouzhuo.zzpagerindicator.intef;

import androidx.viewpager.widget.ViewPager;

public interface IPagerIndicator {

    void setViewPager(ViewPager viewPager);

    void setCurrentItem(int position, boolean smoothScroll);
}
