/*
 * Fetches the product catalogue and payment parameters from the app's backend and turns the JSON
 * replies into purchase beans. The three catalogue readers post the same product endpoint with
 * recommend, userId and talk_token through SharedHolder.sharedInstance.post3. They differ only in
 * how they walk productsList. queryPayParams first asks the order-port endpoint which port to use,
 * applying the same rule as isPortDefault, then sends the confirm-order call either through post3
 * or through the local HTTPS POST helper. Catalogue readers throw JSONException on malformed
 * replies, while the payment methods catch failures and fall back to defaults or an error text.
 */
package com.gardenor.purchase.dao;

import android.content.Context;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.SharedHolder;
import com.gardenor.basiclib.common.utils.TokenUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.purchase.bean.GoodsItem;
import com.gardenor.purchase.bean.GoodsItem2;
import com.gardenor.purchase.bean.PayParams;
import com.gardenor.purchase.ui.PurchaseBeimeiActivity.BeimeiGoodsInfo;
import com.gardenor.purchase.ui.PurchaseListActivity.PurchaseData;

import httputil.HttpClientUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseDao {

    // 获取商品数据
    private static final String PRODUCTS = "/Product/getProductsList";

    /**
     * Builds a TLS context from the platform's default trust managers (a null KeyStore makes the
     * factory use the system store) and installs its socket factory as the process-wide default
     * for later HttpsURLConnections, so the effect is global rather than per connection. Failures
     * are only logged.
     */
    public static void disableHttpsVerify(HttpsURLConnection connection) {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, tmf.getTrustManagers(), new SecureRandom());
            //使用系统默认的https证书验证
            HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
        } catch (Exception e) {
            AppLogger.logPay("disableHttpsVerify" + e.toString());
        }
    }

    /**
     * Posts map as a URL-encoded form body and returns the response lines joined without
     * separators, or "" on any exception. On debuggable builds the default TLS socket factory is
     * reset before the connection is opened.
     */
    private static String sendHttpsPost(String urlContent, Map<String, String> map) {
        HttpsURLConnection httpsConn = null;
        BufferedReader reader = null;
        InputStream in = null;
        OutputStream outStrm = null;
        boolean debuggable = AppDeviceInfo.isDebuggable(AppDeviceInfo.getAppContext());
        if (debuggable) {
            disableHttpsVerify(httpsConn);
        }
        try {
            // Resolving and signing run before the body is built, so the encoded form reflects the
            // map as it stands after HttpClientUtil.signParams.
            urlContent = HttpClientUtil.resolveUrl(urlContent);
            HttpClientUtil.signParams(map);
            URL url = new URL(urlContent);
            httpsConn = (HttpsURLConnection) NBSInstrumentation.openConnection(url.openConnection());
            httpsConn.setDoOutput(true);
            httpsConn.setDoInput(true);
            outStrm = httpsConn.getOutputStream();
            Set<Entry<String, String>> set = map.entrySet();
            StringBuilder build = new StringBuilder();
            // Each pair is UTF-8 encoded and followed by '&'; for example {a=1, b=x y} gives
            // "a=1&b=x+y&", with pairs in HashMap order.
            for (Entry<String, String> entry : set) {
                build.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8")).append('&');
            }
            String ret = build.toString();
            // Drops the trailing '&'; with an empty map the string is empty, substring(0, -1)
            // throws, and the method returns "" through the catch.
            ret = ret.substring(0, ret.length() - 1);
            outStrm.write(ret.getBytes());
            httpsConn.connect();
            in = httpsConn.getInputStream();
            reader = new BufferedReader(new InputStreamReader(in));
            String line;
            build.setLength(0);
            while ((line = reader.readLine()) != null) {
                build.append(line);
            }
            String result =  build.toString();
            return result;
        } catch (Exception e) {
            AppLogger.logPay("sendHttpsPost" + e.toString());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
            if (outStrm != null) {
                try {
                    outStrm.close();
                } catch (Exception e) {
                }
            }
            if (httpsConn != null) {
                httpsConn.disconnect();
            }
        }
        return "";
    }

    /**
     * 备美获取数据
     */
    public static BeimeiGoodsInfo getBeimeiProducts(Context context) throws JSONException {
        // Returns the data of the productsList entry whose type is "na", or null when code is not
        // 1 or no such entry exists. With several "na" entries each replaces the previous one, so
        // the last wins. When code is 1 the reply must carry res and productsList, otherwise the
        // call throws.
        String url = ApiConfig.baseUrl + PRODUCTS;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("recommend", "y");
        map.put("userId", GlobalParams.lastMessage);
        map.put("talk_token", TokenUtils.getToken(context));
        String result = SharedHolder.sharedInstance.post3(url, map);

        BeimeiGoodsInfo purchaseData = null;
        JSONObject root = new JSONObject(result);
        int code = root.optInt("code", -1);
        JSONObject res = root.optJSONObject("res");
        if (code == 1) {
            JSONArray array = res.getJSONArray("productsList");
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject object = array.getJSONObject(i);
                String type = object.optString("type", "");
                if (type.equals("na")) {
                    purchaseData = new BeimeiGoodsInfo();
                    purchaseData.title = object.optString("title", "");
                    purchaseData.description = object.optString("desc", "");
                    // product_lists is required here, since getJSONArray throws if it is absent,
                    // while null items inside it are skipped.
                    JSONArray lists = object.getJSONArray("product_lists");
                    int count = lists.length();
                    for (int j = 0; j < count; j++) {
                        JSONObject item = lists.optJSONObject(j);
                        if (item != null) {
                            GoodsItem goodsItem = new GoodsItem();
                            goodsItem.title = item.optString("name", "");
                            goodsItem.id = item.optString("id", "");
                            goodsItem.oldPrice = item.optString("price", "");
                            goodsItem.newPrice = item.optString("discount_price", "");
                            purchaseData.goodsList.add(goodsItem);
                        }
                    }
                    JSONArray features = object.optJSONArray("features");
                    int featureCount = features == null ? 0 : features.length();
                    // A non-null feature at index 0 fills feature1, and the next non-null one
                    // fills feature2 and ends the loop; if index 0 is null, index 1 fills feature2
                    // and feature1 stays unset. Items split on newlines, so "a\nb" yields ["a",
                    // "b"] and "" yields one empty element.
                    for (int featureIndex = 0; featureIndex < featureCount; featureIndex++) {
                        JSONObject feature = features.optJSONObject(featureIndex);
                        if (feature != null) {
                            String subject = feature.optString("subject", "");
                            String featureItems = feature.optString("items", "");
                            // 取前两个
                            if (featureIndex == 0) {
                                purchaseData.feature1Items = featureItems.split("\n");
                                purchaseData.feature1Title = subject;
                            } else {
                                purchaseData.feature2Items = featureItems.split("\n");
                                purchaseData.feature2Title = subject;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return purchaseData;
    }

    /**
     * 获取商品列表,区分结构
     *
     * @param isRecommend 是否只显示推荐商品,true显示所有商品，false显示推荐的
     */
    public static PurchaseData getPurchaseList(boolean isRecommend, Context context) throws JSONException {
        // Collects point/month cards, classes and ads from one reply into a PurchaseData, or
        // returns null when code is not 1. isRecommend true sends recommend="n", false sends "y".
        String url = ApiConfig.baseUrl + PRODUCTS;
        HashMap<String, String> map = new HashMap<String, String>();
        String recomd = isRecommend ? "n" : "y";
        map.put("recommend", recomd);
        map.put("userId", GlobalParams.lastMessage);
        map.put("talk_token", TokenUtils.getToken(context));
        //post
        String result = SharedHolder.sharedInstance.post3(url, map);
        List<GoodsItem> points = new LinkedList<>();
        List<GoodsItem> banke = new LinkedList<>();
        JSONObject root = new JSONObject(result);
        int code = root.optInt("code", -1);
        JSONObject res = root.optJSONObject("res");
        if (code == 1) {
            List<AdExtendBean> exAdList = new LinkedList<>();
            // Ads are optional; null entries are skipped but the rest keep their source position
            // as index, so ads at 0 and 2 around a null get indices 0 and 2.
            JSONArray adList = res.optJSONArray("ad");
            int adCount = adList == null ? 0 : adList.length();
            for (int adIndex = 0; adIndex < adCount; adIndex++) {
                JSONObject object = adList.optJSONObject(adIndex);
                if (object != null) {
                    AdExtendBean adBean = AdExtendBean.parse(object);
                    exAdList.add(adBean);
                    adBean.index = adIndex;
                }
            }
            JSONArray array = res.getJSONArray("productsList");
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject object = array.getJSONObject(i);
                // An entry without a type counts as "point"; types other than point, month and
                // classes are ignored.
                String type = object.optString("type", "point");
                // 课程点和月卡
                if (type.equals("point") || type.equals("month")) {
                    boolean isPoint = type.equals("point");
                    JSONArray lists = object.optJSONArray("product_lists");
                    if ( lists != null) {
                        int count = lists.length();
                        GoodsItem goodsItem;
                        for (int j = 0; j < count; j++) {
                            goodsItem = GoodsItem.parse(1, lists.getJSONObject(j));
                            // tcType records the source group (0 for point, 1 for month), while
                            // type is 1 for both.
                            goodsItem.tcType = isPoint ? 0 : 1;
                            goodsItem.type = 1;
                            points.add(goodsItem);
                            // points is shared by every point and month group, and the break fires
                            // only when an add brings it to exactly three: a first group of five
                            // items keeps three.
                            if (points.size() == 3) {
                                break;
                            }
                        }
                    }
                } else if (type.equals("classes")) {
                    JSONArray array2 = object.optJSONArray("product_lists");
                    if ( array2 != null) {
                        int length2 = array2.length();
                        GoodsItem goodsItem;
                        for (int j = 0; j < length2; j++) {
                            goodsItem = GoodsItem.parseBanke(3, array2.getJSONObject(j));
                            goodsItem.type = 3;
                            banke.add(goodsItem);
                        }
                    }
                }
            }
            PurchaseData purchaseData = new PurchaseData();
            purchaseData.goodsList = points;
            purchaseData.goods = banke;
            purchaseData.adList = exAdList;
            // 获取一个活动的数据item
            JSONArray adPay = null;
            // A missing adPay array throws here; the exception is printed and the event fields
            // simply stay unset.
            try {
                adPay = res.getJSONArray("adPay");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (adPay != null && adPay.length() > 0) {
                // Only the first adPay entry is read, and its keys land in differently named
                // fields: id to title, title to eventName, link to url, pic to bannerUrl, snsPic
                // to remark, snsTitle to tipText.
                JSONObject object = adPay.getJSONObject(0);
                if (object != null) {
                    purchaseData.title = object.optString("id", "");
                    purchaseData.eventName = object.optString("title", "");
                    purchaseData.url = object.optString("link", "");
                    purchaseData.bannerUrl = object.optString("pic", "");
                    purchaseData.remark = object.optString("snsPic", "");
                    purchaseData.tipText = object.optString("snsTitle", "");
                }
            }
            return purchaseData;
        }
        return null;
    }

    /**
     * 获取商品详细列表
     *
     * @param isRecommend 是否只显示推荐商品,true显示所有商品，false显示推荐的
     */
    public static List<GoodsItem2> getGoodsList(boolean isRecommend, Context context) throws JSONException {
        // Flattens productsList so each top-level entry, parsed at level 0, is followed by its
        // product_lists children parsed at level 1. The list is created lazily, so null comes back
        // when code is not 1 or productsList is empty. recommend uses the same inverted mapping as
        // getPurchaseList.
        String url = ApiConfig.baseUrl + PRODUCTS;

        HashMap<String, String> map = new HashMap<String, String>();
        String recomd = isRecommend ? "n" : "y";
        map.put("recommend", recomd);
        map.put("userId", GlobalParams.lastMessage);
        map.put("talk_token", TokenUtils.getToken(context));
        //post
        String result = SharedHolder.sharedInstance.post3(url, map);
        List<GoodsItem2> goodsList = null;
        JSONObject root = new JSONObject(result);
        int code = root.optInt("code", -1);
        JSONObject res = root.optJSONObject("res");
        if (code == 1) {
            JSONArray array = res.getJSONArray("productsList");
            int length = array.length();
            for (int i = 0; i < length; i++) {
                if (null == goodsList) {
                    goodsList = new LinkedList<GoodsItem2>();
                }
                JSONObject object = array.getJSONObject(i);
                //1级商品
                GoodsItem2 goodsItem2 = GoodsItem2.parse(0, object);
                goodsList.add(goodsItem2);

                //2级商品
                JSONArray lists = object.optJSONArray("product_lists");
                if (lists != null) {
                    int num = lists.length();
                    for (int j = 0; j < num; j++) {
                        JSONObject item = lists.getJSONObject(j);
                        goodsItem2 = GoodsItem2.parse(1, item);
                        int orderTCType = goodsItem2.tcType;
                        goodsList.add(goodsItem2);
                    }
                }
            }
        }
        return goodsList;
    }

    /**
     * 获取支付参数
     */
    public static PayParams queryPayParams(Context context, String order_id, String uid, String totalFee,
                                           String payType) {
        // Failures never throw here: the returned PayParams carries an error text instead, and a
        // success returns the object built by PayParams.parse.
        PayParams params = new PayParams();
        AppLogger.logPay("queryPayParams,uid: " + uid + ", order_id:" + order_id);
        String url = ApiConfig.baseUrl + "/Pay/confirmOrderPort";
        final String accessToken = TokenUtils.getToken(context);
        Map<String, String> map = new HashMap<String, String>();
        map.put("talk_token", accessToken);
        map.put("userId", uid);
        String res = SharedHolder.sharedInstance.post3(url, map);
        // Stays true unless the port reply has code 1 and a res.port other than "80"; a missing
        // port counts as "80" and any parse error keeps the default. For example res.port "443"
        // routes the confirm call through sendHttpsPost.
        boolean isDefault = true;
        if (res != null) {
            try {
                JSONObject resJosn = new JSONObject(res);
                int code = resJosn.getInt("code");
                if (code == 1) {
                    JSONObject jsonObj = resJosn.getJSONObject("res");
                    String port = jsonObj.optString("port", "80");
                    if (!port.equals("80")) {
                        isDefault = false;
                    }
                }
            } catch (Exception e1) {

            }
        }

        // 获取微信授予的key信息

        Map<String, String> confirmParams = new HashMap<String, String>();
        confirmParams.put("talk_token", accessToken);
        confirmParams.put("order_id", order_id);
        confirmParams.put("userId", uid);
        // 如果有支付方式,则需要根据支付方式在服务端进行构建
        if (!TextUtils.isEmpty(payType)) {
            confirmParams.put("total_fee", totalFee);
            confirmParams.put("pay_type", payType);
        }
        String str = "";
        if (!isDefault) {
            str = sendHttpsPost(ApiConfig.ossEndpoint("https://pay.example") + "/Api/Pay/confirmOrder", confirmParams);
        } else {
            str = SharedHolder.sharedInstance.post3(ApiConfig.ossEndpoint("https://pay.example") + "/Api/Pay/confirmOrder", confirmParams);
        }

        AppLogger.logPay("queryPayParams , response: " + str);

        try {
            JSONObject jsonObj = new JSONObject(str);
            int code = jsonObj.optInt("code", -1);
            JSONObject resJosn = jsonObj.optJSONObject("res");
            // On a code other than 1 the error is remindMsg or the localized purchase_pay_fail
            // default, but only when res is present; without res the params come back with no
            // error set.
            if (code != 1) {
                if (resJosn != null)
                    params.error = resJosn.optString("remindMsg", ResourceUtil.getLocalizedString("purchase_pay_fail"));
                return params;
            }
            // A code of 1 without res makes this line throw into the catch, yielding the localized
            // failure text; pay_type defaults to -1 when absent.
            params = PayParams.parse(resJosn, resJosn.optInt("pay_type", -1));

        } catch (Exception e) {
            // The error is set on the object created at the start, so anything a failed parse
            // produced is dropped.
            AppLogger.logPay("获取微信支付信息出错：" + e.toString());
            params.error = ResourceUtil.getLocalizedString("purchase_pay_fail");
            return params;
        }
        return params;
    }

    /**
     * 校验credit端口
     */
    public static boolean checkOrderPort(Context context, String uid) {
        // Sends the same order-port request as queryPayParams and returns whether the
        // confirm-order call may use the default path.
        String url = ApiConfig.baseUrl + "/Pay/confirmOrderPort";
        final String accessToken = TokenUtils.getToken(context);
        Map<String, String> map = new HashMap<String, String>();
        map.put("talk_token", accessToken);
        map.put("userId", uid);
        String res = SharedHolder.sharedInstance.post3(url, map);
        return isPortDefault(res);
    }

    /**
     * 检测端口是80且没有错误
     */
    public static boolean isPortDefault(String response) {
        // 数据获取失败,则使用默认的端口
        if (response == null) {
            return true;
        }
        // Returns false only when code is 1, res exists and its port differs from "80"; another
        // code, a missing port or any parse failure counts as default. For example
        // {"code":1,"res":{"port":"8443"}} gives false and {"code":0} gives true.
        try {
            JSONObject resJosn = new JSONObject(response);
            int code = resJosn.getInt("code");
            if (code == 1) {
                JSONObject jsonObj = resJosn.getJSONObject("res");
                if (jsonObj == null) {
                    return true;
                }
                String port = jsonObj.optString("port", "80");
                if (port.equals("80")) {
                    return true;
                }
            } else {// 数据获取异常,则使用默认值
                return true;
            }
        } catch (Exception e) {
            return true;
        }
        return false;
    }

    /**
     * 异步拉取用户信息
     */
    public static void fetchUserInfoAsync() {
        // Returns at once; the fetched info is not handed back to the caller.
        new UserInfoTask().execute();
    }
}
