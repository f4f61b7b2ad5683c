/*
 * Holds the paper list of one language test: its id and the papers under "paper_list". Unlike the
 * other beans here, the class is not final, though its accessors are.
 */
package com.gardenor.competition.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class CompetitionPaperListBean {
    @JSONField(
            name = "lang_test_id"
    )
    private String langTestId;
    @JSONField(
            name = "paper_list"
    )
    private ArrayList<CompetitionPaperBean> paperList;

    public final String getLangTestId() {
        return this.langTestId;
    }

    public final void setLangTestId(String langTestId) {
        this.langTestId = langTestId;
    }

    /**
     * Returns the stored list itself, null if "paper_list" was missing.
     */
    public final ArrayList<CompetitionPaperBean> getPaperList() {
        return this.paperList;
    }

    public final void setPaperList(ArrayList<CompetitionPaperBean> paperList) {
        this.paperList = paperList;
    }
}
