/*
 * Sends teacher-related requests for the booking screens and turns each reply into a DataCallBack
 * result. Each public method builds its URL from ApiConfig.ONLINE_BASE_URL plus a path, and most
 * put the user id from GlobalParams.lastMessage into the parameters. The parameters go to the
 * inherited postRequest or getRequest together with a private callback class. Most callbacks read
 * an ApiResponse, report its data on isSuccess and its message otherwise; TmkWeChatCallback passes
 * the res of a FastBaseResp, and TeacherSearchCallback parses raw JSON itself. Request errors
 * reach onError with their message only, and the code is dropped.
 */
package com.gardenor.bespoke.repo

import network.callback.FastBaseRespCallback
import network.callback.ParsedCallback
import network.callback.StringCallback
import com.gardenor.appstub.course.bean.TMKWeChatBean
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.network.resp.FastBaseResp
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.bespoke.bean.ActivityTypeListBean
import com.gardenor.bespoke.bean.BespokeBanBanWeChatBean
import com.gardenor.bespoke.bean.BespokeFilterListBean
import com.gardenor.bespoke.bean.BespokeTabInfoBean
import com.gardenor.bespoke.bean.BookClassInfoBean
import com.gardenor.bespoke.bean.ColTeaInfoBean
import com.gardenor.bespoke.bean.QueryTeacherParams
import app.api.ApiResponse

import org.json.JSONException
import org.json.JSONObject

import java.util.HashMap

/**
 * 教师相关接口Repository
 */
class TeacherRepository: AbsRepository() {


    /**
     * is_default is always "2" here, the same value searchTeacher sends when isFromUser is true.
     * page is sent as its decimal string, so 3 becomes "3".
     */
    fun searchTeacherByName(teaName:String, page:Int,
                            type:String,
                            callBack: DataCallBack<ColTeaInfoBean>) {
        val pars = HashMap<String, String>()
        pars["userId"] = GlobalParams.lastMessage
        pars["name"] = teaName
        pars["page"] = page.toString()
        pars["type"] = type
        LevelLogger.logError("searchTeacherByName", "===000")
        pars["is_default"] = "2"
        postRequest(ApiConfig.ONLINE_BASE_URL + "/Teacher/searchTeacherByName",
                pars, SearchTeacherCallback(callBack))
    }

    /**
     * A null response counts as a failure and is reported with a null message.
     */
    private class SearchTeacherCallback(private val callBack: DataCallBack<ColTeaInfoBean>) : ParsedCallback<ApiResponse<ColTeaInfoBean?>>() {

        override fun onSuccessBiz(resp: ApiResponse<ColTeaInfoBean?>?) {
            if (resp != null && resp.isSuccess) {
                callBack.onSuc(resp.data)
            } else {
                callBack.onError(resp?.message)
            }
        }

        override fun onErrorBiz(code: Int, msg: String?) {
            callBack.onError(msg)
        }
    }


    /**
     * This is the only GET request in the class; the other methods use postRequest.
     */
    fun getClassConfig(callBack: DataCallBack<BespokeBanBanWeChatBean?>) {
        val url = ApiConfig.ONLINE_BASE_URL + "/Teacher/getClassConfig"
        val par = HashMap<String, String>()
        par["userId"] = GlobalParams.lastMessage
        getRequest(url, par, ClassConfigCallback(callBack))
    }

    private class ClassConfigCallback(private val callBack:DataCallBack<BespokeBanBanWeChatBean?>):
            ParsedCallback<ApiResponse<BespokeBanBanWeChatBean?>>(){
        /**
         * resp is declared non-null here, so it is not null-checked; a null data is passed to
         * onSuc as is.
         */
        override fun onSuccessBiz(resp: ApiResponse<BespokeBanBanWeChatBean?>) {
            if(resp.isSuccess){
                callBack.onSuc(resp.data)
            } else {
                callBack.onError(resp.message)
            }
        }

        override fun onErrorBiz(code: Int, msg: String) {
            callBack.onError(msg)
        }

    }

    //获取微信号
    fun getTmkWxConf(callBack: DataCallBack<TMKWeChatBean>) {
        // No parameters are sent, not even the user id.
        postRequest(ApiConfig.ONLINE_BASE_URL + "/Experience/getTmkWxConf",
            null, TmkWeChatCallback(callBack))
    }

    private class TmkWeChatCallback(private val callBack: DataCallBack<TMKWeChatBean>) : FastBaseRespCallback<FastBaseResp<TMKWeChatBean?>?>() {
        /**
         * Nothing is checked: res is passed on as is, or null when resp is null.
         */
        override fun onSuccessBiz(resp: FastBaseResp<TMKWeChatBean?>?) {
            callBack.onSuc(resp?.res)
        }

        override fun onErrorBiz(code: Int, msg: String) {
            callBack.onError(msg)
        }
    }


    fun showTeacherList(callBack:DataCallBack<BespokeTabInfoBean>) {
        val url = ApiConfig.ONLINE_BASE_URL + "/BeiMeiTeacher/showTeacherListByStuType"
        val pars = HashMap<String, String>()
        pars["userId"] = GlobalParams.lastMessage
        postRequest(url, pars, TeacherTabCallback(callBack))
    }

