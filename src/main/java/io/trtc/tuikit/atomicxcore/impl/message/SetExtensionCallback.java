/*
 * Adapts the SDK's result list for setting message extensions to a CompletionHandler. A call-level
 * error is forwarded with a non-null message. Per-key failures inside a successful result are only
 * printed to standard output, and the handler is still told of success.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMMessageExtensionResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import java.util.List;

public final class SetExtensionCallback implements V2TIMValueCallback<List<V2TIMMessageExtensionResult>> {
   public final CompletionHandler handler;

   public SetExtensionCallback(CompletionHandler completionHandler) {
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
   public void onSuccess(List<V2TIMMessageExtensionResult> results) {
      // A null list is treated as having no per-key failures.
      if (results != null) {
         for (V2TIMMessageExtensionResult item : results) {
            // A result code of zero counts as success for that key; any other value is logged with
            // its key, code and info text.
            if (item.getResultCode() != 0) {
               System.out.println(
                     "[MessageActionStore] Failed to set extension: key="
                           + (item.getExtension() != null
                           ? item.getExtension().getExtensionKey()
                           : null)
                           + ", code="
                           + item.getResultCode()
                           + ", message="
                           + item.getResultInfo()
               );
            }
         }
      }
      CompletionHandler handler = this.handler;
      if (handler != null) {
         handler.onSuccess();
      }
   }
}
