package app.paging.loadstate

import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import app.paging.PagingAdapter
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/**
 * An adapter that displays a single item reflecting the current [LoadState].
 */
@NBSInstrumented
abstract class LoadStateAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>(),
    PagingAdapter {
    /**
     * This is set while the adapter is attached to a RecyclerView and is null otherwise.
     */
    private var _recyclerView: RecyclerView? = null
    val recyclerView: RecyclerView?
        get() = _recyclerView

    /**
     * The adapter starts as None, which shouldDisplayItem hides, so it begins with zero items.
     */
    private var _loadState: LoadState = LoadState.None
    val loadState: LoadState
        get() = _loadState

    private val listeners = ArrayList<OnLoadStateListener>(0)

    /**
     * Called to create the [RecyclerView.ViewHolder] to present the item at the given position in
     * the data set for the current [LoadState].
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param loadState The current [LoadState].
     *
     * @return A new ViewHolder that holds a View of the given view type.
     */
    abstract fun createViewHolder(parent: ViewGroup, loadState: LoadState): VH

    /**
     * Called to bind the `RecyclerView.ViewHolder` to the current [LoadState].
     *
     * @param holder The ViewHolder which should be updated to represent the [LoadState].
     * @param loadState The current [LoadState].
     */
    abstract fun bindViewHolder(holder: VH, loadState: LoadState)

    /**
     * Add a [OnLoadStateListener] to observe the presentation of the [LoadState] as items.
     *
     * @param listener An observer of changes to loading state.
     */
    fun addListener(listener: OnLoadStateListener) {
        listeners.add(listener)
    }

    /**
     * Remove a [OnLoadStateListener] .
     *
     * @param listener An observer of changes to loading state.
     */
    fun removeListener(listener: OnLoadStateListener) {
        listeners.remove(listener)
    }

    /**
     * The position is only used for tagging. There is at most one item, and it is always bound to
     * the current loadState.
     */
    final override fun onBindViewHolder(holder: VH, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        bindViewHolder(holder, loadState)
    }

    /**
     * The base version forwards to the two-argument onBindViewHolder, so payloads never cause a
     * partial bind.
     */
    final override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Return true to display an item as a footer for the current [LoadState].
     */
    open fun shouldDisplayItem(loadState: LoadState): Boolean {
        return loadState is LoadState.Loading || loadState is LoadState.Error
    }

    /**
     * [RecyclerView.ViewHolder] view type for the current [LoadState].
     *
     * Note when implementing: For the common case of supporting a single loading item, this can
     * return 0. For multi-view support, this should return a different int for each load state.
     */
    open fun loadStateViewType(loadState: LoadState): Int = 0

    /**
     * The count is always 0 or 1 and depends only on shouldDisplayItem.
     */
    final override fun getItemCount(): Int {
        return if (shouldDisplayItem(loadState)) 1 else 0
    }

    final override fun getItemViewType(position: Int): Int {
        return loadStateViewType(loadState)
    }

    /**
     * viewType is ignored. The holder is built from the current loadState, which is the same value
     * getItemViewType used.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return createViewHolder(parent, loadState)
    }

    /**
     * Sets the new [LoadState] for this adapter.
     *
     * @param loadState The new [LoadState].
     */
    fun setLoadState(loadState: LoadState) {
        // Equal states return early, so a repeated Loading or an equal Error sends no notify and
        // calls no listener.
        if (_loadState != loadState) {
            val previousState = _loadState
            val previousItem = shouldDisplayItem(previousState)
            val newItem = shouldDisplayItem(loadState)

            // The notify call is chosen from visibility before and after the change. If the item
            // is hidden in both states, nothing is notified.
            when {
                // shown -> hidden
                previousItem && !newItem -> notifyItemRemoved(0)

                // hidden -> shown
                newItem && !previousItem -> notifyItemInserted(0)

                // shown -> shown
                previousItem && newItem -> notifyItemChanged(0)
            }

            // The state is stored after the notify call and before the listeners run, so listeners
            // see it already updated.
            _loadState = loadState
            listeners.forEach { listener ->
                listener.onLoadStateChanged(previousState, loadState)
            }
        }
    }

    /**
     * This is true only for Loading; Error, None and NotLoading give false.
     */
    val isLoading: Boolean
        get() = _loadState == LoadState.Loading

    /**
     * Subclasses that override either method must call super, or recyclerView will go stale.
     */
    @CallSuper
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        _recyclerView = recyclerView
    }

    @CallSuper
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        _recyclerView = null
    }

    /**
     * A listener that are notified of changes to the presentation of the [LoadState]
     */
    interface OnLoadStateListener {
        /**
         * Called when the [LoadState] changes.
         */
        fun onLoadStateChanged(previousState: LoadState, currentState: LoadState)
    }
}
