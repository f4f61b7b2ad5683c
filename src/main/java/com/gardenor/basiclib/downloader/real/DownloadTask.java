package com.gardenor.basiclib.downloader.real;

import com.gardenor.basiclib.downloader.real.db.DownloadEntity;

import java.io.File;

/**
 * One file RealDownloader fetches: from url into saveDir/fileName. state is one of
 * DownloadEntity.DownloadState; status is 1 once the file is complete.
 */
public class DownloadTask {
    private String url;
    private String saveDir;
    private String fileName;
    private String name;
    private String fileType;
    private String extra;

    public volatile int state = DownloadEntity.DownloadState.STATE_WAIT;
    public volatile int status;
    public String groupId;
    public String groupName;
    public volatile long downloadedSize;
    public volatile long totalSize;
    public long lastModified;
    public int priority;

    public String getUrl() {
        return url;
    }

    public String getSaveDir() {
        return saveDir;
    }

    public String getFileName() {
        return fileName;
    }

    public String getName() {
        return name;
    }

    public String getFileType() {
        return fileType;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * The name the task was added under: the downloads list shows it as the row's title and adds the
     * task again under it (DownloadManager.addTask(url, name, fileType, extra)).
     */
    public String getDirectory() {
        return name;
    }

    public File getFile() {
        return new File(saveDir, fileName);
    }

    public static class RealTaskBuilder {
        private final DownloadTask task = new DownloadTask();

        public RealTaskBuilder setUrl(String url) {
            task.url = url;
            return this;
        }

        public RealTaskBuilder setSaveDir(String saveDir) {
            task.saveDir = saveDir;
            return this;
        }

        public RealTaskBuilder setFileName(String fileName) {
            task.fileName = fileName;
            return this;
        }

        public RealTaskBuilder setName(String name) {
            task.name = name;
            return this;
        }

        public RealTaskBuilder setFileType(String fileType) {
            task.fileType = fileType;
            task.groupId = fileType;
            return this;
        }

        public RealTaskBuilder setExtra(String extra) {
            task.extra = extra;
            task.groupName = extra;
            return this;
        }

        public DownloadTask build() {
            return task;
        }
    }
}
