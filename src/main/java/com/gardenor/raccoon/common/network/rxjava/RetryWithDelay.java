/*
 * Tells retryWhen when to resubscribe: each incoming error becomes either a timer, after which the
 * source is subscribed again, or a re-emitted error, which ends the stream.
 */
package com.gardenor.raccoon.common.network.rxjava;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {

    private int maxRetries = 3;
    private int delayMillis = 1000;
    private int retryCount = 0;

    public RetryWithDelay() {
    }

    public RetryWithDelay(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> attempts) throws Exception {
        return attempts
                .flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable e) throws Exception {
                        // retryCount grows only for IOExceptions, since && stops at the first
                        // test. With the defaults the waits are 1000, 2000 and 3000 ms, and a
                        // fourth IOException fails. The count lives on the instance and is not
                        // reset here.
                        if (e instanceof IOException && ++retryCount <= maxRetries) {
                            // 当Observable发生了IOException时，才需要重新订阅源Observable
                            return Observable.timer(delayMillis * retryCount,
                                    TimeUnit.MILLISECONDS);
                        }
                        return Observable.error(e);
                    }
                });
    }

}
