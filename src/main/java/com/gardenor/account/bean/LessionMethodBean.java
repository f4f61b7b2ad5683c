/*
 * Reads contact accounts and class preference flags from JSON. Missing preference values default
 * to 0, except isAllowSubstitute, which defaults to 1.
 */
package com.gardenor.account.bean;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

// 上课方式bean
public class LessionMethodBean implements ResParser{
    /**
     * Two pairs of constants share the values "1" and "2". They can only be told apart by the
     * field they are compared with.
     */
    public static final String NO_SELF_INTRODUCTION="1";//不做自我介绍
    public static final String BRIEF_SELF_INTRODUCTION="2";//有做自我介绍
    public static final String DULY_CORRECTION="1";//及时纠正
    public static final String RIGHTNOW_CORRECTION="2";//录完纠正
    //右边显示“自主学习”
    public int isAutomaticCourse;
    //是否运营显示换老外开关，0:不显示,1:显示
    public int isAllowSubstitute = 1;   // 后台没有配置该字段时候，也应该默认显示
	public String qq;
	public String skype_id;
	public String phone;
	public String app;
	public String default_teach_type;
    public int introPreference;
    public int correctPreference;
	@Override
	public void parseRes(JSONObject res) throws JSONException {
		// optString without a fallback gives "" for a missing key, so these fields are never null
		// after parsing.
		qq=res.optString("qq");
		skype_id=res.optString("skype");
		default_teach_type=res.optString("default");
		phone=res.optString("phone");
		app=res.optString("app","");
		introPreference=res.optInt("introPreference",0);
		correctPreference=res.optInt("correctPreference",0);
		// The fallback of 1 matches the field's initial value, so the switch shows when the server
		// omits it.
		isAllowSubstitute = res.optInt("isAllowSubstitute", 1);
		isAutomaticCourse = res.optInt("isAutomaticCourse", 0);
	}

}
