/*
 * Walks the user through a chain of choice lists fetched from the server, then saves the chosen
 * profile. initData requests the root list with empty ids. Each response refreshes mItemView and
 * records the step in mSelectView. Picking an item requests the next level, and removing a
 * selection hides the next button again. An empty list ends the chain and fades in the next
 * button. Clicking it posts the selected params. On success the user is sent to the purchase page,
 * to time selection, or nowhere, depending on intent flags, and the screen finishes with
 * RESULT_OK.
 */
package com.gardenor.bespoke.ui.testcourse

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.alibaba.android.arouter.facade.annotation.Route
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.course.bean.UpdateExtInfoBean
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.ClickThrottle
import com.gardenor.basiclib.common.utils.CollectionUtils
import com.gardenor.basiclib.common.utils.SpUtil
import com.gardenor.basiclib.common.utils.TokenUtil
import com.gardenor.basiclib.common.utils.UserPrefs
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.bespoke.R
import com.gardenor.bespoke.bean.AppointSucEvent
import com.gardenor.bespoke.bean.PurposeListBean
import com.gardenor.bespoke.util.BespokeUtils
import com.gardenor.bespoke.view.TestCourItemView
import com.gardenor.bespoke.view.TestCourSelectedView
import com.umeng.analytics.MobclickAgent
import listener.ItemSelectListener
import app.api.ApiResponse
import network.callback.ParsedCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @说明: 定制教材
 *
 */
@Route(path = "/bespoke/TestCourseCustom")
@NBSInstrumented
class TestCourseCustomActivity : AbsBaseActivity(), ItemSelectListener {
    @BindView(8794)
    lateinit var mSelectView: TestCourSelectedView

    @BindView(8793)
    lateinit var mItemView: TestCourItemView

    @BindView(7017)
    lateinit var mNextView: FrameLayout

    @BindView(6504)
    lateinit var mBtnNext: Button

    @BindView(9424)
    lateinit var mTvRight: TextView

    /**
     * Read from the intent in init. When true, a successful save opens no further screen and only
     * finishes with RESULT_OK, and the next button gets a different label.
     */
    private var mShouldGoHomeToShowTMK = false

    /**
     * Only consulted when mShouldGoHomeToShowTMK is false. It picks the purchase page over
     * TestCourseSelectTimeAct after a successful save.
     */
    private var isGoPurchase = false

    /**
     * Resolved when the activity is constructed. It is the fallback toast for every failed save.
     */
    private val ERROR_MSG = ResourceUtil.getLocalizedString("bespoke_test_course_custon_error_msg")

    /**
     * IS_PURCHASE and SHOULD_GO_HOME_TO_SHOW_TMK are boolean extras read in init. PID is only
     * checked for emptiness to choose the title style.
     */
    companion object {
        const val REQUEST_CODE = 3018
        const val SHOULD_GO_HOME_TO_SHOW_TMK = "should_go_home_to_show_tmk"
        const val IS_PURCHASE = "is_purchase"
        const val PID = "p_id"
    }

    /**
     * 构建参数保存定制信息并发送到服务器
     */
    private fun handleSaveOccup(map: HashMap<String, String>?) {
        // The user id and token are added to the map built by mSelectView.getSelectedParams(). The
        // ?. calls skip these additions when that map is null.
        val token = TokenUtil.getToken(applicationContext)
        map?.put("userId", GlobalParams.lastMessage)
        map?.put("talk_token", token)
        postRequest(ApiConfig.baseUrl + "/FreeTrail/updateExtInfo", map, object :
            ParsedCallback<ApiResponse<UpdateExtInfoBean>>() {
            // The progress dialog opened in onClick is closed first on every path. The checks run
            // in order: null response, then null data, then a failed status, which shows the
            // server's remindMsg or ERROR_MSG when that is empty.
            override fun onSuccessBiz(response: ApiResponse<UpdateExtInfoBean>?) {
                PromptManager.closeProgressDialog()
                if (response == null) {
                    PromptManager.showToast(ERROR_MSG)
                    return
                }
                val data = response.data
                if (data == null) {
                    PromptManager.showToast(ERROR_MSG)
                    return
                }
                if (!response.isSuccess()) {
                    val remindMsg: String? = data.remindMsg
                    PromptManager.showToast(if (TextUtils.isEmpty(remindMsg)) ERROR_MSG else remindMsg)
                    return
                }
                // Persists the returned userType and marks "ext" as "y" under "UserInfo".
                // isUploading becomes true only when abTestUser equals "1" exactly.
                SpUtil.saveValue("UserInfo", "userType", data.userType)
                SpUtil.saveValue("UserInfo", "ext", "y")
                GlobalParams.isUploading = "1" == data.abTestUser
                // Routing: the TMK flag suppresses navigation entirely. Otherwise isGoPurchase
                // chooses between the purchase page and time selection.
                if (!mShouldGoHomeToShowTMK) {
                    if (isGoPurchase) {
                        BespokeUtils.openPurchasePage(this@TestCourseCustomActivity)
                    } else {
                        val intent = Intent(
                            this@TestCourseCustomActivity,
                            TestCourseSelectTimeAct::class.java
                        )
                        startActivity(intent)
                    }
                }
                // Runs for all three routing outcomes, so the caller always sees RESULT_OK after a
                // successful save.
                setResult(RESULT_OK)
                finish()
            }

            override fun onErrorBiz(code: Int, msg: String) {
                PromptManager.closeProgressDialog()
                PromptManager.showToast(ERROR_MSG)
            }
        })
        // Logged right after the request is posted, before any response arrives, so it counts save
        // attempts rather than successes.
        MobclickAgent.onEvent(this, "CustomMaterials")
    }

