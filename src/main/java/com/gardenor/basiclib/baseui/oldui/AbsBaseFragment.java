/*
 * Adds a title bar with left, centre and right slots on top of the no-title fragment base. It
 * swaps in a layout that contains the bar. After the parent inflates the root in initBaseView, it
 * looks up the bar's views and wires the left and right slots to its own click handler. The
 * initTitle overloads, initForMain and setTitle then fill the slots, so they need initBaseView to
 * have run first. Taps on the slots reach the onTopLeftClicked and onTopRightClicked hooks, and
 * all other clicks fall through to the parent.
 */
package com.gardenor.basiclib.baseui.oldui;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AnyRes;
import androidx.core.content.ContextCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.R;

/**
 * fragemnt基类
 */
@NBSInstrumented
public class AbsBaseFragment extends AbsNoTitleBaseFragment implements View.OnClickListener {

    private TextView mTvTitle;
    private TextView mTvLeft;
    private TextView mTvRight;
    private View mLeft;
    private View mRight;
    private ImageView mIvLeft;
    private ImageView mIvRight;
    private View mTitleLayout;
    /**
     * Kept so setShowTitle can be called before the bar exists; initBaseView applies it once the
     * bar has been found.
     */
    private boolean mShowTitle = true;

    @Override
    protected int getLayoutResource() {
        // Root layout that includes the title bar; the parent inflates whatever this returns in
        // initBaseView.
        return R.layout.activity_base;
    }

    /**
     * 设置标题
     */
    protected void initTitle(Drawable drawableLeft, String str) {
        setTopLeftDrawable(drawableLeft);
        setTitle(str);
    }

    /**
     * 设置标题
     */
    protected void initTitle(String strLeft, String strTitle, String strRight) {
        setTopLeftText(strLeft);
        setTitle(strTitle);
        setTopRightText(strRight);
    }

    /**
     * 设置标题
     */
    protected void initTitle(Drawable drawableLeft, String strTitle, String strRight) {
        setTopLeftDrawable(drawableLeft);
        setTitle(strTitle);
        setTopRightText(strRight);
    }

    /**
     * 设置标题
     */
    protected void initTitle(String str, Drawable drawableRight) {
        setTitle(str);
        setTopRightDrawable(drawableRight);
    }

    /**
     * 设置标题
     */
    protected void initTitle(Drawable drawableLeft, String strTitle, Drawable drawableRight) {
        setTopLeftDrawable(drawableLeft);
        setTitle(strTitle);
        setTopRightDrawable(drawableRight);
    }

    /**
     * 设置标题
     */
    protected void initTitle(String strLeft, Drawable drawableLeft, String strTitle, String strRight,
            Drawable drawableRight) {
        // Null arguments leave the matching slot untouched, except the right drawable, which is
        // always applied.
        setTopLeftText(strLeft);
        setTopLeftDrawable(drawableLeft);
        setTitle(strTitle);
        setTopRightText(strRight);
        setTopRightDrawable(drawableRight);
    }

    private void setTopLeftDrawable(Drawable drawableLeft) {
        if (drawableLeft != null) mTvLeft.setBackgroundDrawable(drawableLeft);
    }

    private void setTopLeftText(String strLeft) {
        if (strLeft != null) mTvLeft.setText(strLeft);
    }

    private void setTopRightDrawable(Drawable drawableRight) {
        // Unlike the other setters this one has no null check, so passing null removes any right
        // background.
        mTvRight.setBackgroundDrawable(drawableRight);
    }

    private void setTopRightText(String strRight) {
        if (strRight != null) mTvRight.setText(strRight);
    }

    public View getTitleLayout() { return mTitleLayout; }

    public TextView getTopLeftView() { return mTvLeft; }

    public TextView getTopRightView() { return mTvRight; }

    @Override
    protected void initBaseView() {
        // The parent must inflate mBaseView first, since every lookup below reads from it.
        super.initBaseView();
        mTitleLayout = mBaseView.findViewById(R.id.def_title);
        mLeft = mBaseView.findViewById(R.id.left);
        mRight = mBaseView.findViewById(R.id.right);
        mTvLeft = (TextView) mBaseView.findViewById(R.id.tv_left);
        mIvLeft = (ImageView) mBaseView.findViewById(R.id.iv_left);
        mIvRight = (ImageView) mBaseView.findViewById(R.id.iv_right);
        mTvRight = (TextView) mBaseView.findViewById(R.id.tv_right);
        mTvTitle = (TextView) mBaseView.findViewById(R.id.tv_title);
        mLeft.setOnClickListener(this);
        mRight.setOnClickListener(this);
        // Applies a visibility that may have been chosen before the bar view existed.
        setShowTitle(mShowTitle);
    }

    /**
     * Each id is read by its resource type: a drawable id shows the icon, a string id fills the
     * text, zero skips the slot and any other type is ignored. For example, a string id on the
     * left gets 14sp grey text, while on the right it keeps the layout's default style.
     */
    protected void initForMain(@AnyRes int lRes, String title, @AnyRes int rRes) {
        if (lRes != 0) {
            String typeName = getResources().getResourceTypeName(lRes);
            if (TextUtils.equals(typeName, "drawable")) {
                mIvLeft.setVisibility(View.VISIBLE);
                mIvLeft.setImageResource(lRes);
            } else if (TextUtils.equals(typeName, "string")) {
                mTvLeft.setText(getString(lRes));
                mTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                mTvLeft.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666));
            }
        }
        // Set even when null, so a null title blanks the centre text.
        mTvTitle.setText(title);
        if (rRes != 0) {
            String typeName = getResources().getResourceTypeName(rRes);
            if (TextUtils.equals(typeName, "drawable")) {
                mIvRight.setVisibility(View.VISIBLE);
                mIvRight.setImageResource(rRes);
            } else if (TextUtils.equals(typeName, "string")) {
                mTvRight.setText(getString(rRes));
            }
        }
        mTitleLayout.setBackgroundResource(R.color.white);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.left) {
            onTopLeftClicked();
        } else if (id == R.id.right) {
            onTopRightClicked();
        } else {
            // Other ids go to the parent, which handles taps on the error layout.
            super.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    protected void onTopLeftClicked() {
    }

    protected void onTopRightClicked() {
    }

    /**
     * 设置是否展示标题栏
     */
    protected void setShowTitle(boolean show) {
        mShowTitle = show;
        // Before initBaseView the bar is null and only the flag is stored.
        if (mTitleLayout != null) {
            mTitleLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置标题
     */
    protected void setTitle(String str) {
        if (str != null) {
            // Each call also resets the title to a fixed dark colour.
            mTvTitle.setTextColor(0xFF1E1E1E);
            mTvTitle.setText(str);
        }
    }
}
