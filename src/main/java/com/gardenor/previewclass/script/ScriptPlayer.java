/*
 * Plays back a recorded classroom script as timed ClassroomMessage events sent to registered
 * listeners. loadTimeline parses the script file into a linked list with absolute times, sorts it
 * by firstEnterTime and stores it in head. start then posts a tick that catches up to the base
 * time and schedules the first later node; each dispatch after that notifies listeners and
 * schedules the next node after the gap between their times. All scheduling goes through one
 * WeakHandler, and the update methods rewrite the payloads of particular setup nodes. reset
 * cancels pending messages and drops the list so another script can be loaded.
 */
package com.gardenor.previewclass.script;

import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.WeakElementSet;
import com.gardenor.basiclib.common.utils.WeakHandler;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.talkcore.bean.Student;

import classroom.ClassroomMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;

public final class ScriptPlayer implements WeakHandler.MessageCallback {

    /**
     * Holder-class singleton: the instance is created when getInstance first loads InstanceHolder.
     */
    private static final class InstanceHolder {
        private static final ScriptPlayer instance = new ScriptPlayer();

        static ScriptPlayer get() {
            return instance;
        }
    }

    private ScriptPlayer() {
    }

    public static ScriptPlayer getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Message codes for the one-off catch-up pass and for dispatching a single scheduled node.
     */
    private static final int MSG_TICK = 50001;

    private static final int MSG_DISPATCH = 50002;

    /**
     * head is the earliest node still to be played; dispatch moves it forward, so every search
     * that starts from head sees only pending nodes.
     */
    private ClassroomMessage head;
    /**
     * Playback position on the same scale as firstEnterTime; nodes at or before it are handled at
     * once during catch-up instead of being scheduled.
     */
    private long baseTime;
    /**
     * Only used while loadTimeline runs, and cleared when it ends.
     */
    private boolean relative = false;
    /**
     * Makes start take effect once until reset clears it.
     */
    private boolean started = false;
    private WeakHandler handler = new WeakHandler(this);
    /**
     * Created on the first addListener; it stays null until then.
     */
    private WeakElementSet<ScriptListener> listeners = null;
    //初始化信息，用于seek快进
    private ClassroomMessage pageSnapshot;
    /**
     * Together with pageSnapshot, these hold the latest pageData, notifyData and starData nodes
     * seen during catch-up, which are sent once catch-up reaches the first future node.
     */
    private ClassroomMessage notifySnapshot;
    private ClassroomMessage starSnapshot;

    /**
     * Sorts the list by ascending firstEnterTime: it splits the list at its middle with slow and
     * fast pointers, sorts each half recursively and merges them behind a dummy node; on equal
     * times the node from the right half is taken first.
     */
    private ClassroomMessage mergeSort(ClassroomMessage message) {
        if (message == null || message.next == null) {
            return message;
        }
        // fast starts one ahead so that mid stops on the last node of the left half: with nodes A,
        // B, C, D, mid ends on B, giving A,B and C,D; with two nodes the halves have one node
        // each, which ends the recursion.
        ClassroomMessage fast = message.next;
        ClassroomMessage mid = message;
        while ((fast != null) && (fast.next != null)) {
            mid = mid.next;
            fast = fast.next.next;
        }
        ClassroomMessage right = mid.next;
        // Cutting this link terminates the left half.
        mid.next = null;
        ClassroomMessage left = message;

        left = mergeSort(left);
        right = mergeSort(right);
        // A dummy head avoids special-casing the first merged node; the result is merged.next.
        ClassroomMessage merged = new ClassroomMessage();
        ClassroomMessage p = merged;
        while ((left != null) && (right != null)) {
            if (left.firstEnterTime < right.firstEnterTime) {
                p.next = left;
                left = left.next;
            } else {
                p.next = right;
                right = right.next;
            }
            p = p.next;
        }

        // The leftover run is already sorted, so it is linked as it stands.
        if (left != null) {
            p.next = left;
        } else {
            p.next = right;
        }
        return merged.next;
    }

