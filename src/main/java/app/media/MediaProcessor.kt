package app.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Process-wide scope of the album picker's background work (usage reports). */
object MediaProcessor {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
