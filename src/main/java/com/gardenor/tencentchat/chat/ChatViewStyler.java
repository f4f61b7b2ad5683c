/*
 * Restyles a chat screen once it is built: it recolours the title bar, sets message layout sizes
 * and colours from resources, and stretches the background behind the whole chat. A title
 * formatter is installed only for conversations the title localizer reports as system notices. The
 * default background is drawn only if the view has none yet or has a fully transparent colour, and
 * ChatView gets callbacks so it can redraw it later. release detaches the formatter and callbacks,
 * and the released flag turns any late callback into a no-op.
 */
package com.gardenor.tencentchat.chat;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.gardenor.tencentchat.R;
import com.gardenor.tencentchat.conversation.TitleLocalizer;
import com.gardenor.tencentchat.i18n.CardTranslationSource;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageAppearance;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

final class ChatViewStyler {

    private final ChatView chatView;
    private final ImageView backgroundView;
    /**
     * Remembered so release clears only a formatter this object set.
     */
    private final boolean titleFormatterEnabled;
    private boolean released;

    ChatViewStyler(@NonNull ChatView chatView) {
        this.chatView = chatView;
        TitleLocalizer titleLocalizer = new TitleLocalizer(new CardTranslationSource());
        boolean systemNotice = titleLocalizer.isSystemNotice(
            chatView.getChatInfo().getType() == V2TIMConversation.V2TIM_C2C,
            chatView.getChatInfo().getId());
        titleFormatterEnabled = systemNotice;
        if (titleFormatterEnabled) {
            chatView.setChatTitleFormatter((chatInfo, title) -> formatTitle(titleLocalizer, chatInfo, title));
        }
        backgroundView = chatView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.chat_background_view);
        TitleBarLayout titleBar = chatView.getTitleBar();
        // Hides the details action and removes the title bar's right-side click handling.
        chatView.setDetailsActionVisible(false);
        titleBar.setOnRightClickListener(null);
        titleBar.setBackgroundColor(ContextCompat.getColor(chatView.getContext(), R.color.tencent_chat_header_background));
        titleBar.getMiddleTitle().setTextColor(ContextCompat.getColor(chatView.getContext(), R.color.tencent_chat_header_text));
        titleBar.getMiddleTitle().setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            chatView.getResources().getDimension(R.dimen.tencent_chat_header_text_size));
        titleBar.getMiddleTitle().setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        chatView.getInputLayout().applyConversationAppearance();
        int avatarSize = getDimensionPixel(R.dimen.tencent_chat_message_avatar_size);
        int screenWidth = chatView.getResources().getDisplayMetrics().widthPixels;
        // getFraction multiplies a percent value by the base and a parent-percent value by the
        // second base. Passing the screen width to both gives pixels either way, so 75% of 1080 px
        // is 810.
        int messageWidth = Math.round(
            chatView.getResources().getFraction(
                R.fraction.tencent_chat_message_width_fraction,
                screenWidth,
                screenWidth));
        // The second value is half the avatar size (96 px gives 48). The last flag is false in
        // system-notice conversations.
        chatView.getMessageLayout().setMessageAppearance(new MessageAppearance(
            avatarSize,
            avatarSize / 2,
            getDimensionPixel(R.dimen.tencent_chat_message_avatar_gap),
            ContextCompat.getColor(chatView.getContext(), R.color.tencent_chat_message_name),
            11,
            getDimensionPixel(R.dimen.tencent_chat_message_row_inset),
            ContextCompat.getColor(chatView.getContext(), R.color.tencent_chat_message_receive_bubble),
            ContextCompat.getColor(chatView.getContext(), R.color.tencent_chat_message_send_bubble),
            messageWidth,
            new MessageAppearance.ContentStyle(
                ContextCompat.getColor(chatView.getContext(), R.color.tencent_chat_message_body_text),
                chatView.getResources().getDimension(R.dimen.tencent_chat_message_body_size),
                getDimensionPixel(R.dimen.tencent_chat_message_body_line_height),
                getDimensionPixel(R.dimen.tencent_chat_message_bubble_padding),
                getDimensionPixel(R.dimen.tencent_chat_message_bubble_radius),
                getDimensionPixel(R.dimen.tencent_chat_message_avatar_border_width),
                ContextCompat.getColor(chatView.getContext(), R.color.tencent_chat_message_avatar_border)
            ),
            !systemNotice));
        // The layout is changed before the renderer is registered and the first background is
        // drawn.
        adjustBackgroundLayout();
        // ChatView gets both callbacks: the first draws the default background here, and the
        // second switches the image to MATRIX scaling.
        chatView.setDefaultBackgroundRenderer(this::applyBackground, this::setMatrixScaleType);
        android.graphics.drawable.Drawable background = backgroundView == null ? null : backgroundView.getDrawable();
        // An existing drawable or visible colour is kept, so only an empty or fully transparent
        // background is replaced.
        if (background == null || (background instanceof ColorDrawable
            && Color.alpha(((ColorDrawable) background).getColor()) == 0)) {
            applyBackground();
        }
    }

    void release() {
        // Set first so background callbacks that arrive later do nothing.
        released = true;
        if (titleFormatterEnabled) {
            chatView.setChatTitleFormatter(null);
        }
        chatView.setDefaultBackgroundRenderer(null, null);
        if (backgroundView != null) {
            backgroundView.setImageDrawable(null);
        }
    }

    private int getDimensionPixel(@DimenRes int dimenId) {
        return chatView.getResources().getDimensionPixelSize(dimenId);
    }

    // Stretches the background behind the whole chat and hides the divider line.
    private void adjustBackgroundLayout() {
        // The layout params are cast to RelativeLayout's, so any other parent is left untouched.
        if (backgroundView == null || !(backgroundView.getParent() instanceof RelativeLayout)) {
            return;
        }
        RelativeLayout parent = (RelativeLayout) backgroundView.getParent();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backgroundView.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The view is no longer placed below a sibling and instead spans from the parent's top to
        // its bottom.
        params.removeRule(RelativeLayout.BELOW);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.bottomMargin = 0;
        parent.removeView(backgroundView);
        // Re-adding at index 0 draws the background behind every sibling, including the title bar.
        parent.addView(backgroundView, 0, params);
        View divider = chatView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.view_line);
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }
    }

    private void applyBackground() {
        if (released || backgroundView == null) {
            return;
        }
        // The message list is made transparent so the image behind it shows through.
        chatView.getMessageLayout().setBackgroundColor(Color.TRANSPARENT);
        backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        android.graphics.drawable.Drawable background = ContextCompat
            .getDrawable(chatView.getContext(), R.drawable.tencent_chat_conversation_background)
            .mutate();
        if (background instanceof LayerDrawable) {
            android.graphics.drawable.Drawable pattern = ((LayerDrawable) background)
                .findDrawableByLayerId(R.id.tencent_chat_background_pattern);
            if (pattern instanceof BitmapDrawable) {
                // The pattern bitmap's target density is a fraction of the device density, for
                // example 50% of 480 dpi gives 240. This changes the size at which the tiled
                // pattern is drawn.
                int deviceDensity = chatView.getResources().getDisplayMetrics().densityDpi;
                ((BitmapDrawable) pattern).setTargetDensity(Math.round(
                    chatView.getResources().getFraction(
                        R.fraction.tencent_chat_background_pattern_scale,
                        deviceDensity,
                        deviceDensity)));
            }
        }
        backgroundView.setImageDrawable(background);
    }

    private void setMatrixScaleType() {
        if (!released && backgroundView != null) {
            backgroundView.setScaleType(ImageView.ScaleType.MATRIX);
        }
    }

    private static String formatTitle(
        @NonNull TitleLocalizer titleLocalizer,
        @NonNull ChatInfo chatInfo,
        @Nullable String title) {
        // Delegates with the same C2C test and id used in the constructor's system-notice check.
        return titleLocalizer.localizedTitle(
            chatInfo.getType() == V2TIMConversation.V2TIM_C2C,
            chatInfo.getId(),
            title);
    }
}
