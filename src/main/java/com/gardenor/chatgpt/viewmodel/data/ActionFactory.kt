/*
 * Builds ActionData messages that drive the classroom pages and mini-games. Each pairs an
 * ActionType string with a JsonUtils payload and, in many builders, a delay in milliseconds from
 * getDelayExecuteTime. Most payloads are fixed JSON text with a few values spliced in, such as a
 * page number, a clicked index, a score, a keyword or a dice roll. Conversation text enters
 * through analyzeAction: getAction pulls out the ##...## markers, and getActionList turns each
 * recognised dice marker into a dice action through addSharkAction. The object is a process-wide
 * singleton whose mutable fields (tap progress, score, chosen boxes, dice history, click counters)
 * persist between calls; clearData and resetData each restore part of that state, and many
 * builders also read or set flags on GptConstant and read QuestionIndex.questionIndex.
 */
package com.gardenor.chatgpt.viewmodel.data

import android.os.Build
import androidx.annotation.RequiresApi
import com.gardenor.basiclib.bean.GptConstant
import com.gardenor.basiclib.common.utils.log.LogUtil
import com.gardenor.basiclib.network.utils.JsonUtils
import com.gardenor.chatgpt.util.AILog
import com.gardenor.chatgpt.viewmodel.aiviewmodel.ActionData
import java.util.Locale

object ActionFactory {
    /**
     * Log tag taken from the object's simple class name and passed to the AILog and LogUtil calls
     * below.
     */
    private val TAG = ActionFactory::class.java.simpleName
    /**
     * Public and writable from anywhere; resetData puts it back to 1. Inside createClickAction a
     * parameter with the same name shadows this field, so that method never reads it.
     */
    var clickIndex: Int = 1 //当前点击的选项index
    /**
     * Counter raised by createMicAction each time it accepts a GOOD, GREAT or PERFECT label. It
     * starts at 5, and no method in this object resets it.
     */
    var mMicOperate = 5
    var mSharkNowNum = -1
    /**
     * Holds the last dice value sent. addSharkAction writes it into start_pos of the next dice
     * payload and then replaces it with the new roll. The value -1 means no roll yet, and
     * resetData restores it.
     */
    var mSharkOldNum = -1
    /**
     * Grows by one entry per dice action. Neither clearData nor resetData empties it, so mathArr
     * lists every roll appended since the object was loaded, unless other code clears the list.
     */
    var mSharkList: ArrayList<Int> = ArrayList()//shark放入的篮筐数据
    var clickBalloonCurPage: Int = 1 //当前点击翻页时候的值
    var clickWordIndex: Int = 0 // 点击时候的单词索引
    var clickSentenceIndex: Int = 0 // 点击时候的句子索引
    var starCount: Int = 0
    /**
     * Tap-game score. tap raises it by one just before writing it into a matching payload,
     * createTapScoreAction reports it, and clearData sets it back to zero.
     */
    private var score: Int = 0
    /**
     * Built once from ActionName.entries in declaration order. getActionList walks this array in
     * the same order and stops at the first label it finds, so when one label is contained in
     * another, the earlier entry wins.
     */
    val actions: Array<String> =
        ActionName.entries.map { it.label }.toTypedArray() // 定义一个列表存储所有可能的动作名称

    /**
     * 清除部分数据
     */
    fun clearData() {
        // Resets only the tap and box-choice state. Click indices, dice values and the star count
        // are reset by resetData instead.
        tapIndex = 0
        score = 0
        // A single -1 is the marker createChoose checks for before it starts a fresh selection
        // list.
        chooseIndexs = arrayOf(-1) //初始为-1
    }

