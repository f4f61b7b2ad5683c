/*
 * Queries the current student's learning-plan schedule from the user-profile service. It sends a
 * GET with the student id from GlobalParams.lastMessage, a millisecond timestamp and a fixed app
 * key, then passes the ApiResponse's data to the caller.
 */
package com.gardenor.bespoke.repo;

import app.api.ApiResponse;
import network.callback.ParsedCallback;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.bespoke.bean.StudyPlanBean;

import java.util.HashMap;
import java.util.Map;

public class StudyPlanRepository extends AbsRepository {
    private static final String STU_ID_KEY = "stu_id";
    private static final String TIMESTAMP_KEY = "timestamp";
    private static final String APPKEY_KEY = "appkey";

    public void getStudyPlan(DataCallBack<StudyPlanBean> callBack){
        // The path is joined without a leading slash, unlike the serviceBaseHttpsUrl paths
        // elsewhere, so the separating slash has to come from userProfileBaseHttpsUrl itself.
        String url = ApiConfig.userProfileBaseHttpsUrl + "userprofile/v1/student/learning_plan/query_schedule" ;
        Map<String, String> params = new HashMap<>();
        params.put(STU_ID_KEY, GlobalParams.lastMessage);
        // Concatenating with an empty string turns the current time in milliseconds into its
        // decimal string.
        params.put(TIMESTAMP_KEY, "" + System.currentTimeMillis());
        params.put(APPKEY_KEY, "junior_app");
        getRequest(url, params, new ParsedCallback<ApiResponse<StudyPlanBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<StudyPlanBean> response) {
                if(response.isSuccess()){
                    callBack.onSuc(response.data);
                }else{
                    // A reply that fails isSuccess yields an empty message, not the server's text.
                    callBack.onError("");
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                callBack.onError(msg);
            }
        });
    }
}
