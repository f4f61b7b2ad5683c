/*
 * Shows a device-check result as two text lines and, when asked, turns the tip into a prompt
 * followed by a tappable settings link. showResult stores the result type, fills the baseline
 * text, and then either sets the tip as plain text or builds the spanned text in setSpan. Tapping
 * the link calls openAppSettings, which logs a click for result types 1 and 3 and opens this app's
 * system details screen. Every constructor creates the binding before any other method can use it.
 */
package com.gardenor.coursedetail.devicedetection.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;

import com.gardenor.coursedetail.databinding.ErrorTipBinding;

public class ItemTipsView extends FrameLayout {
    private ErrorTipBinding binding;
    /**
     * Result type from the last showResult call, read only when the settings link is tapped; it
     * stays 0 until showResult runs, and 0 logs no click event.
     */
    private int resultType = 0;

    public ItemTipsView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ItemTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only types 1 and 3 send the click event, each tagged with its own number; any other type
     * opens settings without logging. The intent targets this app's details page through a
     * package: URI built from the context's package name.
     */
    private void openAppSettings() {
        if (resultType == 3) {
            DataCollect.onClickEvent(getContext(), "CK_DETETC_DEVICE_SET", Pair.create("type", "3"));
        }
        if (resultType == 1) {
            DataCollect.onClickEvent(getContext(), "CK_DETETC_DEVICE_SET", Pair.create("type", "1"));
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
        getContext().startActivity(intent);
    }

    private void initView(Context context) {
        // The root is inflated without a parent and then added, so its XML layout params are not
        // used and FrameLayout's default of match_parent in both directions applies.
        binding = ErrorTipBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
    }

    private void setSpan(String textString) {
        // The prompt plus its trailing space; its length is where the link begins. For a 10-char
        // prompt and a 4-char link, grey covers 0–11 and the link covers 11–15. These offsets
        // match the builder text only if getLocalizedString returns the same string each time it
        // is called with the same argument.
        String textStr = ResourceUtil.getLocalizedString(textString) + " ";
        String mic = ResourceUtil.getLocalizedString("device_detection_result_fail_tips_set");
        SpannableStringBuilder spannable = new SpannableStringBuilder(ResourceUtil.getLocalizedString(textString) + " " + ResourceUtil.getLocalizedString("device_detection_result_fail_tips_set"));
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#57585a")), 0, textStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#26B7FF")), textStr.length(), textStr.length() + mic.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new UnderlineSpan(), textStr.length(), textStr.length() + mic.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The clickable span is what reacts to taps; updateDrawState repaints it in the same blue
        // with an underline so ClickableSpan's default link styling does not replace those colors.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget);
                openAppSettings();
                NBSActionInstrumentation.onClickEventExit();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#26B7FF"));
                ds.setUnderlineText(true);
            }
        }, textStr.length(), textStr.length() + mic.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTipContent.setText(spannable);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the link would show but never fire.
        binding.tvTipContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void showResult(int resultType, String textStr, boolean span) {
        // Stored before the text is set so that a later link tap logs the type of the result now
        // on screen.
        this.resultType = resultType;
        // textStr is always passed through getLocalizedString, for the baseline and for both tip
        // branches.
        binding.tvBaseLine.setText(ResourceUtil.getLocalizedString(textStr));
        if (!span) {
            binding.tvTipContent.setText(ResourceUtil.getLocalizedString(textStr));
        } else {
            setSpan(textStr);
        }
    }
}
