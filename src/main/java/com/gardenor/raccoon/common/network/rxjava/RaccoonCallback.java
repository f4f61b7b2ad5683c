/*
 * Extends RaccoonObserver so that an RxJava error is reported twice: onFailure gets the raw
 * Throwable, then onRaccoonError gets a RaccoonException holding a string code and a message.
 * While converting, response errors with certain codes also post an AgreementEvent, typed 3 or 4,
 * on the default EventBus.
 */
package com.gardenor.raccoon.common.network.rxjava;

import android.text.TextUtils;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.raccoon.common.network.exception.ApiException;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import httputil.AgreementEvent;

public abstract class RaccoonCallback<T> extends RaccoonObserver<T> {

    @Override
    public void onFinished() {
        super.onFinished();
    }

    @Override
    public abstract void onResult(T result);

    @Override
    public void onFailure(Throwable e) {
        if (e instanceof ApiException.HttpThrowable) {
        } else if (e instanceof ApiException.ResponseThrowable) {
        }
    }

    public void onRaccoonError(RaccoonException error) {

    }

    @Override
    public void onComplete() {
        onFinished();
    }

    @Override
    public void onError(Throwable e) {
        // onFailure runs before onRaccoonError, and both bodies here do nothing, so a subclass
        // overrides whichever form of the error it wants to handle.
        onFailure(e);
        onRaccoonError(toRaccoonException(e));
    }

    private RaccoonException toRaccoonException(Throwable e) {
        RaccoonException result;
        if (e instanceof ApiException.HttpThrowable) {
            ApiException.HttpThrowable httpThrowable = (ApiException.HttpThrowable) e;
            // Numeric codes become strings by concatenation, so an HttpThrowable with code 404
            // gives the code "404".
            result = new RaccoonException("" + httpThrowable.getCode(), httpThrowable.getMessage());
        } else if (e instanceof ApiException.ResponseThrowable) {
            ApiException.ResponseThrowable responseThrowable = (ApiException.ResponseThrowable) e;
            result = new RaccoonException("" + responseThrowable.getCode(), responseThrowable.getMessage());
            // 登录状态发生变化
            if (920122 == responseThrowable.getCode() || 100100 == responseThrowable.getCode() || responseThrowable.getCode() == 0) {
                // Codes 920122, 100100 and 0 post event type 3 with a fixed message; code 5030001
                // below posts type 4 and uses the server's message whenever it is not empty.
                RaccoonLog.debugTagged("RaccoonCallback", "登录失效或者未登录，请重新登录");
                postLoginExpired(3, "登录状态已过期，请重新登录");
            } else if (5030001 == responseThrowable.getCode()) {
                // 账号在其他终端登录
                RaccoonLog.debugTagged("RaccoonCallback", "账号被踢下线：：：" + responseThrowable.getMessage());
                String errorMsg = "检测到您的帐号在其他终端登录，为了账号安全，本次登录已失效！";
                if (!TextUtils.isEmpty(responseThrowable.getMessage())) {
                    errorMsg = responseThrowable.getMessage();
                }
                postLoginExpired(4, errorMsg);
            }
        } else if (e instanceof ApiException.NoNetConnectThrowable) {
            // A NoNetConnectThrowable carries its own code.
            ApiException.NoNetConnectThrowable noNetConnectThrowable = (ApiException.NoNetConnectThrowable) e;
            result = new RaccoonException("" + noNetConnectThrowable.getCode(), noNetConnectThrowable.getMessage());
        } else {
            // Any other error, such as a timeout or a parse failure, has no code and keeps its message.
            result = new RaccoonException("", e.getMessage());
        }
        // In the last branch a null message is still safe for callers, because
        // RaccoonException.getMessage turns it into "".
        return result;
    }

    /**
     * Posts nothing unless GlobalParams.isSyncing is true; otherwise the code becomes the event's
     * type and the message travels in the AgreementEvent.
     */
    private void postLoginExpired(int code, String message) {
        if (!GlobalParams.isSyncing) {
            return;
        }
        RaccoonLog.warnTagged("loginExpired", "登录已过期:" + code);
        AgreementEvent agreementEvent = new AgreementEvent(message);
        agreementEvent.type = code;
        org.greenrobot.eventbus.EventBus.getDefault().post(agreementEvent);
    }
}
