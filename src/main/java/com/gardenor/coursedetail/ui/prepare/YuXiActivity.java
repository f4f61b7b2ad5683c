/*
 * Runs the pre-class preview screen. It reads the course and appointment ids from the intent,
 * fetches the preview content from the server, and builds one ViewPager2 page and one tab for each
 * section that has content. Alongside that, it checks audio and Bluetooth permissions and starts
 * the speech-recognition controller, closing the screen when those permissions are missing. Each
 * page change does several things: it calls onPause on the page being left, logs an analytics
 * event and records the visited position. Once every page has been seen, or there is only one
 * page, it tells the server the preview is finished and sets RESULT_OK. Screen-off state and the
 * current scroll offset are kept in fields that can be read through mIsScreenOff and isNowPause.
 */
package com.gardenor.coursedetail.ui.prepare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.download.AudioDownloadTask;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.AudioPlayer;
import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.strategy.StrategyConfig;
import com.gardenor.basiclib.util.FragmentListAdapter;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.ConversationBean;
import com.gardenor.coursedetail.bean.GrammarBean;
import com.gardenor.coursedetail.bean.NewPrepareBeanRep;
import com.gardenor.coursedetail.bean.NewPrepareWord;
import com.gardenor.coursedetail.bean.SentenceBean;
import com.gardenor.coursedetail.ui.exercises.CourseExercisesActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.callback.StringCallback;

/**
 * 上课前预习主页面，权限和ASR初始化
 */
@NBSInstrumented
@Route(path = "/coursedetail/YuXi")
public class YuXiActivity extends AbsBaseActivity implements AsyncTaskBase.TaskCallback {

    /**
     * Filled from the "courseId" extra in initData. It is sent with both server requests, passed
     * to ASR initialisation and put into the fragments' shared bundle.
     */
    public String mCourseId;
    private String mAppointId;

    private TabLayout mSlideTab;
    private ViewPager2 vpItems;
    private NewPrepareBeanRep mPrepareBean;
    private FragmentListAdapter mAdapter;
    /**
     * Set true on screen-off and set false again only on user-present, not on screen-on, so it
     * stays true while the screen is lit but still locked.
     */
    public boolean mIsScreenOff;
    /**
     * Keys are the page positions visited so far, and only the key count matters. It is created
     * lazily with position 0 already present, so the first page counts as visited.
     */
    private HashMap<Integer, Object> mTempMap;
    /**
     * The last page handled by onPageSelected. It is used to pause the page being left and to pick
     * the tab title that getType reports.
     */
    private int mCurrentPosition;
    /**
     * Last offset from onPageScrolled, read by isNowPause; a nonzero value means the pager is
     * between two pages.
     */
    private float mPositionOffset;
    private ScreenStateMonitor mScreenListener;
    /**
     * Stops page selection from posting the finish request a second time once it has been sent.
     */
    private boolean mPrepareFinished = false;
    /**
     * Time of the last onPause, used only to log how long after it the screen turned off.
     */
    private long curTime;
    /**
     * Tab labels kept in the same order as the fragment list, so titles.get(i) labels page i.
     */
    private List<String> titles = null;

    /**
     * Passes -1 as the request code. For an Activity context, startActivityForResult with a
     * negative code delivers no result, so it behaves like a plain start.
     */
    public static void startActivity(Context context, String courseId, String appointId) {
        startActivity(context, courseId, appointId, -1);
    }

