/*
 * Builds a title bar in code: a title image at the start, a message icon at the end with a small
 * red dot pinned to its top-end corner, and a one-pixel divider along the bottom. The message icon
 * and the bar itself share one click handler that routes by view id to in-app pages through
 * PageRouterUtil. For clicks with the tag_secend id, the bean given to setMagicBean decides the
 * target page; a tag_third click opens the URL held in the clicked view's tag. setParentAlpha
 * fades the parent container rather than the bar alone.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.FloatRange;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.course.R;
import com.gardenor.course.bean.MagicEntrance;

@NBSInstrumented
public class TitleLayoutV2 extends RelativeLayout implements View.OnClickListener {

    private ImageView titleImage;
    private ImageView magicIcon;
    private ImageView messageIcon;
    private ImageView redDot;
    private View divider;
    /**
     * Null until setMagicBean is called; while null, a tag_secend click falls back to the magic
     * task page.
     */
    private MagicEntrance magicEntrance;
    public TitleLayoutV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TitleLayoutV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Children are added in this order because the red dot's placement rules refer to
     * messageIcon's id, so the icon must carry that id before the dot's rules are used.
     */
    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleLayoutV2);
        typedArray.recycle();

        titleImage = new ImageView(getContext());
        titleImage.setImageResource(R.drawable.bg_titlebar_title);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_VERTICAL);
        params.setMarginStart(ScreenUtils.dipToPx(16));
        addView(titleImage, params);

        messageIcon = new ImageView(getContext());
        // This id is used twice: the red dot aligns to it, and onClick uses it to recognise
        // message clicks.
        messageIcon.setId(R.id.tag_first);
        messageIcon.setImageResource(R.drawable.icon_message);
        int dp16 = ScreenUtils.dipToPx(16);
        // The end padding sits inside the view, so the tappable area reaches the parent edge while
        // the drawn icon stays 16dp away from it.
        messageIcon.setPaddingRelative(0, 0, dp16, 0);
        messageIcon.setOnClickListener(this);
        LayoutParams listIconLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        listIconLayoutParams.addRule(ALIGN_PARENT_END);
        listIconLayoutParams.addRule(CENTER_VERTICAL);
        addView(messageIcon, listIconLayoutParams);

        redDot = new ImageView(getContext());
        redDot.setImageResource(R.drawable.circle_red);
        int dp10 = ScreenUtils.dipToPx(10);
        LayoutParams dotParam = new LayoutParams(dp10, dp10);
        dotParam.addRule(ALIGN_END, R.id.tag_first);
        dotParam.addRule(ALIGN_TOP, R.id.tag_first);
        // The dot ends 16dp before messageIcon's end, matching the icon's 16dp end padding, so it
        // sits on the drawn image's top-end corner rather than on the padding.
        dotParam.setMargins(0, 0, dp16, 0);
        dotParam.setMarginEnd(dp16);
        addView(redDot, dotParam);
        // Stays hidden until setRedDotVisible(true) is called.
        redDot.setVisibility(GONE);

        divider = new View(getContext());
        // The height is 1 raw pixel, not 1dp, so the line is one pixel thick on every density.
        LayoutParams dividerLp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        dividerLp.addRule(ALIGN_PARENT_BOTTOM);
        divider.setBackgroundColor(0xFFE3E3E3);
        addView(divider, dividerLp);

        // The bar as a whole is clickable; its clicks reach the same onClick and are matched
        // against the same ids as the icon's clicks.
        setOnClickListener(this);
    }

    /**
     * Changes the parent's alpha, so siblings in that parent fade too; for example 0.5 makes the
     * whole container half transparent. Does nothing while the bar is not attached.
     */
    public void setParentAlpha(@FloatRange(from = 0, to = 1) float progress) {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        parent.setAlpha(progress);
    }

    // Intentionally does nothing.
    public void setBackgroundShown(boolean shown) {
    }
    public void setRedDotVisible(boolean show){
        if (redDot==null) {
            return;
        }
        redDot.setVisibility(show?VISIBLE:GONE);
    }

    @Override
    public void onClick(View v) {
        // No branch returns early, so every click path reaches the matching exit call at the end.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.tag_first) {
            PageRouterUtil.openInnerMsg(getContext());
        }else if (v.getId()==R.id.tag_secend){
            if (magicEntrance!=null){
                // Jump type 0 does nothing, 1 opens the magic task page, and 2 opens a web games
                // page only when a URL is present; any other value matches no case and the click
                // does nothing.
                switch (magicEntrance.mJumptype){
                    case 0:
                        break;
                    case 1:
                    {
                        PageRouterUtil.openMagicTaskActivity(getContext());
                    }
                    break;
                    case 2:
                    {
                        if (magicEntrance.mJumpurl!=null){
                            H5Params params = new H5Params();
                            params.url = magicEntrance.mJumpurl;
                            // Orientation and route path are fixed here; only the URL comes from
                            // the bean.
                            params.orientation = 0;
                            params.routePath = "/coursedetail/WebGames";
                            PageRouterUtil.openWebGamesPage(getContext(), params);
                        }
                    }
                    break;
                }
            }else {
                PageRouterUtil.openMagicTaskActivity(getContext());
            }
        }else if (v.getId()==R.id.tag_third){
            // The cast requires the tag to be a String or null; a null or empty tag skips opening
            // the page.
            String url = (String)v.getTag();
            if (!TextUtils.isEmpty(url)) {
                H5Params params = new H5Params();
                params.url = url;
                params.addShareParamOnEntry=true;
                PageRouterUtil.openWebPage(getContext(), params);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The bean is read at click time, so replacing it changes where the next click goes without
     * rebuilding the view.
     */
    public void setMagicBean(MagicEntrance magicEntrance) {
        this.magicEntrance = magicEntrance;
    }
}
