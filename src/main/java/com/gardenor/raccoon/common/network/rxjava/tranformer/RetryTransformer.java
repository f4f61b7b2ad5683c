/*
 * Applies the shared network pipeline to any stream. Errors are first converted by
 * ApiException.handleException, the stream then runs on io with results on the main thread, and
 * retryWhen passes each converted error to a RetryWithDelay. Unlike ResponseTransformer, items
 * pass through unchanged with no unwrapping.
 */
package com.gardenor.raccoon.common.network.rxjava.tranformer;

import com.gardenor.raccoon.common.network.exception.ApiException;
import com.gardenor.raccoon.common.network.rxjava.RetryWithDelay;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * 统一转换异常、切换线程并按需重试
 */
public class RetryTransformer<T> implements ObservableTransformer<T, T> {

    /**
     * The no-argument constructor creates a fresh handler whose count starts at zero, while a
     * handler passed in keeps whatever count it already has.
     */
    private RetryWithDelay retryHandler;

    public RetryTransformer() {
        this.retryHandler = new RetryWithDelay();
    }

    public RetryTransformer(RetryWithDelay retryHandler) {
        this.retryHandler = retryHandler;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream
                // onErrorResumeNext：拦截上一个操作符上游产生的异常，但无法将其吃掉-（照样正常产生）
                // 即异常仅是被拦截而不是被处理
                .onErrorResumeNext(new ErrorResumer<T>())
                .compose(new ThreadTransformer<T>())
                // 使用retryWhen来实现重试机制
                .retryWhen(retryHandler);
    }

    private class ErrorResumer<T> implements Function<Throwable, ObservableSource<? extends T>> {

        @Override
        public ObservableSource<? extends T> apply(Throwable throwable) throws Exception {
            return Observable
                    .error(ApiException.handleException(throwable));
        }
    }
}
