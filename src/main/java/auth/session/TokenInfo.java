package auth.session;

/**
 * Read-only view of one token value and its issue, refresh and expiry times.
 */
public interface TokenInfo {

    /**
     * 获取令牌值
     *
     * @return 令牌值
     */
    String getTokenValue();

    /**
     * 获取签发时间。
     */
    long getIssuedAt();

    /**
     * 建议在何时刷新
     *
     * @return 建议刷新时间
     */
    long getRefreshAt();

    /**
     * 获取过期时间。
     *
     * @return 过期时间。
     */
    long getExpiresAt();

}
