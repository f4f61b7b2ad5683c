/*
 * Declares two Retrofit GET calls, an OAuth2 access-token exchange and a user-info lookup. Each
 * returns an RxJava Observable that sends its request only when subscribed.
 */
package ai.selnetix.kid.data;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ThirdPartyService {

    /**
     * Paths are relative to the Retrofit base URL. Each argument is sent as a query parameter, and
     * Retrofit leaves out any whose value is null.
     */
    @GET("sns/oauth2/access_token")
    Observable<WechatTokenRsp> getWechatAccessToken(@Query("appid") String appId,
                                             @Query("secret") String secret,
                                             @Query("code") String code,
                                             @Query("grant_type") String grantType);


    @GET("sns/userinfo")
    Observable<WechatUserInfo> getWechatUserInfo(@Query("access_token") String tk,
                                          @Query("openid") String openId);
}
