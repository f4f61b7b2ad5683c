/*
 * X509TrustManager whose checks accept every chain and which lists no accepted issuers, plus a
 * builder for a TLS SSLContext. createSslContext loads each given stream as an X.509 certificate
 * into an empty in-memory key store. It then initializes the context with trust managers from the
 * default factory over that store, so this object's own checks are not used by that context.
 */
package sslsupport;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CaTrustManager implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] arg0, String arg1) throws CertificateException {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] arg0, String arg1) throws CertificateException {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[]{};
    }

    public SSLContext createSslContext(InputStream... certificateInputStreams) {
        SSLContext sslContext = null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore kKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty store to fill.
            kKeyStore.load(null, null);
            int index = 0;
            for (InputStream inputStream : certificateInputStreams){
                // Aliases are the stream positions as text: "0", "1" and so on.
                kKeyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(inputStream));
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(kKeyStore);

            sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes every stream again, including any the loop never reached after an exception.
            if (certificateInputStreams != null) {
                for (InputStream inputStream : certificateInputStreams) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }

        return sslContext;
    }

}
