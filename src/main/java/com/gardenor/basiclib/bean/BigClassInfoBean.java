package com.gardenor.basiclib.bean;

import java.io.Serializable;

/**
 * 大班课（1VMLC）信息：学生所在小班的 id 和带小班的老师，取自课程详情的 "1VMLC" 对象（fastjson 解析）。
 */
public class BigClassInfoBean implements Serializable {
    public long subClassId;
    public BigClassTeacherInfoBean teaInfoBean;
}
