/*
 * Adjusts an Android window's status and navigation bars: makes the status bar transparent, lets
 * content draw under it, and paints a color or a dim black overlay using extra views added to the
 * decor view. Most Activity entry points forward to a Window form, and variants without an alpha
 * use DEFAULT_ALPHA. The color view and the overlay are looked up by fixed ids before being
 * created, so repeated calls reuse one view of each instead of stacking new ones. Helpers also
 * read bar heights from framework dimension resources and clear fitsSystemWindows across a view
 * tree.
 */
package app.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.gardenor.basiclib.R;

/**
 * 状态栏工具类：透明状态栏、状态栏颜色、状态栏图标深浅色等。<br>
 * StatusBarUtil.setColorForStatusBar(this,Color.TRANSPARENT); 设置状态栏颜色<br>
 * StatusBarUtil.setStatusBarDarkMode(window, false);设置状态字体图标颜色，true为黑色，false为白色<br>
 *
 */
public class StatusBarUtil {

    /**
     * Overlay opacity for the variants without an alpha argument; 0.2 becomes an alpha byte of 51
     * in addTranslucentView.
     */
    private static float DEFAULT_ALPHA = 0.2F;

    /**
     * 为 DrawerLayout 所在页面设置状态栏颜色，使用默认透明度的遮罩
     * @param activity
     * @param drawerLayout
     * @param statusColor
     */
    public static void setDrawerStatusColor(Activity activity,
    										DrawerLayout drawerLayout, 
                                            @ColorInt int statusColor) {
    	setDrawerStatusColorWithAlpha(activity,drawerLayout,statusColor,DEFAULT_ALPHA);
    }
    
    /**
     * Expects the drawer's child 0 to be the content and child 1 the side panel, both ViewGroups;
     * other layouts fail at the casts or on a null child.
     */
    public static void setDrawerStatusColorWithAlpha(Activity activity,
            										 DrawerLayout drawerLayout, 
            										 @ColorInt int statusColor,
            										 @FloatRange(from = 0.0, to = 1.0) float alpha) {
    	Window window = activity.getWindow();
        ViewGroup decorations = (ViewGroup) window.getDecorView();
        // 内容布局
        ViewGroup contentLayout = (ViewGroup) (drawerLayout.getChildAt(0));
		
		// A window status bar color only shows with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
		// FLAG_TRANSLUCENT_STATUS cleared; transparent here lets the views beneath act as the bar.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // 由 DrawerLayout 绘制状态栏背景色
        drawerLayout.setStatusBarBackgroundColor(statusColor);
        // ORing into the current flags keeps ones already set, such as a light status bar chosen
        // earlier.
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN; // 内容延伸到状态栏下方
        systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // 设置flag
        window.getDecorView().setSystemUiVisibility(systemUiVisibility);
        // first=true inserts the color view at index 0 of the decor view, so it draws beneath the
        // other children, while the overlay is appended last and draws above them.
        createStatusBarView(decorations, statusColor, true, true);
        addTranslucentView(decorations, alpha);
        // 最外层不适配系统窗口
        drawerLayout.setFitsSystemWindows(false);
        // 内容布局适配系统窗口
        contentLayout.setFitsSystemWindows(true);
        // 侧边布局不适配系统窗口
        ViewGroup sideLayout = (ViewGroup) (drawerLayout.getChildAt(1));
        sideLayout.setFitsSystemWindows(false);
        
    }

    /**
     * Returns true unconditionally, so callers that test it take their first branch.
     */
    public static boolean isSupported() {
        return true;
    }

    public static void resetFitsSystemWindows(Activity activity) {
        resetFitsSystemWindowsForWindow(activity.getWindow());
    }

    /**
     * Every descendant is cleared, and ViewGroups are also descended into.
     */
    public static void resetFitsSystemWindowsRecursive(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for(int i = 0; i < childCount; ++i) {
            View child = viewGroup.getChildAt(i);
            // Descends before clearing the child's own flag; the group passed in keeps its own
            // setting, only its descendants change.
            if (child instanceof ViewGroup) {
                resetFitsSystemWindowsRecursive((ViewGroup)child);
            }
            if (ViewCompat.getFitsSystemWindows(child)) {
                ViewCompat.setFitsSystemWindows(child, false);//去除状态栏占位
            }
        }

    }

    public static void resetFitsSystemWindowsForWindow(Window window) {
        // Starting at the content frame leaves the decor view, the content frame itself and the
        // views this class adds to the decor untouched.
        resetFitsSystemWindowsRecursive((ViewGroup)window.getDecorView().findViewById(android.R.id.content));
    }

