/*
 * Turns a list of strings into an array, giving an empty array for a null list.
 */
package com.gardenor.coursedetail.util;

import java.util.List;

public class ArrayUtils {

    public static String[] toStringArray(List<String> list) {
        if (list == null) {
            return new String[0];
        }
        return list.toArray(new String[0]);
    }
}
