/*
 * Keeps six parallel per-achievement tables, indexed 0 to 5 and matched to the tag letters a to f.
 * It also remembers the most recently earned achievement, both in memory and in SharedPreferences.
 * A single instance is built lazily, and the localized conditions and share texts load only if the
 * first creator passes a context; getInstance passes null. checkLatestAsync stores a weak context
 * and the user id, then LoadLatestTask reads the first achievement from the DAO in the background,
 * persists it on the main thread and posts a DialogEvent saying whether one was found. Full-list
 * fetches run through AchievementFetchTask on a new thread.
 */
package com.gardenor.course.achievement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.R;
import com.gardenor.course.bean.event.DialogEvent;
import com.gardenor.course.dao.AchieveDao;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class AchievementManager {

    /**
     * Size of each table below, and the exclusive upper bound for every index check.
     */
    private static final int ACHIEVEMENT_COUNT = 6;

    public static final String PREFS_NAME = "com.gardenor.dasheng.myachievements";
    public static final String NEW_ACHIEVEMENT_TAG = "new_achievement";

    private static final String HAS_LATEST_KEY = "has_latest";
    private static final String INDEX_KEY = "achievement_index";
    private static final String NAME_KEY = "name";
    private static final String USER_ID_KEY = "user_id";
    /**
     * %d takes the achievement number 1 to 6, one more than its table index.
     */
    public static final String SHARE_URL_FORMAT = "https://www.learning.example/app/achieve.php?type=%d";
    /**
     * %s takes the letter a to f that matches the table index, as used in parseList.
     */
    public static final String IMAGE_URL_FORMAT = "https://ac.learning.example/achieve/%s.png";
    private final int[] shareImageRes = new int[ACHIEVEMENT_COUNT];
    private final int[] disabledImageRes = new int[ACHIEVEMENT_COUNT];
    private final String[] shareUrls = new String[ACHIEVEMENT_COUNT];
    private final String[] conditions = new String[ACHIEVEMENT_COUNT];
    private final String[] tags = new String[ACHIEVEMENT_COUNT];
    private final String[] imageUrls = new String[ACHIEVEMENT_COUNT];
    private final String[] shareTexts = new String[ACHIEVEMENT_COUNT];
    /**
     * Created once and kept, so whichever of getInstance or getOrCreate runs first decides whether
     * the localized strings are loaded.
     */
    private static AchievementManager instance;
    /**
     * hasLatest() also forces this to false whenever latestAchievement is null.
     */
    private boolean hasLatest;
    private Achievement latestAchievement;

    /**
     * Weak, so the singleton does not keep a context alive. Only checkLatestAsync sets it.
     */
    private WeakReference<Context> contextRef;
    private String userId;

    private AchievementManager(Context context) {
        shareImageRes[0] = R.drawable.open_mouth_share;
        shareImageRes[1] = R.drawable.strong_learner_share;
        shareImageRes[2] = R.drawable.english_xueba_share;
        shareImageRes[3] = R.drawable.speak_king_share;
        shareImageRes[4] = R.drawable.three_cls_day_share;
        shareImageRes[5] = R.drawable.good_commentor_share;

        this.tags[0] = "SpeakEnglish";
        this.tags[1] = "StudyTalent";
        this.tags[2] = "EnglishBully";
        this.tags[3] = "LanguageKing";
        this.tags[4] = "ThreeClassesDay";
        this.tags[5] = "EvaluationTalent";

        disabledImageRes[0] = R.drawable.open_mouth_disabled;
        disabledImageRes[1] = R.drawable.strong_learner_disabled;
        disabledImageRes[2] = R.drawable.english_xueba_disabled;
        disabledImageRes[3] = R.drawable.speak_king_disabled;
        disabledImageRes[4] = R.drawable.three_cls_day_disabled;
        disabledImageRes[5] = R.drawable.good_commentor_disabled;

        shareUrls[0] = String.format(SHARE_URL_FORMAT, 1);
        shareUrls[1] = String.format(SHARE_URL_FORMAT, 2);
        shareUrls[2] = String.format(SHARE_URL_FORMAT, 3);
        shareUrls[3] = String.format(SHARE_URL_FORMAT, 4);
        shareUrls[4] = String.format(SHARE_URL_FORMAT, 5);
        shareUrls[5] = String.format(SHARE_URL_FORMAT, 6);

        imageUrls[0] = String.format(IMAGE_URL_FORMAT, "a");
        imageUrls[1] = String.format(IMAGE_URL_FORMAT, "b");
        imageUrls[2] = String.format(IMAGE_URL_FORMAT, "c");
        imageUrls[3] = String.format(IMAGE_URL_FORMAT, "d");
        imageUrls[4] = String.format(IMAGE_URL_FORMAT, "e");
        imageUrls[5] = String.format(IMAGE_URL_FORMAT, "f");


        // Without a context, conditions and shareTexts stay null, and fillAchievement copies those
        // nulls.
        if (null != context) {
            context.getResources();
            conditions[0] = ResourceUtil.getLocalizedString("speak_english_out_condition");
            conditions[1] = ResourceUtil.getLocalizedString("good_learner_condition");
            conditions[2] = ResourceUtil.getLocalizedString("english_good_condition");
            conditions[3] = ResourceUtil.getLocalizedString("oral_king_condition");
            conditions[4] = ResourceUtil.getLocalizedString("three_cls_one_day_condition");
            conditions[5] = ResourceUtil.getLocalizedString("comment_strongness_condition");
            shareTexts[0] = ResourceUtil.getLocalizedString("speak_english_out_share");
            shareTexts[1] = ResourceUtil.getLocalizedString("good_learner_share");
            shareTexts[2] = ResourceUtil.getLocalizedString("english_good_share");
            shareTexts[3] = ResourceUtil.getLocalizedString("oral_king_share");
            shareTexts[4] = ResourceUtil.getLocalizedString("three_cls_one_day_share");
            shareTexts[5] = ResourceUtil.getLocalizedString("comment_strongness_share");
        }
        if (null == context) {
            hasLatest = false;
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        hasLatest = prefs.getBoolean(HAS_LATEST_KEY, false);

        // Only name, index and user id are stored; every other field is rebuilt from the tables at
        // that index.
        if (hasLatest) {
            String name = prefs.getString(NAME_KEY, null);
            int index = prefs.getInt(INDEX_KEY, -1);
            String userId = prefs.getString(USER_ID_KEY, null);
            // Any missing or out-of-range value wipes the whole preferences file, so the bad entry
            // is not read again.
            if (null == name || index < 0 || index >= ACHIEVEMENT_COUNT || null == userId) { // 存储的数据有问题
                SharedPreferences.Editor editor = prefs.edit();
                editor.clear();
                editor.commit();
                hasLatest = false;
            } else {
                latestAchievement = new Achievement(name, shareTexts[index], shareImageRes[index], userId, shareUrls[index], conditions[index], index, imageUrls[index], 0);
                latestAchievement.tag = tags[index];
            }

        }
    }
    /**
     * Static bridges that let the static LoadLatestTask reach the private read and write methods.
     */
    static Achievement loadLatest(AchievementManager mgr) {
        return mgr.readLatestFromDb();
    }
    static void saveLatest(AchievementManager mgr, Achievement latest) {
        mgr.persistLatest(latest);
    }
    public static AchievementManager getInstance() {
        return getOrCreate(null);
    }
    /**
     * The context matters only on the first call; later calls ignore it and return the existing
     * instance.
     */
    public static AchievementManager getOrCreate(Context context) {
        if (null == instance) {
            instance = new AchievementManager(context);
        }
        return instance;
    }
    /**
     * Starts a new thread on every call. Results come back through the handler as what 1001 or
     * 1002.
     */
    public static void fetchAchievements(String jid, Handler handler) {
        Thread netThread = new Thread(new AchievementFetchTask(jid, handler));
        netThread.start();
    }

    /**
     * 从数据库读取最新的成就
     *
     * @return
     */
    private Achievement readLatestFromDb() {
        // Returns null when not syncing or when the DAO throws JSONException. checkLatestAsync
        // sets contextRef before the task starts, though its referent may since have been
        // collected.
        if (GlobalParams.isSyncing) {
            try {
                return AchieveDao.fetchFirstAchieve(userId, contextRef.get());
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * 将获取的数据持久化
     *
     * @param latest
     */
    private void persistLatest(Achievement latest) {
        // Does nothing when the context is gone or no achievement was found, so a null result
        // keeps the earlier latest achievement.
        Context ctx = contextRef.get();
        if (null == ctx || null == latest) {
            return;
        }

        hasLatest = true;
        latestAchievement = latest;
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Writes the same three fields the constructor reads back, plus the flag.
        editor.putBoolean(HAS_LATEST_KEY, true);
        editor.putString(NAME_KEY, latestAchievement.name);
        editor.putInt(INDEX_KEY, latestAchievement.index);
        editor.putString(USER_ID_KEY, latestAchievement.userId);
        editor.commit();
    }

    /**
     * Clears the flag and the stored file but not latestAchievement.
     */
    public void clearPrefs(Context context) {
        hasLatest = false;
        if (null != context) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            editor.commit();
        }
    }

    /**
     * 根据与索引匹配的解锁标示 填充achievement
     *
     * @param achieve 成就对象
     * @param index   索引
     * @param flag    解锁标示
     */
    public boolean fillAchievement(Achievement achieve, int index, boolean flag) {
        // Returns false without touching achieve when achieve is null or the index is outside 0 to
        // 5. Example: index 2 with flag false gets english_xueba_disabled and the share URL ending
        // in type=3.
        if (null != achieve && index >= 0 && index < ACHIEVEMENT_COUNT) {
            achieve.url = shareUrls[index];
            achieve.imageRes = flag ? shareImageRes[index] : disabledImageRes[index];
            achieve.shareText = shareTexts[index];
            achieve.condition = conditions[index];
            achieve.imageUrl = imageUrls[index];
            achieve.tag = tags[index];
        } else {
            return false;
        }
        return true;
    }

    /**
     * Callers must pass 0 to 5; there is no bounds check.
     */
    public int getShareImageRes(int index) {
        return shareImageRes[index];
    }

    /**
     * When syncing, each call replaces the weak context and user id and starts another load task.
     */
    public void checkLatestAsync(Context context) {
        if (!GlobalParams.isSyncing) {
            return;
        }
        contextRef = new WeakReference<Context>(context);
        userId = GlobalParams.lastMessage;
        // AsyncTask.execute must be called from the main thread.
        new LoadLatestTask().execute();
    }

    @NBSInstrumented
    private static class LoadLatestTask extends AsyncTask<Void, Void, Achievement> {

        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        protected Achievement doInBackground(Void... params) {
            NBSRunnableInstrumentation.preRunMethod(this);
            Achievement achieve = AchievementManager.loadLatest(AchievementManager.getInstance());
            NBSRunnableInstrumentation.sufRunMethod(this);
            return achieve;
        }

        @Override
        protected void onPostExecute(Achievement achieve) {
            // Runs on the main thread: the result is saved first, then announced. The event
            // carries false when nothing was found.
            AchievementManager.saveLatest(AchievementManager.getInstance(), achieve);
            EventBus.getDefault().post(new DialogEvent(null != achieve));
        }
    }

    public Achievement getLatest() {
        return latestAchievement;
    }

    /**
     * Reports true only when the flag is set and an achievement object is also held.
     */
    public boolean hasLatest() {
        if (latestAchievement == null)
            hasLatest = false;
        return hasLatest;
    }



}
