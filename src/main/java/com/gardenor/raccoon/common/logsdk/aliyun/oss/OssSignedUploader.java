/*
 * Uploads a file with a hand-built HTTP POST, signing a policy document with the key secret from
 * an AliyunInfoBean. uploadFile derives the bucket host and the object key, then signs the policy
 * and orders the form fields. postMultipart writes those fields and the file as a multipart body
 * and reads the reply. The outcome goes to the UploadCallback when one is given and otherwise to
 * EventBus; a missing file and any exception inside postMultipart are reported on EventBus
 * regardless.
 */
package com.gardenor.raccoon.common.logsdk.aliyun.oss;

import android.util.Base64;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.acmesdk.asr.AsrController;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

@NBSInstrumented
public class OssSignedUploader {
    public static final String TAG = "AliYunUpload-AliyunSelfBuildPost";

    /**
     * Signs data with HMAC-SHA1 under key, with both encoded as UTF-8. It returns the 20-byte
     * digest as Base64 without line breaks, which is 28 characters.
     */
    public static String hmacSha1Utf8(String key, String data)
            throws NoSuchAlgorithmException, InvalidKeyException,
            UnsupportedEncodingException {
        byte[] byteKey = key.getBytes("UTF-8");
        byte[] byteData = data.getBytes("UTF-8");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(byteKey, "HmacSHA1"));
        String signature = Base64.encodeToString(mac.doFinal(byteData), Base64.NO_WRAP);
        return signature;
    }

    /** Upload result callback */
    public interface UploadCallback {
        void onSuccess(String url);
        void onFailed();
    }

    /**
     * Writes the body by hand: each non-null form field as a text part, then the file part, then
     * the closing boundary. It returns the reply text, and success depends only on a status of
     * 200.
     */
    private static String postMultipart(String url, Map<String, String> formFields, String filePath, UploadCallback callback) throws Exception {
        String BOUNDARY = "9431149156168";
        String result = null;
        DataOutputStream out = null;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) NBSInstrumentation.openConnection(new URL(url).openConnection());
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true); // Allow Outputs
            conn.setDoInput(true); // Allow Inputs
            conn.setRequestMethod("POST"); // Post method
            conn.setRequestProperty("User-Agent", System.getProperty("http.agent"));
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary="
                    + BOUNDARY);
            conn.connect();
            out = new DataOutputStream(conn.getOutputStream());

            if (formFields != null) {
                // text
                StringBuffer stringBuffer = new StringBuffer();
                Iterator<Map.Entry<String, String>> iter = formFields.entrySet()
                        .iterator();
                int index = 0;
                while (iter.hasNext()) {
                    Map.Entry<String, String> entry = iter.next();
                    String key = entry.getKey();
                    String val = entry.getValue();

                    // A null value is skipped without counting it, so the first field that is
                    // written still gets no leading CRLF. For example, a null security token
                    // simply drops that part.
                    if (val == null) continue;

                    // Only the first part opens directly with its boundary; each later part begins
                    // with CRLF, which ends the previous value. Example for a=1 and b=2: --B CRLF,
                    // the header for a, CRLF CRLF, then 1, then CRLF --B CRLF, the header for b,
                    // CRLF CRLF, then 2.
                    if (index == 0) {
                        stringBuffer.append("--").append(BOUNDARY).append("\r\n");

                        stringBuffer
                                .append("Content-Disposition: form-data; name=\""
                                        + key + "\"" + "\r\n");
                        stringBuffer.append("\r\n").append(val);
                    } else {
                        stringBuffer.append("\r\n").append("--").append(BOUNDARY)
                                .append("\r\n");

                        stringBuffer
                                .append("Content-Disposition: form-data; name=\""
                                        + key + "\"" + "\r\n");
                        stringBuffer.append("\r\n").append(val);
                    }
                    index++;
                }
                out.write(stringBuffer.toString().getBytes());
            }

            File file = new File(filePath);
            String fileName = file.getName();
            String fileType = getMimeType(file);
            // getMimeType yields null for an extension the platform map does not know, so such
            // files are sent as application/octet-stream.
            if (fileType == null || fileType.equals("")) {
                fileType = "application/octet-stream";
            }
            StringBuffer fileInfo = new StringBuffer();
            // The leading CRLF ends the last text value. The blank line after Content-Type
            // separates the part headers from the raw file bytes that follow.
            fileInfo.append("\r\n").append("--").append(BOUNDARY).append("\r\n");
            fileInfo.append("Content-Disposition: form-data; name=\"file\"; filename=\""
                    + fileName + "\"" + "\r\n");
            fileInfo.append("Content-Type: " + fileType + "\r\n\r\n");
            out.write(fileInfo.toString().getBytes());

            DataInputStream in = new DataInputStream(
                    new FileInputStream(file));
            try {
                int bytes = 0;
                byte[] bufferOut = new byte[1024];
                while ((bytes = in.read(bufferOut)) != -1) {
                    out.write(bufferOut, 0, bytes);
                }
            } finally {
                in.close();
            }

            byte[] endData = ("\r\n--" + BOUNDARY + "--\r\n").getBytes();
            out.write(endData);
            out.flush();
            out.close();

            StringBuffer strBuf = new StringBuffer();
            // The standard HttpURLConnection throws from getInputStream for a status of 400 or
            // above, so such replies end up in the catch block below rather than in the else
            // branch.
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line = null;
            while ((line = reader.readLine()) != null) {
                strBuf.append(line).append("\n");
            }
            result = strBuf.toString();
            int responseCode = conn.getResponseCode();
            AsrController.instance.logWithTag("AliyunFileUpload", "aliyun upload finish code:" + responseCode);
            if (responseCode == 200) {
                String key = formFields.get("key");
                String successUrl = String.format(Locale.CHINA,"%s/%s", url, key);
                if (callback != null) {
                    callback.onSuccess(successUrl);
                } else {
                    EventBus.getDefault().post(new AliyunUploadEvent(AliyunUploadEvent.ALIYUN_UPLOAD_SUC, successUrl));
                }
            } else {
                if (callback != null) {
                    callback.onFailed();
                } else {
                    EventBus.getDefault().post(new AliyunUploadEvent(AliyunUploadEvent.ALIYUN_UPLOAD_FAIL));
                }
            }
            reader.close();
        } catch (Exception e) {
            AsrController.instance.logWithTag("AliyunFileUpload", "Send post request exception: " + e);
            EventBus.getDefault().post(new AliyunUploadEvent(AliyunUploadEvent.ALIYUN_UPLOAD_FAIL));
            throw e;
        } finally {
            if (conn != null) {
                conn.disconnect();
                conn = null;
            }
        }
        return result;
    }

    public static String getMimeType(File file) {
        return URLConnection.getFileNameMap().getContentTypeFor(file.getName());
    }

    /**
     * Computes the same HMAC-SHA1 as hmacSha1Utf8, but converts secret and data to bytes with the
     * platform default charset.
     */
    public static String hmacSha1(String secret, String data) throws NoSuchAlgorithmException, InvalidKeyException {
        SecretKeySpec signinKey = new SecretKeySpec(secret.getBytes(), "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        // 用给定密钥初始化 Mac 对象
        mac.init(signinKey);
        return Base64.encodeToString(mac.doFinal(data.getBytes()), Base64.NO_WRAP);
    }

    /**
     * Exceptions from signing or from postMultipart propagate to the caller. A missing file is
     * reported on EventBus only, so a callback that was given is not called in that case.
     */
    public static void uploadFile(String filePath, String dirPath, AliyunInfoBean rb, UploadCallback callback) throws Exception {
        RaccoonLog.warnTagged(TAG, "aliyun upload postObject start");
        String endpoint = rb.mEndpoint;
        String url;
        if (endpoint.contains("http://")) {
            url = endpoint.replace("http://", "https://" + rb.mBucketName + ".");
        } else if (endpoint.contains("https://")) {
            url = endpoint.replace("https://", "https://" + rb.mBucketName + ".");
        } else {
            url = String.format(Locale.ENGLISH,"%s%s.%s", "https://", rb.mBucketName, rb.mEndpoint);
        }
        String lastMessage = GlobalParams.lastMessage;
        String date = DateTimeUtils2.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd");
        File file = new File(filePath);
        if (!file.exists()) {
            EventBus.getDefault().post(new AliyunUploadEvent(AliyunUploadEvent.ALIYUN_UPLOAD_FAIL));
            return ;
        }
        // The object key is dirPath/lastMessage/date/file name; for example, dir logs and file
        // a.txt give logs/<lastMessage>/<yyyy-MM-dd>/a.txt, using the date of this call.
        String key = String.format(Locale.ENGLISH,"%s/%s/%s/%s", dirPath, lastMessage, date, file.getName());

        String expiration = "2030-01-01T12:00:00.000Z";
        String condition = "[[\"content-length-range\", 0, 10048576000]]";
        // The policy holds an expiration and a content-length-range condition that bounds the
        // upload size. It is Base64-encoded, and the encoded text, not the JSON, is what gets
        // signed.
        String policy_json = "{\"expiration\": \"" + expiration + "\"," + "\"conditions\": " + condition + "}";

        String policy = new String(Base64.encode(policy_json.getBytes(), Base64.NO_WRAP));

        String Signature = hmacSha1Utf8(rb.mKeySecret, policy);

        // LinkedHashMap keeps the insertion order, and postMultipart writes the fields in that
        // order ahead of the file part, so key comes first and the policy and its signature
        // precede the file.
        Map<String, String> formFields = new LinkedHashMap<>();
        formFields.put("key", key);
        formFields.put("Content-Disposition", "attachment;filename=" + file.getName());
        formFields.put("OSSAccessKeyId", rb.mKeyId);
        formFields.put("x-oss-security-token", rb.mSecuToken);
        formFields.put("policy", policy);
        formFields.put("Signature", Signature);
        // Asks the service to answer with status 200, the only status that postMultipart treats as
        // success.
        formFields.put("success_action_status", "200");
        formFields.put("Filename", file.getName());
        postMultipart(url, formFields, filePath, callback);
    }

}
