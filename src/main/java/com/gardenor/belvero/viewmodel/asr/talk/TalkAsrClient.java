/*
 * Entry point for recognition: each constructor stores the application context, builds a
 * TalkRecognizerImpl holding one AsrSession from the ids, keys and credential provider, then
 * starts a server time sync. startRecognize, stopRecognize, cancelRecognize and release pass
 * straight to that engine, and since release shuts the session's thread down, it has to come last.
 */
package com.gardenor.belvero.viewmodel.asr.talk;

import android.content.Context;
import android.util.Log;

import com.tencent.aai.auth.AbsCredentialProvider;
import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.task.net.networktime.QCloudServiceTimeClient;
import com.tencent.aai.task.net.networktime.QCloudServiceTimeListener;
import com.tencent.aai.task.net.networktime.QCloudServiceTimeManager;

public class TalkAsrClient {
   private static final String TAG;
   private final TalkRecognizerImpl engine;
   private Context appContext;

   public TalkAsrClient(Context context, int appId, int projectId, String secretId, AbsCredentialProvider credentialProvider) {
      // Application context, so the client does not keep the caller's Activity alive.
      this.appContext = context.getApplicationContext();
      this.engine = new TalkRecognizerImpl(appId, projectId, secretId, null, null, credentialProvider);
      this.syncServiceTime();
   }

   public TalkAsrClient(Context context, int appId, int projectId, String secretId, String secretKey, AbsCredentialProvider credentialProvider) {
      this.appContext = context.getApplicationContext();
      this.engine = new TalkRecognizerImpl(appId, projectId, secretId, secretKey, null, credentialProvider);
      this.syncServiceTime();
   }

   public TalkAsrClient(Context context, int appId, int projectId, String secretId, String secretKey, String token, AbsCredentialProvider credentialProvider) {
      this.appContext = context.getApplicationContext();
      this.engine = new TalkRecognizerImpl(appId, projectId, secretId, secretKey, token, credentialProvider);
      this.syncServiceTime();
   }

   public TalkAsrClient(Context context, int appId, String secretId, AbsCredentialProvider credentialProvider) {
      // Uses project id 0 and no secret key or token.
      this(context, appId, 0, secretId, credentialProvider);
   }

   public TalkAsrClient(Context context, int appId, int projectId, String secretId, String secretKey, String token) {
      this.appContext = context.getApplicationContext();
      // The only constructor that builds its own credential provider, which it makes from the
      // secret key.
      this.engine = new TalkRecognizerImpl(appId, projectId, secretId, secretKey, token, new LocalCredentialProvider(secretKey));
      this.syncServiceTime();
   }

   // Fetches the server time once per process and stores the offset to the local clock
   private void syncServiceTime() {
      // -1 marks the offset as never set; storing 0 before the request makes clients created while
      // the request is pending skip a second one.
      if (QCloudServiceTimeManager.getInstance().getDiffTime() == -1L) {
         QCloudServiceTimeManager.getInstance().setDiffTime(0L);
         QCloudServiceTimeClient client = new QCloudServiceTimeClient();
         client.setServiceTimeListener(new QCloudServiceTimeListener() {
            public void onServiceTime(long time) {
               long diffTime = 0L;
               // A time of 0 counts as no answer and leaves the offset at 0; otherwise the offset
               // is the server time minus local seconds, so 1005 against 1000 gives 5.
               if (time != 0L) {
                  diffTime = time - System.currentTimeMillis() / 1000L;
                  Log.d(TalkAsrClient.getTag(), "onServiceTime: diffTime=" + diffTime);
               }

               QCloudServiceTimeManager.getInstance().setDiffTime(diffTime);
            }
         });
         client.requestServiceTime();
      }

   }

   public boolean cancelRecognize() {
      return this.engine.cancelAudioRecognize();
   }

   public boolean stopRecognize() {
      return this.engine.stopAudioRecognize();
   }

   public void release() {
      this.engine.release();
   }

   /**
    * Options may be null, in which case the engine uses Builder defaults; any running task is
    * cancelled before this one starts.
    */
   public void startRecognize(AudioRecognizeRequest recognizeRequest, AudioRecognizeResultListener resultListener, AudioRecognizeStateListener stateListener, RecognizeOptions options) {
      this.engine.recognizeWithOptions(recognizeRequest, resultListener, stateListener, options);
   }

   /**
    * Package-private accessor so the anonymous listener can read TAG.
    */
   static String getTag() {
      return TAG;
   }

   static {
      TAG = "b";
   }
}
