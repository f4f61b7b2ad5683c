/*
 * Handles the H5 page_open command. It unwraps and parses the request, accepts only the native
 * type and a whitelisted ARouter path, and checks audio and storage permission for the situation
 * dialogue page. It then navigates with the JSON params copied into the Postcard. When permission
 * is missing, the route and params go into two static fields and a permission request starts; the
 * host must then call onPermissionResult, which reads and clears that cache and either resumes the
 * jump or shows the settings guide. The cache holds one pending jump, and a newer request replaces
 * an older one.
 */
package com.gardenor.hybird.bridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.hybird.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

/**
 * 页面拉起与权限处理。
 */
class PageOpenFlowHelper {
    private static final String logTag = "PageOpenFlowHelper";
    private static final String PAGE_TYPE_NATIVE = "native";
    private static final String SITUATION_DIALOGUE_NAME = "SituationDialogue";

    private static final int CODE_RESERVED = 2;
    /**
     * These codes go out as JSON numbers, unlike the string codes in the jumpToNativePage reply.
     */
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_FAILURE = 1;
    private static final String MSG_SUCCESS = "success";
    private static final String MSG_PERMISSION_DENIED = "permission denied";
    private static final String MSG_UNSUPPORTED_TYPE = "unsupported page_open type";
    private static final String MSG_INVALID_PARAMS = "invalid params";
    private static final String MSG_UNSUPPORTED_URL = "unsupported native url";

    //内存缓存：仅用于权限回调时暂存一次待续跳信息，消费完成立即清理。
    private static String pendingRoute;
    /**
     * Kept as JSON text rather than a JSONObject, and parsed again by parseParams when the jump
     * resumes.
     */
    private static String pendingParams;

    /**
     * Only paths in this set can be opened through page_open. resolveNativeRoute rejects every
     * other path, so a new page must have its path added here.
     */
    private static final Set<String> NATIVE_ROUTE_WHITELIST = new HashSet<>(Arrays.asList(
            "/situationDialogue/SituationDialogue"
    ));

    private PageOpenFlowHelper() {
    }

    /**
     * Package-level wrapper that drops any pending jump; the settings callback in
     * cachePendingAndRequestPermission uses it.
     */
    static void resetPendingNavigation() {
        clearPendingCache();
    }

    static void showPermissionSettingsGuide(Activity activity) {
        showPermissionDialog(activity);
    }

