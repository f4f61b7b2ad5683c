/*
 * Lists the words still to be memorised from a list owned by the caller. Each row shows the word
 * and its meaning, with any property text put in front of the meaning. A bordered reset button on
 * each row hands that row's word to a registered listener. removeWord deletes a word from the
 * shared list and refreshes the view.
 */
package com.gardenor.account.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.account.R;
import com.gardenor.account.bean.Word;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;

import java.util.List;

/**
 * 需背单词adapter
 */
public class RememberWordAdapter extends BaseAdapter {
    // 点击移除回调
    private ResetWordListener listener;
    /**
     * This is the caller's list instance, so removeWord changes the same list the caller holds.
     */
    private List<Word> words;
    private Context context;
    public RememberWordAdapter(Context context, List<Word> words){
        this.words = words;
        this.context = context;
    }

    public void removeWord(Word word){
        // If the word is absent, nothing is removed and no refresh happens; otherwise only the
        // first equal element is removed.
        if(this.words != null && this.words.contains(word)){
            this.words.remove(word);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public Word getItem(int i){
        // There is no bounds check, so an index outside the list throws.
        return this.words != null ? this.words.get(i) : null;
    }

    public void setListener(ResetWordListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return this.words != null ? this.words.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup root) {
        WordRowHolder holder;
        if(view == null){
            holder = new WordRowHolder();
            view = View.inflate(this.context, R.layout.item_remember_word_list, null);
            holder.word = (TextView)view.findViewById(R.id.tv_word);
            holder.explain = (TextView)view.findViewById(R.id.tv_explain);
            holder.resetButton = (TextView) view.findViewById(R.id.tv_reset);
            holder.divider = view.findViewById(R.id.view_divider);
            view.setTag(holder);
        } else {
            holder = (WordRowHolder)view.getTag();
        }
        // The last-row flag is computed against the current count, so it is correct again after a
        // removal triggers a rebind.
        bindHolder(holder, getItem(i), i == this.getCount()-1);
        return view;
    }

    private void bindHolder(WordRowHolder holder, final Word word, boolean isLast){
        if(holder == null || word == null){
            return;
        }
        holder.word.setText(word.eContent);
        String content = word.cContent;
        if(!TextUtils.isEmpty(word.property)){
            // A property of "n." and a meaning of "apple" give "n.  apple", joined with two
            // spaces.
            content = word.property+"  "+content;
        }
        holder.explain.setText(content);
        ViewUtils.setBorderRoundedBackground(holder.resetButton,
                context.getResources().getColor(R.color.color_999999),
                        ScreenUtils.dipToPx(1.0F),
                        ScreenUtils.dipToPx(15.0F));
        // A new listener is attached on every bind, so a recycled row always reports the word it
        // currently shows.
        holder.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // With no listener set, a click only passes through the instrumentation calls.
                if(listener != null) {
                    listener.resetWord(word);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // GONE on the last row, so no trailing line appears under the list.
        holder.divider.setVisibility(isLast ? View.GONE : View.VISIBLE);
    }

    private static class WordRowHolder {
        TextView word;
        TextView explain;
        TextView resetButton;
        View divider;
    }

    public interface ResetWordListener{
        void resetWord(Word word);
    }
}
