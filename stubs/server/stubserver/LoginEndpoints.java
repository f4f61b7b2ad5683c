// Stand-in for the app's own server endpoints of the sign-in part beyond Endpoints
// (/FamilyAccount/*: family accounts and switching between them). Answers are computed from the
// request, the main Store (accounts, sessions) and the LoginStore (families).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.AppServer.Call;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

final class LoginEndpoints {

    private final Store store;
    private final LoginStore families;

    LoginEndpoints(Store store) {
        this.store = store;
        try {
            this.families = LoginStore.load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    Map<String, Function<Call, JsonObject>> routes() {
        Map<String, Function<Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/FamilyAccount/members", this::familyMembers);
        r.put("/FamilyAccount/switchLogin", this::switchLogin);
        return r;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", message);
        return Endpoints.envelope(code, message, res);
    }

    /** The members of the signed-in user's family (only the user when there is no family). */
    private JsonObject familyMembers(Call c) {
        Store.User me = store.userByToken(c.param("talk_token"));
        if (me == null) {
            return fail(Endpoints.SESSION_EXPIRED, "Your session has expired, please sign in again");
        }
        LoginStore.Family family = families.familyOf(me.id);
        JsonArray list = new JsonArray();
        if (family == null) {
            list.add(member(me, me, false));
        } else {
            for (String id : family.memberIds) {
                Store.User u = store.userById(id);
                if (u != null) {
                    list.add(member(u, me, id.equals(family.creatorId)));
                }
            }
        }
        JsonObject o = Endpoints.envelope(Endpoints.OK, "", null);
        o.add("res", list);
        return o;
    }

    private static JsonObject member(Store.User u, Store.User me, boolean creator) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.id);
        o.addProperty("nickName", u.nickName);
        o.addProperty("avatar", u.avatar);
        o.addProperty("isCurrent", u.id.equals(me.id) ? 1 : 0);
        o.addProperty("isFamilyCreator", creator ? 1 : 0);
        return o;
    }

    /** Signs in as another member of the signed-in user's family: a new talk_token for that member. */
    private JsonObject switchLogin(Call c) {
        Store.User me = store.userByToken(c.param("talk_token"));
        if (me == null) {
            return fail(Endpoints.SESSION_EXPIRED, "Your session has expired, please sign in again");
        }
        String targetId = c.param("targetUserId");
        LoginStore.Family family = families.familyOf(me.id);
        Store.User target = store.userById(targetId);
        if (family == null || target == null || !family.memberIds.contains(targetId)) {
            return fail(Endpoints.FAIL, "This account is not in your family");
        }
        JsonObject ext = new JsonObject();
        ext.addProperty("occup", "");
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", "Switched to " + target.nickName);
        res.addProperty("userId", target.id);
        res.addProperty("isBuy", target.isBuy);
        res.addProperty("isCheck", target.isCheck);
        res.addProperty("isTrail", target.isTrail);
        res.addProperty("isEmploy", target.isEmploy);
        res.addProperty("isJunior", target.isJunior);
        res.addProperty("newClassUser", 0);
        res.add("ext", ext);
        res.addProperty("talkToken", store.issueToken(target));
        res.addProperty("loginTip", "");
        return Endpoints.envelope(Endpoints.OK, "Switched to " + target.nickName, res);
    }
}
