/*
 * Emit handler that can also return the emits it gathered.
 */
package text.search;

import java.util.List;

import org.ahocorasick.trie.Emit;

public interface EmitCollection extends EmitHandler {
    List<Emit> getEmits();
}
