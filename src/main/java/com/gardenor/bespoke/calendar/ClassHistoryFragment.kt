/*
 * Shows a paged list of finished classes fetched from "/Schedule/getMyLessons", with
 * pull-to-refresh, load-more and an empty view whose text depends on the user's pay state. getData
 * posts the current page number. On a non-empty page it advances mCurrentPage, then creates,
 * replaces or appends to the adapter and updates load-more and the empty view. reload resets the
 * page to 1 and asks for replacement, so refresh, retry, onSelected and closing the evaluation web
 * view all go through it. Item clicks and the adapter's callbacks route by lessonType to detail
 * pages, or open a native evaluation dialog or a reused full-screen web view.
 */
package com.gardenor.bespoke.calendar

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.fastjson.JSON
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment
import com.gardenor.basiclib.bean.H5Params
import com.gardenor.basiclib.bean.OpenClassBean
import com.gardenor.basiclib.bean.ScheduleCourListBean.ScheduleCourBean
import com.gardenor.basiclib.bean.UserSampleRep
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.ScreenUtils
import com.gardenor.basiclib.common.utils.TokenUtil
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.logsdk.userevent.DataCollect
import com.gardenor.basiclib.network.utils.ServerApiUtils
import com.gardenor.basiclib.util.KeyboardHeightFixer
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal
import com.gardenor.bespoke.R
import com.gardenor.bespoke.calendar.group.ClassHistoryAdapter
import com.gardenor.bespoke.calendar.group.OnClassHistoryListener
import com.gardenor.bespoke.calendar.view.SpaceItemDecoration
import com.gardenor.course.bean.CourseHistoryListBean
import com.gardenor.course.dao.UserInfoDao
import com.gardenor.coursedetail.bean.CommentDetailBean
import com.gardenor.coursedetail.view.EvaluationDialog
import com.gardenor.coursedetail.view.EvaluationResultFragment
import com.gardenor.hybird.TalkWebView
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.callback.ParsedCallback
import network.callback.StringCallback
import app.api.ApiResponse
import org.json.JSONException

/**
 * 功能说明：已完课表
 */
class ClassHistoryFragment : AbsLifecycleFragment(), OnClassHistoryListener {
    /**
     * Load-more list; its load-more listener calls loadData, which requests whatever page
     * mCurrentPage holds.
     */
    var mRecyclerView: RecyclerViewFinal? = null
    //空页面
    var llytEmpty: View? = null
    /**
     * Created only when the first non-empty page arrives and never cleared here; getData shows the
     * empty view only while this is still null.
     */
    var adapter: ClassHistoryAdapter? = null
    /**
     * Next page to request, starting at 1. It grows only after a page returns at least one item,
     * so a page that was empty or failed is requested again next time; reload puts it back to 1.
     */
    private var mCurrentPage = 1
    /**
     * Set false after the first response or error; the code shown never reads it.
     */
    private var isFirst = true
    var txtEmptyHint: TextView? = null
    var txtEmptyContent: TextView? = null
    var topLine: View? = null

    /**
     * Comes from the IS_SINGLE_PAGE argument; when true, topLine is hidden.
     */
    var isSinglePage = false

    //下拉刷新
    var refreshLayout: SwipeRefreshLayout? = null
    /**
     * User info loaded once, off the main thread, in getData; its adviser value is the URL that
     * the empty-view hint opens for free users.
     */
    private var userInfoSampleDao: UserSampleRep? = null//用户信息

    override fun getLayoutId(): Int {
        return R.layout.class_history_layout
    }

    override fun getFragId(): String {
        return "tab_history_list"
    }

    override fun needEventBus(): Boolean {
        return false
    }

    /**
     * Bundle.getBoolean gives false for a missing key, so any non-null bundle sets isSinglePage.
     * If this runs before initView has found topLine, the safe calls skip the visibility change
     * and only the flag is kept.
     */
    override fun initParam(mParam: Bundle?) {
        mParam?.getBoolean(IS_SINGLE_PAGE)?.let {
            isSinglePage = it
            if (isSinglePage) {
                topLine?.visibility = View.GONE
            } else {
                topLine?.visibility = View.VISIBLE
            }
        }
    }

