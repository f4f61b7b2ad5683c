/*
 * Defines a fixed set of named error-code constants, each pairing its name with an int value, and
 * converts between the two. Some constants take their value from an ACMEJNI getter. Each constant
 * after such a one that has no value of its own takes the previous value plus one, through the
 * shared static counter swigNext. Static fields initialize top to bottom, so every constant exists
 * before swigValues collects them. swigToEnum looks up a constant by its int value through that
 * array, and toString gives back the name as written.
 */
package com.gardenor.blitz;

public final class SDKAutoSwitchErrorCode {
  /**
   * The first constant's value comes from ACMEJNI rather than the counter, and its constructor
   * resets swigNext so the next name-only constant follows it by one.
   */
  public final static SDKAutoSwitchErrorCode ERROR_NONE = new SDKAutoSwitchErrorCode("ERROR_NONE", ACMEJNI.ERROR_NONE_get());
  public final static SDKAutoSwitchErrorCode ERROR_NETWORK_DISCONNECT = new SDKAutoSwitchErrorCode("ERROR_NETWORK_DISCONNECT", ACMEJNI.ERROR_NETWORK_DISCONNECT_get());
  /**
   * Name-only constants count on from the latest value: if ERROR_NETWORK_DISCONNECT_get() returned
   * 100, this would be 101, ERROR_AUDIO_DOWNLINK_LOSSRATE 102, and so on up to 111 for
   * ERROR_VIDEO_OTHER_CHOPPYRATE.
   */
  public final static SDKAutoSwitchErrorCode ERROR_AUDIO_UPLINK_LOSSRATE = new SDKAutoSwitchErrorCode("ERROR_AUDIO_UPLINK_LOSSRATE");
  public final static SDKAutoSwitchErrorCode ERROR_AUDIO_DOWNLINK_LOSSRATE = new SDKAutoSwitchErrorCode("ERROR_AUDIO_DOWNLINK_LOSSRATE");
  public final static SDKAutoSwitchErrorCode ERROR_AUDIO_SENDPACKET = new SDKAutoSwitchErrorCode("ERROR_AUDIO_SENDPACKET");
  public final static SDKAutoSwitchErrorCode ERROR_AUDIO_RTT = new SDKAutoSwitchErrorCode("ERROR_AUDIO_RTT");
  public final static SDKAutoSwitchErrorCode ERROR_AUDIO_TEACHER_EXPANDRATE = new SDKAutoSwitchErrorCode("ERROR_AUDIO_TEACHER_EXPANDRATE");
  public final static SDKAutoSwitchErrorCode ERROR_AUDIO_OTHER_EXPANDRATE = new SDKAutoSwitchErrorCode("ERROR_AUDIO_OTHER_EXPANDRATE");
  public final static SDKAutoSwitchErrorCode ERROR_VIDEO_UPLINK_LOSSRATE = new SDKAutoSwitchErrorCode("ERROR_VIDEO_UPLINK_LOSSRATE");
  public final static SDKAutoSwitchErrorCode ERROR_VIDEO_DOWNLINK_LOSSRATE = new SDKAutoSwitchErrorCode("ERROR_VIDEO_DOWNLINK_LOSSRATE");
  public final static SDKAutoSwitchErrorCode ERROR_VIDEO_RTT = new SDKAutoSwitchErrorCode("ERROR_VIDEO_RTT");
  public final static SDKAutoSwitchErrorCode ERROR_VIDEO_TEACHER_CHOPPYRATE = new SDKAutoSwitchErrorCode("ERROR_VIDEO_TEACHER_CHOPPYRATE");
  public final static SDKAutoSwitchErrorCode ERROR_VIDEO_OTHER_CHOPPYRATE = new SDKAutoSwitchErrorCode("ERROR_VIDEO_OTHER_CHOPPYRATE");
  /**
   * Another getter-set value restarts the count, so the device constants down to
   * ERROR_NOPLAYOUTDEVICE follow this one, not the video constants above; the same holds at each
   * later constant built with an ACMEJNI value.
   */
  public final static SDKAutoSwitchErrorCode ERROR_RECORDDEVICERUNERROR = new SDKAutoSwitchErrorCode("ERROR_RECORDDEVICERUNERROR", ACMEJNI.ERROR_RECORDDEVICERUNERROR_get());
  public final static SDKAutoSwitchErrorCode ERROR_PLAYOUTDEVICERUNERROR = new SDKAutoSwitchErrorCode("ERROR_PLAYOUTDEVICERUNERROR");
  public final static SDKAutoSwitchErrorCode ERROR_RECORDDEVICEINITIALERROR = new SDKAutoSwitchErrorCode("ERROR_RECORDDEVICEINITIALERROR");
  public final static SDKAutoSwitchErrorCode ERROR_PLAYOUTDEVICEINITIALERROR = new SDKAutoSwitchErrorCode("ERROR_PLAYOUTDEVICEINITIALERROR");
  public final static SDKAutoSwitchErrorCode ERROR_RECORDDEVICE_AUDIOLEVEL = new SDKAutoSwitchErrorCode("ERROR_RECORDDEVICE_AUDIOLEVEL");
  public final static SDKAutoSwitchErrorCode ERROR_NORECORDDEVICE = new SDKAutoSwitchErrorCode("ERROR_NORECORDDEVICE");
  public final static SDKAutoSwitchErrorCode ERROR_NOPLAYOUTDEVICE = new SDKAutoSwitchErrorCode("ERROR_NOPLAYOUTDEVICE");
  public final static SDKAutoSwitchErrorCode ERROR_VIDEODEVICE_CAPTUREFRAMERATE = new SDKAutoSwitchErrorCode("ERROR_VIDEODEVICE_CAPTUREFRAMERATE", ACMEJNI.ERROR_VIDEODEVICE_CAPTUREFRAMERATE_get());
  public final static SDKAutoSwitchErrorCode ERROR_VIDEODEVICE_DRIVERERROR = new SDKAutoSwitchErrorCode("ERROR_VIDEODEVICE_DRIVERERROR");
  public final static SDKAutoSwitchErrorCode ERROR_VIDEO_INIT_ERROR = new SDKAutoSwitchErrorCode("ERROR_VIDEO_INIT_ERROR");
  public final static SDKAutoSwitchErrorCode ERROR_VIDEO_ENCODE_ERROR = new SDKAutoSwitchErrorCode("ERROR_VIDEO_ENCODE_ERROR");
  public final static SDKAutoSwitchErrorCode ERROR_LBS_CONNECT_FAILED = new SDKAutoSwitchErrorCode("ERROR_LBS_CONNECT_FAILED", ACMEJNI.ERROR_LBS_CONNECT_FAILED_get());
  public final static SDKAutoSwitchErrorCode ERROR_LBS_ADDRESS_EMPTY = new SDKAutoSwitchErrorCode("ERROR_LBS_ADDRESS_EMPTY");
  public final static SDKAutoSwitchErrorCode ERROR_LBS_SERVER_INTERNAL = new SDKAutoSwitchErrorCode("ERROR_LBS_SERVER_INTERNAL");
  public final static SDKAutoSwitchErrorCode ERROR_LBS_IN_WRONG_STATE = new SDKAutoSwitchErrorCode("ERROR_LBS_IN_WRONG_STATE");
  public final static SDKAutoSwitchErrorCode ERROR_LBS_EMPTY_SAP = new SDKAutoSwitchErrorCode("ERROR_LBS_EMPTY_SAP");
  public final static SDKAutoSwitchErrorCode ERROR_SAP_CONNECT_FAILED = new SDKAutoSwitchErrorCode("ERROR_SAP_CONNECT_FAILED", ACMEJNI.ERROR_SAP_CONNECT_FAILED_get());
  public final static SDKAutoSwitchErrorCode ERROR_SAP_REG_TIMEOUT = new SDKAutoSwitchErrorCode("ERROR_SAP_REG_TIMEOUT");
  public final static SDKAutoSwitchErrorCode ERROR_SAP_DISCONNECTED = new SDKAutoSwitchErrorCode("ERROR_SAP_DISCONNECTED");
  public final static SDKAutoSwitchErrorCode ERROR_SAP_SERVER_INTERNAL = new SDKAutoSwitchErrorCode("ERROR_SAP_SERVER_INTERNAL");
  public final static SDKAutoSwitchErrorCode ERROR_SAP_KICKED = new SDKAutoSwitchErrorCode("ERROR_SAP_KICKED");
  public final static SDKAutoSwitchErrorCode ERROR_SAP_DISACCESSED = new SDKAutoSwitchErrorCode("ERROR_SAP_DISACCESSED");
  public final static SDKAutoSwitchErrorCode ERROR_SAP_REG_FAILED = new SDKAutoSwitchErrorCode("ERROR_SAP_REG_FAILED");
  public final static SDKAutoSwitchErrorCode ERROR_XS_WRONG_STATE = new SDKAutoSwitchErrorCode("ERROR_XS_WRONG_STATE", ACMEJNI.ERROR_XS_WRONG_STATE_get());
  public final static SDKAutoSwitchErrorCode ERROR_XS_JOIN_TIMEOUT = new SDKAutoSwitchErrorCode("ERROR_XS_JOIN_TIMEOUT");
  public final static SDKAutoSwitchErrorCode ERROR_XS_JOIN_FAILED = new SDKAutoSwitchErrorCode("ERROR_XS_JOIN_FAILED");
  public final static SDKAutoSwitchErrorCode ERROR_XS_EMPTY_TRANSPORT = new SDKAutoSwitchErrorCode("ERROR_XS_EMPTY_TRANSPORT");
  public final static SDKAutoSwitchErrorCode ERROR_XS_TRANSPORT_ACCESS_FAILED = new SDKAutoSwitchErrorCode("ERROR_XS_TRANSPORT_ACCESS_FAILED");
  public final static SDKAutoSwitchErrorCode ERROR_XS_TRANSPORT_KA_TIMEOUT = new SDKAutoSwitchErrorCode("ERROR_XS_TRANSPORT_KA_TIMEOUT");
  public final static SDKAutoSwitchErrorCode ERROR_XS_TRANSPORT_CONNECT_FAILED = new SDKAutoSwitchErrorCode("ERROR_XS_TRANSPORT_CONNECT_FAILED");
  public final static SDKAutoSwitchErrorCode ERROR_XS_TRANSPORT_SERVER_REFUSE = new SDKAutoSwitchErrorCode("ERROR_XS_TRANSPORT_SERVER_REFUSE");
  public final static SDKAutoSwitchErrorCode ERROR_AGORA_TOKEN_INVALID = new SDKAutoSwitchErrorCode("ERROR_AGORA_TOKEN_INVALID", ACMEJNI.ERROR_AGORA_TOKEN_INVALID_get());
  public final static SDKAutoSwitchErrorCode ERROR_AGORA_TOKEN_EXPIRED = new SDKAutoSwitchErrorCode("ERROR_AGORA_TOKEN_EXPIRED");
  public final static SDKAutoSwitchErrorCode ERROR_UNKNOWN = new SDKAutoSwitchErrorCode("ERROR_UNKNOWN", ACMEJNI.ERROR_UNKNOWN_get());

