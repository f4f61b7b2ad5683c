package webclient;

/**
 * Asked to load url (with data as the POST body when there is one); true when it was handled.
 */
public interface UrlLoadListener {

    boolean onLoadUrl(String url, byte[] data);
}
