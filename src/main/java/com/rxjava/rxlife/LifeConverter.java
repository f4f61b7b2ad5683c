package com.rxjava.rxlife;

import io.reactivex.CompletableConverter;
import io.reactivex.FlowableConverter;
import io.reactivex.MaybeConverter;
import io.reactivex.ObservableConverter;
import io.reactivex.SingleConverter;
import io.reactivex.parallel.ParallelFlowableConverter;

/**
 * The converter that RxLife hands to {@code as(...)}: it wraps any of the six reactive types so
 * that a subscription made through the wrapper is bound to a LifeScope.
 */
public interface LifeConverter<T> extends
        ObservableConverter<T, ObservableLifeConverter<T>>,
        FlowableConverter<T, FlowableLifeConverter<T>>,
        MaybeConverter<T, MaybeLifeConverter<T>>,
        SingleConverter<T, SingleLifeConverter<T>>,
        CompletableConverter<CompletableLifeConverter>,
        ParallelFlowableConverter<T, ParallelFlowableLifeConverter<T>> {
}
