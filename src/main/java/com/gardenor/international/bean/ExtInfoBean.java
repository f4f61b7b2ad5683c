/*
 * Pairs a tag id with its description. Both are set in the constructor and stay public for later
 * changes.
 */
package com.gardenor.international.bean;

public class ExtInfoBean {
	public String tagId;
	public String tagDesc;

	public ExtInfoBean(String tagId, String tagDesc) {
		super();
		this.tagId = tagId;
		this.tagDesc = tagDesc;
	}

	@Override
	public String toString() {
		return "ExtInfoBean [tagId=" + tagId + ", tagDesc=" + tagDesc + "]";
	}

}
