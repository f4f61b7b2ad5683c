/*
 * Keeps a short static list of recently started page scans so the current page and its referrer
 * can be found. startScanEvent adds an entry only for a scanId not already listed and then drops
 * the oldest. endScanPage and updatePageRefer only read the list, never remove from it. Entries
 * are ordered oldest first and newest last.
 */
package com.gardenor.raccoon.common.logsdk.userevent.bean;

import android.util.Log;

import com.gardenor.raccoon.common.bean.RaccoonBean;
import com.gardenor.raccoon.common.logsdk.userevent.LogConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PageScanBean extends RaccoonBean {
	/**
	 * After any add it holds at most two entries, because the add is followed by trimming at size
	 * 3.
	 */
	public static List<PageScanBean> queue = new ArrayList<>();
	/** 当前  scan id */
	public int scanId;
	/** 当前扫描页 结束时间戳 */
	public long endTime;
	/** 当前扫描页 开始时间戳 */
	public long visitTime;
	/** 页面id */
	public String pageId;
	/** 扫描页面 */
	public String pageName;
	/** 页面 class 名 */
	public String pageClass;
	/** 当前扫描页 的连接的参数 */
	public Map<String, String> paramsList;
	/** 当前扫描页 的页面停留时间 */
	public long stayTime;

	/** 开始扫描 当前页面，已在队列中的页面不再添加，队列只保留最近的页面 */
	public static void startScanEvent(int scanId, String pageClass, String pageId, String pageName, Map<String, String> paramsList) {
		// Only scanId is compared; a listed scanId with a different pageClass or pageId is still
		// treated as present.
		boolean containCurrentPage = false;// 当前页面是否已经在队列中
		for (PageScanBean scanEvent : queue) {
			if (scanEvent.scanId == scanId) {
				containCurrentPage = true;
				break;
			}
		}
		// check 当前页面 是否已经被初始化 如果已经存在队列中则不处理
		if (containCurrentPage) {
			if (LogConfig.debugEnabled) {
				Log.i("ttt", "\u5df2\u5305\u542b\u5f53\u524d\u9875\u9762");
			}
		} else {
			PageScanBean scanEvent = new PageScanBean();
			scanEvent.scanId = scanId;
			// Seconds since the epoch, not milliseconds.
			scanEvent.visitTime = System.currentTimeMillis() / 1000;
			scanEvent.pageName = pageName;
			scanEvent.pageClass = pageClass;
			scanEvent.pageId = pageId;
			scanEvent.paramsList = paramsList;
			queue.add(scanEvent);

			if (LogConfig.debugEnabled) {
				Log.i("ttt", "\u6b63\u5e38\u6dfb\u52a0");
			}

			// Trace: [A,B] plus C gives size 3, so A is removed, leaving [B,C].
			if (queue.size() >= 3) {
				queue.remove(0);
			}
		}
	}

	/** 返回队列中最后一个扫描页，队列为空时返回 null */
	public static PageScanBean endScanPage(int scanId) {
		if (queue.size() == 0) {
			return null;
		}
		if (LogConfig.debugEnabled) {
			Log.i("ttt", "\u7ed3\u675f\u6d4f\u89c8 scanId : " + scanId);
		}
		// scanId is only logged; the newest entry is returned whatever its id, and it stays in the
		// list.
		return queue.get(queue.size() - 1);
	}

	/** 返回前一页面的 pageId，没有时返回空串 */
	public static String updatePageRefer(int scanId) {
		if (queue.isEmpty()) {
			return "";
		}
		String referStr = "";
		PageScanBean currentScanEvent = queue.get(queue.size() - 1);
		// Trace with [A,B]: the id of C gives B.pageId, the id of B gives A.pageId, and [B] with
		// the id of B gives "".
		if (currentScanEvent.scanId != scanId) {
			referStr = currentScanEvent.pageId;
		} else if (queue.size() >= 2) {
			referStr = queue.get(queue.size() - 2).pageId;
		}

		return referStr;
	}
}
