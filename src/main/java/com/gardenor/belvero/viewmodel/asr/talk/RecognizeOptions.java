/*
 * Holds the tuning values AsrSession passes to the recognizer and its configuration: slice time,
 * minimum volume callback interval, silence detection and its auto stop, the audio flow silence
 * timeout, and compression. Instances come only from Builder, which starts from defaults and
 * clamps slice time and the volume interval. setSliceTime and setSilentDetectAutoStop can still
 * change an instance after it is built.
 */
package com.gardenor.belvero.viewmodel.asr.talk;

public class RecognizeOptions {
   private int sliceTime;
   private int minVolumeCallbackTime;
   private boolean silentDetectEnabled;
   private int audioFlowSilenceTimeOut;
   private boolean compress;
   private boolean silentDetectAutoStop;

   /**
    * Arguments are positional and several are adjacent ints or booleans, so build must pass them
    * in exactly this order; a swap would still compile.
    */
   private RecognizeOptions(int minVolumeCallbackTime, int audioFlowSilenceTimeOut, int sliceTime, boolean silentDetectEnabled, boolean silentDetectAutoStop, boolean compress) {
      this.minVolumeCallbackTime = minVolumeCallbackTime;
      this.sliceTime = sliceTime;
      this.silentDetectEnabled = silentDetectEnabled;
      this.audioFlowSilenceTimeOut = audioFlowSilenceTimeOut;
      this.silentDetectAutoStop = silentDetectAutoStop;
      this.compress = compress;
   }

   public int getAudioFlowSilenceTimeOut() {
      return this.audioFlowSilenceTimeOut;
   }

   public int getMinVolumeCallbackTime() {
      return this.minVolumeCallbackTime;
   }

   public boolean isSilentDetectEnabled() {
      return this.silentDetectEnabled;
   }

   public int getSliceTime() {
      return this.sliceTime;
   }

   public boolean isCompress() {
      return this.compress;
   }

   public boolean isSilentDetectAutoStop() {
      return this.silentDetectAutoStop;
   }

   public void setSilentDetectAutoStop(boolean silentDetectAutoStop) {
      this.silentDetectAutoStop = silentDetectAutoStop;
   }

   // Clamps to [40, 5000] and rounds down to a multiple of 20
   public void setSliceTime(int sliceTime) {
      if (sliceTime < 40) {
         sliceTime = 40;
      }

      if (sliceTime > 5000) {
         sliceTime = 5000;
      }

      // Example: 95 becomes 95 / 20 * 20 = 80; both bounds are multiples of 20, so rounding after
      // clamping keeps the value in range.
      sliceTime = sliceTime / 20 * 20;
      this.sliceTime = sliceTime;
   }

   public static class Builder {
      /**
       * Defaults used when a setter is not called; build copies them, so changing the builder
       * later does not alter options already built.
       */
      int audioFlowSilenceTimeOut = 5000;
      int minVolumeCallbackTime = 80;
      boolean silentDetectEnabled = false;
      boolean compress = false;
      boolean silentDetectAutoStop = true;
      int sliceTime = 40;

      public RecognizeOptions.Builder setAudioFlowSilenceTimeOut(int audioFlowSilenceTimeOut) {
         this.audioFlowSilenceTimeOut = audioFlowSilenceTimeOut;
         return this;
      }

      public RecognizeOptions build() {
         return new RecognizeOptions(this.minVolumeCallbackTime, this.audioFlowSilenceTimeOut, this.sliceTime, this.silentDetectEnabled, this.silentDetectAutoStop, this.compress);
      }

      public RecognizeOptions.Builder setSilentDetectAutoStop(boolean silentDetectAutoStop) {
         this.silentDetectAutoStop = silentDetectAutoStop;
         return this;
      }

      public RecognizeOptions.Builder setMinVolumeCallbackTime(int minVolumeCallbackTime) {
         // Floor of 40 with no ceiling: 10 becomes 40, and 100 stays 100.
         this.minVolumeCallbackTime = Math.max(minVolumeCallbackTime, 40);
         return this;
      }

      public RecognizeOptions.Builder setSilentDetectEnabled(boolean silentDetectEnabled) {
         this.silentDetectEnabled = silentDetectEnabled;
         return this;
      }

      public RecognizeOptions.Builder setCompress(boolean compress) {
         this.compress = compress;
         return this;
      }

      // Clamps to [40, 5000] and rounds down to a multiple of 20
      public RecognizeOptions.Builder setSliceTime(int sliceTime) {
         if (sliceTime < 40) {
            sliceTime = 40;
         }

         if (sliceTime > 5000) {
            sliceTime = 5000;
         }

         // Same rule as the instance setter: 4999 becomes 4980, 7000 becomes 5000, and 10 becomes
         // 40.
         sliceTime = sliceTime / 20 * 20;
         this.sliceTime = sliceTime;
         return this;
      }
   }
}
