/*
 * Hosts one fragment at a time in the scr_cnt container, always under the same tag. Activity
 * results, clicks, permission results and back presses are routed to whichever fragment holds that
 * tag. onJumpFragment maps a numeric id to a fragment and may lock the screen orientation. It then
 * merges the intent extras into the arguments and replaces the current fragment without a back
 * stack. loadData starts the flow at id 20500; orientation changes toggle the fullscreen window
 * flag, and onDestroy destroys the shared AsrController instance.
 */
package com.gardenor.coursedetail.ui.exercises;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.util.PreviewFragmentContract;

@NBSInstrumented
public class CourseExercisesActivity extends AbsLifecycleActivity implements View.OnClickListener {
    /**
     * Every replace reuses this tag, so a lookup by it finds the fragment currently shown.
     */
    private static final String TAG_CURRENT_FRAG = "tag_current_flag";

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Instrumentation sees each touch event before normal dispatch; the dispatch result is
        // unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_cnt;
    }

    @Override
    public void initParam(@Nullable Bundle data) {
        showTitle(false);
    }

    @Override
    public void initView(@Nullable View view) {
        EdgeToEdgeUtil.applyBottomInsetListener(findViewById(R.id.scr_cnt));
    }

    @Override

    public void loadData() {
        // Passes the intent extras themselves, which is why onJumpFragment skips merging extras
        // for id 20500.
        onJumpFragment(20500, getIntent().getExtras());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the current fragment first, then ShareHelper handles share callbacks
        // for the same request.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CURRENT_FRAG);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        ShareHelper.onActivityResult2(this, requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        Fragment frag = getSupportFragmentManager().findFragmentByTag(TAG_CURRENT_FRAG);
        // Clicks reach the fragment only if it implements View.OnClickListener; otherwise they are
        // dropped.
        if (frag instanceof View.OnClickListener) {
            ((View.OnClickListener) frag).onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The begin and end hooks around each lifecycle super call let instrumentation time that
        // step.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void onJumpFragment(int fid, Bundle ext) {
        Fragment fragment = null;
        // Ids 20300, 20500 and 20600 keep the current orientation, FID 20400 forces portrait and
        // 20700 forces landscape; any other id creates nothing and returns.
        switch (fid) {
            case 20300:
                fragment = new TaskManageFragment();
                break;
            case BeforeClassResultFragment.FID:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                fragment = new BeforeClassResultFragment();
                break;
            case 20500: {
                fragment = new DownTaskResFragment();
            }
            break;
            case 20600: {
                fragment = new AfterClassResultFragment();
            }
            break;
            case 20700: {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                fragment = new PreViewWebFragment();
            }
            break;
        }

        if (fragment == null) {
            return;
        }
        // For 20500, ext already is the intent extras, so only other ids get them merged in; on a
        // key clash the intent value wins, because putAll overwrites.
        if (fid != 20500) {
            ext.putAll(getIntent().getExtras());
        }
        fragment.setArguments(ext);
        // replace removes the previous fragment and adds no back stack entry, so back presses
        // reach the activity instead of restoring an earlier fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.scr_cnt, fragment, TAG_CURRENT_FRAG).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CURRENT_FRAG);
        // The fragment sees the permission result before the activity's own handling.
        if( fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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

    @Override
    public void onBackPressed() {
        boolean back = true;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CURRENT_FRAG);
        // A PreviewFragmentContract fragment returns true to consume the press; any other
        // fragment, or none, lets the activity handle back normally.
        if (fragment instanceof PreviewFragmentContract) {
            back = !((PreviewFragmentContract) fragment).onBackPressed();
        }

        if (back) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape sets FLAG_FULLSCREEN and portrait clears it, so the landscape 20700 page runs
        // full screen; other orientation values leave the flags alone.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(params);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller is a shared instance and is destroyed after the activity's own teardown.
        AsrController.instance.destroy();
    }

    /**
     * Shows a dialog that back presses and outside touches cannot dismiss; its OK button dismisses
     * it and finishes the given activity. A null activity shows nothing.
     */
    public static void showAsrError(Activity activity) {
        if (activity == null) {
            return;
        }
        TalkJuniorDialog dialog = new TalkJuniorDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.withMessage(ResourceUtil.getLocalizedString("coursedetail_pre_task_again"))
                .setPositiveButton(ResourceUtil.getLocalizedString("common_dialog_ok_btn"), v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dialog.dismiss();
                    activity.finish();
                    NBSActionInstrumentation.onClickEventExit();
                });
        dialog.show();
    }
}
