/*
 * Builds Android runtime-permission arrays that depend on the OS version, checks whether those
 * permissions are held, and shows explanation dialogs before asking the system for them. A caller
 * typically picks an array from a get method, tests it with a has method and, if anything is
 * missing, calls a request method. Most request methods show a dialog whose first button calls
 * ActivityCompat.requestPermissions with a fixed request code and whose second button hands off to
 * an OpenSettingListener. The system then delivers the outcome to the Activity's
 * onRequestPermissionsResult, where isAllGranted or isGrantResultsPassed can judge the result
 * array. The only shared state is in SpUtil: the notification-requested flag, the calendar switch,
 * the monthly calendar-dialog flag and per-permission requested flags in the app_permission file.
 */
package com.gardenor.basiclib.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.R;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

import java.lang.ref.WeakReference;

/**
 * 权限工具类
 */
public class PermissionUtil {

    /**
     * 录音、摄像头权限
     */
    public static final int REQUEST_CODE_MIC_CAMERA = 10086;
    /**
     * Request codes run consecutively from 10086 to 10098; each must stay distinct so
     * onRequestPermissionsResult can tell which request a result belongs to.
     */
    public static final int REQUEST_CODE_RESERVED_F = 10087;
    public static final int REQUEST_CODE_RESERVED_G = 10088;
    public static final int REQUEST_CODE_RESERVED_H = 10089;
    /** 录音、摄像头、存储等权限 */
    public static final int REQUEST_CODE_MEDIA = 10090;
    /** 日历权限 */
    public static final int REQUEST_CODE_CALENDAR = 10091;

    /**
     * 音频、蓝牙权限
     */
    public static final int REQUEST_CODE_AUDIO_BLUETOOTH = 10092;

    /**
     * 口语AI对话权限
     */
    public static final int REQUEST_CODE_AI_CONVERSATION = 10093;

    public static final int REQUEST_CODE_RESERVED_M = 10094;

    public static final int REQUEST_CODE_RESERVED_N = 10095;

    /**
     * 打电话权限
     */
    public static final int REQUEST_CODE_CALL_PHONE = 10096;

    public static final int REQUEST_CODE_RESERVED_Q = 10097;

    public static final int REQUEST_CODE_RESERVED_R = 10098;

    /**
     * 记录权限是否请求过的sp名称
     */
    public static final String SP_NAME_APP_PERMISSION = "app_permission";

    /**
     * 是否已请求过通知权限
     */
    public static final String SP_KEY_NOTIFICATION_REQUESTED = "KEY_SP_REQUEST_NOTIFICATION_PERMISSION";

    /**
     * String forms of a boolean flag, "1" for true and "0" for false.
     */
    public static final String VALUE_TRUE = "1";

    public static final String VALUE_FALSE = "0";

    /**
     * Same value as Build.VERSION_CODES.S; several checks compare against this constant instead of
     * the named code.
     */
    public static final int ANDROID_12_SDK = 31;

    /** Android 12（S）新增权限：扫描附近的蓝牙设备 */
    public static final String PERMISSION_BLUETOOTH_SCAN = "android.permission.BLUETOOTH_SCAN";

    /** Android 12（S）新增权限：用于将设备连接到配对设备 */
    public static final String PERMISSION_BLUETOOTH_CONNECT = "android.permission.BLUETOOTH_CONNECT";

    private static final String KEY_NOTIFICATION = "key_notification";

    private static final String KEY_CALENDAR = "key_calendar";

    /**
     * Order matters: hasCalendarPermission checks only index 0, the write permission.
     */
    public static final String[] CALENDAR_PERMISSIONS = {"android.permission.WRITE_CALENDAR",
            "android.permission.READ_CALENDAR"};

