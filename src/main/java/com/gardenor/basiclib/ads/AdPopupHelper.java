/*
 * Chooses, records and refreshes popup ads of one ad type, using the Room table reached through
 * AdPopupDao together with per-day counters in the "config" preferences. saveResponse stores the
 * server's daily limit and replaces the type's rows with the unexpired server items, carrying
 * counters over from old rows with the same ad id. getAd enforces the daily limit, prunes expired
 * rows and picks one ad. After a show or a tap, callers report through recordShow and recordClick
 * so that the next getAd sees the new counts. Database work is skipped whenever getDao yields
 * null.
 */
package com.gardenor.basiclib.ads;

import android.text.TextUtils;
import android.util.Log;

import com.gardenor.basiclib.common.download.DownloadHelper;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.log.AppLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告弹窗帮助类
 */
public class AdPopupHelper {

    /**
     * Preferences file holding both the per-type daily limit (adType + "-maxShowLimit") and the
     * per-day show counts.
     */
    private final static String PREF_NAME = "config";
    private final String adType;

    public AdPopupHelper(String adType) {
        this.adType = adType;
    }

    private AdPopupDao getDao() {
        // With an empty GlobalParams.lastMessage no DAO is returned, so every database step in
        // this class is skipped.
        if (TextUtils.isEmpty(GlobalParams.lastMessage)) {
            return null;
        }
        return AdDatabase.getInstance().adPopupDao();
    }

