/*
 * Wraps a com.rd.animation.controller.a_2 built from an indicator and a listener, and forwards
 * restart, stop and progress calls to it.
 */
package indicator.animation;

import androidx.annotation.NonNull;

import com.rd.animation.controller.b_2;

public class IndicatorAnimator {

    /**
     * This is assigned only in the constructor. Each method checks it for null before forwarding.
     */
    private com.rd.animation.controller.a_2 animationController;

    public IndicatorAnimator(@NonNull com.rd.draw.data.a_2 indicator,
                             @NonNull b_2.a_2 listener) {
        animationController = new com.rd.animation.controller.a_2(indicator, listener);
    }

    /**
     * Calls e() and then b(), in that order. stop() runs only the first of the two.
     */
    public void restart() {
        if (animationController != null) {
            animationController.e();
            animationController.b();
        }
    }

    public void stop() {
        if (animationController != null) {
            animationController.e();
        }
    }

    public void setProgress(float progress) {
        if (animationController != null) {
            animationController.g(progress);
        }
    }
}
