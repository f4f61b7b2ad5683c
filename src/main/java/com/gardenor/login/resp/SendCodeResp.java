/*
 * Holds the JSON reply to a verification-code request; callers set isSuccess themselves, and
 * isNewPhone is true only when is_new_mobile equals 1.
 */
package com.gardenor.login.resp;

import com.alibaba.fastjson.annotation.JSONField;

public class SendCodeResp {

    @JSONField(name = "remindMsg")
    public String remindMsg;
    
    @JSONField(name = "email")
    public String email;
    
    @JSONField(name = "is_new_mobile")
    public int is_new_mobile;
    
    public boolean isSuccess;
    
    public boolean isNewPhone(){
    	boolean isNew = is_new_mobile == 1 ? true : false;
    	return isNew;
    }
}
