/*
 * Shows one inflated item view per student in a vertical or horizontal strip and routes
 * per-student commands to that item. setMembers creates a MemberHolder for each student and stores
 * it in two places: the student's data field and memberEntries under the userId. Every public
 * per-student method resolves the holder through findHolder and quietly returns (or yields -1 or
 * null) when none is found. Each holder keeps its own mic, camera, mode and enabled flags and
 * pushes them into its MultiVideoClassVideoView. Mic toggles are reported through the static
 * listener, which setListener and the attach and detach callbacks keep pointed at the most
 * recently attached instance's listener.
 */
package com.gardenor.multivideoclass.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.gardenor.appstub.openclass.bean.ClassConf;
import com.gardenor.baseclass.mgr.ClassRoomListener;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.multivideoclass.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultiVideoClassMemberView extends LinearLayout {
    /**
     * Shared by every instance and every holder; notifyVideo reads it at click time, so it has to
     * be set before a mic toggle reaches a holder.
     */
    public static ClassRoomListener listener;
    /**
     * The listener this instance set, restored on attach and released on detach.
     */
    private ClassRoomListener ownListener;
    /**
     * Keyed by userId; a repeated userId replaces the earlier entry, so the map fallback in
     * findHolder finds the newest holder for that id.
     */
    private HashMap<String, MemberEntry> memberEntries = new HashMap<>();

    public MultiVideoClassMemberView(Context context) {
        super(context);
        init(context);
    }


    public MultiVideoClassMemberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultiVideoClassMemberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
    }

    /**
     * Per-item state for one student: enabled gates mic clicks and primary gates camera clicks,
     * and both start true so a fresh item accepts either.
     */
    private class MemberHolder {
        private View itemView;
        private MultiVideoClassVideoView videoView;
        private Student student;
        private boolean primary = true;
        private boolean enabled = true;
        private boolean videoOn = true;
        private boolean audioOn = true;
        private boolean loading = false;

        MemberHolder(View itemView) {
            this.itemView = itemView;
            this.videoView = itemView.findViewById(R.id.stu_video_view);
            this.videoView.setCallback(callback);
        }

        private MultiVideoClassVideoView.Callback2 callback = new MultiVideoClassVideoView.Callback2() {
            @Override
            public void onMicClick() {
                super.onMicClick();
                // While disabled, mic clicks change nothing and nothing is reported.
                if (!enabled) return;
                audioOn = !audioOn;
                videoView.setMicState(enabled, audioOn);
                // hide is the inverse of the new audio state, e.g. audioOn going from true to
                // false sends hide=true.
                notifyVideo(student.userId, !audioOn);
            }

            @Override
            public void onCameraClick() {
                super.onCameraClick();
                // The camera only toggles while the item is in mode 0 (see setMode).
                if (!primary) return;
                videoOn = !videoOn;
                videoView.setVideoState(primary, videoOn);
                // The cover is shown exactly when video is on after the toggle.
                videoView.setCoverVisible(videoOn);
            }

            @Override
            public void onCloseClick() {
                super.onCloseClick();
                videoView.setLoading(ResourceUtil.getLocalizedString("class_click_open_video"));
            }

            @Override
            public void onNotInClassClick() {
                super.onNotInClassClick();
            }

            @Override
            public void onLayerClick() {
                // Re-applies the stored flags and shows video or mic as on only when the item both
                // allows it and has it switched on, e.g. primary=false shows video off even while
                // videoOn is true.
                videoView.setVideoState(primary, primary && videoOn);
                videoView.setMicState(enabled, enabled && audioOn);
            }
        };

        void clearSurface() {
            videoView.setContent(null);
        }

        void stop() {
            videoView.resetRootView();
        }

        int getMode() {
            return videoView.getCurrentMode();
        }

        void bind(Student student) {
            if (student == null) return;
            this.student = student;
            videoView.setName(student.name);
            // primary is still true here because addMemberView binds before any setMode call, so a
            // freshly added item starts enabled.
            this.setEnabledState(primary);
            setStar(student);
            // Only the student whose userId matches GlobalParams.lastMessage gets the loading text
            // and has its click layer turned off; every other student gets the not-in-classroom
            // text.
            if(TextUtils.equals(GlobalParams.lastMessage,student.userId)){
                videoView.setLoading(ResourceUtil.getLocalizedString("common_loading"));
                videoView.setClickLayer(false);
            }else {
                videoView.setLoading(ResourceUtil.getLocalizedString("multiclass_not_in_the_classroom"));
            }
            // Changes the existing layout params in place to give every item the same shared
            // window height.
            videoView.getLayoutParams().height = ClassConf.MULTI_VIDEO_WINDOW_HEIGHT;
        }

        void setSurface(View surface) {
            videoView.setContent(surface);
        }

        void refresh(Student student) {
            if (student == null) return;
            // Re-applies the current enabled flag so the mic icon is redrawn from stored state;
            // from the new student object only the star count is taken.
            this.setEnabledState(enabled);
            setStar(student);
        }

        View getRenderView() {
            return videoView.detachRoot();
        }

        /**
         * One flag switches clickability, the mic layer and the star highlight together.
         */
        void setVideoState(boolean playState) {
            videoView.setRootClickable(playState)
                    .setMicLayerVisible(playState)
                    .setStarActive(playState);
        }

        void setLoadingText(String text) {
            videoView.setLoading(text);
        }

        void setEnabledState(boolean enabled) {
            this.enabled = enabled;
            videoView.setMicState(enabled, enabled && audioOn);
        }

        void setMicVolume(int volume) {
            videoView.setMicVolume(volume);
        }

        void setStar(Student student) {
            videoView.setStarCount(student.star);
        }

        void showVideo(Student student) {
            videoView.setStudent(student);
        }

        void notifyVideo(String userId, boolean hide) {
            listener.onTeacherStateChanged(userId, hide);
        }

        public void setMode(int mode) {
            // Only mode 0 counts as primary; any other value blocks camera toggles and shows video
            // as off on layer clicks.
            primary = mode == 0;
            videoView.setMode(mode);
        }
    }


    private MemberHolder addMemberView(Student student) {
        // With a null parent the item root's layout attributes are not applied; addView then gives
        // it this layout's default params.
        View p = LayoutInflater.from(getContext()).inflate(R.layout.layout_multivideo_class_member_item, null);
        p.setTag(student.userId);
        this.addView(p);
        MemberHolder holder = new MemberHolder(p);
        holder.bind(student);
        return holder;
    }

    private MemberHolder findHolder(Student student) {
        if (student == null) return null;
        // The holder stored in student.data by setMembers is tried first; the userId map is only
        // used when that field is null, e.g. for another Student object with the same userId.
        MemberHolder data = (MemberHolder) student.data;
        if (data != null) {
            return data;
        }
        // A null or empty userId cannot be looked up and yields null.
        if (TextUtils.isEmpty(student.userId)) return null;
        MemberEntry memberEntry = memberEntries.get(student.userId);
        return memberEntry == null ? null : memberEntry.holder;
    }

    public static class MemberEntry {
        public String userId;
        public MemberHolder holder;
    }

    /**
     * Returns -1 when no item exists for this student.
     */
    public int getVideoMode(Student student) {
        MemberHolder holder = findHolder(student);
        return holder == null ? -1 : holder.getMode();
    }

    /**
     * Adds items without removing earlier ones; apart from the matched student, order follows
     * HashMap iteration.
     */
    public void setMembers(HashMap<String, Student> list) {
        List<Student> studentList = new ArrayList<>();
        for (HashMap.Entry<String, Student> entry : list.entrySet()) {
            Student value = entry.getValue();
            //匹配的成员放在首位
            if(TextUtils.equals(GlobalParams.lastMessage,value.userId)){
                // Inserting at index 0 moves the match to the front; if several values match, the
                // last one iterated ends up first.
                studentList.add(0,value);
            }else {
                studentList.add(value);
            }
        }
        for (Student student : studentList) {
            MemberHolder holder = addMemberView(student);
            // Storing the holder on the student lets later lookups skip the map.
            student.data = holder;
            MemberEntry memberEntry = new MemberEntry();
            memberEntry.userId = student.userId;
            memberEntry.holder = holder;
            memberEntries.put(memberEntry.userId, memberEntry);
        }
    }

    public void setEnabledState(Student student, boolean enabled) {
        MemberHolder holder = findHolder(student);
        if (holder == null) return;
        holder.setEnabledState(enabled);
    }

    public void refresh(Student student) {
        MemberHolder holder = findHolder(student);
        if (holder == null) return;
        holder.refresh(student);
    }

    public void stopVideo(Student student) {
        MemberHolder holder = findHolder(student);
        if (holder == null) return;
        holder.stop();
    }

    public void setAudioEnabled(Student student, boolean enable) {
        MemberHolder holder = findHolder(student);
        if (holder == null) return;
        // Forwards to the holder's setVideoState, so enable drives clickability, the mic layer and
        // the star highlight.
        holder.setVideoState(enable);
    }

    public void setLoadingText(Student student, String text) {
        MemberHolder holder = findHolder(student);
        if (holder == null) return;
        holder.setLoadingText(text);
    }

    public void setMicVolume(Student student, int volume) {
        MemberHolder holder = findHolder(student);
        if (holder == null) return;
        holder.setMicVolume(volume);
    }

    public void setVideoVisible(Student student, boolean isVisible) {
        MemberHolder holder = findHolder(student);
        if (holder == null) return;
        if (isVisible) {
            holder.showVideo(student);
        } else {
            // When hidden, only the star count is refreshed and the video view keeps its previous
            // student.
            holder.setStar(student);
        }
    }

    public View getVideoView(Student student) {
        MemberHolder holder = findHolder(student);
        if (holder == null) return null;
        return holder.getRenderView();
    }

    public void setMode(Student student, int mode) {
        MemberHolder holder = findHolder(student);
        if (holder == null) return;
        holder.setMode(mode);
    }

    public void setVideoSurface(Student student, View mSurfaceView, boolean visible) {
        MemberHolder holder = findHolder(student);
        if (holder == null) return;
        if (visible) {
            holder.setSurface(mSurfaceView);
        } else {
            // Hiding sets the content to null rather than keeping the old surface.
            holder.clearSurface();
        }
    }

    /**
     * Sets both fields so the listener works at once and can be restored when this view is
     * attached again.
     */
    public MultiVideoClassMemberView setListener(ClassRoomListener listener) {
        this.ownListener = listener;
        MultiVideoClassMemberView.listener = listener;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching makes this instance's listener current again, replacing one set by another
        // instance.
        if (ownListener != null) {
            MultiVideoClassMemberView.listener = ownListener;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the static field only if no other instance has replaced it, so detaching an older
        // view leaves a newer view's listener in place.
        if (MultiVideoClassMemberView.listener == ownListener) {
            MultiVideoClassMemberView.listener = null;
        }
    }
}
