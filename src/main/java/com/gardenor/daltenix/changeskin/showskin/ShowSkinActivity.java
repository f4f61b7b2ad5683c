/*
 * Shows the reward screen after a dress-up level. initView copies the suit passed under the
 * "AttireSuitBean" extra, and loadData then fills three award icons from that suit's first three
 * item URLs, or from bundled default drawables when the suit is missing or has fewer than
 * AWARD_COUNT items. loadData depends on mViewBinding and mAttireSuitBean, so initView must run
 * before it. A talking animation plays first and is swapped for a blinking one when it ends. The
 * close button asks for confirmation before finishing, and the OK button reports an event,
 * forwards the same suit to the finish screen and closes this one.
 */
package com.gardenor.daltenix.changeskin.showskin;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.daltenix.bean.changeskin.GameAwardBean;
import com.gardenor.daltenix.utils.GameDataHelper;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.base.activity.AbsVMActivity;
import com.gardenor.raccoon.common.bean.GameBean;
import com.gardenor.raccoon.common.dialog.BaseDialog;
import com.gardenor.raccoon.common.dialog.PermissionDialog;
import com.gardenor.raccoon.common.logsdk.userevent.UserEventReporter;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.SoundPlayer;
import com.gardenor.raccoon.common.utils.statusbar.ImmersiveStatusBarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.gardenor.raccoon.business.daltenix.databinding.ShowAwardBinding;

/**
 * 换装游戏单个过关页面
 */
@Route(path = "/changeskin/ShowSkinActivity")
@NBSInstrumented
public class ShowSkinActivity extends AbsVMActivity<DalteNixViewModel> implements View.OnClickListener {

    private static final String TAG = "ShowSkinActivity";

    /**
     * Minimum item count needed to use downloaded icons, matching the three award views. fillData
     * reads indexes 0 to 2, so with two items, for example, the defaults are shown instead.
     */
    public static final int AWARD_COUNT = 3;

    private ShowAwardBinding mViewBinding;

    //传递进来的数据
    private GameAwardBean.AttireSuitBean mAttireSuitBean;

    /**
     * Holds a copy of the suit's items, filled in handPrepareIntent with addAll. The list is final
     * and only appended to, so the items are copied once per call.
     */
    private final List<GameAwardBean.AttireSuitItemsBean> attireSuitItems = new ArrayList<>();

    @Override
    public void initView(@NonNull View rootView) {
        // The binding must be created first because every later step, including fullscreen setup
        // and loadData, goes through mViewBinding.
        mViewBinding = ShowAwardBinding.bind(rootView);
        //初始化数据
        handPrepareIntent(getIntent());

        // 点击事件
        mViewBinding.closeView.setOnClickListener(this);
        mViewBinding.btnOk.setOnClickListener(this);

        // 沉浸式导航栏
        fullscreen();
    }

