/*
 * Renders an interactive card message inside a chat list row. Binding turns each card block into a
 * body view of text and media segments, then appends the card's buttons that have a value as a
 * vertical option column in the card layout. The holder remembers the bean and card it last bound,
 * so binding the same card again skips the rebuild. refreshOptionStates reads the bean's card
 * again, looks up the chat page coordinator from the item view, and enables or dims buttons and
 * media. Media and option clicks go back through that coordinator, and recycling clears all views
 * and listeners so a reused holder starts empty.
 */
package com.gardenor.tencentchat.customcard;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.tencentchat.R;
import com.gardenor.tencentchat.chat.ChatPageCoordinator;
import com.gardenor.tencentchat.customcard.body.CardBodySegment;
import com.gardenor.tencentchat.customcard.body.CardBodyView;
import com.gardenor.tencentchat.protocol.CardMessage;
import com.gardenor.tencentchat.protocol.ProtocolAction;
import com.tencent.qcloud.tuicore.i18n.TUIKitI18n;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Owns every view it creates: bodyViews and optionButtons are filled only while bindCard runs and
 * are emptied together in clearContent.
 */
@NBSInstrumented

public final class InteractiveCardHolder extends MessageContentHolder<TencentInteractiveCardBean> {
    private final InteractiveCardLayout cardLayout;
    private final List<CardBodyView> bodyViews = new ArrayList<>();
    /**
     * Insertion order follows the card's button order; keys are the created button views, values
     * the buttons they trigger.
     */
    private final Map<Button, CardMessage.ActionButton> optionButtons = new LinkedHashMap<>();

    /**
     * Identity of the last bound bean and card, compared by reference to decide whether to
     * rebuild; both are null after clearContent.
     */
    private TencentInteractiveCardBean currentBean;
    private CardMessage currentCard;

    public InteractiveCardHolder(View v) {
        super(v);
        cardLayout = v.findViewById(R.id.tencent_chat_card_root);
        // Before the card layout expands, the list is re-anchored so the top visible row stays
        // where it is.
        cardLayout.setOnBeforeExpandListener(this::alignScrollPosition);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.tencent_chat_interactive_card;
    }

    @Override
    public void onRecycled() {
        // Clearing first removes click listeners and cancels body media loads before the base
        // class recycles the row.
        clearContent();
        super.onRecycled();
    }

    @Override
    public void layoutVariableViews(TencentInteractiveCardBean bean, int position) {
        CardMessage card = bean.getCard();
        bindCard(bean, card);
        // Refreshing right after binding makes enabled states reflect the coordinator now, not
        // whatever the row showed before.
        refreshOptionStates();
    }

    /**
     * Re-applies enabled states without a full rebind, rebuilding first only if the bean now
     * returns a different card object. Media and buttons are enabled only when no locked mode is
     * active and a coordinator is found, and each button also needs canExecuteAction for its
     * label. With no bound bean, card is null, so the method returns after the media pass.
     */
    public void refreshOptionStates() {
        TencentInteractiveCardBean bean = currentBean;
        CardMessage card = bean == null ? null : bean.getCard();
        if (bean != null && card != currentCard) {
            bindCard(bean, card);
        }
        // The coordinator is looked up from the item view on each refresh rather than stored.
        ChatPageCoordinator coordinator = ChatPageCoordinator.findCoordinator(itemView);
        for (CardBodyView bodyView : bodyViews) {
            bodyView.setMediaEnabled(!isInteractionLocked() && coordinator != null);
        }
        if (card == null || optionButtons.isEmpty()) {
            return;
        }
        // busy never disables anything by itself; it only adds the loading text to buttons that
        // are already disabled.
        boolean busy = !isInteractionLocked() && coordinator != null && coordinator.isBusy();
        String busyMessage = busy ? TUIKitI18n.get("im_loading") : null;
        for (Map.Entry<Button, CardMessage.ActionButton> entry : optionButtons.entrySet()) {
            CardMessage.ActionButton button = entry.getValue();
            Button view = entry.getKey();
            // The label identifies the action to the coordinator, while the value is the visible
            // text.
            boolean enabled = !isInteractionLocked()
                    && coordinator != null
                    && coordinator.canExecuteAction(bean, button.getLabel());
            view.setEnabled(enabled);
            view.setAlpha(enabled ? 1F : 0.5F);
            // Enabled buttons clear any tooltip left by an earlier refresh. Example: in a locked
            // mode busy is false, so a disabled button gets a null tooltip and a plain
            // description.
            view.setTooltipText(enabled ? null : busyMessage);
            // The loading text is appended on a new line only for a disabled button while busy;
            // otherwise the description is just the button value.
            view.setContentDescription(enabled || !busy ? button.getValue() : button.getValue() + "\n" + busyMessage);
        }
    }

