/*
 * Stores the bean's toString() result, its language and capture time at construction, so later
 * bean changes are not reflected.
 */
package com.gardenor.basiclib.logsdk.userevent.delivery;

import com.gardenor.basiclib.logsdk.userevent.bean.EventBean;

public final class EventSnapshot {
    public final String query, language;
    public final long capturedAt;
    public EventSnapshot(EventBean bean, String language, long capturedAt) {
        this.query = bean.toString();
        this.language = language;
        this.capturedAt = capturedAt;
    }
}
