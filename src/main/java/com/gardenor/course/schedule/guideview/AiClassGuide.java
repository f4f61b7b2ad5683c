/*
 * Shows a one-time guide overlay over an activity's whole window: the screen is dimmed except for
 * a rounded window over a chosen view, and a guide card with two buttons sits above that window.
 * show2 adds the overlay to the window's decor view, works out the window from the view's screen
 * position, places the card, and reports the read state to the server. dismiss fades the overlay
 * out and detaches it. A static set shared by all instances stops the same view from being guided
 * twice while a guide for it is still showing.
 */
package com.gardenor.course.schedule.guideview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.gardenor.basiclib.baseui.dialog.AIDetailDialog;
import com.gardenor.basiclib.bean.AiExtraBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.PostRequest;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.R;
import com.gardenor.course.testcourse.bean.ExpClassBean;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import network.callback.StringCallback;

public class AiClassGuide extends RelativeLayout implements View.OnClickListener {

    /**
     * Area left clear by dispatchDraw; it is computed in show2, so show2 must run before the
     * overlay is drawn.
     */
    private Rect highlightRect;
    private Paint paint;
    private Activity activity;
    private View selectedView;
    private View guideView;
    private ViewGroup parentView;
    /**
     * Static, so it spans every instance: a view added by show2 blocks further show2 calls for
     * that view until dismiss removes it.
     */
    private static Set<View> selectedViews;
    private Context context;
    /**
     * Source of appoint_id for the upload; it must be set through setAiExtraBean before show2, or
     * an empty id is sent.
     */
    private AiExtraBean extraBean;


    public AiClassGuide(@NonNull Context context) {
        this(context,  null);
    }

