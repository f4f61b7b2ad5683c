// Stand-in for the app's own server endpoints of the account area (log-off, feedback, settings, leave, remarks): each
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
    /** The lessons students took before the store was loaded (seed-bespoke doneLessons). */
    private final BespokeStore bespoke;
    /** Users whose log-off was applied for (their sessions are over). */
    private final Set<String> loggedOff = new HashSet<>();
    /** Feedback received, per user id: "category/sub-category: text". */
    private final Map<String, List<String>> advice = new LinkedHashMap<>();
    /** Push switches per user id: type -> "y" or "n", as setPushSet sends them; a type never set is on. */
    private final Map<String, Map<String, String>> pushSets = new LinkedHashMap<>();
    private static final String[][] PUSH_TYPES = {{"lesson", "Lesson reminders"}, {"homework", "Homework"}};

    AccountEndpoints(Store store) throws java.io.IOException {
        this.store = store;
        this.posts = AccountStore.load();
        this.bespoke = BespokeStore.load();
    }

    Map<String, Function<Call, JsonObject>> routes() {
        Map<String, Function<Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/User/getOffStatus", this::offStatus);
        r.put("/User/sendCode", this::sendOffCode);
        r.put("/User/applyOff", this::applyOff);
        r.put("/User/addAdvice", this::addAdvice);
        r.put("/User/serviceType", this::serviceTypes);
        r.put("/Bbs/getPostsInfo", this::postInfo);
        r.put("/User/addOpinion", this::addOpinion);
        r.put("/MessageBox/pullMsg", this::pullMessages);
        r.put("/ClassChat/getClassMemberInfo", this::memberInfo);
        r.put("/UserCenter/setUserInfo", this::setUserInfo);
        r.put("/UserCenter/setUserAvatar", this::setAvatar);
        r.put("/resources/Api/Gift_Package/lists", this::giftPackages);
        Function<Call, JsonObject> userInfo = new Endpoints(store).routes().get("/UserCenter/getUserInfo");
        r.put("/UserCenter/getUserInfo", c -> withAccountEntries(userInfo.apply(c), c));
        r.put("/Tool/visitConfig", this::visitConfig);
        r.put("/WeixinBind/deal", this::weChatBind);
        r.put("/UserCenter/askVaca", this::askLeave);
        r.put("/UserCenter/getVacationNote", this::leaveNotes);
        r.put("/User/courseDescList", this::remarks);
        r.put("/UnitKnowledge/getLevels", this::unitLevels);
        r.put("/Friends/getInviteInfo", this::inviteInfo);
        r.put("/User/getMyAssets", this::myAssets);
        r.put("/Assets/getMyAssetsDetail", this::assetUses);
        r.put("/resources/Api/Gift_Resource/lists", this::giftResources);
        r.put("/UnitKnowledge/getLevelUnit", this::levelUnits);
        r.put("/UserCenter/getPushSet", this::pushSettings);
        r.put("/UserCenter/setPushSet", this::savePushSettings);
        r.put("/UserCenter/setWeekGoal", this::setWeekGoal);
        r.put("/User/getEnglishNames", this::englishNames);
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
    private JsonObject giftPackages(Call c) {
        if (store.userById(c.param("user_id")) == null) {
            return fail(Endpoints.FAIL, "No such user");
        }
        int pageNo;
        int pageSize;
        try {
            pageNo = Math.max(1, Integer.parseInt(c.param("page_no")));
            // CyveNixRepository sends no page_size: 10 a page
            pageSize = c.param("page_size").isEmpty() ? 10 : Math.max(1, Integer.parseInt(c.param("page_size")));
        } catch (NumberFormatException e) {
            return fail(Endpoints.FAIL, "Bad page");
        }
        JsonArray packages = posts.list("giftPackages");
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(packages.size(), pageNo * pageSize); i++) {
            list.add(packages.get(i));
        }
        JsonObject res = new JsonObject();
        res.addProperty("total", packages.size());
        res.addProperty("page_no", pageNo);
        res.addProperty("last_page_no", (packages.size() + pageSize - 1) / pageSize);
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
        info.addProperty("gender", "2".equals(u.sex) ? "f" : "1".equals(u.sex) ? "m" : "");
        info.addProperty("birthday", birthdays.getOrDefault(u.id, ""));
        info.addProperty("level", u.level);
        info.addProperty("roleType", "s");
        JsonObject res = new JsonObject();
        res.add("memberInfo", info);
        return ok("", res);
    }

    /** type 0 name, 1 gender (man|woman, kept as the seed's 1|2), 2 birthday (yyyy年MM月dd日, the form the app sends and reads back). */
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
                u.sex = value.equals("man") ? "1" : "2";
                break;
            case "2":
                if (!value.matches("\\d{4}年\\d{2}月\\d{2}日")) return fail(Endpoints.FAIL, "Bad birthday");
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
        boolean assets = "buy".equals(u.isBuy);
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
        if (!isCategory(c.param("q_category_1"), c.param("q_category_2"))) {
            return fail(Endpoints.FAIL, "Please choose a category");
        }
        String category = c.param("q_category_1") + (c.param("q_category_2").isEmpty() ? "" : "/" + c.param("q_category_2"));
        advice.computeIfAbsent(u.id, k -> new ArrayList<>()).add(category + ": " + content);
        return ok("Thank you for your feedback", new JsonObject());
    }

    /** The feedback categories (seed serviceTypes) with their sub-categories ("children"). */
    private JsonObject serviceTypes(Call c) {
        if (user(c) == null) {
            return expired();
        }
        JsonObject res = new JsonObject();
        res.add("list", posts.list("serviceTypes"));
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    /** A seeded category id, and (when given) one of its sub-categories. */
    private boolean isCategory(String id, String childId) {
        for (com.google.gson.JsonElement e : posts.list("serviceTypes")) {
            JsonObject type = e.getAsJsonObject();
            if (type.get("id").getAsString().equals(id)) {
                if (childId.isEmpty()) {
                    return true;
                }
                for (com.google.gson.JsonElement child : type.getAsJsonArray("children")) {
                    if (child.getAsJsonObject().get("id").getAsString().equals(childId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The post (each read counts a view) and the module it was posted in. */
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
        CourseDetailStore.resolveMedia(post); // its audio, seeded as an /audio/ path
        res.add("postsInfo", post);
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    /** /account/FeedBack: a score of 1-10 ("type") and the user's words ("msg"). */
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

    /** Web pages of the account area, served by {@link #handlePage} under this path. */
    static final String PAGE_PATH = "/account-pages/";

    private static JsonObject entry(String text, String page) {
        JsonObject o = new JsonObject();
        o.addProperty("is_open", 1);
        o.addProperty("text", text);
        o.addProperty("url", AppServer.baseUrl() + PAGE_PATH.substring(1) + page);
        return o;
    }

    /**
     * The account tab's entries that getUserInfo carries beside userInfo (service,
     * service_record, adviser, the invite link); their pages are this server's.
     */
    private JsonObject withAccountEntries(JsonObject out, Call c) {
        if (!out.has("res") || !out.get("res").isJsonObject() || !out.getAsJsonObject("res").has("userInfo")) {
            return out;
        }
        JsonObject res = out.getAsJsonObject("res");
        res.add("service", entry("Online service", "service"));
        res.add("service_record", entry("Service history", "service-history"));
        res.add("adviser", entry("My consultant", "consultant"));
        JsonObject gifts = new JsonObject();
        gifts.addProperty("is_open", 1);
        gifts.addProperty("text", "My gifts");
        res.add("myGift", gifts);
        JsonObject info = res.getAsJsonObject("userInfo");
        info.addProperty("userInviteUrl", AppServer.baseUrl() + PAGE_PATH.substring(1) + "invite?uid=" + info.get("id").getAsString());
        info.addProperty("inviteText", "Learn English with " + info.get("nickName").getAsString());
        info.addProperty("isShowQrCode", "1");
        // the invite row: type 0 opens the app's own invite page
        JsonObject invite = entry("Invite friends", "invite?uid=" + info.get("id").getAsString());
        invite.addProperty("type", 0);
        res.add("operation", invite);
        info.addProperty("isStuPointAbUser", 1);
        // the assets row shows the first asset in use and its validity, as the assets page lists it
        JsonArray inUse = myAssets(c).getAsJsonObject("res").getAsJsonArray("enable");
        if (inUse.size() > 0) {
            JsonObject a = inUse.get(0).getAsJsonObject();
            info.addProperty("assetCellFirst", (a.has("text") ? a.get("text") : a.get("type_name")).getAsString());
            info.addProperty("assetCellSecond", a.get("valid_end_msg").getAsString());
        }
        // the monthly plan in use: its end date shows the month row, which leads to the leave request
        for (com.google.gson.JsonElement e : inUse) {
            if (e.getAsJsonObject().get("type").getAsString().equals("month")) {
                info.addProperty("monthEndDate", e.getAsJsonObject().get("endDate").getAsString());
            }
        }
        // the study counts from the student's lessons that have ended (taken before the store was
        // loaded, or booked and over) and, for the week, those booked; the week begins on Monday
        long now = java.time.Instant.now().getEpochSecond();
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        int taken = 0, minutes = 0, month = 0, week = 0, weekBooked = 0;
        List<long[]> lessons = new ArrayList<>(); // start (epoch seconds), minutes, 1 when taken before the store was loaded
        for (Store.Appointment a : store.appointments()) {
            if (a.userId.equals(info.get("id").getAsString())) {
                lessons.add(new long[] {a.startTime, a.durationMinutes, 0});
            }
        }
        for (BespokeStore.DoneLesson d : bespoke.doneLessons(info.get("id").getAsString())) {
            lessons.add(new long[] {today.minusDays(d.daysAgo).atTime(java.time.LocalTime.parse(d.time)).atZone(zone).toEpochSecond(), d.durationMinutes, 1});
        }
        for (long[] l : lessons) {
            java.time.LocalDate day = java.time.Instant.ofEpochSecond(l[0]).atZone(zone).toLocalDate();
            boolean ended = l[2] == 1 || l[0] + l[1] * 60 <= now;
            boolean thisWeek = !day.isBefore(monday) && day.isBefore(monday.plusDays(7));
            taken += ended ? 1 : 0;
            minutes += ended ? l[1] : 0;
            month += ended && day.withDayOfMonth(1).equals(today.withDayOfMonth(1)) ? 1 : 0;
            week += ended && thisWeek ? 1 : 0;
            weekBooked += thisWeek ? 1 : 0;
        }
        info.addProperty("totalCourse", taken + " classes");
        info.addProperty("totalCourseTime", String.format(java.util.Locale.ROOT, "%.1f", minutes / 60.0).replaceAll("\\.0$", "") + " h ");
        info.addProperty("goalMonthNum", month + " classes");
        // the week's taken lessons of the weekly goal once one is set, else of those booked
        Store.User u = store.userById(info.get("id").getAsString());
        info.addProperty("goalNum", u.goalNum);
        info.addProperty("goal", week + "/" + (u.goalNum > 0 ? u.goalNum : weekBooked) + " classes");
        return out;
    }

    /** Pages of English names handed out, per user id and type: each call gives the next page, after the last the first again. */
    private final Map<String, Integer> namePages = new LinkedHashMap<>();

    /** English names: 6 a page of the seed's names of type 1 (boys) or 2 (girls), {en_name, name}. */
    private JsonObject englishNames(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        String type = c.param("type");
        JsonArray names = new JsonArray();
        for (com.google.gson.JsonElement e : posts.list("englishNames")) {
            if (e.getAsJsonObject().remove("type").getAsString().equals(type)) {
                names.add(e);
            }
        }
        if (names.size() == 0) {
            return fail(Endpoints.FAIL, "Bad type");
        }
        int pages = (names.size() + 5) / 6;
        int page = namePages.merge(u.id + "/" + type, 1, Integer::sum) - 1;
        JsonArray list = new JsonArray();
        for (int i = page % pages * 6; i < Math.min(names.size(), page % pages * 6 + 6); i++) {
            list.add(names.get(i));
        }
        JsonObject res = new JsonObject();
        res.addProperty("nickName", u.nickName);
        res.add("list", list);
        return ok("", res);
    }

    /** Weekly goal: weekGoal classes a week (1-10, the picker's range), kept on the user. */
    private JsonObject setWeekGoal(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        int goal;
        try {
            goal = Integer.parseInt(c.param("weekGoal"));
        } catch (NumberFormatException e) {
            goal = 0;
        }
        if (goal < 1 || goal > 10) {
            return fail(Endpoints.FAIL, "Please choose 1 to 10 classes a week");
        }
        u.goalNum = goal;
        return ok("Your weekly goal is " + goal + (goal == 1 ? " class" : " classes"), new JsonObject());
    }

    /** Files of the gift resources, served by {@link #handleGiftFile} under this path. */
    static final String FILE_PATH = "/gift-files/";

    /** A gift resource's file: as many bytes as its seeded size, made from its name; unknown names 404. */
    static void handleGiftFile(com.sun.net.httpserver.HttpExchange ex) throws java.io.IOException {
        String name = ex.getRequestURI().getPath().substring(1);
        int size = -1;
        for (com.google.gson.JsonElement e : AccountStore.load().list("giftResources")) {
            for (Map.Entry<String, com.google.gson.JsonElement> url : e.getAsJsonObject().getAsJsonObject("content").entrySet()) {
                if (url.getValue().getAsString().equals(name)) {
                    size = e.getAsJsonObject().get("size").getAsInt();
                }
            }
        }
        byte[] body = new byte[Math.max(size, 0)];
        byte[] seed = name.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        for (int i = 0; i < body.length; i++) {
            body[i] = seed[i % seed.length];
        }
        ex.sendResponseHeaders(size < 0 ? 404 : 200, size < 0 ? -1 : body.length);
        try (java.io.OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The account pages: a small HTML page naming what it is (the web content itself is the product's). */
    static void handlePage(com.sun.net.httpserver.HttpExchange ex) throws java.io.IOException {
        String page = ex.getRequestURI().getPath().substring(PAGE_PATH.length());
        int status = page.matches("service|service-history|consultant|invite|fm|teacher-card") ? 200 : 404;
        byte[] body = ("<!DOCTYPE html><html><head><title>" + page + "</title></head><body><h1>" + page
                + "</h1></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (java.io.OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Type 10000 the permission groups (PermissionsResp), 1-8 the detail of one permission. */
    private JsonObject visitConfig(Call c) {
        JsonObject res = new JsonObject();
        String type = c.param("type");
        if (type.equals("10000")) {
            res.add("desc", posts.list("permissions"));
            return ok("", res);
        }
        for (com.google.gson.JsonElement g : posts.list("permissions")) {
            for (com.google.gson.JsonElement p : g.getAsJsonObject().getAsJsonArray("list")) {
                if (p.getAsJsonObject().get("type").getAsString().equals(type)) {
                    JsonArray line = new JsonArray();
                    line.add(tip2(p.getAsJsonObject().get("title").getAsString(), 1));
                    line.add(tip2(p.getAsJsonObject().get("subTitle").getAsString(), 0));
                    JsonArray desc = new JsonArray();
                    desc.add(line);
                    res.add("desc", desc);
                    return ok("", res);
                }
            }
        }
        return fail(Endpoints.FAIL, "No such permission");
    }

    private static JsonObject tip2(String content, int style) {
        JsonObject o = new JsonObject();
        o.addProperty("content", content);
        o.addProperty("style", style);
        return o;
    }

    /** WeChat accounts bound, per user id: the code WeChat's sign-in handed the app. */
    private final Map<String, String> weChatBound = new LinkedHashMap<>();

    /** Binds the WeChat account behind the sign-in code to the caller; a code binds one user. */
    private JsonObject weChatBind(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        String code = c.param("code");
        if (code.isEmpty()) {
            return fail(Endpoints.FAIL, "WeChat sign-in failed");
        }
        for (Map.Entry<String, String> e : weChatBound.entrySet()) {
            if (e.getValue().equals(code) && !e.getKey().equals(u.id)) {
                return fail(Endpoints.FAIL, "This WeChat account is bound to another student");
            }
        }
        weChatBound.put(u.id, code);
        JsonObject res = new JsonObject();
        res.addProperty("bindStatus", 1);
        return ok("WeChat is bound", res);
    }

    /** The web pages' sign-in, served by {@link #handleAutoLogin}; the WeChat binding page under {@link #BIND_PAGE_PATH}. */
    static final String AUTO_LOGIN_PATH = "/User/userAutoLogin";
    static final String BIND_PAGE_PATH = "/Mobile/WXService/";

    /**
     * Sets the web pages' session cookies (wap_usg the user id, wap_ust the session) for the
     * user of talk_token and redirects to the decoded link (its query value is encoded twice).
     */
    void handleAutoLogin(com.sun.net.httpserver.HttpExchange ex) throws java.io.IOException {
        Map<String, String> q = new java.util.HashMap<>();
        AppServer.decodeForm(ex.getRequestURI().getRawQuery(), q);
        Store.User u = store.userByToken(q.getOrDefault("talk_token", ""));
        String link = java.net.URLDecoder.decode(q.getOrDefault("link", ""), java.nio.charset.StandardCharsets.UTF_8);
        if (u == null || !link.matches("https?://.+")) {
            sendPage(ex, u == null ? 401 : 400, "Sign in", u == null ? "Please sign in again" : "No page to open");
            return;
        }
        ex.getResponseHeaders().add("Set-Cookie", "wap_usg=" + u.id + "; Path=/");
        ex.getResponseHeaders().add("Set-Cookie", "wap_ust=" + q.get("talk_token") + "; Path=/");
        ex.getResponseHeaders().set("Location", link);
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    /** The WeChat binding page (appBind) of the user of the wap_ust cookie: whether a WeChat account is bound. */
    void handleBindPage(com.sun.net.httpserver.HttpExchange ex) throws java.io.IOException {
        Store.User u = null;
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        for (String cookie : (cookies == null ? "" : cookies).split(";\\s*")) {
            if (cookie.startsWith("wap_ust=")) {
                u = store.userByToken(cookie.substring("wap_ust=".length()));
            }
        }
        if (!ex.getRequestURI().getPath().equals(BIND_PAGE_PATH + "appBind")) {
            sendPage(ex, 404, "Not found", "No such page");
        } else if (u == null) {
            sendPage(ex, 401, "Bind WeChat", "Please sign in again");
        } else {
            sendPage(ex, 200, "Bind WeChat", u.nickName + ": " + (weChatBound.containsKey(u.id) ? "WeChat is bound" : "WeChat is not bound"));
        }
    }

    static void sendPage(com.sun.net.httpserver.HttpExchange ex, int status, String title, String text) throws java.io.IOException {
        byte[] body = ("<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text
                + "</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (java.io.OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Leave requests, per user id: "yyyy-MM-dd (N day(s))". */
    private final Map<String, List<String>> leaves = new LinkedHashMap<>();

    /** Leave request: startDate (yyyy-MM-dd) and vacaNum 1-3 days. */
    private JsonObject askLeave(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        String date = c.param("startDate");
        if (date.isEmpty()) {
            return fail(Endpoints.FAIL, "Please choose the first day of your leave");
        }
        if (!date.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            return fail(Endpoints.FAIL, "Bad date");
        }
        int days;
        try {
            days = Integer.parseInt(c.param("vacaNum"));
        } catch (NumberFormatException e) {
            days = 0;
        }
        if (days < 1 || days > 3) {
            return fail(Endpoints.FAIL, "A leave is 1 to 3 days");
        }
        leaves.computeIfAbsent(u.id, k -> new ArrayList<>()).add(date + " (" + days + (days == 1 ? " day)" : " days)"));
        return ok("Your leave from " + date + " for " + days + (days == 1 ? " day" : " days") + " was recorded", new JsonObject());
    }

    private JsonObject leaveNotes(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        JsonObject res = new JsonObject();
        res.addProperty("note", String.join(",", leaves.getOrDefault(u.id, new ArrayList<>())));
        return ok("", res);
    }

    /** Remarks: the teachers' remarks on the caller's lessons, 10 a page (page from 1). */
    private JsonObject remarks(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        JsonArray mine = new JsonArray();
        for (com.google.gson.JsonElement e : posts.list("remarks")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(u.id)) {
                mine.add(e);
            }
        }
        int page;
        try {
            page = Math.max(1, Integer.parseInt(c.param("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int pages = (mine.size() + 9) / 10;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++) {
            list.add(mine.get(i));
        }
        JsonObject res = new JsonObject();
        res.addProperty("totalPageNum", pages);
        res.addProperty("surplusPageNum", Math.max(0, pages - page));
        res.add("remindMsg", list);
        return Endpoints.envelope(Endpoints.OK, "", res);
    }

    /** Unit knowledge: the levels (id, content, showNewTag). */
    private JsonObject unitLevels(Call c) {
        if (user(c) == null) {
            return expired();
        }
        JsonArray levels = new JsonArray();
        for (com.google.gson.JsonElement e : posts.list("unitLevels")) {
            JsonObject level = e.getAsJsonObject();
            level.remove("units");
            levels.add(level);
        }
        JsonObject res = new JsonObject();
        res.add("levels", levels);
        return ok("", res);
    }

    /** Notification settings: the push switches of the caller. */
    private JsonObject pushSettings(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        Map<String, String> set = pushSets.getOrDefault(u.id, Map.of());
        JsonArray list = new JsonArray();
        for (String[] type : PUSH_TYPES) {
            JsonObject item = new JsonObject();
            item.addProperty("type", type[0]);
            item.addProperty("text", type[1]);
            item.addProperty("status", "n".equals(set.get(type[0])) ? 0 : 1);
            list.add(item);
        }
        JsonObject res = new JsonObject();
        res.add("list", list);
        return ok("", res);
    }

    /** Keeps every known type's switch the app sends ("y"/"n"). */
    private JsonObject savePushSettings(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        Map<String, String> set = pushSets.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
        for (String[] type : PUSH_TYPES) {
            if (c.param(type[0]) != null) {
                set.put(type[0], c.param(type[0]));
            }
        }
        return ok("", new JsonObject());
    }

    /** Unit knowledge: the units of levelId with what each teaches. */
    private JsonObject levelUnits(Call c) {
        if (user(c) == null) {
            return expired();
        }
        for (com.google.gson.JsonElement e : posts.list("unitLevels")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(c.param("levelId"))) {
                JsonObject res = new JsonObject();
                res.add("list", e.getAsJsonObject().getAsJsonArray("units"));
                return ok("", res);
            }
        }
        return fail(Endpoints.FAIL, "No such level");
    }

    /** The caller's invite link (this server's invite page) and the words shared with it. */
    private JsonObject inviteInfo(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        JsonObject res = new JsonObject();
        res.addProperty("url", AppServer.baseUrl() + PAGE_PATH.substring(1) + "invite?uid=" + u.id);
        res.addProperty("content", "Invite a friend with the code " + u.stuNumber);
        res.addProperty("snsTitle", u.nickName + " invites you to learn English");
        res.addProperty("snsContent", "Sign up with the code " + u.stuNumber);
        return ok("", res);
    }

    /** The student's assets by state (enable, disable, expired); the points asset holds the student's points. */
    private JsonObject myAssets(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        JsonObject res = new JsonObject();
        for (String state : new String[] {"enable", "disable", "expired"}) {
            res.add(state, new JsonArray());
        }
        for (com.google.gson.JsonElement e : posts.list("assets")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.get("userId").getAsString().equals(u.id)) {
                continue;
            }
            if (a.get("type").getAsString().equals("points")) {
                a.addProperty("kid_point_num", String.valueOf(u.userPoint));
                a.addProperty("text", u.userPoint + " " + a.get("type_unit").getAsString());
            }
            res.getAsJsonArray(a.get("status").getAsString()).add(a);
        }
        res.add("list", posts.list("assetRules"));
        return ok("", res);
    }

    /**
     * How one of the caller's assets was used, newest first, 10 a page; leftNum runs back from
     * the asset's balance now (the user's points for the points asset) through each row's changeNum.
     */
    private JsonObject assetUses(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        JsonObject asset = null;
        for (com.google.gson.JsonElement e : posts.list("assets")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("userId").getAsString().equals(u.id) && a.get("id").getAsString().equals(c.param("assetsId"))) {
                asset = a;
            }
        }
        if (asset == null) {
            return fail(Endpoints.FAIL, "No such asset");
        }
        int page;
        try {
            page = Math.max(1, Integer.parseInt(c.param("page")));
        } catch (NumberFormatException e) {
            return fail(Endpoints.FAIL, "Bad page");
        }
        JsonArray uses = new JsonArray();
        for (com.google.gson.JsonElement e : posts.list("assetUses")) {
            if (e.getAsJsonObject().remove("assetId").getAsString().equals(asset.get("id").getAsString())) {
                uses.add(e);
            }
        }
        int left = asset.get("type").getAsString().equals("points") ? u.userPoint : asset.get("left").getAsInt();
        for (com.google.gson.JsonElement e : uses) {
            JsonObject row = e.getAsJsonObject();
            row.addProperty("leftNum", String.valueOf(left));
            left -= Integer.parseInt(row.get("changeNum").getAsString());
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(uses.size(), page * 10); i++) {
            list.add(uses.get(i));
        }
        JsonObject res = new JsonObject();
        res.addProperty("totalPageNum", (uses.size() + 9) / 10);
        res.add("list", list);
        return ok("", res);
    }

    /** The resources of a gift package; their files are on the lesson CDN (the viewers fetch them over https). */
    private JsonObject giftResources(Call c) {
        if (store.userById(c.param("user_id")) == null) {
            return fail(Endpoints.FAIL, "No such user");
        }
        boolean known = false;
        for (com.google.gson.JsonElement p : posts.list("giftPackages")) {
            known |= p.getAsJsonObject().get("id").getAsString().equals(c.param("package_id"));
        }
        if (!known) {
            return fail(Endpoints.FAIL, "No such gift package");
        }
        JsonArray list = new JsonArray();
        for (com.google.gson.JsonElement e : posts.list("giftResources")) {
            JsonObject r = e.getAsJsonObject();
            if (r.remove("packageId").getAsString().equals(c.param("package_id"))) {
                JsonObject content = r.getAsJsonObject("content");
                for (String k : new String[] {"image_url", "pdf_url", "audio_url", "video_url"}) {
                    if (!content.get(k).getAsString().isEmpty()) {
                        content.addProperty(k, AikidEndpoints.cdnBaseUrl() + content.get(k).getAsString());
                    }
                }
                list.add(r);
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("total", list.size());
        res.addProperty("page_no", 1);
        res.addProperty("last_page_no", 1);
        res.add("list", list);
        return ok("", res);
    }

    /** An uploaded picture ("file", multipart) becomes the caller's avatar; res.pic_url names it. */
    private JsonObject setAvatar(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        if (c.param("file").isEmpty() || c.param("file.size").equals("0")) {
            return fail(Endpoints.FAIL, "Please choose a picture");
        }
        u.avatar = AppServer.baseUrl() + "avatars/" + u.id + "/" + c.param("file");
        JsonObject res = new JsonObject();
        res.addProperty("pic_url", u.avatar);
        return ok("Saved", res);
    }
}
