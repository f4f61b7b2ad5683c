package com.gardenor.daltenix.bean.guidstudy;

import com.gardenor.raccoon.common.bean.RaccoonBean;

/**
 * @use 引导学习回合模图对象
 */

public class GuideStudyObj extends RaccoonBean {
    public String round_type;
    public String name;
    public String name_en;
    public int position;// 在所有回合中的position

    /**
     * Both counters start at 0, so a new round reads as not started with no stars.
     */
    public int finishStatus = 0;// 完成状态(回合完成状态) 0:开始（noStart） 1:完成一次（finishOne） 2:完成二次(finishTwo)
    public int star = 0;// （回合星数）
    //以下内容为分享海报提供的信息
    public boolean isShowStarAnim;// 是否显示星星动画
    /**
     * These flags only drive the share poster. They have no server key and default to false.
     */
    public boolean isShowStaticStateLittle5;//是否显示静态的小于等于5颗星的星星动画
    public boolean isShowCompositeAnim;//是否显示复合动画
    public boolean isLastRound;//是否为最后一回合
}
