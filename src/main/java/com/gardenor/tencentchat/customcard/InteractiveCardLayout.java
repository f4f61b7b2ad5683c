/*
 * Stacks three children vertically: a CardContentViewport holding the content column, a More text
 * button, and an overflow column. Callers add views with addContent, then call updateVisibility,
 * which moves a trailing option view from the content column into the overflow column so it stays
 * below More and outside the viewport, and hides empty sections. Measuring caps the width and
 * shows More only while the viewport reports a fade; a click on More runs the before-expand
 * listener, expands the viewport and hides itself. clearContent empties both columns and collapses
 * the viewport for reuse.
 */
package com.gardenor.tencentchat.customcard;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.gardenor.tencentchat.R;
import com.tencent.qcloud.tuicore.i18n.TUIKitI18n;

/**
 * Built-in card root view that hosts content blocks and the optional More affordance.
 *
 * <p>Card width is capped at a fraction of the screen width before content is measured.
 *
 * <p><b>Reentrancy:</b> {@link #onMeasure(int, int)} sets More visibility, then re-measures once if
 * that visibility changed.
 */
public final class InteractiveCardLayout extends LinearLayout {

  private final CardContentViewport viewport;
  private final LinearLayout contentContainer;
  private final TextView moreButton;
  private final LinearLayout overflowContainer;
  /**
   * The last view added, when it was added as an option; any later non-option addContent resets it
   * to null.
   */
  private View pendingView;
  private Runnable onBeforeExpand;

  public InteractiveCardLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);

    contentContainer = new LinearLayout(context);
    contentContainer.setOrientation(VERTICAL);

    viewport = new CardContentViewport(context);
    viewport.addView(
        contentContainer,
        new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    addView(
        viewport,
        new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    moreButton = new TextView(context);
    moreButton.setText(TUIKitI18n.get("im_card_more_btn"));
    moreButton.setTextColor(
        ContextCompat.getColor(context, R.color.tencent_chat_card_more_text));
    moreButton.setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        getResources().getDimension(R.dimen.tencent_chat_card_more_text_size));
    moreButton.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    moreButton.setIncludeFontPadding(false);
    TextViewCompat.setLineHeight(
        moreButton,
        getDimensionPixel(R.dimen.tencent_chat_card_option_line_height));
    moreButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
    int moreHorizontalPadding =
        getDimensionPixel(R.dimen.tencent_chat_card_padding);
    moreButton.setPaddingRelative(
        moreHorizontalPadding,
        getDimensionPixel(R.dimen.tencent_chat_card_more_padding_top),
        moreHorizontalPadding,
        getDimensionPixel(R.dimen.tencent_chat_card_more_padding_bottom));
    moreButton.setMinHeight(
        getDimensionPixel(R.dimen.tencent_chat_card_more_height));
    moreButton.setVisibility(GONE);
    moreButton.setOnClickListener(
        view -> {
          // The listener runs before expand, so it sees the collapsed state.
          if (onBeforeExpand != null) {
            onBeforeExpand.run();
          }
          viewport.expand();
          moreButton.setVisibility(GONE);
          // Hiding More and expanding the viewport change the height, so a new layout pass is
          // needed.
          requestLayout();
        });
    addView(
        moreButton,
        new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    overflowContainer = new LinearLayout(context);
    overflowContainer.setOrientation(VERTICAL);
    addView(
        overflowContainer,
        new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  private int getDimensionPixel(int dimensionId) {
    return getResources().getDimensionPixelSize(dimensionId);
  }

  void addContent(View view, LinearLayout.LayoutParams layoutParams, boolean option) {
    contentContainer.addView(view, layoutParams);
    // Only the most recent view counts: adding text, image, then option marks the option, while
    // adding option then text marks nothing.
    pendingView = option ? view : null;
  }

  void clearContent() {
    contentContainer.removeAllViews();
    overflowContainer.removeAllViews();
    pendingView = null;
    // Collapsing with More hidden returns a reused layout to its initial state; onMeasure shows
    // More again if the viewport still needs it.
    viewport.collapse();
    moreButton.setVisibility(GONE);
  }

  void updateVisibility() {
    if (pendingView != null) {
      contentContainer.removeView(pendingView);
      overflowContainer.addView(
          pendingView,
          new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    // A section with no children is hidden so it takes no space.
    viewport.setVisibility(contentContainer.getChildCount() == 0 ? GONE : VISIBLE);
    overflowContainer.setVisibility(
        overflowContainer.getChildCount() == 0 ? GONE : VISIBLE);
  }

  int getContentCount() {
    return contentContainer.getChildCount();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Cap the card width to a fraction of the screen before measuring children.
    int screenWidth = getResources().getDisplayMetrics().widthPixels;
    // Both base arguments are the screen width, so the fraction resolves against it whether it is
    // written as a plain or a parent-relative percentage; for example, 75% of 1080 px gives 810.
    float fraction =
        getResources()
            .getFraction(R.fraction.tencent_chat_message_width_fraction, screenWidth, screenWidth);
    int maxWidth = Math.round(fraction);
    if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
      // A bounded parent spec can shrink the cap further: with a cap of 810 and an AT_MOST 700
      // spec the card gets 700, while an UNSPECIFIED spec leaves 810.
      maxWidth = Math.min(maxWidth, MeasureSpec.getSize(widthMeasureSpec));
    }
    // EXACTLY makes the card take the full capped width rather than wrapping its content.
    int cappedSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);

    super.onMeasure(cappedSpec, heightMeasureSpec);
    boolean shouldShowFade = viewport.shouldShowFade();
    int targetVisibility = shouldShowFade ? VISIBLE : GONE;
    // The fade is only known after measuring, so More visibility is decided afterwards and a
    // second pass runs only when it changed, keeping measurement to at most two passes.
    if (moreButton.getVisibility() != targetVisibility) {
      moreButton.setVisibility(targetVisibility);
      super.onMeasure(cappedSpec, heightMeasureSpec);
    }
  }

  View getLastContent() {
    // Returns null when the content column is empty, since the index is then -1.
    return contentContainer.getChildAt(contentContainer.getChildCount() - 1);
  }

  void setOnBeforeExpandListener(Runnable listener) {
    onBeforeExpand = listener;
  }

}