    /**
     * A null intent, a missing extra or an extra of another type leaves mAttireSuitBean null,
     * which fillData treats as "show defaults". A null or empty item list is not copied.
     */
    private void handPrepareIntent(Intent intent) {
        if (intent == null) return;
        Serializable object = intent.getSerializableExtra("AttireSuitBean");
        if (object instanceof GameAwardBean.AttireSuitBean) {
            mAttireSuitBean = (GameAwardBean.AttireSuitBean) object;
        }
        if (mAttireSuitBean != null) {
            List<GameAwardBean.AttireSuitItemsBean> attireSuitItems = mAttireSuitBean.attireSuitItems;
            if (attireSuitItems != null && attireSuitItems.size() > 0) {
                this.attireSuitItems.addAll(mAttireSuitBean.attireSuitItems);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_award_content;
    }

    @Override
    public void loadData() {
        fillData();
    }

    private void fillData() {
        //默认播放讲话动画
        mViewBinding.speakAnimation.playAnimation();
        //数据初始化
        GameAwardBean.AttireSuitBean attireSuitBean = mAttireSuitBean;
        // This path, like the too-few-items path, returns before the end listener is added, so the
        // talking animation is not swapped for the blink on these paths.
        if (attireSuitBean == null) {
            RaccoonLog.infoTagged(TAG, "初始化传参AttireSuitBean为空, 显示默认数据");
            showDefAwardRes();
            return;
        }
        List<GameAwardBean.AttireSuitItemsBean> attireSuitItems = attireSuitBean.attireSuitItems;
        int size = attireSuitItems == null ? 0 : attireSuitItems.size();
        // Each of indexes 0, 1 and 2 is read below, so fewer than three items would fail on get().
        if (size < AWARD_COUNT) {
            RaccoonLog.infoTagged(TAG, "套装数量异常, 显示默认数据");
            showDefAwardRes();
            return;
        }

        //使用gui提供的默认装扮素材
        ImageLoader2.loadImageWithPlaceholder(this, attireSuitItems.get(0).itemUrl, mViewBinding.award1Icon, R.drawable.img_skin_def_award1);
        ImageLoader2.loadImageWithPlaceholder(this, attireSuitItems.get(1).itemUrl, mViewBinding.award2Icon, R.drawable.img_skin_def_award2);
        ImageLoader2.loadImageWithPlaceholder(this, attireSuitItems.get(2).itemUrl, mViewBinding.award3Icon, R.drawable.img_skin_def_award3);

        // Only the end callback acts: it hides the talking animation and reveals the blinking one.
        mViewBinding.speakAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                RaccoonLog.warnTagged(TAG, "播放结束 >>>> ");
                mViewBinding.speakAnimation.setVisibility(View.GONE);
                mViewBinding.blinkAnimation.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
    }

    /**
     * Sets the bundled art directly, with no network load, for the null-suit and short-list cases.
     */
    private void showDefAwardRes() {
        mViewBinding.award1Icon.setImageResource(R.drawable.img_skin_def_award1);
        mViewBinding.award2Icon.setImageResource(R.drawable.img_skin_def_award2);
        mViewBinding.award3Icon.setImageResource(R.drawable.img_skin_def_award3);
    }

    @Override
    public void startObserve() {
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);

        super.onResume();

        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * The right button finishes the activity. The left button does nothing here, so the page stays
     * open.
     */
    private void showDialog() {
        new PermissionDialog(this, new BaseDialog.LeftRightListener() {
            @Override
            public void onLeft() {
            }

            @Override
            public void onRight() {
                finish();
            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);

        // Rapid repeat taps return early. The exit hook is still called so that enter and exit
        // stay paired.
        if (ClickThrottle.isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        SoundPlayer.playSound(getApplicationContext(), R.raw.common_clickpop_new, 0);
        int id = v.getId();
        if (id == R.id.view_close) {
            //退出
            this.showDialog();
        } else if (id == R.id.btn_ok) {

            //确定
            GameBean gameBean = GameDataHelper.getGameData();
            // The event is reported only when game data exists, but navigation below happens
            // either way.
            if (gameBean != null) {
                UserEventReporter.reportOcEventPairs(this, "CK_GAME_END_PAGE_LOOK",
                        Pair.create("game_id", gameBean.gameId),
                        Pair.create("level_id", gameBean.levelId),
                        Pair.create("course_package_id", gameBean.packageId)
                        , Pair.create("suit_id", GlobalParams.lastMessage)
                );
            }
            // Passes the suit on under the same key, so the finish screen gets exactly what this
            // page received, including null.
            ARouter.getInstance().build("/changeskin/ChangeFinishActivity")
                    .withSerializable("AttireSuitBean", mAttireSuitBean)
                    .navigation();
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the immersive bar handling each time the window gains or loses focus.
        ImmersiveStatusBarUtils.handleWindowFocusChanged(this, hasFocus);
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
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);

        super.onStop();
    }

    /**
     * Each instrumentation begin/end pair brackets only the superclass call, and the other
     * lifecycle overrides follow the same pattern.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);

        super.onCreate(savedInstanceState);

        NBSAppInstrumentation.activityCreateEndIns();
    }


}
