/*
 * Exposes FM audio playback to the page through three JS handlers: read the current lesson, start
 * playback, and show or hide a long-bar mini player. attachBridge stores the Context and WebView
 * in fields before registering. Each handler reads those fields when it is called. onBridgeReady
 * unregisters the three names and clears both fields. Each handler answers jsCallback on every
 * path, falling back to fixed JSON text when building the normal reply throws.
 */
package com.gardenor.hybird.bridge;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.mirorel.manager.FMDataManager;
import com.gardenor.mirorel.manager.FMMiniPlayerHelper;
import com.gardenor.mirorel.view.FMBasePlayerView;
import com.gardenor.hybird.BridgeWebViewHandler;

import fm.util.FMHelper;

/**
 * <p> Description : 客户端注册 FM 相关方法到 webview 上
 *
 * ## JsBridge 注册
 *
 * MiroRelBridge 在 WebView 中注册了以下 JavaScript 可调用的方法:
 *
 * ### 1. fm_startPlayAudio
 * - 功能: 开始播放音频
 * - 返回数据: `{code: number, msg: string}`
 *   - code: 1表示播放启动成功，0表示失败
 *   - msg: 操作结果描述信息
 *
 * ### 2. fm_getCurrentPlayLesson
 * - 功能: 获取当前播放课程信息
 * - 返回数据: {@link FMHelper#getCurrentPlayLessonJson(Context)} 返回的 JSON 字符串，失败时返回默认空对象
 *   - level_id
 *   - level_name
 *   - unit_id
 *   - unit_name
 *   - current_lesson_id
 *   - is_playing
 *   - play_mode
 *
 * ### 3. fm_showFMAudio
 * - 功能: 控制长条 Banner 显示/隐藏
 * - 请求参数: `{is_show: 1/0}`
 *   - is_show: 1表示显示，其他值表示隐藏
 * - 返回数据: `{success: boolean, message: string}`
 *   - success: 操作是否成功
 *   - message: 操作结果描述
 *      </p>
 */
public class MiroRelBridge implements BridgeWebViewHandler {
    private static final String TAG = "FMBridge";
    /**
     * Set by attachBridge and reset to null by onBridgeReady. Handlers read this field at call
     * time instead of capturing the argument.
     */
    private Context context;
    /**
     * The view the handlers are registered on. startPlayAudio receives it, and fm_showFMAudio
     * takes its Context for the player.
     */
    private BridgeWebView webView;

    @Override
    public void onBridgeReady(BridgeWebView webView) {
        if (webView == null) return;
        webView.unregisterHandler("fm_getCurrentPlayLesson");
        webView.unregisterHandler("fm_startPlayAudio");
        webView.unregisterHandler("fm_showFMAudio");
        // Clearing the fields after unregistering drops the references to the old page's context
        // and view.
        context = null;
        this.webView = null;
    }

    @Override
    public void attachBridge(final Context context, BridgeWebView webView) {
        // The fields are assigned before the null check. A null argument therefore still
        // overwrites any earlier value, and then no handler is registered.
        this.context = context;
        this.webView = webView;
        if (context == null || webView == null) return;
        // 注册JS方法
        registerCurrentLessonHandler();
        // The register methods read the webView field, so they only run after the null check above
        // has passed.
        registerStartPlayHandler();
        registerShowAudioHandler();
    }

