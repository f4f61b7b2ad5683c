// Stand-in for the app's own server endpoints of the account area (log-off, feedback): each
// handler computes its answer from the request, the Store and the state these requests leave.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.AppServer.Call;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/** Same envelope and session rules as {@link Endpoints}. */
final class AccountEndpoints {

    private final Store store;
    private final AccountStore posts;
    /** Users whose log-off was applied for (their sessions are over). */
    private final Set<String> loggedOff = new HashSet<>();
    /** Feedback received, per user id: "category/sub-category: text". */
    private final Map<String, List<String>> advice = new LinkedHashMap<>();

    AccountEndpoints(Store store) throws java.io.IOException {
        this.store = store;
        this.posts = AccountStore.load();
    }

    Map<String, Function<Call, JsonObject>> routes() {
        Map<String, Function<Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/User/getOffStatus", this::offStatus);
        r.put("/User/sendCode", this::sendOffCode);
        r.put("/User/applyOff", this::applyOff);
        r.put("/User/addAdvice", this::addAdvice);
        r.put("/Bbs/getPostsInfo", this::postInfo);
        r.put("/User/addOpinion", this::addOpinion);
        r.put("/MessageBox/pullMsg", this::pullMessages);
        r.put("/ClassChat/getClassMemberInfo", this::memberInfo);
        r.put("/UserCenter/setUserInfo", this::setUserInfo);
        r.put("/resources/Api/Gift_Package/lists", this::giftPackages);
        return r;
    }

    private Store.User user(Call c) {
        return store.userByToken(c.param("talk_token"));
    }

    private static JsonObject expired() {
        return fail(Endpoints.SESSION_EXPIRED, "Your session has expired, please sign in again");
    }

    private static JsonObject fail(int code, String message) {
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", message);
        return Endpoints.envelope(code, message, res);
    }

    private static JsonObject ok(String message, JsonObject res) {
        res.addProperty("remindMsg", message);
        return Endpoints.envelope(Endpoints.OK, message, res);
    }

    /** The gift packages every student may download (page_no, page_size pick the page). */
    private static final String[] GIFT_PACKAGES = {"Starter words pack", "Phonics songs pack", "Holiday stories pack"};

