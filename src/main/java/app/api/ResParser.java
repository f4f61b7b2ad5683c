/*
 * Implementations need a no-arg constructor; ApiResponse.parseJson instantiates them, then passes
 * res here.
 */
package app.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析接口
 */
public interface ResParser {
	
	public void parseRes(JSONObject res) throws JSONException;
	
}
