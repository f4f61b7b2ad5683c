/*
 * Static helpers for copying, writing, reading, deleting and zipping files, copying bundled
 * assets, reading one JSON field and decoding a downscaled bitmap. Most methods report failure by
 * returning false, null or a default value and logging the stack trace, instead of throwing. Two
 * stream writers do the copying: copyStreamToFile closes both streams and is used by copyAssetDir,
 * and writeStreamToFile deletes, writes and syncs the target and is used by copyFile. The text
 * readers share readFileText, which does a single read into a fixed-size buffer. Bitmap decoding
 * runs calculateInSampleSize between a bounds-only pass and the real decode.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * @desc 文件处理工具
 */
@NBSInstrumented
public class FileUtils2 {

    /**
     * 根据目标图片的大小合适取样大小
     *
     * @param options   解析图片的参数
     * @param reqWidth  目标图片的宽度
     * @param reqHeight 目标图片的高度
     * @return
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 먼저 이미지의 원래의 크기를 가져
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // The image is downsampled only when it exceeds the target in either dimension; otherwise
        // 1 keeps it at full size.
        if (height > reqHeight || width > reqWidth) {

            // 원래 크기와 목표 크기의 비율을 계산
            final int heightRatio = Math.round((float) height /
                    (float) reqHeight);
            // Example: a 4000x3000 image with a 1000x1000 target gives heightRatio 3 and
            // widthRatio 4. The smaller ratio, 3, is chosen so both sides stay at least about as
            // large as the target.
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // 두 비율 중 작은 값을 抽样值로 사용
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        // BitmapFactory rounds a sample size that is not a power of two down to one, so 3 acts as
        // 2.
        return inSampleSize;
    }

    /**
     * 安静关闭
     *
     * @param c 关闭 对象
     * @return 关闭成功或对象为 null 时 true
     */
    public static boolean closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
                return true;
            } catch (Exception ex) {
            }
        } else {
            return true;
        }
        // Reached only when close threw. The exception is swallowed and false is returned; a null
        // argument or a clean close returns true.
        return false;
    }


    /**
     * 将 InputStream 内容写入 dst，完成后关闭两端
     *
     * @param i
     * @param dst
     * @return complete:true ,否则 false
     */
    public static boolean copyStreamToFile(InputStream i, File dst) {
        BufferedOutputStream o = null;
        byte[] bytes = null;
        if (i != null && dst != null) {
            if (!dst.exists()) {
                try {
                    // A false result from createNewFile aborts the copy. If createNewFile throws
                    // instead, the exception is only logged and the method still tries to open the
                    // file below.
                    if (!dst.createNewFile()) {
                        return false;
                    }
                } catch (java.io.IOException e1) {
                    e1.printStackTrace();
                }

            }
            try {
                // FileOutputStream truncates an existing dst, so the file ends up holding only the
                // stream's bytes.
                o = new BufferedOutputStream(new FileOutputStream(dst));
                bytes = new byte[8 * 1024];
                int read = 0;
                while ((read = i.read(bytes, 0, bytes.length)) != -1) {
                    o.write(bytes, 0, read);
                }
            } catch (java.io.IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                // Both streams are closed on every path, including the input the caller passed in,
                // so callers must not reuse i afterwards.
                IoUtils.closeQuietly(o);
                IoUtils.closeQuietly(i);
            }
            // Reached only when the read loop ran to the end of the stream. A null stream or a
            // null file returns false below.
            return true;
        }
        return false;
    }

    /**
     * Assets 下 file 复制 到 指定路径
     *
     * @param context
     * @param oldPath assets下 原 路径
     * @param newPath 目标 路径
     */
    public static void copyAssetToFile(Context context, String oldPath, String newPath) {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = context.getAssets().open(oldPath);
            fos = new FileOutputStream(new File(newPath));
            byte[] buffer = new byte[1024];
            int byteCount = 0;
            while ((byteCount = is.read(buffer)) != -1) {
                fos.write(buffer, 0, byteCount);
            }
            fos.flush();
            is.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The closes in finally also cover the case where an exception skipped the explicit
            // close calls above.
            closeQuietly(is);
            closeQuietly(fos);
        }
    }

    /**
     * Copies each name listed directly under an asset directory into dstDirName, creating that
     * directory if needed. It returns false at the first failed copy and leaves the files already
     * copied in place.
     */
    public static boolean copyAssetDir(Context context, String assetDirName, String dstDirName) {
        if (TextUtils.isEmpty(assetDirName) || TextUtils.isEmpty(dstDirName) || context == null) {
            return false;
        }
        String[] filesInAssets = null;
        try {
            filesInAssets = context.getResources().getAssets().list(assetDirName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // filesInAssets is null only when list threw.
        if (filesInAssets == null) {
            return false;
        }
        File dstDir = new File(dstDirName);
        if (!dstDir.exists()) {
            if (!dstDir.mkdirs()) {
                return false;
            }
        }
        try {
            for (String fileNameInAssetDir : filesInAssets) {
                InputStream is = context.getResources().getAssets().open(
                        assetDirName + File.separator + fileNameInAssetDir);
                File destFile = new File(
                        dstDirName + File.separator + fileNameInAssetDir);
                // copyStreamToFile closes is, so each iteration releases its own asset stream.
                if (!copyStreamToFile(is, destFile)) {
                    return false;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 파일 복사
     *
     * @param inputFile
     * @param outputFile
     * @return 정상 완료되면 true, 그렇지 않으면 false 리턴
     */
    public static boolean copyFile(File inputFile, File outputFile) {
        // The input stream is closed here and writeStreamToFile handles the output. Any exception,
        // including a missing input file, gives false.
        boolean suc = true;
        try {
            InputStream inputStream = new FileInputStream(inputFile);
            try {
                suc = writeStreamToFile(inputStream, outputFile);
            } finally {
                inputStream.close();
            }
        } catch (Exception e) {
            suc = false;
        }
        return suc;
    }

    /**
     * 스트림 내용을 대상 파일에 쓰기
     *
     * @param inputStream 입력 스트림
     * @param outputFile 대상 파일
     * @return 복사 성공 true, 실패 false
     */
    public static boolean writeStreamToFile(InputStream inputStream, File outputFile) {
        try {
            // Old contents are removed before writing, and the result of delete is not checked.
            if (outputFile.exists()) {
                // 기존 파일을 먼저 삭제
                outputFile.delete();
            }
            FileOutputStream out = new FileOutputStream(outputFile);
            try {
                byte[] buffer = new byte[4096];
                int n;
                // The loop runs until read returns -1; a read of 0 bytes just writes nothing.
                while ((n = inputStream.read(buffer)) >= 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.flush();
                try {
                    // sync forces the bytes to the storage device before close. A failed sync is
                    // ignored, so true can be returned without a confirmed sync.
                    out.getFD().sync();
                } catch (IOException e) {
                }
                out.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 파일 객체 만들기
     *
     * @param path
     * @return 파일 객체
     */
    public static File createFileWithParents(String path) {
        // Only the parent directories are ensured; the file itself is not created here. A mkdirs
        // failure is not reported.
        File res = new File(path);
        if (!res.exists()) {
            File parent = res.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
        }
        return res;
    }

    /**
     * 파일/폴더 삭제
     *
     * @param f
     */
    public static void deleteRecursively(File f) {
        if (f != null && f.exists()) {
            if (f.isDirectory()) {
                File[] subs = f.listFiles();
                // listFiles returns null on an I/O error, so an empty array is used and the loop
                // is skipped.
                for (File sub : subs != null ? subs : new File[0]) {
                    if (!sub.isDirectory()) {
                        sub.delete();
                        continue;
                    }
                    deleteRecursively(sub);
                }
            }
            // Children are deleted first because File.delete removes only an empty directory.
            f.delete();
        }
    }

    /**
     * @param jsonStr
     * @param jsonKey
     * @return
     */
    public static String getJsonString(String jsonStr, String jsonKey, String defaultValue) {
        String value = defaultValue;
        if (jsonStr == null)
            return value;
        try {
            // Any exception, such as malformed JSON, falls back to defaultValue. A missing key, or
            // a key whose value is JSON null, also gives defaultValue.
            JSONObject json = JSON.parseObject(jsonStr);
            value = json.getString(jsonKey);
            if (value == null) {
                value = defaultValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
            value = defaultValue;
        }
        return value;
    }

    /**
     * 목표 크기에 따라 샘플링하여 이미지를 디코딩
     *
     * @param path 사진 경로
     * @param reqWidth 목표 이미지 너비
     * @param reqHeight 목표 사진의 높이
     * @return 샘플링하여 디코딩한 Bitmap
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth,
                                             int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true; // decode bounds only
        NBSBitmapFactoryInstrumentation.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);
        options.inJustDecodeBounds = false; // really decode the bitmap
        // Returns null when the file cannot be decoded.
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(path, options);
        return bitmap;
    }

    /**
     * 파일 내용을 읽고
     *
     * @param path
     * @return 파일 내용
     */
    public static String readFileContent(String path) {
        String content = null;
        File file = new File(path);
        try {
            // The file length is used as the buffer size. A length of 0, from a missing or empty
            // file, makes readFileText fall back to 2 KB.
            content = readFileText(path, (int) file.length());
            if (content == null)
                return null;
            content = content.trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Trimmed content of 6 characters or fewer is treated as no content and returns null.
        return content != null && content.length() > 6 ? content : null;
    }

    /**
     * 파일 머리 내용 읽기
     *
     * @param path
     * @return
     */
    public static String readFileHead(String path) {
        String content = null;
        // Reads at most the first 2048 bytes, and the same more-than-6-characters rule applies.
        content = readFileText(path, 2 * 1024);
        if (content == null)
            return null;
        content = content.trim();
        return content.length() > 6 ? content : null;
    }

    public static String readFileText(String path, int length) {
        // Any length of zero or less falls back to 2048 bytes.
        if (0 >= length)
            length = 2 * 1024;
        String content = null;
        FileInputStream fis = null;
        try {
            File file = new File(path);
            if (file.exists()) {
                fis = new FileInputStream(file);
                byte[] buffer = new byte[length];
                int hasRead = 0;
                // A single read can return fewer bytes than the buffer holds, so the content may
                // be only a prefix of the file. The bytes are decoded with the platform default
                // charset.
                hasRead = fis.read(buffer);
                // On an empty file read returns -1, so this constructor throws. The logged
                // exception leaves content as null.
                content = new String(buffer, 0, hasRead);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every exception is caught above, so this close runs after both success and failure.
        if (fis != null) {
            try {
                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return content;
    }

    /**
     * FileDescriptor 를 디스크에 동기화
     *
     * @return sync 성공 유무
     */
    public static boolean syncStream(FileOutputStream fos) {
        // A null stream counts as success; only a failed sync returns false.
        if (fos != null) {
            try {
                fos.getFD().sync();
            } catch (IOException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * 파일 기록 텍스트 작성
     *
     * @param path
     * @param content
     */
    public static boolean writeStringToFile(String content, String path) {
        boolean res = true;
        FileOutputStream fos = null;

        try {
            // Parent directories are created first so the FileOutputStream can open the path, and
            // an existing file is truncated.
            File file = FileUtils2.createFileWithParents(path);
            fos = new FileOutputStream(file);
            // Null content leaves an empty file and still returns true. The bytes use the platform
            // default charset.
            if (content != null)
                fos.write(content.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            res = false;
        }
        // A failure on close is logged but does not change the result.
        if (fos != null) {
            try {
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    // 파일 압축
    public static void zipFiles(File zipFile, File... srcFiles) {
        ZipOutputStream zos = null;
        FileInputStream is = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            byte[] buf = new byte[1024];
            // Each file becomes a top-level entry named only by getName. Two sources with the same
            // name make putNextEntry throw a duplicate-entry ZipException, which is logged and
            // ends the archive at that point.
            for (File srcFile : srcFiles) {
                zos.putNextEntry(new ZipEntry(srcFile.getName()));
                is = new FileInputStream(srcFile);
                int len = 0;
                while ((len = is.read(buf)) != -1) {
                    zos.write(buf, 0, len);
                }
                zos.flush();
                // The entry is not closed explicitly here; the next putNextEntry or the final
                // close completes it.
                is.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(zos);
            // is is closed again in case an error interrupted a file partway through the copy.
            IoUtils.closeQuietly(is);
        }

    }

    /**
     * Whether path names an existing, non-empty file.
     */
    public static boolean isValidFile(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        File file = new File(path);
        // isFile rejects directories and missing paths, and a zero-length file is also rejected.
        return file.isFile() && file.length() > 0;
    }
}
