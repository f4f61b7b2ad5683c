/*
 * Base for evaluation requests, with public fields set once by the constructor; EvalRequest and
 * ChoiceRequest add their own inputs and listeners.
 */
package ai.selnetix.kid.data;

/**
 * One recording to evaluate: where it is written, the session it belongs to and how voice
 * detection ends it.
 */
public class EvalBaseRequest {

    public VoiceUploadInterface.EvalType evalType;
    public String fileName;
    public String sessionType;
    public long silenceTimeout;
    public long voiceMinMills;
    public long voiceMaxMills;
    public boolean enableVad;
    public long vadStopLimit;
    public String uuid;

    public EvalBaseRequest(VoiceUploadInterface.EvalType evalType, String fileName, String sessionType,
                           long silenceTimeout, long voiceMinMills, long voiceMaxMills, boolean enableVad,
                           long vadStopLimit, String uuid) {
        this.evalType = evalType;
        this.fileName = fileName;
        this.sessionType = sessionType;
        this.silenceTimeout = silenceTimeout;
        this.voiceMinMills = voiceMinMills;
        this.voiceMaxMills = voiceMaxMills;
        this.enableVad = enableVad;
        this.vadStopLimit = vadStopLimit;
        this.uuid = uuid;
    }

    /**
     * Maps the enum to its ordinal, so reordering the EvalType constants changes the number
     * produced; a null type gives 0, the same as the first constant.
     */
    public int getEvalMode() {
        return evalType == null ? 0 : evalType.ordinal();
    }
}
