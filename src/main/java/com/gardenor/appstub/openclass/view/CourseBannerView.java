/*
 * A white, padded frame holding an auto-scrolling image banner with a page indicator added on top
 * of it. It takes its items once through setItemList and shows or hides the banner and indicator
 * by item count. Page changes and clicks are reported as analytics events, and a click then opens
 * an ad detail or a web page. mCurrentIndex, kept current by the page-change listener, picks the
 * item handleOpenDetail opens. mOriginPage and isUnregistered choose which event names are sent.
 */
package com.gardenor.appstub.openclass.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rd.PageIndicatorView;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.R;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;
import com.gardenor.basiclib.widget.AutoScrollViewBanner.BannerItem2;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class CourseBannerView extends FrameLayout {

	public static final int PAGE_SCHOOL = 1;
	public static final int PAGE_FREE_TAB_SCHOOL = 2;

	/** banner view */
	private AutoScrollViewBanner mBannerView;
	/** banner 指示器 */
	private PageIndicatorView mBannerIndic;

	/**
	 * Holds the banner items; once it is non-empty, later setItemList calls leave it unchanged.
	 */
	private List<BannerItem2> mData;
	// 需要打开的item index
	private int mCurrentIndex;

	// 页面归属
	private int mOriginPage = 0;
	// 点击统计事件名
	private String mActionName;

	/**
	 * Only the two-argument constructor can set this; it switches exposure and click events to
	 * their unregistered variants.
	 */
	private boolean isUnregistered;

	public CourseBannerView(Context context) {
		super(context);
		init(context);
	}

	public CourseBannerView(Context context, boolean isUnregistered) {
		super(context);
		this.isUnregistered = isUnregistered;
		init(context);
	}

	public CourseBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CourseBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public void setItemList(List<BannerItem2> dataList) {
		setItemList(dataList, null);
	}

	public void setItemList(List<BannerItem2> dataList, String actionName) {
		
		// A null or empty earlier list does not block a later call, so setting an empty list first
		// still lets real data arrive afterwards.
		if (!CollectionUtils.isEmpty(mData)) {
			//已有数据则不再设置
			return;
		}
		
		int size = dataList == null ? 0 : dataList.size();

		// Scrolling is stopped before the data is swapped, so the banner never scrolls over a list
		// it no longer shows.
		mBannerView.stopAutoScroll();
		mData = dataList;
		mActionName = actionName;

		if (size <= 0) {
			mBannerView.setVisibility(View.GONE);
			mBannerView.stopAutoScroll();
			mBannerIndic.setVisibility(View.GONE);
		} else {
			mBannerView.setVisibility(View.VISIBLE);
			mBannerView.setImages(dataList);

			// With one item there is nothing to page through, so scrolling stays off and the
			// indicator is hidden; with 3 items the indicator shows 3 dots, the first one
			// selected.
			if (size > 1) {
				mBannerIndic.setVisibility(View.VISIBLE);

				mBannerView.startAutoScroll();
				mBannerIndic.setCount(size);
				mBannerIndic.setSelected(0);

			} else {
				mBannerView.stopAutoScroll();
				mBannerIndic.setVisibility(View.GONE);
			}
			// Exposure of the first page is reported here; later pages are reported from the
			// page-change listener.
			bannerPGOnce(getContext(), 0);

		}
	}

	protected void init(Context context) {
		setBackgroundColor(Color.WHITE);
		// Padding is 16dp on start, end and bottom, with none on top.
		final int pad = ScreenUtils.dipToPx(16f);
		setPaddingRelative(pad, 0, pad, pad);

		mBannerView = new AutoScrollViewBanner(context);

		// Default 343 by 140 aspect ratio; callers can change it later through setBannerSize.
		setBannerSize(343, 140);
		mBannerView.setBannerScaleType(ImageView.ScaleType.FIT_XY);
		mBannerView.setOnChangeListener(new AutoScrollViewBanner.OnChangeListener() {
			@Override
			public void onChange(int current) {
				mCurrentIndex = current;
				mBannerIndic.setSelected(current);
				// Each page change updates the index used for opening on click, moves the
				// indicator and reports exposure for the new page.
				bannerPGOnce(context, current);
			}
		});
		mBannerView.setOnItemClickListener(new AutoScrollViewBanner.OnItemClickListener2() {
			@Override
			public void onItemClick(int position, String link) {
				// This event is sent before the empty check, so it counts clicks even when there
				// is no data.
				MobclickAgent.onEvent(getContext(), "HoPaBanner", String.valueOf(position));
				if (CollectionUtils.isEmpty(mData)) {
					return;
				}
				setClickBannerDataCollect();
				//埋点
				BannerItem2 item2 = mData.get(position);
				if (item2 instanceof AdExtendBean) {
					AdExtendBean item = (AdExtendBean) item2;
					// On PAGE_SCHOOL the event carries the buy-mode flag and sends the item id
					// under both banner_id and bi_id; on other pages the event name depends on
					// isUnregistered.
					if (mOriginPage == PAGE_SCHOOL) {
						DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_SQUARE_ADVERTISING"
								, Pair.create("use_point", GlobalParams.isBuyMode() ? "1" : "0")
								, Pair.create("banner_id", item.id)
								, Pair.create("bi_id", item.id)
						);
					} else {
						DataCollect.onClickEvent(
								AppDeviceInfo.getAppContext(),
								isUnregistered ? "CK_BANNER_UNREGISTER" : "CK_BANNER_ACTIVITY",
								Pair.create("id", item.id)
								);
					}
				}
				// The null check comes first because getId may be null and equals is called on it.
				if (item2.getId() != null && item2.getId().equals("ZenbeZaBanner")) {
					DataCollect.onClickEvent(
							AppDeviceInfo.getAppContext(),
							"CK_AICOURESE_EXCHENGE_BANNER",
							Pair.create("activity name", "兑换商城")
					);
				}
				handleOpenDetail();
			}
		});
		addView(mBannerView);

		// Inflated with attachToRoot false so the layout params from the XML are built for this
		// parent, then added by hand after the banner.
		mBannerIndic = (PageIndicatorView) LayoutInflater.from(context)
				.inflate(R.layout.view_page_indicator, this, false);
		addView(mBannerIndic);
	}

	/**
	 * 设置banner图的高宽;原始界面UI的高宽
	 * 
	 * @param uiWidth
	 *            宽
	 * @param uiHeight
	 *            高
	 */
	public void setBannerSize(int uiWidth, int uiHeight) {
		mBannerView.setAspectRatioInset(uiWidth, uiHeight);
	}

	/**
	 * 设置banner默认设置图
	 * 
	 * @param resId
	 */
	public void setImageDefault(int resId) {
		mBannerView.setImageDefault(resId);
	}

	/**
	 * 处理打开详情页
	 */
	private void handleOpenDetail() {
		int size = mData == null ? 0 : mData.size();
		// Returns when there is no data or the index is past the end, for example size 3 with
		// mCurrentIndex 3.
		if (size <= 0 || size <= mCurrentIndex) {
			return;
		}
		BannerItem2 item2 = mData.get(mCurrentIndex);

		if (item2 instanceof AdExtendBean) {
			AdExtendBean bean = (AdExtendBean) item2;
			// 跳转到广告详情
			PageRouterUtil.getCourseService().openBannerDetail(getContext(), bean);
		} else {
			// 跳转到web页面
			PageRouterUtil.openWebPage(getContext(), item2.getJumpUri(), null);
		}

		// This extra click event is sent only when an action name was passed to setItemList.
		if (TextUtils.isEmpty(mActionName)) {
			return;
		}
		DataCollect.onClickEvent(getContext(), mActionName,
				Pair.create("id", item2.getId()));
	}

	// banner图曝光统计
	private void bannerPGOnce(Context context, int mCurrentIndex) {
		// Exposure is skipped on PAGE_SCHOOL, while GlobalParams.lastError is non-zero, or when
		// the context is not the top activity. Only AdExtendBean items are reported: as a
		// page-view event with a map when unregistered, and otherwise as a click event named
		// PG_BANNER.
		if (mOriginPage == PAGE_SCHOOL) {
			return;
		}
		if (GlobalParams.lastError != 0) {
			return;
		}
		if (!AppDeviceInfo.isTopActivity(context)) {
			return;
		}

		BannerItem2 item = mData.get(mCurrentIndex);

		if (item instanceof AdExtendBean) {
			AdExtendBean adExtendBean = (AdExtendBean) item;

			if (isUnregistered) {
				HashMap<String, String> param = new HashMap<String, String>();
				param.put("id", adExtendBean.id);
				DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_BANNER_UNREGISTER", param);
			} else {
				DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "PG_BANNER", Pair.create("id", adExtendBean.id));
			}
		}
	}

	/**
	 * 设置指示器高度
	 * 
	 */

	public void setBannerIndicH(int h) {
		// Any exception is printed and the indicator keeps its old height.
		try {
			ViewGroup.LayoutParams layL = mBannerIndic.getLayoutParams();
			layL.height = ScreenUtils.dipToPx(h);
			mBannerIndic.setLayoutParams(layL);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Empty hook that runs on every click before the click events are sent; a subclass can
	 * override it.
	 */
	public void setClickBannerDataCollect() {
	};

	public void setOriginPage(int originPage) {
		this.mOriginPage = originPage;
	}

	//设置Banner 圆角
	public void setBannerRadius(int radius) {
		// Guards against a call made before init has created the banner.
		if (mBannerView == null) {
			return;
		}
		mBannerView.setImageRadius(radius);
	}
}
