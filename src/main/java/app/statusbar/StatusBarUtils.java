/*
 * Lets content draw under the status bar and paints the bar area with plain views added to the
 * window's decor: a colored fake bar and a black overlay whose opacity is the alpha argument. The
 * styling entry points clear the translucent-status flag, turn on drawing of system bar
 * backgrounds and make the system status bar transparent. They then add layout-fullscreen flags,
 * mark the content's first child fitsSystemWindows, or both. The two added views are found again
 * by fixed ids, so repeated calls reuse them and only update color and visibility. Helpers read
 * bar heights in pixels from platform dimen resources and reset or toggle fitsSystemWindows and
 * the light-status-bar flag.
 */
package app.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.gardenor.raccoon.common.R;

/**
 * 状态栏沉浸式工具类， 设计原理： 1.向顶级布局中,在状态栏的高度位置添加一个与状态栏等高的view
 * 2.内容布局设置fitsSystemWindows为true。 采用透明状态栏方案。
 */
public class StatusBarUtils {

  /**
   * Overlay opacity for the overloads that take no alpha; 0.2 becomes a black overlay with alpha
   * byte (int)(255 * 0.2) = 51.
   */
  private static float defaultAlpha = 0.2f;


  /**
   * DrawerLayout 添加 自定义 状态栏色彩
   */
  public static void applyDrawerStatusBarWithAlpha(Activity activity,
      final DrawerLayout drawerLayout, @ColorInt int color,
      @FloatRange(from = 0.0, to = 1.0) float alpha) {
    Window window = activity.getWindow();
    ViewGroup contentView = (ViewGroup) window.getDecorView();
    // Child 0 is treated as the drawer's content and child 1 further down as the drawer panel;
    // with fewer than two children getChildAt(1) yields null.
    final ViewGroup drawerContentLayout = (ViewGroup) drawerLayout.getChildAt(0);
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.TRANSPARENT);
    // The DrawerLayout paints its own status bar background in this color, in addition to the fake
    // bar view added below.
    drawerLayout.setStatusBarBackgroundColor(color);
    int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
    systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    window.getDecorView().setSystemUiVisibility(systemUiVisibility);
    // top=true inserts the fake bar at index 0 of the decor, so it draws beneath the decor's other
    // children.
    addStatusBarViewAt(contentView, color, true, true);
    addTranslucentView(contentView, alpha);
    // Only the content child keeps fitsSystemWindows, so it is padded below the bar while the
    // DrawerLayout and its drawer panel extend under it.
    drawerLayout.setFitsSystemWindows(false);
    drawerContentLayout.setFitsSystemWindows(true);
    ((ViewGroup) drawerLayout.getChildAt(1)).setFitsSystemWindows(false);
  }

  /**
   * Returns true with no condition, and this decides the branch taken in
   * setTranslucentStatusBarAuto and setFullScreenStatusBar.
   */
  public static boolean isTranslucentSupported() {
    return true;
  }

  public static void resetActivityFitsSystemWindows(Activity activity) {
    Window window = activity.getWindow();
    resetWindowFitsSystemWindows(window);
  }

  /**
   * Clears fitsSystemWindows on every descendant, nested ViewGroups included.
   */
  public static void resetFitsSystemWindows(final ViewGroup layout) {
    int childCount = layout.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View childAt = layout.getChildAt(i);
      // ViewGroups are cleared without a check and then recursed into; leaf views are written only
      // when their flag is currently set.
      if (childAt instanceof ViewGroup) {
        ViewCompat.setFitsSystemWindows(childAt, false);
        resetFitsSystemWindows((ViewGroup) childAt);
      } else {
        if (ViewCompat.getFitsSystemWindows(childAt)) {
          ViewCompat.setFitsSystemWindows(childAt, false);
        }
      }
    }
  }

  public static void resetWindowFitsSystemWindows(Window window) {
    // Starts at the android content frame, so the frame itself and the decor keep their flags and
    // only the app layout's views are reset.
    ViewGroup contentLayout = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
    resetFitsSystemWindows(contentLayout);
  }

  public static int getNavigationBarHeight(Context context) {
    // Returns 0 when hasNavigationBar finds no height difference; otherwise returns the platform
    // navigation_bar_height dimen in pixels.
    if (hasNavigationBar(context)) {
      Resources resources = context.getResources();
      int resourceId = resources
          .getIdentifier("navigation_bar_height", "dimen", "android");
      return resources.getDimensionPixelSize(resourceId);
    } else {
      return 0;
    }
  }

  public static int getStatusBarHeight(Context context) {
    int result = 0;
    int resourceId = context.getResources()
        .getIdentifier("status_bar_height", "dimen", "android");
    // getIdentifier returns 0 when the dimen does not exist, which leaves the result at 0 pixels.
    if (resourceId > 0) {
      result = context.getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

  public static void setTranslucentStatusBar(Activity activity) {
    setTranslucentStatusBarWithAlpha(activity, defaultAlpha);
  }

  public static void setTranslucentStatusBarWithAlpha(Activity activity,
      @FloatRange(from = 0.0, to = 1.0) float alpha) {
    Window window = activity.getWindow();
    applyTranslucentStatusBar(window, alpha);
  }

  public static void setTranslucentStatusBarWindow(Window window) {
    applyTranslucentStatusBar(window, defaultAlpha);
  }

  public static void applyTranslucentStatusBar(Window window,
      @FloatRange(from = 0.0, to = 1.0) float alpha) {
    // Clearing the translucent flag and enabling system bar background drawing is what lets
    // setStatusBarColor take effect; transparent lets the views beneath show through.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.TRANSPARENT);
    int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
    // LAYOUT_FULLSCREEN lets content lay out under the status bar and LAYOUT_STABLE keeps the
    // insets constant; OR-ing keeps the visibility bits already set.
    systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    window.getDecorView().setSystemUiVisibility(systemUiVisibility);
    ViewGroup contentView = (ViewGroup) window.getDecorView();
    ViewGroup contentLayout = (ViewGroup) window.getDecorView()
        .findViewById(Window.ID_ANDROID_CONTENT);
    // The first child of the content frame is the activity's own layout root; it is null when no
    // layout has been set, and then only the overlay is added.
    View firstSubChild = contentLayout.getChildAt(0);
    // 这里return的是px为单位的值
    int statusBarHeight = getStatusBarHeight(window.getContext());
    if (firstSubChild != null) {
      // The cast requires the child's layout params to be FrameLayout.LayoutParams.
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) firstSubChild
          .getLayoutParams();
      ViewCompat.setFitsSystemWindows(firstSubChild, true);
      // fitsSystemWindows adds top padding equal to the bar inset, and this negative margin of the
      // same height pulls the view up; with a 72 px bar the view starts 72 px higher and its
      // content keeps a 72 px top padding.
      layoutParams.topMargin = -statusBarHeight;
      firstSubChild.setLayoutParams(layoutParams);
    }
    // The overlay is appended last to the decor, so it draws over the top statusBarHeight pixels
    // of the window.
    addTranslucentView(contentView, alpha);
  }

  /**
   * 检查是否有虚拟按键
   */
  public static boolean hasNavigationBar(Context context) {
    // getSize leaves out system decorations while getRealSize covers the whole display, so a
    // height gap counts as a navigation bar, e.g. 2340 real against 2210 usable. Only y is
    // compared, so a bar that reduces width alone is not detected.
    Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
        .getDefaultDisplay();
    Point realDisplaySize = new Point();
    Point displaySize = new Point();
    d.getSize(displaySize);
    d.getRealSize(realDisplaySize);
    boolean hasNavigationBar = realDisplaySize.y != displaySize.y;
    return hasNavigationBar;
  }

  public static void setTranslucentStatusBarAuto(Window window) {
    if (StatusBarUtils.isTranslucentSupported()) {
      // Dark status bar icons are requested first; alpha 0 then gives the overlay an argb alpha of
      // 0, so it is fully transparent.
      StatusBarUtils.setLightStatusBarWindow(window, true);
      StatusBarUtils.applyTranslucentStatusBar(window, 0);
    } else {
      StatusBarUtils.setTranslucentStatusBarWindow(window);
    }
  }

  public static void setFullScreenStatusBar(Window window) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.TRANSPARENT);
    // Unlike the other methods this replaces the decor's system UI visibility instead of OR-ing
    // into it, so flags set earlier are dropped; the light flag is added back afterwards.
    int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    window.getDecorView().setSystemUiVisibility(flags);
    if (StatusBarUtils.isTranslucentSupported()) {
      StatusBarUtils.setLightStatusBarWindow(window, true);
    }
  }

  public static void extendHeightByStatusBar(Context context, View view) {
    // Height and top padding grow by the same amount, so the content keeps its place below the
    // bar. This expects a fixed pixel height, since MATCH_PARENT (-1) plus 72 becomes a 71 px
    // height, and each call adds the bar height again.
    view.getLayoutParams().height += getStatusBarHeight(context);
    view.setPadding(view.getPaddingLeft(),
        view.getPaddingTop() + getStatusBarHeight(context),
        view.getPaddingRight(), view.getPaddingBottom());
  }

  public static void addStatusBarPadding(Context context, View view) {
    // Adds to the current padding rather than setting it, so each call moves the content down by
    // one more bar height.
    view.setPadding(view.getPaddingLeft(),
        view.getPaddingTop() + getStatusBarHeight(context),
        view.getPaddingRight(), view.getPaddingBottom());
  }

  private static void addStatusBarView(ViewGroup contentView, @ColorInt int statusBarColor,
      boolean visible) {
    // top=false appends the fake bar after the decor's existing children, so it draws above them.
    addStatusBarViewAt(contentView, statusBarColor, visible, false);
  }

  private static void addStatusBarViewAt(ViewGroup contentView, @ColorInt int statusBarColor,
      boolean visible, boolean top) {
    // Found by id so repeated calls reuse one view; its height is fixed when it is created and is
    // not measured again on later calls.
    View fakeStatusBarView = contentView.findViewById(R.id.common_statusbar_view);
    if (fakeStatusBarView == null) {
      fakeStatusBarView = new View(contentView.getContext());
      fakeStatusBarView.setId(R.id.common_statusbar_view);
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(contentView.getContext()));
      if (top) {
        contentView.addView(fakeStatusBarView, 0, layoutParams);
      } else {
        contentView.addView(fakeStatusBarView, layoutParams);
      }
    }
    fakeStatusBarView.setBackgroundColor(statusBarColor);
    // visible=false uses GONE, so the view takes no space.
    fakeStatusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public static void setLightStatusBar(Activity activity, boolean light) {
    Window window = activity.getWindow();
    setLightStatusBarWindow(window, light);
  }

  public static void setLightStatusBarWindow(Window window, boolean light) {
    setLightStatusBarFlag(window, light);
  }

  /**
   * TargetApi only affects lint; the light-status-bar flag has effect from API 23 on.
   */
  @TargetApi(value = Build.VERSION_CODES.M)
  public static void setLightStatusBarFlag(Window window, boolean light) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.TRANSPARENT);
    // Only the light-status-bar bit is set or cleared; a light bar requests dark icons, and the
    // other visibility bits are kept.
    int flag = window.getDecorView().getSystemUiVisibility();
    if (light) {
      flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    } else {
      flag &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }
    window.getDecorView().setSystemUiVisibility(flag);
  }

  private static void addTranslucentView(ViewGroup contentView,
      @FloatRange(from = 0.0, to = 1.0) float alpha) {
    View fakeTranslucentView = contentView.findViewById(R.id.common_translucent_view);
    if (fakeTranslucentView == null) {
      fakeTranslucentView = new View(contentView.getContext());
      fakeTranslucentView.setId(R.id.common_translucent_view);
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(contentView.getContext()));
      // Appended after any fake bar view, so the overlay draws on top of the bar's color.
      contentView.addView(fakeTranslucentView, layoutParams);
    }
    // Alpha becomes an ARGB alpha byte by truncation: 0.2 gives 51 and 1.0 gives 255; the color
    // itself is always black.
    fakeTranslucentView.setBackgroundColor(Color.argb((int) (255 * alpha), 0, 0, 0));
  }

  public static void setStatusBarColor(Activity activity, @ColorInt int statusColor) {
    setStatusBarColorWithAlpha(activity, statusColor, defaultAlpha);
  }

  public static void setStatusBarColorWithAlpha(Activity activity, @ColorInt int statusColor,
      @FloatRange(from = 0.0, to = 1.0) float alpha) {
    Window window = activity.getWindow();
    applyStatusBarColor(window, statusColor, alpha);
  }

  public static void setWindowStatusBarColor(Window window, @ColorInt int statusColor) {
    applyStatusBarColor(window, statusColor, defaultAlpha);
  }

  public static void applyStatusBarColor(Window window, @ColorInt int statusColor,
      @FloatRange(from = 0.0, to = 1.0) float alpha) {
    // No layout-fullscreen flags are set here; the first child gets fitsSystemWindows and the
    // colored bar and overlay are sized to the status bar height.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.TRANSPARENT);
    ViewGroup contentView = (ViewGroup) window.getDecorView();
    ViewGroup contentLayout = (ViewGroup) window.getDecorView()
        .findViewById(Window.ID_ANDROID_CONTENT);
    View firstSubChild = contentLayout.getChildAt(0);
    if (firstSubChild != null) {
      ViewCompat.setFitsSystemWindows(firstSubChild, true);
    }
    // The fake bar is added first and the overlay second, so the black overlay darkens the chosen
    // color by alpha.
    addStatusBarView(contentView, statusColor, true);
    addTranslucentView(contentView, alpha);
  }

  /**
   * DrawerLayout 添加 默认 状态栏色彩
   */
  public static void applyDrawerStatusBarColor(Activity activity, final DrawerLayout drawerLayout,
      @ColorInt int color) {
    applyDrawerStatusBarWithAlpha(activity, drawerLayout, color, defaultAlpha);
  }
}
