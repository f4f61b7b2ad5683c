/*
 * Routes transport failures and post-conversion failures into one onErrorBiz(code, message) hook,
 * so subclasses implement only onSuccessBiz and onErrorBiz. Request errors report the HTTP status
 * code, or 500 when there is no response, together with a localized retry message. A null result,
 * or any exception thrown by onSuccessBiz, is reported with code -1.
 */
package network.callback;

import com.gardenor.basiclib.util.ResourceUtil;

import java.text.ParseException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 描    述：二次处理逻辑的封装，异常的处理，只关注错误的两个地方
 */
public abstract class BizCallback<T> extends ResponseCallback<T> {

    @Override
    public void onError(Call call, Response response, Exception e) {
        if (e != null) {
            e.printStackTrace();
        }

        // 没有响应时按500处理
        int errorCode = 500;

        if (response != null) {
            errorCode = response.code();
        }

        onErrorBiz(errorCode, ResourceUtil.getLocalizedString("net_error_again"));
    }

    //业务onSuccessBiz抛出异常时也会回调
    public abstract void onErrorBiz(int code, String message);

    @Override
    public void onSuccess(T t, Call call, Response response) {
        // A null converted value counts as a business failure instead of being passed to
        // onSuccessBiz.
        if (t != null) {
            try {
                onSuccessBiz(t);
            } catch (Exception e) {
                onErrorBiz(-1, ResourceUtil.getLocalizedString("basiclib_network_base_blz_error"));
                e.printStackTrace();
            }
        } else {
            onErrorBiz(-1, ResourceUtil.getLocalizedString("basiclib_network_base_blz_error"));
        }
    }

    //自定义json异常 抛出现实解析错误
    public abstract void onSuccessBiz(T t) throws ParseException, JSONException;

}
