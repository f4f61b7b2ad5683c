/*
 * Fills this LinearLayout from a map of groups. Each group gets a header row followed by one row
 * per student, and each Group.data and Student.data is set to the holder of its row. The later
 * calls find rows through those stored holders: the location getters read star views, and
 * updateGroup and updateStudent rebind text and avatar. They therefore expect setGroup to have run
 * for that object first. Each group header keeps its section's fold state in a view tag and
 * toggles it on click. After setGroup every section is folded except the one holding the student
 * whose userId equals GlobalParams.lastMessage.
 */
package com.gardenor.multiclass.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.talkcore.bean.Group;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.multiclass.R;

import java.util.HashMap;
import java.util.Map;

public class MultiClassMemberView extends LinearLayout {

    /**
     * Stored in the group row's tag_third. STATE_COLLAPSED goes with the students shown. The next
     * toggle hides them and stores STATE_EXPANDED, and the toggle after that shows them and stores
     * STATE_COLLAPSED again.
     */
    private static final int STATE_COLLAPSED = 0;
    private static final int STATE_EXPANDED = 1;

    public MultiClassMemberView(Context context) {
        super(context);
        init(context);
    }

    public MultiClassMemberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultiClassMemberView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 初始化
    }

    public Point getGroupLocation(Group group) {
        int[] location = new int[2];
        GroupHolder holder = (GroupHolder) group.data;
        GroupHolder.getStarView(holder).getLocationOnScreen(location);
        int dx = location[0];
        int dy = location[1];
        // Targets below the screen's short side, or any target while this view is not VISIBLE,
        // fall back to the point (screenLongSide, screenShortSide). Example: with a short side of
        // 1080 and the star at y = 1200, the result is (screenLongSide, 1080). A y of exactly 1080
        // is kept.
        if (dy > AppDeviceInfo.screenShortSide || getVisibility() != VISIBLE) {
            dy = (int) AppDeviceInfo.screenShortSide;
            dx = (int) AppDeviceInfo.screenLongSide;
        }
        return new Point(dx, dy);
    }

    public Point getStudentLocation(Student student) {
        int[] location = new int[2];
        StudentHolder holder = (StudentHolder) student.data;
        StudentHolder.getStarView(holder).getLocationOnScreen(location);
        int dx = location[0];
        int dy = location[1];
        // Same fallback as getGroupLocation, applied to the student's star view.
        if (dy > AppDeviceInfo.screenShortSide || getVisibility() != VISIBLE) {
            dy = (int) AppDeviceInfo.screenShortSide;
            dx = (int) AppDeviceInfo.screenLongSide;
        }
        return new Point(dx, dy);
    }

    public void updateGroup(Group group) {
        GroupHolder holder = (GroupHolder) group.data;
        holder.bind(group);
    }

    public void updateStudent(Student student) {
        StudentHolder holder = (StudentHolder) student.data;
        holder.bind(student);
        // After rebinding, a student whose section is folded unfolds that section; see
        // syncWithGroup.
        holder.syncWithGroup();
    }

    public void setGroup(HashMap<String, Group> groups) {
        GroupHolder groupHolder = null;
        GroupHolder lastHolder = null;
        StudentHolder studentHolder;
        // HashMap iteration order is unspecified, so the order of group sections on screen can
        // differ from the order in which the groups were added.
        for (Map.Entry<String, Group> entry : groups.entrySet()) {
            Group group = entry.getValue();
            groupHolder = createGroupHolder(group);
            group.data = groupHolder;

            // Student rows are added right after their group's header, so each section forms one
            // contiguous run of rows.
            for (Map.Entry<String, Student> memberEntry : entry.getValue().students.entrySet()) {
                Student student = memberEntry.getValue();
                studentHolder = createStudentHolder(student);
                StudentHolder.setGroupHolder(studentHolder, groupHolder);
                student.data = studentHolder;
                // If several groups contain a matching student, the last group iterated is the one
                // kept.
                if (TextUtils.equals(student.userId, GlobalParams.lastMessage)) {
                    lastHolder = groupHolder;
                }
            }

            // Each new group row starts with the tag STATE_COLLAPSED, so this first toggle hides
            // its students.
            GroupHolder.toggleExpanded(groupHolder, GroupHolder.getRoot(groupHolder));
        }
        if (lastHolder != null) {
            // A second toggle on the remembered group shows its students again, leaving that one
            // section open.
            GroupHolder.toggleExpanded(lastHolder, GroupHolder.getRoot(lastHolder));
        }
    }

    private GroupHolder createGroupHolder(Group group) {
        // Inflated with a null parent, so the root's layout_ attributes are dropped and addView
        // applies this layout's default params.
        View parent = LayoutInflater.from(getContext()).inflate(R.layout.layout_multi_class_member_group, null);
        parent.setTag(R.id.tag_first, group);
        parent.setTag(R.id.tag_third, STATE_COLLAPSED);
        addView(parent);
        GroupHolder holder = new GroupHolder(parent);
        holder.bind(group);
        // Set after bind. toggleExpanded reads the holder back from this tag rather than using the
        // holder it is called on.
        parent.setTag(R.id.tag_secend, holder);
        return holder;
    }

    private StudentHolder createStudentHolder(Student student) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_multi_class_member_item, null);
        itemView.setTag(student.userId);
        addView(itemView);
        StudentHolder holder = new StudentHolder(itemView);
        holder.bind(student);
        return holder;
    }

    /**
     * Holds one group header row. It registers itself as the row's click listener, so a tap folds
     * or unfolds that group's student rows.
     */
    @NBSInstrumented
    private static class GroupHolder implements View.OnClickListener {
        private View root;
        private TextView nameView;
        private TextView starView;
        private ImageView arrow;

        GroupHolder(View root) {
            root.setOnClickListener(this);
            this.root = root;
            arrow = root.findViewById(R.id.iv_group_arrow);
            nameView = root.findViewById(R.id.tv_group_name);
            starView = root.findViewById(R.id.tv_group_star);
        }

        static View getRoot(GroupHolder holder) {
            return holder.root;
        }

        static TextView getStarView(GroupHolder holder) {
            return holder.starView;
        }

        static void toggleExpanded(GroupHolder holder, View target) {
            holder.toggleExpanded(target);
        }

        private void toggleExpanded(View target) {
            // Everything here comes from the tags of target, the group root. It needs all three
            // tags set by createGroupHolder and a StudentHolder in every student's data.
            Group group = (Group) target.getTag(R.id.tag_first);
            GroupHolder holder = (GroupHolder) target.getTag(R.id.tag_secend);
            int state = (int) target.getTag(R.id.tag_third);
            if (state == STATE_COLLAPSED) {
                for (Student student : group.students.values()) {
                    StudentHolder studentHolder = (StudentHolder) student.data;
                    studentHolder.hide();
                }
                // The arrow at 0 degrees marks a folded section; 180 degrees marks an open one.
                holder.arrow.setRotation(0f);
                target.setTag(R.id.tag_third, STATE_EXPANDED);
            } else {
                for (Map.Entry<String, Student> entry : group.students.entrySet()) {
                    StudentHolder studentHolder = (StudentHolder) entry.getValue().data;
                    studentHolder.show();
                }
                holder.arrow.setRotation(180f);
                target.setTag(R.id.tag_third, STATE_COLLAPSED);
            }
        }

        void bind(Group group) {
            starView.setText(String.valueOf(group.star));
            nameView.setText(group.groupName);
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            // v is the group root, because only the root registers this listener.
            toggleExpanded(v);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Holds one student row. groupHolder links it back to its group's header so that syncWithGroup
     * can unfold the section.
     */
    private static class StudentHolder {
        private View root;
        private MultiClassAvatarItemView avatarView;
        private TextView nameView;
        private TextView starView;
        private GroupHolder groupHolder;

        StudentHolder(View root) {
            this.root = root;
            avatarView = root.findViewById(R.id.iv_avatar);
            nameView = root.findViewById(R.id.tv_name);
            starView = root.findViewById(R.id.tv_star);
        }

        static TextView getStarView(StudentHolder holder) {
            return holder.starView;
        }

        static void setGroupHolder(StudentHolder holder, GroupHolder group) {
            holder.groupHolder = group;
        }

        void hide() {
            root.setVisibility(GONE);
        }

        void show() {
            root.setVisibility(View.VISIBLE);
        }

        void syncWithGroup() {
            View groupView = GroupHolder.getRoot(groupHolder);
            if (groupView == null) {
                return;
            }
            // STATE_COLLAPSED means the group's students are already shown, so there is nothing to
            // do.
            int state = (int) groupView.getTag(R.id.tag_third);
            if (state == STATE_COLLAPSED) {
                return;
            }
            if (groupHolder != null) {
                // The section is folded here. Toggling shows all its students, so updating one
                // member unfolds the whole section.
                GroupHolder.toggleExpanded(groupHolder, GroupHolder.getRoot(groupHolder));
            }
        }

        void bind(Student student) {
            // The ring animation follows micState on every bind: true starts the rings, false
            // hides them.
            if (student.micState) {
                avatarView.startRingAnimation();
            } else {
                avatarView.stopRingAnimation();
            }
            avatarView.setAvatar(student.avatar);
            starView.setText(String.valueOf(student.star));
            nameView.setText(student.name);
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse, which ends this bind before the colour is applied.
            nameView.setTextColor(Color.parseColor(student.nameColor));
        }
    }
}
