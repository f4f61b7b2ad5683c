/*
 * Wraps a native event carrying three int values (Level, Range, mic) as a subclass of EngineEvent,
 * reading and writing them through ACMEJNI with its own native address.
 */
package com.gardenor.blitz;

public class EngineALREvent extends EngineEvent {
	private long swigCPtr;

	  protected EngineALREvent(long cPtr, boolean cMemoryOwn) {
	    // The superclass receives the address converted by EngineALREvent_SWIGUpcast and the same
	    // ownership flag, while this class keeps the unconverted address for its own calls.
	    super(ACMEJNI.EngineALREvent_SWIGUpcast(cPtr), cMemoryOwn);
	    swigCPtr = cPtr;
	  }

	  protected static long getCPtr(EngineALREvent obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  @SuppressWarnings("deprecation")
	protected void finalize() {
	    delete();
	  }

	  public synchronized void delete() {
	    // The shared ownership flag is cleared before the derived native delete runs, and
	    // super.delete() is called afterwards even when this address was already 0.
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        ACMEJNI.delete_EngineALREvent(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	    super.delete();
	  }

	  public static String TypeName() {
	    return ACMEJNI.EngineALREvent_TypeName();
	  }

	  public int getLevel() {
	    return ACMEJNI.EngineALREvent_Level_get(swigCPtr, this);
	  }

	  public void setLevel(int value) {
	    ACMEJNI.EngineALREvent_Level_set(swigCPtr, this, value);
	  }

	  public int getRange() {
	    return ACMEJNI.EngineALREvent_Range_get(swigCPtr, this);
	  }

	  public void setRange(int value) {
	    ACMEJNI.EngineALREvent_Range_set(swigCPtr, this, value);
	  }

	  public int getMic() {
	    return ACMEJNI.EngineALREvent_mic_get(swigCPtr, this);
	  }

	  public void setMic(int value) {
	    ACMEJNI.EngineALREvent_mic_set(swigCPtr, this, value);
	  }

	  public EngineALREvent() {
	    this(ACMEJNI.new_EngineALREvent(), true);
	  }

	  public String EventName() {
	    return ACMEJNI.EngineALREvent_EventName(swigCPtr, this);
	  }

	  public String ToString() {
	    return ACMEJNI.EngineALREvent_ToString(swigCPtr, this);
	  }

	}
