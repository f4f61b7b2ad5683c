/*
 * Carries a list of SearchClassTimeBean entries on top of a BaseBean typed with the same class.
 */
package com.gardenor.bespoke.bean;

import com.gardenor.basiclib.network.resp.BaseBean;
import com.gardenor.bespoke.bean.search.SearchClassTimeBean;

import java.util.ArrayList;

public class FreeUserDateListBean extends BaseBean<SearchClassTimeBean>{
	public ArrayList<SearchClassTimeBean> list;
}
