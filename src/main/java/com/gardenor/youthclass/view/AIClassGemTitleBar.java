/*
 * Runs a classroom title bar that shows a gem count, a row of gem animations and a treasure box,
 * and stages the effects that move gems into that row and empty it into the box. Gems arrive by
 * several paths: refreshGemCount rebuilds the row from a number, while the particle flights and
 * startIdleAnimation's coin rain, carpet and three-gem panel animate gems flying into
 * gemContainer. When the row reaches ten gems, or collectAllGems is called, collectGems gathers
 * them, opens the box and can fly a closed box to the centre of rootContainer before calling back.
 * bindLayers must be called before any effect, because particleLayer and rootContainer host every
 * floating view.
 */
package com.gardenor.youthclass.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.BottomBarCallback;

import session.ClassSession;

import com.airbnb.lottie.LottieDrawable;
import resources.R;

import com.airbnb.lottie.LottieAnimationView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.bean.aiclass.GemBean;
import com.gardenor.basiclib.common.utils.DensityUtils;
import com.gardenor.basiclib.common.utils.log.LogUtil;
import com.gardenor.basiclib.util.AnimationHelper;
import com.gardenor.basiclib.util.GemCounter;
import com.gardenor.basiclib.util.GemManager;
import com.gardenor.basiclib.view.BaseTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Click events are wrapped by the NBS instrumentation enter and exit calls in onClick, which the
 * class annotation pairs with.
 */
