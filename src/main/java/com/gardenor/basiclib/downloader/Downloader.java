/*
 * Contract of the download layer: it sets the save location, queues URL or named-file tasks,
 * starts, pauses and removes them, returns DownloadEntity snapshots and registers listeners for
 * task events. DownloadManager implements it over RealDownloader.
 */
package com.gardenor.basiclib.downloader;

import com.gardenor.basiclib.downloader.real.db.DownloadEntity;

import java.util.List;

/**
 * 下载任务接口
 */
public interface Downloader {
	void setConfig(DownloaderConfig config);
	DownloaderConfig getConfig();


	void addTask(String url, String name, String fileType, String extra);
	boolean addFileTask(String url, String fileName, String extra);
	void startAll();
	void pauseAll();
	void pause(String url);
	void remove(String url);
	void removeCompleted();
	DownloadEntity getTask(String url);
	List<DownloadEntity> getAllTasks();


    String getUrlKey(String url);
	void addListener(DownloadEntity.DownloadListener2 listener);
	void removeListener(DownloadEntity.DownloadListener2 listener);

}
