package app.media.codec

import android.os.Handler
import android.os.Looper

/** Handler of a transcoder or remuxer thread; quit() ends the thread's loop. */
class MessageHandler(looper: Looper) : Handler(looper) {
    fun postTask(task: () -> Unit): Boolean = post(task)

    /** Runs the task as the last one: nothing posted after it runs. */
    fun postAndQuit(task: () -> Unit): Boolean = post {
        task()
        looper.quit()
    }

    fun quit() {
        looper.quitSafely()
    }
}
