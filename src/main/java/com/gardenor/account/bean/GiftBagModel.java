/*
 * Requests the first page of gift packages, 20 per page, for the user id held in
 * GlobalParams.lastMessage. It routes the outcome to the GiftBagView. Both callbacks first hide
 * loading, then show the empty state, the data or an error.
 */
package com.gardenor.account.bean;

import com.gardenor.account.giftbag.GiftBagView;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.PostRequest;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ResUtils;

import network.callback.FastBaseRespCallback;

public class GiftBagModel {
    public void getData(final GiftBagView giftBagView) {
        // The request is skipped when there is no view, because both callbacks call methods on it.
        if (giftBagView == null) {
            return;
        }
        HttpClientManager.newParamRequest(ApiConfig.baseUrl + "/resources/Api/Gift_Package/lists")
                .addParam("user_id", GlobalParams.lastMessage)
                .addIntParam("page_no", 1)
                .addIntParam("page_size", 20)
                .execute(new FastBaseRespCallback<FastBaseResp<GiftBagResp>>() {
                    @Override
                    public void onSuccessBiz(FastBaseResp<GiftBagResp> result) {
                        giftBagView.dissLoading();
                        if (result != null && result.isSuccessful()) {
                            // A successful reply with an empty or absent list shows the empty
                            // state instead of passing data on.
                            if (CollectionUtils.isEmpty(result.res.list)) {
                                giftBagView.showEmpty();
                            } else {
                                giftBagView.onLoadDataSuccess(result.res);
                            }
                        } else {
                            // A null or unsuccessful result shows a generic localized message.
                            // Failures reported through onErrorBiz show the server's own message
                            // instead.
                            giftBagView.showError(ResUtils.getLocalizedString("net_error_data_again"));
                        }
                    }

                    @Override
                    public void onErrorBiz(int errorCode, String errorMsg) {
                        giftBagView.dissLoading();
                        giftBagView.showError(errorMsg);
                    }
                });
    }
}
