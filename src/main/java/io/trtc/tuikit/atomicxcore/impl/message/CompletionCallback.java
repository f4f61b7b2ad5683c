/*
 * Adapts an IM SDK completion callback to a CompletionHandler, forwarding success and failure
 * unchanged except that a null error message becomes an empty string; a null handler makes both
 * outcomes no-ops.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

public final class CompletionCallback implements V2TIMCallback {
   public final CompletionHandler handler;

   public CompletionCallback(CompletionHandler handler) {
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
