/*
 * Shows an award star as a full-screen overlay. The star pops in, and 750 ms later either the
 * overlay is removed at once, or the star shrinks, spins and flies along a curved path to a screen
 * point before removal. bindAward stores the award type and sets the caption; the stored type
 * later picks which StarAnimListener method is called. showIn starts the sequence, afterEnter
 * chooses the ending, flyToTarget and animateFly drive the flight through applyFlyFrame, and
 * onFlyFinished cleans up. A tap on the overlay ends it early.
 */
package com.gardenor.multiclass.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.animation.BezierPointEvaluator;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.multiclass.R;

/**
 * 点评星星View
 */

@NBSInstrumented
public class MultiClassStarView extends RelativeLayout implements View.OnClickListener {

    private static final int STAR_PADDING = DensityUtil.dipToPx(10f);
    private static final int STAR_WIDTH = DensityUtil.dipToPx(133f);//星星view的宽高
    private static final int STAR_HEIGHT = DensityUtil.dipToPx(126f);//星星view的宽高
    private ImageView starIcon;
    private TextView awardText;
    private StarAnimListener starAnimListener;
    /**
     * Kept so that onDetachedFromWindow can cancel a flight still in progress.
     */
    private ValueAnimator flyAnimator;
    /**
     * Non-null only while the delayed enter step is pending; onClick relies on this to tell the
     * enter phase apart.
     */
    private Runnable enterRunnable;
    /**
     * Final scale of the flying star. It is used both for the per-frame scale and for the
     * start-point offset in flyToTarget, so the two stay consistent.
     */
    private float endScale = 0.15f;
    /**
     * Set by bindAward and read by notifyListener: 0 is mapped to onSelfAward, 1 to onPeerAward
     * and 2 to onGroupAward.
     */
    private int awardType;

    public MultiClassStarView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public MultiClassStarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MultiClassStarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // The view is the whole overlay; the click listener set at the end of this method makes
        // any tap on it dismiss the star.
        setBackgroundColor(0x80000000);

        starIcon = new ImageView(context);
        starIcon.setImageResource(R.drawable.icon_youth_star_anim);
        LayoutParams layoutParams = new LayoutParams(STAR_WIDTH, STAR_HEIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        starIcon.setLayoutParams(layoutParams);
        starIcon.setId(R.id.tag_first);
        addView(starIcon);

        awardText = new BaseTextView(context);
        awardText.setBackgroundResource(R.drawable.bg_star_award_tips);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtil.dipToPx(15f);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Places the caption under the star through the id given to starIcon above.
        params.addRule(RelativeLayout.BELOW, R.id.tag_first);
        awardText.setGravity(Gravity.CENTER);
        awardText.setPadding(STAR_PADDING, STAR_PADDING, STAR_PADDING, STAR_PADDING);
        awardText.setLayoutParams(params);
        addView(awardText);
        setOnClickListener(this);
    }

    private void afterEnter(Point endPoint) {//弹出动画后，是否直接消失
        // With no target point there is no flight; the listener is told as soon as the overlay is
        // removed.
        if (endPoint == null) {
            removeFromParent(); // 直接移除
            notifyListener(awardType);
            return;
        }
        flyToTarget(endPoint); // 执行飞入动画
    }

    private void applyFlyFrame(View animView, Point startPoint, ValueAnimator update) {

        // The evaluator yields absolute screen points. Subtracting the start point turns each one
        // into a translation from the star's resting place, so at the end the star has moved by
        // endPoint minus startPoint.
        Point animatedValue = (Point) update.getAnimatedValue();
        float fraction = update.getAnimatedFraction();
        // 缩放
        float scale = 1f - (1f - endScale) * fraction;
        // Scale falls linearly with the fraction: 0 gives 1, 0.5 gives 1 − 0.85 × 0.5 = 0.575, and
        // 1 gives endScale, 0.15.
        animView.setScaleX(scale);
        animView.setScaleY(scale);

        // 平移（相对于起点）
        animView.setTranslationX(animatedValue.x - startPoint.x);
        animView.setTranslationY(animatedValue.y - startPoint.y);

        // 旋转
        float rotation = 360f * fraction;
        // One full turn over the flight; a fraction of 0.5 gives 180°.
        animView.setRotation(rotation);
    }

    private void onFlyFinished() {//飞入结束后回调

        // Clears the flight transform before removal, so a later show starts from full size with
        // no rotation.
        resetView(starIcon);
        removeFromParent();
        notifyListener(awardType);

    }

    private void notifyListener(int type) {
        // Does nothing when no listener is set or the type is not 0, 1 or 2.
        if (starAnimListener == null) return;
        if (1 == type) {
            starAnimListener.onPeerAward();
        } else if (type == 0) {
            starAnimListener.onSelfAward();
        } else if (2 == type) {
            starAnimListener.onGroupAward();
        }
    }

    private void resetView(View view) {
        if (view == null) return;
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotation(0f);
    }

