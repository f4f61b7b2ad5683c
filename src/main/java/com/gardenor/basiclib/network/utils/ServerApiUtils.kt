/*
 * Builds requests through HttpClientManager. Each method forms the URL by prefixing
 * ApiConfig.APP_HOST, ApiConfig.BACKUP_HOST or a fixed host, or by taking it as given. It then
 * starts the request with newRequest (the methods documented as GET) or newParamRequest (POST and
 * upload), sets params, tag, JSON or a multipart file, and runs it. Async methods report through a
 * ResponseCallback. Sync methods return the Response or a parsed ApiResponse, and they turn any
 * exception into a printed stack trace and a null result. Several POST and upload methods first
 * write GlobalParams.lastMessage into the caller's map under "userId".
 */
package com.gardenor.basiclib.network.utils

import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.StringUtils
import com.gardenor.basiclib.network.HttpClientManager
import network.callback.ResponseCallback
import app.api.ApiResponse
import app.api.ResParser
import okhttp3.Response
import java.io.File

object ServerApiUtils {

    /** The one instance, under the name its callers use. */
    @JvmField
    val instance = this

    /**
     * 取消所有网络请求
     */
    fun cancelAll() {
        // Cancels requests held by the shared client manager, including those started here with or
        // without a tag.
        HttpClientManager.getShared().cancelAll()
    }

    /**
     * 根据 TAG 取消网络请求
     * @param tag 标记
     */
    fun cancelByTag(tag: Any?) {
        // Matches the tag set through .tag() by the methods below that take one.
        HttpClientManager.getShared().cancelByTag(tag)
    }

    /**
     * 异步GET请求
     * @param url 请求路径
     * @param callback  请求回调
     */
    fun <T> getJson(url: String, params: HashMap<String, String>?, callback: ResponseCallback<T>?) {
        // Passes a null tag.
        getJsonWithTag(url, params, callback, null)
    }

    /**
     * 异步GET请求
     * @param url 请求路径
     * @param callback  请求回调
     */
    fun <T> getJsonWithTag(url: String, params: HashMap<String, String>?, callback: ResponseCallback<T>?, tag: Any?) {
        // Plain concatenation, so url must supply any slash needed between APP_HOST and the path.
        val requestUrl = ApiConfig.APP_HOST + url
        HttpClientManager.newRequest(requestUrl).params(params).tag(tag).execute(callback)
    }

    fun <T> getJsonFromBackupHost(url: String, params: HashMap<String, String>?,
                                  callback: ResponseCallback<T>?, tag: Any?) {
        // Same request as getJsonWithTag, but against BACKUP_HOST.
        HttpClientManager.newRequest(ApiConfig.BACKUP_HOST + url)
            .params(params)
            .tag(tag)
            .execute(callback)
    }

