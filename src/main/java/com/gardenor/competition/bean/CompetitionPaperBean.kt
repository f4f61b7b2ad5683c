/*
 * Data holder for a competition paper entry, mapped from JSON by fastjson, linking a paper id to
 * its catalog id.
 */
package com.gardenor.competition.bean

import com.alibaba.fastjson.annotation.JSONField

open class CompetitionPaperBean {
    @JSONField(name = "lang_test_catalog_id")
    var langTestCatalogId: String = ""

    @JSONField(name = "paper_id")
    var paperId: String = ""

    @JSONField(name = "name")
    var name: String = ""
}
