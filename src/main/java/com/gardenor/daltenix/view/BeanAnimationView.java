/*
 * Plays a queue of bean rewards one at a time over a parent view. The constructor inflates an
 * overlay and attaches it to the parent. Each showNextBean call flies the reward badge into the
 * overlay from a source view chosen by the entry's type, holds it, then launches five gem images
 * that arc from the badge's light icon to targetView. All timing goes through one main-looper
 * Handler, and each step schedules the next, ending in advanceBean, which moves beanIndex forward
 * and calls showNextBean again. When the list is used up, the overlay is removed, onFinished fires
 * and rootView is cleared; setTargets must run before the first showNextBean.
 */
package com.gardenor.daltenix.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.daltenix.bean.list.DalteNixListBean;
import com.gardenor.daltenix.utils.DalteNixSoundHelper;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.utils.LottieHelper;
import com.gardenor.raccoon.common.utils.ParabolicAnimationUtil;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import java.util.ArrayList;

import app.data.model.IndexedData;

import com.gardenor.raccoon.business.daltenix.databinding.HomeBeanBinding;

public class BeanAnimationView {

    private static final String TAG = "BeanAnimationView";
    private static final int MSG_START_COIN = 1;
    private Context context;
    private ViewGroup parentView;
    private View rootView;
    private HomeBeanBinding binding;
    /**
     * Bound to the main looper, so every posted step and every view change it schedules runs on
     * the UI thread.
     */
    public Handler handler = new AnimationHandler(this, Looper.getMainLooper());
    private int coinCount;
    /**
     * Set by setTargets: the first three are flight start points chosen by entry type, and
     * targetView is where every gem lands.
     */
    private View levelView, checkInView, bookView, targetView;

    private ArrayList<DalteNixListBean.BeanLogBean> beans;
    /**
     * Position of the entry being shown; only advanceBean increments it, and showNextBean treats
     * any index at or past the list size as the end.
     */
    private int beanIndex = 0;
    private AnimationListener listener;

    public BeanAnimationView(Context context,
                             ViewGroup parentView,
                             ArrayList<DalteNixListBean.BeanLogBean> beanLogBean,
                             AnimationListener listener) {
        this.context = context;
        this.beans = beanLogBean;
        this.listener = listener;
        init(parentView);
    }

    /**
     * Callback with an empty default, so callers override only onFinished, which runs once after
     * the last entry has played.
     */
    public static class AnimationListener {
        public void onFinished() {

        }
    }

