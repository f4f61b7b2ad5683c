/*
 * Defines four named constants with int values and converts between them, the first value coming
 * from ACMEJNI and each later one counting up by one through the static swigNext.
 */
package com.gardenor.blitz;

public final class SDKAutoSwitchType {
  /**
   * If SDKAutoSwitchType_NetWork_get() returned 0, the four values would be 0 to 3, equal to their
   * positions in swigValues, so swigToEnum(2) hits its direct-index path; any other start value
   * sends every lookup through the linear scan.
   */
  public final static SDKAutoSwitchType SDKAutoSwitchType_NetWork = new SDKAutoSwitchType("SDKAutoSwitchType_NetWork", ACMEJNI.SDKAutoSwitchType_NetWork_get());
  public final static SDKAutoSwitchType SDKAutoSwitchType_AudioDevice = new SDKAutoSwitchType("SDKAutoSwitchType_AudioDevice");
  public final static SDKAutoSwitchType SDKAutoSwitchType_VideoDevice = new SDKAutoSwitchType("SDKAutoSwitchType_VideoDevice");
  public final static SDKAutoSwitchType SDKAutoSwitchType_Signal = new SDKAutoSwitchType("SDKAutoSwitchType_Signal");

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public String toString() {
    return swigName;
  }

  public static SDKAutoSwitchType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SDKAutoSwitchType.class + " with value " + swigValue);
  }

  private SDKAutoSwitchType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private SDKAutoSwitchType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private SDKAutoSwitchType(String swigName, SDKAutoSwitchType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must stay below the constants so it holds built objects rather than nulls.
   */
  private static SDKAutoSwitchType[] swigValues = { SDKAutoSwitchType_NetWork, SDKAutoSwitchType_AudioDevice, SDKAutoSwitchType_VideoDevice, SDKAutoSwitchType_Signal };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
