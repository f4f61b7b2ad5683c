/*
 * Singleton facade that turns Downloader calls into operations on the RealDownloader singleton and
 * relays its task events to registered listeners. The constructor registers one RealTaskListener
 * with RealDownloader. Each event is converted with DownloadEntity.fromTask and passed to every
 * listener in the copy-on-write list. Building a task reads config.savePath, so a config must
 * exist first, set either by setConfig or by getConfig, which builds a default under the app files
 * directory. Tasks are looked up by URL and reused, so adding a known URL starts the stored task
 * again rather than building a new one.
 */
package com.gardenor.basiclib.downloader;

import android.text.TextUtils;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.downloader.real.DownloadTask;
import com.gardenor.basiclib.downloader.real.RealDownloader;
import com.gardenor.basiclib.downloader.real.db.DownloadEntity;
import com.gardenor.basiclib.downloader.real.listener.RealTaskListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 下载管理器
 */
public class DownloadManager implements Downloader {

    public static final String VIDEO_TYPE = "mp4";

    /**
     * Created by the first getInstance call and kept afterwards; being public it can be read
     * directly, and it is null before that first call.
     */
    public static DownloadManager INSTANCE;

    private DownloaderConfig config;

    /**
     * The single bridge registered with RealDownloader; each callback calls fromTask once per
     * listener and forwards the resulting entity.
     */
    private RealTaskListener taskListener = new RealTaskListener() {
        @Override
        public void onStart(DownloadTask downloadTask) {
            // An exception from a listener is printed here instead of reaching RealDownloader, and
            // the remaining listeners for that event are skipped.
            try {
                for (DownloadEntity.DownloadListener2 listener : listeners) {
                    listener.onStart(DownloadEntity.fromTask(downloadTask));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(DownloadTask downloadTask) {
            for (DownloadEntity.DownloadListener2 listener : listeners) {
                listener.onDownloading(DownloadEntity.fromTask(downloadTask));
            }
        }

        @Override
        public void onFinish(DownloadTask downloadTask) {
            for (DownloadEntity.DownloadListener2 listener : listeners) {
                // The finished file is rebuilt from the task's saveDir and fileName, the two
                // values the task builders in addTask and addFileTask set.
                listener.onFinish(DownloadEntity.fromTask(downloadTask), new File(downloadTask.getSaveDir(),downloadTask.getFileName()));
            }
        }

        @Override
        public void onWait(DownloadTask downloadTask) {
            for (DownloadEntity.DownloadListener2 listener : listeners) {
                listener.onWait(DownloadEntity.fromTask(downloadTask));
            }
        }

        @Override
        public void onPause(DownloadTask downloadTask) {
            for (DownloadEntity.DownloadListener2 listener : listeners) {
                listener.onPause(DownloadEntity.fromTask(downloadTask));
            }
        }

        @Override
        public void onError(DownloadTask downloadTask) {
            for (DownloadEntity.DownloadListener2 listener : listeners) {
                listener.onError(DownloadEntity.fromTask(downloadTask));
            }
        }

        @Override
        public void onRemove(DownloadTask downloadTask) {
            try {
                for (DownloadEntity.DownloadListener2 listener : listeners) {
                    if(listener==null){
                        return;
                    }
                    listener.onRemove(DownloadEntity.fromTask(downloadTask));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };
    /**
     * Copy-on-write, so each loop in the callbacks iterates a snapshot; adding or removing
     * listeners meanwhile, even from inside a callback, throws no ConcurrentModificationException.
     */
    private List<DownloadEntity.DownloadListener2> listeners = new CopyOnWriteArrayList<>();

    private DownloadManager() {
        // Runs only once per process, because the constructor is private and only getInstance
        // calls it while INSTANCE is null.
        RealDownloader.getInstance().addTaskListener(taskListener);
    }

    public static Downloader getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DownloadManager();
        }
        return INSTANCE;
    }

    @Override
    public void addTask(String url, String name, String fileType, String extra) {
        // Without a URL or a config the call returns silently and reports nothing to the caller.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if(config == null){
            return;
        }
        RealDownloader downloader = RealDownloader.getInstance();
        // An existing task for the URL keeps its stored directory and name; only a new task gets
        // the current config.savePath and the file name UrlUtils.getFileName derives from the URL.
        DownloadTask downloadTask = downloader.getTask(url);
        if(downloadTask == null) {
            String         urlKey      = UrlUtils.getFileName(url);
            downloadTask = new DownloadTask.RealTaskBuilder().setSaveDir(config.savePath).setFileName(urlKey).setName(name).setUrl(url).setFileType(fileType).setExtra(extra).build();
        }
        // RealDownloader is initialised on demand with the app context and
        // GlobalParams.lastMessage; addFileTask has no such step.
        if(downloader.getContext() == null){
            downloader.init(AppDeviceInfo.getAppContext(),GlobalParams.lastMessage);
        }
        downloader.start(downloadTask);
    }

    @Override
    public void pauseAll() {
        List<DownloadTask> downloadingTaskList = RealDownloader.getInstance().getTaskList();
        if (downloadingTaskList == null) {
            return;
        }
        for (DownloadTask task : downloadingTaskList) {
            // Pauses every task whose status is not 1, the status removeCompleted selects for
            // removal.
            if (task.status != 1) {
                RealDownloader.getInstance().pause(task);
            }
        }
    }

    @Override
    public boolean addFileTask(String url, String fileName, String extra) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if(config == null){
            return false;
        }
        if(TextUtils.isEmpty(fileName)){
            return false;
        }
        RealDownloader downloader = RealDownloader.getInstance();
        DownloadTask downloadTask = downloader.getTask(url);
        // 文件名需为 "名称.扩展名" 的形式
        String[] split = fileName.split("\\.");
        // Exactly one dot is accepted: "clip.mp4" gives name "clip" and type "mp4"; "clip",
        // "clip." (trailing empty part dropped) and "my.clip.mp4" give 1, 1 and 3 parts and return
        // false.
        if(split.length != 2){
            return false;
        }
        if(downloadTask == null) {
            // The whole file name becomes the on-disk name, so the file lands at
            // savePath/fileName.
            String urlKey      = fileName;
            downloadTask = new DownloadTask.RealTaskBuilder().setSaveDir(config.savePath).setFileName(urlKey).setName(split[0]).setUrl(url).setFileType(split[1]).setExtra(extra).build();
        }
        RealDownloader.getInstance().start(downloadTask);
        // true only means the task was handed to start, not that the download succeeded.
        return true;
    }

    @Override
    public void addListener(DownloadEntity.DownloadListener2 listener) {
        if(listener == null){
            return;
        }
        // Duplicates are detected with equals, so a listener added twice still receives each event
        // once.
        if(!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void startAll() {
        List<DownloadTask> downloadingTaskList = RealDownloader.getInstance().getTaskList();
        if (downloadingTaskList == null) {
            return;
        }
        for (DownloadTask task : downloadingTaskList) {
            // Starts every task except those with status 1, the same filter pauseAll uses.
            if (task.status != 1) {
                RealDownloader.getInstance().start(task);
            }
        }
    }

    @Override
    public void removeListener(DownloadEntity.DownloadListener2 listener) {
        if(listener == null){
            return;
        }
        listeners.remove(listener);
    }

    @Override
    public void setConfig(DownloaderConfig config) {
        // Replaces the shared config object; MediaDownloader changes savePath on the object
        // getConfig returns, so that change reaches every caller.
        this.config = config;
    }

    @Override
    public DownloaderConfig getConfig() {
        if(config != null){
            return config;
        }
        // Default: <filesDir>/<GlobalParams.lastMessage> with at most 5 tasks; the result is
        // cached, so later calls return this same object.
        String savePath = AppDeviceInfo.getAppContext().getFilesDir().getAbsolutePath() + File.separator + GlobalParams.lastMessage;
        config = new DownloaderConfig.DownloaderConfigBuilder().setMaxTasks(5).setSavePath(savePath).setFolderName(GlobalParams.lastMessage).build();
        return config;
    }

    @Override
    public DownloadEntity getTask(String url) {
        // Whatever RealDownloader stores for the URL is converted as is, including the case where
        // it has no task.
        return DownloadEntity.fromTask(RealDownloader.getInstance().getTask(url));
    }

    @Override
    public String getUrlKey(String url) {
        return UrlUtils.getKey(url);
    }

    @Override
    public List<DownloadEntity> getAllTasks() {
        // Returns null rather than an empty list when RealDownloader has no list; otherwise a new
        // list of snapshots.
        List<DownloadTask> downloadingTaskList = RealDownloader.getInstance().getTaskList();
        if (downloadingTaskList == null) {
            return null;
        }
        List<DownloadEntity> entityList = new ArrayList<>();
        for (DownloadTask downloadTask : downloadingTaskList) {
            entityList.add(DownloadEntity.fromTask(downloadTask));
        }
        return entityList;
    }

    @Override
    public void removeCompleted() {
        List<DownloadTask> taskList    = RealDownloader.getInstance().getTaskList();
        if (taskList == null) {
            return;
        }
        // Matching tasks are gathered first and removed in a single removeTasks call, instead of
        // removing while iterating the downloader's own list.
        List<DownloadTask> removeTask = new ArrayList<>();
        for (DownloadTask task : taskList) {
            if (task.status == 1) {
                removeTask.add(task);
            }
        }
        RealDownloader.getInstance().removeTasks(removeTask);
    }

    @Override
    public void pause(String url) {
      // The task is looked up by URL and passed on as found.
      RealDownloader.getInstance().pause(RealDownloader.getInstance().getTask(url));
    }

    @Override
    public void remove(String url) {
        RealDownloader.getInstance().remove(RealDownloader.getInstance().getTask(url));
    }
}
