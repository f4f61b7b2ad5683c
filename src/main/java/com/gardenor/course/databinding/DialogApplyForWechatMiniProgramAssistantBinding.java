/*
 * Holds typed references to the LinearLayout root of the
 * dialog_apply_for_wechat_mini_program_assistant layout and to fifteen of its child views, so
 * callers can reach them without repeated id lookups. An instance comes either from one of the
 * inflate overloads, which inflate the layout and then call bind, or from calling bind on a root
 * that is already inflated. bind searches for each child by resource id in a fixed order and
 * throws as soon as one is absent, so a constructed instance has every field set. All fields are
 * final and are assigned once in the private constructor.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class DialogApplyForWechatMiniProgramAssistantBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object that was passed to
     * bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BaseButtonView applyFor;
    /**
     * The bgIndex and link fields are declared as plain View, so callers get only View methods on
     * them unless they cast.
     */
    @NonNull
    public final View bgIndex1;
    @NonNull
    public final View bgIndex2;
    @NonNull
    public final View bgIndex3;
    @NonNull
    public final ImageView imClose;
    @NonNull
    public final BaseTextView index1;
    @NonNull
    public final BaseTextView index2;
    @NonNull
    public final BaseTextView index3;
    @NonNull
    public final View link1;
    @NonNull
    public final View link2;
    @NonNull
    public final BaseTextView text1;
    @NonNull
    public final BaseTextView text2;
    @NonNull
    public final BaseTextView text3;
    @NonNull
    public final BaseTextView tvSubtitle;
    @NonNull
    public final BaseTextView tvTitle;

    /**
     * Private so that instances come only from bind, which has already null-checked every
     * argument; the constructor itself only assigns them.
     */
    private DialogApplyForWechatMiniProgramAssistantBinding(@NonNull LinearLayout rootView,
            @NonNull BaseButtonView applyFor, @NonNull View bgIndex1, @NonNull View bgIndex2, @NonNull View bgIndex3,
            @NonNull ImageView imClose, @NonNull BaseTextView index1, @NonNull BaseTextView index2,
            @NonNull BaseTextView index3, @NonNull View link1, @NonNull View link2, @NonNull BaseTextView text1,
            @NonNull BaseTextView text2, @NonNull BaseTextView text3, @NonNull BaseTextView tvSubtitle,
            @NonNull BaseTextView tvTitle) {
        this.rootView = rootView;
        this.applyFor = applyFor;
        this.bgIndex1 = bgIndex1;
        this.bgIndex2 = bgIndex2;
        this.bgIndex3 = bgIndex3;
        this.imClose = imClose;
        this.index1 = index1;
        this.index2 = index2;
        this.index3 = index3;
        this.link1 = link1;
        this.link2 = link2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup reassigns id before it searches, and the next lookup runs only if the result was
     * non-null, so the first missing view stops the chain and leaves its id for the exception
     * below. For example, if tv_subtitle is absent, the thirteen lookups before it succeed, id
     * holds R.id.tv_subtitle, tv_title is never searched, and the message names tv_subtitle.
     */
    @NonNull
    public static DialogApplyForWechatMiniProgramAssistantBinding bind(@NonNull View rootView) {
        // Declared before the nested checks so that the throw after them can read the last id
        // tried.
        int id;
        id = R.id.apply_for;
        BaseButtonView applyFor = ViewBindings.findChildViewById(rootView, id);
        if (applyFor != null) {
            id = R.id.bg_index_1;
            View bgIndex1 = ViewBindings.findChildViewById(rootView, id);
            if (bgIndex1 != null) {
                id = R.id.bg_index_2;
                View bgIndex2 = ViewBindings.findChildViewById(rootView, id);
                if (bgIndex2 != null) {
                    id = R.id.bg_index_3;
                    View bgIndex3 = ViewBindings.findChildViewById(rootView, id);
                    if (bgIndex3 != null) {
                        id = R.id.im_close;
                        ImageView imClose = ViewBindings.findChildViewById(rootView, id);
                        if (imClose != null) {
                            id = R.id.index_1;
                            BaseTextView index1 = ViewBindings.findChildViewById(rootView, id);
                            if (index1 != null) {
                                id = R.id.index_2;
                                BaseTextView index2 = ViewBindings.findChildViewById(rootView, id);
                                if (index2 != null) {
                                    id = R.id.index_3;
                                    BaseTextView index3 = ViewBindings.findChildViewById(rootView, id);
                                    if (index3 != null) {
                                        id = R.id.link1;
                                        View link1 = ViewBindings.findChildViewById(rootView, id);
                                        if (link1 != null) {
                                            id = R.id.link2;
                                            View link2 = ViewBindings.findChildViewById(rootView, id);
                                            if (link2 != null) {
                                                id = R.id.text1;
                                                BaseTextView text1 = ViewBindings.findChildViewById(rootView, id);
                                                if (text1 != null) {
                                                    id = R.id.text2;
                                                    BaseTextView text2 = ViewBindings.findChildViewById(rootView, id);
                                                    if (text2 != null) {
                                                        id = R.id.text3;
                                                        BaseTextView text3 = ViewBindings.findChildViewById(rootView, id);
                                                        if (text3 != null) {
                                                            id = R.id.tv_subtitle;
                                                            BaseTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvSubtitle != null) {
                                                                id = R.id.tv_title;
                                                                BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvTitle != null) {
                                                                    // Reached only when all fifteen lookups return
                                                                    // views; the root cast runs after them and throws
                                                                    // ClassCastException if the root is not a
                                                                    // LinearLayout.
                                                                    return new DialogApplyForWechatMiniProgramAssistantBinding((LinearLayout) rootView, applyFor, bgIndex1, bgIndex2, bgIndex3, imClose, index1, index2, index3, link1, link2, text1, text2, text3, tvSubtitle, tvTitle);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nested ifs; getResourceName turns the numeric id into
        // its resource name so the message is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root is not attached anywhere and its layout attributes get
     * no parent LayoutParams.
     */
    @NonNull
    public static DialogApplyForWechatMiniProgramAssistantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogApplyForWechatMiniProgramAssistantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams
        // from parent without adding it, so the returned view is the layout root rather than
        // parent.
        View view = inflater.inflate(R.layout.dialog_apply_for_wechat_mini_program_assistant, parent, false);
        // Attaching is done here instead, so bind always receives the layout root; attachToParent
        // true with a null parent throws NullPointerException.
        if (attachToParent) parent.addView(view);
        // A missing child surfaces here as the NullPointerException thrown by bind.
        return bind(view);
    }
}
