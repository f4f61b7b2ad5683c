/*
 * Keeps a process-wide list of download tasks and runs each one on a pool of three threads,
 * streaming the HTTP body into the task's file. start queues a task and run performs the request
 * and the copy, while pause and remove only change the task's state. The copy loop checks that
 * state, and a per-run token in runs, before each write and returns when either has changed. Every
 * state change goes through notify, which posts the state of that moment to all listeners on the
 * main looper; progress notifications are limited to one per 300 ms.
 */
package com.gardenor.basiclib.downloader.real;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.downloader.real.db.DownloadEntity.DownloadState;
import com.gardenor.basiclib.downloader.real.download.DownloadClient;
import com.gardenor.basiclib.downloader.real.listener.RealTaskListener;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs the download tasks of the signed-in user: a paused task resumes from the bytes it already
 * has (HTTP Range). Listeners hear each state change on the main thread.
 */
public class RealDownloader {

    private static final String TAG = "RealDownloader";
    private static final RealDownloader INSTANCE = new RealDownloader();

    /**
     * Tasks known to the downloader, whether waiting, running, paused, finished or failed; only
     * remove takes a task out of the list.
     */
    private final List<DownloadTask> tasks = new CopyOnWriteArrayList<>();
    private final List<RealTaskListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Maps each running task to the token of its current run. A run keeps writing only while the
     * entry still holds its own token, so remove, or a newer run of the same task, stops an older
     * run.
     */
    private final Map<DownloadTask, Object> runs = new ConcurrentHashMap<>();
    /**
     * At most three runs copy at once; further started tasks wait in the executor's queue in
     * STATE_WAIT.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private String userId;

    public static RealDownloader getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String userId) {
        this.context = context == null ? null : context.getApplicationContext();
        this.userId = userId;
    }

    public Context getContext() {
        return context;
    }

    public void addTaskListener(RealTaskListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public DownloadTask getTask(String url) {
        for (DownloadTask task : tasks) {
            if (task.getUrl() != null && task.getUrl().equals(url)) {
                return task;
            }
        }
        return null;
    }

    public List<DownloadTask> getTaskList() {
        return new ArrayList<>(tasks);
    }

    public void start(DownloadTask task) {
        if (task == null) {
            return;
        }
        if (!tasks.contains(task)) {
            tasks.add(task);
        }
        // Running and finished tasks are left alone, so calling start twice does not queue a
        // second run; a paused or failed task is queued again.
        if (task.state == DownloadState.STATE_START || task.state == DownloadState.STATE_DOWNLOADING
                || task.status == 1) {
            return;
        }
        task.state = DownloadState.STATE_WAIT;
        notify(task);
        // run executes later on a pool thread; a pause before then moves the state away from
        // STATE_WAIT, and run returns at its first check.
        executor.execute(() -> run(task));
    }

    /**
     * Only sets the state; the copy loop notices it at the next chunk and stops, leaving the
     * partial file for a later start to resume.
     */
    public void pause(DownloadTask task) {
        if (task == null || task.status == 1) {
            return;
        }
        task.state = DownloadState.STATE_PAUSE;
        notify(task);
    }

    /**
     * Dropping the runs entry makes a running copy stop at its next chunk; the file is deleted at
     * once, so a later start begins from zero.
     */
    public void remove(DownloadTask task) {
        if (task == null) {
            return;
        }
        tasks.remove(task);
        runs.remove(task);
        task.state = DownloadState.STATE_REMOVE;
        task.getFile().delete();
        notify(task);
    }

    public void removeTasks(List<DownloadTask> list) {
        if (list == null) {
            return;
        }
        for (DownloadTask task : list) {
            remove(task);
        }
    }

    private void run(DownloadTask task) {
        if (task.state != DownloadState.STATE_WAIT) {
            return;
        }
        task.state = DownloadState.STATE_START;
        Object token = new Object();
        runs.put(task, token);
        notify(task);
        File file = task.getFile();
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // The bytes already on disk decide the Range: a 1000-byte file asks for bytes=1000-.
        long have = file.exists() ? file.length() : 0;
        Request.Builder builder = new Request.Builder().url(task.getUrl()).get();
        if (have > 0) {
            builder.header("Range", "bytes=" + have + "-");
        }
        try (Response response = DownloadClient.getInstance().client.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                fail(task, "http " + response.code());
                return;
            }
            // Only 206 Partial Content means the server honoured the Range. A 200 carries the
            // whole file, so have drops to 0 and setLength below truncates the old bytes.
            if (response.code() != 206) {
                have = 0;
            }
            task.downloadedSize = have;
            long length = body.contentLength();
            // The total is the bytes kept plus the bytes coming: have 1000 and a content length of
            // 4000 give 5000. An unknown length (-1) keeps the total at -1 until the end.
            task.totalSize = length < 0 ? -1 : have + length;
            // A pause or remove while the request was in flight ends the run here, before anything
            // is written.
            if (task.state != DownloadState.STATE_START || runs.get(task) != token) {
                return;
            }
            task.state = DownloadState.STATE_DOWNLOADING;
            try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                // Cuts the file to the kept length before appending, dropping any bytes beyond it.
                out.setLength(have);
                out.seek(have);
                byte[] buffer = new byte[8192];
                int n;
                long lastNotify = 0;
                while ((n = in.read(buffer)) != -1) {
                    // Checked before each write, so a pause, a remove or a newer run stops the
                    // copy between chunks; the try block closes the stream and the file.
                    if (task.state != DownloadState.STATE_DOWNLOADING || runs.get(task) != token) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    task.downloadedSize += n;
                    long now = System.currentTimeMillis();
                    if (now - lastNotify >= 300) {
                        lastNotify = now;
                        notify(task);
                    }
                }
            }
            // With an unknown length, the total becomes the bytes actually received once the
            // stream ends.
            if (task.totalSize < 0) {
                task.totalSize = task.downloadedSize;
            }
            task.lastModified = System.currentTimeMillis();
            // status 1 marks the file complete, which makes later start and pause calls return
            // without effect.
            task.status = 1;
            task.state = DownloadState.STATE_FINISH;
            notify(task);
        } catch (Exception e) {
            fail(task, e.toString());
        }
    }

    private void fail(DownloadTask task, String why) {
        AppLog.error(TAG, "download failed " + task.getUrl() + " " + why);
        task.state = DownloadState.STATE_ERROR;
        notify(task);
    }

    private void notify(DownloadTask task) {
        // The state is read now, so listeners see the state as it was at this change even if the
        // task moves on before the posted block runs.
        final int state = task.state;
        mainHandler.post(() -> {
            for (RealTaskListener listener : listeners) {
                switch (state) {
                    case DownloadState.STATE_WAIT:
                        listener.onWait(task);
                        break;
                    case DownloadState.STATE_START:
                        listener.onStart(task);
                        break;
                    case DownloadState.STATE_DOWNLOADING:
                        listener.onDownloading(task);
                        break;
                    case DownloadState.STATE_PAUSE:
                        listener.onPause(task);
                        break;
                    case DownloadState.STATE_FINISH:
                        listener.onFinish(task);
                        break;
                    case DownloadState.STATE_ERROR:
                        listener.onError(task);
                        break;
                    default:
                        // Reached for STATE_REMOVE and for any other value not listed above.
                        listener.onRemove(task);
                        break;
                }
            }
        });
    }
}
