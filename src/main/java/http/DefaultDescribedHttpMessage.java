/*
 * Adds a resource descriptor to the basic message. It starts as "*" and setResourceDescriptor
 * rejects null, so getResourceDescriptor never returns null.
 */
package http;

public class DefaultDescribedHttpMessage extends AbstractHttpMessage implements MutableDescribedHttpMessage
{                
	private String resourceDescriptor;

	public DefaultDescribedHttpMessage()
	{
		super();
		resourceDescriptor = "*";
	}

	public void setResourceDescriptor(String val)
	{
		if (val == null)
		{
			throw new IllegalArgumentException("http resource descriptor must not be null");
		}
		else
		{
			resourceDescriptor = val;
		}
	}

	public String getResourceDescriptor()
	{
		return resourceDescriptor;
	}
}
