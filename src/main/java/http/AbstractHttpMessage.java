/*
 * Stores headers and a byte body for an HTTP message, keeping headers in a case-insensitive sorted
 * map.
 */
package http;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public class AbstractHttpMessage implements MutableHttpMessage
{                
	private TreeMap<String, String> headers;
	private byte[] content;
	
	public AbstractHttpMessage()
	{
		// With this comparator, setting "Content-Type" and then "content-type" keeps a single
		// entry holding the later value.
		this.headers = new TreeMap(String.CASE_INSENSITIVE_ORDER);     
	}
	
	public void setHeader(String hname, String hvalue)
	{
		headers.put(hname, hvalue);
	}
	
	public void setContent(byte[] val)
	{
		content = val;
	}
	
	public String getHeader(String name)
	{
		String s = headers.get(name);
		// An absent header and a null value both read as "", but hasHeader returns true only for
		// the stored one.
		if (s == null) {s = "";}
		
		return s;
	}
	
	public byte[] getContent()
	{
		return content;
	}
	
	public boolean hasHeader(String name)
	{
		return headers.containsKey(name);
	}

	public Iterator<String> getHeaderNames()
	{
		return Collections.unmodifiableSet(headers.keySet()).iterator();
	}
}
