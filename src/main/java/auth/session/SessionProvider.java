package auth.session;

import com.huawei.hmf.tasks.Task;

/**
 * Declares the same token calls as TokenSource, plus token listeners and the current user id.
 */
public interface SessionProvider {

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

    /**
     * <p>
     * 添加令牌变化监听
     * </p>
     *
     * @param listener 监听器
     */
    void addTokenListener(TokenListener listener);

    /**
     * <p>
     * 移除令牌变化监听
     * </p>
     *
     * @param listener 监听器
     */
    void removeTokenListener(TokenListener listener);

    /**
     * <p>
     * 获取当前用户id
     * </p>
     *
     * @return 用户id
     */
    String getUid();

}
