/*
 * Lays out one card body as a vertical stack of text rows and media tiles, and loads media only
 * while the view is attached, shown and in a visible window. Images load through Glide into each
 * tile's image view, and video tiles receive a decoded frame from VideoFrameLoader as a bitmap.
 * Each load captures a generation counter that cancelLoads increments, so callbacks from cancelled
 * loads are dropped. Attach, visibility and window-visibility callbacks start or cancel loads.
 * Tile clicks go to the consumers passed with the segments, gated on the enabled state set through
 * setMediaEnabled.
 */
package com.gardenor.tencentchat.customcard.body;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.tencentchat.R;
import com.tencent.qcloud.tuicore.i18n.TUIKitI18n;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

@NBSInstrumented

public final class CardBodyView extends LinearLayout {

    /**
     * Height cap passed to Glide's override for images; the width comes from the decode-width
     * dimension.
     */
    private static final int MAX_DECODE_HEIGHT = 2048;

    /**
     * One media tile: its views, source string and video flag, plus the frame bitmap once a video
     * frame arrives; image tiles never set loadedBitmap.
     */
    private static final class SegmentViews {
        final FrameLayout container;
        final CardBodyImageView imageView;
        final TextView caption;
        final String source;
        final boolean isVideo;
        Bitmap loadedBitmap;

        SegmentViews(FrameLayout container, CardBodyImageView imageView, TextView caption, String source, boolean isVideo) {
            this.container = container;
            this.imageView = imageView;
            this.caption = caption;
            this.source = source;
            this.isVideo = isVideo;
        }
    }

    /**
     * items holds only media tiles, in order; requestTargets holds pending video frame tasks so
     * that cancelLoads can stop them.
     */
    private final List<SegmentViews> items = new ArrayList<>();
    private final List<VideoFrameLoader.FrameLoadTask> requestTargets = new ArrayList<>();
    private Consumer<String> onImageClick;
    private Consumer<String> onVideoClick;
    private RequestManager glideManager;
    /**
     * Stops loadMedia from starting a second round until cancelLoads resets it.
     */
    private boolean loadScheduled;
    private long generation;
    /**
     * createMediaView reads this value, so tiles created later also start with the current enabled
     * state.
     */
    private boolean mediaEnabled;

    public CardBodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces all content. A media-gap margin separates a row from the previous one whenever
     * either row is media, while consecutive text rows get no gap. Example: text, image, text puts
     * a gap above the image and above the second text. An empty list leaves the view gone, and
     * loading starts at once if the view is already showing.
     */
    public void setSegments(List<CardBodySegment> segments, Consumer<String> onImageClick, Consumer<String> onVideoClick) {
        clear();
        this.onImageClick = onImageClick;
        this.onVideoClick = onVideoClick;
        boolean previousWasMedia = false;
        for (CardBodySegment segment : segments) {
            boolean currentIsMedia = segment.getKind() != CardBodySegment.Kind.TEXT;
            View view;
            switch (segment.getKind()) {
                case IMAGE:
                    view = createMediaView(segment.getText(), false);
                    break;
                case VIDEO:
                    view = createMediaView(segment.getText(), true);
                    break;
                default:
                    view = createTextView(segment.getText(), R.color.tencent_chat_card_text);
                    break;
            }
            LinearLayout.LayoutParams params = createRowParams(currentIsMedia);
            if (getChildCount() > 0 && (previousWasMedia || currentIsMedia)) {
                params.topMargin = getDimenPixelSize(R.dimen.tencent_chat_card_media_gap);
            }
            addView(view, params);
            previousWasMedia = currentIsMedia;
        }
        setVisibility(segments.isEmpty() ? GONE : VISIBLE);
        loadMedia();
    }

    /**
     * Shows a single text row; clear has already emptied items, so nothing loads.
     */
    public void setPlainText(String text) {
        clear();
        addView(createTextView(text, R.color.tencent_chat_card_text), createRowParams(false));
        setVisibility(VISIBLE);
    }

