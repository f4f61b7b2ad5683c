/*
 * Completes a text translation request: a non-null result map is broadcast as onMessageTranslated
 * with the message ID and target language, and then the handler is told of success.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class TranslateTextCallback implements V2TIMValueCallback<HashMap<String, String>> {
   public final CompletionHandler handler;
   public final String messageID;
   public final String targetLanguage;

   public TranslateTextCallback(
         CompletionHandler handler,
         String messageID,
         String targetLanguage
   ) {
      this.handler = handler;
      this.messageID = messageID;
      this.targetLanguage = targetLanguage;
   }

   @Override
   public void onError(int errorCode, String message) {
      CompletionHandler handler = this.handler;
      if (handler != null) {
         handler.onFailure(errorCode, message == null ? "" : message);
      }
   }

   @Override
   public void onSuccess(HashMap<String, String> translatedTextMap) {
      // A null map from an SDK success is turned into a failure with code 6017 and no event is
      // dispatched, so listeners never see a null translatedTextMap.
      if (translatedTextMap == null) {
         CompletionHandler handler = this.handler;
         if (handler != null) {
            handler.onFailure(6017, "Translation result is null");
         }
         return;
      }
      // An empty but non-null map still counts as success and is dispatched as it is.
      MessageEventDispatcher.dispatchEvent(
            "onMessageTranslated",
            MapsKt.mapOf(
                  TuplesKt.to("messageID", messageID),
                  TuplesKt.to("targetLanguage", targetLanguage),
                  TuplesKt.to("translatedTextMap", translatedTextMap)
            )
      );
      CompletionHandler handler = this.handler;
      if (handler != null) {
         handler.onSuccess();
      }
   }
}
