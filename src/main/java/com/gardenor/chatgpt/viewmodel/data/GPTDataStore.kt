/*
 * Keeps the current conversation in mData and earlier segments in allHistory, and serializes them
 * into a request body. An unfinished AI message is updated in place while it streams, and
 * insertUserMsg drops user text while such a message is open. updatePromote switches the prompt
 * and archives mData, and createHistoryMessages prepends the current prompt as a system message
 * and trims old turns to a character cap.
 */
package com.gardenor.chatgpt.viewmodel.data

import android.util.Log

import session.ClassSession

import com.google.gson.Gson
import com.gardenor.chatgpt.data.GptMsg
import com.gardenor.chatgpt.data.HistoryMsg
import com.gardenor.chatgpt.data.RequestContent
import com.gardenor.chatgpt.util.AILog

class GPTDataStore {

    companion object {
        /**
         * 当前使用的模型
         */
        const val GPT_MODEL = "gpt-4"

        /**
         * 提问的最大字符限制
         */
        private const val MAX_LENGTH = 7950

        /**
         * AI回答
         */
        const val AI = 0

        /**
         * 用户提问
         */
        const val USER = 1
    }

    /**
     * 当前对话的消息列表
     */
    private var mData = mutableListOf<GptMsg>()
    /**
     * 所有的对话
     */
    private var allHistory = mutableListOf<GptMsg>()

    private var promoteIndex = 0

    private fun getPromotes() = PromptFactory.getPrompt(ClassSession.R)

    /**
     * With 3 prompts and promoteIndex 4 this gives prompt 1; an empty prompt list makes the modulo
     * throw.
     */
    fun getCurrentPromote(): String = getPromotes()[promoteIndex % getPromotes().size]

    fun updatePromote(index: Int) {
        // Only one wrap is applied: with 3 prompts, 3 becomes 0 and 4 becomes 1, but 7 stays 4.
        promoteIndex = if (index >= getPromotes().size) {
            index - getPromotes().size
        } else {
            index
        }
        allHistory.addAll(mData)
        mData.clear()
        AILog.Log_e("result-tag", "MediaPlayAction updatePromote -> $promoteIndex, 当前线程=${Thread.currentThread().name}")
        // Only an index exactly equal to the size copies the whole archive, including the turns
        // just moved, back into mData.
        if (index == getPromotes().size) {
            mData.addAll(allHistory)
        }
    }

    fun setData(data: MutableList<GptMsg>) {
        // Stores the caller's list itself, so edits on either side are shared.
        mData = data
    }

    fun getMData(): MutableList<GptMsg> {
        return mData
    }

    fun setMData(data: MutableList<GptMsg>) {
        mData = data
    }

    /**
     * 向前新增AI消息或者更新已有AI消息
     */
    fun insertOrUpdateAIMsg(msg: String, isFinish: Boolean) {
        // Type 0 matches AI; the first open AI entry has its text replaced, not appended to.
        val index = mData.indexOfFirst { it.type == 0 && !it.isFinish }
        if (index >= 0) {
            val m = mData[index]
            m.msg = msg
            m.isFinish = isFinish
        } else {
            mData.add(GptMsg(msg, 0, isFinish))
        }
    }

    fun finishAITalk() {
        // Closes the last open AI entry, whereas insertOrUpdateAIMsg works on the first; with no
        // open entry nothing changes.
        val find = mData.lastOrNull { !it.isFinish && it.type == 0 }
        find?.isFinish = true
    }

    /**
     * 向前新增用户提问消息
     */
    fun insertUserMsg(msg: String) {
        if (isAITalking()) {
            // 正在说话，此时不插入消息
            return
        }
        Log.e("AliViewModel", "insertUserMsg $msg")
        mData.add(GptMsg(msg, 1, true))
    }

    /**
     * 检查是否有AI正在说话
     */
    private fun isAITalking(): Boolean {
        // With at most one message nothing counts as talking, so a user message can follow a lone
        // streaming reply.
        if (mData.size <= 1) {
            return false
        }
        return mData.any { it.type == 0 && !it.isFinish }
    }
    fun setAllHistory(allHistory: MutableList<GptMsg>) {
        this.allHistory = allHistory
    }

    fun getAllHistory(): MutableList<GptMsg> {
        return this.allHistory
    }

    /**
     * 生成CHAT GPT的提问格式消息
     */
    fun createHistoryMessages(ask: String?): String {
        // ask only gates the call; its text reaches the body only if it is already in mData.
        if (ask.isNullOrEmpty()) {
            return ""
        }
        val gson = Gson()
        val historyList = mutableListOf<HistoryMsg>()
        historyList.add(HistoryMsg("system", getCurrentPromote()))
        mData.forEach {
            historyList.add(HistoryMsg(if (it.type == USER) "user" else "assistant", it.msg))
        }

        var body = gson.toJson(RequestContent(historyList))
        // 如果对话长度限制超出最大长度限制，删除掉第一条对话
        while (body.length > MAX_LENGTH) {
            historyList.removeAt(1)
            body = gson.toJson(RequestContent(historyList))
        }
        return body
    }

    fun getPromoteIndex(): Int {
        return promoteIndex
    }

    fun setPromoteIndex(promoteIndex: Int) {
        // Unlike updatePromote, this sets the value as given, with no wrap and no archiving.
        this.promoteIndex = promoteIndex
    }

}
