/*
 * Supplies the link-resolver callbacks with text from a CardTranslationSource: payload and
 * template translation for targets and card URLs, and localized labels that fall back to fixed
 * keys when the translation has no visible characters.
 */
package com.gardenor.tencentchat.customcard;

import androidx.annotation.Nullable;

import com.gardenor.tencentchat.i18n.CardTranslationSource;
import com.gardenor.tencentchat.protocol.LinkCardConverter;
import com.gardenor.tencentchat.protocol.ProtocolAction;

/**
 * Localized-text source used by card parsing and presentation.
 *
 * <p>Action labels that are blank after translation fall back to a default text for their
 * action type.
 */
final class CardTextSource implements LinkCardConverter.LinkResolver {

  private final CardTranslationSource translationSource;

  CardTextSource() {
    translationSource = new CardTranslationSource();
  }

  private boolean hasVisibleText(String value) {
    if (value == null) {
      return false;
    }
    // Walks by code point so a surrogate pair is tested once; null, whitespace, space separators
    // and the two listed code points all count as invisible, so a label of only spaces is blank.
    for (int i = 0; i < value.length(); ) {
      int codePoint = value.codePointAt(i);
      if (!Character.isWhitespace(codePoint)
          && !Character.isSpaceChar(codePoint)
          && codePoint != 133
          && codePoint != 65279) {
        return true;
      }
      i += Character.charCount(codePoint);
    }
    return false;
  }

  @Override
  public boolean isAllowedScheme(
      @Nullable String scheme) {
    // Exact, case-sensitive match against two custom schemes; null and any other value are
    // rejected.
    return "app51talk".equals(scheme) || "app51talkkid".equals(scheme);
  }

  @Override
  public String resolveTarget(@Nullable String target) {
    return translationSource.translatePayload(target);
  }

  @Override
  public String normalizeParam(@Nullable String value) {
    String localized = translationSource.getString(value);
    // A blank translation becomes the shared default jump text, so link labels are never left
    // empty.
    return hasVisibleText(localized)
        ? localized
        : translationSource.getString("appImJumpDefaultText");
  }

  @Override
  public String resolveCardUrl(@Nullable String url) {
    return translationSource.translateTemplate(url);
  }

  @Override
  public String resolveForType(@Nullable String value, ProtocolAction.Type type) {
    // Link actions share normalizeParam's single default text instead of a per-type fallback.
    if (type == ProtocolAction.Type.INTERNAL || type == ProtocolAction.Type.EXTERNAL) {
      return normalizeParam(value);
    }
    String localized = translationSource.getString(value);
    if (hasVisibleText(localized)) {
      return localized;
    }
    String fallbackKey;
    if (type == ProtocolAction.Type.QUICK_REPLY) {
      fallbackKey = "im_tx_card_quick_reply";
    } else if (type == ProtocolAction.Type.COPY_TEXT) {
      fallbackKey = "im_tx_card_copy_text";
    } else if (type == ProtocolAction.Type.DIAL_PHONE) {
      fallbackKey = "im_tx_card_contact_support";
    } else {
      // Types without a fallback key return null when the label is blank, rather than a default
      // text.
      return null;
    }
    return translationSource.getString(fallbackKey);
  }

}
