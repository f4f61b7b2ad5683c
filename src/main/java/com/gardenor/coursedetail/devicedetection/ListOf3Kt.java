/*
 * Builds a three-element List from the given objects through Kotlin's CollectionsKt.listOf.
 */
package com.gardenor.coursedetail.devicedetection;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ListOf3Kt {

    public static List listOf(Object obj, Object element2, Object element3) {
        return CollectionsKt.listOf(new Object[]{obj, element2, element3});
    }
}
