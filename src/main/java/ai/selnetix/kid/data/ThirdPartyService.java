package ai.selnetix.kid.data;

import io.reactivex.z_2;

import wg.f_2;
import wg.t_2;

/**
 * The string key beside each parameter, not its Java name, identifies the value. For example, tk
 * is keyed "access_token".
 */
public interface ThirdPartyService {

    @f_2("sns/oauth2/access_token")
    z_2<WechatTokenRsp> getWechatAccessToken(@t_2("appid") String appId,
                                             @t_2("secret") String secret,
                                             @t_2("code") String code,
                                             @t_2("grant_type") String grantType);


    /**
     * Takes the token first and the openid second, each under its own key.
     */
    @f_2("sns/userinfo")
    z_2<WechatUserInfo> getWechatUserInfo(@t_2("access_token") String tk,
                                          @t_2("openid") String openId);
}
