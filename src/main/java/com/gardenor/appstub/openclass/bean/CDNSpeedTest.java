/*
 * Times a HEAD request to a CDN's course H5 source and returns the elapsed milliseconds as the
 * Callable result, so it can be submitted to an executor.
 */
package com.gardenor.appstub.openclass.bean;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

public class CDNSpeedTest implements Callable {
    private H5Cdn cdn;

    public CDNSpeedTest(H5Cdn cdn) {
        this.cdn = cdn;
    }

    @Override
    public Long call() throws Exception {
        long start = System.currentTimeMillis();
        URL url = new URL(cdn.courseH5Source);
        HttpURLConnection con = (HttpURLConnection) url.openConnection();
        con.setRequestMethod("HEAD");
        // Timing stops once connect() returns, so no response is read and disconnect falls outside
        // the measured span.
        con.connect();
        long end = System.currentTimeMillis();
        con.disconnect();
        return end - start;
    }
}
