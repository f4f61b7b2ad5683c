/*
 * Downloads files over HTTP into cache files and keeps one task per parsed URL, the key shared by
 * the running, listeners and cancelled maps. Each request goes through addListenerOrRun, which
 * joins a running task, reports a file already cached, or registers the task and hands it to a
 * pool of three worker threads. A worker runs run(), which tries transfer() up to the task's retry
 * count, then under the manager's lock clears the key from all three maps and posts the outcome to
 * the listeners it took. Callbacks go through post() and run on the main thread.
 */
package com.gardenor.basiclib.common.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.network.HttpClientManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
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
 * Downloads files by URL into the cache files DownloadHelper names, one task per URL: a second
 * request for a URL that is still loading joins it (its listener hears onDownloadExist and then
 * the outcome). A file already on disk is reported as downloaded at once. Listeners are called on
 * the main thread.
 */
public class DownloadManager {

    private static final String TAG = "DownloadManager";
    private static final String TEMP_SUFFIX = ".tmp";

    private static volatile DownloadManager instance;

    /**
     * At most three transfers run at once; later tasks wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by the parsed URL, so "a b.png" and "a%20b.png" both become "a%20b.png" and share one
     * task.
     */
    private final Map<String, DownloadHelper> running = new ConcurrentHashMap<>();
    private final Map<String, List<DownloadListener>> listeners = new ConcurrentHashMap<>();
    /**
     * Used as a set: a key is present from cancelDownload until run ends that task or a new task
     * for the key registers.
     */
    private final Map<String, Boolean> cancelled = new ConcurrentHashMap<>();

    /**
     * Double-checked locking; the volatile field makes the constructed instance visible to other
     * threads.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Where url is (or would be) cached under dir.
     */
    public static File getLocalFile(String url, String dir) {
        String target = DownloadHelper.parseTargetUrl(url);
        String extension = DownloadHelper.getUrlExtension(target);
        return new File(dir, DownloadHelper.buildTargetName(target) + (extension.isEmpty() ? "" : "." + extension));
    }

    public boolean isDownloaded(String url, String dir) {
        File file = getLocalFile(url, dir);
        // A zero-length file counts as not downloaded, as in the check addListenerOrRun makes
        // before starting.
        return file.exists() && file.length() > 0;
    }

    public DownloadHelper download(String url, DownloadListener listener) {
        DownloadHelper task = new DownloadHelper();
        task.url = url;
        add(task, listener);
        return task;
    }

    /**
     * folder: an absolute path, or a folder name under the app's files folder.
     */
    public DownloadHelper download(String url, DownloadListener listener, String folder) {
        DownloadHelper task = newTask(url, folder);
        add(task, listener);
        return task;
    }

    private DownloadHelper newTask(String url, String folder) {
        DownloadHelper task = new DownloadHelper();
        task.url = url;
        task.targetUrl = DownloadHelper.parseTargetUrl(url);
        // A folder starting with "/" is used as given and created; anything else, null and ""
        // included, goes under the app's files folder, with null or "" meaning that folder itself.
        if (!TextUtils.isEmpty(folder) && folder.startsWith("/")) {
            File dir = new File(folder);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            task.saveFile = getLocalFile(url, folder);
        } else {
            task.saveFile = DownloadHelper.createTargetFile(folder, DownloadHelper.buildTargetName(task.targetUrl),
                    DownloadHelper.getUrlExtension(task.targetUrl), false);
        }
        return task;
    }

    /**
     * retries: how many more times a failed transfer is tried (0 or less: none).
     */
    public DownloadHelper download(String url, DownloadListener listener, String folder, int retries) {
        DownloadHelper task = newTask(url, folder);
        // With retries 2 the transfer is tried up to 3 times.
        task.retries = retries;
        return addListenerOrRun(task, listener);
    }

    public DownloadHelper addTask(String url, DownloadListener listener, String folder) {
        return download(url, listener, folder);
    }

    public DownloadHelper startDownload(String url, DownloadListener listener) {
        return download(url, listener);
    }

