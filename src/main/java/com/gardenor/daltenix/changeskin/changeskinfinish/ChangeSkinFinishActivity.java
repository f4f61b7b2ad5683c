/*
 * Shows the animation that plays while an outfit is being changed, then lets the user go on to
 * take a picture or close the screen. initView binds the views, reads the suit object from the
 * launching intent and wires the two click targets. loadData then plays a sound and picks the
 * animations: files resolved by ChangeSkinHelper from the suit's two URLs, or bundled default
 * assets when the suit is missing or any resolved path is empty. When the in-progress animation
 * ends, the done view replaces it. The take-picture button requests the camera permission and,
 * once it is granted, routes to the picture screen with the same suit. The lifecycle overrides
 * wrap their super calls in NBS instrumentation calls.
 */
package com.gardenor.daltenix.changeskin.changeskinfinish;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.daltenix.bean.changeskin.GameAwardBean;
import com.gardenor.daltenix.changeskin.ChangeSkinHelper;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.base.activity.AbsVMActivity;
import com.gardenor.raccoon.common.businesscommon.bean.LottieResBean;
import com.gardenor.raccoon.common.dialog.BaseDialog;
import com.gardenor.raccoon.common.dialog.PermissionDialog;
import com.gardenor.raccoon.common.permission.PermissionLauncher;
import com.gardenor.raccoon.common.utils.LottieHelper;
import com.gardenor.raccoon.common.utils.LottieUtil;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.SoundPlayer;
import com.gardenor.raccoon.common.utils.statusbar.StatusBarHelper;

import java.io.Serializable;
import java.util.List;

import com.gardenor.raccoon.business.daltenix.databinding.ChangeSkinFinishBinding;
import textutils.TextHelper;

/**
 * @Description 等待完成换装页面
 */
@NBSInstrumented
@Route(path = "/changeskin/ChangeFinishActivity")
public class ChangeSkinFinishActivity extends AbsVMActivity<DalteNixViewModel> implements View.OnClickListener {

