/*
 * Shows a bottom dialog prompting the user to fetch an email code, displaying the last used
 * address and forwarding the get-code tap to a GetEmailCodeListener. onCreate sets the no-title
 * style, and onCreateView inflates the view binding, sets localized texts and padding, and posts a
 * slide-up animation. onStart then sizes the window and anchors it at the bottom of the screen.
 * The remaining lifecycle overrides only wrap the framework calls with performance tracking hooks.
 */
package com.gardenor.login.widget;

import android.animation.ObjectAnimator;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DensityUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.login.R;

import com.gardenor.login.databinding.DialogGetEmailCodeBinding;

/**
 * @Description: 验证码获取提示弹窗
 */
@NBSInstrumented
public class GetEmailCodeDialog extends DialogFragment implements View.OnClickListener {

    private GetEmailCodeListener listener;
    private DialogGetEmailCodeBinding binding;

    /**
     * Slides the content up from one full content height below its place to its laid-out position
     * over 500 ms; it relies on getHeight, which is only known after layout.
     */
    private void animateIn() {
        binding.contentLayout.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.contentLayout, "translationY", binding.contentLayout.getHeight(), 0);
        animator.setDuration(500);
        animator.start();
    }

    public void setListener(GetEmailCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The get-code button only notifies the listener, which may be null, and leaves the dialog
        // open; the close icon dismisses it.
        if (v.getId() == R.id.tv_get_email) {
            if (listener != null) {
                listener.onGetEmailCodeClick();
            }
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 点击获取验证码回调
     */
    public interface GetEmailCodeListener {
        void onGetEmailCodeClick();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to be called before the dialog is created, which is why it sits in onCreate
        // rather than in a later callback.
        setStyle(STYLE_NO_TITLE, R.style.CountryCodeDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        binding = DialogGetEmailCodeBinding.inflate(inflater, container, false);
        // Only the content layout is mirrored for Arabic, not the whole dialog.
        if (GlobalParams.isArabic()) {
            binding.contentLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        binding.tvTitle.setText(ResourceUtil.getLocalizedString("email_code_tips_title"));
        binding.tvSubtitle.setText(ResourceUtil.getLocalizedString("email_code_tips_subtitle"));
        // Shows the address held in GlobalParams.lastTopic.
        binding.tvEmail.setText(GlobalParams.lastTopic);
        binding.tvGetEmail.setText(ResourceUtil.getLocalizedString("email_code_get_button"));
        binding.tvGetEmail.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        int top = binding.contentLayout.getPaddingTop();
        int left = binding.contentLayout.getPaddingLeft();
        int right = binding.contentLayout.getPaddingRight();
        // Only the bottom padding changes: 64dp on large screens, 24dp otherwise, while top, left
        // and right keep the layout's values.
        int bottom = DensityUtils.dpToPx(getContext(), ScreenUtils.isLargeScreen(getContext()) ? 64.0F : 24.0F);
        binding.contentLayout.setPaddingRelative(left, top, right, bottom);
        // 执行上移动画
        binding.contentLayout.post(this::animateIn);
        ConstraintLayout root = binding.getRoot();
        // The begin and end hooks bracket view creation so the tracker can time it.
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return root;
    }

    @Override
    @NBSInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @NBSInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        // Full width and content height, anchored at the bottom with a transparent background;
        // enter and exit use the DialogAnimation style.
        Window window = getDialog().getWindow();
        if (window != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.DialogAnimation);
        }
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    @NBSInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @NBSInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public interface EmailCodeActionListener {
        void onFirstAction();
        void onSecondAction();
    }
}
