package com.gardenor.course.bean;

/**
 * 魔法任务入口 (gameEntrance): jump type 0 不跳转, 1 打开任务页, 2 打开网页游戏 mJumpurl
 */
public class MagicEntrance {
    public int mJumptype;
    public String mJumpurl;
}
