/*
 * Shared integer message codes 1, 2 and 5 as interface constants.
 */
package app.report;

public interface MessageCode {
    int CODE_ONE = 0x01;

    int CODE_TWO = 0x02;

    int CODE_FIVE = 0x05;
}
