/*
 * Static helpers that call the account endpoints under ApiConfig.apiHost and turn their JSON
 * replies into beans or message strings. Each public method builds a map holding the talk_token
 * from TokenUtils plus its own arguments, sends it through the shared httpClient's post3, and
 * parses the returned String with org.json, usually checking "code" and then reading the "res"
 * object. A method returns only after post3 hands back its String, so callers wait for the
 * network. getUserInfo also caches the raw reply for offline use and, through saveServiceInfo,
 * overwrites the service entry settings held in GlobalParams. Most methods let JSONException
 * propagate, while getCreditTask and getCreditList catch it and return null.
 */
package account.dao;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.gardenor.account.bean.ClassMemberInfoBean;
import com.gardenor.account.bean.DailyTaskInfoBean;
import com.gardenor.account.bean.HongBaoBean;
import com.gardenor.account.bean.HongBaoListBean;
import com.gardenor.account.bean.MyOrderListBean;
import com.gardenor.account.bean.RemarkBean;
import com.gardenor.account.bean.RemarkListInfoBean;
import com.gardenor.account.user.InviteFriendActivity;
import com.gardenor.appstub.account.bean.EngLishNameBean;
import com.gardenor.appstub.login.bean.UserBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.TokenUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ImageUtils;
import com.gardenor.basiclib.util.ResourceUtil;

import httputil.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.RemindResult;

/**
 * 个人账户相关请求类
 *
 */
public class AccountDao {
    private static final String TAG = "AccountDao";
    /**
     * One HttpClientUtil instance, created when the class loads and shared by every request method
     * below.
     */
    private static HttpClientUtil httpClient = new HttpClientUtil();


    /**
     * Result contract with two paths: onError receives a numeric code with the cause, and
     * onSuccess receives a message, a time value and the parsed JSON object.
     */
    public interface RequestCallback {
        /**
         * error state code
         */
        void onError(int error_code, Throwable th);

        /**
         * success
         */
        void onSuccess(String msg, long time, JSONObject json);
    }


    /**
     * The classId argument is sent as "startDate" and askType as "vacaNum". The code defaults to
     * -1 when absent and is not checked; "res" and its "remindMsg" are required, so a reply
     * without them throws JSONException.
     */
    public static RemindResult askVacation(String userId, String classId, int askType, Context context) throws JSONException {
        String talk_token = TokenUtils.getToken(context);
        Map<String, String> postData = new HashMap<String, String>();
        postData.put("talk_token", talk_token);
        postData.put("userId", userId);
        postData.put("startDate", classId);
        postData.put("vacaNum", String.valueOf(askType));
        String result = httpClient.post3(ApiConfig.apiHost + "/UserCenter/askVaca", postData);
        LogUtil.d(TAG, "返回的请假信息:" + result);
        JSONObject json = new JSONObject(result);
        int code = json.optInt("code", -1);
        String RemindMsg = json.getJSONObject("res").getString("remindMsg");
        RemindResult remindBean = new RemindResult();
        remindBean.code = code;
        remindBean.remindMsg = RemindMsg;
        return remindBean;
    }

    /**
     * After the post, the thread sleeps for 1000 ms before parsing; an interruption is printed and
     * parsing continues. "code" is read as a string and converted with parseIntOrDefault using 0
     * as the fallback, and "res.remindMsg" must be present or JSONException is thrown.
     */
    public static RemindResult editPassword(String userId, String oldPassword, String newPassword, Context context) throws JSONException {

        String talk_token = TokenUtils.getToken(context);
        Map<String, String> postData = new HashMap<String, String>();
        postData.put("talk_token", talk_token);
        postData.put("userId", userId);
        postData.put("old", oldPassword);
        postData.put("new", newPassword);
        String result = httpClient.post3(ApiConfig.apiHost + "/UserCenter/editPassword", postData);
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        LogUtil.d(TAG, "返回的请假信息:" + result);
        JSONObject json = new JSONObject(result);
        String code = json.getString("code");
        RemindResult remindResult = new RemindResult();
        JSONObject res = json.getJSONObject("res");
        String remindMsg = res.getString("remindMsg");
        remindResult.code = ScoreUtils.parseIntOrDefault(code, 0);
        remindResult.remindMsg = res.getString("remindMsg");
        return remindResult;
    }

