/*
 * Awards stars to one student in a class. sendStarsToPerson builds a sorted parameter map with a
 * fixed appid, a timestamp in seconds, the class fields and a one-element JSON person array, posts
 * it to /ClassRoom/sendStarsToPerson, and passes the ToastBean payload or an error message to the
 * callback.
 */
package com.gardenor.baseclass.repository;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.bean.ToastBean;
import com.gardenor.basiclib.common.utils.ApiConfig;

import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiResponse;
import network.callback.ParsedCallback;

public class SendStarsRepository extends AbsRepository {

    /**
     * 发送赞赏
     *
     * @param classId 班级id
     * @param classType 班级类型
     * @param star 赞赏个数
     * @param studentId 学生id
     * @param senderType 发送方式
     */
    public void sendStarsToPerson(String classId, String classType, String star, String studentId, String senderType, final DataCallBack<ToastBean> callBack) {
        final String url = ApiConfig.apiHost + "/ClassRoom/sendStarsToPerson";

        // TreeMap keeps the keys in ascending order, so the parameters are iterated alphabetically
        // rather than in insertion order.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("appid", "1004");
        // Whole seconds: a time of 12345678 ms is sent as "12345".
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("cid", classId);
        params.put("ctype", classType);

        // person holds exactly one object, e.g. [{"sid":"s1","gid":"c1","star":"3"}], where gid
        // repeats classId and star is also sent on its own as stars.
        JSONArray person = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sid", studentId);
            jsonObject.put("gid", classId);
            jsonObject.put("star", star);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        person.put(jsonObject);
        params.put("person", person.toString());
        params.put("stars", star);
        params.put("sender_type", senderType);
        // The student id is sent both as the recipient inside person and as sender_id.
        params.put("sender_id", studentId);

        postRequest(url, params, new ParsedCallback<ApiResponse<ToastBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<ToastBean> bean) {
                if (bean == null || !bean.isSuccess()) {
                    callBack.onError("");
                    return;
                }
                callBack.onSuc(bean.data);
            }

            // A transport error forwards its message, while an unsuccessful response reports an
            // empty one.
            @Override
            public void onErrorBiz(int errorCode, String errorMsg) {
                callBack.onError(errorMsg);
            }
        });
    }
}