    /**
     * Rebuilds the card's views unless the same non-null card is already bound to the same bean.
     * The static paint runs even when the rebuild is skipped, so bubble background and padding are
     * reapplied on every bind.
     */
    private void bindCard(TencentInteractiveCardBean bean, CardMessage card) {
        bindStaticPaint();
        if (card != null && currentBean == bean && currentCard == card) {
            return;
        }
        clearContent();
        currentBean = bean;
        currentCard = card;
        // A null card shows the bean's display string as plain text, with no options.
        if (card == null) {
            CardBodyView fallback = createBodyView();
            fallback.setPlainText(bean.onGetDisplayString());
            addBodyView(fallback);
            cardLayout.updateVisibility();
            return;
        }
        // Blocks with no segments produce no body view, so a card whose blocks are all empty shows
        // only its option column.
        card.getBlocks().forEach(block -> {
            List<CardBodySegment> segments = bean.getBodySegments(block);
            if (!segments.isEmpty()) {
                CardBodyView body = createBodyView();
                body.setSegments(segments, this::onBodyImageClicked, this::onBodyVideoClicked);
                addBodyView(body);
            }
        });
        addOptionRows(card.getAllButtons());
        cardLayout.updateVisibility();
    }

    /**
     * Registers the view in bodyViews so later refreshes and clearContent reach it; the caller
     * still has to add it to the layout.
     */
    private CardBodyView createBodyView() {
        CardBodyView body = new CardBodyView(itemView.getContext(), null);
        bodyViews.add(body);
        return body;
    }

