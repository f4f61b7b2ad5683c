/*
 * Plain data holder for one catalog node in the competition catalog tree, mapped from JSON by
 * fastjson, with child nodes of the same type.
 */
package com.gardenor.competition.bean

import com.alibaba.fastjson.annotation.JSONField

class CompetitionCatalogBean {
    @JSONField(name = "children")
    var children: ArrayList<CompetitionCatalogBean>? = null
    @JSONField(name = "lang_test_id")
    var langTestId = ""
    @JSONField(name = "group_name_key")
    var groupNameKey = ""
    @JSONField(name = "catalog_id")
    var catalogId = ""
    @JSONField(name = "name")
    var name = ""
}
