/*
 * Shows a one-time spotlight dialog that points at an anchor view, such as a tab, and explains it.
 * The static factory returns an instance only when the app version matches the guide version and
 * the guide has not been completed. Calls to attach, setEligible and onGlobalLayout, and anchor
 * layout changes, all go through scheduleShow, which posts showGuide on the anchor once every
 * canShowGuide condition holds and the activity has focus. showGuide inflates the layout hidden
 * inside a full-screen dimmed dialog, and the root's global layout listener runs positionGuide,
 * which sizes and places the card, pointer and highlight above the anchor before revealing them.
 * Confirming the guide records completion; any condition that fails along the way dismisses it,
 * and dismissGuide with detachRoot clears the shared guideRoot and dialog fields.
 */
package com.gardenor.international.tencentchat;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import app.statusbar.StatusBarUtil;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.international.R;
import com.gardenor.tencentchat.ConversationInitializer;
import com.gardenor.tencentchat.LoginSessionManager;

/**
 * A one-time navigation guide for the Tencent chat tab in version 6.7.0, shown as a
 * spotlight dialog anchored to the tab view.
 */
public final class ChatNavigationGuide {
    /**
     * Preference file and keys. COMPLETED_KEY is read by create and canShowGuide and written only
     * on confirm; SHOWN_KEY is written once, at the first visible display.
     */
    private static final String GUIDE_PREFS = "tencent_chat_navigation_guide";
    private static final String GUIDE_VERSION = "6.7.0";
    private static final String COMPLETED_KEY = "completed_6_7_0";
    private static final String SHOWN_KEY = "shown_6_7_0";

    private final Activity activity;
    private final View anchor;
    private final String appVersion;
    /**
     * Non-null from inflation until detachRoot; scheduleShow and showGuide refuse to start a
     * second guide while it is set.
     */
    private FrameLayout guideRoot;
    private Dialog dialog;
    /**
     * Written only by setEligible and required by canShowGuide.
     */
    private boolean eligible;
    /**
     * True between attach and detach, so the layout listener is added once per attach cycle.
     */
    private boolean started;
    /**
     * Set when showGuide begins and cleared only by cancel or by a first attach. A guide dismissed
     * for layout reasons therefore stays down until detach, ineligibility or re-attach resets it.
     */
    private boolean guideRequested;

    public ChatNavigationGuide(Activity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
        // Read once here, so canShowGuide compares against the version seen at construction.
        appVersion = AppDeviceInfo.getVersionName(activity);
    }

    /**
     * Returns null when the version differs or completion is already stored, so callers must check
     * for null before attaching.
     */
    public static ChatNavigationGuide create(Activity activity, View anchor) {
        return GUIDE_VERSION.equals(AppDeviceInfo.getVersionName(activity))
                && !SpUtil.getBoolean(GUIDE_PREFS, COMPLETED_KEY)
                ? new ChatNavigationGuide(activity, anchor)
                : null;
    }

    /**
     * The listener is added only when not already started, so repeated attach calls do not stack
     * duplicate listeners. Each call still reschedules.
     */
    public void attach() {
        if (!started) {
            guideRequested = false;
            anchor.addOnLayoutChangeListener(layoutChangeListener);
        }
        started = true;
        scheduleShow();
    }

    /**
     * Removing the listener and cancelling also resets guideRequested, so a later attach can show
     * the guide again.
     */
    public void detach() {
        started = false;
        anchor.removeOnLayoutChangeListener(layoutChangeListener);
        cancel();
    }

    /**
     * Turning eligibility off dismisses an open guide immediately. Turning it on only schedules a
     * show.
     */
    public void setEligible(boolean eligible) {
        this.eligible = eligible;
        if (!eligible) {
            cancel();
        } else {
            scheduleShow();
        }
    }

    public void onGlobalLayout() {
        scheduleShow();
    }

