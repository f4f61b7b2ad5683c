/*
 * Wraps a native container of DeviceInfo entries with the same list-like operations as the other
 * array wrappers. It passes its own native address, and each element's address from
 * DeviceInfo.getCPtr, to ACMEJNI.
 */
package com.gardenor.blitz;

public class DeviceInfoArray {
	private long swigCPtr;
	  protected boolean swigCMemOwn;

	  protected DeviceInfoArray(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  protected static long getCPtr(DeviceInfoArray obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  @SuppressWarnings("deprecation")
	protected void finalize() {
	    delete();
	  }

	  /**
	   * Frees the container only when owned; the address is zeroed either way, so later delete()
	   * or finalize() calls skip the native free.
	   */
	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        ACMEJNI.delete_DeviceInfoArray(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }

	  public void clear() {
	    ACMEJNI.DeviceInfoArray_clear(swigCPtr, this);
	  }

	  public DeviceInfoArray() {
	    this(ACMEJNI.new_DeviceInfoArray__SWIG_0(), true);
	  }

	  public DeviceInfoArray(long size) {
	    this(ACMEJNI.new_DeviceInfoArray__SWIG_1(size), true);
	  }

	  public void add(DeviceInfo value) {
	    ACMEJNI.DeviceInfoArray_add(swigCPtr, this, DeviceInfo.getCPtr(value), value);
	  }

	  public DeviceInfo get(int index) {
	    // The returned DeviceInfo is built with ownership false around the element's native
	    // address, so it borrows the element rather than taking it over.
	    return new DeviceInfo(ACMEJNI.DeviceInfoArray_get(swigCPtr, this, index), false);
	  }

	  public void set(int index, DeviceInfo val) {
	    ACMEJNI.DeviceInfoArray_set(swigCPtr, this, index, DeviceInfo.getCPtr(val), val);
	  }

	  public long size() {
	    return ACMEJNI.DeviceInfoArray_size(swigCPtr, this);
	  }

	  public long capacity() {
	    return ACMEJNI.DeviceInfoArray_capacity(swigCPtr, this);
	  }

	  public void reserve(long n) {
	    ACMEJNI.DeviceInfoArray_reserve(swigCPtr, this, n);
	  }

	  public boolean isEmpty() {
	    return ACMEJNI.DeviceInfoArray_isEmpty(swigCPtr, this);
	  }

}
