/*
 * Fetches reward data with GET requests: a gachapon reward from the game service under
 * serviceBaseUrl and a per-class star list from apiBaseUrl, both tied to the user id in
 * GlobalParams.lastMessage. The two methods report business failures differently. The gachapon
 * call uses onSuc with a bean that carries only the code, while the star list uses onError with
 * the server message. Every callback path checks back for null.
 */
package com.gardenor.coursedetail.repo;

import network.callback.FastBaseRespCallback;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.coursedetail.bean.CourseStarListBean;
import com.gardenor.coursedetail.bean.GachaponAwardBean;

import java.util.HashMap;
import java.util.Map;

public class RewardRepository extends AbsRepository {

    /**
     * 获取扭蛋奖励
     */
    public void fetchGachaponReward(String gachaponId, String seqId, DataCallBack<GachaponAwardBean> back) {
        // Sends the user id as stu_id, gachaponId as biz_id and seqId as time.
        String url = ApiConfig.serviceBaseUrl + "game/v1/gasha/get_reward";
        Map<String, String> params = new HashMap<>();
        params.put("stu_id", GlobalParams.lastMessage);
        params.put("biz_id", gachaponId);
        params.put("time", seqId);
        getRequest(url, params, new FastBaseRespCallback<FastBaseResp<GachaponAwardBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<GachaponAwardBean> resp) {
                if (resp.isSuccessful()) {
                    if (back != null) {
                        back.onSuc(resp.res);
                    }
                } else {
                    /*错误码在SUCCESS里返回*/
                    GachaponAwardBean errorBean = new GachaponAwardBean();
                    errorBean.code = resp.code;
                    if (back != null) {
                        back.onSuc(errorBean);
                    }
                }
            }

            @Override
            public void onErrorBiz(int errCode, String errMsg) {
                // Only transport failures reach onError in this method.
                if (back != null) {
                    back.onError(errMsg);
                }
            }
        });
    }

    /**
     * 获取课堂星星列表
     */
    public void fetchCourseStars(String appointId, DataCallBack<CourseStarListBean> back) {
        // Reads the stars for one appointment of the current user.
        String url = ApiConfig.apiBaseUrl + "/User/listCourseStar";
        Map<String, String> params = new HashMap<>();
        params.put("userId", GlobalParams.lastMessage);
        params.put("appointId", appointId);
        getRequest(url, params, new FastBaseRespCallback<FastBaseResp<CourseStarListBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<CourseStarListBean> resp) {
                if (resp.isSuccessful()) {
                    if (back != null) {
                        back.onSuc(resp.res);
                    }
                } else {
                    // A business failure sends the server message to onError, unlike
                    // fetchGachaponReward.
                    if (back != null) {
                        back.onError(resp.message);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (back != null) {
                    back.onError(msg);
                }
            }
        });
    }

}
