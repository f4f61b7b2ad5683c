/*
 * Loads a unit's lesson path through ElfRepository and flattens it into one ordered list of island
 * cards, alongside several side loaders that each publish Success or Error for one screen feature.
 * The main path: getElfLessonListInfo sets lessonState to Loading and requests the unit. On
 * success, transformUnitLesson builds a TransElfLessonBean and emits it, or emits Error if the
 * build returns null. Card building shares the mutable counters offsetIndex and lessonNumber,
 * which each transform resets first. Elf details go to a StateFlow, and every other loader writes
 * into its own LiveData through the repository's DataCallBack.
 */
package com.gardenor.ecstudy.viewmodel

import android.content.Context
import android.util.Pair

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.ecstudy.bean.ElfCurrentUnitBean
import com.gardenor.ecstudy.bean.ElfInfoBean
import com.gardenor.ecstudy.bean.ElfIslandBean
import com.gardenor.ecstudy.bean.ElfLessonBean
import com.gardenor.ecstudy.bean.ElfLessonLevelTestBean
import com.gardenor.ecstudy.bean.ElfNextUnitBean
import com.gardenor.ecstudy.bean.ElfUnitLessonObjBean
import com.gardenor.ecstudy.bean.LevelListObjBean
import com.gardenor.ecstudy.bean.LevelTestBean
import com.gardenor.ecstudy.bean.DalteNixBean
import com.gardenor.ecstudy.bean.PreviewOrReviewBean
import com.gardenor.ecstudy.bean.ReviewBean
import com.gardenor.ecstudy.bean.ReviewResultBean
import com.gardenor.ecstudy.bean.TransElfLessonBean
import com.gardenor.ecstudy.bean.TreasureChestBean
import com.gardenor.ecstudy.bean.UiState
import com.gardenor.ecstudy.bean.UnitListObjBean
import com.gardenor.ecstudy.bean.UnitTestBean
import com.gardenor.ecstudy.repo.ElfRepository
import com.gardenor.ecstudy.util.ColorCycleUtil

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 *  精灵课程页面VM
 */
class ElfLessonViewModel : AbsViewModel() {

    /**
     * Position in the offsets cycle. It is reset to 0 per transform and advanced only by note
     * cards, so the zigzag carries on across lessons instead of restarting at each lesson.
     */
    private var offsetIndex = 0
    /**
     * 1-based count of lessons seen in the current transform. It becomes each lesson's group label
     * and, minus one, the input to the colour cycle.
     */
    private var lessonNumber = 0
    /**
     * Horizontal shifts handed out to note cards in order, wrapping after six. The 1st and 7th
     * note cards get 0, and the 2nd and 8th get -35.
     */
    private val offsets = intArrayOf(0, -35, -70, -35, 0, 35)
    private val repository = ElfRepository()

    /**
     * Builds the lesson header card (cardType 0) that precedes a lesson's note cards.
     * isStudyCurLesson is true only when the lesson's book_id equals the unit's current_book_id.
     */
    private fun createLessonIsland(
        current: ElfCurrentUnitBean,
        lesson: ElfLessonBean,
        groupNumber: String,
        colorIndex: Int
    ) = ElfIslandBean().apply {
        cardType = 0
        level_top_id = current.level_top_id
        level_name = current.level_name
        unit_id = current.unit_id
        unit_name = current.unit_name
        book_id = lesson.book_id
        book_name = lesson.book_name
        knowledge_point = lesson.knowledge_point
        isStudyCurLesson = lesson.book_id == current.current_book_id
        is_end = lesson.class_end
        group = groupNumber
        color = colorIndex
    }

    /**
     * Level-test card (cardType 2). Null name, desc and id become empty strings. It gets no group,
     * colour or offset because applyLayout is never called for it.
     */
    private fun createLevelTestIsland(test: ElfLessonLevelTestBean) = ElfIslandBean().apply {
        cardType = 2
        level_test_title = test.name.orEmpty()
        level_test_title_sec = test.desc.orEmpty()
        level_top_id = test.level_top_id.orEmpty()
        status = test.status
    }