    /**
     * The pending runnable is removed first, so bursts of calls collapse into at most one posted
     * showGuide.
     */
    private void scheduleShow() {
        anchor.removeCallbacks(showGuideRunnable);
        if (guideRoot == null && !guideRequested && canShowGuide() && activity.hasWindowFocus()) {
            anchor.post(showGuideRunnable);
        }
    }

    /**
     * Reads preferences and global flags on every call. showGuide, positionGuide and
     * completeIfVisible each re-run it because any of these values can change while the guide is
     * open.
     */
    private boolean canShowGuide() {
        return started
                && eligible
                && GUIDE_VERSION.equals(appVersion)
                && GlobalParams.useNewUi
                && GlobalParams.isSyncing
                && LoginSessionManager.isSessionActive(GlobalParams.lastMessage)
                && !activity.isFinishing()
                && !activity.isDestroyed()
                && !SpUtil.getBoolean(GUIDE_PREFS, COMPLETED_KEY);
    }

    /**
     * State can change between posting and running, so the checks are repeated. The anchor must
     * also be shown and laid out with a nonzero size.
     */
    private void showGuide() {
        if (guideRoot != null || guideRequested || !canShowGuide() || !activity.hasWindowFocus()
                || !anchor.isShown() || anchor.getWidth() == 0 || anchor.getHeight() == 0) {
            return;
        }
        // Set before any view work, so scheduleShow calls made during inflation or showing cannot
        // post a second show.
        guideRequested = true;

        guideRoot = (FrameLayout) activity.getLayoutInflater().inflate(
                R.layout.tencent_chat_navigation_guide, null, false);
        ResourceUtil.setTextById(guideRoot, R.id.tencent_chat_guide_title,
                "tencent_chat_guide_title");
        ResourceUtil.setTextById(guideRoot, R.id.tencent_chat_guide_description,
                "tencent_chat_guide_description");
        ResourceUtil.setTextById(guideRoot, R.id.tencent_chat_guide_hint,
                "tencent_chat_guide_hint");
        ResourceUtil.setTextById(guideRoot, R.id.tencent_chat_guide_confirm,
                "tencent_chat_guide_confirm");
        ResourceUtil.setTextById(guideRoot, R.id.tencent_chat_guide_tab_label,
                "tencent_chat_title");
        // Captured so completeIfVisible can ignore a click that arrives from a root that is no
        // longer the current one.
        FrameLayout shownRoot = guideRoot;
        guideRoot.findViewById(R.id.tencent_chat_guide_confirm).setOnClickListener(v -> {
            completeIfVisible(shownRoot);
        });
        // Kept invisible until positionGuide has placed every child, so no frame shows the views
        // at their default positions.
        guideRoot.setVisibility(View.INVISIBLE);
        guideRoot.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        dialog = new Dialog(activity, com.gardenor.basiclib.R.style.NormalDialog);
        dialog.setContentView(guideRoot);
        dialog.setCanceledOnTouchOutside(false);
        // Clears state only if the dismissed dialog is still current. A late dismissal of an
        // earlier dialog therefore cannot wipe a newer guide.
        dialog.setOnDismissListener(closedDialog -> {
            if (dialog == closedDialog) {
                detachRoot();
            }
        });
        Window window = dialog.getWindow();
        if (window == null) {
            dismissGuide();
            return;
        }
        StatusBarUtil.setTranslucentFullscreen(window);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.65f);
        dialog.show();
        // Applied after show so the dialog window fills the screen. positionGuide uses the root's
        // width and height from that window as its bounds.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Runs on every layout of the guide root and on every anchor layout change while a dialog
     * exists. It may return early several times before the sizes settle.
     */
    private void positionGuide() {
        View root = guideRoot;
        Dialog currentDialog = dialog;
        if (currentDialog == null || !currentDialog.isShowing() || root == null) {
            return;
        }
        if (!canShowGuide()) {
            dismissGuide();
            return;
        }
        int rootWidth = root.getWidth();
        int rootHeight = root.getHeight();
        Rect tab = new Rect();
        // getGlobalVisibleRect is false when no part of the anchor is visible. The pass is skipped
        // and waits for the next layout.
        if (rootWidth == 0 || rootHeight == 0 || !anchor.getGlobalVisibleRect(tab)) {
            return;
        }
        int[] rootLocation = new int[2];
        root.getLocationOnScreen(rootLocation);
        Rect screen = new Rect();
        root.getWindowVisibleDisplayFrame(screen);
        // Shifts the visible display frame into root-relative coordinates, matching the views
        // positioned inside the root.
        screen.offset(-rootLocation[0], -rootLocation[1]);

        int[] tabLocation = new int[2];
        anchor.getLocationOnScreen(tabLocation);
        // Replaces the clipped visible rectangle with the anchor's full on-screen bounds.
        tab.set(
                tabLocation[0],
                tabLocation[1],
                tabLocation[0] + anchor.getWidth(),
                tabLocation[1] + anchor.getHeight());
        int padding = dp(20);
        int cardGap = dp(16);
        ScrollView card = root.findViewById(R.id.tencent_chat_guide_card);
        View pointer = root.findViewById(R.id.tencent_chat_guide_pointer);
        View highlight = root.findViewById(R.id.tencent_chat_guide_highlight);
        // Example at density 3 with a 1080px-wide root and full-width frame: padding is 60, the
        // safe range is 60..1020, and cardWidth is min(996, 960) = 960.
        int safeLeft = Math.max(0, screen.left) + padding;
        int safeRight = Math.min(rootWidth, screen.right) - padding;
        int cardWidth = Math.min(dp(332), safeRight - safeLeft);

        int pointerGap = dp(8);
        int gapWidth = Math.min(tab.width(), dp(64));
        int gapHeight = tab.height();
        // The highlight is centered on the tab and at most 64dp wide. A 300px tab at density 3
        // gives a 192px gap starting 96px left of center.
        int gapLeft = tab.centerX() - rootLocation[0] - gapWidth / 2;
        int gapTop = tab.top - rootLocation[1];
        // The card goes above the tab. A tab whose top is within 64dp of the root's top, or whose
        // bottom lies below the visible area, leaves no usable layout, so the guide is dismissed.
        if (gapTop <= dp(64) || gapTop + gapHeight > Math.min(rootHeight, screen.bottom)) {
            dismissGuide();
            return;
        }
        // The space left above the tab after the pointer gap, the card gap, the top inset and the
        // padding. At density 3 with gapTop 2000 and top inset 0, this is 2000 - 24 - 48 - 0 - 60
        // = 1868.
        int maximumCardHeight = gapTop - pointerGap - cardGap
                - Math.max(0, screen.top) - padding;
        if (cardWidth <= 0 || maximumCardHeight <= 0) {
            dismissGuide();
            return;
        }
        // Exact width but capped height, so a long card measures at most the available space and
        // its ScrollView scrolls the rest.
        card.measure(
                View.MeasureSpec.makeMeasureSpec(cardWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(maximumCardHeight, View.MeasureSpec.AT_MOST));
        int cardHeight = card.getMeasuredHeight();
        setViewSize(card, cardWidth, cardHeight);
        setViewSize(highlight, gapWidth, gapHeight);
        // setLayoutParams only requests a layout, so the new sizes may not be applied yet.
        // Returning here leaves the next global layout pass to position the views with their real
        // sizes.
        if (card.getWidth() != cardWidth || card.getHeight() != cardHeight
                || highlight.getWidth() != gapWidth || highlight.getHeight() != gapHeight) {
            return;
        }

        int centerX = tab.centerX() - rootLocation[0];
        // In LTR the card's left edge sits 92dp left of the tab center; in RTL its right edge sits
        // 92dp right of it. The result is clamped into the safe range. With centerX 540 at density
        // 3, LTR gives 264, which the 960px card clamps to 60.
        int cardX = centerX - (anchor.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                ? cardWidth - dp(92) : dp(92));
        cardX = Math.max(safeLeft, Math.min(safeRight - cardWidth, cardX));
        card.setX(cardX);
        // The bottom edges of the card and the pointer both sit pointerGap plus cardGap above the
        // highlight's top.
        card.setY(gapTop - pointerGap - cardGap - cardHeight);

        int pointerWidth = dp(38);
        int pointerHeight = dp(11);
        pointer.setX(centerX - pointerWidth / 2f);
        pointer.setY(gapTop - pointerGap - cardGap - pointerHeight);
        highlight.setX(gapLeft);
        highlight.setY(gapTop);

        // Only the first successful pass reveals the guide, records the first display and moves
        // focus to the confirm button. Later passes just reposition.
        if (root.getVisibility() != View.VISIBLE) {
            root.setVisibility(View.VISIBLE);
            if (!SpUtil.getBoolean(GUIDE_PREFS, SHOWN_KEY)) {
                // Record the first display only once the measured spotlight is visible.
                SpUtil.putBoolean(GUIDE_PREFS, SHOWN_KEY, true);
                ConversationInitializer.reportGuideMessageView(activity);
            }
            View confirm = root.findViewById(R.id.tencent_chat_guide_confirm);
            confirm.setFocusableInTouchMode(true);
            confirm.requestFocus();
        }
    }

    /**
     * Unlike dismissGuide, this also resets guideRequested, so a later scheduleShow may show the
     * guide again.
     */
    private void cancel() {
        guideRequested = false;
        dismissGuide();
    }

    /**
     * Completion is stored only for the current, showing, visible root while conditions still
     * hold. Otherwise the click does nothing and the dialog stays open.
     */
    private void completeIfVisible(FrameLayout shownRoot) {
        if (guideRoot == shownRoot && dialog != null && dialog.isShowing()
                && guideRoot != null && guideRoot.getVisibility() == View.VISIBLE
                && canShowGuide()) {
            SpUtil.putBoolean(GUIDE_PREFS, COMPLETED_KEY, true);
            dismissGuide();
        }
    }

    /**
     * Removes any pending show before dismissing, so a queued showGuide cannot reopen the guide
     * right after it closes.
     */
    private void dismissGuide() {
        anchor.removeCallbacks(showGuideRunnable);
        if (dialog != null) {
            dialog.dismiss();
        }
        detachRoot();
    }

    private void detachRoot() {
        if (guideRoot != null) {
            // A dead observer cannot be modified, so removal is attempted only while it is alive.
            ViewTreeObserver observer = guideRoot.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnGlobalLayoutListener(globalLayoutListener);
            }
        }
        guideRoot = null;
        dialog = null;
    }

    /**
     * Rounds to the nearest pixel. At density 2.75, dp(20) = 55 and dp(92) = 253.
     */
    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    private void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // setLayoutParams requests a layout, which fires the global layout listener again.
        // Skipping unchanged sizes lets the positionGuide passes come to an end.
        if (params.width != width || params.height != height) {
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /**
     * A single instance, so removeCallbacks can cancel a show that was already posted.
     */
    private final Runnable showGuideRunnable = this::showGuide;

    private final View.OnLayoutChangeListener layoutChangeListener = (v, left, top, right,
            bottom, oldLeft, oldTop, oldRight, oldBottom) -> onLayoutChanged();

    /**
     * Repositions an open guide. With no dialog, a layout change is just another chance to show
     * it.
     */
    private void onLayoutChanged() {
        if (dialog != null) {
            positionGuide();
        } else {
            scheduleShow();
        }
    }

    /**
     * Registered on the guide root's tree in showGuide and removed in detachRoot.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
            this::positionGuide;
}
