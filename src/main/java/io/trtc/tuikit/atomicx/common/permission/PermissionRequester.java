package io.trtc.tuikit.atomicx.common.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tuicore.TUILogin;

/**
 * Asks for runtime permissions through a permission page (PermissionActivity or a subclass), which
 * hands the system's answer back; permissions already held are granted at once, without a page.
 */
public final class PermissionRequester {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_DESCRIPTION = "description";
    static final String EXTRA_SETTINGS_TIP = "settingsTip";

    private static PermissionRequester pending;

    private final String[] permissions;
    private PermissionCallback callback;
    private String title;
    private String description;
    private String settingsTip;
    private Class<? extends Activity> permissionActivityClass = PermissionActivity.class;

    private PermissionRequester(String... permissions) {
        this.permissions = permissions;
    }

    public static PermissionRequester newInstance(String... permissions) {
        return new PermissionRequester(permissions);
    }

    /** What the permission page says while the system asks. */
    public PermissionRequester title(String title) {
        this.title = title;
        return this;
    }

    public PermissionRequester description(String description) {
        this.description = description;
        return this;
    }

    /** What the permission page tells the user after a refusal (the permission can be given in the settings). */
    public PermissionRequester settingsTip(String settingsTip) {
        this.settingsTip = settingsTip;
        return this;
    }

    public PermissionRequester callback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public PermissionRequester permissionActivityClass(Class<? extends Activity> activityClass) {
        this.permissionActivityClass = activityClass;
        return this;
    }

    public boolean has() {
        Context context = TUILogin.getAppContext();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void request() {
        if (has()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        pending = this;
        if (callback != null) {
            callback.onRequesting();
        }
        Context context = TUILogin.getAppContext();
        context.startActivity(new Intent(context, permissionActivityClass)
                .putExtra(EXTRA_PERMISSIONS, permissions)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_DESCRIPTION, description)
                .putExtra(EXTRA_SETTINGS_TIP, settingsTip)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The permission page's answer for the request it was opened for. */
    static void onResult(boolean granted) {
        PermissionRequester request = pending;
        pending = null;
        if (request == null || request.callback == null) {
            return;
        }
        if (granted) {
            request.callback.onGranted();
        } else {
            request.callback.onDenied();
        }
    }
}
