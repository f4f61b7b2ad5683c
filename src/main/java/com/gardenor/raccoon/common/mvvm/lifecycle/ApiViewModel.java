/*
 * Base for view models that call HTTP APIs through HttpClient. The async get and post calls are
 * enqueued with the subclass type as tag, so cancelRequests can cancel them. The sync calls block
 * the calling thread and return null on any exception. parseResponse maps the JSON keys "code",
 * "message" and "res" onto ApiResponse, and the *SyncResult methods hand the raw body to
 * JsonResult.parse.
 */
package com.gardenor.raccoon.common.mvvm.lifecycle;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.raccoon.common.net.HttpClient;
import com.gardenor.raccoon.common.net.request.GetRequest;
import com.gardenor.raccoon.common.net.request.GetRequest2;

import app.net.callback.ResponseCallback;
import model.ApiModel;
import model.ApiResponse;
import model.JsonResult;

import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ApiViewModel {
	/**
	 * 取消所有的请求
	 */
	public void cancelRequests() {
		// The tag is the runtime class, so this cancels tagged requests from every instance of the
		// same subclass, not only this one.
		HttpClient.getCallManager().cancelByTag(getClass());
	}

	/**
	 * 发起异步请求
	 *
	 * @param url              请求地址
	 * @param postParams       参数
	 * @param responseCallback 回调
	 * @param <T>              实体类型
	 */
	protected <T> void postAsync(String url,
	                             Map<String, String> postParams,
	                             ResponseCallback<T> responseCallback) {
		((GetRequest)HttpClient.post(url)
		                                    .params(postParams)
		                                   .tag(getClass()))
				.enqueue(responseCallback);
	}

	/**
	 * 请求接口数据，返回ApiResponse
	 *
	 * @param url        请求地址
	 * @param postParams 参数
	 * @param dataClass  实体类型
	 */
	@Nullable
	protected <T> ApiResponse<T> postSync(String url, Map<String, String> postParams, Class<T> dataClass) {
		try {
			// No tag is set here, so cancelRequests does not reach sync calls.
			Response response = HttpClient.post(url)
			                             .params(postParams)
			                             .execute();
			return parseResponse(response, dataClass);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Network errors and parse errors both end here, and callers cannot tell them apart.
		return null;
	}

	/**
	 * 请求接口数据，返回JsonResult
	 *
	 * @param url        请求地址
	 * @param postParams 参数
	 * @param dataClass  实体类型
	 */
	@Nullable
	protected <T extends ApiModel> JsonResult<T> postSyncResult(String url, Map<String, String> postParams, Class<T> dataClass) {
		try {
			Response response = HttpClient.post(url)
			                             .params(postParams)
			                             .execute();
			ResponseBody responseBody = response.body();
			if (responseBody == null) {
				// Thrown only to reach the catch below, so the caller just gets null.
				throw new IllegalStateException("response body is null");
			}

			// string() reads the whole body before the response is closed.
			JsonResult<T> result = JsonResult.parse(responseBody.string(), dataClass);
			response.close();
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 解析okhttp返回数据
	 *
	 * @param response   网络请求返回的信息
	 * @param dataClass  实体类型
	 */
	@Nullable
	protected <T> ApiResponse<T> parseResponse(Response response, Class<T> dataClass) {
		// Returns null when the response or its body is missing, with no exception.
		if (response == null || response.body() == null) {
			return null;
		}
		try {
			// string() consumes the body, so it can be read only once per response.
			String responseBody = response.body()
			                              .string();
			if (TextUtils.isEmpty(responseBody)) {
				return null;
			}

			ApiResponse<T> yaBaseResponse = new ApiResponse<>();
			JSONObject jsonObject = JSON.parseObject(responseBody);
			// getIntValue gives 0 when "code" is missing.
			yaBaseResponse.code = jsonObject.getIntValue("code");
			yaBaseResponse.message = jsonObject.getString("message");

			// For {"code":0,"message":"ok","res":{...}}, the "res" object is re-serialized and
			// parsed into dataClass; without "res", data stays null while code and message are
			// still set.
			JSONObject data = jsonObject.getJSONObject("res");
			if (data != null) {
				yaBaseResponse.data = JSON.parseObject(data.toString(), dataClass);
			}

			return yaBaseResponse;
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * A GET version of postAsync with the same tag, so cancelRequests also cancels it.
	 */
	protected <T> void getAsync(String url, Map<String, String> postParams, ResponseCallback<T> responseCallback) {
		((GetRequest2)HttpClient.get(url)
				.params(postParams)
				.tag(getClass()))
				.enqueue(responseCallback);
	}

	/**
	 * Same as postSync but sends GET; it is also untagged and returns null on failure.
	 */
	@Nullable
	protected <T> ApiResponse<T> getSync(String url, Map<String, String> postParams, Class<T> dataClass) {
		try {
			Response response = HttpClient.get(url)
					.params(postParams)
					.execute();
			return parseResponse(response, dataClass);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 请求接口数据，返回JsonResult
	 *
	 * @param url        请求地址
	 * @param postParams 参数
	 * @param dataClass  实体类型
	 */
	@Nullable
	protected <T extends ApiModel> JsonResult<T> getSyncResult(String url, Map<String, String> postParams, Class<T> dataClass) {
		// A GET version of postSyncResult, with the same null-on-error and empty-body handling.
		try {
			Response response = HttpClient.get(url)
					.params(postParams)
					.execute();
			ResponseBody responseBody = response.body();
			if (responseBody == null) {
				throw new IllegalStateException("response body is null");
			}

			JsonResult<T> result = JsonResult.parse(responseBody.string(), dataClass);
			response.close();
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
