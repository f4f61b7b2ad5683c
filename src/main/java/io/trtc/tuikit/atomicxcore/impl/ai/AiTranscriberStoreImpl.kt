/*
 * Connects the transcriber store API to the AI transcriber manager of the TRTC cloud that the call
 * engine supplies. Construction registers two listener objects on that cloud and manager, and each
 * one gets a reference to this store. The start, stop and update calls save their
 * CompletionHandler in a single-slot field and then call the manager, so none of them completes
 * inside the call itself. Update reuses stop: the new config goes into a StartCompletionHandler,
 * which becomes the stop callback. Transcribed messages are kept in a private MutableStateFlow and
 * exposed read-only through transcriberState.
 */
package io.trtc.tuikit.atomicxcore.impl.ai

import com.tencent.cloud.tuikit.engine.call.TUICallEngine
import com.tencent.cloud.tuikit.engine.common.ContextProvider
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.liteav.transcriber.AITranscriberManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.ai.AITranscriberStore
import io.trtc.tuikit.atomicxcore.api.ai.AITranscriberStoreListener
import io.trtc.tuikit.atomicxcore.api.ai.TranscriberConfig
import io.trtc.tuikit.atomicxcore.api.ai.TranscriberMessage
import io.trtc.tuikit.atomicxcore.api.ai.TranscriberState
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger
import io.trtc.tuikit.atomicxcore.impl.common.WeakObserverList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class AiTranscriberStoreImpl : AITranscriberStore() {

    val logger: TuikitLogger
    val imManager: V2TIMManager
    internal val listenerRegistry: WeakObserverList<AITranscriberStoreListener>
    /**
     * Starts as an empty list and is published read-only by the TranscriberState built in init.
     */
    val transcriberStateFlow = MutableStateFlow<List<TranscriberMessage>>(emptyList())
    val pendingRequests: MutableMap<String, String> = mutableMapOf()
    /**
     * Each slot keeps only the latest handler, so calling the same operation again before it
     * finishes replaces the earlier handler.
     */
    var startCallback: CompletionHandler? = null
    var stopCallback: CompletionHandler? = null
    var updateCallback: CompletionHandler? = null
    val transcriberManager: AITranscriberManager
    override val transcriberState: TranscriberState

    init {
        val application = ContextProvider.getApplicationContext()
        logger = LoggerFactory.createLogger("AITranscriberStoreImpl", "file", "AtomicXCore-Common", "AITranscriberStoreImpl")
        // The transcriber manager and the cloud listener both come from this one TRTC cloud
        // instance, so they report on the same engine.
        val trtcCloud = TUICallEngine.createInstance(application).getTRTCCloudInstance()
        transcriberManager = trtcCloud.getAITranscriberManager()
        val transcriberListener = TranscriberListenerImpl(this)
        imManager = V2TIMManager.getInstance()
        listenerRegistry = WeakObserverList<AITranscriberStoreListener>()
        transcriberState = TranscriberState(transcriberStateFlow.asStateFlow())
        // Both listeners get the store itself, so they can reach its callbacks and state flow.
        trtcCloud.addListener(TrtcCloudListenerImpl(this))
        transcriberManager.addListener(transcriberListener)
    }

    override fun addAITranscriberListener(listener: AITranscriberStoreListener?) {
        listenerRegistry.add(listener)
    }

    override fun removeAITranscriberListener(listener: AITranscriberStoreListener?) {
        listenerRegistry.remove(listener)
    }

    override fun startRealtimeTranscriber(config: TranscriberConfig, callback: CompletionHandler?) {
        val message = "startRealtimeTranscriber: " + sharedGson.toJson(config)
        logger.log(0, message)
        DataReport.reportAtomicMetrics(AtomicMetrics.AI_TRANSCRIBER)
        startCallback = callback
        val params = AITranscriberManager.TranscriberParams()
        params.sourceLanguage = config.sourceLanguage.value
        // Maps each requested translation language to its value, keeping the order of
        // config.translationLanguages; an empty set of languages gives an empty list.
        val languages: MutableList<kotlin.String?> = mutableListOf<kotlin.String?>()
        for (language in config.translationLanguages) {
            languages.add(language.value)
        }
        params.translationLanguages = languages
        transcriberManager.startRealtimeTranscriber(params)
    }

    override fun stopRealtimeTranscriber(callback: CompletionHandler?) {
        AILogHelper.log(logger, "stopRealtimeTranscriber", "message", 0, "stopRealtimeTranscriber")
        stopCallback = callback
        transcriberManager.stopRealtimeTranscriber("")
    }

    override fun updateRealtimeTranscriber(config: TranscriberConfig, callback: CompletionHandler?) {
        val message = ("updateRealtimeTranscriber: "
                + sharedGson.toJson(config))
        logger.log(0, message)
        updateCallback = callback
        // No manager update call is made here: the running session is stopped first, and the
        // StartCompletionHandler carries the new config for the restart. This overwrites
        // stopCallback, so any earlier stop callback is dropped.
        stopRealtimeTranscriber(StartCompletionHandler(this, config))
    }
}
