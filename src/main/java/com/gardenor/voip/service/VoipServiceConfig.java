/*
 * Empty final class with no members, so it holds no behavior.
 */
package com.gardenor.voip.service;

public final class VoipServiceConfig {
}