    /**
     * Inflates and attaches the overlay only while rootView is null, so repeat calls do nothing
     * until the finish branch of showNextBean clears rootView; a null parent leaves binding null,
     * and showNextBean then returns at once.
     */
    public void init(ViewGroup parentView) {
        if (parentView == null) return;
        if (rootView == null) {
            this.parentView = parentView;

            // Inflated without a parent, so the layout root's own params are not applied;
            // addRootView supplies MATCH_PARENT params instead.
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_home_bean, null);
            binding = HomeBeanBinding.bind(rootView);
            LottieHelper.loadAnimationWithImages(binding.beanLightAnimation, "lottie/pb_home_bean/pb_home_bean_light.json", "lottie/pb_home_bean/images/");
            addRootView();
        }

    }

    /**
     * Needed before showNextBean, since both the start view of each flight and the gems' landing
     * view come from here.
     */
    public void setTargets(View levelView, View checkInView, View bookView, View targetView) {
        this.levelView = levelView;
        this.checkInView = checkInView;
        this.bookView = bookView;
        this.targetView = targetView;
    }

    /**
     * 展示下一个奖励，全部展示完后移除视图并回调
     *
     */
    public void showNextBean() {
        // With no binding, this returns before the finish branch, so onFinished
        // is never called.
        if (binding == null) {
            return;
        }
        // A null list counts as empty, so the first call removes the overlay and fires onFinished;
        // parentView is set whenever binding exists, because init assigns both together.
        if(beans == null || beanIndex >= beans.size()) {
            // 所有动画播放完毕
            parentView.removeView(rootView);
            RaccoonLog.warnTagged(TAG, "所有动画播放完毕");
            if (listener != null) {
                listener.onFinished();
            }
            // Cleared so a later init call can inflate and attach a fresh overlay.
            rootView = null;
            return;
        }
        DalteNixListBean.BeanLogBean beanLog = beans.get(beanIndex);
        // Concatenated with an empty string so the int reaches setText(CharSequence) and is not
        // read as a string resource id.
        binding.beanAnimationText.setText(beanLog.beanNum + "");

        RaccoonLog.warnTagged(TAG, "还有数据 bean=" + JsonHelper.toJsonString(beanLog));
        coinCount = beanLog.beanNum;
        // 根据类型选择动画起点
        View target = checkInView;
        // TextUtils.equals accepts null, so a null or unrecognised type keeps the checkInView
        // default; for example, type "book" starts the flight from bookView.
        if (TextUtils.equals(beanLog.type, "level")) {
            target = levelView;
        } else if (TextUtils.equals(beanLog.type, "check_in")) {
            target = checkInView;
        } else if (TextUtils.equals(beanLog.type, "book")) {
            target = bookView;
        }
        DalteNixSoundHelper.playPbHomeBeanStart(context);
        // The overlay's badge layout is the view that moves; the chosen source view only supplies
        // the start position.
        postTranslationAnim(target, binding.beanAnimationLayout);
    }

    /**
     * Called from launchCoins 800 ms after the burst begins; once the list is used up, the call
     * below takes the finish branch.
     */
    private void advanceBean() {
        beanIndex++;
        // 播完了还会走interface
        showNextBean();
    }

    /**
     *
     * @param source    初始位置view
     * @param location  初始屏幕坐标
     */
    private void prepareParticle(View source, int[] location) {
        // 创建扬尘动画
        IndexedData indexedData = new IndexedData();
        // 粒子的大小
        indexedData.count = source.getMeasuredWidth();
        // count and index carry the gem's measured width and height, and values carries its
        // top-left screen position, which becomes the start of the flight.
        indexedData.index = source.getMeasuredHeight();
        indexedData.values = location;
        // The gem is the view that moves and targetView is the destination.
        postParticleAnim(indexedData, source, targetView);

    }

    /**
     * Hides the badge, then posts five coin animations 100 ms apart (at 0, 100, 200, 300 and 400
     * ms) and the step to the next entry at 800 ms, all counted from this call.
     */
    private void launchCoins() {
        binding.beanAnimationLayout.setVisibility(View.INVISIBLE);
        // 颗粒飞到头像
        for (int i = 0; i < 5; i++) {
            handler.postDelayed(() -> {
                runCoinAnimation();
            }, i * 100);
        }
        handler.postDelayed(() -> {
            advanceBean();
        }, 800);
    }

    /**
     * Runs when the badge's fly-in ends and keeps the badge on screen for 1500 ms before the
     * burst.
     */
    private void scheduleCoinBurst() {
        handler.postDelayed(() -> {
            launchCoins();
        },1500);
    }

    private void runCoinAnimation() {
        startCoinAnimation();
    }

    /**
     * Adds one gem image centred on the badge's light icon and starts its flight to targetView 50
     * ms later; the handler's MSG_START_COIN message also reaches it.
     */
    public void startCoinAnimation() {

        // Any error is only printed, so one failed gem does not stop the advanceBean step that
        // launchCoins has already posted.
        try {
            DalteNixSoundHelper.playPbHomeBeanEnd(context);

            int[] lightLocation = ParabolicAnimationUtil.getScreenLocation(binding.beanLightIcon);
            int lightWidth = binding.beanLightIcon.getMeasuredWidth();
            int lightHeight = binding.beanLightIcon.getMeasuredHeight();
            // Centres use the measured size before the fallback below. An icon at (100, 200)
            // measuring 80 by 60 gives centre (140, 230), and the gem's top-left comes back to
            // (100, 200).
            int lightCenterX = lightLocation[0] + lightWidth / 2;
            int lightCenterY = lightLocation[1] + lightHeight / 2;

            // An unmeasured icon reports 0, so the gem falls back to 76 by 70 dp; its centre then
            // sits on the icon's top-left corner, because the centre was taken from the zero size.
            if (lightWidth <= 0) {
                lightWidth = ScreenUtils.dipToPx(76f);
            }
            if (lightHeight <= 0) {
                lightHeight = ScreenUtils.dipToPx(70f);
            }

            int[] location = new int[2];
            location[0] = lightCenterX - lightWidth / 2;
            location[1] = lightCenterY - lightHeight / 2;
            int beanViewX = location[0];
            int beanViewY = location[1];

            RaccoonLog.warnTagged(TAG,
                    "startCoinAnimation lightLocation[0]=" + lightLocation[0]
                            + ", lightLocation[1]=" + lightLocation[1]
                            + ", lightWidth=" + lightWidth
                            + ", lightHeight=" + lightHeight
                            + ", lightCenterX=" + lightCenterX
                            + ", lightCenterY=" + lightCenterY
                            + ", beanViewX=" + beanViewX
                            + ", beanViewY=" + beanViewY);

            // 在父容器中添加 bean view
            View location2View = addGemView(lightWidth, lightHeight, location);
            // Posting on the new gem view starts its flight at least 50 ms after it was added.
            location2View.postDelayed(() -> {
                prepareParticle(location2View, location);
            }, 50);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    /**
     * Turns a screen position into margins inside parentView; for example, screen (300, 500) with
     * the parent at (0, 100) gives start margin 300 and top margin 400.
     */
    private View addGemView(int width, int height, int[] screenLocation) {
        int[] parentLocation = ParabolicAnimationUtil.getScreenLocation(parentView);
        int localX = screenLocation[0] - parentLocation[0];
        int localY = screenLocation[1] - parentLocation[1];
        RaccoonLog.warnTagged(TAG,
                "addGem location[0]=" + screenLocation[0]
                        + ", location[1]=" + screenLocation[1]
                        + ", parentLocation[0]=" + parentLocation[0]
                        + ", parentLocation[1]=" + parentLocation[1]
                        + ", relativeX=" + localX
                        + ", relativeY=" + localY);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(width, height);
        rlp.setMarginStart(localX);
        rlp.topMargin = localY;
        ImageView gemImage = new ImageView(context);
        gemImage.setImageResource(R.drawable.ic_pb_home_center_bean);
        if (parentView != null) {
            parentView.addView(gemImage, rlp);
        }
        return gemImage;
    }

    private void addRootView() {
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parentView.addView(rootView, flp);
    }

    /**
     * The landing view arrives as location and the moving gem as particle, and the run below
     * passes them on in startSingleGemParticleAnim's (bean, button) order. Without a parent or a
     * landing view, nothing is posted.
     */
    public void postParticleAnim(IndexedData data, View particle, View location) {
        if (parentView == null || handler == null || location == null) return;
        handler.post(() -> startSingleGemParticleAnim(data, location, particle));
    }

    /**
     * If either view is null, nothing is posted and nothing later calls advanceBean, so the chain
     * stops at this entry.
     */
    public void postTranslationAnim(View fromView, View toView) {
        if (parentView == null || handler == null || toView == null || fromView == null) return;
        handler.post(() -> startTranslationAnim(fromView, toView));
    }

    /**
     * @param fromView 起始位置view
     * @param toView   要运动的view
     */
    private void startTranslationAnim(View fromView, View toView) {
        int[] location = ParabolicAnimationUtil.getScreenLocation(fromView);
        float startX = location[0];
        float startY = location[1];
        int startViewWidth = fromView.getMeasuredWidth();
        int startViewHeight = fromView.getMeasuredHeight();

        int[] toLocation = ParabolicAnimationUtil.getScreenLocation(toView);
        float endX = toLocation[0];
        float endY = toLocation[1];
        int endViewWidth = toView.getMeasuredWidth();
        int endViewHeight = toView.getMeasuredHeight();

        // 计算中心点偏移（像素单位）
        float startCenterX = startX + startViewWidth / 2f;
        float startCenterY = startY + startViewHeight / 2f;
        float endCenterX = endX + endViewWidth / 2f;
        float endCenterY = endY + endViewHeight / 2f;
        // Offsets from the badge's centre to the start view's centre. A 100 by 100 start view at
        // (0, 0) and a 200 by 200 badge at (200, 400) give centres (50, 50) and (300, 500), so the
        // deltas are (-250, -450).
        float fromXDelta = startCenterX - endCenterX;
        float fromYDelta = startCenterY - endCenterY;

        RaccoonLog.warnTagged(TAG,
                "startTranslationAnim startCenterX=" + startCenterX
                        + ", startCenterY=" + startCenterY
                        + ", endCenterX=" + endCenterX
                        + ", endCenterY=" + endCenterY
                        + ", fromXDelta=" + fromXDelta
                        + ", fromYDelta=" + fromYDelta);

        // 从起点平移回原位置的位移动画
        binding.beanAnimationLayout.setVisibility(View.VISIBLE);
        // Translating by the deltas puts the badge's centre over the start view at 30% scale, and
        // animating back to zero and full scale over 300 ms flies it into its laid-out place.
        toView.setTranslationX(fromXDelta);
        toView.setTranslationY(fromYDelta);
        toView.setScaleX(0.3f);
        toView.setScaleY(0.3f);
        // 2. 执行流畅的位移动画
        toView.animate()
                .translationX(0f)
                .translationY(0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(300)
                .withEndAction(() -> {
                    scheduleCoinBurst();
                })
                .start();

    }

    /**
     * Flies the gem (button) from its own start position to targetView (bean), with both positions
     * converted into parentView coordinates.
     */
    private void startSingleGemParticleAnim(IndexedData data, View bean, View button) {
        int[] parentLocation = ParabolicAnimationUtil.getScreenLocation(parentView);
        // 初始颗粒位置
        int[] startLocation = data.values;
        float startX = startLocation[0] - parentLocation[0];  // 相对位置
        float startY = startLocation[1] - parentLocation[1];
        // 得到目标位置
        int[] endLocation = ParabolicAnimationUtil.getScreenLocation(bean);
        // The half-size difference centres the gem over the target; for example, a 100-wide target
        // at x 400 in the parent and a 60-wide gem give endX 420.
        float endX = endLocation[0] - parentLocation[0] + (bean.getWidth() - button.getWidth()) / 2f;
        float endY = endLocation[1] - parentLocation[1] + (bean.getHeight() - button.getHeight()) / 2f;

        RaccoonLog.warnTagged(TAG, "startSingleGemParticleAnim startX=" + startX
                + ", startY=" + startY
                + ", endX=" + endX
                + ", endY=" + endY
                + ", parentLocation[0]=" + parentLocation[0]
                + ", parentLocation[1]=" + parentLocation[1]);

        // 为颗粒添加缩放反馈
        ParabolicAnimationUtil.scaleBounce(button, 1f, 0.5f, 120);
        // 使用抛物线路径动画
        ParabolicAnimationUtil.animateParabolicPathTangent(startX, startY, endX, endY,
                button, new RemoveViewCallback(button), 120);
    }


    /**
     * Hides the gem as soon as its path ends and removes it from its parent on a later handler
     * turn.
     */
    private class RemoveViewCallback implements ParabolicAnimationUtil.ParabolicCallback {
        final View view;

        RemoveViewCallback(View targetView) {
            this.view = targetView;
        }

        @Override
        public void onFinish() {
            if (view != null) {
                view.setVisibility(View.GONE);
                if (parentView != null) {
                    handler.post(() -> {
                        removeFromParent(view);
                    });
                }
            }
        }

        // 从父布局移除 View（需在主线程调用）
        private void removeFromParent(View view) {
            // Reads whichever parent the view has at that moment rather than assuming parentView.
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view); // 执行移除操作
        }
    }

    // 创建静态内部类 Handler
    private static class AnimationHandler extends Handler {
        /**
         * Holds the owning view so that messages can call back into it.
         */
        private final BeanAnimationView beanView;

        AnimationHandler(BeanAnimationView giftView, Looper looper) {
            super(looper);
            this.beanView = giftView;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only MSG_START_COIN is handled, and it starts one gem, the same as each step of
            // launchCoins.
            if (msg.what == MSG_START_COIN) {
                beanView.startCoinAnimation();
            }
        }
    }

}
