package screen;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import video.layout.CenteredVideoLayout;
import video.layout.FullWidthVideoLayout;
import video.layout.SplitVideoLayout;
import video.layout.VideoLayout;

/**
 * Sizes of a landscape classroom: the screen (long side as width), the title and bottom bars, and
 * the courseware and video areas of the VideoLayout that fits the screen. onUISizeReady runs once
 * the activity's window is laid out.
 */
public abstract class ScreenMetrics {

    /** Screen width and height in landscape, title and bottom bar heights, in pixels. */
    public static int sWidth;
    public static int sHeight;
    public static int sTitleHeight;
    public static int sBottomHeight;

    private final VideoLayout layout;

    public ScreenMetrics(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        sWidth = Math.max(dm.widthPixels, dm.heightPixels);
        sHeight = Math.min(dm.widthPixels, dm.heightPixels);
        sTitleHeight = dp(dm, 40);
        sBottomHeight = dp(dm, 50);
        layout = chooseLayout();
        activity.getWindow().getDecorView().post(this::onUISizeReady);
    }

    /**
     * A 16:9 courseware area of full height with the videos beside it, when the width left over
     * holds them; the videos centred in that space when two of them are taller than the room left;
     * else the width split by ratio.
     */
    private static VideoLayout chooseLayout() {
        FullWidthVideoLayout full = new FullWidthVideoLayout();
        if (full.getVideoWidth() < new SplitVideoLayout().getVideoWidth()) {
            return new SplitVideoLayout();
        }
        if (full.getVideoHeight() * 2 > sHeight - sTitleHeight - sBottomHeight) {
            return new CenteredVideoLayout();
        }
        return full;
    }

    private static int dp(DisplayMetrics dm, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm));
    }

    public abstract void onUISizeReady();

    public int getRootHorizonalPadding() {
        return (int) layout.getMarginLeft();
    }

    public int getAvailableWidth() {
        return (int) layout.getAvailableWidth();
    }

    public int getAvailableHeight() {
        return (int) layout.getAvailableHeight();
    }

    public int getCourseWidth() {
        return (int) layout.getAvailableWidth();
    }

    public int getCourseHeight() {
        return (int) (layout.getAvailableWidth() * 9 / 16f);
    }

    public int getVideoWidth() {
        return (int) layout.getVideoWidth();
    }

    public int getVideoHeight() {
        return (int) layout.getVideoHeight();
    }

    public int getVideoPaddingTop() {
        return (int) layout.getPaddingTop();
    }

    public int getTitleBarHeight() {
        return sTitleHeight;
    }

    public int getBottomBarHeight() {
        return sBottomHeight;
    }
}
