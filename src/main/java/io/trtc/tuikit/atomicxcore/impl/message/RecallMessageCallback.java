/*
 * Completes a message recall by broadcasting onMessageRecalled with the recalled message's ID and
 * then calling the handler; a failed recall emits no event and only forwards the error.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class RecallMessageCallback implements V2TIMCallback {
   public final String messageID;
   public final CompletionHandler handler;

   public RecallMessageCallback(String messageID, CompletionHandler handler) {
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
      // The event is sent before the handler runs, whether or not a handler was given.
      MessageEventDispatcher.dispatchEvent(
            "onMessageRecalled",
            MapsKt.mapOf(TuplesKt.to("messageID", messageID))
      );
      CompletionHandler handler = this.handler;
      if (handler != null) {
         handler.onSuccess();
      }
   }
}
