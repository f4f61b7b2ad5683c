/*
 * Shows a full-screen popup with a horizontally scrolling wheel for picking a weekly goal, and
 * saves the picked value with a background task. On the first show, initViews sets up the clicks,
 * the level label and a scroll listener that snaps the wheel to the nearest value when scrolling
 * ends. A one-time layout listener then scrolls to the value from setWeeklyTarget. Later shows
 * call refreshScroll instead, which scrolls to that value again. Confirm sends the current value
 * through SaveTargetTask with code 1001. onPostExecute reports the outcome to the listener, and
 * dismissal clears that listener.
 */
package com.gardenor.account.user.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.api.RemindResult;
import com.gardenor.account.R;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.MyHorizontalScrollView;
import com.gardenor.basiclib.widget.TargetViewWheel;
import account.dao.AccountDao;

import org.json.JSONException;

/**
 * 目标对话框
 */
public class TargetSelectDialog implements AsyncTaskBase.TaskCallback {

    private Activity activity = null;

    private Fragment fragment = null;
    private PopupWindow popupWindow;

    private View contentView;

    private TargetViewWheel targetWheel;
    private RelativeLayout contentLayout;
    private RelativeLayout wheelContainer;

    private MyHorizontalScrollView scrollView;
    private TextView levelText;
    private TextView targetText;
    private ImageView closeButton;
    private TextView okButton;

    /**
     * Holds the latest horizontal scroll position reported by the scroll view, not a goal value;
     * onScrollEnd passes it to the wheel to find the nearest value.
     */
    private int savedTarget;

    /**
     * The target value sent with the last save request.
     */
    private int pendingTarget;


    public TargetSelectDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Goal set through setWeeklyTarget as text; it is parsed with a default of 1 each time the
     * wheel is positioned.
     */
    private String weeklyTarget;

    private String level;
    private String hint;

    private TargetCallback listener;


