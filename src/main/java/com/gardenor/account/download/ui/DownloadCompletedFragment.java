/*
 * Keeps a list of download tasks whose state is 1, newest first, and opens video entries for
 * playback. Tasks are loaded once through loadTasks. After that, a listener registered with the
 * downloader in init and removed in onDetach keeps the list current: finished tasks go in at the
 * top, and removed tasks are dropped before the empty view is refreshed. Row actions from the
 * adapter either ask the hosting activity for a delete dialog or, for the "video" group, open the
 * detail page and log a click event.
 */
package com.gardenor.account.download.ui;

import android.text.TextUtils;
import android.view.View;

import com.gardenor.account.AccountRouter;
import com.gardenor.account.bean.GiftDetailResp;
import com.gardenor.account.download.adapter.DownloadListAdapter;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.downloader.real.db.DownloadEntity;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

import app.download.ui.DownloadTaskListenerAdapter;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description ：下载完成列表
 */
public class DownloadCompletedFragment extends DownloadFragment {
	private final DownloadEntity.DownloadListener2 downloadListener = new DownloadTaskListenerAdapter() {
		@Override
		public void onFinish(DownloadEntity task, File file) {
			// Only tasks that finish with state 1 belong in this list; any other outcome is
			// ignored.
			if (task.state != 1) {
				return;
			}

			// Add this task to list.
			addTask(task);

			// Show task list if necessary.
			showTaskList();
		}
		
		@Override
		public void onRemove(DownloadEntity task) {
			super.onRemove(task);
			removeTaskFromList(task);
			updateEmptyView();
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
		public void onPlay(DownloadEntity task) {
			// Only the "video" group can be played; any other group gets the unavailable tip
			// instead.
			if (TextUtils.equals(task.groupId, "video")) {
				String path = task.filePath;
				if (!new File(path).exists()) {
					if (callback != null) {
						callback.showTipDialog(getRString("resource_damage_download_again"));
					}
					// The file is gone, so the task is dropped from the downloader; this method
					// does not edit taskList itself.
					downloader.remove(task.url);
					return;
				}
				// groupName holds the gift detail as JSON; its cover, title and id feed the detail
				// page and the logged event.
				GiftDetailResp.GiftDetailBean giftDetailBean = GiftDetailResp.GiftDetailBean.fromJson(task.groupName);
				AccountRouter.openDownloadDetail(path, giftDetailBean.cover_img, giftDetailBean.title, giftDetailBean.id, getActivity());

				//点击打开播放页时埋点
				Map<String, String> map = new HashMap<>(1);
				map.put("id", String.valueOf(giftDetailBean.id));
				DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_ACCOUNT_FINISH_LIST_PICTURE_BOOK", map);
			} else {
				if (callback != null) {
					callback.showTipDialog(getRString("resource_unableresource_unavailable"));
				}
			}
		}
	};
	
	@Override
	public void init() {
		super.init();
		
		mTvDeleteAll.setVisibility(View.VISIBLE);
		downloader.addListener(downloadListener);
		// Must come after super.init(), which is where the adapter is created.
		adapter.setListener(adapterListener);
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
			if (task.state == 1) {
				taskList.add(task);
			}
		}

		// Reverse the list so the last loaded task comes first
		Collections.reverse(taskList);
	}
	
	@Override
	protected void addTask(DownloadEntity task) {
		// An absent task goes to index 0, which keeps the same newest-first order that loadTasks
		// produces by reversing.
		if (!taskList.contains(task)) {
			taskList.add(0, task);
		}
		adapter.notifyItemInserted(0);
	}
}
