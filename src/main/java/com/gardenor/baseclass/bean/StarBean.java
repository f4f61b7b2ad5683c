/*
 * Reads a class star rating from a response.
 */
package com.gardenor.baseclass.bean;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * @Description: 课程的星级评分
 */

public class StarBean implements ResParser{
    public int starNum; // 获取到的星数
    public int currentNum;//当前星数
    public int maxNum;//总共有多少星

    @Override
    public void parseRes(JSONObject json) throws JSONException {
        starNum = json.optInt("star");
        // Missing keys give star 0, current 0 and max 5, so an absent max still reads as a
        // five-star scale.
        currentNum = json.optInt("current_star_num", 0);
        maxNum = json.optInt("max_star_num", 5);
    }

    @Override
    public String toString() {
        return "StarBean{" +
                "starNum=" + starNum +
                ", currentNum=" + currentNum +
                ", maxNum=" + maxNum +
                '}';
    }
}
