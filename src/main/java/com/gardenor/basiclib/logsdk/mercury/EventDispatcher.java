/*
 * Turns a ReportEvent into a GET request on the caller's thread, then hands it to the sink on the
 * executor. dispatch checks model and action, reads the clock, copies the supplier's parameters
 * and builds the request. A RuntimeException from building or submitting drops the event, and any
 * exception from the sink is swallowed in deliver.
 */
package com.gardenor.basiclib.logsdk.mercury;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.LongSupplier;

import okhttp3.Request;

final class EventDispatcher {
    interface ParamsSupplier {
        Map<String, String> get();
    }
    interface PayloadSink { void send(Request request) throws Exception; }


    private final ParamsSupplier parameters;
    private final LongSupplier clock;
    private final Executor executor;
    private final PayloadSink sender;

    EventDispatcher(ParamsSupplier parameters, LongSupplier clock,
            Executor executor, PayloadSink sender) {
        this.parameters = parameters;
        this.clock = clock;
        this.executor = executor;
        this.sender = sender;
    }

    private void dispatchAsync(Request request) {
        executor.execute(() -> deliver(request));
    }

    private void deliver(Request request) {
        try {
            sender.send(request);
        } catch (Exception ignored) {
        }
    }

    void dispatch(ReportEvent event) {
        if (event == null || RequestFactory.isBlank(event.model) || RequestFactory.isBlank(event.action)) {
            return;
        }
        // This catch covers IllegalArgumentException from RequestFactory (for example an
        // over-nested or non-object value) and RejectedExecutionException from a full executor
        // queue.
        try {
            long now = clock.getAsLong();
            // Copying gives the request builder its own map, independent of whatever the supplier
            // returned.
            Map<String, String> params = new LinkedHashMap<>(parameters.get());
            dispatchAsync(RequestFactory.buildRequest(event, params, now));
        } catch (RuntimeException ignored) {
        }
    }

}
