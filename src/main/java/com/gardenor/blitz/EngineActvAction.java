/*
 * Wraps a native event describing an action, with an action string, an error string and a
 * StringArray of results, as a subclass of EngineEvent. TypeName() is static, while EventName()
 * and ToString() query the specific native object.
 */
package com.gardenor.blitz;

public class EngineActvAction extends EngineEvent {
	private long swigCPtr;

	  protected EngineActvAction(long cPtr, boolean cMemoryOwn) {
	    super(ACMEJNI.EngineActvAction_SWIGUpcast(cPtr), cMemoryOwn);
	    swigCPtr = cPtr;
	  }

	  protected static long getCPtr(EngineActvAction obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  @SuppressWarnings("deprecation")
	protected void finalize() {
	    delete();
	  }

	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        ACMEJNI.delete_EngineActvAction(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	    // Runs after this class has freed its owned object and cleared the shared ownership flag.
	    super.delete();
	  }

	  public static String TypeName() {
	    return ACMEJNI.EngineActvAction_TypeName();
	  }

	  public void setAction(String value) {
	    ACMEJNI.EngineActvAction_action_set(swigCPtr, this, value);
	  }

	  public String getAction() {
	    return ACMEJNI.EngineActvAction_action_get(swigCPtr, this);
	  }

	  public void setError(String value) {
	    ACMEJNI.EngineActvAction_error_set(swigCPtr, this, value);
	  }

	  public String getError() {
	    return ACMEJNI.EngineActvAction_error_get(swigCPtr, this);
	  }

	  public void setResults(StringArray value) {
	    // A null value sends native address 0 along with null.
	    ACMEJNI.EngineActvAction_results_set(swigCPtr, this, StringArray.getCPtr(value), value);
	  }

	  public StringArray getResults() {
	    // A 0 address becomes null; otherwise the StringArray is built with ownership false around
	    // the native results.
	    long cPtr = ACMEJNI.EngineActvAction_results_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new StringArray(cPtr, false);
	  }

	  public EngineActvAction() {
	    this(ACMEJNI.new_EngineActvAction(), true);
	  }

	  public String EventName() {
	    return ACMEJNI.EngineActvAction_EventName(swigCPtr, this);
	  }

	  public String ToString() {
	    return ACMEJNI.EngineActvAction_ToString(swigCPtr, this);
	  }

	}
