/*
 * Reads object-storage credentials and their target from a JSON response into public fields.
 */
package com.gardenor.belvero.data;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class OssTokenBean implements ResParser {

    public String request_id;
    public String access_key_id;
    public String endpoint;
    public String security_token;
    public String bucket_name;
    public String access_key_secret;
    public String expiration;

    @Override
    public void parseRes(JSONObject jObject) throws JSONException {
        // Every key uses optString, so missing keys become empty strings instead of failing the
        // parse, and callers must check the values themselves.
        access_key_id = jObject.optString("access_key_id");
        endpoint = jObject.optString("endpoint");
        security_token = jObject.optString("security_token");
        bucket_name = jObject.optString("bucket_name");
        access_key_secret = jObject.optString("access_key_secret");
        expiration = jObject.optString("expiration");
        request_id = jObject.optString("request_id");

    }
}
