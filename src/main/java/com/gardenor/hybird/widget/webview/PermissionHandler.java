/*
 * Decides whether a WebView page may use the camera or microphone, asking Android first for any
 * missing runtime permission. handleRequest screens the request and keeps it as the single pending
 * request with the page URL, then either decides at once or starts a system permission request;
 * the host must then call onPermissionResult with the page's current URL. grantOrDeny grants only
 * if the URL is unchanged, the origin is the same https host and port, and every requested
 * resource has its Android permission. cancelPending denies and drops the pending request;
 * clearRequest only drops it when it is the given one.
 */
package com.gardenor.hybird.widget.webview;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.PermissionRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * WebView 媒体权限处理
 * <p>
 * 负责系统权限申请与 WebView 授权/拒绝调用。
 */
public final class PermissionHandler {
    /**
     * Request code passed to requestPermissions; the host's result for this code should be routed
     * to onPermissionResult.
     */
    public static final int REQUEST_CODE = 23233;
    private final Activity activity;
    /**
     * At most one request is held; handleRequest denies new ones while this is set.
     */
    private PermissionRequest pendingRequest;
    private String pendingUrl;
    /**
     * True from requestPermissions until onPermissionResult; new requests are denied meanwhile,
     * and cancelPending does not reset it.
     */
    private boolean awaitingPermission;

    public PermissionHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Maps only video capture to CAMERA and audio capture to RECORD_AUDIO; any other resource
     * gives null, which leads to a denial.
     */
    private static String toAndroidPermission(String resource) {
        if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
            return Manifest.permission.CAMERA;
        }
        if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
            return Manifest.permission.RECORD_AUDIO;
        }
        return null;
    }

    private void grantOrDeny(String currentUrl) {
        PermissionRequest request = pendingRequest;
        if (request == null) {
            return;
        }

        // Cleared before deciding, so the request is answered once and a repeat call returns
        // early.
        pendingRequest = null;

        // A grant needs the activity alive, the URL unchanged since handleRequest, and the request
        // origin matching that URL.
        boolean allow = !activity.isFinishing()
                && !activity.isDestroyed()
                && pendingUrl != null
                && pendingUrl.equals(currentUrl)
                && isSameOrigin(request.getOrigin(), currentUrl);
        pendingUrl = null;

        List<String> grantedResources = new ArrayList<>();
        // Permissions are checked again after any system dialog; one missing permission turns
        // allow off, so camera held but microphone refused denies both.
        for (String resource : request.getResources()) {
            String androidPermission = toAndroidPermission(resource);
            if (androidPermission != null && hasPermission(androidPermission)) {
                grantedResources.add(resource);
            } else {
                allow = false;
            }
        }

        if (allow && !grantedResources.isEmpty()) {
            request.grant(grantedResources.toArray(new String[0]));
        } else {
            request.deny();
        }
    }

    private boolean hasPermission(String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static int getEffectivePort(Uri uri) {
        // A missing port counts as 443, so a URL with no port and one with port 443 compare equal;
        // isSameOrigin accepts only https, so 443 is the only default used.
        return uri.getPort() == -1 ? 443 : uri.getPort();
    }

    private static boolean isSameOrigin(Uri authorizedOrigin, String currentUrl) {
        if (authorizedOrigin == null || currentUrl == null) {
            return false;
        }

        Uri currentUri = Uri.parse(currentUrl);
        // Both URIs must be https, hosts equal ignoring case and effective ports equal; a null
        // origin host never matches.
        return "https".equalsIgnoreCase(authorizedOrigin.getScheme())
                && "https".equalsIgnoreCase(currentUri.getScheme())
                && authorizedOrigin.getHost() != null
                && authorizedOrigin.getHost().equalsIgnoreCase(currentUri.getHost())
                && getEffectivePort(authorizedOrigin) == getEffectivePort(currentUri);
    }

    /**
     * 释放权限请求持有状态
     */
    public void clearRequest(PermissionRequest request) {
        // Compares by reference: only that same request object is dropped, and it is neither
        // granted nor denied here.
        if (pendingRequest == request) {
            pendingRequest = null;
            pendingUrl = null;
        }
    }

    /**
     * 取消待处理的权限请求
     */
    public void cancelPending() {
        PermissionRequest request = pendingRequest;
        pendingRequest = null;
        pendingUrl = null;
        // Fields are cleared first, then the held request, if any, is denied.
        if (request != null) {
            request.deny();
        }
    }

    /**
     * 处理系统权限结果并应用到 WebView 请求
     */
    public void onPermissionResult(String currentUrl) {
        // Resets the flag before deciding, so new requests are accepted afterwards even when
        // nothing was pending.
        awaitingPermission = false;
        grantOrDeny(currentUrl);
    }

    /**
     * 请求并处理 WebView media 权限流程
     */
    public void handleRequest(PermissionRequest request, String currentUrl, boolean fromUserAction) {
        // Any failed check denies at once: not from a user action, activity finishing or
        // destroyed, another request pending or awaiting a system result, or origin not the same
        // https host and port as the page.
        if (!fromUserAction
                || activity.isFinishing()
                || activity.isDestroyed()
                || pendingRequest != null
                || awaitingPermission
                || !isSameOrigin(request.getOrigin(), currentUrl)) {
            request.deny();
            return;
        }

        List<String> androidPermissions = new ArrayList<>();
        for (String resource : request.getResources()) {
            String androidPermission = toAndroidPermission(resource);
            // One unsupported resource denies the whole request.
            if (androidPermission == null) {
                request.deny();
                return;
            }

            // Collects only permissions not yet held, each once, e.g. two video resources ask for
            // CAMERA a single time.
            if (!hasPermission(androidPermission) && !androidPermissions.contains(androidPermission)) {
                androidPermissions.add(androidPermission);
            }
        }

        // An empty resource list is denied here, after the loop had nothing to check.
        if (request.getResources().length == 0) {
            request.deny();
            return;
        }

        pendingRequest = request;
        pendingUrl = currentUrl;

        // All permissions already held: decide now without a system dialog.
        if (androidPermissions.isEmpty()) {
            grantOrDeny(currentUrl);
            return;
        }

        // Set before requesting, so only the later onPermissionResult clears it and applies the
        // decision.
        awaitingPermission = true;
        androidx.core.app.ActivityCompat.requestPermissions(activity, androidPermissions.toArray(new String[0]), REQUEST_CODE);
    }
}
