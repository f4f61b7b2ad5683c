package com.gardenor.account.giftbag;

import com.gardenor.account.bean.GiftBagResp;
import com.gardenor.basiclib.baseui.mvp.IBaseView;

/**
 * The gift bag list page as GiftBagModel reports to it.
 */
public interface GiftBagView extends IBaseView {
    void showLoading();

    void dissLoading();

    void showEmpty();

    void showError(String msg);

    void onLoadDataSuccess(GiftBagResp data);
}
