/*
 * A FullWidthVideoLayout whose video is sized from half the height left after the bottom and title
 * bars, kept at 4:3, and centered in the width left after the 16:9 area.
 */
package video.layout;

import screen.ScreenMetrics;

/**
 * 视频在剩余宽度内居中显示的布局模式
 */
public class CenteredVideoLayout extends FullWidthVideoLayout {

	@Override
	public float getMarginLeft() {
		// For sHeight 1080, bottom 80, title 100 and sWidth 2560: the video is 450 by 600, the
		// available width is about 1742.2, and the margin is about 108.9, truncated to 108.
		// Results below 1 become 0.
		float marginLeft = (ScreenMetrics.sWidth - getAvailableWidth() - getVideoWidth()) / 2;
		if (marginLeft >= 1) {
			marginLeft = (int) marginLeft;
		} else {
			marginLeft = 0;
		}
		return marginLeft;
	}

	@Override
	public float getVideoHeight() {
		// 屏幕高度扣除底部和标题高度后取一半
		return (ScreenMetrics.sHeight - ScreenMetrics.sBottomHeight - ScreenMetrics.sTitleHeight) / 2;
	}

	@Override
	public float getVideoWidth() {
		return getVideoHeight() / (3 / 4f);
	}
}
