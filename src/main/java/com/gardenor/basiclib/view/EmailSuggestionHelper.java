/*
 * Offers completed email addresses below an EditText: each text change rebuilds a list of
 * candidates from a fixed set of domain suffixes, shows them in a RecyclerView, and tapping one
 * writes it back into the field. The constructor wires the adapter, a separator decoration and the
 * text watcher. Focus handling is wired only when bindFocusListener is called. The helper and its
 * adapter share the suggestions list by reference, so every change to it is followed by
 * notifyDataSetChanged. A suppressed flag keeps the helper's own setText from starting a new round
 * of suggestions.
 */
package com.gardenor.basiclib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.basiclib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮箱联想 帮助类
 */
public class EmailSuggestionHelper {

    /**
     * Rows appear in this order, and each entry is matched case-sensitively against what the user
     * typed from the first @ onward.
     */
    private static final String[] EMAIL_SUFFIXES = {
            "@gmail.com",
            "@hotmail.com",
            "@icloud.com",
            "@outlook.com",
            "@yahoo.com"
    };

    private final EditText editText;
    private final RecyclerView recyclerView;
    private final int itemLayoutRes;
    private final SuggestionAdapter adapter;
    /**
     * The adapter reads this same list instance, and only updateSuggestions changes its contents.
     */
    private final List<String> suggestions = new ArrayList<>();
    private FocusChangeListener focusListener;
    private SuggestionSelectedListener suggestionListener;
    private TextInputListener inputListener;
    /**
     * True only while selectSuggestion replaces the text, so the watcher ignores that one change.
     */
    private boolean suppressed = false;

    public EmailSuggestionHelper(@NonNull EditText editText, @NonNull RecyclerView recyclerView) {
        this(editText, recyclerView, R.layout.item_email_suggestion);
    }

