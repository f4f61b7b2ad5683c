/*
 * Groups the purpose tags (ExtInfoBean entries) offered at one level id, as nested inside
 * LevelOccupPurposeBean for each occupation.
 */
package com.gardenor.international.bean;

import java.util.List;

public class LevelPurposeBean {
	public String levelId;
	public List<ExtInfoBean> purposeList;

	public LevelPurposeBean(String levelId, List<ExtInfoBean> purposeList) {
		super();
		this.levelId = levelId;
		this.purposeList = purposeList;
	}

	@Override
	public String toString() {
		return "OccupPurposeBean [levelId=" + levelId + ", purposeList="
				+ purposeList + "]";
	}

}
