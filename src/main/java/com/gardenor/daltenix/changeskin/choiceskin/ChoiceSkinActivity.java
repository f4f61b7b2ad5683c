/*
 * Runs the reward screen where the user picks one of three treasure boxes. On load it reads saved
 * game result JSON, falling back to a built-in sample when none is stored, then shows the coin
 * total, plays a star animation sized by the star count, and downloads the outfit and group-photo
 * archives. Meanwhile the three box animations shake one after another in a loop driven by this
 * activity's own animator callbacks. The first box tap stops the loop, plays the opening
 * animation, and when that ends hands the outfit data to the show-skin screen and closes this one.
 */
package com.gardenor.daltenix.changeskin.choiceskin;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.ClickThrottle;
import com.gardenor.basiclib.util.WebUrlUtils;
import com.gardenor.daltenix.bean.changeskin.GameAwardBean;
import com.gardenor.daltenix.changeskin.ChangeSkinHelper;
import com.gardenor.daltenix.utils.DownloadQueue;
import com.gardenor.daltenix.viewmodel.DalteNixViewModel;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.base.activity.AbsVMActivity;
import com.gardenor.raccoon.common.mmkv.MmkvHelper;
import com.gardenor.raccoon.common.utils.LottieHelper;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.SoundPlayer;
import com.gardenor.raccoon.common.utils.statusbar.ImmersiveStatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import com.gardenor.raccoon.business.daltenix.databinding.ChoiceSkinBoxBinding;
import textutils.TextHelper;

/**
 * 选择宝箱界面
 */
@NBSInstrumented
@Route(path = "/changeskin/ChoiceSkinActivity")
public class ChoiceSkinActivity extends AbsVMActivity<DalteNixViewModel> implements View.OnClickListener, Animator.AnimatorListener {
    private static final String TAG = "ChoiceSkinActivity";

    /**
     * Set to true on the first box tap and never reset, so later taps on any box do nothing.
     */
    private boolean mOpenIng = false; // 是否正在打开宝箱，在没有打开的时候具备点击效果，打开宝箱后不再具备点击
    private View mLayoutOpenBox;
    private LottieAnimationView mLottieIp;
    private LottieAnimationView mLottieBox1;
    private LottieAnimationView mLottieBox2;
    private LottieAnimationView mLottieBox3;
    /**
     * Holds the boxes in play order; onAnimationEnd reads it by index, so setupViews must fill it
     * before the first box animation ends.
     */
    private List<LottieAnimationView> mBoxViewList;
    private LottieAnimationView mLottieStar;
    private LottieAnimationView mLottieOpenBox;
    private TextView mTvGoldNum;

    /**
     * Counts box animations started; taken modulo 3 before each lookup so it always selects one of
     * the three boxes.
     */
    private int mBoxIndex = 0; // 播放宝箱的下标

    /**
     * Indexed directly by star count, so entries 0 and 1 share the same one-star animation;
     * entries must line up with starLottieImagesFolder position by position.
     */
    private String[] starLottieJsonArr = {
            "lottie/ai_score/star1/star1.json",
            "lottie/ai_score/star1/star1.json",
            "lottie/ai_score/star2/star2.json",
            "lottie/ai_score/star3/star3.json"};
    private String[] starLottieImagesFolder = {
            "lottie/ai_score/star1/images",
            "lottie/ai_score/star1/images",
            "lottie/ai_score/star2/images",
            "lottie/ai_score/star3/images"};

    /**
     * Filled from the settlement data and later passed to the next screen; it stays null if the
     * data has no outfit.
     */
    GameAwardBean.AttireSuitBean mAttireSuitBean;

    private static final String BOX_LOTTIE_ASSET_NAME = "lottie_anim/box_shake/box_shake.json";
    private static final String BOX_LOTTIE_IMAGE_ASSETS_FOLDER = "lottie_anim/box_shake/images/";