@NBSInstrumented
public class AIClassGemTitleBar
        extends RelativeLayout
        implements View.OnClickListener
{
    private static final String TAG = "AIClassGemTitleBar";
    /**
     * Kept from initView and used to build every Lottie, image and layout view created later.
     */
    private Context context;
    /**
     * Overlay supplied by bindLayers that holds the floating particles, flying gems and the flying
     * box. Until it is bound, the particle and flight methods cannot add their views.
     */
    private RelativeLayout particleLayer;
    /**
     * Full-screen container supplied by bindLayers. The coin rain, carpet and gem panel are added
     * to it, and the box flies to its centre.
     */
    private ViewGroup rootContainer;
    /**
     * Last total passed to setGemNum. refreshGemCount uses it modulo 10 to decide how many gems
     * the row shows.
     */
    private int gemNum;
    /**
     * Holder layer added to rootContainer for the gem panel. It is replaced each time a panel is
     * built and removed by hideEffects or startIdleAnimation.
     */
    private RelativeLayout carpetLayer;
    private LottieAnimationView particleView;
    private LottieAnimationView coinRainView;
    private LottieAnimationView carpetView;
    /**
     * Created in initView if absent, so it is non-null once the view is constructed. It is
     * notified when the rain starts, when the panel shows and when gems merge.
     */
    private GemCounter gemCounter;
    private BaseTextView gemNumText;
    /**
     * Horizontal row of bar-sized gem views. Its child count is the gem count that drives the slot
     * positions in the flights and the ten-gem collect threshold.
     */
    private LinearLayout gemContainer;
    private LottieAnimationView lightAnimation;
    private ImageView boxImage;
    private RelativeLayout gemBarRoot;
    private RelativeLayout backLeftButton;
    private RelativeLayout helpRightButton;
    private BottomBarCallback callback;
    /**
     * Size in px of one gem slot in the bar. Flight end positions are computed as the container x
     * plus a multiple of gemWidth.
     */
    private int gemWidth = DensityUtils.dp2px(33.0F);
    private int gemHeight = DensityUtils.dp2px(32.0F);
    /**
     * Main-looper handler that carries the delayed steps of the idle, panel and merge sequences.
     * startIdleAnimation clears all of its pending callbacks before queuing new ones.
     */
    public Handler handler;
    /**
     * Bar-sized gem paths collected by createGemIcon for the current panel. It is cleared by
     * startGemPanel, read by index in mergeGemTriplet and flyGemIntoBar, and checked for size 3
     * before the merged gem flies.
     */
    private List<String> gemPaths;
    /**
     * Reused holder describing the merged middle gem: its size, path and screen location. It is
     * filled by mergeGemTriplet and consumed by showGemFlight through checkPanelMerge.
     */
    private GemBean currentGem;

    /**
     * The three constructors share one setup: a main-thread handler, an empty path list and a
     * blank currentGem, followed by initView.
     */
    public AIClassGemTitleBar(@NonNull Context context) {
        super(context);
        this.handler = new Handler(Looper.getMainLooper());
        this.gemPaths = new ArrayList<>();
        this.currentGem = new GemBean();
        this.initView(context);
    }

    public AIClassGemTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.handler = new Handler(Looper.getMainLooper());
        this.gemPaths = new ArrayList<>();
        this.currentGem = new GemBean();

        this.initView(context);
    }

    public AIClassGemTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.handler = new Handler(Looper.getMainLooper());
        this.gemPaths = new ArrayList<>();
        this.currentGem = new GemBean();

        this.initView(context);
    }

    /**
     * Shows the full total as text but keeps only the remainder below ten as gem icons. For
     * example, target 23 shows 3 gems. A target of 20 gives 0, and setGemBoxBarGemForPageStar then
     * returns without touching the icons already in the row.
     */
    public void refreshGemCount(int target) {
        this.setGemNum(target);
        int ballCount = this.gemNum % 10;
        this.setGemBoxBarGemForPageStar(ballCount);
    }

    /**
     * Animates the view's x and y together over the given duration. Each animation frame calls
     * requestLayout on the view so its parent re-lays it out while it moves.
     */
    public void animateViewPosition(final View view, float startX, float startY, float endX, float endY, long duration) {
        ObjectAnimator x = ObjectAnimator.ofFloat(view, "x", new float[]{startX, endX});
        ObjectAnimator y = ObjectAnimator.ofFloat(view, "y", new float[]{startY, endY});
        ValueAnimator.AnimatorUpdateListener listener = new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                view.requestLayout();
            }
        };
        x.addUpdateListener(listener);
        y.addUpdateListener(listener);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(new Animator[] {x, y});
        set.setDuration(duration);
        set.start();
    }

    public int getGemNum() {
        return this.gemNum;
    }

    /**
     * Only the two layers are stored. The context argument is not kept, because initView already
     * recorded one.
     */
    public void bindLayers(Context context, RelativeLayout particleLayer, ViewGroup rootContainer) {
        this.particleLayer = particleLayer;
        this.rootContainer = rootContainer;
    }

    /**
     * Places a gem of the bean's size at the bean's screen location inside particleLayer. The
     * flight is posted so that it starts only after the new view has been attached and laid out.
     */
    public void addGemToPanel(GemBean gem) {
        String gemPath = gem.gemPath;

        LottieAnimationView gemView = this.createGemView(gem.width, gem.height, gemPath);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)gemView.getLayoutParams();

        params.setMarginStart(gem.location[0]);
        params.topMargin = gem.location[1];

        this.particleLayer.addView(gemView, params);

        gemView.post(new Runnable() {
            public void run() {
                AIClassGemTitleBar.this.flyGemToBar(gem, gemView, gemPath);
            }
        });
    }

    /**
     * Moves the gem from its start location to the next free slot in the bar while scaling it from
     * 1.0 to 0.5 over 500 ms. The free slot is the container x plus childCount times gemWidth; for
     * example, with 2 gems already present and gemWidth 99 px, endX is the container x plus 198.
     */
    private void flyGemToBar(GemBean gem, final LottieAnimationView gemView, final String gemPath) {
        int[] startLocation = gem.location;
        float startX = startLocation[0];
        float startY = startLocation[1];
        int[] endLocation = AnimationHelper.getLocation(this.gemContainer);
        float endX = endLocation[0] + this.gemContainer.getChildCount() * this.gemWidth;
        float endY = endLocation[1];

        LogUtil.i("AIClassGemTitleBar", "startX:" + startX + ", startY:" + startY + ", endX:" + endX + ", endY:" + endY);

        // On arrival, the floating gem is removed from particleLayer and a fresh bar-sized looping
        // gem with the same path is appended to the row. Because of this, the row never holds the
        // scaled flying view itself.
        AnimationHelper.moveAndScaleView(startX, startY, endX, endY, 1.0F, 0.5F, gemView, new Runnable() {
            public void run() {
                gemView.setVisibility(View.GONE);
                AIClassGemTitleBar.this.particleLayer.removeView(gemView);

                LottieAnimationView gemNewView = AIClassGemTitleBar.this.createGemView(AIClassGemTitleBar.this.gemWidth, AIClassGemTitleBar.this.gemHeight, gemPath);
                AIClassGemTitleBar.this.gemContainer.addView(gemNewView);
            }
        }, 500L);
    }

    /**
     * Picks one of three sequences from the row's child count. An empty row only flies the box. A
     * single gem shrinks and is cleared. Two or more gems are merged onto the first slot before
     * the row is cleared. The callback and the box flight run only when hasAnimation is true and
     * callback is non-null.
     */
    public void collectGems(final LinearLayout gemContainer, final OnAnimationEndListener callback, boolean hasAnimation) {
        if (gemContainer == null) {
            return;
        }
        // An empty row has nothing to shrink, so the box can fly in immediately.
        if (gemContainer.getChildCount() == 0) { // 宝石容器无宝石
            if (hasAnimation && callback != null) {
                this.playBoxFlyIn(callback);
            }
        } else if (gemContainer.getChildCount() == 1) { // 宝石容器只有一个宝石
            View gemView = gemContainer.getChildAt(0);

            // The only gem shrinks to nothing over 200 ms. After 100 ms the box opens and the row
            // is emptied, and at 600 ms the box flies.
            AnimatorSet closeBoxSet = new AnimatorSet();
            ObjectAnimator gemX1 = ObjectAnimator.ofFloat(gemView, "scaleX", new float[] {1.0F, 0.0F});
            ObjectAnimator gemX2 = ObjectAnimator.ofFloat(gemView, "scaleY", new float[] {1.0F, 0.0F});


            gemX1.setDuration(200L);
            gemX2.setDuration(200L);
            closeBoxSet.playTogether(new Animator[] {gemX1, gemX2});
            closeBoxSet.start();

            gemContainer.postDelayed(new Runnable() {
                public void run() {
                    AIClassGemTitleBar.this.clearGemBar(gemContainer);
                }
            }, 100L);

            if (hasAnimation && callback != null) {
                gemContainer.postDelayed(new Runnable() {
                    public void run() {
                        AIClassGemTitleBar.this.finishWithCallback(callback);
                    }
                }, 600L);
            }
        } else if (gemContainer.getChildCount() > 1) { // 宝石容器有多个宝石
            // Views beyond the first ten are dropped, so at most ten gems take part in the gather
            // animation.
            if (gemContainer.getChildCount() > 10) {
                gemContainer.removeViews(10, gemContainer.getChildCount() - 10);
            }
            this.gemCounter.onGemsMerge();

            // Every gem after the first slides to the first gem's x over 300 ms. Each playTogether
            // call adds another slide to the same set, so all the slides run at once.
            int targetX = (int)gemContainer.getChildAt(0).getX();
            View gemView = gemContainer.getChildAt(0);
            AnimatorSet moveSet = new AnimatorSet();

            for (int i = 1; i < gemContainer.getChildCount() && i <= 10; i++) { // 把宝石聚集到第一个位置
                gemView = gemContainer.getChildAt(i);
                ObjectAnimator slideX = ObjectAnimator.ofFloat(gemView, "x", new float[]{gemView.getX(), targetX});

                slideX.setDuration(300L);
                moveSet.playTogether(new Animator[]{slideX});
            }
            moveSet.start();

            // gemView now holds the last child from the loop. The shrink prepared here is applied
            // to that gem alone once the others have been removed.
            AnimatorSet closeBoxSet = new AnimatorSet();
            ObjectAnimator gemX1 = ObjectAnimator.ofFloat(gemView, "scaleX", new float[] {1.0F, 0.0F});
            ObjectAnimator gemX2 = ObjectAnimator.ofFloat(gemView, "scaleY", new float[] {1.0F, 0.0F});

            gemX1.setDuration(200L);
            gemX2.setDuration(200L);
            closeBoxSet.playTogether(new Animator[] {gemX1, gemX2});

            // Timeline from the start of the slides: at 300 ms all but the last view are removed
            // and the last gem shrinks for 200 ms. At 400 ms the box opens and the row empties. At
            // 900 ms the box flies in, if a callback was requested.
            gemContainer.postDelayed(new Runnable() {
                public void run() {
                    AIClassGemTitleBar.removeGemViews(gemContainer, closeBoxSet);
                }
            }, 300L);
            gemContainer.postDelayed(new Runnable() {
                public void run() {
                    AIClassGemTitleBar.this.clearBarAfter(gemContainer);
                }
            }, 400L);
            if (hasAnimation && callback != null) {
                gemContainer.postDelayed(new Runnable() {
                    public void run() {
                        AIClassGemTitleBar.this.callbackAfterClear(callback);
                    }
                }, 900L);
            }
        }
    }

    /**
     * Resets the gem list in GemManager before emptying the visible row with the full box
     * animation and the caller's end callback.
     */
    public void collectAllGems(OnAnimationEndListener callback) {
        if (this.gemContainer != null) {
            GemManager.getInstance().clearGems();
            this.collectGems(this.gemContainer, callback, true);
        }
    }

    /**
     * Fires at 10 or more gems in the row. It clears the GemManager list and gathers the row
     * without a callback or box flight, so the box only opens and closes.
     */
    public void collectOverflowGems() {
        if (this.gemContainer != null && this.gemContainer.getChildCount() > 9) {
            GemManager.getInstance().clearGems();
            this.collectGems(this.gemContainer, null, false);
        }
    }

    /**
     * Tears down any coin rain, carpet and panel layer left from an earlier run and cancels every
     * pending handler step before starting again, so two sequences never overlap. Timeline from
     * this call: the rain and carpet start now, the gem panel appears at 500 ms, and hideEffects
     * removes the rain, carpet and panel layer at 4000 ms. The panel's own merge and check steps
     * fall at 3500 and 4100 ms.
     */
    public void startIdleAnimation() {
        // Requires bindLayers to have been called, since every view created here is added to
        // rootContainer.
        if (this.rootContainer == null) {
            return;
        }
        if (this.coinRainView != null) {
            this.coinRainView.setVisibility(View.GONE);
            if (this.coinRainView.isAnimating()) {
                this.coinRainView.cancelAnimation();
            }
            this.rootContainer.removeView(this.coinRainView);
        }
        if (this.carpetView != null) {
            this.carpetView.setVisibility(View.GONE);
            if (this.carpetView.isAnimating()) {
                this.carpetView.cancelAnimation();
            }
            this.rootContainer.removeView(this.carpetView);
        }
        if (this.carpetLayer != null) {
            this.carpetLayer.setVisibility(View.GONE);
            this.rootContainer.removeView(this.carpetLayer);
        }
        this.handler.removeCallbacksAndMessages(null);
        this.coinRainView = this.createCoinRainView();
        if (this.gemCounter == null) {
            this.gemCounter = new GemCounter();
        }
        this.gemCounter.onRainStart();
        this.carpetView = this.createCarpetView();
        this.handler.postDelayed(new Runnable() {
            public void run() {
                AIClassGemTitleBar.this.startCollectAnimation();
            }
        }, 500L);
        this.handler.postDelayed(new Runnable() {
            public void run() {
                AIClassGemTitleBar.this.hideEffects();
            }
        }, 4000L);
    }

    /**
     * Swaps in a fresh 440 by 142 dp particle rotated 60 degrees. Its flight is posted so that it
     * starts after the particle has been attached to particleLayer.
     */
    public void showParticleFor(final GemBean gem) {
        if (this.particleView != null) {
            this.particleView.setVisibility(View.GONE);
            this.particleLayer.removeView(this.particleView);
        }
        final String gemPath = gem.gemPath;
        this.particleView = this.getLottieParticle();
        this.particleView.post(new Runnable() {
            public void run() {
                AIClassGemTitleBar.this.flyGemToCounter(gem, gemPath);
            }
        });
    }

    /**
     * The back button reports action 3 and the help button reports action 9 to the
     * BottomBarCallback. Clicks are ignored while no callback is set.
     */
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v == this.backLeftButton) {
            if (this.callback != null) {
                this.callback.onAction(3);
            }
        } else if (v == this.helpRightButton && this.callback != null) {
            this.callback.onAction(9);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Runs only when the last panel recorded gem paths. It replaces any previous particle with a
     * 240 dp star particle rotated 100 degrees, then starts the flight once that particle is
     * attached.
     */
    public void showGemFlight(GemBean gem) {
        if (this.gemPaths.isEmpty()) {
            return;
        }
        if (this.particleView != null) {
            this.particleView.setVisibility(View.GONE);
            this.particleLayer.removeView(this.particleView);
        }
        this.particleView = this.createStarParticle(100);

        this.particleView.post(new Runnable() {
            public void run() {
                AIClassGemTitleBar.this.flyGemIntoBar(gem);
            }
        });
    }

    public void setCallback(BottomBarCallback callback) {
        this.callback = callback;
    }

    /**
     * Takes gemNum paths from GemManager in order and shows them as bar gems. A count of 0 or less
     * adds nothing.
     */
    public void setGemBoxBarGemForPageStar(int gemNum) {
        if (gemNum == 0) {
            return;
        } // 0颗宝石不增加
        List<String> newGemPaths = new ArrayList<>();

        for (int i = 0; i < gemNum; i++) {
            String gemPath = GemManager.getInstance().nextGemPath();
            newGemPaths.add(gemPath);
        }
        if (!newGemPaths.isEmpty()) { // 有新宝石，增加宝石
            // When the row already has gems, they are all removed and the new set is added 100 ms
            // later. When the row is empty, the new gems are added at once. In both cases the row
            // ends with exactly gemNum gems.
            if (this.gemContainer.getChildCount() > 0) { // 清掉所有已追宝石
                this.gemContainer.removeAllViews();
                if (!newGemPaths.isEmpty()) { // 重新添加所有宝石
                    this.gemContainer.postDelayed(new Runnable() {
                        public void run() {
                            AIClassGemTitleBar.this.addGemViews(newGemPaths);
                        }
                    }, 100L);
                }
            }
            else {
                if (!newGemPaths.isEmpty()) {
                    LottieAnimationView gemView;
                    for (int i = 0; i < newGemPaths.size(); i++) {
                        gemView = this.createGemView(this.gemWidth, this.gemHeight, newGemPaths.get(i));
                        this.gemContainer.addView(gemView);
                    }
                }
            }
        }
    }

    /**
     * Values above 99 are capped in the text: 100 shows "99+", while 99 shows "99". The stored
     * gemNum keeps the real value.
     */
    public void setGemNum(int gemNum) {
        this.gemNum = gemNum;
        if (gemNum > 99) {
            this.gemNumText.setText("99+");
        } else {
            String num = "" + gemNum;
            this.gemNumText.setText(num);
        }
    }

    public void setGemTitleVisibility(int visibility) {
        this.gemBarRoot.setVisibility(visibility);
    }

    /**
     * Inflates the bar layout, wires the back and help buttons to onClick and adds the content at
     * full width and 48 dp high. Rule 13 is RelativeLayout.CENTER_IN_PARENT.
     */
    private void initView(Context context) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_ai_class_gem_title_bar, null);
        int cWidth = DensityUtils.dp2px(501.0F);
        int cHeight = DensityUtils.dp2px(48.0F);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, cHeight);
        params.addRule(13);

        final RelativeLayout root = (RelativeLayout)contentView.findViewById(R.id.rl_title_bar);
        this.gemBarRoot = (RelativeLayout)contentView.findViewById(R.id.rl_gem_bar_root);
        this.boxImage = (ImageView)contentView.findViewById(R.id.mIvBox);
        this.gemNumText = (BaseTextView)contentView.findViewById(R.id.mTvGemNum);
        this.gemContainer = (LinearLayout)contentView.findViewById(R.id.mLlGem);
        this.lightAnimation = (LottieAnimationView)contentView.findViewById(R.id.lottie_light_anim);
        this.helpRightButton = (RelativeLayout)contentView.findViewById(R.id.mRlHelpRight);
        this.backLeftButton = (RelativeLayout)contentView.findViewById(R.id.mRlBackLeft);
        // 增加背景
        ImageView ivGemBarBg = (ImageView)contentView.findViewById(R.id.mIvGemBarBg);
        RelativeLayout boxContainer = (RelativeLayout)contentView.findViewById(R.id.rl_box);

        this.backLeftButton.setOnClickListener(this);
        this.helpRightButton.setOnClickListener(this);
        this.addView(contentView, params);
        if (this.gemCounter == null) {
            this.gemCounter = new GemCounter();
        }

        RelativeLayout basePageRoot = (RelativeLayout)contentView.findViewById(R.id.root);

        // With the title background enabled, both background images are set. Otherwise the root is
        // made transparent, the gem bar and its background are resized to 36 dp high with a plain
        // background image, and the back and help icons are sized to 30 dp, or to 40 dp when
        // ClassSession.largeIcons is set.
        if (ClassSession.showTitleBackground()) {
            basePageRoot.setBackgroundResource(R.drawable.bg_ai_title);
            ivGemBarBg.setImageResource(R.drawable.bg_ai_class_gem_title_bar);
        } else {
            int backSize = DensityUtils.dp2px(30.0F);
            // This local gemHeight sizes the bar height only. It shadows the field, which keeps
            // the 32 dp gem size.
            int gemHeight = DensityUtils.dp2px(36.0F);
            if (ClassSession.largeIcons) {
                backSize = DensityUtils.dp2px(40.0F);
                gemHeight = DensityUtils.dp2px(36.0F);
            }
            basePageRoot.setBackgroundColor(getResources().getColor(android.R.color.transparent));

            RelativeLayout.LayoutParams heightP = (RelativeLayout.LayoutParams)(this.gemBarRoot.getLayoutParams());
            heightP.height = gemHeight;
            this.gemBarRoot.setLayoutParams(heightP);

            RelativeLayout.LayoutParams sharePageLayoutP = (RelativeLayout.LayoutParams)(ivGemBarBg.getLayoutParams());
            sharePageLayoutP.height = gemHeight;
            ivGemBarBg.setImageResource(R.drawable.bg_ai_title_bg);
            ivGemBarBg.setPaddingRelative(DensityUtils.dp2px(30.0F), 0, DensityUtils.dp2px(20.0F), 0);
            ivGemBarBg.setLayoutParams(sharePageLayoutP);

            ImageView backLeft = (ImageView)contentView.findViewById(R.id.mTvBackLeft);
            ImageView helpRight = (ImageView)contentView.findViewById(R.id.mIvHelpRight);
            RelativeLayout.LayoutParams backLeftP = (RelativeLayout.LayoutParams)backLeft.getLayoutParams();

            backLeftP.width = backSize;
            backLeftP.height = backSize;
            backLeft.setLayoutParams(backLeftP);

            RelativeLayout.LayoutParams helpRightP = (RelativeLayout.LayoutParams)helpRight.getLayoutParams();

            helpRightP.width = backSize;
            helpRightP.height = backSize;
            helpRight.setLayoutParams(helpRightP);
        }
    }

    /**
     * resId is a Lottie asset path rather than a resource id. The gem loops forever and starts
     * playing before it is attached.
     */
    private LottieAnimationView createGemView(int width, int height, String resId) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        LottieAnimationView gemView = new LottieAnimationView(this.context);
        gemView.setVisibility(View.VISIBLE);
        gemView.setRepeatCount(LottieDrawable.INFINITE);
        gemView.setAnimation(resId);
        gemView.playAnimation();
        gemView.setLayoutParams(params);

        return gemView;
    }

    /**
     * Width 240 dp with a height of -2, which is WRAP_CONTENT. The particle is added to
     * particleLayer invisible, and the flight code makes it visible when it starts moving.
     */
    private LottieAnimationView createStarParticle(int rotation) {
        int pWidth = DensityUtils.dp2px(240.0F);
        int pHeight = -2;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pWidth, pHeight);

        LottieAnimationView particleView = new LottieAnimationView(this.context);
        particleView.setRotation(rotation);
        particleView.setVisibility(View.INVISIBLE);
        particleView.setRepeatCount(LottieDrawable.INFINITE);
        particleView.setAnimation("lottie/gem_star_particle_animation.json");
        particleView.playAnimation();

        this.particleLayer.addView(particleView, params);

        return particleView;
    }

    /**
     * The box copy starts invisible and takes the given size. playBoxFlyIn shows it only inside
     * the posted flight step, after it has been laid out.
     */
    private ImageView createBoxImage(int width, int height, int resId) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        ImageView boxView = new ImageView(this.context);

        boxView.setVisibility(View.INVISIBLE);
        boxView.setImageResource(resId);
        boxView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        boxView.setLayoutParams(params);

        return boxView;
    }

    /**
     * Builds a new full-screen carpetLayer in rootContainer and returns a centred horizontal row
     * inside it. This replaces the carpetLayer field.
     */
    private LinearLayout createGemContainer() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.carpetLayer = new RelativeLayout(this.context);
        this.rootContainer.addView(this.carpetLayer, params);

        RelativeLayout.LayoutParams lpCarpet = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpCarpet.addRule(13); // 在布局中居中

        LinearLayout layout = new LinearLayout(this.context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        this.carpetLayer.addView(layout, lpCarpet);
        return layout;
    }

    /**
     * Builds a new full-screen carpetLayer in rootContainer and returns a centred panel inside it
     * with 14 dp of top padding. hideEffects later removes the panel together with the
     * carpetLayer.
     */
    private RelativeLayout createGemPanel() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.carpetLayer = new RelativeLayout(this.context);
        this.rootContainer.addView(this.carpetLayer, params);
        RelativeLayout panelLayout = new RelativeLayout(this.context);

        RelativeLayout.LayoutParams lpCarpet = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        lpCarpet.addRule(13);
        panelLayout.setPadding(0, DensityUtils.dp2px(14.0F), 0, 0);
        this.carpetLayer.addView(panelLayout, lpCarpet);
        return panelLayout;
    }

    /**
     * Full-screen looping coin rain, drawn over a solid background colour and added directly to
     * rootContainer.
     */
    private LottieAnimationView createCoinRainView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        LottieAnimationView rainView = new LottieAnimationView(this.context);
        rainView.setBackgroundColor(-872415232);
        rainView.setVisibility(View.VISIBLE);
        rainView.setRepeatCount(LottieDrawable.INFINITE);
        rainView.setAnimation("lottie/ai_gold_coin_rain.json");
        rainView.playAnimation();
        this.rootContainer.addView(rainView, params);
        return rainView;
    }

    /**
     * The carpet animation plays once, because the repeat count is 0. It stays on screen until
     * hideEffects or the next startIdleAnimation removes it.
     */
    private LottieAnimationView createCarpetView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        LottieAnimationView carpetView = new LottieAnimationView(this.context);
        carpetView.setVisibility(View.VISIBLE);
        carpetView.setRepeatCount(0);
        carpetView.setAnimation("lottie/ai_gem_magic_carpet.json");
        carpetView.playAnimation();
        this.rootContainer.addView(carpetView, params);
        return carpetView;
    }

    private void startCollectAnimation() {
        this.startGemPanel();
    }

    /**
     * Relies on the rain, carpet and panel views created by startIdleAnimation and its 500 ms
     * panel step. It runs 4000 ms after that call.
     */
    private void hideEffects() {
        this.coinRainView.setVisibility(View.GONE);
        this.carpetView.setVisibility(View.GONE);
        this.carpetLayer.setVisibility(View.GONE);
        this.rootContainer.removeView(this.coinRainView);
        this.rootContainer.removeView(this.carpetView);
        this.rootContainer.removeView(this.carpetLayer);
    }

    /**
     * Lays out one panel gem per caught path and fades each in at 200 ms intervals: 0, 200 and 400
     * ms for three gems. At 3000 ms the three gems merge, and at 3600 ms the merged gem flies to
     * the bar if exactly three were shown.
     */
    private void startGemPanel() {
        RelativeLayout gemPanel = this.createGemPanel();
        this.gemPaths.clear();
        this.gemCounter.onPanelShow();
        List<String> caughtGems = GemManager.getInstance().getCaughtGems();

        for (int i = 0; i < caughtGems.size(); i++) {
            LottieAnimationView gemView = this.createGemIcon(gemPanel, caughtGems.get(i));
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    AIClassGemTitleBar.this.fadeInGem(gemView);
                }
            }, i * 200);
        }

        this.handler.postDelayed(new Runnable() {
            public void run() {
                AIClassGemTitleBar.this.finishPanel(gemPanel);
            }
        }, 3000L);
        this.handler.postDelayed(new Runnable() {
            public void run() {
                AIClassGemTitleBar.this.checkPanelMerge(gemPanel);
            }
        }, 3600L);
    }

    /**
     * Each icon is 50 by 60 dp and sits 19 dp from the top. It is offset left by 66 dp, which is
     * 50 plus 16, for each icon already in the panel: 0, 66 and 132 dp for three icons. The panel
     * plays the raw path once, while gemPaths records the converted path used for the bar.
     */
    private LottieAnimationView createGemIcon(RelativeLayout gemPanel, String gemPath) {
        int cWidth = DensityUtils.dp2px(50.0F);
        int cHeight = DensityUtils.dp2px(60.0F);
        int margin = DensityUtils.dp2px(16.0F);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cWidth, cHeight);
        params.topMargin = DensityUtils.dp2px(19.0F);

        if (gemPanel.getChildCount() > 0) {
            params.leftMargin = (cWidth + margin) * gemPanel.getChildCount();
        }

        LottieAnimationView gemView = new LottieAnimationView(this.getContext());
        gemView.setVisibility(View.INVISIBLE);
        gemView.setRepeatCount(0);
        final String gemPathTmp = GemManager.getInstance().convertGemPath(gemPath);
        this.gemPaths.add(gemPathTmp);
        gemView.setAnimation(gemPath);
        gemView.playAnimation();
        gemPanel.addView(gemView, params);

        // The location can only be read after layout, so this step is posted to run once the icon
        // is attached.
        gemView.post(new Runnable() {
            public void run() {
                AIClassGemTitleBar.this.saveGemInfo(gemView, cWidth, cHeight, gemPathTmp);
            }
        });
        return gemView;
    }

    /**
     * Makes the icon visible and animates it in from 0.1 to 1.0 over 500 ms.
     */
    private void fadeInGem(LottieAnimationView gemView) {
        gemView.setVisibility(View.VISIBLE);
        AnimationHelper.animateIn(gemView, 0.1F, 1.0F, 500L);
    }

    private void saveGemInfo(LottieAnimationView gemView, int cWidth, int cHeight, String gemPath) {
        GemBean gemInfo = new GemBean();

        int[] location = AnimationHelper.getLocation(gemView);
        gemInfo.width = cWidth;
        gemInfo.height = cHeight;
        gemInfo.location = location;
        gemInfo.gemPath = gemPath;
    }

    /**
     * Notifies the counter of the merge before the three panel gems collapse.
     */
    private void finishPanel(RelativeLayout gemPanel) {
        this.gemCounter.onGemsMerge();
        this.mergeGemTriplet(gemPanel);
    }

    /**
     * Flies currentGem only when the panel still holds three views and three paths were recorded.
     * Clearing the panel first ensures the flight replaces the collapsed gems.
     */
    private void checkPanelMerge(RelativeLayout gemPanel) {
        if (gemPanel != null && gemPanel.getChildCount() == 3 && this.gemPaths != null && this.gemPaths.size() == 3) {
            gemPanel.removeAllViews();
            this.showGemFlight(this.currentGem);
        }
    }

    /**
     * Works only with exactly three panel gems. The outer gems slide to the middle gem's x while
     * shrinking over 300 ms; the middle gem then shrinks over 200 ms. currentGem stores the middle
     * gem's screen location and its bar path at index 1 as the start point for the later flight.
     */
    private void mergeGemTriplet(RelativeLayout gemPanel) {
        if (gemPanel != null && gemPanel.getChildCount() == 3) {
            View gem1 = gemPanel.getChildAt(0);
            View gem2 = gemPanel.getChildAt(1);
            View gem3 = gemPanel.getChildAt(2);

            // Brought to the front so the outer gems pass behind it as they converge.
            gem2.bringToFront(); // 把2号宝石设置到最前面
            int[] location = AnimationHelper.getLocation(gem2); // 获取2号宝石坐标
            this.currentGem.width = this.gemWidth;
            this.currentGem.height = this.gemHeight;
            this.currentGem.gemPath = this.gemPaths.get(1);
            this.currentGem.location = location;

            float endPosition = gem2.getX();

            ObjectAnimator leftX = ObjectAnimator.ofFloat(gem1, "x", new float[] {gem1.getX(), (int)endPosition});
            ObjectAnimator leftW = ObjectAnimator.ofFloat(gem1, "scaleX", new float[] {1.0F, 0.0F});
            ObjectAnimator leftH = ObjectAnimator.ofFloat(gem1, "scaleY", new float[] {1.0F, 0.0F});

            ObjectAnimator rightX = ObjectAnimator.ofFloat(gem3, "x", new float[] {gem3.getX(), (int)endPosition});
            ObjectAnimator rightW = ObjectAnimator.ofFloat(gem3, "scaleX", new float[] {1.0F, 0.0F});
            ObjectAnimator rightH = ObjectAnimator.ofFloat(gem3, "scaleY", new float[] {1.0F, 0.0F});

            ObjectAnimator centerW = ObjectAnimator.ofFloat(gem2, "scaleX", new float[] {1.0F, 0.0F});
            ObjectAnimator centerH = ObjectAnimator.ofFloat(gem2, "scaleY", new float[] {1.0F, 0.0F});

            centerW.setDuration(200L);
            centerH.setDuration(200L);
            leftX.setDuration(300L);
            leftW.setDuration(300L);
            leftH.setDuration(300L);
            rightX.setDuration(300L);
            rightW.setDuration(300L);
            rightH.setDuration(300L);

            leftX.start();
            leftW.start();
            leftH.start();
            rightX.start();
            rightW.start();
            rightH.start();

            // The middle gem starts shrinking only after the outer gems finish their 300 ms slide.
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    AIClassGemTitleBar.startPair(centerW, centerH);
                }
            }, 300L);
        }
    }

    private static void startPair(ObjectAnimator animPair1, ObjectAnimator animPair2) {
        animPair1.start();
        animPair2.start();
    }

    /**
     * The particle starts 33 dp left of the merged gem and ends half a gem height below the top of
     * the container, at x equal to the container x plus (childCount - 1) times gemWidth. For
     * example, with 3 gems and gemWidth 99 px, that is the container x plus 198.
     */
    private void flyGemIntoBar(final GemBean gem) {
        float startX = gem.location[0] - DensityUtils.dp2px(33.0F);
        float startY = gem.location[1];

        int[] endLocation = AnimationHelper.getLocation(this.gemContainer);
        float endX = endLocation[0] + (this.gemContainer.getChildCount() - 1) * this.gemWidth;
        float endY = (endLocation[1] + this.gemHeight / 2);

        this.particleView.setVisibility(View.VISIBLE);
        // On landing, one bar gem per recorded path is added at 200 ms intervals. At 800 ms the
        // row is collected if it holds 10 or more gems.
        AnimationHelper.flyView(startX, startY, endX, endY, this.particleView, new AnimationHelper.AnimationStepCallback() {
            public void onEnd() {
                AIClassGemTitleBar.this.particleView.setVisibility(View.GONE);
                AIClassGemTitleBar.this.particleLayer.removeView(AIClassGemTitleBar.this.particleView);
                for (int i = 0; i < AIClassGemTitleBar.this.gemPaths.size(); i++) {
                    final int gemIndex = i;
                    AIClassGemTitleBar.this.handler.postDelayed(new Runnable() {
                        public void run() {
                            addGemAt(gemIndex);
                        }
                    }, i * 200);
                }
                AIClassGemTitleBar.this.gemContainer.postDelayed(new Runnable() {
                    public void run() {
                        collectIfFull();
                    }
                }, 800L);
            }

            // Each added gem is also recorded in GemManager. Once the row has 10 gems, further
            // paths are neither shown nor recorded.
            private void addGemAt(int index) {
                if (AIClassGemTitleBar.this.gemContainer.getChildCount() < 10) {
                    LottieAnimationView gemView = AIClassGemTitleBar.this.createGemView(AIClassGemTitleBar.this.gemWidth, AIClassGemTitleBar.this.gemHeight, AIClassGemTitleBar.this.gemPaths.get(index));
                    AIClassGemTitleBar.this.gemContainer.addView(gemView);
                    AnimationHelper.animateIn(gemView, 0.1F, 1.0F, 200L);
                    GemManager.getInstance().addGem(AIClassGemTitleBar.this.gemPaths.get(index));
                }
            }

            private void collectIfFull() {
                if (AIClassGemTitleBar.this.gemContainer.getChildCount() > 9) {
                    GemManager.getInstance().clearGems();
                    AIClassGemTitleBar.this.collectOverflowGems();
                }
            }
        }, 400L);
    }

    /**
     * Start and end are both shifted right by two gem widths, and the end targets the next free
     * slot. For example, with 4 gems and gemWidth 99 px, endX is the container x plus 396 plus
     * 198.
     */
    private void flyGemToCounter(final GemBean gem, final String gemPath) {
        int[] startLocation = gem.location;
        float startX = startLocation[0] + this.gemWidth * 2;
        float startY = startLocation[1];

        int[] endLocation = AnimationHelper.getLocation(this.gemContainer);
        float endX = endLocation[0] + this.gemContainer.getChildCount() * this.gemWidth + this.gemWidth * 2;
        float endY = (endLocation[1] + this.gemHeight / 2);

        this.particleView.setVisibility(View.VISIBLE);
        AnimationHelper.flyView(startX, startY, endX, endY, this.particleView, new AnimationHelper.AnimationStepCallback() {
            public void onEnd() {

                AIClassGemTitleBar.this.particleView.setVisibility(View.GONE);
                AIClassGemTitleBar.this.particleLayer.removeView(AIClassGemTitleBar.this.particleView);
                LottieAnimationView gemView = AIClassGemTitleBar.this.createGemView(AIClassGemTitleBar.this.gemWidth, AIClassGemTitleBar.this.gemHeight, gemPath);
                AIClassGemTitleBar.this.gemContainer.addView(gemView);

                // The landing gem is added first, so a row reaching 10 gems clears GemManager and
                // is collected 500 ms later. Below that count, the path is recorded in GemManager
                // instead.
                if (AIClassGemTitleBar.this.gemContainer != null && AIClassGemTitleBar.this.gemContainer.getChildCount() > 9) {
                    GemManager.getInstance().clearGems(); // 清空本地宝石
                    AIClassGemTitleBar.this.gemContainer.postDelayed(new Runnable() {
                        public void run() {
                            collectPending();
                        }
                    }, 500L);
                } else {
                    GemManager.getInstance().addGem(gemPath);
                }
            }

            private void collectPending() {
                AIClassGemTitleBar.this.collectOverflowGems();
            }
        }, 300L);
    }

    /**
     * Larger, 60-degree particle used by showParticleFor. Like the star particle, it starts
     * invisible inside particleLayer.
     */
    private LottieAnimationView getLottieParticle() {
        int particleWidth = DensityUtils.dp2px(440.0F);
        int particleHeight = DensityUtils.dp2px(142.0F);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(particleWidth, particleHeight);
        LottieAnimationView particleView = new LottieAnimationView(this.context);
        particleView.setRotation(60.0F);
        particleView.setVisibility(View.INVISIBLE);
        particleView.setRepeatCount(LottieDrawable.INFINITE);
        particleView.setAnimation("lottie/gem_star_particle_animation.json");
        particleView.playAnimation();

        this.particleLayer.addView(particleView, params);
        return particleView;
    }

    private void callbackAfterClear(OnAnimationEndListener callback) {
        this.playBoxFlyIn(callback);
    }

    /**
     * Opens the box and empties the row 400 ms after the slides start, once the last gem has begun
     * shrinking.
     */
    private void clearBarAfter(LinearLayout gemContainer) {
        this.openBox();
        gemContainer.removeAllViews();
    }

    /**
     * Leaves only the last view, the one closeBoxSet shrinks, and then starts that shrink. Any
     * exception from the removal is printed, and the shrink still starts.
     */
    private static void removeGemViews(LinearLayout gemContainer, AnimatorSet closeBoxSet) {
        try {
            gemContainer.removeViews(0, gemContainer.getChildCount() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        closeBoxSet.start();
    }

    private void finishWithCallback(OnAnimationEndListener callback) {
        this.playBoxFlyIn(callback);
    }

    private void clearGemBar(LinearLayout gemContainer) {
        this.openBox();
        gemContainer.removeAllViews();
    }

    /**
     * Starts from the box's screen position, shifted left by half the box width plus 8 dp and down
     * by half its width, and targets the centre of rootContainer. For example, a box at (600, 20)
     * that is 60 px wide starts at x = 570 + 8 dp and y = 50.
     */
    private void playBoxFlyIn(OnAnimationEndListener callback) {
        int[] boxLocation = AnimationHelper.getLocation(this.boxImage);
        float originX = boxLocation[0] - this.boxImage.getWidth() / 2 + DensityUtils.dp2px(8.0F);
        float originY = boxLocation[1] + this.boxImage.getWidth() / 2;
        int[] targetLocation = AnimationHelper.getLocation(this.rootContainer);
        float targetX = targetLocation[0] + this.rootContainer.getWidth() / 2;
        float targetY = targetLocation[1] + this.rootContainer.getHeight() / 2;

        final ImageView flyingBox = this.createBoxImage(this.boxImage.getWidth(), this.boxImage.getHeight(), R.drawable.icon_ai_class_title_bar_box_close);
        LinearLayout.LayoutParams boxParams = (LinearLayout.LayoutParams)flyingBox.getLayoutParams();
        boxParams.setMarginStart((int)originX);
        boxParams.topMargin = (int)originY;
        this.particleLayer.addView(flyingBox, boxParams);

        final float finalOriginX = originX;
        final float finalOriginY = originY;
        final float finalTargetX = targetX;
        final float finalTargetY = targetY;

        // Posted so that the copy is laid out at its margins before the move begins.
        flyingBox.post(new Runnable() {
            public void run() {
                AIClassGemTitleBar.this.flyBoxToTarget(flyingBox, finalOriginX, finalOriginY, finalTargetX, finalTargetY, callback);
            }
        });
    }

    /**
     * Hides the gem bar while the closed box copy moves to the target over 600 ms. The copy is
     * then removed and the caller's callback runs. The bar stays invisible until
     * setGemTitleVisibility shows it again.
     */
    private void flyBoxToTarget(final ImageView flyingBox, float originX, float originY, float targetX, float targetY, final OnAnimationEndListener callback) {
        flyingBox.setVisibility(View.VISIBLE);
        this.gemBarRoot.setVisibility(View.INVISIBLE);
        AnimationHelper.moveView(originX, originY, targetX, targetY, flyingBox, new AnimationHelper.AnimationEndCallback() {
            public void onEnd() {
                flyingBox.setVisibility(View.GONE);
                AIClassGemTitleBar.this.particleLayer.removeView(flyingBox);
                if (callback != null) {
                    callback.onEnd();
                }
            }
        }, 600L);
    }

    /**
     * Shows the open box and plays the light animation once. The closed image returns after 400
     * ms.
     */
    private void openBox() {
        this.boxImage.setImageResource(R.drawable.icon_ai_class_title_bar_box_open);
        this.lightAnimation.setVisibility(View.VISIBLE);
        this.lightAnimation.setRepeatCount(0);
        this.lightAnimation.playAnimation();
        this.gemContainer.postDelayed(new Runnable() {
            public void run() {
                AIClassGemTitleBar.this.closeBox();
            }
        }, 400L);
    }

    private void closeBox() {
        this.boxImage.setImageResource(R.drawable.icon_ai_class_title_bar_box_close);
    }

    /**
     * Appends one bar-sized looping gem per path, in list order, to the row.
     */
    private void addGemViews(List<String> gemPaths) {
        for (int i = 0; i < gemPaths.size(); i++) {
            LottieAnimationView view = this.createGemView(this.gemWidth, this.gemHeight, gemPaths.get(i));
            gemContainer.addView(view);
        }
    }

    /**
     * Called when the box flight at the end of a full collect has finished and the flying box has
     * been removed.
     */
    public interface OnAnimationEndListener {
        void onEnd();
    }
}
