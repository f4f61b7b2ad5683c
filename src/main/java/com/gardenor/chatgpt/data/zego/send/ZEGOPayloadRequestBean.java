/*
 * Empty class, with no fields or methods and so no state.
 */
package com.gardenor.chatgpt.data.zego.send;

public class ZEGOPayloadRequestBean {
}
