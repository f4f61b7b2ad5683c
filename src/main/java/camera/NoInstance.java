/*
 * Final class whose only constructor is private, so it cannot be instantiated from outside.
 */
package camera;

public final class NoInstance {
    private NoInstance() {
    }
}
