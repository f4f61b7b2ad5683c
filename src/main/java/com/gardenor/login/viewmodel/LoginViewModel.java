/*
 * Drives login screens. Each public method calls LoginRepo or CommonRepository and posts the
 * outcome to its own MutableLiveData field. On success the server bean gets isSuccess true. On
 * error a new bean carrying the message and isSuccess false is posted instead. Country codes come
 * from the server; if the call fails or returns an empty list, they are read from a bundled asset.
 * Sending a mobile code also copies the reply's email into GlobalParams.lastTopic.
 */
package com.gardenor.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.bean.email.BindEmailBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AssetFileCopier;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.dao.CommonRepository;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.login.bean.CountryCodeBean;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.login.repo.LoginRepo;
import com.gardenor.login.resp.SendCodeResp;

public class LoginViewModel extends AbsViewModel {

    /**
     * Account type passed first to sendLoginCode to choose mobile or email delivery.
     */
    public static final String TYPE_MOBILE = "0";
    public static final String TYPE_EMAIL = "1";

    private final CommonRepository dao;
    private final LoginRepo repo;

    /**
     * Can receive null when the remote list is unusable and the local asset also fails to load.
     */
    public MutableLiveData<CountryCodeBean> countryCodeResult;
    public MutableLiveData<SendCodeResp> mobileCodeResult;
    public MutableLiveData<SendCodeResp> emailCodeResult;
    public MutableLiveData<LoginBean> codeLoginResult;
    public MutableLiveData<LoginBean> passwordLoginResult;
    public MutableLiveData<String> errorMessage;

    public MutableLiveData<BindEmailBean> bindEmailResult;

    public LoginViewModel() {
        dao = new CommonRepository();
        repo = new LoginRepo();
        countryCodeResult = new MutableLiveData<>();
        mobileCodeResult = new MutableLiveData<>();
        emailCodeResult = new MutableLiveData<>();
        codeLoginResult = new MutableLiveData<>();
        passwordLoginResult = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();
        bindEmailResult = new MutableLiveData<>();
    }

    // Fallback: reads the bundled country code list when the remote one is unusable.
    private CountryCodeBean readLocalCountryCodes() {
        CountryCodeBean countryCodeBean = null;
        try {
            String content = AssetFileCopier.readAssetFile(AppDeviceInfo.getAppContext(), "countryCode.txt", 20*1024);
            AppLog.info("接口获取国家码失败，加载本地json数据 = " + content);
            // The asset's JSON wraps the country code data in a res field. Any read or parse
            // exception is logged and leaves the result null.
            String res = JsonHelper.parseStringValue(content, "res");
            countryCodeBean = JsonHelper.parseBean(res, CountryCodeBean.class);
        } catch (Exception e) {
            AppLog.error("加载本地国家码json数异常 :::  " + e.toString());
        }
        return countryCodeBean;
    }

    public void sendEmailCode(String email, String area_code, String dyToken) {
        // CODE_1 is turned into a String by concatenation. Email and mobile login share it, while
        // MobileViewModel uses CODE_2 and CODE_3.
        String codeType = GlobalParams.CODE_1 + "";
        repo.sendLoginCode(TYPE_EMAIL, codeType, email, area_code, dyToken, new DataCallBack<SendCodeResp>() {
            @Override
            public void onSuc(SendCodeResp bean) {
                AppLog.info("获取邮箱验证码成功");
                // Flags the server's own bean; the error branch instead builds a fresh bean
                // holding only the message.
                bean.isSuccess = true;
                emailCodeResult.setValue(bean);
            }

            @Override
            public void onError(String mes) {
                AppLog.info("获取邮箱验证码失败 >>>>> " + mes);
                SendCodeResp bean = new SendCodeResp();
                bean.remindMsg = mes;
                bean.isSuccess = false;
                emailCodeResult.setValue(bean);
            }
        });
    }


