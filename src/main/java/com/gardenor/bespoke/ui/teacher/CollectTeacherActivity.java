/*
 * A screen that lists the user's favourited teachers. It sets a back-arrow title, places a single
 * CollectTeacherFragment into the shared content container and applies a bottom inset to that
 * container. The fragment holds the list, since loadData() here is empty. The lifecycle overrides
 * wrap the superclass calls in NBS timing markers. In addition, each resume records a Umeng event,
 * starts the Umeng page, and logs a page-view event through DataCollect, and each pause ends the
 * Umeng page.
 */
package com.gardenor.bespoke.ui.teacher;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.ui.BaseActivity;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.frag.CollectTeacherFragment;
import com.umeng.analytics.MobclickAgent;

/**
 *@describe 收藏外教列表
 */
@NBSInstrumented
@Route(path = "/teacher/CollectTeacher")
public class CollectTeacherActivity extends BaseActivity {


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        // The gesture is recorded first and then dispatched as usual, so touch handling is
        // unchanged.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_content;
    }

    @Override
    public void initParam(@Nullable Bundle savedInstanceState) {
        // The title shows a black back icon with localized text; the trailing 0 is passed through
        // to initTitle as given.
        initTitle(R.drawable.ic_back_black, ResUtils.getLocalizedString("tab_collection_tea_title"), 0);
        // The fragment is looked up by its class-name tag so that, when the fragment manager
        // restores an existing one after recreation, a second copy is not stacked on top.
        if (getSupportFragmentManager().findFragmentByTag(CollectTeacherFragment.class.getSimpleName()) == null) {
            CollectTeacherFragment collectTeacherFragment = new CollectTeacherFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.activity_content_layout, collectTeacherFragment, CollectTeacherFragment.class.getSimpleName());
            // commitAllowingStateLoss avoids the exception that commit throws after state is
            // saved, at the cost of possibly losing this transaction if state was already saved.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void initView(@Nullable View parent) {
        // Assumes parent is non-null and contains the content container; the inset listener pads
        // that container for the bottom system bar.
        EdgeToEdgeUtil.applyBottomInsetListener(parent.findViewById(R.id.activity_content_layout));
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the Umeng page started in onResume under the same class-name key, so each resume
        // and pause pair forms one page visit.
        MobclickAgent.onPageEnd(CollectTeacherActivity.class.getSimpleName());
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
        // Runs on every resume, including returns from other screens, so the event and the page
        // view count each time the screen comes back, not just the first open.
        MobclickAgent.onEvent(getApplicationContext(), "Aboutclasstab", "收藏外教");
        MobclickAgent.onPageStart(CollectTeacherActivity.class.getSimpleName());
        MobclickAgent.onResume(this);
        DataCollect.onPvEvent(this, "PG_like_teacher");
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
        // Unlike the other lifecycle hooks, the stop marker is recorded once, before super, with
        // no matching end marker.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