    /**
     * Sends the whole node to listeners once for each entry in its data array that is classStatus
     * "1" or any showWB entry, so a node with both is sent twice, and a node with no data array is
     * not sent.
     */
    private void applyGSetData(ClassroomMessage node) {
        if (node == null) {
            return;
        }
        JsonHelper json = new JsonHelper().parseJsonString(node.payload);
        JSONArray data = json.getJsonArray("data");
        int count = data == null ? 0 : data.size();
        for (int i = 0; i < count; i++) {
            JSONObject o = data.getJSONObject(i);
            String key = o.getString("key");
            String value = o.getString("value");
            if (TextUtils.equals(key, "classStatus")) {
                if (TextUtils.equals(value, "1")) {
                    notifyListeners(node);
                }
            } else if (TextUtils.equals(key, "showWB")) {
                notifyListeners(node);
            }
        }
    }

    /**
     * Posts MSG_DISPATCH carrying the node after the given delay; handleMsg then plays it.
     */
    private void scheduleNode(ClassroomMessage node, long millis) {
        if (node == null) {
            return;
        }
        Message message = Message.obtain();
        message.what = MSG_DISPATCH;
        message.obj = node;
        handler.sendMessageDelayed(message, millis);
    }

    /**
     * Returns the first pending node from head whose msgType and command both match, or null when
     * the list is empty or k is null.
     */
    private ClassroomMessage findNode(int i, String k) {
        if (head == null || k == null) {
            return null;
        }
        for (ClassroomMessage node = head; node != null; node = node.next) {
            if (node.msgType == i) {
                if (TextUtils.equals(node.command, k)) {
                    return node;
                }
            }
        }
        return null;
    }

    /**
     * Calls onNode on each listener in the set; a null entry returned by the iterator is removed
     * through the iterator.
     */
    private void notifyListeners(ClassroomMessage node) {
        if (listeners == null || listeners.size() <= 0) {
            return;
        }
        for (Iterator<ScriptListener> it = listeners.iterator(); it.hasNext();) {
            ScriptListener listener = it.next();
            if (listener != null) {
                listener.onNode(node);
            } else {
                it.remove();
            }
        }
    }

