/*
 * Binds each guide-study step of a list into one row of a RecyclerView, built from a single item
 * layout. convert sets the row's zig-zag offset, its background, its icon and its star from the
 * item's round_type, finishStatus and star fields. It then plays or stops the Lottie views
 * according to the item's isShowStarAnim, isShowCompositeAnim and isShowStaticStateLittle5 flags.
 * The animations report back through the AnimFishListener given to setAnimListener: curAnimFish
 * when the star animation ends, onAnimationStart about one second after the little5 animation
 * starts, and nextOrSelectAnimFish when it ends. The listener must be set before a flagged item is
 * bound, or those callbacks are skipped.
 */
package com.gardenor.daltenix.book.guidstudy;

import android.animation.Animator;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardenor.daltenix.bean.guidstudy.GuideStudyObj;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.global.GlobalConfig;
import com.gardenor.raccoon.common.utils.LottieUtil;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.raccoon.common.utils.SoundUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BookGuidAdapter extends BaseQuickAdapter<GuideStudyObj, BaseViewHolder> {

    /**
     * Tag for every LogUtil line in this adapter, so the animation start, end, cancel and repeat
     * messages can be filtered together.
     */
    private static final String logTag = "DalteNix-" + BookGuidAdapter.class.getSimpleName();

    /**
     * Indexed by round kind, and read only by playRoundAnim: 0 for GUIDE and AR_GUIDE, 1 LISTEN, 2
     * STUDY, 3 READ, 4 PRACTICE. Entry i of this array pairs with entry i of roundJsonPaths.
     */
    private String[] roundImageDirs = {"lottie/guidelink/videos/images", "lottie/guidelink/listening/images", "lottie/guidelink/words/images", "lottie/guidelink/reading/images", "lottie/guidelink/quiz/images"};
    private String[] roundJsonPaths = {"lottie/guidelink/videos/videos.json", "lottie/guidelink/listening/listening.json", "lottie/guidelink/words/words.json", "lottie/guidelink/reading/reading.json", "lottie/guidelink/quiz/quiz.json"};

    private String[] little5ImageDirs = {"lottie/guidelink/guidelittle5/videos/images", "lottie/guidelink/guidelittle5/listening/images", "lottie/guidelink/guidelittle5/words/images", "lottie/guidelink/guidelittle5/reading/images", "lottie/guidelink/guidelittle5/quiz/images"};
    private String[] little5JsonPaths = {"lottie/guidelink/guidelittle5/videos/videos.json", "lottie/guidelink/guidelittle5/listening/listening.json", "lottie/guidelink/guidelittle5/words/words.json", "lottie/guidelink/guidelittle5/reading/reading.json", "lottie/guidelink/guidelittle5/quiz/quiz.json"};
    /**
     * The single composition used for every little5 animation, both the played one and the static
     * last frame, whatever the round type.
     */
    private String studyStartJsonPath = "lottie/guidelink/guidelittle5/study_start/study_start.json";
    private String studyStartImageDir = "lottie/guidelink/guidelittle5/study_start/images";

    /**
     * Indexed by star count minus one, so 2 stars reads index 1. Chosen when
     * GlobalConfig.useLvStarStyle() is false.
     */
    private String[] starJsonPaths = {"lottie/guidelink/star1/star1.json", "lottie/guidelink/star2/star2.json", "lottie/guidelink/star3/star3.json"};
    private String[] starImageDirs = {"lottie/guidelink/star1/images", "lottie/guidelink/star2/images", "lottie/guidelink/star3/images"};
    /**
     * The lv variant of the star compositions, chosen when GlobalConfig.useLvStarStyle() is true.
     * Its image dirs all point to one shared folder.
     */
    private String[] lvStarJsonPaths = {"lottie/guidelink/lv_star/star1.json", "lottie/guidelink/lv_star/star2.json", "lottie/guidelink/lv_star/star3.json"};
    private String[] lvStarImageDirs = {"lottie/guidelink/lv_star/images", "lottie/guidelink/lv_star/images", "lottie/guidelink/lv_star/images"};

    /**
     * Null until setAnimListener is called; every callback site checks for null and then does
     * nothing.
     */
    private BookGuidAdapter.AnimFishListener animListener;

    /**
     * Callbacks from the row animations to the screen that owns this adapter. curAnimFish fires
     * when a star animation ends, and onAnimationStart fires one second after a little5 animation
     * starts.
     */
    public interface AnimFishListener {
        void curAnimFish();

        void nextOrSelectAnimFish();// 小5动画播完调用此方法

        void onAnimationStart();
    }

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the adapter, normally the main thread. It carries the delayed onAnimationStart
     * notification.
     */
    private Handler handler = new Handler();

    /**
     * Every item uses the same layout, so the holder views are reused across items of different
     * round types and states.
     */
    public BookGuidAdapter(List<GuideStudyObj> data) {
        super(R.layout.layout_book_guide_study, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        return baseViewHolder;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int layoutPosition = holder.getLayoutPosition();
        int size = mData.size();

    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull GuideStudyObj bookGuideObj) {
        // A null item leaves the recycled row exactly as its previous item left it.
        if (bookGuideObj == null) {
            return;
        }
        // Any exception thrown while binding, for example from a null round_type reaching equals,
        // is only printed. The views not yet set keep the state of the row's previous item.
        try {
            //一个item的背景
            baseViewHolder.addOnClickListener(R.id.book_guid_item_bg);
            ImageView guidBg = baseViewHolder.getView(R.id.book_guid_item_bg);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) guidBg.getLayoutParams();
            // Alternating bias makes a zig-zag path: positions 0, 2 and 4 sit lower at 0.7, and
            // positions 1, 3 and 5 sit higher at 0.3.
            int index = baseViewHolder.getLayoutPosition();
            if (index % 2 == 0) {
                layoutParams.verticalBias = 0.7f;
            } else {
                layoutParams.verticalBias = 0.3f;
            }
            guidBg.setLayoutParams(layoutParams);
            int bgResId = 0;
            if (bookGuideObj.finishStatus == 0) {//0:未完成, 1:已完成
                // While the composite animation plays on an unfinished step, the finished
                // background is shown already, so the row looks complete during the animation.
                if (bookGuideObj.isShowCompositeAnim) {
                    bgResId = R.drawable.book_guide_finish_item_bg;
                } else {
                    bgResId = R.drawable.book_guide_not_finish_item_bg;
                }
            } else {
                bgResId = R.drawable.book_guide_finish_item_bg;
            }
            guidBg.setImageResource(bgResId);
            //设置名字
            baseViewHolder.setText(R.id.book_guid_en_name, bookGuideObj.name_en);
            baseViewHolder.setText(R.id.book_guid_ch_name, bookGuideObj.name);
            //icon
            ImageView iconImage = baseViewHolder.getView(R.id.book_guid_item_icon);
            // Default for any round_type not listed below, so an unknown type shows the unfinished
            // video icon.
            int iconResId = R.drawable.book_guid_video_finish_un;
            if (bookGuideObj.round_type.equals("GUIDE") || bookGuideObj.round_type.equals("AR_GUIDE")) {
                if (bookGuideObj.finishStatus == 0) {//0:未完成,1:已完成
                    iconResId = R.drawable.book_guid_video_finish_un;
                } else {
                    iconResId = R.drawable.book_guid_video_finish;
                }
            } else if (bookGuideObj.round_type.equals("LISTEN")) {
                if (bookGuideObj.finishStatus == 0) {
                    iconResId = R.drawable.book_guid_listen_finish_un;
                } else {
                    iconResId = R.drawable.book_guid_listen_finish;
                }
            } else if (bookGuideObj.round_type.equals("STUDY")) {
                if (bookGuideObj.finishStatus == 0) {
                    iconResId = R.drawable.book_guid_word_finish_un;
                } else {
                    iconResId = R.drawable.book_guid_word_finish;
                }
            } else if (bookGuideObj.round_type.equals("READ")) {
                if (bookGuideObj.finishStatus == 0) {
                    iconResId = R.drawable.book_guid_read_finish_un;
                } else {
                    iconResId = R.drawable.book_guid_read_finish;
                }
            } else if (bookGuideObj.round_type.equals("PRACTICE")) {
                if (bookGuideObj.finishStatus == 0) {
                    iconResId = R.drawable.book_guid_quiz_finish_un;
                } else {
                    iconResId = R.drawable.book_guid_quiz_finish;
                }
            }
            iconImage.setImageResource(iconResId);
            //星星
            ImageView starImage = baseViewHolder.getView(R.id.book_guid_item_star_icon);
            // Reset before each bind because a recycled view may still be mirrored from an earlier
            // one- or two-star item in lv style.
            starImage.setScaleX(1);
            if (bookGuideObj.star == 1) {
                starImage.setImageResource(R.drawable.guide_star1_icon);
                if (GlobalConfig.useLvStarStyle()) {
                    starImage.setScaleX(-1);// 水平翻转
                }
            } else if (bookGuideObj.star == 2) {
                starImage.setImageResource(R.drawable.guide_star2_icon);
                if (GlobalConfig.useLvStarStyle()) {
                    starImage.setScaleX(-1);// 水平翻转
                }
            } else if (bookGuideObj.star == 3) {
                starImage.setImageResource(R.drawable.guide_star3_icon);
            } else {
                starImage.setImageResource(R.drawable.guide_star0_icon);
            }

            LottieAnimationView starLottieView = baseViewHolder.getView(R.id.book_guid_item_star_lottie_view);
            if (bookGuideObj.isShowStarAnim) {
                starImage.setVisibility(View.GONE);
                // Cancelling first lets the animation restart from a clean state when a recycled
                // holder is still playing the previous item's star animation.
                if (starLottieView.isAnimating()) {
                    starLottieView.cancelAnimation();
                }
                // playStarAnim makes the Lottie view visible only after a composition has loaded.
                playStarAnim(starLottieView, bookGuideObj.star);
            } else {
                starImage.setVisibility(View.VISIBLE);
                starLottieView.setVisibility(View.GONE);
                if (starLottieView.isAnimating()) {
                    starLottieView.cancelAnimation();
                }
            }

            LottieAnimationView roundLottieView = baseViewHolder.getView(R.id.book_guid_item_icon_lottie_view);
            LottieAnimationView lightLottieView = baseViewHolder.getView(R.id.book_guid_item_light_lottie_view);
            LottieAnimationView little5LottieView = baseViewHolder.getView(R.id.book_guid_item_little5_lottie_view);

            // The shaking icon, the light ring and little5 play together. Each view is cancelled
            // before being reloaded, because a recycled holder may still run another item's
            // animation.
            if (bookGuideObj.isShowCompositeAnim) {
                if (roundLottieView.isAnimating()) {
                    roundLottieView.cancelAnimation();
                }
                iconImage.setVisibility(View.GONE);
                roundLottieView.setVisibility(View.VISIBLE);
                // For an unlisted round type playRoundAnim returns early, and the view stays
                // visible with whatever composition it already held.
                playRoundAnim(bookGuideObj.round_type, roundLottieView);// icon晃动动画

                if (lightLottieView.isAnimating()) {
                    lightLottieView.cancelAnimation();
                }
                lightLottieView.setVisibility(View.VISIBLE);
                playLightAnim(lightLottieView);//光圈动画

                if (little5LottieView.isAnimating()) {
                    little5LottieView.cancelAnimation();
                }
                little5LottieView.setVisibility(View.VISIBLE);
                playLittle5Anim(bookGuideObj.round_type, little5LottieView);//小5动画

            } else {

                // Stops all three animations so a recycled row does not keep playing or firing
                // callbacks for an item that no longer asks for them.
                iconImage.setVisibility(View.VISIBLE);
                roundLottieView.setVisibility(View.GONE);//icon晃动动画
                lightLottieView.setVisibility(View.GONE);//光圈动画

                if (roundLottieView.isAnimating()) {//icon晃动动画
                    roundLottieView.cancelAnimation();
                }
                if (lightLottieView.isAnimating()) {//光圈动画
                    lightLottieView.cancelAnimation();
                }
                if (little5LottieView.isAnimating()) {//小5动画
                    little5LottieView.cancelAnimation();
                }

                // Shows little5 frozen on its last frame. Unlike playLittle5Anim, this fires no
                // sound and no listener callbacks.
                if (bookGuideObj.isShowStaticStateLittle5) {
                    showLittle5Static(bookGuideObj.round_type, little5LottieView);//小5动画
                    little5LottieView.setVisibility(View.VISIBLE);
                } else {
                    little5LottieView.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //小五动画静止状态
    private void showLittle5Static(String roundType, LottieAnimationView little5LottieView) {
        String imageDir = studyStartImageDir;
        String json = studyStartJsonPath;
        LottieUtil.loadAnimation(little5LottieView, json, imageDir);
        little5LottieView.removeAllAnimatorListeners();
        little5LottieView.setProgress(1.0f);
    }

    // 小五动画
    private void playLittle5Anim(String roundType, LottieAnimationView little5LottieView) {
        String imageDir = studyStartImageDir;
        String json = studyStartJsonPath;
        LottieUtil.loadAnimation(little5LottieView, json, imageDir);
        little5LottieView.setProgress(0f);
        little5LottieView.removeAllAnimatorListeners();
        little5LottieView.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {//小5动画开始
                LogUtil.info(logTag, "小5动画播放开始");
                // The guide_next_part sound starts together with the animation.
                SoundUtil.playRaw(mContext, R.raw.guide_next_part, 0);
                if (animListener != null) {
                    // The null check happens when the animation starts. The one-second delay means
                    // onAnimationStart reaches the owner about a second after the sound begins.
                    handler.postDelayed(() -> notifyAnimationStart(), 1000);
                }
            }

            private void notifyAnimationStart() {
                animListener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                LogUtil.info(logTag, "小5动画播放完成");
                // Ending hands control to the owner through nextOrSelectAnimFish, which moves on
                // to the next or selected step.
                if (little5LottieView != null && animListener != null) {
                    LogUtil.info(logTag, "小5动画播放完成，进入其他页面");
                    animListener.nextOrSelectAnimFish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                LogUtil.info(logTag, "小5动画取消时执行逻辑");
            }


            @Override
            public void onAnimationRepeat(Animator animator) {
                LogUtil.info(logTag, "小5动画重播时执行逻辑");
            }
        });
        little5LottieView.playAnimation();

    }

    // 得星动画
    private void playStarAnim(LottieAnimationView starLottieView, int star) {
        String starJson = null;
        String filImageDir = null;
        // Clamps the count into 1..3 so it can index the arrays: 5 becomes 3 and 0 becomes 1. A
        // zero-star item therefore animates one star.
        if(star>3){
            star =3;
        }else if (star<1){
            star =1;
        }
        if (star == 1) {
            if (GlobalConfig.useLvStarStyle()) {
                starJson = lvStarJsonPaths[0];
            } else {
                starJson = starJsonPaths[0];
            }
            if (GlobalConfig.useLvStarStyle()) {
                filImageDir = lvStarImageDirs[0];
            } else {
                filImageDir = starImageDirs[0];
            }
        } else if (star == 2) {
            if (GlobalConfig.useLvStarStyle()) {
                starJson = lvStarJsonPaths[1];
            } else {
                starJson = starJsonPaths[1];
            }
            if (GlobalConfig.useLvStarStyle()) {
                filImageDir = lvStarImageDirs[1];
            } else {
                filImageDir = starImageDirs[1];
            }
        } else if (star == 3) {
            if (GlobalConfig.useLvStarStyle()) {
                starJson = lvStarJsonPaths[2];
            } else {
                starJson = starJsonPaths[2];
            }
            if (GlobalConfig.useLvStarStyle()) {
                filImageDir = lvStarImageDirs[2];
            } else {
                filImageDir = starImageDirs[2];
            }
        }
        // Clamping leaves star at 1, 2 or 3, so both paths are set by this point. The check only
        // guards the load.
        if (TextUtils.isEmpty(starJson) || TextUtils.isEmpty(filImageDir)) {
            return;
        }
        LottieUtil.loadAnimation(starLottieView, starJson, filImageDir);
        // A repeat count of zero makes the animation play once, so onAnimationEnd and curAnimFish
        // fire once per playback.
        starLottieView.setRepeatCount(0);
        starLottieView.setVisibility(View.VISIBLE);
        // Clears the listener from the view's previous bind, so only this playback reports to
        // animListener.
        starLottieView.removeAllAnimatorListeners();
        starLottieView.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {//得星动画开始
                LogUtil.info(logTag, "得星动画播放开始");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                LogUtil.info(logTag, "得星动画播放完成");
                if (animListener != null) {
                    LogUtil.info(logTag, "得星动画播放完成");
                    animListener.curAnimFish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // Hides the view on cancel, so convert's cancel-before-replay and the
                // non-animating branch leave no half-drawn stars.
                LogUtil.info(logTag, "得星在动画取消时执行逻辑");
                if (starLottieView != null) {
                    starLottieView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                LogUtil.info(logTag, "得星在动画重复播放时执行逻辑");
            }
        });
        starLottieView.playAnimation();
    }

    // icon晃动动画
    private void playRoundAnim(String roundType, LottieAnimationView roundLottieView) {
        String imageDir = null;
        String json = null;
        // GUIDE and AR_GUIDE share the video animation at index 0.
        if (roundType.equals("GUIDE") || TextUtils.equals(roundType, "AR_GUIDE")) {// 视频
            imageDir = roundImageDirs[0];
            json = roundJsonPaths[0];
        } else if (roundType.equals("LISTEN")) {// 听力
            imageDir = roundImageDirs[1];
            json = roundJsonPaths[1];
        } else if (roundType.equals("STUDY")) {// 单词
            imageDir = roundImageDirs[2];
            json = roundJsonPaths[2];
        } else if (roundType.equals("READ")) {// 跟读
            imageDir = roundImageDirs[3];
            json = roundJsonPaths[3];
        } else if (roundType.equals("PRACTICE")) {//测验
            imageDir = roundImageDirs[4];
            json = roundJsonPaths[4];
        }
        // An unmatched round type leaves both paths null and returns without loading or playing.
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(imageDir)) {
            return;
        }
        LottieUtil.loadAnimation(roundLottieView, json, imageDir);
        roundLottieView.removeAllAnimatorListeners();
        roundLottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                LogUtil.info(logTag, "icon晃动动画播放开始");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                LogUtil.info(logTag, "icon晃动动画播放完成");
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                LogUtil.info(logTag, "icon晃动动画取消时执行逻辑");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                LogUtil.info(logTag, "icon晃动动画重播时执行逻辑");
            }
        });
        roundLottieView.playAnimation();
    }

    // 光圈动画
    private void playLightAnim(LottieAnimationView lightLottieView) {
        String json = "lottie/guidelink/guangquan/guangquan.json";
        String imageDir = "lottie/guidelink/guangquan/images";
        LottieUtil.loadAnimation(lightLottieView, json, imageDir);
        lightLottieView.removeAllAnimatorListeners();
        // Half speed makes the ring take twice the composition's length per cycle.
        lightLottieView.setSpeed(0.5f);
        lightLottieView.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {//动画开始
                LogUtil.info(logTag, "光圈动画播放开始");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                LogUtil.info(logTag, "光圈动画播放完成");
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                LogUtil.info(logTag, "光圈动画取消时执行逻辑");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                LogUtil.info(logTag, "光圈动画重播时执行逻辑");
            }
        });
        lightLottieView.playAnimation();
    }

    /**
     * Replaces any earlier listener. Passing null turns off every callback, but a delayed
     * onAnimationStart already posted to the handler still runs.
     */
    public void setAnimListener(BookGuidAdapter.AnimFishListener listener) {
        this.animListener = listener;
    }


}
