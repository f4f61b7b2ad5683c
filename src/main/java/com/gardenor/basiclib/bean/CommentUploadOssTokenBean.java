/*
 * Copies seven string values from a JSON response into public fields of the same names; missing
 * keys become empty strings through optString, and a null response throws NullPointerException
 * because parseRes has no null check.
 */
package com.gardenor.basiclib.bean;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class CommentUploadOssTokenBean implements ResParser {
    public String access_key_id;
    public String endpoint;
    public String security_token;
    public String request_id;
    public String bucket_name;
    public String access_key_secret;
    public String expiration;
    @Override
    public void parseRes(JSONObject jsonRes) throws JSONException {
        access_key_id = jsonRes.optString("access_key_id");
        endpoint = jsonRes.optString("endpoint");
        security_token = jsonRes.optString("security_token");
        bucket_name = jsonRes.optString("bucket_name");
        access_key_secret = jsonRes.optString("access_key_secret");
        expiration = jsonRes.optString("expiration");
        request_id = jsonRes.optString("request_id");
    }
}
