/*
 * Fetches one page of resources inside a gift package, PAGE_SIZE items at a time, for the user in
 * GlobalParams.lastMessage. It drives the GiftDetailView the same way as GiftBagModel: hide
 * loading, then show empty, data or error.
 */
package com.gardenor.account.bean;

import com.gardenor.account.giftbag.GiftDetailView;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.PostRequest;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ResUtils;

import network.callback.FastBaseRespCallback;

public class GiftDetailModel {
    /**
     * Sent as page_size on every request this class makes.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * page and packageId are passed to the server unchanged, with no range check.
     */
    public void getData(final GiftDetailView giftDetailView, int page, int packageId) {
        if (giftDetailView == null) {
            return;
        }
        HttpClientManager.newParamRequest(ApiConfig.baseUrl + "/resources/Api/Gift_Resource/lists")
                .addParam("user_id", GlobalParams.lastMessage)
                .addIntParam("page_no", page)
                .addIntParam("page_size", PAGE_SIZE)
                .addIntParam("package_id", packageId)
                .execute(new FastBaseRespCallback<FastBaseResp<GiftDetailResp>>() {
                    @Override
                    public void onSuccessBiz(FastBaseResp<GiftDetailResp> result) {
                        giftDetailView.dissLoading();
                        if (result != null && result.isSuccessful()) {
                            // The empty state is shown for any page number, not only the first,
                            // when that page's list is empty or absent.
                            if (CollectionUtils.isEmpty(result.res.list)) {
                                giftDetailView.showEmpty();
                            } else {
                                giftDetailView.onLoadDataSuccess(result.res);
                            }
                        } else {
                            // A null or unsuccessful result shows the localized retry message
                            // rather than server text.
                            giftDetailView.showError(ResUtils.getLocalizedString("net_error_data_again"));
                        }
                    }

                    @Override
                    public void onErrorBiz(int errorCode, String errorMsg) {
                        // Business and transport errors show the message supplied by the callback.
                        giftDetailView.dissLoading();
                        giftDetailView.showError(errorMsg);
                    }
                });
    }
}
