package textinput;

public interface TextInputListener
{
	/**
	 *  This method is executed if the user has confirmed the text input
	 * @param editResult result of the input
	 */
	public void onTextInputConfirmed (EditResult editResult);

	/**
	 * This method is executed if the user has cancelled the text input
	 */
	public void onTextInputCancelled ();
}
