/*
 * Immutable data for one event. model and action must be non-blank or the event is dropped before
 * any request is built. value is encoded into the JSON "value" parameter. refer, onlinetimes,
 * forecast and note are sent as-is, with null sent as "".
 */
package com.gardenor.basiclib.logsdk.mercury;

public final class ReportEvent {
    final String model;
    final String action;
    final Object value;
    final String refer;
    final String onlinetimes;
    final String forecast;
    final String note;

    public ReportEvent(String model, String action) {
        this(model, action, null, null, null, null, null);
    }
    public ReportEvent(String model, String action, Object value) {
        this(model, action, value, null, null, null, null);
    }

    public ReportEvent(String model, String action, Object value, String refer,
            String onlinetimes, String forecast, String note) {
        this.model = model;
        this.action = action;
        this.value = value;
        this.refer = refer;
        this.onlinetimes = onlinetimes;
        this.forecast = forecast;
        this.note = note;
    }

}
