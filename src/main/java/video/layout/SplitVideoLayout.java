/*
 * Splits the screen width into about 76.6 percent for the content area and 23.4 percent for a 4:3
 * video. A 16:9 block of the content width is centered vertically above the bottom bar.
 */
package video.layout;

import screen.ScreenMetrics;

/**
 * 按屏幕宽度比例分割的布局
 */
public class SplitVideoLayout implements VideoLayout {

	@Override
	public float getAvailableWidth() {
		// The two ratios add up to 1, so the content and the video together span the full screen
		// width.
		return ScreenMetrics.sWidth * 0.7662f;
	}

	@Override
	public float getAvailableHeight() {
		return ScreenMetrics.sHeight - ScreenMetrics.sTitleHeight;
	}

	@Override
	public float getVideoWidth() {
		return ScreenMetrics.sWidth * 0.2338f;
	}

	@Override
	public float getVideoHeight() {
		return getVideoWidth() * (3 / 4f);
	}

	@Override
	public float getMarginLeft() {
		return 0;
	}

	@Override
	public float getPaddingTop() {
		// For sWidth 2000, sHeight 1200, title 100 and bottom 80: (1100 - 861.975 - 80) / 2 is
		// about 79.0. Results below 1 become 0 and are not truncated otherwise.
		float paddingTop = (getAvailableHeight() - getAvailableWidth() * (9 / 16f) - ScreenMetrics.sBottomHeight) / 2;
		if (paddingTop < 1) {
			paddingTop = 0;
		}
		return paddingTop;
	}
}
