/*
 * Carries the shared list of slot labels, plus the per-date entries that each expand against that
 * list.
 */
package com.gardenor.bespoke.bean.search;

import com.gardenor.basiclib.network.resp.BaseBean;

import java.util.ArrayList;

public class SearchClassTimeListBean extends BaseBean<SearchClassTimeListBean> {
    public ArrayList<String> timeList;
    public ArrayList<SearchClassTimeBean> list;
}
