/*
 * Describes one language test's catalog: its id, name, a top group name key and the list of
 * catalog nodes under "catalog_nodes". fastjson fills the fields by the JSONField names; any
 * missing key leaves that field null, including the list.
 */
package com.gardenor.competition.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public final class CompetitionCatalogListBean {
    @JSONField(
            name = "lang_test_id"
    )
    private String langTestId;
    @JSONField(
            name = "lang_test_name"
    )
    private String langTestName;
    @JSONField(
            name = "top_group_name_key"
    )
    private String topGroupNameKey;
    @JSONField(
            name = "catalog_nodes"
    )
    private ArrayList<CompetitionCatalogBean> catalogNodes;

    public final String getLangTestId() {
        return this.langTestId;
    }

    public final void setLangTestId(String langTestId) {
        this.langTestId = langTestId;
    }

    public final String getLangTestName() {
        return this.langTestName;
    }

    public final void setLangTestName(String langTestName) {
        this.langTestName = langTestName;
    }

    public final String getTopGroupNameKey() {
        return this.topGroupNameKey;
    }

    public final void setTopGroupNameKey(String topGroupNameKey) {
        this.topGroupNameKey = topGroupNameKey;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * bean.
     */
    public final ArrayList<CompetitionCatalogBean> getCatalogNodes() {
        return this.catalogNodes;
    }

    public final void setCatalogNodes(ArrayList<CompetitionCatalogBean> catalogNodes) {
        this.catalogNodes = catalogNodes;
    }
}
