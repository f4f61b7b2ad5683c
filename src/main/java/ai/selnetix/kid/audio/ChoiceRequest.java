/*
 * Extends the shared evaluation request with the candidate words and the target index. The
 * listener is transient, so serializing the request with Gson or Java serialization leaves it out.
 */
package ai.selnetix.kid.audio;

import ai.selnetix.kid.data.EvalBaseRequest;
import ai.selnetix.kid.data.VoiceUploadInterface;

import java.util.List;

/**
 * A recording decoded against a list of words; target is the index of the expected one.
 */
public class ChoiceRequest extends EvalBaseRequest {

    public List<String> words;
    /**
     * The constructor checks neither that words is non-null nor that target is a valid index into
     * it.
     */
    public int target;
    public transient ChoiceListener listener;

    public ChoiceRequest(VoiceUploadInterface.EvalType evalType, List<String> words, int target, String fileName,
                         String sessionType, long silenceTimeout, long voiceMinMills, long voiceMaxMills,
                         boolean enableVad, long vadStopLimit, String uuid, ChoiceListener listener) {
        super(evalType, fileName, sessionType, silenceTimeout, voiceMinMills, voiceMaxMills, enableVad, vadStopLimit, uuid);
        this.words = words;
        this.target = target;
        this.listener = listener;
    }
}
