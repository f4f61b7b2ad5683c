/*
 * Hosts the Unity lesson player. `launch` packs the lesson module, course id, user JSON and both
 * class beans into an Intent, then starts this activity for a result inside a classroom gate's
 * action. The lifecycle and input overrides wrap the superclass calls with instrumentation hooks.
 * `onCreate` fetches a feature response that sets the headset receiver's discard timing and turns
 * echo cancelling on or off.
 */
package ai.selnetix.kid.activity;

import ai.selnetix.kid.data.FeatureRsp;
import ai.selnetix.kid.data.LessonModule;
import ai.selnetix.kid.utils.FeatureManager;
import ai.selnetix.kid.utils.HeadsetPlugReceiver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.classroom.TencentClassroomGate;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.international.UnityCallAndroid;
import com.gardenor.international.UnityPlayerBaseActivity;

@NBSInstrumented
public class UnityPlayerActivity extends UnityPlayerBaseActivity {

    private static final String TAG = "UnityPlayerActivity";

    /**
     * The speaker routing and the activity start both happen inside the action given to
     * `TencentClassroomGate.launchWithAction`, so nothing starts unless the gate runs that action.
     * The result request code is 0.
     */
    public static void launch(Activity context, LessonModule lesson, String userCourseId, String userJson, ClassInfoItem enterBean, Course1v1DetailBean detailBean) {
        TencentClassroomGate.launchWithAction(context, () -> {
            HeadsetPlugReceiver.setSpeaker(context.getApplicationContext());
            Intent intent = new Intent(context, UnityPlayerActivity.class);
            intent.putExtra("lessonModule", lesson);
            intent.putExtra("userCourseId", userCourseId);
            intent.putExtra("userInfoJson", userJson);
            intent.putExtra("enterBean", enterBean);
            intent.putExtra("detailBean", detailBean);
            context.startActivityForResult(intent, 0);
        });

    }

    @Override
    @UnityCallAndroid
    public void VideoProxy(String vurl) {
        // Called from Unity; passes the URL straight back through `VideoProxyReturn` unchanged.
        VideoProxyReturn(vurl);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The begin and end hooks bracket the super call so that instrumentation measures
        // creation, including registering the feature callback.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        // Feature callback: `no_echo` equal to 0 enables echo cancelling, and any other value,
        // such as 1, disables it. Any exception, including a failure in `setDiscardMills`, is
        // logged instead of being thrown out of the callback.
        FeatureManager.getInstance().getFeature(getApplicationContext(), rsp -> {
            try{
                headsetPlugReceiver.setDiscardMills(rsp);

                if(rsp.getNo_echo() == 0) {
                    SetEchoCancelling("true");
                } else {
                    SetEchoCancelling("false");
                }


            }catch (Exception e) {
                LevelLogger.logThrowable(TAG, e);
            }
        });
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
}
