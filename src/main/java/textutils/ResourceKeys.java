/*
 * Defines the names of the app's localized text resources as string constants, so code can refer
 * to a resource through a field instead of a literal. A value such as APP_NAME ("app_name") is
 * what TextHelper hands to ResourceUtil through getLocalizedText, formatText, getText, or
 * getResourceText with RES_TYPE_STRING. Except for COMMON_PB_BY_PROVIDER, each value is its field
 * name in lower case, so a key seen in a resource file can be traced to its field by upper-casing
 * it. The interface holds only constants, with no state, no methods and no call order.
 */
package textutils;

/**
 * Fields of an interface are implicitly public, static and final, and each one here is set from a
 * string literal. The compiler therefore copies the value into every class that reads it, so after
 * editing a value, every class that uses it must be recompiled or it keeps looking up the old key.
 */
public interface ResourceKeys {

    /**
     * A value must match the resource entry's name character for character, case and underscores
     * included; the lookup receives only this string and nothing of the field's name.
     */
    String APP_NAME="app_name";
    String COMMON_SHARE_NAME="common_share_name";
    String COMMON_SHARE_CONTENT="common_share_content";
    String PB_MY_ACHIEVEMENT="pb_my_achievement";

    /**
     * PB_PICTURE_BOOK_LIBRARY, COMMON_PB_LIBRARY and DALTENIX_LIBRARY are three separate keys.
     * Using one in place of another changes which text is shown.
     */
    String PB_PICTURE_BOOK_LIBRARY="pb_picture_book_library";
    /**
     * Every value in this interface is distinct. Two fields sharing one value would always resolve
     * to the same text, because the lookup sees only the string.
     */
    String COMMON_BABY_WORKS_NUM="common_baby_works_num";

    /**
     * The tab_, pb_, common_ and daltenix_ prefixes are part of each value itself. Dropping or
     * changing a prefix changes the resource name that is looked up, not just how the field reads.
     */
    String TAB_COURSE_PICTURE_BOOK="tab_course_picture_book";
    String PB_LIBRARY_HOME_TYPE="pb_library_home_type";
    String PB_LIBRARY_HOME_THEME="pb_library_home_theme";
    String PB_RATING_TITLE="pb_rating_title";
    String PB_RATING_WEEK_LOOK_NUM_BOOK="pb_rating_week_look_num_book";
    String PB_RATING_FINISHED_WEEKS="pb_rating_finished_weeks";
    String COMMON_PB_LEVEL_THEME_TYPE="common_pb_level_theme_type";
    String COMMON_PB_FREE="common_pb_free";

    /**
     * Where a key's text is filled in with TextHelper.formatText, the text may use "%@", "% @" or
     * "% s", which become "%s" before String.format runs. For example, a text "%@ / %@" with
     * arguments 3 and 7 yields "3 / 7". Too few arguments makes formatText return an empty string
     * instead of the text.
     */
    String COMMON_PB_TOTAL_READ_DAYS="common_pb_total_read_days";
    String COMMON_PB_UNIT_DAY="common_pb_unit_day";
    String COMMON_PB_TOTAL_VOCAB="common_pb_total_vocab";
    String COMMON_PB_UNIT_GE="common_pb_unit_ge";
    String COMMON_PB_TOTAL_SPOKEN="common_pb_total_spoken";
    String COMMON_PB_UNIT_TIME="common_pb_unit_time";
    String COMMON_PB_MASTERED_KNOWLEDGE="common_pb_mastered_knowledge";
    String COMMON_PB_START_WITH_READING="common_pb_start_with_reading";
    String COMMON_PB_SCAN_DOWNLOAD="common_pb_scan_download";
    String COMMON_PB_VIDEO_CORRECT_LOADING="common_pb_video_correct_loading";
    String COMMON_PB_LEVEL="common_pb_level";
    String COMMON_PB_MORE="common_pb_more";
    String COMMON_PB_THEME="common_pb_theme";
    String COMMON_PB_TYPE="common_pb_type";
    String COMMON_PB_NO_CONTENT="common_pb_no_content";
    String COMMON_PB_RERECORD="common_pb_rerecord";
    String COMMON_PB_NO_NETWORK="common_pb_no_network";
    String COMMON_PB_PERMISSION_DENIED="common_pb_permission_denied";
    String COMMON_PB_PERMISSION_GRANT="common_pb_permission_grant";
    String COMMON_PB_FOR_BETTER_EXPERIENCE="common_pb_for_better_experience";
    String COMMON_PB_WILL="common_pb_will";
    String COMMON_PB_VISIT="common_pb_visit";
    String COMMON_PB_PERMISSION="common_pb_permission";
    String COMMON_PB_RECORD_PERMISSION="common_pb_record_permission";
    String COMMON_PB_RECORD_GRANT_TIP="common_pb_record_grant_tip";

