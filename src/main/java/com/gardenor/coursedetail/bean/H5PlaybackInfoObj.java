package com.gardenor.coursedetail.bean;

/**
 * The "h5PlaybackInfo" object of a lesson's highlight data; the app reads none of its fields.
 */
public class H5PlaybackInfoObj {
}
