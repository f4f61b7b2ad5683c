package util.function;

import io.reactivex.functions.Action;

/**
 * Action whose run may throw a checked Exception.
 */
public interface ThrowingAction extends Action {
    void run() throws Exception;
}