    private class TeacherTabCallback(private val callBack:DataCallBack<BespokeTabInfoBean>):
            ParsedCallback<ApiResponse<BespokeTabInfoBean?>>() {

        override fun onSuccessBiz(resp: ApiResponse<BespokeTabInfoBean?>) {
            if(resp.isSuccess){
                callBack.onSuc(resp.data)
            } else {
                callBack.onError(resp.message);
            }
        }

        override fun onErrorBiz(code: Int, msg: String) {
            callBack.onError(msg)
        }
    }


    //当前页面筛选条件 -- 搜索教师
    fun searchTeacher(qtParams:QueryTeacherParams, callBack: DataCallBack<BookClassInfoBean>) {
        val url = ApiConfig.ONLINE_BASE_URL + "/Teacher/searchTeacher"
        // The map allows null values, so fields of qtParams that are null are put in as null
        // entries.
        val pars = HashMap<String, String?>()
        pars["userId"] = GlobalParams.lastMessage
        pars["date"] = qtParams.date
        pars["time"] = qtParams.time
        pars["activity_codes"] = qtParams.personalizationActs
        pars["goodClass"] = qtParams.goodClass
        pars["sex"] = qtParams.sex
        pars["labels"] = qtParams.labels
        pars["page"] = qtParams.page.toString()
        pars["type"] = qtParams.type
        pars["activity"] = qtParams.activity.toString()
        pars["supportH5Teacher"] = qtParams.supportH5Teacher.toString()
        // A missing level falls back to "-1" for now_level and to "0" for current_level.
        pars["now_level"] = GlobalParams.nowLevel ?: "-1"
        pars["current_level"] = GlobalParams.currentLevel ?: "0"
        pars["is_levelk"] = qtParams.isLevelK.toString()
        // dateTime joins date and time with one space, so date "D" and time "T" give "D T". It is
        // left out when date is "all".
        if ("all" != qtParams.date) {
            pars["dateTime"] = qtParams.date + " " + qtParams.time
        }
        // is_default is "2" when the filters came from the user and "1" otherwise.
        if (qtParams.isFromUser) {
            pars["is_default"] = "2"
        } else {
            pars["is_default"] = "1"
        }

        postRequest(url, pars, TeacherSearchCallback(callBack))
    }

    /**
     * Parses the raw body by hand: code defaults to 202 and serviceTime to 0 when they are absent,
     * and the res object goes to BookClassInfoBean.parseRes.
     */
    private class TeacherSearchCallback(private val callBack:DataCallBack<BookClassInfoBean>) : StringCallback() {

        override fun onSuccessBiz(resp: String) {
            try {
                val json = JSONObject(resp)
                val res = json.optJSONObject("res")
                val teaInfo = BookClassInfoBean()
                teaInfo.code = json.optInt("code", 202)
                teaInfo.serviceTime = json.optLong("serviceTime", 0)
                teaInfo.parseRes(res!!)
                callBack.onSuc(teaInfo)
            } catch (e: JSONException) {
                e.printStackTrace()
                callBack.onError(ResUtils.getLocalizedString("bespoke_filter_all_empty"))
            }
        }

        override fun onErrorBiz(code: Int, msg: String) {
            callBack.onError(msg)
        }
    }

    //获取活动类型列表
    fun getActivityTypes(callBack:DataCallBack<ActivityTypeListBean>) {
        val url = ApiConfig.ONLINE_BASE_URL + "/Teacher/activityTypeList"
        val pars = HashMap<String, String>()
        pars["userId"] = GlobalParams.lastMessage
        postRequest(url, pars, ActivityTypeCallback(callBack))
    }

    private class ActivityTypeCallback(private val callBack:DataCallBack<ActivityTypeListBean>) : ParsedCallback<ApiResponse<ActivityTypeListBean?>>() {


        /**
         * As in SearchTeacherCallback, a null response is reported through onError with a null
         * message.
         */
        override fun onSuccessBiz(resp: ApiResponse<ActivityTypeListBean?>?) {
            if (resp != null && resp.isSuccess) {
                callBack.onSuc(resp.data)
            } else {
                callBack.onError(resp?.message)
            }
        }

        override fun onErrorBiz(code: Int, msg: String?) {
            callBack.onError(msg)
        }
    }



    //获取好课筛选数据
    fun getGoodClasses(callBack: DataCallBack<BespokeFilterListBean?>) {
        val url = ApiConfig.ONLINE_BASE_URL + "/Teacher/getTeacherGoodClass"
        val par = HashMap<String, String>()
        par["userId"] = GlobalParams.lastMessage
        postRequest(url, par, GoodClassCallback(callBack))
    }

    private class GoodClassCallback(private val callBack: DataCallBack<BespokeFilterListBean?>) : ParsedCallback<ApiResponse<BespokeFilterListBean?>>() {
        /**
         * The data may be null even on success and is handed to onSuc unchanged, which matches the
         * nullable DataCallBack type.
         */
        override fun onSuccessBiz(resp: ApiResponse<BespokeFilterListBean?>?) {
            if (resp != null && resp.isSuccess) {
                callBack.onSuc(resp.data)
            } else {
                callBack.onError(resp?.message)
            }
        }

        override fun onErrorBiz(code: Int, msg: String?) {
            callBack.onError(msg)
        }
    }



}
