/*
 * Converts between Base64 text and Base64 text of gzip data. compressToBase64 decodes, gzips and
 * re-encodes; decompressFromBase64 decodes, gunzips and re-encodes, so passing one's output to the
 * other gives back the original bytes. Both work fully in memory and return null when gzip I/O
 * fails.
 */
package com.gardenor.basiclib.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipBase64Util {

    /**
     * 将 Base64 数据解码后进行 Gzip 压缩，再进行 Base64 编码
     * 
     * @param base64Data Base64 编码的原始数据
     * @return Gzip 压缩并进行 Base64 编码后的字符串，压缩失败时为 null
     */
    public static String compressToBase64(String base64Data) {
        // Invalid Base64 throws IllegalArgumentException here, outside the try block, so it
        // reaches the caller instead of becoming null.
        byte[] jsonBytes = Base64.getDecoder().decode(base64Data);
        try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
             GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream)) {
            gzipOutputStream.write(jsonBytes);
            // Closing writes the final deflate block and the gzip trailer; reading the buffer
            // before this would give truncated data. The automatic close at the end of the try
            // runs after the bytes are taken.
            gzipOutputStream.close();
            byte[] compressedBytes = byteArrayOutputStream.toByteArray();
            return Base64.getEncoder().encodeToString(compressedBytes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将 Base64 编码的 Gzip 数据解码并解压，再进行 Base64 编码
     * 
     * @param base64CompressedData Base64 编码的 Gzip 压缩数据
     * @return 解压后数据的 Base64 编码，解压失败时为 null
     */
    public static String decompressFromBase64(String base64CompressedData) {
        // Same rule as compression: bad Base64 throws here rather than returning null.
        byte[] compressedBytes = Base64.getDecoder().decode(base64CompressedData);
        try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(compressedBytes);
             GZIPInputStream gzipInputStream = new GZIPInputStream(byteArrayInputStream);
             ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[1024];
            int len;
            // Reads 1 KB chunks until read() returns -1 at the end of the stream; data that is not
            // gzip fails in the GZIPInputStream constructor inside the try, which yields null.
            while ((len = gzipInputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            byte[] decompressedBytes = outputStream.toByteArray();
            return Base64.getEncoder().encodeToString(decompressedBytes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
