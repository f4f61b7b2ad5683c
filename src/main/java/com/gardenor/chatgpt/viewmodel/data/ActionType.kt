/*
 * Pairs each action category with its type string, which is camel case; SET_DATA's string is
 * gSetData, not an echo of its name.
 */
package com.gardenor.chatgpt.viewmodel.data

/**
 * 服务器返回的动作类型
 */
enum class ActionType(val type: String) {

    CL_DATA("clData"),
    CL_BACK_DATA("clBackData"),
    PAGE_DATA("pageData"),
    STAR("star"),
    END("end"),
    SET_DATA("gSetData"),
    WB_DATA("wbData"),
    GENERAL_TPL_DATA("generalTplData"),
    MEMBER_CHANGE("memberChange"),
}