    override fun initView(view: View?) {
        view?.let {
            mRecyclerView = it.findViewById(R.id.rvHistory)
            llytEmpty = it.findViewById(R.id.empty_view)
            refreshLayout = it.findViewById(R.id.refreshLayout)
            txtEmptyHint = it.findViewById(R.id.txtEmptyHint)
            txtEmptyContent = it.findViewById(R.id.txtEmptyContent)
            topLine = it.findViewById(R.id.topLine)
            // 16dp of spacing between items, converted to pixels.
            mRecyclerView?.addItemDecoration(SpaceItemDecoration(ScreenUtils.dipToPx(16f)))
            mRecyclerView?.layoutManager = LinearLayoutManager(context)
            // Load-more goes through loadData, so new items are appended rather than replacing the
            // list.
            mRecyclerView?.setOnLoadMoreListener {
                loadData()
            }
            // Pull-to-refresh restarts from page 1 and replaces the adapter's data.
            refreshLayout?.setOnRefreshListener {
                reload()
            }
            // position indexes the adapter's data; with no adapter the bean is null and
            // handleOpenCourseDetail returns at once.
            mRecyclerView?.setOnItemClickListener { itemView, position ->
                val scheduleCourBean = adapter?.getData()?.get(position)
                AppLog.info(TAG + " -> 课表>已完课>课程列表: 点击了课程项目，ScheduleCourBean = $scheduleCourBean")
                handleOpenCourseDetail(scheduleCourBean)
            }
        }
    }

    /**
     * 点击课程列表，跳转对应的课程详情页面
     */
    private fun handleOpenCourseDetail(scheduleCourBean: ScheduleCourBean?) {
        if (scheduleCourBean == null) {
            return
        }
        // lessonType values without a branch open nothing. Type 6 opens only when the bean is an
        // OpenClassBean and uses its id rather than appointId. Type 7 passes the activity instead
        // of the context.
        when (scheduleCourBean.lessonType) {
            1, 3 -> PageRouterUtil.openCourseDetail(context, scheduleCourBean.appointId, scheduleCourBean.lessonType, scheduleCourBean.isVC, false, scheduleCourBean.courseType)
            2 -> PageRouterUtil.getCourseService().openSmallCourseDetail(context, scheduleCourBean.appointId, scheduleCourBean.lessonType, scheduleCourBean.courseID, scheduleCourBean.courState)
            5 -> PageRouterUtil.getCourseService().openFeatureCourseDetail(context, scheduleCourBean.appointId, scheduleCourBean.roomId)
            6 -> {
                if (scheduleCourBean is OpenClassBean) {
                    PageRouterUtil.getCourseService().startOpenClass(context, scheduleCourBean.id)
                }
            }
            7 -> PageRouterUtil.getCourseService().openUrCourseDetail(activity, scheduleCourBean.appointId, scheduleCourBean.lessonType, scheduleCourBean.courseID, scheduleCourBean.courState)
            8 -> PageRouterUtil.getCourseService().openMultiCourseDetail(context, scheduleCourBean.appointId, scheduleCourBean.lessonType)
            10, 11, 29 -> PageRouterUtil.openCourseDetail(context, scheduleCourBean.appointId, scheduleCourBean.lessonType, scheduleCourBean.isVC, false, scheduleCourBean.courseType)
            23, 26, 30 -> PageRouterUtil.getCourseService().openBigCourseDetail(context, scheduleCourBean.appointId, scheduleCourBean.lessonType, scheduleCourBean.isVC, scheduleCourBean.courseType)
        }
    }

    /**
     * Always appends (isReload false) and uses the current mCurrentPage.
     */
    override fun loadData() {
        getData(false)
    }

