package com.gardenor.basiclib.beauty;

import java.io.Serializable;

/**
 * 美颜参数：课程详情里 beautify 对象（fastjson 解析），课堂把它原样交给音视频引擎。
 */
public class BeautifyParamBean implements Serializable {
    /** 美颜总开关, 0 off */
    public int mMasterSW;
}
