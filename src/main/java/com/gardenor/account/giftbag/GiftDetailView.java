package com.gardenor.account.giftbag;

import com.gardenor.account.bean.GiftDetailResp;
import com.gardenor.basiclib.baseui.mvp.IBaseView;

/**
 * The gift bag detail page as GiftDetailModel reports to it.
 */
public interface GiftDetailView extends IBaseView {
    void showLoading();

    void dissLoading();

    void showEmpty();

    void showError(String msg);

    void onLoadDataSuccess(GiftDetailResp resp);
}
