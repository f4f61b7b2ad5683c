/*
 * Int-backed enumeration of report sub-types: ReportSubType_Action 0, ReportSubType_Result 1,
 * ReportSubType_Statistics 2, taken from a counter in declaration order. swigToEnum maps a native
 * int back to one of these.
 */
package com.gardenor.blitz;

/**
 * Sub-type of an AcmeReportMessage.
 */
public final class ReportSubType {
  public final static ReportSubType ReportSubType_Action = new ReportSubType("ReportSubType_Action");
  public final static ReportSubType ReportSubType_Result = new ReportSubType("ReportSubType_Result");
  public final static ReportSubType ReportSubType_Statistics = new ReportSubType("ReportSubType_Statistics");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static ReportSubType swigToEnum(int swigValue) {
    // 2 gives ReportSubType_Statistics by direct index; 3 or a negative value fails the scan and
    // throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ReportSubType.class + " with value " + swigValue);
  }

  private ReportSubType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Order here must follow declaration order for the direct index to match.
   */
  private static ReportSubType[] swigValues = { ReportSubType_Action, ReportSubType_Result, ReportSubType_Statistics };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
