package app.api;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class ApiResponse<T extends ResParser> {
	public int code;
	public String message;
	public long serviceTime;
	public T data;
	
	/**
	 * 根据type解析成目标类（可以省略res）
	 * @param json
	 * @param resType res的类型
	 */
	public static ApiResponse parseJson(String json, Type resType) throws Exception {
		ApiResponse response = new ApiResponse();
		JSONObject root = new JSONObject(json);
		response.code = root.optInt("code");
		response.message = root.optString("message", "");
		response.serviceTime = root.optLong("serviceTime", 0);
		
		JSONObject res = root.optJSONObject("res");
		// Data is filled only when resType is a plain Class other than Object and "res" is an
		// object. Otherwise data stays null.
		if (res != null && resType instanceof Class) {
			Class clazz = (Class) resType;
			if (clazz != Object.class) {
				// The target class must have an accessible no-argument constructor, or newInstance
				// throws.
				response.data = (ResParser) clazz.newInstance();
				response.data.parseRes(res);
			}
		}
		
		return response;
    }

    public boolean isSuccess() {
        // Both success codes are accepted, whether or not a res body was parsed into data.
        return code == 1 || code == 10000;
    }
	
}
