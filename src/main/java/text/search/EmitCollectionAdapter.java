/*
 * Exposes an EmitCollection as a FragmentCollection of String, converting between Emit and
 * PayloadEmit in both directions so the wrapped collection holds the only stored state.
 */
package text.search;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.ahocorasick.trie.Emit;
import org.ahocorasick.trie.PayloadEmit;

public class EmitCollectionAdapter implements FragmentCollection<String> {
    private EmitCollection emitCollection;

    public EmitCollectionAdapter(EmitCollection emitCollection) {
        this.emitCollection = emitCollection;
    }

    /**
     * Builds a new list on every call, with a null payload in each fragment, so edits to the
     * result do not reach the wrapped emits.
     */
    private static List<PayloadEmit<String>> convertEmits(Collection<Emit> emits) {
        List<PayloadEmit<String>> fragments = new ArrayList<PayloadEmit<String>>();
        for (Emit emit : emits) {
            PayloadEmit<String> fragment = new PayloadEmit<String>(emit.getStart(), emit.getEnd(), emit.getKeyword(), null);
            fragments.add(fragment);
        }
        return fragments;
    }
    @Override
    public List<PayloadEmit<String>> getFragments() {
        return convertEmits(emitCollection.getEmits());
    }

    @Override
    public boolean onFragment(PayloadEmit<String> fragment) {
        // Rebuilds an Emit from the fragment's start, end and c(), drops any payload, and returns
        // the wrapped collection's answer.
        Emit emit = new Emit(fragment.getStart(), fragment.getEnd(), fragment.c());
        return emitCollection.onEmit(emit);
    }
}
