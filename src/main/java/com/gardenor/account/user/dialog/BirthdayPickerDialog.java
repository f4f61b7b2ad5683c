/*
 * Bottom-sheet date picker built on a PopupWindow with year, month and day wheels; it saves the
 * chosen birthday to the server and reports it back. The first show inflates the layout, and
 * bindViews creates the wheels, adapters and listeners, so setBirthday, which positions the
 * wheels, needs a prior show. Each wheel move runs onWheelChanged, which rebuilds the day list
 * when the year or month changes and recomputes birthdayValue and birthdayText. Confirm rejects
 * dates after the one captured at construction, then runs SaveBirthdayTask with tag 1001, whose
 * result arrives in onPostExecute. Dismissal detaches the wheel listeners and drops the callback.
 */
package com.gardenor.account.user.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.account.R;
import com.gardenor.account.setting.UpdateBirthdayActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.CalendarHelper;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.wheel.OnWheelChangedListener;
import com.gardenor.basiclib.widget.wheel.WheelAdapter;
import com.gardenor.basiclib.widget.wheel.WheelView;

/**
 * 生日选择器Dialog
 * <p/>
 * 用法：
 * <pre>
 * BirthdayPickerDialog dialog = new BirthdayPickerDialog(activity);
 * dialog.setBirthday("1990-01-15");
 * dialog.setCallback(new BirthdayCallback() {
 *     public void onDateChanged(String date) { }
 *     public void onDateConfirmed(String value, String display) { }
 * });
 * dialog.show(anchorView);
 * </pre>
 */
public class BirthdayPickerDialog implements AsyncTaskBase.TaskCallback {

    // ==================== 回调接口 ====================

    /**
     * 生日选择回调
     */
    public interface BirthdayCallback {
        void onDateChanged(String displayText);

        /**
         * 保存成功后回调
         *
         * @param value       日期值 "yyyy-MM-dd"
         * @param displayText 显示文本（中文格式 "yyyy年MM月dd日"）
         */
        void onDateConfirmed(String value, String displayText);
    }

    // ==================== 字段 ====================

    private Activity activity = null;
    private Fragment fragment = null;
    private BirthdayCallback callback;

    // 日期工具
    private CalendarHelper dateUtils = new CalendarHelper();

    // 日期数据
    private String[] years = dateUtils.getYearItems();
    private String[] months = dateUtils.getMonthItems();
    /**
     * Empty until setBirthday or a year or month change fills it; bindViews builds the day adapter
     * over whatever array this holds at the first show.
     */
    private String[] days = {};
    /**
     * Read once when the dialog is built, before setBirthday's parseDate changes dateUtils.
     * isAfterToday therefore compares against the date at construction, not against a parsed
     * birthday.
     */
    public int todayYear = dateUtils.getYear();
    public int todayMonth = dateUtils.getMonth();   // 0~11
    public int todayDay = dateUtils.getDayOfMonth(); // 1~31

    // UI 组件
    private PopupWindow popupWindow;
    private View popView;
    private View popContent;
    private View dimView;
    private TextView okView;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelAdapter<String> yearAdapter;
    private WheelAdapter<String> monthAdapter;
    private WheelAdapter<String> dayAdapter;

    // 当前选中值
    private String selectedBirthday = "";
    /**
     * Written only by onWheelChanged. The value, in dash form, becomes selectedBirthday on
     * confirm; the text, in 年月日 form, goes to the server and to onDateConfirmed.
     */
    private String birthdayValue;
    private String birthdayText;

