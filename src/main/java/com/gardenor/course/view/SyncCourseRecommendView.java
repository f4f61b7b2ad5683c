/*
 * Shows a titled, auto-scrolling image banner of course recommendations, built in code as a
 * vertical layout. Each setData overload copies a module's sub-items into the banner, but once
 * items is non-empty later calls leave the banner unchanged. Tapping a banner entry opens that
 * item's jump URI and reports a click event.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;
import com.gardenor.course.bean.PayCourseModuleBean;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean;

import java.util.ArrayList;
import java.util.List;

public class SyncCourseRecommendView extends LinearLayout {

    private ModuleTitleBar titleBar;

    private AutoScrollViewBanner banner;
    /**
     * Banner entries from the first setData call that had sub-items; while non-empty they make
     * later setData calls return early, and banner clicks index into them.
     */
    private List<AutoScrollViewBanner.BannerItem2> items;

    public void setData(final PayCourseModuleBean module) {
        if (!CollectionUtils.isEmpty(this.items)) {
            return;
        }
        titleBar.setTitle(module.name);
        final List subModules = module.sublist;
        int count = subModules == null ? 0 : subModules.size();
        // Auto-scroll is stopped before new images are set or the banner is hidden, and it is not
        // restarted here.
        banner.stopAutoScroll();
        if (count <= 0) {
            banner.setVisibility(View.GONE);
        } else {
            //noinspection unchecked
            items = (List) new ArrayList<>(subModules);
            banner.setVisibility(View.VISIBLE);
            banner.setImages(items);
        }
    }
    /**
     * Variant for experience-class modules that hides the title, drops the top padding and removes
     * the banner's top margin. These layout changes run before the early-return guard, so they
     * apply on every call.
     */
    public void setData(final ExpClassModuleBean.Module module) {
        titleBar.setVisibility(View.GONE);
        final int p16 = ScreenUtils.dipToPx(16.0F);
        this.setPaddingRelative(p16, 0, p16, p16);
        {
            LinearLayout.LayoutParams lp = (LayoutParams) banner.getLayoutParams();
            lp.topMargin = ScreenUtils.dipToPx(0.0F);
        }
        if (!CollectionUtils.isEmpty(this.items)) {
            return;
        }
        final List subModules = module.subModules;
        int count = subModules == null ? 0 : subModules.size();
        banner.stopAutoScroll();
        if (count <= 0) {
            banner.setVisibility(View.GONE);
        } else {
            //noinspection unchecked
            items = (List) new ArrayList<>(subModules);
            banner.setVisibility(View.VISIBLE);
            banner.setImages(items);
        }
    }

    public SyncCourseRecommendView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        final int a = ScreenUtils.dipToPx(16.0F);
        final int b = ScreenUtils.dipToPx(25.0F);
        this.setPaddingRelative(a, b, a, a);
        titleBar = new ModuleTitleBar(context);
        titleBar.setMoreText(null);
        addView(titleBar);

        banner = new AutoScrollViewBanner(context);
        // Keeps the banner at a 343:140 width-to-height ratio.
        banner.setAspectRatioInset(343, 140);
        banner.setBannerScaleType(ImageView.ScaleType.FIT_XY);
        banner.setOnItemClickListener((position, tag) -> onBannerItemClick(context, position, tag));
        addView(banner);

        LinearLayout.LayoutParams lp = (LayoutParams) banner.getLayoutParams();
        lp.topMargin = ScreenUtils.dipToPx(12.0F);
    }

    /**
     * Opens the clicked entry's jump URI and does nothing before items are set. The link comes
     * from items at index; the url argument from the banner is not used.
     */
    private void onBannerItemClick(Context context, int index, String url) {
        if (CollectionUtils.isEmpty(this.items)) {
            return;
        }
        int size = this.items == null ? 0 : this.items.size();
        if (size <= 0) {
            return;
        }
        PageRouterUtil.openWebPage(context, items.get(index).getJumpUri(), null);
        DataCollect.onClickEvent(getContext(), "CK_HOMEPAGE_COURSE_RECOMMEND");
    }
}
