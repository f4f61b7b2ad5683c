/*
 * Read-only response view that adds a status code and reason phrase.
 */
package http;

public interface HttpResponse extends HttpMessage
{                
	public abstract String getReasonPhrase();           
	public abstract short getStatusCode();              
}
