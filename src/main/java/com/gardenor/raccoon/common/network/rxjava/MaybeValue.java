/*
 * Holds one value that may be absent: getValue throws NoSuchElementException when it is null,
 * while getValueOrNull and isEmpty let a caller check first without catching.
 */
package com.gardenor.raccoon.common.network.rxjava;

import androidx.annotation.NonNull;

import java.util.NoSuchElementException;

public class MaybeValue<M> {
    private final M value;

    public MaybeValue(@NonNull M value) {
        this.value = value;
    }


    public M getValue() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    /**
     * @return the value, maybe null.
     */
    public M getValueOrNull() {
        return value;
    }

    public boolean isEmpty() {
        return value == null;
    }

}
