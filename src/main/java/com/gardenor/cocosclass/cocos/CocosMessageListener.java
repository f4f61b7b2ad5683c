package com.gardenor.cocosclass.cocos;

/**
 * Receives what the Cocos side sends through CocosBridgeManager.cocosToNative, on the main thread.
 */
public interface CocosMessageListener {
    void onCocosReceived(String type, String data);
}
