/*
 * Shows notification items one at a time and slides the current one up while the next follows it
 * in from below. setNotifyModule inflates one child view per item, and once a second child exists
 * a Timer waits initialDelay ms and then fires every initialDelay + duration ms, posting a
 * ValueAnimator run to the UI thread. Each animation frame stores the fraction and requests
 * layout, and onLayout places the current and next children from that fraction, moving
 * currentIndex on when it reaches 1. Item taps open a course detail or web page and report
 * analytics, and detaching stops the timer and animator so that attaching again restarts playback.
 */
package com.gardenor.course.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.course.R;
import com.gardenor.course.bean.NotifyItemBean;
import com.gardenor.course.bean.NotifyModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

@NBSInstrumented
public class SwiperLayout extends FrameLayout {

    /**
     * Background timer that triggers each slide; startTimer replaces it with a new instance each
     * time because a cancelled Timer cannot schedule again.
     */
    private Timer timer;

    /**
     * Created lazily in createItemView and reused for every item view after that.
     */
    private LayoutInflater inflater;

    /**
     * Last non-null module passed to setNotifyModule; passing null clears the children but leaves
     * this field unchanged.
     */
    private NotifyModule notifyModule;

    /**
     * Milliseconds before the first slide and also the rest between slides; set to 5000 in
     * setupDefaults.
     */
    private int initialDelay;

    /**
     * Slide progress from 0 to 1, written by each animation frame and read by onLayout; reset to 0
     * once a slide completes.
     */
    private float animationFraction;

    /**
     * Slide length in milliseconds; the duration attribute overrides it, and it also lengthens the
     * timer period.
     */
    private int duration = 500;
    /**
     * True while a timer is scheduled, so repeated addView or attach calls do not start a second
     * timer; only onDetachedFromWindow clears it.
     */
    private boolean running;

    private static final int DIRECTION_UP = 0;

    private ValueAnimator animator;

    private int direction = DIRECTION_UP;

    /**
     * Index of the child shown at rest, which slides out on the next animation while the child
     * after it, wrapping to 0, slides in.
     */
    private int currentIndex = 0;

    // message type -> route path used when opening the item's web page
    private Map<Integer, String> routeMap = new HashMap<>();

    public SwiperLayout(@NonNull Context context) {
        this(context, null);
    }

