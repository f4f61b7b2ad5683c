package network;

import network.callback.StringCallback;

/**
 * A request callback that hands over the answer's text as it came (the word book pages parse it
 * themselves).
 */
public abstract class TinyCallback extends StringCallback {
}
