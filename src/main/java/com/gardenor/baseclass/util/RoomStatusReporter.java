/*
 * Collects problem-report fields in one shared static map and posts them to the
 * ReportQuestion/reportQuestions endpoint. Besides the plain setters, the flag methods OR single
 * bits into an integer stored as a decimal string under "roomStatus", so bits from earlier steps
 * build up until submitReport sends them. submitReport fills user, device, network and permission
 * fields through initParams and the permission checks. It then posts the whole map and routes the
 * server reply to the ReportCallback held weakly in a static field. All state is static, so every
 * caller shares one map and one callback slot.
 */
package com.gardenor.baseclass.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.PostRequest;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import network.callback.StringCallback;

public class RoomStatusReporter {

    /**
     * When false, every flag method except setSvcSwitchFlag returns without touching roomStatus;
     * plain setters and the request itself are unaffected.
     */
    public static boolean  enabled = true;

    /**
     * Values persist between reports because nothing in this class removes a key, so a field set
     * once is sent with every later request unless it is overwritten.
     */
    public static Map<String, String>params = new HashMap<String, String>(10);
    static{
        // roomStatus must hold a parseable integer before any flag method runs, since each one
        // calls Integer.valueOf on it; bits are only ORed in and nothing here clears them.
        params.put("roomStatus", String.valueOf(0));
    }

    /**
     * Because this is static, a newer submitReport with a non-null callback replaces the one an
     * earlier pending request will answer, while a null callback leaves the previous reference in
     * place. A callback that has been garbage-collected simply receives no result.
     */
    private static WeakReference<ReportCallback> callbackRef;

    private static Context appContext;

    public static void setText(String text){
        params.put("text", text);
    }