    /**
     * Returns null unless code is 1 or 305. Only in those two cases is "res.remindMsg" read.
     * getInt throws JSONException when "code" is missing or not numeric.
     */
    public static RemindResult setWeekGoal(String userId, String weekGoal, Context context) throws JSONException {

        String talk_token = TokenUtils.getToken(context);
        Map<String, String> postData = new HashMap<String, String>();
        postData.put("talk_token", talk_token);
        postData.put("userId", userId);
        postData.put("weekGoal", weekGoal);
        String result = httpClient.post3(ApiConfig.apiHost + "/UserCenter/setWeekGoal", postData);
        LogUtil.d(TAG, "修改周目标返回json内容是" + result);
        JSONObject json = new JSONObject(result);
        int code = json.getInt("code");
        RemindResult remindResult = null;
        if (1 == code || 305 == code) {
            JSONObject res = json.getJSONObject("res");
            String remindMsg = res.getString("remindMsg");
            remindResult = new RemindResult();
            remindResult.code = code;
            remindResult.remindMsg = remindMsg;
        }
        return remindResult;
    }

    /**
     * "code" is compared with the string "1"; any other value returns null. A successful reply
     * without "memberInfo" also returns null. Otherwise the parsed bean gets the reply's
     * remindMsg, or "" when none is given.
     */
    public static ClassMemberInfoBean getClassMemberInfo(Context context, String userId, String classId, String uid) throws JSONException {
        String talk_token = TokenUtils.getToken(context);
        Map<String, String> postData = new HashMap<String, String>();
        postData.put("talk_token", talk_token);
        postData.put("userId", userId);
        postData.put("classId", classId);
        postData.put("uid", uid);
        String result = httpClient.post3(ApiConfig.apiHost + "/ClassChat/getClassMemberInfo", postData);
        LogUtil.d(TAG, "获取成员信息返回的数据:" + result);
        ClassMemberInfoBean model = null;
        JSONObject json = new JSONObject(result);
        String code = json.getString("code");
        if ("1".equals(code)) {
            JSONObject res = json.getJSONObject("res");
            String remindMsg = res.optString("remindMsg", "");
            JSONObject info = res.optJSONObject("memberInfo");
            if (info != null) {
                model = ClassMemberInfoBean.parse(info);
                model.remindMsg = remindMsg;
            }

        }
        return model;
    }