    private fun hasUserGroupInfo(): Boolean {
        return UserPrefs.hasExtFlag()
    }

    /**
     * 获取选择数据
     */
    private fun queryData(parentId: String, childrenId: String) {
        // 请求数据
        val map = HashMap<String, String>()
        // An empty parentId and childrenId request the first list. Later calls pass the previous
        // list's childrenId and the chosen item's id, as onSelectItem does.
        val token = TokenUtil.getToken(applicationContext)
        map["userId"] = GlobalParams.lastMessage
        map["talk_token"] = token
        map["parentId"] = parentId
        map["childrenId"] = childrenId
        postRequest(ApiConfig.baseUrl + "/Experience/getPurposeList", map, object :
            ParsedCallback<ApiResponse<PurposeListBean>>() {
            override fun onSuccessBiz(response: ApiResponse<PurposeListBean>?) {
                // The activity may finish while the request is in flight, for example through
                // onAppointSuccess. Returning here avoids touching views of a closing screen.
                if (isFinishing) {
                    return
                }
                // Stops the animation started in initData and closes any dialog. The error
                // callback does the same, so neither is left running.
                stopLoadingAnim()
                PromptManager.closeProgressDialog()
                if (response == null) {
                    return
                }
                val data = response.data
                if (response.isSuccess() && data != null) {
                    // Tips text is set only for the root request, where both ids are empty, so
                    // deeper levels keep the first description.
                    if (TextUtils.isEmpty(parentId) && TextUtils.isEmpty(childrenId)) {
                        mSelectView.setTipsText(data.desc)
                    }
                    // After refreshing, a page-view event is sent keyed by data.cate. Categories
                    // not matched below send no event.
                    refreshItemLayout(data)
                    //埋点
                    when (data.cate) {
                        //学习目的
                        "学习目的" -> DataCollect.onPvEvent(
                            this@TestCourseCustomActivity,
                            "PG_CHOOSE_TARGET"
                        )
                        //学龄阶段
                        "学龄阶段" -> DataCollect.onPvEvent(
                            this@TestCourseCustomActivity,
                            "PG_CHOOSE_SCHOOL_AGE"
                        )
                        //所在年级
                        "所在年级" -> DataCollect.onPvEvent(
                            this@TestCourseCustomActivity,
                            "PG_CHOOSE_GRADE"
                        )
                        //英语水平
                        "英语水平" -> DataCollect.onPvEvent(
                            this@TestCourseCustomActivity,
                            "PG_CHOOSE_ABILITY"
                        )
                    }
                } else {
                    PromptManager.showToast(if (data == null) "" else data.remindMsg)
                }
            }

            override fun onErrorBiz(code: Int, msg: String) {
                if (isFinishing) {
                    return
                }
                stopLoadingAnim()
                PromptManager.closeProgressDialog()
                // On network failure the views stay as they were, so the user can retry by
                // selecting again.
                PromptManager.showToast(getRString("net_error_again"))
            }
        })
    }

    /**
     * 刷新item 根据数据长度刷新布局，有数据才展示, item选择完毕显示下一步按钮
     *
     * @param listBean
     */
    private fun refreshItemLayout(listBean: PurposeListBean) {
        // An empty list means the chain has ended. The next container fades to full opacity over
        // 350 ms and a page-view event is recorded. For example, answering the last level returns
        // an empty list and the button appears.
        if (CollectionUtils.isEmpty(listBean.list)) {
            mNextView.animate().alpha(1f).setDuration(350).start()
            //埋点
            DataCollect.onPvEvent(this, "PG_GET_COURSE")
        }
        // The callback hands the bean to mSelectView.addSelectedItem, so the selected view gains
        // an entry for this step.
        mItemView.hideWithCallback(listBean) { bean ->
            mSelectView.addSelectedItem(bean)
        }
    }

