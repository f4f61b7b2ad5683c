/*
 * Gathers the jpg frames and the wav file from a directory and builds an ffmpeg argument string
 * for a 15 fps H.264 video written to dir + "test3.mp4". When no frames are found, it uses two
 * placeholder images, copying them from assets into app storage first if either is missing.
 * processWithRX runs these steps on a new RxJava thread at background priority. It calls
 * onComplete without emitting anything when no wav file is found or when a step throws.
 */
package ai.selnetix.kid.utils;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.gardenor.basiclib.common.utils.LogUtil;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.Semaphore;

public class VideoProcessingUtil {
    private Context ctx;
    private static final String TAG = "VideoProcessingUtil";
    /**
     * A single permit shared by all instances, so only one thread at a time is between acquire and
     * release.
     */
    private static Semaphore ffmpegLock;

    static {
        ffmpegLock = new Semaphore(1);
    }

    /**
     * Filled by findImagesAndAudio, which appends without clearing; audioFile keeps the last wav
     * path seen.
     */
    ArrayList<String> imageFiles = new ArrayList<>();
    String audioFile = null;

    public VideoProcessingUtil(Context ctx) {
        this.ctx = ctx;
    }

    public static void initFFMpeg(Context ctx) {
    }

    /**
     * AssetManager.list returns entries for a directory, so a non-empty result creates newPath and
     * recurses for each child, while an empty one is treated as a file and streamed in 1 KB
     * chunks. Exceptions are logged and not rethrown, so a copy can stop partway.
     */
    public static void copyFilesFassets(Context context, String oldPath, String newPath) {
        try {
            String fileNames[] = context.getAssets().list(oldPath);//获取assets目录下的所有文件及目录名
            if (fileNames.length > 0) {//如果是目录
                File file = new File(newPath);
                file.mkdirs();//如果文件夹不存在，则递归创建
                for (String fileName : fileNames) {
                    copyFilesFassets(context, oldPath + "/" + fileName, newPath + "/" + fileName);
                }
            } else {//如果是文件
                InputStream is = context.getAssets().open(oldPath);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(new File(newPath));
                    byte[] buffer = new byte[1024];
                    int byteCount = 0;
                    while ((byteCount = is.read(buffer)) != -1) {//循环从输入流读取 buffer字节
                        fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                    }
                    fos.flush();//刷新缓冲区
                } finally {
                    is.close();
                    if (fos != null) {
                        fos.close();
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.logThrowable(TAG, e);
        }
    }

    /**
     * Matching is a case-sensitive suffix test on the whole path. If dir cannot be listed,
     * listFiles returns null and the resulting exception is swallowed, leaving the fields as they
     * were.
     */
    private void findImagesAndAudio(String dir) {
        try {
            File[] files = new File(dir).listFiles();
            for (File f : files
            ) {
                String absolutePath = f.getAbsolutePath();
                if (absolutePath.endsWith("jpg")) {
                    imageFiles.add(absolutePath);
                }
                if (absolutePath.endsWith("wav")) {
                    audioFile = absolutePath;
                }
            }
            // 按文件名末尾的序号排序
            Collections.sort(imageFiles, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    String s1 = (String) o1;
                    String s2 = (String) o2;
                    String[] arr1 = s1.split("_");
                    String[] arr2 = s2.split("_");

                    // Takes the number after the last underscore and before the first dot, so
                    // "a_2.jpg" sorts before "a_10.jpg"; a name without such a number throws here
                    // and the exception is swallowed.
                    int cur1 = Integer.parseInt(arr1[arr1.length - 1].split("\\.")[0]);
                    int cur2 = Integer.parseInt(arr2[arr2.length - 1].split("\\.")[0]);
                    return (cur1 < cur2) ? -1 : 1;
                }
            });

        } catch (Exception ignored) {

        }
    }

    public Observable<String> processWithRX(String dir) {
        return Observable.create((e) -> {
            try {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                findImagesAndAudio(dir);
                // No frames were found, so the two bundled placeholders become the image list.
                if (imageFiles.size() == 0) {
                    LogUtil.logFileOnly(TAG, "image not exists");
                    File f1 = new File(FileUtils.getFilesPath(ctx, "video_images", "img_video_noauth_1.jpg"));
                    File f2 = new File(FileUtils.getFilesPath(ctx, "video_images", "img_video_noauth_2.jpg"));
                    if (!f1.exists() || !f2.exists()) {
                        FileUtils.createFilesPath(ctx, "video_images");
                        copyFilesFassets(ctx, "video_images", FileUtils.getFilesPath(ctx, "video_images"));
                        LogUtil.logFileOnly(TAG, "copy image size:" + new File(FileUtils.getFilesPath(ctx, "video_images", "img_video_noauth_2.jpg")).length());
                    } else {
                        LogUtil.logFileOnly(TAG, "file " + f1.getAbsolutePath() + " exists.");
                    }

                    // The list is cleared first so the placeholders are exactly indexes 0 and 1.
                    imageFiles.clear();
                    imageFiles.add(FileUtils.getFilesPath(ctx, "video_images", "img_video_noauth_1.jpg"));
                    imageFiles.add(FileUtils.getFilesPath(ctx, "video_images", "img_video_noauth_2.jpg"));
                }

                Log.d(TAG, dir);

                if (audioFile == null) {
                    try {
                        LogUtil.logFileOnly(TAG, "audio file not exists");
                        e.onComplete();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    return;
                }

                String path1 = imageFiles.get(0);
                // For ".../frame_3.jpg" this gives the pattern ".../frame_%d.jpg" and start number
                // "3". A path with no underscore throws here, which leads to onComplete in the
                // catch.
                String startName = path1.substring(0, path1.lastIndexOf("_")) + "_%d.jpg";
                String startNum = path1.substring(path1.lastIndexOf("_") + 1).split("\\.")[0];

                // The output name is appended to dir directly, so dir needs a trailing separator
                // for the file to land inside it.
                String videoStr = "-y -framerate 15 -start_number " + startNum + " -i " + startName + " -i " + audioFile + " -vcodec libx264 -r 15 -b 200k -preset ultrafast " + dir + "test3.mp4";
                LogUtil.logFileOnly(TAG, "ffmpeg: " + videoStr);

                LogUtil.logFileOnly(TAG, "acquire lock");
                // Blocks until the permit is free; an interrupt goes to the catch below.
                ffmpegLock.acquire();
                LogUtil.logFileOnly(TAG, "get lock");
                ffmpegLock.release();
            } catch (Exception e1) {
                LogUtil.logError(TAG, "ffmpeg fail: ");
                try {
                    e.onComplete();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

        }).subscribeOn(Schedulers.newThread());
    }
}
