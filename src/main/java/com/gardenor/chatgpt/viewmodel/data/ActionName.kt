/*
 * Maps each action a template can trigger to a fixed marker string kept in label. Most markers are
 * wrapped in double hash signs, but the group from MOVE onward uses single hash signs, so code
 * that builds or strips markers cannot assume one wrapper width. A marker's text does not always
 * echo its constant's name, so matching has to go through label rather than the enum name.
 */
package com.gardenor.chatgpt.viewmodel.data

/**
 * 返回的动作，由模板创建
 */
enum class ActionName(val label: String) {

    // 返回的结束
    TEMPLATE_ENDPAGE("##template_endpage##"),

    // 点击开始游戏
    TEMPLATE_CLICK_PLAY("##template_click_play##"),

    /**
     * Like most entries, its label is the constant name in lower case wrapped in double hashes;
     * the notes below flag the entries that break that pattern.
     */
    TEMPLATE_PLAY_DEMO("##template_play_demo##"),

    TEMPLATE_PLAY_AUDIO_1("##template_play_audio_1##"),
    TEMPLATE_PLAY_AUDIO_2("##template_play_audio_2##"),

    // 点击跳过
    TEMPLATE_CLICKOUT("##template_clickout##"),

    TEMPLATE_GAME_START("##template_game_start##"),

    /**
     * The label keeps the spelling timming, as does the start marker below, so text spelled any
     * other way will not equal it.
     */
    TEMPLATE_STOP_TIMMING("##template_stop_timming##"),

    TEMPLATE_START_TIMMING("##template_start_timming##"),

    TEMPLATE_NEXT_TOY("##template_next_toy##"),   // 下一个toy

    // 投色子
    TEMPLATE_ROLL_DICE_1("##template_roll_dice_1##"),  // 投色子点1
    /**
     * There is one constant per die face, 1 to 6, and they differ only in the trailing digit.
     */
    TEMPLATE_ROLL_DICE_2("##template_roll_dice_2##"),
    TEMPLATE_ROLL_DICE_3("##template_roll_dice_3##"),
    TEMPLATE_ROLL_DICE_4("##template_roll_dice_4##"),
    TEMPLATE_ROLL_DICE_5("##template_roll_dice_5##"),
    TEMPLATE_ROLL_DICE_6("##template_roll_dice_6##"),

    TEMPLATE_OPEN_CLOTH("##template_open_cloth##"),  // 打开布

    TEMPLATE_CLOSE_CLOTH("##template_close_cloth##"),   // 关闭布

    TEMPLATE_CIRCLE_WORD_DOLL("##template_circle_word_doll##"),   // 出玩偶
    TEMPLATE_CIRCLE_WORD_CAR("##template_circle_word_car##"),   // 出车
    TEMPLATE_CIRCLE_WORD_MONSTER("##template_circle_word_monster##"),   // 出怪兽
    TEMPLATE_CIRCLE_WORD_BEAR("##template_circle_word_bear##"),   // 出熊

    /**
     * The sentence markers cover the same four toys as the word markers above, one each.
     */
    TEMPLATE_CIRCLE_SENTENCE_DOLL("##template_circle_sentence_doll##"),   // 句型出玩偶
    TEMPLATE_CIRCLE_SENTENCE_CAR("##template_circle_sentence_car##"),   // 句型出车
    TEMPLATE_CIRCLE_SENTENCE_MONSTER("##template_circle_sentence_monster##"),   // 句型出怪兽
    TEMPLATE_CIRCLE_SENTENCE_BEAR("##template_circle_sentence_bear##"),   // 句型出熊

    TEMPLATE_HELP_USER_FINISH("##template_help_user_finish##"),

    TEMPLATE_CIRCLE_TOYS("##template_circle_toys##"),   // 玩偶巡游上课

    /**
     * The label begins with app_ rather than template_, so it cannot be derived from the constant
     * name.
     */
    TEMPLATE_CLASS_OVER("##app_class_over##"),   // 课程结束

    START_PLAY_AUDIO("##start_play_audio##"),

    TEMPLATE_WRAP_UP("##template_wrap_up##"),

    TEMPLATE_HIGHLIGHT_IMAGE("##template_highlight_image##"),

    APP_AWARD_BEAR_TOY("##app_award_bear_toy##"),   // 奖励熊玩具

    APP_AWARD_TROPHY("##app_award_trophy##"),   // 奖励奖杯

    HUMAN_ACTION("##human_action##"),   // 人形

