/*
 * Extends the base request with reference text, correction flag, keywords and phonemes. The
 * listener is transient, so serializing the request with Gson leaves it out.
 */
package ai.selnetix.kid.data;

/**
 * A recording scored against a reference text (and phonemes for evalPhoneme).
 */
public class EvalRequest extends EvalBaseRequest {

    public String refText;
    public boolean isCorrection;
    public String keywords;
    public String phonemes;
    public transient EvalListener listener;

    /**
     * Argument order differs from the base: refText sits between evalType and fileName, and
     * isCorrection, keywords and phonemes follow uuid, before the listener.
     */
    public EvalRequest(VoiceUploadInterface.EvalType evalType, String refText, String fileName, String sessionType,
                       long silenceTimeout, long voiceMinMills, long voiceMaxMills, boolean enableVad,
                       long vadStopLimit, String uuid, boolean isCorrection, String keywords, String phonemes,
                       EvalListener listener) {
        super(evalType, fileName, sessionType, silenceTimeout, voiceMinMills, voiceMaxMills, enableVad, vadStopLimit, uuid);
        this.refText = refText;
        this.isCorrection = isCorrection;
        this.keywords = keywords;
        this.phonemes = phonemes;
        this.listener = listener;
    }
}
