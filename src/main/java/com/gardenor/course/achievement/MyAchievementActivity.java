/*
 * Shows the user's achievements in a grid. init registers the AchievementAdapter as both adapter
 * and item click listener. initData starts a fetch when the screen is resumed and a network is
 * available, and otherwise marks the load as deferred; deferStartLoadingAnim runs that deferred
 * load once a network appears, and refresh repeats initData. Results reach handleMsg through a
 * WeakHandler: it stops the loading animation, shows a toast on 1002, and on 1001 hands the list
 * to the adapter. The other lifecycle overrides wrap the base class calls with analytics and
 * instrumentation.
 */
package com.gardenor.course.achievement;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 成就列表页面
 */
@Route(path = "/schedule/MyAchievement")
@NBSInstrumented
public class MyAchievementActivity extends AbsBaseActivity implements WeakHandler.MessageCallback {
    private static final String TAG = MyAchievementActivity.class.getSimpleName();

    /**
     * Replies from AchievementFetchTask arrive in handleMsg through this weak handler.
     */
    private WeakHandler mHandler = new WeakHandler(this);

    private GridView mGrid;
    private AchievementAdapter mAdapter;
    private ArrayList<Achievement> mAchievements;
    /**
     * Set when initData cannot load, and cleared when deferStartLoadingAnim starts the load, so
     * each deferral fires once.
     */
    private boolean mDeferLoad = false;

    /**
     * Passes GlobalParams.lastMessage as the user id; AchievementFetchTask compares it with that
     * same global before fetching.
     */
    private void load() {
        startLoadingAnim();
        AchievementManager.fetchAchievements(GlobalParams.lastMessage, mHandler);
    }

    private void showAchieveList() {
        // A null or empty list leaves the previous grid contents in place.
        if (null != mAchievements && mAchievements.size() > 0) { // 更新列表
            mAdapter.setData(mAchievements);
        }
    }

    @Override
    protected void deferStartLoadingAnim() {
        if (mDeferLoad && (getNetWork() || getWifi())) {
            mDeferLoad = false;
            load();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void handleMsg(Message msg) {
        // Ignores messages that arrive once the activity is finishing.
        if (msg == null || isFinishing()) {
            return;
        }
        stopLoadingAnim();
        if (msg.what == 1002) { // 加载失败
            PromptManager.showToast(getRString("common_data_load_fail_try_again"));
        } else if (msg.what == 1001) { // 加载成功
            // A 1001 message with a null list returns here: the animation is already stopped and
            // the grid is left as it was.
            if (!(msg.obj instanceof ArrayList)) {
                return;
            }
            mGrid.setVisibility(View.VISIBLE);
            mAchievements = (ArrayList<Achievement>) msg.obj;
            showAchieveList();
        }
    }

    @Override
    public void init() {
        super.init();
        // 控制网络
        setAutoRefreshNetState(false);
        getResources();
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), getRString("tab_account_achievement"), "");
        mGrid = (GridView) findViewById(R.id.my_achievement_grid);
        mAdapter = new AchievementAdapter(this);
        mGrid.setOnItemClickListener(mAdapter);
        // A fully transparent selector hides the default press highlight.
        mGrid.setSelector(new ColorDrawable(0x00000000));
        mGrid.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // mResumed and the network checks come from the base class. When the check fails, the load
        // waits for deferStartLoadingAnim.
        if (mResumed && (getNetWork() || getWifi())) {
            load();
        } else {
            mDeferLoad = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);

        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page and pauses analytics, pairing with the start and resume calls in onResume
        // under the same TAG.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);

        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        //log统计
        DataCollect.onPvEvent(this, "PG_Learning_achievement");
        NBSAppInstrumentation.activityResumeEndIns();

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
    protected void onTopLeftClicked() {
        finish();
    }

    /**
     * Goes through initData, so a refresh also defers when offline or not resumed.
     */
    @Override
    protected void refresh() {
        // 刷新界面
        initData();
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setContentView(initLayout(R.layout.my_achievement));
    }

}
