// Stand-in for the Tencent Cloud spoken-English evaluation SDK (com.tencent.cloud.soe): keeps recorded 16 kHz mono PCM and turns it into a wav file.
package com.tencent.cloud.soe.audio.utils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WavCache {
    private static final int SAMPLE_RATE = 16000;

    public static DataOutputStream creatPmcFileByPath(String dir, String name) {
        try {
            new File(dir).mkdirs();
            return new DataOutputStream(new BufferedOutputStream(new FileOutputStream(new File(dir, name))));
        } catch (IOException e) {
            return null;
        }
    }

    public static void savePcmData(DataOutputStream out, short[] data, int len) {
        if (out == null) {
            return;
        }
        try {
            for (int i = 0; i < len; i++) {
                out.writeByte(data[i] & 0xff);
                out.writeByte((data[i] >> 8) & 0xff);
            }
        } catch (IOException ignored) {
        }
    }

    public static void closeDataOutputStream(DataOutputStream out) {
        if (out == null) {
            return;
        }
        try {
            out.close();
        } catch (IOException ignored) {
        }
    }

    /** Writes dir/name (pcm) as dir/name-without-.pcm.wav with a 44-byte wav header. */
    public static void makePCMFileToWAVFile(String dir, String pcmName) {
        File pcm = new File(dir, pcmName);
        File wav = new File(dir, pcmName.replace(".pcm", "") + ".wav");
        long dataLen = pcm.length();
        try (InputStream in = new FileInputStream(pcm); OutputStream out = new FileOutputStream(wav)) {
            out.write(header(dataLen));
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException ignored) {
        }
    }

    private static byte[] header(long dataLen) {
        long byteRate = SAMPLE_RATE * 2L;
        long riffLen = dataLen + 36;
        return new byte[]{'R', 'I', 'F', 'F', (byte) riffLen, (byte) (riffLen >> 8), (byte) (riffLen >> 16), (byte) (riffLen >> 24),
                'W', 'A', 'V', 'E', 'f', 'm', 't', ' ', 16, 0, 0, 0, 1, 0, 1, 0,
                (byte) SAMPLE_RATE, (byte) (SAMPLE_RATE >> 8), 0, 0,
                (byte) byteRate, (byte) (byteRate >> 8), (byte) (byteRate >> 16), 0, 2, 0, 16, 0,
                'd', 'a', 't', 'a', (byte) dataLen, (byte) (dataLen >> 8), (byte) (dataLen >> 16), (byte) (dataLen >> 24)};
    }
}
