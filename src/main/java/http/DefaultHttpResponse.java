/*
 * Adds a status code and reason phrase to the basic message; until they are set, the code reads 0
 * and the phrase reads null.
 */
package http;

public class DefaultHttpResponse extends AbstractHttpMessage implements MutableHttpResponse
{                
	private String reasonPhrase;                      
	private short statusCode;                         
	
	public String getReasonPhrase()
	{
		return reasonPhrase;
	}
	
	public void setReasonPhrase(String val)
	{
		reasonPhrase = val;
	}
	
	public short getStatusCode()
	{
		return statusCode;
	}
	
	public void setStatusCode(short val)
	{
		statusCode = val;
	}
}
