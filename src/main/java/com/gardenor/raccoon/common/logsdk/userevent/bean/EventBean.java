package com.gardenor.raccoon.common.logsdk.userevent.bean;

import com.gardenor.raccoon.common.bean.RaccoonBean;

public class EventBean extends RaccoonBean {
	private static StringBuilder sb;
	// time 时间戳
	public String time;
	// uuid 设备的唯一标识
	public String uuid;
	// userid 用户ID
	public String userid;
	// model 页面或模块
	public String model;
	// action 用户操作
	public String action;
	// value 数值
	public String value;
	// refer 前一页面信息
	public String refer;
	// onlinetimes 设备上线次数
	public String onlinetimes;
	// forecast 预留字段
	public String forecast;
	// note 预留字段
	public String note;

	/**
	 * Clears the per-event fields so the instance can be filled again. value, forecast and note
	 * are not touched.
	 */
	public void recycle() {
		uuid = null;
		time = null;
		userid = null;
		model = null;
		action = null;
		refer = null;
		onlinetimes = null;
	}

	@Override
	public String toString() {
		if (sb == null) {
			sb = new StringBuilder();
		} else {
			sb.setLength(0);
		}

		// Null fields print as empty, so an all-null bean gives "time=&userid=&model=&...&note=".
		// uuid is never written.
		sb.append("time").append("=").append(time == null ? "" : time).append("&");
		sb.append("userid").append("=").append(userid == null ? "" : userid).append("&");
		sb.append("model").append("=").append(model == null ? "" : model).append("&");
		sb.append("action").append("=").append(action == null ? "" : action).append("&");
		sb.append("value").append("=").append(value == null ? "" : value).append("&");
		sb.append("refer").append("=").append(refer == null ? "" : refer).append("&");
		sb.append("onlinetimes").append("=").append(onlinetimes == null ? "" : onlinetimes).append("&");
		sb.append("forecast").append("=").append(forecast == null ? "" : forecast).append("&");
		sb.append("note").append("=").append(note == null ? "" : note);
		return sb.toString();
	}

}
