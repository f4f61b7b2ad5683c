/*
 * Shows a newcomer guide overlay for the classroom and removes it on the first tap. initView
 * inflates one layout, binds its views, then sizes the video-guide area and the two guide images
 * from the classroom video window size, and sizes the close-my-video area from the screen's short
 * side. A caller attaches the overlay with addToGroup, which makes it span the parent's width and
 * the display height. A tap anywhere on it runs onClick, which detaches it from whatever parent
 * holds it. Field binding must finish before the sizing code reads the bound views.
 */
package com.gardenor.youthclass.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.youthclass.R;
import com.gardenor.youthclass.R2;

/*******************************************************************************
 * Description: 课堂新手指导页面
 *******************************************************************************/


@NBSInstrumented
public class ClassGuideView extends FrameLayout implements View.OnClickListener {
    /**
     * Container that is as wide as one video window and twice as tall; each of the two guide
     * images below is one video window tall.
     */
    @BindView(R2.id.ll_video_guide)
    View mLayoutVideoGuide;
    @BindView(R2.id.iv_video_guide_tea)
    ImageView mIvTeaVideoGuide;
    @BindView(R2.id.iv_video_guide_stu)
    ImageView mIvStuVideoGuide;
    @BindView(R2.id.guide_close_my_video)
    View mLayoutGuideCloseMyVideo;

    public ClassGuideView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ClassGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClassGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void removeFromParent() {
        if (getParent() == null) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
    }

    private void initView(Context context) {
//        初始化控件
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without a parent and then added as the only child, so the
        // findViewById call on this view below can reach the text view inside it.
        View mBaseView = inflater.inflate(R.layout.activity_pdf_video_guide, null);
        addView(mBaseView);
        // Fills the four @BindView fields from the inflated tree; it has to run before the layout
        // parameters below are read, or those fields are still null.
        ButterKnife.bind(this, mBaseView);
        // Registers a click on the whole overlay, which onClick turns into removal from the
        // parent.
        setOnClickListener(this);
        ResUtils.setText(findViewById(R.id.tv_guide_close_my_video), "classroom_close_my_video");

        int guideSmallVideoWith = ClassConf.VIDEO_WINDOW_WIDTH;
        ViewGroup.LayoutParams layoutParams = mLayoutVideoGuide.getLayoutParams();
        layoutParams.width = guideSmallVideoWith;
        layoutParams.height = ClassConf.VIDEO_WINDOW_HEIGHT * 2;
        mLayoutVideoGuide.setLayoutParams(layoutParams);

        // 老师和学生的引导图共用同一组布局参数
        ViewGroup.LayoutParams IvTeaVideoLayoutParams = mIvTeaVideoGuide.getLayoutParams();
        IvTeaVideoLayoutParams.width = guideSmallVideoWith;
        IvTeaVideoLayoutParams.height = ClassConf.VIDEO_WINDOW_HEIGHT;
        mIvTeaVideoGuide.setLayoutParams(IvTeaVideoLayoutParams);
        mIvStuVideoGuide.setLayoutParams(IvTeaVideoLayoutParams);

        // The height is 6.4% of the screen's short side, truncated: a short side of 1080 px gives
        // 69 px.
        int guideCloseMyVideoHeight = (int) (AppDeviceInfo.screenShortSide * 0.064F);
        ViewGroup.LayoutParams guideCloseMyVideoLayoutParams = mLayoutGuideCloseMyVideo.getLayoutParams();
        guideCloseMyVideoLayoutParams.width = guideSmallVideoWith;
        guideCloseMyVideoLayoutParams.height = guideCloseMyVideoHeight;
        mLayoutGuideCloseMyVideo.setLayoutParams(guideCloseMyVideoLayoutParams);
        mLayoutGuideCloseMyVideo.setVisibility(GONE);
    }

    public void addToGroup(ViewGroup decorView) {
        // The context must be an Activity; any other context fails this cast with
        // ClassCastException.
        Activity activity = (Activity) getContext();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, metrics.heightPixels);
        // Detaches from any previous parent first, because ViewGroup.addView throws if the child
        // already has one; this lets the overlay be moved or shown again.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        decorView.addView(this, params);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        removeFromParent();
        NBSActionInstrumentation.onClickEventExit();
    }
}
