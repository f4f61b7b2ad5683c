// Stand-in for Umeng Share's WeChat callback page (com.umeng.socialize.weixin.view.WXCallbackActivity), which no
// registry serves: the page WeChat returns to after sign-in, sharing or a mini-program. It hands the returned
// intent to the WeChat OpenSDK (served), hands a response that no subclass took to Umeng's handler (umengHandler)
// and closes once the response has been handled.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    /** Umeng's WeChat handler: takes WeChat's answers to the sign-ins asked for through Umeng (a platform's user info). */
    public static IWXAPIEventHandler umengHandler;

    protected IWXAPI mWxHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWxHandler = WXAPIFactory.createWXAPI(this, null, false);
        mWxHandler.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mWxHandler.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (umengHandler != null) {
            umengHandler.onResp(resp);
        }
        finish();
    }
}
