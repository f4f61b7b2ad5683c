/*
 * Plain holder of the download save path, folder name and maximum task count, filled through the
 * nested builder; fields left unset keep their defaults of null and 0.
 */
package com.gardenor.basiclib.downloader;

/**
 * Where downloads are saved and how many may run at once.
 */
public class DownloaderConfig {
    public String savePath;
    public String folderName;
    public int maxTasks;

    public static class DownloaderConfigBuilder {
        private final DownloaderConfig config = new DownloaderConfig();

        public DownloaderConfigBuilder setSavePath(String savePath) {
            config.savePath = savePath;
            return this;
        }

        public DownloaderConfigBuilder setFolderName(String folderName) {
            config.folderName = folderName;
            return this;
        }

        public DownloaderConfigBuilder setMaxTasks(int maxTasks) {
            config.maxTasks = maxTasks;
            return this;
        }

        /**
         * setThreadCount, setDirectory, setName and setFileName only forward to the three main
         * setters. setName and setFileName both write folderName, so the later call wins.
         */
        public DownloaderConfigBuilder setThreadCount(int threadCount) {
            return setMaxTasks(threadCount);
        }

        public DownloaderConfigBuilder setDirectory(String directory) {
            return setSavePath(directory);
        }

        public DownloaderConfigBuilder setName(String name) {
            return setFolderName(name);
        }

        public DownloaderConfigBuilder setFileName(String fileName) {
            return setFolderName(fileName);
        }

        /**
         * Returns the builder's single instance, not a copy, so setters called after build still
         * change the returned config.
         */
        public DownloaderConfig build() {
            return config;
        }
    }
}
