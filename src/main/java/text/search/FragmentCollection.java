/*
 * Fragment handler that can also return the fragments it gathered.
 */
package text.search;

import java.util.List;

import org.ahocorasick.trie.PayloadEmit;

public interface FragmentCollection<T> extends FragmentHandler<T> {
    List<PayloadEmit<T>> getFragments();
}
