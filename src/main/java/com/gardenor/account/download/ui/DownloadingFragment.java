/*
 * Lists download tasks whose state is not 1 and lets the user pause or resume them one at a time
 * or all at once. A listener registered with the downloader in init updates rows in place on
 * progress, pause, wait and error. It drops a task that finishes with state 1 or is removed, and
 * it adds a task when a start reports any other state. After the base class loads the list,
 * initData pauses everything and warns if the listed sizes reach the free space.
 */
package com.gardenor.account.download.ui;

import android.os.Environment;
import android.view.View;

import com.gardenor.account.download.adapter.DownloadListAdapter;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.downloader.real.db.DownloadEntity;

import app.download.ui.DownloadTaskListenerAdapter;

import java.io.File;
import java.util.List;

/**
 * 正在下载列表
 */
public class DownloadingFragment extends DownloadFragment {
	private final DownloadEntity.DownloadListener2 downloadListener = new DownloadTaskListenerAdapter() {
		@Override
		public void onDownloading(DownloadEntity task) {
			updateTaskInList(task);
		}
		
		@Override
		public void onError(DownloadEntity task) {
			updateTaskInList(task);
		}

		@Override
		public void onFinish(DownloadEntity task, File file) {
			if (task.state != 1) {
				return;
			}

			removeTaskFromList(task);

			updateEmptyView();
		}
		
		@Override
		public void onPause(DownloadEntity task) {
			updateTaskInList(task);
		}
		
		@Override
		public void onRemove(DownloadEntity task) {
			removeTaskFromList(task);
			updateEmptyView();
		}
		
		@Override
		public void onStart(DownloadEntity task) {
			super.onStart(task);
			if (task.state != 1) {
				// addTask skips a task that is already listed; showTaskList brings back a list
				// that the empty view had hidden.
				addTask(task);
				showTaskList();
			}
		}
		
		@Override
		public void onWait(DownloadEntity task) {
			updateTaskInList(task);
		}
	};

	private final DownloadListAdapter.DownloadActionListener adapterListener = new DownloadListAdapter.DownloadActionListener() {
		@Override
		public void onDelete(DownloadEntity task) {
			if (callback != null) {
				callback.showDeleteDialog(task);
			}
		}

		@Override
		public void onPause(DownloadEntity task) {
			downloader.pause(task.url);
		}

		@Override
		public void onStart(DownloadEntity task) {
			// Check network
			if (!NetworkUtils.isNetworkAvailable(getContext())) {
				if (callback != null) {
					callback.showTipDialog(getRString("net_error_check_setting"));
				}
				return;
			}

			if (NetworkUtils.isMobileNetwork(AppDeviceInfo.getAppContext())) {
				if (callback != null) {
					callback.showMobileDialog(task);
				}
				return;
			}

			// Resuming re-adds the task to the downloader with its url, directory and group
			// fields.
			downloader.addTask(task.url, task.directory, task.groupId, task.groupName);
		}
	};

	@Override
	public void init() {
		super.init();

		mTvPauseAll.setVisibility(View.VISIBLE);
		mViewDivider.setVisibility(View.VISIBLE);
		mTvStartAll.setVisibility(View.VISIBLE);
		downloader.addListener(downloadListener);
		adapter.setListener(adapterListener);
	}

	@Override
	public void initData() {
		super.initData();
		// Runs after super.initData has loaded taskList. For example, three tasks of 400 MB each
		// total 1200 MB; with 1000 MB free, all downloads are paused.
		if (getTotalSize() >= Environment.getDataDirectory().getFreeSpace()) {
			downloader.pauseAll();
			if (callback != null) {
				callback.showTipDialog(getRString("phone_storage_insufficient"));
			}
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		downloader.removeListener(downloadListener);
	}

	@Override
	protected void loadTasks(List<DownloadEntity> tasks) {
		if (CollectionUtils.isEmpty(tasks)) {
			return;
		}

		for (DownloadEntity task : tasks) {
			if (task.state != 1) {
				taskList.add(task);
			}
		}
	}
}