    /**
     * 学生课堂状态
     */
    fun createClassStateAction(): ActionData {
        // SET_DATA message with a fixed classStatus value. No executeTime is passed, so whatever
        // default ActionData declares applies.
        val type = ActionType.SET_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"ownerUID\":\"72057594043940528\",\"value\":\"1\",\"key\":\"classStatus\"}],\"CID\":\"451626414\"}")
        return ActionData(type, jsonUtils)
    }


    /**
     * 老师入场
     */
    fun createTeacherEnterAction(): ActionData {
        // Member-change message announcing a fixed user entering the class. Like
        // createClassStateAction, it passes no executeTime.
        val type = ActionType.MEMBER_CHANGE.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{\"data\":[{\"user\":{\"uid\":72057594043940528,\"role\":\"1\",\"nickName\":\"安卓\",\"sex\":\"man\",\"real_name\":\"安卓\"}}],\"state\":\"enter\",\"type\":\"stu\"}")
        return ActionData(type, jsonUtils)
    }

    /**
     * 结束课堂
     */
    fun createClassEndAction(): ActionData {
        // setJson is never called on this JsonUtils, so the ActionType alone carries the meaning
        // of the message.
        val type = ActionType.END.type
        val jsonUtils = JsonUtils()
        return ActionData(type, jsonUtils)
    }

    /**
     * 创建开始音乐播放
     */
    fun createOpenMusicAction(isDelayCallback: Boolean = true): ActionData {
        // The GENERAL_TPL_DATA payloads here are written as object text with unquoted keys and
        // single-quoted values rather than strict JSON. With the default isDelayCallback the delay
        // is 0; passing false gives -1.
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{actionType: 'playAudio'}")
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback))
    }

    /**
     * 创建开始音乐暂停
     */
    fun createCloseMusicAction(isDelayCallback: Boolean = true): ActionData {
        // Same shape and delay rule as createOpenMusicAction; only the actionType value differs.
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{actionType: 'pauseAudio'}")
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback))
    }

    /**
     * 创建开启授权
     */
    fun createAuthorizeTheStudentAction(isDelayCallback: Boolean = true): ActionData {
        // The log line records the current question index, but the payload does not depend on it.
        AILog.Log_i(TAG, "授权开启  createAuthorizeTheStudentAction=${QuestionIndex.questionIndex}")
        val type = ActionType.SET_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{\"CID\":\"439485874\",\"data\":[{\"key\":\"classStatus\",\"ownerUID\":\"72057594043940528\",\"value\":\"2\"}],\"operate\":\"1\"}")
        // With the default isDelayCallback the delay is 2500; passing false gives -1.
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback, 2500))
    }

    /**
     * 创建关闭授权
     */
    fun createCloseTheAuthorizationAction(isDelayCallback: Boolean = true): ActionData {
        // Mirror of createAuthorizeTheStudentAction with a different classStatus value and the
        // same 2500 delay rule.
        AILog.Log_i(TAG, "授权关闭 createTurnPageAction=${QuestionIndex.questionIndex}")
        val type = ActionType.SET_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{\"CID\":\"439485874\",\"data\":[{\"key\":\"classStatus\",\"ownerUID\":\"72057594043940528\",\"value\":\"1\"}],\"operate\":\"1\"}")
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback, 2500))
    }

    /**
     * 创建开始cocos
     */
    fun createCocosStartAction(isDelayCallback: Boolean): ActionData {
        // The page number is questionIndex plus one. For example, questionIndex 13 gives index 14,
        // which selects the first case and is written into the inner page number and the outer
        // page string.
        val index = QuestionIndex.questionIndex + 1
        val type = ActionType.CL_DATA.type
        val jsonUtils = JsonUtils()
        // Only index values 14, 15 and 17 get a payload. For any other value setJson is never
        // called, and an ActionData with that unset JsonUtils is still returned.
        when (index) {
            14 -> {
                jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"3\",\"byteData\":\"\",\"ownerID\":\"72057594043940528\",\"value\":{\"data\":{\"data\":{\"eventData\":{\"round\":0},\"eventName\":\"startRound\"},\"page\":$index,\"userType\":\"tea\",\"userID\":6012592},\"name\":\"reportLesson\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"$index\",\"CID\":\"448380636\",\"textBookType\":\"1\"}")
            }

            15 -> {
                jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"327\",\"byteData\":\"\",\"ownerID\":\"72057594043012994\",\"value\":{\"data\":{\"data\":{\"eventData\":{\"msgID\":3,\"pid\":\"0\",\"state\":1},\"eventName\":\"doMsgGameStart\"},\"page\":$index,\"userType\":\"tea\",\"userID\":5085058},\"name\":\"reportLesson\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"$index\",\"CID\":\"432606896\",\"textBookType\":\"1\"}")

            }

            17 -> {
                jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"1090\",\"byteData\":\"\",\"ownerID\":\"72057594043940528\",\"value\":{\"data\":{\"data\":{\"eventData\":{\"pid\":\"0\",\"state\":2,\"steps\":[6,6,6]},\"eventName\":\"doMsgStart\"},\"page\":$index,\"userType\":\"tea\",\"userID\":6012592},\"name\":\"reportLesson\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"$index\",\"CID\":\"448380636\",\"textBookType\":\"1\"}")

            }
        }

        // The delay is 0 when isDelayCallback is true and -1 otherwise, for every case including
        // the unmatched ones.
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback))
    }

    /**
     * 创建点击动作
     */
    fun createClickAction(clickIndex: Int, isDelayCallback: Boolean): ActionData {
        // clickIndex in this method is the parameter, not the object field of the same name.
        val type = ActionType.CL_DATA.type
        val jsonUtils = JsonUtils()
        // The GptConstant flag picks the payload. The castle-ball form writes clickIndex as the
        // turn number. The other form ignores clickIndex and takes its page from questionIndex
        // plus one, so questionIndex 5 sends page 6.
        if (GptConstant.isCastleBallClass) {
            jsonUtils.setJson(
                "{\"operate\":\"1\",\"data\":[{\"svcID\":\"153\",\"byteData\":\"\",\"ownerID\":\"72057594043012994\",\"value\":{\"gameMessage\":{\"data\":{\"lessonData\":{\"trunNmuber\":$clickIndex,\"_id\":2}},\"method\":\"dataFlow\",\"recoveryMode\":1,\"type\":\"sync\"},\"operate\":\"1\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"AC TestTeacher 006\",\"id\":\"72057594043012994\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085058\"},\"syncAction\":{},\"recoveryMode\":1,\"sendUser\":\"72057594043012994\",\"classStatus\":\"1\",\"type\":\"sync\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"AC TestTeacher 006\",\"id\":\"72057594043012994\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085058\"},\"receiveUser\":\"72057594043012994\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"3\",\"CID\":\"429622411\",\"textBookType\":\"1\"}"
            )
        } else {
            jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"1\",\"byteData\":\"\",\"ownerID\":\"72057594043012995\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe6\uffb5\uff8b\uffe8\uffaf\uff95-\uffe6\uff9c\uffba\uffe5\uff8a\uffa8\",\"id\":\"72057594043012995\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085059\"},\"syncAction\":{\"syncName\":\"clickBtn\",\"index\":\"btn\",\"otherInfor\":{\"cardObj\":{\"card_ele_#\":false,\"card_ele_6\":true},\"nowTrueNum\":6,\"goOut\":true}},\"starSend\":\"0\",\"recoveryMode\":\"1\",\"sendUser\":\"72057594043012995\",\"classStatus\":\"1\",\"type\":\"sync\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe6\uffb5\uff8b\uffe8\uffaf\uff95-\uffe6\uff9c\uffba\uffe5\uff8a\uffa8\",\"id\":\"72057594043012995\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085059\"},\"questionType\":\"\",\"receiveUser\":\"72057594043012995\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"${QuestionIndex.questionIndex + 1}\",\"CID\":\"433151353\",\"textBookType\":\"1\"}"
            )
        }
        // The delay is 0 when isDelayCallback is true and -1 otherwise.
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback))
    }

    fun createClickPlayAction(clickIndex: Int, isDelayCallback: Boolean): ActionData {
        // Writes clickIndex into otherInfor.index of a position-change sync. The page is
        // questionIndex plus one, so questionIndex 21 sends page 22.
        val type = ActionType.CL_DATA.type
        val jsonUtils = JsonUtils()

        jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"130\",\"byteData\":\"\",\"ownerID\":\"72057594043012995\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe6\uffb5\uff8b\uffe8\uffaf\uff95-\uffe6\uff9c\uffba\uffe5\uff8a\uffa8\",\"id\":\"72057594043012995\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085059\"},\"syncAction\":{\"syncName\":\"changePosSync\",\"index\":\"btnArea_0\",\"otherInfor\":{\"index\":$clickIndex}},\"starSend\":\"0\",\"recoveryMode\":\"1\",\"sendUser\":\"72057594043012995\",\"classStatus\":\"1\",\"type\":\"sync\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe6\uffb5\uff8b\uffe8\uffaf\uff95-\uffe6\uff9c\uffba\uffe5\uff8a\uffa8\",\"id\":\"72057594043012995\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085059\"},\"questionType\":\"\",\"receiveUser\":\"72057594043012995\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"${QuestionIndex.questionIndex + 1}\",\"CID\":\"430013885\",\"textBookType\":\"1\"}"
        )
        // The delay is 2000 when isDelayCallback is true and -1 otherwise.
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback, 2000))
    }

    /**
     * 创建闯关游戏开始
     */
    fun createStartAction(isDelayCallback: Boolean = true): ActionData {

        // Both branches use CL_DATA. The two vars are assigned inside whichever branch runs, and
        // the value of the if expression is the returned ActionData.
        var type: String
        var jsonUtils: JsonUtils
        // isBubbleDragon chooses between two start-button payloads that name different pages and
        // carry different otherInfor contents.
        return if (GptConstant.isBubbleDragon) {
            //泡泡龙开始按钮
            type = ActionType.CL_DATA.type
            jsonUtils = JsonUtils()
            jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"19\",\"byteData\":\"\",\"ownerID\":\"72057594043012995\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe6\uffb5\uff8b\uffe8\uffaf\uff95-\uffe6\uff9c\uffba\uffe5\uff8a\uffa8\",\"id\":\"72057594043012995\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085059\"},\"syncAction\":{\"syncName\":\"startBtnClick\",\"index\":\"startBtn\",\"otherInfor\":{\"startBtn\":true}},\"starSend\":\"0\",\"recoveryMode\":\"1\",\"sendUser\":\"72057594043012995\",\"classStatus\":\"1\",\"type\":\"sync\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe6\uffb5\uff8b\uffe8\uffaf\uff95-\uffe6\uff9c\uffba\uffe5\uff8a\uffa8\",\"id\":\"72057594043012995\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085059\"},\"questionType\":\"\",\"receiveUser\":\"72057594043012995\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"22\",\"CID\":\"430013885\",\"textBookType\":\"1\"}")

            ActionData(
                type,
                jsonUtils,
                executeTime = getDelayExecuteTime(isDelayCallback)
            )
        } else {
            type = ActionType.CL_DATA.type
            jsonUtils = JsonUtils()
            jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"0\",\"byteData\":\"\",\"ownerID\":\"72057594043012995\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe6\uffb5\uff8b\uffe8\uffaf\uff95-\uffe6\uff9c\uffba\uffe5\uff8a\uffa8\",\"id\":\"72057594043012995\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085059\"},\"syncAction\":{\"syncName\":\"startBtnClick\",\"index\":\"startBtn\",\"otherInfor\":{\"score\":0,\"nowIndex\":0,\"randArrList\":[2,0,1,3,4,5],\"time\":\"60\",\"isStart\":true}},\"starSend\":\"0\",\"recoveryMode\":\"1\",\"sendUser\":\"72057594043012995\",\"classStatus\":\"1\",\"type\":\"sync\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe6\uffb5\uff8b\uffe8\uffaf\uff95-\uffe6\uff9c\uffba\uffe5\uff8a\uffa8\",\"id\":\"72057594043012995\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085059\"},\"questionType\":\"\",\"receiveUser\":\"72057594043012995\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"28\",\"CID\":\"430483150\",\"textBookType\":\"1\"}")

            // Only this branch passes starCount, set to 2000. The bubble-dragon branch leaves the
            // ActionData default in place.
            ActionData(
                type,
                jsonUtils,
                executeTime = getDelayExecuteTime(isDelayCallback),
                starCount = 2000
            )
        }

    }

    /**
     * 创建开始播放视频
     */
    fun createStartVideoAction(isDelayCallback: Boolean): ActionData {
        // Fixed play-resource report for a single page. The trailing newline in the string is part
        // of the text handed to setJson.
        val type = ActionType.CL_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson(
            "{\"operate\":\"1\",\"data\":[{\"svcID\":\"3\",\"byteData\":\"\",\"ownerID\":\"72057594043012994\",\"value\":{\"data\":{\"data\":{\"eventData\":{\"optType\":1},\"eventName\":\"resPlayOpt\"},\"page\":13,\"userType\":\"tea\",\"userID\":5085058},\"name\":\"reportLesson\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"13\",\"CID\":\"432606896\",\"textBookType\":\"1\"}\n"
        )
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback))


    }

    fun createBalloonNextToyAction(curPage: Int, isDelayCallback: Boolean = true): ActionData {
        // curPage is written into otherInfor.currentPage, while the page and class fields of the
        // envelope stay fixed.
        val type = ActionType.CL_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"9\",\"byteData\":\"\",\"ownerID\":\"72057594043940528\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"syncAction\":{\"syncName\":\"syncPagebtnClick\",\"index\":\"btn-1\",\"otherInfor\":{\"currentPage\":$curPage}},\"recoveryMode\":\"1\",\"starSend\":\"0\",\"sendUser\":\"72057594043940528\",\"classStatus\":\"1\",\"type\":\"sync\",\"questionType\":\"\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"receiveUser\":\"72057594043940528\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"10\",\"CID\":\"450181588\",\"textBookType\":\"1\"}")
        // The delay is 3000 when isDelayCallback is true and -1 otherwise.
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback, 3000))
    }

    /**
     *气球游戏开始
     */
    fun createBalloonStartAction(type: Int, isDelayCallback: Boolean = true): ActionData {
        // The type parameter is only logged. The message type always comes from ActionType.CL_DATA
        // through mType.
        LogUtil.i(TAG, "BalloonStart createBalloonStartAction type=${type}")
        val mType = ActionType.CL_DATA.type
        val jsonUtils = JsonUtils()
        // The GptConstant flags change as soon as this action is built, before any caller sends
        // it. createNextPage later sets isBalloonStart back to false.
        GptConstant.isBalloonStart = true
        GptConstant.isBalloonTemplateSendData = false
        AILog.Log_i(TAG, "TalkWebSocketClientUtils action=createBalloonStartAction")
        jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"22\",\"byteData\":\"\",\"ownerID\":\"72057594043940528\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"syncAction\":{\"syncName\":\"syncCountDown\",\"index\":\"btns-1\",\"otherInfor\":\"\"},\"recoveryMode\":\"\",\"starSend\":\"0\",\"sendUser\":\"72057594043940528\",\"classStatus\":\"1\",\"type\":\"sync\",\"questionType\":\"\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"receiveUser\":\"72057594043940528\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"10\",\"CID\":\"450181588\",\"textBookType\":\"1\"}")
        // The delay is 0 when isDelayCallback is true and -1 otherwise.
        return ActionData(
            mType,
            jsonUtils,
            executeTime = getDelayExecuteTime(isDelayCallback)
        )
    }

    /**
     * 气球游戏停止
     */
    fun createBalloonStopAction(curPage: Int, type: Int, isDelayCallback: Boolean = true): ActionData {
        // As in the start builder, type is only logged; curPage is the value that reaches the
        // payload.
        LogUtil.i(TAG, "BalloonStart createBalloonStopAction type=${type}")
        val mType = ActionType.CL_DATA.type
        val jsonUtils = JsonUtils()

        AILog.Log_i(TAG, "TalkWebSocketClientUtils action=createBalloonStopAction")
        // Uses the same syncName and index as the start payload. It differs in its svcID, its
        // recoveryMode and the currentPage it carries in otherInfor.
        jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"55\",\"byteData\":\"\",\"ownerID\":\"72057594043940528\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"syncAction\":{\"syncName\":\"syncCountDown\",\"index\":\"btns-1\",\"otherInfor\":{\"currentPage\":$curPage}},\"recoveryMode\":1,\"starSend\":\"0\",\"sendUser\":\"72057594043940528\",\"classStatus\":\"1\",\"type\":\"sync\",\"questionType\":\"\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"receiveUser\":\"72057594043940528\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"10\",\"CID\":\"450181588\",\"textBookType\":\"1\"}")
        return ActionData(
            mType,
            jsonUtils,
            executeTime = getDelayExecuteTime(isDelayCallback)
        )
    }

    /**
     * Words expected in the tap game when QuestionIndex is 27, keyed by the tap count from 0 to 9.
     * Several keys share the same word.
     */
    private val mouse: HashMap<Int, String> = hashMapOf(
        0 to "monster",
        1 to "doll",
        2 to "truck",
        3 to "bear",
        4 to "car",
        5 to "monster",
        6 to "monster",
        7 to "doll",
        8 to "truck",
        9 to "bear"
    )
    /**
     * Expected replies when QuestionIndex is 26, with keys 0 to 5 only.
     */
    private val mouse2: HashMap<Int, String> = hashMapOf(
        0 to "no, i don't.",
        1 to "no, i don't.",
        2 to "yes, i do.",
        3 to "yes, i do.",
        4 to "no, i don't.",
        5 to "yes, i do.",
    )
    /**
     * Maps a question index to the table of expected words used by tap. Question indices other
     * than 26 and 27 have no table.
     */
    private val tapMap: HashMap<Int, HashMap<Int, String>> = hashMapOf(
        26 to mouse2,
        27 to mouse, // 使用前述定义的mouse映射
    )

    /**
     * Number of tap calls made while isTapMouse was set, counted since the last clearData.
     * tapFinish compares it with 6.
     */
    private var tapIndex: Int = 0
    /**
     * Fixed item order that matches the randArrList written into the tap and start payloads.
     * tapIndex modulo 6 selects an entry.
     */
    private val itemIndex: ArrayList<Int> = arrayListOf(2, 0, 1, 3, 4, 5)

    /**
     * HashMap.getOrDefault needs API level 24, hence the annotation, and callers on older levels
     * need a version check.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun tap(msg: String): ActionData? {
        // When the tap flag is off, nothing is built, nothing is counted and null is returned.
        if (GptConstant.isTapMouse) {
            val type = ActionType.CL_DATA.type
            val jsonUtils = JsonUtils()
            // Lower-casing with Locale.ROOT keeps the match independent of the device language;
            // the table entries are already lower case.
            val finalAction: String = msg.lowercase(Locale.ROOT)
            // Two-step lookup: first the table for the current question, then the expected word
            // for the current tap count.
            val questionMap = tapMap.getOrDefault(QuestionIndex.questionIndex, HashMap())
            val tapValue = questionMap.getOrDefault(tapIndex, "")
            // A substring match is enough, so "yes, i do." inside a longer reply counts as a hit.
            // For example, tapIndex 7 gives slot 7 % 6 = 1 and itemIndex[1] = 0, so a hit sends
            // item_true_0 with itemEle item_1.
            if (finalAction.contains(tapValue)) {
                // The score is pre-incremented inside the string template. The first hit therefore
                // sends score 1, and the field keeps the raised value afterwards.
                jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"1\",\"byteData\":\"\",\"ownerID\":\"72057594043012995\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe6\uffb5\uff8b\uffe8\uffaf\uff95-\uffe6\uff9c\uffba\uffe5\uff8a\uffa8\",\"id\":\"72057594043012995\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085059\"},\"syncAction\":{\"syncName\":\"chooseBtnClick\",\"index\":\"item_true_${itemIndex[tapIndex % 6]}\",\"otherInfor\":{\"score\":${++score},\"nowIndex\":${tapIndex % 6}, \"itemEle\":\"item_${itemIndex[tapIndex % 6] + 1}\",\"randArrList\":[2,0,1,3,4,5],\"isStart\":true}},\"starSend\":\"0\",\"recoveryMode\":\"1\",\"sendUser\":\"72057594043012995\",\"classStatus\":\"1\",\"type\":\"sync\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe6\uffb5\uff8b\uffe8\uffaf\uff95-\uffe6\uff9c\uffba\uffe5\uff8a\uffa8\",\"id\":\"72057594043012995\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085059\"},\"questionType\":\"\",\"receiveUser\":\"72057594043012995\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"28\",\"CID\":\"430483150\",\"textBookType\":\"1\"}")

            } else {
                // A miss sends the item_false index with the unchanged score, under a different
                // svcID.
                jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"65\",\"byteData\":\"\",\"ownerID\":\"72057594043012995\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe6\uffb5\uff8b\uffe8\uffaf\uff95-\uffe6\uff9c\uffba\uffe5\uff8a\uffa8\",\"id\":\"72057594043012995\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085059\"},\"syncAction\":{\"syncName\":\"chooseBtnClick\",\"index\":\"item_false_${itemIndex[tapIndex % 6]}\",\"otherInfor\":{\"score\":$score,\"nowIndex\":${tapIndex % 6},\"itemEle\":\"item_${itemIndex[tapIndex % 6] + 1}\",\"randArrList\":[2,0,1,3,4,5],\"isStart\":true}},\"starSend\":\"0\",\"recoveryMode\":\"1\",\"sendUser\":\"72057594043012995\",\"classStatus\":\"1\",\"type\":\"sync\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe6\uffb5\uff8b\uffe8\uffaf\uff95-\uffe6\uff9c\uffba\uffe5\uff8a\uffa8\",\"id\":\"72057594043012995\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085059\"},\"questionType\":\"\",\"receiveUser\":\"72057594043012995\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"28\",\"CID\":\"430483150\",\"textBookType\":\"1\"}")
            }
            // Incremented for hits and misses alike, so tapFinish fires after six calls whatever
            // the answers were.
            tapIndex++
            return ActionData(type, jsonUtils)
        } else {
            return null
        }
    }

    /**
     * tap满6次后结算分数
     */
    fun tapFinish(): ActionData? {
        // Once six or more taps are counted, every call returns a new score action, because only
        // clearData resets tapIndex.
        if (tapIndex >= 6) {
            return createTapScoreAction(true)
        }
        return null
    }

    /**
     * 创建tap
     */
    fun createTapScoreAction(isDelayCallback: Boolean = true): ActionData {
        // After exactly six taps, nowIndex is 6 % 6 = 0. The score is read as it stands, without
        // incrementing.
        val type = ActionType.CL_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"13\",\"byteData\":\"\",\"ownerID\":\"72057594043012995\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe6\uffb5\uff8b\uffe8\uffaf\uff95-\uffe6\uff9c\uffba\uffe5\uff8a\uffa8\",\"id\":\"72057594043012995\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085059\"},\"syncAction\":{\"syncName\":\"gameOver\",\"index\":\"startBtn\",\"otherInfor\":{\"score\":${score},\"nowIndex\":${(tapIndex) % 6},\"randArrList\":[2,0,1,3,4,5],\"isStart\":true,\"isEnd\":true}},\"starSend\":\"0\",\"recoveryMode\":\"1\",\"sendUser\":\"72057594043012995\",\"classStatus\":\"1\",\"type\":\"sync\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe6\uffb5\uff8b\uffe8\uffaf\uff95-\uffe6\uff9c\uffba\uffe5\uff8a\uffa8\",\"id\":\"72057594043012995\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085059\"},\"questionType\":\"\",\"receiveUser\":\"72057594043012995\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"28\",\"CID\":\"430483150\",\"textBookType\":\"1\"}")
        return ActionData(
            type,
            jsonUtils,
            executeTime = getDelayExecuteTime(isDelayCallback),
        )
    }

    /**
     * 创建shark游戏
     */
    fun createShakeChromophoreAction(
        nowNum: Int,
        oldNum: Int,
        mathArr: String,
        isDelayCallback: Boolean = true
    ): ActionData {
        // mathArr is spliced in without quotes, so it has to be JSON array text already. nowNum
        // appears twice, as nowNum and as diceNum_msg, and oldNum becomes start_pos.
        val type = ActionType.CL_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"2\",\"byteData\":\"\",\"ownerID\":\"72057594043940528\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"syncAction\":{\"syncName\":\"diceClick\",\"index\":\"dice\",\"otherInfor\":{\"nowNum\":${nowNum},\"mathArr\":${mathArr},\"diceNum_msg\":${nowNum},\"start_pos\":${oldNum}},\"funcType\":\"audio\"},\"recoveryMode\":\"1\",\"starSend\":\"0\",\"sendUser\":\"72057594043940528\",\"classStatus\":\"1\",\"type\":\"sync\",\"questionType\":\"\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"receiveUser\":\"72057594043940528\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"20\",\"CID\":\"450181588\",\"textBookType\":\"1\"}")
        // The delay is 3000 when isDelayCallback is true and -1 otherwise.
        return ActionData(
            type,
            jsonUtils,
            executeTime = getDelayExecuteTime(isDelayCallback, 3000)
        )
    }

    fun createMagicHat(isDelayCallback: Boolean = true): ActionData {
        // Template start command with a 2000 delay. createPlayStartAction sends the same
        // actionType with a delay of 0.
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{actionType: 'start'}")
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback, 2000))
    }

    fun createTrainGoAction(isDelayCallback: Boolean = true): ActionData {
        // Same payload as the non-castle-ball branch of createClickAction, with its page taken
        // from questionIndex plus one, but with a 2500 delay.
        val type = ActionType.CL_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"1\",\"byteData\":\"\",\"ownerID\":\"72057594043012995\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe6\uffb5\uff8b\uffe8\uffaf\uff95-\uffe6\uff9c\uffba\uffe5\uff8a\uffa8\",\"id\":\"72057594043012995\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085059\"},\"syncAction\":{\"syncName\":\"clickBtn\",\"index\":\"btn\",\"otherInfor\":{\"cardObj\":{\"card_ele_#\":false,\"card_ele_6\":true},\"nowTrueNum\":6,\"goOut\":true}},\"starSend\":\"0\",\"recoveryMode\":\"1\",\"sendUser\":\"72057594043012995\",\"classStatus\":\"1\",\"type\":\"sync\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe6\uffb5\uff8b\uffe8\uffaf\uff95-\uffe6\uff9c\uffba\uffe5\uff8a\uffa8\",\"id\":\"72057594043012995\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085059\"},\"questionType\":\"\",\"receiveUser\":\"72057594043012995\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"${QuestionIndex.questionIndex + 1}\",\"CID\":\"433151353\",\"textBookType\":\"1\"}")

        return ActionData(
            type,
            jsonUtils,
            executeTime = getDelayExecuteTime(isDelayCallback, 2500)
        )
    }

    /**
     * 自动操作物品
     */
    fun createTrainAutoAction(isDelayCallback: Boolean = true): ActionData {
        // Sends the drag command with a fixed num of 6. The delay is 0 or -1.
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{actionType: 'drag', num:6}")
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback))
    }

    fun createGuide(isDelayCallback: Boolean = true): ActionData {
        // Template guide command; the delay is 0 when isDelayCallback is true and -1 otherwise.
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{actionType: 'guide'}")
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback))
    }

    /**
     * 创建显示引导用户点击动效
     */
    fun createGuideUserAction(isDelayCallback: Boolean = true): ActionData {
        // Sends fingerDome, the same payload and delay rule as createFingerDome.
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()

        jsonUtils.setJson("{actionType: 'fingerDome'}")
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback))
    }

    fun createFingerDome(isDelayCallback: Boolean = true): ActionData {
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{actionType: 'fingerDome'}")
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback))
    }

    /**
     * 创建进入仓库的动作
     */
    fun createHandClickAction(isDelayCallback: Boolean = true): ActionData? {
        // isMoveStore takes precedence. Only when it is false does isClickGift decide between a
        // hand-button payload and null.
        return if (GptConstant.isMoveStore) {
            val type = ActionType.CL_DATA.type
            val jsonUtils = JsonUtils()
            jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"1\",\"byteData\":\"\",\"ownerID\":\"72057594043940528\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"syncAction\":{\"syncName\":\"btnClick\",\"index\":\"btns\",\"otherInfor\":\"\"},\"recoveryMode\":\"1\",\"starSend\":\"0\",\"sendUser\":\"72057594043940528\",\"classStatus\":\"1\",\"type\":\"sync\",\"questionType\":\"\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"receiveUser\":\"72057594043940528\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"${QuestionIndex.questionIndex + 1}\",\"CID\":\"451927836446425088\",\"textBookType\":\"1\"}")
            // The delay is 4000 when isDelayCallback is true and -1 otherwise.
            ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback, 4000))
        } else {
            if (!GptConstant.isClickGift) {
                val type = ActionType.CL_DATA.type
                val jsonUtils = JsonUtils()
                jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"0\",\"byteData\":\"\",\"ownerID\":\"72057594043012995\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe6\uffb5\uff8b\uffe8\uffaf\uff95-\uffe6\uff9c\uffba\uffe5\uff8a\uffa8\",\"id\":\"72057594043012995\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085059\"},\"syncAction\":{\"syncName\":\"buttonClick\",\"index\":\"hand\",\"otherInfor\":\"\",\"funcType\":\"audio\"},\"starSend\":\"0\",\"recoveryMode\":\"\",\"sendUser\":\"72057594043012995\",\"classStatus\":\"1\",\"type\":\"sync\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe6\uffb5\uff8b\uffe8\uffaf\uff95-\uffe6\uff9c\uffba\uffe5\uff8a\uffa8\",\"id\":\"72057594043012995\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085059\"},\"questionType\":\"\",\"receiveUser\":\"72057594043012995\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"${QuestionIndex.questionIndex + 1}\",\"CID\":\"451927836446425088\",\"textBookType\":\"1\"}")
                ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback))
            } else {
                // With isMoveStore clear and isClickGift set, the caller gets null.
                null
            }
        }
    }

    fun createPrizeClaw(isDelayCallback: Boolean = true): ActionData {
        // Fixed rod-click payload; the delay is 0 or -1.
        val type = ActionType.CL_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"0\",\"byteData\":\"\",\"ownerID\":\"72057594043940528\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"syncAction\":{\"syncName\":\"rodClick\",\"index\":\"rod\",\"otherInfor\":\"\",\"funcType\":\"audio\"},\"recoveryMode\":\"\",\"starSend\":\"0\",\"sendUser\":\"72057594043940528\",\"classStatus\":\"1\",\"type\":\"sync\",\"questionType\":\"\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"receiveUser\":\"72057594043940528\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"8\",\"CID\":\"447058319\",\"textBookType\":\"1\"}")
        return ActionData(
            type,
            jsonUtils,
            executeTime = getDelayExecuteTime(isDelayCallback)
        )
    }

    fun createMicGoodAction(): ActionData {
        // The good, great and perfect builders differ in svcID, index and the nowIndex and
        // thisIndex pair. Their page is questionIndex itself, whereas the click builders use
        // questionIndex plus one.
        val type = ActionType.CL_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"2\",\"byteData\":\"\",\"ownerID\":\"72057594043940528\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"syncAction\":{\"syncName\":\"chooseClick\",\"index\":\"good\",\"otherInfor\":{\"initPage\":0,\"nowIndex\":2,\"thisIndex\":2,\"isScroll\":false}},\"recoveryMode\":\"1\",\"starSend\":\"0\",\"sendUser\":\"72057594043940528\",\"classStatus\":\"1\",\"type\":\"sync\",\"questionType\":\"\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"receiveUser\":\"72057594043940528\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"${QuestionIndex.questionIndex}\",\"CID\":\"447058319\",\"textBookType\":\"1\"}")

        // The delay is always 800 because true is passed directly, so callers cannot request -1.
        return ActionData(
            type,
            jsonUtils,
            executeTime = getDelayExecuteTime(true, 800)
        )
    }

    fun createMicGreatAction(): ActionData {
        val type = ActionType.CL_DATA.type
        val jsonUtils = JsonUtils()
        // Same layout as createMicGoodAction with the great index and thisIndex 1.
        jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"3\",\"byteData\":\"\",\"ownerID\":\"72057594043940528\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"syncAction\":{\"syncName\":\"chooseClick\",\"index\":\"great\",\"otherInfor\":{\"initPage\":0,\"nowIndex\":2,\"thisIndex\":1,\"isScroll\":false}},\"recoveryMode\":\"1\",\"starSend\":\"0\",\"sendUser\":\"72057594043940528\",\"classStatus\":\"1\",\"type\":\"sync\",\"questionType\":\"\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"receiveUser\":\"72057594043940528\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"${QuestionIndex.questionIndex}\",\"CID\":\"447058319\",\"textBookType\":\"1\"}")

        // Fixed 800 delay, as in the good reaction.
        return ActionData(
            type,
            jsonUtils,
            executeTime = getDelayExecuteTime(true, 800)
        )
    }

    fun createMicPerfectAction(): ActionData {
        val type = ActionType.CL_DATA.type
        val jsonUtils = JsonUtils()
        // Perfect form, with nowIndex 1 and thisIndex 0.
        jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"4\",\"byteData\":\"\",\"ownerID\":\"72057594043940528\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"syncAction\":{\"syncName\":\"chooseClick\",\"index\":\"pre\",\"otherInfor\":{\"initPage\":0,\"nowIndex\":1,\"thisIndex\":0,\"isScroll\":false}},\"recoveryMode\":\"1\",\"starSend\":\"0\",\"sendUser\":\"72057594043940528\",\"classStatus\":\"1\",\"type\":\"sync\",\"questionType\":\"\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"receiveUser\":\"72057594043940528\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"${QuestionIndex.questionIndex}\",\"CID\":\"447058319\",\"textBookType\":\"1\"}")
        // Fixed 2000 delay, longer than the good and great reactions.
        return ActionData(
            type,
            jsonUtils,
            executeTime = getDelayExecuteTime(true, 2000)
        )
    }

    fun createMicAction1(): ActionData {
        // The three numbered builders send a SET_DATA, a WB_DATA and a PAGE_DATA message, each
        // without an executeTime argument.
        val type = ActionType.SET_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"ownerUID\":\"72057594043940528\",\"value\":\"1\",\"key\":\"classStatus\"}],\"CID\":\"451927836446425088\"}")
        return ActionData(type, jsonUtils)
    }

    fun createMicAction2(): ActionData {
        val type = ActionType.WB_DATA.type
        val jsonUtils = JsonUtils()
        // The WB_DATA payload here and the PAGE_DATA payload below have identical text; only the
        // type differs.
        jsonUtils.setJson("{\"operate\":\"4\",\"data\":[],\"textBookID\":\"1\",\"page\":\"10\",\"CID\":\"451927836446425088\",\"textBookType\":\"1\"}")
        return ActionData(type, jsonUtils)
    }

    fun createMicAction3(): ActionData {
        val type = ActionType.PAGE_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{\"operate\":\"4\",\"data\":[],\"textBookID\":\"1\",\"page\":\"10\",\"CID\":\"451927836446425088\",\"textBookType\":\"1\"}")
        return ActionData(type, jsonUtils)
    }

    /**
     * 真人图片点赞的数量
     */
    fun createMicAnimationAction(value: Int, isDelayCallback: Boolean = true): ActionData {
        // value becomes num in the voice command, so 3 gives num:3. The delay is 0 or -1.
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{actionType: 'voice', num:$value}")
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback))
    }

    /**
     * 真人完美手势
     */
    fun createMicPrefectAnimationAction(value: Int, isDelayCallback: Boolean = true): ActionData {
        // Sends the prefect template command; the delay is 0 when isDelayCallback is true and -1
        // otherwise.
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{actionType: 'prefect'}")
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback))
    }

    /**
     * Maps a label to one of the three reaction builders; any other label returns null without
     * touching mMicOperate. For example, the GREAT_MIC label raises mMicOperate by one and returns
     * the great action with its 800 delay.
     */
    fun createMicAction(actionName: String): ActionData? {
        // 白名单
        val whitelist = setOf(
            ActionName.GOOD_MIC.label,
            ActionName.GREAT_MIC.label,
            ActionName.PERFECT_MIC.label
        )

        // 前置判断
        if (actionName !in whitelist) {
            // Early exit that leaves the counter unchanged.
            return null
        }

        // 在满足条件的情况下继续
        if (actionName == ActionName.GOOD_MIC.label || actionName == ActionName.GREAT_MIC.label || actionName == ActionName.PERFECT_MIC.label) {
            // The counter goes up before the builder runs, exactly once per accepted label.
            mMicOperate++
            return when (actionName) {
                ActionName.GOOD_MIC.label -> createMicGoodAction()
                ActionName.GREAT_MIC.label -> createMicGreatAction()
                ActionName.PERFECT_MIC.label -> createMicPerfectAction()
                else -> null // 这里理应不会执行，因为之前已经通过了when条件
            }
        }
        return null // 其它未知条件下，返回null
    }

    /**
     * 听力谈话--找图片动画下一步
     */
    fun createListeningMusicFindingPicturesNextAction(isDelayCallback: Boolean = true): ActionData {
        // Template next command; the delay is 0 or -1.
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{actionType: 'next'}")
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback))
    }

    /**
     * 听力谈话--找图片动画选择图片
     */
    fun createListeningMusicFindingPicturesSelectionAction(isDelayCallback: Boolean = true): ActionData {
        // Template selection command; the delay is 0 or -1.
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{actionType: 'selection'}")
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback))
    }

    /**
     * 听力谈话demo开始
     */
    fun createListeningDemoStartAction(isDelayCallback: Boolean = true): ActionData {
        val type = ActionType.SET_DATA.type
        val jsonUtils = JsonUtils()
        // Sets the showDemo key through SET_DATA rather than sending a template command.
        jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"ownerUID\":\"72057594043940528\",\"value\":\"1\",\"key\":\"showDemo\"}],\"CID\":\"450181588\"}")
        // The longest delay in this object: 17000 when isDelayCallback is true, -1 otherwise.
        return ActionData(
            type,
            jsonUtils,
            executeTime = getDelayExecuteTime(isDelayCallback, 17000)
        )
    }

    /**
     * 拼图游戏demo开始
     */
    fun createPuzzleDemoStartAction(isDelayCallback: Boolean = true): ActionData {
        val type = ActionType.CL_DATA.type
        val jsonUtils = JsonUtils()
        // Demo-box click for the puzzle page, with a 2000 delay.
        jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"6\",\"byteData\":\"\",\"ownerID\":\"72057594043940528\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"syncAction\":{\"syncName\":\"sync\\bDemoClick\",\"index\":\"demoStuBox\",\"otherInfor\":\"\"},\"recoveryMode\":\"1\",\"starSend\":\"0\",\"sendUser\":\"72057594043940528\",\"classStatus\":\"13\",\"type\":\"sync\",\"questionType\":\"\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"receiveUser\":\"72057594043940528\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"3\",\"CID\":\"450181588\",\"textBookType\":\"1\"}")
        return ActionData(type,
            jsonUtils,
            executeTime = getDelayExecuteTime(isDelayCallback, 2000))
    }

    /**
     * 拼图游戏开始
     */
    fun createPuzzleStartAction(isDelayCallback: Boolean = true): ActionData {
        val type = ActionType.CL_DATA.type
        val jsonUtils = JsonUtils()
        // Start-button click on the same page. Its 1000 delay is half that of the demo action.
        jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"7\",\"byteData\":\"\",\"ownerID\":\"72057594043940528\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"syncAction\":{\"syncName\":\"sync\\bStartClick\",\"index\":\"demoStartBtn\",\"otherInfor\":\"\"},\"recoveryMode\":\"1\",\"starSend\":\"0\",\"sendUser\":\"72057594043940528\",\"classStatus\":\"13\",\"type\":\"sync\",\"questionType\":\"\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"receiveUser\":\"72057594043940528\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"3\",\"CID\":\"450181588\",\"textBookType\":\"1\"}")
        return ActionData(type,
            jsonUtils,
            executeTime = getDelayExecuteTime(isDelayCallback, 1000))
    }

    fun createPuzzleAction(isDelayCallback: Boolean = true): ActionData {
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        // Template reducingPuzzle command; the delay is 0 or -1.
        jsonUtils.setJson("{actionType: 'reducingPuzzle'}")
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback))
    }

    fun createShowTimeShowToyAction(keyWord:String, isDelayCallback: Boolean = true): ActionData {
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        // keyWord is placed between double quotes without escaping, so "bear" produces key:"bear".
        jsonUtils.setJson("{actionType: 'open', key:\"$keyWord\"}")
        // The delay is 4000 when isDelayCallback is true and -1 otherwise.
        return ActionData(
            type,
            jsonUtils,
            executeTime = getDelayExecuteTime(isDelayCallback, 4000)
        )
    }

    fun createShowTimeCloseToyAction(isDelayCallback: Boolean = true): ActionData {
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        // Same close command and 2000 delay rule as createOpeningTransitioningCloseAction.
        jsonUtils.setJson("{actionType: 'close'}")
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback, 2000))
    }

    fun createShowTimeOpenCurtainAction(): ActionData {
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{actionType: 'openCurtain'}")
        // executeTime is fixed at 1500 and bypasses getDelayExecuteTime, so this builder has no -1
        // variant.
        return ActionData(type, jsonUtils, executeTime = 1500)
    }

    fun createShowTimeCloseCurtainAction(): ActionData {
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{actionType: 'closeCurtain'}")
        // Produces the same 1500 through getDelayExecuteTime(true, 1500).
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(true, 1500))
    }

    /**
     * Box indices chosen since the last reset, in the order they were chosen. createChoose appends
     * to this array and clears it.
     */
    private var chooseIndexs = arrayOf(-1) //初始为-1

    fun createChoose(msg: String): ActionData? {
        // Outside gift mode, null is returned and chooseIndexs is left unchanged.
        return if (GptConstant.isClickGift) {
            // A full selection of four, or the initial -1 marker, starts a new list. contentEquals
            // compares elements, so any single-element [-1] array matches.
            if (chooseIndexs.size == 4 || chooseIndexs.contentEquals(arrayOf(-1))) {
                chooseIndexs = arrayOf()
            }
            val type = ActionType.CL_DATA.type
            val jsonUtils = JsonUtils()
            val index: Int
            val data: String
            // Keywords are tried in a fixed order (bear, monster, doll, truck), so a message
            // naming two of them counts only the first. Box numbers run from 1 to 4, while the
            // stored indices run from 0 to 3.
            if (msg.lowercase(Locale.ROOT).contains("bear")) {
                index = 1
                // Example: starting from [-1], "a bear" empties the list, appends 0 and sends
                // box_1 with openArr_back [0]. A later "doll" then sends box_3 with [0, 2].
                chooseIndexs += 0
                // contentToString gives bracketed, comma-separated text such as [0, 2], which is
                // spliced into the payload as a JSON array.
                data = chooseIndexs.contentToString()
            } else if (msg.lowercase(Locale.ROOT).contains("monster")) {
                index = 2
                chooseIndexs += 1
                data = chooseIndexs.contentToString()
            } else if (msg.lowercase(Locale.ROOT).contains("doll")) {
                index = 3
                chooseIndexs += 2
                data = chooseIndexs.contentToString()
            } else if (msg.lowercase(Locale.ROOT).contains("truck")) {
                index = 4
                chooseIndexs += 3
                data = chooseIndexs.contentToString()
            } else {
                // Returns from createChoose itself. If the list was just cleared above, it stays
                // empty until a keyword arrives.
                return null
            }
            jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"53\",\"byteData\":\"\",\"ownerID\":\"72057594043012995\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe6\uffb5\uff8b\uffe8\uffaf\uff95-\uffe6\uff9c\uffba\uffe5\uff8a\uffa8\",\"id\":\"72057594043012995\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085059\"},\"syncAction\":{\"syncName\":\"buttonClick\",\"index\":\"box_$index\",\"otherInfor\":{\"openArr_back\":${data}},\"funcType\":\"audio\"},\"starSend\":\"0\",\"recoveryMode\":\"1\",\"sendUser\":\"72057594043012995\",\"classStatus\":\"1\",\"type\":\"sync\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe6\uffb5\uff8b\uffe8\uffaf\uff95-\uffe6\uff9c\uffba\uffe5\uff8a\uffa8\",\"id\":\"72057594043012995\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085059\"},\"questionType\":\"\",\"receiveUser\":\"72057594043012995\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"31\",\"CID\":\"430013885\",\"textBookType\":\"1\"}")
            // No executeTime is passed.
            ActionData(type, jsonUtils)
        } else {
            null
        }
    }

    /**
     * 创建下一关点击的数据
     */
    fun createNextAction(trunNmuber:Int): ActionData? {
        // Only question indices 3, 6, 7 and 9 have a next payload; every other index gives null.
        return if (QuestionIndex.questionIndex == 3) {
            val type = ActionType.CL_DATA.type
            val jsonUtils = JsonUtils()
            // trunNmuber is written as the turn number in lessonData.
            jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"18\",\"byteData\":\"\",\"ownerID\":\"72057594043012994\",\"value\":{\"gameMessage\":{\"data\":{\"lessonData\":{\"trunNmuber\":${trunNmuber},\"_id\":2}},\"method\":\"dataFlow\",\"recoveryMode\":1,\"type\":\"sync\"},\"operate\":\"1\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"AC TestTeacher 006\",\"id\":\"72057594043012994\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085058\"},\"syncAction\":{},\"recoveryMode\":1,\"sendUser\":\"72057594043012994\",\"classStatus\":\"1\",\"type\":\"sync\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"AC TestTeacher 006\",\"id\":\"72057594043012994\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085058\"},\"receiveUser\":\"72057594043012994\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"3\",\"CID\":\"429622411\",\"textBookType\":\"1\"}")
            return ActionData(type, jsonUtils)
        } else if (QuestionIndex.questionIndex == 6) {
            val type = ActionType.CL_DATA.type
            val jsonUtils = JsonUtils()
            jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"286\",\"byteData\":\"\",\"ownerID\":\"72057594043012994\",\"value\":{\"gameMessage\":{\"data\":{\"lessonData\":{\"trunNmuber\":${trunNmuber},\"_id\":2}},\"method\":\"dataFlow\",\"recoveryMode\":1,\"type\":\"sync\"},\"operate\":\"1\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"AC TestTeacher 006\",\"id\":\"72057594043012994\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085058\"},\"syncAction\":{},\"recoveryMode\":1,\"sendUser\":\"72057594043012994\",\"classStatus\":\"1\",\"type\":\"sync\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"AC TestTeacher 006\",\"id\":\"72057594043012994\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085058\"},\"receiveUser\":\"72057594043012994\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"3\",\"CID\":\"429622411\",\"textBookType\":\"1\"}")
            return ActionData(
                type,
                jsonUtils,
            )
        } else if (QuestionIndex.questionIndex == 7) {
            val type = ActionType.CL_DATA.type
            val jsonUtils = JsonUtils()
            // At index 7 the same argument is written as playCount, together with isClick false.
            jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"318\",\"byteData\":\"\",\"ownerID\":\"72057594043012994\",\"value\":{\"gameMessage\":{\"data\":{\"lessonData\":{\"isClick\":false,\"playCount\":${trunNmuber},\"_id\":6}},\"method\":\"dataFlow\",\"recoveryMode\":1,\"type\":\"sync\"},\"operate\":\"1\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"AC TestTeacher 006\",\"id\":\"72057594043012994\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085058\"},\"syncAction\":{},\"recoveryMode\":1,\"sendUser\":\"72057594043012994\",\"classStatus\":\"1\",\"type\":\"sync\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"AC TestTeacher 006\",\"id\":\"72057594043012994\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085058\"},\"receiveUser\":\"72057594043012994\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"7\",\"CID\":\"429622411\",\"textBookType\":\"1\"}")
            return ActionData(type, jsonUtils)
        } else if (QuestionIndex.questionIndex == 9) {
            val type = ActionType.CL_DATA.type
            val jsonUtils = JsonUtils()
            // At index 9, lessonData carries a fixed step and tag.
            jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"426\",\"byteData\":\"\",\"ownerID\":\"72057594043012994\",\"value\":{\"gameMessage\":{\"data\":{\"lessonData\":{\"curStep\":1,\"tag\":\"Next\",\"_id\":8}},\"method\":\"dataFlow\",\"recoveryMode\":1,\"type\":\"sync\"},\"operate\":\"1\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"AC TestTeacher 006\",\"id\":\"72057594043012994\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085058\"},\"syncAction\":{},\"recoveryMode\":1,\"sendUser\":\"72057594043012994\",\"classStatus\":\"1\",\"type\":\"sync\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"AC TestTeacher 006\",\"id\":\"72057594043012994\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085058\"},\"receiveUser\":\"72057594043012994\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"9\",\"CID\":\"429622411\",\"textBookType\":\"1\"}")
            return ActionData(type, jsonUtils)
        } else {
            null
        }
    }

    fun createVisualMirror2CatAction(isDelayCallback: Boolean): ActionData {
        val type = ActionType.CL_DATA.type
        val jsonUtils = JsonUtils()

        // Drag-end payload with fixed rem positions and a 1000 delay when isDelayCallback is true.
        jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"2\",\"byteData\":\"\",\"ownerID\":\"72057594043940528\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"syncAction\":{\"syncName\":\"syncDragEnd\",\"index\":\"move\",\"otherInfor\":{\"scaleMsg\":1,\"top\":\"2.962222425672743rem\",\"left\":\"13.273333333333333rem\",\"pos_t\":3.5122224256727432,\"pos_l\":13.633333333333333}},\"recoveryMode\":\"1\",\"starSend\":\"0\",\"sendUser\":\"72057594043940528\",\"classStatus\":\"1\",\"type\":\"sync\",\"questionType\":\"\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"receiveUser\":\"72057594043940528\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"3\",\"CID\":\"447058319\",\"textBookType\":\"1\"}")
        return ActionData(
            type,
            jsonUtils,
            executeTime = getDelayExecuteTime(isDelayCallback, 1000)
        )
    }

    fun createVisualMirror2PandaAction(isDelayCallback: Boolean): ActionData {
        val type = ActionType.CL_DATA.type
        val jsonUtils = JsonUtils()
        // Same positions as createVisualMirror2BirdAction, with a 500 delay when isDelayCallback
        // is true.
        jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"3\",\"byteData\":\"\",\"ownerID\":\"72057594043940528\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"syncAction\":{\"syncName\":\"syncDragEnd\",\"index\":\"move\",\"otherInfor\":{\"scaleMsg\":1,\"top\":\"4.775555759006076rem\",\"left\":\"8.597777777777777rem\",\"pos_t\":5.325555759006076,\"pos_l\":8.957777777777778}},\"recoveryMode\":\"1\",\"starSend\":\"0\",\"sendUser\":\"72057594043940528\",\"classStatus\":\"1\",\"type\":\"sync\",\"questionType\":\"\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"receiveUser\":\"72057594043940528\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"3\",\"CID\":\"447058319\",\"textBookType\":\"1\"}")
        return ActionData(
            type,
            jsonUtils,
            executeTime = getDelayExecuteTime(isDelayCallback, 500)
        )
    }

    fun createVisualMirror2BirdAction(isDelayCallback: Boolean): ActionData {
        val type = ActionType.CL_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{\"operate\":\"1\",\"data\":[{\"svcID\":\"3\",\"byteData\":\"\",\"ownerID\":\"72057594043940528\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"syncAction\":{\"syncName\":\"syncDragEnd\",\"index\":\"move\",\"otherInfor\":{\"scaleMsg\":1,\"top\":\"4.775555759006076rem\",\"left\":\"8.597777777777777rem\",\"pos_t\":5.325555759006076,\"pos_l\":8.957777777777778}},\"recoveryMode\":\"1\",\"starSend\":\"0\",\"sendUser\":\"72057594043940528\",\"classStatus\":\"1\",\"type\":\"sync\",\"questionType\":\"\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"\uffe5\uffae\uff89\uffe5\uff8d\uff93\",\"id\":\"72057594043940528\",\"userType\":\"teacher\",\"type\":\"tea\",\"userRole\":\"1v1 teacher\",\"userID\":6012592},\"receiveUser\":\"72057594043940528\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"3\",\"CID\":\"447058319\",\"textBookType\":\"1\"}")

        return ActionData(
            type,
            jsonUtils,
            executeTime = getDelayExecuteTime(isDelayCallback, 500)
        )
    }

    fun createOpeningTransitioningPlayAction(num: Int, isDelayCallback: Boolean = true): ActionData {
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        // num is inserted verbatim into the play command; the delay is 0 or -1.
        jsonUtils.setJson("{actionType: 'play', num:$num}")
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback))
    }

    fun createOpeningTransitioningNextNumAction(num: Int, isDelayCallback: Boolean = true): ActionData {
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        // Template nextNum command with num inserted verbatim.
        jsonUtils.setJson("{actionType: 'nextNum', num:$num}")
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback))
    }

    fun createOpeningTransitioningCloseAction(isDelayCallback: Boolean = true): ActionData {
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        // Close command with a 2000 delay, or -1.
        jsonUtils.setJson("{actionType: 'close'}")
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback, 2000))
    }

    fun createPlayStartAction(isDelayCallback: Boolean = true): ActionData {
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        // Same payload as createMagicHat, but with a delay of 0 rather than 2000.
        jsonUtils.setJson("{actionType: 'start'}")
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback))
    }

    fun createNextPage(isDelayCallback: Boolean = true): ActionData {
        // Turning the page clears the balloon flag set by createBalloonStartAction, as soon as
        // this action is built.
        GptConstant.isBalloonStart = false
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{actionType: 'pagAdd'}")
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback))
    }

    fun createWrapUpSentenceAction(num: Int): ActionData {
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        // getDelayExecuteTime(false) always yields -1, so this builder offers no isDelayCallback
        // choice.
        jsonUtils.setJson("{actionType: 'sentence', num:$num}")
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(false))
    }

    fun createWrapUpWordAction(num: Int): ActionData {
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{actionType: 'word', num:$num}")
        // Also always -1, because passing false makes the 2000 irrelevant.
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(false, 2000))
    }

    fun createWrapUpOpenSumUpAction(isDelayCallback: Boolean = true): ActionData {
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        // code:1 is fixed; the delay is 5000 when isDelayCallback is true and -1 otherwise.
        jsonUtils.setJson("{actionType: 'openSumUp',code:1}")
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback, 5000))
    }

    fun createMoveActionList(isDelayCallback: Boolean): MutableList<ActionData> {
        // Builds five drag-end actions, each sharing the same type and delay rule. The list keeps
        // them in the order they are added.
        val type = ActionType.CL_DATA.type
        val list = mutableListOf<ActionData>()
        // Each entry gets a fresh JsonUtils configured inside apply, so no payload object is
        // shared between list entries.
        list += ActionData(
            type = type,
            jsonUtils = JsonUtils().apply {
                setJson(
                    "{\"operate\":\"1\",\"data\":[{\"svcID\":\"2\",\"byteData\":\"\",\"ownerID\":\"72057594043012994\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"AC TestTeacher 006\",\"id\":\"72057594043012994\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085058\"},\"syncAction\":{\"syncName\":\"syncDragEnd\",\"index\":\"move\",\"otherInfor\":{\"scaleMsg\":1,\"top\":\"5.548173913043478rem\",\"left\":\"12.830347826086957rem\",\"pos_t\":6.0980869565217386,\"pos_l\":13.190347826086956}},\"starSend\":\"0\",\"recoveryMode\":\"1\",\"sendUser\":\"72057594043012994\",\"classStatus\":\"1\",\"type\":\"sync\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"AC TestTeacher 006\",\"id\":\"72057594043012994\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085058\"},\"questionType\":\"\",\"receiveUser\":\"72057594043012994\"},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"3\",\"CID\":\"429234996\",\"textBookType\":\"1\"}"
                )
            },
            executeTime = getDelayExecuteTime(isDelayCallback)

        )
        list += ActionData(
            type = type,
            jsonUtils = JsonUtils().apply {
                setJson(
                    "{\"operate\":\"1\",\"data\":[{\"svcID\":\"0\",\"byteData\":\"\",\"ownerID\":\"72057594043012994\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"AC TestTeacher 006\",\"id\":\"72057594043012994\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085058\"},\"syncAction\":{\"syncName\":\"syncDragEnd\",\"index\":\"move\",\"otherInfor\":{\"scaleMsg\":1,\"top\":\"5.898782608695652rem\",\"left\":\"4.682869565217391rem\",\"pos_t\":6.448695652173913,\"pos_l\":5.042869565217391}},\"starSend\":\"0\",\"recoveryMode\":\"1\",\"sendUser\":\"72057594043012994\",\"classStatus\":\"1\",\"type\":\"sync\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"AC TestTeacher 006\",\"id\":\"72057594043012994\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085058\"},\"questionType\":\"\",\"receiveUser\":57721825},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"3\",\"CID\":\"429234996\",\"textBookType\":\"1\",\"type\":\"sync\"}"
                )
            },
            executeTime = getDelayExecuteTime(isDelayCallback)
        )
        list += ActionData(
            type = type,
            jsonUtils = JsonUtils().apply {
                setJson(
                    "{\"operate\":\"1\",\"data\":[{\"svcID\":\"1\",\"byteData\":\"\",\"ownerID\":\"72057594043012994\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"AC TestTeacher 006\",\"id\":\"72057594043012994\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085058\"},\"syncAction\":{\"syncName\":\"syncDragEnd\",\"index\":\"move\",\"otherInfor\":{\"scaleMsg\":1,\"top\":\"5.848695652173912rem\",\"left\":\"10.643217391304347rem\",\"pos_t\":6.3986086956521735,\"pos_l\":11.003217391304347}},\"starSend\":\"0\",\"recoveryMode\":\"1\",\"sendUser\":\"72057594043012994\",\"classStatus\":\"1\",\"type\":\"sync\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"AC TestTeacher 006\",\"id\":\"72057594043012994\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085058\"},\"questionType\":\"\",\"receiveUser\":57721825},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"3\",\"CID\":\"429234996\",\"textBookType\":\"1\",\"type\":\"sync\"}"
                )
            },
            executeTime = getDelayExecuteTime(isDelayCallback)
        )
        list += ActionData(
            type = type,
            jsonUtils = JsonUtils().apply {
                setJson(
                    "{\"operate\":\"1\",\"data\":[{\"svcID\":\"3\",\"byteData\":\"\",\"ownerID\":\"72057594043012994\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"AC TestTeacher 006\",\"id\":\"72057594043012994\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085058\"},\"syncAction\":{\"syncName\":\"syncDragEnd\",\"index\":\"move\",\"otherInfor\":{\"scaleMsg\":1,\"top\":\"0.84rem\",\"left\":\"5.7680869565217385rem\",\"pos_t\":1.3899130434782607,\"pos_l\":6.128086956521739}},\"starSend\":\"0\",\"recoveryMode\":\"1\",\"sendUser\":\"72057594043012994\",\"classStatus\":\"1\",\"type\":\"sync\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"AC TestTeacher 006\",\"id\":\"72057594043012994\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085058\"},\"questionType\":\"\",\"receiveUser\":57721825},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"3\",\"CID\":\"429234996\",\"textBookType\":\"1\",\"type\":\"sync\"}"
                )
            },
            executeTime = getDelayExecuteTime(isDelayCallback)
        )
        list += ActionData(
            type = type,
            jsonUtils = JsonUtils().apply {
                setJson(
                    "{\"operate\":\"1\",\"data\":[{\"svcID\":\"4\",\"byteData\":\"\",\"ownerID\":\"72057594043012994\",\"value\":{\"method\":\"event\",\"sendUserInfo\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"AC TestTeacher 006\",\"id\":\"72057594043012994\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085058\"},\"syncAction\":{\"syncName\":\"syncDragEnd\",\"index\":\"move\",\"otherInfor\":{\"scaleMsg\":1,\"top\":\"3.1106086956521737rem\",\"left\":\"13.848782608695652rem\",\"pos_t\":3.6605217391304348,\"pos_l\":14.208782608695651}},\"starSend\":\"0\",\"recoveryMode\":\"1\",\"sendUser\":\"72057594043012994\",\"classStatus\":\"1\",\"type\":\"sync\",\"user\":{\"courseRole\":\"\",\"sex\":0,\"name\":\"AC TestTeacher 006\",\"id\":\"72057594043012994\",\"userType\":\"teacher\",\"userRole\":\"1v1 teacher\",\"type\":\"tea\",\"userID\":\"5085058\"},\"questionType\":\"\",\"receiveUser\":57721825},\"byteDataLength\":\"\"}],\"textBookID\":\"1\",\"page\":\"3\",\"CID\":\"429234996\",\"textBookType\":\"1\",\"type\":\"sync\"}"
                )
            },
            executeTime = getDelayExecuteTime(isDelayCallback)
        )
        // Five entries, each with a delay of 0 when isDelayCallback is true and -1 otherwise.
        return list
    }

    /**
     * 声音大小
     */
    fun createVoiceAction(value: Double, isDelayCallback: Boolean = true): ActionData {
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        // Math.round on a Double returns a Long, so 3.5 sends num 4 and 2.4 sends num 2. This
        // payload uses quoted keys, unlike the voice command in createMicAnimationAction.
        jsonUtils.setJson("{\"actionType\":\"voice\",\"num\":" + Math.round(value) + "}")
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback))
    }

    fun createVoicePrefectAction(isDelayCallback: Boolean = true): ActionData {
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        // Quoted-key form of the prefect command that createMicPrefectAnimationAction sends.
        jsonUtils.setJson("{\"actionType\": \"prefect\"}")
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback))
    }

    /**
     * Returns its argument unchanged; createTurnPageAction routes the target page through it.
     */
    fun jumpPage(index:Int):Int{
        return index
    }

    fun createTurnPageAction(isDelayCallback: Boolean = true): ActionData {
        // The target page is questionIndex plus two. For example, questionIndex 4 gives curPage 6,
        // one ahead of the questionIndex-plus-one page written by the click payloads.
        val index = jumpPage(QuestionIndex.questionIndex+2)
        AILog.Log_i(TAG, " createTurnPageAction=${QuestionIndex.questionIndex}, index=${index}")
        val type = ActionType.PAGE_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{\"curPage\":${index},\"reserved\":\"\",\"textBookID\":1,\"CID\":429069853,\"textBookType\":1}")
        // The delay is 10 when isDelayCallback is true and -1 otherwise.
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback,10))
    }

    fun createStarAction(starCount: Int, isDelayCallback: Boolean = true): ActionData {
        // starCount in this method is the parameter, which shadows the object field of the same
        // name.
        val type = ActionType.STAR.type
        val jsonUtils = JsonUtils()
        // content is a JSON object encoded as a string inside the outer JSON, hence the escaped
        // quotes. starCount 3 produces content { "num" : 3}.
        jsonUtils.setJson("{\"classId\":429069853,\"content\":\"{ \\\"num\\\" : ${starCount}}\",\"packetType\":0,\"pgEnd\":\"0xEB\",\"pubKeyIndex\":0,\"receiverIds\":[72057594043012994],\"reserved\":0,\"sequence\":0,\"size\":0,\"source\":0,\"starType\":0,\"target\":0,\"timeout\":0,\"type\":4,\"uid\":72057594043012994}")
        // The delay is 4000 when isDelayCallback is true and -1 otherwise.
        return ActionData(
            type,
            jsonUtils,
            executeTime = getDelayExecuteTime(isDelayCallback, 4000)
        )
    }


    fun createFrameAnimationAction(num: Int, isDelayCallback: Boolean = true): ActionData {
        val type = ActionType.GENERAL_TPL_DATA.type
        val jsonUtils = JsonUtils()
        jsonUtils.setJson("{actionType: 'play', num:$num}")
        // Passing -1 as actionTime makes the delay -1 whether isDelayCallback is true or false.
        return ActionData(type, jsonUtils, executeTime = getDelayExecuteTime(isDelayCallback, -1))
    }

    fun analyzeAction(msg: String): ArrayList<ActionData>? {
        // getAction returns null when the text has no '#'. That case falls through to an empty
        // list, so this method returns an empty list rather than null.
        val actionList = getAction(msg)
        val allActionList = ArrayList<ActionData>()
        if (actionList != null) {
            for (action in actionList) {
                // Each marker can yield zero or more actions, and they are appended in the order
                // the markers appear in the text.
                allActionList.addAll(getActionList(action))

            }
        }
        return allActionList
    }

    /**
     * 获取所有的动作
     */
    fun getAction(msg: String): ArrayList<String>? {
        // Quick exit before the regex runs, because text without any '#' cannot hold a marker.
        // Text that has a '#' but no complete marker gives an empty list rather than null.
        if (msg.indexOf('#') == -1) return null
        // 使用正则表达式来查找所有## 名称 ##格式的字符串
        val pattern = """##[^#]+##""".toRegex()
        // Records whether a click-out marker has already been kept in this call, so that later
        // ones are dropped.
        var clickOutRepeat = false
        val allActions = java.util.ArrayList<String>()
        return try {
            val matches = pattern.findAll(msg)
            // 遍历所有匹配的结果
            for (matchResult in matches) {
                val extractedString = matchResult.value
                // Labels are compared after all whitespace is removed, so spacing inside a marker
                // does not affect matching.
                if (clickOutRepeat && extractedString.replace("\\s".toRegex(), "").contains(ActionName.TEMPLATE_CLICKOUT.label)) {
                    continue
                } else if (!clickOutRepeat && extractedString.replace("\\s".toRegex(), "").contains(ActionName.TEMPLATE_CLICKOUT.label)) {
                    // The first click-out marker is kept, and the flag makes the loop skip any
                    // that follow.
                    clickOutRepeat = true
                }

                // Checked before adding. Once the end-page flag is set, the call returns what it
                // has collected so far, so the end-page marker itself is kept and anything after
                // it is cut off. The flag lives in GptConstant and is not cleared here, so later
                // calls that find a marker return an empty list until other code clears it.
                if (GptConstant.isCurEndPageAction) {
                    return allActions
                }
                if (extractedString.replace("\\s".toRegex(), "").contains(ActionName.TEMPLATE_ENDPAGE.label)) {
                    // Set on the end-page marker, which is still added to the list just below.
                    GptConstant.isCurEndPageAction = true
                }
                AILog.Log_i(TAG, "MediaPlayAction analyzeAction action=$extractedString")
                allActions += extractedString
            }
            // Markers in text order, without repeated click-out markers and without anything after
            // an end-page marker.
            allActions
        } catch (e: Exception) {
            // On any exception, the markers collected before the failure are returned instead of
            // the error propagating.
            e.printStackTrace()
            allActions
        }
    }

    /**
     * 通过关键字处理所有的action
     */
    fun getActionList(extractedString: String): kotlin.collections.ArrayList<ActionData> {
        // Returned empty when no label matches, or when the matched label has no builder here.
        val allActionList = ArrayList<ActionData>()
        var actionName: String? = null
        // Linear scan of every label in enum order. The first label found inside the
        // whitespace-stripped marker is the one used.
        for (action in actions) {
            if (extractedString.replace("\\s".toRegex(), "").contains(action)) {
                actionName = action
                break
            }
        }
        if (actionName != null) {
            AILog.Log_i("ActionFactory", "analyzeAction actionName=${actionName}")
        }
        if (actionName != null) {
            // trim removes surrounding whitespace from the label before the comparisons below.
            val name = actionName.trim()
            when {
                // Each dice label maps to its roll value. For example, the TEMPLATE_ROLL_DICE_4
                // label adds one dice action with nowNum 4.
                name == ActionName.TEMPLATE_ROLL_DICE_1.label -> addSharkAction(1, allActionList)

                name == ActionName.TEMPLATE_ROLL_DICE_2.label -> addSharkAction(2, allActionList)

                name == ActionName.TEMPLATE_ROLL_DICE_3.label -> addSharkAction(3, allActionList)

                name == ActionName.TEMPLATE_ROLL_DICE_4.label -> addSharkAction(4, allActionList)

                name == ActionName.TEMPLATE_ROLL_DICE_5.label -> addSharkAction(5, allActionList)

                name == ActionName.TEMPLATE_ROLL_DICE_6.label -> addSharkAction(6, allActionList)

                // Recognised as a label, but adds nothing to the list.
                name == ActionName.TEMPLATE_ROCK_GEM_BOX.label -> {
                }
            }
        }
        // Holds at most one dice action, because only one label is matched per marker.
        return allActionList
    }

    private fun addSharkAction(num: Int,allActionList:ArrayList<ActionData>){
        // Runs before the builder, so the current roll is already included in mathArr.
        val str=addSharkList(num)
        // start_pos is the previous roll, or -1 for the first roll. From a fresh state, rolls of 3
        // and then 5 give nowNum 3 with start_pos -1 and list [3], then nowNum 5 with start_pos 3
        // and list [3, 5].
        allActionList += createShakeChromophoreAction(num, mSharkOldNum, str)
        // Updated after the action is built, so it holds this roll for the next call.
        mSharkOldNum = num
    }
    private fun addSharkList(num:Int):String{
        // Appends to the shared list and serialises the whole list on every call, so the text
        // grows with each roll.
        mSharkList.add(num)
        return JsonUtils.toJson(mSharkList)
    }

    // 不需要延迟回调时返回-1
    private fun getDelayExecuteTime(isDelayCallback: Boolean, actionTime: Int = 0): Int {
        // true passes actionTime through (0 by default), while false gives -1 whatever actionTime
        // is. For example, (true, 2500) gives 2500 and (false, 2500) gives -1.
        return if (isDelayCallback) actionTime else -1
    }

    fun resetData() {
        // Resets the click counters, the star count and the dice values. Tap, score and box-choice
        // state are handled by clearData instead.
        clickIndex = 1 //当前点击的选项index
        clickWordIndex = 0         // 点击时候的单词索引
        clickSentenceIndex = 0         // 点击时候的句子索引
        clickBalloonCurPage = 0 //当前点击翻页时候的值
        starCount = 0
        mSharkNowNum = -1
        // After this reset, the next dice action writes start_pos -1 again.
        mSharkOldNum = -1
    }
}
