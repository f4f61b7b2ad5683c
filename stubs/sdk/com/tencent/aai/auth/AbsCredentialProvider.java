// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai): the provider of the secret key that signs requests.
package com.tencent.aai.auth;

public abstract class AbsCredentialProvider {
    public abstract String getSecretKey();
}