    private void animateFly(View animView, Point startPoint, Point endPoint) {// 控制点（贝塞尔曲线），适当上抬
        // 飞入动画，数值动画生成器
        int bx = (startPoint.x + (endPoint.x - startPoint.x) / 3);
        // The control point is a third of the way across and 150 px above the higher point, with y
        // kept at 80 or more. Example: start (300, 900) and end (60, 100) give bx = 220 and by =
        // −50, which is raised to 80.
        int by = (startPoint.y > endPoint.y) ? endPoint.y - 150 : startPoint.y - 150; //设置一个控制点
        if (by < 80) {
            by = 80; // 安全边界
        }
        Point bezierPoint = new Point(bx, by);
        ValueAnimator btcAnimator = ValueAnimator.ofObject(new BezierPointEvaluator(bezierPoint), // 适用表达式
                startPoint, // 起始参数
                endPoint); // 结束参数
        // The finish is posted for 600 ms, 100 ms after the 500 ms flight nominally ends, rather
        // than run from an animator end listener.
        btcAnimator.setDuration(500);
        btcAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // 添加动画过程中的实时回调
        btcAnimator.addUpdateListener(update -> applyFlyFrame(animView, startPoint, update));
        // 延时处理飞入结束
        animView.postDelayed(this::onFlyFinished, 600);
        btcAnimator.start();
        flyAnimator = btcAnimator;
    }

    private void flyToTarget(Point endPoint) {
        int[] location = new int[2];
        starIcon.getLocationOnScreen(location);// starIcon 在屏幕上的位置
        // Scaling pivots on the center, so the star's top-left corner at endScale sits (1 − 0.15)
        // / 2 = 0.425 of its size inside its resting box; for a 266 px width that is 113 px. The
        // flight therefore moves that corner onto endPoint.
        int startX = (int) (location[0] + STAR_WIDTH * (1 - endScale) / 2);
        int startY = (int) (location[1] + STAR_HEIGHT * (1 - endScale) / 2);
        Point startPoint = new Point(startX, startY);
        animateFly(starIcon, startPoint, endPoint);

    }

    /**
     * Does nothing when the overlay has no parent.
     */
    public void removeFromParent() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private void setReceiverText(String receivedName) {
        // A solid color replaces the drawable background; the prompt branches of bindAward set the
        // drawable back.
        awardText.setBackgroundColor(0xFFFF7171);
        awardText.setTextColor(0xFFFFFFFF);
        awardText.setText(receivedName);
    }

    public void bindAward(int type, String receivedName) {
        this.awardType = type;
        // Clears the previous caption. For a type other than 0, 1 or 2 it stays empty, with
        // whatever background the last binding left.
        awardText.setText("");
        if (1 == type) {
            if (TextUtils.isEmpty(receivedName)) {
                awardText.setBackgroundResource(R.drawable.bg_star_award_tips);
                awardText.setText(ResUtils.getLocalizedString("additional_group_start_award"));
                awardText.setTextColor(0xFFFFFFFF);
            } else {
                setReceiverText(receivedName);
            }
        } else if (type == 0) {
            if (TextUtils.isEmpty(receivedName)) {
                awardText.setBackgroundResource(R.drawable.bg_star_award_tips);
                awardText.setText(ResUtils.getLocalizedString("additional_you_start_award"));
                awardText.setTextColor(0xFFFFFFFF);
            } else {
                setReceiverText(receivedName);
            }

        } else if (2 == type) {
            // Type 2 always shows the given name, even an empty one.
            setReceiverText(receivedName);
        }
    }


    public void show(ViewGroup parent) {
        showIn(parent, null);
    }

    public void showIn(ViewGroup parent, Point point) {
        // Match-parent params make the overlay cover the whole parent.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Removes the view from any current parent first; adding a child that still has a parent
        // throws.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        parent.addView(this, layoutParams);// 把自己（星星view和文字）添加到父容器中
        // 获取并开始播放动画
        Animation anim1 = AnimationUtils.loadAnimation(getContext(), R.anim.bg_star_big_class);
        // The overshoot interpolator makes the pop-in go past its final size before settling.
        anim1.setInterpolator(new OvershootInterpolator());
        startAnimation(anim1);

        // 弹出后延时执行飞入或移除
        enterRunnable = () -> {
            enterRunnable = null;
            afterEnter(point);
        };
        // Posted on starIcon, the same view that onClick uses to remove it.
        starIcon.postDelayed(enterRunnable, 750);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // A tap during the enter phase skips the fly, but the listener still hears of the award.
        if (enterRunnable != null) {
            starIcon.removeCallbacks(enterRunnable);
            enterRunnable = null;
            notifyListener(awardType);
        }
        // 重置动画
        resetView(starIcon);
        // Any tap removes the overlay, including during the flight; only a tap in the enter phase
        // notifies the listener here.
        removeFromParent();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        resetView(starIcon);
        // Stops further frame updates once the view is off the window.
        if (flyAnimator != null) {
            flyAnimator.cancel();
            flyAnimator = null;
        }
        starIcon.clearAnimation();
    }

    public void setStarAnimListener(StarAnimListener starAnimListener) {
        this.starAnimListener = starAnimListener;
    }

    public void setStarInfo(int type) {
        // An empty name makes types 0 and 1 show their localized prompt text.
        bindAward(type, "");
    }

    /**
     * 星星动画结束回调
     */
    public interface StarAnimListener {

        /**
         * Default bodies are empty, so an implementer overrides only the awards it cares about.
         */
        default void onSelfAward() {
        }

        default void onPeerAward() {
        }

        default void onGroupAward() {
        }

    }


}
