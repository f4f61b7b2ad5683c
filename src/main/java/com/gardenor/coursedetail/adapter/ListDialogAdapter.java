/*
 * Supplies the list body of a self-drawn dialog through the HolderAdapter contract. getView
 * inflates the holder layout, applies the stored background, wires item clicks and key events on
 * the list, and finds the header and footer containers. Header and footer views can then go either
 * into the list itself or into those separate containers, and item clicks reach an
 * OnHolderListener with positions counted from the first data row. Because getView creates the
 * list and the containers, setBackgroundResource must be called before it, and the header, footer
 * and adapter calls only after it.
 */
package com.gardenor.coursedetail.adapter;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.dialog.selfdialog.HolderAdapter;
import com.gardenor.basiclib.baseui.dialog.selfdialog.OnHolderListener;
import com.gardenor.coursedetail.R;

@NBSInstrumented
public class ListDialogAdapter implements HolderAdapter, AdapterView.OnItemClickListener {
    /**
     * Only the most recently added header is kept here; adding a second one replaces this
     * reference while both views stay in the layout.
     */
    private View headerView;
    private View footerView;
    /**
     * header布局容器
     */
    private ViewGroup headerContainer;
    /**
     * footer布局容器
     */
    private ViewGroup footerContainer;
    /**
     * Created in getView and null until then.
     */
    private ListView listView;
    private OnHolderListener itemClickListener;

    /**
     * Set through setOnKeyListener, and it must be non-null before any key event reaches the list.
     */
    private View.OnKeyListener keyListener;
    /**
     * Read once in getView, so changing it afterwards does not repaint a layout that is already
     * inflated.
     */
    private int backgroundResId;

    @Override
    public void addFooter(@NonNull View footerView) {
        // The one-argument forms put the view inside the list rather than into the container.
        addFooter(footerView, false);
    }

    @Override
    public void addHeader(@NonNull View headerView) {
        addHeader(headerView, false);
    }

    @Override
    public void addFooter(@NonNull View footerView, boolean hookInContainer) {
        // With hookInContainer the view sits in a fixed container outside the scrolling list;
        // otherwise it becomes a footer row of the list and scrolls with the items.
        if (hookInContainer) {
            footerContainer.addView(footerView);
        } else {
            listView.addFooterView(footerView);
        }
        this.footerView = footerView;
    }

    @Override
    public void addHeader(@NonNull View headerView, boolean hookInContainer) {
        // Only header rows added to the list count in getHeaderViewsCount, so a header placed in
        // the container does not shift click positions, while one added to the list does.
        if (hookInContainer) {
            headerContainer.addView(headerView);
        } else {
            listView.addHeaderView(headerView);
        }
        this.headerView = headerView;
    }

    @Override
    public View getFooter() {
        return footerView;
    }

    @Override
    public View getHeader() {
        return headerView;
    }

    @Override
    @NonNull
    public View getInflatedView() {
        // Returns the list itself, not the whole layout that getView inflated.
        return listView;
    }

    @Override
    @NonNull
    public View getView(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View inflatedView = inflater.inflate(R.layout.selfdialog_listview_holder, parent, false);
        inflatedView.findViewById(R.id.dialogplus_outmost_container).setBackgroundResource(backgroundResId);
        listView = (ListView) inflatedView.findViewById(R.id.dialogplus_list);
        listView.setOnItemClickListener(this);
        // Every key event on the list is passed to keyListener; if none has been set, the wrapper
        // throws a NullPointerException.
        listView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyListener==null){
                    throw new NullPointerException("keyListener should not be null");
                }
                return keyListener.onKey(v,keyCode,event);
            }
        });
        headerContainer = (ViewGroup) inflatedView.findViewById(R.id.dialogplus_header_container);
        footerContainer = (ViewGroup) inflatedView.findViewById(R.id.dialogplus_footer_container);
        return inflatedView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each click is bracketed by enter and exit calls to the instrumentation, so both return
        // paths call exit.
        NBSActionInstrumentation.onItemClickEnter(view, position);
        // With no listener set, the click is only recorded and then dropped.
        if (itemClickListener == null) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        // The position is shifted down by the number of header rows in the list, so with one header row
        // the first data row arrives as 0.
        itemClickListener.onItemClick(parent.getItemAtPosition(position), view, position - listView.getHeaderViewsCount());
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    public void setAdapter(@NonNull BaseAdapter adapter) {
        // listView must already exist, so this call has to follow getView.
        listView.setAdapter(adapter);
    }

    @Override
    public void setBackgroundResource(int resId) {
        backgroundResId = resId;
    }

    @Override
    public void setOnItemClickListener(OnHolderListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void setOnKeyListener(View.OnKeyListener listener) {
        keyListener=listener;
    }

}
