package com.gardenor.tencentchat.protocol;

/** A quick reply list when the payload held one, else REJECTED. */
public final class QuickReplyParseResult {

    public enum Outcome {
        ACCEPTED,
        REJECTED
    }

    private final QuickReplyList reply;

    QuickReplyParseResult(QuickReplyList reply) {
        this.reply = reply;
    }

    public Outcome getOutcome() {
        return reply == null ? Outcome.REJECTED : Outcome.ACCEPTED;
    }

    public QuickReplyList getReply() {
        return reply;
    }
}
