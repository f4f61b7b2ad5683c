/*
 * Stacks three layers in one FrameLayout: the content view at the bottom, a loading layer with a
 * centred spinner, and an error layer with an image, a message and a retry button. The constructor
 * builds the layers once, and the show methods only switch their visibility. The error layer
 * serves both error and empty pages, which differ only in whether the retry button shows. Retry
 * taps reach the OnRetryClickListener the host sets.
 */
package com.gardenor.basiclib.baseui.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.gardenor.basiclib.view.BaseTextView;

/**
 * 页面容器：内容、加载中、错误/空 三个页面，一次只显示一个。
 */
public class PageLayout extends FrameLayout {

    /**
     * 错误页 "重试" 的点击
     */
    public interface OnRetryClickListener {
        void onRetry();
    }

    /**
     * Not final, because setContentView can swap it after first removing the old one.
     */
    private View contentView;
    private final View loadingView;
    private final LinearLayout errorView;
    private final ImageView errorImage;
    private final TextView errorText;
    private final TextView retryButton;
    private OnRetryClickListener retryListener;

    public PageLayout(Context context) {
        this(context, null);
    }

    public PageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar progress = new ProgressBar(context);
        FrameLayout loading = new FrameLayout(context);
        loading.addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Clickable overlays take the touches, so the content beneath cannot be tapped while
        // loading or an error shows.
        loading.setClickable(true);
        loadingView = loading;

        errorView = new LinearLayout(context);
        errorView.setOrientation(LinearLayout.VERTICAL);
        errorView.setGravity(Gravity.CENTER);
        errorView.setClickable(true);
        errorImage = new ImageView(context);
        errorView.addView(errorImage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        errorText = new BaseTextView(context);
        errorText.setGravity(Gravity.CENTER);
        errorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        errorText.setTextColor(0xFF999999);
        // 16 dp in pixels: at density 2.0 this is 32 px, and the retry button's vertical padding
        // of pad / 2 is 16 px.
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        errorText.setPadding(pad, pad, pad, 0);
        errorView.addView(errorText);
        retryButton = new BaseTextView(context);
        retryButton.setGravity(Gravity.CENTER);
        retryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        retryButton.setPadding(pad, pad / 2, pad, pad / 2);
        retryButton.setOnClickListener(v -> {
            // With no listener set, a tap does nothing.
            if (retryListener != null) {
                retryListener.onRetry();
            }
        });
        errorView.addView(retryButton);

        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Both overlays start hidden, so a new layout shows its content.
        loadingView.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }

    /**
     * 设置内容页（放在加载页、错误页下面）
     */
    public void setContentView(View content) {
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = content;
        if (content != null) {
            // Index 0 puts the content under the two overlays added in the constructor, so they
            // draw on top of it.
            addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public View getContentView() {
        return contentView;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        retryListener = listener;
    }

    /**
     * 重试按钮的文字
     */
    public void setRetryText(String text) {
        // The retry button shows only when this text is non-empty, so set it before showError.
        retryButton.setText(text);
    }

    public void showContent() {
        loadingView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        if (contentView != null) {
            // Undoes the INVISIBLE that showError sets.
            contentView.setVisibility(VISIBLE);
        }
    }

    public void showLoading() {
        // Content visibility is left alone: after showError and then showLoading, the content
        // stays INVISIBLE beneath the spinner until showContent.
        errorView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
    }

    /**
     * 错误/空页面
     *
     * @param showRetry 是否显示重试按钮
     */
    public void showError(@DrawableRes int resId, String message, boolean showRetry) {
        loadingView.setVisibility(GONE);
        // A resId of 0 hides the image rather than keeping the previous one.
        if (resId != 0) {
            errorImage.setImageResource(resId);
            errorImage.setVisibility(VISIBLE);
        } else {
            errorImage.setVisibility(GONE);
        }
        errorText.setText(message);
        // A null or empty message hides the text line.
        errorText.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
        // Shown only when the caller asks for it and a retry text was set.
        retryButton.setVisibility(showRetry && !TextUtils.isEmpty(retryButton.getText()) ? VISIBLE : GONE);
        errorView.setVisibility(VISIBLE);
        if (contentView != null) {
            // INVISIBLE rather than GONE keeps the content's space in the layout while it is
            // hidden.
            contentView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Checks only the loading layer, so an error page answers false.
     */
    public boolean isShowingLoading() {
        return loadingView.getVisibility() == VISIBLE;
    }
}