    public SwiperLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwiperLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray t = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SwiperLayout, defStyleAttr, 0);
        final int count = t.getIndexCount();
        // getIndex visits only attributes actually set in XML or style, so each field keeps its
        // initial value when its attribute is absent.
        for (int i = 0; i < count; ++i) {
            final int attr = t.getIndex(i);
            if (attr == R.styleable.SwiperLayout_v_direction) {
                direction = t.getInt(attr, DIRECTION_UP);
            } else if (attr == R.styleable.SwiperLayout_duration) {
                duration = t.getInt(attr, 400);
            }
        }
        // Returns the TypedArray to the framework; it must not be read after this.
        t.recycle();
        setupDefaults();
    }

    /**
     * Starts the slide timer only when there is something to rotate (two or more children) and no
     * timer is already running; called from the constructor, every addView and every attach.
     */
    private void startAutoPlayIfNeeded() {
        if (getChildCount() > 1 && !running) {
            startTimer();
        }
    }

    /**
     * Reports an analytics event for an item: a page-view when isClick is false, which happens at
     * view creation, and a click otherwise. Only msgType 1 to 5 and 7 have events here; other
     * types and a null item report nothing.
     */
    private void reportItemEvent(NotifyItemBean item, boolean isClick) {
        if (item == null) {
            return;
        }
        switch (item.msgType) {
            case 1:
                if (isClick) {
                    DataCollect.onClickEvent(getContext(), "CK_PAYHOME_TEACHER_EVALUATION_POP");
                } else {
                    DataCollect.onPvEvent(getContext(), "PG_PAYHOME_TEACHER_EVALUATION_POP");
                }
                break;
            case 2:
                if (isClick) {
                    DataCollect.onClickEvent(getContext(), "CK_PAYHOME_UNITTEST_POP");
                } else {
                    DataCollect.onPvEvent(getContext(), "PG_PAYHOME_UNITTEST_POP");
                }
                break;
            case 3:
                if (isClick) {
                    DataCollect.onClickEvent(getContext(), "CK_PAYHOME_WEBCHATSBINDING_POP");
                } else {
                    DataCollect.onPvEvent(getContext(), "PG_PAYHOME_WEBCHATBINDING_POP");
                }
                break;
            case 4:
                if (isClick) {
                    DataCollect.onClickEvent(getContext(), "CK_PAYHOME_WEBCHATS_POP");
                } else {
                    DataCollect.onPvEvent(getContext(), "PG_PAYHOME_WEBCHAT_POP");
                }
                break;
            case 5:
                if (isClick) {
                    DataCollect.onClickEvent(getContext(), "CK_PAYHOME_HEADTEACHER_EVALUATION_POP");
                } else {
                    DataCollect.onPvEvent(getContext(), "PG_PAYHOME_HEADTEACHER_EVALUATION_POP");
                }
                break;
            // Type 7 reports the same event name for both the click and the page-view.
            case 7:
                if (isClick) {
                    DataCollect.onClickEvent(getContext(), "CK_HOMEPAGE_BROADCAST");
                } else {
                    DataCollect.onPvEvent(getContext(), "CK_HOMEPAGE_BROADCAST");
                }
                break;
        }
    }

    /**
     * Maps a message type to the router path for its web page, falling back to the generic H5
     * route for types with no entry; for example type 3 gives the account-binding path and type 7
     * gives the fallback.
     */
    private String getRoutePath(int msgType) {
        if (this.routeMap == null) {
            return "/hybird/OpenH5";
        }
        String path = this.routeMap.get(msgType);
        return path != null ? path : "/hybird/OpenH5";
    }

    /**
     * Sets the rest interval, the per-type routes and the background. The autoplay check here runs
     * from the constructor before any child exists, so it starts nothing; playback really begins
     * from addView or onAttachedToWindow.
     */
    private void setupDefaults() {
        this.initialDelay = 5000;
        startAutoPlayIfNeeded();
        this.routeMap.put(2, "/purchase/UnitReview");
        this.routeMap.put(3, "/account/AccountBindng");
        this.routeMap.put(4, "/account/AccountBindng");
        this.routeMap.put(5, "/account/MyConsultant");
        this.setBackground(this.getResources().getDrawable(R.drawable.bg_notify));
    }

    /**
     * Handles a tap using the NotifyItemBean stored as the view's tag. Type 1 opens the course
     * detail only when its params hold a non-empty appointId, reporting it with the teacherId.
     * Every other type opens jumpUrl as a web page on the route from getRoutePath. The type's
     * click event is then reported for every tagged item, even a type 1 item that opened nothing.
     */
    private void onItemClick(View v) {
        // The enter and exit calls wrap the whole handler for the click instrumentation.
        NBSActionInstrumentation.onClickEventEnter(v);
        Object item = v.getTag();
        if (item instanceof NotifyItemBean) {
            NotifyItemBean notifyItem = (NotifyItemBean) item;
            if (notifyItem.msgType == 1) {
                Map<String, String> param = notifyItem.param;
                if (param != null) {
                    String appointmentId = param.get("appointId");
                    if (!TextUtils.isEmpty(appointmentId)) {
                        Pair[] pairs = {new Pair<>("appointment_id", appointmentId),
                                new Pair<>("t_id", notifyItem.param.get("teacherId"))};
                        DataCollect.onClickEvent(getContext(), "CK_S_EVALUATIONG_HOME_MESSAGE", pairs);
                        PageRouterUtil.openCourseDetail(getContext(), appointmentId, 1, 0, true);
                    }
                }
            } else {
                H5Params params = new H5Params();
                params.url = notifyItem.jumpUrl;
                params.addShareParamOnEntry = true;
                params.routePath = getRoutePath(notifyItem.msgType);
                PageRouterUtil.openWebPage(getContext(), params);
                // Type 10001 has no route entry, so it opens on the fallback route and also
                // reports its own questionnaire click event.
                if (notifyItem.msgType == 10001) {
                    DataCollect.onClickEvent(getContext(), "CK_learning_center_questionnaire");
                }
            }
            reportItemEvent(notifyItem, true);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Stores the progress and requests a layout pass, because sliding is done by repositioning
     * children in onLayout rather than by translating them.
     */
    private void onAnimationUpdate(ValueAnimator value) {
        animationFraction = value.getAnimatedFraction();
        requestLayout();
    }

    /**
     * Index after currentIndex, wrapping to 0 past the last child; with 3 children, index 2 gives
     * 0.
     */
    private int nextIndex() {
        int index = this.currentIndex;
        int count = this.getChildCount();
        index = ++index >= count ? 0 : index;
        return index;
    }

    /**
     * Any earlier animator is stopped before a new one is created, so only one animator writes the
     * fraction at a time.
     */
    private void startAnimation() {
        if (this.animator != null) {
            this.animator.end();
            this.animator.cancel();
        }
        // Animates from 0 to 1 over duration ms with the default interpolator; every frame calls
        // onAnimationUpdate.
        this.animator = ValueAnimator.ofFloat(0f, 1f).setDuration(this.duration);
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator value) {
                SwiperLayout.this.onAnimationUpdate(value);
            }
        });
        this.animator.start();
    }

    /**
     * Schedules slides with the first after initialDelay and then one every initialDelay +
     * duration, so with 5000 and 500 each 500 ms slide is followed by a 5000 ms rest. Any earlier
     * timer is cancelled first.
     */
    private void startTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
        }
        this.timer = new Timer();
        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread, so the animation is posted to
                // this view's UI thread, where animators and layout must run.
                SwiperLayout.this.post(new Runnable() {
                    @Override
                    public void run() {
                        SwiperLayout.this.startAnimation();
                    }
                });
            }
        }, this.initialDelay, this.initialDelay + this.duration);
        this.running = true;
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        startAutoPlayIfNeeded();
    }

    /**
     * Replaces all children with one view per item of the module. Children are removed and the
     * index reset before the null check, so passing null empties the layout, and a null or empty
     * list adds nothing. The timer is not stopped here; addView starts it once two items have been
     * added.
     */
    public void setNotifyModule(NotifyModule module) {
        removeAllViews();
        this.currentIndex = 0;
        if (module == null) {
            return;
        }
        this.notifyModule = module;
        List<NotifyItemBean> list = module.list;
        int count = list == null ? 0 : list.size();
        for (int i = 0; i < count; ++i) {
            NotifyItemBean item = this.notifyModule.list.get(i);
            View view = this.createItemView(item, this);
            this.addView(view);
        }
    }

    /**
     * Inflates an item row without attaching it, since the caller adds it. The row shows the ring
     * icon, using the Arabic icon when GlobalParams.isArabic(), and the description, with null
     * shown as empty text. The bean is stored as the tag for onItemClick, and the page-view event
     * is reported here, so it fires once per created view rather than once per slide. Returns null
     * for a null item or parent.
     */
    View createItemView(NotifyItemBean item, ViewGroup parent) {
        if (item == null || parent == null) {
            return null;
        }
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.getContext());
        }
        View view = this.inflater.inflate(R.layout.v_swiper_item, parent, false);
        TextView descView = (AppCompatTextView) view.findViewById(R.id.tv_desc);
        ImageView iconView = view.findViewById(R.id.iv_icon);
        iconView.setImageResource(GlobalParams.isArabic() ? R.drawable.icon_ring_ar : R.drawable.icon_ring);
        String desc = item.msgDesc;
        descView.setText(desc == null ? "" : desc);
        view.setTag(item);
        reportItemEvent(item, false);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SwiperLayout.this.onItemClick(v);
            }
        });
        return view;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlayIfNeeded();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
        }
        if (this.animator != null) {
            this.animator.end();
            this.animator.cancel();
        }
        this.running = false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = this.getChildCount();
        if (count == 0) {
            return;
        }
        if (count == 1) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        float f = this.animationFraction;
        int paddingLeft = this.getPaddingLeft();
        int paddingTop = this.getPaddingTop();
        View currentChild = this.getChildAt(this.currentIndex);
        if (currentChild == null) {
            return;
        }
        FrameLayout.LayoutParams currentChildParam = (LayoutParams) currentChild.getLayoutParams();
        View nextChild = this.getChildAt(nextIndex());
        if (nextChild == null) {
            return;
        }
        FrameLayout.LayoutParams nextChildParam = (LayoutParams) nextChild.getLayoutParams();
        // the current child slides up by the animated fraction of its full height
        int top = currentChildParam.topMargin + paddingTop;
        int distance = top + currentChildParam.bottomMargin + currentChild.getMeasuredHeight();
        // For padding 0, margins 0 and height 100 at fraction 0.5, distance is 100 and the current
        // child sits from -50 to 50; at fraction 1 it sits from -100 to 0, fully above the top.
        t = (int) (top - (distance * f));
        // Horizontal placement is left padding plus margin start with the measured width; gravity
        // is not applied.
        int left = currentChildParam.getMarginStart() + paddingLeft;
        currentChild.layout(left, t, left + currentChild.getMeasuredWidth(), t + currentChild.getMeasuredHeight());
        // compute next
        l = currentChild.getBottom() + currentChildParam.bottomMargin + paddingTop + nextChildParam.topMargin;
        left = nextChildParam.getMarginStart() + paddingLeft;
        nextChild.layout(left, l, left + nextChild.getMeasuredWidth(), l + nextChild.getMeasuredHeight());
        // The index advances inside layout once the slide completes, so the next slide starts from
        // the child that just moved in; the fraction goes back to 0 so a later layout in the pause
        // keeps that child in place.
        if (f == 1f) {
            this.currentIndex = nextIndex();
            this.animationFraction = 0f;
        }
    }
}
