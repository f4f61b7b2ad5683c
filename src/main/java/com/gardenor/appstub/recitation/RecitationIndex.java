package com.gardenor.appstub.recitation;

/**
 * 背诵类
 */
public class RecitationIndex {
    /**
     * 朗读比赛详情页
     */
    public static final String ROUTE_RECITATION_DETAIL_ACTIVITY = "/recitation/CompetitionDetailAct";
    /**
     * 朗读报名
     */
    public static final String ROUTE_RECITATION_PAPER_ACTIVITY = "/recitation/CompetitionPaperAct";
    /**
     * 朗读选集目录
     */
    public static final String ROUTE_RECITATION_CATALOG_ACTIVITY = "/recitation/RecitationCatalogAct";
}
