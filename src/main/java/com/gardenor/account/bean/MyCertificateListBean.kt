/*
 * Describes a JSON response holding a status number, an info string and a list of certificate
 * records, with each property bound to its JSON key through fastjson's JSONField. Every property
 * has a default, so a key missing from the JSON leaves 0, an empty string or an empty list.
 */
package com.gardenor.account.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
data class MyCertificateListBean(
    @JSONField(name = "status")
    var status: Int = 0,
    @JSONField(name = "info")
    var info: String = "",
    @JSONField(name = "data")
    var data: List<Data> = listOf()
) {
    /**
     * One certificate record: all eleven fields, score and date included, are kept as strings that
     * default to empty.
     */
    @Keep
    data class Data(
        @JSONField(name = "id")
        var id: String = "",
        @JSONField(name = "level")
        var level: String = "",
        @JSONField(name = "date")
        var date: String = "",
        @JSONField(name = "type")
        var type: String = "",
        @JSONField(name = "score")
        var score: String = "",
        @JSONField(name = "course_type")
        var courseType: String = "",
        @JSONField(name = "real_name")
        var realName: String = "",
        @JSONField(name = "nick_name")
        var nickName: String = "",
        @JSONField(name = "ios_code")
        var iosCode: String = "",
        @JSONField(name = "img")
        var img: String = "",
        @JSONField(name = "name")
        var name: String = ""

    )
}
