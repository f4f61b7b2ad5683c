/*
 * Queues star rewards and shows them one by one in a single TextView, each with a rise-and-fade
 * animation, while a handler message chain paces the queue. enqueueStars appends entries and,
 * unless a chain is already running, posts the first show message 700 ms later. showNextReward
 * takes the head entry, sets the text, tells the listener and starts the animation. When the
 * animation ends, a hide message follows 200 ms later, which hides the view and posts the next
 * show message. An empty queue ends the chain and clears the scheduled flag, so the next enqueue
 * starts a new chain.
 */
package com.gardenor.multivideoclass.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.multivideoclass.bean.MultiVideoClassInfoBean;
import com.gardenor.multivideoclass.bean.StarMsgBean;

import java.util.LinkedList;

@NBSInstrumented
public class StarRewardView implements View.OnClickListener, WeakHandler.MessageCallback {
    /**
     * Message codes handled in handleMsg: MSG_SHOW_NEXT pops and shows the next entry, and
     * MSG_HIDE_DONE hides the view after an animation and then chains into MSG_SHOW_NEXT.
     */
    private static final int MSG_SHOW_NEXT = 0;
    private static final int MSG_HIDE_DONE = 1;

    private TextView rewardView;

    private Handler handler;

    /**
     * FIFO queue: enqueueStars adds at the tail and showNextReward pops from the head.
     */
    private LinkedList<StarMsgBean> pendingStars = new LinkedList<>();

    /**
     * Set when a chain is started and cleared only when showNextReward finds the queue empty, so
     * entries added while rewards are playing join the running chain instead of starting a second
     * one.
     */
    private boolean scheduled = false;
    private int rewardType;
    private MultiVideoClassInfoBean classInfo;

    private StarRewardListener listener;

    public StarRewardView(TextView rewardView, MultiVideoClassInfoBean info) {
        this.rewardView = rewardView;
        this.classInfo = info;
        // The handler calls back into handleMsg on this object, so every queue step runs through
        // the message switch below.
        handler = new WeakHandler(this);
    }

    /**
     * Students are keyed by the id as a decimal string, for example 42 becomes "42"; returns null
     * when there is no class info, no student map or no match.
     */
    private Student findStudent(long id) {
        if (classInfo != null && classInfo.students != null) {
            return classInfo.students.get(id + "");
        }
        return null;
    }

    private void showNextReward() {
        // An empty queue ends the chain: the flag is reset so the next enqueueStars schedules
        // again, and the view is hidden.
        if (pendingStars.size() == 0) {
            scheduled = false;
            rewardView.setVisibility(View.INVISIBLE);
            return;
        }

        StarMsgBean bean = pendingStars.pop();
        if (bean == null) return;

        // Entries of starType 1 keep the current text and visibility and notify no listener; only
        // the animation is played for them.
        if (bean.starType != 1) {
            Student s = findStudent(bean.id);
            if (s == null) {
                //如果出现极为罕见的问题，直接走流程
                handler.sendEmptyMessage(MSG_SHOW_NEXT);
                return;
            } else {
                rewardView.setText(s.name + ResUtils.getLocalizedString("multiclassvideo_students_get_star_rewards"));
            }
            rewardView.setVisibility(View.VISIBLE);
            dispatchStudent(s);
        }

        playRewardAnimation();
    }

    /**
     * Plays 900 ms in total. For the first 600 ms the view stays opaque and rises from 70 dp to 30
     * dp. From 600 ms to 900 ms it fades to 0.5 alpha and rises further to -40 dp.
     */
    private void playRewardAnimation() {
        ObjectAnimator view1 = ObjectAnimator.ofFloat(rewardView, "alpha", 1, 1);
        ObjectAnimator view2 = ObjectAnimator.ofFloat(rewardView, "translationY", DensityUtil.dipToPx(70), DensityUtil.dipToPx(30));
        ObjectAnimator view3 = ObjectAnimator.ofFloat(rewardView, "alpha", 1, 0.5f);
        ObjectAnimator view4 = ObjectAnimator.ofFloat(rewardView, "translationY", DensityUtil.dipToPx(30), DensityUtil.dipToPx(-40));

        view1.setDuration(600);
        view2.setDuration(600);
        view3.setDuration(300);
        view4.setDuration(300);

        view3.setStartDelay(600);
        view4.setStartDelay(600);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(view1, view2, view3, view4);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                rewardView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Leaves the view in place for 200 ms after the animation, then MSG_HIDE_DONE
                // hides it and advances the queue.
                handler.sendEmptyMessageDelayed(MSG_HIDE_DONE, 200);
            }
        });
        set.start();
    }

    /**
     * Element 0 of starIds is never read. The queued ids start at index 1.
     */
    public void enqueueStars(long[] starIds) {
        if (rewardType == 1) {
            StarMsgBean bean = new StarMsgBean();
            try {
                // Only the first id is used for type 1. If the array has fewer than two elements,
                // the exception is caught and the entry is queued with the bean's default id.
                bean.id = starIds[1];
            } catch (Exception e) {
                e.printStackTrace();
            }
            bean.starType = rewardType;
            pendingStars.add(bean);
        } else {
            for (int i = 1; i < starIds.length; i++) {
                // Ids equal to GlobalParams.lastMessage are skipped, so lastMessage must parse as
                // a long. For example, starIds {x, 5, 7, 9} with lastMessage "7" queues 5 and 9.
                if (Long.parseLong(GlobalParams.lastMessage) != starIds[i]) {
                    StarMsgBean bean = new StarMsgBean();
                    bean.id = starIds[i];
                    bean.starType = rewardType;
                    pendingStars.add(bean);
                }
            }
        }

        if (scheduled) return;

        scheduled = true;
        // The first reward starts 700 ms after the first enqueue. Later enqueues during the chain
        // only extend the queue.
        handler.sendEmptyMessageDelayed(MSG_SHOW_NEXT, 700);
    }

    public void dispatchStudent(Student s) {
        if (listener == null) return;

        listener.onStudentReward(s);
    }

    public void setListener(StarRewardListener l) {
        this.listener = l;
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_SHOW_NEXT:
                showNextReward();
                break;
            case MSG_HIDE_DONE:
                // Hides the view and clears any leftover view animation before the next entry is
                // shown.
                rewardView.setVisibility(View.INVISIBLE);
                rewardView.clearAnimation();
                handler.sendEmptyMessage(MSG_SHOW_NEXT);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * All three callbacks default to no-ops, so a listener overrides only what it needs. This
     * class calls only onStudentReward, for each student found in the queue.
     */
    public interface StarRewardListener {
        default void onStudentReward(Student s) {
        }

        default void onRewardStart() {
        }

        default void onRewardEnd() {
        }
    }
}
