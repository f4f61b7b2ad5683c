/*
 * Base for emit collectors: addEmit appends emits in arrival order, getEmits returns that live
 * list, and subclasses implement onEmit.
 */
package text.search;

import java.util.ArrayList;
import java.util.List;

import org.ahocorasick.trie.Emit;

public abstract class AbstractEmitCollector implements EmitCollection {
    private final List<Emit> emits = new ArrayList<Emit>();

    @Override
    public List<Emit> getEmits() {
        return emits;
    }

    public void addEmit(Emit emit) {
        emits.add(emit);
    }
}
