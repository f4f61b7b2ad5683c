/*
 * Holds an integer status, a float total and a finished count as public fields.
 */
package com.gardenor.chatgpt.data.asr;

public class GkidAsrBean {
    public int status;
    public float all;
    public int finished;
}
