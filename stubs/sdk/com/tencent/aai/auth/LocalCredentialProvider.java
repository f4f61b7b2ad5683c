// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai): a credential provider holding the secret key locally.
package com.tencent.aai.auth;

public class LocalCredentialProvider extends AbsCredentialProvider {
    private final String secretKey;

    public LocalCredentialProvider(String secretKey) {
        this.secretKey = secretKey;
    }

    @Override
    public String getSecretKey() {
        return secretKey;
    }
}
