/*
 * Callback that receives one Emit at a time and returns a boolean.
 */
package text.search;

import org.ahocorasick.trie.Emit;

public interface EmitHandler {
    boolean onEmit(Emit emit);
}
