package com.gardenor.basiclib.bean.cocos;

import java.io.Serializable;

/**
 * The data of a logged event, sent as JSON in CocosUploadEventBean.json_data.
 */
public class CocosUploadDataBean implements Serializable {
    public String code;
    public String msg;
    public String data;
}
