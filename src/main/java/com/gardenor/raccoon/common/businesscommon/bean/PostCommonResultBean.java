package com.gardenor.raccoon.common.businesscommon.bean;

import java.io.Serializable;

/** Plain answer of a post request (code "10000" on success). */
public class PostCommonResultBean implements Serializable {
    public String code;
    public String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
