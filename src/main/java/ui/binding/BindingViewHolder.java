/*
 * Holds a RecyclerView item view together with its data binding, built from a ready binding, from
 * an item view, or from a layout id inflated into a parent. The layout-id constructor hands off to
 * the item-view constructor, which creates the binding for the view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<DB extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final DB binding;

    /**
     * 外部传入 DB 时，此构造需要传入 DB
     */
    public BindingViewHolder(DB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * 外部传入 View 时，此构造需要传入 ItemView
     */
    public BindingViewHolder(@NonNull View itemView) {
        super(itemView);
        this.binding = DataBindingUtil.bind(itemView);
        // DataBindingUtil.bind returns null for a view whose layout is not a data binding layout,
        // so this fails here instead of at a later getBinding call.
        if (this.binding == null) {
            throw new NullPointerException("DataBinding is Null. Please check Layout resource or ItemView");
        }
    }

    /**
     * 外部传入 View 时，此构造需要传入一个 Layout RES Id
     */
    public BindingViewHolder(@LayoutRes int layoutId, @NonNull ViewGroup parent) {
        // Inflates without attaching, because RecyclerView attaches item views itself; the parent
        // only supplies layout params.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @NonNull
    public DB getBinding() {
        return binding;
    }
}
