/*
 * Moves a stream's subscription and disposal onto RxJava's io scheduler and delivers its items,
 * errors and completion on the Android main thread, so callers can touch views directly.
 */
package com.gardenor.raccoon.common.network.rxjava.tranformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class ThreadTransformer<T> implements ObservableTransformer<T, T> {

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()) // 订阅的动作在哪个线程
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io()) // 解除订阅的动作在哪个线程
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()); // 消费的观察者在哪个线程
    }
}
