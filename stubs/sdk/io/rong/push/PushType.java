/*
 * TODO-HEADER
 */
package io.rong.push;

public enum PushType {
    ;
}
