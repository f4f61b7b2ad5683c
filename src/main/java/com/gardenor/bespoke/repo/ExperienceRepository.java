/*
 * Reads and saves the option choices for an experience course. getExperienceOptions posts with no
 * parameters and hands the res of a FastBaseResp straight to the caller. updateExperienceInfo maps
 * three chosen option beans into form fields and logs the chosen texts. It then turns an accepted
 * reply into a RemindResult built from the response's top-level code and message.
 */
package com.gardenor.bespoke.repo;

import app.api.RemindResult;
import network.callback.FastBaseRespCallback;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.bespoke.bean.ExperienceCourseOptionBean;
import com.gardenor.bespoke.bean.ExperienceOptionItemBean;

import java.util.HashMap;
import java.util.Map;

public class ExperienceRepository extends AbsRepository {

    public void getExperienceOptions(final DataCallBack<ExperienceCourseOptionBean> callBack){
        // Parameters are passed as null rather than an empty map, and resp.res is forwarded
        // without any check of its code or of null.
        postRequest(ApiConfig.serviceBaseHttpsUrl + "/Experience/identityGlobal", null, new FastBaseRespCallback<FastBaseResp<ExperienceCourseOptionBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<ExperienceCourseOptionBean> resp) {
                callBack.onSuc(resp.res);
            }

            @Override
            public void onErrorBiz(int errorNo, String errorMsg) {
                callBack.onError(errorMsg);
            }
        });
    }

    /**
     * 体验课选项设置
     * @param ageInfo 年龄
     * @param targetInfo 选择的认知目的
     * @param levelInfo 选择水平
     */
    public void updateExperienceInfo(ExperienceOptionItemBean ageInfo, ExperienceOptionItemBean targetInfo,
                                     ExperienceOptionItemBean levelInfo,
                                     DataCallBack<RemindResult> callBack){
        String url = ApiConfig.serviceBaseHttpsUrl + "/Experience/updateExtInfoGlobal" ;
        Map<String, String> params = new HashMap<>();
        // ageInfo and levelInfo are read without null checks, so both must be non-null; only
        // targetInfo may be null, in which case purpose is sent as an empty string.
        params.put("age", ageInfo.value);
        params.put("grade", ageInfo.grade);
        params.put("occup", ageInfo.occup);
        String targetValue =  targetInfo == null ? "" : targetInfo.value;
        // targetTex is used only in the log line below.
        String targetTex = targetInfo == null ? "" : targetInfo.text;
        params.put("purpose", targetValue);
        params.put("current_enlevel", levelInfo.value);

        AppLog.info("年龄 >>>> " + ageInfo.text + ",  目的>>>> " + targetTex + ", 水平>>>> " + levelInfo.text);

        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<RemindResult>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<RemindResult> resp) {
                int code = resp.code;
                // Both 1 and 10000 count as success here; any other code, for example 0, sends
                // resp.message to onError instead.
                if(code == 1 || code == 10000){
                    // The caller gets a new RemindResult carrying the top-level code and message,
                    // not resp.res.
                    RemindResult res = new RemindResult();
                    res.code = resp.code;
                    res.remindMsg = resp.message;
                    callBack.onSuc(res);
                }else{
                    callBack.onError(resp.message);
                }
            }

            @Override
            public void onErrorBiz(int errorNo, String errorMsg) {
                AppLog.info("resp msg>>>>> " + errorMsg);
                callBack.onError(errorMsg);
            }
        });
    }
}
