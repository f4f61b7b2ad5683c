/*
 * Completes a voice-to-text conversion: non-empty recognized text is broadcast as
 * onVoiceConvertedToText together with the message ID and requested language, and then the handler
 * is told of success; SDK errors go only to the handler.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class VoiceToTextCallback implements V2TIMValueCallback<String> {
   public final CompletionHandler handler;
   public final String messageID;
   public final String language;

   public VoiceToTextCallback(CompletionHandler handler, String messageID, String language) {
      this.handler = handler;
      this.messageID = messageID;
      this.language = language;
   }

   @Override
   public void onError(int errorCode, String message) {
      CompletionHandler handler = this.handler;
      if (handler != null) {
         handler.onFailure(errorCode, message == null ? "" : message);
      }
   }

   @Override
   public void onSuccess(String asrText) {
      // Both null and empty text count as failure and are reported with code 6017 before any
      // event, unlike the translation callback, which accepts an empty result map; text of a
      // single space has length one and so passes.
      if (asrText == null || asrText.length() == 0) {
         CompletionHandler handler = this.handler;
         if (handler != null) {
            handler.onFailure(6017, "Conversion result is null");
         }
         return;
      }
      MessageEventDispatcher.dispatchEvent(
            "onVoiceConvertedToText",
            MapsKt.mapOf(
                  TuplesKt.to("messageID", messageID),
                  TuplesKt.to("language", language),
                  TuplesKt.to("asrText", asrText)
            )
      );
      CompletionHandler handler = this.handler;
      if (handler != null) {
         handler.onSuccess();
      }
   }
}
