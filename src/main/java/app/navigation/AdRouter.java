/*
 * Opens the target of a tapped ad. A jumpType of 3 launches a WeChat mini program. Otherwise, a
 * jump URI with the custom scheme checked here opens a post detail by id, and any other URI opens
 * adInfo.link in a web page with share parameters added.
 */
package app.navigation;

import android.content.Context;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.LinkUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

/**
 * Advertisement jump router
 */
public class AdRouter {

    public static void openAd (Context context, AdExtendBean adInfo) {
        if (adInfo == null) return;
        if (adInfo.jumpType == 3) {
            openMiniProgram(adInfo.miniAppId, adInfo.miniAppPath);
        }else{
            String jump_url = adInfo.getJumpUri();
            // getJumpUri must not return null, since startsWith is called on it. The web branch
            // loads adInfo.link, not this URI.
            if (jump_url.startsWith("51talk://")){
                String id = LinkUtil.removeScheme(jump_url);
                PageRouterUtil.openPostDetail(id);
            }else{
                H5Params h5Params = new H5Params();
                h5Params.url = adInfo.link;
                h5Params.title = adInfo.title;
                h5Params.addShareParamOnEntry = true;
                PageRouterUtil.openWebPage(context, h5Params);
            }
        }
    }

    /**
     * When WeChat is not installed, a localized toast is shown and no request is sent.
     */
    public static void openMiniProgram (String miniAppId, String miniAppPath) {
        if (!ShareHelper.wxApi.isWXAppInstalled()) {
            PromptManager.showToast(ResourceUtil.getLocalizedString("share_wechat_install_tips"));
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniAppId;
        req.path = miniAppPath;
        req.miniprogramType = 0;// 可選打開 開發版，體验版和正式版
        ShareHelper.wxApi.sendReq(req);
    }
}
