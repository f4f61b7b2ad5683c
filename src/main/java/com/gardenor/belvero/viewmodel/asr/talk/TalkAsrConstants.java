/*
 * Empty final class with no members, so it defines no constants.
 */
package com.gardenor.belvero.viewmodel.asr.talk;

public final class TalkAsrConstants {
}
