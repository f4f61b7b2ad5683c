/*
 * Shows a conversation report: a header with an evaluation, a topic and a record title, above a
 * list of sentences that can play their audio and expand a judgement text. initParam reads an
 * AiConversationJumpBean from the arguments. With page type 1, loadData asks
 * ConversationReportViewModel for the report and the LiveData observer set up in initView passes
 * it to fillData; any other type renders the bean's embedded root bean directly. fillData replaces
 * listData and hands it to the adapter. Click handlers and AudioPlayer callbacks then flip
 * isVoicePlaying and isExpand on those items and notify the adapter. The player is built in
 * initView and released in onDestroyView, and also in onClickLeft for page type 1.
 */
package com.gardenor.belvero.fragment

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.belvero.R
import com.gardenor.belvero.adapter.AiConversationAdapter
import com.gardenor.belvero.data.AiConversationJumpBean
import com.gardenor.belvero.data.AiConversationRootBean
import com.gardenor.belvero.data.AiSentencesBean
import com.gardenor.belvero.view.TopicSentenceGroup
import com.gardenor.belvero.viewmodel.ConversationReportViewModel
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.utils.ClickThrottle
import com.gardenor.basiclib.common.utils.CollectionUtils
import com.gardenor.basiclib.common.utils.DensityUtil
import com.gardenor.basiclib.common.utils.LogUtil
import com.gardenor.basiclib.common.utils.NetworkUtils
import com.gardenor.basiclib.kotlinext.getViewId
import com.gardenor.basiclib.player.AudioPlayer
import com.gardenor.basiclib.util.ResUtils

class AiConversationFragment : AbsLifecycleFragment() {