    /**
     * Called only from the first show, so level must be set before that show for the label to use
     * it.
     */
    private void initViews(View rootLayout) {
        levelText = (TextView) rootLayout.findViewById(R.id.tv_level);
        targetText = (TextView) rootLayout.findViewById(R.id.tv_target);
        closeButton = (ImageView) rootLayout.findViewById(R.id.iv_cancle);
        scrollView = (MyHorizontalScrollView) rootLayout.findViewById(R.id.hScroll);
        targetWheel = (TargetViewWheel) rootLayout.findViewById(R.id.wheel);
        wheelContainer = (RelativeLayout) rootLayout.findViewById(R.id.rl_whole);
        closeButton.setOnClickListener(clickListener);
        wheelContainer.setOnClickListener(clickListener);
        contentLayout = (RelativeLayout) rootLayout.findViewById(R.id.rl_content);
        okButton = (TextView) rootLayout.findViewById(R.id.tv_ok);
        okButton.setOnClickListener(clickListener);
        contentLayout.setOnClickListener(clickListener);
        scrollView.setHorizontalScrollBarEnabled(false);

        ResUtils.setText(rootLayout.findViewById(R.id.tv_target_title), "weekly_goal_title");
        ResUtils.setText(okButton, "common_save_changes_btn");

        // An empty or null level shows the not-evaluated text after the colon; otherwise the text
        // is Level followed by the value, so "3" gives ：Level3.
        if (TextUtils.isEmpty(level)) {
            levelText.setText(ResUtils.formatString("weekly_goal_lv", "：" + ResUtils.getLocalizedString("tab_account_not_evaluated")));
        } else {
            levelText.setText(ResUtils.formatString("weekly_goal_lv", "：Level" + level));
        }

        scrollView.setmScrollListener(new MyHorizontalScrollView.HorizontalScrollListener() {
            @Override
            public void onScrolled(int l, int t, int oldl, int oldt) {
                // 滚动的距离
                savedTarget = l;
            }

            @Override
            public void onScrollEnd() {
                // 进行自动跳转
                int offset = targetWheel.findNearestTarget(scrollView.getWidth() / 2, savedTarget);
                scrollView.smoothScrollBy(-offset, 0);
                // 刷新提示内容
                targetText.setText(ResUtils.formatString("weekly_goal_desc",
                        targetWheel.getCurTarget() == 0 ? 1 : targetWheel.getCurTarget()));
            }
        });

        wheelContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Waits for a layout pass with a non-zero width, then removes itself so this setup
                // runs once.
                if (scrollView.getWidth() > 0) {
                    wheelContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // A left padding of half the width lets the first value reach the centre; a
                    // 720 px wide view gives 360 px of padding and a centre x of 360.
                    targetWheel.setPaddingL(scrollView.getWidth() / 2);
                    // An unparsable or null weeklyTarget falls back to 1.
                    int offset = targetWheel.getOffsetForTarget(scrollView.getWidth() / 2,
                            ScoreUtils.parseIntOrDefault(weeklyTarget, 1), scrollView.getScrollX());
                    // 刷新提示信息
                    targetText.setText(ResUtils.formatString("weekly_goal_desc",
                            targetWheel.getCurTarget() != 0 ? targetWheel.getCurTarget() : 1));

                    // 延时滚动
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The scroll runs 50 ms after the layout callback rather than inside
                            // it.
                            scrollView.smoothScrollBy(-offset, 0);
                        }
                    }, 50);
                }
            }
        });
    }

    /**
     * Used on later shows, after the layout listener has already removed itself; it repeats the
     * same positioning without the delay and does nothing while the width is still 0.
     */
    private void refreshScroll() {
        if (scrollView.getWidth() > 0) {
            targetWheel.setPaddingL(scrollView.getWidth() / 2);
            int offset = targetWheel.getOffsetForTarget(scrollView.getWidth() / 2,
                    ScoreUtils.parseIntOrDefault(weeklyTarget, 1), scrollView.getScrollX());
            scrollView.smoothScrollBy(-offset, 0);
            // 刷新提示内容
            targetText.setText(ResUtils.formatString("weekly_goal_desc",
                    targetWheel.getCurTarget() != 0 ? targetWheel.getCurTarget() : 1));

        }
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setWeeklyTarget(String weeklyTarget) {
        this.weeklyTarget = weeklyTarget;
    }


    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setListener(TargetCallback listener) {
        this.listener = listener;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The close icon and the wheel container dismiss, and the confirm button saves; any
            // other id, such as the content layout, does nothing.
            if (id != R.id.iv_cancle && id != R.id.rl_whole) {
                if (id == R.id.tv_ok) {
                    if (targetWheel == null) {
                        return;
                    }
                    int target = targetWheel.getCurTarget();
                    // Values of 0 or less are sent as 1, so a wheel at 0 saves "1".
                    target = target <= 0 ? 1: target;
                    // Stored before the task starts, so onPostExecute reports the sent value even
                    // if the wheel moves in the meantime.
                    pendingTarget = target;
                    new SaveTargetTask(activity, target + "", TargetSelectDialog.this, 1001).execute();
                }
            } else {
                popupWindow.dismiss();
            }
        }
    };

    @Override
    public void onPostExecute(Object result, int requestCode) {
        if (requestCode == 1001) {
            RemindResult res = (RemindResult) result;
            // A null result, which includes a JSON error inside the task, shows a failure toast
            // and calls onFail; the popup stays open.
            if (res == null) {
                PromptManager.showToast(ResUtils.getLocalizedString("tab_account_fail"));
                if (listener != null) {
                    listener.onFail(ResUtils.getLocalizedString("tab_account_fail"));
                }
                return;
            }
            // Code 1 counts as success; any other code shows the server message and calls onFail
            // without dismissing.
            if (1 == res.code) {
                PromptManager.showToast(res.remindMsg);
                if (listener != null) {
                    // Reports the value that was sent with the save request.
                    listener.onSuc(String.valueOf(pendingTarget));
                }
                popupWindow.dismiss();
            } else {
                PromptManager.showToast(res.remindMsg);
                if (listener != null) {
                    listener.onFail(res.remindMsg);
                }
            }

        }
    }

    public void show(View view) {
        if (popupWindow == null) {
            contentView = View.inflate(activity, R.layout.target_sel_popup, null);
            popupWindow = new PopupWindow(activity);
            initViews(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight((int) AppDeviceInfo.screenLongSide);

            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setContentView(contentView);
            popupWindow.setClippingEnabled(false);

        } else {
            // On reuse the wheel is scrolled to the current weeklyTarget.
            refreshScroll();
        }

        popupWindow.showAtLocation(view, Gravity.TOP, 0, 0);
        contentView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in_yiyue));
        // Dismissal clears the listener, so results are reported only if setListener is called
        // again before each show; a late result still shows its toast.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                listener = null;
            }
        });
    }

    /**
     * Runs the save off the main thread and hands a RemindResult, or null, to the callback with
     * the given request code.
     */
    private static class SaveTargetTask extends AsyncTaskBase {

        private final String myGoalNum;

        public SaveTargetTask(Activity mActivity, String goalNum, TaskCallback callback, int requestCode) {
            super(mActivity, callback, requestCode);
            myGoalNum = goalNum;
        }

        @Override
        protected RemindResult doInBackground(Void... params) {
            RemindResult result = null;

            try {
                // The goal is sent as text, together with GlobalParams.lastMessage and the task's
                // application context.
                result = AccountDao.setWeekGoal(GlobalParams.lastMessage, myGoalNum, mAppContext);
            } catch (JSONException e) {
                // A JSONException leaves the result null, which onPostExecute treats as failure.
                e.printStackTrace();
            }

            return result;
        }

    }

    public interface TargetCallback {
        public void onSuc(String val);

        public void onFail(String msg);
    }

}
