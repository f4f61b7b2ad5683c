package com.gardenor.basiclib.network.cdn;

import java.util.List;
import java.util.Set;

/**
 * A CDN domain to probe, with the URLs to probe it by, its order in the server's list and its tags.
 */
public class CdnCandidate {
    public final String domain;
    public final List<String> probeUrls;
    public final int priority;
    public final Set<String> tags;

    public CdnCandidate(String domain, List<String> probeUrls, int priority, Set<String> tags) {
        this.domain = domain;
        this.probeUrls = probeUrls;
        this.priority = priority;
        this.tags = tags;
    }
}
