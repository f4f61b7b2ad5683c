/*
 * Names three SSL modes, ALL, SINGLE and DOUBLE, with no behavior attached.
 */
package com.gardenor.raccoon.common.network.config.ssl;

public enum SSLState {
    ALL,

    SINGLE,

    DOUBLE,
}
