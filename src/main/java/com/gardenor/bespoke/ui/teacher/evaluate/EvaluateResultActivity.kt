/*
 * Hosts the after-lesson evaluation flow: it reads its settings from intent extras, places one of
 * three evaluation fragments in the root container, loads the existing evaluation info into that
 * fragment, and sends the result to the server. initData reads the extras, handleEvaluate picks
 * the fragment, and queryData binds the server data into currentFragment. The fragment later calls
 * back through onSubmit, which merges the edited text into params and calls addEvaluate.
 * mCurrentPage and mIsCommentHasSubmit are shared with onDestroy, which submits on exit when
 * nothing was submitted and the favorites page is not showing.
 */
package com.gardenor.bespoke.ui.teacher.evaluate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.bean.EvaluateStateEvent
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.network.HttpClientManager
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.bespoke.R
import com.gardenor.bespoke.bean.CollectEvent
import com.gardenor.bespoke.bean.FindEvaluationInfoBean
import com.gardenor.bespoke.bean.RecommendTeaResp
import com.gardenor.bespoke.frag.evaluate.EvaluateBaseFragment
import com.gardenor.bespoke.frag.evaluate.EvaluateCollectFragment
import com.gardenor.bespoke.frag.evaluate.EvaluateFragment
import com.gardenor.bespoke.frag.evaluate.EvaluateNegativeFragment

import app.api.ApiResponse
import app.api.RemindResult
import network.callback.ParsedCallback

import org.greenrobot.eventbus.EventBus

import java.util.HashMap

/**
 * 评价信息
 */
@NBSInstrumented
class EvaluateResultActivity : AbsBaseActivity(), EvaluateBaseFragment.SubmitListener {

    var mCourseId: String? = null//课程id
    /**
     * Which fragment handleEvaluate placed: 0 for the this-lesson review, 1 for the
     * add-to-favorites page, 2 for the five-lesson review; it stays 0 until handleEvaluate sets
     * it.
     */
    private var mCurrentPage = 0
    var mEvaType: String? = null//点评类型
    var mEvaIsColleted: String? = null//是否收藏过老师
    var mEvaIsHistory: String? = null//是否有五课历史记录
    /**
     * Set by onSubmit before the request is sent, so onDestroy does not submit a second time.
     */
    private var mIsCommentHasSubmit = false
    /**
     * One Toast reused by showResToast, so repeated calls update a single toast instead of
     * stacking new ones.
     */
    private var mResult: Toast? = null
    var mRoot: ViewGroup? = null
    var mAppointId: String? = null//预约id
    var mTeacherId: String? = null
    var mSelectedKey: String? = null
    /**
     * Key under which onSubmit stores the typed text in params; an empty value means no text field
     * is added.
     */
    var mSelectInfoKey: String = ""
    /**
     * Selected options from the intent, sent as extra form fields with the evaluation; onSubmit
     * may add the typed text to this same map.
     */
    var params: HashMap<String, String>? = null //选中信息
    var currentFragment: EvaluateBaseFragment? = null

    /**
     * Asks the server to add the teacher to the student's favorites list; on success it records
     * "y" locally, posts CollectEvent(true) so other screens can react, and closes the page.
     */
    private fun addColl(userId: String, teacherId: String) {
        val map = HashMap<String, String>()
        map["userId"] = userId
        map["tid"] = teacherId
        postRequest(
            "${ApiConfig.BASE_URL}/Teacher/addStuBestList",
            map,
            object : ParsedCallback<ApiResponse<RemindResult>>() {
                override fun onSuccessBiz(resp: ApiResponse<RemindResult>) {
                    PromptManager.closeProgressDialog()
                    if (resp.isSuccess()) {
                        showResToast(
                            applicationContext,
                            getRString("tch_detail_collection_success"),
                            Toast.LENGTH_SHORT,
                            R.drawable.evaluate_collected
                        )
                        mEvaIsColleted = "y"
                        EventBus.getDefault().post(CollectEvent(true))
                        finish()
                    } else {
                        // Prefers the server's remind message and falls back to the generic
                        // failure text when the response has no data.
                        PromptManager.showToast(resp.data?.remindMsg ?: getRString("bespoke_collect_fail"))
                    }
                }

                override fun onErrorBiz(code: Int, msg: String) {
                    PromptManager.showToast(getRString("bespoke_collect_fail"))
                }
            })
    }

