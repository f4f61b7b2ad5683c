/*
 * Callback for a word-choice decode: success hands over the result, error the exception plus a
 * result.
 */
package ai.selnetix.kid.audio;

public interface ChoiceListener {

    void onSuccess(ChoiceResult result);

    void onError(Exception e, ChoiceResult result);
}