    /**
     * 设备没有实体菜单键和返回键时返回导航栏高度，否则返回0
     * @param context
     * @return
     */
    public static int getNavigationBarHeight(Context context){
    	boolean hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean deviceHasKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // A height is returned only when the device has neither a permanent menu key nor a
        // hardware back key.
        boolean show = (!hasPermanentMenuKey && !deviceHasKey);
        if(show){
        	Resources resources = context.getResources();
        	int resourceId = resources.getIdentifier("navigation_bar_height","dimen","android");
        	return resources.getDimensionPixelSize(resourceId);
        }else{
        	return 0;
        }
    }
    /**
     * 获得状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, so the result stays 0 instead of
        // failing.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * 获得状态栏的高度
     */
    public static int getStatusBarHeightFromDimension(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            float dimension = context.getResources().getDimension(resourceId);
            Log.d("StatusBar", "getDimension=" + dimension);
            // Unlike getStatusBarHeight, which rounds 24.75 px to 25, the cast truncates it to 24.
            result = (int) dimension;
        }
        return result;
    }

    /**
     * 设置android状态栏为透明
     */
    public static void setTranslucentStatus(Activity activity) {
    	setTranslucentStatusWithAlpha(activity,DEFAULT_ALPHA);
    }

    public static void setTranslucentStatusWithAlpha(Activity activity, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        setTranslucentStatusWindowWithAlpha(activity.getWindow(),alpha);
    }

    public static void setTranslucentStatusWindow(Window window) {
    	setTranslucentStatusWindowWithAlpha(window,DEFAULT_ALPHA);
    }

    public static void setTranslucentStatusWindowWithAlpha(Window window, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        // Clears the translucent flag, paints the bar transparent and ORs in layout flags so
        // content may extend under the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        systemUiVisibility |= flags;
        window.getDecorView().setSystemUiVisibility(systemUiVisibility);
        ViewGroup decorations = (ViewGroup) window.getDecorView();
        ViewGroup contentLayout = (ViewGroup) window.getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        View childView = contentLayout.getChildAt(0);
        int statusBarHeight = getStatusBarHeight(window.getContext());
        if (childView != null) {
            // The cast assumes the content frame gives its child FrameLayout params; any other
            // params type throws ClassCastException.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) childView.getLayoutParams();
            ViewCompat.setFitsSystemWindows(childView, true);
            // The negative margin replaces any existing top margin and lifts the first child by
            // the bar height, e.g. a 72 px bar gives topMargin -72.
            lp.topMargin = -statusBarHeight;
            childView.setLayoutParams(lp);
        }
        addTranslucentView(decorations, alpha);
    }

    public static void setTranslucentCompat(Window window) {
        if (isSupported()) {
            // Dark icons are set first; the next call ORs its flags in, so the light-status-bar
            // flag survives, and alpha 0 makes the overlay fully transparent.
            setStatusBarDarkMode(window,true);
            setTranslucentStatusWindowWithAlpha(window, 0.0F);
        } else {
            setTranslucentStatusWindow(window);
        }

    }

    /**
     * 状态栏和导航栏透明，内容延伸到系统栏下方
     * @param window
     */
    public static void setTranslucentFullscreen (Window window) {
        int sdkInt = Build.VERSION.SDK_INT;
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);         
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);         
        window.setStatusBarColor(Color.TRANSPARENT);      
        window.setNavigationBarColor(Color.TRANSPARENT);      
		// This call replaces every earlier flag, light status and navigation bar flags included,
		// so both are added back below.
		window.getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | 
				View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | 
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		// setNavigationBarContrastEnforced exists from API 29; false stops the system drawing a
		// contrast scrim behind the transparent navigation bar.
		if (sdkInt >= Build.VERSION_CODES.Q) {
			window.setNavigationBarContrastEnforced(false);
		}
        if (isSupported()) {
        	setStatusBarDarkMode(window,true);
        }  
        // Re-reads the flags so the light status bar flag just set is kept when the light
        // navigation bar flag is ORed in.
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR; // 导航栏深色图标
        window.getDecorView().setSystemUiVisibility(systemUiVisibility);
    }    
    
    public static void setFullscreenTranslucent(Window window) { 
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);         
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);         
        window.setStatusBarColor(Color.TRANSPARENT);      
		// Replacing all earlier flags also drops any light-status-bar flag, which the call below
		// restores.
		window.getDecorView().setSystemUiVisibility(
        		View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | 
        		View.SYSTEM_UI_FLAG_LAYOUT_STABLE);		//内容延伸到透明状态栏下方
        if (isSupported()) {
        	setStatusBarDarkMode(window,true); 
        }     		
     }

     public static void addStatusBarHeightToViewMargin(Context context, View control) {
         // Changes no margin: height and top padding both grow by the bar height, e.g. height 100
         // and padding 8 with a 72 px bar become 172 and 80.
         ViewGroup.LayoutParams params = control.getLayoutParams();
         // Adding to MATCH_PARENT (-1) yields a fixed size such as 71; each call adds again, so
         // repeated calls keep growing the view.
         params.height += getStatusBarHeight(context);        
         control.setPaddingRelative(control.getPaddingStart(), control.getPaddingTop() + getStatusBarHeight(context), control.getPaddingEnd(), control.getPaddingBottom());
     }

     public static void addStatusBarPaddingToView(Context context, View control) {
         // Each call adds the bar height to the current top padding, so two calls pad by twice the
         // height.
         control.setPaddingRelative(control.getPaddingStart(), control.getPaddingTop() + getStatusBarHeight(context), control.getPaddingEnd(), control.getPaddingBottom());
     }
     
     /**
      * 在容器末尾添加状态栏占位 View
      * @param decorView 顶层容器
      * @param statusColor
      * @param showStatusBar
      */
     private static void addStatusBarView(ViewGroup decorView, @ColorInt int statusColor, 
             boolean showStatusBar) {
    	 // first=false appends the view at the end of the container, so it draws above the
    	 // existing children.
    	 createStatusBarView(decorView,statusColor,showStatusBar,false);
     }

     private static void createStatusBarView(ViewGroup container, @ColorInt int statusColor, 
            boolean showStatusBar, boolean first ) {
         // Looking up by id first means repeat calls reuse one view and only update its color and
         // visibility; its height is fixed when it is created.
         View statusBarView = container.findViewById(R.id.statusbar_view);
         if (statusBarView == null) {
             statusBarView = new View(container.getContext());
             statusBarView.setId(R.id.statusbar_view);
             ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(container.getContext()));
             if (first) {
                 container.addView(statusBarView, 0, params);
             } else {
                 container.addView(statusBarView, params);
             }
         }

         statusBarView.setBackgroundColor(statusColor);
         statusBarView.setVisibility(showStatusBar ? View.VISIBLE : View.GONE);
     }

    /**修改状态栏字段图标颜色
     * @param activity
     * @param darkmode
     */
	public static void setStatusBarDarkModeByActivity(Activity activity,boolean darkmode) {
		setStatusBarDarkMode(activity.getWindow(),darkmode);
	}
	/**修改状态栏字段图标颜色,Android6.0之后
     * @param window
     * @param darkmode
     */
	public static void setStatusBarDarkMode(Window window,boolean darkmode) {
		// Delegates to setLightStatusBarFlag, where dark=true sets
		// SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, the flag that makes status bar icons dark.
		setLightStatusBarFlag(window,darkmode);
	}
	
	/**设置 SYSTEM_UI_FLAG_LIGHT_STATUS_BAR，需要 Android 6.0
     * @param window
     * @param dark
     */
	@TargetApi(23)
	public static void setLightStatusBarFlag(Window window,boolean dark) {
		// Side effect: the window's status bar color is reset to transparent, replacing any solid
		// color set on the window itself.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT); 		
		int sysUi = window.getDecorView().getSystemUiVisibility();
		if(dark){
			sysUi |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		}else{
			sysUi &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		}
		window.getDecorView().setSystemUiVisibility(sysUi);		
	}

    private static void addTranslucentView(ViewGroup decorView, @FloatRange(from = 0.0D,to = 1.0D) float alpha) {
        // Reuses the overlay found by id, so repeated calls only change its alpha instead of
        // adding views.
        View mTintView = decorView.findViewById(R.id.translucent_view);
        if (mTintView == null) {
            mTintView = new View(decorView.getContext());
            mTintView.setId(R.id.translucent_view);
            ViewGroup.LayoutParams lParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(decorView.getContext()));
            decorView.addView(mTintView, lParams);
        }

        // Alpha becomes the black overlay's alpha byte: 0.2 gives (int)(255*0.2)=51, 1.0 gives 255
        // and 0 leaves it fully transparent.
        mTintView.setBackgroundColor(Color.argb((int)(255.0F * alpha), 0, 0, 0));
    }

    public static void setColorForStatusBar(Activity activity, @ColorInt int statusColor) {
    	setColorForStatusBarWithAlpha(activity,statusColor,DEFAULT_ALPHA);
    }
    
    public static void setColorForStatusBarWithAlpha(Activity activity, 
    												 @ColorInt int statusColor,
    												 @FloatRange(from = 0.0D,to = 1.0D) float alpha) {
       setColorForStatusBarWindowWithAlpha(activity.getWindow(),statusColor,alpha);
    }

    public static void setColorForStatusBarWindow(Window window, @ColorInt int statusColor) {
    	setColorForStatusBarWindowWithAlpha(window,statusColor,DEFAULT_ALPHA);
    }

    public static void setColorForStatusBarWindowWithAlpha(Window window, @ColorInt int statusColor,@FloatRange(from = 0.0D,to = 1.0D)  float alpha) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        
        ViewGroup decorations = (ViewGroup) window.getDecorView();
        // The first content child, if any, is set to fit system windows so it applies the top
        // inset; an empty content frame skips this.
        ViewGroup contentLayout = (ViewGroup) window.getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        View childView = contentLayout.getChildAt(0);
        if (childView != null) {
            ViewCompat.setFitsSystemWindows(childView, true);
        }

        // The color view is appended before the overlay, so the dim overlay draws over the color;
        // a 0.2 alpha darkens the bar color by about a fifth.
        addStatusBarView(decorations, statusColor, true);
        addTranslucentView(decorations, alpha);
    }
}