    private JsonObject giftPackages(Call c) {
        if (store.userById(c.param("user_id")) == null) {
            return fail(Endpoints.FAIL, "No such user");
        }
        int pageNo;
        int pageSize;
        try {
            pageNo = Math.max(1, Integer.parseInt(c.param("page_no")));
            pageSize = Math.max(1, Integer.parseInt(c.param("page_size")));
        } catch (NumberFormatException e) {
            return fail(Endpoints.FAIL, "Bad page");
        }
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(GIFT_PACKAGES.length, pageNo * pageSize); i++) {
            JsonObject p = new JsonObject();
            p.addProperty("id", i + 1);
            p.addProperty("title", GIFT_PACKAGES[i]);
            p.addProperty("cover_img", "");
            p.addProperty("status", 0);
            list.add(p);
        }
        JsonObject res = new JsonObject();
        res.addProperty("total", GIFT_PACKAGES.length);
        res.addProperty("page_no", pageNo);
        res.addProperty("last_page_no", (GIFT_PACKAGES.length + pageSize - 1) / pageSize);
        res.add("list", list);
        return ok("", res);
    }

    /** Birthdays set through setUserInfo, per user id. */
    private final Map<String, String> birthdays = new LinkedHashMap<>();

    /** The profile of uid (empty: the caller) as the profile page shows it. */
    private JsonObject memberInfo(Call c) {
        Store.User me = user(c);
        if (me == null) {
            return expired();
        }
        Store.User u = c.param("uid").isEmpty() ? me : store.userById(c.param("uid"));
        if (u == null) {
            return fail(Endpoints.FAIL, "No such member");
        }
        JsonObject info = new JsonObject();
        info.addProperty("userId", u.id);
        info.addProperty("userName", u.nickName);
        info.addProperty("headerPic", u.avatar);
        info.addProperty("isSetAvatar", u.avatar == null || u.avatar.isEmpty() ? 0 : 1);
        info.addProperty("gender", u.sex == null ? "" : u.sex);
        info.addProperty("birthday", birthdays.getOrDefault(u.id, ""));
        info.addProperty("level", u.level);
        info.addProperty("roleType", "s");
        JsonObject res = new JsonObject();
        res.add("memberInfo", info);
        return ok("", res);
    }

    /** type 0 name, 1 gender (man|woman, kept as m|f), 2 birthday (yyyy-MM-dd). */
    private JsonObject setUserInfo(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        String value = c.param("value");
        switch (c.param("type")) {
            case "0":
                if (value.trim().isEmpty()) return fail(Endpoints.FAIL, "Name is empty");
                u.nickName = value.trim();
                break;
            case "1":
                if (!value.equals("man") && !value.equals("woman")) return fail(Endpoints.FAIL, "Bad gender");
                u.sex = value.equals("man") ? "m" : "f";
                break;
            case "2":
                if (!value.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) return fail(Endpoints.FAIL, "Bad birthday");
                birthdays.put(u.id, value);
                break;
            default:
                return fail(Endpoints.FAIL, "Bad type");
        }
        return ok("Saved", new JsonObject());
    }

    /** The message box's messages newer than lastTime (epoch s; 0 = all). */
    private JsonObject pullMessages(Call c) {
        if (user(c) == null) {
            return expired();
        }
        long lastTime;
        try {
            lastTime = c.param("lastTime").isEmpty() ? 0 : Long.parseLong(c.param("lastTime"));
        } catch (NumberFormatException e) {
            return fail(Endpoints.FAIL, "Bad lastTime");
        }
        JsonObject res = new JsonObject();
        res.add("list", posts.messagesAfter(lastTime));
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    /** An account with coming lessons can't be closed; one that bought lessons is told it has assets. */
    private JsonObject offStatus(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        int coming = store.upcomingAppointments(u.id, System.currentTimeMillis() / 1000).size();
        boolean assets = "1".equals(u.isBuy);
        JsonObject res = new JsonObject();
        res.addProperty("status", coming == 0 ? 0 : 1);
        res.addProperty("assetStatus", assets ? 1 : 0);
        res.addProperty("point", String.valueOf(u.userPoint));
        res.addProperty("assetMsg", assets ? "Lessons you bought are lost when the account is closed" : "");
        res.addProperty("tabMsg", "");
        JsonArray list = new JsonArray();
        list.add(tip("Identity check", "A verification code is sent to the mobile number of the account"));
        list.add(tip("Closing", "The account and its data are deleted and can't be restored"));
        res.add("list", list);
        return ok(coming == 0 ? "" : "This account has " + coming + " coming lessons and can't be closed", res);
    }

    private static JsonObject tip(String title, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("content", content);
        return o;
    }

    private JsonObject sendOffCode(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        store.issueCode(u.mobile);
        return ok("The code was sent", new JsonObject());
    }

    private JsonObject applyOff(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        if (!store.upcomingAppointments(u.id, System.currentTimeMillis() / 1000).isEmpty()) {
            return fail(Endpoints.FAIL, "This account has coming lessons and can't be closed");
        }
        if (!store.codeMatches(u.mobile, c.param("checkCode"))) {
            return fail(Endpoints.FAIL, "The verification code is wrong");
        }
        store.consumeCode(u.mobile);
        loggedOff.add(u.id);
        store.revokeTokensOf(u);
        return ok("The account will be closed", new JsonObject());
    }

    private JsonObject addAdvice(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        String content = c.param("content");
        if (content.isEmpty()) {
            return fail(Endpoints.FAIL, "Please write your feedback");
        }
        if (c.param("q_category_1").isEmpty()) {
            return fail(Endpoints.FAIL, "Please choose a category");
        }
        String category = c.param("q_category_1") + (c.param("q_category_2").isEmpty() ? "" : "/" + c.param("q_category_2"));
        advice.computeIfAbsent(u.id, k -> new ArrayList<>()).add(category + ": " + content);
        return ok("Thank you for your feedback", new JsonObject());
    }

    /** M2: the post (each read counts a view) and the module it was posted in. */
    private JsonObject postInfo(Call c) {
        if (user(c) == null) {
            return expired();
        }
        posts.viewed(c.param("postsId"));
        JsonObject post = posts.post(c.param("postsId"));
        if (post == null) {
            return fail(Endpoints.FAIL, "This post does not exist or was deleted");
        }
        JsonArray modules = new JsonArray();
        JsonObject module = posts.module(post.get("moduleId").getAsString());
        if (module != null) {
            modules.add(module);
        }
        JsonObject res = new JsonObject();
        res.add("moduleInfo", modules);
        res.add("postsInfo", post);
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    /** A4 /account/FeedBack: a score of 1-10 ("type") and the user's words ("msg"). */
    private JsonObject addOpinion(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        int score;
        try {
            score = Integer.parseInt(c.param("type"));
        } catch (NumberFormatException e) {
            score = 0;
        }
        if (score < 1 || score > 10) {
            return fail(Endpoints.FAIL, "Please choose a score");
        }
        if (c.param("msg").isEmpty()) {
            return fail(Endpoints.FAIL, "Please write your feedback");
        }
        advice.computeIfAbsent(u.id, k -> new ArrayList<>()).add("score " + score + ": " + c.param("msg"));
        return ok("Thank you for your feedback", new JsonObject());
    }
}
