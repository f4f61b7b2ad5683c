package com.gardenor.tencentchat.customcard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.tencentchat.customcard.body.CardBodySegment;
import com.gardenor.tencentchat.protocol.CardMessage;
import com.gardenor.tencentchat.protocol.CardParseResult;
import com.gardenor.tencentchat.protocol.CardMessageParser;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.i18n.TUIKitI18n;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.Collections;
import java.util.List;

/**
 * Tencent IM message bean adapter for interactive cards.
 *
 * <p>Parsed state is lazy and rebuilt when Tencent processes a message update.
 */
public final class TencentInteractiveCardBean extends TUIMessageBean {

  /**
   * The transient fields come back false/null after Java serialization, so the first accessor
   * reparses from the message.
   */
  private String displaySummary;
  private transient boolean parsed;
  private transient CardMessage card;
  private transient CardPresentation presentation;

  /**
   * Reports whether the parsed message contains an image with the requested identity.
   */
  public boolean containsImage(@Nullable String fileId) {
    CardPresentation p = getPresentation();
    return p != null && p.hasImage(fileId);
  }

  /**
   * Reports whether the parsed message contains a video with the requested identity.
   */
  public boolean containsVideo(@Nullable String fileId) {
    CardPresentation p = getPresentation();
    return p != null && p.hasVideo(fileId);
  }

  /**
   * Returns ordered segments for one card block.
   */
  @NonNull
  public List<CardBodySegment> getBodySegments(CardMessage.Block block) {
    CardPresentation p = getPresentation();
    // Never null: a non-card payload yields an empty list.
    return p == null ? Collections.<CardBodySegment>emptyList() : p.segmentsOf(block);
  }

  /**
   * Returns the parsed card, or null when the payload is not a card.
   */
  @Nullable
  public CardMessage getCard() {
    CardPresentation p = getPresentation();
    return p == null ? null : p.render();
  }

  @Override
  public String onGetDisplayString() {
    ensureParsed();
    return displaySummary;
  }

  @Override
  public void onProcessMessage(V2TIMMessage v2TIMMessage) {
    // parsed is set first so ensureParsed cannot re-enter. Every field is reset so a reprocessed
    // bean never keeps the previous card.
    parsed = true;
    card = null;
    presentation = null;
    displaySummary = null;
    V2TIMCustomElem customElem = v2TIMMessage == null ? null : v2TIMMessage.getCustomElem();
    CardParseResult result = new CardMessageParser().parseLenient(
        customElem == null ? null : customElem.getData());
    if (result.getOutcome() == CardParseResult.Outcome.CARD) {
      card = result.getMessage();
      presentation = new CardPresentation(card, new CardTextSource());
      displaySummary = presentation.firstText();
    }
    // The summary is chosen in order: the card's first text, the parser's text, the custom
    // element's description, then a generic localized label.
    if (displaySummary == null) {
      displaySummary = CardMessageParser.limitLabel(result.getText());
    }
    if (displaySummary == null && customElem != null) {
      displaySummary = CardMessageParser.limitLabel(customElem.getDescription());
    }
    if (displaySummary == null) {
      displaySummary = TUIKitI18n.get("no_support_msg");
    }
    // The chosen summary is also stored as the bean's extra.
    setExtra(displaySummary);
  }

  private void ensureParsed() {
    if (!parsed) {
      onProcessMessage(getV2TIMMessage());
    }
  }

  @Nullable
  private CardPresentation getPresentation() {
    ensureParsed();
    if (card == null) {
      return null;
    }
    if (presentation == null) {
      presentation = new CardPresentation(card, new CardTextSource());
    }
    return presentation;
  }

}