    companion object {
        const val TAG = "AiConversationFragment"
        private const val KEY_BEAN = "key_bean"  //类型为AiConversationJumpBean

        /**
         * The bean may be null; in that case initParam leaves conversationId blank and finishes
         * the host activity.
         */
        fun newInstance(bean: AiConversationJumpBean?): AiConversationFragment {
            val fragment = AiConversationFragment()
            val args = Bundle().apply { putSerializable(KEY_BEAN, bean) }
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var mAdapter: AiConversationAdapter
    private var viewmodel: ConversationReportViewModel? = null
    /**
     * Starts as an empty bean, so loadData for non-page types always has something to pass to
     * fillData.
     */
    private var aiConversationRootBean = AiConversationRootBean()
    /**
     * Replaced as a whole by fillData; the click handler and onPlaybackStarted index it by the
     * position they receive, so it has to stay in step with what the adapter shows.
     */
    var listData = mutableListOf<AiSentencesBean>()  //列表数据
    private var speakerList = mutableListOf<AiConversationRootBean.Speakers>()
    private var conversationId: String = ""
    /**
     * A value of -1 finishes the activity in initParam; values other than 1 and 2 only log an
     * error in initView.
     */
    private var pageTyp: Int = 1  // 1 页面, 2 dialog

    /**
     * Assigned only in fillData, and only when the speaker list has exactly two entries, matched
     * by role "AI" or "USER".
     */
    private lateinit var aiSpeaker: AiConversationRootBean.Speakers
    private lateinit var userSpeaker: AiConversationRootBean.Speakers

    //----------音频相关----------------------------------------------------
    private var exoAudioPlayer: AudioPlayer? = null
    private var isPlayerPlaying = false // 当前音频是否播放中
    /**
     * Refreshed from the player's startPosition on each voice click while audio is playing.
     */
    private var prePosition = -1   //播放器当前播放的位置
    /**
     * Set in onPause and consumed in onResume to trigger one reload per pause.
     */
    private var isPause = false

    private var aiConversationJumpBean: AiConversationJumpBean? = null

    private lateinit var mHeadView: View

    private lateinit var mExpressionTitleCl: View   // 对话表达
    private lateinit var mExpressionTitleTv: TextView
    private lateinit var mExpressionContentTv: TextView

    private lateinit var mTopicTitleCl: View // 话题
    private lateinit var mTopicTitleTv: TextView
    private lateinit var mTopicContentTv: TextView
    private lateinit var mTopicSentenceGroup: TopicSentenceGroup

    private lateinit var mRecordTitleTv: TextView

    override fun getLayoutId(): Int {
        return R.layout.fragment_ai_conversation
    }

    /**
     * Clears listData, then copies the id, page type and root bean out of the argument bean; if
     * there is no bean, conversationId stays blank.
     */
    override fun initParam(bundle: Bundle?) {
        LogUtil.logInfo(TAG, "--> initParam")
        if (bundle != null) {
            listData.clear()
            aiConversationJumpBean = bundle.getSerializable(KEY_BEAN) as AiConversationJumpBean?

            if (aiConversationJumpBean != null) {
                conversationId = aiConversationJumpBean!!.conversationId
                pageTyp = aiConversationJumpBean!!.pageType
                // A null root bean in the argument falls back to an empty one, so fillData never
                // receives null here.
                aiConversationRootBean = aiConversationJumpBean!!.aiConversationRootBean ?: AiConversationRootBean()
                LogUtil.logInfo(TAG, "对话ID conversationId = $conversationId pageTyp(1页面2dialog) = $pageTyp ,aiConversationJumpBean = $aiConversationRootBean")
            }

            // Only blank ids and the exact value -1 close the page here; other unknown page types
            // pass this check.
            if (conversationId.isBlank() || pageTyp == -1) {     //conversationId 为空或 pageTyp 无效时关闭页面
                activity?.finish()
            }
        }
    }

    /**
     * Wires up the list, header, audio player, spacing and click handling, and for page type 1
     * creates the view model and observes its report; nothing is set up when the view is null.
     */
    override fun initView(view: View?) {
        LogUtil.logInfo(TAG, "--> initView 进入对话详情页")
        view?.let { v ->
            recyclerView = v.findViewById(R.id.recycler_view)
            recyclerView.layoutManager = LinearLayoutManager(this.context)
            // Starts with no data; items arrive later through setNewData in fillData.
            mAdapter = AiConversationAdapter(null)
            mAdapter.isFirstOnly(false)
            recyclerView.adapter = mAdapter

            val inflater = LayoutInflater.from(activity)
            // Inflated once with attachToRoot false; fillData detaches and re-adds this same view
            // on every call.
            mHeadView = inflater.inflate(R.layout.ai_conversation_report_head_layout, recyclerView, false)

            mExpressionTitleCl = mHeadView.findViewById(R.id.cl_conversation_expression)
            mExpressionTitleTv = mHeadView.findViewById(R.id.tv_conversation_expression_title)
            mExpressionContentTv = mHeadView.findViewById(R.id.tv_conversation_expression_content)

            mTopicTitleCl = mHeadView.findViewById(R.id.cl_conversation_topic)
            mTopicTitleTv = mHeadView.findViewById(R.id.tv_conversation_topic_title)
            mTopicContentTv = mHeadView.findViewById(R.id.tv_conversation_topic_content)
            mTopicSentenceGroup = mHeadView.findViewById(R.id.sentence_group_topic)

            mRecordTitleTv = mHeadView.findViewById(R.id.tv_conversation_record_title)

            // With no context the player stays null, and every audio path checks it with safe
            // calls.
            exoAudioPlayer = context?.let {
                AudioPlayer(it).apply {
                    setListener(object : AudioPlayer.PlaybackListener {
                        override fun onPlaybackBuffering() {}
                        // Both the error and finish callbacks clear every item's playing flag, so
                        // no row keeps showing playback.
                        override fun onPlaybackError(error: String) {
                            LogUtil.logInfo(TAG, "-->onPlaybackError")
                            for (bean in listData) {
                                bean.isVoicePlaying = false
                            }
                            mAdapter.notifyDataSetChanged()
                            PromptManager.showToast(ResUtils.getLocalizedString("media_play_fail_try_again"))
                        }
                        override fun onPlaybackFinished() {
                            LogUtil.logInfo(TAG, "-->onPlaybackFinished")
                            for (bean in listData) {
                                bean.isVoicePlaying = false
                            }
                            mAdapter.notifyDataSetChanged()
                        }
                        // Receives the position given to playFrom by the click handler; all flags
                        // are cleared first so at most one item is marked playing.
                        override fun onPlaybackStarted(adapterPosition: Int) {
                            LogUtil.logInfo(TAG, "-->onPlaybackStarted")
                            for (bean in listData) {
                                bean.isVoicePlaying = false
                            }
                            listData[adapterPosition].isVoicePlaying = true
                            mAdapter.notifyDataSetChanged()
                        }
                    })
                }
            }

            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                // The first adapter child gets a top gap of 19dp on page type 1 and 0dp on type 2,
                // plus 22dp below; the last item gets 40dp below and all others 16dp. For example,
                // with itemCount 4, positions 1 and 2 get 16dp and position 3 gets 40dp.
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    if (parent.getChildAdapterPosition(view) == 0) {
                        if (pageTyp == 1) {
                            outRect.top = DensityUtil.dpToPx(context, 19f).toInt()
                        } else if (pageTyp == 2) {
                            outRect.top = DensityUtil.dpToPx(context, 0f).toInt()
                        }
                        outRect.bottom = DensityUtil.dpToPx(context, 22f).toInt()
                    } else {
                        val position = parent.getChildAdapterPosition(view)
                        if (position == mAdapter.itemCount - 1) {
                            outRect.bottom = DensityUtil.dpToPx(context, 40f).toInt()
                        } else {
                            outRect.bottom = DensityUtil.dpToPx(context, 16f).toInt()
                        }
                    }


                }
            })

            // Throttled clicks are dropped before any state changes.
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (ClickThrottle.isFastClick()) return@setOnItemChildClickListener
                when (getViewId(view)) {
                    R.id.iv_sentence_voice -> {
                        val bean = listData [position]
                        LogUtil.logInfo(TAG, "---->handSentenceVoiceClick 第${position}条数据，${bean.text}")
                        //点击播放语句音频
                        if (!TextUtils.isEmpty(bean.audio)) {
                            if (exoAudioPlayer != null) {
                                //当前是否正在播放
                                isPlayerPlaying = exoAudioPlayer?.isPlaying() == true
                                LogUtil.logInfo(TAG, "当前音频是否正在播放:$isPlayerPlaying ,音频地址: ${bean.audio}")
                                stopVoiceUi()
                                if (isPlayerPlaying) {
                                    //上次点击的位置，和本次点击的位置不一样时，停止上个播放stop,再播放start
                                    prePosition = exoAudioPlayer?.startPosition ?: -1
                                    if (prePosition != -1 && prePosition != position) {
                                        LogUtil.logInfo(TAG, "音频正在播放，点击非当前音频，播放其他音频")
                                        exoAudioPlayer?.playFrom(bean.audio, position)
                                    } else {
                                        //上次点击的位置，和本次点击的位置一样时，停止播放stop,下次再点击播放
                                        LogUtil.logInfo(TAG, "音频正在播放，停止当前音频")
                                        exoAudioPlayer?.stop()
                                    }
                                } else {
                                    LogUtil.logInfo(TAG, "音频非播放中，播放音频")
                                    //音频非播放中，播放
                                    exoAudioPlayer?.playFrom( bean.audio, position)
                                }
                            }
                        } else {
                            LogUtil.logInfo(TAG, "音频非播放中，播放音频")
                        }
                    }
                    // Expansion toggles only when the sentence has judgement text, and the adapter
                    // redraws so the row can show or hide it.
                    R.id.cl_root_sentence -> {
                        LogUtil.logInfo(TAG, "-->handSentenceExplainClick")
                        //点击展开收起 解析
                        val bean = listData [position]
                        if (!TextUtils.isEmpty(bean.judgement)) {
                            bean.isExpand = !bean.isExpand
                            mAdapter.notifyDataSetChanged()
                        } else {
                            LogUtil.logInfo(TAG, "-->没有语句评判内容哦")
                        }
                    }
                }
            }

