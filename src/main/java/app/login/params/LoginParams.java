/*
 * Holds the string keys used to pass login data, plus a set of FROM_TYPE_ int codes.
 */
package app.login.params;

public class LoginParams {

    public static final String KEY_FROM_TYPE = "key_from_type";
    // 国家码信息的Key
    public static final String KEY_COUNTRY_CODE_INFO = "key_country_code_info";
    // 国家码的Key
    public static final String KEY_COUNTRY_CODE = "key_country_code";
    // 电话号码的Key
    public static final String KEY_PHONE_NUM = "key_phone_num";
    public static final String KEY_REFERRAL_CODE = "key_referral_code";
    // 国家列表的Key
    public static final String KEY_COUNTRY_CODE_LIST = "key_country_code_list";
    // 验证码的Key
    public static final String KEY_OPT_CODE = "key_opt_code";

    /**
     * This value is "key_user_id", which differs from the "user_id" held by CacheKeys.KEY_USER_ID.
     */
    public static final String KEY_USER_ID = "key_user_id";

    public static final int FROM_TYPE_DEFAULT = 0;
    public static final int FROM_TYPE_ALTERNATE = 1;
    /**
     * FROM_TYPE_PRIMARY is 1 + 999 = 1000, and the next two follow as 1001 and 1002, so changing
     * FROM_TYPE_ALTERNATE shifts all three.
     */
    public static final int FROM_TYPE_PRIMARY = FROM_TYPE_ALTERNATE + 999;
    public static final int FROM_TYPE_SECONDARY = FROM_TYPE_PRIMARY  + 1;
    public static final int FROM_TYPE_TERTIARY = FROM_TYPE_SECONDARY + 1;

}
