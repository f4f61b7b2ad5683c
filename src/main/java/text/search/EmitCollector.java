/*
 * Emit handler that appends every emit to a list in arrival order and always returns true;
 * getEmits returns that live list.
 */
package text.search;

import java.util.ArrayList;
import java.util.List;

import org.ahocorasick.trie.Emit;

public class EmitCollector implements EmitCollection {
    private final List<Emit> emits;

    public EmitCollector() {
        emits = new ArrayList<Emit>();
    }

    @Override
    public List<Emit> getEmits() {
        return emits;
    }

    @Override
    public boolean onEmit(final Emit emit) {
        emits.add(emit);
        return true;
    }
}