    private void registerCurrentLessonHandler() {
        webView.registerHandler("fm_getCurrentPlayLesson", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                try {
                    String result = FMHelper.getCurrentPlayLessonJson(context);
                    // The JSON text from FMHelper goes to the page unchanged.
                    jsCallback.onCallBack(result);
                } catch (Exception e) {
                    // On failure the page still receives the seven documented keys, with the
                    // string fields empty and is_playing and play_mode set to 0.
                    LevelLogger.logError(TAG, "fm_getCurrentPlayLesson 出错: " + e.getMessage());
                    // 返回默认空对象
                    jsCallback.onCallBack(
                            "{\"level_id\":\"\",\"level_name\":\"\",\"unit_id\":\"\",\"unit_name\":\"\",\"current_lesson_id\":\"\",\"is_playing\":0,\"play_mode\":0}");
                }
            }
        });
    }

    private void registerStartPlayHandler() {
        webView.registerHandler("fm_startPlayAudio", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                try {
                    // The page's payload is passed through untouched. A true result becomes code
                    // 1; false becomes code 0.
                    boolean success = FMHelper.startPlayAudio(context, webView, data);

                    JSONObject result = new JSONObject();
                    result.put("code", success ? 1 : 0);
                    result.put("msg", success ? "播放启动成功" : "播放启动失败");

                    jsCallback.onCallBack(result.toJSONString());

                } catch (Exception e) {
                    LevelLogger.logError(TAG, "fm_startPlayAudio 出错: " + e.getMessage());
                    // A second try guards building the error reply. If that also throws, fixed
                    // JSON text with code 0 is sent instead.
                    try {
                        JSONObject result = new JSONObject();
                        result.put("code", 0);
                        result.put("msg", "启动播放异常: " + e.getMessage());
                        jsCallback.onCallBack(result.toJSONString());
                    } catch (Exception ex) {
                        jsCallback.onCallBack("{\"code\":0,\"msg\":\"未知错误\"}");
                    }
                }
            }
        });
    }

    private void registerShowAudioHandler() {
        webView.registerHandler("fm_showFMAudio", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                try {
                    // Empty data makes parseObject return null. The exception on the next line
                    // then lands in the catch below, which replies success false.
                    com.alibaba.fastjson.JSONObject param = JSON.parseObject(data);
                    // getIntValue reads a missing is_show as 0. Any value other than 1, including
                    // a missing one, takes the hide branch.
                    int isShow = param.getIntValue("is_show");

                    if (isShow == 1) {
                        // Showing needs a current lesson from FMDataManager. Without one, the
                        // reply is a failure and no player is created.
                        if (FMDataManager.getInstance().getCurrentLesson() == null) {
                            // 没有播放内容时返回失败
                            JSONObject res = new JSONObject();
                            res.put("success", false);
                            res.put("message", "无法显示播放器：没有播放内容");
                            jsCallback.onCallBack(res.toJSONString());
                            return;
                        }
                        // The player is attached to the WebView's own Context, not the stored
                        // context field, and that Context must be an Activity.
                        Context c = webView.getContext();
                        if (c instanceof Activity) {
                            Activity activity = (Activity) c;
                            // 创建并显示悬浮窗 Banner（LongBar）
                            FMBasePlayerView player = FMMiniPlayerHelper.getInstance()
                                    .showLongBarPlayer(activity);
                            // A null result from showLongBarPlayer is reported to the page as a
                            // failure.
                            if (player != null) {
                                // 强制显示 UI
                                player.show();
                                JSONObject res = new JSONObject();
                                res.put("success", true);
                                res.put("message", "播放器已显示");
                                jsCallback.onCallBack(res.toJSONString());
                            } else {
                                JSONObject res = new JSONObject();
                                res.put("success", false);
                                res.put("message", "无法创建播放器");
                                jsCallback.onCallBack(res.toJSONString());
                            }
                        } else {
                            JSONObject res = new JSONObject();
                            res.put("success", false);
                            res.put("message", "无效的上下文");
                            jsCallback.onCallBack(res.toJSONString());
                        }
                    } else {
                        // Hiding always reports success true, even when no long bar exists and
                        // there is nothing to hide.
                        FMBasePlayerView long_bar = FMMiniPlayerHelper.getInstance().getLongBarPlayer();
                        if (long_bar != null) {
                            long_bar.hide();
                        }
                        JSONObject res = new JSONObject();
                        res.put("success", true);
                        res.put("message", "播放器已隐藏");
                        jsCallback.onCallBack(res.toJSONString());
                    }
                } catch (Exception e) {
                    LevelLogger.logError(TAG, "fm_showFMAudio 出错: " + e.getMessage());
                    // Same two-level fallback as fm_startPlayAudio, replying success false with
                    // the exception message.
                    try {
                        JSONObject res = new JSONObject();
                        res.put("success", false);
                        res.put("message", "" + e.getMessage());
                        jsCallback.onCallBack(res.toJSONString());
                    } catch (Exception ex) {
                        jsCallback.onCallBack("{\"success\":false,\"message\":\"未知错误\"}");
                    }
                }
            }
        });
    }

}
