/*
 * Presenter that passes loading of the gift bag data to its model, handing over the attached view
 * so the model can deliver results to it.
 */
package com.gardenor.account.giftbag.presenter;

import android.content.Context;

import com.gardenor.account.bean.GiftBagModel;
import com.gardenor.account.giftbag.GiftBagView;
import com.gardenor.basiclib.baseui.mvp.BasePresenter;

public class GiftBagPresenter extends BasePresenter<GiftBagView> {

    public GiftBagModel bagModel = new GiftBagModel();

    public GiftBagPresenter(Context context) {
        super(context);
    }

    public void loadData() {
        bagModel.getData(mView);
    }
}
