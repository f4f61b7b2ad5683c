/*
 * Gives a 16:9 area the full height below the title bar, and gives the video the leftover screen
 * width at 4:3, with no margin or padding.
 */
package video.layout;

import screen.ScreenMetrics;

/**
 * 可用区域按16:9占满高度，视频显示在剩余宽度内的布局
 */
public class FullWidthVideoLayout implements VideoLayout {
	@Override
	public float getMarginLeft() {
		return 0;
	}

	@Override
	public float getAvailableHeight() {
		return ScreenMetrics.sHeight - ScreenMetrics.sTitleHeight;
	}

	@Override
	public float getAvailableWidth() {
		// Dividing by 9/16 multiplies by 16/9: an available height of 990 gives a width of 1760.
		return getAvailableHeight() / (9 / 16f);
	}

	@Override
	public float getPaddingTop() {
		return 0;
	}

	@Override
	public float getVideoHeight() {
		return getVideoWidth() * (3 / 4f);
	}

	@Override
	public float getVideoWidth() {
		// With sWidth 2400 and an available width of 1760, the video is 640 wide and 480 high.
		// This is not clamped, so a narrower screen gives zero or less.
		return ScreenMetrics.sWidth - getAvailableWidth();
	}

}