    /**
     * A null listener is ignored; the set is created on the first add.
     */
    public void addListener(ScriptListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new WeakElementSet<>();
        }
        listeners.add(listener);
    }

    public void removeListener(ScriptListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Cancels both kinds of pending messages so no callback fires for the dropped list, and clears
     * the snapshots and started so the next start runs again.
     */
    public void reset() {
        handler.removeMessages(MSG_TICK);
        handler.removeMessages(MSG_DISPATCH);
        head = null;
        notifySnapshot = null;
        starSnapshot = null;
        pageSnapshot = null;
        baseTime = 0L;
        started = false;
    }

    /**
     * Calls made after the first one and before reset are ignored; the tick is posted rather than
     * run inline, so catch-up happens in handleMsg.
     */
    public void start(long baseTime) {
        if (started) {
            return;
        }
        started = true;
        this.baseTime = baseTime;
        handler.sendEmptyMessage(MSG_TICK);
    }

    /**
     * des: 从快照节点起，重放时间不晚于基准时间的消息
     */
    private void replaySnapshots(ClassroomMessage snapshotsHead) {
        // Starts at the latest pageData node and resends each type-1 pageData, notifyData,
        // gSetData, wbData and clData node up to baseTime, so listeners rebuild the state since
        // the last page change.
        if (snapshotsHead == null) {
            return;
        }
        ClassroomMessage node = snapshotsHead;
        while (node.firstEnterTime <= baseTime) {
            if (TextUtils.equals(node.command, "pageData") && node.msgType == 1) {
                notifyListeners(node);
            } else if (TextUtils.equals(node.command, "notifyData") && node.msgType == 1) {
                notifyListeners(node);
            } else if (TextUtils.equals(node.command, "gSetData") && node.msgType == 1) {
                notifyListeners(node);
            } else if (TextUtils.equals(node.command, "wbData") && node.msgType == 1) {
                notifyListeners(node);
            } else if (TextUtils.equals(node.command, "clData") && node.msgType == 1) {
                notifyListeners(node);
            }
            node = node.next;
            // The end of the list stops the replay even when every remaining node is at or before
            // baseTime.
            if (node == null) {
                break;
            }
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_DISPATCH: {
                // Clears any other queued dispatch, so only one chain of dispatches runs.
                handler.removeMessages(MSG_DISPATCH);
                ClassroomMessage p = (ClassroomMessage) msg.obj;
                long millis = 0L;
                // head moves to the next node before listeners run, so a listener that calls
                // findNode sees only pending nodes.
                head = p.next;
                if (head != null) {
                    // The next node is queued before listeners run, so its delay counts from this
                    // dispatch; for example, p at 5000 and the next node at 7500 give 2500 ms.
                    millis = head.firstEnterTime - p.firstEnterTime;
                    scheduleNode(head, millis);
                }
                notifyListeners(p);
                break;
            }
            case MSG_TICK: {
                handler.removeMessages(MSG_TICK);
                // Catch-up walks from head through every node at or before baseTime.
                ClassroomMessage node = head;
                if (node == null) {
                    break;
                }
                long start = System.currentTimeMillis();
                do {
                    // The first node later than baseTime ends catch-up: the remembered state is
                    // sent, that node becomes head and its dispatch is scheduled.
                    if (node.firstEnterTime > baseTime) {
                        if (pageSnapshot != null) {
                            replaySnapshots(pageSnapshot);
                        }
                        if (starSnapshot != null) {
                            notifyListeners(starSnapshot);
                        }
                        if (notifySnapshot != null) {
                            notifyListeners(notifySnapshot);
                        }
                        head = node;
                        start = System.currentTimeMillis() - start;
                        // Time spent in this loop is subtracted; node 5000, baseTime 3000 and 20 ms
                        // spent give 1980 ms.
                        long  millis = node.firstEnterTime - baseTime - start;
                        scheduleNode(head, millis);
                        break;
                    }
                    // pageData, starData and notifyData nodes are only remembered, with the latest
                    // one winning, and are sent at the end; memberChange of any type, type-0 init
                    // and toolsColorSet are sent at once; gSetData goes through applyGSetData.
                    if (TextUtils.equals(node.command, "pageData") && node.msgType == 1) {
                        pageSnapshot = node;
                    } else if (TextUtils.equals(node.command, "memberChange")) {
                        notifyListeners(node);
                    } else if (TextUtils.equals(node.command, "starData") && node.msgType == 1) {
                        starSnapshot = node;
                    } else if (TextUtils.equals(node.command, "notifyData") && node.msgType == 1) {
                        notifySnapshot = node;
                    } else if (TextUtils.equals(node.command, "init") && node.msgType == 0) {
                        notifyListeners(node);
                    } else if (TextUtils.equals(node.command, "toolsColorSet") && node.msgType == 1) {
                        notifyListeners(node);
                    } else if (TextUtils.equals(node.command, "gSetData") && node.msgType == 1) {
                        applyGSetData(node);
                    }
                    // If every node is at or before baseTime, the loop ends without sending
                    // snapshots or scheduling anything, and head is left unchanged.
                    node = node.next;
                } while (node != null);
                break;
            }
            default:
                break;
        }
    }

    public ClassroomMessage findNodeByKey(String key) {
        // Keyed nodes are those with msgType 3.
        return findNode(3, key);
    }

    /**
     * Leaves the courseAll node unchanged when it is missing or when controller or courseH5Source
     * is empty; courseId is written even when empty, and other payload keys are kept.
     */
    public void updateCourseParams(String controller, String courseH5Source, String courseId) {
        ClassroomMessage node = findNode(0, "courseAll");
        if (node == null) {
            return;
        }
        JsonHelper json = new JsonHelper();
        json.parseJsonString(node.payload);
        if (TextUtils.isEmpty(controller) || TextUtils.isEmpty(courseH5Source)) {
            return;
        }
        json.put("controller", controller);
        json.put("courseH5Source", courseH5Source);
        json.put("course_id", courseId);
        node.payload = json.toString();
    }

    /**
     * Merges the student's id, name and role into the "user" node payload; userSex and usertype
     * are always written as "man" and 2.
     */
    public void updateUserInfo(Student student) {
        ClassroomMessage node = findNode(0, "user");
        if (node == null || student == null) {
            return;
        }
        JsonHelper json = new JsonHelper();
        json.parseJsonString(node.payload);
        json.put("uid", student.userId);
        json.put("userid", student.userId);
        json.put("userName", student.name);
        json.put("userSex", "man");
        json.put("userrole", student.role);
        json.put("usertype", 2);
        node.payload = json.toString();
    }

    /**
     * Writes the student's id, name and role into the "userAll" node, keeping the other payload
     * keys.
     */
    public void updateUserAll(Student student) {
        ClassroomMessage node = findNode(0, "userAll");
        if (node == null) {
            return;
        }
        JsonHelper json = new JsonHelper();
        json.parseJsonString(node.payload);
        json.put("uid", student.userId);
        json.put("nickName", student.name);
        json.put("real_name", student.name);
        json.put("role", student.role);
        node.payload = json.toString();
    }

    /**
     * Replaces the "url" node payload entirely with {"h5Course":{"countNum":…,"headUrl":…}},
     * dropping any fields it had before.
     */
    public void updateH5Course(int courseCount, String headUrl) {
        ClassroomMessage node = findNode(0, "url");
        if (node == null) {
            return;
        }
        JsonHelper h5Course = new JsonHelper();
        h5Course.put("countNum", courseCount);
        h5Course.put("headUrl", headUrl);
        JsonHelper json = new JsonHelper();
        json.put("h5Course", h5Course.json);
        node.payload = json.toString();
    }

    /**
     * Returns the time of the first pending type-1 memberChange whose payload has type "tea" and
     * state "enter", or 0 when there is none.
     */
    public long findTeacherEnterTime() {
        if (head == null) {
            return 0L;
        }
        for (ClassroomMessage node = head; node != null; node = node.next) {
            if (node.msgType == 1 && TextUtils.equals(node.command, "memberChange")) {
                JsonHelper json = new JsonHelper();
                json.parseJsonString(node.payload);
                String userState = json.getString("state");
                String userType = json.getString("type");
                if (TextUtils.equals("tea", userType) && TextUtils.equals("enter", userState)) {
                    return node.firstEnterTime;
                }
            }
        }
        return 0L;
    }

    /**
     * Reads length-prefixed records from the script file. It returns false only when the file
     * cannot be opened; a short, malformed or failing record stops parsing, keeps the records read
     * so far and still returns true.
     */
    public boolean loadTimeline(long startTime, long duration, File scriptFile) {
        FileInputStream inputStream;
        try {
            inputStream = new FileInputStream(scriptFile);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        ClassroomMessage tail = null;
        // 0x800 is a 2048-byte buffer; it is enlarged when a body is bigger.
        byte[] buffer = new byte[0x800];
        do {
            try {
                // Two ASCII digits give the header length, so a prefix of "18" reads the next 18
                // bytes; two digits cap it at 99, which fits the initial buffer.
                if (inputStream.read(buffer, 0, 2) != 2) {
                    break;
                }
                int size = Integer.parseInt(new String(buffer, 0, 2));
                int read = inputStream.read(buffer, 0, size);
                if (read < size) {
                    break;
                }
                // The first and last header bytes are dropped: with read = 18 this keeps bytes 1
                // to 16.
                String line = new String(buffer, 1, read - 2);
                String[] data = line.split(",");
                // Header fields are time offset, msgType, command and body byte count; unparsable
                // numbers become 0.
                if (data.length < 4) {
                    break;
                }
                long enterTime = ScoreUtils.parseLongOrDefault(data[0], 0L);
                int msgType = ScoreUtils.parseIntOrDefault(data[1], 0);
                String command = data[2];
                int count = ScoreUtils.parseIntOrDefault(data[3], 0);
                if (count > buffer.length) {
                    buffer = new byte[count];
                }
                size = inputStream.read(buffer, 0, count);
                if (size < count) {
                    break;
                }
                // The body's last byte is dropped from the payload.
                String content = new String(buffer, 0, size - 1);
                ClassroomMessage node = new ClassroomMessage();
                // head is set only while it is null, so reset is needed before loading another
                // script.
                if (head == null) {
                    head = node;
                }
                if (tail != null) {
                    tail.next = node;
                }
                // Times become absolute: offset plus startTime, plus duration once relative is on;
                // offset 1200 with startTime 100000 and duration 30000 gives 101200 before and
                // 131200 after.
                node.firstEnterTime = enterTime + startTime + (this.relative ? duration : 0L);
                node.msgType = msgType;
                node.command = command;
                node.payload = content;
                node.onTeacherEntered(startTime);
                // Once a node reports teacherEntered, relative stays true for the rest of the
                // file.
                if (!this.relative) {
                    this.relative = node.teacherEntered;
                }
                tail = node;
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        } while (true);
        // Sorting after the read means playback follows time order whatever the record order in
        // the file.
        head = mergeSort(head);
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Cleared so the next load starts without the duration offset.
        relative = false;
        return true;
    }

    /**
     * Receives each node that playback delivers, from catch-up, snapshot replay and timed
     * dispatch.
     */
    public interface ScriptListener {
        void onNode(ClassroomMessage message);
    }
}
