package com.gardenor.login.service.push;

import com.igexin.sdk.PushService;

/**
 * The service that hosts Getui's push core in the app process (handed to PushManager.initialize by
 * the splash).
 */
public class GetuiPushService extends PushService {
}
