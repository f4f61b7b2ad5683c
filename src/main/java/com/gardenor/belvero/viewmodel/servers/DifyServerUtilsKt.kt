/*
 * Splits tagged text into reply, analysis and suggestions by cutting between paired markers; if
 * either marker of a pair is missing, that section is empty. The analysis counts as correct only
 * when it contains #CORRECT#. Suggestions are split on '*', with newlines removed.
 */
@file:JvmName("DifyServerUtilsKt")

package com.gardenor.belvero.viewmodel.servers

// 解析基础回复信息
fun parseStringToInfo(s: String): Info {
    // 返回消息
    val reply = s.substringAfter("#Reply#", "")
        .substringBefore("#ReplyEnd#", "")
        .replace("\"", "")

    // 分析消息
    val analysis = s.substringAfter("#Analysis#", "")
        .substringBefore("#AnalysisEnd#", "")

    val isCorrect = analysis.contains("#CORRECT#")
    val analysisString = analysis.replace("#CORRECT#", "")
        .replace("#INCORRECT#", "")
        .trim()
    // 建议消息
    val suggestions = s.substringAfter("#Suggestion#", "")
        .substringBefore("#SuggestionEnd#", "")
        .split("*")
        .filter { it.isNotBlank() }
        .map {
            it.replace("\n", "")
        }

    return Info(reply, Analysis(isCorrect, analysisString), suggestions)
}