    SHOW_RESOURCE("##show_resource##"),   // 资源展示

    APP_CLOSE_NAME_CARD("##app_close_name_card##"),   // 关闭名片

    GIVE_A_GEM("##give_a_gem##"),  //展示1颗钻石

    GIVE_THREE_GEM("##give_three_gem##"),  //展示3颗钻石

    TEMPLATE_OPEN_BOX("##template_open_box##"),    //打开礼物盒子

    TEMPLATE_ROCK_GEM_BOX("##template_rock_gem_box##"),   //摇动礼物盒子展示钻石

    /**
     * Both authorization labels are worded differently from their constants, for example
     * template_authorize_student here.
     */
    AUTHORIZATION_OPEN("##template_authorize_student##"),     // 授权打开

    AUTHORIZATION_CLOSE("##template_close_authorization##"),  // 授权关闭

    TEMPLATE_GUIDE_USER("##template_guide_user##"),  //新手引导1-结课

    SERVER_EMPTY("##SERVER_EMPTY##"),  //服务器没命中动作状态

    ASSISTANT_REMIND_CHAT_NAME("##assistant_remind_chat_name##"),

    ASSISTANT_REMIND_CHAT_AGE("##assistant_remind_chat_age##"),

    ASSISTANT_REMIND_GAME("##assistant_remind_game##"),

    ASSISTANT_REMIND_CHAT("##assistant_remind_chat##"),

    ASSISTANT_SUMMARY("##assistant_summary##"),

    ASSISTANT_CLASS_OVER("##assistant_class_over##"),

    ASSISTANT_PLAY_DEMO("##assistant_play_demo##"),

    TEMPLATE_TEACHER_UP("##template_teacher_up##"),

    // 展示一个玩偶
    TEMPLATE_SHOW_A_TOY_DOLL("##template_show_a_toy_doll##"),

    // 展示一个玩具车
    TEMPLATE_SHOW_A_TOY_CAR("##template_show_a_toy_car##"),

    // 展示一个玩偶熊
    TEMPLATE_SHOW_A_TOY_BEAR("##template_show_a_toy_bear##"),

    // 展示一个怪兽玩具
    TEMPLATE_SHOW_A_TOY_MONSTER("##template_show_a_toy_monster##"),

    // 玩偶 带出
    TEMPLATE_TOY_LEAVE_DOLL("##template_toy_leave_doll##"),

    // 玩具车 带出
    TEMPLATE_TOY_LEAVE_CAR("##template_toy_leave_car##"),

    // 玩偶熊 带出
    TEMPLATE_TOY_LEAVE_BEAR("##template_toy_leave_bear##"),

    // 怪兽 带出
    TEMPLATE_TOY_LEAVE_MONSTER("##template_toy_leave_monster##"),

    CELEBRATE("##celebrate##"),

    ASSISTANT_INVATES_USER_UP("##assistant_invates_user_up##"),
    /**
     * These labels are camel case, such as lightGood, and letter case is part of the text, as with
     * Click, Toybox and SERVER_EMPTY.
     */
    GOOD_MIC("##lightGood##"),
    GREAT_MIC("##lightGreat##"),
    PERFECT_MIC("##lightPerfect##"),
    CLICK_TRANSITION("##Click##"),
    CLICK_HIGH_LIGHT_CAT("##highLightcat##"),
    CLICK_HIGH_LIGHT_BIRD("##highLightbird##"),
    CLICK_HIGH_LIGHT_PANDA("##highLightpanda##"),
    TOY_BOX("##Toybox##"),
    SHOW_ROBOT("##showRobot##"),
    /**
     * The three PAI_PAI_XUE labels (display_text, display_topic, class_over) share no wording with
     * their constant names.
     */
    PAI_PAI_XUE_DISPLAY_WORD("##display_text##"),
    PAI_PAI_XUE_DISPLAY_TOPIC("##display_topic##"),
    PAI_PAI_XUE_CLASS_OVER("##class_over##"),
    COCOS_START("##cocosstart##"),

    VIDEO("##video##"),

    NEXT("##next##"),

    /**
     * #move# has one hash per side, so a test for a leading ## would miss it and every constant
     * after it.
     */
    MOVE("#move#"),

    CHOOSE_GIF("#choosegif#"),

    HAND_CLICK("#handclick#"),

    CLASS_END("#classend#"),

    TRAIN_GO("#go#"),

    START("#start#"),
}
