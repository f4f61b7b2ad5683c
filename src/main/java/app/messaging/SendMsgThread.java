/*
 * Keeps the byte array passed at construction as this thread's message payload.
 */
package app.messaging;

public class SendMsgThread extends Thread {

    private static final String TAG = "SendMsgThread";

	private byte[] sendMsg;

    public SendMsgThread(byte[] byteMsg){
    	this.sendMsg = byteMsg;
    }
	
	@Override
	public void run(){
	}
	
}