    /**
     * Starts two independent jobs: the page request and a coroutine that loads user info and sets
     * the empty-view texts. The request sends the user id from GlobalParams.lastMessage, the
     * token, type "1" and the page number.
     */
    private fun getData(isReload: Boolean) {
        val params = HashMap<String, String>()
        val token = TokenUtil.getToken(AppDeviceInfo.getAppContext())
        params["userId"] = GlobalParams.lastMessage
        params["talk_token"] = token
        params["type"] = "1"
        params["page"] = mCurrentPage.toString()
        ServerApiUtils.instance.post("/Schedule/getMyLessons", params, object : ParsedCallback<ApiResponse<CourseHistoryListBean>>() {
            override fun onSuccessBiz(response: ApiResponse<CourseHistoryListBean>) {
                // The success work is posted to the main dispatcher because it touches views.
                MainScope().launch (Dispatchers.Main) {
                refreshLayout?.isRefreshing = false
                // Example: reload requests page 1. A non-empty reply moves mCurrentPage to 2, and
                // the list is replaced because isReload is true.
                if (response.data?.list != null && response.data.list?.size!! > 0) {
                    mCurrentPage++
                    if (adapter == null) {
                        // This fragment is the adapter's listener, so the adapter's evaluate and
                        // detail actions come back to onEvaluate and openClassDetail.
                        adapter = ClassHistoryAdapter(response.data.list, this@ClassHistoryFragment)
                        mRecyclerView?.adapter = adapter
                    } else {
                        if (isReload) {
                            adapter?.replaceData(response.data.list)
                        } else {
                            adapter?.updateData(response.data.list)
                        }
                    }
                    // Load-more stays on while the next page number to request is within
                    // totalPage: after page 1 of 2 it stays on, after page 2 of 2 it turns off.
                    mRecyclerView?.setHasLoadMore(mCurrentPage <= response.data.totalPage)
                } else {
                    // An empty page turns off load-more and leaves mCurrentPage and any existing
                    // items untouched. A reload that returns nothing therefore still shows the old
                    // list.
                    mRecyclerView?.setHasLoadMore(false)
                }
                mRecyclerView?.finishLoadMore()
                isFirst = false
                // Once any page has built the adapter, the list stays visible even when later
                // pages come back empty.
                if (adapter == null) {
                    mRecyclerView?.visibility = View.GONE
                    llytEmpty?.visibility = View.VISIBLE
                } else {
                    mRecyclerView?.visibility = View.VISIBLE
                    llytEmpty?.visibility = View.GONE
                }
                }
            }

            // Ends both spinners and turns off load-more. mCurrentPage is unchanged, so a retry or
            // refresh sends the same request again. The toast is shown only while the fragment has
            // a context.
            override fun onErrorBiz(code: Int, msg: String) {
                isFirst = false
                refreshLayout?.isRefreshing = false
                mRecyclerView?.finishLoadMore()
                mRecyclerView?.setHasLoadMore(false)
                context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
            }
        })
        // Runs on every getData call, load-more included, but fetches user info only while the
        // cached value is null. A JSONException stores an empty UserSampleRep, so the fetch is not
        // repeated.
        MainScope().launch(Dispatchers.IO) {
            try {
                if (userInfoSampleDao == null) {
                    userInfoSampleDao = UserInfoDao.fetchUserInfoSample(GlobalParams.lastMessage)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                userInfoSampleDao = UserSampleRep()
            }
            // Back on the main thread to set the empty-view texts and the hint's click action.
            withContext(Dispatchers.Main){
            // For payState "free", the hint is shown and opens the adviser URL as a web page,
            // logging a click event. For any other state, the hint is hidden and a no-lessons text
            // is shown.
            if (TextUtils.equals(GlobalParams.payState, "free")) {
                txtEmptyHint?.visibility = View.VISIBLE
                txtEmptyContent?.text = getRString("empty_course_add_consultant")
                txtEmptyHint?.text = getRString("empty_course_contact_consultant")
                txtEmptyHint?.setOnClickListener {
                    val h5Params = H5Params()
                    try {
                        h5Params.url = userInfoSampleDao?.adviser
                    } catch (e: JSONException) {
                        throw RuntimeException(e)
                    }
                    h5Params.addShareParamOnEntry = true
                    PageRouterUtil.openWebPage(activity, h5Params)
                    DataCollect.onClickEvent(activity, "CK_FINISH_TEACHER_ADD")
                }
            } else {
                txtEmptyContent?.text = getRString("empty_course_no_lessons_yet")
                txtEmptyHint?.visibility = View.GONE
            }
            }
        }
    }

    /**
     * The shared restart path. Resetting the page before getData(true) makes the reply replace the
     * list instead of appending to it.
     */
    fun reload() {
        mCurrentPage = 1
        getData(true)
    }

    /**
     * Logs a page-view event each time the fragment becomes visible to the user.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            DataCollect.onPvEvent(activity, "PG_FINSHC_CLASS")
        }
    }

    /**
     * Paired with onPause so that the analytics session covers the time the page is in the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(activity)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(activity)
    }

    /**
     * SwipeRefreshLayout does not call its refresh listener when isRefreshing is set from code, so
     * reload is called directly. The spinner set here is cleared by getData's callbacks.
     */
    override fun onRetry() {
        super.onRetry()
        reload()
        refreshLayout?.isRefreshing = true
    }

    /**
     * Same reload plus spinner as onRetry, for when this tab is selected.
     */
    fun onSelected() {
        reload()
        refreshLayout?.isRefreshing = true
    }

    /**
     * Created on the first web-view evaluation and reused afterwards; onBackPress closes it while
     * it is attached.
     */
    var mEvaluateDialog: TalkWebView? = null

    /**
     * 点击评价
     */
    override fun onEvaluate(scheduleCourBean: ScheduleCourBean, isExperiment: Boolean) {
        // Outside buy mode, the evaluation goes through the server-driven native flow. In buy
        // mode, the course's evaluationUrl opens directly in the web view with isExperiment passed
        // along.
        if (!GlobalParams.isBuyMode()) {
            openExpEvaluateDialog(scheduleCourBean, isExperiment)
        } else {
            // 付费用户 加载H5评价页面
            openPaidEvaluateDialog(scheduleCourBean.evaluationUrl, isExperiment)
        }
    }




    /**
     * Returns true, consuming Back, only when the evaluation web view is attached and has just
     * been dismissed.
     */
    override fun onBackPress(): Boolean {
        if (mEvaluateDialog?.isAttached == true) {
            mEvaluateDialog?.dismiss()
            return true
        }
        return false
    }
    /**
     * 免费用户，弹出评价对话框
     */
    private fun openExpEvaluateDialog(scheduleCourBean: ScheduleCourBean, isExp: Boolean) {
        // Experience class: the comment detail is queried first. Code 10006 switches to the web
        // evaluation, a success shows the existing comment, and any other reply or error does
        // nothing.
        if (isExp) {
            val params = HashMap<String, String>()
            params["appkey"] = GlobalParams.appType
            params["appoint_id"] = scheduleCourBean.appointId
            params["course_type"] = scheduleCourBean.courseType.toString()
            ServerApiUtils.instance.getJsonFromBackupHost("evaluate/stu_experience_comment/query_comment_detail", params, object : ParsedCallback<ApiResponse<CommentDetailBean>>() {
                override fun onSuccessBiz(baseResp: ApiResponse<CommentDetailBean>) {
                    if (baseResp.code == 10006) {
                        openPaidEvaluateDialog(scheduleCourBean.evaluationUrl, isExp)
                    } else if (baseResp.isSuccess) {
                        val dialogFragment = EvaluationResultFragment()
                        dialogFragment.setComment(baseResp.data)
                        dialogFragment.show(this@ClassHistoryFragment.childFragmentManager, "evaluated_tag")
                    }
                }

                override fun onErrorBiz(code: Int, msg: String) {
                    // 请求失败
                }
            }, ClassHistoryFragment::class.java)
        } else {
            // Other classes: the user's comment mode is fetched. A reply without a parsable object
            // or "res" is ignored. An assignment of "A" opens the dialog with entry mode 0, and
            // any other value, including a missing one, uses mode 1.
            val params = HashMap<String, String>()
            params["appkey"] = GlobalParams.appType
            params["user_id"] = GlobalParams.lastMessage
            ServerApiUtils.instance.getJsonFromBackupHost("evaluate/stu_experience_comment/query_comment_mode", params, object : StringCallback() {
                override fun onSuccessBiz(s: String) {
                    val jsonObject = JSON.parseObject(s)
                            ?: return
                    val resObj = jsonObject.getJSONObject("res") ?: return
                    val assignment = resObj.getString("assignment")
                    try {
                        val evaluateDialog = EvaluationDialog()
                        if ("A" != assignment) {
                            evaluateDialog.setEntryInfo(1, scheduleBean2Course1v1DetailBean(scheduleCourBean))
                        } else {
                            evaluateDialog.setEntryInfo(0, scheduleBean2Course1v1DetailBean(scheduleCourBean))
                        }
                        evaluateDialog.show(this@ClassHistoryFragment.childFragmentManager, "evaluation_tag")
                    } catch (e: Exception) {
                        AppLog.info(TAG + " -> 课表>已完课>评价弹窗显示失败: $e")
                    }
                }

                override fun onErrorBiz(code: Int, msg: String) {}
            }, ClassHistoryFragment::class.java)
        }
    }

    /**
     * 付费用户，弹出网页版评价对话框
     */
    private fun openPaidEvaluateDialog(url: String, isExp: Boolean) {
        // Loads the URL into the single reused web view, shows it full screen, then applies the
        // keyboard-height layout helper to it.
        val h5Params = H5Params()
        h5Params.url = url
        if (mEvaluateDialog == null) {
            mEvaluateDialog = TalkWebView(activity)
        }
        // Only the non-experience flow reloads the list on dismiss. The experience flow sets an
        // empty listener so one left on the reused view by an earlier call does not fire.
        if (!isExp) {
            mEvaluateDialog?.setOnDismissListener { reload() }
        } else {
            mEvaluateDialog?.setOnDismissListener { }
        }
        mEvaluateDialog?.load(h5Params)
        mEvaluateDialog?.showFullScreen()
        KeyboardHeightFixer.assistLayout(mEvaluateDialog)
    }

    /**
     * ScheduleCourBean 转化为Course1v1DetailBean
     */
    private fun scheduleBean2Course1v1DetailBean(bean: ScheduleCourBean): Course1v1DetailBean {
        // Builds the detail bean that EvaluationDialog takes from the list item. evaReadStatus and
        // appointType are fixed at 0, and the Boolean bbsIsVideo becomes 1 or 0.
        val detailBean = Course1v1DetailBean()
        detailBean.appointId = bean.appointId
        detailBean.originalId = bean.originalId
        detailBean.evaReadStatus = 0
        detailBean.lessonType = bean.lessonType
        detailBean.courseId = bean.courseID
        detailBean.courseName = bean.courseName
        detailBean.teaId = bean.teaID
        detailBean.teachPic = bean.teaPic
        detailBean.isSale = bean.isSale
        detailBean.appointType = 0
        detailBean.isVC = bean.isVC
        detailBean.isH5 = bean.supportH5
        detailBean.serviceTime = bean.serviceTime
        detailBean.roomId = bean.roomId
        detailBean.courseTopName = bean.courseNameTop
        detailBean.coursePicture = bean.pic
        detailBean.courseUrl = bean.courseUrl
        detailBean.teachName = bean.teaName
        detailBean.teachType = bean.teacherType
        detailBean.lessonId = bean.lessonId
        detailBean.startTime = bean.courseTimeStart
        detailBean.endTime = bean.courseTimeEnd
        detailBean.isEvaluate = bean.isEvaluate
        detailBean.usePoint = bean.usePoint
        detailBean.isPreview = bean.isPreview
        detailBean.absent = bean.absent
        detailBean.canUserAppInClass = bean.canUserAppInClass
        detailBean.consumeText = bean.consumeText
        detailBean.bbsIsVideo = if (bean.bbsIsVideo) 1 else 0
        detailBean.courseType = bean.courseType
        return detailBean
    }

    /**
     * The adapter's detail action uses the same lessonType routing as an item click.
     */
    override fun openClassDetail(scheduleCourBean: ScheduleCourBean) {
        handleOpenCourseDetail(scheduleCourBean)
    }

    companion object {
        private const val TAG = "ClassHistoryFragment"

        /**
         * Argument key read by initParam to set isSinglePage.
         */
        const val IS_SINGLE_PAGE = "is_single_page"
    }
}
