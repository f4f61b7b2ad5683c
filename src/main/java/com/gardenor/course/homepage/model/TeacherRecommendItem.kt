/*
 * Model for the homepage teacher-recommendation section, with each JSON key mapped through both
 * fastjson and Gson annotations so either parser fills the same properties. The title fields
 * (name, tag, icon, "more" text and URL) override BaseItemTitleInfo, while type and
 * scheduleMoreType are kept only here. Every property has a default, so a key missing from the
 * JSON leaves an empty string, zero or an empty list.
 */
package com.gardenor.course.homepage.model

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName

/**
 * 首页--老师推荐
 */
data class TeacherRecommendItem(@field:JSONField(name = "type")
                           @SerializedName("type")
                           var type:Int = 0,
                                @field:JSONField(name = "schedule_name")
                                @SerializedName("schedule_name")
                                override var scheduleName:String = "",
                                @field:JSONField(name = "schedule_tag")
                                @SerializedName("schedule_tag")
                                override var scheduleTag:String = "",
                                @field:JSONField(name = "schedule_icon")
                                @SerializedName("schedule_icon")
                                override var scheduleIcon:String = "",
                                @field:JSONField(name = "schedule_more")
                                @SerializedName("schedule_more")
                                override var scheduleMoreText:String = "",
                                @field:JSONField(name = "schedule_more_type")
                                @SerializedName("schedule_more_type")
                                var scheduleMoreType:Int = 0,
                                @field:JSONField(name = "schedule_more_url")
                                @SerializedName("schedule_more_url")
                                override var scheduleMoreUrl:String = "",
                                @field:JSONField(name = "list")
                                @SerializedName("list")
                                var list:List<TeacherCard> = emptyList()):HomePageItem(), BaseItemTitleInfo {
    // One teacher entry in the section's list; all five fields are strings defaulting to "",
    // including teaScore, which is kept as text rather than a number.
    data class TeacherCard(@field:JSONField(name = "tid")
                           @SerializedName("tid")
                           var tid:String = "",
                           @field:JSONField(name = "teaPic")
                           @SerializedName("teaPic")
                           var teaPic:String = "",
                           @field:JSONField(name = "teaName")
                           @SerializedName("teaName")
                           var teaName:String = "",
                           @field:JSONField(name = "teaScore")
                           @SerializedName("teaScore")
                           var teaScore:String = "",
                           @field:JSONField(name = "btnName")
                           @SerializedName("btnName")
                           var btnName:String = "")

    override fun getViewType(): Int {
        /**
         * Fixed constant, so every instance reports the same view type whatever its type field or
         * content holds.
         */
        return 16
    }

    override fun isValid(): Boolean {
        // Only the card list decides validity; blank title fields do not, and an absent "list" key
        // falls back to emptyList(), giving false.
        return list.isNotEmpty()
    }
}
