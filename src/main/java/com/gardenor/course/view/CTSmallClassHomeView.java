/*
 * Entry card for a small-class course that picks one of two layouts from the static mode when it
 * is built, fills its texts from a bean in bindData, and sends a click on the whole card either to
 * a web page or to a list page. Because mode is static, every instance shares it. It is read in
 * the constructor and again at click time, so it must be set before the card is inflated. Changing
 * it later alters where existing cards route clicks, while their inflated layout stays as it was.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.course.R;
import com.gardenor.course.bean.CTSmallClassHomeBean;

/**
 * 首页-中教小班-预选-入口卡片UI
 */
@NBSInstrumented
public class CTSmallClassHomeView extends LinearLayout {

    public static int MODE_DEFAULT  = 12;
    public static int MODE_BESPOKE  = 11;
    /**
     * Never assigned here, so it starts at 0, which matches neither constant; in that state the
     * constructor takes the respoked layout and clicks open the list page.
     */
    public static int mode;

    private ImageView resPokeIcon;
    private TextView descText;
    private TextView nameText;
    private TextView moduleNameText;
    private TextView bespokeButton;

    private Context context;

    public CTSmallClassHomeView(Context context) {
        this(context, null);
    }

    public CTSmallClassHomeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CTSmallClassHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // With this as the root, the layout is attached to the card and the returned view is the
        // card itself, so the lookups below search its new children.
        View view = View.inflate(context,
                mode == MODE_BESPOKE ? R.layout.view_course_ct_small_class_unrespoke
                        : R.layout.view_course_ct_small_class_respoked, this);

        // Only the bespoke layout is searched for the button and icon; in any other mode both
        // fields stay null, which bindData checks before using them.
        if (mode == MODE_BESPOKE){
            bespokeButton = view.findViewById(R.id.tv_ct_small_class_select);
            resPokeIcon = view.findViewById(R.id.img_ct_res_poke_icon);
        }
        nameText = view.findViewById(R.id.tv_ct_small_class_name);
        descText = view.findViewById(R.id.tv_ct_small_class_desc);
        moduleNameText = view.findViewById(R.id.tv_ct_small_class_module_name);
    }

    public void bindData(final CTSmallClassHomeBean ctSmallClassHomeBean, String moduleName){
        // A null bean leaves earlier texts and the earlier click listener in place.
        if (ctSmallClassHomeBean == null){
            return;
        }
        moduleNameText.setText(moduleName);
        nameText.setText(ctSmallClassHomeBean.title);
        descText.setText(ctSmallClassHomeBean.desc);
        if (this.bespokeButton != null) {
            bespokeButton.setText(ctSmallClassHomeBean.btnName);
        }
        // The icon is loaded from a local drawable with rounded corners of radius 25 in the
        // loader's options, and only in bespoke mode.
        if (mode == MODE_BESPOKE && resPokeIcon != null){
            ImageLoader imageLoader = ImageLoader.getInstance();
            DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                    .showCornerRadius(25)
                    .build();
            imageLoader.displayImage(R.drawable.icon_ct_small_class_bespoke, resPokeIcon, displayImageOptions);
        }
        // Each bind replaces the card's listener, so a click always uses the most recently bound
        // bean.
        setOnClickListener(v -> onBespokeClick(ctSmallClassHomeBean, v));
    }

    private void onBespokeClick(CTSmallClassHomeBean ctSmallClassHomeBean, View view){
        NBSActionInstrumentation.onClickEventEnter(view);
        // Reads the static mode at click time, not the mode the card was built with.
        if (mode == MODE_BESPOKE){
            H5Params h5Params = new H5Params();
            h5Params.url = ctSmallClassHomeBean.jumpUrl;
            h5Params.addShareParamOnEntry = true;
            h5Params.routePath = "/bespoke/CNPreClassReserve";
            PageRouterUtil.openWebPage(context, h5Params);
        } else{
            PageRouterUtil.openChinaSmallClassList(context);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