    public void sendMobileCode(String account, String area_code, String dyToken) {
        String codeType = GlobalParams.CODE_1 + "";
        repo.sendLoginCode(TYPE_MOBILE, codeType, account, area_code, dyToken, new DataCallBack<SendCodeResp>() {
            @Override
            public void onSuc(SendCodeResp bean) {
                AppLog.info("获取验证码成功");
                bean.isSuccess = true;
                // Writes the reply's email field into the global lastTopic; the email path does
                // not do this.
                GlobalParams.lastTopic = bean.email;
                mobileCodeResult.setValue(bean);
            }

            @Override
            public void onError(String mes) {
                AppLog.info("获取验证码失败 >>>>> " + mes);
                SendCodeResp bean = new SendCodeResp();
                bean.remindMsg = mes;
                bean.isSuccess = false;
                mobileCodeResult.setValue(bean);
            }
        });
    }

    /**
     * Updates the account email through CommonRepository. The string from either outcome is
     * wrapped in a BindEmailBean with the matching isSuccess and posted to bindEmailResult.
     */
    public void bindEmail(String email) {
        dao.updateEmail(email, new DataCallBack<String>() {
            @Override
            public void onSuc(String s) {
                BindEmailBean bean = new BindEmailBean();
                bean.isSuccess = true;
                bean.message = s;
                bindEmailResult.setValue(bean);
            }

            @Override
            public void onError(String s) {
                BindEmailBean bean = new BindEmailBean();
                bean.isSuccess = false;
                bean.message = s;
                bindEmailResult.setValue(bean);
            }
        });
    }

    /**
     * Sends account, code, area code, token and account type through repo.register. Success or
     * failure is posted to codeLoginResult, with the message kept in remindMsg on error.
     */
    public void loginByCode(String account, String code, String area_code, String token, String loginAccountType) {
        repo.register(account, code, area_code, token, loginAccountType, new DataCallBack<LoginBean>() {
            @Override
            public void onSuc(LoginBean bean) {
                AppLog.info("验证码登录成功");
                bean.isSuccess = true;
                codeLoginResult.setValue(bean);
            }

            @Override
            public void onError(String mes) {
                AppLog.info("验证码登录失败" + mes);
                LoginBean bean = new LoginBean();
                bean.isSuccess = false;
                bean.remindMsg = mes;
                codeLoginResult.setValue(bean);
            }
        });
    }

    /**
     * Password login goes through repo.loginByUsername and posts to passwordLoginResult, kept
     * apart from the code-login field.
     */
    public void loginByPassword(String account, String password, String area_code, String loginAccountType) {
        repo.loginByUsername(account, password, area_code, loginAccountType, new DataCallBack<LoginBean>() {
            @Override
            public void onSuc(LoginBean bean) {
                AppLog.info("密码登录成功");
                bean.isSuccess = true;
                passwordLoginResult.setValue(bean);
            }

            @Override
            public void onError(String mes) {
                AppLog.info("密码登录失败" + mes);
                LoginBean bean = new LoginBean();
                bean.isSuccess = false;
                bean.remindMsg = mes;
                passwordLoginResult.setValue(bean);
            }
        });
    }

    public void loadCountryCodes() {
        repo.fetchCountryCodes(new DataCallBack<CountryCodeBean>() {
            @Override
            public void onSuc(CountryCodeBean bean) {
                // Example: a successful reply whose countryCodes list is empty takes this branch
                // and is replaced by the asset data. That data may itself be null.
                if (bean == null || bean.countryCodes == null || bean.countryCodes.isEmpty()) {
                    AppLog.error("::::接口调用成功，但是返回数据有问题，使用本地兜底数据");
                    bean = readLocalCountryCodes();
                    countryCodeResult.setValue(bean);
                } else {
                    countryCodeResult.setValue(bean);
                }
            }

            @Override
            public void onError(String mes) {
                AppLog.error("国家码接口调用失败 >>>> " + mes);
                // A failed request takes the same local fallback, so the screen still gets a list
                // when the asset loads.
                CountryCodeBean bean = readLocalCountryCodes();
                countryCodeResult.setValue(bean);
            }
        });
    }
}