    public AiClassGuide(@NonNull Context context,  @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiClassGuide(@NonNull Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint = new Paint();
    }

    private static void addSelectedView(View selectedView) {
        if (selectedViews == null) {
            selectedViews = new HashSet<>();
        }
        selectedViews.add(selectedView);
    }

    /**
     * The window is inset 12dp from each side of the parent, starts 57dp below the view's top in
     * screen coordinates and ends at the view's bottom. For example, at density 2 a view at
     * y=400px and 300px tall gives top 514 and bottom 700.
     */
    private Rect computeHighlightRect(View selectedView) {
        int[] gLoc = new int[2];
        selectedView.getLocationOnScreen(gLoc);
        Rect rect = new Rect();
        rect.left = ScreenUtils.dipToPx(12);
        rect.right = parentView.getWidth() - ScreenUtils.dipToPx(12);
        rect.top = gLoc[1] + ScreenUtils.dipToPx(57);
        rect.bottom = gLoc[1] + selectedView.getHeight();
        return rect;
    }

    private void inflateGuideView() {
        // Inflating with this as root but not attaching makes the card's layout params
        // RelativeLayout.LayoutParams, which the cast in attachGuideView relies on.
        guideView = LayoutInflater.from(activity).inflate(R.layout.layout_guide_ai_class, this, false);
        ButterKnife.bind(this,guideView);
    }

    private static boolean isSelectedView(View selectedView) {
        return selectedViews != null && selectedViews.contains(selectedView);
    }

    private void attachGuideView() {
        if(guideView==null){
            inflateGuideView();
        }

        // The card is removed before it is added again, so a repeat show2 does not add a view that
        // already has a parent.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) guideView.getLayoutParams();
        removeView(guideView);
        // -1 is RelativeLayout.TRUE, which centers the card horizontally.
        layoutParams.addRule(CENTER_HORIZONTAL, -1);
        // Places the card 214dp above the window's top. With the example window top of 514px at
        // density 2, the margin is 514 - 428 = 86px.
        layoutParams.topMargin = highlightRect.top - ScreenUtils.dipToPx(214);
        ((Button)guideView.findViewById(R.id.btn_skip)).setOnClickListener(this);
        Button learnMoreButton = (Button)guideView.findViewById(R.id.btn_learn_more);
        Button skipButton = (Button)guideView.findViewById(R.id.btn_skip);
        TextView contentView = (TextView)guideView.findViewById(R.id.tv_content);
        learnMoreButton.setOnClickListener(this);
        addView(guideView,  layoutParams);
        ResourceUtil.setText(learnMoreButton, "guide_learn_more_btn");
        ResourceUtil.setText(skipButton, "guide_skip_btn");
        ResourceUtil.setText(contentView, "guide_ai_class_desc_before_one_by_one");
    }

    private static void removeSelectedView(View view) {
        if(selectedViews==null){
            return;
        }
        selectedViews.remove(view);
    }

    // Dims the whole screen and cuts a rounded hole over the highlighted area
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // An offscreen layer is needed so CLEAR erases only the dim paint, which lets the activity
        // show through, and not pixels already drawn below the overlay.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        paint.setXfermode(null);
        paint.setColor(Color.argb(128, 0, 0, 0));
        canvas.drawRect(getLeft(), getTop(), getRight(), getBottom(), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setColor(Color.argb(0, 0, 0, 0));
        int radius = ScreenUtils.dipToPx(16);
        // Paint with CLEAR mode punches the transparent rounded hole out of the dim layer.
        canvas.drawRoundRect(new RectF(highlightRect), radius, radius, paint);
        canvas.restoreToCount(saveCount);
        // Children are drawn after the layer is restored, so the guide card sits above the dim
        // layer and is not cut by the hole.
        super.dispatchDraw(canvas);
    }

    public void show2(Activity activity, View selectedView) {
        // A null activity, or a view that already has a guide showing, does nothing. The request
        // is not sent in either case.
        if (activity == null || isSelectedView(selectedView)) {
            return;
        }
        // Detaches this overlay from any earlier parent first, so it can be reused after a show
        // without a dismiss.
        ViewGroup mParentView = (ViewGroup) getParent();
        if (mParentView != null) {
            mParentView.removeView(this);
        }
        addSelectedView(selectedView);
        this.activity = activity;
        this.selectedView = selectedView;
        parentView = (ViewGroup)activity.getWindow().getDecorView();
        // dismiss() faded the overlay to alpha 0, so it is made opaque again before it is added.
        setAlpha(1f);

        // The overlay fills the decor view and so covers the whole window.
        parentView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        highlightRect = computeHighlightRect(selectedView);
        attachGuideView();

        // Sent on every successful show. The result is only logged, with no retry or state change.
        uploadFirstTipsRead();
    }

    private void uploadFirstTipsRead() {
        String appointId = "";
        if (extraBean != null) {
            appointId = extraBean.appointId;
        }
        PostRequest request = HttpClientManager.newParamRequest(
                ApiConfig.baseUrl + "userprofile/v1/student/front/aikid/update_first_tips_readed")
                .addParam("stu_id", GlobalParams.lastMessage)
                .addParam("appoint_id", appointId)
                .addLongParam("timestamp", System.currentTimeMillis()/1000)
                .addParam("appkey", GlobalParams.appType);
        request.execute(new StringCallback() {
            @Override
            public void onSuccessBiz(String json) {
                try {
                    JSONObject respMap = new JSONObject(json);
                    // The server reports success with code "10000" or "1". Any other code logs the
                    // server's message.
                    if(TextUtils.equals(respMap.optString("code"), "10000") || TextUtils.equals(respMap.optString("code"), "1")) {
                        Log.d("AiClassGuide", "upload state success");
                    }else {
                        Log.d("AiClassGuide", "upload state failed message:" + respMap.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorBiz(int errCode, String msg) {
                Log.d("AiClassGuide", "upload state failed code:" + errCode + ", msg:" + msg);
            }
        });
    }

    public void dismiss() {
        // Not attached means nothing is showing, so the set is left alone.
        final ViewGroup parentView = (ViewGroup) getParent();
        if (parentView == null) {
            return;
        }
        // Frees the view from the set right away, before the fade ends, so show2 can guide it
        // again.
        removeSelectedView(selectedView);
        animate().alpha(0f)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Uses the parent captured when dismiss began, so the overlay is removed
                        // from that parent even if getParent changes during the fade.
                        parentView.removeView(AiClassGuide.this);
                    }
                })
                .start();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_skip) {
            dismiss();
        } else if (id == R.id.btn_learn_more) {
            // The dialog is shown before the overlay fades, so the user moves straight from the
            // guide to the detail.
            new AIDetailDialog(context).show();
            dismiss();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Takes every touch that reaches the overlay, so views under the dim area cannot be tapped
        // while the guide shows.
        return true;
    }

    public void setAiExtraBean(AiExtraBean bean) {
        extraBean = bean;
        // Also sets the shared static bean on ExpClassBean to null.
        ExpClassBean.mAiExtraBean = null;
    }
}
