/*
 * Fetches a user's picture book detail and a page of unlocked picture books, with both calls moved
 * onto Dispatchers.IO. The detail call uses the base class getRequestSync. The list call builds
 * its own request with HttpClientManager and parses the body by hand with fastjson into a
 * FastBaseResp that holds a typed list. On the list path, network and parse exceptions are printed
 * and turned into a null return instead of being thrown.
 */
package com.gardenor.course.picbook

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.network.HttpClientManager
import com.gardenor.basiclib.network.resp.FastBaseResp
import com.gardenor.course.bean.RecPicBookRes
import com.gardenor.course.bean.UserPicBookDetailRes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Response

class PicBookListRepo : AbsRepository() {
    suspend fun getUserPicBookDetail(): FastBaseResp<UserPicBookDetailRes>?{
        return withContext(Dispatchers.IO) {
            val url = ApiConfig.BASE_URL + "userprofile/user_picbook/v1/query_user_picbook_detail"
            // The detail query is sent with null parameters, so only the fixed URL identifies the
            // request.
            getRequestSync(url, null, UserPicBookDetailRes::class.java)
        }
    }

    suspend fun getUserPicBookList(pageNo: Int): FastBaseResp<List<RecPicBookRes.Picbook>>?{
        return withContext(Dispatchers.IO) {
            val url = ApiConfig.BASE_URL + "userprofile/user_picbook/v1/query_unlock_picbook_list"
            // The page number goes out as text under page_no; for example, pageNo 3 is sent as
            // "3".
            val params = mutableMapOf<String, String>().apply {
                put("page_no", pageNo.toString())
            }
            // This catch covers exceptions from execute. parseResponse catches its own exceptions
            // and returns null.
            try {
                val response = HttpClientManager.newRequest(url)
                    .params(params)
                    .execute()
                parseResponse(response)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Returns null for a null response, a null body, an empty body string, or any exception while
     * parsing. Otherwise it copies code and message, and sets res only when a "res" array is
     * present. For example, {"code":0,"message":"ok"} gives a response whose res is never
     * assigned.
     */
    protected fun parseResponse(response: Response?): FastBaseResp<List<RecPicBookRes.Picbook>>? {
        if (response == null) {
            return null
        }
        return if (response.body == null) {
            null
        } else try {
            // OkHttp's string() reads the body stream, so the body cannot be read a second time
            // after this.
            val json = response.body!!.string()
            if (TextUtils.isEmpty(json)) {
                return null
            }
            val baseRes = FastBaseResp<List<RecPicBookRes.Picbook>>()
            val jsonObj = JSON.parseObject(json)
            baseRes.code = jsonObj.getIntValue("code")
            baseRes.message = jsonObj.getString("message")
            val res = jsonObj.getJSONArray("res")
            if (res != null) {
                // The array is turned back into text and parsed with a TypeReference, so the list
                // keeps its Picbook element type.
                baseRes.res = JSON.parseObject(res.toString(), object : TypeReference<List<RecPicBookRes.Picbook>>() {})
            }
            baseRes
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
