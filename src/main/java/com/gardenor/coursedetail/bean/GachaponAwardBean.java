package com.gardenor.coursedetail.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * One gachapon play's reward. time echoes the time stamp the request was sent with, so the page
 * can tell a late answer. code is only set by the app on a refused play (740049 no plays left,
 * 740050 too few stars).
 */
public class GachaponAwardBean implements Serializable {
    @JSONField(name = "time")
    public long time;
    // 奖励等级，1 为大奖
    @JSONField(name = "level")
    public int level;
    @JSONField(name = "img")
    public String img;
    @JSONField(name = "reward_type")
    public String rewardType;
    @JSONField(name = "reward_num")
    public String rewardNum;
    @JSONField(name = "reward_name")
    public String rewardName;
    // 扭蛋后用户现存总星个数
    @JSONField(name = "user_total_star_num")
    public int userTotalStarNum;
    // 可玩次数上限
    @JSONField(name = "gasha_max_num")
    public int gashaMaxNum;
    // 每次消耗星个数
    @JSONField(name = "consume_star_num")
    public int consumeStarNum;

    public int code;
}
