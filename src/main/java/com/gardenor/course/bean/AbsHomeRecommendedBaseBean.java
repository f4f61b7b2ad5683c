package com.gardenor.course.bean;

/**
 * 首页推荐模块数据基类，getType 区分模块（4 老师推荐，6 课程推荐）
 */
public abstract class AbsHomeRecommendedBaseBean {

    public abstract int getType();
}
