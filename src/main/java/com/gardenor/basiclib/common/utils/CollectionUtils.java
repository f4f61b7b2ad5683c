/*
 * Checks and conversions that accept null: a null collection or map counts as empty in every
 * check, sizeOf gives 0 for it, and the array conversions give a zero-length array for a null
 * list. isNotEmpty and isNullOrEmpty both go through isEmpty, so changing that one method changes
 * all three.
 */
package com.gardenor.basiclib.common.utils;

import java.util.Collection;
import java.util.List;

/**
 * Null-safe collection checks and conversions.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(java.util.Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static int sizeOf(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * False for a null collection, a negative index or one at or past size, so a list of 3 accepts
     * only 0, 1 and 2.
     */
    public static boolean isValidIndex(Collection<?> collection, int index) {
        return collection != null && index >= 0 && index < collection.size();
    }

    /**
     * The items joined with ",", "" for an empty or null list.
     */
    public static String join(Collection<?> collection) {
        if (isEmpty(collection)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object item : collection) {
            // A comma goes before each item after the first, so [a, b, c] gives "a,b,c" with no
            // trailing comma; a null item is written as the text null.
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(item);
        }
        return sb.toString();
    }

    /**
     * Each number as one byte (its low 8 bits); null items give 0.
     */
    public static byte[] toByteArray(List<? extends Number> list) {
        if (list == null) {
            return new byte[0];
        }
        byte[] bytes = new byte[list.size()];
        for (int i = 0; i < bytes.length; i++) {
            Number n = list.get(i);
            // byteValue keeps only the low 8 bits as a signed byte, so 300 becomes 44 and 200
            // becomes -56.
            bytes[i] = n == null ? 0 : n.byteValue();
        }
        return bytes;
    }

    /**
     * Null items give 0.
     */
    public static int[] toIntArray(List<? extends Number> list) {
        if (list == null) {
            return new int[0];
        }
        int[] ints = new int[list.size()];
        for (int i = 0; i < ints.length; i++) {
            Number n = list.get(i);
            // intValue drops the fraction toward zero, so 2.9 gives 2 and -2.9 gives -2.
            ints[i] = n == null ? 0 : n.intValue();
        }
        return ints;
    }
}