    /**
     * Next-unit card (cardType 3). All fields are null-safe, with missing values becoming empty
     * strings.
     */
    private fun createNextUnitIsland(nextUnit: ElfNextUnitBean) = ElfIslandBean().apply {
        cardType = 3
        next_unit_id = nextUnit.next_unit_id.orEmpty()
        next_unit_name = nextUnit.next_unit_name.orEmpty()
        next_level_id = nextUnit.next_level_top_id.orEmpty()
        next_unit_is_lock = nextUnit.status.orEmpty()
    }

    /**
     * Produces, for each lesson in order, one header card followed by its note cards, then an
     * optional level-test card and next-unit card. The last two are added only when at least one
     * lesson card exists. The all-finished flag in the result is true only when there are cards
     * and both level_test and next_unit are null. Returns null for null input or if any step
     * throws.
     */
    private fun transformUnitLesson(bean: ElfUnitLessonObjBean?): TransElfLessonBean? {
        if (bean == null) return null

        val groupList = mutableListOf<String>()
        val lessonList = mutableListOf<ElfIslandBean>()
        // Index in lessonList of the note card to focus on. It stays 0 when no lesson belongs to
        // the current book.
        var currentLearnIndex = 0
        // Must run before any card is built, or group numbers and offsets would continue from the
        // previous transform.
        offsetIndex = 0
        lessonNumber = 0

        try {
            // 1. 处理当前单元课程
            val current = bean.current_unit
            // With no current_unit, no cards are built, so the level-test and next-unit cards are
            // skipped too, and the result holds an empty list.
            if (current != null) {
                current.list?.forEach { lesson ->
                    lessonNumber++
                    val groupNumber = lessonNumber.toString()
                    groupList.add(groupNumber)
                    // Shifted to zero-based, so the first lesson asks ColorCycleUtil for index 0
                    // and the third for index 2.
                    val colorIndex = ColorCycleUtil.getCycleIndex(lessonNumber - 1)

                    val isCurrentBook = lesson.book_id == current.current_book_id
                    // Non-current books get -1, which no notePos can equal, so none of their notes
                    // can become the current study island.
                    val firstUnlocked = if (isCurrentBook) findFirstUnlockedNote(lesson) else -1

                    // 课程卡片
                    lessonList.add(createLessonIsland(current, lesson, groupNumber, colorIndex))

                    // 音符卡片
                    lesson.note_list?.forEachIndexed { notePos, note ->
                        lessonList.add(ElfIslandBean().apply {
                            cardType = 1
                            // 添加单元和级别信息
                            level_top_id = current.level_top_id
                            level_name = current.level_name
                            unit_id = current.unit_id
                            unit_name = current.unit_name
                            book_id = lesson.book_id
                            book_name = lesson.book_name
                            is_end = lesson.class_end
                            knowledge_point = lesson.knowledge_point
                            isStudyCurLesson = isCurrentBook
                            // 只在课程未完成且是第一个音符时显示邀请有礼提示
                            isInviteClassTip = (lesson.class_end == "0" && notePos == 0)
                            // Needs all three conditions. If findFirstUnlockedNote fell back to 0,
                            // note 0 is marked only when its own status is 1.
                            isCurStudyLand = isCurrentBook && notePos == firstUnlocked && note.status == 1
                            this.btn_name = note.btn_name
                            this.island_type = note.island_type
                            this.island_type_en = note.island_type_en
                            this.status = note.status
                            this.node_exp = note.node_exp
                            this.current_progress = note.current_progress
                            this.total_progress = note.total_progress
                            // Values outside 0..2 collapse to 0. For example, 5 becomes 0 and 2
                            // stays 2. The catch path logs a warning and also yields 0.
                            item_golden = try {
                                // 合法值为 0,1,2，其他值默认为 0
                                note.item_golden.let { value ->
                                    when (value) {
                                        0, 1, 2 -> value
                                        else -> 0
                                    }
                                }
                            } catch (e: Exception) {
                                LevelLogger.logWarn(TAG,"Error parsing is_golden value: ${e.message}")
                                0
                            }
                            // Applied after the note's fields are set, because applyLayout reads
                            // cardType to decide whether to take the next offset.
                            applyLayout(groupNumber, colorIndex)
                        })
                        // Read after the add, so lastIndex is this note's own position. For
                        // example, a header at 0 and notes at 1, 2, 3 with firstUnlocked 1 give
                        // index 2.
                        if (isCurrentBook && firstUnlocked == notePos) currentLearnIndex =
                            lessonList.lastIndex
                    }
                }
            }

            // 2. 处理等级测试和下一单元卡片
            if (lessonList.isNotEmpty()) {
                // 先添加等级测试卡片
                bean.level_test?.let { test ->
                    lessonList.add(createLevelTestIsland(test))
                }

                // 最后添加下一单元选择卡片
                bean.next_unit?.let { nextUnit ->
                    lessonList.add(createNextUnitIsland(nextUnit))
                }
            }

            // 3. 构建并返回最终数据对象
            return TransElfLessonBean(
                lessonList,
                groupList,
                currentLearnIndex,
                bean.current_unit?.level_top_id.orEmpty(),
                bean.current_unit?.level_name.orEmpty(),
                bean.current_unit?.unit_id.orEmpty(),
                bean.current_unit?.unit_name.orEmpty(),
                bean.current_unit?.current_book_id.orEmpty(),
                bean.rank_url,
                bean.task_center_url,
                lessonList.isNotEmpty() && bean.level_test == null && bean.next_unit == null, // 有课程且level_test和next_unit都为空时，认为全部完成
                bean.winning_url,
                bean.curr_sign_flag,
                bean.curr_sign_num,
                bean.medal_url
            )
        } catch (e: Exception) {
            // A throw anywhere in the build discards the partial list. The caller turns this null
            // into an Error state.
            return null
        }
    }