    /**
     * A null context is ignored. The page-view event is logged before launching, and a caller gets
     * a result back only when it is an Activity and passes a code of zero or more.
     */
    public static void startActivity(Context context, @NonNull String courseId, String appointId, int requestCode) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, YuXiActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("appointId", appointId);
        DataCollect.onPvEvent(context, "PG_OLD_PREPARE_IMMEDIATELY", new Pair<>("appointment_id", appointId));
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.activity_yuxi));
    }


    @Override
    public void init() {
        mSlideTab = (TabLayout) ViewUtils.findViewInActivity(this, R.id.ll_tab);
        vpItems = (ViewPager2) ViewUtils.findViewInActivity(this, R.id.vp_items);

        initTitle(getRString("appointment_success_preview"));
        new Thread() {
            @Override
            public void run() {
                AudioDownloadTask.deleteAudioFile();
            }
        }.start();

        mScreenListener = new ScreenStateMonitor(this);
        mScreenListener.setListener(new ScreenStateMonitor.ScreenStateListener() {

            @Override
            public void onScreenOn() {
                LevelLogger.logError("onScreenOn", "onScreenOn");
            }

            @Override
            public void onUserPresent() {
                mIsScreenOff = false;
            }

            @Override
            public void onScreenOff() {
                mIsScreenOff = true;
                // Logs the time between the last onPause and this screen-off notice.
                LevelLogger.logFileOnly("wyl", "onpause到锁屏通知的时间间隔：" + (System.currentTimeMillis() - curTime));

            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            mCourseId = getIntent().getStringExtra("courseId");
            mAppointId = getIntent().getStringExtra("appointId");
        }
        startLoadingAnim();
        fetchCoursePrepareInfo();
        mCurrentPosition = 0;

        // With audio permission already granted, ASR starts at once. Otherwise audio and Bluetooth
        // permissions are requested, and the lambda passed here shows the settings dialog.
        if (PermissionUtil.hasAudioPermissions(this)) {
            initASR();
        } else {
            PermissionUtil.requestAudioBluetoothPermissions(this, () -> {
                showOpeninSettingDialog();
            });
        }
    }

    /**
     * Bluetooth permission is checked again here, so every route into initASR, including the
     * permission result and the dialog retry, closes the screen without it.
     */
    private void initASR() {
        if (!PermissionUtil.hasBluetoothPermissions()) {
            finish();
            return;
        }
        // GlobalParams.versionCode is set to the appointment id only for the packShortCode call
        // and then cleared, so nothing read afterwards sees the appointment id there. The
        // resulting number is passed to the engine as a string.
        GlobalParams.versionCode = mAppointId;
        long shortCode = GlobalParams.packShortCode();
        GlobalParams.versionCode = null;

        StrategyConfig.getInstance().getVoiceScore();
        AsrController.instance.sceneType = 11;
        AsrController.instance.initWithEngine(shortCode + "",
                mCourseId, 2, mStateCallback);
    }

    /**
     * The message key depends on whether the device runs Android S or later, where Bluetooth
     * access is a separate runtime permission. The activity is held through a WeakReference so the
     * dialog does not keep it alive.
     */
    public void showOpeninSettingDialog() {
        String msg = ResourceUtil.getLocalizedString(PermissionUtil.isAndroidSOrLater()
                ? "audio_bluetooth_permission_hint_msg" : "audio_permission_hint_msg");
        PermissionUtil.showPermissionDialog(new WeakReference<>(this),
                msg, false, new PermissionUtil.PermissionDialogListener() {
            @Override
            public void btn1Onclick() {
                // The activity finishes first, so the settings screen is opened with the
                // application context rather than this activity.
                finish();
                FileUriUtils.openAppSettings(AppDeviceInfo.getAppContext());
            }

            @Override
            public void btn2Onclick() {
                // Retrying checks the audio and Bluetooth permissions, since ASR cannot run
                // without them.
                if (PermissionUtil.hasAudioPermissions(YuXiActivity.this)
                        && PermissionUtil.hasBluetoothPermissions()) {
                    initASR();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * A state of 0 in onInit or onEnter is treated as failure and shows the shared ASR error.
     * Errors passed to onError are only logged.
     */
    private AsrController.StateCallback mStateCallback = new AsrController.StateCallback() {

        @Override
        public void onInit(int state) {
            LevelLogger.logFileOnly("YuXiActivity", "state : onInit " + "thread:" + Thread.currentThread());
            if (state == 0) {
                // 初始化引擎失败
                CourseExercisesActivity.showAsrError(YuXiActivity.this);
                return;
            }
        }

        @Override
        public void onEnter(int state) {
            LevelLogger.logFileOnly("YuXiActivity", "state : onEnter " );
            if (state == 0) {
                CourseExercisesActivity.showAsrError(YuXiActivity.this);
            }
        }

        @Override
        public void onError(String error) {
            LevelLogger.logFileOnly("YuXiActivity", "error :" + error);

        }
    };

    @Override
    public void onPostExecute(Object obj, int requestCode) {
    }


    /**
     * Posts the course id with viewType "preview". A reply that arrives after the activity has
     * started finishing is dropped. A reply that fails to parse, or whose code is not 1, shows the
     * default error hint. Otherwise it stores the bean and builds the pages. The error path stops
     * the loading animation and shows the hint without checking isFinishing.
     */
    private void fetchCoursePrepareInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", mCourseId);
        params.put("viewType","preview");
        postRequest(ApiConfig.BASE_URL + "/User/getCoursePrevInfo", params, new StringCallback() {
            @Override
            public void onSuccessBiz(final String content) {
                if (YuXiActivity.this.isFinishing()) {
                    return;
                }
                YuXiActivity.this.stopLoadingAnim();
                NewPrepareBeanRep bean = NewPrepareBeanRep.parse(content);
                if (bean == null || bean.code != 1) {
                    YuXiActivity.this.showDefaultErrorHint();
                    return;
                }

                mPrepareBean = bean;
                freshUI();
            }

            @Override
            public void onErrorBiz(int code, String errInfo) {
                YuXiActivity.this.stopLoadingAnim();
                YuXiActivity.this.showDefaultErrorHint();
            }
        });
    }

    /**
     * The request is sent with a null callback, so its response is not checked. RESULT_OK is set
     * straight away, and mPrepareFinished blocks further sends from page selection.
     */
    private void finishPrepareCourse() {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", mCourseId);
        params.put("appointId", mAppointId);
        params.put("type", "3");
        postRequest(ApiConfig.BASE_URL + "/User/signAppointFlag", params, null);
        setResult(RESULT_OK);
        mPrepareFinished = true;
    }

    // 根据返回的数据更新预习页面
    private void freshUI() {

        FragmentManager i = getSupportFragmentManager();
        mAdapter = new FragmentListAdapter(i, getLifecycle());
        List<Fragment> mFragments = new ArrayList<>();
        titles = new ArrayList<>();

        if (mPrepareBean.outlineBean != null) {
            PrepareOutlineFragment outlineFragment = new PrepareOutlineFragment();
            outlineFragment.setAppointmentId(mAppointId);
            outlineFragment.setOutline(mPrepareBean.outlineBean);
            mFragments.add(outlineFragment);
            titles.add(getRString("tab_select_type_summary"));
        }
        Bundle bundle = new Bundle();
        bundle.putString("courseId", mCourseId);
        List<NewPrepareWord> keywords = mPrepareBean.keywords;
        if (keywords != null && keywords.size() > 0) {
            PrepareWordFragment wordFragment = new PrepareWordFragment();
            wordFragment.setAppointmentId(mAppointId);
            mFragments.add(wordFragment);
            wordFragment.setWords(mPrepareBean.keywords);
            wordFragment.setArguments(bundle);
            titles.add(getRString("tab_select_type_vocabulary"));
        }

        List<SentenceBean> sentenceBeans = mPrepareBean.sentenceBeans;
        if (sentenceBeans != null && sentenceBeans.size() > 0) {
            PrepareSentenceFragment sentenceFragment = new PrepareSentenceFragment();
            sentenceFragment.setAppointmentId(mAppointId);
            mFragments.add(sentenceFragment);
            sentenceFragment.setSentences(mPrepareBean.sentenceBeans);
            sentenceFragment.setArguments(bundle);
            titles.add(getRString("tab_select_type_sentence"));
        }

        List<ConversationBean> conversationBeans = mPrepareBean.conversationBeans;
        if (conversationBeans != null && conversationBeans.size() > 0) {
            PrepareDialogFragment dialogFragment = new PrepareDialogFragment();
            dialogFragment.setAppointmentId(mAppointId);
            dialogFragment.setConversations(mPrepareBean.conversationBeans);
            dialogFragment.setArguments(bundle);
            mFragments.add(dialogFragment);
            titles.add(getRString("tab_select_type_dialogue"));
        }

        List<GrammarBean> grammars = mPrepareBean.grammars;
        if (grammars != null && grammars.size() > 0) {
            PrepareGrammarFragment grammarFragment = new PrepareGrammarFragment();
            mFragments.add(grammarFragment);
            grammarFragment.setGrammars(mPrepareBean.grammars);
            titles.add(getRString("tab_select_type_grammar"));
        }

        // With nothing to show, it returns before the pager is set up, so no adapter or tabs are
        // attached.
        if (titles.size() == 0 || mFragments.size() == 0) {
            showDefaultErrorHint();
            return;
        }

        // A single page never produces a change to another page, so the preview counts as finished
        // as soon as it loads.
        if (mFragments.size() == 1) {
            finishPrepareCourse();
        }

        vpItems.setAdapter(mAdapter);
        mSlideTab.setTabRippleColor(ColorStateList.valueOf(Color.TRANSPARENT));
        mSlideTab.setTabTextColors(Color.parseColor("#999999"), Color.parseColor("#1e1e1e"));

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(mSlideTab, vpItems,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // Tab text is looked up by position, so titles and mFragments must stay in
                        // the same order and be the same length.
                        tab.setText(titles.get(position));
                    }
                }
        );
        tabLayoutMediator.attach();

        mAdapter.setData(mFragments);

        vpItems.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Saves the offset for isNowPause; printt only writes logs.
                mPositionOffset = positionOffset;
                printt(positionOffset);
            }

            @Override
            public void onPageSelected(int position) {

                // Ignores selections that arrive while the activity is finishing or before the
                // adapter has fragments.
                if (isFinishing() || mAdapter == null
                        || mAdapter.fragments == null
                        || mAdapter.fragments.size() == 0) {
                    return;
                }
                // Calls onPause on the page being left. On the first selection mCurrentPosition is
                // 0, so when the new position is also 0 this pauses the page that is about to
                // show.
                if (mAdapter != null && mCurrentPosition >= 0 && mCurrentPosition < mAdapter.getItemCount()) {
                    Fragment fragment = mAdapter.fragments.get(mCurrentPosition);
                    if (fragment != null) {
                        fragment.onPause();
                    }
                }
                int size = mAdapter.fragments.size();
                // An out-of-range position returns before mCurrentPosition is updated, so the
                // earlier page is still treated as current.
                if (position >= size) {
                    return;
                }
                Fragment current = mAdapter.fragments.get(position);

                Map<String, String> param = new HashMap<>(1);
                param.put("appointid", mAppointId);

                if (current instanceof PrepareOutlineFragment) {
                }

                // Dialogue and sentence pages show their loop hint each time they are selected.
                if (current instanceof PrepareDialogFragment) {
                    ((PrepareDialogFragment) current).showLoopHint();
                }

                if (current instanceof PrepareGrammarFragment) {
                    DataCollect.onClickEvent(YuXiActivity.this, "CK_CLASS_PREVIEW_GRAMMER", param);
                }

                if (current instanceof PrepareSentenceFragment) {
                    ((PrepareSentenceFragment) current).showLoopHint();
                    DataCollect.onClickEvent(YuXiActivity.this, "CK_CLASS_PREVIEWS_SENTENCE", param);
                }

                if (current instanceof PrepareWordFragment) {
                    DataCollect.onClickEvent(YuXiActivity.this, "CK_CLASS_PREVIEW_WORD", param);
                }

                // Updated only after the per-page handling, so the next selection pauses this
                // page.
                mCurrentPosition = position;

                // For three pages: selecting 1 gives keys {0,1}, size 2, which is not 3. Selecting
                // 2 gives size 3, which equals the item count, so finishPrepareCourse runs. Going
                // back to a page seen before does not add a key.
                if (hasFinishedCourse(position) && !mPrepareFinished) {
                    finishPrepareCourse();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Runs on every scroll callback and only logs the index of each dialogue page together with
     * the current item and offset.
     */
    private void printt(float positionOffset) {
        for (int i = 0; i < mAdapter.fragments.size(); i++) {
            Fragment currentfragment = mAdapter.fragments.get(i);
            if (currentfragment instanceof PrepareDialogFragment) {
                LevelLogger.logFileOnly("wyl", "PrepareDialogFragment 索引：" + i +
                        "  当前的fragment：" + vpItems.getCurrentItem() + "positionOffset:" + positionOffset);

            }
        }
    }

    /**
     * Finds the index of the first adapter page whose type matches the given fragment, for
     * dialogue, word or sentence fragments; other types leave the index at 0. It returns true
     * while a swipe is under way or when the current page is two or more positions away. Example:
     * with pages [outline, word, sentence, dialogue], passing the dialogue fragment gives index 3.
     * If the current page is 1, the distance is 2, so it returns true. If the current page is 2
     * with offset 0, it returns false.
     */
    public boolean isNowPause(Fragment fragment) {
        if (mAdapter == null || mAdapter.fragments == null) {
            return false;
        }
        int index = 0;
        for (int i = 0; i < mAdapter.fragments.size(); i++) {
            Fragment currentfragment = mAdapter.fragments.get(i);
            if (fragment instanceof PrepareDialogFragment && currentfragment instanceof PrepareDialogFragment) {
                index = i;
                break;
            }
            if (fragment instanceof PrepareWordFragment && currentfragment instanceof PrepareWordFragment) {
                index = i;
                break;
            }

            if (fragment instanceof PrepareSentenceFragment && currentfragment instanceof PrepareSentenceFragment) {
                index = i;
                break;
            }
        }

        LevelLogger.logFileOnly("wyl", "vpItems.getCurrentItem() :" + vpItems.getCurrentItem()
                + " mPositionOffset： " + mPositionOffset
        );

        if (Math.abs(mPositionOffset) > 0 || Math.abs(index - vpItems.getCurrentItem()) >= 2) {
            return true;
        } else {
            return false;
        }


    }

    /**
     * Restarts only the loading animation and the fetch; ASR is not set up again.
     */
    @Override
    protected void refresh() {
        super.refresh();
        startLoadingAnim();
        fetchCoursePrepareInfo();
    }

    @Override
    protected void onTopLeftClicked() {
        MobclickAgent.onEvent(getApplicationContext(), "Prep", "返回");

        Pair<String, String>[] p = new Pair[2];
        p[0] = new Pair<>("appointment_id", mAppointId);
        p[1] = new Pair<>("type", getType());
        DataCollect.onClickEvent(getContext(), "CK_OLD_PREPARE_RETURN", p);
        finish();
    }

    /**
     * Falls back to the localized "unknown" string when the current position is outside the tab
     * count or no titles have been built yet.
     */
    private String getType() {
        String type = ResourceUtil.getLocalizedString("coursedetail_pre_unknown");
        if (mCurrentPosition >= 0 && mCurrentPosition < mSlideTab.getTabCount()) {
            if (titles != null && titles.size() > 0) {
                type = titles.get(mCurrentPosition);
            }
        }
        return type;
    }

    /**
     * Records the position and reports completion when the number of distinct visited positions
     * equals the adapter's item count. It returns false while mAdapter is null.
     */
    private boolean hasFinishedCourse(int position) {
        if (mTempMap == null) {
            mTempMap = new HashMap<>();
            mTempMap.put(0, 0);
        }
        mTempMap.put(position, position + "");
        return mAdapter != null && mAdapter.getItemCount() == (mTempMap.size());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10092) {
            if (PermissionUtil.isAllGranted(grantResults)) {
                initASR();
            } else {
                showOpeninSettingDialog();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Passes each touch to the instrumentation recorder before normal dispatch; the return
        // value is the one super gives.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps its super call in the instrumentation begin and end calls,
        // except onStop and onPause.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(YuXiActivity.class.getSimpleName());
        MobclickAgent.onPause(YuXiActivity.this);
        // Saves the pause time that the screen-off listener uses for its logged interval.
        curTime = System.currentTimeMillis();

    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        MobclickAgent.onPageStart(YuXiActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared audio player and the ASR controller instance, and unregisters the
        // screen receiver set up in init. Because the player and controller are shared singletons,
        // this affects any other user of them.
        AudioPlayer.getInstance().release();
        mScreenListener.unregisterReceiver();
        AsrController.instance.destroy();

    }

    public boolean isResume() {
        // Exposes the base class's mResumed flag.
        return mResumed;
    }

}
