/*
 * Serializable leaderboard page holding a description and a share link. It also holds a user's
 * name, avatar, rank and score, whether that user is listed and why not, plus the RankBean rows.
 */
package com.gardenor.international.bean;

import java.io.Serializable;
import java.util.List;

// 排行榜页面信息
public class RankListBean implements Serializable {
	private static final long serialVersionUID = -5973831344535138909L;
	public String desc;
	public String userName;// 用户姓名
	public String headPic;// 用户头像 URL
	public String rank;// 用户所处排名
	public String isOn;// 该用户是否在排名榜
	public String notOnMsg;// 不在排名榜的原因
	public String value;// 用户成绩
	public String shareUrl;
	public List<RankBean> RankBeanList;

	/**
	 * shareUrl is not a constructor argument and stays null until assigned. The parameter order
	 * differs from the field order, so pass arguments by position carefully.
	 */
	public RankListBean(String desc, String isOn,
			String rank, String headPic, String userName, String notOnMsg,
			String value,List<RankBean> RankBeanList) {
		this.desc = desc;
		this.isOn = isOn;// 该用户是否在排名榜
		this.userName = userName;// 用户姓名
		this.headPic = headPic;// 用户头像 URL
		this.rank = rank;// 用户所处排名
		this.notOnMsg = notOnMsg;// 不在排名榜的原因
		this.value = value;// 用户成绩
		this.RankBeanList=RankBeanList;
	}

}
