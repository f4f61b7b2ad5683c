/*
 * Combines the header and body setters with a settable resource descriptor.
 */
package http;

public interface MutableDescribedHttpMessage extends MutableHttpMessage, DescribedHttpMessage
{
	public abstract void setResourceDescriptor(String val);
}
