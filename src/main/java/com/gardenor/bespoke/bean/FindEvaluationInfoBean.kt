/*
 * Fills an evaluation-info model from a JSON response through the ResParser contract. Four string
 * fields are copied directly, three nested objects go to ColectInfoBean.parse, and a ShareBean is
 * built from the shareInfo object. A companion constant holds a sample payload carrying the keys
 * parseRes reads.
 */
package com.gardenor.bespoke.bean

import app.api.ResParser
import com.gardenor.basiclib.ushare.ShareBean
import org.json.JSONObject

data class FindEvaluationInfoBean(
        var remindMsg: String? = null,
        var isCol: String? = null,
        var history: String? = null,
        var teaPic: String? = null,
        var colInfo: ColectInfoBean? = null,
        var yesInfo: ColectInfoBean? = null,
        var noInfo: ColectInfoBean? = null,
        var shareBean: ShareBean? = null
) : ResParser {

    /**
     * Each call overwrites every field. If json is null, the strings become null through the safe
     * calls. If a key is absent, optString returns an empty string instead.
     */
    override fun parseRes(json: JSONObject?) {
        remindMsg = json?.optString("remindMsg")
        isCol = json?.optString("isCol")
        history = json?.optString("history")
        teaPic = json?.optString("teaPic")
        // optJSONObject returns null for a missing or non-object value, so ColectInfoBean.parse
        // can receive null here.
        colInfo = ColectInfoBean.parse(json?.optJSONObject("colInfo"))
        yesInfo = ColectInfoBean.parse(json?.optJSONObject("yesInfo"))
        noInfo = ColectInfoBean.parse(json?.optJSONObject("noInfo"))
        // A new ShareBean is assigned on every parse, even when shareInfo is absent, so shareBean
        // is non-null afterwards. In that case its text fields are null.
        shareBean = ShareBean()
        val jsonObject = json?.optJSONObject("shareInfo")
        shareBean?.run {
            type = 0
            title = jsonObject?.optString("title")
            content = jsonObject?.optString("content")
            url = jsonObject?.optString("url")
            pic = jsonObject?.optString("pic")
        }
    }

    companion object {
        /**
         * URL slashes are escaped as \/ in this sample, and the JSON parser reads them back as /.
         */
        val TEST_JSON = "{" +
                " \"remindMsg\": \"成功\"," +
                " \"isCol\": \"y\", \"history\": \"y\", \"teaPic\": \"https://static.tutor.example/upload/pic/2018/03/15/20180315165811747017.jpg\"," +
                " \"colInfo\": {" +
                " \"mainTitle\": \"外教邀你收藏\"," +
                " \"title\": \"感谢对我教学的认可\"," +
                " \"content\": \"非常开心给您提供了一节满意的课程，来收藏我吧，期待下次再与您见面\"," +
                " \"listTitle\": \"收藏有特权\"," +
                " \"listContet\": [" +
                "{ \"id\": 1, \"title\": \"快人一步约课\", \"content\": \"约课页面置顶收藏外教，省事省心\" }," +
                " { \"id\": 2, \"title\": \"及时获知开课通知\", \"content\": \"约课页面置顶收藏外教，省事省心\" }," +
                " { \"id\": 3, \"title\": \"相似风格外教只能推荐\", \"content\": \"满足您不同时间段的上课需求灵活方便\" }" +
                "]" +
                " }," +
                " \"yesInfo\": {" +
                " \"mainTitle\": \"外教邀您点评\"," +
                " \"title\": \"感谢您对我教学的认可\"," +
                " \"content\": \"我给您的孩子上了多节课都很开心，孩子也学到很多知识，请对我教学做一个完整的点评吧\"" +
                " }," +
                " \"noInfo\": {" +
                " \"mainTitle\": \"填写反馈\"," +
                " \"title\": \"很抱歉没给您带来一节满意的课程\"," +
                " \"content\": \"我诚意的邀请您将意见填写在下方的反馈区域，我将及时改进\"" +
                " }," +
                " \"shareInfo\": {" +
                " \"title\": \"成就更棒的宝贝，开口对话外教老师so easy\"," +
                " \"content\": \"免费体验外教老师一对一，享受平价短时高频说英语。\"," +
                " \"url\": \"http:\\/\\/www.baidu.com\"," +
                " \"pic\": \"http:\\/\\/ac.tutor.example\\/images\\/jingcaishipin.jpg\"" +
                " }" +
                "}"
    }
}