    /**
     * Order matters: initParams runs first, so the userId and phoneModel it writes replace values
     * from setUserId or setPhoneModel, and roomId from GlobalParams replaces setRoomId.
     * selectOptions, text and startTime are stored even when null.
     */
    public static void submitReport(final Context context, String selectOptions, String text, String startTime,String sdkVersion, ReportCallback callback){
        if(callback!=null){
            callbackRef = new WeakReference<ReportCallback>(callback);
            if(callbackRef.get()!=null){
                callbackRef.get().onStart();
            }
        }
        initParams(context);
        // An empty sdkVersion keeps whatever setSdkVersion stored earlier.
        if(!TextUtils.isEmpty(sdkVersion)){
            params.put("sdkVersion", sdkVersion);
        }
        params.put("startTime", startTime);
        params.put("selectOpetions", selectOptions);
        params.put("text", text);
        params.put("roomId", GlobalParams.getRoomId()+"");
        // 检查摄像头权限
        boolean camera = PermissionUtils.hasCameraPermission(context);
        // Camera permission sets bit 11; for example, roomStatus "0" becomes "2048".
        if (camera) {
            setCameraFlag();
        }
        // 检查麦克风权限
        PermissionUtils.checkAudioPermission(context, new PermissionUtils.OnPermissionResultListener() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    setMicFlag();
                }
            }
        });
        // The whole shared map is attached as request parameters, including roomStatus and any
        // field left over from earlier calls.
        PostRequest request = HttpClientManager.newParamRequest(ApiConfig.apiHost +
                "/ReportQuestion/reportQuestions").params(params);
        request.tag("class_upload_log").execute(new StringCallback() {
            @Override
            public void onSuccessBiz(String response) {
                // These defaults send an unparseable body to the failure branch, with code -1 and
                // an empty res.
                int code = -1;
                String res = "";
                try {
                    JSONObject obj = new JSONObject(response);
                    code = obj.optInt("code");
                    res = obj.optString("res");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only code 1 counts as success; any other code, including a missing one that
                // optInt reads as 0, goes to onFailure with the server's res text.
                if(code==1){
                    if(getCallbackRef()!=null&&getCallbackRef().get()!=null){
                        ((ReportCallback) getCallbackRef().get()).onSuccess(res);
                    }
                }else{
                    if(getCallbackRef()!=null&&getCallbackRef().get()!=null){
                        ((ReportCallback) getCallbackRef().get()).onFailure(res);
                    }
                }
            }

            /**
             * 解析到异常状态码
             *
             * @param code     异常状态码
             * @param response 源数据
             */
            @Override
            public void onErrorBiz(int code, String response) {
                // Error status codes reach onFailure with null rather than a message, so callbacks
                // must accept null here.
                if(getCallbackRef()!=null&&getCallbackRef().get()!=null){
                    ((ReportCallback) getCallbackRef().get()).onFailure(null);
                }
            }
        });

    }

    private static void reset(){

    }

    public static void setLogs(String logPath){
        params.put("logs", logPath);
    }

    /**
     * 设置参数
     */
    public static void setUserId(String userId){
        params.put("userId", userId);
    }

    private static void notifyComplete(File[] files, CompleteCallback callback ){
        if(files==null){
            return;
        }
        if(callback!=null){
            callback.onComplete();
        }
    }

    /**
     * Gives package-level access to the shared callback slot, which is null until some
     * submitReport call passes a non-null callback.
     */
    static WeakReference getCallbackRef() {
        return callbackRef;
    }

    public static void setSelectOptions(String selectOptions){
        params.put("selectOpetions", selectOptions);
    }

    public static void setRoomId(String roomId){
        params.put("roomId", roomId);
    }

    public static void setStartTime(String startTime){
        params.put("startTime", startTime);
    }

    public static void setSdkVersion(String sdkVersion){
        params.put("sdkVersion", sdkVersion);
    }

    public static void setPhoneModel(String phoneModel){
        params.put("phoneModel", phoneModel);
    }


    /**  sdk 类型 **/
    public static void setSdkType(int sdkType) {
        params.put("sdkType", "" + sdkType);
    }

    /**
     * Each flag method reads roomStatus, logs the old value in binary beside the mask alone, and
     * stores old | mask in decimal. Here the mask is bit 11 (2048), so "1024" becomes "3072";
     * repeating the call changes nothing.
     */
    public static void setCameraFlag() {
        if (!enabled) {
            return;
        }
        int currentStatus = Integer.valueOf(params.get("roomStatus"));
        LevelLogger.logInfo("roomstatus", "摄像头权限: 之前的值：" + Integer.toBinaryString(currentStatus)
                + "  之后的值：" + Integer.toBinaryString(1 << 11));
        params.put("roomStatus", String.valueOf(currentStatus | (1 << 11)));
    }

    /**
     * Sets bit 10 (1024); for example, "2048" becomes "3072".
     */
    public static void setMicFlag() {
        if (!enabled) {
            return;
        }
        int currentStatus = Integer.valueOf(params.get("roomStatus"));
        LevelLogger.logInfo("roomstatus", "麦克风权限: 之前的值：" + Integer.toBinaryString(currentStatus)
                + "  之后的值：" + Integer.toBinaryString(1 << 10));
        params.put("roomStatus", String.valueOf(currentStatus | (1 << 10)));
    }

    /**
     * Sets bit 7 (128).
     */
    public static void setEnterClassFlag() {
        if (!enabled) {
            return;
        }
        int currentStatus = Integer.valueOf(params.get("roomStatus"));
        LevelLogger.logInfo("roomstatus", "Blitz进入教室: 之前的值：" + Integer.toBinaryString(currentStatus)
                + "  之后的值：" + Integer.toBinaryString(1 << 7));
        params.put("roomStatus", String.valueOf(currentStatus | (1 << 7)));
    }

    /**
     * Sets bit 6 (64).
     */
    public static void setSdkInitFlag() {
        if (!enabled) {
            return;
        }
        int currentStatus = Integer.valueOf(params.get("roomStatus"));
        LevelLogger.logInfo("roomstatus", "BlitzSDK初始化: 之前的值：" + Integer.toBinaryString(currentStatus)
                + "  之后的值：" + Integer.toBinaryString(1 << 6));
        params.put("roomStatus", String.valueOf(currentStatus | (1 << 6)));
    }

    /**
     * Sets bit 13 (8192) without writing a log line.
     */
    public static void setFlag8192() {
        if (!enabled) {
            return;
        }
        int currentStatus = Integer.valueOf(params.get("roomStatus"));
        params.put("roomStatus", String.valueOf(currentStatus | (1 << 13)));
    }

    /**
     * Sets bit 8 (256), with no log.
     */
    public static void setFlag256() {
        if (!enabled) {
            return;
        }
        int currentStatus = Integer.valueOf(params.get("roomStatus"));
        params.put("roomStatus", String.valueOf(currentStatus | (1 << 8)));
    }

    /**
     * Sets bit 14 (16384), with no log.
     */
    public static void setFlag16384() {
        if (!enabled) {
            return;
        }
        int currentStatus = Integer.valueOf(params.get("roomStatus"));
        params.put("roomStatus", String.valueOf(currentStatus | (1 << 14)));
    }

    /**
     * Sets bit 9 (512).
     */
    public static void setFlag512() {
        if (!enabled) {
            return;
        }
        int currentStatus = Integer.valueOf(params.get("roomStatus"));
        LevelLogger.logInfo("roomstatus", "Blitz发送视频: 之前的值：" + Integer.toBinaryString(currentStatus)
                + "  之后的值：" + Integer.toBinaryString(1 << 9));
        params.put("roomStatus", String.valueOf(currentStatus | (1 << 9)));
    }

    /**
     * Only networkType 1 sets bit 16 (65536); any other value just logs, so the bit stays set even
     * after a later call with 2. initParams passes 1 for the name "WIFI" and 2 for anything else.
     */
    public static void setNetworkFlag(int networkType) {
        if (!enabled) {
            return;
        }
        String lastString = null;
        if (networkType == 1) {
            int currentStatus = Integer.valueOf(params.get("roomStatus"));
            lastString = String.valueOf(currentStatus | (1 << 16));
            params.put("roomStatus", String.valueOf(lastString));
        }
        LevelLogger.logInfo("roomstatus", "当前网络设置");
    }

    /**
     * Sets bit 12 (4096).
     */
    public static void setTeacherEnterFlag() {
        if (!enabled) {
            return;
        }
        int currentStatus = Integer.valueOf(params.get("roomStatus"));
        LevelLogger.logInfo("roomstatus", "老师SVC进入教室: 之前的值：" + Integer.toBinaryString(currentStatus)
                + "  之后的值：" + Integer.toBinaryString(1 << 12));
        params.put("roomStatus", String.valueOf(currentStatus | (1 << 12)));
    }

    /**
     * Sets bit 3 (8).
     */
    public static void setSvcLoginFlag() {
        if (!enabled) {
            return;
        }
        int currentStatus = Integer.valueOf(params.get("roomStatus"));
        LevelLogger.logInfo("roomstatus", "svc登录: 之前的值：" + Integer.toBinaryString(currentStatus)
                + "  之后的值：" + Integer.toBinaryString(1 << 3));
        params.put("roomStatus", String.valueOf(currentStatus | (1 << 3)));
    }

    /**
     * Sets bit 2 (4).
     */
    public static void setSvcServerFlag() {
        if (!enabled) {
            return;
        }
        int currentStatus = Integer.valueOf(params.get("roomStatus"));
        LevelLogger.logInfo("roomstatus", "svc接入服务器: 之前的值：" + Integer.toBinaryString(currentStatus)
                + "  之后的值：" + Integer.toBinaryString(1 << 2));
        params.put("roomStatus", String.valueOf(currentStatus | (1 << 2)));
    }

    /**
     * Sets bit 1 (2).
     */
    public static void setSvcLoadBalanceFlag() {
        if (!enabled) {
            return;
        }
        int currentStatus = Integer.valueOf(params.get("roomStatus"));
        LevelLogger.logInfo("roomstatus", "svc负载均衡的响应: 之前的值："
                + Integer.toBinaryString(currentStatus) + "  之后的值："
                + Integer.toBinaryString(1 << 1));
        params.put("roomStatus", String.valueOf(currentStatus | (1 << 1)));
    }

    /**
     * Sets bit 5 (32); this method has no enabled check, so it sets the bit even while flags are
     * disabled.
     */
    public static void setSvcSwitchFlag() {
        int currentStatus = Integer.valueOf(params.get("roomStatus"));
        LevelLogger.logInfo("roomstatus", "svc切换sdk: 之前的值：" + Integer.toBinaryString(currentStatus)
                + "  之后的值：" + Integer.toBinaryString(1 << 5));
        params.put("roomStatus", String.valueOf(currentStatus | (1 << 5)));
    }

    /**
     * Sets bit 4 (16).
     */
    public static void setSvcEnterClassFlag() {
        if (!enabled) {
            return;
        }
        int currentStatus = Integer.valueOf(params.get("roomStatus"));
        LevelLogger.logInfo("roomstatus", "svc进入教室: 之前的值：" + Integer.toBinaryString(currentStatus)
                + "  之后的值：" + Integer.toBinaryString(1 << 4));
        params.put("roomStatus", String.valueOf(currentStatus | (1 << 4)));
    }


    /**
     * 初始化参数
     */
    private static void initParams(Context context){
        appContext = context.getApplicationContext();
        // userId comes from GlobalParams.lastMessage, or "0" when that is empty.
        if(TextUtils.isEmpty(GlobalParams.lastMessage)){
            params.put("userId", String.valueOf(0));
        }else{
            params.put("userId", GlobalParams.lastMessage);
        }
        params.put("phoneModel", Build.MODEL);
        String networkType = NetworkUtils.getNetworkTypeName(context);
        // The match is exact and case-sensitive; a null name or any other name counts as non-WIFI.
        if(!TextUtils.isEmpty(networkType) && networkType.equals("WIFI")){
            setNetworkFlag(1);
        }else{
            setNetworkFlag(2);
        }

    }


    public static interface CompleteCallback{
        void onComplete();
    }

    /**
     * onStart runs synchronously inside submitReport before the request is built; afterwards
     * either onSuccess or onFailure follows for a response that arrives while the callback is
     * still reachable.
     */
    public interface ReportCallback{
        void onFailure(String result);
        void onStart();
        void onSuccess(String result);
    }
}
