/*
 * Shows a paged, auto-scrolling banner: a RelativeLayout that holds a BannerViewPager, whose pages
 * come from the inner BannerAdapter or from an adapter passed to setData. BannerHandler posts
 * SCROLL_MESSAGE after scrollInterval, and each message it handles calls scrollToNext and posts
 * the next one. pageChangeListener updates currentPosition on every page change, restarts the
 * interval and reports the real item index to onChangeListener. Attach, detach and window
 * visibility start or stop the timer when autoScroll is set. imageCount and canScroll gate every
 * scroll, so call setImages or setData before the timer can move anything.
 */
package com.gardenor.basiclib.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.RestrictTo;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.util.ImageLoader2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 滚动图片组件
 */
public class AutoScrollViewBanner extends RelativeLayout {
	/**
	 * 消息标志位
	 */
	private static final int SCROLL_MESSAGE = 0x65;

	/**
	 * 滚动间隔时间
	 */
	private static long scrollInterval = 5000l;
	/**
	 * The pager that owns the pages; setData replaces its adapter and re-registers
	 * pageChangeListener on it.
	 */
	public BannerViewPager viewPager;
	/**
	 * Either a BannerAdapter built from a list or the caller's adapter; scrollToNext wraps on its
	 * getCount, not on imageCount.
	 */
	PagerAdapter adapter;
	/**
	 * 处理滚动消息的handler
	 */
	private Handler handler = new BannerHandler(this);
	/**
	 * 是否自动滚动属性
	 */
	private boolean autoScroll = true;
	/**
	 * 是否允许滑动，不允许滑动的时候停止所有广告轮播
	 */
	private boolean canScroll = true;
	/**
	 * 拖动重新计算使用
	 */
	private int currentPosition;
	/**
	 * Number of real items: the list size, or the totle passed with a custom adapter. While it is
	 * zero, the handler, resetScroll and scrollToNext do nothing.
	 */
	private int imageCount = 0;
	/**
	 * 圆角大小
	 */
	private int cornerRadius = 30;
	/**
	 * Applied only to plain image pages and only to pages created after it changes; text-image
	 * backgrounds always use FIT_XY.
	 */
	ImageView.ScaleType bannerScaleType = ImageView.ScaleType.CENTER_CROP;
	/**
	 * 显示图片的配置（带有预展图）
	 */
	public DisplayImageOptions imageOptions;
	/**
	 * 显示图片的配置（无预展图）
	 */
	private DisplayImageOptions emptyImageOptions;

	/**
	 * 数据更新监听
	 */
	public interface OnChangeListener {
		void onChange(int position);
	}

	/**
	 * Called only when the adapter is a BannerAdapter with at least one image.
	 */
	public OnChangeListener onChangeListener;
	/**
	 * 点击监听
	 */
	private OnItemClickListener2 onItemClickListener;

	public AutoScrollViewBanner(Context context) {
		this(context, null);
	}

	public AutoScrollViewBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * 设置为固定高度
	 */
	public AutoScrollViewBanner(Context context, int height) {
		this(context);

		// Replaces the pager's params with full width and a fixed height in pixels.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
		viewPager.setLayoutParams(params);
	}

	/**
	 * 设置为固定比例
	 */
	public AutoScrollViewBanner(Context context, int width, int height) {
		this(context);
		setAspectRatioInset(width, height);
	}

	/**
	 * 初始化视图
	 */
	private void initView(Context context) {
		currentPosition = 0;
		viewPager = new BannerViewPager(context);
		// ViewPager keeps up to five pages on each side of the current one, so nearby pages are
		// not rebuilt while scrolling.
		viewPager.setOffscreenPageLimit(5);
		// Both option sets start with a corner of 30, matching the default cornerRadius. The
		// adapter's image loads pass cornerRadius directly rather than these options.
		setOptions(30);
		addView(viewPager);
	}

	/**
	 * 初始化图片显示配置
	 */
	public void setOptions(int img_corner) {
		// Zero resource ids, so this set has no placeholder for loading, failure or an empty URI.
		emptyImageOptions = new DisplayImageOptions.Builder()
				.showImageOnFail(0)
				.showImageOnLoading(0)
				.showImageForEmptyUri(0)
				.showCornerRadius(img_corner)
				.build();
		imageOptions = new DisplayImageOptions.Builder().showImageOnFail(R.drawable.banner_default)
				.showImageOnLoading(R.drawable.banner_default)
				.showImageForEmptyUri(R.drawable.banner_default)
				.showCornerRadius(img_corner)
				.build();
	}

