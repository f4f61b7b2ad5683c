package com.gardenor.basiclib.kotlinext;

/** The result of an operation: ValueResult carries a value, EmptyResult none. */
public abstract class Result<T> {

    /** The argument is unused (subclasses pass null). */
    protected Result(Object unused) {
    }
}
