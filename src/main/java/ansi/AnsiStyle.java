/*
 * Style marker whose toString text goes into escape sequences; its code defaults to -1.
 */
package ansi;

public interface AnsiStyle {
    default public int getCode() {
        return -1;
    }

    @Override
    String toString();
}
