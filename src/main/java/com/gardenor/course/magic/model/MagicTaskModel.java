/*
 * Loads the task page and claims task rewards through HTTP requests to ApiConfig.baseUrl, always
 * sending GlobalParams.lastMessage as the userId and reporting results to a MagicTaskView. Both
 * methods return at once without a request when the view is null. getData shows and hides loading,
 * and shows errors, only when isShowLoading is true, so a silent refresh fails with no feedback.
 * takeBeans sends each outcome to week or month callbacks depending on type.
 */
package com.gardenor.course.magic.model;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.magic.bean.MagicTaskResp;
import com.gardenor.course.magic.bean.TakeTaskResp;
import com.gardenor.course.magic.view.MagicTaskView;

import network.callback.FastBaseRespCallback;

public class MagicTaskModel {
    public void getData(final MagicTaskView iMagicTaskView, final boolean isShowLoading){
        if(iMagicTaskView == null){
            return;
        }
        if(isShowLoading){
            iMagicTaskView.showLoading();
        }
        String url = ApiConfig.baseUrl + "/Task/index";
        HttpClientManager.newParamRequest(url)
                .addParam("userId", GlobalParams.lastMessage).execute(new FastBaseRespCallback<FastBaseResp<MagicTaskResp>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<MagicTaskResp> response) {
                if (isShowLoading) {
                    iMagicTaskView.dissLoading();
                }
                // A successful response may still have a null res, and getData passes it on to
                // onLoadDataSuccess without checking.
                if (response != null && response.isSuccessful()) {
                    iMagicTaskView.onLoadDataSuccess(response.res);
                } else {
                    // With loading hidden, a failed business response is dropped and the view gets
                    // no callback at all.
                    if (isShowLoading) {
                        iMagicTaskView.showError(ResourceUtil.getLocalizedString("net_error_data_again"));
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String message) {
                if (isShowLoading) {
                    iMagicTaskView.dissLoading();
                    iMagicTaskView.showError(message);
                }
            }
        });
    }

    /**
     *
     * @param taskId
     * @param childTaskId
     * @param type 1代表周，2代表月
     * @param iMagicTaskView
     */
    public void takeBeans(final int taskId, final int childTaskId, final int type, final MagicTaskView iMagicTaskView){
        if(iMagicTaskView == null){
            return;
        }
        String url = ApiConfig.baseUrl + "/Task/receiveReward";
        // childTaskId is not sent to the server; it is only handed back to onTakeWeekTaskSuccess.
        HttpClientManager.newParamRequest(url)
                .addParam("userId", GlobalParams.lastMessage)
                .addIntParam("taskId", taskId)
                .addIntParam("type", type)
                .execute(new FastBaseRespCallback<FastBaseResp<TakeTaskResp>>() {
                    @Override
                    public void onSuccessBiz(FastBaseResp<TakeTaskResp> response) {
                        // Unlike getData, this also requires a non-null res, because its credit
                        // field is read below.
                        if(response != null && response.res != null && response.isSuccessful()) {
                            // Only types 1 and 2 report success. Any other type with a successful
                            // response triggers no callback.
                            if(type == 1)
                                iMagicTaskView.onTakeWeekTaskSuccess(taskId, childTaskId, response.res.credit);
                            else if(type == 2)
                                iMagicTaskView.onTakeMonthTaskSucess(null, response.res.credit);
                        } else {
                            // Every type other than 1 takes the month failure path here and in
                            // onErrorBiz.
                            if(type == 1)
                                iMagicTaskView.onTakeWeekTaskFail();
                            else
                                iMagicTaskView.onTakeMonthTaskkFail();
                        }
                    }

                    @Override
                    public void onErrorBiz(int code, String message) {
                        if(type == 1)
                            iMagicTaskView.onTakeWeekTaskFail();
                        else
                            iMagicTaskView.onTakeMonthTaskkFail();
                    }
                });
    }
}