    /**
     * One shared listener instance, so the same object can be removed on dismiss and added again
     * on the next show.
     */
    private OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            onWheelChanged(wheel);
        }
    };

    // ==================== 构造方法 ====================

    public BirthdayPickerDialog(Activity activity) {
        this.activity = activity;
    }

    public BirthdayPickerDialog(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    // ==================== 公开方法 ====================

    /**
     * 设置初始生日
     *
     * @param birthday 生日，为空时使用当前日期
     */
    public void setBirthday(String birthday) {
        // With no birthday, today's date is used in unpadded dash form; for example, month index 2
        // and day 5 give "<year>-3-5". The dash string assigned last is the one kept in either
        // language.
        if (TextUtils.isEmpty(birthday)) {
            // 使用当前日期，月份从 0 开始
            if (GlobalParams.isChinese()) {
                birthday = dateUtils.getYear() + "年" +
                        (dateUtils.getMonth() + 1) + "月" +
                        dateUtils.getDayOfMonth() + "日";
            }
            birthday = dateUtils.getYear() + "-" +
                    (dateUtils.getMonth() + 1) + "-" +
                    dateUtils.getDayOfMonth();
        }

        // Kept exactly as passed in until confirm overwrites it with birthdayValue.
        selectedBirthday = birthday;

        // 用 CalendarHelper 解析并定位滚轮
        dateUtils.parseDate(birthday);
        // Wheel index 0 is year 1950, the same offset that onWheelChanged and isAfterToday use, so
        // 1990 maps to index 40. The month is already 0-based, and the day becomes 0-based here.
        // The wheels are null until show has run bindViews.
        int yearIndex = dateUtils.getYear() - 1950;
        int monthIndex = dateUtils.getMonth(); // 0-based
        int dayIndex = dateUtils.getDayOfMonth() - 1;

        // 计算当月天数
        days = dateUtils.getDayItems(yearIndex, monthIndex);

        // 定位到选中日期
        yearWheel.setCurrentItem(yearIndex);
        monthWheel.setCurrentItem(monthIndex);
        dayWheel.setCurrentItem(dayIndex);
    }

    /**
     * Receives SaveBirthdayTask's result; only tag 1001, the tag the confirm button passes, is
     * handled. An empty result means failure. Any other string is shown as the toast and counts as
     * success, which reports selectedBirthday and birthdayText and closes the popup.
     */
    @Override
    public void onPostExecute(Object result, int tag) {
        if (tag == 1001) {
            String ret = (String) result;
            if (TextUtils.isEmpty(ret)) {
                PromptManager.showToast(activity, ResourceUtil.getLocalizedString("tab_account_fail"));
            } else {
                PromptManager.showToast(activity, ret);
                // callback is null after an earlier dismissal unless setCallback was called again.
                if (callback != null) {
                    callback.onDateConfirmed(selectedBirthday, birthdayText);
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        }
    }

    /**
     * 设置回调
     */
    public void setCallback(BirthdayCallback callback) {
        this.callback = callback;
    }

    /**
     * Rebuilds the day list when the year or month wheel moved, then clamps the day: if the new
     * list has 28 entries and the day index was 30, the index becomes 27. The year is 1950 +
     * index, and the month and day are index + 1 (year index 40 gives 1990). They are padded with
     * padTwoDigits into birthdayText and birthdayValue, and the dash value is the one kept in
     * either language.
     */
    public void onWheelChanged(WheelView wheel) {
        int yearIndex = yearWheel.getCurrentItem();
        int monthIndex = monthWheel.getCurrentItem();
        int dayIndex = dayWheel.getCurrentItem();
        if (wheel != dayWheel) {
            // 非日Wheel变化，只有年或月变化时才需要更新日期
            days = dateUtils.getDayItems(yearIndex, monthIndex);
            dayAdapter.setItems(days);
            dayWheel.setAdapter(dayAdapter);
        }
        if (dayIndex >= days.length) {
            dayIndex = days.length - 1;
            dayWheel.setCurrentItem(dayIndex);
        }

        int year = 1950 + yearIndex;
        int month = monthIndex + 1;
        int day = dayIndex + 1;
        birthdayText = year + "年" + dateUtils.padTwoDigits(month) + "月" + dateUtils.padTwoDigits(day) + "日";
        if (GlobalParams.isChinese()) {
            birthdayValue = year + "年" + dateUtils.padTwoDigits(month) + "月" + dateUtils.padTwoDigits(day) + "日";
        }
        birthdayValue = year + "-" + dateUtils.padTwoDigits(month) + "-" + dateUtils.padTwoDigits(day);
    }

    /**
     * 显示弹框
     *
     * @param v 锚点 View
     */
    public void show(View v) {
        // Builds the popup only once; later calls reuse it.
        if (popupWindow == null) {
            popView = View.inflate(activity, R.layout.person_birth_popup, null);

            ResourceUtil.setText(popView.findViewById(R.id.mTvBirthTitle),"tab_account_desc_birthday_title");
            ResourceUtil.setText(popView.findViewById(R.id.tv_ok),"common_dialog_confirm_btn");

            popContent = popView.findViewById(R.id.pop_content);
            popupWindow = new PopupWindow(activity);
            bindViews(popView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // Full width and as tall as the screen's long side, with clipping off, so the dim
            // layer can cover the whole screen from the top.
            popupWindow.setHeight((int) AppDeviceInfo.screenLongSide);
            // A background drawable is set along with focusable and outside-touchable, so touches
            // outside the popup dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setContentView(popView);
            popupWindow.setClippingEnabled(false);

            // Tapping the dim area dismisses the popup, which also runs the dismiss listener set
            // below.
            dimView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramAnonymousView) {
                    NBSActionInstrumentation.onClickEventEnter(paramAnonymousView);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            // The previous dismissal removed these listeners; on the first show, bindViews
            // attaches them instead.
            yearWheel.addChangingListener(wheelListener);
            monthWheel.addChangingListener(wheelListener);
            dayWheel.addChangingListener(wheelListener);
        }

        // Shown at the top with zero offsets; the dim layer fades in while the content slides in
        // from the bottom.
        popupWindow.showAtLocation(v, Gravity.TOP, 0, 0);
        dimView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in_yiyue));
        popContent.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_bottom_in_yiyue));

        // Set on every show, replacing the previous listener. It clears callback, so setCallback
        // must be called again before each show for onDateConfirmed to fire.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                yearWheel.removeChangingListener(wheelListener);
                monthWheel.removeChangingListener(wheelListener);
                dayWheel.removeChangingListener(wheelListener);
                callback = null;
            }
        });
        EdgeToEdgeUtil.applyBottomInsetListener(popContent);
    }

    // ==================== 私有方法 ====================

    private void bindViews(View popView) {
        // Runs once, on the first show: binds the wheels, builds their adapters over years, months
        // and the current days array, and attaches the shared listener.
        dimView = popView.findViewById(R.id.dim_view);
        yearWheel = (WheelView) popView.findViewById(R.id.year);
        monthWheel = (WheelView) popView.findViewById(R.id.month);
        dayWheel = (WheelView) popView.findViewById(R.id.day);

        yearAdapter = new WheelAdapter<String>(years);
        monthAdapter = new WheelAdapter<String>(months);
        dayAdapter = new WheelAdapter<String>(days);

        yearWheel.setAdapter(yearAdapter);
        monthWheel.setAdapter(monthAdapter);
        dayWheel.setAdapter(dayAdapter);
        yearWheel.addChangingListener(wheelListener);
        monthWheel.addChangingListener(wheelListener);
        dayWheel.addChangingListener(wheelListener);

        okView = (TextView) popView.findViewById(R.id.tv_ok);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // 检查如果选择的时间选择了未来的时间, 则吐司提示
                if (isAfterToday()) {
                    PromptManager.showToast(ResourceUtil.getLocalizedString("tab_account_desc_birthday_tips"));
                    // The exit call runs before the early return, keeping each enter paired with
                    // an exit.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // The popup stays open while saving; onPostExecute closes it only when the task
                // reports success.
                selectedBirthday = birthdayValue;

                // 保存生日到服务器
                new UpdateBirthdayActivity.SaveBirthdayTask(activity, BirthdayPickerDialog.this,
                        1001, "2", birthdayText).execute();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 是否晚于今天, 在今天之后返回true
     */
    private boolean isAfterToday() {
        // Compares the year first, then the 0-based month index against todayMonth, then the day
        // (index + 1) against the 1-based todayDay. In the same year and month with todayDay 10,
        // day index 10 means day 11 and returns true; index 9 is day 10 and does not.
        int yearIndex = yearWheel.getCurrentItem();
        int monthIndex = monthWheel.getCurrentItem();
        int dayIndex = dayWheel.getCurrentItem();

        int year = yearIndex + 1950;

        return (year > todayYear)
                || (year == todayYear && monthIndex > todayMonth)
                || (year == todayYear && monthIndex == todayMonth && dayIndex + 1 > todayDay);
    }

    private void clampToToday() {
        // Moves all three wheels to the date captured at construction when the selection is in the
        // future; today's year maps back to index todayYear - 1950.
        if (isAfterToday()) {
            yearWheel.setCurrentItem(todayYear - 1950);
            monthWheel.setCurrentItem(todayMonth);
            dayWheel.setCurrentItem(todayDay - 1);
        }
    }
}
