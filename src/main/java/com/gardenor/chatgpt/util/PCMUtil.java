/*
 * Measures and converts raw PCM audio, fixed here at 24000 Hz, mono, 16-bit. Two duration helpers
 * turn a byte count into milliseconds, and getVolumeLevel gives a scaled mean absolute byte value.
 * The two pcmToWave overloads write a 44-byte RIFF/WAVE header through writeWaveFileHeader,
 * followed by PCM bytes taken either from a whole file or from an in-memory buffer that later
 * calls can append to. Errors are logged or replaced by fallback values rather than thrown.
 */
package com.gardenor.chatgpt.util;

import android.media.AudioFormat;

import com.gardenor.basiclib.common.utils.LogUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PCMUtil {

    private static final String TAG = PCMUtil.class.getSimpleName();
    /**
     * These three constants give the format that the pcmToWave headers assume and that
     * PlayStreamAudioUtil uses for its AudioTrack.
     */
    public static final int sampleRateInHZ = 24000;
    public static final int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
    public static final int encodingFormat = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * Returns bytes / bytesPerFrame / sampleRate * 1000, truncated to whole milliseconds. Example:
     * 48000 bytes, 1 channel, 16 bits at 24000 Hz gives 2 bytes per frame, 24000 frames and 1000
     * ms. A null array ends in the Exception branch and yields the 250 ms fallback, as does any
     * other Throwable.
     */
    public static long calculateAudioDuration(byte[] byteData, int sampleRate, int channelCount, int bitDepth) {
        try {
            // 每帧字节数，按整数字节计算
            double bytesPerFrame = channelCount * (bitDepth / 8);
            // A bitDepth below 8 makes the integer division zero, so the frame size falls back to
            // 1 byte instead of dividing by zero.
            if (bytesPerFrame <= 0) {
                bytesPerFrame = 1;
            }
            return (long) (byteData.length / bytesPerFrame / sampleRate * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            return 250;
        }
        return 250;
    }
    /**
     * Takes bitDepth before channelCount, the reverse of calculateAudioDuration, and rounds
     * instead of truncating. Example: 48000 bytes at 16 bits is 24000 samples; at 24000 Hz mono
     * that is 1.0 s, so 1000 ms.
     */
    public static long calculatePCMAudioDurationInMilliseconds(byte[] audioBytes, int sampleRate, int bitDepth, int channelCount) {
        // 确保音频数据不为空
        if (audioBytes == null || audioBytes.length == 0) {
            return 0;
        }

        // 计算每个采样点占用的字节数
        int bytesPerSample = bitDepth / 8;

        if (bytesPerSample <= 0) {
            bytesPerSample = 1;
        }
        // 计算总采样点数
        long totalSamples = audioBytes.length / bytesPerSample;

        // 计算总时长（秒）
        double durationInSeconds = (double) totalSamples / (sampleRate * channelCount);

        // 转换为毫秒
        long durationInMilliseconds = Math.round(durationInSeconds * 1000);

        return durationInMilliseconds;
    }

    /**
     * Sums the absolute value of every byte in audioData, whatever dataSize is, divides by
     * dataSize and multiplies by 3; both bytes of a 16-bit sample count as separate values.
     * Example: bytes 10 and -20 with dataSize 2 give (10 + 20) / 2 * 3 = 45.
     */
    public static float getVolumeLevel(byte[] audioData, long dataSize) {
        if(dataSize<0){
            return 0;
        }
        float sum = 0;
        for (int i = 0; i < audioData.length; i++) {
            sum += (float) Math.abs(audioData[i]);
        }
        return sum / dataSize * 3;
    }
    /**
     * Writes outFileName as a WAV header followed by all of inFileName; byteRate here is 24000 * 1
     * * 16 / 8 = 48000 bytes per second.
     */
    public static void pcmToWave(String inFileName, String outFileName) {
        int channels = 1;
        int bitNum = 16;
        long byteRate = (long) sampleRateInHZ * channels * bitNum / 8;
        // 假设每次从pcm文件中读1024个byte的数据
        byte[] data = new byte[1024];
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(inFileName);
            out = new FileOutputStream(outFileName);
            // The size is read before any data, so the header sizes cover the full input file.
            long totalAudioLen = in.getChannel().size();
            // The RIFF size counts everything after its own 8 bytes: the 36 remaining header bytes
            // plus the audio.
            long totalDataLen = totalAudioLen + 36;
            writeWaveFileHeader(out, totalAudioLen, totalDataLen, sampleRateInHZ, channels, byteRate);
            // 综上，wav文件的格式就是文件头+pcm文件的byte数据
            int len;
            while ((len = in.read(data)) != -1) {
                out.write(data, 0, len);
            }
            out.flush();
            // The finally block closes both streams again, which also covers the paths where an
            // exception skips these lines.
            in.close();
            out.close();
        } catch (FileNotFoundException e) {
            LogUtils.c(TAG, e);
        } catch (IOException e) {
            LogUtils.c(TAG, e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ignored) {
            }
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 写入44字节的WAV文件头（16bit PCM）
     */
    private static void writeWaveFileHeader(FileOutputStream out, long totalAudioLen, long totalDataLen, long longSampleRate, int channels, long byteRate)
            throws IOException {
        // Each multi-byte field is written little-endian from the low 32 bits of its value.
        byte[] header = new byte[44];
        header[0] = 'R'; // RIFF
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        header[4] = (byte) (totalDataLen & 0xff);// 数据大小
        header[5] = (byte) ((totalDataLen >> 8) & 0xff);
        header[6] = (byte) ((totalDataLen >> 16) & 0xff);
        header[7] = (byte) ((totalDataLen >> 24) & 0xff);
        header[8] = 'W';// WAVE
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f';// 'fmt '
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        header[16] = 16;// 4 bytes: size of 'fmt ' chunk
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        header[20] = 1;// format = 1代表PCM格式
        header[21] = 0;
        header[22] = (byte) channels;// 通道数
        header[23] = 0;
        header[24] = (byte) (longSampleRate & 0xff);// 采样率
        header[25] = (byte) ((longSampleRate >> 8) & 0xff);
        header[26] = (byte) ((longSampleRate >> 16) & 0xff);
        header[27] = (byte) ((longSampleRate >> 24) & 0xff);
        header[28] = (byte) (byteRate & 0xff);// 字节率
        header[29] = (byte) ((byteRate >> 8) & 0xff);
        header[30] = (byte) ((byteRate >> 16) & 0xff);
        header[31] = (byte) ((byteRate >> 24) & 0xff);
        // Block align 2 and 16 bits per sample are fixed, so the header only describes 16-bit mono
        // whatever channels is passed.
        header[32] = 2;// block align
        header[33] = 0;
        header[34] = 16;// bits per sample
        header[35] = 0;
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        header[40] = (byte) (totalAudioLen & 0xff);
        header[41] = (byte) ((totalAudioLen >> 8) & 0xff);
        header[42] = (byte) ((totalAudioLen >> 16) & 0xff);
        header[43] = (byte) ((totalAudioLen >> 24) & 0xff);
        out.write(header, 0, 44);
    }


    /**
     * 将pcm数据转成wav数据，追加写入时不再写文件头
     */
    public static void pcmToWave(byte[] bytes, String waveFilePath, boolean append) {
        long longSampleRate = PCMUtil.sampleRateInHZ;
        int channels = 1;
        long byteRate = (long) PCMUtil.sampleRateInHZ * channels * 16 / 8;
        try {
            // With append true the file is opened for appending and no header is written, so the
            // first call for a file needs append false to put a header at its start.
            FileOutputStream out = new FileOutputStream(waveFilePath, append);
            try {
                // The header sizes cover only this buffer; appended buffers leave those sizes as
                // they were.
                if(!append){
                    writeWaveFileHeader(out, bytes.length, bytes.length + 36, longSampleRate, channels, byteRate);
                }
                out.write(bytes);
                out.flush();
            } finally {
                out.close();
            }
        } catch (Exception e) {
            LogUtils.c(TAG, e);
        }
    }

}
