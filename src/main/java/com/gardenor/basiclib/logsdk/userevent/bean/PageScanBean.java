/*
 * Tracks page visits in one shared static list capped at 64 entries, each identified by scanId and
 * pageId. startScanEvent appends an active entry whose refer comes from the last entry;
 * endScanPage marks the newest matching active entry ended and returns it; updatePageRefer reads
 * the refer of the newest entry for a scanId. Every method that touches the list synchronizes on
 * the class.
 */
package com.gardenor.basiclib.logsdk.userevent.bean;

import android.os.SystemClock;

import com.gardenor.basiclib.logsdk.userevent.delivery.DeliveryDiagnostics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * @ClassName: PageScanBean
 * @Description: 页面浏览记录
 */

public class PageScanBean {

    private static final int MAX_VISITS = 64;
    public static List<PageScanBean> queue = new ArrayList<>();

    public int scanId;
    public long stayTime;
    public String pageName;
    public String pageClass;
    public String pageId;
    public String refer = "";
    public long visitTime;
    public long visitElapsed;
    public long endTime;
    public Map<String, String> paramsList;
    /**
     * True from creation until endScanPage; ended entries stay listed so they can still supply
     * refer values and are the ones evicted when the list is full.
     */
    private boolean active = true;

    /**
     * Searches newest to oldest and drops paramsList on the returned bean, so callers cannot read
     * it back from the ended visit.
     */
    public synchronized static PageScanBean endScanPage(int scanId, String pageId) {
        for (int i = queue.size() - 1; i >= 0; i--) {
            PageScanBean bean = queue.get(i);
            if (bean.active && bean.scanId == scanId && Objects.equals(bean.pageId, pageId)) {
                bean.active = false;
                bean.paramsList = null;
                return bean;
            }
        }
        return null;
    }

    public static void startScanEvent(int scanId, String pageClass, String pageId, String pageName,
                                      Map<String, String> params) {
        startScanEvent(scanId, pageClass, pageId, pageName, params,
                System.currentTimeMillis(), SystemClock.elapsedRealtime());
    }

    public static synchronized void startScanEvent(int scanId, String pageClass, String pageId, String pageName,
                                                   Map<String, String> params, long visitTime, long visitElapsed) {
        // A second start for a page that is still active is ignored, keeping the first visit time.
        for (PageScanBean bean : queue) {
            if (bean.active && bean.scanId == scanId && Objects.equals(bean.pageId, pageId)) {
                return;
            }
        }

        PageScanBean scanBean = new PageScanBean();
        scanBean.scanId = scanId;
        // visitTime is stored in whole seconds, e.g. 12345678 ms becomes 12345, while visitElapsed
        // stays in elapsed-realtime milliseconds.
        scanBean.visitTime = visitTime / 1000;
        scanBean.visitElapsed = visitElapsed;
        scanBean.pageName = pageName;
        scanBean.pageClass = pageClass;
        scanBean.pageId = pageId;
        if (!queue.isEmpty()) {
            PageScanBean last = queue.get(queue.size() - 1);
            // refer is the previous entry's page id, except when that entry is this same page,
            // whose refer is carried over: after A then B, B gets refer A, and restarting B right
            // after ending it keeps refer A instead of B.
            scanBean.refer = last.scanId == scanId && Objects.equals(last.pageId, pageId)
                    ? last.refer : last.pageId;
        }
        // Earlier ended visits of the same page are dropped, so together with the active check
        // above at most one entry per scanId and pageId remains.
        queue.removeIf(page -> !page.active && page.scanId == scanId && Objects.equals(page.pageId, pageId));
        // With 64 entries, the oldest ended entry is evicted; if all 64 are still active the new
        // visit is not recorded and a failure is reported.
        if (queue.size() >= MAX_VISITS) {
            // 队列已满时移除最早一条已结束的记录
            int index = -1;
            for (int i = 0; i < queue.size(); i++) {
                if (!queue.get(i).active) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                DeliveryDiagnostics.failure("page_visit_capacity_rejected");
                return;
            }
            queue.remove(index);
        }
        queue.add(scanBean);
    }

    /**
     * Ends the newest active visit for this scanId, whatever its page id.
     */
    public synchronized static PageScanBean endScanPage(int scanId) {
        for (int i = queue.size() - 1; i >= 0; i--) {
            PageScanBean bean = queue.get(i);
            if (bean.active && bean.scanId == scanId) {
                return endScanPage(scanId, bean.pageId);
            }
        }
        return null;
    }

    /**
     * Returns the refer of the newest entry for scanId, active or ended, or an empty string if
     * there is none.
     */
    public static synchronized String updatePageRefer(int scanId) {
        for (int i = queue.size() - 1; i >= 0; i--) {
            PageScanBean bean = queue.get(i);
            if (bean.scanId == scanId) {
                return bean.refer;
            }
        }
        return "";
    }

}