    /**
     * A null path is appended as the text "null".
     */
    fun getSync(path: String?, params: Map<String, String>?): Response? {
        return try {
            // The caller gets the open Response and must close it; null means the request threw.
            HttpClientManager.newRequest(ApiConfig.APP_HOST + path)
                .params(params)
                .executeSync()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T: ResParser> getSyncBody(path: String?, params: Map<String, String>?, clazz: Class<T>?): ApiResponse<T>? {
        return try {
            val response = HttpClientManager.newRequest(ApiConfig.APP_HOST + path)
                .params(params).executeSync()
            // A missing body throws here and ends in the catch below, so the method returns null.
            val body = response.body ?: throw IllegalStateException("response body is null")
            (ApiResponse.parseJson(body.string(), clazz) as ApiResponse<T>).also {
                // Runs only after the body has been read and parsed into clazz.
                response.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * get请求绝对路径的接口(注意这里的url应该有http头)
     * @param url
     * @param callback
     */
    fun <T> getAbsolute(url: String, params: HashMap<String, String>?, callback: ResponseCallback<T>?, tag: Any?) {
        // The url is used as given, with no host prefix and no userId.
        HttpClientManager.newRequest(url)
            .params(params)
            .tag(tag)
            .execute(callback)
    }

    /**
     * 上传文件
     * @param url 上传路径
     * @param params 传给后台的参数
     * @param file 上传的文件
     * @param callback 请求回调
     */
    fun <T> uploadFile(url: String, params: HashMap<String, String>?, file: File, callback:ResponseCallback<T>?) {
        //用户id不为空时放入请求参数
        if (StringUtils.isNotEmptyTrimmed(GlobalParams.lastMessage) && params != null) {
            // The key is written into the caller's own map and stays there after the call; with a
            // null map nothing is added and no userId is sent.
            params["userId"] = GlobalParams.lastMessage
        }
        val requestUrl = ApiConfig.APP_HOST + url
        // Sent as multipart, with the file under the form field "file".
        HttpClientManager.newParamRequest(requestUrl)
            .multipart(true)
            .params(params)
            .addFile("file", file)
            .execute(callback)
    }

    /**
     * 异步POST请求
     * @param url 请求路径
     * @param json 请求体
     * @param callback 请求回调
     */
    fun <T> postJson(url: String, json: String, callback: ResponseCallback<T>?) {
        val requestUrl = ApiConfig.APP_HOST + url
        // The json string is sent as the body, with no tag and no userId added.
        HttpClientManager.newParamRequest(requestUrl)
            .json(json)
            .execute(callback)
    }

    /**
     * 异步POST请求
     * @param url 请求路径
     * @param params 请求参数
     * @param callback 请求回调
     */
    fun <T> post(url: String, params: HashMap<String, String>?, callback: ResponseCallback<T>?) {
        // Passes a null tag.
        postWithTag(url, params, callback, null)
    }

    /**
     * 异步POST请求
     * @param url 请求路径
     * @param params 请求参数
     * @param callback 请求回调
     */
    fun <T> postWithTag(url: String, params: HashMap<String, String>?, callback: ResponseCallback<T>?, tag: Any? = null) {
        //用户id不为空时放入请求参数
        if (StringUtils.isNotEmptyTrimmed(GlobalParams.lastMessage) && params != null) {
            // Same userId rule as uploadFile: only when the value is non-blank and params is not
            // null.
            params["userId"] = GlobalParams.lastMessage
        }
        val requestUrl = ApiConfig.APP_HOST + url
        HttpClientManager.newParamRequest(requestUrl)
            .params(params)
            .tag(tag)
            .execute(callback)
    }

    fun <T> postToAppHost(url: String, params: HashMap<String, String>?,
                          callback: ResponseCallback<T>?, tag: Any? = null) {
        //用户id不为空时放入请求参数
        if (StringUtils.isNotEmptyTrimmed(GlobalParams.lastMessage) && params != null) {
            params["userId"] = GlobalParams.lastMessage
        }
        // Uses this fixed host instead of ApiConfig, with the same userId rule.
        HttpClientManager.newParamRequest("https://api.host.example" + url)
            .params(params)
            .tag(tag)
            .execute(callback)
    }

    fun <T> postToBackupHost(url: String, params: HashMap<String, String>?,
                             callback: ResponseCallback<T>?, tag: Any? = null) {
        //用户id不为空时放入请求参数
        if (StringUtils.isNotEmptyTrimmed(GlobalParams.lastMessage) && params != null) {
            params["userId"] = GlobalParams.lastMessage
        }
        // Same as postWithTag, but against BACKUP_HOST.
        HttpClientManager.newParamRequest(ApiConfig.BACKUP_HOST + url)
            .params(params)
            .tag(tag)
            .execute(callback)
    }

    /**
     * POST counterpart of getSync; the caller closes the returned Response, and null means
     * failure.
     */
    fun postSync(path: String?, params: Map<String, String>?): Response? {
        return try {
            HttpClientManager.newParamRequest(ApiConfig.APP_HOST + path)
                .params(params).executeSync()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * POST counterpart of getSyncBody; a missing body or a parse error gives null.
     */
    fun <T: ResParser> postSyncBody(path: String?, params: Map<String, String>?, clazz: Class<T>?): ApiResponse<T>? {
        return try {
            val response = HttpClientManager.newParamRequest(ApiConfig.APP_HOST + path)
                .params(params).executeSync()
            val body = response.body ?: throw IllegalStateException("response body is null")
            (ApiResponse.parseJson(body.string(), clazz) as ApiResponse<T>).also {
                response.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * post请求绝对路径的接口(注意这里的url应该有http头)
     * @param url
     * @param params
     * @param callback
     */
    fun <T> postAbsolute(url: String, params: HashMap<String, String>?, callback: ResponseCallback<T>?, tag: Any?) {
        // The url is used as given, and no userId is added, unlike postWithTag.
        HttpClientManager.newParamRequest(url)
            .params(params)
            .tag(tag)
            .execute(callback)
    }
}
