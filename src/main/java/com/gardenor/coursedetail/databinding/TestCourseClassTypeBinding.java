/*
 * Binds the 26 child views of the activity_course_testcourse_mod_classtype layout, whose root must
 * be a RelativeLayout, to public final fields. The inflate overloads build the tree and pass its
 * root to bind. bind resolves each ID under that root one after another and creates the instance
 * only when none is missing; otherwise it throws with the first missing ID's resource name.
 * Checkboxes, edit texts and text views are only referenced here, never read or changed, so
 * checked states and typed text live in the views themselves.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseEditText;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

/**
 * Every field is final and set once. Only bind calls the constructor, after all of its null
 * checks, so a partly filled binding cannot be made.
 */
public final class TestCourseClassTypeBinding implements ViewBinding {
    /**
     * Private root kept for getRoot. Its RelativeLayout type comes from the cast in bind, which
     * fails for a root of any other class.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * From R.id.rl_ac. Each CheckBox is bound by its own ID rather than reached through a row
     * layout such as this one, so moving a checkbox to another row in the layout file does not
     * change its field.
     */
    @NonNull
    public final RelativeLayout acLayout;

    @NonNull
    public final BaseTextView acText;

    @NonNull
    public final RelativeLayout changeAppAcLayout;

    /**
     * From R.id.cb_change_AppAc. R field names are case-sensitive Java identifiers, so this is a
     * different view from cb_change_ac, which feeds changeAcCheckBox.
     */
    @NonNull
    public final CheckBox changeAppAcCheckBox;

    @NonNull
    public final BaseTextView changeAppAcText;

    @NonNull
    public final BaseTextView introduceText;

    @NonNull
    public final BaseTextView introduceAppText;

    /**
     * BaseButtonView from R.id.bt_yuekeOk, the first ID bind checks, so a layout missing it
     * reports this ID before any other.
     */
    @NonNull
    public final BaseButtonView okButton;

    @NonNull
    public final BaseTextView qqText;

    @NonNull
    public final RelativeLayout qqLayout;

    /**
     * From R.id.et_test_qq. It and testSkypeEditText are BaseEditText; the binding neither reads
     * nor checks their text, so empty input is left for the caller to handle.
     */
    @NonNull
    public final BaseEditText testQqEditText;

    @NonNull
    public final BaseTextView skypeText;

    @NonNull
    public final BaseEditText testSkypeEditText;

    @NonNull
    public final RelativeLayout skypeLayout;

    /**
     * Its ID is R.id.tv_rl_phone, which does not follow the field name, so renaming that ID in the
     * layout file must be matched in the lookup in bind, which comes after tv_qq.
     */
    @NonNull
    public final BaseTextView phoneText;

    @NonNull
    public final CheckBox changePhoneCheckBox;

    @NonNull
    public final RelativeLayout phoneLayout;

    @NonNull
    public final CheckBox changeAcCheckBox;

    @NonNull
    public final CheckBox changeSkypeCheckBox;

    @NonNull
    public final CheckBox changeQqCheckBox;

    /**
     * Declared as plain View because bind looks up pc_split2 as a View, so any widget class with
     * that ID satisfies the cast.
     */
    @NonNull
    public final View split2View;

    @NonNull
    public final BaseTextView methodTeaNoAcText;

    @NonNull
    public final BaseTextView methodTeaNoAcDescText;

    @NonNull
    public final LinearLayout methodTeaNoAcLayout;

    @NonNull
    public final RelativeLayout changeMethodNoAcLayout;

    /**
     * From R.id.iv_method_checkbox_no_ac. It is typed ImageView, not CheckBox, so it carries no
     * checked state of its own, unlike the five CheckBox fields.
     */
    @NonNull
    public final ImageView methodCheckboxNoAcImage;

