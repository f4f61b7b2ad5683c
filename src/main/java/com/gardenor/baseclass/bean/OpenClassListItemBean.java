/*
 * Serializable page of open-class results: the total page count and the OpenClassBean items of
 * this page.
 */
package com.gardenor.baseclass.bean;

import com.gardenor.basiclib.bean.OpenClassBean;

import java.io.Serializable;
import java.util.List;

/* 公开课列表 */
public class OpenClassListItemBean implements Serializable {
    public int totalPage;
    public List<OpenClassBean> list;
}
