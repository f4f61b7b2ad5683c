/*
 * Carries the push settings and extra text for one call and turns the push settings into the JSON
 * string that getPushExtra returns. It is built either from a push config plus extra text, or from
 * an option object whose push config and extra it unpacks. Both constructors report their input
 * through CallReportUtil under the push-config tag. getPushExtra rebuilds the JSON on every call
 * from the current pushConfig and clientCallId, so setClientCallId must run first for the APNs
 * collapse id to carry the call id. Config and option objects are cast to their concrete
 * implementation classes throughout.
 */
package cn.rongcloud.calllib.utils;

import android.text.TextUtils;

import cn.rongcloud.callplus.api.RCCallPlusOption;
import cn.rongcloud.callplus.api.RCCallPlusPushConfig;
import cn.rongcloud.callplus.impl.CallPlusAndroidPushConfigImpl;
import cn.rongcloud.callplus.impl.CallPlusOptionImpl;
import cn.rongcloud.callplus.impl.CallPlusPushConfigImpl;
import cn.rongcloud.callplus.impl.RCCallPlusIOSPushConfigImpl;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CallExtension {
    private RCCallPlusPushConfig pushConfig;
    private String extra;
    /**
     * Starts empty, so push JSON built before setClientCallId gets an empty APNs collapse id
     * rather than none.
     */
    private String clientCallId = "";
    /**
     * Only the option constructor sets this. With the other constructor it stays null, and
     * getCustomCallId and getSyncData return empty strings.
     */
    private RCCallPlusOption callPlusOption;

    public CallExtension(RCCallPlusPushConfig pushConfig, String extra) {
        this.pushConfig = pushConfig;
        this.extra = extra;
        // A non-null config must be a CallPlusPushConfigImpl, or the cast throws
        // ClassCastException. This logs "A-callPushConfigs-S" with three keys matched to the
        // config text, the extra and a description.
        CallReportUtil.appStatus(CallReportTag.CALL_PUSH_CONFIGS, "RCCallPlusPushConfig|extra|desc", pushConfig == null ? "null" : ((CallPlusPushConfigImpl) pushConfig).toString(), extra, "create CallExtension");
    }

    public CallExtension(RCCallPlusOption callPlusOption) {
        // These defaults cover a null option: no push config and an empty extra.
        this.pushConfig = null;
        this.extra = "";
        this.callPlusOption = callPlusOption;
        if (callPlusOption != null) {
            // The option must be a CallPlusOptionImpl. Its push config and extra become this
            // object's own fields, so later setters change them here without touching the option.
            this.pushConfig = ((CallPlusOptionImpl) callPlusOption).getPushConfig();
            this.extra = ((CallPlusOptionImpl) this.callPlusOption).getExtra();
        }
        CallReportUtil.appStatus(CallReportTag.CALL_PUSH_CONFIGS, "callPlusOption|desc",  callPlusOption == null ? "null" : callPlusOption.toString(), "create CallExtension");
    }

    /**
     * Builds a JSON object with optional top-level title, templateId and disableTitle keys, plus a
     * pushConfigs array. The array holds one object per vendor that has at least one setting, in
     * the order Hw, MI, OPPO, VIVO, FCM, HONOR, always followed by one APNs object. Empty strings
     * and null values are left out. Any exception, including a failed cast, is logged and turns
     * into an empty string, so callers get "" rather than null.
     */
    private String getPushExtJson(RCCallPlusPushConfig pushConfig) {
        try {
            JSONObject pushExtra = new JSONObject();
            CallPlusPushConfigImpl config = (CallPlusPushConfigImpl) pushConfig;
            // With no config the result holds only the APNs entry: clientCallId "c1" gives
            // {"pushConfigs":[{"APNs":{"apns-collapse-id":"c1"}}]}. putOpt drops the key if
            // clientCallId is null.
            if (config == null) {
                JSONObject apns = new JSONObject();
                JSONArray pushConfigs = new JSONArray();
                apns.putOpt("apns-collapse-id", clientCallId);
                JSONObject configApns = new JSONObject().putOpt("APNs", apns);
                pushConfigs.put(configApns);
                pushExtra.putOpt("pushConfigs", pushConfigs);
                return pushExtra.toString();
            }
            if (!TextUtils.isEmpty(config.getPushTitle())) {
                pushExtra.putOpt("title", config.getPushTitle());
            }
            if (!TextUtils.isEmpty(config.getTemplateId())) {
                pushExtra.putOpt("templateId", config.getTemplateId());
            }
            // -1 means unset and writes nothing. Any other value writes a boolean that is true
            // only for 1, so 0 gives "disableTitle":false.
            if(config.isDisablePushTitle() != -1){
                pushExtra.putOpt("disableTitle", config.isDisablePushTitle() == 1);
            }

            JSONArray pushConfigs = new JSONArray();
            JSONObject hw = new JSONObject();
            // This is the same object as config, cast again. A null Android config skips every
            // vendor block, but APNs is still added below.
            CallPlusAndroidPushConfigImpl androidPushConfig = (CallPlusAndroidPushConfigImpl) ((CallPlusPushConfigImpl) pushConfig).getAndroidConfig();
            if(androidPushConfig != null){
                if (!TextUtils.isEmpty(androidPushConfig.getChannelIdHW())) {
                    hw.putOpt("channelId", androidPushConfig.getChannelIdHW());
                }
                if (androidPushConfig.getImportanceHW() != null) {
                    hw.putOpt("importance", androidPushConfig.getImportanceHW().getImportance());
                }
                if (!TextUtils.isEmpty(androidPushConfig.getImageUrlHW())) {
                    hw.putOpt("image", androidPushConfig.getImageUrlHW());
                }
                if (!TextUtils.isEmpty(androidPushConfig.getCategoryHW())) {
                    hw.putOpt("category", androidPushConfig.getCategoryHW());
                }
                // A vendor entry is added only when it holds at least one key, so a vendor with no
                // settings is absent from the array rather than present as an empty object.
                if (hw.length() > 0) {
                    pushConfigs.put(new JSONObject().putOpt("Hw", hw));
                }

                JSONObject mi = new JSONObject();
                if (!TextUtils.isEmpty(androidPushConfig.getChannelIdMi())) {
                    mi.putOpt("channelId", androidPushConfig.getChannelIdMi());
                }
                if (!TextUtils.isEmpty(androidPushConfig.getImageUrlMi())) {
                    // The Mi image URL goes out under "large_icon_uri", not under "image" as for
                    // Hw and HONOR.
                    mi.putOpt("large_icon_uri", androidPushConfig.getImageUrlMi());
                }
                if (mi.length() > 0) {
                    pushConfigs.put(new JSONObject().putOpt("MI", mi));
                }

                JSONObject oppo = new JSONObject();
                if (!TextUtils.isEmpty(androidPushConfig.getChannelIdOPPO())) {
                    oppo.putOpt("channelId", androidPushConfig.getChannelIdOPPO());
                }
                if (oppo.length() > 0) {
                    pushConfigs.put(new JSONObject().putOpt("OPPO", oppo));
                }

                JSONObject vivo = new JSONObject();
                if (androidPushConfig.getTypeVivo() != null) {
                    // The value is the enum constant's ordinal as a string, so the second constant
                    // gives "1". Reordering that enum changes what is sent.
                    vivo.putOpt("classification", Integer.toString(androidPushConfig.getTypeVivo().ordinal()));
                }
                if (!TextUtils.isEmpty(androidPushConfig.getCategoryVivo())) {
                    vivo.putOpt("category", androidPushConfig.getCategoryVivo());
                }
                if (vivo.length() > 0) {
                    pushConfigs.put(new JSONObject().putOpt("VIVO", vivo));
                }

                JSONObject fcm = new JSONObject();
                if (!TextUtils.isEmpty(androidPushConfig.getChannelIdFCM())) {
                    fcm.putOpt("channelId", androidPushConfig.getChannelIdFCM());
                }
                if (!TextUtils.isEmpty(androidPushConfig.getCollapseKeyFCM())) {
                    fcm.putOpt("collapse_key", androidPushConfig.getCollapseKeyFCM());
                }
                if (!TextUtils.isEmpty(androidPushConfig.getImageUrlFCM())) {
                    fcm.putOpt("imageUrl", androidPushConfig.getImageUrlFCM());
                }
                if (fcm.length() > 0) {
                    pushConfigs.put(new JSONObject().putOpt("FCM", fcm));
                }

                JSONObject honor = new JSONObject();
                if (androidPushConfig.getImportanceHONOR() != null) {
                    honor.putOpt("importance", androidPushConfig.getImportanceHONOR().getImportance());
                }
                if (!TextUtils.isEmpty(androidPushConfig.getImageUrlHONOR())) {
                    honor.putOpt("image", androidPushConfig.getImageUrlHONOR());
                }
                if (honor.length() > 0) {
                    pushConfigs.put(new JSONObject().putOpt("HONOR", honor));
                }
            }
            RCCallPlusIOSPushConfigImpl iosPushConfig = (RCCallPlusIOSPushConfigImpl) ((CallPlusPushConfigImpl) pushConfig).getiOSConfig();
            JSONObject iosJson = new JSONObject();
            // clientCallId is the fallback collapse id. An iOS config with a non-empty apns
            // collapse id overrides it; an empty one keeps clientCallId.
            String appsCollapseId = clientCallId;
            if (iosPushConfig != null) {
                if (!TextUtils.isEmpty(iosPushConfig.getThread_id())) {
                    iosJson.putOpt("thread-id", iosPushConfig.getThread_id());
                }

                appsCollapseId = TextUtils.isEmpty(iosPushConfig.getApns_collapse_id()) ? clientCallId : iosPushConfig.getApns_collapse_id();
                if (!TextUtils.isEmpty(iosPushConfig.getRichMediaUri())) {
                    iosJson.putOpt("richMediaUri", iosPushConfig.getRichMediaUri());
                }
            }
            iosJson.putOpt("apns-collapse-id",appsCollapseId);
            JSONObject configIos = new JSONObject().putOpt("APNs", iosJson);
            // APNs is appended last and unconditionally, so pushConfigs always has at least one
            // entry on this path.
            pushConfigs.put(configIos);
            pushExtra.putOpt("pushConfigs", pushConfigs);
            return pushExtra.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // The entry is keyed "JSONException" whatever the exception type, with the exception
            // message as its only value.
            CallReportUtil.libError(CallReportTag.CALL_PUSH_CONFIGS, "JSONException", new Object[]{e.getMessage()});
            return "";
        }
    }

    public RCCallPlusOption getCallPlusOption() {
        return callPlusOption;
    }

    public String getClientCallId() {
        return clientCallId;
    }

    public String getCustomCallId() {
        // Empty when built without an option; otherwise the option must be a CallPlusOptionImpl.
        return callPlusOption == null ? "" : ((CallPlusOptionImpl) callPlusOption).getCustomCallId();
    }

    public String getExtra() {
        return extra;
    }

    public String getPushExtra() {
        // Recomputed on each call from the current pushConfig and clientCallId; nothing is cached.
        return getPushExtJson(pushConfig);
    }

    public String getSyncData() {
        return callPlusOption == null ? "" : ((CallPlusOptionImpl) callPlusOption).getSyncData();
    }

    /**
     * Only clientCallId is stored. callId is just logged beside it under "L-callPushConfigs-S".
     */
    public void setClientCallId(String clientCallId, String callId) {
        this.clientCallId = clientCallId;
        CallReportUtil.libStatus(CallReportTag.CALL_PUSH_CONFIGS, "clientCallId|callId|desc", clientCallId, callId, "CallExtension#setClientCallId");
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setPushExtra(RCCallPlusPushConfig pushConfig) {
        // Replaces only this object's config; callPlusOption, if any, keeps its own push config.
        this.pushConfig = pushConfig;
    }

    @Override
    public String toString() {
        // callPlusOption is left out of this text.
        return "CallExtension{" +
                "pushConfig=" + (pushConfig == null ? "null" : pushConfig.toString()) +
                ", extra='" + extra + '\'' +
                ", clientCallId='" + clientCallId + '\'' +
                '}';
    }

}
