/*
 * TODO-HEADER
 */
package io.rong.push;

public interface PushEventListener {
}
