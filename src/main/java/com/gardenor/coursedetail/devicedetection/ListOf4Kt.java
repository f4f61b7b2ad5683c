package com.gardenor.coursedetail.devicedetection;

import androidx.camera.core.g1_2;

import java.util.List;

public final class ListOf4Kt {

    /**
     * Passes the four arguments on as one array, keeping their order.
     */
    public static List listOf(Object obj, Object element2, Object element3, Object element4) {
        return g1_2.a(new Object[]{obj, element2, element3, element4});
    }
}