    /**
     * 是否需要请求通知权限
     */
    public static boolean needsNotificationPermissionRationale(Activity act) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older systems and a null
        // activity never need the prompt.
        if (act == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return false;
        if (ContextCompat.checkSelfPermission(act, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // True when the app has never recorded a request, or when the system says a rationale
        // should be shown after an earlier denial. Example: the flag is set and the user chose
        // "don't ask again", so the rationale check is false and the result is false.
        return !SpUtil.getBoolean(SP_KEY_NOTIFICATION_REQUESTED) || ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * 标记已进行过通知权限请求
     */
    public static void markNotificationPermissionRequested() {
        // Sets the flag read by needsNotificationPermissionRationale; after this, only the system
        // rationale check can make that method return true.
        SpUtil.put(SP_KEY_NOTIFICATION_REQUESTED, true);
    }

    /**
     * 录音、摄像头、存储权限，Android 12 及以上外加蓝牙与读取手机状态权限
     *
     * @return 权限数组
     */
    public static String[] getRecordCameraStoragePermissions() {
        // Default for API 30 and below: three entries. Index order (audio, camera, storage) is
        // relied on by hasAllClassroomMediaPermissions, which reads indices 0, 1 and 2.
        String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and up: READ_MEDIA_AUDIO takes the place of WRITE_EXTERNAL_STORAGE at index
            // 2, and the Bluetooth and phone-state permissions are added, giving six entries.
            permissions = new String[] {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_AUDIO, PERMISSION_BLUETOOTH_SCAN, PERMISSION_BLUETOOTH_CONNECT,
                Manifest.permission.READ_PHONE_STATE};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // API 31 and 32 keep write storage at index 2 and add the two Bluetooth permissions
            // and READ_PHONE_STATE.
            permissions = new String[] {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_BLUETOOTH_SCAN, PERMISSION_BLUETOOTH_CONNECT,
                Manifest.permission.READ_PHONE_STATE};
        }
        return permissions;
    }

    /**
     * 录音权限、查看本地音乐权限
     */
    public static String[] getAudioMediaPermissions() {
        // Always two entries; below API 33 the second becomes WRITE_EXTERNAL_STORAGE.
        // hasRecordAudioAndMediaPermission depends on index 1 existing.
        return new String[] {Manifest.permission.RECORD_AUDIO, getWriteStoragePermission(Manifest.permission.READ_MEDIA_AUDIO)};
    }

    /**
     * 读取本地媒体内容
     */
    @NonNull
    public static String[] getMediaImagePermissions() {
        String permission = getWriteStoragePermission(Manifest.permission.READ_MEDIA_IMAGES);
        // From API 34 the partial-access permission for user-selected photos is requested
        // alongside the image permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return new String[] {permission, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED};
        }
        return new String[] {permission};
    }

    public static boolean isAndroidSOrLater() {
        return Build.VERSION.SDK_INT >= ANDROID_12_SDK;//12,31
    }

    /**
     * Android 13 以下返回写存储权限，否则返回传入的权限
     *
     * @param declaredStorage Android 13 及以上使用的权限
     * @return 实际要请求的权限
     */
    public static String getWriteStoragePermission(String declaredStorage) {
        // Below API 33 the argument is ignored and write storage is returned; from API 33 the
        // argument is returned unchanged.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? Manifest.permission.WRITE_EXTERNAL_STORAGE : declaredStorage;
    }

    /**
     * Same version split as getWriteStoragePermission, but it falls back to the read-storage
     * permission.
     */
    public static String getReadStoragePermission(String declaredStorage) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_EXTERNAL_STORAGE : declaredStorage;
    }
    /**
     * Callbacks for the two dialog buttons: btn1 for the first (confirm) button and btn2 for the
     * second. showPermissionDialogIfNotRequested also calls btn1 directly, with no dialog.
     */
    public interface PermissionDialogListener {
        void btn1Onclick();

        void btn2Onclick();
    }

    /**
     * Called by the explain dialogs when the user presses the second (decline) button.
     */
    public interface OpenSettingListener {
        void showOpenSettingDialog();
    }

    /**
     * 判断Activity是否存活
     *
     * @param context 上下文对象
     * @return true-存活，false-销毁
     */
    private static boolean isActivityAlive(Context context) {
        if (context == null) {
            return false;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // A finishing or destroyed Activity is treated as dead, so no dialog is shown on it.
            return !(activity.isFinishing() || activity.isDestroyed());
        }

        // A non-Activity context, such as the application context, is treated as alive.
        return true;
    }

