/*
 * Adds a resource descriptor getter to the read-only message view.
 */
package http;

public interface DescribedHttpMessage extends HttpMessage
{                
	public abstract String getResourceDescriptor();
}