    /**
     * Returns the position of the first note that is not island_type "3" and has status 1. It
     * falls back to 0 when none matches or note_list is null. For example, types ["3","1","1"],
     * all with status 1, give 1.
     */
    private fun findFirstUnlockedNote(lesson: ElfLessonBean): Int {
        var index = 0
        lesson.note_list?.forEach { note ->
            if (note.island_type != "3" && note.status == 1) {
                // forEach is inline, so this return leaves findFirstUnlockedNote itself, not just
                // the lambda.
                return index
            }
            index++
        }
        return 0
    }

    /**
     * Returns the current offset and then advances the cycle. For example, with offsetIndex 5 it
     * returns 35 and wraps the index to 0.
     */
    private fun nextOffset(): Int {
        val v = offsets[offsetIndex]
        offsetIndex = (offsetIndex + 1) % offsets.size
        return v
    }

    /**
     * Offset is reset to 0 first, so only note cards (cardType 1) take a value from the cycle. Any
     * other card type keeps 0 and does not advance the shared index.
     */
    private fun ElfIslandBean.applyLayout(groupNumber: String, colorIndex: Int) {
        group = groupNumber
        offset = 0
        color = colorIndex
        if (cardType == 1) offset = nextOffset()
    }

    /**
     * Starts as Empty. Each load moves it to Loading and then to Success or Error.
     */
    private val _lessonState = MutableStateFlow<UiState<TransElfLessonBean>>(UiState.Empty)
    val lessonState: StateFlow<UiState<TransElfLessonBean>> = _lessonState.asStateFlow()

    // 加载精灵详情数据
    private val _elfInfo = MutableStateFlow<ElfInfoBean?>(null)
    /**
     * Stays null until the first successful load. Failures never change it.
     */
    val elfInfo: StateFlow<ElfInfoBean?> = _elfInfo.asStateFlow()

    // 教材级别列表接口
    var levelListData: LiveData<UiState<LevelListObjBean>> = MutableLiveData()

    // 教材单元列表接口
    var unitListData: LiveData<UiState<UnitListObjBean>> = MutableLiveData()

    // 宝箱数据
    var treasureChestData: LiveData<UiState<TreasureChestBean>> = MutableLiveData()

    // 预复习数据
    var previewOrReviewData: LiveData<UiState<PreviewOrReviewBean>> = MutableLiveData()

    // 单页绘本数据
    var dalteNixData: LiveData<UiState<DalteNixBean>> = MutableLiveData()

    // 单元测试数据
    var unitTestData: LiveData<UiState<UnitTestBean>> = MutableLiveData()

