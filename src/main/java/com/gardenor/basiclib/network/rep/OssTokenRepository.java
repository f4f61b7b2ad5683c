/*
 * Fetches temporary upload credentials through the repository's gateway request with an empty
 * parameter map and passes the outcome to a DataCallBack.
 */
package com.gardenor.basiclib.network.rep;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.bean.CommentUploadOssTokenBean;
import com.gardenor.basiclib.common.global.AppConstants;

import java.util.HashMap;

import app.api.ApiResponse;
import network.callback.ParsedCallback;

/**
 * Temporary OSS upload credentials (STS) from the ai stage's sts endpoint.
 */
public class OssTokenRepository extends AbsRepository {

    public void requestOssToken(DataCallBack<CommentUploadOssTokenBean> callback) {
        getRequestGetawayUrl(AppConstants.urlAiStageStsRequest, new HashMap<>(), new ParsedCallback<ApiResponse<CommentUploadOssTokenBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<CommentUploadOssTokenBean> response) {
                // A reply the server marks as failed becomes an error carrying its message, so
                // onSuc only receives data from successful replies.
                if (response.isSuccess()) {
                    callback.onSuc(response.data);
                } else {
                    callback.onError(response.message);
                }
            }

            @Override
            public void onErrorBiz(int code, String message) {
                // Only the message reaches the caller; the code is dropped.
                callback.onError(message);
            }
        });
    }
}
