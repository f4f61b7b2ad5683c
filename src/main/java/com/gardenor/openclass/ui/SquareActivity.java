/*
 * Hosts a TabSchoolFragment as the only content of the activity_square layout, and passes it a
 * flag that says whether to show a back button. init() adds the fragment only when none is found
 * under the square_page tag, so a fragment the fragment manager restored is reused instead of
 * stacked. Back presses go to the fragment first so it can close its filter view. Subclasses
 * change only the back-button flag, through shouldShowBackButton(). The lifecycle overrides wrap
 * each superclass call in NBS instrumentation begin and end calls.
 */
package com.gardenor.openclass.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.classroom.R;
import com.gardenor.openclass.school.TabSchoolFragment;

public class SquareActivity extends AbsBaseActivity {

    /**
     * Both init() and onBackPressed() look the fragment up by this tag, so the two stay in step
     * only while they share this value.
     */
    private static final String TAG_SQUARE = "square_page";

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void init() {
        // The fragment manager restores the fragment under this tag after a configuration change,
        // so a new one is built only when the lookup returns null.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_SQUARE);
        if (fragment == null) {
            fragment = new TabSchoolFragment();
            Bundle bundle = new Bundle();
            // The flag is read once, when the fragment is first created; a restored fragment keeps
            // the arguments it was first given.
            bundle.putBoolean("square_show_back_button", shouldShowBackButton());
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.square_container, fragment, TAG_SQUARE)
                    .commit();
        }
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_square);
    }

    @Override
    public void onBackPressed() {
        TabSchoolFragment demoFragment = (TabSchoolFragment) getSupportFragmentManager().findFragmentByTag(TAG_SQUARE);
        // A true result from closeFilterView() means the fragment used the press, so the activity
        // stays open; otherwise, and also when no fragment is found, normal back handling runs.
        if (demoFragment != null && demoFragment.closeFilterView()) {
            return;
        }
        super.onBackPressed();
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

    /**
     * 是否显示返回按钮
     */
    protected boolean shouldShowBackButton() {
        // Returns false for the plain square page; SquareCardActivity overrides this to return
        // true.
        return false;
    }
}