    // 级别测试
    var levelTestData: LiveData<UiState<LevelTestBean>> = MutableLiveData()

    // 大岛复习
    var reviewData: LiveData<UiState<ReviewBean>> = MutableLiveData()

    // 大岛复习成绩
    var reviewResultData: LiveData<UiState<ReviewResultBean>> = MutableLiveData()

    companion object {
        // Log tag shared by every log call in this view model.
        const val TAG = "ElfLessonViewModel"
    }

    /**
     * 获取宝箱数据
     * @param book_id 课本id
     */
    fun getTreasureChest(book_id: String) {
        // A blank id returns without a request and without changing treasureChestData, so
        // observers see no new state.
        if (book_id.isBlank()) return
        // Setting LiveData.value must happen on the main thread, so this callback is expected to
        // arrive there.
        repository.doTreasureChest(book_id, object : DataCallBack<TreasureChestBean> {
            override fun onSuc(bean: TreasureChestBean) {
                LevelLogger.logInfo(
                    TAG, "onSuc getTreasureChest ${bean?.toString() ?: "null"}"
                )
                LevelLogger.logInfo(TAG, "getTreasureChest 数据加载成功")
                (treasureChestData as MutableLiveData<UiState<TreasureChestBean>>).value = UiState.Success(bean)
            }

            override fun onError(e: String) {
                LevelLogger.logError(TAG, "getTreasureChest onError $e")
                (treasureChestData as MutableLiveData<UiState<TreasureChestBean>>).value = UiState.Error(e)
            }
        })

    }

    /**
     * 获取精灵详情数据
     */
    fun getPetIndex() {
        LevelLogger.logError(TAG, "getPetIndex")
        // No Loading state is published. Only a successful response changes elfInfo.
        repository.loadElfInfo(object : DataCallBack<ElfInfoBean> {
            override fun onSuc(elfInfoBean: ElfInfoBean) {
                LevelLogger.logInfo(TAG, "getPetIndex onSuc ${elfInfoBean?.toString() ?: "null"}")
                // The value is written from a coroutine on viewModelScope rather than directly in
                // the callback.
                viewModelScope.launch {
                    _elfInfo.value = elfInfoBean
                }
            }

            // Errors are swallowed: elfInfo keeps whatever it held before.
            override fun onError(e: String) {
            }
        })

    }