  /**
   * Returns the int fixed at construction, either from an ACMEJNI getter or from the counter.
   */
  public final int swigValue() {
    return swigValue;
  }

  /**
   * Gives the constant's name exactly as passed to its constructor, not its number.
   */
  @Override
  public String toString() {
    return swigName;
  }

  /**
   * Maps an int back to its constant, first by treating it as an index into swigValues, then by
   * scanning the whole array, and throws if neither finds a match.
   */
  public static SDKAutoSwitchErrorCode swigToEnum(int swigValue) {
    // The direct index only finds a match when a value equals its array position. The bounds
    // checks come first, so an out-of-range or negative value skips the array read instead of
    // throwing ArrayIndexOutOfBoundsException; with the 47 entries here, 60 fails the first test
    // and falls to the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Linear scan in declaration order; if two constants shared a value, the earlier one would be
    // returned.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // Any value matching no constant, including one between or beyond the getter-based runs, ends
    // here with the value in the message.
    throw new IllegalArgumentException("No enum " + SDKAutoSwitchErrorCode.class + " with value " + swigValue);
  }

  /**
   * Takes the next value from the shared counter and advances it, so this constant sits one above
   * whichever constant was built just before.
   */
  private SDKAutoSwitchErrorCode(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Uses the given value and moves the counter to one past it, so the following name-only
   * constants continue from here.
   */
  private SDKAutoSwitchErrorCode(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Copies another constant's value, making the two equal; swigToEnum would then return whichever
   * appears first in swigValues.
   */
  private SDKAutoSwitchErrorCode(String swigName, SDKAutoSwitchErrorCode swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Declared after every constant so each entry is already built when the array is filled; placed
   * above them, the entries would be null and swigToEnum would throw NullPointerException. Its
   * order also sets which match the scan finds first.
   */
  private static SDKAutoSwitchErrorCode[] swigValues = { ERROR_NONE, ERROR_NETWORK_DISCONNECT, ERROR_AUDIO_UPLINK_LOSSRATE, ERROR_AUDIO_DOWNLINK_LOSSRATE, ERROR_AUDIO_SENDPACKET, ERROR_AUDIO_RTT, ERROR_AUDIO_TEACHER_EXPANDRATE, ERROR_AUDIO_OTHER_EXPANDRATE, ERROR_VIDEO_UPLINK_LOSSRATE, ERROR_VIDEO_DOWNLINK_LOSSRATE, ERROR_VIDEO_RTT, ERROR_VIDEO_TEACHER_CHOPPYRATE, ERROR_VIDEO_OTHER_CHOPPYRATE, ERROR_RECORDDEVICERUNERROR, ERROR_PLAYOUTDEVICERUNERROR, ERROR_RECORDDEVICEINITIALERROR, ERROR_PLAYOUTDEVICEINITIALERROR, ERROR_RECORDDEVICE_AUDIOLEVEL, ERROR_NORECORDDEVICE, ERROR_NOPLAYOUTDEVICE, ERROR_VIDEODEVICE_CAPTUREFRAMERATE, ERROR_VIDEODEVICE_DRIVERERROR, ERROR_VIDEO_INIT_ERROR, ERROR_VIDEO_ENCODE_ERROR, ERROR_LBS_CONNECT_FAILED, ERROR_LBS_ADDRESS_EMPTY, ERROR_LBS_SERVER_INTERNAL, ERROR_LBS_IN_WRONG_STATE, ERROR_LBS_EMPTY_SAP, ERROR_SAP_CONNECT_FAILED, ERROR_SAP_REG_TIMEOUT, ERROR_SAP_DISCONNECTED, ERROR_SAP_SERVER_INTERNAL, ERROR_SAP_KICKED, ERROR_SAP_DISACCESSED, ERROR_SAP_REG_FAILED, ERROR_XS_WRONG_STATE, ERROR_XS_JOIN_TIMEOUT, ERROR_XS_JOIN_FAILED, ERROR_XS_EMPTY_TRANSPORT, ERROR_XS_TRANSPORT_ACCESS_FAILED, ERROR_XS_TRANSPORT_KA_TIMEOUT, ERROR_XS_TRANSPORT_CONNECT_FAILED, ERROR_XS_TRANSPORT_SERVER_REFUSE, ERROR_AGORA_TOKEN_INVALID, ERROR_AGORA_TOKEN_EXPIRED, ERROR_UNKNOWN };
  /**
   * Static initializers run in textual order, so the constructors above see this field at its
   * default of zero, and this initializer runs only after all values are assigned, leaving them
   * unchanged.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
