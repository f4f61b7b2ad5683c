/*
 * Adapts the IM SDK's per-key result list for an extension delete to a CompletionHandler. Failure
 * of the whole call is forwarded with a non-null message. On success, each key whose result code
 * is non-zero is only printed to standard output, and the handler still gets onSuccess, so partial
 * failures never reach the caller.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMMessageExtensionResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import java.util.List;

public final class DeleteExtensionCallback implements V2TIMValueCallback<List<V2TIMMessageExtensionResult>> {
   public final CompletionHandler handler;

   public DeleteExtensionCallback(CompletionHandler handler) {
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
   public void onSuccess(List<V2TIMMessageExtensionResult> results) {
      if (results != null) {
         for (V2TIMMessageExtensionResult item : results) {
            if (item.getResultCode() != 0) {
               // The extension may be null, in which case the printed key is the text null.
               System.out.println(
                     "[MessageActionStore] Failed to delete extension: key="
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