    public void add(DownloadHelper task, DownloadListener listener) {
        addListenerOrRun(task, listener);
    }

    private DownloadHelper addListenerOrRun(DownloadHelper task, DownloadListener listener) {
        // An empty URL fails at once and nothing is registered.
        if (TextUtils.isEmpty(task.url)) {
            post(listener, task, Event.FAILED);
            return task;
        }
        if (TextUtils.isEmpty(task.targetUrl)) {
            task.targetUrl = DownloadHelper.parseTargetUrl(task.url);
        }
        // Tasks from download(url, listener) have no saveFile yet, so it goes in the "download"
        // folder; without an app context it stays null and transfer fails the task.
        if (task.saveFile == null) {
            task.buildCachedFile(task.url);
        }
        // A task that is its own listener (AudioDownloadTask) forwards to the callback its caller set.
        if (listener != null && listener != task) {
            task.callback = new java.lang.ref.WeakReference<>(listener);
        }
        String key = task.targetUrl;
        // Checking running and registering under the lock that run's cleanup also takes means a
        // joining listener is either added before the listener list is taken or finds no running
        // task and starts a new one.
        synchronized (this) {
            DownloadHelper current = running.get(key);
            if (current != null) {
                addListener(key, listener);
                // The running task is returned, not the new one, so the new task's retries and
                // folder take no effect.
                post(listener, current, Event.EXIST);
                return current;
            }
            // A cached file is reported only to this listener, which is not registered.
            if (task.saveFile != null && task.saveFile.exists() && task.saveFile.length() > 0) {
                post(listener, task, Event.SUCCESS);
                return task;
            }
            running.put(key, task);
            // Drops a cancel flag left for this key so the new run is not stopped by it.
            cancelled.remove(key);
            addListener(key, listener);
        }
        // Submitted after leaving the lock; the worker starts by notifying START.
        executor.execute(() -> run(task));
        return task;
    }

    private void addListener(String key, DownloadListener listener) {
        if (listener == null) {
            return;
        }
        List<DownloadListener> list = listeners.get(key);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(key, list);
        }
        // A listener registered twice still hears each event once.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    /**
     * Stops telling listener about url; the download itself is cancelled once nobody listens.
     */
    public void cancelDownload(String url, DownloadListener listener) {
        String key = DownloadHelper.parseTargetUrl(url);
        List<DownloadListener> list = listeners.get(key);
        if (list != null) {
            list.remove(listener);
            // Other listeners keep the download going.
            if (!list.isEmpty()) {
                return;
            }
        }
        DownloadHelper task = running.get(key);
        if (task != null) {
            // Reached when no listener is left or none was ever registered; the flag stops the
            // worker between chunks and retries.
            cancelled.put(key, Boolean.TRUE);
            // Posted here because the listener was just removed and so will not be in the list run
            // notifies at the end; if no task is running nothing is posted.
            post(listener, task, Event.CANCELED);
        }
    }

    public void cancel(String url, DownloadListener listener) {
        cancelDownload(url, listener);
    }

    /**
     * Only unregisters: the download goes on and its file is still saved.
     */
    public void removeListener(String url, DownloadListener listener) {
        List<DownloadListener> list = listeners.get(DownloadHelper.parseTargetUrl(url));
        if (list != null) {
            list.remove(listener);
        }
    }