    /**
     * 获取绘本数据
     */
    fun getDalteNix(unitId: String) {
        // A blank unit id returns without a request, leaving dalteNixData untouched.
        if (unitId.isBlank()) return
        repository.loadDalteNix(unitId, object : DataCallBack<DalteNixBean> {
            override fun onSuc(bean: DalteNixBean) {
                LevelLogger.logInfo(
                    TAG,
                    "onSuc DalteNixBean ${bean?.toString()
                        ?: "null"}"
                )
                LevelLogger.logInfo(TAG, "getDalteNix 数据加载成功")
                (dalteNixData as MutableLiveData<UiState<DalteNixBean>>).value = UiState.Success(bean)
            }

            override fun onError(e: String) {
                LevelLogger.logError(TAG, "getDalteNix onError $e")
                (dalteNixData as MutableLiveData<UiState<DalteNixBean>>).value = UiState.Error(e)
            }
        })
    }

    /**
     * 获取预复习数据
     * @param book_id 课本id
     * @param island_type 岛类型
     */
    fun loadPreviewOrReview(book_id: String, island_type: String) {
        // Both ids are required. If either is blank, nothing is requested or published.
        if (book_id.isBlank() || island_type.isBlank()) return
        repository.loadPreviewOrReview(book_id, island_type, object : DataCallBack<PreviewOrReviewBean> {
            override fun onSuc(bean: PreviewOrReviewBean) {
                LevelLogger.logInfo(TAG, "onSuc getPreviewOrReview ${bean?.toString() ?: "null"}")
                LevelLogger.logInfo(TAG, "getPreviewOrReview 数据加载成功")
                (previewOrReviewData as MutableLiveData<UiState<PreviewOrReviewBean>>).value = UiState.Success(bean)
            }

            override fun onError(e: String) {
                LevelLogger.logError(TAG, "getPreviewOrReview onError $e")
                (previewOrReviewData as MutableLiveData<UiState<PreviewOrReviewBean>>).value = UiState.Error(e)
            }
        })

    }

    /**
     * 获取单元测试数据
     * @param unitId 单元id
     */
    fun getUnitTest(unitId: String) {
        // A blank unit id skips the request, and unitTestData keeps its last state.
        if (unitId.isBlank()) return

        repository.loadUnitTest(unitId, object : DataCallBack<UnitTestBean> {
            override fun onSuc(bean: UnitTestBean) {
                LevelLogger.logInfo(TAG, "onSuc getUnitTest ${bean?.toString() ?: "null"}")
                LevelLogger.logInfo(TAG, "getUnitTest 数据加载成功")
                (unitTestData as MutableLiveData<UiState<UnitTestBean>>).value = UiState.Success(bean)
            }

            override fun onError(e: String) {
                LevelLogger.logError(TAG, "getUnitTest onError $e")
                (unitTestData as MutableLiveData<UiState<UnitTestBean>>).value = UiState.Error(e)
            }
        })
    }

    /**
     * 获取等级测试数据
     * @param levelId 等级id
     */
    fun getLevelTest(levelId: String) {
        // A blank level id skips the request, and levelTestData keeps its last state.
        if (levelId.isBlank()) return

        repository.loadLevelTest(levelId, object : DataCallBack<LevelTestBean> {
            override fun onSuc(bean: LevelTestBean) {
                LevelLogger.logInfo(TAG, "onSuc getLevelTest ${bean.toString()}")
                LevelLogger.logInfo(TAG, "getLevelTest 数据加载成功")
                (levelTestData as MutableLiveData<UiState<LevelTestBean>>).value = UiState.Success(bean)
            }

            override fun onError(e: String) {
                LevelLogger.logError(TAG, "getLevelTest onError $e")
                (levelTestData as MutableLiveData<UiState<LevelTestBean>>).value = UiState.Error(e)
            }
        })

    }

    /**
     * 获取大岛复习数据
     * @param book_id 课本id
     * @param island_type 岛类型
     */

    fun getReview(book_id: String, island_type: String, context: Context?) {
        // Both arguments must be non-blank. The context is used only for the click event sent
        // after success.
        if (book_id.isBlank() || island_type.isBlank()) return
        repository.loadReview(book_id, island_type, object : DataCallBack<ReviewBean> {
            override fun onSuc(bean: ReviewBean) {
                LevelLogger.logInfo(TAG, "onSuc ReviewBean ${bean?.toString() ?: "null"}")
                // The global versionCode is set to this book_id before observers of reviewData are
                // notified, so they already see it.
                GlobalParams.versionCode = book_id
                LevelLogger.logInfo(TAG, "getPreviewOrReview 数据加载成功")
                (reviewData as MutableLiveData<UiState<ReviewBean>>).value = UiState.Success(bean)
                // Only island types "8", "9" and "10" send a click event, each under its own event
                // name with book_id and the response's paper_id. Other types publish data without
                // an event.
                when (island_type) {
                    "8" -> {
                        DataCollect.onClickEvent(
                            context, "CK_REVIEW_ISLAND1",
                            Pair.create("book_id", book_id),
                            Pair.create("paper_id", bean.paper_id)
                        )
                    }

                    "9" -> {
                        DataCollect.onClickEvent(
                            context, "CK_REVIEW_ISLAND2",
                            Pair.create("book_id", book_id),
                            Pair.create("paper_id", bean.paper_id)
                        )
                    }

                    "10" -> {
                        DataCollect.onClickEvent(
                            context, "CK_CHALLENGE_ISLAND",
                            Pair.create("book_id", book_id),
                            Pair.create("paper_id", bean.paper_id)
                        )
                    }
                }
            }

            override fun onError(e: String) {
                // The error path publishes Error but sends no click event.
                LevelLogger.logError(TAG, "getPreviewOrReview onError $e")
                (reviewData as MutableLiveData<UiState<ReviewBean>>).value = UiState.Error(e)
            }
        })

    }

    /**
     * 获取大岛复习结果
     */
    fun getReviewResult() {
        // Takes no parameters and publishes no Loading state. Observers see only Success or Error.
        repository.loadReviewResult(object : DataCallBack<ReviewResultBean> {
            override fun onSuc(bean: ReviewResultBean) {
                LevelLogger.logInfo(TAG, "onSuc ReviewResultBean ${bean?.toString() ?: "null"}")
                LevelLogger.logInfo(TAG, "getReviewResult 数据加载成功")
                (reviewResultData as MutableLiveData<UiState<ReviewResultBean>>).value = UiState.Success(bean)
            }

            override fun onError(e: String) {
                LevelLogger.logError(TAG, "getReviewResult onError $e")
                (reviewResultData as MutableLiveData<UiState<ReviewResultBean>>).value = UiState.Error(e)
            }
        })
    }

    fun getElfLessonListInfo(levelId: String, unitId: String) {
        // Loading is published before the request. The surrounding try catches only exceptions
        // thrown while starting loadElfLessonList, not those raised later inside the callbacks.
        viewModelScope.launch {
            _lessonState.value = UiState.Loading
            try {
                repository.loadElfLessonList(levelId, unitId, object : DataCallBack<ElfUnitLessonObjBean> {
                    override fun onSuc(bean: ElfUnitLessonObjBean) {
                        LevelLogger.logInfo(TAG, "elfLessonData onSuc $bean")
                        // 在协程中更新UI
                        viewModelScope.launch {
                            // transformUnitLesson swallows its own exceptions and returns null,
                            // which is mapped to a fixed Error message here.
                            val transBean = transformUnitLesson(bean)
                            if (transBean != null) {
                                _lessonState.value = UiState.Success(transBean)
                            } else {
                                _lessonState.value = UiState.Error("tranLessonDataBean error")
                            }
                        }
                    }

                    override fun onError(e: String) {
                        LevelLogger.logError(TAG, "elfLessonData onError $e")
                        viewModelScope.launch {
                            // The repository's error text is passed through unchanged as the Error
                            // message.
                            _lessonState.value = UiState.Error(e)
                        }
                    }
                })
            } catch (e: Exception) {
                viewModelScope.launch {
                    // e.message may be null, and it is passed to Error as is.
                    _lessonState.value = UiState.Error(e.message)
                }
            }
        }
    }

    /**
     * Publishes Loading before requesting, so observers can show progress until Success or Error
     * arrives.
     */
    fun getLevelList(levelId: String) {
        (levelListData as MutableLiveData<UiState<LevelListObjBean>>).value = UiState.Loading

        repository.loadBookLevelList(levelId, object : DataCallBack<LevelListObjBean> {
            override fun onSuc(bean: LevelListObjBean) {
                LevelLogger.logInfo(TAG, "LevelListObjBean 数据加载成功")
                (levelListData as MutableLiveData<UiState<LevelListObjBean>>).value = UiState.Success(bean)
            }

            override fun onError(e: String) {
                // The log message is fixed, but the repository's error string still goes into the
                // Error state.
                LevelLogger.logError(TAG, "onError LevelListObjBean == null")
                (levelListData as MutableLiveData<UiState<LevelListObjBean>>).value = UiState.Error(e)
            }
        })

    }

    /**
     * 获取教材单元列表
     * @param levelId 教材id
     */
    fun getUnitList(levelId: String) {
        (unitListData as MutableLiveData<UiState<UnitListObjBean>>).value = UiState.Loading

        // Same flow as getLevelList: Loading first, then the repository result replaces it.
        repository.loadUnitList(levelId, object : DataCallBack<UnitListObjBean> {
            override fun onSuc(bean: UnitListObjBean) {
                LevelLogger.logInfo(TAG, "UnitListObjBean 数据加载成功")
                (unitListData as MutableLiveData<UiState<UnitListObjBean>>).value = UiState.Success(bean)
            }

            override fun onError(e: String) {
                // The log text is fixed, while observers receive the repository's own error
                // string.
                LevelLogger.logError(TAG, "onError UnitListObjBean == null")
                (unitListData as MutableLiveData<UiState<UnitListObjBean>>).value = UiState.Error(e)
            }
        })
    }
}
