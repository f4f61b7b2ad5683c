/*
 * Supplies an SSL state, certificate path, host and user agent.
 */
package sslsupport;

import com.gardenor.raccoon.common.network.config.ssl.SSLState;

public interface SslConfig {
    SSLState getSslState();
    String getCertPath();
    String getHost();

    String getUserAgent();
}
