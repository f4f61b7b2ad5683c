/*
 * Wraps a native report message behind a Java class. The public constructors ask ACMEJNI to
 * allocate the native object and mark this wrapper as its owner. Each accessor forwards the stored
 * native address to a matching ACMEJNI getter or setter. delete() releases the native memory at
 * most once, and the enum-typed subType crosses the boundary as its int swigValue.
 */
package com.gardenor.blitz;

public class AcmeReportMessage {
	  /**
	   * Passes subType as its int swigValue, so a null subType throws NullPointerException before
	   * any native call; the wrapper owns the new native object.
	   */
	  public AcmeReportMessage(String ip, ReportSubType subType, String jsonBody, String sid) {
	    this(ACMEJNI.new_AcmeReportMessage__SWIG_1(ip, subType.swigValue(), jsonBody, sid), true);
	  }

	  public AcmeReportMessage(String ip, ReportSubType subType, String jsonBody) {
	    this(ACMEJNI.new_AcmeReportMessage__SWIG_2(ip, subType.swigValue(), jsonBody), true);
	  }
	

	/**
	 * Native address of the wrapped object; it is 0 once delete() has run or when the wrapper was
	 * built from a null pointer.
	 */
	private long swigCPtr;
	  /**
	   * When true, delete() frees the native object; wrappers created with false only borrow it.
	   */
	  protected boolean swigCMemOwn;

	  protected AcmeReportMessage(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  protected static long getCPtr(AcmeReportMessage obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  @SuppressWarnings("deprecation")
	protected void finalize() {
	    delete();
	  }

	  /**
	   * Clears the ownership flag before the native free and zeroes the address afterwards, so a
	   * second call, including the one from finalize(), does nothing.
	   */
	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        ACMEJNI.delete_AcmeReportMessage(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }

	  public void set_ip(String value) {
	    ACMEJNI.AcmeReportMessage__ip_set(swigCPtr, this, value);
	  }

	  public String get_ip() {
	    return ACMEJNI.AcmeReportMessage__ip_get(swigCPtr, this);
	  }

	  public void set_sid(String value) {
	    ACMEJNI.AcmeReportMessage__sid_set(swigCPtr, this, value);
	  }

	  public String get_sid() {
	    return ACMEJNI.AcmeReportMessage__sid_get(swigCPtr, this);
	  }

	  public void set_subType(ReportSubType value) {
	    ACMEJNI.AcmeReportMessage__subType_set(swigCPtr, this, value.swigValue());
	  }

	  public ReportSubType get_subType() {
	    return ReportSubType.swigToEnum(ACMEJNI.AcmeReportMessage__subType_get(swigCPtr, this));
	  }

	  public void set_ubid(String value) {
	    ACMEJNI.AcmeReportMessage__ubid_set(swigCPtr, this, value);
	  }

	  public String get_ubid() {
	    return ACMEJNI.AcmeReportMessage__ubid_get(swigCPtr, this);
	  }

	  public void set_jsonBody(String value) {
	    ACMEJNI.AcmeReportMessage__jsonBody_set(swigCPtr, this, value);
	  }

	  public String get_jsonBody() {
	    return ACMEJNI.AcmeReportMessage__jsonBody_get(swigCPtr, this);
	  }

	  public AcmeReportMessage() {
	    this(ACMEJNI.new_AcmeReportMessage__SWIG_0(), true);
	  }

	}
