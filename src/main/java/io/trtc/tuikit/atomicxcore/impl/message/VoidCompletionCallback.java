/*
 * Forwards an IM SDK completion callback to an optional CompletionHandler, mapping a null error
 * message to an empty string and doing nothing else, just like CompletionCallback and
 * PlainCompletionCallback.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

public final class VoidCompletionCallback implements V2TIMCallback {
   public final CompletionHandler handler;

   public VoidCompletionCallback(CompletionHandler handler) {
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
      CompletionHandler handler = this.handler;
      if (handler != null) {
         handler.onSuccess();
      }
   }
}
