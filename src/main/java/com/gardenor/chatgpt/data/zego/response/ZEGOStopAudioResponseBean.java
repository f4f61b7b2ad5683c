/*
 * Reply to a stop-audio message: the header plus a payload carrying only the inherited code and
 * message.
 */
package com.gardenor.chatgpt.data.zego.response;

import com.gardenor.chatgpt.data.zego.send.ZEGOHeadRequestBean;

public class ZEGOStopAudioResponseBean {
    public ZEGOHeadRequestBean header;
    public ZEGOStopAudioResponsePayloadBean payload;

    public static class ZEGOStopAudioResponsePayloadBean extends ZEGOResponseBaseBean {
    }
}
