/*
 * Runs a coroutine that reads logcat output for one tag and posts matching lines as LogLine events
 * on the default EventBus. onStartCommand takes the tag from an intent extra and starts the loop,
 * and onDestroy cancels it. Events are posted from an IO thread, so subscribers pick their own
 * delivery thread.
 */
package com.gardenor.previewclass.view.logprint

import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.IBinder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okio.buffer
import okio.source
import org.greenrobot.eventbus.EventBus

class LogPrintService: Service() {

    companion object{
        const val FILTER_EXTRA = "log_filter"
    }

    data class LogLine(var time:String, var content:String?, var color:Int)

    private val timeFormat :SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    private lateinit var mFilter:String
    private lateinit var mReadJob:Job
    private fun parseLine(line: String?){
        if(line ==null){
            return
        }
        // The time is when this service read the line, not the timestamp logcat printed.
        val time = timeFormat.format(Date())

        val filterIndex = line.indexOf(mFilter)
        if(filterIndex < 0){
            return
        }

        // -1 is the ARGB int for opaque white, kept for every level other than E and I.
        var color = -1

        // The log level letter sits two characters before the tag
        when(line.substring(filterIndex -2, filterIndex-1)){
            "E"->{color = Color.parseColor("#FF431B")}
            "I"->{color = Color.parseColor("#791DFF")}
        }

        // Skips the tag and the one character after it, e.g. with tag "Net" the line "I/Net: hi"
        // has filterIndex 2, level letter at index 0 and content " hi" from index 6.
        val newLine = line.substring(filterIndex + mFilter.length + 1)
        EventBus.getDefault().post(LogLine(time, newLine, color))
    }

    private fun startLogLoop(){
        // Reads logcat output limited to the filter tag until the job is cancelled
        mReadJob = GlobalScope.launch(Dispatchers.IO){
            val process: Process = Runtime.getRuntime().exec(arrayOf("logcat",  "${mFilter} *:S"))
            process.inputStream.source().buffer().use {
                while (isActive){
                    parseLine(it.readUtf8Line())
                }
                process.destroy()
            }
            process.destroy()
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        if(::mReadJob.isInitialized) mReadJob.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.getStringExtra(FILTER_EXTRA)?.let{
            mFilter = it
            startLogLoop()
        }
        // A sticky restart can bring a null intent; then no filter is set and no loop starts.
        return START_STICKY
    }
}
