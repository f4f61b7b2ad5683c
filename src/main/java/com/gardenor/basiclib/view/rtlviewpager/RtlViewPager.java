package com.gardenor.basiclib.view.rtlviewpager;

public class RtlViewPager extends androidx.viewpager.widget.ViewPager {
    public RtlViewPager(android.content.Context c) { super(c); }
}
