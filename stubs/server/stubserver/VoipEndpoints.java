// Stand-in for the app's own server endpoints of the voice calls (RongCloud CallPlus): the signed-in
// user's RongCloud token, a caller's card by voip user id, and the call action log.
package stubserver;

import com.google.gson.JsonObject;

import io.rong.imlib.cloud.RongCloudService;

import stubserver.AppServer.Call;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** Same envelope and session rules as {@link Endpoints}; a user's voip user id is the user's id. */
final class VoipEndpoints {

    private final Store store;
    /** Call actions logged, as "voip_user_id call_id voip_action". */
    final List<String> actionLog = new ArrayList<>();

    VoipEndpoints(Store store) {
        this.store = store;
    }

    Map<String, Function<Call, JsonObject>> routes() {
        Map<String, Function<Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/Conf/getVoipToken", this::voipToken);
        r.put("/Conf/getVoipInfoByVoipUserId", this::voipInfo);
        r.put("/Conf/voipAppActionLog", this::actionLog);
        r.put("/talk_midplatform_blackbird_business/app/tencent_im/credential", this::imCredential);
        r.put("/Im/getQuickReplyList", this::quickReplies);
        r.put("/Im/getVoiceEntryVisible", this::voiceEntryVisible);
        return r;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", message);
        return Endpoints.envelope(code, message, res);
    }

    /** A token issued by the RongCloud service for the signed-in user; status 1 means usable. */
    private JsonObject voipToken(Call c) {
        Store.User u = store.userByToken(c.param("talk_token"));
        if (u == null) {
            return fail(Endpoints.SESSION_EXPIRED, "Your session has expired, please sign in again");
        }
        JsonObject res = new JsonObject();
        res.addProperty("status", 1);
        res.addProperty("token", RongCloudService.issueToken(u.id));
        res.addProperty("serverCode", 1);
        res.addProperty("voip_user_id", u.id);
        return Endpoints.envelope(Endpoints.OK, "ok", res);
    }

    /** The card of the user behind a voip user id (a caller). */
    private JsonObject voipInfo(Call c) {
        Store.User u = store.userById(c.param("voipUserId"));
        if (u == null) {
            return fail(Endpoints.FAIL, "unknown voip user");
        }
        JsonObject res = new JsonObject();
        res.addProperty("status", "1");
        res.addProperty("userType", u.userType);
        res.addProperty("voip_user_id", u.id);
        res.addProperty("userId", u.id);
        res.addProperty("nickName", u.nickName);
        res.addProperty("avatar", u.avatar);
        return Endpoints.envelope(Endpoints.OK, "ok", res);
    }

    /**
     * The Tencent IM credentials of the signed-in user (chat and Tencent calls): the IM user id is a student's, "stu_"
     * and the user's id (the form the chat's card, quick-reply and link gates read), the signature is derived from it
     * and the app key. Another user's id than the session's is refused.
     */
    private JsonObject imCredential(Call c) {
        Store.User u = store.userByToken(c.param("talk_token"));
        if (u == null) {
            return fail(Endpoints.SESSION_EXPIRED, "Your session has expired, please sign in again");
        }
        if (!u.id.equals(c.param("user_id"))) {
            return fail(Endpoints.FAIL, "not the signed-in user");
        }
        JsonObject res = new JsonObject();
        res.addProperty("allowed", true);
        String imUserId = "stu_" + u.id;
        res.addProperty("user_id", imUserId);
        res.addProperty("user_sig", Integer.toHexString((imUserId + ":" + c.param("appkey")).hashCode()));
        return Endpoints.envelope(Endpoints.OK, "ok", res);
    }

    /**
     * The group chat's quick replies of the signed-in student (user_id: the IM user id or the user's id): the
     * config's replies, then, while the student has a lesson booked, one asking about the next one.
     */
    private JsonObject quickReplies(Call c) {
        Store.User u = store.userByToken(c.param("talk_token"));
        if (u == null) {
            return fail(Endpoints.SESSION_EXPIRED, "Your session has expired, please sign in again");
        }
        if (!u.id.equals(c.param("user_id").replaceFirst("^stu_", ""))) {
            return fail(Endpoints.FAIL, "not the signed-in user");
        }
        com.google.gson.JsonArray list = store.config().imQuickReplies.deepCopy();
        List<Store.Appointment> coming = store.upcomingAppointments(u.id, System.currentTimeMillis() / 1000);
        if (!coming.isEmpty()) {
            Store.Appointment next = coming.get(0);
            Store.Course course = store.course(next.courseId);
            JsonObject ask = new JsonObject();
            ask.addProperty("text", "Next lesson?");
            ask.addProperty("send_text", "Is my lesson " + (course == null ? "" : course.lessonName(next.lessonId)) + " on "
                    + java.time.Instant.ofEpochSecond(next.startTime).atZone(java.time.ZoneId.systemDefault()).format(Endpoints.DATE_TIME)
                    + " still on?");
            ask.addProperty("icon", "");
            ask.addProperty("im_action_key", "next_lesson_" + next.id);
            list.add(ask);
        }
        JsonObject res = new JsonObject();
        res.add("list", list);
        return Endpoints.envelope(Endpoints.OK, "ok", res);
    }

    /** The chat's voice-call entry shows for a student with a lesson booked (a teacher to call): res true or false. */
    private JsonObject voiceEntryVisible(Call c) {
        Store.User u = store.userByToken(c.param("talk_token"));
        if (u == null) {
            return fail(Endpoints.SESSION_EXPIRED, "Your session has expired, please sign in again");
        }
        boolean booked = !store.upcomingAppointments(u.id, System.currentTimeMillis() / 1000).isEmpty();
        return Endpoints.envelope(Endpoints.OK, "ok", new com.google.gson.JsonPrimitive(booked));
    }

    private JsonObject actionLog(Call c) {
        synchronized (actionLog) {
            actionLog.add(c.param("voip_user_id") + " " + c.param("call_id") + " " + c.param("voip_action"));
        }
        return Endpoints.envelope(Endpoints.OK, "ok", new JsonObject());
    }
}
