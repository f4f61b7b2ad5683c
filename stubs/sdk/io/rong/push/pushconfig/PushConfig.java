/*
 * Stand-in for the RongCloud push SDK (io.rong.push): the push channels' settings.
 */
package io.rong.push.pushconfig;

import io.rong.push.PushType;

import java.util.ArrayList;
import java.util.List;

public class PushConfig {

    private final List<PushType> enabledTypes;

    private PushConfig(List<PushType> enabledTypes) {
        this.enabledTypes = enabledTypes;
    }

    public List<PushType> getEnabledTypes() {
        return enabledTypes;
    }

    public static class Builder {
        private final List<PushType> enabledTypes = new ArrayList<>();

        public Builder enable(PushType type) {
            enabledTypes.add(type);
            return this;
        }

        public PushConfig build() {
            return new PushConfig(new ArrayList<>(enabledTypes));
        }
    }
}