    /**
     * 获取今天的日期 key，用于本地存储
     */
    private String getTodayKey() {
        try {
            // The key joins the eight-digit day, lastMessage and adType with "-", so each new day,
            // lastMessage and type gets its own counter. Returns null if the format is empty or
            // anything throws.
            String ts = DateTimeUtils2.formatTimestamp(System.currentTimeMillis(), "yyyyMMdd");
            if (TextUtils.isEmpty(ts)) {
                return null;
            }
            // 当天key
            return ts + "-" + GlobalParams.lastMessage + "-" + adType;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 广告图文件夹路径
     */
    public String getCachePath() {
        String path = AppDeviceInfo.getAppContext().getFilesDir().getAbsolutePath() + File.separator + "51talk" + File.separator + ".ads_" + adType;
        return path;
    }

    private boolean isExpired(String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            return false;
        }

        // An ad is expired only when now is strictly after endTime, parsed as yyyy-MM-dd HH:mm:ss;
        // an empty endTime never expires.
        long timeMillis = System.currentTimeMillis() - DateTimeUtils2.parseMillis(endTime, "yyyy-MM-dd HH:mm:ss");
        return timeMillis > 0;
    }

    /**
     * 获取广告信息
     */
    public AdPopup getAd() {
        // 获取每天最大广告显示次数
        int maxShowLimit = SpUtil.getInt(PREF_NAME, adType + "-maxShowLimit");
        // A stored limit of 0 or less returns no ad at all.
        if (maxShowLimit <= 0) {
            AppLog.info("每日最大广告显示次数为空 >>>>>> ");
            return null;
        }

        // 判断今天广告显示次数是否达到上限
        String todayKey = getTodayKey();
        if (TextUtils.isEmpty(todayKey)) {
            AppLog.info("todayKey为空 >>>>>> ");
            return null;
        }
        int todayShowTimes = SpUtil.getInt(PREF_NAME, todayKey);
        AppLog.info("今日已经显示广告次数 >>>> " + todayShowTimes);
        if (todayShowTimes >= maxShowLimit) {
            AppLogger.logClass("AdPopupHelper [" + adType + "] 当天广告次数已达上限 >>>> userid:" + GlobalParams.lastMessage);
            return null;
        }

        AdPopupDao dao = getDao();
        if (dao == null) {
            AppLog.info("获取广告时dao == null >>>> ");
            return null;
        }

        List<AdPopup> ads = queryAds(dao);
        if (ads.isEmpty()) {
            AppLog.info("数据库广告数为空 >>>>");
            return null;
        }

        AppLog.info("数据库广告数 >>>> " + ads.size());

        // 过滤过期的广告数据，并删除其数据库记录
        List<AdPopup> sameTypeAdPopups = new ArrayList<>();
        boolean hasExpired = false;
        for (AdPopup ad : ads) {
            if (isExpired(ad.getEndTime())) { // 超过截止时间，删除
                hasExpired = true;
            } else {
                sameTypeAdPopups.add(ad);
            }
        }
        // Rather than deleting rows one at a time, all rows of the type are deleted and the
        // unexpired ones are reinserted with their ids. The two DAO calls run in separate
        // transactions.
        if (hasExpired) {
            try { // 清理无效广告数据
                dao.deleteByAdType(adType);
                dao.insert(sameTypeAdPopups);
            } catch (Throwable e) { // 此处崩溃也不影响广告正常获取，吃掉
                e.printStackTrace();
            }
        }

        if (sameTypeAdPopups.isEmpty()) {
            AppLog.info("有效期内广告数据为空 >>>>");
            return null;
        }
        //按order_by倒序排列，数字越大显示优先级最高
        Collections.sort(sameTypeAdPopups, (o1, o2) -> o2.getOrderBy() - o1.getOrderBy());

        // 队列中移除当天点击过的广告
        List<AdPopup> newAdList = new ArrayList<>();
        for (AdPopup ap : sameTypeAdPopups) {
            // A clickDate of 0 means never tapped. An ad whose click falls on the same day, per
            // DateTimeUtils2.isSameDay, is left out.
            if (ap.getClickDate() > 0 && DateTimeUtils2.isSameDay(ap.getClickDate())) {
                AppLog.error("广告 - " + ap.getTitle() + " 今天点击过，不再显示 >>>>");
                continue;
            }
            newAdList.add(ap);
        }

        if (newAdList.isEmpty()) { // 全部历史广告当天点击过 返回空
            return null;
        }

        // 优先挑选当天从未展示过的广告
        for (AdPopup ap : newAdList) {
            // newAdList is already in descending orderBy, so the highest-priority ad not yet shown
            // today is returned.
            if (ap.getLastShowTime() > 0 && DateTimeUtils2.isSameDay(ap.getLastShowTime())) {
                continue;
            }
            return ap;
        }

        // 从同天的广告中选择“最久未曾展示”的广告（上次展示时间最小）
        AdPopup picked = null;
        // Reached only when every remaining ad was shown today. Example: orderBy 5 last shown at
        // 10:00 and orderBy 3 at 09:00 picks the orderBy 3 ad. On equal times, the strict < keeps
        // the earlier, higher-priority ad.
        long minTime = Long.MAX_VALUE;
        for (AdPopup ap : newAdList) {
            if (ap.getLastShowTime() < minTime) {
                minTime = ap.getLastShowTime();
                picked = ap;
            }
        }
        return picked;
    }

    /**
     * Fetches nothing itself. It resolves the cache file that DownloadHelper names for picUrl and
     * returns it only if the file exists with at least 1024 bytes; a smaller file is deleted and
     * null is returned.
     */
    public File downloadPic(String picUrl) {
        if (TextUtils.isEmpty(picUrl)) {
            return null;
        }
        String cachePath = getCachePath();
        File dir = new File(cachePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String targetName = DownloadHelper.buildTargetName(DownloadHelper.parseTargetUrl(picUrl));
        String extension = DownloadHelper.getUrlExtension(picUrl);
        File newFile = DownloadHelper.createTargetFile(cachePath, targetName, extension, false);
        if (newFile != null && newFile.exists() && newFile.length() >= 1024) {
            return newFile;
        }
        if (newFile != null) {
            newFile.delete();
        }
        return null;
    }

    /**
     * 点击广告后更新数据库中的值
     */
    public void recordClick(AdPopup bean) {
        if (bean == null) {
            return;
        }

        try {
            AdPopupDao dao = getDao();
            if (dao != null) {
                // Sets click_date to now and adds one to local_entry_times; getAd then skips this
                // ad for the rest of that day.
                dao.updateClickDate(bean.getAdId(), adType, System.currentTimeMillis());
            }
        } catch (Throwable e) { // 吃掉异常，不影响主流程
            e.printStackTrace();
        }
    }

    /**
     * 成功显示广告后更新数据库中的值,供下次使用
     */
    public void recordShow(AdPopup bean) {
        if (bean == null) {
            return;
        }

        // 更新广告展示最后展示时间与展示次数 +1
        try {
            AdPopupDao dao = getDao();
            if (dao != null) {
                dao.incrementDisplayTimes(bean.getAdId(), adType, System.currentTimeMillis());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // sp 里更新今天展示次数 +1
        String todayKey = getTodayKey();
        if (todayKey == null) {
            return;
        }
        int displayCount = SpUtil.getInt(PREF_NAME, todayKey);
        // The daily count rises even when the database update above failed, because that exception
        // was already swallowed.
        SpUtil.putInt(PREF_NAME, todayKey, displayCount + 1);
    }

    /**
     * 接口返回广告数据
     */
    public void saveResponse(AdConfigResponse response) {
        // An empty reply returns before the daily limit is saved, so the previous limit and rows
        // stay as they are.
        if (response == null || response.adUserCenter == null || response.adUserCenter.isEmpty()) {
            AppLog.info("接口返回广告数据为空 >>>>>> ");
            return;
        }

        List<AdConfigResponse.AdItem> adItems = response.adUserCenter;
        // 保存每日最大广告显示次数
        int userDisplayLimit = response.userDisplayLimit;
        AppLog.info("每日最大广告显示次数 >>>>>>" + userDisplayLimit);
        SpUtil.putInt(PREF_NAME, adType + "-maxShowLimit", userDisplayLimit);

        AdPopupDao dao = getDao();
        if (dao == null) {
            return;
        }

        long now = System.currentTimeMillis();

        // 查询本地广告数据
        List<AdPopup> oldAds = queryAds(dao);

        Map<String, AdPopup> oldMap = new HashMap<>();
        for (AdPopup popup : oldAds) {
            // The map is keyed by adId; if two old rows share an adId, the later one wins.
            oldMap.put(popup.getAdId(), popup);
        }

        ArrayList<AdConfigResponse.AdItem> sortedAds = new ArrayList<>(adItems);
        // 多个广告按照 orderBy 从大到小排序，可以按展示权重优先级从高到低的顺序展示
        Collections.sort(sortedAds, (o1, o2) -> o2.orderBy - o1.orderBy);

        // 判断本次广告数据是否有更新，
        boolean hasSameAds = false;
        if (!oldMap.isEmpty()) {
            int oldMaxOrderBy = 0;
            for (AdPopup oldPopup : oldMap.values()) {
                oldMaxOrderBy = Math.max(oldMaxOrderBy, oldPopup.getOrderBy());
            }
            int newMaxOrderBy = sortedAds.get(0).orderBy;
            // The update check compares only the highest orderBy, with the new value taken from
            // the server list before filtering. Example: old max 10 and new max 12 set hasSameAds
            // to false. Having no old rows also leaves it false.
            hasSameAds = oldMaxOrderBy == newMaxOrderBy;
        }

        List<AdPopup> newAds = new ArrayList<>();
        for (AdConfigResponse.AdItem item : sortedAds) {
            if (TextUtils.isEmpty(item.adId)
                    || TextUtils.isEmpty(item.picUrl)
                    || isExpired(item.endTime)) {
                continue;
            }
            AdPopup ad = new AdPopup();
            ad.setAdId(item.adId);
            ad.setAdType(adType);
            ad.setPicUrl(item.picUrl);
            ad.setLink(item.link);
            ad.setTitle(item.title);
            ad.setEndTime(item.endTime);
            ad.setRequestTime(now);
            ad.setOrderBy(item.orderBy);
            ad.setDisplayTimes(0);
            ad.setMaxDisplayTimes(item.displayTimes);
            ad.setMaxEntryTimes(item.entryTimes);
            AdPopup old = oldMap.get(item.adId);
            if (old != null) {
                ad.setClickDate(old.getClickDate());
                ad.setDisplayTimes(old.getDisplayTimes());
                // Click date, display count and entry count always carry over. Last show time
                // survives only when hasSameAds is true; otherwise it becomes 0, so the ad counts
                // as not shown today.
                ad.setLastShowTime(hasSameAds ? old.getLastShowTime() : 0);
                ad.setLocalEntryTimes(old.getLocalEntryTimes());
            }

            newAds.add(ad);
        }

        try {
            // 先清空老 ad type 的数据，保证每次获取的数据都是最新的
            dao.deleteByAdType(adType);
            // Rows that conflict on a key within newAds are skipped by the IGNORE strategy instead
            // of failing the insert.
            dao.insert(newAds); // 使用 IGNORE 冲突策略
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private List<AdPopup> queryAds(AdPopupDao dao) {
        try {
            // Never returns null: a null result, or any Throwable after its stack trace is logged,
            // becomes an empty list.
            List<AdPopup> oldAds = dao.getByAdType(adType);
            return oldAds == null ? new ArrayList<>() : oldAds;
        } catch (Throwable e) {
            AppLog.error("AdPopupHelperNew -> query 报错\n" + Log.getStackTraceString(e));
            return new ArrayList<>();
        }
    }
}
