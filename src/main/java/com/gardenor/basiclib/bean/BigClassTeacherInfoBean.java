/*
 * Serializable so that BigClassInfoBean, which holds it in teaInfoBean, can be serialized.
 */
package com.gardenor.basiclib.bean;

import java.io.Serializable;

/**
 * 大班课里带小班的老师。
 */
public class BigClassTeacherInfoBean implements Serializable {
    public String teaPic;
}
