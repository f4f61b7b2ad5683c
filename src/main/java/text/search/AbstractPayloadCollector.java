/*
 * Base for payload collectors: addFragment appends fragments in arrival order into a list created
 * at construction, and getFragments returns that live list rather than a copy.
 */
package text.search;

import java.util.ArrayList;
import java.util.List;

import org.ahocorasick.trie.PayloadEmit;

public abstract class AbstractPayloadCollector<T> implements FragmentCollection<T> {
    private final List<PayloadEmit<T>> fragments;

    public AbstractPayloadCollector() {
        fragments = new ArrayList<PayloadEmit<T>>();
    }

    @Override
    public List<PayloadEmit<T>> getFragments() {
        return fragments;
    }

    public void addFragment(PayloadEmit<T> fragment) {
        fragments.add(fragment);
    }
}
