/*
 * Message-receiving options keyed by integer codes 0 to 4, with parse turning a raw code back into
 * its constant; any other code, such as 7, yields RECEIVE.
 */
package io.trtc.tuikit.atomicxcore.api.conversation

enum class ReceiveMessageOpt(val value: Int) {
    RECEIVE(0),
    NOT_RECEIVE(1),
    NOT_NOTIFY(2),
    NOT_NOTIFY_EXCEPT_MENTION(3),
    NOT_RECEIVE_EXCEPT_MENTION(4);

    companion object {

        @JvmStatic
        fun parse(value: Int): ReceiveMessageOpt {
            return valueMap[value] ?: RECEIVE
        }

        private val valueMap = entries.associateBy { it.value }

    }
}
