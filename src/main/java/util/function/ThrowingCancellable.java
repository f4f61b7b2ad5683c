/*
 * A cancel action that may throw a checked Exception, leaving its caller to handle the failure.
 */
package util.function;

public interface ThrowingCancellable {
    void cancel() throws Exception;
}
