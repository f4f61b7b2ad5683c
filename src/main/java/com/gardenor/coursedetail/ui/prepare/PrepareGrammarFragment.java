/*
 * Shows a grammar point built from a list of GrammarBean. Entries of type 0 set the title text,
 * and every other type is appended below as a selectable 16sp text view with a 30dp bottom margin.
 * The subtitle, description and divider are hidden whenever the list is non-empty. setGrammars
 * must run before onActivityCreated, which looks up the views and builds the content. The
 * lifecycle overrides bracket each super call with NBSFragmentSession begin and end calls.
 */
package com.gardenor.coursedetail.ui.prepare;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.bean.GrammarBean;

import java.util.List;

@NBSInstrumented
public class PrepareGrammarFragment extends PrepareBaseFragment {

    private TextView titleView, subtitleView, descView;
    private LinearLayout dividerView, exampleContainer;

    private List<GrammarBean> grammars;

    /**
     * A null bean adds nothing; each example spans the full width and is followed by 30dp of
     * space.
     */
    private void addExample(GrammarBean bean) {
        if (bean == null) {
            return;
        }
        View view = createExampleView(bean);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, ScreenUtils.dipToPx(30));
        if (view != null) {
            exampleContainer.addView(view, params);
        }
    }

    private View createExampleView(GrammarBean bean) {
        BaseTextView textView = new BaseTextView(mActivity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        // Adds 1 px to each line's height and multiplies it by 1.3.
        textView.setLineSpacing(1, 1.3f);
        textView.setText(bean.content);
        textView.setTextIsSelectable(true);
        return textView;
    }

    /**
     * Clears the container first, so a second call does not duplicate examples. Entries that are
     * null or have empty content are skipped, and when several are type 0 the last one sets the
     * title.
     */
    private void refreshGrammar() {
        if (grammars == null || grammars.size() == 0) {
            return;
        }
        exampleContainer.removeAllViews();

        subtitleView.setVisibility(View.GONE);
        descView.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);

        for (int i = 0; i < grammars.size(); i++) {
            GrammarBean bean = grammars.get(i);
            if (bean == null || TextUtils.isEmpty(bean.content)) {
                continue;
            }
            switch (bean.type) {
                case 0:
                    titleView.setText(bean.content);
                    subtitleView.setText(bean.content);
                    break;
                case 1:
                    addExample(bean);
                    break;
                default:
                    addExample(bean);
                    break;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleView = (TextView) findViewById(R.id.tv_title);
        subtitleView = (TextView) findViewById(R.id.tv_subtitle);
        descView = (TextView) findViewById(R.id.tv_desc);
        dividerView = (LinearLayout) findViewById(R.id.view_divider);
        exampleContainer = (LinearLayout) findViewById(R.id.ll_example);
        refreshGrammar();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        // Inflates a new view on every call; nothing is cached.
        View view = initLayout(R.layout.fragment_prepare_grammar);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    public void setGrammars(List<GrammarBean> grammars) {
        this.grammars = grammars;
    }
}
