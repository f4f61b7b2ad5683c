/*
 * Builds a POST whose body comes from generateRequestBody, which checks three cases in order: a
 * set JSON text, then the multipart case, then a plain form. The json, json-body and setBody
 * setters all route through upJson, and addFile and fileParam both go to addFile. The body type is
 * decided when the request is built, not when the setters are called.
 */
package com.gardenor.basiclib.network.request;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST: a form body of the parameters, or a JSON body when one is set, or a multipart body when
 * asked for or when files are added.
 */
public class PostRequest extends BaseRequest<PostRequest> {

    private String json;
    private boolean isMultipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest multipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    public PostRequest addFile(String key, File file) {
        params.put(key, file);
        return this;
    }

    public PostRequest fileParam(String key, File file) {
        return addFile(key, file);
    }

    /**
     * Sends the text as an application/json body instead of the form.
     */
    public PostRequest upJson(String json) {
        // Any non-null text, even "", makes the body JSON and the form parameters are dropped;
        // passing null falls back to multipart or form.
        this.json = json;
        return this;
    }

    public PostRequest json(String json) {
        return upJson(json);
    }

    public PostRequest jsonBody(String json) {
        return upJson(json);
    }

    public PostRequest setJsonBody(String json) {
        return upJson(json);
    }

    public PostRequest setBody(String json) {
        return upJson(json);
    }

    public PostRequest setBody(org.json.JSONObject json) {
        return upJson(json == null ? null : json.toString());
    }

    @Override
    public RequestBody generateRequestBody() {
        // Checked first, so a JSON text wins over both the multipart flag and any files.
        if (json != null) {
            return new JsonRequestBody(json);
        }
        // Any entry in fileParamsMap makes the body multipart even when multipart(false) was set,
        // because a file part cannot go into a form body.
        if (isMultipart || !params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) {
                    builder.addFormDataPart(e.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
                for (File file : e.getValue()) {
                    // The type is guessed from the file name only, for example "a.png" gives
                    // image/png; a name it cannot map gives null and is sent as
                    // application/octet-stream.
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                    builder.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
                }
            }
            return builder.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                form.add(e.getKey(), value);
            }
        }
        return form.build();
    }

    @Override
    public Request generateRequest(RequestBody requestBody) {
        // generateRequestBody never returns null here, so post() always receives a body.
        Request.Builder builder = new Request.Builder().url(url).post(requestBody).tag(tag);
        return appendHeaders(builder).build();
    }
}
