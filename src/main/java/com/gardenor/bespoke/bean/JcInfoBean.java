/*
 * Plain holder for a direction entry: id, name, percentage, hint text and promotion line, with
 * getters and setters only for the id and name.
 */
package com.gardenor.bespoke.bean;

/**
 * 方向
 * 
 */
public class JcInfoBean {

	public String jcID;//方向id

	public String jcName;//方向名称
    public String percent;//提成
    public String perInfo;//提示信息
    public String promotion;//推广语；

	public String getJcID() {
		return jcID;
	}
	
	public String getJcName() {
		return jcName;
	}


	public void setJcID(String jcID) {
		this.jcID = jcID;
	}

	public void setJcName(String jcName) {
		this.jcName = jcName;
	}

	/**
	 * Only jcName and jcID appear in the text; percent, perInfo and promotion are left out.
	 */
	@Override
	public String toString() {
		return "JcInfoBean [jcName=" + jcName + ", jcID=" + jcID + "]";
	}
}
