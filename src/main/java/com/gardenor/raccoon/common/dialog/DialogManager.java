/*
 * Process-wide manager that tracks at most one BaseDialog at a time. Every show method first
 * dismisses and forgets the dialog it tracked, builds the new dialog, stores it as current and
 * calls show on it. The singleton is created lazily in getInstance, which also registers
 * clearInstance with DialogCallbackHolder, so invokeCallback there drops the instance and the next
 * getInstance builds a fresh one. Several show methods call configure(false, false) so neither
 * outside touches nor back close the dialog.
 */
package com.gardenor.raccoon.common.dialog;

import android.app.Dialog;
import android.content.Context;

import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.raccoon.common.R;

public class DialogManager {

    private static DialogManager instance;
    /**
     * The last dialog a show method built; it is stored even when BaseDialog.show declined to
     * display it.
     */
    private BaseDialog current;

    private DialogManager() {
    }

    /**
     * Dropping the instance does not dismiss its current dialog; a later getInstance starts with
     * no current dialog.
     */
    public static void clearInstance(){
        if (instance != null){
            instance = null;
        }
    }

    /**
     * A BaseDialog has an owner Activity only when built with an Activity context, so one built
     * otherwise is left alone here.
     */
    public static void dismissSafely(Dialog dialog) {
        if (dialog != null && dialog.getOwnerActivity() != null && !dialog.getOwnerActivity().isFinishing()){
            dialog.dismiss();
        }
    }

    public static DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
            // Registered each time a new instance is made, replacing any earlier callback.
            DialogCallbackHolder.setCallback(DialogManager::clearInstance);
        }
        return instance;
    }

    /**
     * Clearing current after dismissing means a second call does nothing.
     */
    public void dismissCurrent() {
        if (current != null) {
            current.dismiss();
            current = null;
        }
    }

    public void showDetainment(Context context, String left, String right, BaseDialog.LeftRightListener listener) {
        dismissCurrent();
        current = new DetainmentDialog(context, left, right, listener);
        current.show();
    }

    public void showSellCourse(Context context, SellCourseDialog.SellCourseListener listener){
        dismissCurrent();
        // The dialog builds its views in its constructor, so the listener can be attached right
        // after.
        current = new SellCourseDialog(context, R.style.common_FullscreenDialog);
        ((SellCourseDialog)current).setListener(listener);
        // Back and outside touch are both disabled; the dialog closes only through its listener.
        current.configure(false, false);
        current.show();
    }

    public void showTwoButtonCheck(Context context, String titleTop, String title, String rightText, BaseDialog.TwoButtonListener listener) {
        dismissCurrent();
        current = new TwoButtonCheckDialog(context, titleTop, title, rightText, listener);
        current.configure(false, false);
        current.show();
    }

    public void showConfirm(Context context, String titleTop, String title, BaseDialog.ConfirmListener listener) {
        // Falls back to a localized confirm label looked up by key.
        showConfirmWithText(context, titleTop, title, ResourceUtil.getLocalizedString("common_dialog_confirm_btn"), listener);
    }

    public void showConfirmWithText(Context context, String titleTop, String msg, String confirm, BaseDialog.ConfirmListener listener) {
        dismissCurrent();
        current = new ConfirmDialog(context, titleTop, msg, confirm, listener);
        current.configure(false, false);
        current.show();
    }

    public void showUseMobile(Context context, String title, String right, String left, BaseDialog.LeftRightListener listener) {
        dismissCurrent();
        current = new UseMobileDialog(context, title, right, left, listener);
        current.show();
    }

    public void showUseMobileWithTitle(Context context, String title, String mainTitle, String right, String left, BaseDialog.LeftRightListener listener) {
        dismissCurrent();
        current = new UseMobileDialog(context, title, mainTitle, right, left, listener);
        current.show();
    }

    /**
     * 展示带 lottie 动画的售课弹框
     *
     * @param context  上下文
     * @param listener 点击监听
     */
    public void showLottieSellCourse(Context context, LottieSellCourseDialog.LottieSellCourseListener listener) {
        dismissCurrent();
        current = new LottieSellCourseDialog(context, R.style.common_FullscreenDialog);
        ((LottieSellCourseDialog)current).setListener(listener);
        current.configure(false, false);
        current.show();
    }

    public void showSingleButton(Context context, String title, String btnText, SingleButtonDialog.SingleButtonListener listener) {
        dismissCurrent();
        // setTexts can run right after construction because SingleButtonDialog inflates its views
        // in the constructor.
        current = new SingleButtonDialog(context);
        ((SingleButtonDialog)current).setTexts(title, btnText, listener);
        current.configure(false, false);
        current.show();
    }

    public void showTwoButtonPrompt(Context context, String title, String subtitle, String left, String right, BaseDialog.LeftRightListener listener){
        dismissCurrent();
        current = new TwoButtonDialog(context, title, subtitle, left, right, listener);
        current.show();
    }

    public void showPermission(Context context, String title, String left, String right, BaseDialog.LeftRightListener listener) {
        dismissCurrent();
        current = new StopOrContinueDialog(context, title, left, right, listener);
        current.show();
    }

    /**
     * 显示一个包含标题的对话框
     */
    public void showTitledDialog(Context context, String title, String left, String right,
                                 BaseDialog.LeftRightListener listener) {
        dismissCurrent();
        current = new TitleTwoButtonUseMobileDialog(context, title, left, right, listener);
        current.show();
    }

    public void showAltDialog(Context context, String title, String left, String right, BaseDialog.LeftRightListener listener) {
        dismissCurrent();
        current = new TitleTwoButtonDialog(context, title, left, right, listener);
        current.show();
    }

    /**
     * Null before the first show or after dismissCurrent.
     */
    public BaseDialog getCurrent() {
        return current;
    }
}
