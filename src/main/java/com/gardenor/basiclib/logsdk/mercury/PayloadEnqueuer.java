/*
 * Passes a built request to the Mercury ReliableDelivery queue instead of sending it over the
 * network. It stores the request's encoded query string and a timestamp in milliseconds.
 */
package com.gardenor.basiclib.logsdk.mercury;

import android.content.Context;

import com.gardenor.basiclib.logsdk.userevent.delivery.ReliableDelivery;

import okhttp3.Request;

final class PayloadEnqueuer implements EventDispatcher.PayloadSink {
    private final Context appContext;

    PayloadEnqueuer(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void send(Request request) {
        String timeSeconds = request.url().queryParameter("time");
        // "time" is in seconds, so "1234" becomes 1234000. A missing or non-numeric value throws
        // NumberFormatException, which EventDispatcher.deliver swallows.
        long timestampMillis = Long.parseLong(timeSeconds) * 1000L;
        ReliableDelivery.getMercury(appContext)
                .enqueuePayload(request.url().encodedQuery(), timestampMillis);
    }
}
