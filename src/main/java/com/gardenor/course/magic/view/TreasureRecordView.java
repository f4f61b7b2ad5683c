/*
 * Contract a record screen implements for loading, error and dialog states and for delivery of one
 * loaded record page.
 */
package com.gardenor.course.magic.view;

import com.gardenor.course.magic.bean.TreasureRecordBean;

/**
 * 宝藏记录页
 */
public interface TreasureRecordView {

    void showLoading();

    void dissLoading();

    void showError(String msg);

    void showProgressDialog();

    void dissProgressDialog();

    void onLoadDataSuccess(TreasureRecordBean resp);
}