    /**
     * Posts the evaluation with the user, teacher and appointment ids, the value under the dynamic
     * key mSelectedKey, and every entry of map as extra form fields.
     */
    private fun addEvaluate(
        map: HashMap<String, String>?, userId: String, teacherId: String?,
        appointId: String?, selectedValue: String?
    ) {
        PromptManager.showProgressDialog(this)
        HttpClientManager.newParamRequest("${ApiConfig.BASE_URL}/Evaluation/addEvaluation")
            .param("userId", userId)
            .param("teacherId", teacherId)
            .param("appointId", appointId)
            .param(mSelectedKey, selectedValue)
            .params(map)
            .execute(object : ParsedCallback<ApiResponse<RecommendTeaResp>>() {
                override fun onSuccessBiz(resp: ApiResponse<RecommendTeaResp>) {
                    PromptManager.closeProgressDialog()
                    // Only code 1 counts as success here; any other code keeps the page open and
                    // shows the commit-failed text.
                    if (resp.code == 1) {
                        // Puts the fragment into read-only mode so the sent evaluation can't be
                        // edited while the page closes.
                        currentFragment?.onReadOnlyMode()
                        PromptManager.showToast(
                            applicationContext,
                            getRString("bespoke_evaluate_success")
                        )
                        EventBus.getDefault()
                            .post(EvaluateStateEvent(appointId, mCourseId, teacherId, true))
                        GlobalParams.hasNewEvaluation = true
                        // The caller reads isEvaluate=true with RESULT_OK to learn that an
                        // evaluation was sent.
                        val intent = Intent()
                        intent.putExtra("isEvaluate", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        PromptManager.showToast(
                            applicationContext,
                            ResourceUtil.getLocalizedString("evaluate_commit_failed")
                        )
                    }
                }

                override fun onErrorBiz(code: Int, msg: String) {
                    PromptManager.closeProgressDialog()
                    PromptManager.showToast(applicationContext, msg)
                }
            })
    }

    /**
     * Chooses the fragment from three flags. For example, type "1", isCollected "y" and
     * hasFiveHistory "n" pass both checks and reach EvaluateFragment on page 2. Type "1" with
     * isCollected "n" shows the favorites page, and type "1" with isCollected "y" and
     * hasFiveHistory "y" adds no fragment and finishes.
     */
    private fun handleEvaluate(isCollected: String?, hasFiveHistory: String?, type: String?) {
        val transaction = supportFragmentManager.beginTransaction()
        if (TextUtils.equals(type, "0")) { //这次点评
            val fragment = EvaluateNegativeFragment()
            transaction?.add(R.id.result_evluate_root, fragment)
            transaction?.commit()
            fragment.setSubmitListener(this)
            this.currentFragment = fragment
            mCurrentPage = 0
        } else {//其他点评
            if (TextUtils.equals(isCollected, "n")) {//未收藏则显示收藏界面
                // No submit listener is set on this fragment; it works through the btn_collect
                // click handled in onClick.
                val fragment = EvaluateCollectFragment()
                transaction?.add(R.id.result_evluate_root, fragment)
                transaction?.commit()
                this.currentFragment = fragment
                mCurrentPage = 1
            } else {//已收藏直接进行五课点评
                if (TextUtils.equals(hasFiveHistory, "n")) {//没有五节课内点评进入底部评价
                    val fragment = EvaluateFragment()
                    transaction?.add(R.id.result_evluate_root, fragment)
                    transaction?.commit()
                    fragment.setSubmitListener(this)
                    mCurrentPage = 2
                    this.currentFragment = fragment
                } else {//否则回到主页面
                    finish()
                }
            }
        }
    }

    /**
     * Loads the existing evaluation info for this user, teacher and appointment, and hands it to
     * the fragment chosen by handleEvaluate.
     */
    private fun queryData(userId: String, teacherId: String, appointId: String) {
        val map = HashMap<String, String>()
        map["userId"] = userId
        map["teacherId"] = teacherId
        map["appointId"] = appointId
        postRequest(
            "${ApiConfig.BASE_URL}/Evaluation/getEvaluationInfo",
            map,
            object : ParsedCallback<ApiResponse<FindEvaluationInfoBean>>() {
                override fun onSuccessBiz(resp: ApiResponse<FindEvaluationInfoBean>?) {
                    stopLoadingAnim()
                    // The data is bound only when the call succeeded and a fragment exists; when
                    // handleEvaluate added none, the error hint is shown instead.
                    if (resp?.isSuccess()!! && currentFragment != null) {
                        currentFragment?.bindEvaluationInfo(resp?.data)
                    } else {
                        showDefaultErrorHint()
                    }
                }

                override fun onErrorBiz(code: Int, msg: String?) {
                    showDefaultErrorHint()
                }
            })
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Extras must be read before handleEvaluate runs, because it branches on them. queryData runs
     * last, so currentFragment is already set when its callback binds the data.
     */
    override fun initData() {
        super.initData()
        mTeacherId = intent.getStringExtra(EVALUATE_TEACHER_ID)
        mAppointId = intent.getStringExtra(EVALUATE_APPOINTID)
        mCourseId = intent.getStringExtra(EVALUATE_COURSE_ID)
        mEvaType = intent.getStringExtra(EVALUATE_TYPE)
        mSelectedKey = intent.getStringExtra(EVALUATE_SECECTED_KEY)
        params =
            intent.getSerializableExtra(EVALUATE_PARAMS) as HashMap<String, String>?
        mEvaIsColleted = intent.getStringExtra(EVALUATE_IS_COLLECTED)
        mEvaIsHistory = intent.getStringExtra(EVALUATE_HAS_FIVE_HISTOTY)
        // A missing extra becomes an empty string, which turns off the text merge in onSubmit.
        mSelectInfoKey = intent?.getStringExtra(EVALUATE_SELECTED_INFO_PARAMS) ?: ""
        handleEvaluate(mEvaIsColleted, mEvaIsHistory, mEvaType)
        startLoadingAnim()
        // GlobalParams.lastMessage is passed as the userId, and missing ids are sent as empty
        // strings.
        queryData(GlobalParams.lastMessage, mTeacherId ?: "", mAppointId ?: "")
    }

    /**
     * Each click is wrapped in the instrumentation enter/exit calls; ids not handled here go to
     * the base class.
     */
    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        when (v?.id) {
            R.id.iv_close -> {
                finish()
            }
            R.id.btn_collect -> {
                // Uses the same userId source as queryData and addEvaluate.
                addColl(GlobalParams.lastMessage, mTeacherId ?: "")
            }
            else -> {
                super.onClick(v)
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * The instrumentation begin/end calls bracket super.onCreate, so the measured span covers the
     * base class setup; the other lifecycle overrides below follow the same pattern.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        //当前不是收藏页且尚未提交时，退出页面提交评价
        if (mCurrentPage != 1 && !mIsCommentHasSubmit) {
            onSubmit("")
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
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

    /**
     * SubmitListener callback from the review fragments, also called from onDestroy with an empty
     * string. For example, with mSelectInfoKey "comment" and text "good", params gains
     * comment=good before the request is sent. mEvaType is passed as the value for mSelectedKey.
     */
    override fun onSubmit(text: String) {
        ScreenUtils.hideSoftInputUnlessHidden(this)
        // The flag is set before the request, so it stays true even if the request later fails.
        mIsCommentHasSubmit = true
        if (!TextUtils.isEmpty(mSelectInfoKey) && !TextUtils.isEmpty(text)) {
            params?.put(mSelectInfoKey, text)
        }
        addEvaluate(params, GlobalParams.lastMessage, mTeacherId, mAppointId, mEvaType)
    }

    /**
     * Reloads the evaluation info with the same ids as initData.
     */
    override fun refresh() {
        super.refresh()
        queryData(GlobalParams.lastMessage, mTeacherId ?: "", mAppointId ?: "")
    }

    /**
     * Inflates the page without a title bar; result_evluate_root is the container that
     * handleEvaluate adds fragments to.
     */
    override fun setLayout() {
        super.setLayout()
        setTitleState(false)
        val view = initLayout(R.layout.activity_result_evaluatea)
        mRoot = view.findViewById<View>(R.id.result_evluate_root) as? ViewGroup
        setContentView(view)
    }

    /**
     * Shows a centered toast with an icon and a message. The context falls back to the app
     * context, and the method returns without showing anything when neither is available.
     */
    fun showResToast(context: Context?, value: String?, duration: Int, iconResId: Int) {
        val context = context ?: AppDeviceInfo.getAppContext() ?: return
        // The first call inflates the custom layout and keeps the toast; later calls only replace
        // the icon and the text in the stored view.
        if (mResult == null) {
            val toast = Toast(context)
            val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val contentView =
                inflater.inflate(R.layout.toast_img_text_layout, null)
            val imgView =
                contentView.findViewById<View>(R.id.iv_toast_icon) as ImageView
            val textView =
                contentView.findViewById<View>(R.id.tv_toast_content) as TextView
            imgView.setImageResource(iconResId)
            textView.text = value
            toast.view = contentView
            toast.setGravity(Gravity.CENTER, 0, 0)
            mResult = toast
        } else {
            val contentView =
                mResult!!.view
            val imgView =
                contentView?.findViewById<View>(R.id.iv_toast_icon) as ImageView
            val textView =
                contentView.findViewById<View>(R.id.tv_toast_content) as TextView
            imgView.setImageResource(iconResId)
            textView.text = value
        }
        // The duration is set on every call, so a reused toast takes the length passed this time.
        mResult!!.duration = duration
        mResult!!.show()
    }

    /**
     * Intent extra keys read in initData; callers must use the same keys when starting this
     * activity.
     */
    companion object {
        const val EVALUATE_TEACHER_ID = "AC_EvaToEvaShare_teacherId" // 老师Id
        const val EVALUATE_APPOINTID = "evaluate_appointId" // 预约ID
        const val EVALUATE_COURSE_ID = "AC_EvaToEvaShare_courseId" // 课程Id
        const val EVALUATE_TYPE = "AC_EvaToEvaShare_type" // 评价类型（0：本次点评，!0：其他点评）
        /**
         * Names the request parameter that addEvaluate fills with mEvaType.
         */
        const val EVALUATE_SECECTED_KEY = "evaluate_selected_key"
        const val EVALUATE_PARAMS = "evaluate_params" // 选中信息
        const val EVALUATE_SELECTED_INFO_PARAMS =
            "evaluate_selected_info_params" // 评价可编辑字段key
        const val EVALUATE_IS_COLLECTED = "AC_EvaToEvaShare_is_colleacted" // 是否收藏老师(n:未收藏，y:已收藏)
        const val EVALUATE_HAS_FIVE_HISTOTY =
            "AC_EvaToEvaShare_five_history" // 是否有五课历史记录(n:未有，y:有)
    }
}
