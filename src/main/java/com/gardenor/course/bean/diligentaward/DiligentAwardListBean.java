/*
 * Plain data holder for one page of the award list, with its header texts, empty tip, page count
 * and the two extra cards.
 */
package com.gardenor.course.bean.diligentaward;

import java.util.List;

/**
 * 勤奋奖列表（首页进入的列表与历史记录共用）
 */
public class DiligentAwardListBean {
    public String title;
    public String backgroundHtmlTitle;
    public String backgroundTitle;
    public String backgroundDesc;
    public String historyButtonName;
    public String defaultEmptyTip;
    public int totalPage;
    public List<DiligentAwardBean> list;
    /** 添加班主任卡片 */
    public DiligentAwardAddTeacherBean addHeadTeacher;
    /** 规则说明 */
    public DiligentAwardDescBean cycleDesc;
}
