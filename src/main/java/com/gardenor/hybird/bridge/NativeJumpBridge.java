/*
 * Lets H5 pages open native screens through one bridge call, jumpToNativePage, and lets native
 * code call a named JS handler and react to its answer. attachBridge registers the handler with
 * the given Context, which is used for routing and, in several branches, cast to Activity.
 * onBridgeReady removes that same handler name. Each request is answered through the JS callback
 * with JSON code "0" when its type is handled, and code "1" for an unknown type or any exception.
 * Several branches also post JsBridgeMessage 10003 on the EventBus.
 */
package com.gardenor.hybird.bridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.bean.event.ExpTaskDoneEvent;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.util.record.audio.util.Logger;
import com.gardenor.hybird.BridgeWebViewHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import bridge.message.JsBridgeMessage;

public class NativeJumpBridge implements BridgeWebViewHandler {
    private static final String logTag = "MagicPetBridge";

    public static void logDebug(String tag, String msg) {
        AsrController.instance.logWithTag(tag, msg);
    }

    @Override
    public void onBridgeMessage(BridgeWebView view, String key, String value) {
        // Calls the JS handler named key with value as its payload; the JS reply arrives in
        // onCallBack as a string.
        view.callHandler(key, value, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                try {
                    // A reply that is not JSON is only printed. Only a reply whose code reads as
                    // 1, e.g. {"code":1}, posts the 10003 message carrying the raw reply text; a
                    // missing code reads as 0 and is ignored.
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
    public void onBridgeReady(BridgeWebView view) {
        if (view == null) {
            return;
        }
        // Removes the handler that attachBridge registered under the same name, so later H5 calls
        // to jumpToNativePage no longer reach this object.
        view.unregisterHandler("jumpToNativePage");
    }

    @Override
    public void attachBridge(Context context, BridgeWebView view) {
        view.registerHandler("jumpToNativePage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                try {
                    logDebug(logTag, "initSDK  data = " + data);
                    JSONObject jsonObject = new JSONObject(data);
                    // A request without a type key counts as mainInterface, so {} opens the home
                    // screen on tab 0.
                    String type = jsonObject.optString("type", "mainInterface");  //type:mainInterface courseAppoint courseSchedule
                    String dataMessage = jsonObject.optString("data");
                    // The reply starts as success with code as the string "0". Only the final else
                    // changes it to "1", so every matched branch reports success even when it
                    // navigates nowhere.
                    JSONObject resultObject = new JSONObject();
                    resultObject.put("code", "0");
                    resultObject.put("msg", "跳转成功");
                    if (type.equals("mainInterface")) {
                        // The cast requires an Activity context; any other Context throws, and the
                        // outer catch turns that into the failure reply.
                        PageRouterUtil.getAppService().openHomeActivity((Activity) context);
                        PageRouterUtil.getHomeService().switchTab(0);
                    } else if (type.equals("courseAppoint")) {
                        boolean hasSubtype = false;
                        String subtype = "";
                        // data is a JSON string nested inside the request. If it is present but
                        // not valid JSON, the exception is raised before the home screen opens.
                        if (!TextUtils.isEmpty(dataMessage)) {
                            hasSubtype = new JSONObject(dataMessage).optBoolean("hasSubtype", false);
                            subtype = new JSONObject(dataMessage).optString("subtype", "");
                        }
                        PageRouterUtil.getAppService().openHomeActivity((Activity) context);
                        // For data {"hasSubtype":true,"subtype":"x"}, the child tab under tab 2 is
                        // selected with subtype "x"; otherwise only tab 2 is switched.
                        if (hasSubtype) {
                            PageRouterUtil.getHomeService().switch2BespokeChildTab(2, hasSubtype, subtype);
                        } else {
                            PageRouterUtil.getHomeService().switchTab(2);
                        }
                    } else if (type.equals("courseSchedule")) {
                        PageRouterUtil.openCourseList(context);
                        EventBus.getDefault().post(new JsBridgeMessage(10003, data));
                    } else if (type.equals("courseDetail") && !TextUtils.isEmpty(dataMessage)) {
                        JSONObject dataJsonObject = new JSONObject(dataMessage);
                        String appointId = dataJsonObject.optString("appointId");
                        PageRouterUtil.openCourseDetail(context, appointId, 1);
                        EventBus.getDefault().post(new JsBridgeMessage(10003, data));
                    } else if ("webViewPage".equals(type) && !TextUtils.isEmpty(dataMessage)) {
                        JSONObject dataJsonObject = new JSONObject(dataMessage);
                        String url = dataJsonObject.optString("url");
                        PageRouterUtil.openWebPage(context, url, "/hybird/OpenH5");
                    } else if ("oldVersionUnitKnowledgement".equals(type)) {
                        ARouter.getInstance().build("/account/UnitKnowledge").navigation();
                    } else if ("teacherDetailInfoPage".equals(type) && !TextUtils.isEmpty(dataMessage)) {
                        JSONObject dataJsonObject = new JSONObject(dataMessage);
                        String teacherId = dataJsonObject.optString("teacherId", "");
                        PageRouterUtil.openTeacherDetail(teacherId);
                    } else if ("jumpToAppointmentPage".equals(type)) {//跳预约页
                        LogUtil.logError("TMKWeChat", "jumpToAppointmentPage  data === " + data);
                        // The page is finished before the sticky TalkClassEvent is posted, so a
                        // subscriber that registers later still receives it. With a non-Activity
                        // context nothing happens, yet success is returned.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                            EventBus.getDefault().postSticky(new TalkClassEvent(2022));
                        }
                    } else if ("registerPurpose".equals(type)) {//跳报名目的页
                        PageRouterUtil.openRegisterPurposeActivity(context);
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }else if("courseReview".equals(type)){//复习题
                        Logger.debug(logTag,"从结算页H5跳转复习题 >>>>> " + data);
                        //数据不是合法 JSON 时抛出异常，不再继续
                        new JSONObject(data);
                        EventBus.getDefault().post(new ExpTaskDoneEvent(10015,data));
                        EventBus.getDefault().post(new JsBridgeMessage(10003, data));
                    }else {
                        resultObject.put("code", "1");
                        resultObject.put("msg", "跳转失败");
                    }
                    jsCallback.onCallBack(resultObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    jsCallback.onCallBack("{\"code\":\"1\",\"msg\":\"跳转失败\"}");
                }
            }
        });
    }
}
