package network.callback;

/**
 * 描    述：自行转换响应的回调 - the caller reads the raw response in convertSuccess and hands back
 * its result as text, which then reaches onSuccess.
 */
public abstract class ConvertCallback extends ResponseCallback<String> {
}