    /**
     * Blank lines only separate declarations. Lookups go by value alone, so the position of a key,
     * here or in the interleaved runs further down, has no effect on what is shown.
     */
    String COMMON_PB_RECORD_DESC="common_pb_record_desc";

    String COMMON_PB_COUNTDOWN_RUNNING="common_pb_countdown_running";
    String COMMON_PB_COUNTDOWN_END="common_pb_countdown_end";
    String COMMON_PB_NO_SDCARD="common_pb_no_sdcard";
    String COMMON_PB_LOCKED="common_pb_locked";
    String COMMON_PB_UNLOCKED="common_pb_unlocked";
    String COMMON_PB_UNLOCK_SCREEN_FIRST="common_pb_unlock_screen_first";

    String COMMON_PB_PLAY_WITH_DATA="common_pb_play_with_data";
    String COMMON_PB_START_LOAD="common_pb_start_load";
    String COMMON_PB_LOAD_COMPLETE="common_pb_load_complete";
    String COMMON_PB_OFF="common_pb_off";
    String COMMON_PB_ON="common_pb_on";
    String COMMON_PB_REMINDER="common_pb_reminder";

    String COMMON_PB_FETCH_DATA_FAIL="common_pb_fetch_data_fail";
    String COMMON_PB_NETWORK_SETTINGS="common_pb_network_settings";
    String COMMON_PB_NETWORK_UNSTABLE="common_pb_network_unstable";
    String COMMON_PB_WECHAT_NOT_INSTALLED="common_pb_wechat_not_installed";
    String COMMON_PB_SPEECH_SDK_INIT_FAIL="common_pb_speech_sdk_init_fail";
    String COMMON_PB_NO_DATA_YET="common_pb_no_data_yet";
    String COMMON_PB_TIP="common_pb_tip";

    String COMMON_PB_NETWORK_ERROR_RETRY="common_pb_network_error_retry";
    String COMMON_PB_BOOK_LOADING="common_pb_book_loading";
    String COMMON_PB_LINK_ERROR_EXIT="common_pb_link_error_exit";
    String COMMON_PB_UNLOCK_PREV_FIRST="common_pb_unlock_prev_first";
    String COMMON_PB_UNKNOWN_TYPE="common_pb_unknown_type";

    String COMMON_PB_LIBRARY="common_pb_library";
    String COMMON_PB_SHARE_PHOTO="common_pb_share_photo";


