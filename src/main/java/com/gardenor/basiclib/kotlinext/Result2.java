package com.gardenor.basiclib.kotlinext;

/** The result of an operation: ValueResult carries a value, EmptyResult none. */
public abstract class Result2<T> {

    /** The argument is unused (subclasses pass null). */
    protected Result2(Object unused) {
    }
}
