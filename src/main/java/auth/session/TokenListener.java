package auth.session;

import com.huawei.agconnect.core.service.auth.TokenSnapshot;

/**
 * Registered and removed through SessionProvider's addTokenListener and removeTokenListener.
 */
public interface TokenListener {

    /**
     * Token 变化
     *
     * @param snapshot 快照
     */
    void onTokenChanged(TokenSnapshot snapshot);

}
