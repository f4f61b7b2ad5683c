/*
 * Loads a course into an embedded H5 page and relays data between the page and a ClassDataHandler.
 * The constructor sets that handler as the document's bridge holder and gives the document and
 * this presenter to the controller loader. When the page reports ready, the stored course's
 * members, settings, user and content are pushed to the handler, so loadCourse must come first.
 * Page calls enter through onJsCall, and onDestroy detaches and frees the document.
 */
package obteto;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.ui.h5.H5ControllerLoader;
import com.gardenor.basiclib.baseui.mvp.BasePresenter;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.talkcore.bean.Group;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.previewclass.mgr.ClassDataHandler;

import app.jsbridge.H5CourseBridge;
import h5.H5Document;
import contract.H5View;

import java.util.HashMap;
import java.util.Map;

public class StarDataPresenter extends BasePresenter<H5View> implements Handler.Callback {

    /**
     * Set by loadCourse and null until then. While it is null, the ready message does nothing and
     * star data carries only its type.
     */
    private CourseBean course = null;
    private ClassDataHandler classManager;
    private H5Document h5Bridge;
    private H5ControllerLoader h5Host;

    public StarDataPresenter(Context context) {
        super(context);
        classManager = new ClassDataHandler();
        h5Bridge = new H5Document();
        h5Bridge.bridgeHolder = classManager;
        h5Host = new H5ControllerLoader(h5Bridge, this);
    }

    /**
     * Fills the request with type "starCount" and a value {gdata, data, operate: 1}. gdata holds
     * one {gid, gname, count} per group and data holds one {id, name, count} per student. For two
     * groups and three students, gdata has 2 entries and data has 3. Order follows HashMap
     * iteration.
     */
    private void appendStarData(JsonHelper jsonHelper) {

        jsonHelper.put("type", "starCount");
        JSONObject _ov = new JSONObject();
        JSONArray _gjs = new JSONArray();

        // The type is already set, so without a course the request carries the type but no value.
        if (course == null) return;

        final HashMap<String, Group> groups = course.groups;
        if (groups != null) {
            for (Map.Entry<String, Group> one : groups.entrySet()) {
                Group gp = one.getValue();
                JSONObject _go = new JSONObject();
                _go.put("gid", gp.groupId);
                _go.put("gname", gp.groupName);
                _go.put("count", gp.star);
                _gjs.add(_go);
            }
        }

        JSONArray _uds = new JSONArray();
        final HashMap<String, Student> students = course.students;
        if (students != null) {
            for (Map.Entry<String, Student> one : students.entrySet()) {
                Student st = one.getValue();
                JSONObject _uo = new JSONObject();
                _uo.put("id", st.userId);
                _uo.put("name", st.name);
                _uo.put("count", st.star);
                _uds.add(_uo);
            }
        }
        _ov.put("gdata", _gjs);
        _ov.put("data", _uds);
        _ov.put("operate", 1);
        jsonHelper.put("value", _ov);
    }

    public void loadCourse(CourseBean course) {
        this.course = course;
        h5Bridge.initialize(mContext);
        mView.h5Init(h5Bridge);
        h5Host.loadCourse(course);
    }

    public void onJsCall(String methodName, JsonHelper jsonHelper) {
        if (TextUtils.equals(methodName, "starData")) {
            appendStarData(jsonHelper);
        }
        // Every call is forwarded, and starData only after it has been filled in.
        classManager.send(methodName, jsonHelper);
    }

    public void onStudentSelected(String color) {
        final ClassDataHandler manager = classManager;
        if (manager != null) {
            manager.sendToolsColor(color);
        }
    }

    public void onJoinResponse(JoinClassResponseBean.MemberInfo member, boolean inClass) {
        this.classManager.notifyMemberChange(member, inClass);
    }

    @Override
    public boolean handleMessage(Message msg) {
        final CourseBean course = this.course;
        switch (msg.what) {
            case 3001: // H5 page ready
                // Returning true still marks the message handled when no course is loaded.
                if (course == null) return true;
                course.buildClassUserInfo();

                // Sent in order: member list, course settings, user, page count with encoded
                // source, full user and course info, then board flush. The view hears of the
                // finished load only after all of it.
                classManager.sendAppointMemberList(course.students, course.tea);
                classManager.sendCourse(course.roomId, 0, course.courseStyle, "cn", course.textType, course.isAI, course.lessonType);
                int uid = ScoreUtils.parseIntOrDefault(course.stuId, 0);
                classManager.sendUser(uid, uid, course.stuName, course.stuSex, 0, 2);
                // NO_WRAP keeps the Base64 text on one line, and getBytes uses the platform
                // default charset.
                classManager.sendH5CourseUrl(course.h5PageCount, Base64.encodeToString(course.h5Source.getBytes(), Base64.NO_WRAP));
                // ClassDataHandler is used here through its H5CourseBridge type.
                H5CourseBridge bridge = classManager;
                bridge.sendUserAll(uid, course.stuName, course.stuName, course.stuSex, 0, 2);
                classManager.sendCourseAll(course.objCourseAllInfo, course.controller, course.h5Source);
                classManager.sendBoardSetAndFlush();
                mView.h5LoadFinished();
                break;
            case 3002: // H5 page failed to load
                if (mView != null) {
                    mView.h5LoadError(ResourceUtil.getLocalizedString("baseclass_h5presenter_load_fail"));
                }
                break;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (h5Bridge != null) {
            // Detached from its container before being destroyed.
            h5Bridge.attachToContainer(null);
            h5Bridge.destroy();
        }
        if (h5Host != null) {
            h5Host.reset();
        }
    }
}
