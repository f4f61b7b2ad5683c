/*
 * Read-only view of an HTTP message: header lookup by name, header presence, header name iteration
 * and the raw body bytes.
 */
package http;

import java.util.Iterator;

public interface HttpMessage
{                
	public abstract String getHeader(String name);                                                   
	public abstract byte[] getContent();                                                             
	public abstract boolean hasHeader(String name);                                                  
	public abstract Iterator<String> getHeaderNames();                                               
}
