/*
 * Forms the body that GkidsService.eventTrack posts. Four device fields describe the sender once,
 * and the events list carries each event as an EventsBean. The device fields match those of
 * FeatureReq. Each EventsBean repeats the fields of EventTrack plus an app field, and holds its
 * value as a map instead of JSON text.
 */
package ai.selnetix.kid.data;

import java.util.List;
import java.util.Map;

/**
 * A batch of tracked events with the device they come from.
 */
public class EventTrackReq {

    private String manufacturer;
    private String brand;
    private String model;
    private String version;
    /**
     * Stored by reference, not copied, so a null list stays null and later changes to the caller's
     * list show up here.
     */
    private List<EventsBean> events;

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<EventsBean> getEvents() {
        return events;
    }

    public void setEvents(List<EventsBean> events) {
        this.events = events;
    }

    /**
     * One event in the batch. Its fields are set one by one and none is checked, so an unset
     * string stays null and an unset timestamp stays 0.
     */
    public static class EventsBean {

        /**
         * The one per-event field that EventTrack has no counterpart for.
         */
        private String app;
        private long timestamp;
        private String event_id;
        private String event_type;
        /**
         * The event's keyed values as a map of Object values, kept by reference rather than
         * copied; a null map stays null.
         */
        private Map<String, Object> event_value;
        private String app_version;
        private String gkidno;
        private String source;
        private String platform;
        private String network_type;

        public String getApp() {
            return app;
        }

        public void setApp(String app) {
            this.app = app;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getEvent_id() {
            return event_id;
        }

        public void setEvent_id(String event_id) {
            this.event_id = event_id;
        }

        public String getEvent_type() {
            return event_type;
        }

        public void setEvent_type(String event_type) {
            this.event_type = event_type;
        }

        public Map<String, Object> getEvent_value() {
            return event_value;
        }

        public void setEvent_value(Map<String, Object> event_value) {
            this.event_value = event_value;
        }

        public String getApp_version() {
            return app_version;
        }

        public void setApp_version(String app_version) {
            this.app_version = app_version;
        }

        public String getGkidno() {
            return gkidno;
        }

        public void setGkidno(String gkidno) {
            this.gkidno = gkidno;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getNetwork_type() {
            return network_type;
        }

        public void setNetwork_type(String network_type) {
            this.network_type = network_type;
        }
    }
}
