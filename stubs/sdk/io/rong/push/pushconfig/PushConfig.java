/*
 * TODO-HEADER
 */
package io.rong.push.pushconfig;

public class PushConfig {
}
