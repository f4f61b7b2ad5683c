/*
 * Downloads and caches preview-class script and video files, and wraps two course API calls so
 * their results come back through DataCallBack. Script and video downloads share one cache folder
 * from PreviewVideoItemBean.getFileRoot(). A file already in that folder is returned at once;
 * otherwise it is downloaded there through HttpClientManager and handed back on success, so a
 * later call for the same name finds it in the cache. clearCache and deleteFailedFile remove
 * entries from that folder. fetchClassroomInfo and getTroubleTips send requests through the
 * inherited postRequest and getRequest, and pass either the ApiResponse data to onSuc or a message
 * to onError.
 */
package com.gardenor.previewclass.repo;

import android.net.Uri;
import android.text.TextUtils;

import com.gardenor.baseclass.bean.PreviewClassInfoBean;
import com.gardenor.baseclass.bean.PreviewVideoItemBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.Md5Util;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.previewclass.bean.TroubleTipsBean;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import okio.BufferedSource;
import okio.Okio;

import network.callback.FileCallback;
import network.callback.ParsedCallback;

import app.api.ApiResponse;
import app.network.RetryInterceptor;

public class PreviewClassRepository extends AbsRepository {

    /**
     * 删除播放失败的文件
     */
    public void deleteFailedFile(Uri uri) {
        // A null uri is ignored, with no log and no other effect.
        if (uri == null) {
            return;
        }
        // The uri path is used as a local file path, which matches file uris such as those
        // loadVideo builds with Uri.fromFile.
        File file = new File(uri.getPath());
        // Only a successful delete is logged; a missing file or a failed delete is silent.
        if (file.delete()) {
            AppLogger.logClass("播放失败的文件删除成功=" + uri.toString());
        }
    }