    String COMMON_PB_EXIT_NO_PHOTO="common_pb_exit_no_photo";
    /**
     * This is the one field whose value is not its own name in lower case. When renaming or
     * tracing it, search the resources by its value, not by the field name.
     */
    String COMMON_PB_BY_PROVIDER="common_pb_by_51talk";
    String COMMON_PB_REPLAY="common_pb_replay";
    String COMMON_PB_CONTINUE_PLAY="common_pb_continue_play";
    String COMMON_PB_GO_PHOTO="common_pb_go_photo";
    String COMMON_PB_PICK_REWARD="common_pb_pick_reward";
    String COMMON_PB_COMPLETE_PROFILE="common_pb_complete_profile";
    String COMMON_PB_SHARE_REPORT="common_pb_share_report";
    String COMMON_PB_JUST_FINISHED="common_pb_just_finished";
    String COMMON_PB_RETAKE="common_pb_retake";
    String COMMON_PB_CONFIRM_EXIT="common_pb_confirm_exit";
    String COMMON_PB_USER_UPLOAD_PERMISSION="common_pb_user_upload_permission";
    String COMMON_PB_BOOK_RESOURCE_ERROR="common_pb_book_resource_error";
    String COMMON_PB_LOAD_ERROR_RETRY="common_pb_load_error_retry";

    /**
     * COMMON_PB_BOOK_LOADING2 and COMMON_PB_BOOK_LOADING are separate keys. The trailing 2 is part
     * of the value, so each needs its own resource entry, and swapping one for the other changes
     * the text shown.
     */
    String COMMON_PB_BOOK_LOADING2="common_pb_book_loading2";
    String COMMON_PB_EMPTY_STAGE="common_pb_empty_stage";
    String COMMON_PB_VIDEO_NOT_EXIST="common_pb_video_not_exist";
    String COMMON_PB_EMPTY_AUDIO_URL="common_pb_empty_audio_url";
    String COMMON_PB_EMPTY_USER_AUDIO_URL="common_pb_empty_user_audio_url";
    String COMMON_PB_BOOK_AUDIO_ERROR="common_pb_book_audio_error";
    String COMMON_PB_USER_AUDIO_ERROR="common_pb_user_audio_error";
    String COMMON_PB_AUDIO_ERROR_CLEAN_CACHE="common_pb_audio_error_clean_cache";
    String COMMON_PB_BOOK_DETAIL_FAIL="common_pb_book_detail_fail";
    String COMMON_PB_DATA_LOAD_FAIL="common_pb_data_load_fail";
    String COMMON_PB_UPLOAD_NOT_FINISH="common_pb_upload_not_finish";
    String COMMON_PB_NO_NETWORK_RETRY="common_pb_no_network_retry";
    String COMMON_PB_COLLAPSE="common_pb_collapse";

    String COMMON_PB_LIMITED_FREE="common_pb_limited_free";
    String COMMON_PB_CHECK_NETWORK_RETRY="common_pb_check_network_retry";

    /**
     * From here on, common_ and daltenix_ keys alternate line by line. The order carries no
     * meaning for lookups, so a new key can be added at any point without changing what existing
     * keys resolve to.
     */
    String COMMON_BREAK_REMINDER_TITLE="common_break_reminder_title";
    String DALTENIX_CLOSE="daltenix_close";


    String COMMON_BREAK_REMINDER_BOT_TITLE="common_break_reminder_bot_title";
    String DALTENIX_RELOAD="daltenix_reload";

    String COMMON_BREAK_REMINDER_CIRCLE="common_break_reminder_circle";
    String DALTENIX_OK="daltenix_ok";

    String COMMON_READ_PLAN_TITLE="common_read_plan_title";
    String COMMON_PB_DIALOG_RIGHTS_CONTENT="common_pb_dialog_rights_content";
    String COMMON_NOT_TIP="common_not_tip";
    String COMMON_PB_DIALOG_RIGHTS_BTN="common_pb_dialog_rights_btn";
    String COMMON_NO_NET_TIP="common_no_net_tip";

    String COMMON_PB_HOMEPAGE_TASK_TITLE="common_pb_homepage_task_title";
    String COMMON_GO_TO_OPEN="common_go_to_open";

    String COMMON_PB_HOMEPAGE_TASK_WEEK_TITLE="common_pb_homepage_task_week_title";
    String COMMON_BTN_UPDATE="common_btn_update";

