/*
 * Mutable result of a word-choice decode with plain getters and setters and no validation. Every
 * field keeps its Java default (null, false, 0) until set, so a result with err_code 0 and a null
 * winner can occur.
 */
package ai.selnetix.kid.audio;

import ai.selnetix.kid.data.EvalResult;

/**
 * The word a recording was decoded to (winner), whether decoding is finished, and the error.
 */
public class ChoiceResult {

    private String uuid;
    private String winner;
    private boolean finished;
    /**
     * Separate from error: err_code is a bare int, while error carries a whole EvalResult with its
     * own err_code and err_msg.
     */
    private int err_code;
    private EvalResult error;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getWinner() {
        return winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public EvalResult getError() {
        return error;
    }

    public void setError(EvalResult error) {
        this.error = error;
    }
}
