/*
 * Connects a BridgeWebView's JavaScript side to native app actions. attachBridge registers named
 * handlers that the H5 page calls. Most of them either post a JsBridgeMessage or JsBridgeEvent on
 * the default EventBus for a subscriber to act on, or call a router or helper directly; a few
 * answer the page through jsCallback. onBridgeReady unregisters four of those names.
 * onBridgeMessage calls a JS handler and turns a code-1 reply into a message.
 * notifyMsgAppDataReload sends a reload request from native into the page. Handlers that open
 * pages or finish activities use the Context captured when attachBridge ran.
 */
package com.gardenor.hybird.bridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.helper.WeChatAuthHelper;
import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.PlayUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.hybird.BridgeWebViewHandler;
import com.gardenor.hybird.R;
import com.gardenor.hybird.widget.webview.WebViewSetting;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import bridge.message.CourseRefreshEvent;
import bridge.message.JsBridgeEvent;
import bridge.message.JsBridgeMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.statusbar.StatusBarUtil;

/**
 * <p> Description : App通用方法桥接 </p>
 */
public class AppNativeBridge implements BridgeWebViewHandler {
    public static final String LOG_TAG = "";

    /**
     * Sends payload s to the page's JS handler handlerName and reads the reply as a JSON object.
     * Only a reply whose code field is 1 posts message 10003, carrying the raw reply text. A
     * missing code reads as 0 through optInt. Reply text that is not a JSON object is printed and
     * dropped, so nothing is posted.
     */
    @Override
    public void onBridgeMessage(BridgeWebView webView, final String handlerName, String s) {
        webView.callHandler(handlerName, s, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        EventBus.getDefault().post(new JsBridgeMessage(10003, data));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBridgeReady(BridgeWebView webView) {
        // A null view is ignored; otherwise these four handler names are removed from the WebView.
        if (webView == null) return;
        webView.unregisterHandler("invokeActivityFinished");
        webView.unregisterHandler("TALK_EXIT_EVENT");
        webView.unregisterHandler("registeredGetBack");
        webView.unregisterHandler("page_open");
    }

    @Override
    public void attachBridge(final Context context, BridgeWebView webView) {
        // invokeActivityFinished, TALK_EXIT_EVENT and page_close all post message 10003 with the
        // raw payload. None of them answers jsCallback.
        webView.registerHandler("invokeActivityFinished", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                // 页面关闭
                EventBus.getDefault().post(new JsBridgeMessage(10003, data));
            }
        });
        webView.registerHandler("TALK_EXIT_EVENT", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                // 关闭页面
                EventBus.getDefault().post(new JsBridgeMessage(10003, data));
            }
        });
        webView.registerHandler("registeredGetBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                // Unlike the close handlers, this one puts jsCallback inside message 10006, so
                // whichever EventBus subscriber handles that code is the one that replies to the
                // page.
                EventBus.getDefault().post(new JsBridgeMessage(10006, data, jsCallback));
            }
        });
        // 设置全面屏返回
        webView.registerHandler("setupFullscreenNativeBackStyle", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                AppLog.info("" + data);
                // The payload is logged first, then sent with its callback in message 10021 so the
                // subscriber can answer the page.
                EventBus.getDefault().post(new JsBridgeMessage(10021, data, jsCallback));
            }
        });
        // 跳转到 APP 主页
        webView.registerHandler("backToMainInterface", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                // 标记为 1 时发送事件并重置标记，否则打开主页
                if (GlobalParams.shareCount == 1) {
                    EventBus.getDefault().post(new JsBridgeEvent(10002));
                    EventBus.getDefault().post(new JsBridgeMessage(10003));
                    // shareCount is a global flag. Resetting it to 0 here means the next call
                    // takes the home-page branch, unless something sets the flag to 1 again.
                    GlobalParams.shareCount = 0;
                } else {
                    // This cast needs the attach context to be an Activity; any other Context
                    // throws ClassCastException here.
                    PageRouterUtil.getAppService().openHomeActivity((Activity) context);
                    EventBus.getDefault().post(new JsBridgeMessage(10017));
                }
            }
        });
        // app 升级
        webView.registerHandler("updateAPP", (data, callBackFunction) -> openAppUpdate(context, data, callBackFunction));
        // 课程表
        webView.registerHandler("viewSchedule", (data, callBackFunction) -> openCourseList(context, data, callBackFunction));
        // 添加老师微信
        webView.registerHandler("addTeacherWeChat", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                // Same call that WeChatBindingBridge registers under this name. The payload and
                // callback are unused.
                FileUriUtils.addTeacherWeChat(context);
            }
        });
        // 通知刷新课程详情后关闭页面
        webView.registerHandler("backRefreshCourseDetails", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                // fastjson's parseObject returns null for empty input, and the check below then
                // ends the handler before any event is posted or the page is closed.
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(data);
                if (jsonObject == null) return;
                String appointId = jsonObject.getString("appointId");
                int refreshValue = jsonObject.getInteger("");
                int courseType = jsonObject.getInteger("courseType");
                EventBus.getDefault().post(new CourseRefreshEvent(appointId, refreshValue, courseType));
                // The page is finished only after CourseRefreshEvent has been posted, and only
                // when the attach context is an Activity.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        // 跳转到微信小程序
        webView.registerHandler("jumpToWechatMiniProgram", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                JSONObject jsonDataObject = null;
                try {
                    jsonDataObject = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A parse failure leaves jsonDataObject null, so the handler returns quietly here:
                // no toast and no reply.
                if (jsonDataObject == null) return;

                /*
                1	如果当前的手机没有微信，给用户提示
                2	如果当前手机装了微信，拉起小程序
                3	如果shouldDismiss = 1，发送请求之后关闭页面
                 */
                if (!WeChatAuthHelper.getInstance().isInstalled()) {
                    // The install check runs before WeChat registration, so nothing is sent when
                    // WeChat is absent.
                    PromptManager.showToast(ResourceUtil.getLocalizedString("share_wechat_install_tips"));
                    return;
                }

                // 微信小程序原始id
                String appId = jsonDataObject.optString("appId");
                // wechatPage: 小程序的页面路径
                String wechatPage = jsonDataObject.optString("wechatPage");
                // shouldDismiss: 为 1 时发送请求后关闭页面
                final int shouldDismiss = jsonDataObject.optInt("shouldDismiss");
                // 1. 注册
                ShareHelper.registerWeChat(context);
                // 2. 初始化数据
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = appId;
                req.path = wechatPage;
                // The request always targets the release build of the mini program.
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                // 3. 发送请求
                ShareHelper.wxApi.sendReq(req);

                // optInt defaults shouldDismiss to 0, so the page closes only for exactly 1, and
                // only after sendReq has been called.
                if (shouldDismiss == 1) {
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            }
        });

        // 分享弹窗支持显示的平台列表
        webView.registerHandler("getSupportShareList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                jsonObject.put("code", 1);
                jsonObject.put("msg", "");
                Activity activity = ActivityTracker.getInstance().getCurrentActivity();
                // The response already holds code 1 by this point. Still, when ActivityTracker has
                // no current activity, the handler returns without calling jsCallback, so the page
                // gets no reply at all.
                if (activity == null) {
                    return;
                }
                // The app list comes from the tracked current activity, not from the attach
                // context.
                jsonObject.put("data", WebViewSetting.getInstalledShareApps(activity));
                jsCallback.onCallBack(jsonObject.toJSONString());
            }
        });
        // 打开指定链接的网页
        webView.registerHandler("openPageByUrl", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String url = jsonObject.optString("url", "");
                    // A missing or empty url is skipped silently. Any parse error is printed and
                    // swallowed. The page is never answered in either case.
                    if (!TextUtils.isEmpty(url)) {
                        PageRouterUtil.openWebPage(context, url, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 触发震动
        webView.registerHandler("elf_shake", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                try {
                    AppLog.info(LOG_TAG, "" + data);
                    JSONObject jsonObject = new JSONObject(data);
                    int frequency = jsonObject.optInt("num", 2);
                    int type = jsonObject.optInt("type", 1);
                    // num defaults to 2 and type to 1. vibrate takes type before the count, so
                    // {"num":3} becomes vibrate(context, 1, 3).
                    PlayUtil.vibrate(context, type, frequency);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 精灵排行榜加载成功
        webView.registerHandler("elf_loadingSuccess", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                try {
                    AppLog.info(LOG_TAG, "精灵排行榜加载成功 >>>>> ");
                    // Posts message 10016 with no payload; the incoming data is ignored.
                    EventBus.getDefault().post(new JsBridgeMessage(10016));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // app native 配置
        webView.registerHandler("getAppNativeConfig", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                    // 状态栏高度
                    int statusBarHeight = StatusBarUtil.getStatusBarHeightFromDimension(context);
                    // Both reported values are divided by density to turn pixels into dp for the
                    // page. For example, a 72 px status bar at density 3.0 is reported as 24.0.
                    final float density = context.getResources().getDisplayMetrics().density;
                    // 状态栏高度
                    jsonObject.put("statusBarHeight", statusBarHeight / density);
                    // 全面屏返回键处理时，返回键图标与顶部的间距
                    jsonObject.put("fullscreenNativeBackTop", context.getResources().getDimension(R.dimen.fullscreen_native_back_top) / density);
                    // fastjson's toString produces the JSON text. If anything above throws, the
                    // exception is printed and the callback is never called.
                    jsCallback.onCallBack(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // h5 通信管理
        final H5MessageHandler h5MessageHandler = new H5MessageHandler(context);
        // One H5MessageHandler is built per attachBridge call and shared by every msg_h5_data
        // message from this WebView, so any state it holds spans those messages.
        webView.registerHandler("msg_h5_data", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                h5MessageHandler.dispatchMessage(data, jsCallback);
            }
        });

        // 接收H5页面打开指令
        webView.registerHandler("page_open", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                // Passes the payload and the callback to PageOpenFlowHelper unchanged;
                // setFullscreenMode below feeds a result into the same helper.
                PageOpenFlowHelper.handlePageOpen(context, data, jsCallback);
            }
        });

        // 接收H5页面关闭指令
        webView.registerHandler("page_close", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                EventBus.getDefault().post(new JsBridgeMessage(10003, data));
            }
        });
    }

    /**
     * 打开 app 升级流程
     */
    private static void openAppUpdate(Context context, String s, CallBackFunction callback) {
        // The payload and callback are unused, so updateAPP never replies to the page.
        FileUriUtils.checkAppUpdate(context);
    }

    /**
     * 前往课程表
     */
    private static void openCourseList(Context context, String s, CallBackFunction callback) {
        // The payload and callback are unused, so viewSchedule never replies to the page.
        PageRouterUtil.openCourseList(context);
    }

    /**
     * 通知消息H5页面刷新数据
     *
     * @param webView 目标WebView
     */
    public static void notifyMsgAppDataReload(BridgeWebView webView) {
        // Sends {"action":"reload"} to the page's msg_app_data JS handler. A null view is logged
        // and skipped.
        if (webView == null) {
            LevelLogger.logInfo(LOG_TAG, "notifyMsgAppDataReload skipped, webView null");
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put("action", "reload");
            // The identity hash tags both the send log line and the callback log line, so the two
            // can be matched to the same WebView instance.
            int viewId = System.identityHashCode(webView);
            webView.callHandler("msg_app_data", payload.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LevelLogger.logInfo(LOG_TAG, "notifyMsgAppDataReload callback webView=" + viewId + " data=" + data);
                }
            });
            LevelLogger.logInfo(LOG_TAG, "notifyMsgAppDataReload sent webView=" + viewId);
        } catch (Exception e) {
            // JSONObject.put declares JSONException. Every failure in this block is logged and
            // never rethrown to the caller.
            LevelLogger.logInfo(LOG_TAG, "notifyMsgAppDataReload error=" + e.getMessage());
        }
    }

    /**
     * 转交 PageOpenFlowHelper 处理
     *
     * @param activity Activity
     * @param isConfirm 传给 PageOpenFlowHelper 的结果
     */
    public static void setFullscreenMode(Activity activity, boolean isConfirm) {
        PageOpenFlowHelper.onPermissionResult(activity, isConfirm);
    }
}
