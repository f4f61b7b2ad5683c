/*
 * Handles JSON messages that H5 pages send over the JS bridge: it reads the "type" field and
 * either adds a course to the system calendar, posts a TalkEvent on the default EventBus, or just
 * logs the message. The calendar path runs in a fixed order. onAddToCalendar checks the host and
 * parses the payload, addScheduleWithPermission validates the bean and gets calendar permission
 * (showing a dialog first if needed), and addOrUpdateCalendarSchedule writes the event. The
 * requestingCalendarPermission flag is shared across messages so that only one permission prompt
 * is pending at a time. The page gets a JSON reply {code, msg}, where code 1 means success and 0
 * means failure.
 */
package com.gardenor.hybird.bridge;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.appstub.app.bean.TalkEvent;
import com.gardenor.basiclib.bean.calendar.CalendarScheduleListBean;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.SystemCalendarHelper;

import permission.PermissionRequester;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * H5 消息处理器
 * 消息分发
 */
public class H5MessageHandler {
    private static final String LOG_TAG = "H5MessageHandler";
    /**
     * Set to true just before the permission dialog is shown, and reset by the cancel button or by
     * onPermissionResult. While it is true, any further calendar message is answered with a
     * failure instead of opening a second dialog.
     */
    private boolean requestingCalendarPermission;
    /**
     * Calendar messages only work when this is a FragmentActivity; with any other Context,
     * addToCalendar fails at once.
     */
    private Context context;

    public H5MessageHandler(Context context) {
        this.context = context;
    }

    /**
     * 消息分发
     *
     * @param data     H5传递的JSON字符串
     * @param callback bridge回调
     */
    public void dispatchMessage(String data, CallBackFunction callback) {
        // Any exception here, including malformed JSON in data, is only logged, and the page gets
        // no callback in that case.
        try {
            AppLog.info(LOG_TAG, "接收到 msg_h5_data 协议，data = " + data);
            JSONObject jsonObj = new JSONObject(data);

            // A missing "type" falls back to "", so it takes the same path as an unknown type.
            String type = jsonObj.optString("type", "");
            if (TextUtils.isEmpty(type)) {
                AppLog.error(LOG_TAG, "消息类型为空");
                onUnknownMessage(jsonObj, callback);
                return;
            }

            // This is null when "data" is absent or is not an object; onAddToCalendar answers null
            // with a failure reply.
            JSONObject dataObj = jsonObj.optJSONObject("data");

            // 根据type分发不同的消息
            switch (type) {
                // This type does no work and sends no reply.
                case "clientOnboardingUserProfile":
                    // 用户个人信息
                    break;
                case "addToCalendar":
                    // 添加到日历
                    onAddToCalendar(dataObj, callback);
                    break;
                case "updateUserInfoSuccess":
                    // 更新用户信息成功
                    EventBus.getDefault().post(new TalkEvent(2033));
                    break;
                default:
                    // 未知消息类型
                    onUnknownMessage(jsonObj, callback);
                    break;
            }

        } catch (Exception e) {
            AppLog.error(LOG_TAG, "分发消息异常: " + e.getMessage());
        }
    }

    /**
     * 添加到日历
     */
    private void onAddToCalendar(JSONObject data, CallBackFunction callback) {
        // A FragmentActivity is required because both the permission dialog and the permission
        // request are shown from it.
        if (!(context instanceof FragmentActivity) || data == null) {
            sendFailure(callback, "无法添加课程到日历");
            return;
        }
        try {
            // The same payload is read twice: fastjson maps the fields onto the bean, and the
            // org.json object is used separately for the reminderTime array.
            String jsonStr = data.toString();
            // 直接解析为 CalendarScheduleBean 对象
            CalendarScheduleListBean.CalendarScheduleBean calendarScheduleBean = JSON.parseObject(jsonStr, CalendarScheduleListBean.CalendarScheduleBean.class);

            // 处理提醒时间
            ArrayList<Integer> reminderTimes = parseReminderTimes(data);
            addScheduleWithPermission((FragmentActivity) context, calendarScheduleBean, reminderTimes, callback);

        } catch (Exception e) {
            AppLog.error(LOG_TAG, "解析日历课程失败: " + e.getMessage());
            sendFailure(callback, "课程数据格式错误");
        }
    }

    /**
     * 添加日历前申请日历读写权限
     */
    private void addScheduleWithPermission(FragmentActivity hostActivity,
            CalendarScheduleListBean.CalendarScheduleBean bean, ArrayList<Integer> reminderTimes, CallBackFunction callback) {
        // All checks below run before any permission prompt, so invalid data never triggers a
        // dialog.
        if (bean == null) {
            sendFailure(callback, "课程数据为空");
            return;
        }

        // A null or empty appointId is rejected with its own failure message.
        if (TextUtils.isEmpty(bean.appointId)) {
            sendFailure(callback, "appointId为空");
            return;
        }

        // When permission is already granted, the dialog and the flag are skipped entirely.
        if (PermissionUtil.hasCalendarPermission()) {
            addOrUpdateCalendarSchedule(hostActivity, bean, reminderTimes, callback);
            return;
        }

        if (requestingCalendarPermission) {
            sendFailure(callback, "正在申请日历权限");
            return;
        }

        // The flag is set before the dialog appears, so a message that arrives while the dialog is
        // open is rejected.
        requestingCalendarPermission = true;
        PermissionUtil.showPermissionDialogWithTitle(
                new WeakReference<>(hostActivity),
                ResourceUtil.getLocalizedString("dlg_title_calendar_permission"),
                ResourceUtil.getLocalizedString("dlg_content_calendar_permission"),
                false,
                new PermissionUtil.PermissionDialogListener() {
                    @Override
                    public void btn1Onclick() {
                        // Confirming the dialog starts the system permission request; its result
                        // comes back through onPermissionResult with the bean, reminders and
                        // callback captured here.
                        PermissionRequester.request(hostActivity, (permissions, grantedValues) -> {
                            onPermissionResult(hostActivity, bean, reminderTimes, callback, permissions, grantedValues);
                        }, PermissionUtil.CALENDAR_PERMISSIONS);
                    }

                    @Override
                    public void btn2Onclick() {
                        // Cancelling clears the flag, so the next addToCalendar message can prompt
                        // again.
                        requestingCalendarPermission = false;
                        sendFailure(callback, "用户取消日历授权");
                    }
                });
    }

