package ai.selnetix.kid.data;

/**
 * Uploads a recording for evaluation; EvalType says which evaluation.
 */
public interface VoiceUploadInterface {

    enum EvalType {
        eval, evalPhoneme, bias
    }
}
