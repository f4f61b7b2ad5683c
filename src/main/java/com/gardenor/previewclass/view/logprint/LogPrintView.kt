/*
 * Overlay view that lists log lines from LogPrintService over a half-transparent black background
 * and can slide itself toward a corner. Attaching to a window starts the service with a fixed tag
 * and subscribes to EventBus, and detaching stops the service and unsubscribes. Each event appends
 * to a LinkedList that the adapter reads.
 */
package com.gardenor.previewclass.view.logprint

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.basiclib.common.utils.DensityUtil
import com.gardenor.basiclib.util.ResUtils
import com.gardenor.basiclib.view.BaseTextView
import com.gardenor.previewclass.R
import com.gardenor.previewclass.view.logprint.LogPrintService.LogLine
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class LogPrintView : RelativeLayout {

    companion object{
        private const val MAX_LOG_LINES:Int = 100
    }

    private var expanded:Boolean = false

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet?= null, defStyleAttr:Int = 0):super(context, attrs, defStyleAttr){
        initViews()
    }

    private lateinit var mZoomBtn:TextView
    private lateinit var mLogList:RecyclerView

    private fun initViews(){
        // Property initializers, including logLines, run before this constructor body, so the lazy
        // adapter can be created here.
        mLogList= LayoutInflater.from(context).inflate(R.layout.view_log_print, this, false) as RecyclerView
        mLogList.layoutManager = LinearLayoutManager(context)
        mLogList.adapter = mLogAdapter
        val logLP = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(mLogList, logLP)

        mZoomBtn = BaseTextView(context)
        val zoomBtnLP = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        mZoomBtn.text = ResUtils.getLocalizedString("tch_detail_close")
        mZoomBtn.setTextColor(Color.WHITE)
        mZoomBtn.setBackgroundColor(Color.parseColor("#3D7878"))

        val paddingH = DensityUtil.dipToPx(10F).toInt()
        val paddingV = paddingH / 2
        mZoomBtn.setPaddingRelative(paddingH, paddingV, paddingH, paddingV)
        zoomBtnLP.addRule(ALIGN_PARENT_BOTTOM)
        zoomBtnLP.addRule(ALIGN_PARENT_END)
        addView(mZoomBtn, zoomBtnLP)

        // Collapsing shifts the whole view left by width minus button width and down by height
        // minus button height while the button moves to the top-end; e.g. a 600x400 view with a
        // 100x40 button shifts by (-500, 360), leaving the button over the original bottom-left
        // corner. Expanding returns the translation to zero and the button to the bottom-end.
        mZoomBtn.setOnClickListener { view ->
            val destX = width - mZoomBtn.width
            val destY = height - mZoomBtn.height
            val logLP = mZoomBtn.layoutParams as LayoutParams
            val targetX = if(expanded) 0F else -destX.toFloat()
            val targetY = if(expanded) 0F else destY.toFloat()
            mZoomBtn.text = ResUtils.getLocalizedString(if(expanded) "tch_detail_close" else "tch_detail_open")
            if(!expanded){
                logLP.removeRule(ALIGN_PARENT_BOTTOM)
                logLP.addRule(ALIGN_PARENT_TOP)
            }else{
                logLP.addRule(ALIGN_PARENT_BOTTOM)
                logLP.removeRule(ALIGN_PARENT_TOP)
            }

            mZoomBtn.layoutParams = logLP
            this@LogPrintView.animate()
                    .translationX(targetX)
                    .translationY(targetY)
                    .setDuration(200)
                    .start()
            // Flipped last so every branch above decides from the state before this click.
            expanded = !expanded
        }

        setBackgroundColor(Color.argb(128, 0,0,0))

    }

    private val mLogAdapter by lazy {
        LogLineAdapter(logLines)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val startServiceIntent = Intent(context, LogPrintService::class.java)
        startServiceIntent.putExtra(LogPrintService.FILTER_EXTRA, "shangke")
        context.startService(startServiceIntent)

        // Must be paired with the unregister in onDetachedFromWindow, since EventBus keeps a
        // registered subscriber referenced.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        val stopServiceIntent = Intent(context, LogPrintService::class.java)
        context.stopService(stopServiceIntent)
        EventBus.getDefault().unregister(this)
    }

    private val logLines:LinkedList<LogLine> = LinkedList()

    /**
     * Delivered on the main thread because the adapter must be notified there, while the service
     * posts from an IO thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogPrintEvent(logLine:LogLine){
        // The oldest line is dropped only once the size exceeds MAX_LOG_LINES, so the list settles
        // at 101 entries: 101, then 100, then 101 after the add.
        if(logLines.size > MAX_LOG_LINES){
            logLines.removeFirst()
        }
        logLines.offerLast(logLine)
        mLogAdapter.notifyDataSetChanged()
    }
}
