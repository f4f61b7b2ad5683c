/*
 * Extends the read-only message with setters for a header value and for the body bytes.
 */
package http;

public interface MutableHttpMessage extends HttpMessage
{                
	public abstract void setHeader(String hname, String hvalue);                                     
	public abstract void setContent(byte[] val);                                                     
}
