/*
 * Shows AIClassActivity's class screen with a solid-colour cover over the teacher area instead of
 * live teacher video until the event stream sends cmd 33. It uses the activity_ai_class layout and
 * relies on the base activity's initView to set up mTeaContainer and mVideoTeaArea before adding
 * the cover. The event handler runs the base handling first, then removes the cover. The lifecycle
 * overrides only wrap the base calls with instrumentation hooks.
 */
package com.gardenor.youthclass.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.chatgpt.data.AIClassEvent;

import res.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class AIGifClassActivity extends AIClassActivity {

    private ImageView mIvTeacher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_class;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        NBSGestureInstrument.dispatchTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }
    @Override
    public void onCreate(Bundle bundle) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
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
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
    @Override
        public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i);
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView(@Nullable View view) {
        // Must run first, because the containers and video views used below are set up by the base
        // initView.
        super.initView(view);
        // Placeholder view covering the teacher area until cmd 33 removes it
        mIvTeacher = new ImageView(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mIvTeacher.setBackgroundResource(R.color.color_FCC800);
        mTeaContainer.addView(mIvTeacher, lp);

        // The arguments are passed to YouthClassAIVideoView as they are.
        mVideoTeaArea.setMicVisibility(View.VISIBLE,16);

        // Opens the speech WebSocket client once the cover view is in place.
        createDeepGramWebSocketClient();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAIClassEventBase(AIClassEvent aiClassEvent) {
        super.onAIClassEventBase(aiClassEvent);
        switch (aiClassEvent.cmd) {
            case 33:
                // ViewGroup.removeView does nothing for a view that is not a child, so a repeated
                // cmd 33 has no effect.
                mTeaContainer.removeView(mIvTeacher);
                break;

        }
    }
}
