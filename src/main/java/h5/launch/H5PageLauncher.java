/*
 * Opens a web page with a form body: fixed client fields and caller extras go into one map, the
 * map and the built URL are passed to signWithUrl, and the map is then URL-encoded into bytes.
 * URL, event name and bytes are handed to the page router together.
 */
package h5.launch;

import android.content.Context;
import android.net.Uri;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.TokenUtil;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.hybird.util.WebUrlUtils;
import httputil.HttpClientUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * H5页面统一打开
 */
public class H5PageLauncher {

    public static void openH5Page(Context context, String urlBeforeEncrypt, String eventName, Map<String, String> dataBeforeDecrypt) {
        if (context == null) {
            return;
        }

        ShareHelper.registerWeChat(context);
        HashMap<String, String> encryptedData = new HashMap<>();
        encryptedData.put("userId", GlobalParams.lastMessage);
        encryptedData.put("is_wechat",
                ShareHelper.isWeChatInstalled() ? "1" : "0");
        encryptedData.put("is_alipay", "1");
        encryptedData.put("talk_token", TokenUtil.getToken(context));
        encryptedData.put("fromType", "andrKG");
        // putAll runs after the defaults, so a caller entry with the same key, such as userId,
        // replaces the default value.
        if (dataBeforeDecrypt != null) {
            encryptedData.putAll(dataBeforeDecrypt);
        }

        String urlEncrypted = WebUrlUtils.buildUrl(context, urlBeforeEncrypt);
        // Called before encoding, so anything it puts into the map ends up in the body.
        HttpClientUtil.signWithUrl(encryptedData, urlEncrypted);

        byte[] postData = buildQueryBytes(encryptedData);
        H5Params h5Params = new H5Params();
        h5Params.url = urlEncrypted;
        h5Params.eventName = eventName;
        h5Params.formData = postData;

        PageRouterUtil.openWebPage(context, h5Params);
    }

    /**
     * Joins key=value pairs with &, each side percent-encoded, in HashMap iteration order; for
     * example {a=1, b=x y} gives a=1&b=x%20y. The map must be non-empty, since an empty map turns
     * the trailing-& cut into substring(0, -1), which throws; openH5Page always has at least five
     * entries.
     */
    public static byte[] buildQueryBytes(Map<String, String> query) {
        StringBuilder builder = new StringBuilder();
        for (String key : query.keySet()) {
            builder.append(Uri.encode(key));
            builder.append('=');
            builder.append(Uri.encode(query.get(key)));
            builder.append('&');
        }
        String string = builder.toString();
        // remove last & symbol
        return string.substring(0, string.length() - 1).getBytes();
    }
}