    public void removeDownloadListener(List<String> urls, DownloadListener listener) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            removeListener(url, listener);
        }
    }

    private void run(DownloadHelper task) {
        String key = task.targetUrl;
        notifyAll(task, Event.START, 0, 0, 0);
        boolean ok = false;
        // Negative retries count as 0, giving a single try.
        int tries = Math.max(0, task.retries) + 1;
        for (int i = 0; i < tries && !ok && !isCancelled(key); i++) {
            ok = transfer(task);
        }
        List<DownloadListener> finished;
        boolean wasCancelled;
        // The lock keeps addListenerOrRun from seeing the key half cleared, and the list taken
        // here is who hears the outcome.
        synchronized (this) {
            running.remove(key);
            wasCancelled = isCancelled(key);
            finished = listeners.remove(key);
            cancelled.remove(key);
        }
        Event outcome;
        if (wasCancelled) {
            // The cached file is deleted on cancel even if a transfer had already finished.
            deleteQuietly(task.saveFile);
            outcome = Event.CANCELED;
        } else if (ok) {
            outcome = Event.SUCCESS;
        } else {
            outcome = Event.FAILED;
        }
        if (finished != null) {
            for (DownloadListener listener : finished) {
                post(listener, task, outcome);
            }
        }
    }

    private boolean transfer(DownloadHelper task) {
        File target = task.saveFile;
        if (target == null) {
            return false;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The download is written to "<name>.tmp" and renamed at the end, so the final name only
        // exists for a complete file and the exists-and-nonempty checks never see a partial one.
        File temp = new File(target.getPath() + TEMP_SUFFIX);
        Request request = new Request.Builder().url(task.targetUrl).get().build();
        try (Response response = HttpClientManager.getShared().getOkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                AppLog.error(TAG, "download failed " + task.url + " http " + response.code());
                return false;
            }
            // OkHttp gives -1 when the length is unknown; listeners get that value as total.
            long total = body.contentLength();
            long done = 0;
            long start = SystemClock.elapsedRealtime();
            // Starting at 0 makes the first chunk report at once; later reports come at least 200
            // ms apart.
            long lastReport = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Checked before each chunk of up to 8 KB, so a cancel stops the stream
                    // mid-file.
                    if (isCancelled(task.targetUrl)) {
                        return false;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastReport >= 200) {
                        lastReport = now;
                        long elapsed = Math.max(1, now - start);
                        // Speed is bytes per second: 409600 bytes after 800 ms gives 409600 * 1000
                        // / 800 = 512000; elapsed is at least 1 so the division never sees zero.
                        notifyAll(task, Event.UPDATED, total, done, done * 1000 / elapsed);
                    }
                }
            }
            if (target.exists()) {
                // Removes an older copy so the renamed temp file takes its place.
                target.delete();
            }
            if (!temp.renameTo(target)) {
                return false;
            }
            task.targetFile = target;
            return true;
        } catch (Exception e) {
            // Network and file errors delete the temp file and return false, so run may try again.
            AppLog.error(TAG, "download failed " + task.url + " " + e);
            deleteQuietly(temp);
            return false;
        }
    }

    private boolean isCancelled(String key) {
        // A null key is never cancelled.
        return key != null && cancelled.containsKey(key);
    }

    private static void deleteQuietly(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    private enum Event { EXIST, START, UPDATED, SUCCESS, FAILED, CANCELED }

    private void notifyAll(DownloadHelper task, Event event, long total, long done, long speed) {
        // The list is a CopyOnWriteArrayList, so iterating it is unaffected by listeners joining
        // or leaving meanwhile.
        List<DownloadListener> list = listeners.get(task.targetUrl);
        if (list == null) {
            return;
        }
        for (DownloadListener listener : list) {
            post(listener, task, event, total, done, speed);
        }
    }

    private void post(DownloadListener listener, DownloadHelper task, Event event) {
        post(listener, task, event, 0, 0, 0);
    }

    private void post(DownloadListener listener, DownloadHelper task, Event event, long total, long done, long speed) {
        // A null listener is ignored, which lets callers pass none.
        if (listener == null) {
            return;
        }
        mainHandler.post(() -> {
            // Each event maps to one listener method; default covers CANCELED.
            switch (event) {
                case EXIST:
                    listener.onDownloadExist(task);
                    break;
                case START:
                    listener.onDownloadStart(task);
                    break;
                case UPDATED:
                    listener.onDownloadUpdated(task, total, done, speed);
                    break;
                case SUCCESS:
                    listener.onDownloadSuccessed(task);
                    break;
                case FAILED:
                    listener.onDownloadFailed(task);
                    break;
                default:
                    listener.onDownloadCanceled(task);
                    break;
            }
        });
    }
}
