/*
 * Serializable leaderboard row holding a user's id, name, avatar URL and rank value text. It also
 * holds topNumber, which the constructor fills from its mNumber argument.
 */
package com.gardenor.international.bean;

import java.io.Serializable;

public class RankBean implements Serializable {

	private static final long serialVersionUID = 8377167908713148349L;
	public String headPic;// 用户头像 URL
	public String rankValue;// 排名具体值
	public int topNumber;
	public String userId;
	public String userName;// 用户姓名
	
	public RankBean(String userId,String userName,String headPic,String rankValue,int mNumber) {
		this.userId=userId;
		this.userName=userName;
		this.headPic=headPic;
		this.rankValue=rankValue;
		this.topNumber=mNumber;
	}
	
	
}
