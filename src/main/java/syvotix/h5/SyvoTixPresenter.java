/*
 * Drives the answering H5 page for a view. start creates a SyvoTixBridgeHandler and a
 * SyvoTixWebHelper, links them, gives the helper to the view and loads the page with the current
 * time appended to the URL. The presenter is the Handler.Callback of both, so load results come
 * back through handleMessage and turn into view calls. handleAction and dispatchMessage push
 * app-side actions to the page through the bridge handler, and onDestroy detaches and destroys the
 * helper.
 */
package syvotix.h5;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.basiclib.baseui.mvp.BasePresenter;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.talkcore.bean.Group;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.basiclib.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 答题器 presenter
 */
public class SyvoTixPresenter extends BasePresenter<SyvoTixH5View> implements Handler.Callback {
    private SyvoTixWebHelper h5Helper;
    private SyvoTixBridgeHandler syvotixHandler;
    private CourseBean course = null;

    public SyvoTixPresenter(Context ctx) {
        super(ctx);
    }

    private void fillStarData(JsonHelper obj) {
        // type is written before the course check, so with no course the payload holds only type
        // starCount and no value.
        obj.put("type", "starCount");
        JSONObject data = new JSONObject();
        JSONArray groupData = new JSONArray();
        CourseBean course = this.course;
        if (course == null) return;
        HashMap<String, Group> groups = course.groups;
        if (groups != null) {
            // Entries follow HashMap iteration, so the order of groups and students in the arrays
            // is unspecified.
            for (Map.Entry<String, Group> entry : groups.entrySet()) {
                Group group = entry.getValue();
                JSONObject gdata = new JSONObject();
                gdata.put("gid", group.groupId);
                gdata.put("gname", group.groupName);
                gdata.put("count", group.star);
                groupData.add(gdata);
            }
        }

        JSONArray studentData = new JSONArray();
        HashMap<String, Student> students = course.students;
        if (students != null) {
            for (Map.Entry<String, Student> entry : students.entrySet()) {
                Student student = entry.getValue();
                JSONObject s = new JSONObject();
                s.put("id", student.userId);
                s.put("name", student.name);
                s.put("count", student.star);
                studentData.add(s);
            }
        }
        data.put("gdata", groupData);
        data.put("data", studentData);
        data.put("operate", 1);
        // The result has the shape value {gdata:[{gid,gname,count}], data:[{id,name,count}],
        // operate:1}.
        obj.put("value", data);
    }

    /**
     * 主动向 h5 发起调用
     */
    public void handleAction(String action) {
        if (syvotixHandler == null) {
            return;
        }
        // Compared case-insensitively, so INIT also works; other actions, and every call before
        // start, do nothing.
        if ("init".equalsIgnoreCase(action)) {
            //初始化
            syvotixHandler.sendInit();
        }
    }

    /**
     * 与js进行调用
     *
     * @param action 模块,模块行为
     */
    public void dispatchMessage(String action, JsonHelper data) {
        // "starData" payloads are filled with current star counts before sending. All other
        // actions pass through unchanged. This requires start() to have run, because syvotixHandler
        // is used without a check.
        if (TextUtils.equals(action, "starData")) {
            fillStarData(data);
        }
        syvotixHandler.send(action, data);
    }

    /**
     * 初始化答题器 H5 并加载页面
     */
    public void start(CourseBean course) {
        this.course = course;
        syvotixHandler = new SyvoTixBridgeHandler(this);
        h5Helper = new SyvoTixWebHelper(this);
        // The helper must hold the bridge handler before the page can send messages, and init must
        // precede loadUrl because the WebView falls back to the context stored there when no
        // container is attached.
        h5Helper.syvotixHandler = syvotixHandler;
        // textbookId and lessonType become the bridge's studentId and h5Type, read later by
        // transferData and getInfo.
        syvotixHandler.setParams(course.textbookId, course.lessonType);
        h5Helper.init(mContext);
        mView.h5Init(h5Helper);
        String timestamp = String.valueOf(System.currentTimeMillis());
        // 加载H5的URL
        String baseUrl = "https://syvotix.example/index.html#/?t=";
        // The same URL string is stored as loadUrl and must match exactly when the page finishes
        // for the load to count.
        String url = baseUrl + timestamp;
        h5Helper.loadUrl(url);
    }

    @Override
    public boolean handleMessage(Message msg) {
        CourseBean course = this.course;
        switch (msg.what) {
            case SyvoTixWebHelper.MSG_LOAD_FINISHED:
                //页面加载完成
                if (course == null) {
                    return true;
                }
                mView.h5LoadFinished();
                break;
            case SyvoTixWebHelper.MSG_LOAD_ERROR:
                if (mView != null)
                    mView.h5LoadError(ResourceUtil.getLocalizedString("bigclass_h5_answering_load_fail"));
                break;
        }
        // Every message, including unknown codes, is reported as handled.
        return true;
    }

    @Override
    public void onDestroy() {
        if (h5Helper != null) {
            // attachTo(null) first pulls the WebView out of its parent, so destroy then finds no
            // container to remove it from.
            h5Helper.attachTo(null);
            h5Helper.destroy();
            h5Helper = null;
            // Both references are cleared together, so handleAction does nothing after destroy.
            syvotixHandler = null;
        }
        super.onDestroy();
    }
}
