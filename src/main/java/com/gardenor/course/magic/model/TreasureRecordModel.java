/*
 * Requests one page of credit-detail records for the user in GlobalParams.lastMessage and hands
 * the parsed TreasureRecordBean to a TreasureRecordView. It never shows loading itself but hides
 * it on every outcome, so the caller is the one who shows it. A failed business response shows a
 * localized retry message, and a transport error shows the message that comes with it.
 */
package com.gardenor.course.magic.model;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.magic.bean.TreasureRecordBean;
import com.gardenor.course.magic.view.TreasureRecordView;

import network.callback.FastBaseRespCallback;

public class TreasureRecordModel {
	
	/**
	 * page is sent as given. A null view cancels the request before any network call.
	 */
	public void getData(final TreasureRecordView treasureRecordView, int page){
		if(treasureRecordView == null){
			return;
		}
		
		String url = ApiConfig.baseUrl + "/Credit/getCreditDetail";
		HttpClientManager.newParamRequest(url)
		.addParam("userId", GlobalParams.lastMessage)
		.addIntParam("page", page)
		.execute(new FastBaseRespCallback<FastBaseResp<TreasureRecordBean>>() {
			@Override
			public void onSuccessBiz(FastBaseResp<TreasureRecordBean> response) {
				treasureRecordView.dissLoading();
				// Only a non-null response marked successful counts as data, though its res can
				// still be null.
				if(response != null && response.isSuccessful()){
					treasureRecordView.onLoadDataSuccess(response.res);
				} else {
					treasureRecordView.showError(ResourceUtil.getLocalizedString("net_error_data_again"));
				}
			}
			
			@Override
			public void onErrorBiz(int code, String message) {
				treasureRecordView.dissLoading();
				treasureRecordView.showError(message);
			}
		});
	}
}
