/*
 * Socket message about switching the audio/video SDK: classroom and source user ids, the chosen
 * SDK id, a reply byte and the list of SDK ids.
 */
package com.gardenor.baseclass.socket.sdk.bean;

import com.gardenor.baseclass.socket.core.BaseSocketBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 音视频 SDK 切换（请求、应答、列表变更）
 */
public class QuaveFenBean extends BaseSocketBean {
    public long classId;
    public long sourceUID;
    public byte sdkId;
    public byte rsp;
    public byte sDKNum;
    public byte[] vecSDK;

    public String getVecSDK() {
        return Arrays.toString(vecSDK);
    }

    /**
     * Returns a new list copied from vecSDK, which is empty when vecSDK is null.
     */
    public List<Byte> getSdkList() {
        List<Byte> list = new ArrayList<>();
        if (vecSDK != null) {
            for (byte b : vecSDK) {
                list.add(b);
            }
        }
        return list;
    }
}