    /**
     * Cancels loads first, then drops the consumers, listeners, images and frame references of the
     * previous content, and hides the view until new content arrives.
     */
    public void clear() {
        cancelLoads();
        onImageClick = null;
        onVideoClick = null;
        for (SegmentViews item : items) {
            item.container.setOnClickListener(null);
            item.imageView.setImageDrawable(null);
            item.loadedBitmap = null;
        }
        items.clear();
        removeAllViews();
        setVisibility(GONE);
    }

    /**
     * Each of the three callbacks below starts loading when its condition becomes true, but
     * loadMedia checks attach, shown and window visibility together, so a round starts only once
     * all of them hold.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadMedia();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelLoads();
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (isVisible) {
            loadMedia();
        } else {
            cancelLoads();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            loadMedia();
        } else {
            cancelLoads();
        }
    }

    /**
     * Only toggles the tiles' enabled state; dispatchClick checks isEnabled, so a disabled tile
     * ignores taps.
     */
    public void setMediaEnabled(boolean enabled) {
        mediaEnabled = enabled;
        for (SegmentViews item : items) {
            item.container.setEnabled(enabled);
        }
    }

    private TextView createTextView(String text, int colorRes) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        view.setIncludeFontPadding(false);
        view.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG);
        view.setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY);
        view.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL);
        view.setAutoLinkMask(0);
        view.setLinksClickable(false);
        TextViewCompat.setLineHeight(view, getDimenPixelSize(R.dimen.tencent_chat_card_text_line_height));
        return view;
    }

    /**
     * Builds a clipped tile: the image view sized by CardBodyImageView, with a full-size caption
     * on top that stays visible until an image or frame arrives. Video captions sit at the bottom
     * start with card padding and get a centered play icon; image captions are centered with
     * option-gap padding. The tile is added to items before it is returned, so loadMedia and clear
     * reach it.
     */
    private View createMediaView(String data, boolean isVideo) {
        FrameLayout container = new FrameLayout(getContext());
        container.setBackgroundResource(R.drawable.tencent_chat_card_image_background);
        container.setClipToOutline(true);
        CardBodyImageView imageView = new CardBodyImageView(getContext());
        container.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        String caption = TUIKitI18n.get(isVideo ? "video_extra" : "picture_extra");
        TextView captionView = createTextView(caption, R.color.tencent_chat_card_secondary_text);
        captionView.setGravity(isVideo ? Gravity.START | Gravity.BOTTOM : Gravity.CENTER);
        int padding = getDimenPixelSize(isVideo
                ? R.dimen.tencent_chat_card_padding
                : R.dimen.tencent_chat_card_option_gap);
        captionView.setPadding(padding, padding, padding, padding);
        captionView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        container.addView(captionView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The caption text becomes the tile's accessibility label, while the inner views are
        // hidden from accessibility.
        container.setContentDescription(caption);
        items.add(new SegmentViews(container, imageView, captionView, data, isVideo));
        container.setFocusable(true);
        container.setEnabled(mediaEnabled);
        container.setOnClickListener(view -> dispatchClick(isVideo, data, view));
        if (!isVideo) {
            return container;
        }
        ImageView playIcon = new ImageView(getContext());
        playIcon.setImageResource(com.tencent.qcloud.tuikit.tuichat.R.drawable.ic_play_icon);
        playIcon.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        int iconSize = getDimenPixelSize(R.dimen.tencent_chat_card_option_min_height);
        container.addView(playIcon, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
        return container;
    }

    /**
     * The consumer runs only while the view is attached, the tile is enabled and a consumer is
     * set; after clear both consumers are null, so stale tiles do nothing.
     */
    private void dispatchClick(boolean isVideo, String data, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        Consumer<String> consumer = isVideo ? onVideoClick : onImageClick;
        if (isAttachedToWindow() && view.isEnabled() && consumer != null) {
            consumer.accept(data);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Media rows take the media padding as side margins, text rows the card padding.
     */
    private LinearLayout.LayoutParams createRowParams(boolean mediaSegment) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int horizontal = getDimenPixelSize(mediaSegment
                ? R.dimen.tencent_chat_card_media_padding
                : R.dimen.tencent_chat_card_padding);
        params.setMarginStart(horizontal);
        params.setMarginEnd(horizontal);
        return params;
    }

    private int getDimenPixelSize(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    /**
     * Starts one round of loads for every tile. Videos that already hold a frame are skipped, but
     * images are requested in every round. The generation captured here is compared in every
     * callback.
     */
    private void loadMedia() {
        if (loadScheduled || !isAttachedToWindow() || !isShown()
                || getWindowVisibility() != VISIBLE || items.isEmpty()) {
            return;
        }
        loadScheduled = true;
        glideManager = Glide.with(this);
        long loadGeneration = generation;
        // Video frames are requested within the decode width and the maximum image height, and
        // images within the decode width and MAX_DECODE_HEIGHT.
        int imageWidth = getDimenPixelSize(R.dimen.tencent_chat_card_image_decode_width);
        int imageHeight = getDimenPixelSize(R.dimen.tencent_chat_card_image_max_height);
        for (SegmentViews item : items) {
            if (item.isVideo) {
                if (item.loadedBitmap != null) {
                    continue;
                }
                requestTargets.add(VideoFrameLoader.loadFrame(item.source, imageWidth, imageHeight,
                        frame -> applyLoadedBitmap(loadGeneration, item, frame)));
                continue;
            }
            glideManager.load(item.source)
                    .fitCenter()
                    .dontAnimate()
                    .override(imageWidth, MAX_DECODE_HEIGHT)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // A stale or detached result returns true, which tells Glide the
                            // listener has handled it, so the drawable is not set on the view.
                            if (loadGeneration != generation || !isAttachedToWindow()) {
                                return true;
                            }
                            // Hiding the caption and returning false lets Glide set the drawable
                            // on the image view.
                            item.caption.setVisibility(GONE);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            if (loadGeneration != generation || !isAttachedToWindow()) {
                                return true;
                            }
                            // On failure the caption stays visible as the tile's text, and
                            // returning false leaves the failure to Glide's normal handling.
                            item.caption.setVisibility(VISIBLE);
                            return false;
                        }
                    })
                    .into(item.imageView);
        }
    }

    /**
     * Frames that arrive for an old generation or while the view is not showing are recycled at
     * once. Accepted frames are kept in loadedBitmap, so later rounds skip that video.
     */
    private void applyLoadedBitmap(long loadGeneration, SegmentViews item, Bitmap frame) {
        if (loadGeneration != generation || !isAttachedToWindow() || !isShown() || getWindowVisibility() != VISIBLE) {
            frame.recycle();
            return;
        }
        item.loadedBitmap = frame;
        item.imageView.setImageBitmap(frame);
        item.caption.setVisibility(GONE);
    }

    /**
     * Also runs with nothing pending. It resets loadScheduled so the next loadMedia round can
     * start. Image requests are cleared and their captions shown again, while video frames already
     * applied stay on screen.
     */
    private void cancelLoads() {
        // A new generation makes callbacks of earlier loads stale.
        generation++;
        loadScheduled = false;
        for (VideoFrameLoader.FrameLoadTask requestTarget : requestTargets) {
            requestTarget.cancel();
        }
        requestTargets.clear();
        if (glideManager != null) {
            for (SegmentViews item : items) {
                if (!item.isVideo) {
                    glideManager.clear(item.imageView);
                    item.caption.setVisibility(VISIBLE);
                }
            }
        }
        // Glide.with is called again at the start of the next round, so no manager is kept after a
        // cancel.
        glideManager = null;
    }
}