    /**
     * 录音、存储权限
     */
    public static String[] getAudioStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 only one entry is returned; hasAudioAndStoragePermission uses the array
            // length to decide whether to check storage.
            return new String[] {Manifest.permission.RECORD_AUDIO};
        } else {
            return new String[] {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
    }

    /**
     * 音频与蓝牙权限获取
     */
    public static String[] getAudioBluetoothPermissions() {
        // Index 0 is always RECORD_AUDIO, which hasAudioPermissions relies on; the Bluetooth pair
        // is added from API 31.
        String[] permissions = {Manifest.permission.RECORD_AUDIO};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions =
                new String[] {Manifest.permission.RECORD_AUDIO, PERMISSION_BLUETOOTH_SCAN, PERMISSION_BLUETOOTH_CONNECT,};
        }
        return permissions;
    }

    /** 相机/录音权限的提示文案 */
    public static String getCameraAudioHintMessage() {
        // Chooses the hint text that mentions Bluetooth from Android 12, matching the permissions
        // added there.
        return ResUtils.getString(isAndroidSOrLater() ? "camera_audio_bluetooth_permission_hint_msg" : "camera_audio_permission_hint_msg");
    }


    /**
     * 获取相机，录音和蓝牙权限
     */
    public static String[] getClassroomPermissions() {
        // Audio at index 0 and camera at index 1 are read by hasClassroomPermissions; from API 31
        // the Bluetooth pair follows.
        String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[] {Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, PERMISSION_BLUETOOTH_SCAN, PERMISSION_BLUETOOTH_CONNECT};
        }
        return permissions;
    }

    /**
     * 权限请求结果是否全部通过
     */
    public static boolean isGrantResultsPassed(int[] grantResults) {
        // An empty array, which the system delivers when a request is interrupted, counts as not
        // granted. A null array throws NullPointerException here.
        if (grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 系统权限请求结果处理
     *
     * @param grantResults PackageManager.PERMISSION_GRANTED = 0;PERMISSION_DENIED = -1
     * @return true - 授权同意
     */
    public static boolean isAllGranted(int[] grantResults) {
        // Unlike isGrantResultsPassed, null is accepted and treated as an empty array, giving
        // false. Example: {0, -1} returns false at index 1, {0, 0} returns true.
        final int length = grantResults == null ? 0 : grantResults.length;
        boolean granted = length != 0;
        for (int i = 0; i < length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return granted;
    }

    /**
     * 弹框说明后请求权限
     *
     * @param activity 上下文
     * @param permissionsNeed 权限数据
     * @param REQUEST_CODE 请求码
     * @param listener 点击拒绝时的回调
     */
    public static void requestPermissionsWithExplain(Activity activity, String[] permissionsNeed, int REQUEST_CODE,
        OpenSettingListener listener) {
        // Nothing is shown for a missing activity or an empty permission list.
        if (activity == null || permissionsNeed == null || permissionsNeed.length == 0) {
            return;
        }
        String title = ResUtils.getString("common_title_reminder");

        String comp =
            ResUtils.getString("competition_not_permission_tips");
        // The dialog cannot be dismissed by back or an outside touch, so the user must pick a
        // button. The confirm button sends the caller's request code; the decline button goes to
        // the listener.
        showPermissionDialogWithTitle(new WeakReference<>(activity), title, comp, false, new PermissionDialogListener() {
            @Override
            public void btn1Onclick() {
                ActivityCompat.requestPermissions(activity, permissionsNeed, REQUEST_CODE);
            }

            @Override
            public void btn2Onclick() {
                if (listener != null) {
                    listener.showOpenSettingDialog();
                }
            }
        });
    }

    /**
     * 申请通知权限
     */
    public static void requestNotificationPermission(Activity act, int reqCode, OpenSettingListener listener) {
        if (act == null) return;

        String[] permissions = new String[] {Manifest.permission.POST_NOTIFICATIONS};

        String title = ResUtils.getString("common_title_reminder");
        // The message is three string resources joined: a common head, the notification-specific
        // part and a common tail.
        String comp = ResUtils.getString("permission_tips_common_head") + ResUtils.getString("permission_tips_notification") + ResUtils.getString("permission_tips_common_tail");
        // No API-level check is made here; callers decide whether POST_NOTIFICATIONS applies.
        showPermissionDialogWithTitle(new WeakReference<>(act), title, comp, false, new PermissionDialogListener() {
            @Override
            public void btn1Onclick() {
                ActivityCompat.requestPermissions(act, permissions, reqCode);
            }

            @Override
            public void btn2Onclick() {
                if (listener != null) {
                    listener.showOpenSettingDialog();
                }
            }
        });
    }

    public static void requestMicCameraPermissions(Activity activity, String[] permissionsNeed, OpenSettingListener listener) {
        if (activity == null || permissionsNeed == null || permissionsNeed.length == 0) {
            return;
        }
        // The title and message switch to the Bluetooth wording from API 31, since the arrays from
        // getClassroomPermissions grow there.
        boolean isSor = Build.VERSION.SDK_INT >= ANDROID_12_SDK;
        String title = ResUtils.getString(isSor ? "permission_mic_camera_bluetooth" : "permission_mic_camera");
        String message = ResUtils.getString(isSor ? "classroom_not_permission_tips2" : "classroom_not_permission_tips");
        showPermissionDialogWithTitle(new WeakReference<>(activity), title, message, false,
            new PermissionDialogListener() {
                @Override
                public void btn1Onclick() {
                    //立即请求麦克风与摄像头权限
                    AppLog.e("[PermissionUtil]  权限解释弹框 - 点击允许，请求权限 ::::: ");
                    // Always uses REQUEST_CODE_MIC_CAMERA, whatever array was passed in.
                    ActivityCompat.requestPermissions(activity, permissionsNeed, REQUEST_CODE_MIC_CAMERA);
                }

                @Override
                public void btn2Onclick() {
                    AppLog.e("[PermissionUtil]  权限解释弹框 - 点击不允许 ::::: ");
                    if (listener != null) {
                        listener.showOpenSettingDialog();
                    }
                }
            });
    }


    public static void requestAiConversationPermissions(Activity act, String[] permissions, OpenSettingListener listener) {
        if (act == null || permissions == null || permissions.length == 0) return;
        String title;
        String msg;
        // The title is the same on every version; only the message differs from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            title = ResUtils.getString("tab_account_setting_system_permission_apply");
            msg = ResUtils.getString("audio_permission_explain_msg");
        } else {
            title = ResUtils.getString("tab_account_setting_system_permission_apply");
            msg = ResUtils.getString("competition_not_permission_tips");
        }
        showPermissionDialogWithTitle(new WeakReference<>(act), title, msg, false, new PermissionDialogListener() {
            @Override
            public void btn1Onclick() {
                AppLogger.log("PermissionUtil", "requestAiConversationPermissions 1.设置为询问或拒绝，点击同意");
                // The result comes back under REQUEST_CODE_AI_CONVERSATION.
                ActivityCompat.requestPermissions(act, permissions, REQUEST_CODE_AI_CONVERSATION);
            }

            @Override
            public void btn2Onclick() {
                if (listener != null) {
                    // The log line is written only when a listener is present.
                    AppLogger.log("PermissionUtil", "requestAiConversationPermissions 1.设置为询问或拒绝，点击拒绝");
                    listener.showOpenSettingDialog();
                }
            }
        });
    }

    /**
     * 录音权限说明对话框：确认后由调用方申请权限
     */
    public static void showAudioPermissionDialog(Activity act, PermissionDialogListener listener) {
        if (act == null) return;
        // The listener receives the raw button callbacks, so the caller's btn1Onclick must issue
        // the permission request itself.
        showPermissionDialogWithTitle(new WeakReference<>(act), ResUtils.getString("tab_account_setting_system_permission_apply"),
            ResUtils.getString("audio_permission_explain_msg"), false, listener);
    }

    /**
     * 请求通话权限
     */
    public static void requestCallPhonePermission(Fragment fragment) {
        // The result goes to the fragment's own onRequestPermissionsResult with
        // REQUEST_CODE_CALL_PHONE; there is no explain dialog, and a null fragment throws.
        fragment.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_CALL_PHONE);
    }

    public static void requestAudioBluetoothPermissions(Activity act, OpenSettingListener listener) {
        if (act == null) return;
        // The array is fixed before the dialog opens, so the request matches the version-based
        // wording chosen below.
        final String[] permissions = getAudioBluetoothPermissions();
        String title = ResUtils.getString(isAndroidSOrLater() ? "audio_bluetooth_permission_explain_title" : "audio_permission_explain_title");
        String msg = ResUtils.getString(isAndroidSOrLater() ? "audio_bluetooth_permission_explain_msg" : "audio_permission_explain_msg");
        showPermissionDialogWithTitle(new WeakReference<>(act), title, msg, false, new PermissionDialogListener() {
            @Override
            public void btn1Onclick() {
                ActivityCompat.requestPermissions(act, permissions, REQUEST_CODE_AUDIO_BLUETOOTH);
            }

            @Override
            public void btn2Onclick() {
                if (listener != null) {
                    listener.showOpenSettingDialog();
                }
            }
        });
    }

    /**
     * 请求录音、摄像头、存储等权限
     */
    public static void requestMediaPermissions(Activity act, OpenSettingListener listener) {
        if (act == null) return;
        final String[] permissions = getRecordCameraStoragePermissions();
        // Requests at once, with no explain dialog, under REQUEST_CODE_MEDIA.
        ActivityCompat.requestPermissions(act, permissions, REQUEST_CODE_MEDIA);
    }

    /**
     * 展示开启日历权限的dialog
     */
    public static void showCalendarPermissionDialog(Context context, String msg) {
        // Uses showPermissionDialog, whose first button already opens the app settings page; these
        // callbacks only record click events.
        PermissionUtil.showPermissionDialog(new WeakReference<>(context), msg, false, new PermissionDialogListener() {
            @Override
            public void btn1Onclick() {
                DataCollect.onClickEvent(context, "CK_calendar_ctopen");
            }

            @Override
            public void btn2Onclick() {
                DataCollect.onClickEvent(context, "CK_calendar_ctconcel");
            }
        });
    }

    /**
     * 提示用户去系统设置开启权限的dialog
     */
    public static void showOpeningSettingDialog(String tag, Context context, String msg) {
        // Written to the log file only, before the same settings dialog is shown with logging
        // callbacks.
        LogUtil.logFileOnly(tag, "showOpeningSettingDialog 提示用户去系统设置开启的弹框");
        PermissionUtil.showPermissionDialog(new WeakReference<>(context), msg, false, new PermissionDialogListener() {
            @Override
            public void btn1Onclick() {
                AppLogger.log(tag, "提示用户去系统设置开启的弹框，点击去设置");
            }

            @Override
            public void btn2Onclick() {
                AppLogger.log(tag, "提示用户去系统设置开启的弹框，点击拒绝");
            }
        });
    }

    /**
     * 权限申请，跳转应用权限管理页
     *
     * @param context dialog 上下文
     * @param message 提示文案
     * @param cancelable 是否可以取消
     * @param listener dialog监听器
     */
    public static void showPermissionDialog(final WeakReference<? extends Context> context, String message, boolean cancelable,
        final PermissionDialogListener listener) {
        // A null reference or a collected context shows nothing and calls no listener.
        if (context == null || context.get() == null) {
            return;
        }
        String title = ResUtils.getString("tab_account_setting_system_permission_apply");
        String buttonText2 = ResUtils.getString("common_btn_ignore");

        // The first button leads to system settings, unlike the explain dialog whose first button
        // triggers the request.
        final String buttonTitle = ResUtils.getString("tab_account_setting_system_permission_tto_set");

        // The dialog is built on the context held by the weak reference, so the Activity must
        // still exist at this point.
        final TalkAlertDialog dialog = new TalkAlertDialog(context.get(), R.style.dialog_untran);
        dialog.withTitle(title).withTitleColor("#020202").withMessage(message).withMessageColor("#000000")
            .withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false).withButton1Text(buttonTitle)
            .withButton1TextBold(1)
            .withButton1TextColor(context.get().getResources().getColor(R.color.color_0097FF))
            .isCancelable(cancelable).withButton2Text(buttonText2).setButton1Click(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // The settings page is opened before the dismiss and the listener call, so
                    // btn1Onclick runs after the switch to settings has started.
                    FileUriUtils.openAppSettings(context.get());
                    dialog.dismiss();
                    if (listener != null) {
                        listener.btn1Onclick();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            }).setButton2Click(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dialog.dismiss();
                    if (listener != null) {
                        listener.btn2Onclick();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        // Showing a dialog on a finishing Activity fails with a window-token error, so the alive
        // check keeps it hidden instead.
        if (!dialog.isShowing() && isActivityAlive(context.get())) {
            dialog.show();
        }
    }

    /**
     * 权限申请说明对话框
     *
     * @param context dialog 上下文
     * @param title dialog 标题
     * @param message 提示文案
     * @param cancelable 是否可以取消
     * @param listener dialog监听器
     */
    public static void showPermissionDialogWithTitle(final WeakReference<? extends Context> context, String title, String message,
        boolean cancelable, final PermissionDialogListener listener) {
        if (context == null || context.get() == null) {
            return;
        }
        // The button texts differ from showPermissionDialog: here the first button agrees to the
        // request and the second declines.
        String buttonText2 = ResUtils.getString("tab_account_setting_system_permission_already_not_allowed");
        final String buttonTitle = ResUtils.getString("tab_account_setting_system_permission_good");

        final TalkAlertDialog dialog = new TalkAlertDialog(context.get(), R.style.dialog_untran);
        dialog.withTitle(title).withTitleColor("#020202").withMessage(message).withMessageColor("#000000")
            .withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false).withButton1Text(buttonTitle)
            .withButton1TextBold(1)
            .withButton1TextColor(context.get().getResources().getColor(R.color.color_0097FF))
            .isCancelable(cancelable).withButton2Text(buttonText2).setButton1Click(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // The first button only dismisses and notifies the listener; the permission
                    // request itself is issued by the listener.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.btn1Onclick();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            }).setButton2Click(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dialog.dismiss();
                    if (listener != null) {
                        listener.btn2Onclick();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        if (!dialog.isShowing() && isActivityAlive(context.get())) {
            dialog.show();
        }
    }

    /**
     * 该权限未请求过时弹出说明框，请求过则直接回调 btn1Onclick
     */
    public static void showPermissionDialogIfNotRequested(final WeakReference<Context> context, String title,
        String message, String permissionKey, boolean cancelable, final PermissionDialogListener listener) {
        if (context == null || context.get() == null) {
            return;
        }
        // The flag is read from the app_permission file under the caller's key, defaulting to
        // false. This method only reads the flag and does not set it.
        boolean isRequested = SpUtil.getBooleanFrom(SP_NAME_APP_PERMISSION, permissionKey, false);
        if (isRequested) {
            // 权限请求过，直接回调
            if (listener != null) {
                // When already requested, btn1Onclick runs synchronously and no dialog appears, so
                // btn1 should be the step that continues with the request.
                listener.btn1Onclick();
            }
            return;
        }

        String buttonText2 = ResUtils.getString("tab_account_setting_system_permission_already_not_allowed");
        final String buttonTitle = ResUtils.getString("tab_account_setting_system_permission_good");

        final TalkAlertDialog dialog = new TalkAlertDialog(context.get(), R.style.dialog_untran);
        dialog.withTitle(title).withTitleColor("#020202").withMessage(message).withMessageColor("#000000")
            .withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false).withButton1Text(buttonTitle)
            .withButton1TextBold(1)
            .withButton1TextColor(context.get().getResources().getColor(R.color.color_0097FF))
            .isCancelable(cancelable).withButton2Text(buttonText2).setButton1Click(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dialog.dismiss();
                    if (listener != null) {
                        listener.btn1Onclick();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            }).setButton2Click(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dialog.dismiss();
                    if (listener != null) {
                        listener.btn2Onclick();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        if (!dialog.isShowing() && isActivityAlive(context.get())) {
            dialog.show();
        }
    }

    /**
     * 权限被拒绝后弹框，引导去系统设置开启
     *
     * @param context context
     * @param msg 提示文本
     */
    public static void showOpenPermissionDialog(final Context context, String msg, final PermissionDialogListener listener) {
        // A plain AndroidX AlertDialog rather than TalkAlertDialog; the context must carry an
        // AppCompat theme, and no alive check is made before show.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(msg)
            .setTitle(ResUtils.getString("common_title_reminder"))
            .setPositiveButton(ResUtils.getString("classroom_open_permission_btn"), (dialog, which) -> {
                dialog.dismiss();
                // Dismisses first, then opens app settings, then notifies the listener.
                FileUriUtils.openAppSettings(context);
                if (listener != null) {
                    listener.btn1Onclick();
                }
            }).setNegativeButton(ResUtils.getString("common_btn_ignore"), (dialog, which) -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.btn2Onclick();

                }
            });
        builder.show();
    }

    /** 标记当月日历权限弹框已经展示 */
    public static void markCalendarDialogShownThisMonth() {
        // The key is "key_calendar" followed by the formatted year and month, so each calendar
        // month uses a fresh key and the flag effectively resets monthly.
        SpUtil.put(new StringBuilder(KEY_CALENDAR).append(DateTimeUtils2.formatTimestamp(System.currentTimeMillis(), "yyyy-MM")).toString(),
            true);
    }

    /**
     * @return boolean 是否拥有读写日历权限
     */
    public static boolean hasCalendarPermission() {
        // Only the write permission (index 0 of CALENDAR_PERMISSIONS) is checked, against the
        // application context.
        return ContextCompat.checkSelfPermission(AppDeviceInfo.getAppContext(), CALENDAR_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * @return 当月是否展示过日历权限弹框
     */
    public static boolean isCalendarPermissionGrantedThisMonth() {
        // Reads the same month key that markCalendarDialogShownThisMonth writes, so it is true
        // once the dialog was marked shown in the current month, whatever the actual grant state.
        return SpUtil.getBoolean(new StringBuilder(KEY_CALENDAR).append(DateTimeUtils2.formatTimestamp(System.currentTimeMillis(), "yyyy-MM")).toString());
    }

    /**
     * 读取日历权限开关状态
     */
    public static boolean getCalendarPermission() {
        // The plain "key_calendar" key holds an in-app on/off switch, separate from the
        // month-suffixed dialog keys.
        return SpUtil.getBoolean(KEY_CALENDAR);
    }

    /**
     * 是否已存储过日历权限开关状态（用户做过选择）
     */
    public static boolean isCalendarPermissionSaved() {
        // Tells "never saved" apart from "saved as false", which getCalendarPermission cannot do
        // on its own.
        return SpUtil.contains(SpUtil.DEFAULT_FILE_NAME, KEY_CALENDAR);
    }

    /**
     * 是否允许安装应用（Android 8 起需单独授权）
     */
    public static boolean canInstallPackages(Context context) {
        // Before API 26 there is no per-app install permission, so true is returned; from 26 the
        // package manager reports whether this app may request installs.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
            || context.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * 存储日历权限开关状态
     */
    public static void setCalendarPermission(boolean isPermission) {
        SpUtil.put(KEY_CALENDAR, isPermission);
    }

    /**
     * 请求日历权限
     */
    public static void requestCalendarPermissions(final Activity act) {
        String title = ResUtils.getString("dlg_title_calendar_permission");
        String msg = ResUtils.getString("dlg_content_calendar_permission");
        // The dialog's title and message come from the calendar string resources.
        showPermissionDialogWithTitle(new WeakReference<>(act), title, msg, false, new PermissionDialogListener() {
            @Override
            public void btn1Onclick() {
                // The result arrives under REQUEST_CODE_CALENDAR with both read and write calendar
                // permissions.
                ActivityCompat.requestPermissions(act, CALENDAR_PERMISSIONS, REQUEST_CODE_CALENDAR);
            }

            @Override
            public void btn2Onclick() {
                // Declining records the month flag, which isCalendarPermissionGrantedThisMonth
                // later reads.
                PermissionUtil.markCalendarDialogShownThisMonth();
            }
        });
    }

    /**
     * 是否已开启通知权限
     */
    public static boolean isNotificationEnabled(Context act) {
        // Reflects the user's notification toggle for the app, which also covers versions where
        // POST_NOTIFICATIONS does not exist.
        return NotificationManagerCompat.from(act).areNotificationsEnabled();
    }

    public static boolean hasPhoneStatePermission() {
        // Below API 31 this returns true without a check, matching
        // getRecordCameraStoragePermissions, which adds READ_PHONE_STATE only from 31.
        return Build.VERSION.SDK_INT < ANDROID_12_SDK
            || ContextCompat.checkSelfPermission(AppDeviceInfo.getAppContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasBluetoothConnectPermission() {
        // The connect permission exists only from API 31, so earlier versions count as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
            || ContextCompat.checkSelfPermission(AppDeviceInfo.getAppContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasBluetoothPermissions() {
        // Both flags start true so that versions below API 31, which have no such permissions,
        // pass.
        boolean bluetoothScanPermission = true;
        boolean bluetoothConnectPermission = true;
        if (Build.VERSION.SDK_INT >= ANDROID_12_SDK) {
            bluetoothScanPermission = ContextCompat.checkSelfPermission(AppDeviceInfo.getAppContext(),
                PERMISSION_BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
            bluetoothConnectPermission = ContextCompat.checkSelfPermission(AppDeviceInfo.getAppContext(),
                PERMISSION_BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
        }
        return bluetoothScanPermission && bluetoothConnectPermission;
    }

    public static boolean hasAudioAndStoragePermission(Activity act) {
        String[] permissions = getAudioStoragePermissions();
        // Index 0 is always RECORD_AUDIO; act must be non-null for the checks below.
        String accessAudio = permissions[0];

        boolean audioPermission = ContextCompat.checkSelfPermission(act, accessAudio) == PackageManager.PERMISSION_GRANTED;
        // On API 33 and up the array has one entry, so only audio decides the result.
        if (permissions.length == 1) {
            return audioPermission;
        }
        String accessStorage = permissions[1];
        boolean storagePermission = ContextCompat.checkSelfPermission(act, accessStorage) == PackageManager.PERMISSION_GRANTED;
        return audioPermission &&
            storagePermission;
    }

    public static boolean hasRecordAudioAndMediaPermission() {
        String[] permissions = getAudioMediaPermissions();
        String accessAudio = permissions[0];
        // getAudioMediaPermissions always returns two entries, so index 1 is safe; on API 33 and
        // up it is READ_MEDIA_AUDIO, otherwise write storage.
        String accessStorage = permissions[1];

        boolean audioPermission = ContextCompat.checkSelfPermission(AppDeviceInfo.getAppContext(), accessAudio) == PackageManager.PERMISSION_GRANTED;
        boolean storagePermission = ContextCompat.checkSelfPermission(AppDeviceInfo.getAppContext(), accessStorage) == PackageManager.PERMISSION_GRANTED;
        return audioPermission
            && storagePermission;
    }

    public static boolean hasCallPhonePermission() {
        return ContextCompat.checkSelfPermission(AppDeviceInfo.getAppContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasAudioPermissions(Activity act) {
        String[] permissions = getAudioBluetoothPermissions();
        String accessAudio = permissions[0];
        // Computed on every version, but it only affects the result from API 31, where
        // hasBluetoothPermissions does real checks.
        boolean bluetoothPermission = hasBluetoothPermissions();

        boolean audioPermission = ContextCompat.checkSelfPermission(AppDeviceInfo.getAppContext(), accessAudio) == PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= ANDROID_12_SDK) {
            return audioPermission
                && bluetoothPermission;

        }
        return audioPermission;
    }

    public static boolean hasAllClassroomMediaPermissions(Activity act) {
        if (act == null) return false;

        // Index 2 is READ_MEDIA_AUDIO on API 33 and up and write storage below. Example: on API 33
        // this checks audio, camera, READ_MEDIA_AUDIO, both Bluetooth permissions and phone state;
        // on API 30 only the first three.
        String[] permissions = getRecordCameraStoragePermissions();
        String accessAudio = permissions[0];
        String accessCamera = permissions[1];
        String accessStorage = permissions[2];

        boolean bluetoothPermission = hasBluetoothPermissions();

        // Always true below API 31, so it matters only in the Android 12 branch.
        boolean phoneStatePermission = hasPhoneStatePermission();

        boolean audioPermission = ContextCompat.checkSelfPermission(act, accessAudio) == PackageManager.PERMISSION_GRANTED;
        boolean cameraPermission = ContextCompat.checkSelfPermission(act, accessCamera) == PackageManager.PERMISSION_GRANTED;

        boolean storagePermission = ContextCompat.checkSelfPermission(act, accessStorage) == PackageManager.PERMISSION_GRANTED;

        if (Build.VERSION.SDK_INT >= ANDROID_12_SDK) {
            // Android 12 及以上还需蓝牙与读取手机状态权限
            return audioPermission
                && bluetoothPermission
                && cameraPermission
                && storagePermission
                && phoneStatePermission;
        }
        return audioPermission
            && cameraPermission
            && storagePermission;
    }

    /**
     * 学生进入教室前需要的权限（录音、摄像头、蓝牙）
     */
    public static boolean hasClassroomPermissions(Activity act) {
        // Unlike hasAllClassroomMediaPermissions, storage and phone state are not checked; act
        // must be non-null.
        String[] permissions = getClassroomPermissions();

        String accessAudio = permissions[0];
        String accessCamera = permissions[1];
        boolean getBluetoothPermission = hasBluetoothPermissions();
        boolean getAudioPermission = ContextCompat.checkSelfPermission(act, accessAudio) == PackageManager.PERMISSION_GRANTED;
        boolean getCameraPermission = ContextCompat.checkSelfPermission(act, accessCamera) == PackageManager.PERMISSION_GRANTED;

        // Each result is logged before the combined value is returned, which helps when tracing
        // why classroom entry is blocked.
        AppLog.i("[PermissionUtil] 进入教室时检测权限 ::: ");
        AppLog.i("      录音权限是否开启 >>>> " + getAudioPermission);
        AppLog.i("      摄像头权限是否开启 >>>> " + getCameraPermission);
        AppLog.i("      蓝牙权限是否开启 >>>> " + getBluetoothPermission);
        if (Build.VERSION.SDK_INT >= ANDROID_12_SDK) {
            // From API 31 the Bluetooth pair must also be granted; below that, audio and camera
            // are enough.
            return getAudioPermission && getCameraPermission && getBluetoothPermission;
        }
        return getAudioPermission && getCameraPermission;
    }
}
