/*
 * Combines a trust manager and optional key managers into one TLS SSLContext and returns its
 * socket factory together with the trust manager it used, so the two can be handed to the client
 * as a pair. Trust comes from the caller's manager if given; otherwise a TrustManagerFactory is
 * loaded from the given certificates, or from the system store when there are none. A client key
 * store is used only when both the stream and the password are present.
 */
package com.gardenor.basiclib.network.utils;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the SSL socket factory of the client: trust from the given trust manager, else from the
 * given certificates, else the system's; a client key from a BKS key store when one is given.
 */
public class SslUtil {

    public static class SslConfig {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SslConfig buildSslConfig(X509TrustManager trustManager, InputStream bksFile,
                                           String password, InputStream[] certificates) {
        // Every checked failure, and the IllegalStateException from chooseTrustManager, comes out
        // as a single IllegalStateException with the cause attached.
        try {
            X509TrustManager manager = trustManager;
            if (manager == null) {
                manager = chooseTrustManager(trustManagersFor(certificates));
            }
            KeyManager[] keyManagers = keyManagersFor(bksFile, password);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null key manager array lets SSLContext fall back to its provider's defaults, and a
            // null SecureRandom uses the default source.
            sslContext.init(keyManagers, new TrustManager[]{manager}, null);
            SslConfig config = new SslConfig();
            config.sslSocketFactory = sslContext.getSocketFactory();
            config.trustManager = manager;
            return config;
        } catch (Exception e) {
            throw new IllegalStateException("SSL setup failed", e);
        }
    }

    private static TrustManager[] trustManagersFor(InputStream[] certificates) throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        if (certificates == null || certificates.length == 0) {
            // A null KeyStore makes the factory use the platform's installed trust anchors.
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        }
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null) creates an empty store, which is needed before any entry can be set.
        keyStore.load(null);
        int index = 0;
        for (InputStream certificate : certificates) {
            X509Certificate cert = (X509Certificate) certificateFactory.generateCertificate(certificate);
            // Certificates are stored under the aliases "0", "1", and so on, in array order.
            keyStore.setCertificateEntry(Integer.toString(index++), cert);
            // Each stream is closed by this method once its certificate has been read.
            certificate.close();
        }
        factory.init(keyStore);
        return factory.getTrustManagers();
    }

    private static KeyManager[] keyManagersFor(InputStream bksFile, String password) throws Exception {
        if (bksFile == null || password == null) {
            return null;
        }
        KeyStore clientKeyStore = KeyStore.getInstance("BKS");
        // The same password opens the store and unlocks its keys at the next step.
        clientKeyStore.load(bksFile, password.toCharArray());
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(clientKeyStore, password.toCharArray());
        return factory.getKeyManagers();
    }

    private static X509TrustManager chooseTrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        // Reached only if the factory returns no X509TrustManager.
        throw new IllegalStateException("no X509TrustManager");
    }
}
