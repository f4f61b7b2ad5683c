/*
 * Shows one month of attendance cards in a five-column grid, loads that month from the server,
 * lets the user page between months with the arrow buttons, confirm a pending card and share the
 * result. loadData or an arrow click calls loadMonthRecord; a successful response goes to
 * bindRecord, which refills mData, rebuilds the grid through populateCards and createCardView, and
 * posts onStartAttendAnim. Tapping a pre-card cell calls confirmAppoint; on success it stores
 * mAppointId and plays CardAnimView over that cell, and the animation's end callback onCardSucceed
 * marks the card finished. mData and the grid's children are kept in the same order, so an index
 * in one is the same cell in the other.
 */
package com.gardenor.coursedetail.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.api.ApiResponse
import butterknife.BindView
import butterknife.ButterKnife
import network.callback.ParsedCallback
import network.callback.StringCallback
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.common.utils.ViewUtils
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.network.HttpClientManager
import com.gardenor.basiclib.network.request.PostRequest
import com.gardenor.basiclib.ushare.ShareBean
import com.gardenor.basiclib.ushare.ShareDialog
import com.gardenor.basiclib.ushare.ShareHelper
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.basiclib.util.language.LocalManageUtil
import com.gardenor.basiclib.widget.ColumnLayout
import com.gardenor.coursedetail.R
import com.gardenor.coursedetail.R2
import com.gardenor.coursedetail.bean.CardBean
import com.gardenor.coursedetail.bean.CardRecordBean
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.bean.SHARE_MEDIA
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 点卡记录
 */
class CardResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Filled by ButterKnife in initView, which runs from init, so every bound view is set once
     * construction returns.
     */
    @BindView(R2.id.iv_card_left)
    lateinit var mBtnLeft: ImageView
    @BindView(R2.id.iv_card_right)
    lateinit var mBtnRight: ImageView
    @BindView(R2.id.ll_share)
    lateinit var mShareContainer: FrameLayout
    @BindView(R2.id.card_list)
    lateinit var mCardList: ColumnLayout
    @BindView(R2.id.tv_time_title)
    lateinit var mTvTimeTitle: TextView
    @BindView(R2.id.tv_content)
    lateinit var mTvContent: TextView
    @BindView(R2.id.btn_share)
    lateinit var mBtnShare: Button
    @BindView(R2.id.scroll_view)
    lateinit var mScrollView: NestedScrollView

    /**
     * Set only when the view's own context is an Activity, and null for a wrapped context;
     * onStartAttendAnim unwraps the context separately with findActivity.
     */
    var mActivity: Activity? = null
    /**
     * Cards of the month on screen, in server order; populateCards adds exactly one child per
     * entry in this order, which lets onStartAttendAnim and onCardSucceed turn a list index into a
     * child index.
     */
    val mData: MutableList<CardBean> = ArrayList<CardBean>()
    /**
     * 点卡按钮偏移距离，以当前月作基准
     */
    var mPageOffset = 0
    /**
     * 正在上课的约课ID
     */
    var mAppointId: String? = null

    /**
     * Requested month as a yyyyMM string, set by loadData or the arrows and read again by
     * formatMonthTitle when the response arrives.
     */
    var mMonth: String? = null

    /**
     * Replaced on every bindRecord, possibly with null; share does nothing while it is null.
     */
    var mShareBean: ShareBean? = null

    /**
     * Lazy, so the dialog is built on the first share, after initView has assigned mActivity.
     */
    private val mShareDlg: ShareDialog by lazy { ShareDialog(mActivity, 0.8f) }


    /**
     * Posts userId and month to /Attend/myRecord behind a progress dialog that is closed on every
     * path. Only a response whose isSuccess is true reaches bindRecord; a business failure or a
     * network error shows the same retry toast and leaves the current grid as it was.
     */
    private fun loadMonthRecord(month: String?) {
        PromptManager.showProgressDialog(mActivity)

        val request = HttpClientManager.newParamRequest(ApiConfig.BASE_URL + "/Attend/myRecord")
            .param("userId", GlobalParams.lastMessage)
            .param("month", month) as PostRequest

        request.execute(object : ParsedCallback<ApiResponse<CardRecordBean>>() {
            override fun onSuccessBiz(response: ApiResponse<CardRecordBean>) {
                PromptManager.closeProgressDialog()
                if (response.isSuccess) {
                    bindRecord(response.data)
                } else {
                    PromptManager.showToast(ResUtils.getLocalizedString("net_error_data_again"))
                }
            }

            override fun onErrorBiz(errorRes: Int, errorMsg: String) {
                PromptManager.closeProgressDialog()
                PromptManager.showToast(ResUtils.getLocalizedString("net_error_data_again"))
            }

        })
    }


    /**
     * Both runnables are posted to the grid and run in posting order after pending layout, so the
     * scroll is applied before fun1 reads screen positions. When the anchor's bottom, in its
     * parent's coordinates, exceeds the scroll view's height, it scrolls by the overflow plus a
     * 10dp margin: bottom 900, height 800 and a 30px margin scroll by 130.
     */
    private fun scrollAndRun(anchorView: View, fun1: () -> Unit) {
        mCardList.post {
            if (anchorView.bottom > mScrollView.height) {
                val margin = ScreenUtils.dipToPx(10f)
                val dis: Int = anchorView.bottom - mScrollView.height + margin
                mScrollView.scrollBy(0, dis)
            }
        }
        mCardList.post {
            fun1()
        }

    }

    /**
     * Maps a status to three drawable ids for the card image, the status background and the status
     * badge, with 0 meaning no image. A status outside the four constants never invokes the
     * callback, so the cell keeps its inflated images.
     */
    private fun applyStatusIcons(card: CardBean, callback: (Int, Int, Int) -> Unit) {
        // 再置各个状态的背景
        when (card.status) {
            STATUS_NOT_OPEN -> {
                callback(R.drawable.icon_card_not_open, 0, 0)
            }
            STATUS_FINISHED -> {
                callback(
                    R.drawable.card_small_finished, R.drawable.icon_card_suc,
                    R.drawable.icon_clock_in
                )
            }
            STATUS_PRE_CARD -> {
                callback(R.drawable.card_small, R.drawable.icon_pre_card, 0)
            }
            STATUS_MISSED -> {
                callback(R.drawable.card_small, R.drawable.icon_uncard, R.drawable.icon_missed_clock_in)
            }
        }
    }

    /**
     * The listener is set again on each call, replacing the previous one. Success reports the
     * platform, toasts and dismisses the dialog; an error only toasts and leaves the dialog open.
     */
    private fun share() {
        val g = mShareBean ?: return
        mShareDlg.setShareListener(object : ShareHelper.ShareCallback() {
            override fun onResult2(shareMedia: SHARE_MEDIA) {
                reportShareEvent(shareMedia)
                PromptManager.showToast(ResUtils.getLocalizedString("common_share_success"))
                mShareDlg.dismiss()
            }

            override fun onError2(shareMedia: SHARE_MEDIA, t: Throwable) {
                PromptManager.showToast(ResUtils.getLocalizedString("common_share_fail"))
            }
        })
        mShareDlg.setShareParams(g)
        mShareDlg.hideDownloadButton()
        mShareDlg.setActionName("CK_ACCOUNT_TIMER_SHARE_TYPE")
        mShareDlg.show()
    }

    private fun reportShareEvent(shareMedia: SHARE_MEDIA) {
        // Any platform other than the two WeChat targets is reported under the QQ event.
        val pair = when (shareMedia) {
            SHARE_MEDIA.WEIXIN_CIRCLE -> "ShareClockInPYQ" to "打卡分享朋友圈"
            SHARE_MEDIA.WEIXIN -> "ShareClockInWX" to "打卡分享微信好友"
            else -> "ShareClockInqq" to "打卡分享QQ"
        }
        MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), pair.first, pair.second)
    }

    /**
     * Rebuilds the grid from scratch, so earlier cells and their click listeners are discarded on
     * every bind.
     */
    private fun populateCards() {
        mCardList.removeAllViews()
        mCardList.setNumColumn(5)

        // 列行间距
        val spacing = ScreenUtils.dipToPx(10f)
        mCardList.setSpacing(spacing, spacing)

        for (card in mData) {
            val v = createCardView(mCardList, card)
            mCardList.addView(v)
        }
    }

    /**
     * A null id is ignored. Sends userId, appointId and from=4 to /Attend/confirm and parses the
     * body as JSON. code 1 stores the id and starts the animation; any other code toasts
     * res.remindMsg, or the default failure text when remindMsg is absent, and shows nothing when
     * res is missing.
     */
    private fun confirmAppoint(appointId: String?) {
        if (appointId == null) {
            return
        }
        val params = hashMapOf("userId" to (GlobalParams.lastMessage), "appointId" to appointId, "from" to "4")
        val request = HttpClientManager.newParamRequest(ApiConfig.BASE_URL + "/Attend/confirm")
            .params(params) as PostRequest

        request.execute(object : StringCallback() {
            override fun onSuccessBiz(content: String) {
                val json = JSONObject(content);
                if (1 == json.optInt("code", 0)) {
                    mAppointId = appointId
                    onStartAttendAnim()
                } else {
                    val jsonRes = json.optJSONObject("res") ?: return
                    PromptManager.showToast(
                        jsonRes.optString("remindMsg", ResUtils.getLocalizedString("attend_card_fail"))
                    )
                }
            }

            override fun onErrorBiz(errorRes: Int, errorMsg: String) {
                PromptManager.showToast(ResUtils.getLocalizedString("attend_card_fail"))
            }
        })
    }


    /**
     * Cell width is the screen's short side minus 70dp, split over five columns, and the height
     * keeps a 180:225 ratio. With a 1080px short side and 70dp equal to 210px, the width is 870 /
     * 5 = 174px and the height is 174 × 225 / 180 = 217.5, truncated to 217.
     */
    private fun createCardView(
        parent: ViewGroup,
        card: CardBean
    ): View {
        val v = LayoutInflater.from(context).inflate(R.layout.cell_card_itemview, parent, false)

        val screenWidth: Float = AppDeviceInfo.screenShortSide
        val width = ((screenWidth - ScreenUtils.dipToPx(70f)) / 5).toInt()
        val ivAvatar: ImageView = v.findViewById(R.id.iv_card_avatar)!!
        val ivStatusBg: ImageView = v.findViewById(R.id.iv_card_status_bg)!!
        val ivStatus: ImageView = v.findViewById(R.id.iv_card_status)!!
        val tvNum: TextView = v.findViewById(R.id.tv_card_num)!!
        val tvStatus: TextView = v.findViewById(R.id.tv_card_status)!!

        // 设置点卡大小
        (ivAvatar.getLayoutParams()).width = width
        (ivAvatar.getLayoutParams()).height = (width * 225.0 / 180).toInt()

        applyStatusIcons(card) { status, bg, statusContent ->
            ivAvatar.setImageResource(status)
            ivStatusBg.setImageResource(bg)
            ivStatus.setImageResource(statusContent)
        }


        // Only pre-card cells get a click listener, which confirms the appointment. Only not-open
        // cells show the card number; the other statuses keep the layout's text.
        if (card.status != STATUS_NOT_OPEN) {
            // 点击打卡确认
            if (card.status == STATUS_PRE_CARD) {
                v.setOnClickListener {
                    confirmAppoint(card.appointId)
                    MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "RecordClockIn", "记录页打卡按钮点击")
                }
            }
        } else {
            tvNum.text = card.cardId.toString()
        }
        return v
    }

    /**
     * 获取标题中的月份
     */
    private fun formatMonthTitle(month: String?): String {
        // A null month gives an empty title. Calendar.MONTH is zero-based, hence the +1. A month
        // in the current year gets the month-only string, such as 3 for "…03"; any other year gets
        // the year-and-month string. Text that does not match yyyyMM makes parse throw.
        if (month == null) {
            return ""
        }
        val calendar = Calendar.getInstance()
        calendar.setTime(SimpleDateFormat("yyyyMM", Locale.getDefault()).parse(month))
        val year: Int = calendar.get(Calendar.YEAR)
        val monthInt: Int = calendar[Calendar.MONTH] + 1

        val today = Date()
        calendar.setTime(today)
        if (calendar.get(Calendar.YEAR) == year) {
            return ResUtils.formatString("attend_card_month_record", monthInt)
        }
        return ResUtils.formatString("attend_card_year_month_record", year, monthInt)
    }

    /**
     * 根据偏移值获取月份，如gap = 1，当前是6月，返回7月
     */
    private fun formatMonth(gap: Int): String {
        // Calendar.add carries across year boundaries: a gap of -1 in January gives December of
        // the previous year, formatted as yyyyMM.
        val calendar = Calendar.getInstance()
        val date = Date()
        calendar.setTime(date)
        calendar.add(Calendar.MONTH, gap)
        return SimpleDateFormat("yyyyMM", Locale.getDefault()).format(calendar.getTime())
    }

    /**
     * While mAppointId holds a confirmed appointment, the matching card is forced to pre-card, so
     * the animation can play again after a reload. up and down decide arrow visibility only when
     * present: 1 shows the arrow, any other value hides it, and null leaves it unchanged. The
     * animation is posted so that it runs after the new cells are laid out.
     */
    private fun bindRecord(data: CardRecordBean) {
        mData.clear()
        if (null != data.cardList) {
            for (card in data.cardList!!) {
                // 如果是正在上课状态。自行进行转换。
                if (!TextUtils.isEmpty(mAppointId) && TextUtils.equals(mAppointId, card.appointId)) {
                    card.status = STATUS_PRE_CARD
                }
                mData.add(card)
            }
        }
        mShareBean = data.shareBean
        populateCards()
        mTvTimeTitle.text = formatMonthTitle(mMonth)
        data.content?.apply { mTvContent.text = this }

        data.up?.apply {
            mBtnLeft.visibility = if (this.toInt() == 1) View.VISIBLE else View.GONE
        }
        data.down?.apply {
            mBtnRight.visibility = if (this.toInt() == 1) View.VISIBLE else View.GONE
        }
        mCardList.post {
            onStartAttendAnim()
        }
    }

    /**
     * Walks the ContextWrapper chain until it finds an Activity, and returns null when the chain
     * ends without one.
     */
    private fun findActivity(ctx: Context): Activity? {
        var c: Context? = ctx
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    // 约课点卡的icon完成前后
    private val appointIcon: IntArray
        get() = intArrayOf(R.drawable.card_big, R.drawable.card_big_finished)

    /**
     * Inflates the layout into this view, then binds, so the bound fields exist only after both
     * steps. The share area and its page-view event appear only for the Chinese locale.
     */
    private fun initView() {
        mActivity = context as? Activity
        LayoutInflater.from(context).inflate(
            R.layout.activity_card_result_layout, this,
            true
        )

        ButterKnife.bind(this, this)

        mBtnShare.text = ResUtils.getLocalizedString("common_title_share")

        mBtnLeft.setOnClickListener(this)
        mBtnRight.setOnClickListener(this)
        mBtnShare.setOnClickListener(this)

        if (LocalManageUtil.isChinese()) {
            ViewUtils.setVisibility(mShareContainer, View.VISIBLE)
            DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_ACCOUNT_TIMER_SHARE")
        } else {
            ViewUtils.setVisibility(mShareContainer, View.GONE)
        }

    }

    /**
     * 打卡动画结束回调
     */
    private fun onCardSucceed() {
        // Clears mAppointId before the search, so the id is used once and later binds no longer
        // force its card to pre-card. The matching index selects the grid child; the card becomes
        // finished and its three images are reapplied. With no match, only the clearing happens.
        val id: String = mAppointId ?: return
        mAppointId = null
        var index = 0
        for (card in mData) {
            if (TextUtils.equals(card.appointId, id)) {
                val v = mCardList.getChildAt(index)
                val ivStatus: ImageView = v.findViewById(R.id.iv_card_avatar)!!
                val ivStatusBg: ImageView = v.findViewById(R.id.iv_card_status_bg)!!
                val tvStatus: TextView = v.findViewById(R.id.tv_card_status)!!
                val ivStatus2: ImageView = v.findViewById(R.id.iv_card_status)!!
                card.status = STATUS_FINISHED
                applyStatusIcons(card) { status, bg, statusContent ->
                    ivStatus.setImageResource(status)
                    ivStatusBg.setImageResource(bg)
                    ivStatus2.setImageResource(statusContent)
                }
                break
            }
            index++
        }
    }


    /**
     * 进入页面后播放
     */
    fun onStartAttendAnim() {
        // Runs after a confirm and after every bind. It stops without mAppointId, without an
        // Activity in the context chain, or when the card is not in the current month. Otherwise
        // it scrolls the cell into view and then shows the animation over the avatar's on-screen
        // rectangle.
        if (TextUtils.isEmpty(mAppointId)) {
            return
        }

        val sp = CardAnimView(context)
        val icons = appointIcon
        sp.mBigIconId = icons[0]
        sp.mBitIconFinishedId = icons[1]

        val activity = findActivity(context) ?: return
        sp.mAnimEndFun = ::onCardSucceed

        // 找到正在上课的点卡
        val playingCard = mData.firstOrNull { TextUtils.equals(it.appointId, mAppointId) } ?: return
        val index = mData.indexOf(playingCard)
        val child = mCardList.getChildAt(index)

        val container = child as ViewGroup
        val avatar = container.findViewById<View>(R.id.iv_card_avatar)!!
        scrollAndRun(container) {
            val loc = IntArray(2)
            avatar.getLocationOnScreen(loc)
            sp.show(
                activity,
                Rect(
                    loc[0],
                    loc[1],
                    loc[0] + avatar.getWidth(),
                    loc[1]
                            + avatar.getHeight()
                )
            )
        }
    }

    /**
     * mPageOffset counts months from today, so each arrow click moves it by one and recomputes
     * mMonth from the current date before reloading.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_card_left -> {
                mPageOffset--
                mMonth = formatMonth(mPageOffset)
                loadMonthRecord(mMonth)
            }
            R.id.iv_card_right -> {
                mPageOffset++
                mMonth = formatMonth(mPageOffset)
                loadMonthRecord(mMonth)
            }

            R.id.btn_share -> {
                share()
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_ACCOUNT_TIMER_SHARE")
            }
        }
    }

    /**
     * 由外部调用
     */
    fun loadData() {
        // Defaults to the current month only when no month is set, so a repeat call reloads the
        // month the user paged to.
        if (TextUtils.isEmpty(mMonth)) {
            mMonth = formatMonth(0)
        }
        loadMonthRecord(mMonth)
    }

    /**
     * Card status codes compared against CardBean.status; bindRecord also assigns STATUS_PRE_CARD
     * locally, and onCardSucceed assigns STATUS_FINISHED locally.
     */
    companion object {
        /**
         * 点卡状态
         */
        const val STATUS_NOT_OPEN = 0
        const val STATUS_FINISHED = 1
        const val STATUS_PRE_CARD = 2
        const val STATUS_MISSED = 3
    }

    /**
     * Runs after the property initializers above it, so mData exists before the layout is inflated
     * and bound.
     */
    init {
        initView()
    }
}
