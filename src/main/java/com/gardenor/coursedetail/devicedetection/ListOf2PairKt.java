package com.gardenor.coursedetail.devicedetection;

import androidx.camera.core.g1_2;

import java.util.List;

public final class ListOf2PairKt {

    /**
     * Passes the two arguments on as one array, keeping their order.
     */
    public static List listOf(Object obj, Object element2) {
        return g1_2.a(new Object[]{obj, element2});
    }
}
