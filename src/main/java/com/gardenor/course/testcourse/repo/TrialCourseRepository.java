/*
 * Fetches the trial-course switch with a single parameterless post to ApiConfig.baseUrl. The reply
 * is parsed as a FastBaseResp, so success is read from isSuccessful() and the payload from res,
 * not from the ApiResponse fields used elsewhere. Business failures pass resp.message and
 * transport failures pass the callback's message to onError, and a null callback is ignored.
 */
package com.gardenor.course.testcourse.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.course.testcourse.bean.UserTryCourseSwitchBean;

import network.callback.FastBaseRespCallback;

public class TrialCourseRepository extends AbsRepository {

    public void getTrialCourseSwitch(DataCallBack<UserTryCourseSwitchBean> callBack){
        final String url = ApiConfig.baseUrl + "/Experience/trialCourseSwitch";
        // No parameters are sent, so the result does not depend on a user id passed here.
        postRequest(url, null, new FastBaseRespCallback<FastBaseResp<UserTryCourseSwitchBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<UserTryCourseSwitchBean> resp) {
                if (resp.isSuccessful()) {
                    if (callBack != null) {
                        callBack.onSuc(resp.res);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onError(resp.message);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (callBack != null) {
                    callBack.onError(msg);
                }
            }
        });
    }
}
