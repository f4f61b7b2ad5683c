/*
 * Shows a bottom-sheet style popup with a two-entry wheel for choosing a sex label, and saves the
 * choice through a background task. show builds the popup once. On every call it then refreshes
 * the localized texts and options, sets the dismiss handlers and sizes the wheel covers after
 * layout. The confirm button stores the label in selectedSex and starts the save with request code
 * 1001; onPostExecute then reports selectedSex to the listener and dismisses. setSexValue touches
 * the wheel, so it works only after show has created it, and dismissal clears the listener, so
 * setListener must be called again before the next show.
 */
package com.gardenor.account.user.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.account.R;
import com.gardenor.account.setting.UpdateBirthdayActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.wheel.OnWheelChangedListener;
import com.gardenor.basiclib.widget.wheel.WheelAdapter;
import com.gardenor.basiclib.widget.wheel.WheelView;

/**
 * Acts as its own task callback, so the save result comes back to onPostExecute on this same
 * instance.
 */
public class SexSelectDialog implements AsyncTaskBase.TaskCallback {
    private PopupWindow popupWindow;
    // 背景
    private ViewGroup rootLayout;
    // 主内容
    private View contentView;
    // 性别轮
    private WheelView wheelView;
    private Activity activity = null;
    private WheelAdapter<String> wheelAdapter;

    private View itemCover;
    private View bottomCover;
    private TextView okButton;


    /**
     * Label chosen at the last confirm or given to setSexValue; it is what onSuc receives, so
     * moving the wheel after confirm does not change the reported value.
     */
    private String selectedSex = "";
    private SexCallback listener;

    private static final String womanText = ResUtils.getLocalizedString("tab_account_desc_sex_woman");

    /**
     * Index 0 holds the woman label and index 1 the man label; the entries stay null until show
     * fills them, and initViews hands this same array to the adapter.
     */
    private String[] options = new String[2];


    public SexSelectDialog(Activity activity) {
        this.activity = activity;
    }

    // 选项变化的监听
    private OnWheelChangedListener scrollListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
        }
    };

    private void initViews(View rootLayout) {
        wheelView = (WheelView) rootLayout.findViewById(R.id.sex);
        // Five rows are visible; the cover views sized in show are based on the height of one row.
        wheelView.setVisibleItems(5);

        wheelAdapter = new WheelAdapter<String>(options);
        wheelView.setAdapter(wheelAdapter);
        wheelView.addChangingListener(scrollListener);

        okButton = (TextView) rootLayout.findViewById(R.id.tv_ok);
        itemCover = rootLayout.findViewById(R.id.v_item_cover);
        bottomCover = rootLayout.findViewById(R.id.v_cover_down);

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int index = wheelView.getCurrentItem();

                // An index outside the two options saves nothing.
                if (index >= 0 && index < options.length) {
                    selectedSex = options[index];

                    // toSexValue sends "man" or "woman" rather than the localized label.
                    new UpdateBirthdayActivity.SaveBirthdayTask(activity, SexSelectDialog.this,
                            1001, "1", toSexValue(options[index])).execute();

                }
            }
        });
    }

    /**
     * Any value other than the current man label (options[1]), including null, maps to "woman".
     */
    private String toSexValue(String sex) {
        return TextUtils.equals(sex, options[1]) ? "man" : "woman";
    }

    public void setSexValue(String val) {
        selectedSex = val;

        // An empty or null value selects index 1, the man label; a non-empty value matching
        // neither option leaves the wheel where it is, while selectedSex still takes the value.
        if (TextUtils.isEmpty(val)) {
            wheelView.setCurrentItem(1);
            return;
        }

        if (val.equals(options[0]))
            wheelView.setCurrentItem(0);
        else if (val.equals(options[1]))
            wheelView.setCurrentItem(1);

    }

    // 设置结果回调
    public void setListener(SexCallback listener) {
        this.listener = listener;
    }

    public void show(View view) {
        // The window and its views are built only on the first call; later calls reuse them.
        if (popupWindow == null) {
            contentView = View.inflate(activity, R.layout.person_sex_popup, null);

            rootLayout = new FrameLayout(activity);
            // Alpha 128 of 255 gives a half-transparent black backdrop behind the content.
            rootLayout.setBackgroundColor(Color.argb(128, 0, 0, 0));
            rootLayout.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            popupWindow = new PopupWindow(activity);
            initViews(rootLayout);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // The height is the screen's long side, and with clipping disabled the window may
            // extend past the screen bounds.
            popupWindow.setHeight((int) AppDeviceInfo.screenLongSide);

            // PopupWindow needs a non-null background drawable to react to outside touches and the
            // back key.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setContentView(rootLayout);
            popupWindow.setClippingEnabled(false);

        }

        ResUtils.setText(contentView.findViewById(R.id.mTvTitle), "tab_account_desc_sex_title");
        ResUtils.setText(contentView.findViewById(R.id.tv_ok), "common_dialog_confirm_btn");

        // The options are refreshed on every show, writing into the same array the adapter was
        // built with.
        options[0] = ResUtils.getLocalizedString("tab_account_desc_sex_woman");
        options[1] = ResUtils.getLocalizedString("tab_account_desc_sex_man");
        // A click that reaches rootLayout dismisses; each show replaces the previous click
        // listener.
        rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(view, Gravity.TOP, 0, 0);
        rootLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in_yiyue));
        contentView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_bottom_in_yiyue));

        // On dismiss the wheel listener is detached and the result listener cleared, so a save
        // result that arrives later shows its toast but calls no callback.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                wheelView.removeChangingListener(scrollListener);
                listener = null;
            }
        });

        // Each show registers a listener that waits for a layout pass in which the wheel reports a
        // positive row height, then removes itself.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int itemHeight = wheelView.getItemHeight();
                if (itemHeight > 0) {
                    // 布局完成后按条目高度设置遮罩
                    rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    RelativeLayout.LayoutParams coverlp = (RelativeLayout.LayoutParams) itemCover.getLayoutParams();
                    coverlp.height = itemHeight;
                    itemCover.setLayoutParams(coverlp);

                    RelativeLayout.LayoutParams clp = (RelativeLayout.LayoutParams) bottomCover.getLayoutParams();
                    // The bottom cover spans two rows less 8dp; with 60 px rows and 8dp converting
                    // to 16 px, it is 104 px tall.
                    clp.height = itemHeight * 2 - DensityUtil.dipToPx(8.0F);
                    bottomCover.setLayoutParams(clp);
                }
            }
        });

    }

    @Override
    public void onPostExecute(Object result, int requestCode) {
        // Only the save started by the confirm button uses code 1001.
        if (requestCode == 1001) {
            String str = (String) result;
            // An empty or null result string counts as failure: a generic toast appears, the popup
            // stays open and no callback is called.
            if (TextUtils.isEmpty(str)) {
                PromptManager.showToast(activity, ResUtils.getLocalizedString("tab_account_fail"));
                return;
            }
            // A non-empty string is shown as the success message before the listener gets
            // selectedSex.
            PromptManager.showToast(activity, str);
            if (listener != null) {
                listener.onSuc(selectedSex);
            }

            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * onFail is declared but this class never calls it.
     */
    public interface SexCallback {
        public void onSuc(String value);

        public void onFail(String msg);
    }

}
