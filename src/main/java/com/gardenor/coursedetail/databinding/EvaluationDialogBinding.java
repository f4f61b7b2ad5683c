/*
 * Binds the views of the dialog_evaluation_layout resource to typed final fields, so callers can
 * reach each child without their own findViewById calls. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up all thirty child IDs in a fixed order and calls
 * the private constructor only when every one is found; otherwise it throws, naming the first ID
 * that was missing. The object holds nothing but these view references, so it stays valid exactly
 * as long as the tree it was built from. Callers show getRoot and then work through the public
 * fields.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.BaseEditText;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.wheel.ScrollViewExtend;
import com.gardenor.coursedetail.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Only bind calls the private constructor, and only after every lookup returned non-null, so no
 * instance can exist with an unset field.
 */
public final class EvaluationDialogBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is typed RelativeLayout because bind casts
     * the passed view to that class, so the layout's top element must be a RelativeLayout or a
     * subclass of it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Comes from R.id.ll_btn. Like every field below, it points into the tree under rootView and
     * is final, so if that view is later swapped out of the hierarchy, this reference still points
     * at the old one.
     */
    @NonNull
    public final LinearLayout btnLayout;

    @NonNull
    public final LinearLayout childLayout;

    @NonNull
    public final ImageView closeImage;

    /**
     * Looked up from R.id.cl_fail and paired with clSuccessLayout from R.id.cl_success. Both are
     * ConstraintLayout, so changing either element's class in the layout file also needs this type
     * changed, or bind throws a ClassCastException at the lookup.
     */
    @NonNull
    public final ConstraintLayout clFailLayout;

    @NonNull
    public final ImageView failImage;

    @NonNull
    public final BaseTextView failRetryText;

    /**
     * A Space from R.id.space_fail that takes up room and draws nothing, yet bind still requires
     * it, so deleting it from the layout makes bind throw just as for any visible view.
     */
    @NonNull
    public final Space failSpace;

    @NonNull
    public final BaseTextView failTipsText;

    /**
     * Bound to R.id.face. The binding only keeps the reference; it loads, starts and stops no
     * animation itself.
     */
    @NonNull
    public final LottieAnimationView faceAnimation;

    /**
     * TagFlowLayout from R.id.difficulty_label; evaluationLabelLayout below comes from
     * R.id.evaluation_label with the same type. Neither gets an adapter here, so their tags come
     * from whoever uses the binding.
     */
    @NonNull
    public final TagFlowLayout difficultyLabelLayout;

    @NonNull
    public final TagFlowLayout evaluationLabelLayout;

    @NonNull
    public final LinearLayout labelLayout;

    @NonNull
    public final BaseTextView labelText;

    @NonNull
    public final BaseTextView likeText;

    /**
     * Its view ID is R.id.tv_parent, not one following the field name, so renaming that ID in the
     * layout file must be matched in the lookup inside bind, where it sits between tv_like and
     * tv_success_thank.
     */
    @NonNull
    public final BaseTextView orgLabelText;

    /**
     * From R.id.edit_content. The binding never reads its text, so whatever the user types lives
     * only in the view until a caller fetches it.
     */
    @NonNull
    public final BaseEditText editContentEditText;

    @NonNull
    public final LinearLayout submitLayout;

    @NonNull
    public final ImageView starImage;

    @NonNull
    public final BaseTextView tipText;

    @NonNull
    public final LinearLayout starBtnLayout;

    /**
     * From R.id.btn_submit, the first ID bind checks, so a layout lacking this view is reported by
     * this ID before any other view is searched.
     */
    @NonNull
    public final BaseTextView submitButton;

    @NonNull
    public final ConstraintLayout clSuccessLayout;

    @NonNull
    public final BaseTextView successThankText;

    @NonNull
    public final BaseTextView successTipsText;

    @NonNull
    public final ImageView successImage;

    /**
     * From R.id.sv_content and typed ScrollViewExtend, so the matching element in the layout must
     * be that class or a subclass for the cast in the lookup to succeed.
     */
    @NonNull
    public final ScrollViewExtend contentScrollView;

    @NonNull
    public final LinearLayout teaLayout;

    @NonNull
    public final BaseTextView teacherTipText;

    @NonNull
    public final BaseTextView expText;

    /**
     * Declared last and passed as the last constructor argument, but its lookup by
     * R.id.space_success runs in the middle of bind, right after space_fail.
     */
    @NonNull
    public final Space successSpace;

    /**
     * The parameters follow the field order, not bind's lookup order, and bind passes its
     * arguments by position. If two parameters of the same type, such as two BaseTextView values,
     * are swapped in one place but not the other, the code still compiles and the fields point at
     * the wrong views.
     */
    private EvaluationDialogBinding(@NonNull RelativeLayout rootView,
                                    @NonNull LinearLayout btnLayout,
                                    @NonNull LinearLayout childLayout,
                                    @NonNull ImageView closeImage,
                                    @NonNull ConstraintLayout clFailLayout,
                                    @NonNull ImageView failImage,
                                    @NonNull BaseTextView failRetryText,
                                    @NonNull Space failSpace,
                                    @NonNull BaseTextView failTipsText,
                                    @NonNull LottieAnimationView faceAnimation,
                                    @NonNull TagFlowLayout difficultyLabelLayout,
                                    @NonNull TagFlowLayout evaluationLabelLayout,
                                    @NonNull LinearLayout labelLayout,
                                    @NonNull BaseTextView labelText,
                                    @NonNull BaseTextView likeText,
                                    @NonNull BaseTextView orgLabelText,
                                    @NonNull BaseEditText editContentEditText,
                                    @NonNull LinearLayout submitLayout,
                                    @NonNull ImageView starImage,
                                    @NonNull BaseTextView tipText,
                                    @NonNull LinearLayout starBtnLayout,
                                    @NonNull BaseTextView submitButton,
                                    @NonNull ConstraintLayout clSuccessLayout,
                                    @NonNull BaseTextView successThankText,
                                    @NonNull BaseTextView successTipsText,
                                    @NonNull ImageView successImage,
                                    @NonNull ScrollViewExtend contentScrollView,
                                    @NonNull LinearLayout teaLayout,
                                    @NonNull BaseTextView teacherTipText,
                                    @NonNull BaseTextView expText,
                                    @NonNull Space successSpace) {
        // No assignment checks for null, because bind has already rejected every missing view
        // before it calls this constructor.
        this.rootView = rootView;
        this.btnLayout = btnLayout;
        this.childLayout = childLayout;
        this.closeImage = closeImage;
        this.clFailLayout = clFailLayout;
        this.failImage = failImage;
        this.failRetryText = failRetryText;
        this.failSpace = failSpace;
        this.failTipsText = failTipsText;
        this.faceAnimation = faceAnimation;
        this.difficultyLabelLayout = difficultyLabelLayout;
        this.evaluationLabelLayout = evaluationLabelLayout;
        this.labelLayout = labelLayout;
        this.labelText = labelText;
        this.likeText = likeText;
        this.orgLabelText = orgLabelText;
        this.editContentEditText = editContentEditText;
        this.submitLayout = submitLayout;
        this.starImage = starImage;
        this.tipText = tipText;
        this.starBtnLayout = starBtnLayout;
        this.submitButton = submitButton;
        this.clSuccessLayout = clSuccessLayout;
        this.successThankText = successThankText;
        this.successTipsText = successTipsText;
        this.successImage = successImage;
        this.contentScrollView = contentScrollView;
        this.teaLayout = teaLayout;
        this.teacherTipText = teacherTipText;
        this.expText = expText;
        this.successSpace = successSpace;
    }

    /**
     * Narrows the return type from View to RelativeLayout, which the override allows, so callers
     * get RelativeLayout methods on the root without a cast.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater gives the root no LayoutParams and the layout_
     * attributes on the root element are dropped. Whoever adds the root to a container or dialog
     * must supply the params.
     */
    @NonNull
    public static EvaluationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so the root gets LayoutParams made by that parent.
     * Inflation always uses attachToRoot false, because attaching through the inflater would
     * return the parent instead of the layout root, and bind would then search and cast the wrong
     * view.
     */
    @NonNull
    public static EvaluationDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_evaluation_layout, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly;
        // with parent null and the flag true, this line throws NullPointerException before any
        // binding exists.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds these IDs, for example one inflated elsewhere. Each
     * ViewBindings.findChildViewById call searches below rootView, and its generic result is cast
     * to the local variable's type, so a view with the right ID but a different class throws
     * ClassCastException rather than yielding null.
     */
    @NonNull
    public static EvaluationDialogBinding bind(@NonNull View rootView) {
        // id always holds the ID last tried, so when a lookup returns null and the nested ifs fall
        // through, the code after them still knows which view was missing.
        int id;
        // Lookups run in ID-name order, from btn_submit through tv_tip. When several views are
        // absent, only the first one in this order is reported.
        id = R.id.btn_submit;
        BaseTextView submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {
            id = R.id.cl_fail;
            ConstraintLayout clFailLayout = ViewBindings.findChildViewById(rootView, id);
            if (clFailLayout != null) {
                id = R.id.cl_success;
                ConstraintLayout clSuccessLayout = ViewBindings.findChildViewById(rootView, id);
                if (clSuccessLayout != null) {
                    id = R.id.difficulty_label;
                    TagFlowLayout difficultyLabelLayout = ViewBindings.findChildViewById(rootView, id);
                    if (difficultyLabelLayout != null) {
                        id = R.id.edit_content;
                        BaseEditText editContentEditText = ViewBindings.findChildViewById(rootView, id);
                        if (editContentEditText != null) {
                            id = R.id.evaluation_label;
                            TagFlowLayout evaluationLabelLayout = ViewBindings.findChildViewById(rootView, id);
                            if (evaluationLabelLayout != null) {
                                id = R.id.face;
                                LottieAnimationView faceAnimation = ViewBindings.findChildViewById(rootView, id);
                                if (faceAnimation != null) {
                                    id = R.id.iv_close;
                                    ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
                                    if (closeImage != null) {
                                        id = R.id.iv_fail;
                                        ImageView failImage = ViewBindings.findChildViewById(rootView, id);
                                        if (failImage != null) {
                                            id = R.id.iv_star;
                                            ImageView starImage = ViewBindings.findChildViewById(rootView, id);
                                            if (starImage != null) {
                                                id = R.id.iv_success;
                                                ImageView successImage = ViewBindings.findChildViewById(rootView, id);
                                                if (successImage != null) {
                                                    id = R.id.ll_btn;
                                                    LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (btnLayout != null) {
                                                        id = R.id.ll_child;
                                                        LinearLayout childLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (childLayout != null) {
                                                            id = R.id.ll_label;
                                                            LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (labelLayout != null) {
                                                                id = R.id.ll_star_btn;
                                                                LinearLayout starBtnLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (starBtnLayout != null) {
                                                                    id = R.id.ll_submit;
                                                                    LinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
                                                                    if (submitLayout != null) {
                                                                        id = R.id.ll_tea;
                                                                        LinearLayout teaLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (teaLayout != null) {
                                                                            id = R.id.space_fail;
                                                                            Space failSpace = ViewBindings.findChildViewById(rootView, id);
                                                                            if (failSpace != null) {
                                                                                id = R.id.space_success;
                                                                                Space successSpace = ViewBindings.findChildViewById(rootView, id);
                                                                                if (successSpace != null) {
                                                                                    id = R.id.sv_content;
                                                                                    ScrollViewExtend contentScrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (contentScrollView != null) {
                                                                                        id = R.id.tv_exp;
                                                                                        BaseTextView expText = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (expText != null) {
                                                                                            id = R.id.tv_fail_retry;
                                                                                            BaseTextView failRetryText = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (failRetryText != null) {
                                                                                                id = R.id.tv_fail_tips;
                                                                                                BaseTextView failTipsText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (failTipsText != null) {
                                                                                                    id = R.id.tv_label;
                                                                                                    BaseTextView labelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (labelText != null) {
                                                                                                        id = R.id.tv_like;
                                                                                                        BaseTextView likeText = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (likeText != null) {
                                                                                                            id = R.id.tv_parent;
                                                                                                            BaseTextView orgLabelText = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (orgLabelText != null) {
                                                                                                                id = R.id.tv_success_thank;
                                                                                                                BaseTextView successThankText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (successThankText != null) {
                                                                                                                    id = R.id.tv_success_tips;
                                                                                                                    BaseTextView successTipsText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (successTipsText != null) {
                                                                                                                        id = R.id.tv_teacher_tip;
                                                                                                                        BaseTextView teacherTipText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (teacherTipText != null) {
                                                                                                                            id = R.id.tv_tip;
                                                                                                                            BaseTextView tipText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tipText != null) {
                                                                                                                                // Reached only when all thirty lookups succeeded.
                                                                                                                                // The cast of rootView happens here, last, so a root
                                                                                                                                // of another class fails with ClassCastException
                                                                                                                                // instead of the missing-ID message.
                                                                                                                                return new EvaluationDialogBinding((RelativeLayout) rootView,
                                                                                                                                        btnLayout,
                                                                                                                                        childLayout,
                                                                                                                                        closeImage,
                                                                                                                                        clFailLayout,
                                                                                                                                        failImage,
                                                                                                                                        failRetryText,
                                                                                                                                        failSpace,
                                                                                                                                        failTipsText,
                                                                                                                                        faceAnimation,
                                                                                                                                        difficultyLabelLayout,
                                                                                                                                        evaluationLabelLayout,
                                                                                                                                        labelLayout,
                                                                                                                                        labelText,
                                                                                                                                        likeText,
                                                                                                                                        orgLabelText,
                                                                                                                                        editContentEditText,
                                                                                                                                        submitLayout,
                                                                                                                                        starImage,
                                                                                                                                        tipText,
                                                                                                                                        starBtnLayout,
                                                                                                                                        submitButton,
                                                                                                                                        clSuccessLayout,
                                                                                                                                        successThankText,
                                                                                                                                        successTipsText,
                                                                                                                                        successImage,
                                                                                                                                        contentScrollView,
                                                                                                                                        teaLayout,
                                                                                                                                        teacherTipText,
                                                                                                                                        expText,
                                                                                                                                        successSpace);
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
                    }
                }
            }
        }
        // Worked case: if btn_submit and cl_fail are found but cl_success is not, id still equals
        // R.id.cl_success when the ifs fall through, so getResourceName yields a name of the form
        // package:id/cl_success.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing, never by returning null, so callers cannot
        // receive a binding with an absent field and need no null checks on the fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
