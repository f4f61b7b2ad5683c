/*
 * Fills a bean from a JSON response for the bespoke page: H5 subscription settings come from the
 * top-level fields, a tab list from the showTeacherType array and an ad list from the ad_list
 * array. BespokeTabInfoBean.parseRes drives the work, creating each nested bean and handing it one
 * JSON object to read. The nested beans use org.json opt getters, so missing keys fall back to
 * defaults instead of throwing. The two lists are created lazily and stay null when their array is
 * absent or holds no objects.
 */
package com.gardenor.bespoke.bean

import app.api.ResParser
import com.gardenor.basiclib.util.ResourceUtil
import org.json.JSONException
import org.json.JSONObject

data class BespokeTabInfoBean(
    var mTabList: MutableList<TabInfo>? = null,
    var adList: MutableList<AdInfo>? = null,
    var mH5Info: H5Info? = null

) : ResParser {

    companion object {

        /***定制-体验课*/
        const val TAB_ID_AUTO = "auto"

        /***定制-小班课*/
        const val TAB_ID_SMALL_CLASS = "classic"

        /***定制-固定计划*/
        const val TAB_ID_STANDING_PLANS = "fixedPlan"

        /***定制-教师历史*/
        const val TAB_ID_HISTORY = "tab_history_list"

        /***定制-收藏教师*/
        const val TAB_ID_COLLECT = "collect"

        /***定制-预留1*/
        const val TAB_ID_EA = "ea"

        /***定制-预留2*/
        const val TAB_ID_PH = "ph"

        /**
         * tab_id PTH【Pro 标签】 NA 【New Abroad 标签】
         */
        const val TAB_ID_PTH = "pth"
        const val TAB_ID_NA = "na"

        /***定制-日历排课*/
        const val TAB_ID_CALENDAR = "tab_calendar"

        /***定制-AR（海课供应链）*/
        const val TAB_ID_AR_1V1 = "ar_1v1"

        /***定制-学习计划*/
        const val TAB_ID_PLAN = "studyPlan"
    }

    @Throws(JSONException::class)
    override fun parseRes(res: JSONObject?) {
        // H5Info reads the same top-level object, not a nested one, and a fresh instance replaces
        // any earlier one on each call.
        mH5Info = H5Info().apply { parseRes(res) }

        val jSONArray = res?.optJSONArray("showTeacherType")
        // A missing array gives len 0, so the loop is skipped and mTabList keeps its current
        // value. Entries that are not objects are skipped. A repeat call appends to the existing
        // list rather than replacing it.
        val len = jSONArray?.length() ?: 0
        for (i in 0 until len) {
            val item = jSONArray?.optJSONObject(i)
            item?.run {
                run {
                    if (mTabList == null) {
                        // The capacity is the full array length, so an array of 5 entries is sized
                        // 5 even if some of them are skipped.
                        mTabList = ArrayList(len)
                    }
                    mTabList?.add(TabInfo().apply { parseRes(item) })
                }
            }
        }

        val adJS = res?.optJSONArray("ad_list")
        val adLen = adJS?.length() ?: 0
        for (index in 0 until adLen) {
            val item = adJS?.optJSONObject(index)
            item?.let {
                // adList follows the same lazy rule as the tabs and is created only on the first
                // object entry of ad_list.
                if (null == adList) {
                    adList = ArrayList(adLen)
                }
                adList?.add(AdInfo().apply { parseRes(item) })
            }
        }
    }

    data class TabInfo(
        /**
         * 标题
         */
        var title: CharSequence? = null,

        /**
         * id ，标识tab，请求列表时使用
         */
        var tabId: String = "",

        /**
         * 网页跳转的url
         */
        var url: String? = null,

        /**
         * 是否为新
         */
        var isNew: Boolean = false,

        /**
         * 1 ： 页面，2： web页
         */
        private var jumpType: Int = 0,
        var tips: String? = null,
        var type: String = "",
        var showType: Int = 0,
        var enableFilter: Int = 0,
        var showName: String? = null,
        var target: String? = null
    ) {

        fun parseRes(res: JSONObject) {
            title = res.optString("title", "")
            // Only an integer 1 marks the tab as new, and a missing key reads as 0.
            isNew = res.optInt("isNew") == 1
            url = res.optString("url")
            jumpType = res.optInt("jumpType")
            tips = res.optString("tips")
            showType = res.optInt("showType")
            showName = res.optString("showName")
            target = res.optString("target")
            enableFilter = res.optInt("enableFilter", 0)
            type = res.optString("type", "")
            // The tab id is always the type value, so a type of "classic" gives the tabId
            // "classic", which equals TAB_ID_SMALL_CLASS.
            tabId = type
        }
    }


    data class AdInfo(
        var type: String = "",
        var img: String = "",
        var showType: Int = 0,
        var target: String = ""
    ) {
        fun parseRes(res: JSONObject) {
            type = res.optString("type")
            img = res.optString("img")
            showType = res.optInt("showType")
            target = res.optString("target")
        }
    }

    data class H5Info(
        /******以下为定制H5使用字段******/

        /***支持H5订阅，启用H5订阅，否则显示常规定制 */
        var supportH5Level: Int = 0,
        /***声明不支持H5订阅的原因，跟着提示客户 */
        var notSupportH5LevelTips: String? = null,
        /***预约-提示语 */
        var reserveH5Tips: String? = null,
        /***H5 标签文案 */
        var h5Tag: String? = null,
    ) {

        fun parseRes(res: JSONObject?) {
            // With a null response every field stays at its zero or null value, because each
            // getter call is skipped.
            supportH5Level = res?.optInt("supportH5Level", 0) ?: 0
            notSupportH5LevelTips = res?.optString("notSupportH5LevelTips", "")
            reserveH5Tips = res?.optString("reserveH5Tips", "")
            // The localized text is used only when h5Tag is absent from the response.
            h5Tag = res?.optString("h5Tag", ResourceUtil.getLocalizedString("tab_subscribe_new_teaching_material"))
        }
    }
}
