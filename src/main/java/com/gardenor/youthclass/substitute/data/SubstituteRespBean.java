/*
 * Reads only the status integer from a substitute response; a missing field yields 0.
 */
package com.gardenor.youthclass.substitute.data;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class SubstituteRespBean implements ResParser {

    public int status;

    @Override
    public void parseRes(JSONObject json) throws JSONException {
        status = json.optInt("status");
    }
}