    private void addBodyView(View child) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each body gets the card padding above and below it.
        params.topMargin = params.bottomMargin = resolveDimen(R.dimen.tencent_chat_card_padding);
        if (cardLayout.getContentCount() > 0) {
            LinearLayout.LayoutParams previous = (LinearLayout.LayoutParams) cardLayout.getLastContent().getLayoutParams();
            // After the first content, the top margin is reduced so the space to the previous
            // child equals the region gap. Example: a gap of 12 px and a previous bottom margin of
            // 8 px give a top margin of 4 px; a gap smaller than that margin clamps to 0.
            params.topMargin = Math.max(0, resolveDimen(R.dimen.tencent_chat_card_region_gap) - previous.bottomMargin);
        }
        cardLayout.addContent(child, params, false);
    }

    /**
     * Builds one vertical column of option buttons separated by dividers, skipping buttons without
     * a value. If no button survives, nothing is added, so optionButtons and the layout stay
     * unchanged.
     */
    private void addOptionRows(List<CardMessage.ActionButton> buttons) {
        if (buttons.isEmpty()) {
            return;
        }
        LinearLayout options = new LinearLayout(itemView.getContext());
        options.setOrientation(LinearLayout.VERTICAL);
        options.setGravity(Gravity.CENTER_HORIZONTAL);
        buttons.forEach(button -> {
            if (!button.hasValue()) {
                return;
            }
            // Dividers go only between buttons, so n buttons get n-1 inner dividers.
            if (options.getChildCount() > 0) {
                addDivider(options, options.getChildCount());
            }
            Button view = createOptionButton(button);
            options.addView(view, createOptionLayoutParams());
            optionButtons.put(view, button);
        });
        if (options.getChildCount() == 0) {
            return;
        }
        if (cardLayout.getContentCount() > 0) {
            // A leading divider at index 0 separates the options from body content, and is added
            // only when such content exists.
            addDivider(options, 0);
        }
        cardLayout.addContent(options, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT), true);
    }

    private LinearLayout.LayoutParams createOptionLayoutParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        return params;
    }

    private void addDivider(LinearLayout options, int index) {
        View divider = new View(itemView.getContext());
        divider.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.tencent_chat_card_border));
        divider.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        options.addView(divider, index, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, resolveDimen(R.dimen.tencent_chat_card_divider_height)));
    }

    /**
     * Builds a flat option button whose text is the button value, with zero minimum width and the
     * row minimum height. A trailing icon is chosen by action type. Internal and external jumps
     * use a separate icon height; other icons are square at the icon size. Clicks are routed
     * through onOptionClicked with this button.
     */
    private Button createOptionButton(CardMessage.ActionButton button) {
        Button view = new Button(itemView.getContext());
        view.setText(button.getValue());
        view.setAllCaps(false);
        view.setGravity(Gravity.CENTER);
        view.setMinWidth(0);
        // Both the TextView and the View minimum widths are zeroed, since each enforces its own
        // floor.
        view.setMinimumWidth(0);
        view.setMinHeight(resolveDimen(R.dimen.tencent_chat_card_option_row_min_height));
        view.setMinimumHeight(resolveDimen(R.dimen.tencent_chat_card_option_row_min_height));
        int padding = resolveDimen(R.dimen.tencent_chat_card_padding);
        int vertical = resolveDimen(R.dimen.tencent_chat_card_option_vertical_padding);
        view.setPaddingRelative(padding, vertical, padding, vertical);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getResources().getDimension(R.dimen.tencent_chat_card_option_text_size));
        view.setLetterSpacing(0F);
        view.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        view.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        // Removing the tint, state list animator and elevation leaves only the option drawable as
        // a flat background.
        view.setBackgroundTintList(null);
        view.setBackgroundResource(R.drawable.tencent_chat_card_option_background);
        view.setStateListAnimator(null);
        view.setElevation(0F);
        styleText(view, R.color.tencent_chat_card_option_text, R.dimen.tencent_chat_card_option_line_height);
        ProtocolAction.Type actionType = button.getAction().getType();
        int iconId = iconResFor(actionType);
        if (iconId != 0) {
            // mutate keeps changes made to this icon out of the resource's shared cached state.
            Drawable icon = ContextCompat.getDrawable(
                    itemView.getContext(),
                    iconId
            ).mutate();
            int iconWidth = resolveDimen(R.dimen.tencent_chat_card_option_icon_size);
            int iconHeight = actionType == ProtocolAction.Type.INTERNAL || actionType == ProtocolAction.Type.EXTERNAL
                    ? resolveDimen(R.dimen.tencent_chat_card_option_icon_height)
                    : iconWidth;
            icon.setBounds(0, 0, iconWidth, iconHeight);
            icon.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            // Places the icon on the end side, after the label.
            view.setCompoundDrawablesRelative(null, null, icon, null);
            view.setCompoundDrawablePadding(resolveDimen(R.dimen.tencent_chat_card_option_icon_gap));
        }
        view.setOnClickListener(v -> onOptionClicked(button, v));
        return view;
    }

    /**
     * Shared text styling for options: fixed color, no font padding, first-strong text direction,
     * wrapping instead of horizontal scrolling, and auto-linking off so labels never turn into
     * links.
     */
    private void styleText(TextView view, int colorRes, int lineHeightRes) {
        view.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        view.setIncludeFontPadding(false);
        view.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG);
        view.setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY);
        view.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL);
        view.setHorizontallyScrolling(false);
        view.setAutoLinkMask(0);
        view.setLinksClickable(false);
        TextViewCompat.setLineHeight(view, resolveDimen(lineHeightRes));
    }

    /**
     * Runs on every bind. The card layout supplies its own background, and the bubble background
     * is removed only when the base holder has not flagged risk content. The bubble padding is
     * zeroed in both cases.
     */
    private void bindStaticPaint() {
        cardLayout.setBackgroundResource(R.drawable.tencent_chat_card_background);
        if (!hasRiskContent) {
            setMessageBubbleBackground(null);
        }
        setMessageBubbleZeroPadding();
    }

    private int resolveDimen(int resId) {
        return itemView.getResources().getDimensionPixelSize(resId);
    }

    /**
     * Maps an action type to its option icon; 0 means no icon, which createOptionButton checks.
     */
    private int iconResFor(ProtocolAction.Type type) {
        switch (type) {
            case QUICK_REPLY:
                return R.drawable.tencent_chat_card_quick_reply;
            case COPY_TEXT:
                return R.drawable.tencent_chat_card_copy_text;
            case DIAL_PHONE:
                return R.drawable.tencent_chat_card_dial_phone;
            case INTERNAL:
            case EXTERNAL:
                return R.drawable.tencent_chat_card_jump_arrow;
            default:
                return 0;
        }
    }

    /**
     * Returns the holder to its unbound state. Body views are cleared before the layout drops
     * them, which cancels their media loads. Click listeners are removed from the option buttons
     * so a dropped button can no longer run an action through this holder.
     */
    private void clearContent() {
        currentBean = null;
        currentCard = null;
        for (CardBodyView bodyView : bodyViews) {
            bodyView.clear();
        }
        for (Button button : optionButtons.keySet()) {
            button.setOnClickListener(null);
        }
        cardLayout.clearContent();
        bodyViews.clear();
        optionButtons.clear();
    }

    // Keeps the first visible item anchored while the card expands.
    private void alignScrollPosition() {
        RecyclerView recyclerView = getRecyclerView();
        // Nothing is adjusted while the list is computing layout, or for any layout other than a
        // vertical, non-reversed LinearLayoutManager.
        if (recyclerView == null || recyclerView.isComputingLayout()
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager.getOrientation() != LinearLayoutManager.VERTICAL || layoutManager.getReverseLayout()) {
            return;
        }
        int position = layoutManager.findFirstVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        View child = layoutManager.findViewByPosition(position);
        if (child == null) {
            return;
        }
        Rect decorated = new Rect();
        layoutManager.getDecoratedBoundsWithMargins(child, decorated);
        // Pins the first visible position at its current decorated top, measured from the list's
        // top padding. Example: a row with a decorated top of 40 px and a top padding of 16 px is
        // re-anchored at offset 24.
        layoutManager.scrollToPositionWithOffset(position, decorated.top - recyclerView.getPaddingTop());
    }

    /**
     * Opens the tapped image through the coordinator; the tap is ignored in a locked mode, when
     * nothing is bound, or when no coordinator is found.
     */
    private void onBodyImageClicked(String source) {
        ChatPageCoordinator coordinator = ChatPageCoordinator.findCoordinator(itemView);
        if (!isInteractionLocked() && coordinator != null && currentBean != null) {
            coordinator.showImageCard(currentBean, source);
        }
    }

    /**
     * Same guards as image taps, applied to video segments.
     */
    private void onBodyVideoClicked(String source) {
        ChatPageCoordinator coordinator = ChatPageCoordinator.findCoordinator(itemView);
        if (isInteractionLocked() || currentBean == null || coordinator == null) {
            return;
        }
        coordinator.showVideoCard(currentBean, source);
    }

    /**
     * Forward, reply-detail and multi-select modes from the base holder each block card
     * interaction.
     */
    private boolean isInteractionLocked() {
        return isForwardMode || isReplyDetailMode || isMultiSelectMode;
    }

    /**
     * The instrumentation exit call runs only if performAction returns normally.
     */
    private void onOptionClicked(CardMessage.ActionButton button, View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        performAction(button.getLabel());
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Checks every condition again at click time, since state may have changed after the last
     * refresh; a refused click only refreshes the buttons. After a successful action the states
     * are refreshed again, so a coordinator that is now busy or refuses the label disables the
     * buttons.
     */
    private void performAction(String selectedLabel) {
        TencentInteractiveCardBean bean = currentBean;
        ChatPageCoordinator coordinator = ChatPageCoordinator.findCoordinator(itemView);
        if (bean == null || isInteractionLocked() || coordinator == null
                || !coordinator.canExecuteAction(bean, selectedLabel)) {
            refreshOptionStates();
            return;
        }
        coordinator.onCardAction(bean, selectedLabel);
        refreshOptionStates();
    }
}