	/**
	 * 设置自动滚动
	 */
	public void setAuto(boolean auto) {
		this.autoScroll = auto;
	}

	/**
	 * 设置是否允许滑动
	 */
	public void setCanScroll(boolean can) {
		this.canScroll = can;
	}

	/**
	 * 停止滚动
	 */
	public void stopAutoScroll() {
		if (handler != null) {
			handler.removeMessages(SCROLL_MESSAGE);
		}
	}

	/**
	 * 重新开始滚动
	 */
	public void resetScroll() {
		// Jumps back to page 0 with animation and restarts the full interval; has no effect when
		// there are no items or scrolling is disabled.
		if (imageCount > 0 && canScroll) {
			currentPosition = 0;
			viewPager.setCurrentItem(0, true);
			scheduleNext();
		}
	}

	/**
	 * 设置宽高比
	 */
	public void setAspectRatioInset(int width, int height) {
		// Height is derived from the screen width minus a 16dp margin on each side. Example:
		// 1080px screen at density 3 gives 1080 − 96 = 984, and a 2:1 ratio gives a height of 492.
		int totleWidth = getResources().getDisplayMetrics().widthPixels - ScreenUtils.dipToPx(16.0f) * 2;
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) ((float) totleWidth * height / width));
		viewPager.setLayoutParams(params);
	}

	/**
	 * 设置宽高比
	 */
	public void setAspectRatio(int width, int height) {
		// Same as setAspectRatioInset but uses the full screen width, so a 1080px screen at 2:1
		// gives 540.
		int totleWidth = getResources().getDisplayMetrics().widthPixels;
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) ((float) totleWidth * height / width));
		viewPager.setLayoutParams(params);
	}

	/**
	 * 设置缩放类型
	 */
	public void setBannerScaleType(ImageView.ScaleType scaleType) {
		this.bannerScaleType = scaleType;
	}

	/**
	 * 设置图片圆角
	 */
	public void setImageCorner(int img_corner) {
		// Only setImageRadius also updates cornerRadius, which is the value pages actually pass to
		// ImageLoader2.
		this.imageOptions = imageOptions.newBuilder().corner(img_corner).build();
	}

	/**
	 * 设置圆角大小
	 */
	public void setImageRadius(int corner) {
		this.imageOptions = imageOptions.newBuilder().showCornerRadius(corner).build();
		this.cornerRadius = corner;
	}

	/**
	 * 设置默认图片
	 */
	public void setImageDefault(@DrawableRes int resId) {
		// Uses one drawable for the loading, failure and empty-URI states.
		this.imageOptions = imageOptions.newBuilder().showImageOnFail(resId)
				.showImageOnLoading(resId).showImageForEmptyUri(resId).build();
	}

	/**
	 * 设置指定图片配置
	 */
	public void setImageOptions(DisplayImageOptions mOptions) {
		this.imageOptions = mOptions;
	}

	/**
	 * 开始滚动
	 */
	public void startAutoScroll() {
		// Cancels any pending scroll first, so repeated calls leave a single message pending; the
		// first scroll comes one full interval later.
		stopAutoScroll();
		// Unlike scheduleNext, this does not check autoScroll.
		handler.sendMessageDelayed(handler.obtainMessage(SCROLL_MESSAGE), scrollInterval);
	}

	/**
	 * android生命周期，添加自动滚动
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (autoScroll) {
			startAutoScroll();
		}
	}

	/**
	 * android生命周期，删除自动滚动
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (autoScroll) {
			stopAutoScroll();
		}
	}

	/**
	 * android生命周期，窗口状态改变
	 */
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		// VISIBLE restarts the timer and GONE stops it; any other visibility leaves a pending
		// scroll as it is.
		if (visibility == View.VISIBLE) {
			if (autoScroll) {
				startAutoScroll();
			}
		} else if (visibility == View.GONE) {
			if (autoScroll) {
				stopAutoScroll();
			}
		}
	}

	// 获取viewpager
	public BannerViewPager getViewFlipper() {
		return viewPager;
	}

	/**
	 * 使用handler定时触发滚动
	 */
	static class BannerHandler extends Handler {
		/**
		 * A weak reference, so a delayed message still in the queue does not keep a detached
		 * banner alive.
		 */
		WeakReference<AutoScrollViewBanner> mBanner;

		BannerHandler(AutoScrollViewBanner banner) {
			mBanner = new WeakReference<AutoScrollViewBanner>(banner);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			AutoScrollViewBanner banner = mBanner.get();
			if (banner == null)
				return;
			// A failed check ends the chain because nothing is reposted; the timer runs again only
			// after a later start or scheduleNext call.
			if (peekImageCount(banner) > 0 && peekCanScroll(banner)) {
				mBanner.get().scrollToNext();
				sendMessageDelayed(obtainMessage(SCROLL_MESSAGE), getScrollInterval());
			}
		}
	}

	/**
	 * 设置图片
	 *
	 * @param listImg 带有图片路径的实体
	 */
	public void setImages(List<BannerItem2> listImg) {
		// Builds a BannerAdapter from the list; the count argument is ignored because imageCount
		// comes from the list size.
		setData(listImg, null, 0);
	}

	/**
	 * 设置图片或adapter
	 */
	public void setData(List<BannerItem2> listImg, PagerAdapter mAdapter, int totle) {
		// When both are null, the current pages, count and position stay as they were.
		if (listImg == null && mAdapter == null) {
			return;
		}
		viewPager.removeAllViews();
		if (listImg == null) {
			// With a custom adapter the caller supplies the item count; passing 0 keeps auto
			// scroll from ever moving.
			imageCount = totle;
			adapter = mAdapter;
		} else {
			imageCount = listImg.size();
			adapter = new BannerAdapter(listImg);
		}
		// Restarts counting from the first page so the next scrollToNext goes to page 1.
		currentPosition = 0;
		viewPager.setAdapter(adapter);
		// Removing before adding keeps repeated setData calls from registering the listener more
		// than once.
		viewPager.removeOnPageChangeListener(pageChangeListener);
		viewPager.addOnPageChangeListener(pageChangeListener);
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

		@Override
		public void onPageSelected(int arg0) {
			// Syncs currentPosition with manual swipes, so auto scroll continues from the page the
			// user reached; scheduleNext then restarts the full interval.
			currentPosition = arg0;
			scheduleNext();
			// 数据更新改变监听回调
			if (null != onChangeListener && null != adapter && adapter instanceof BannerAdapter) {
				List<BannerItem2> images = ((BannerAdapter) adapter).images;
				if (null != images && images.size() > 0) {
					// Positions are virtual (list size × 1000), so modulo gives the list index;
					// with 3 images, page 7 reports 1.
					onChangeListener.onChange(arg0 % images.size());
				}
			}
		}

	};

	/**
	 * 数据适配器
	 */
	class BannerAdapter extends PagerAdapter {
		private List<BannerItem2> images;

		public BannerAdapter(List<BannerItem2> listImage) {
			images = listImage;
		}

		@Override
		public int getCount() {
			if (images == null) {
				return 0;
			} else if (images.size() == 1) {
				return 1;
			} else {
				// A virtual count lets scrolling keep moving forward: 3 images give 3000 pages. A
				// single image gives one page, and an empty list gives 0.
				return images.size() * 1000;
			}
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Each page key is the view itself, because instantiateItem returns the view it added.
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {

			// Maps the virtual position back to a list item; with 3 images, position 2998 uses
			// item 1.
			final int index = position % images.size();
			final BannerItem2 item = images.get(index);
			String url = "";
			// Large screens prefer the pad URL and fall back to the normal URL when the pad URL is
			// blank.
			if (ScreenUtils.isLargeScreen(getContext())) {
				// 大屏
				if (StringUtils.isWhitespaceString(item.getUrlPad())) {
					url = item.getUrl();
				} else {
					url = item.getUrlPad();
				}
			} else {
				url = item.getUrl();
			}
			// 文本、图片
			if(item.getBannerType() == BannerItem2.TYPE_TEXT_IMAGE) {
				View view = LayoutInflater.from(getContext()).inflate(R.layout.banner_text_img_layout, null, false);
				ImageView iv_bg = view.findViewById(R.id.iv_bg);
				// The background is always FIT_XY, whatever bannerScaleType is set to.
				iv_bg.setScaleType(ImageView.ScaleType.FIT_XY);
				// With no URL, the background is hidden instead of loaded.
				if(TextUtils.isEmpty(url)) {
					iv_bg.setVisibility(GONE);
				} else {
					ImageLoader2.loadRoundedImage(getContext(), url, iv_bg, R.drawable.banner_default, cornerRadius);
				}

				TextView tv_title = view.findViewById(R.id.tv_title);
				if(TextUtils.isEmpty(item.getTitle())) {
					tv_title.setVisibility(GONE);
				} else {
					tv_title.setVisibility(VISIBLE);
					tv_title.setText(item.getTitle());
				}

				TextView tv_content = view.findViewById(R.id.tv_content);
				tv_content.setText(item.getContent());

				ImageView iv_img = view.findViewById(R.id.iv_img);
				// The icon is loaded only when one is given; otherwise the layout's own image
				// content stays.
				if(!TextUtils.isEmpty(item.getIcon())) {
					ImageLoader2.loadRoundedImage(getContext(), item.getIcon(), iv_img, R.drawable.banner_default, cornerRadius);
				}

				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onItemClickListener != null) {
							// Reports the real list index, not the virtual pager position.
							onItemClickListener.onItemClick(index, item.getJumpUri());
						}
					}
				});
				container.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
				return view;
			} else {
				ImageView imageView = new ImageView(getContext());
				imageView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onItemClickListener != null) {
							onItemClickListener.onItemClick(index, item.getJumpUri());
						}
					}
				});
				imageView.setScaleType(bannerScaleType);
				// Unlike text-image pages, the load is started even when url is empty.
				ImageLoader2.loadRoundedImage(getContext(), url, imageView, R.drawable.banner_default, cornerRadius);

				container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				return imageView;
			}
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			if (object != null) {
				// Removes the view that instantiateItem added for this position.
				container.removeView((View) object);
			}
		}
	}

	/**
	 * 滚动到下一页
	 */
	public void scrollToNext() {
		if (imageCount > 0 && canScroll) {
			// Wraps on the adapter count: with 3000 virtual pages, 2999 goes to 0.
			currentPosition = (currentPosition + 1) % adapter.getCount();
			viewPager.setCurrentItem(currentPosition, true);
		}
	}

	public void scheduleNext() {
		// Does nothing unless autoScroll is set. Removing the pending message first makes the
		// delay restart from now.
		if (handler != null && autoScroll) {
			handler.removeMessages(SCROLL_MESSAGE);
			handler.sendMessageDelayed(handler.obtainMessage(SCROLL_MESSAGE), scrollInterval);
		}
	}

	public int getTotal() {
		// Returns the same value as getImageCount.
		return imageCount;
	}

	public int getImageCount() {
		return imageCount;
	}

	public OnChangeListener getOnChangeListener() {
		return onChangeListener;
	}

	public void setOnChangeListener(OnChangeListener onChangeListener) {
		this.onChangeListener = onChangeListener;
	}

	public interface BannerItem2 {
		/**
		 * A source-retained annotation type with no members.
		 */
		@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
		@Retention(RetentionPolicy.SOURCE)
		@interface BannerTypeDef {
		}

		/**
		 * Compared only with TYPE_TEXT_IMAGE; any other value is rendered as a plain image page.
		 */
		int getBannerType();
		int TYPE_IMAGE = 0;
		int TYPE_TEXT_IMAGE = 1;

		String getId();
		String getUrl();
		String getUrlPad();
		String getJumpUri();

		// ----- 文本
		String getTitle();
		String getIcon();
		String getContent();


	}

	public interface OnItemClickListener2 {
		/**
		 * @param index   点击的图片索引
		 * @param jumpUri 携带的数据
		 */
		void onItemClick(int index, String jumpUri);
	}

	public void setOnItemClickListener(OnItemClickListener2 listener) {
		this.onItemClickListener = listener;
	}
	// 获取图片总数
	static int peekImageCount(AutoScrollViewBanner banner) {
		return banner.imageCount;
	}
	// 返回是否可以滚动
	static boolean peekCanScroll(AutoScrollViewBanner banner) {
		return banner.canScroll;
	}
	// 获取banner点击回调
	static OnItemClickListener2 peekItemClickListener(AutoScrollViewBanner banner) {
		return banner.onItemClickListener;
	}
	// 获取圆角值
	static int peekCornerRadius(AutoScrollViewBanner banner) {
		return banner.cornerRadius;
	}

	// 设置当前位置
	static void setCurrentPosition(AutoScrollViewBanner banner,int position) {
		// Changes only the position the next scrollToNext counts from; the pager does not move.
		banner.currentPosition = position;
	}

	// 获取滚动时间
	static long getScrollInterval() {

		// A static value, so every banner instance shares the same interval.
		return scrollInterval;
	}
}
