/*
 * Describes one download as a plain record for the local database cache, filled from a
 * DownloadTask by fromTask, with the state codes its state field holds. It also declares a
 * seven-callback listener interface for download events and a do-nothing implementation whose
 * methods all have empty bodies. Equality between entities rests on the url alone, so two records
 * with the same address match whatever their progress or state.
 */
package com.gardenor.basiclib.downloader.real.db;

import android.text.TextUtils;

import com.gardenor.basiclib.downloader.real.DownloadTask;

import java.io.File;

/**
 * 下载任务实体，用来操作本地数据库缓存
 */
public class DownloadEntity {
    public String url;               // 资源地址
    public int priority;                // 优先级
    public long downloadedSize;         // 下载大小
    public long totalSize;              // 资源总大小
    public int state;           // 下载状态
    public String groupId;              // 下载组
    public String groupName;            // 下载组名字
    /**
     * fromTask sets neither name nor etag, so entities made there keep null for both.
     */
    public String name;
    public long lastModified;
    public String etag;
    public String fileName;  //文件名
    /**
     * Built in fromTask as the save directory, the platform separator and the file name, e.g. "dl"
     * and "a.apk" give "dl/a.apk" on Android.
     */
    public String filePath;  //文件路径 包括文件名
    public String directory;  //文件路径 不包括文件名

    /**
     * 空实现的下载监听
     */
    public static class EmptyDownloadListener implements DownloadListener2 {
        @Override
        public void onStart(DownloadEntity downloadEntity) {
        }

        @Override
        public void onDownloading(DownloadEntity downloadEntity) {
        }

        @Override
        public void onError(DownloadEntity downloadEntity) {
        }

        @Override
        public void onFinish(DownloadEntity downloadEntity, File file) {
        }

        @Override
        public void onPause(DownloadEntity downloadEntity) {
        }

        @Override
        public void onWait(DownloadEntity downloadEntity) {
        }

        @Override
        public void onRemove(DownloadEntity downloadEntity) {
        }
    }

    public interface DownloadListener2 {
        void onStart(DownloadEntity downloadEntity);

        void onDownloading(DownloadEntity downloadEntity);

        void onError(DownloadEntity downloadEntity);

        void onFinish(DownloadEntity downloadEntity, File file);

        void onPause(DownloadEntity downloadEntity);

        void onWait(DownloadEntity downloadEntity);

        void onRemove(DownloadEntity downloadEntity);
    }

    /**
     * 下载状态
     */
    public interface DownloadState {
        /**
         * The state field of an entity holds one of these values: the codes the download lists and the
         * gift page read (GiftDetailResp's local states: 1 done, 2 waiting, 3 downloading, 4 paused).
         */
        int STATE_WAIT = 2;                  // wait for start
        /**
         * The codes do not follow a download's life in order: START is 0, FINISH 1, WAIT 2. A
         * numeric comparison on state therefore says nothing about progress.
         */
        int STATE_START = 0;                 // start or restart
        int STATE_DOWNLOADING = 3;           // downloading
        int STATE_PAUSE = 4;                 // paused
        int STATE_FINISH = 1;                // finished
        int STATE_ERROR = 5;                 // error occurred
        int STATE_REMOVE = 6;                // removed
    }

    /**
     * DownloadTask转DownloadEntity
     */
    public static DownloadEntity fromTask(DownloadTask task) {
        // A null task yields null rather than an empty entity, so callers must check the result.
        if (task == null) return null;

        DownloadEntity entity = new DownloadEntity();
        // The state code is copied unchanged, so the entity carries the same DownloadState value
        // as the task.
        entity.state = task.state;

        entity.groupId = task.groupId;
        entity.groupName = task.groupName;
        entity.downloadedSize = task.downloadedSize;
        entity.lastModified = task.lastModified;
        entity.fileName = task.getFileName();
        entity.filePath = task.getSaveDir() + File.separator + task.getFileName();
        // Taken from getDirectory, a separate call from the getSaveDir used for filePath just
        // above.
        entity.directory = task.getDirectory();
        entity.totalSize = task.totalSize;
        entity.url = task.getUrl();
        entity.priority = task.priority;

        return entity;
    }

    @Override
    public boolean equals(Object o) {
        // This is Object's identity check, so the very same instance matches at once.
        if (super.equals(o)) return true;

        if (o instanceof DownloadEntity) {
            DownloadEntity downloadEntity = (DownloadEntity) o;
            // TextUtils.equals is null-safe, so two entities whose url is null also count as
            // equal; every other field is ignored.
            if (TextUtils.equals(url, downloadEntity.url)) {
                return true;
            }
        }

        return false;
    }
}
