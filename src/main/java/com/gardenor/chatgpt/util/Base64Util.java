/*
 * Resamples 16-bit little-endian PCM from one sample rate to another by linear interpolation
 * between neighbouring samples, either on raw bytes or on Base64 text that is decoded, resampled
 * and encoded again.
 */
package com.gardenor.chatgpt.util;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.gardenor.basiclib.common.utils.log.LogUtil;

import java.util.Base64;

public class Base64Util
{
    private static final String TAG = "Base64Util";

    /**
     * 对 Base64 编码的 16 位 PCM 数据重采样, 结果仍为 Base64
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String resamplePcmAudio(String pcm, int originalSampleRate, int targetSampleRate)
    {
        byte[] base64Decoder = Base64.getDecoder().decode(pcm);
        byte[] resamplePcm = resamplePcmAudio(base64Decoder, originalSampleRate, targetSampleRate);
        return Base64.getEncoder().encodeToString(resamplePcm);
    }

    public static byte[] resamplePcmAudio(byte[] inputPcm, int originalSampleRate, int targetSampleRate)
    {
        LogUtil.d("pcmData.length:" + inputPcm.length + ", originalSampleRate=" + originalSampleRate + ", targetSampleRate=" + targetSampleRate);
        int originalSamples = inputPcm.length / 2; // Assuming 16-bit PCM
        // The output length keeps the clip's duration: 2400 samples from 24000 to 16000 Hz gives
        // 1600 samples, or 3200 bytes; empty input gives an empty array, and an odd trailing byte
        // is ignored.
        int targetSamples = (int) ((double) originalSamples * targetSampleRate / originalSampleRate);
        byte[] outputPcm = new byte[targetSamples * 2];
        for (int i = 0; i < targetSamples; i++)
        {
            // Linear interpolation
            double x = (double) i * originalSampleRate / targetSampleRate;
            int x1 = (int) x;
            // Clamped so the last output sample uses the final input sample twice instead of
            // reading past the end.
            int x2 = Math.min(x1 + 1, originalSamples - 1);
            double weight = x - x1;

            // Little-endian: the high byte keeps its sign and the low byte is masked to stay
            // unsigned.
            short sample1 = (short) ((inputPcm[x1 * 2 + 1] << 8) | (inputPcm[x1 * 2] & 0xff));
            short sample2 = (short) ((inputPcm[x2 * 2 + 1] << 8) | (inputPcm[x2 * 2] & 0xff));
            // Interpolate between two samples
            short interpolatedSample = (short) ((1 - weight) * sample1 + weight * sample2);

            outputPcm[i * 2] = (byte) (interpolatedSample & 0xff);
            outputPcm[i * 2 + 1] = (byte) ((interpolatedSample >> 8) & 0xff);
        }
        return outputPcm;
    }
}
