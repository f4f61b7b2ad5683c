/*
 * Shows a paged list of courses for one course type, which arrives as an intent extra and is sent
 * to HarmonyCourseMoreRepository together with currentPage. Pull-to-refresh and doRefresh reset
 * currentPage to 1, and load-more increments it before calling loadData. One shared callback
 * handles every request: a first-page success replaces listData or shows the empty view, a later
 * page is appended, and a failed later page rolls currentPage back. The lifecycle and input
 * overrides wrap their super calls in instrumentation hooks. Permission results go on to the
 * JumpClassRoomController that init binds to this activity.
 */
package com.gardenor.harmony

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.basiclib.widget.loadingviewfinal.OnPtrRefreshListener
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal
import com.gardenor.harmony.adapter.HarmonyCourseAdapter
import com.gardenor.harmony.bean.CourseDetail
import com.gardenor.harmony.bean.HarmonyBaseBean
import com.gardenor.harmony.repo.HarmonyCourseMoreRepository
import com.gardenor.harmony.util.JumpClassRoomController
import com.gardenor.harmony.view.HarmonyItemDecoration
import java.util.ArrayList

class HarmonyMoreListActivity : AbsBaseActivity() {
    lateinit var listView: RecyclerViewFinal
    lateinit var adapter: HarmonyCourseAdapter
    lateinit var ptrLayout: PtrClassicFrameLayout
    lateinit var emptyView: Group

    /**
     * Placeholder only; init always overwrites it from the intent before the first request.
     */
    var type = 10001
    lateinit var data: HarmonyBaseBean
    var currentPage = 1
    var listData = ArrayList<CourseDetail>()

    override fun init() {
        // Binding comes first so that the controller is attached to this activity before any
        // permission result is forwarded to it from onRequestPermissionsResult.
        JumpClassRoomController.getInstance()?.bindActivity(this)
        intent?.let {
            // If the extra is missing, type becomes 0, not the field's initial value.
            type = it.getIntExtra(KEY_TYPE, 0)
        }
        super.init()
        // 初始化
        initTitle("")
        ptrLayout = findViewById(R.id.ptr_rv_layout)

        ptrLayout.setOnRefreshListener(object : OnPtrRefreshListener {
            override fun onRefreshBegin(frame: PtrFrameLayout?) {
                // Going back to page 1 makes the success callback replace listData instead of
                // appending to it.
                currentPage = 1
                loadData()
            }
        })

        // 课程列表
        listView = findViewById(R.id.rv_harmony_more)
        listView.addItemDecoration(HarmonyItemDecoration())
        adapter = HarmonyCourseAdapter(this)
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = adapter
        listView.setHasLoadMore(true)
        listView.setOnLoadMoreListener {
            // The page is advanced before the request; the error callback decrements it again if
            // the request fails.
            currentPage++
            loadData()
        }
        emptyView = findViewById(R.id.empty_view)

        // First request, for page 1, since currentPage starts at 1.
        loadData()
    }

    override fun doRefresh() {
        super.doRefresh()

        startLoadingAnim()
        // Same reset as pull-to-refresh, but this path also shows the loading animation.
        currentPage = 1
        loadData()
    }

    override fun loadData() {
        HarmonyCourseMoreRepository.queryTimetable(type, currentPage, object : DataCallBack<HarmonyBaseBean> {
            override fun onSuc(data: HarmonyBaseBean?) {
                // Every outcome stops all three indicators, because any one of the three entry
                // points may have started this request.
                stopLoadingAnim()
                ptrLayout.onRefreshComplete()
                listView.onLoadMoreComplete()

                // A null response leaves listData as it was, but the adapter below is still
                // refreshed with it.
                data?.let {
                    // 设置标题
                    initTitle(data.courseTypeLabel)
                    // 设置是否有更多数据
                    listView.setHasLoadMore(data.more == 1)

                    val list = data.list
                    // Example: page 1 returns 3 items, so listData holds 3; page 2 then returns 5,
                    // so listData holds 8. An empty page 1 hides the list but does not clear
                    // listData.
                    if (currentPage == 1) {
                        if (list.size > 0) {
                            listView.visibility = View.VISIBLE
                            emptyView.visibility = View.GONE
                            listData.clear()
                            listData.addAll(list)
                        } else {
                            listView.visibility = View.GONE
                            emptyView.visibility = View.VISIBLE
                        }
                    } else {
                        // Later pages are appended without touching visibility, so an empty later
                        // page just adds nothing.
                        listData.addAll(list)
                    }
                }

                // The whole accumulated list is handed over on every success, not only the newest
                // page.
                adapter.updateData(listData)
            }

            override fun onError(error: String?) {
                stopLoadingAnim()
                ptrLayout.onRefreshComplete()
                listView.onLoadMoreComplete()

                // A failed first page replaces the content with a full error hint, while a failed
                // later page only shows a toast.
                if (currentPage == 1) {
                    showErrorHint(getRString("net_error_check_setting"), R.drawable.icon_no_internet)
                } else {
                    // Example: a load-more from page 2 to 3 fails, so currentPage returns to 2,
                    // and the next load-more asks for page 3 again.
                    currentPage--
                    PromptManager.showToast(applicationContext, getRString("net_error_again"))
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Begin and end hooks bracket the super call so the instrumentation can time it.
        NBSAppInstrumentation.activityCreateBeginIns(this)

        super.onCreate(savedInstanceState)

        NBSAppInstrumentation.activityCreateEndIns()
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

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)

        super.onStop()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)

        super.onStart()

        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun setLayout() {
        val layout = initLayout(R.layout.activity_harmony_more_list)
        this.setContentView(layout)

        // The empty-state text is taken from a resource key rather than set in the layout file.
        ResourceUtil.setText(layout.findViewById<View>(R.id.empty_text), "harmony_xml_no_more_course")
        ResourceUtil.setText(layout.findViewById<View>(R.id.empty_text), "harmony_xml_no_more_course")
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)

        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)

        return super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The base activity handles the result first, then the class-room controller gets the same
        // arguments.
        JumpClassRoomController.getInstance()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        const val KEY_TYPE = "key_type"

        /**
         * Puts type into the KEY_TYPE extra, which init reads back.
         */
        fun start(context: Context?, type: Int) {
            val intent = Intent(context, HarmonyMoreListActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            context?.startActivity(intent)
        }
    }
}
