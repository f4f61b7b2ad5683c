/*
 * Receives the transcriber engine's callbacks and turns them into store state and listener events.
 * Lifecycle events first settle the manager's pending start, update and stop callbacks that they
 * end, and clear them so each fires once. They then fan out to live listeners, with null strings
 * replaced by empty ones. Message events insert or update entries in the transcript list in
 * transcriberStateFlow, keyed by segment id, or remove the segment when its source text is empty.
 * Speaker names come from a cache in pendingRequests, which UserNameCallback fills asynchronously.
 */
package io.trtc.tuikit.atomicxcore.impl.ai

import com.tencent.liteav.transcriber.AITranscriberManager
import io.trtc.tuikit.atomicxcore.api.ai.TranscriberMessage
import io.trtc.tuikit.atomicxcore.api.ai.TranslationLanguage
import kotlinx.coroutines.flow.update

internal class TranscriberListenerImpl(
    private val manager: AiTranscriberStoreImpl
) : AITranscriberManager.AITranscriberListener {

    override fun onRealtimeTranscriberError(
        roomId: String?,
        transcriberRobotId: String?,
        error: Int,
        errorInfo: String?
    ) {
        AILogHelper.log(
            manager.logger,
            "onRealtimeTranscriberError roomId:$roomId transcriberRobotId:$transcriberRobotId error:$error errorInfo:$errorInfo",
            0
        )
        // Resolve pending callbacks before notifying listeners
        manager.startCallback?.onFailure(error, errorInfo ?: "")
        // Every pending operation fails with the same code and text, because the error cannot be
        // tied to one of them.
        manager.updateCallback?.onFailure(error, errorInfo ?: "")
        manager.stopCallback?.onFailure(error, errorInfo ?: "")
        // All three are cleared so that a later started or stopped event cannot also complete an
        // operation already reported as failed.
        manager.updateCallback = null
        manager.startCallback = null
        manager.stopCallback = null
        manager.listenerRegistry.forEachAlive { listener ->
            listener.onRealtimeTranscriberError(roomId ?: "", transcriberRobotId ?: "", error, errorInfo ?: "")
        }
    }

    override fun onRealtimeTranscriberStarted(roomId: String?, transcriberRobotId: String?) {
        AILogHelper.log(
            manager.logger,
            "onRealtimeTranscriberStarted roomId:$roomId transcriberRobotId:$transcriberRobotId",
            0
        )
        // Resolve pending callbacks before notifying listeners
        manager.startCallback?.onSuccess()
        manager.startCallback = null
        // An update resolves here as well, because StartCompletionHandler restarts the transcriber
        // with no start callback of its own.
        manager.updateCallback?.onSuccess()
        manager.updateCallback = null
        manager.listenerRegistry.forEachAlive { listener ->
            listener.onRealtimeTranscriberStarted(roomId ?: "", transcriberRobotId ?: "")
        }
    }

    override fun onRealtimeTranscriberStopped(roomId: String?, transcriberRobotId: String?, reason: Int) {
        AILogHelper.log(
            manager.logger,
            "onRealtimeTranscriberStopped roomId:$roomId transcriberRobotId:$transcriberRobotId reason:$reason",
            0
        )
        // Resolve pending stop callback before notifying listeners
        manager.stopCallback?.onSuccess()
        // Pending start and update callbacks are left in place; only the stop request ends here.
        manager.stopCallback = null
        manager.listenerRegistry.forEachAlive { listener ->
            listener.onRealtimeTranscriberStopped(roomId ?: "", transcriberRobotId ?: "", reason)
        }
    }

    override fun onReceiveTranscriberMessage(roomId: String?, message: AITranscriberManager.TranscriberMessage?) {
        // The segment id is the merge key for the transcript list, so a message without one cannot
        // be placed and is dropped.
        if (message == null || message.segmentId.isNullOrEmpty()) {
            AILogHelper.log(
                manager.logger,
                "onReceiveTranscriberMessage message or segmentId is null",
                2
            )
            return
        }

        // Stays null when the segment is removed, so listeners hear only about added or changed
        // segments.
        var completedMessage: TranscriberMessage? = null
        if (!message.sourceText.isNullOrEmpty()) {
            // MutableStateFlow.update reruns this block if the list changed concurrently, and
            // completedMessage is set on each run so it matches the list finally stored.
            manager.transcriberStateFlow.update { current ->
                val index = current.indexOfFirst { it.segmentId == message.segmentId }
                val newList = if (index < 0) {
                    val translations = mutableMapOf<TranslationLanguage, String>()
                    fillTranslations(translations, message)

                    val speakerUserId = message.speakerUserId
                    // pendingRequests caches names per user: "" means a lookup is in flight, and a
                    // nickname means it finished. The first segment from a new speaker triggers
                    // one getUsersInfo call and shows an empty name until UserNameCallback fills
                    // it in.
                    var userName = manager.pendingRequests[speakerUserId]
                    if (userName == null) {
                        manager.imManager.getUsersInfo(listOf(speakerUserId), UserNameCallback(manager, speakerUserId))
                        manager.pendingRequests[speakerUserId] = ""
                        userName = ""
                    }

                    val newMessage = TranscriberMessage(
                        segmentId = message.segmentId,
                        speakerUserId = speakerUserId,
                        speakerUserName = userName,
                        sourceText = message.sourceText,
                        translationTexts = translations,
                        timestamp = message.timestamp,
                        isCompleted = message.isCompleted
                    )
                    current + newMessage
                } else {
                    val existing = current[index]
                    // The existing name and earlier translations are kept, and each new non-empty
                    // translation overwrites only its own language, so a message carrying one
                    // language does not erase the others.
                    val translations = existing.translationTexts.toMutableMap()
                    fillTranslations(translations, message)

                    val updated = existing.copy(
                        speakerUserId = message.speakerUserId,
                        sourceText = message.sourceText,
                        translationTexts = translations,
                        timestamp = message.timestamp,
                        isCompleted = message.isCompleted
                    )
                    current.toMutableList().also { it[index] = updated }
                }
                completedMessage = if (index < 0) newList.last() else newList[index]
                newList
            }
        } else {
            // Empty source text retracts the segment: it is removed and no listener event follows.
            manager.transcriberStateFlow.update { current ->
                current.filter { it.segmentId != message.segmentId }
            }
        }

        completedMessage?.let { msg ->
            manager.listenerRegistry.forEachAlive { listener ->
                listener.onReceiveTranscriberMessage(roomId ?: "", msg)
            }
        }
    }

    private fun fillTranslations(
        target: MutableMap<TranslationLanguage, String>,
        message: AITranscriberManager.TranscriberMessage
    ) {
        message.translationTexts?.forEach { (lang, text) ->
            if (!text.isNullOrEmpty()) {
                // Engine language keys are matched against TranslationLanguage values, and unknown
                // keys are skipped.
                val transLang = TranslationLanguage.entries.find { it.value == lang }
                transLang?.let { target[it] = text }
            }
        }
    }
}