    //将 JSON 参数透传到 ARouter，按常见基础类型优先匹配。
    private static void putParams(Postcard postcard, JSONObject params) {
        if (postcard == null || params == null) {
            return;
        }

        // Each non-null key becomes an extra of the same name. org.json gives Integer for whole
        // numbers that fit an int, Long for larger ones and Double for decimals. So
        // {"level":3,"ratio":0.5,"name":"a"} becomes withInt level, withDouble ratio and
        // withString name. Nested objects and arrays fall to the last branch and arrive as their
        // JSON text.
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = params.opt(key);
            if (value == null || value == JSONObject.NULL) {
                continue;
            }
            if (value instanceof Integer) {
                postcard.withInt(key, (Integer) value);
            } else if (value instanceof Long) {
                postcard.withLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                postcard.withBoolean(key, (Boolean) value);
            } else if (value instanceof Double) {
                postcard.withDouble(key, (Double) value);
            } else if (value instanceof Float) {
                postcard.withFloat(key, (Float) value);
            } else {
                postcard.withString(key, String.valueOf(value));
            }
        }
    }

    //构造回传给 H5 的标准 JSON 响应。
    private static String buildResultJson(int code, String msg) {
        // The message is inserted without escaping. Every caller passes one of the constant
        // messages, which contain no quotes.
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\"}";
    }

    private static void cachePending(String route, JSONObject params) {
        // Overwrites any earlier pending jump, so only the latest one survives.
        pendingRoute = route;
        pendingParams = params == null ? null : params.toString();
    }

    private static void replyError(CallBackFunction callback, String msg) {
        if (callback == null) {
            return;
        }
        // The reply is normally built with JSONObject, which escapes msg. If that fails, a
        // hand-built invalid params reply is sent so the caller is still answered.
        try {
            JSONObject json = new JSONObject();
            json.put("code", CODE_FAILURE);
            json.put("msg", msg);
            callback.onCallBack(json.toString());
        } catch (Exception e) {
            callback.onCallBack(buildResultJson(CODE_FAILURE, MSG_INVALID_PARAMS));
        }
    }

    private static void replySuccess(CallBackFunction callback) {
        if (callback == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("code", CODE_SUCCESS);
            json.put("msg", MSG_SUCCESS);
            callback.onCallBack(json.toString());
        } catch (Exception e) {
            callback.onCallBack(buildResultJson(CODE_SUCCESS, MSG_SUCCESS));
        }
    }

    private static void clearPendingCache() {
        pendingRoute = null;
        pendingParams = null;
        LogUtil.logInfo(logTag, "已清理待续跳缓存");
    }

    //读取并清理缓存（无论后续是否跳转都立即清理）。
    private static PendingNavigation consumePendingCache(Activity activity) {
        // The cache is cleared on every path, including a null Activity, so a stale jump cannot be
        // resumed by a later, unrelated permission result.
        if (activity == null) {
            LogUtil.logInfo(logTag, "权限回调宿主Activity为空，清理待续跳缓存");
            clearPendingCache();
            return null;
        }
        String route = pendingRoute;
        String params = pendingParams;
        // The values are copied to locals first because clearPendingCache nulls both fields.
        clearPendingCache();
        if (TextUtils.isEmpty(route)) {
            LogUtil.logInfo(logTag, "权限回调时未命中待续跳路由缓存");
            return null;
        }

        LogUtil.logInfo(logTag, "消费待续跳缓存成功，route=" + route);
        return new PendingNavigation(route, params);
    }

    private static void resumePendingNavigation(Activity activity, PendingNavigation pending) {
        // Params that no longer parse become null, so the jump still happens without extras.
        JSONObject params = parseParams(pending.params);
        navigateByRouter(activity, pending.route, params);
        LogUtil.logInfo(logTag, "权限授权成功，已执行续跳导航，route=" + pending.route);
    }

    private static boolean checkNativePermission(Context ctx, String route, JSONObject params) {
        //当前仅 SituationDialogue 页面需要拦截，其他页面无需权限校验。
        if (!"/situationDialogue/SituationDialogue".equals(route)) {
            return true;
        }
        // Requesting permission needs an Activity. With any other Context this returns false
        // without caching, so nothing can be resumed later.
        if (!(ctx instanceof Activity)) {
            LogUtil.logInfo(logTag, "权限检测失败：context不是Activity，无法拉起权限申请，route=" + route);
            return false;
        }
        Activity activity = (Activity) ctx;
        if (PermissionUtil.hasAudioAndStoragePermission(activity)) {
            LogUtil.logInfo(logTag, "权限检测通过，无需申请，route=" + route);
            return true;
        }
        LogUtil.logInfo(logTag, "权限检测未通过，开始申请会话权限，route=" + route);
        // Returning false makes H5 receive permission denied at once, even though the jump may
        // still happen after the user grants access.
        cachePendingAndRequestPermission(activity, route, params);
        return false;
    }

    //解析 native 协议下的目标路由并执行跳转。
    private static void handleNativeRoute(Context ctx, String url, JSONObject params, CallBackFunction callback) {
        String route = resolveNativeRoute(url);
        if (TextUtils.isEmpty(route)) {
            LogUtil.logInfo(logTag, "native路由解析失败，url=" + url);
            replyError(callback, MSG_UNSUPPORTED_URL);
            return;
        }
        // Success is reported only when navigation starts right away; a jump deferred for
        // permission is reported as permission denied.
        if (navigateIfPermitted(ctx, route, params)) {
            replySuccess(callback);
            return;
        }
        replyError(callback, MSG_PERMISSION_DENIED);
    }

    //处理 H5 触发的 page_open 指令。
    static void handlePageOpen(Context ctx, String jsonStr, CallBackFunction callback) {
        try {
            // Example: {"payload":{"type":"native","url":"SituationDialogue","params":{"x":1}}}
            // unwraps to type native and params {"x":1}. The url is mapped to the whitelisted
            // path.
            PageOpenRequest request = parsePageOpenRequest(jsonStr);
            LogUtil.logInfo(logTag, "收到H5 page_open调用"
                    + "，type=" + request.type
                    + "，url=" + request.url
                    + "，params是否为空=" + (request.params == null));

            //当前 page_open 仅支持 native 协议，其他协议直接拦截返回。
            boolean isNative = isNativeType(request.type);
            if (isNative) {
                handleNativeRoute(ctx, request.url, request.params, callback);
                return;
            }
            LogUtil.logInfo(logTag, "page_open不支持的type，当前仅支持native，type=" + request.type);
            replyError(callback, MSG_UNSUPPORTED_TYPE);
        } catch (Exception e) {
            // Malformed JSON and runtime errors from navigation both end here as invalid params.
            LogUtil.logError(logTag, "page_open处理异常，入参data=" + jsonStr + "，错误=" + e.getMessage());
            replyError(callback, MSG_INVALID_PARAMS);
        }
    }

    //判断是否为 native 协议。
    private static boolean isNativeType(String type) {
        // The check ignores case, so NATIVE also matches. A missing type arrives as an empty
        // string and fails.
        return PAGE_TYPE_NATIVE.equalsIgnoreCase(type);
    }

    //通过 ARouter 执行真正的页面跳转。
    private static void navigateByRouter(Context ctx, String route, JSONObject params) {
        // Logs and returns without navigating when the context is null or the route is empty.
        if (ctx == null || TextUtils.isEmpty(route)) {
            LogUtil.logInfo(logTag, "导航中止：context为空或route为空，route=" + route);
            return;
        }
        LogUtil.logInfo(logTag, "开始执行ARouter导航，route=" + route + "，params是否为空=" + (params == null));
        Postcard postcard = ARouter.getInstance().build(route);
        putParams(postcard, params);
        // The jump starts from the given context; on resume, that context is the Activity that
        // received the permission result.
        postcard.navigation(ctx);
    }

    /**
     * Without a cached jump this only logs. A denial shows the settings dialog and drops the jump;
     * a grant navigates from the given Activity.
     */
    static void onPermissionResult(Activity activity, boolean grant) {
        PendingNavigation pendingNavigation = consumePendingCache(activity);
        if (pendingNavigation == null) {
            LogUtil.logInfo(logTag, "权限回调收到结果但无待续跳路由，granted=" + grant);
            return;
        }

        if (!grant) {
            LogUtil.logInfo(logTag, "权限回调结果为拒绝，弹设置引导并终止续跳，route=" + pendingNavigation.route);
            showPermissionDialog(activity);
            return;
        }

        LogUtil.logInfo(logTag, "权限回调结果为允许，准备执行续跳，route=" + pendingNavigation.route);
        resumePendingNavigation(activity, pendingNavigation);
    }

    //先做权限校验，放行则直接导航，拦截则保持缓存等待授权回调续跳。
    private static boolean navigateIfPermitted(Context ctx, String route, JSONObject params) {
        if (!checkNativePermission(ctx, route, params)) {
            LogUtil.logInfo(logTag, "native路由被权限闸门拦截，等待授权后续跳，route=" + route);
            return false;
        }

        LogUtil.logInfo(logTag, "native路由权限已满足，立即执行导航，route=" + route);
        navigateByRouter(ctx, route, params);
        return true;
    }

    private static PageOpenRequest parsePageOpenRequest(String jsonStr) throws Exception {
        // A null or empty string is treated as {}, which gives type "" and the unsupported type
        // reply. Text that is not JSON throws back to handlePageOpen.
        JSONObject root = unwrapPayload(TextUtils.isEmpty(jsonStr) ? new JSONObject() : new JSONObject(jsonStr));
        String type = root.optString("type");
        String url = root.optString("url");
        // A params value that is missing or not an object, such as an array, becomes null, and the
        // page opens without extras.
        JSONObject params = root.optJSONObject("params");
        return new PageOpenRequest(type, url, params);
    }

    private static JSONObject parseParams(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            return new JSONObject(jsonStr);
        } catch (Exception e) {
            LogUtil.logInfo(logTag, "待续跳参数反序列化失败，按空参数继续，paramsJson=" + jsonStr);
            return null;
        }
    }

    private static void cachePendingAndRequestPermission(Activity activity, String route, JSONObject params) {
        // The jump is cached before the request starts so the result callback can find it.
        cachePending(route, params);
        LogUtil.logInfo(logTag, "已缓存待续跳路由，等待权限回调，route=" + route + "，params是否为空=" + (params == null));
        PermissionUtil.requestAiConversationPermissions(activity, PermissionUtil.getAudioStoragePermissions(),
                new PermissionUtil.OpenSettingListener() {
                    @Override
                    public void showOpenSettingDialog() {
                        // Once this path clears the jump, a later onPermissionResult finds nothing
                        // to resume.
                        LogUtil.logInfo(logTag, "权限系统回调要求打开设置，清理待续跳缓存并弹设置引导");
                        resetPendingNavigation();
                        showPermissionSettingsGuide(activity);
                    }
                });
    }

    /**
     * 将上游约定的 url 解析为内部可用的 ARouter path。
     * <p>
     * - 若 url 命中需兼容的别名，则映射到标准 path；
     * - 解析结果不在白名单内时返回空串。
     */
    private static String resolveNativeRoute(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Example: "situationdialogue" and "SituationDialogue" both map to
        // /situationDialogue/SituationDialogue. The full path passes unchanged, and any other
        // value, such as /home/Main, is rejected.
        String resolved = SITUATION_DIALOGUE_NAME.equalsIgnoreCase(url)
                ? "/situationDialogue/SituationDialogue"
                : url;
        if (!NATIVE_ROUTE_WHITELIST.contains(resolved)) {
            LogUtil.logInfo(logTag, "resolveNativeRoute 路由不在白名单内，拒绝，url=" + url);
            return "";
        }
        return resolved;
    }

    /**
     * 兼容上游传递的包装格式，存在 payload 时取 payload。
     */
    private static JSONObject unwrapPayload(JSONObject json) {
        if (json == null) {
            return new JSONObject();
        }
        // Only a payload that is an object replaces the root; a payload string or number is
        // ignored and the root is used.
        JSONObject payload = json.optJSONObject("payload");
        return payload != null ? payload : json;
    }

    private static void showPermissionDialog(Activity activity) {
        if (activity == null) {
            return;
        }

        // 基础提示语：仅麦克风权限。
        String message = activity.getString(R.string.audio_permission_hint_msg);
        // 当业务要求同时申请存储权限时，升级为“麦克风 + 外部存储”提示文案。
        int permissionCount = PermissionUtil.getAudioStoragePermissions().length;
        if (permissionCount == 2) {
            message = activity.getString(R.string.sdcard_and_audio_permission_hint_msg);
        }

        LogUtil.logInfo(logTag, "展示权限设置弹窗，引导用户前往系统设置授权");
        WeakReference<Context> activityRef = new WeakReference<>(activity);
        PermissionUtil.showPermissionDialog(activityRef, message, false, new PermissionUtil.PermissionDialogListener() {
            // Both button handlers only log.
            @Override
            public void btn1Onclick() {
                //用户确认前往系统设置页进行授权。
                LogUtil.logInfo(logTag, "用户点击权限弹窗-去设置");
            }

            @Override
            public void btn2Onclick() {
                //用户取消授权引导，保持当前状态不变。
                LogUtil.logInfo(logTag, "用户点击权限弹窗-取消");
            }
        });
    }



    /**
     * 标准化后的 page_open 请求模型。
     */
    private static final class PageOpenRequest {
        final String type;
        final String url;
        final JSONObject params;

        PageOpenRequest(String type, String url, JSONObject params) {
            this.type = type;
            this.url = url;
            this.params = params;
        }
    }

    /**
     * 缓存待续跳参数，单次有效，消费后即清理。
     * route 为后续继续执行的路由 path，params 为 JSON 字符串。
     */
    private static final class PendingNavigation {
        /**
         * params is null when the request carried no params object.
         */
        final String route;
        final String params;

        PendingNavigation(String route, String params) {
            this.route = route;
            this.params = params;
        }
    }
}
