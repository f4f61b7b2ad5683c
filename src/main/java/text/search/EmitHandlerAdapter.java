/*
 * Wraps an EmitHandler as a String FragmentHandler. Each fragment is rebuilt as an Emit from its
 * start, end and c(), losing its payload, and the handler's result is returned.
 */
package text.search;

import org.ahocorasick.trie.Emit;
import org.ahocorasick.trie.PayloadEmit;

public class EmitHandlerAdapter implements FragmentHandler<String> {
    private EmitHandler handler;

    public EmitHandlerAdapter(EmitHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onFragment(PayloadEmit<String> fragment) {
        Emit emit = new Emit(fragment.getStart(), fragment.getEnd(), fragment.c());
        return handler.onEmit(emit);
    }
}