    /**
     * des: 清除缓存
     */
    public void clearCache() {
        String cachePath = PreviewVideoItemBean.getFileRoot();
        File dir = new File(cachePath);
        // Only entries directly under the cache root are deleted; File.delete fails on a non-empty
        // subdirectory, so such folders stay.
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                if (file == null || !file.exists()) {
                    continue;
                }
                file.delete();
            }
        }
    }

    /**
     * des: 下载课程脚本json文件
     * params: url 下载地址
     */
    public void loadScript(String url, final DataCallBack<File> callBack) {
        // An empty url returns without calling the callback, so the caller gets neither a result
        // nor an error.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String cacheFolder = PreviewVideoItemBean.getFileRoot();
        // The name is the MD5 hex of the url plus ".json", so the same url always maps to the same
        // cached file and a second call skips the download.
        String fileName = Md5Util.md5Hex(url) + ".json";
        File file = new File(cacheFolder + File.separator + fileName);
        // A cached file is reported synchronously on the caller's thread; a download reports later
        // from FileCallback.
        if (file.exists()) {
            AppLogger.logVideo("脚本已存在=" + url);
            callBack.onSuc(file);
        } else {
            AppLogger.logVideo("AI课正在下载脚本=" + url);
            // Scripts get RetryInterceptor(2) and default timeouts, while videos get
            // RetryInterceptor(3) and explicit 15-second timeouts.
            HttpClientManager.newRequest(url)
                    .addInterceptor(new RetryInterceptor(2))
                    .execute(new FileCallback(cacheFolder, fileName) {
                        @Override
                        public void onSuccess(File file, Call call, Response response) {
                            // If the download finishes without an existing file, neither onSuc nor
                            // onError is called.
                            if (file != null && file.exists()) {
                                AppLogger.logVideo("脚本文件下载成功");
                                callBack.onSuc(file);
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // FileCallback's own error handling runs first, then the exception
                            // text is passed to the caller.
                            super.onError(call, response, e);
                            callBack.onError(e.toString());
                        }
                    });
        }
    }

    /**
     * des: 下载课程视频文件
     * params: url 下载地址
     */
    public void loadVideo(final String url, int index, final DataCallBack<Uri> callBack) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String cacheFolder = PreviewVideoItemBean.getFileRoot();
        // Unlike scripts, the video name comes from getFileName with the index, so one url can be
        // cached under different names for different indexes.
        String fileName = PreviewVideoItemBean.getFileName(url, index);
        File file = new File(cacheFolder + File.separator + fileName);
        if (file.exists()) {
            AppLogger.logVideo("视频已存在=" + url + ",本地文件名-" + fileName);
            callBack.onSuc(Uri.fromFile(file));
        } else {
            AppLogger.logVideo("AI课正在下载视频=" + url);
            HttpClientManager.newRequest(url)
                    .addInterceptor(new RetryInterceptor(3))
                    .readTimeout(15 * 1000)
                    .connectTimeout(15 * 1000)
                    .execute(new FileCallback(cacheFolder, fileName) {
                        @Override
                        public void onSuccess(File file, Call call, Response response) {
                            // As with scripts, no callback fires when the download leaves no file.
                            if (file != null && file.exists()) {
                                AppLogger.logVideo("视频下载成功=" + file.getName());
                                callBack.onSuc(Uri.fromFile(file));
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            callBack.onError(e.toString());
                        }
                    });
        }
    }

    /**
     * des: 获取课堂信息
     * params: appointId 开课id
     */
    public void fetchClassroomInfo(String appointId, String bookId, final long teaId, final long teaRole,
                                   final DataCallBack<PreviewClassInfoBean> callback) {
        String apiUrl = "/CnPreviewCourse/getClassroomInfo";
        if (TextUtils.isEmpty(apiUrl)) {
            return;
        }
        apiUrl = ApiConfig.apiHost + apiUrl;

        Map<String, String> params = new HashMap<>();
        params.put("appointId", appointId);
        params.put("bookId", bookId);
        params.put("teaId", String.valueOf(teaId));
        params.put("teaRole", String.valueOf(teaRole));
        // stuId comes from GlobalParams.lastMessage rather than from an argument, so it must be
        // set before this call.
        params.put("stuId", GlobalParams.lastMessage);
        // Unlike getTroubleTips, each branch checks the callback, so a null callback is tolerated
        // here.
        postRequest(apiUrl, params, new ParsedCallback<ApiResponse<PreviewClassInfoBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<PreviewClassInfoBean> data) {
                // A response that arrives but fails isSuccess goes to onError with the server
                // message, just as a transport error does in onErrorBiz.
                if (data.isSuccess()) {
                    if (callback != null) {
                        callback.onSuc(data.data);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(data.message);
                    }
                }
            }

            @Override
            public void onErrorBiz(int errCode, String message) {
                if (callback != null) {
                    callback.onError(message);
                }
            }
        });
    }

    /**
     * callback must not be null here; a business failure reports an empty message, and onErrorBiz
     * reports the error message.
     */
    public void getTroubleTips(final DataCallBack<TroubleTipsBean> callback) {
        String apiUrl = ApiConfig.apiHost + "/ReportQuestion/troubleTips";
        // The map stays empty, so the GET request carries no query parameters.
        Map<String, String> params = new HashMap<>();
        getRequest(apiUrl, params, new ParsedCallback<ApiResponse<TroubleTipsBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<TroubleTipsBean> data) {
                if (data.isSuccess()) {
                    callback.onSuc(data.data);
                } else {
                    callback.onError("");
                }
            }

            @Override
            public void onErrorBiz(int errCode, String message) {
                callback.onError(message);
            }
        });
    }

    /**
     * Reads the whole file as UTF-8 on the calling thread and closes the source through
     * try-with-resources; an IOException gives onError with an empty message.
     */
    public void readFileText(File file, final DataCallBack<String> callback) {
        try (BufferedSource bufferedSource = Okio.buffer(Okio.source(file))) {
            callback.onSuc(bufferedSource.readUtf8());
        } catch (IOException e) {
            e.printStackTrace();
            callback.onError("");
        }
    }
}
