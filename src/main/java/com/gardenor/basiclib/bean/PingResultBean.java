/*
 * Holds one ping result for a domain: resolved ip, average delay and loss percentage; the
 * constructor sets only the domain.
 */
package com.gardenor.basiclib.bean;

public class PingResultBean
{
    public float avg_delay;
    public String domain;
    public String ip;
    public float loss_pct;
    
    public PingResultBean(final String domain) {
        this.domain = domain;
    }
    
    @Override
    public String toString() {
        // avg_delay is printed as latency and loss_pct as lossRate.
        return "PingResultBean{domain='" + this.domain + '\'' + ", ip='" + this.ip + '\'' + ", latency=" + this.avg_delay + ", lossRate=" + this.loss_pct + '}';
    }
}
