/*
 * Feeds a list of course-booking rows to an Android list view and turns a preview tap into
 * navigation. Callers replace or append rows through updateCourseStates, which then refreshes the
 * view. getView reuses row views through a holder and maps each row's state code to a seal image,
 * preview visibility and the enabled look of its texts. Lessons flagged as H5 get a rendered badge
 * from createNewBadge in front of their title. Preview buttons carry the appointment id as their
 * tag, and onClick reads that tag to open the course detail page and then close the host activity.
 */
package com.gardenor.bespoke.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.TimeZoneUtils;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.DrawableSpan;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.CourseStateBean;

import java.util.ArrayList;
import java.util.List;

/** 
 * 约课状态Adapter
 */
@NBSInstrumented
public class CourseStateAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Backing rows, always non-null. Incoming lists are copied into it with addAll, so the
     * caller's list is not held.
     */
    private List<CourseStateBean.CourseState> courseStates = new ArrayList<CourseStateBean.CourseState>();
    /**
     * Used to inflate rows and as the navigation source, and finished after a preview tap.
     */
    private Activity activity;

    public CourseStateAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Always replaces the current rows, never appends.
     */
    public void setCourseStates(List<CourseStateBean.CourseState> courseStates) {
    	updateCourseStates(courseStates, false);
    }
    
    /**
     * A null list leaves the rows untouched and sends no refresh. With hasMore false the old rows
     * are cleared first; with hasMore true the new rows are appended, as for a further page.
     */
    public void updateCourseStates(List<CourseStateBean.CourseState> courseStates, boolean hasMore) {
    	if (courseStates == null) {
    		return;
    	}
    	if(!hasMore) {
    		this.courseStates.clear();
    	}
        this.courseStates.addAll(courseStates);
        notifyDataSetChanged();
    }
    
    /**
     * Draws a styled TextView into a bitmap and places it over the leading "NEW" of "NEW " + tag,
     * so the badge sits before the lesson text as a single span.
     */
    public static CharSequence createNewBadge(String tag, String h5Tag) {
        TextView tv = new BaseTextView(AppDeviceInfo.getAppContext());
        tv.setTextColor(0xFFFFFFFF);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // The horizontal padding is four times the one-dip size, and it also serves as the corner
        // radius. For example, if dipToPx(1) returns 3, the padding and radius are both 12 px.
        int padding = ScreenUtils.dipToPx(1)*4;
        
        tv.setPaddingRelative(padding, ScreenUtils.dipToPx(1), padding, ScreenUtils.dipToPx(1));
        
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(padding);
        gradientDrawable.setColor(0xff26B7FF);
        tv.setBackground(gradientDrawable);
    	
        // The h5Tag text is used when present. An empty or null h5Tag falls back to a localized
        // default label.
        tv.setText(TextUtils.isEmpty(h5Tag) ? ResUtils.getLocalizedString("tab_subscribe_new_teaching_material") : h5Tag);
        
        // The view is never attached to a window, so it is measured and laid out by hand to get
        // the bitmap size.
        tv.measure(-1, -1);
        int width = tv.getMeasuredWidth();
        int height = tv.getMeasuredHeight();
        
        tv.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        tv.draw(canvas);
        
        Drawable drawable = new BitmapDrawable(bitmap);
        drawable.setBounds(0, 0, width, height);
        // The badge image replaces the "NEW" prefix
        SpannableString spannableString = new SpannableString("NEW " + tag);
        try {
            // The span covers characters 0 to 3, the letters "NEW", so the space before the tag
            // stays as text. If setSpan throws, the plain "NEW " + tag string is returned.
            spannableString.setSpan(new DrawableSpan(drawable), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }
    
    @Override
    public int getCount() {
        return courseStates.size();
    }

    @Override
    public Object getItem(int i) {
        // Out-of-range positions give null instead of throwing.
        if (i < 0 || i >= courseStates.size()) {
            return null;
        }
        return courseStates.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SpecViewHolder holder;
        // A new row is inflated only when there is no recycled view. Its child views and click
        // listeners are wired once here, and recycled rows reuse the holder stored in the tag.
        if (view == null) {
            holder = new SpecViewHolder();
            view = LayoutInflater.from(activity).inflate(R.layout.course_state_succ_layout, viewGroup, false);
            view.setTag(holder);
            
            holder.courseTypeView = (TextView) view.findViewById(R.id.tv_course_type);
            holder.timeView = (TextView) view.findViewById(R.id.time);
            holder.unitView = (TextView) view.findViewById(R.id.tv_course_unit);
            holder.lessonView = (TextView) view.findViewById(R.id.lesson);
            view.setOnClickListener(this);
            // Replaces the root view's id, so row taps reach onClick with tag_first, which onClick
            // ignores.
            view.setId(R.id.tag_first);
            holder.sealView = (ImageView) view.findViewById(R.id.iv_seal);
            holder.previewView = (TextView) view.findViewById(R.id.tv_preview);
    		ResUtils.setText(holder.previewView, "appointment_success_preview");
            holder.previewView.setOnClickListener(this);
        } else {
            holder = (SpecViewHolder) view.getTag();
        }
        CourseStateBean.CourseState state = courseStates.get(i);
        holder.courseState = state;
        // Shows the open time followed by a space and the default time-zone name.
        holder.timeView.setText(state.showOpenTime + ' ' + TimeZoneUtils.getDefaultTimeZoneName());
        boolean enabled = false;
		// Resets the preview label on every bind, including recycled rows.
		ResUtils.setText(holder.previewView, "appointment_success_preview");
        holder.lessonView.setText(state.supportH5 ? createNewBadge(state.courseLesson, state.h5Tag) : state.courseLesson);
        holder.courseTypeView.setText(state.lessonTypeText);
        // The level/unit line appears only when both the level and the unit are non-empty.
        if (TextUtils.isEmpty(state.courseLevel) || TextUtils.isEmpty(state.courseUnit)) {
            holder.unitView.setVisibility(View.GONE);
        } else {
            holder.unitView.setText(state.getLevelUnit());
            holder.unitView.setVisibility(View.VISIBLE);
        }
        // onClick reads this tag back and casts it to String.
        holder.previewView.setTag(state.appointId);
        // State 1 shows the appoint seal and shows preview only when previewStatus is 1. State 0
        // shows the unget seal and hides preview. Any other state enables the texts and clears
        // seal and preview.
        if (state.state == 1) {
        	holder.sealView.setImageResource(R.drawable.icon_seal_appoint);
        	if (state.previewStatus == 1) {
        		holder.previewView.setVisibility(View.VISIBLE);
        	} else {
        		holder.previewView.setVisibility(View.GONE);
        	}
			enabled = true;
        } else if (state.state == 0) {
        	holder.sealView.setImageResource(R.drawable.icon_seal_unget);
        	holder.previewView.setVisibility(View.GONE);
        } else {
        	holder.sealView.setImageDrawable(null);
        	holder.previewView.setVisibility(View.GONE);
        	enabled = true;
        }
        // Only state 0 leaves these three texts disabled.
        holder.lessonView.setEnabled(enabled);
        holder.unitView.setEnabled(enabled);
        holder.timeView.setEnabled(enabled);

        return view;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        // Only preview taps act. Row taps carry tag_first and fall through to the exit call.
        if (id != R.id.tag_first && id == R.id.tv_preview) {
            if (activity == null) {
                // The exit call must match the enter call on every path, including this early
                // return.
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            String appointId = (String) v.getTag();
            PageRouterUtil.openCourseDetail(activity, appointId, 1);
            // The host activity is finished after the detail page is opened.
            activity.finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Caches a row's child views so recycled rows skip findViewById.
     */
    private static class SpecViewHolder {
        public TextView timeView;
        public TextView courseTypeView;
        public TextView lessonView;
        public TextView unitView;
        public TextView previewView;
        public ImageView sealView;
        public CourseStateBean.CourseState courseState;
    }
}