    private void onPermissionResult(FragmentActivity hostActivity,
            CalendarScheduleListBean.CalendarScheduleBean bean, ArrayList<Integer> reminderTimes,
            CallBackFunction callback, String[] permissions, boolean[] grantedValues) {
        // The flag is cleared before the outcome is checked, so both granted and denied results
        // allow a new request.
        requestingCalendarPermission = false;

        if (hasAllPermissions(grantedValues)) {
            addOrUpdateCalendarSchedule(hostActivity, bean, reminderTimes, callback);
        } else {
            sendFailure(callback, "未获得日历权限");
        }
    }

    /**
     * A null or empty array counts as denied. For example, [true, false] gives false and [true,
     * true] gives true.
     */
    private boolean hasAllPermissions(boolean[] grantedValues) {
        if (grantedValues == null || grantedValues.length == 0) {
            return false;
        }
        for (boolean granted : grantedValues) {
            if (!granted) {
                return false;
            }
        }
        return true;
    }

    /**
     * 处理未知消息类型
     */
    private void onUnknownMessage(JSONObject data, CallBackFunction callback) {
        // Only logs; no reply is sent to the page.
        AppLog.warn(LOG_TAG, "收到未知类型的消息");
    }

    /**
     * FastJson 转换 JSON 为 Map<String, Object>
     */
    private Map<String, Object> parseObjectMap(String jsonStr) {
        try {
            // Returns null instead of throwing when the text cannot be parsed into a map.
            return JSON.parseObject(jsonStr, new TypeReference<Map<String, Object>>() {
            });
        } catch (Exception e) {
            AppLog.error(LOG_TAG, "FastJson 转换 JSON 异常: " + e.getMessage());
            return null;
        }
    }

    /**
     * FastJson 转换 JSON 为 Map<String, String>
     */
    private Map<String, String> parseStringMap(String jsonStr) {
        try {
            // Returns null on a parse failure, the same way parseObjectMap does.
            return JSON.parseObject(jsonStr, new TypeReference<Map<String, String>>() {
            });
        } catch (Exception e) {
            AppLog.error(LOG_TAG, "FastJson 转换 JSON 为 Map<String, String> 异常: " + e.getMessage());
            return null;
        }
    }

    /**
     * 解析提醒时间
     */
    private ArrayList<Integer> parseReminderTimes(JSONObject dataObj) {
        ArrayList<Integer> reminderTimes = new ArrayList<>();
        JSONArray reminderTimeArray = dataObj.optJSONArray("reminderTime");
        if (reminderTimeArray != null) {
            for (int i = 0; i < reminderTimeArray.length(); i++) {
                // Entries that can't be read as an int become -1 and are dropped together with
                // negative values. For example, [15, "x", -5, 0] gives [15, 0].
                int minutes = reminderTimeArray.optInt(i, -1);
                if (minutes >= 0) {
                    reminderTimes.add(minutes);
                }
            }
        }
        // 默认提醒
        if (reminderTimes.isEmpty()) {
            // When no valid entry survives, including when reminderTime is absent, the list falls
            // back to a single 10-minute reminder.
            reminderTimes.add(10); // 默认提前10分钟提醒
        }
        return reminderTimes;
    }

    /**
     * 发送失败响应
     */
    private void sendFailure(CallBackFunction callback, String msg) {
        // A null callback means there is nobody to answer, so the reply is skipped silently.
        if (callback == null) return;
        try {
            JSONObject response = new JSONObject();
            response.put("code", 0);
            response.put("msg", msg);
            callback.onCallBack(response.toString());
        } catch (Exception e) {
            AppLog.error(LOG_TAG, "回调失败响应失败: " + e.getMessage());
        }
    }

    /**
     * 发送成功响应
     */
    private void sendSuccess(CallBackFunction callback, String msg) {
        if (callback == null) return;
        try {
            JSONObject response = new JSONObject();
            response.put("code", 1);
            response.put("msg", msg);
            callback.onCallBack(response.toString());
        } catch (Exception e) {
            AppLog.error(LOG_TAG, "回调成功响应失败: " + e.getMessage());
        }
    }

    private void addOrUpdateCalendarSchedule(FragmentActivity hostActivity,
            CalendarScheduleListBean.CalendarScheduleBean calendarScheduleBean, ArrayList<Integer> reminderTimes,
            CallBackFunction callback) {
        try {
            // If the helper reports that the calendar can't be queried, the method fails before
            // attempting any write.
            if (SystemCalendarHelper.isQueryUnavailable(hostActivity)) {
                sendFailure(callback, "无法访问系统日历");
                return;
            }

            SystemCalendarHelper.addOrUpdateEvent(hostActivity, calendarScheduleBean, reminderTimes);
            // Success is reported only after addOrUpdateEvent returns normally; any exception it
            // throws leads to the generic failure reply.
            sendSuccess(callback, "课程已添加到日历");
        } catch (Exception e) {
            AppLog.error(LOG_TAG, "添加或更新日历课程失败: " + e.getMessage());
            sendFailure(callback, "无法添加课程到日历");
        }
    }
}