    String COMMON_PB_HOMEPAGE_TASK_DAILY_CHECK="common_pb_homepage_task_daily_check";
    String COMMON_SHARE_TEXT_EX="common_share_text_ex";

    String COMMON_PB_HOMEPAGE_TASK_READING_NUM="common_pb_homepage_task_reading_num";
    String COMMON_SHARE_FRIEND_CIRCLE="common_share_friend_circle";

    String COMMON_PB_HOMEPAGE_TASK_READING_ACHIEVEMENT="common_pb_homepage_task_reading_achievement";
    String COMMON_SHARE_DIALOG_SHARE_TO="common_share_dialog_share_to";

    String COMMON_PB_HOMEPAGE_TASK_BOOK="common_pb_homepage_task_book";
    String COMMON_BREAK_REMINDER_LIMIT_TIME="common_break_reminder_limit_time";

    String COMMON_PB_HOMEPAGE_TASK_WORD="common_pb_homepage_task_word";
    String COMMON_LOAD_ERROR_NEW="common_load_error_new";

    String COMMON_PB_GRADING_EVALUATION_TITLE="common_pb_grading_evaluation_title";
    String COMMON_NET_ERROR_RETRY_CLICK="common_net_error_retry_click";

    /**
     * This value is COMMON_PB_DIALOG_RIGHTS_CONTENT's value with a suffix added. Lookups compare
     * whole strings, so neither key ever picks up the other's resource.
     */
    String COMMON_PB_DIALOG_RIGHTS_CONTENT_SVIP="common_pb_dialog_rights_content_svip";
    String COMMON_LOADING="common_loading";
    String COMMON_REFUSE="common_refuse";
    String COMMON_ALLOW="common_allow";
    String COMMON_PULL_LOAD_MORE="common_pull_load_more";
    String COMMON_BTN_TAKE_PICTURE="common_btn_take_picture";
    String COMMON_I_KNOW="common_i_know";
    String COMMON_BTN_NEXT="common_btn_next";
    String COMMON_CANCEL="common_cancel";
    String COMMON_EXIT="common_exit";

