/*
 * Holds a generic response with an integer status code, where success needs code 1 or 10000 and a
 * non-null payload.
 */
package com.gardenor.basiclib.network.resp;

/**
 * @desc 新框架服务器返回数据基类，采用泛型
 */
public class FastBaseResp<T> {

    /*
    状态码 1或10000表示成功
	 */
    public int code;
    public String message;
    public T res;

    //请求返回给用户的提醒信息
    public String remindMsg;

    public long serviceTime;
    public long timestamp;

    /**
     * 判断请求是否成功
     */
    public boolean isSuccessful() {
        return (code == 1 || code == 10000) && res != null;
    }

}
