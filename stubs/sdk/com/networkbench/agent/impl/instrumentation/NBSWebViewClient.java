/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the WebViewClient base that instrumented
 * clients extend. It adds nothing to android.webkit.WebViewClient.
 */
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

public class NBSWebViewClient extends WebViewClient {
}
