/*
 * Mutable response view: message setters plus a settable status code and reason phrase.
 */
package http;

public interface MutableHttpResponse extends MutableHttpMessage, HttpResponse
{                
	public void setReasonPhrase(String val);            
	public void setStatusCode(short val);               
}
