/*
 * Backs phone-number flows through UserCenterRepo. These cover sending codes of type CODE_2 or
 * CODE_3, checking a number, checking a bind code, setting a new password, code login and loading
 * the user's mobile. Calls that return beans mark success with isSuccess. Calls that return
 * RemindResult pass the server object through unchanged and signal local failure with code -1. No
 * method reads another's result, and no call order is enforced here.
 */
package com.gardenor.login.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.appstub.login.bean.UserBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.login.bean.CheckMobileNumBean;
import com.gardenor.login.repo.UserCenterRepo;
import com.gardenor.login.resp.SendCodeResp;

import app.api.RemindResult;

/**
 * Each request has its own MutableLiveData field. Error paths build a fresh result holding the message, so
 * every outcome reaches its field as a non-null object to branch on.
 */
public class MobileViewModel extends AbsViewModel {
    private UserCenterRepo repo;

    /**
     * Filled by sendLoginCode. registerCodeResult below is filled by sendVerifyCode.
     */
    public MutableLiveData<SendCodeResp> sendCodeResult;
    public MutableLiveData<SendCodeResp> registerCodeResult;
    public MutableLiveData<CheckMobileNumBean> checkMobileResult;
    public MutableLiveData<CheckMobileNumBean> bindCheckResult;
    public MutableLiveData<RemindResult> loginResult;
    public MutableLiveData<RemindResult> resetPasswordResult;

    /**
     * Set to an empty string when the request fails or returns no user.
     */
    public MutableLiveData<String> userMobile;

    public MobileViewModel(){
        repo = new UserCenterRepo();
        sendCodeResult = new MutableLiveData<>();
        registerCodeResult = new MutableLiveData<>();
        checkMobileResult = new MutableLiveData<>();
        bindCheckResult = new MutableLiveData<>();
        loginResult = new MutableLiveData<>();
        resetPasswordResult = new MutableLiveData<>();
        userMobile = new MutableLiveData<>();
    }

    /**
     * Uses CODE_2 as the type and posts to registerCodeResult rather than sendCodeResult.
     */
    public void sendVerifyCode(String mobile, String area_code, String dy_token){
        String type = GlobalParams.CODE_2 + "";
        repo.sendVerificationCode(type, mobile, area_code, dy_token, new DataCallBack<SendCodeResp>() {
            @Override
            public void onSuc(SendCodeResp bean) {
                bean.isSuccess = true;
                registerCodeResult.setValue(bean);
            }

            @Override
            public void onError(String mes) {
                SendCodeResp bean = new SendCodeResp();
                bean.remindMsg = mes;
                bean.isSuccess = false;
                registerCodeResult.setValue(bean);
            }
        });
    }

    public void resetPassword(String mobile, String area_code, String verify_code, String password, String dyToken) {
        repo.setNewPassword(mobile, area_code, verify_code, password, dyToken, new DataCallBack<RemindResult>() {
            @Override
            public void onSuc(RemindResult bean) {
                // Posted unchanged, so whether it succeeded depends on the code the server
                // returned.
                resetPasswordResult.setValue(bean);
            }

            @Override
            public void onError(String mes) {
                RemindResult resp = new RemindResult();
                resp.remindMsg = mes;
                // -1 marks a local failure for observers that branch on code.
                resp.code = -1;
                resetPasswordResult.setValue(resp);
            }
        });
    }

    public void loadUserMobile() {
        repo.getUserInfo(new DataCallBack<UserBean>() {
            @Override
            public void onSuc(UserBean userBean) {
                String mobile = userBean == null ? "" : userBean.mobile;
                userMobile.setValue(mobile);
            }

            @Override
            public void onError(String mes) {
                userMobile.setValue("");
            }
        });
    }

    public void checkMobileNum(String mobile) {
        repo.checkUserByCode(mobile, new DataCallBack<CheckMobileNumBean>() {
            @Override
            public void onSuc(CheckMobileNumBean bean) {
                bean.isSuccess = true;
                checkMobileResult.setValue(bean);
            }

            @Override
            public void onError(String remindMsg) {
                CheckMobileNumBean bean = new CheckMobileNumBean();
                bean.isSuccess = false;
                bean.remindMsg = remindMsg;
                checkMobileResult.setValue(bean);
            }
        });
    }

    /**
     * Sends only the CODE_3 type with no number or token; the outcome goes to sendCodeResult.
     */
    public void sendLoginCode(){
        String type = GlobalParams.CODE_3 + "";
        repo.sendCode(type, new DataCallBack<SendCodeResp>() {
            @Override
            public void onSuc(SendCodeResp bean) {
                bean.isSuccess = true;
                sendCodeResult.setValue(bean);
            }

            @Override
            public void onError(String mes) {
                SendCodeResp bean = new SendCodeResp();
                bean.remindMsg = mes;
                bean.isSuccess = false;
                sendCodeResult.setValue(bean);
            }
        });
    }

    /**
     * Calls repo.resetPassword with the mobile and code, then posts the RemindResult to
     * loginResult; a failure gets code -1.
     */
    public void loginByCode(String mobile, String code) {
        repo.resetPassword(mobile, code, new DataCallBack<RemindResult>() {
            @Override
            public void onSuc(RemindResult bean) {
                loginResult.setValue(bean);
            }

            @Override
            public void onError(String mes) {
                RemindResult resp = new RemindResult();
                resp.remindMsg = mes;
                resp.code = -1;
                loginResult.setValue(resp);
            }
        });
    }

    /**
     * Checks mobile and code together with dy_token. The outcome goes to bindCheckResult, separate
     * from checkMobileResult.
     */
    public void checkBindMobile(String mobile, String code, String dy_token) {
        repo.checkVerificationCode(mobile, code, dy_token, new DataCallBack<CheckMobileNumBean>() {
            @Override
            public void onSuc(CheckMobileNumBean bean) {
                bean.isSuccess = true;
                bindCheckResult.setValue(bean);
            }

            @Override
            public void onError(String remindMsg) {
                CheckMobileNumBean bean = new CheckMobileNumBean();
                bean.isSuccess = false;
                bean.remindMsg = remindMsg;
                bindCheckResult.setValue(bean);
            }
        });
    }

}
