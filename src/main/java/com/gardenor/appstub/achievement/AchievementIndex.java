package com.gardenor.appstub.achievement;

//成就勋章模块暴露的路由索引
public interface AchievementIndex {
    //成就达成全屏页
    String ROUTE_ACHIEVEMENT_TRIGGER_ACTIVITY = "/achievement/AchievementTriggerActivity";

    //Bundle 参数 key
    //维度名称
    String EXTRA_ACHIEVEMENT_DIM_NAME = "extra_achievement_dim_name";
    //达成类型
    String EXTRA_ACHIEVEMENT_TYPE = "extra_achievement_type";
    //达成分享文案
    String EXTRA_ACHIEVEMENT_SHARE_TEXT = "extra_achievement_share_text";
    //达成页面地址
    String EXTRA_ACHIEVEMENT_PAGE_URL = "extra_achievement_page_url";
    //海报远端 URL
    String EXTRA_ACHIEVEMENT_POSTER_URL = "extra_achievement_poster_url";
    //海报本地缓存路径
    String EXTRA_ACHIEVEMENT_POSTER_LOCAL_PATH = "extra_achievement_poster_local_path";
    //主达成动画
    String EXTRA_ACHIEVEMENT_ANIM_PRIMARY = "extra_achievement_anim_primary";
    //副达成动画
    String EXTRA_ACHIEVEMENT_ANIM_SECONDARY = "extra_achievement_anim_secondary";
    //达成音频
    String EXTRA_ACHIEVEMENT_AUDIO_SOURCE = "extra_achievement_audio_source";
    //激活 ID
    String EXTRA_ACHIEVEMENT_ACTIVATION_ID = "extra_achievement_activation_id";
}
