/*
 * Fragment handler that appends every PayloadEmit to a list in arrival order and always returns
 * true. getFragments returns that same live list, so later fragments show up in a list a caller
 * already holds.
 */
package text.search;

import java.util.ArrayList;
import java.util.List;

import org.ahocorasick.trie.PayloadEmit;

public class PayloadCollector<T> implements FragmentCollection<T> {
    private final List<PayloadEmit<T>> fragments;

    public PayloadCollector() {
        fragments = new ArrayList<PayloadEmit<T>>();
    }

    @Override
    public List<PayloadEmit<T>> getFragments() {
        return fragments;
    }

    @Override
    public boolean onFragment(final PayloadEmit<T> fragment) {
        fragments.add(fragment);
        return true;
    }

}