    /**
     * 选择的item
     *
     * @param listBean
     * @param positon
     */
    override fun onSelectItem(listBean: PurposeListBean, positon: Int) {
        // positon indexes listBean.list. The list's childrenId becomes the parentId of the next
        // query, and the chosen entry's id becomes the childrenId.
        queryData(listBean.childrenId, listBean.list[positon].id!!)
    }

    /**
     * 移除已选择的item
     *
     * @param listBean
     */
    override fun onRemoveSelect(listBean: PurposeListBean) {
        // Fades the next container to 0 so it is hidden while the chain is incomplete. The empty
        // callback adds nothing to the selection.
        mNextView.animate().alpha(0f).setDuration(350).start()
        mItemView.hideWithCallback(listBean) { }

    }

    /**
     * Registered because needEventBus returns true. Any AppointSucEvent posted while this screen
     * is alive closes it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppointSuccess(event: AppointSucEvent) {
        finish()
    }

    /**
     * The gesture is reported to instrumentation before normal dispatch.
     */
    override fun dispatchTouchEvent(motionEvent: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(motionEvent)
        return super.dispatchTouchEvent(motionEvent)
    }

    override fun setLayout() {
        super.setLayout()
        // The activity layout is inflated through the base class's initLayout.
        setContentView(initLayout(R.layout.act_testcourse_custom))
    }

    override fun init() {
        // Users for whom hasExtFlag is set skip the chooser: time selection opens, RESULT_OK is
        // set, and the screen finishes. The return happens before ButterKnife.bind, so no lateinit
        // view is touched.
        if (hasUserGroupInfo()) {
            startActivity(Intent(this, TestCourseSelectTimeAct::class.java))
            setResult(RESULT_OK)
            finish()
            return
        }
        // Binding must come before any view access below. The lateinit fields throw if read
        // earlier.
        ButterKnife.bind(this)
        ResourceUtil.setText(mBtnNext, "experience_subscribe_course_next_btn")
        mShouldGoHomeToShowTMK = intent.getBooleanExtra(SHOULD_GO_HOME_TO_SHOW_TMK, false)
        isGoPurchase = intent.getBooleanExtra(IS_PURCHASE, false)
        // Without PID the plain title is used. With any PID the title also gets a back icon and
        // right-hand text, styled 13sp in grey.
        if (TextUtils.isEmpty(intent.getStringExtra(PID))) {
            initTitle(ResourceUtil.getLocalizedString("experience_subscribe_title"))
        } else {
            initTitle(
                ContextCompat.getDrawable(this,R.drawable.ic_back_black),
                ResourceUtil.getLocalizedString("experience_subscribe_title"),
                ResourceUtil.getLocalizedString("experience_subscribe_title_right")
            )
            mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            mTvRight.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
        }
        // In TMK mode the button shows the get-now label instead of the next label set above.
        if (mShouldGoHomeToShowTMK) {
            mBtnNext.text = ResourceUtil.getLocalizedString("experience_subscribe_get_now")
        }
        // Both views report selections and removals back to onSelectItem and onRemoveSelect.
        mSelectView.mListener = this
        mItemView.mListener = this
    }

    override fun initData() {
        super.initData()
        startLoadingAnim()
        // Starts the loading animation and requests the root list. queryData's callbacks stop the
        // animation.
        queryData("", "")
    }

    override fun needEventBus(): Boolean {
        return true
    }

    /**
     * The right title action leaves with RESULT_OK without saving anything.
     */
    override fun onTopRightClicked() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        super.onClick(view)
        // Rapid repeat clicks are dropped. The early return still calls onClickEventExit, so enter
        // and exit stay paired.
        if (view.id == R.id.btn_next) {
            if (ClickThrottle.isFastClick()) {
                NBSActionInstrumentation.onClickEventExit()
                return
            }
            // This dialog is closed in both callbacks of handleSaveOccup.
            PromptManager.showProgressDialog(this)
            //接口
            handleSaveOccup(mSelectView.getSelectedParams())
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    override fun onCreate(bundle: Bundle?) {
        // Each lifecycle override brackets the super call with instrumentation begin and end
        // hooks. onStop reports once, before super.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(i: Int, keyEvent: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(i)
        return super.onKeyDown(i, keyEvent)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