            // Only page type 1 creates a view model, so for other types viewmodel stays null and
            // no network load happens.
            when (pageTyp) {
                1 -> {
                    //初始化viewmodel
                    viewmodel = createStateful(ConversationReportViewModel::class.java)
                    //设置livedata观察变化
                    viewmodel?.let {

                        it.reportLiveData.observe(this) { aiConversationReportData ->
                            hidePageLoading()
                            // For a null report: when online, the empty page is shown; when
                            // offline, a toast is shown if the list already has data, otherwise
                            // the error page.
                            if (aiConversationReportData == null) {
                                LogUtil.logError(TAG, "aiConversationReportData == null")
                                if (NetworkUtils.isNetworkConnected(context)) {
                                    showPageEmptyDefault() // 网络正常但报告数据为空时
                                } else {
                                    if (!mAdapter.data.isNullOrEmpty()) {
                                        PromptManager.showNoNetWork(context)
                                    } else {
                                        showPageErrorDefault()
                                    }
                                }
                                return@observe
                            } else {
                                LogUtil.logError(TAG, "数据加载成功")
                                fillData(aiConversationReportData)

                            }

                        }
                    }
                }
                2 -> {
                    LogUtil.logError(TAG, "TAG_DIALOG")
                }
                else -> {
                    LogUtil.logError(TAG, "pageType传参错误")
                }
            }
        }
    }

    /**
     * Page type 1 shows the loading state and requests the report when online; hidePageLoading
     * runs in the observer once the LiveData emits.
     */
    override fun loadData() {
        LogUtil.logInfo(TAG, "--> loadData")
        if (pageTyp == 1) {
            if (NetworkUtils.isNetworkConnected(context)) {
                showPageLoading()
                viewmodel?.loadReport(conversationId)
            } else {
                if (!mAdapter.data.isNullOrEmpty()) {
                    PromptManager.showNoNetWork(context)
                } else {
                    showPageErrorDefault()
                }
            }
        } else {
            // Non-page types render the root bean that came from the arguments, with no network
            // request.
            fillData(aiConversationRootBean)
        }
    }


    /**
     * Can run several times, for example after every onResume reload; removing the header first
     * keeps only one header in the adapter.
     */
    fun fillData(aiConversationReportData : AiConversationRootBean) {
        aiConversationRootBean = aiConversationReportData
        recyclerView.removeAllViews()
        mAdapter.removeAllHeaderView()

        // 标题样式
        if (pageTyp == 1) {
            // The title bar with its back icon is set up only on page type 1; the expression block
            // is hidden on all other types.
            showTitle(true)
            initTitle(R.drawable.ic_back_black, "", 0)
            //表达总结
            if (!aiConversationReportData.evaluation_label.isNullOrBlank()) {
                mExpressionTitleTv.text = aiConversationReportData.evaluation_label
            } else {
                mExpressionTitleTv.text = ResUtils.getLocalizedString("ai_conversation_evaluate")
            }
            if (!aiConversationReportData.evaluation.isNullOrBlank()) {
                mExpressionTitleCl.visibility = View.VISIBLE
                mExpressionContentTv.text = aiConversationReportData.evaluation
            } else {
                mExpressionTitleCl.visibility = View.GONE
            }

        } else {
            mExpressionTitleCl.visibility = View.GONE
        }

        //话题
        var title = context?.getString(R.string.ai_conversation_topic)
        if (!aiConversationReportData.topic?.topic.isNullOrBlank()) {
            title = if (!aiConversationReportData.topic_label.isNullOrBlank()) {
                aiConversationReportData.topic_label + "：" + aiConversationReportData.topic?.topic
            } else {
                aiConversationReportData.topic?.topic.toString()
            }
        }
        mTopicTitleTv.text = title
        // A blank description hides the whole topic block, including the title set just above.
        if (!aiConversationReportData.topic?.description.isNullOrBlank()) {
            mTopicContentTv.text = aiConversationReportData.topic?.description
            val coreSentencesList = aiConversationReportData.topic?.coreSentencesList
            // The sentence group gets the item count together with the list, and only when the
            // list has entries.
            if (!CollectionUtils.isNullOrEmpty(coreSentencesList)) {
                coreSentencesList?.let {
                    mTopicSentenceGroup.setItems(it.size, it)
                }
            }
        } else {
            mTopicTitleCl.visibility = View.GONE
        }
        //对话记录

        if (!aiConversationReportData.records_label.isNullOrBlank()) {
            mRecordTitleTv.text = aiConversationReportData.records_label
        } else {
            mRecordTitleTv.text = ResUtils.getLocalizedString("scene_ai_record")
        }
        mAdapter.addHeaderView(mHeadView)


        // Null sentence or speaker lists become empty lists, so the adapter never receives null.
        listData = aiConversationReportData.sentencesList ?: mutableListOf()
        speakerList = aiConversationReportData.speakersList ?: arrayListOf()
        // Speakers go to the adapter only when there are exactly two of them; the two lateinit
        // fields are assigned by matching the role strings.
        if (speakerList.size == 2) {
            for (item in speakerList) {
                if ("AI" == item.role) {
                    aiSpeaker = item
                } else if ("USER" == item.role) {
                    userSpeaker = item
                }
            }
            mAdapter.setSpeakers( aiSpeaker, userSpeaker)
        }

        // 填充列表数据
        mAdapter.setNewData( listData)
        mAdapter.notifyDataSetChanged()
    }


    /**
     * Only page type 1 releases the player and forwards a back press to the activity; other types
     * do nothing more here.
     */
    override fun onClickLeft() {
        super.onClickLeft()
        LogUtil.logInfo(TAG, "onClickLeft")
        if (pageTyp == 1) {
            exoAudioPlayer?.release()
            if (activity is ComponentActivity) { (activity as ComponentActivity).onBackPressed() }
        }
    }

    /**
     * Releases the player when the view goes away, so audio does not outlive the screen.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.logInfo(TAG, "onDestroyView")
        exoAudioPlayer?.release()
    }

    /**
     * Leaving the screen stops audio and marks the fragment so onResume reloads it.
     */
    override fun onPause() {
        super.onPause()
        LogUtil.logInfo(TAG, "onPause")
        isPause = true
        stopVoice()
    }

    /**
     * The first resume does not reload because isPause starts false; later resumes reload only for
     * page type 1.
     */
    override fun onResume() {
        super.onResume()
        LogUtil.logInfo(TAG, "--> onResume")
        //从暂停恢复时重新加载数据
        if (isPause) {
            isPause = false
            if (pageTyp == 1) {
                loadData()
            }
        }
    }

    /**
     * Only resets the row flags and redraws; playback state is decided by the caller.
     */
    private fun stopVoiceUi() {
        if (listData.isNotEmpty()) {
            for (bean in listData) {
                bean.isVoicePlaying = false
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    // 停止播放音频
    fun stopVoice() {
        // Stops the player only when it reports playing, then clears every row's flag if the
        // adapter holds data.
        LogUtil.logInfo(TAG, "-->stopVoice")
        if (exoAudioPlayer?.isPlaying() == true) {
            exoAudioPlayer?.stop()
        }
        if (!mAdapter.data.isNullOrEmpty()) {
            for (bean in listData) {
                bean.isVoicePlaying = false
            }
            mAdapter.notifyDataSetChanged()
        }
    }
}