    /**
     * The parameters follow the field order, while bind finds the views in a different order and
     * passes them by position. Swapping two parameters of the same type, for example two CheckBox
     * or two BaseTextView values, still compiles but binds each field to the other view.
     */
    private TestCourseClassTypeBinding(@NonNull RelativeLayout rootView,
                                       @NonNull RelativeLayout acLayout,
                                       @NonNull BaseTextView acText,
                                       @NonNull RelativeLayout changeAppAcLayout,
                                       @NonNull CheckBox changeAppAcCheckBox,
                                       @NonNull BaseTextView changeAppAcText,
                                       @NonNull BaseTextView introduceText,
                                       @NonNull BaseTextView introduceAppText,
                                       @NonNull BaseButtonView okButton,
                                       @NonNull BaseTextView qqText,
                                       @NonNull RelativeLayout qqLayout,
                                       @NonNull BaseEditText testQqEditText,
                                       @NonNull BaseTextView skypeText,
                                       @NonNull BaseEditText testSkypeEditText,
                                       @NonNull RelativeLayout skypeLayout,
                                       @NonNull BaseTextView phoneText,
                                       @NonNull CheckBox changePhoneCheckBox,
                                       @NonNull RelativeLayout phoneLayout,
                                       @NonNull CheckBox changeAcCheckBox,
                                       @NonNull CheckBox changeSkypeCheckBox,
                                       @NonNull CheckBox changeQqCheckBox,
                                       @NonNull View split2View,
                                       @NonNull BaseTextView methodTeaNoAcText,
                                       @NonNull BaseTextView methodTeaNoAcDescText,
                                       @NonNull LinearLayout methodTeaNoAcLayout,
                                       @NonNull RelativeLayout changeMethodNoAcLayout,
                                       @NonNull ImageView methodCheckboxNoAcImage) {
        // No null checks here: bind is the only caller and has already thrown for any missing
        // view.
        this.rootView = rootView;
        this.acLayout = acLayout;
        this.acText = acText;
        this.changeAppAcLayout = changeAppAcLayout;
        this.changeAppAcCheckBox = changeAppAcCheckBox;
        this.changeAppAcText = changeAppAcText;
        this.introduceText = introduceText;
        this.introduceAppText = introduceAppText;
        this.okButton = okButton;
        this.qqText = qqText;
        this.qqLayout = qqLayout;
        this.testQqEditText = testQqEditText;
        this.skypeText = skypeText;
        this.testSkypeEditText = testSkypeEditText;
        this.skypeLayout = skypeLayout;
        this.phoneText = phoneText;
        this.changePhoneCheckBox = changePhoneCheckBox;
        this.phoneLayout = phoneLayout;
        this.changeAcCheckBox = changeAcCheckBox;
        this.changeSkypeCheckBox = changeSkypeCheckBox;
        this.changeQqCheckBox = changeQqCheckBox;
        this.split2View = split2View;
        this.methodTeaNoAcText = methodTeaNoAcText;
        this.methodTeaNoAcDescText = methodTeaNoAcDescText;
        this.methodTeaNoAcLayout = methodTeaNoAcLayout;
        this.changeMethodNoAcLayout = changeMethodNoAcLayout;
        this.methodCheckboxNoAcImage = methodCheckboxNoAcImage;
    }

