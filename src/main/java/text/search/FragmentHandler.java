/*
 * Callback that receives one PayloadEmit fragment of type T at a time and returns a boolean.
 */
package text.search;

import org.ahocorasick.trie.PayloadEmit;

public interface FragmentHandler<T> {
    boolean onFragment(PayloadEmit<T> fragment);
}
