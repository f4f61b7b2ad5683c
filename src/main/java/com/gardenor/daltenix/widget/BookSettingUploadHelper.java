/*
 * Sends the current reading settings to the server. uploadSettings reads the evaluation mode and
 * the auto page turn and auto correction flags from ReadModeConfig, serialises them to JSON with
 * Gson, and posts that string as the form field "body" through DalteNixApi.updateReadingSetting.
 * The request goes through RetryTransformer, and the result only produces logs, except that a
 * non-success code goes to LoginExpireManager. One shared instance is created lazily by
 * getInstance.
 */
package com.gardenor.daltenix.widget;

import com.google.gson.Gson;
import com.gardenor.daltenix.bean.book.BookSetConfigObj;
import com.gardenor.daltenix.bean.book.BookSettingObj;
import com.gardenor.daltenix.repo.DalteNixApi;
import com.gardenor.raccoon.common.businesscommon.manager.LoginExpireManager;
import com.gardenor.raccoon.common.network.ServiceHelper;
import com.gardenor.raccoon.common.network.rxjava.RaccoonObserver;
import com.gardenor.raccoon.common.network.rxjava.tranformer.RetryTransformer;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import okhttp3.FormBody;
import readmode.ReadModeConfig;

/**
 * 绘本上传设置
 */
public class BookSettingUploadHelper {

    public static final String TAG = "DalteNix-BookUpLoadSettingHelper";

    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully built instance.
     */
    private static volatile BookSettingUploadHelper instance;

    public static BookSettingUploadHelper getInstance() {
        if (instance == null) {
            synchronized (BookSettingUploadHelper.class) {
                if (instance == null) {
                    instance = new BookSettingUploadHelper();
                }
            }
        }
        return instance;
    }

    public void uploadSettings() {
        RaccoonLog.warnTagged(TAG, "上传设置数据");
        String autoScanModel = ReadModeConfig.getInstance().getEvaluateMode();
        boolean auto_paging = ReadModeConfig.getInstance().isAutoFlipPage();
        boolean correct_pronunciation = ReadModeConfig.getInstance().isAutoCorrect();
        BookSettingObj bookSettingObj = new BookSettingObj();
        bookSettingObj.auto_paging = auto_paging;
        bookSettingObj.score_mode = autoScanModel;
        bookSettingObj.correct_pronunciation = correct_pronunciation;
        // If Gson throws, the empty string is still sent as the "body" value.
        String jsonString = "";
        try {
            jsonString = new Gson().toJson(bookSettingObj);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        RaccoonLog.warnTagged(TAG, "开始上报设置数据 ,JSON = " + jsonString);
        FormBody formBody = new FormBody.Builder().add("body", jsonString).build();
        ServiceHelper.getService(DalteNixApi.class)
                .updateReadingSetting(formBody)
                .compose(new RetryTransformer<>())
                .subscribe(new RaccoonObserver<BookSetConfigObj>() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        RaccoonLog.infoTagged(TAG, "上传设置数据失败:" +
                                throwable.toString());
                    }

                    @Override
                    public void onResult(BookSetConfigObj bookSetConfigObj) {
                        // Only code "10000" counts as success; any other code, null included, is
                        // passed to LoginExpireManager along with the server message.
                        if ("10000".equals(bookSetConfigObj.code)) {
                            RaccoonLog.warnTagged(TAG, "上传设置数据成功");
                        } else {
                            LoginExpireManager.getInstance().handleResultCode(bookSetConfigObj.code, bookSetConfigObj.message);
                            RaccoonLog.warnTagged(TAG, "上传设置数据失败");
                        }
                    }
                });
    }
}