    /**
     * Returns RelativeLayout rather than View, which the override permits, so callers can use the
     * root as a RelativeLayout without a cast.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater sets no LayoutParams on the root and the layout_
     * attributes on the root element have no effect until a caller supplies params.
     */
    @NonNull
    public static TestCourseClassTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater give the root LayoutParams from that parent even though
     * attachToRoot is always false here. That keeps inflate returning the layout root itself,
     * which bind needs in order to search and cast it.
     */
    @NonNull
    public static TestCourseClassTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_course_testcourse_mod_classtype, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // without a check; a null parent with the flag set throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds these IDs. Each ViewBindings.findChildViewById call
     * searches below rootView, and its generic result is cast to the local variable's type, so a
     * widget of another class under the right ID throws ClassCastException rather than counting as
     * missing.
     */
    @NonNull
    public static TestCourseClassTypeBinding bind(@NonNull View rootView) {
        // id is updated before each lookup and left unchanged on failure, so after the nested ifs
        // fall through it names the first view that was not found.
        int id;
        // The lookup order is fixed, starting with bt_yuekeOk and ending with tv_skype; if several
        // views are absent, only the earliest in this order is reported.
        id = R.id.bt_yuekeOk;
        BaseButtonView okButton = ViewBindings.findChildViewById(rootView, id);
        if (okButton != null) {
            id = R.id.cb_change_ac;
            CheckBox changeAcCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (changeAcCheckBox != null) {
                id = R.id.cb_change_AppAc;
                CheckBox changeAppAcCheckBox = ViewBindings.findChildViewById(rootView, id);
                if (changeAppAcCheckBox != null) {
                    id = R.id.cb_change_phone;
                    CheckBox changePhoneCheckBox = ViewBindings.findChildViewById(rootView, id);
                    if (changePhoneCheckBox != null) {
                        id = R.id.cb_change_qq;
                        CheckBox changeQqCheckBox = ViewBindings.findChildViewById(rootView, id);
                        if (changeQqCheckBox != null) {
                            id = R.id.cb_change_skype;
                            CheckBox changeSkypeCheckBox = ViewBindings.findChildViewById(rootView, id);
                            if (changeSkypeCheckBox != null) {
                                id = R.id.et_test_qq;
                                BaseEditText testQqEditText = ViewBindings.findChildViewById(rootView, id);
                                if (testQqEditText != null) {
                                    id = R.id.et_test_skype;
                                    BaseEditText testSkypeEditText = ViewBindings.findChildViewById(rootView, id);
                                    if (testSkypeEditText != null) {
                                        id = R.id.iv_method_checkbox_no_ac;
                                        ImageView methodCheckboxNoAcImage = ViewBindings.findChildViewById(rootView, id);
                                        if (methodCheckboxNoAcImage != null) {
                                            id = R.id.lin_method_tea_no_ac;
                                            LinearLayout methodTeaNoAcLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (methodTeaNoAcLayout != null) {
                                                // The local is a plain View, so this lookup can fail
                                                // only when no view below rootView has the ID, never
                                                // on the cast.
                                                id = R.id.pc_split2;
                                                View split2View = ViewBindings.findChildViewById(rootView, id);
                                                if (split2View != null) {
                                                    id = R.id.rl_ac;
                                                    RelativeLayout acLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (acLayout != null) {
                                                        id = R.id.rl_change_AppAc;
                                                        RelativeLayout changeAppAcLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (changeAppAcLayout != null) {
                                                            id = R.id.rl_changemethod_no_ac;
                                                            RelativeLayout changeMethodNoAcLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (changeMethodNoAcLayout != null) {
                                                                id = R.id.rl_phone;
                                                                RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (phoneLayout != null) {
                                                                    id = R.id.rl_qq;
                                                                    RelativeLayout qqLayout = ViewBindings.findChildViewById(rootView, id);
                                                                    if (qqLayout != null) {
                                                                        id = R.id.rl_skype;
                                                                        RelativeLayout skypeLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (skypeLayout != null) {
                                                                            id = R.id.tv_ac;
                                                                            BaseTextView acText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (acText != null) {
                                                                                id = R.id.tv_change_AppAc;
                                                                                BaseTextView changeAppAcText = ViewBindings.findChildViewById(rootView, id);
                                                                                if (changeAppAcText != null) {
                                                                                    id = R.id.tv_introduce;
                                                                                    BaseTextView introduceText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (introduceText != null) {
                                                                                        id = R.id.tv_introduce_app;
                                                                                        BaseTextView introduceAppText = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (introduceAppText != null) {
                                                                                            id = R.id.tv_method_tea_no_ac;
                                                                                            BaseTextView methodTeaNoAcText = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (methodTeaNoAcText != null) {
                                                                                                id = R.id.tv_method_tea_no_ac_desc;
                                                                                                BaseTextView methodTeaNoAcDescText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (methodTeaNoAcDescText != null) {
                                                                                                    id = R.id.tv_qq;
                                                                                                    BaseTextView qqText = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (qqText != null) {
                                                                                                        id = R.id.tv_rl_phone;
                                                                                                        BaseTextView phoneText = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (phoneText != null) {
                                                                                                            id = R.id.tv_skype;
                                                                                                            BaseTextView skypeText = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (skypeText != null) {
                                                                                                                // Reached only after all 26 lookups succeeded. The
                                                                                                                // cast of rootView happens here, so a root that is
                                                                                                                // not a RelativeLayout fails with ClassCastException
                                                                                                                // instead of the missing-ID message.
                                                                                                                return new TestCourseClassTypeBinding((RelativeLayout) rootView,
                                                                                                                        acLayout,
                                                                                                                        acText,
                                                                                                                        changeAppAcLayout,
                                                                                                                        changeAppAcCheckBox,
                                                                                                                        changeAppAcText,
                                                                                                                        introduceText,
                                                                                                                        introduceAppText,
                                                                                                                        okButton,
                                                                                                                        qqText,
                                                                                                                        qqLayout,
                                                                                                                        testQqEditText,
                                                                                                                        skypeText,
                                                                                                                        testSkypeEditText,
                                                                                                                        skypeLayout,
                                                                                                                        phoneText,
                                                                                                                        changePhoneCheckBox,
                                                                                                                        phoneLayout,
                                                                                                                        changeAcCheckBox,
                                                                                                                        changeSkypeCheckBox,
                                                                                                                        changeQqCheckBox,
                                                                                                                        split2View,
                                                                                                                        methodTeaNoAcText,
                                                                                                                        methodTeaNoAcDescText,
                                                                                                                        methodTeaNoAcLayout,
                                                                                                                        changeMethodNoAcLayout,
                                                                                                                        methodCheckboxNoAcImage);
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
        // Worked case: if bt_yuekeOk, cb_change_ac and cb_change_AppAc are found but
        // cb_change_phone is not, id stays R.id.cb_change_phone, so the resource name looks like
        // package:id/cb_change_phone.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means every field of a returned binding is non-null,
        // so callers can use them without checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
