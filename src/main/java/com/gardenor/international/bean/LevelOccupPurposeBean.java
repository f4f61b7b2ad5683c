/*
 * Links one occupation id to its purposes grouped by level, as a list of LevelPurposeBean entries.
 * ExtInfoBeans holds a list of these.
 */
package com.gardenor.international.bean;

import java.util.List;

public class LevelOccupPurposeBean {
	public String occupId;
	public List<LevelPurposeBean> levelPurposeList;

	public LevelOccupPurposeBean(String occupId,
			List<LevelPurposeBean> levelPurposeList) {
		super();
		this.occupId = occupId;
		this.levelPurposeList = levelPurposeList;
	}

	@Override
	public String toString() {
		return "LevelOccupPurposeBean [occupId=" + occupId
				+ ", levelPurposeList=" + levelPurposeList + "]";
	}

}
