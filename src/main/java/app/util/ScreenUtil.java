/*
 * Caches display metrics from initMetrics in static fields and converts dp values to pixels,
 * optionally scaling them to a 320dp-wide design.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * 设置控件与屏幕大小相关的工具类，像padding这些属性
 */
public class ScreenUtil {

	public static int screenWidthPx;
	public static int screenHeightPx;

	public static int screenWidthDp;
	public static int screenHeightDp;

	public static float density;

	/**
	 * Scales by screen width relative to 320dp, then converts. At 360dp width and density 3, 10
	 * becomes 11.25dp and then 34 px.
	 */
	public static int designToPx(float designedDp) {
		float dp = screenWidthDp == 320 ? designedDp : (designedDp * screenWidthDp / 320);
		return dpToPx(dp);
	}

	/**
	 * Adding 0.5 before the int cast rounds positive values half up. Density is 0 until
	 * initMetrics runs, so results are 0 before that.
	 */
	public static int dpToPx(float dp) {
		// Math.round
		return (int) (dp * density + 0.5f);
	}

	public static void initMetrics(Context context) {
		if (context == null) {
			return;
		}
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		screenWidthPx = metrics.widthPixels;
		screenHeightPx = metrics.heightPixels;
		density = metrics.density;

		screenWidthDp = (int) (screenWidthPx / density);
		screenHeightDp = (int) (screenHeightPx / density);
	}

	/**
	 * @param view
	 * @param l      左padding的DP值
	 * @param t      top padding的DP值
	 * @param r      right padding的DP值
	 * @param b      bottom padding的DP值
	 */
	public static void setPaddingDp(final View view, float l, float t, float r, float b) {
		// Only left and right padding are scaled to the design width; top and bottom use plain dp.
		view.setPaddingRelative(ScreenUtil.designToPx(l), ScreenUtil.dpToPx(t), ScreenUtil.designToPx(r), ScreenUtil.dpToPx(b));
	}
}
