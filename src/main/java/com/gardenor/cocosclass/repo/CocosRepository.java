/*
 * Fetches the courseware resource list for a one-to-one lesson, and posts an error event to the
 * user learning event log when that fetch fails. getCocosAssets builds query parameters from the
 * lesson path, the lesson detail and global state, then reports the outcome through the
 * DataCallBack. Both of its failure branches also call uploadUserEventLog, which packs the code
 * and message into a CocosUploadEventBean and passes it to postUserEventLog. postUserEventLog
 * sends a JSON body and ignores the server reply.
 */
package com.gardenor.cocosclass.repo;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.bean.cocos.CocosDownloadBean;
import com.gardenor.basiclib.bean.cocos.CocosUploadDataBean;
import com.gardenor.basiclib.bean.cocos.CocosUploadEventBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.PostRequest;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.network.utils.JsonHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import network.callback.FastBaseRespCallback;

public class CocosRepository extends AbsRepository {

    /**
     * 获取cocos中台1v1资源
     *
     * @param detailBean 课程详情
     * @param path       课程path，其查询参数会一并上传
     * @param biz_Type   学习模块
     * @param callBack   请求回调
     */
    public void getCocosAssets(final Course1v1DetailBean detailBean, String path, String biz_Type, final DataCallBack<CocosDownloadBean> callBack) {

        // Query parameters from the path go in first, so the fixed and fallback values below can
        // overwrite them or fill the gaps around them.
        Map<String, String> params = new HashMap<>();
        Uri uri = Uri.parse(path);
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        for (String key : queryParameterNames) {
            // For a key given with no value, such as "a?appoint_id", this yields an empty string,
            // which the isEmpty checks below treat as missing.
            String value = uri.getQueryParameter(key);
            try {
                params.put(key, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // These three keys are written unconditionally, so a path like
        // "x?role=teacher&appoint_id=42" is sent with role=student while appoint_id stays 42.
        params.put("user_id", GlobalParams.lastMessage);
        params.put("role", "student");
        params.put("start_time_stamp", detailBean.startTimestamp + "");
        // The lesson detail and biz_Type only fill gaps: a non-empty value already taken from the
        // path wins.
        if (TextUtils.isEmpty(params.get("appoint_id"))) {
            params.put("appoint_id", detailBean.appointId);
        }
        if (TextUtils.isEmpty(params.get("lesson_module"))) {
            params.put("lesson_module", biz_Type);
        }
        if (TextUtils.isEmpty(params.get("textbook_lesson_id"))) {
            params.put("textbook_lesson_id", detailBean.bookId);
        }

        String url = ApiConfig.baseUrl + "midplatform_textbook/front/lesson/materials/get_resource_list";
        getRequest(url, params, new FastBaseRespCallback<FastBaseResp<CocosDownloadBean>>() {
                    @Override
                    public void onSuccessBiz(FastBaseResp<CocosDownloadBean> resp) {
                        // A response that arrives but is not successful is handled like a
                        // transport error: the server message goes to the caller and its code goes
                        // to the event log.
                        if (resp.isSuccessful()) {
                            callBack.onSuc(resp.res);
                        } else {
                            callBack.onError(resp.message);
                            uploadUserEventLog(detailBean, biz_Type, resp.code + "", resp.message);
                        }
                    }

                    @Override
                    public void onErrorBiz(int code, String msg) {
                        // Transport or parse failures give the caller only the message, while the
                        // numeric code is still converted to text for the event log.
                        callBack.onError(msg);
                        uploadUserEventLog(detailBean, biz_Type, code + "", msg);
                    }
                }
        );
    }

    /**
     * 【用户学习系统服务】事件日志上传
     *
     * @param bean     请求参数
     * @param callBack 请求回调
     */
    public void postUserEventLog(CocosUploadEventBean bean, DataCallBack<String> callBack) {
        // The body is built as a fastjson object and sent as its JSON string; step_info holds the
        // text "{}" from an empty Gson object, not a nested object.
        JSONObject params = new JSONObject();
        //uuid
        params.put("uuid", UUID.randomUUID() + "");
        //学员id
        params.put("user_id", GlobalParams.lastMessage);
        //事件发生页码   默认传1
        params.put("page_no", "1");
        //用户角色
        params.put("user_role", "student");
        //每个情景各自业务领域的格式化内容，此处为空对象
        params.put("step_info", new JsonObject().toString());
        //客户端名字
        params.put("from", "andrKG");
        //事件类型
        params.put("event_type", "app_event");
        //课程id
        params.put("textbook_lesson_id", bean.textbook_lesson_id);
        //约课id
        params.put("appoint_id", bean.appoint_id);
        ///资源id
        params.put("material_id", bean.material_id);
        //哪个模块学习
        params.put("biz_type", bean.biz_type);
        //事件扩展属性
        params.put("sub_event_type", bean.event_action);
        // Both sub_event_type and event_action carry bean.event_action.
        params.put("event_action", bean.event_action);
        params.put("json_data", bean.json_data);

        String url = ApiConfig.baseUrl + "midplatform_user_learning/user_event_log/add";
        // The request is tagged with this repository's class, and both callback methods are empty,
        // so the reply has no effect whether it succeeds or fails.
        HttpClientManager.newParamRequest(url).tag(getClass()).upJson(params.toJSONString())
                .execute(new FastBaseRespCallback<FastBaseResp<String>>() {
                    @Override
                    public void onSuccessBiz(FastBaseResp<String> resp) {
                    }

                    @Override
                    public void onErrorBiz(int code, String msg) {
                    }
                }
        );
    }

    //上传获取资源错误埋点
    public void uploadUserEventLog(Course1v1DetailBean detailBean, String biz_Type, String code, String msg) {
        // Everything is inside try/catch so that a failure while building the event, for example a
        // null detailBean, is printed and dropped instead of escaping into the network callback
        // that called this method.
        try {
            CocosUploadEventBean bean = new CocosUploadEventBean();
            bean.appoint_id = detailBean.appointId;
            // The chained assignment puts the lesson's courseId into both textbook_lesson_id and
            // material_id.
            bean.textbook_lesson_id = bean.material_id = detailBean.courseId;
            bean.biz_type = biz_Type;
            bean.event_action = "app_event_get_resource_list_error";
            CocosUploadDataBean uploadDataBean = new CocosUploadDataBean();
            uploadDataBean.code = code;
            uploadDataBean.msg = msg;
            // The code and message are serialized to a JSON string and sent as the event's
            // json_data field.
            bean.json_data = JsonHelper.toJsonString(uploadDataBean);
            postUserEventLog(bean, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
