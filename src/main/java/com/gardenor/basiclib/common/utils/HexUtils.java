package com.gardenor.basiclib.common.utils;

/**
 * Hex text helpers.
 */
public class HexUtils {

    /**
     * Each hex digit as four binary digits, in order: "0f" gives "00001111". Characters that are
     * not hex digits (such as the commas of a long CPU mask) are skipped.
     */
    public static String hexToBinary(String hex) {
        StringBuilder binary = new StringBuilder();
        if (hex == null) {
            return "";
        }
        for (int i = 0; i < hex.length(); i++) {
            int digit = Character.digit(hex.charAt(i), 16);
            if (digit < 0) {
                continue;
            }
            String bits = Integer.toBinaryString(digit);
            for (int pad = bits.length(); pad < 4; pad++) {
                binary.append('0');
            }
            binary.append(bits);
        }
        return binary.toString();
    }
}
