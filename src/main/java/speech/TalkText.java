package speech;

/**
 * One piece of text to synthesize and the id its audio is reported under.
 */
public class TalkText {
    private final String text;
    private final String id;

    public TalkText(String text, String id) {
        this.text = text;
        this.id = id;
    }

    public String getText() {
        return text;
    }

    /** The text. */
    public String a() {
        return text;
    }

    /** The id of the utterance. */
    public String b() {
        return id;
    }
}
