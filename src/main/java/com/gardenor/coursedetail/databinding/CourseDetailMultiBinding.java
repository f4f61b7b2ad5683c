/*
 * Binds the fragment_course_detail_multi layout, whose root is a ScrollView, to typed fields: two
 * CourseDetailCellView cells, a WebImageView, a LinearLayout and seven BaseTextView labels.
 * inflate creates the tree without attaching it, optionally adds it to the parent, then passes it
 * to bind. bind resolves each child id in a fixed order and either returns a binding holding all
 * of them or throws, naming the first absent id. All fields are final and set once in the private
 * constructor, so a binding stays tied to the view tree it was built from.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;

public final class CourseDetailMultiBinding implements ViewBinding {
    @NonNull
    public final CourseDetailCellView cellCourseRecord;
    @NonNull
    public final CourseDetailCellView cellCourseWonderful;
    @NonNull
    public final LinearLayout layoutPreCourseDetail;
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final BaseTextView tvCancelNotice;
    @NonNull
    public final BaseTextView tvDateCourseDetail;
    @NonNull
    public final BaseTextView tvLessonCourseDetail;
    @NonNull
    public final BaseTextView tvLevelCourseDetail;
    @NonNull
    public final BaseTextView tvTeaNameCourseDetail;
    @NonNull
    public final BaseTextView tvToolsCourseDetail;
    @NonNull
    public final BaseTextView tvUnitCourseDetail;
    @NonNull
    public final WebImageView vTeaPic;

    /**
     * Parameter order (root, two cells, image, layout, then the seven text views) differs from the
     * order the fields are declared in. Many parameters share a type, so a swapped argument in
     * bind would still compile but bind the wrong views.
     */
    private CourseDetailMultiBinding(@NonNull ScrollView scrollView, @NonNull CourseDetailCellView courseDetailCellView, @NonNull CourseDetailCellView courseDetailCellView2, @NonNull WebImageView webImageView, @NonNull LinearLayout linearLayout,
                                     @NonNull BaseTextView baseTextView, @NonNull BaseTextView baseTextView2, @NonNull BaseTextView baseTextView3, @NonNull BaseTextView baseTextView4, @NonNull BaseTextView baseTextView5, @NonNull BaseTextView baseTextView6, @NonNull BaseTextView baseTextView7) {
        this.rootView = scrollView;
        this.cellCourseRecord = courseDetailCellView;
        this.cellCourseWonderful = courseDetailCellView2;
        this.vTeaPic = webImageView;
        this.layoutPreCourseDetail = linearLayout;
        this.tvCancelNotice = baseTextView;
        this.tvDateCourseDetail = baseTextView2;
        this.tvLessonCourseDetail = baseTextView3;
        this.tvLevelCourseDetail = baseTextView4;
        this.tvTeaNameCourseDetail = baseTextView5;
        this.tvToolsCourseDetail = baseTextView6;
        this.tvUnitCourseDetail = baseTextView7;
    }

    @NonNull
    public static CourseDetailMultiBinding bind(@NonNull View view) {
        // Each lookup runs only if the previous one succeeded. id is reassigned before every
        // lookup so that, on failure, it names the view that was missing.
        int id = R.id.cell_course_record;
        CourseDetailCellView courseDetailCellView = (CourseDetailCellView) ViewBindings.findChildViewById(view, id);
        if (courseDetailCellView != null) {
            id = R.id.cell_course_wonderful;
            CourseDetailCellView courseDetailCellView2 = (CourseDetailCellView) ViewBindings.findChildViewById(view, id);
            if (courseDetailCellView2 != null) {
                id = R.id.iv_tea_pic_course_detail;
                WebImageView webImageView = (WebImageView) ViewBindings.findChildViewById(view, id);
                if (webImageView != null) {
                    id = R.id.layout_pre_course_detail;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.tv_cancel_notice;
                        BaseTextView baseTextView = (BaseTextView) ViewBindings.findChildViewById(view, id);
                        if (baseTextView != null) {
                            id = R.id.tv_date_course_detail;
                            BaseTextView baseTextView2 = (BaseTextView) ViewBindings.findChildViewById(view, id);
                            if (baseTextView2 != null) {
                                id = R.id.tv_lesson_course_detail;
                                BaseTextView baseTextView3 = (BaseTextView) ViewBindings.findChildViewById(view, id);
                                if (baseTextView3 != null) {
                                    id = R.id.tv_level_course_detail;
                                    BaseTextView baseTextView4 = (BaseTextView) ViewBindings.findChildViewById(view, id);
                                    if (baseTextView4 != null) {
                                        id = R.id.tv_tea_name_course_detail;
                                        BaseTextView baseTextView5 = (BaseTextView) ViewBindings.findChildViewById(view, id);
                                        if (baseTextView5 != null) {
                                            id = R.id.tv_tools_course_detail;
                                            BaseTextView baseTextView6 = (BaseTextView) ViewBindings.findChildViewById(view, id);
                                            if (baseTextView6 != null) {
                                                id = R.id.tv_unit_course_detail;
                                                BaseTextView baseTextView7 = (BaseTextView) ViewBindings.findChildViewById(view, id);
                                                if (baseTextView7 != null) {
                                                    // The root is cast to ScrollView only after all
                                                    // eleven children are found, so a missing child is
                                                    // reported before a wrong root type could raise
                                                    // ClassCastException.
                                                    return new CourseDetailMultiBinding((ScrollView) view, courseDetailCellView, courseDetailCellView2, webImageView, linearLayout, baseTextView, baseTextView2, baseTextView3, baseTextView4, baseTextView5, baseTextView6, baseTextView7);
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
        // Reached on the first null lookup. getResourceName turns the id into a readable name,
        // such as package:id/tv_unit_course_detail, for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CourseDetailMultiBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout_ attributes in the XML have no parent to be resolved
        // against, and the view is left unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CourseDetailMultiBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here. Passing the parent still lets the inflater build
        // layout params for the root against it; attaching is done below by hand.
        View inflate = layoutInflater.inflate(R.layout.fragment_course_detail_multi, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true; with null this call
            // throws NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }
}
