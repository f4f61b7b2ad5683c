/*
 * Shows coreSentences as a vertical, centred column of rows, each inflated from view_topic_item
 * with the sentence text. setItems rebuilds the column, and each row is kept in items with its
 * position so findItem can look it up. Taps on a row's text reach the ItemClickListener with that
 * position, but only while clicks are enabled and a listener is set.
 */
package com.gardenor.belvero.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.belvero.R;
import com.gardenor.belvero.data.AiConversationRootBean;

import app.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicSentenceGroup extends LinearLayout {

    private List<TopicItem> items = new ArrayList<>();
    private boolean clickEnabled = false;
    private ItemClickListener clickListener;

    public TopicSentenceGroup(Context context) {
        this(context, null);
    }

    public TopicSentenceGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicSentenceGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    private void addItem(int i, AiConversationRootBean.CoreSentences item, LinearLayout.LayoutParams params) {
        TopicItem result = createItem(i, item);
        items.add(result);
        addView(result.view, params);
    }

    private TopicItem createItem(int index, AiConversationRootBean.CoreSentences item) {
        ItemStateView stateView = new ItemStateView(getContext(), item, index);

        TopicItem result = new TopicItem(stateView);
        ItemStateView.getTextView(stateView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // Both checks run at tap time, so setItemClickEnabled and setOnItemClickListener
                // also apply to rows already shown; the view passed on is the TextView.
                if (clickEnabled && clickListener != null) {
                    clickListener.onItemClick(view, index);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The stored position is what findItem matches; it equals the row's place in the column.
        result.index = index;
        return result;
    }

    private void clearItems() {
        // Views and records are cleared together so items stays in step with the children.
        removeAllViews();
        items.clear();
    }

    public TopicItem findItem(int index) {
        // Linear scan; returns null when no row has that position, for instance before the first
        // setItems.
        for (TopicItem item : items) {
            if (item.index == index) {
                return item;
            }
        }
        return null;
    }

    public void setItems(int in, List<AiConversationRootBean.CoreSentences> coreSentences) {
        // An empty list keeps the rows already shown.
        if (coreSentences.isEmpty()) {
            return;
        }
        clearItems();
        int marginPx = ScreenUtil.dpToPx(12);
        // in is the row count and must not exceed coreSentences.size(), or get(i) throws;
        // sentences beyond it are not shown.
        for (int i = 0; i < in; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Rows are 12 dp apart: with in = 3, rows 0 and 1 get a bottom margin and row 2 ends
            // flush.
            if (i == in - 1) {
                // Do not add bottom margin to the last child
                params.setMargins(0, 0, 0, 0);
            } else {
                params.setMargins(0, 0, 0, marginPx);
            }
            addItem(i, coreSentences.get(i), params);
        }
    }

    public void setItemClickEnabled(boolean enable) {
        this.clickEnabled = enable;
    }

    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static class ItemStateView extends FrameLayout {
        private TextView textView;

        public ItemStateView(Context context, AiConversationRootBean.CoreSentences item, int i) {
            super(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating with this as root attaches the layout into the frame before the text view
            // is looked up.
            inflater.inflate(R.layout.view_topic_item, this);
            textView = findViewById(R.id.tv_topic_item_text);
            textView.setText(item.getText());
        }

        static TextView getTextView(ItemStateView stateView) {
            return stateView.textView;
        }
    }

    public static class TopicItem {
        public ItemStateView view;
        int index;

        public TopicItem(ItemStateView view) {
            this.view = view;
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int index);
    }
}