    private static final String TAG = ChangeSkinFinishActivity.class.getSimpleName();
    /**
     * The only runtime permission requested, and it is checked each time the take-picture button
     * is pressed.
     */
    private static final String[] NEEDED_PERMISSIONS = new String[]{Manifest.permission.CAMERA};
    private LottieAnimationView mLottieIng;
    private LottieAnimationView mLottieDone;
    /**
     * Stays null when the intent has no suit extra or holds another type; null selects the default
     * animations and is passed on unchanged to the picture screen.
     */
    private GameAwardBean.AttireSuitBean mAttireSuitBean;
    private ChangeSkinFinishBinding mViewBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_skin_finish;
    }

    @Override
    public void initView(@NonNull View view) {
        mViewBinding = ChangeSkinFinishBinding.bind(view);
        // The button label comes from a localization key, not from the layout text.
        mViewBinding.btnTakePicture.setText(TextHelper.getLocalizedText("common_pb_go_photo"));
        mLottieIng = mViewBinding.lottieIng;
        mLottieDone = mViewBinding.lottieDone;
        // Must run before loadData, because setupLottieAnimation reads mAttireSuitBean to choose
        // which animations to load.
        handPrepareIntent(getIntent());
        mViewBinding.viewClose.setOnClickListener(this);
        mViewBinding.btnTakePicture.setOnClickListener(this);
        fullscreen();
    }

    @Override
    public void loadData() {
        SoundPlayer.playSound(getApplicationContext(), R.raw.to_take_picture, 0);
        setupLottieAnimation();
    }

    @Override
    public void startObserve() {

    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    //动态检测权限
    private void checkPermission() {
        RaccoonLog.warnTagged(TAG, "1.开始检测相机权限");
        // Only onAllGranted moves on; a partial grant or a denial is just logged, leaving the user
        // on this screen to press the button again.
        PermissionLauncher.requestPermissionsSimple(this, new PermissionLauncher.PermissionCallback2() {
            @Override
            public void onAllGranted() {
                RaccoonLog.warnTagged(TAG, "跳转至拍照页面");
                // The suit is sent under the same "AttireSuitBean" key that handPrepareIntent
                // reads, and finish removes this screen so Back does not return to it.
                ARouter.getInstance().build("/changeskin/TakePictureActivity").withSerializable("AttireSuitBean", mAttireSuitBean).navigation();
                finish();
            }

            @Override
            public void onGranted(List<String> grantedPermissions) {
                RaccoonLog.warnTagged(TAG, "onRequestPermissionFailure");
            }

            @Override
            public void onDenied(List<String> grantedPermissions, List<String> deniedPermissions) {
                RaccoonLog.warnTagged(TAG, "onRequestPermissionFailureWithAskNeverAgain");
            }
        }, NEEDED_PERMISSIONS);
    }

    private void handPrepareIntent(Intent intent) {
        Serializable serializable = intent.getSerializableExtra("AttireSuitBean");
        // instanceof is false for null, so a missing extra leaves the field untouched rather than
        // throwing.
        if (serializable instanceof GameAwardBean.AttireSuitBean) {
            mAttireSuitBean = (GameAwardBean.AttireSuitBean) serializable;
        }
    }

    /**
     * Loads the bundled asset animations into both views but starts only the in-progress one; the
     * done view waits until the end listener makes it visible.
     */
    private void playDefLottie() {
        LottieHelper.loadAnimationWithImages(mLottieIng, "lottie_anim/change_skin_process/change_skin_process.json", "lottie_anim/change_skin_process/images/");
        LottieHelper.loadAnimationWithImages(mLottieDone, "lottie_anim/change_skin_done/change_skin_done.json", "lottie_anim/change_skin_done/images/");
        mLottieIng.playAnimation();
    }


    private void setupLottieAnimation() {
        String lottieJsonPathIng;
        String lottieImagePahtIng;
        String lottieJsonPathDone;
        String lottieImagePahDone;
        // Both branches below fall through to the listener registration, so the in-progress to
        // done switch happens whichever animation source was chosen.
        if (null == mAttireSuitBean) {
            RaccoonLog.infoTagged(TAG, "上级页面输入数据mAttireSuitBean == null， 播放默认动效");
            playDefLottie();
        } else {
            LottieResBean lottieResBeanIng = ChangeSkinHelper.getInstance().getLottieResBean(mAttireSuitBean.suitUrl);
            LottieResBean lottieResBeanDone = ChangeSkinHelper.getInstance().getLottieResBean(mAttireSuitBean.groupPhotoAnimationUrl);
            // All four paths must be non-empty, or both views fall back to defaults; for example,
            // if suitUrl resolves but groupPhotoAnimationUrl yields null, neither downloaded
            // animation is used, so sources are never mixed.
            if (lottieResBeanIng != null && lottieResBeanDone != null && !TextUtils.isEmpty(lottieResBeanIng.lottieJsonPath) && !TextUtils.isEmpty(lottieResBeanIng.lottieImagePah) && !TextUtils.isEmpty(lottieResBeanDone.lottieJsonPath) && !TextUtils.isEmpty(lottieResBeanDone.lottieImagePah)) {
                lottieJsonPathIng = lottieResBeanIng.lottieJsonPath;
                lottieImagePahtIng = lottieResBeanIng.lottieImagePah;
                lottieJsonPathDone = lottieResBeanDone.lottieJsonPath;
                lottieImagePahDone = lottieResBeanDone.lottieImagePah;
                LottieUtil.loadAnimationWithRepeat(lottieJsonPathIng, lottieImagePahtIng, mLottieIng, 0);
                LottieUtil.loadAnimation(lottieJsonPathDone, lottieImagePahDone, mLottieDone);
            } else {
                RaccoonLog.infoTagged(TAG, "从文件夹内获取动效失败， 播放默认动效");
                playDefLottie();
            }

        }

        // Registered after loading, in every case, so the swap below runs on the first time the
        // in-progress animation ends.
        mLottieIng.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                RaccoonLog.warnTagged(TAG, "播放结束 >>>> ");
                // GONE rather than INVISIBLE, so the in-progress view takes no layout space while
                // the done view is shown.
                mLottieIng.setVisibility(View.GONE);
                mLottieDone.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Rapid repeat clicks are dropped; onClickEventExit is called before returning so each
        // enter call stays paired with an exit.
        if (ClickThrottle.isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        //点击音效
        SoundPlayer.playSound(getApplicationContext(), R.raw.common_clickpop_new, 0);
        int id = v.getId();
        // Views are told apart by id because this activity is the single listener for both the
        // button and the close view.
        if (id == R.id.btn_take_picture) {
            checkPermission();
        } else if (id == R.id.view_close) {
            // Closing is not immediate: the screen finishes only when the dialog's right button is
            // chosen.
            showDialog();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showDialog() {
        final PermissionDialog dialog = new PermissionDialog(this, new BaseDialog.LeftRightListener() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The gesture is reported before normal dispatch, and the result of super is returned
        // unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Begin and end calls bracket super.onCreate, so the measured time covers the base class's
        // creation work.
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
        // Unlike the other lifecycle hooks, stop is reported once, before super, with no end call.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs after super so the status bar helper can react to each focus gain or loss.
        StatusBarHelper.onWindowFocusChanged(this, hasFocus);
    }
}
