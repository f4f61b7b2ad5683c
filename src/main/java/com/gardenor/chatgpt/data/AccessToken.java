/*
 * Gets a temporary access token from a remote token service by sending a signed HTTP GET for the
 * CreateToken action. apply builds the request parameters, sorts and percent-encodes them into a
 * canonical query, and wraps that query in a string to sign. It signs that string with HMAC-SHA1,
 * keyed by the secret plus "&", and sends the query with the signature in front. processGETRequest
 * stores the returned Token Id and ExpireTime in fields that the two getters read. Failures are
 * only logged, so a caller learns of them only when the getters still return their previous
 * values.
 */
package com.gardenor.chatgpt.data;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@NBSInstrumented
public class AccessToken {
    private static Logger logger = LoggerFactory.getLogger(AccessToken.class);

    private static final String ENCODING = "UTF-8";
    private static final String FORMAT_ISO8601 = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private static final String ALGORITHM_NAME = "HmacSHA1";
    private static final String TIME_ZONE = "GMT";
    private static final String URL_ENCODING = "UTF-8";

    /**
     * Credentials: the id goes into the query as AccessKeyId, and the secret is used only as the
     * signing key.
     */
    private String accessKeyId;
    private String accessKeySecret;
    /**
     * These are default endpoint values. The five-argument constructor replaces domain, regionId
     * and version, but action always stays CreateToken.
     */
    private String domain = "nls-meta.cn-shanghai.aliyuncs.com";
    private String regionId = "cn-shanghai";
    private String version = "2019-02-28";
    private String action = "CreateToken";

    /**
     * Filled only when a response is successful and contains a Token object; until then they are
     * null and 0.
     */
    private String token;
    private long expireTime;

    public AccessToken(String id, String secret) {
        this.accessKeyId = id;
        this.accessKeySecret = secret;
    }

    public AccessToken(String id, String secret, String domain, String regionId, String version) {
        this.accessKeyId = id;
        this.accessKeySecret = secret;
        this.domain = domain;
        this.regionId = regionId;
        this.version = version;
    }

    /**
     * URLEncoder does form encoding, so these replacements turn '+' into %20 and encode '*' as
     * %2A, and they put back a literal '~'. For example "a b*~" becomes "a%20b%2A~". A null value
     * returns null.
     */
    private String percentEncode(String value) throws UnsupportedEncodingException {
        return value != null ? URLEncoder.encode(value, ENCODING).replace("+", "%20").replace("*", "%2A").replace("%7E", "~") : null;
    }

    /**
     * A fresh random UUID per request, so two requests made in the same second still differ.
     */
    private String getUniqueNonce() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    /**
     * Formats in UTC with a literal Z suffix. A new formatter is built on each call rather than
     * shared, and null means the current time.
     */
    private String getISO8601Time(Date date) {
        DateFormat df = new SimpleDateFormat(FORMAT_ISO8601);
        df.setTimeZone(new SimpleTimeZone(0, TIME_ZONE));

        if (null == date) {
            date = new Date();
        }

        return df.format(date);
    }

    /**
     * Keys are sorted in String natural order, which is case-sensitive, then each key and value is
     * encoded and joined as &key=value. apply always passes nine entries, so the builder is never
     * empty when the leading "&" is cut off.
     */
    private String canonicalizedQuery(Map<String, String> parameters) {
        String[] sortedKeys = parameters.keySet().toArray(new String[] {});
        Arrays.sort(sortedKeys);
        try {
            StringBuilder sb = new StringBuilder();
            for (String key : sortedKeys) {
                sb.append("&").append(this.percentEncode(key)).append("=").append(this.percentEncode(parameters.get(key)));
            }
            String sortedQueryString = sb.toString().substring(1);

            return sortedQueryString;
        } catch (UnsupportedEncodingException e) {
            logger.error("UTF-8 encoding is not supported.");
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The query is encoded a second time, so its '=' and '&' become %3D and %26. For example, with
     * "/" as the resource the result starts "GET&%2F&AccessKeyId%3D".
     */
    private String createStringToSign(String method, String resource, String query) {
        try {
            return method + "&" + this.percentEncode(resource) + "&" + this.percentEncode(query);
        } catch (UnsupportedEncodingException e) {
            logger.error("UTF-8 encoding is not supported.");
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Hashes the UTF-8 bytes of data and Base64-encodes the result without line breaks. It then
     * percent-encodes the output so that '+', '/' and '=' become %2B, %2F and %3D and can sit in a
     * URL. Checked crypto and encoding exceptions are rethrown as IllegalArgumentException.
     */
    private String sign(String key, String data) {
        try {
            Mac mac = Mac.getInstance(ALGORITHM_NAME);
            mac.init(new SecretKeySpec(key.getBytes(URL_ENCODING), ALGORITHM_NAME));
            return this.percentEncode(Base64.encodeToString(mac.doFinal(data.getBytes(URL_ENCODING)), Base64.NO_WRAP));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e.toString());
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e.toString());
        } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e.toString());
        }
    }


    private void processGETRequest(String query) {
        String url = "https://" + domain;
        url += "/";
        url += "?" + query;

        Request request = new Request.Builder()
                .url(url)
                .header("Accept", "application/json")
                .get()
                .build();
        try {
            Object client = OkHttpClient.Companion;
            // execute() is synchronous, so it blocks the calling thread until the response
            // arrives, and Android rejects network calls made on the main thread.
            Response response = NBSOkHttp3Instrumentation.init().newCall(request).execute();
            // The body is read before the status is checked, so error responses can still be
            // logged in full.
            String result = response.body().string();
            if (response.isSuccessful()) {
                JSONObject obj = JSON.parseObject(result);
                JSONObject tokenObj = obj.getJSONObject("Token");
                if (tokenObj != null) {
                    token = tokenObj.getString("Id");
                    expireTime = tokenObj.getLongValue("ExpireTime");
                } else {
                    logger.error("Create the token failed: " + result);
                }
            } else {
                System.err.println("Create the token failed: " + result);
            }

            response.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The steps must run in this order, because the signature covers exactly the canonical query
     * built here. Changing any parameter after signing would make the signature fail to match.
     */
    public void apply() throws IOException {
        Map<String, String> queries = new HashMap<String, String>();
        queries.put("AccessKeyId", this.accessKeyId);
        queries.put("Action", this.action);
        queries.put("Version", this.version);
        queries.put("RegionId", this.regionId);
        queries.put("Timestamp", getISO8601Time(null));
        queries.put("Format", "JSON");

        queries.put("SignatureMethod", "HMAC-SHA1");
        queries.put("SignatureVersion", "1.0");
        queries.put("SignatureNonce", getUniqueNonce());

        String query = this.canonicalizedQuery(queries);
        if (query == null) {
            logger.error("create the canonicalized query failed");
            return;
        }
        String stringToSign = this.createStringToSign("GET", "/", query);
        if (stringToSign == null) {
            logger.error("create the sign string failed");
            return;
        }

        // The HMAC key is the secret followed by "&".
        String sign = sign(this.accessKeySecret + "&", stringToSign);
        if (sign == null) {
            logger.error("computer the sign failed!");
            return;
        }

        // Signature is put in front and is not part of the sorted string it signs.
        String skQuery = "Signature=" + sign + "&" + query;
        processGETRequest(skQuery);
    }

    /**
     * Returns null until a call to apply succeeds.
     */
    public String getToken() {
        return this.token;
    }

    public long getExpireTime() {
        return this.expireTime;
    }
}