    /**
     * The arguments are renamed on the wire: taskId goes as "type", days as "index" and page as
     * "pagesize". Because "res" is read before the code check, a reply lacking it reaches the
     * catch block and returns null. A parsed task is returned only when code is 1.
     */
    public static DailyTaskInfoBean.Task getCreditTask(String useId, String taskId, String days, String page, Context ctx) {
        String talk_token = TokenUtils.getToken(ctx);
        Map<String, String> postData = new HashMap<String, String>();
        postData.put("talk_token", talk_token);
        postData.put("userId", useId);
        postData.put("type", taskId);
        postData.put("index", days);
        postData.put("pagesize", page);
        String result = httpClient.post3(ApiConfig.apiHost + "/Credit/getCreditInfo", postData);
        try {
            JSONObject json = new JSONObject(result);
            int code = json.getInt("code");
            JSONObject res = json.getJSONObject("res");
            if (1 == code) {
                return DailyTaskInfoBean.Task.parseWithDetail(res);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * gender is sent as "type" and from as "userId". code falls back to 0 when absent.
     */
    public static EngLishNameBean getEnglishNames(Context context, int gender, String from) throws JSONException {
        String talk_token = TokenUtils.getToken(context);
        Map<String, String> postData = new HashMap<String, String>();
        postData.put("talk_token", talk_token);
        postData.put("type", String.valueOf(gender));
        postData.put("userId", from);
        String result = httpClient.post3(ApiConfig.apiHost + "/User/getEnglishNames", postData);

        JSONObject json = new JSONObject(result);
        EngLishNameBean englishNameBean = new EngLishNameBean();
        englishNameBean.code = json.optInt("code", 0);
        JSONObject res = json.getJSONObject("res");
        englishNameBean.remindMsg = res.optString("remindMsg", "");
        englishNameBean.title = res.optString("title", "");
        englishNameBean.nickName = res.optString("nickName", "");
        // nameList stays null when "list" is missing or empty. It is created only when the first
        // entry is reached. Non-object entries are skipped, and an entry without "en_name" or
        // "name" throws JSONException.
        JSONArray list = res.optJSONArray("list");
        int count = list == null ? 0 : list.length();
        for (int i = 0; i < count; i++) {
            if (englishNameBean.nameList == null) {
                englishNameBean.nameList = new ArrayList<EngLishNameBean.NameBean>();
            }
            JSONObject name = list.optJSONObject(i);
            if (name != null) {
                EngLishNameBean.NameBean nameBean = new EngLishNameBean.NameBean();
                nameBean.enName = name.getString("en_name");
                nameBean.cnName = name.getString("name");
                englishNameBean.nameList.add(nameBean);
            }
        }
        return englishNameBean;
    }

    /**
     * The page number is sent as text. Unlike most methods here, remindMsg is read from the top
     * level of the reply, not from "res". totalPage defaults to -1 and is handed to the bean as
     * the string "-1".
     */
    public static HongBaoListBean getRedPacketList(Context context, int page, String from) throws JSONException {
        String talk_token = TokenUtils.getToken(context);
        Map<String, String> postData = new HashMap<String, String>();
        postData.put("talk_token", talk_token);
        postData.put("page", page + "");
        postData.put("userId", from);
        String result = httpClient.post3(ApiConfig.apiHost + "/Hongbao/pickList", postData);
        JSONObject json = new JSONObject(result);
        LogUtil.d(TAG, "获取红包记录返回数据>>>>>  " + result);
        HongBaoListBean redPacket = null;
        int code = json.optInt("code", -1);
        String remindMsg = json.optString("remindMsg", "");
        JSONObject res = json.getJSONObject("res");
        JSONArray arrays = res.optJSONArray("list");
        int totalPage = res.optInt("totalPage", -1);
        List<HongBaoBean> redPacketArrays = null;
        // With no "list" array the bean receives a null list rather than an empty one. Each
        // element is cast to JSONObject, so a non-object entry throws ClassCastException.
        if (arrays != null) {
            int length = arrays.length();
            redPacketArrays = new ArrayList<HongBaoBean>(length);
            for (int i = 0; i < length; i++) {
                JSONObject obj = (JSONObject) arrays.get(i);
                HongBaoBean obj1 = new HongBaoBean();
                // A missing title falls back to the localized resource string.
                obj1.title = obj.optString("title", ResourceUtil.getLocalizedString("account_dao_receive_red_envelope"));
                obj1.type = obj.optString("type", "");
                // The server time is taken as seconds and multiplied by 1000 to get milliseconds,
                // for example "1500000000" becomes 1500000000000. A missing or non-numeric "time"
                // makes Long.parseLong throw NumberFormatException.
                String timeMillis = DateTimeUtils.formatTimeWithPattern(Long.parseLong(obj.optString("time", ""))
                        * 1000, "yyyy-MM-dd HH:mm:ss");
                obj1.time = timeMillis;
                obj1.money = obj.optString("value", "");
                redPacketArrays.add(obj1);
            }
        }
        redPacket = new HongBaoListBean(code, redPacketArrays,
                totalPage + "", remindMsg);
        return redPacket;
    }

    /**
     * Returns an InviteFriendActivity.InviteBean, or null when code is not 1 or "res" is absent. A
     * missing or unparsable code falls back to 100, which leads to null.
     */
    public static Object getInviteInfo(String userId, Context context) throws JSONException {
        String talk_token = TokenUtils.getToken(context);
        Map<String, String> postData = new HashMap<String, String>();
        postData.put("talk_token", talk_token);
        postData.put("userId", userId);
        String result = httpClient.post3(ApiConfig.apiHost + "/Friends/getInviteInfo", postData);
        JSONObject jsonObject = new JSONObject(result);
        int code = ScoreUtils.parseIntOrDefault(jsonObject.optString("code", ""), 100);
        if (code == 1) {
            JSONObject res = jsonObject.optJSONObject("res");
            if (res != null) {
                InviteFriendActivity.InviteBean inviteBean = new InviteFriendActivity.InviteBean();
                inviteBean.qrUrl = res.optString("url");
                inviteBean.content = res.optString("content");
                // Missing share text and title fall back to localized strings, and imageUrl falls
                // back to the qrUrl read just above.
                inviteBean.shareDesc = res.optString("snsContent", ResourceUtil.getLocalizedString("account_dao_share_tips1"));
                inviteBean.shareTitle = res.optString("snsTitle", ResourceUtil
                        .getLocalizedString("account_dao_share_tips2"));
                inviteBean.imageUrl = res.optString("snsUrl", inviteBean.qrUrl);
                return inviteBean;
            }
        }
        return null;
    }

    /**
     * Same pattern as getCreditTask: "res" is read before the code check, JSONException yields
     * null, and DailyTaskInfoBean.parse runs only when code is 1.
     */
    public static DailyTaskInfoBean getCreditList(String userId, Context context) {
        String talk_token = TokenUtils.getToken(context);
        Map<String, String> postData = new HashMap<String, String>();
        postData.put("talk_token", talk_token);
        postData.put("userId", userId);
        String result = httpClient.post3(ApiConfig.apiHost + "/Credit/getCreditList", postData);
        try {
            JSONObject json = new JSONObject(result);
            int code = json.getInt("code");
            JSONObject res = json.getJSONObject("res");
            if (1 == code) {
                return DailyTaskInfoBean.parse(res);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * 获取订单列表
     */
    public static MyOrderListBean getMyOrderList(Context context, String userId) throws JSONException {
        // No code check happens here. The whole reply object is passed to MyOrderListBean.parse,
        // which must handle failure replies itself.
        Map<String, String> postData = new HashMap<String, String>();
        postData.put("talk_token", TokenUtils.getToken(context));
        postData.put("userId", userId);
        String result = httpClient.post3(ApiConfig.apiHost + "/Pay/myOrder", postData);
        JSONObject json = new JSONObject(result);
        return MyOrderListBean.parse(json);
    }

    /**
     * Returns null when code is not 1. When code is 1, it also returns null if totalPageNum is 0
     * or negative. totalPageNum and surplusPageNum each default to 1.
     */
    public static RemarkListInfoBean getCourseRemarkList(String userId, Context context, int page) throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        String talk_token = TokenUtils.getToken(context);
        params.put("talk_token", talk_token);
        params.put("userId", userId);
        //当前页
        params.put("page", String.valueOf(page));
        String result = httpClient.post3(ApiConfig.apiHost + "/User/courseDescList", params);
        LogUtil.d(TAG, "获取课程评价列表信息.. " + " " + result);
        JSONObject json = new JSONObject(result);
        int code = json.getInt("code");
        if (1 == code) {
            RemarkListInfoBean remarkListInfoBean = null;
            List<RemarkBean> list = new ArrayList<RemarkBean>();
            JSONObject info = json.optJSONObject("res");
            int totalPageNum = info.optInt("totalPageNum", 1);
            if (totalPageNum > 0) {
                int surplusPageNum = info.optInt("surplusPageNum", 1);
                // The remark entries are stored in the array under "remindMsg".
                JSONArray remarkArray = info.optJSONArray("remindMsg");
                for (int index = 0; index < remarkArray.length(); index++) {
                    // Each org.json element is turned back into text and bound to RemarkBean by
                    // fastjson, so field mapping follows fastjson's rules for that class.
                    RemarkBean bean = JSON.parseObject(((JSONObject) remarkArray.get(index)).toString(), RemarkBean.class);
                    list.add(bean);
                }
                remarkListInfoBean = new RemarkListInfoBean(totalPageNum, surplusPageNum, list);
            }
            return remarkListInfoBean;
        }
        return null;
    }


    /**
     * 获取个人账户信息和各种值
     */
    public static UserBean getUserInfo(String userId, Context context) throws JSONException {
        String talk_token = TokenUtils.getToken(context);
        UserBean user = null;
        Map<String, String> postData = new HashMap<String, String>();
        postData.put("talk_token", talk_token);
        postData.put("userId", userId);
        String result = null;
        // Offline, the last cached response is used. When no String is cached, result stays null
        // and the method returns no user.
        if (NetworkUtils.isNetworkAvailable(context)) {
            result = httpClient.post3(ApiConfig.apiHost + "/UserCenter/getUserInfo", postData);
        } else {
            // 网络没有连接, 尝试从缓存读取信息
            Object object = ImageUtils.readCache(ImageUtils.getCacheKey(ApiConfig.apiHost + "/UserCenter/getUserInfo"));
            if (object instanceof String) {
                result = (String) object;
            }
        }
        // Network availability is checked a second time here, so the save happens only when the
        // request path was taken. Saving stores the new reply under the same key the offline
        // branch reads.
        if (NetworkUtils.isNetworkAvailable(context)) {
            // 有网络, 缓存接口返回的信息
            ImageUtils.saveCache(ImageUtils.getCacheKey(ApiConfig.apiHost + "/UserCenter/getUserInfo"),
                    result);
        }
        if (result == null) {
            return user;
        }
        JSONObject json = new JSONObject(result);
        // "code" must be present and numeric, or getInt throws JSONException. Any code other than
        // 1 returns null even if a cached reply was used.
        if (1 == json.getInt("code")) {
            JSONObject res = json.getJSONObject("res");
            String isCourseDesc = res.optString("isCourseDesc", "");
            user = UserBean.parse(res);
            user.isCourseDesc = isCourseDesc;

            // 邀请入口配置
            JSONObject operateConfig = res.optJSONObject("operation");
            // The invite entry is shown only when an "operation" object exists. Without one,
            // showInventEntry and the related fields keep whatever UserBean.parse gave them.
            if (operateConfig != null) {
                user.showInventEntry = true;
                user.inventEntryText = operateConfig.optString("text", "");
                user.inventEntryUrl = operateConfig.optString("url", "");
                // A missing type reads as "5" and parses to 5, which hides the entry. For example,
                // type "1" keeps it shown, while "2" or "-1" hides it.
                int entryType = ScoreUtils.parseIntOrDefault(operateConfig.optString("type", "5"), 5);
                user.inventEntryType = entryType;
                // 只显示类型 0 和 1 的入口
                if (entryType < 0 || entryType > 1) {
                    user.showInventEntry = false;
                }
            }

            // 保存接口获取的服务信息
            saveServiceInfo(res);
        }
        return user;
    }

    /**
     * 解析服务入口配置信息
     *
     * @param serviceItem 服务入口单项配置
     */
    private static GlobalParams.JumpConfig parseServiceInfo(JSONObject serviceItem) {
        if (serviceItem == null) {
            return null;
        }
        GlobalParams.JumpConfig config = new GlobalParams.JumpConfig();
        config.isOpen = serviceItem.optInt("is_open", 0) == 1;
        config.jumpUrl = serviceItem.optString("url");
        config.jumpTitle = serviceItem.optString("text");
        return config;
    }

    /**
     * 保存服务入口配置信息
     *
     * @param json 接口返回的响应对象
     */
    private static void saveServiceInfo(JSONObject json) {
        if (json == null) {
            return;
        }
        GlobalParams.jumpConfig = parseServiceInfo(json.optJSONObject("service"));
        GlobalParams.secondJumpConfig = parseServiceInfo(json.optJSONObject("service_record"));
    }


    /**
     * 个人账户修改信息
     */
    public static String setUserInfo(Context context, String userId, String type, String value) throws JSONException {

        String talk_token = TokenUtils.getToken(context);
        Map<String, String> postData = new HashMap<String, String>();
        postData.put("talk_token", talk_token);
        postData.put("userId", userId);
        postData.put("type", type);
        postData.put("value", value);
        String result = httpClient.post3(ApiConfig.apiHost + "/UserCenter/setUserInfo", postData);
        LogUtil.d(TAG, "NewUserInfo：" + result);
        JSONObject json = new JSONObject(result);
        if (json.getInt("code") == 1) {
            JSONObject res = json.getJSONObject("res");
            return res.optString("remindMsg", "");
        }
        return "";
    }
}
