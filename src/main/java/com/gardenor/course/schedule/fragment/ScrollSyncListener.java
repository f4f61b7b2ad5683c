package com.gardenor.course.schedule.fragment;

import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;

/**
 * Makes another horizontal scroll view follow the one it listens to.
 */
class ScrollSyncListener implements MyHorizontalScrollView.IScrollListener {
    private final MyHorizontalScrollView scrollView;

    ScrollSyncListener(MyHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void relateOtherScrollView(int l, int t, int oldl, int oldt) {
        // Scrolling only when the position differs stops two views that follow each other from
        // echoing forever.
        if (scrollView != null && (scrollView.getScrollX() != l || scrollView.getScrollY() != t)) {
            scrollView.smoothScrollTo(l, t);
        }
    }
}
