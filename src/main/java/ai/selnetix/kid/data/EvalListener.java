/*
 * Callback for a scored recording: success hands over the result, error the exception plus a
 * result.
 */
package ai.selnetix.kid.data;

public interface EvalListener {

    void onSuccess(EvalResult result);

    void onError(Exception e, EvalResult result);
}
