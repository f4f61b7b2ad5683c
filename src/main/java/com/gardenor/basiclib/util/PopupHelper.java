/*
 * Shows a one-time hint bubble in an overlay laid over an Activity's decor view, placed above an
 * anchor view, with a per-type preference flag recording that it was dismissed. showPrepareTip
 * adds an empty overlay at once and fills in the bubble on the anchor's next global layout.
 * Touching the overlay removes it and sets the flag, while dismissPopup removes it without setting
 * the flag. The static overlay and decor fields hold the most recent overlay so dismissPopup can
 * find it.
 */
package com.gardenor.basiclib.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.SpUtil;

public class PopupHelper {
    /**
     * 发送提示
     */
    public static final int TYPE_SENT = 0;
    /**
     * 收回提示
     */
    public static final int TYPE_CONV = 1;

    /**
     * 记录弹窗是否显示过（显示了就不再显示第二次）
     */
    private static final String PREF_NAME = "prepare_config";

    /** The overlay on screen and the decor that holds it, for dismissPopup. */
    private static FrameLayout shownOverlay;
    private static ViewGroup shownDecor;

    public static void init() {
    }

    /**
     * 获取高度
     */
    public static int getScreenHeight(Context mContext) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * 获取宽度
     */
    public static int getScreenWidth(Context mContext) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * 循环播放 气泡提示弹框
     *
     * @param anchor 需要弹出锚点view
     * @param type   1、代表收回；0、代表发送
     */
    public static void showPrepareTip(final Context context, final View anchor, final int type) {
        // An Activity context is required because the overlay goes into that Activity's window
        // decor.
        if (context == null || !(context instanceof Activity) || anchor == null) {
            return;
        }

        int showConv;
        if (type == TYPE_SENT) {
            showConv = SpUtil.getInt(PREF_NAME, "pop_sent", 0);
        } else {
            showConv = SpUtil.getInt(PREF_NAME, "pop_conv", 0);
        }
        // A stored 1 means the bubble of this type was already dismissed by touch.
        if (showConv == 1) {
            return;
        }

        final FrameLayout frameLayout = new FrameLayout(context);
        final ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();

        final ViewTreeObserver viewTreeObserver = anchor.getViewTreeObserver();


        // The overlay is attached and remembered before its content exists, so dismissPopup can
        // remove it even before the layout callback runs.
        decor.addView(frameLayout);
        shownOverlay = frameLayout;
        shownDecor = decor;

        frameLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                decor.removeView(frameLayout);
                // The statics are cleared only if they still point at this overlay, so a newer
                // bubble's references survive.
                if (shownOverlay == frameLayout) {
                    shownOverlay = null;
                    shownDecor = null;
                }
                if (type == TYPE_SENT) {
                    SpUtil.putInt(PREF_NAME, "pop_sent", 1);
                } else {
                    SpUtil.putInt(PREF_NAME, "pop_conv", 1);
                }
                // Returning false leaves the touch unconsumed by the overlay.
                return false;
            }
        });

        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (viewTreeObserver == null) {
                    return;
                }
                if (decor != null) {
                    try {

                        if (decor != null) {
                            decor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The bubble is inflated and its text is set from a localized-string key.
                View contentView = View.inflate(context, R.layout.view_prepare_pop_loop, null);

                ResUtils.setTextById(contentView, R.id.fav_content, "tab_select_desc_change_play");

                FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                frameParams.gravity = Gravity.BOTTOM | Gravity.END;

                int[] location = new int[2];
                anchor.getLocationOnScreen(location);

                // The bottom margin is the screen's long side minus the anchor's top, so the
                // bubble's bottom edge meets the anchor's top when the decor spans that side; a
                // long side of 2400 px and an anchor top of 1800 px give a margin of 600 px.
                frameParams.bottomMargin = (int) (AppDeviceInfo.screenLongSide - location[1]);
                frameParams.setMarginEnd(ScreenUtils.dipToPx(10.0F));
                frameLayout.addView(contentView, frameParams);
            }
        });

    }

    /** Removes the tip shown last, if it is still on screen; it shows again next time. */
    public static void dismissPopup() {
        if (shownDecor != null && shownOverlay != null) {
            shownDecor.removeView(shownOverlay);
        }
        // Both fields are cleared even when nothing was removed.
        shownOverlay = null;
        shownDecor = null;
    }
}
