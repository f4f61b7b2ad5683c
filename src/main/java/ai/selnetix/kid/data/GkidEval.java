/*
 * Keeps at most one evaluation running through a single shared instance. startEval or startChoice
 * first cancels whatever request is held in current, then starts recording through VadRecordHelper
 * with a listener that writes each frame into the request's file. Both ways of ending meet in
 * report. The listener's finish reports ERR_NO_SERVICE once recording stops or fails. cancelEval
 * clears current itself, so a later finish for that request returns without a second report.
 */
package ai.selnetix.kid.data;

import ai.selnetix.kid.audio.ChoiceRequest;
import ai.selnetix.kid.audio.ChoiceResult;
import ai.selnetix.kid.utils.VadRecordHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Speech evaluation of the Unity lesson: records the child (with voice detection) into the
 * request's file, then reports the result to the request's listener. No evaluation service
 * answers here, so a finished recording is reported as an error result (code -1).
 */
public class GkidEval {

    public static final int ERR_NO_SERVICE = -1;
    /** Cancelled by the app: the listener hears this code and shows nothing. */
    public static final int ERR_CANCELLED = -11;
    private static final GkidEval INSTANCE = new GkidEval();

    /**
     * The request whose result is still owed, guarded by this instance's lock. Whichever of
     * cancelEval or finish takes it first reports it, and the other then finds it gone.
     */
    private EvalBaseRequest current;

    public static GkidEval getInstance() {
        return INSTANCE;
    }

    public synchronized void startEval(EvalRequest request) {
        start(request);
    }

    public synchronized void startChoice(ChoiceRequest request) {
        start(request);
    }

    /** Ends the recording; the result follows. */
    public void stopEval() {
        // Only asks the recorder to stop and passes a different value than cancelEval does. The
        // report comes later from the listener's onStop or onError.
        VadRecordHelper.getInstance().stopRecord(500);
    }

    /** Ends the recording; the listener hears it was cancelled. */
    public void cancelEval() {
        EvalBaseRequest request;
        // Takes and clears current under the lock before stopping, so the listener's finish then
        // sees a different current and returns without reporting again.
        synchronized (this) {
            request = current;
            current = null;
        }
        VadRecordHelper.getInstance().stopRecord(100);
        // Null when nothing was running; nothing is reported then.
        if (request != null) {
            report(request, new Exception("cancelled"), ERR_CANCELLED);
        }
    }

    private void start(EvalBaseRequest request) {
        // Runs with the lock held, since both callers are synchronized. Cancelling first makes the
        // earlier request hear ERR_CANCELLED before the new one becomes current.
        cancelEval();
        current = request;
        VadRecordHelper.getInstance().startRecord(request, new RecordListener() {
            private OutputStream out;

            @Override
            public void onStart() {
                try {
                    // A null fileName, or a file that cannot be opened, leaves out null. Recording
                    // then goes on without saving anything.
                    out = request.fileName == null ? null : new FileOutputStream(request.fileName);
                } catch (IOException e) {
                    out = null;
                }
            }

            @Override
            public boolean onFrame(byte[] buffer, int size) {
                if (out != null) {
                    try {
                        out.write(buffer, 0, size);
                    } catch (IOException e) {
                        // Only a failed write returns false; every other frame, whether saved or
                        // not, returns true.
                        return false;
                    }
                }
                return true;
            }

            @Override
            public void onVolume(int volume) {
            }

            @Override
            public void onStop() {
                finish(null);
            }

            @Override
            public void onError(Exception e) {
                finish(e);
            }

            private void finish(Exception e) {
                close();
                synchronized (GkidEval.this) {
                    // A request that was cancelled or replaced no longer matches current, so its
                    // late stop or error is dropped here.
                    if (current != request) {
                        return;
                    }
                    current = null;
                }
                // A clean stop with no exception still reports ERR_NO_SERVICE, with a fixed
                // message.
                report(request, e != null ? e : new Exception("no evaluation service"), ERR_NO_SERVICE);
            }

            private void close() {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                    out = null;
                }
            }
        });
    }

    /**
     * Fills the result type that matches the request and hands it to that request's listener
     * through onError. A request of neither type, or one with a null listener, is dropped without
     * a report.
     */
    private static void report(EvalBaseRequest request, Exception e, int code) {
        if (request instanceof EvalRequest && ((EvalRequest) request).listener != null) {
            EvalResult result = new EvalResult();
            result.setUuid(request.uuid);
            result.setText(((EvalRequest) request).refText);
            result.setFile(request.fileName);
            result.setErr_code(code);
            result.setErr_msg(e.getMessage());
            ((EvalRequest) request).listener.onError(e, result);
        } else if (request instanceof ChoiceRequest && ((ChoiceRequest) request).listener != null) {
            ChoiceResult result = new ChoiceResult();
            result.setUuid(request.uuid);
            result.setFinished(true);
            result.setErr_code(code);
            ((ChoiceRequest) request).listener.onError(e, result);
        }
    }
}