    private ChoiceSkinBoxBinding mViewBinding;
    /**
     * Each downloadZip call that gets past the empty-URL check replaces this field, so it keeps
     * only the most recently created queue.
     */
    private DownloadQueue downloadQueue;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choice_skin_box;
    }

    @Override
    public void initView(@NonNull View itemView) {
        mViewBinding = ChoiceSkinBoxBinding.bind(itemView);
        mViewBinding.titleText.setText(TextHelper.getLocalizedText("common_pb_pick_reward"));
        mLottieIp = mViewBinding.ipLottie;
        mLottieBox1 = mViewBinding.boxOne;
        mLottieBox2 = mViewBinding.boxTwo;
        mLottieBox3 = mViewBinding.boxThree;
        mLottieStar = mViewBinding.starLottie;
        mLayoutOpenBox = mViewBinding.openBoxLayout;
        mTvGoldNum = mViewBinding.goldNumText;
        mLottieOpenBox = mViewBinding.openBoxLottie;

        mViewBinding.boxOne.setOnClickListener(this);
        mViewBinding.boxTwo.setOnClickListener(this);
        mViewBinding.boxThree.setOnClickListener(this);
        fullscreen();
    }

    @Override
    public void loadData() {
        // setupViews runs first so the box list and listeners exist before the data is parsed and
        // the animations begin.
        setupViews();
        getSkinBox();
    }

    @Override
    public boolean needEventBus() {
        return false;
    }

    @Override
    public void startObserve() {

    }

    /**
     * Registers this activity as listener on all three boxes so each box's end event can start the
     * next one, then loads every animation asset and starts the chain with the first box.
     */
    private void setupViews() {
        mLottieBox1.addAnimatorListener(this);
        mLottieBox2.addAnimatorListener(this);
        mLottieBox3.addAnimatorListener(this);

        mBoxViewList = new ArrayList<>(3);
        mBoxViewList.add(mLottieBox1);
        mBoxViewList.add(mLottieBox2);
        mBoxViewList.add(mLottieBox3);

        LottieHelper.loadAnimationWithImages(mLottieIp, "lottie_anim/change_skin_before/change_skin_before.json", "lottie_anim/change_skin_before/images");
        LottieHelper.loadAnimationWithImages(mLottieBox1, BOX_LOTTIE_ASSET_NAME, "lottie_anim/box_shake/images");
        LottieHelper.loadAnimationWithImages(mLottieBox2, BOX_LOTTIE_ASSET_NAME, "lottie_anim/box_shake/images");
        LottieHelper.loadAnimationWithImages(mLottieBox3, BOX_LOTTIE_ASSET_NAME, "lottie_anim/box_shake/images");
        LottieHelper.loadAnimationWithImages(mLottieOpenBox, "lottie_anim/open_treasure_box/open_treasure_box.json", "lottie_anim/open_treasure_box/images");

        // Starts the cycle with box 1; playBoxAnim moves mBoxIndex to 1, so box 2 is next when
        // this one ends.
        playBoxAnim(mLottieBox1);
    }

    /**
     * Prepares one archive URL. If the helper already has the file it is unzipped right away and
     * the queue gets an empty list; otherwise the file is queued and unzipped in onFinish. An
     * empty or null URL returns before any queue is made.
     */
    private void downloadZip(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The URL is rewritten to https before it is used as the key for getSkinInfo, isSkinReady
        // and unzipSkin.
        url = WebUrlUtils.toHttps(url);

        RaccoonLog.infoTagged(TAG, "下载换装完成动画的zip");

        List<DownloadQueue.DownloadInfo> downloadInfoList = new ArrayList<>();
        DownloadQueue.DownloadInfo downloadInfo = ChangeSkinHelper.getInstance().getSkinInfo(url);

        if (!ChangeSkinHelper.getInstance().isSkinReady(url)) {
            downloadInfoList.add(downloadInfo);
            RaccoonLog.infoTagged(TAG, "本地没有对应文件，准备下载，url :" + url);
        } else {
            RaccoonLog.infoTagged(TAG, "文件本地存在，不需要下载: " + url);
            ChangeSkinHelper.getInstance().unzipSkin(url);
        }

        downloadQueue = new DownloadQueue(new DownloadQueue.DownloadListener2() {
            @Override
            public void onStart() {
                RaccoonLog.warnTagged(TAG, "onDownloadStart");
            }

            @Override
            public void onProgress2(int taskIndex, String url) {
            }

            @Override
            public void onFinish(int taskIndex, int allCount, int countProgress, String url) {
                RaccoonLog.warnTagged(TAG, "换装资源下载完成");
                // Unzips using the URL reported back by the queue, then signals through the static
                // helper.
                ChangeSkinHelper.getInstance().unzipSkin(url);

                notifySkinResDownloaded(ChoiceSkinActivity.this);

            }

            @Override
            public void onError(String errorMsg, int taskIndex, int allCount, String url) {
                // A failed download is only logged; nothing is retried and the screen flow
                // continues.
                RaccoonLog.warnTagged(TAG, "onDownloadError taskIndex = " + taskIndex + ",allCount = " + allCount + ",message = " + errorMsg + ",url = " + url);

                RaccoonLog.infoTagged(TAG, "换装资源下载失败");
            }
        });
        downloadQueue.enqueue(downloadInfoList);

        downloadQueue.start();
    }

    private void downloadSkinResSuccess() {


    }

    /**
     * Reads the saved game result from key-value storage under group "game_share" and key
     * "game_json_data", with an empty string as default.
     */
    private void getSkinBox() {

        // The braces after the Gson declaration form a plain statement block that only limits the
        // scope of json and resultData; it runs once, in order.
        Gson gson = new Gson();{
            String json = MmkvHelper.getString2("game_share", "game_json_data", "");
            RaccoonLog.warnTagged(TAG, "存储的游戏的数据 : "+json);

            // An empty stored value falls back to the built-in literal below, so the screen can
            // still show coins, stars and an outfit.
            if(TextUtils.isEmpty(json)){

                RaccoonLog.warnTagged(TAG, "存储的游戏的数为空，使用默认json数据");
                json = "{\"res\":{\"settlement_data\":{\"total_coin\":63,\"star_num\":3,\"attire_suit\":{\"suit_url\":\"https://oss.picturebook.example/dev-picture-book/9049f98d-1dcc-4aa7-ab6c-6612162f1638.zip\",\"attire_suit_items\":[{\"item_url\":\"https://oss.picturebook.example/dev-picture-book/8c1cb8c6-0b79-4182-9456-8ffd9281ae2c.png\",\"sort\":0},{\"item_url\":\"https://oss.picturebook.example/dev-picture-book/3ac03415-0d62-461b-8bc7-4d92c30c7eef.png\",\"sort\":0},{\"item_url\":\"https://oss.picturebook.example/dev-picture-book/9b33b11a-3e41-4dd7-b780-54214092696d.png\",\"sort\":0}],\"group_photo_animation_url\":\"https://oss.picturebook.example/dev-picture-book/3ec73af2-ec54-46c5-90fd-39f8f4d2c7ec.zip\",\"id\":203,\"suit_name\":\"套装002\"},\"first\":false,\"coin\":0},\"share_data\":{\"user_statistics_info\":[{\"name\":\"累计阅读\",\"suffix\":\"天\",\"value\":\"10\"},{\"name\":\"累计词汇\",\"suffix\":\"个\",\"value\":\"24\"},{\"name\":\"累计开口\",\"suffix\":\"次\",\"value\":\"94\"}],\"core_knowledge_point\":\"mouth,ear,nose,clean,messy\"}},\"code\":10000,\"message\":\"success\",\"timestamp\":1693537270329}";
            }

            // Parsing is done on the calling thread, and the result goes straight on to
            // getSkinBoxSuccess, which returns early for null data.
            GameAwardBean resultData = gson.fromJson(json, GameAwardBean.class);
            getSkinBoxSuccess(resultData);
        }

    }

    /**
     * Returns silently if the bean or its settlement data is missing, so then no sound, coins,
     * stars or downloads appear.
     */
    private void getSkinBoxSuccess(GameAwardBean dataBean) {
        if (dataBean == null) {
            return;
        }
        if (dataBean.settlementData == null) {
            return;
        }

        SoundPlayer.playSound(getApplicationContext(), R.raw.receive_award, 0);

        GameAwardBean.SettlementDataBean settlementData = dataBean.settlementData;
        if (settlementData != null) {
            mTvGoldNum.setText(settlementData.totalCoin);

            // Stars are shown half a second after the coin text and reward sound; the lambda reads
            // starNum when it runs.
            new Handler().postDelayed(() -> {
                int starNum = settlementData.starNum;
                showStarLottie(starNum);
            }, 500);

            mAttireSuitBean = settlementData.attireSuitBean;
        }

        // Two separate downloadZip calls, each with its own queue: first the outfit archive, then
        // the group-photo animation; a missing bean passes an empty string, which downloadZip
        // ignores.
        downloadZip(mAttireSuitBean != null ? mAttireSuitBean.suitUrl : "");

        downloadZip(mAttireSuitBean != null ? mAttireSuitBean.groupPhotoAnimationUrl : "");
    }

    /**
     * Static bridge used from the anonymous download listener to reach the instance method on the
     * given activity.
     */
    static void notifySkinResDownloaded(ChoiceSkinActivity choiceSkinActivity) {
        choiceSkinActivity.downloadSkinResSuccess();
    }

    /**
     * Plays one box and advances the shared counter; onAnimationEnd then wraps the counter to pick
     * the following box.
     */
    private void playBoxAnim(LottieAnimationView animationView) {
        animationView.playAnimation();

        mBoxIndex++;
    }

    /**
     * Shows the opening overlay and plays it; clicks call this once because onClick sets mOpenIng,
     * so the listener below is added only once.
     */
    private void playOpenBoxLottie() {
        SoundPlayer.playSound(getApplicationContext(), R.raw.open_box, 0);

        mLayoutOpenBox.setVisibility(View.VISIBLE);
        mLottieOpenBox.playAnimation();

        mLottieOpenBox.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // Sends the outfit bean as a Serializable extra under "AttireSuitBean"; it may be
                // null if the settlement data had none.
                ARouter.getInstance()
                        .build("/changeskin/ShowSkinActivity")
                        .withSerializable("AttireSuitBean", mAttireSuitBean)
                        .navigation();

                // Finishing here removes the box screen so going back from the next screen does
                // not return to it.
                finish();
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
     * Picks the star animation by count; values outside 0 to 3 are ignored. For example starNum 3
     * loads the star3 JSON and images, while 0 and 1 both load star1.
     */
    private void showStarLottie(int num) {
        if (num < 0 || num >= starLottieJsonArr.length) {
            return;
        }

        String starLottieImagesFolder = this.starLottieImagesFolder[num];
        String starLottieJson = this.starLottieJsonArr[num];

        LottieHelper.loadAnimationWithImages(mLottieStar, starLottieJson, starLottieImagesFolder);
        mLottieStar.playAnimation();
    }

    /**
     * Cancels each box and resets it to frame 0 so all three sit still behind the opening overlay.
     */
    private void stopBoxLottie() {
        mLottieBox1.cancelAnimation();
        mLottieBox1.setFrame(0);
        mLottieBox2.cancelAnimation();
        mLottieBox2.setFrame(0);
        mLottieBox3.cancelAnimation();
        mLottieBox3.setFrame(0);
    }

    // ----------------------------------------------------

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Taps that come too soon after another are dropped, but the exit hook still runs so the
        // enter and exit instrumentation calls stay paired.
        if (ClickThrottle.isFastClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        int id = v.getId();
        // Reacts to any of the three box ids, only while no box is opening; which box was tapped
        // does not change the result.
        if ((id == R.id.box_1 || id == R.id.box_2 || id == R.id.box_3) && !mOpenIng) {
            stopBoxLottie();
            playOpenBoxLottie();
            mOpenIng = true;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onAnimationStart(@NonNull Animator animation) {
        RaccoonLog.warnTagged(TAG, "onAnimationStart");
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        RaccoonLog.warnTagged(TAG, "onAnimationEnd");

        // The compound assignment stores the wrapped value back into mBoxIndex. Example: after box
        // 3 starts the counter is 3, so 3 % 3 = 0 picks box 1 and playBoxAnim sets it to 1, giving
        // the order 1, 2, 3, 1 and so on.
        playBoxAnim(mBoxViewList.get(mBoxIndex %= 3));
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animation) {

    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animation) {

    }

    // ----------------------------------------------------

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each lifecycle, key and touch override in this section calls an instrumentation hook
        // around the normal superclass call and keeps the superclass return value.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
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

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Sets the light status bar each time the window gains or loses focus.
        ImmersiveStatusBarUtils.setLightStatusBar(this, hasFocus);
    }
}
