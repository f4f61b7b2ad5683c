/*
 * Reports a single-message delete back to the caller. On success it broadcasts the delete through
 * MessageEventDispatcher as onMessageDeleted before notifying the handler.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class DeleteMessageCallback implements V2TIMCallback {
   public final String messageID;
   public final CompletionHandler handler;

   public DeleteMessageCallback(String messageID, CompletionHandler handler) {
      this.messageID = messageID;
      this.handler = handler;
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
      // The one ID is wrapped in a list so listeners get the same messageIDList shape as a batch
      // delete; the event fires even when the handler is null.
      MessageEventDispatcher.dispatchEvent(
            "onMessageDeleted",
            MapsKt.mapOf(
                  TuplesKt.to("messageIDList", CollectionsKt.listOf(messageID))
            )
      );
      CompletionHandler handler = this.handler;
      if (handler != null) {
         handler.onSuccess();
      }
   }
}
