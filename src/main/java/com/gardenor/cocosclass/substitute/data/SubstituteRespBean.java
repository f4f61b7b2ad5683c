/*
 * Parses a response down to its integer status, which becomes 0 when the field is absent.
 */
package com.gardenor.cocosclass.substitute.data;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class SubstituteRespBean implements ResParser {

    public int status;

    @Override
    public void parseRes(JSONObject obj) throws JSONException {
        status = obj.optInt("status");
    }
}
