/*
 * Chooses which ad to show and keeps a local table of ad rows in step with the ad list it is
 * given. pickAdByAbTest builds a per-day key and, from the first ad's abtest value, hands off to
 * pickAdWithHistory or pickAdSimple. pickAdWithHistory reads a per-day counter through SpUtil,
 * prunes old rows, rebuilds the table from the incoming list, and returns the ad with its stored
 * row. The table helpers below catch and log errors instead of throwing, and queryAds never
 * returns null.
 */
package ad.data;

import android.database.sqlite.SQLiteDiskIOException;
import android.text.TextUtils;
import android.util.Log;

import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.community.bean.ADIndexBean;
import com.gardenor.community.dao.AppDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdDataHelper {

    private static final int SINGLE_AD_LIMIT = 1;

    /**
     * 7 * 24 * 60 * 60 * 1000 = 604,800,000, which fits in int before it is widened to long.
     */
    private static final long ONE_WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000;

    /**
     * Preferences file name passed to SpUtil for the per-day counter read by both pick strategies.
     */
    private static final String CONFIG_SHARE_NAME = "config";

    /**
     * Sorts descending by orderBy: for lhs 3 and rhs 5 it returns 5 - 3 = 2, so the ad with
     * orderBy 5 comes first.
     */
    private static int compareAdOrder(AdExtendBean lhs, AdExtendBean rhs) {
        return rhs.orderBy - lhs.orderBy;
    }

    private static int compareExtendOrder(final AdExtendBean lhs, final AdExtendBean rhs) {
        return rhs.orderBy - lhs.orderBy;
    }

    /**
     * Same descending order as the comparators above, applied to stored rows through getOrderBy.
     */
    private static int compareIndexOrder(final ADIndexBean lhs, final ADIndexBean rhs) {
        return rhs.getOrderBy() - lhs.getOrderBy();
    }

    /**
     * 根据逻辑选出要显示的广告
     *
     * @return 广告及其本地数据，没有可显示的广告时为 null
     */
    public Object[] pickAdByAbTest(List<AdExtendBean> adList) {
        // One timestamp is used for both the day key and every requestTime written in this pass,
        // so all rows from one call carry the same request time.
        long nowTime = System.currentTimeMillis();

        String exposureNumTxt;
        try {
            exposureNumTxt = DateTimeUtils2.formatTimestamp(nowTime, "yyyyMMdd");
        } catch (Exception e) {
            e.printStackTrace();
            exposureNumTxt = "";
        }

        // A formatting failure leaves the text empty, so no ad is chosen.
        if (TextUtils.isEmpty(exposureNumTxt)) {
            return null;
        }

        // For a day string D and lastMessage U the key is "D-U-new-logic". A new day or a
        // different U starts a fresh counter.
        String currentAdDayKey = exposureNumTxt + "-" + GlobalParams.lastMessage + "-new-logic";
        // Only the first ad's abtest decides the strategy. An empty list gives 0, which matches
        // neither branch and returns null.
        int abTest = adList.size() > 0 ? adList.get(0).abtest : 0;

        if (abTest == 2) {
            return pickAdWithHistory(adList, currentAdDayKey, nowTime);
        } else if (abTest == 1) {
            // abTest 1 can only come from element 0, so pickAdSimple always gets a non-empty list
            // here.
            return pickAdSimple(adList, currentAdDayKey);
        }
        return null;
    }

    /**
     * 结合本地记录的选择策略
     *
     * @param adList
     * @param currentAdDayKey
     * @param nowTime
     * @return
     */
    public Object[] pickAdWithHistory(List<AdExtendBean> adList, String currentAdDayKey, long nowTime) {
        //读取当天广告展示次数
        int adExposureNum = SpUtil.getInt(CONFIG_SHARE_NAME, currentAdDayKey);
        // Stops once the counter stored under the day key has reached GlobalParams.maxSeconds.
        if (adExposureNum >= GlobalParams.maxSeconds) {
            AppLogger.log("当前用户当天广告观看次数已经达到最大值 userid:" + GlobalParams.lastMessage);
            return null;
        }
        //拉取本地广告，删除过期的广告
        List<ADIndexBean> adBeans = queryAds();
        if (adBeans != null) {
            for (ADIndexBean bean : adBeans) {
                if (bean == null) {
                    continue;
                }
                // A row is deleted only if both hold: it was requested more than a week before
                // nowTime, and its endTime has already passed.
                if (nowTime - bean.getRequestTime() > ONE_WEEK_MILLIS
                        && (System.currentTimeMillis() - DateTimeUtils2.parseMillis(bean.getEndTime(), "yyyy-MM-dd HH:mm:ss") > 0)) {
                    deleteAd(bean);
                }
            }
        }

        // Queried again so the rows deleted above are no longer counted.
        List<ADIndexBean> localIndexBeans = queryAds();
        Object[] ad = null;
        if (adList != null && adList.size() != 0) {
            //对新数据根据orderBy倒序排序
            Collections.sort(adList, (adTmp1, adTmp2) -> compareExtendOrder(adTmp1, adTmp2));
            ArrayList<AdExtendBean> newExtendBeans = new ArrayList<>();
            //本地数据不为空，合并本地记录后更新数据库
            if (localIndexBeans != null && localIndexBeans.size() != 0) {
                Collections.sort(localIndexBeans, (index1, index2) -> compareIndexOrder(index1, index2));
                // If the top stored orderBy is 5 and the top incoming one is 8, this is true, and
                // stored lastShowTime values are not carried over, so an ad shown earlier today
                // can be picked again.
                boolean highestPriorityChanged = localIndexBeans.get(0).getOrderBy() != adList.get(0).orderBy;
                ArrayList<ADIndexBean> indexBeans = new ArrayList<>();
                for (AdExtendBean purchaseHintCardBean : adList) {
                    // Ads without an id or picture are neither candidates nor saved.
                    if (TextUtils.isEmpty(purchaseHintCardBean.id) || TextUtils.isEmpty(purchaseHintCardBean.pic)) {
                        continue;
                    }
                    // Ads whose endTime has already passed are dropped here, so they also vanish
                    // from the rebuilt table.
                    if (System.currentTimeMillis() - DateTimeUtils2.parseMillis(purchaseHintCardBean.endTime, "yyyy-MM-dd HH:mm:ss") > 0) {
                        continue;
                    }
                    // Matches by ad id. An ad with no stored row keeps the clickDate and
                    // lastShowTime it arrived with.
                    for (int i2 = 0; i2 < localIndexBeans.size(); i2++) {
                        if (purchaseHintCardBean.id.equals(localIndexBeans.get(i2).getAdID())) {
                            ADIndexBean localIndexBean = localIndexBeans.get(i2);
                            if (!highestPriorityChanged) {
                                purchaseHintCardBean.lastShowTime = localIndexBean.getLastShowTime();
                            }
                            purchaseHintCardBean.clickDate = localIndexBean.getClickDate();
                            break;
                        }
                    }
                    //上次点击是不是今天日期
                    boolean clickDateIsToday = DateTimeUtils2.isSameDay(purchaseHintCardBean.clickDate);
                    // An ad clicked today is not a candidate, but its row is still saved below, so
                    // the click date survives the rebuild.
                    if (!clickDateIsToday) {
                        newExtendBeans.add(purchaseHintCardBean);
                    }
                    ADIndexBean headIndexBean = new ADIndexBean();
                    headIndexBean.setPicUrl(purchaseHintCardBean.pic);
                    headIndexBean.setAdID(purchaseHintCardBean.id);
                    headIndexBean.setClickDate(purchaseHintCardBean.clickDate);
                    headIndexBean.setDisplayTimes(0);
                    headIndexBean.setLastShowTime(purchaseHintCardBean.lastShowTime);
                    headIndexBean.setEndTime(purchaseHintCardBean.endTime);
                    // Every saved row gets the current time, which restarts the one-week age used
                    // by the pruning step.
                    headIndexBean.setRequestTime(nowTime);
                    headIndexBean.setOrderBy(purchaseHintCardBean.orderBy);
                    indexBeans.add(headIndexBean);

                }
                // The table is cleared and then rebuilt, so stored rows whose ids are not among
                // the saved ads are dropped.
                clearAds();
                saveIndexAds(indexBeans);
            } else {
                //数据库为空时，所有有效的广告都参与展示
                ArrayList<ADIndexBean> indexBeans = new ArrayList<>();
                // With an empty table no endTime check is made. Every ad with an id and picture
                // becomes a candidate.
                for (AdExtendBean purchaseHintCardBean : adList) {
                    if (TextUtils.isEmpty(purchaseHintCardBean.id) || TextUtils.isEmpty(purchaseHintCardBean.pic)) {
                        continue;
                    }
                    newExtendBeans.add(purchaseHintCardBean);
                    ADIndexBean headIndexBean = new ADIndexBean();
                    headIndexBean.setPicUrl(purchaseHintCardBean.pic);
                    headIndexBean.setAdID(purchaseHintCardBean.id);
                    // Long.MAX_VALUE is written for both clickDate and lastShowTime of each new
                    // row.
                    headIndexBean.setClickDate(Long.MAX_VALUE);
                    headIndexBean.setDisplayTimes(0);
                    headIndexBean.setLastShowTime(Long.MAX_VALUE);
                    headIndexBean.setEndTime(purchaseHintCardBean.endTime);
                    headIndexBean.setRequestTime(nowTime);
                    headIndexBean.setOrderBy(purchaseHintCardBean.orderBy);
                    indexBeans.add(headIndexBean);
                }
                saveIndexAds(indexBeans);
            }

            // Rows are read back as stored, because the loops below take lastShowTime from the
            // table, not from the incoming beans.
            List<ADIndexBean> newLocalIndexBeans = queryAds();
            AdExtendBean chosenBean = null;
            ADIndexBean chosenDb = null;

            // Candidates are already in adList order. Collections.sort is stable, so ads with
            // equal orderBy keep that order.
            Collections.sort(newExtendBeans, (o1, o2) -> compareAdOrder(o1, o2));
            // First pass returns the highest-priority candidate whose stored lastShowTime is not
            // today.
            for (AdExtendBean bean : newExtendBeans) {
                for (ADIndexBean indexBean : newLocalIndexBeans) {
                    if (bean.id.equals(indexBean.getAdID())) {
                        boolean isLastDay = DateTimeUtils2.isSameDay(indexBean.getLastShowTime());
                        if (!isLastDay) {
                            return new Object[]{bean, indexBean};
                        }
                    }
                }
            }
            //都已在今天展示过时，选上次展示时间最早的
            long showTime = Long.MAX_VALUE;
            int size = newExtendBeans.size();
            for (int i = 0; i < size; i++) {
                for (ADIndexBean newLocalIndexBean : newLocalIndexBeans) {
                    if (newExtendBeans.get(i).id.equals(newLocalIndexBean.getAdID())) {
                        // Strict < keeps the higher-priority ad on equal times. If nothing
                        // matches, the result is null.
                        if (newLocalIndexBean.getLastShowTime() < showTime) {
                            showTime = newLocalIndexBean.getLastShowTime();
                            chosenBean = newExtendBeans.get(i);
                            chosenDb = newLocalIndexBean;
                        }
                    }
                }
            }
            // Null when there are no candidates, for example when every ad was clicked today.
            if (chosenBean == null) {
                return null;
            }
            ad = new Object[]{chosenBean, chosenDb};
            return ad;
        }
        // Reached only for a null or empty list, where ad is still null.
        return ad;
    }

    /**
     * 简单策略：当天未展示过时返回第一条广告
     *
     * @param adList
     * @param currentAdDayKey
     * @return
     */
    public Object[] pickAdSimple(List<AdExtendBean> adList, String currentAdDayKey) {
        // Allows one ad per day key. Any stored count of 1 or more returns null.
        if (SpUtil.getInt(CONFIG_SHARE_NAME, currentAdDayKey) >= 1) {
            return null;
        }
        // The first ad is returned as it arrives, without sorting or filtering, and with no stored
        // row.
        return new Object[]{
                adList.get(0),
                null
        };
    }

    /**
     * 保存广告及请求数据
     *
     * @param indexBeans 拉到的广告及请求数据
     * @return 总是返回 true
     */
    public boolean saveIndexAds(List<ADIndexBean> indexBeans) {
        // A null list writes nothing. Every path returns true, even when the insert throws.
        if (indexBeans == null) {
            return true;
        }
        try {
            AppDatabase.getInstance().adIndexDao().insert(indexBeans);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * 清理所有的数据
     */
    public void clearAds() {
        try {
            // Errors are printed and swallowed, so the caller cannot tell whether the table was
            // emptied.
            AppDatabase.getInstance().adIndexDao().clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除广告及请求数据
     *
     * @param indexBean 广告
     */
    public void deleteAd(ADIndexBean indexBean) {
        // Null is ignored. A failed delete is only printed.
        if (indexBean == null) {
            return;
        }
        try {
            AppDatabase.getInstance().adIndexDao().delete(indexBean);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询广告
     *
     * @return 本地广告列表，出错时为空列表
     */
    public List<ADIndexBean> queryAds() {
        try {
            // Both a null result and any exception become an empty list, so callers can iterate
            // without a null check.
            List<ADIndexBean> list = AppDatabase.getInstance().adIndexDao().query();
            if (list == null) {
                return new ArrayList<>();
            }
            return list;
        } catch (SQLiteDiskIOException e) {
            // Disk I/O failures get their own log line, separate from other exceptions.
            AppLog.error(
                    "ADIndexDataHelper -> query，SQLiteDiskIOException 错误，可能是存储空间已满\n" +
                            Log.getStackTraceString(e)
            );
        } catch (Exception e) {
            AppLog.error("ADIndexDataHelper -> query 报错\n" + Log.getStackTraceString(e));
        }
        return new ArrayList<>();
    }

    /**
     * 更新广告及请求数据
     *
     * @param indexBean indexBean
     */
    public void updateAd(ADIndexBean indexBean) {
        // Null is ignored, and errors are printed rather than thrown.
        if (indexBean == null) {
            return;
        }
        try {
            AppDatabase.getInstance().adIndexDao().update(indexBean);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
