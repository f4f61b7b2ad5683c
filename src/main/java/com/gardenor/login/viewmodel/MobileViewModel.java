package com.gardenor.login.viewmodel;

import androidx.lifecycle.f0_2;

import com.gardenor.appstub.login.bean.UserBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.login.bean.CheckMobileNumBean;
import com.gardenor.login.repo.UserCenterRepo;
import com.gardenor.login.resp.SendCodeResp;

import app.api.RemindResult;

/**
 * Each request has its own f0_2 field. Error paths build a fresh result holding the message, so
 * every outcome reaches its field as a non-null object to branch on.
 */
public class MobileViewModel extends AbsViewModel {
    private UserCenterRepo repo;

    public f0_2<SendCodeResp> sendCodeResult;
    public f0_2<SendCodeResp> registerCodeResult;
    public f0_2<CheckMobileNumBean> checkMobileResult;
    public f0_2<CheckMobileNumBean> bindCheckResult;
    public f0_2<RemindResult> loginResult;
    public f0_2<RemindResult> resetPasswordResult;

    public f0_2<String> userMobile;

    public MobileViewModel(){
        repo = new UserCenterRepo();
        sendCodeResult = new f0_2<>();
        registerCodeResult = new f0_2<>();
        checkMobileResult = new f0_2<>();
        bindCheckResult = new f0_2<>();
        loginResult = new f0_2<>();
        resetPasswordResult = new f0_2<>();
        userMobile = new f0_2<>();
    }

    public void sendVerifyCode(String mobile, String area_code, String dy_token){
        // Register-code type. sendLoginCode uses CODE_3 instead.
        String type = GlobalParams.CODE_2 + "";
        repo.sendVerificationCode(type, mobile, area_code, dy_token, new DataCallBack<SendCodeResp>() {
            @Override
            public void onSuc(SendCodeResp bean) {
                // The repo's bean is changed in place before it is handed on.
                bean.isSuccess = true;
                // Results go to registerCodeResult. sendCodeResult is used only by sendLoginCode.
                registerCodeResult.r(bean);
            }

            @Override
            public void onError(String mes) {
                SendCodeResp bean = new SendCodeResp();
                bean.remindMsg = mes;
                bean.isSuccess = false;
                registerCodeResult.r(bean);
            }
        });
    }

    public void resetPassword(String mobile, String area_code, String verify_code, String password, String dyToken) {
        repo.setNewPassword(mobile, area_code, verify_code, password, dyToken, new DataCallBack<RemindResult>() {
            @Override
            public void onSuc(RemindResult bean) {
                resetPasswordResult.r(bean);
            }

            @Override
            public void onError(String mes) {
                RemindResult resp = new RemindResult();
                resp.remindMsg = mes;
                // -1 marks the error path. On success the server's code is passed through
                // unchanged.
                resp.code = -1;
                resetPasswordResult.r(resp);
            }
        });
    }

    public void loadUserMobile() {
        repo.getUserInfo(new DataCallBack<UserBean>() {
            @Override
            public void onSuc(UserBean userBean) {
                // A null userBean or an error both give "". A null mobile inside a non-null
                // userBean is passed on as null.
                String mobile = userBean == null ? "" : userBean.mobile;
                userMobile.r(mobile);
            }

            @Override
            public void onError(String mes) {
                userMobile.r("");
            }
        });
    }

    public void checkMobileNum(String mobile) {
        repo.checkUserByCode(mobile, new DataCallBack<CheckMobileNumBean>() {
            @Override
            public void onSuc(CheckMobileNumBean bean) {
                bean.isSuccess = true;
                checkMobileResult.r(bean);
            }

            @Override
            public void onError(String remindMsg) {
                CheckMobileNumBean bean = new CheckMobileNumBean();
                bean.isSuccess = false;
                bean.remindMsg = remindMsg;
                checkMobileResult.r(bean);
            }
        });
    }

    public void sendLoginCode(){
        String type = GlobalParams.CODE_3 + "";
        repo.sendCode(type, new DataCallBack<SendCodeResp>() {
            @Override
            public void onSuc(SendCodeResp bean) {
                bean.isSuccess = true;
                sendCodeResult.r(bean);
            }

            @Override
            public void onError(String mes) {
                SendCodeResp bean = new SendCodeResp();
                bean.remindMsg = mes;
                bean.isSuccess = false;
                sendCodeResult.r(bean);
            }
        });
    }

    /**
     * Sends mobile and code through repo.resetPassword, and the outcome goes to loginResult.
     */
    public void loginByCode(String mobile, String code) {
        repo.resetPassword(mobile, code, new DataCallBack<RemindResult>() {
            @Override
            public void onSuc(RemindResult bean) {
                loginResult.r(bean);
            }

            @Override
            public void onError(String mes) {
                RemindResult resp = new RemindResult();
                resp.remindMsg = mes;
                resp.code = -1;
                loginResult.r(resp);
            }
        });
    }

    /**
     * Uses its own field, bindCheckResult, so the outcome of checkMobileNum in checkMobileResult
     * is kept apart.
     */
    public void checkBindMobile(String mobile, String code, String dy_token) {
        repo.checkVerificationCode(mobile, code, dy_token, new DataCallBack<CheckMobileNumBean>() {
            @Override
            public void onSuc(CheckMobileNumBean bean) {
                bean.isSuccess = true;
                bindCheckResult.r(bean);
            }

            @Override
            public void onError(String remindMsg) {
                CheckMobileNumBean bean = new CheckMobileNumBean();
                bean.isSuccess = false;
                bean.remindMsg = remindMsg;
                bindCheckResult.r(bean);
            }
        });
    }

}
