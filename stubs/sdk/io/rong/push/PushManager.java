/*
 * TODO-HEADER
 */
package io.rong.push;

public class PushManager {
}
