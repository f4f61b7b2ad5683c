/*
 * Fetches child-song data for a unit and downloads its media files. The two GET requests hand the
 * parsed response body to a DataCallBack. The two downloads save a file at a path mapped from the
 * caller's path and report it as a file Uri. Every method reports back only through callback.onSuc
 * or callback.onError. The downloads also store the saved file's MD5 through
 * ChildSongUtil.putString, under a separate key for MP3 and for MP4.
 */
package com.gardenor.purchase.repo;

import android.net.Uri;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ChildSongUtil;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.Md5Util;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssCredentialBean;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.HttpRequest;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.purchase.bean.ChildSongResBean;

import app.network.RetryInterceptor;
import network.callback.FastBaseRespCallback;
import network.callback.FileCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Keeps no state of its own; each call builds its own parameters and its own anonymous callback,
 * and getRequest is inherited from AbsRepository.
 */
public class UnitReviewRepository extends AbsRepository {

    /**
     * A server reply marked unsuccessful is turned into an error string looked up by resource key,
     * while a transport-level error passes the dt text through unchanged.
     */
    public void loadChildSongs(String unitId, DataCallBack<ChildSongResBean> callback) {
        LevelLogger.logFileOnly("UnitReViewBridge", "getChildSongResbean");
        final Map<String, String> params = new HashMap<>();
        // unitId is already a String, so this overload of String.valueOf turns a null id into the
        // text "null" instead of throwing.
        params.put("unitId", String.valueOf(unitId));
        getRequest(ApiConfig.API_HOST + "/User/getChildrenSongs", params, new FastBaseRespCallback<FastBaseResp<ChildSongResBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<ChildSongResBean> resp) {
                // resp.res is passed on only when isSuccessful is true, so onSuc is never given
                // the body of an unsuccessful reply.
                if (resp.isSuccessful()) {
                    callback.onSuc(resp.res);
                } else {
                    callback.onError(ResourceUtil.getString("net_error_data_again"));
                }
            }

            @Override
            public void onErrorBiz(int st, String dt) {
                callback.onError(dt);
            }
        });
    }

    public void downloadMp3(String url, String fileKey, String filePath, DataCallBack<Uri> callback) {
        // Directory and file name both come from the ChildSongUtil.getBgMp3File mapping of filePath,
        // so the download lands at that mapped path rather than at filePath itself.
        final String dir = ChildSongUtil.getBgMp3File(filePath).getParent();
        final String childName = ChildSongUtil.getBgMp3File(filePath).getName();

        ((HttpRequest) HttpClientManager.request(url)
                .addInterceptor(new RetryInterceptor(3)))
                .execute(new FileCallback(dir, childName) {
                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        // Only a file that exists is hashed and reported; if the file is null or
                        // absent, neither onSuc nor onError is called.
                        if (file != null && file.exists()) {
                            // The hash is written before onSuc runs, so anything that reads
                            // child_song_record from inside the callback already sees the new
                            // value.
                            ChildSongUtil.putString("child_song_record", "mp3_file_md5", Md5Util.fileMd5(file));
                            LevelLogger.logFileOnly("UnitReViewBridge", "getResMp3 onSuccess ");
                            callback.onSuc(Uri.fromFile(file));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Only the exception's toString reaches the caller; the call and response
                        // objects are not passed on.
                        callback.onError(e.toString());
                    }
                });
    }

    /**
     * Same flow as downloadMp3, but the path comes from the getSilentMp4File mapping.
     */
    public void downloadMp4(String url, String filePath, DataCallBack<Uri> callback) {
        final String dir = ChildSongUtil.getSilentMp4File(filePath).getParent();
        final String childName = ChildSongUtil.getSilentMp4File(filePath).getName();

        ((HttpRequest) HttpClientManager.request(url)
                .addInterceptor(new RetryInterceptor(3)))
                .execute(new FileCallback(dir, childName) {
                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        // Same existence check as the MP3 download, but the hash goes under
                        // mp4_file_md5 so the two files' records stay separate.
                        if (file != null && file.exists()) {
                            ChildSongUtil.putString("child_song_record", "mp4_file_md5", Md5Util.fileMd5(file));
                            LevelLogger.logFileOnly("UnitReViewBridge", "getResMp4 onSuccess ");
                            callback.onSuc(Uri.fromFile(file));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        callback.onError(e.toString());
                    }
                });
    }

    /**
     * Requests temporary OSS credentials, with the business type, client type and app key fixed in
     * the parameters.
     */
    public void getAliyunInfo(DataCallBack<OssCredentialBean> callback) {
        LevelLogger.logFileOnly("UnitReViewBridge", "AliyunInfoBean");
        Map<String, String> params = new HashMap<>();
        params.put("business_type", "children_songs");
        params.put("client_type", "Android");
        params.put("appkey", "junior_app");
        // Adding "" turns the current epoch millisecond count into its decimal text, so each
        // request carries a fresh value.
        params.put("timestamp", System.currentTimeMillis() + "");
        // The path has no leading slash, so the separator between host and path has to come from
        // IMAGE_API_HOST itself.
        getRequest(ApiConfig.IMAGE_API_HOST + "user/image/get_temp_token", params, new FastBaseRespCallback<FastBaseResp<OssCredentialBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<OssCredentialBean> net) {
                // The whole response is logged through its toString before the success check, so
                // failed replies are logged as well.
                LevelLogger.logFileOnly("UnitReViewBridge", "onSuccessBiz resp = " + net);
                if (net.isSuccessful()) {
                    callback.onSuc(net.res);
                } else {
                    callback.onError(ResourceUtil.getString("net_error_data_again"));
                }
            }

            @Override
            public void onErrorBiz(int st, String dt) {
                // The error text is logged to file and then passed to the caller as is.
                LevelLogger.logFileOnly("UnitReViewBridge", "onErrorBiz resp = " + dt);
                callback.onError(dt);
            }
        });
    }
}
