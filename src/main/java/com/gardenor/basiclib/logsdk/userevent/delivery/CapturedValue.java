/*
 * Holds a user id, raw event payload and language captured at construction, along with any cached
 * user entry found for that id at that moment. resolve, which refuses to run on the main thread,
 * takes the country code from that entry or else from the "user_info_bean" shared preferences
 * JSON. It adds country and language keys to the payload and can URL-encode the result as UTF-8.
 */
package com.gardenor.basiclib.logsdk.userevent.delivery;

import android.content.Context;
import android.os.Looper;

import com.gardenor.basiclib.common.global.UserInfoHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class CapturedValue {
    private final String userId, raw, language;
    private final UserInfoHolder.UserCacheEntry cachedCountry;
    public CapturedValue(String userId, String raw, String language) {
        this.userId = userId;
        this.raw = raw;
        this.language = language;
        // The lookup happens once, at capture time; when it yields null, resolve falls back to
        // reading preferences.
        cachedCountry = UserInfoHolder.getCacheIfUser(userId);
    }
    private String enrich(String countryCode) {
        // A null or empty payload becomes a fresh object, e.g. country "" and language "en" give
        // {"countrycode":"","langcode":"en"}.
        if (raw == null || raw.isEmpty()) {
            Map<String, String> map = new HashMap<>();
            map.put("countrycode", countryCode);
            map.put("langcode", language);
            return new JSONObject(map).toString();
        }
        try {
            JSONObject o = new JSONObject(raw);
            // Existing keys win, so a payload that already carries countrycode keeps its own
            // value.
            if (!o.has("countrycode")) o.put("countrycode", countryCode);
            if (!o.has("langcode")) o.put("langcode", language);
            return o.toString();
        } catch (JSONException e) {
            // A payload that is not a JSON object is returned unchanged, without country or
            // language.
            return raw;
        }
    }
    private String readCountry(Context c) {
        if (userId == null || userId.isEmpty()) return "";
        String cache = c.getSharedPreferences("user_info_bean", Context.MODE_PRIVATE)
                .getString(userId, "");
        if (cache == null || cache.isEmpty()) return "";
        try {
            JSONObject o = new JSONObject(cache);
            // The isNull check maps an explicit JSON null to "" instead of letting optString
            // return its string form.
            return o.isNull("countryCode") ? "" : o.optString("countryCode", "");
        } catch (JSONException e) {
            DeliveryDiagnostics.failure("country_cache_invalid");
            return "";
        }
    }
    public String resolve(Context c, boolean encode) {
        // Compares the current thread's looper with the main one; the fallback path reads
        // SharedPreferences synchronously.
        if (Looper.myLooper() == Looper.getMainLooper())
            throw new IllegalStateException("Event enrichment must run off the main thread");
        String country = cachedCountry == null ? readCountry(c) : cachedCountry.countryCode;
        String enriched = enrich(country);
        if (!encode) return enriched;
        try {
            return URLEncoder.encode(enriched, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException("UTF-8 unavailable", e);
        }
    }
}
