/*
 * Shows a row of guide banner images with a dot indicator laid over their bottom centre. The
 * constructor builds both children once; setItemList then feeds the banner, routes taps to a web
 * page or the native intro screen by each item's type, and keeps the indicator on the banner's
 * current page through its change listener. Empty input hides the whole header.
 */
package com.gardenor.bespoke.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rd.PageIndicatorView;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.OCGuideListResp;

import java.util.ArrayList;
import java.util.List;

public class OCGuideHeaderView extends FrameLayout {
	private AutoScrollViewBanner banner;
	private PageIndicatorView indicator;

	public OCGuideHeaderView(@NonNull Context context) {
		this(context, null);
	}

	public OCGuideHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OCGuideHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// 15 dp on both sides, 12 dp on top and none at the bottom.
		int paddingH = ScreenUtils.dipToPx(15f);
		int paddingBottom = 0;
		int paddingTop = ScreenUtils.dipToPx(12f);
		setPadding(paddingH, paddingTop, paddingH, paddingBottom);

		initBanner();
		initIndicator();
	}

	private void initBanner() {
		banner = new AutoScrollViewBanner(getContext());
		banner.setAspectRatioInset(686, 190);
		banner.setAuto(false);
		banner.setBannerScaleType(ImageView.ScaleType.FIT_XY);
		banner.setImageDefault(R.drawable.oc_banner_default);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(banner, layoutParams);
	}

	private void initIndicator() {
		indicator = new PageIndicatorView(getContext());
		indicator.setSelectedColor(0xFFFFDD23);
		indicator.setUnselectedColor(0xFFF4F4F4);
		indicator.setAutoVisibility(true);
		indicator.setRadius(4);
		indicator.setPadding(4);
		// Added after the banner, so in the FrameLayout it draws on top of it, 4 dp above the
		// bottom edge.
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		layoutParams.bottomMargin = ScreenUtils.dipToPx(4f);
		addView(indicator, layoutParams);
	}

	public void setItemList(List<OCGuideListResp.OCGuideBannerItem> items) {
		// Null or empty input hides the view. A non-empty list makes it VISIBLE again.
		if (CollectionUtils.isEmpty(items)) {
			this.setVisibility(GONE);
			return;
		}
		this.setVisibility(VISIBLE);
		int size = items.size();
		List<AutoScrollViewBanner.BannerItem2> banners = new ArrayList<>(size);
		// OCGuideBannerItem is accepted as a BannerItem2, so items go to the banner unconverted
		// and banner positions equal indexes into items.
		banners.addAll(items);
		banner.setImages(banners);
		// A new listener is set on each call and captures this call's items, so a position is
		// always looked up in the list last passed in.
		banner.setOnItemClickListener(new AutoScrollViewBanner.OnItemClickListener2() {
			@Override
			public void onItemClick(int position, String imgUrl) {
				OCGuideListResp.OCGuideBannerItem bannerItem = items.get(position);
				// Type 2 opens url in the in-app web page, titled with content and logged with the
				// item's own event key and value; unit-review items also carry a route path.
				if (bannerItem.type == 2) {
					// 网页
					DataCollect.onClickEvent(getContext(), bannerItem.clickEventKey, bannerItem.clickEventValue);
					H5Params params = new H5Params();
					params.url = bannerItem.url;
					params.title = bannerItem.content;
					params.addShareParamOnEntry = true;
					if (bannerItem.isUnitReviewBusinessType()) {
						params.routePath = "/purchase/UnitReview";
					}
					PageRouterUtil.openWebPage(getContext(), params);
				} else if (bannerItem.type == 1 && bannerItem.business_type == 1) {
					// 原创课介绍页
					PageRouterUtil.openOcActivity(getContext());
					DataCollect.onClickEvent(getContext(), "CK_HOME_OC");
				} else {
					LevelLogger.logInfo("OCGuide", "onclick not support type");
				}
			}
		});
		// Each page change moves the indicator to the same position.
		banner.setOnChangeListener(new AutoScrollViewBanner.OnChangeListener() {
			@Override
			public void onChange(int position) {
				getIndicator(OCGuideHeaderView.this).setSelected(position);
			}
		});

		if (size < 1) {
			banner.stopAutoScroll();
		} else {
			banner.startAutoScroll();
		}
		// Resets the indicator to one dot per item with the first selected, matching the new image
		// set.
		indicator.setCount(size);
		indicator.setSelected(0);
	}

	/**
	 * Static accessor through which the anonymous change listener reaches the indicator.
	 */
	static PageIndicatorView getIndicator(OCGuideHeaderView view) {
		return view.indicator;
	}
}
