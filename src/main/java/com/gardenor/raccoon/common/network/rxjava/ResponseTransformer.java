/*
 * Turns a stream of BaseRespCh envelopes into a stream of their payloads. Transport errors are
 * first mapped by ApiException.handleException. An envelope whose code is "1" or "10000" then
 * yields its non-null res, while any other code becomes a ResponseThrowable carrying that code and
 * message. The result is subscribed on the io scheduler, observed on the main thread and retried
 * by a RetryWithDelay.
 */
package com.gardenor.raccoon.common.network.rxjava;

import android.text.TextUtils;

import com.gardenor.raccoon.common.network.BaseRespCh;
import com.gardenor.raccoon.common.network.exception.ApiException;
import com.gardenor.raccoon.common.network.rxjava.tranformer.ThreadTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Function;

public class ResponseTransformer<T> implements ObservableTransformer<BaseRespCh<T>, T> {

    private RetryWithDelay retryHandler;

    public ResponseTransformer() {
        this.retryHandler = new RetryWithDelay();
    }

    public ResponseTransformer(RetryWithDelay retryHandler) {
        this.retryHandler = retryHandler;
    }

    /**
     * onErrorResumeNext sits before flatMap, so only upstream errors pass through handleException;
     * the ResponseThrowables made by ResponseUnwrapper reach retryWhen unchanged.
     */
    @Override
    public ObservableSource<T> apply(Observable<BaseRespCh<T>> upstream) {
        // 响应内容处理，只需保留服务器返回的data部分，剔除掉状态码
        return upstream
                // onErrorResumeNext：拦截上一个操作符上游产生的异常，但无法将其吃掉-（照样正常产生）
                // - 即异常仅是被拦截而不是被处理
                .onErrorResumeNext(new ApiErrorResumer<T>())
                .flatMap(new ResponseUnwrapper<T>())
                .compose(new ThreadTransformer<T>())
                .retryWhen(retryHandler);
    }

    private static class ResponseUnwrapper<T> implements Function<BaseRespCh<T>, ObservableSource<T>> {

        @Override
        public ObservableSource<T> apply(BaseRespCh<T> response) throws Exception {
            // A null or empty code fails isSuccess and then makes Integer.parseInt throw, so it
            // ends in handleException like a non-numeric code such as "abc"; a code of "500"
            // becomes ResponseThrowable(500, message).
            String code = response.code;
            String message = response.message;
            if (isSuccess(code)) {
                T data = response.res;
                if (data == null) {
                    // 要求data字段一定不能为null，即使本来就没有值，也请按[] 或 {} 返回
                    return Observable.error(new ApiException.ResponseThrowable(1002, "数据为null"));
                }
                return wrapValue(data);
            }
            // 服务器响应错误
            int codeValue;
            try {
                codeValue = Integer.parseInt(code);
            } catch (NumberFormatException e) {
                return Observable.error(ApiException.handleException(e));
            }
            return Observable.error(new ApiException.ResponseThrowable(codeValue, message));
        }
    }

    private class ApiErrorResumer<T> implements Function<Throwable, ObservableSource<? extends BaseRespCh<T>>> {

        @Override
        public ObservableSource<? extends BaseRespCh<T>> apply(Throwable throwable) throws Exception {
            return Observable
                    .error(ApiException.handleException(throwable));
        }
    }

    /**
     * Emits t once and then completes; if the observer's onNext throws, the exception goes to
     * onError and onComplete is skipped.
     */
    private static <T> ObservableSource<T> wrapValue(final T t) {
        return new Observable<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                observer.onSubscribe(Disposables.empty());
                try {
                    observer.onNext(t);
                } catch (Exception e) {
                    observer.onError(e);
                    return;
                }
                observer.onComplete();
            }
        };
    }

    private static final String CODE_SUCCESS = "1";
    private static final String CODE_SUCCESS1 = "10000";

    private static boolean isSuccess(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }

        return CODE_SUCCESS1.equals(code) || CODE_SUCCESS.equals(code);
    }
}
