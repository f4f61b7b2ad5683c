/*
 * Completes a pin or unpin request. On success it broadcasts onMessagePinned, carrying the message
 * ID, group ID and the requested pinned state, and then calls the handler. On failure only the
 * handler hears of it, with a null message turned into an empty string.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class PinMessageCallback implements V2TIMCallback {
   public final String messageID;
   public final String groupID;
   public final boolean pinned;
   public final CompletionHandler handler;

   public PinMessageCallback(
         String messageID,
         String groupID,
         boolean pinned,
         CompletionHandler completionHandler
   ) {
      this.messageID = messageID;
      this.groupID = groupID;
      this.pinned = pinned;
      this.handler = completionHandler;
   }

   @Override
   public void onError(int errorCode, String message) {
      CompletionHandler handler = this.handler;
      if (handler != null) {
         handler.onFailure(errorCode, message == null ? "" : message);
      }
   }

   @Override
   public void onSuccess() {
      // isPinned reports the value captured at construction, not state read back from the SDK, so
      // the same class serves both pinning and unpinning.
      MessageEventDispatcher.dispatchEvent(
            "onMessagePinned",
            MapsKt.mapOf(
                  TuplesKt.to("messageID", messageID),
                  TuplesKt.to("groupID", groupID),
                  TuplesKt.to("isPinned", pinned)
            )
      );
      CompletionHandler handler = this.handler;
      if (handler != null) {
         handler.onSuccess();
      }
   }
}
