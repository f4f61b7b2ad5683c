package auth.session;

import com.huawei.hmf.tasks.Task;

/**
 * Token access only: a forced or normal request, and the cached token.
 */
public interface TokenSource {

    /**
     * @param isForce 是否强制刷新
     * @return 任务
     */
    Task<TokenInfo> requestToken(boolean isForce);

    /**
     * <p>
     * 获取令牌
     * </p>
     *
     * @return 令牌信息
     */
    Task<TokenInfo> getCachedToken();

}
