/*
 * Base for the app's dialogs: it makes the window background transparent, links the dialog to its
 * Activity when the context is one, and lets show and dismiss act only while that Activity exists
 * and is not finishing. Back presses can be switched off through backEnabled, and touches that
 * land outside the window area reach an overridable hook. Subclasses set up their content either
 * in their constructor or in onCreate, and call configure to choose how back and outside touches
 * behave.
 */
package com.gardenor.raccoon.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import com.gardenor.raccoon.common.R;

public class BaseDialog extends Dialog {

    /**
     * Read by onBackPressed; true by default, so back closes the dialog as a plain Dialog would.
     */
    protected boolean backEnabled = true;

    protected Context context;
    /**
     * Set only when the constructor's context is an Activity; show and dismiss do nothing while it
     * is null.
     */
    protected Activity  activity;

    /**
     * Coordinates are relative to the decor view, with the window touch slop as a margin: with a
     * slop of 8 and a decor 600 wide, an x of -9 or 609 counts as outside, while -8 and 608 do
     * not.
     */
    private boolean isOutsideTouch(Context mContext, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int slop = ViewConfiguration.get(mContext).getScaledWindowTouchSlop();
        View decor = getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decor.getWidth() + slop))
                || (y > (decor.getHeight() + slop));
    }

    public BaseDialog(Context context) {
        super(context, R.style.CommonRemindDialog);
        this.context = context;
        initWindowBackground();
        initOwnerActivity();
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initWindowBackground();
        initOwnerActivity();
    }

    /**
     * The cast throws ClassCastException for a non-Activity context, which is caught and leaves
     * activity null, so such a dialog gets no owner Activity and show will not display it.
     */
    private void initOwnerActivity() {
        if (this.context != null){
            try {
                this.activity = (Activity) this.context;
            }catch (Exception e){
                this.activity = null;
                e.printStackTrace();
            }
        }
        if (this.activity != null){
            setOwnerActivity(this.activity);
        }
    }

    /**
     * Clears the window background so only the layout's own drawing is seen.
     */
    private void initWindowBackground(){
        Window window = getWindow();
        if (window != null){
            window.setBackgroundDrawableResource(R.color.common_color_transparent);
        }
    }

    public boolean isBackEnabled() {
        return backEnabled;
    }

    /**
     * Empty by default; onTouchEvent calls it for touches outside the window before normal Dialog
     * handling.
     */
    protected void onOutsideTouch() {
    }

    /**
     * Outside-touch cancel is Dialog's own flag, while back is gated by backEnabled in
     * onBackPressed.
     */
    public void configure(boolean canceledOnTouchOutside, boolean backEnabled) {
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setBackEnabled(backEnabled);
    }

    @Override
    public void dismiss() {
        // Skips dismissing when the Activity is finishing or the dialog is not showing; any
        // exception from the window is printed, not thrown.
        try {
            if (this.activity != null && !this.activity.isFinishing()){
                if (isShowing()){
                    super.dismiss();
                }
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stretches the window to fill its parent in both width and height.
     */
    protected void setFullWidth(){
        Window window = getWindow();
        if (window != null){
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    public void setBackEnabled(boolean backEnabled) {
        this.backEnabled = backEnabled;
    }

    @Override
    public void onBackPressed() {
        // When false, the back key is swallowed and the dialog stays open.
        if (backEnabled) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dialog calls onTouchEvent only for events that no view inside the dialog handled.
        if (isOutsideTouch(this.context, event)) {
            onOutsideTouch();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void show() {
        try {
            // The isShowing check keeps a second show from re-adding the window; exceptions are
            // printed and swallowed.
            if (this.activity != null && !this.activity.isFinishing() && !this.isShowing()){
                super.show();
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Callback shapes shared by the subclasses and by DialogManager.
     */
    public interface TwoButtonListener{
        void onCancel();
        void onClick();
    }
    public interface ConfirmListener{
        void onConfirm();
    }
    public interface LeftRightListener{
        void onRight();
        void onLeft();
    }
}