    String TAB_ACCOUNT_WORK="tab_account_work";
    String COMMON_SURE="common_sure";
    String COMMON_CONTINUE="common_continue";
    String COMMON_PB_SWITCH_LEVEL="common_pb_switch_level";
    String COMMON_JUMP_INTRODUCE="common_jump_introduce";
    String DALTENIX_READING_GUIDE="daltenix_reading_guide";
    String COMMON_SHARE_SUCCESS="common_share_success";
    String PICTUREBOOKLIST_LOGIN_TIP="picturebooklist_login_tip";
    String COMMON_NO_DATA="common_no_data";
    String DALTENIX_NOMORE="daltenix_nomore";
    String COMMON_LOAD_ERROR="common_load_error";
    String DALTENIX_NET_ERROR="daltenix_net_error";
    String COMMON_CLICK_AGAIN="common_click_again";
    String DALTENIX_STAY_TURNED_FOR="daltenix_stay_turned_for";
    /**
     * COMMON_CLICK_AGAIN_NEW and COMMON_CLICK_AGAIN, like COMMON_LOAD_ERROR_NEW and
     * COMMON_LOAD_ERROR, are independent keys. Moving a caller from one to the other changes which
     * resource text it displays.
     */
    String COMMON_CLICK_AGAIN_NEW="common_click_again_new";
    String DALTENIX_ADD_TAG="daltenix_add_tag";
    String COMMON_NO_WORKS="common_no_works";
    String DALTENIX_SWITCHOVER="daltenix_switchover";
    String COMMON_NO_CONTENT="common_no_content";
    String DALTENIX_SWITCHOVER_SURE="daltenix_switchover_sure";
    String COMMON_USER_UPLOAD_INFO_LICENCE="common_user_upload_info_licence";
    String DALTENIX_LANSI_VALUE="daltenix_lansi_value";
    String COMMON_SETTING="common_setting";
    String DALTENIX_CEFR_VALUE="daltenix_cefr_value";
    String COMMON_SETTING_AUTO_FLIP_PAGE="common_setting_auto_flip_page";
    String DALTENIX_WORD_TIMES="daltenix_word_times";
    String COMMON_SETTING_AI_AUDIO="common_setting_ai_audio";
    String DALTENIX_INTRODUCE="daltenix_introduce";
    String COMMON_SETTING_EVALUATE_STAR="common_setting_evaluate_star";
    String DALTENIX_LEVEL_CUR_LEVEL_TAG="daltenix_level_cur_level_tag";
    String COMMON_SETTING_EVALUATE_STAR_EX="common_setting_evaluate_star_ex";
    String DALTENIX_NET_NOT_UNOBSTRUCTED="daltenix_net_not_unobstructed";
    String COMMON_SETTING_EVALUATE_SCORE="common_setting_evaluate_score";
    String DALTENIX_GO_CUR="daltenix_go_cur";
    String COMMON_SETTING_EVALUATE_SCORE_EX="common_setting_evaluate_score_ex";
    String DALTENIX_NEXT_LEVEL="daltenix_next_level";
    String COMMON_DIALOG_USE_MOBILE_TIP="common_dialog_use_mobile_tip";
    String DALTENIX_NO_CASH="daltenix_no_cash";
    String COMMON_DIALOG_4G_PLAY_TIP="common_dialog_4g_play_tip";
    String DALTENIX_SVIP="daltenix_svip";
    String COMMON_DIALOG_USE_MOBILE_TOP_TIP="common_dialog_use_mobile_top_tip";
    String DALTENIX_VIP="daltenix_vip";
    /**
     * The value must stay spelled exactly as the resource entry is named. Changing any letter,
     * either here or in the resource, without changing the other breaks the match.
     */
    String COMMON_DIALOG_BOCK_OR_CONTINUE_TIP="common_dialog_bock_or_continue_tip";
    String DALTENIX_SCORE="daltenix_score";
    String COMMON_MOBILE_SPACE_NOT_ENOUGH="common_mobile_space_not_enough";
    String DALTENIX_QUEST="daltenix_quest";
    String COMMON_CUR_NETWORK_WIFI_SURE_CONTINUE="common_cur_network_wifi_sure_continue";
    String DALTENIX_CONTINUE="daltenix_continue";
    String COMMON_EYE_PROTECTION_TIPS="common_eye_protection_tips";
    String DALTENIX_LIST_GAME="daltenix_list_game";
    String COMMON_DIALOG_BTN_LEAVE="common_dialog_btn_leave";
    String DALTENIX_NO_LEVEL_TIP="daltenix_no_level_tip";
    String COMMON_DIALOG_BTN_CONTINUE="common_dialog_btn_continue";
    String DALTENIX_LIBRARY="daltenix_library";
    String COMMON_SHARE_READ_DAYS="common_share_read_days";
    String DALTENIX_LIBRARY_LEVEL="daltenix_library_level";
    String COMMON_SHARE_WORD_NUM="common_share_word_num";
    String DALTENIX_LIBRARY_LANSI="daltenix_library_lansi";
    String COMMON_SHARE_SAY_COUNT="common_share_say_count";
    String DALTENIX_LIBRARY_CORE_WORD="daltenix_library_core_word";
    String COMMON_CORE_WORD="common_core_word";
    String DALTENIX_LIBRARY_CORE_WORD_EMPTY="daltenix_library_core_word_empty";

    /**
     * Adding a key takes both a field here and a resource entry whose name equals its value.
     * Otherwise TextHelper is handed a name with no entry behind it.
     */
    String COMMON_REPORT_STUDY_DAYS="common_report_study_days";
    String DALTENIX_BACK="daltenix_back";




}
