package com.gardenor.tencentchat.protocol;

/** What CardMessageParser made of a payload: a card, a fallback, or not a card at all. */
public final class CardParseResult {

    public enum Outcome {
        CARD,
        PASS_THROUGH,
        FALLBACK
    }

    private final Outcome outcome;
    private final CardMessage message;
    private final String text;

    CardParseResult(Outcome outcome, CardMessage message, String text) {
        this.outcome = outcome;
        this.message = message;
        this.text = text;
    }

    public Outcome getOutcome() {
        return outcome;
    }

    public CardMessage getMessage() {
        return message;
    }

    public String getText() {
        return text;
    }
}
