/*
 * Callback contract with two separate hooks, onStartLoad and onDone, for an implementer.
 */
package app.recommend;

public interface StartDoneCallback {

    void onStartLoad();

    void onDone();

}
