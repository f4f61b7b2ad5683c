/*
 * Turns a typed input into a launch Intent and parses the returned code and Intent into typed
 * output; the synchronous shortcut defaults to null.
 */
package app.activityresult

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent

    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    class SynchronousResult<T>(val value: T)
}
