/*
 * Binds the fragment_open_class_desc layout to typed fields: BaseTextViews, an HtmlTextView, a
 * share ImageView, a WebImageView, layouts, a ScrollView and a ViewStub. Callers either inflate
 * through one of the two inflate overloads or bind a tree they already hold. bind resolves twenty
 * children one by one in the order the fields are declared. Construction happens only when each
 * lookup succeeds, and the first miss ends the search with a NullPointerException naming that
 * resource. The resulting fields are final and non-null, so callers never need to query the tree
 * again for these views.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.classroom.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class OpenClassDescBinding implements ViewBinding {
  /**
   * This is the same object as the view given to bind. It must be a RelativeLayout, or the cast at
   * construction throws a ClassCastException.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout courseDesc;

  @NonNull
  public final BaseTextView courseNameDetail;

  @NonNull
  public final BaseTextView courseOther;

  @NonNull
  public final BaseTextView coursePersonDetail;

  @NonNull
  public final BaseTextView coursePlanDetail;

  @NonNull
  public final BaseTextView courseSummary;

  /**
   * Typed as HtmlTextView from the htmltextview library, unlike the BaseTextView fields around it.
   * The view under course_summary_detail must be that class for bind to succeed.
   */
  @NonNull
  public final HtmlTextView courseSummaryDetail;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final WebImageView teaPic;

  @NonNull
  public final BaseTextView teaCrit;

  @NonNull
  public final BaseTextView teaName;

  @NonNull
  public final BaseTextView teaNull;

  @NonNull
  public final BaseTextView titleFour;

  @NonNull
  public final BaseTextView titleFive;

  /**
   * Holds the ViewStub itself, not the content it inflates. Once a stub is inflated it removes
   * itself from the hierarchy, so callers need the view returned by its inflate call to reach that
   * content.
   */
  @NonNull
  public final ViewStub bottomBuyStub;

  @NonNull
  public final RelativeLayout teaLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final BaseTextView coursePrice;

  @NonNull
  public final BaseTextView courseTea;

  /**
   * A plain TextView, so bind only requires the view under tv_tea_desc to be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView teaDesc;

  /**
   * Private. bind is the only caller and passes all twenty views after checking each one for null.
   */
  private OpenClassDescBinding(@NonNull RelativeLayout root, @NonNull LinearLayout courseDesc,
      @NonNull BaseTextView courseNameDetail, @NonNull BaseTextView courseOther,
      @NonNull BaseTextView coursePersonDetail, @NonNull BaseTextView coursePlanDetail,
      @NonNull BaseTextView courseSummary, @NonNull HtmlTextView courseSummaryDetail,
      @NonNull ImageView shareIcon, @NonNull WebImageView teaPic, @NonNull BaseTextView teaCrit,
      @NonNull BaseTextView teaName, @NonNull BaseTextView teaNull, @NonNull BaseTextView titleFour,
      @NonNull BaseTextView titleFive, @NonNull ViewStub bottomBuyStub,
      @NonNull RelativeLayout teaLayout, @NonNull ScrollView scrollView,
      @NonNull BaseTextView coursePrice, @NonNull BaseTextView courseTea,
      @NonNull TextView teaDesc) {
    this.root = root;
    this.courseDesc = courseDesc;
    this.courseNameDetail = courseNameDetail;
    this.courseOther = courseOther;
    this.coursePersonDetail = coursePersonDetail;
    this.coursePlanDetail = coursePlanDetail;
    this.courseSummary = courseSummary;
    this.courseSummaryDetail = courseSummaryDetail;
    this.shareIcon = shareIcon;
    this.teaPic = teaPic;
    this.teaCrit = teaCrit;
    this.teaName = teaName;
    this.teaNull = teaNull;
    this.titleFour = titleFour;
    this.titleFive = titleFive;
    this.bottomBuyStub = bottomBuyStub;
    this.teaLayout = teaLayout;
    this.scrollView = scrollView;
    this.coursePrice = coursePrice;
    this.courseTea = courseTea;
    this.teaDesc = teaDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OpenClassDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching lets the root take layout params suited to that parent.
    // It is then added only when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_open_class_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassDescBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // A break from this labeled block skips the return and falls through to the shared error
    // below, so only a full pass builds the binding. id is set before every lookup and so always
    // names the one that failed. For example, if course_desc through mTvTitle5 resolve but
    // rl_bottom_buy does not, the message names rl_bottom_buy and the remaining five views are not
    // looked up.
    missingId: {
      id = R.id.course_desc;
      // The generic lookup result is cast to the declared type on assignment. A view that exists
      // under this id but has another class therefore raises a ClassCastException here rather than
      // the missing-view error.
      LinearLayout courseDesc = ViewBindings.findChildViewById(rootView, id);
      if (courseDesc == null) {
        break missingId;
      }

      id = R.id.course_name_detail;
      BaseTextView courseNameDetail = ViewBindings.findChildViewById(rootView, id);
      if (courseNameDetail == null) {
        break missingId;
      }

      id = R.id.course_other;
      BaseTextView courseOther = ViewBindings.findChildViewById(rootView, id);
      if (courseOther == null) {
        break missingId;
      }

      id = R.id.course_person_detail;
      BaseTextView coursePersonDetail = ViewBindings.findChildViewById(rootView, id);
      if (coursePersonDetail == null) {
        break missingId;
      }

      id = R.id.course_plan_detail;
      BaseTextView coursePlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (coursePlanDetail == null) {
        break missingId;
      }

      id = R.id.course_summary;
      BaseTextView courseSummary = ViewBindings.findChildViewById(rootView, id);
      if (courseSummary == null) {
        break missingId;
      }

      id = R.id.course_summary_detail;
      HtmlTextView courseSummaryDetail = ViewBindings.findChildViewById(rootView, id);
      if (courseSummaryDetail == null) {
        break missingId;
      }

      id = R.id.iv_course_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.iv_teapic;
      WebImageView teaPic = ViewBindings.findChildViewById(rootView, id);
      if (teaPic == null) {
        break missingId;
      }

      id = R.id.mTvTeaCrit;
      BaseTextView teaCrit = ViewBindings.findChildViewById(rootView, id);
      if (teaCrit == null) {
        break missingId;
      }

      id = R.id.mTvTeaName;
      BaseTextView teaName = ViewBindings.findChildViewById(rootView, id);
      if (teaName == null) {
        break missingId;
      }

      id = R.id.mTvTeaNull;
      BaseTextView teaNull = ViewBindings.findChildViewById(rootView, id);
      if (teaNull == null) {
        break missingId;
      }

      id = R.id.mTvTitle4;
      BaseTextView titleFour = ViewBindings.findChildViewById(rootView, id);
      if (titleFour == null) {
        break missingId;
      }

      id = R.id.mTvTitle5;
      BaseTextView titleFive = ViewBindings.findChildViewById(rootView, id);
      if (titleFive == null) {
        break missingId;
      }

      id = R.id.rl_bottom_buy;
      ViewStub bottomBuyStub = ViewBindings.findChildViewById(rootView, id);
      if (bottomBuyStub == null) {
        break missingId;
      }

      id = R.id.rl_tea;
      RelativeLayout teaLayout = ViewBindings.findChildViewById(rootView, id);
      if (teaLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_course_price;
      BaseTextView coursePrice = ViewBindings.findChildViewById(rootView, id);
      if (coursePrice == null) {
        break missingId;
      }

      id = R.id.tv_course_tea;
      BaseTextView courseTea = ViewBindings.findChildViewById(rootView, id);
      if (courseTea == null) {
        break missingId;
      }

      id = R.id.tv_tea_desc;
      TextView teaDesc = ViewBindings.findChildViewById(rootView, id);
      if (teaDesc == null) {
        break missingId;
      }

      // All twenty lookups returned non-null views to get here. rootView is cast to RelativeLayout
      // to serve as root.
      return new OpenClassDescBinding((RelativeLayout) rootView, courseDesc, courseNameDetail,
          courseOther, coursePersonDetail, coursePlanDetail, courseSummary, courseSummaryDetail,
          shareIcon, teaPic, teaCrit, teaName, teaNull, titleFour, titleFive, bottomBuyStub,
          teaLayout, scrollView, coursePrice, courseTea, teaDesc);
    }
    // getResourceName gives the full package:id/name form, so for a missing scrollview the message
    // ends with id/scrollview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
