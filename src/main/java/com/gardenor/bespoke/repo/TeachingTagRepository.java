/*
 * Reads and saves the user's teaching tags. getTeachingTags sends a GET for the tag list and
 * unwraps a FastBaseResp, and it tolerates a null callback on every path. saveTeachingTags posts
 * the chosen ids and custom text and parses the raw reply itself with fastjson. On success it
 * reports only an empty string, so the caller learns that the save worked but gets no data back.
 */
package com.gardenor.bespoke.repo;

import network.callback.FastBaseRespCallback;
import network.callback.StringCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.bespoke.bean.LeaveWordTagListBean;

import java.util.HashMap;
import java.util.Map;

public class TeachingTagRepository extends AbsRepository {

    /**
     * 获取教学标签列表
     */
    public void getTeachingTags(DataCallBack<LeaveWordTagListBean> callback) {
        Map<String, String> paramsMap = new HashMap<>();
        String url = ApiConfig.serviceBaseHttpsUrl + "/User/getUserTeachingTag";
        getRequest(url, paramsMap, new FastBaseRespCallback<FastBaseResp<LeaveWordTagListBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<LeaveWordTagListBean> resp) {
                // On failure the top-level message is forwarded, not anything from res.
                if (resp.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuc(resp.res);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(resp.message);
                    }
                }
            }

            @Override
            public void onErrorBiz(int errorNo, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorMsg);
                }
            }
        });
    }

    /**
     * 保存用户的教学标签
     */
    public void saveTeachingTags(String position, String customStyleContent, DataCallBack<String> callback) {
        Map<String, String> paramsMap = new HashMap<>();
        String url = ApiConfig.serviceBaseHttpsUrl + "/User/saveUserTeachingTag";
        // position goes out under key_ids and customStyleContent under content, both exactly as
        // given.
        paramsMap.put("key_ids", position);
        paramsMap.put("content", customStyleContent);
        postRequest(url, paramsMap, new StringCallback() {
            @Override
            public void onSuccessBiz(String response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    // getIntValue gives 0 when "code" is missing, so such a reply is treated as
                    // failure, with the "message" field, possibly null, as its text.
                    int code = jsonObject.getIntValue("code");
                    String msg = jsonObject.getString("message");
                    // Codes 1 and 10000 count as success.
                    if (code == 1 || code == 10000) {
                        callback.onSuc("");
                    } else {
                        callback.onError(msg);
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply, such as a body that is not JSON, is
                    // passed on as the exception's own message.
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onErrorBiz(int errorNo, String errorMsg) {
                // Request failures forward the callback's message and drop errorNo.
                if (callback != null) {
                    callback.onError(errorMsg);
                }
            }
        });
    }
}