    public EmailSuggestionHelper(@NonNull EditText editText, @NonNull RecyclerView recyclerView, int itemLayoutRes) {
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.itemLayoutRes = itemLayoutRes;
        // The adapter receives the live suggestions list rather than a new one, and routes each
        // row tap to selectSuggestion.
        this.adapter = new SuggestionAdapter(suggestions, suggestion -> selectSuggestion(suggestion), itemLayoutRes);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(editText.getContext()));
        this.recyclerView.setAdapter(adapter);
        addSeparatorDecoration();
        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // EditText.setText fires afterTextChanged synchronously, so without this check a
                // picked suggestion would rebuild and reopen the list and be reported as typed
                // input.
                if (suppressed) {
                    return;
                }
                String currentText = s.toString();
                updateSuggestions(currentText);
                // The input listener hears every user edit, including one that empties the field.
                if (inputListener != null) {
                    inputListener.onTextInput(currentText);
                }
            }
        });
    }

    private void addSeparatorDecoration() {
        // The line is half a density-independent pixel truncated to whole pixels, e.g. density 3
        // gives (int) 1.5 = 1 px; onDraw sets the horizontal bounds per child.
        float density = editText.getContext().getResources().getDisplayMetrics().density;
        GradientDrawable separator = new GradientDrawable();
        separator.setSize(ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.5f * density));
        separator.setColor(Color.parseColor("#e3e3e3"));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int childCount = parent.getChildCount();
                // Stops one short of the last child, so no line appears under the final visible
                // row, and a single row gets none.
                for (int i = 0; i < childCount - 1; i++) {
                    View child = parent.getChildAt(i);
                    // Each line starts at the child's bottom edge and is as tall as the size set
                    // above.
                    int top = child.getBottom();
                    int bottom = top + separator.getIntrinsicHeight();
                    separator.setBounds(child.getLeft(), top, child.getRight(), bottom);
                    separator.draw(c);
                }
            }
        });
    }

    /**
     * Runs only after bindFocusListener. Gaining focus re-offers suggestions for the existing
     * text. Losing it hides the list and closes the soft keyboard, and only then is the outside
     * listener told.
     */
    private void onEditFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            updateSuggestionsFromText();
        } else {
            hideSuggestions();
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
        if (focusListener != null) {
            focusListener.onFocusChanged(hasFocus);
        }
    }

    private void selectSuggestion(String suggestion) {
        suppressed = true;
        editText.setText(suggestion);
        // Puts the cursor after the last character of the chosen address.
        editText.setSelection(suggestion.length());
        suppressed = false;
        hideSuggestions();
        if (suggestionListener != null) {
            suggestionListener.onSuggestionSelected(suggestion);
        }
    }

    private void updateSuggestions(String query) {
        suggestions.clear();
        // Empty text clears the list and hides the view.
        if (TextUtils.isEmpty(query)) {
            recyclerView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            return;
        }
        int atIndex = query.indexOf("@");
        if (atIndex < 0) {
            for (String suffix : EMAIL_SUFFIXES) {
                suggestions.add(query + suffix);
            }
        } else {
            String prefix = query.substring(0, atIndex);
            String domainPart = query.substring(atIndex);
            for (String suffix : EMAIL_SUFFIXES) {
                // Skipping an exact match keeps an already complete address from being offered
                // back.
                if (suffix.startsWith(domainPart) && !suffix.equals(domainPart)) {
                    suggestions.add(prefix + suffix);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The view shows only when at least one candidate survives.
        recyclerView.setVisibility(suggestions.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void hideSuggestions() {
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Replaces any focus listener already set on the EditText.
     */
    public void bindFocusListener() {
        editText.setOnFocusChangeListener((v, hasFocus) -> onEditFocusChanged(v, hasFocus));
    }

    public void setFocusListener(FocusChangeListener listener) {
        this.focusListener = listener;
    }

    public void setSuggestionListener(SuggestionSelectedListener listener) {
        this.suggestionListener = listener;
    }

    public void setInputListener(TextInputListener listener) {
        this.inputListener = listener;
    }

    /**
     * Empty text leaves the list and its visibility as they were, whereas updateSuggestions would
     * clear and hide them.
     */
    public void updateSuggestionsFromText() {
        String text = editText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            updateSuggestions(text);
        }
    }

    public interface FocusChangeListener {
        void onFocusChanged(boolean hasFocus);
    }

    public interface SuggestionSelectedListener {
        void onSuggestionSelected(String suggestion);
    }

    public interface TextInputListener {
        void onTextInput(String inputText);
    }

    /**
     * Rows bind straight from the helper's list, so positions match it only after each
     * notifyDataSetChanged.
     */
    private static class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder> {

        private final List<String> suggestions;
        private final SuggestionClickListener listener;
        private final int layoutRes;

        SuggestionAdapter(List<String> suggestions, SuggestionClickListener listener, int layoutRes) {
            this.suggestions = suggestions;
            this.listener = listener;
            this.layoutRes = layoutRes;
        }

        @NonNull
        @Override
        public SuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            return new SuggestionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SuggestionViewHolder holder, int position) {
            String suggestion = suggestions.get(position);
            holder.suggestionText.setText(suggestion);
            // The handler captures the string bound at this moment, so a recycled row reports its
            // current text.
            holder.itemView.setOnClickListener(v ->
                    listener.onSuggestionPicked(suggestion)
            );
        }

        @Override
        public int getItemCount() {
            return suggestions.size();
        }

        interface SuggestionClickListener {
            void onSuggestionPicked(String suggestion);
        }

        static class SuggestionViewHolder extends RecyclerView.ViewHolder {

            TextView suggestionText;

            SuggestionViewHolder(@NonNull View itemView) {
                super(itemView);
                // A custom item layout must contain a TextView with this id; otherwise
                // suggestionText is null and binding throws.
                suggestionText = itemView.findViewById(R.id.tv_email_suggestion);
            }
        }
    }
}
