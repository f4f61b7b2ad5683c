/*
 * Moves a video view between its enlarged and normal window positions by animating int x and y
 * through VideoAnimationBean. The View overload reads a Boolean tag to decide whether the move is
 * still due and sets it to true when the animation ends. The empty callbacks let callers override
 * only the events they need.
 */
package com.gardenor.appstub.openclass.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.gardenor.appstub.R;
import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.appstub.openclass.bean.VideoAnimationBean;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScreenUtils;

@TargetApi(11)
public class MyAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    /**
     * Both animators run together with one linear interpolator and one duration. The listener l is
     * attached to the set, so its end callback runs after both finish.
     */
    public static void zoomVideoView(VideoAnimationBean target, int startX, int endX, int startY,
                                     int endY, MyAnimatorListener l) {
        ObjectAnimator animatorX = ObjectAnimator.ofInt(target, "x", new int[]{startX, endX});
        ObjectAnimator animatorY = ObjectAnimator.ofInt(target, "y", new int[]{startY, endY});
        AnimatorSet animSet = new AnimatorSet();
        // The duration is 150 ms only when endX equals ClassConf.VIDEO_WINDOW_HEIGHT, and 300 ms
        // for any other endX.
        animSet.setDuration(endX == ClassConf.VIDEO_WINDOW_HEIGHT ? 150L : 300L);
        animSet.addListener(l);
        animSet.setInterpolator(new LinearInterpolator());
        animSet.playTogether(animatorX, animatorY);
        animSet.start();
    }

    /**
     * Returns true, with no animation, for a null view, a missing tag or a tag of true. Only a tag
     * of false starts the move, and then false is returned.
     */
    public static boolean zoomVideoView(final View target) {
        if (target == null) {
            return true;
        }
        if (target.getTag(R.id.tag_first) != null) {
            // The tag must be a Boolean or this cast throws.
            boolean first = (boolean) target.getTag(R.id.tag_first);
            if (!first) {
                VideoAnimationBean targetAnimator = new VideoAnimationBean(target);
                int screenWidth = (int) (AppDeviceInfo.screenLongSide);
                // Both x values are right-aligned to the screen's long side. For example, a 1920
                // px side with widths of 400 and 600 px moves x from 1320 to 1520.
                int endX = screenWidth - ScreenUtils.dipToPx(ClassConf.VIDEO_WINDOW_WIDTH);
                int startX = screenWidth - ScreenUtils.dipToPx(ClassConf.VIDEO_WINDOW_WIDTH_ZOOM);
                // The y move starts at the difference between the zoomed and normal heights and
                // ends at 0, the top edge.
                int startY = ScreenUtils.dipToPx(ClassConf.VIDEO_WINDOW_HEIGHT_ZOOM)
                        - ScreenUtils.dipToPx(ClassConf.VIDEO_WINDOW_HEIGHT);
                int endY = 0;
                MyAnimatorListener l = new MyAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The tag turns true only when the move ends, so a call made before that
                        // still finds false and starts another move.
                        target.setTag(R.id.tag_first, true);
                    }
                };
                zoomVideoView(targetAnimator, startX, endX, startY, endY, l);
                return first;
            }
            return first;
        }
        return true;
    }
}
