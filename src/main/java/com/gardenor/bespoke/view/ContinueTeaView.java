/*
 * Card showing a teacher's avatar, name, title, description and two answer buttons. It labels the
 * buttons from string keys and logs a page view with two analytics services as soon as it is
 * built. bindTeacher fills in the teacher. slideIn, slideOut and moveOffscreen move the card using
 * the width and height saved by the last onMeasure.
 */
package com.gardenor.bespoke.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.umeng.analytics.MobclickAgent;

@NBSInstrumented
public class ContinueTeaView extends LinearLayout implements View.OnClickListener {

    private WebImageView avatarImage;
    private TextView nameView;
    private TextView descView;
    private TextView titleText;
    private Button notSureButton;
    private Button sureButton;
    /**
     * Cached by the last onMeasure; both are zero until the view has been measured, so animations
     * before then move no distance.
     */
    private int height;
    private int width;

    public ContinueTeaView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ContinueTeaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {

        this.setBackgroundColor(Color.parseColor("#f6f6f6"));
        inflate(getContext(), R.layout.fragment_continue_tea, this);
        avatarImage = findViewById(R.id.im_tea_avatar);
        nameView = findViewById(R.id.tv_name);
        titleText = findViewById(R.id.tv_title);
        descView = findViewById(R.id.tv_desc);
        notSureButton = findViewById(R.id.btn_not_sure);
        sureButton = findViewById(R.id.btn_sure);

        // Button labels come from resource keys looked up by ResUtils rather than fixed strings.
        ResUtils.setText(sureButton, "trunk_xml_willing");
        ResUtils.setText(notSureButton, "trunk_xml_unwilling");

        notSureButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);

        // These events fire once per constructed view, from the constructor, whether or not the
        // card is later shown.
        MobclickAgent.onEvent(getContext(), "ContinuedRate",
                "展示页面");
        DataCollect.onPvEvent(getContext(), "PG_ContinuedRate");
    }

    public void slideOut() {
        // Moves up by its own height over 500ms; the view turns GONE only when the animation ends,
        // so it stays in layout while moving.
        ObjectAnimator animatory = ObjectAnimator.ofFloat(this, "translationY", 0, -height);
        animatory.setDuration(500);
        animatory.setInterpolator(new AccelerateDecelerateInterpolator());
        animatory.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(View.GONE);
            }
        });
        animatory.start();
    }

    public void moveOffscreen() {
        // Zero duration makes this an immediate jump one width to the right, which places the card
        // just past its own right edge.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", 0, width);
        animator.setDuration(0);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    public void bindTeacher(String url, String name) {
        // Both values are required; if either is null the card keeps what it showed before.
        if (name == null || url == null) return;
        avatarImage.displayImage2(url, R.drawable.tea);
        nameView.setText(name);
        // The name is inserted into two formatted resource strings for the title and the
        // description.
        titleText.setText(ResUtils.formatString("bespoke_continue_tea_view", name));
        descView.setText(ResUtils.formatString("bespoke_collect_tips", name));
    }

    public void slideIn() {
        // Starts one height above its place and slides down over 500ms; it is made VISIBLE as the
        // animation starts so a hidden card appears.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", -height, 0);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes are read from the specs the parent passed, not from the measured result.
        height = MeasureSpec.getSize(heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        NBSActionInstrumentation.onClickEventExit();
    }
}
