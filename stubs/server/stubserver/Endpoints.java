// Stand-in for the app's own server endpoints of start, sign-in and home (/Login/*, /UserCenter/*,
// /Conf/*, /User/*, /Homepage/*, ...). Each handler computes its answer from the request and the Store.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.AppServer.Call;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Envelope: {"code", "message", "remindMsg", "res", "serviceTime" (seconds), "timestamp" (ms)}.
 * Success is code 1 (old API) or 10000 (/Homepage/*, userprofile/*); a refused request is code 2
 * with res {"remindMsg"} (the repos read rst.res.remindMsg); a missing or unknown talk_token on an
 * endpoint that needs a user is code 100100 with res {"remindMsg"}.
 */
final class Endpoints {

    static final int OK = 1;
    static final int OK_GATEWAY = 10000;
    static final int FAIL = 2;
    static final int SESSION_EXPIRED = 100100;

    /** The date and time forms the app's lesson and booking answers carry (local time). */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter DATE_TIME_SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter LOOSE_DATE = DateTimeFormatter.ofPattern("yyyy-M-d");

    private final Store store;
    /** The classroom store: its lessons of lesson type 11 are course cards too (comingLessonsCard); null: none. */
    ClassroomStore rooms;

    Endpoints(Store store) {
        this.store = store;
    }

    Map<String, Function<Call, JsonObject>> routes() {
        Map<String, Function<Call, JsonObject>> r = new LinkedHashMap<>();
        r.put("/Conf/countryCodes", this::countryCodes);
        r.put("/Conf/globalConfig", this::globalConfig);
        r.put("/Login/sendCode", this::loginSendCode);
        r.put("/Login/register", this::loginByCode);
        r.put("/Login/usernameLogin", this::loginByPassword);
        r.put("/Login/refreshToken", this::refreshToken);
        r.put("/UserCenter/sendVerificationCode", this::sendResetCode);
        r.put("/UserCenter/checkVerificationCode", this::checkResetCode);
        r.put("/UserCenter/setNewPassword", this::setNewPassword);
        r.put("/UserCenter/sendCode", this::sendOwnCode);
        r.put("/UserCenter/checkCodeByUid", this::checkOwnCode);
        r.put("/UserCenter/newEditPassword", this::changePassword);
        r.put("/UserCenter/getUserInfo", this::userInfo);
        r.put("/UserCenter/setAgreeUserAgreement", this::agreeAgreement);
        r.put("/EmailCollection/updateEmail", this::updateEmail);
        r.put("/User/getUserInfoSample", this::userInfoSample);
        r.put("/User/updateUserIosByToken", this::pushToken);
        r.put("/Tool/checkDevice", this::checkDevice);
        r.put("/FeedBack/getMessageNotice", this::messageNotice);
        r.put("/WelService/welcome", this::welcome);
        r.put("/userprofile/v1/student/front/app/upload_version", this::uploadVersion);
        r.put("/talkplatform_pbook_study/api/sts/front", this::ossStsToken);
        r.put("/Homepage/schedule", this::homeSchedule);
        r.put("/Homepage/getFreeCourseList", c -> homeCourses(c, true));
        r.put("/Homepage/getPayCourseList", c -> homeCourses(c, false));
        r.put("/User/getGKConfig", this::gkConfig);
        r.put("/LevelTest/confirm", this::confirmLevelTest);
        r.put("/User/updateRecordAuthModal", this::updateRecordAuthModal);
        return r;
    }

    // ---- envelope ----

    static JsonObject envelope(int code, String message, JsonElement res) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("remindMsg", message);
        if (res != null) {
            o.add("res", res);
        }
        long now = System.currentTimeMillis();
        o.addProperty("serviceTime", now / 1000);
        o.addProperty("timestamp", now);
        return o;
    }

    private static JsonObject ok(String message, JsonObject res) {
        return envelope(OK, message, res);
    }

    private static JsonObject fail(int code, String message) {
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", message);
        return envelope(code, message, res);
    }

    private static JsonObject fail(String message) {
        return fail(FAIL, message);
    }

    private static JsonObject remind(String message) {
        JsonObject res = new JsonObject();
        res.addProperty("remindMsg", message);
        return res;
    }

    /** The user of the talk_token parameter, or null. */
    private Store.User user(Call c) {
        return store.userByToken(c.param("talk_token"));
    }

    private static JsonObject expired() {
        return fail(SESSION_EXPIRED, "Your session has expired, please sign in again");
    }

    // ---- config ----

    private JsonObject countryCodes(Call c) {
        JsonArray list = new JsonArray();
        for (Store.Country k : store.countries()) {
            JsonObject o = new JsonObject();
            o.addProperty("countryId", k.countryId);
            o.addProperty("countryName", k.countryName);
            o.addProperty("countryCode", k.countryCode);
            o.addProperty("regularExp", k.regularExp);
            o.addProperty("defaulted", k.defaulted);
            list.add(o);
        }
        JsonObject res = new JsonObject();
        res.addProperty("feedbackServiceUrl", store.config().feedbackServiceUrl);
        res.add("countryCodes", list);
        return ok("", res);
    }

    /** The agreement flag is 1 once the signed-in user agreed to the current agreement version. */
    private JsonObject globalConfig(Call c) {
        JsonObject res = store.config().globalConfig.deepCopy();
        Store.User u = user(c);
        JsonObject agreement = res.getAsJsonObject("userAgreement");
        if (agreement != null) {
            agreement.addProperty("agreeUserAgreement", agreed(u) ? 1 : 0);
        }
        return ok("", res);
    }

    private boolean agreed(Store.User u) {
        return u != null && u.agreedAgreementVersion >= store.config().agreementVersion;
    }

    private JsonObject agreeAgreement(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        String status = c.param("status");
        if ("1".equals(status)) {
            store.setAgreedAgreementVersion(u, store.config().agreementVersion);
        } else if (!"2".equals(status)) {
            return fail("Unknown status");
        }
        JsonObject res = new JsonObject();
        res.addProperty("status", status);
        return ok("", res);
    }

    /** A small placeholder picture (64 x 48 PNG) of one solid colour (0xRRGGBB). */
    static byte[] solidPng(int rgb) throws java.io.IOException {
        return solidPng(rgb, 64, 48);
    }

    /** A PNG of that size in one solid colour (0xRRGGBB). */
    static byte[] solidPng(int rgb, int width, int height) throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(rgb));
        g.fillRect(0, 0, width, height);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        return png.toByteArray();
    }

    /**
     * A GET's answer of bytes: 200 with them, or 404 with no body when there are none (null); the
     * content type when one is given.
     */
    static void sendBytes(com.sun.net.httpserver.HttpExchange ex, String contentType, byte[] bytes) throws java.io.IOException {
        if (contentType != null) {
            ex.getResponseHeaders().set("Content-Type", contentType);
        }
        ex.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null || bytes.length == 0 ? -1 : bytes.length);
        try (java.io.OutputStream o = ex.getResponseBody()) {
            if (bytes != null) {
                o.write(bytes);
            }
        }
    }

    static final String APK_PATH = "/apk/";

    /** GET /apk/{name}: the latest version's package named by config apkUrl (update download). */
    static void handleApk(com.sun.net.httpserver.HttpExchange ex, Store store) throws java.io.IOException {
        Store.Config cfg = store.config();
        boolean known = ex.getRequestURI().getPath().equals("/" + cfg.apkUrl);
        sendBytes(ex, "application/vnd.android.package-archive", known ? apkBytes(cfg) : null);
    }

    /** The package body: its version line repeated to 32 KiB, so the download reads several blocks. */
    static byte[] apkBytes(Store.Config cfg) {
        byte[] line = ("gardenor " + cfg.latestVersion + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        byte[] out = new byte[32 * 1024];
        for (int i = 0; i < out.length; i++) {
            out[i] = line[i % line.length];
        }
        return out;
    }

    /** App update check: compares the version query parameter with the latest and minimum versions. */
    private JsonObject welcome(Call c) {
        Store.Config cfg = store.config();
        String version = c.param("version");
        boolean newer = compareVersions(cfg.latestVersion, version) > 0;
        boolean forced = compareVersions(cfg.minVersion, version) > 0;
        JsonObject update = new JsonObject();
        update.addProperty("isUpAndr", newer ? "1" : "0");
        update.addProperty("version", cfg.latestVersion);
        update.addProperty("apkDownLoadUrl", newer ? AppServer.baseUrl() + cfg.apkUrl : "");
        update.addProperty("forcedUpdate", forced ? "1" : "");
        update.addProperty("updateInfo", newer ? cfg.updateInfo : "");
        update.addProperty("newStyle", "");
        update.addProperty("title", newer ? "New version " + cfg.latestVersion : "");
        JsonObject config = new JsonObject();
        config.addProperty("free_course", firstFreeCourseId());
        config.addProperty("appoint_price_ea", 4);
        JsonObject res = new JsonObject();
        res.add("update_config", update);
        res.add("config", config);
        if (cfg.hotLine != null) {
            res.add("hotLine", cfg.hotLine.deepCopy());
        }
        return ok("", res);
    }

    private String firstFreeCourseId() {
        for (Store.Course k : store.courses()) {
            if (k.free) {
                return k.id;
            }
        }
        return "";
    }

    /** Numeric dotted versions; a missing version counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\.");
        String[] y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? toInt(x[i]) : 0;
            int q = i < y.length ? toInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonObject uploadVersion(Call c) {
        Store.User u = user(c);
        if (u == null) {
            u = store.userById(c.param("stu_id"));
        }
        if (u == null) {
            return envelope(FAIL, "Unknown student", remind("Unknown student"));
        }
        store.setAppVersion(u, c.param("version"), c.param("versioncode"));
        return envelope(OK_GATEWAY, "success", new JsonObject());
    }

    /**
     * Short-lived OSS upload credentials for an app (appkey) and business type, valid an hour from
     * the request's timestamp (ms); the bucket host is this server.
     */
    private JsonObject ossStsToken(Call c) {
        String appkey = c.param("appkey");
        String business = c.param("business_type");
        long requested;
        try {
            requested = Long.parseLong(c.param("timestamp"));
        } catch (NumberFormatException e) {
            return envelope(FAIL, "bad timestamp", remind("bad timestamp"));
        }
        if (appkey.isEmpty() || business.isEmpty()) {
            return envelope(FAIL, "appkey and business_type required", remind("appkey and business_type required"));
        }
        String base = AppServer.baseUrl();
        JsonObject res = new JsonObject();
        res.addProperty("access_key_id", "STS." + appkey + "." + business);
        res.addProperty("access_key_secret", Integer.toHexString((appkey + business + requested).hashCode()));
        res.addProperty("security_token", Long.toHexString(requested) + "." + Integer.toHexString(appkey.hashCode()));
        res.addProperty("bucket_name", business.replace('_', '-'));
        res.addProperty("endpoint", base.substring(base.indexOf("//") + 2, base.length() - 1));
        res.addProperty("expiration", Instant.ofEpochMilli(requested + 3600_000L).toString());
        res.addProperty("request_id", Long.toHexString(requested) + "-" + c.param("client_type"));
        return envelope(OK_GATEWAY, "success", res);
    }

    // ---- sign-in ----

    /** Sends a sign-in code for the phone (useEmail=1: to the e-mail bound to that phone). */
    private JsonObject loginSendCode(Call c) {
        String mobile = c.param("mobile");
        String countryCode = c.param("countryCode");
        if (mobile.isEmpty() || countryCode.isEmpty()) {
            return fail("Please enter your phone number");
        }
        Store.User u = store.userByPhone(countryCode, mobile);
        boolean byEmail = "1".equals(c.param("useEmail"));
        if (byEmail && (u == null || u.email == null || u.email.isEmpty())) {
            return fail("No e-mail is bound to this number");
        }
        store.issueCode(mobile);
        JsonObject res = remind(byEmail ? "The code was sent to " + u.email : "The code was sent");
        res.addProperty("email", u == null || u.email == null ? "" : u.email);
        res.addProperty("is_new_mobile", u == null ? 1 : 0);
        return ok(res.get("remindMsg").getAsString(), res);
    }

    /** Sign-in by code; a phone not seen before gets a new account. */
    private JsonObject loginByCode(Call c) {
        String mobile = c.param("mobile");
        String countryCode = c.param("countryCode");
        if (!store.codeMatches(mobile, c.param("checkCode"))) {
            return fail("The verification code is wrong");
        }
        store.consumeCode(mobile);
        Store.User u = store.userByPhone(countryCode, mobile);
        boolean isNew = u == null;
        String referral = c.param("code");
        if (isNew) {
            u = store.createUser(countryCode, mobile, referral);
        }
        String msg = isNew && !referral.isEmpty() ? "Referral code " + referral + " applied" : "Signed in";
        return ok(msg, loginRes(u, isNew, msg));
    }

    private JsonObject loginByPassword(Call c) {
        Store.User u = store.userByAccount(c.param("countryCode"), c.param("username"));
        if (u == null || !store.passwordMatches(u, c.param("password"))) {
            return fail("The account or password is wrong");
        }
        String clientId = c.param("token");
        if (!clientId.isEmpty()) {
            store.setDeviceToken(u, clientId);
        }
        return ok("Signed in", loginRes(u, false, "Signed in"));
    }

    /** Fields of LoginBean. */
    private JsonObject loginRes(Store.User u, boolean isNew, String msg) {
        boolean noEmail = u.email == null || u.email.isEmpty();
        JsonObject res = remind(msg);
        res.addProperty("userId", u.id);
        res.addProperty("talkToken", store.issueToken(u));
        res.addProperty("need_collect", noEmail);
        res.addProperty("show_skip", true);
        res.addProperty("isRegister", isNew);
        res.addProperty("landingPage", "");
        res.addProperty("isEmploy", u.isEmploy);
        res.addProperty("isBuy", u.isBuy);
        res.addProperty("isCheck", u.isCheck);
        res.addProperty("isTrail", u.isTrail);
        res.addProperty("isJunior", u.isJunior);
        res.addProperty("newClassUser", isNew ? 1 : 0);
        res.addProperty("occup", "");
        return res;
    }

    /** Issues a new talk_token for the one sent and revokes the old one. */
    private JsonObject refreshToken(Call c) {
        String old = c.param("talk_token");
        Store.User u = store.userByToken(old);
        if (u == null) {
            return expired();
        }
        store.revokeToken(old);
        JsonObject res = new JsonObject();
        res.addProperty("talk_token", store.issueToken(u));
        return ok("", res);
    }

    // ---- password reset (signed out) ----

    private JsonObject sendResetCode(Call c) {
        String mobile = c.param("mobile");
        Store.User u = store.userByPhone(c.param("countryCode"), mobile);
        if (u == null) {
            return fail("This phone number is not registered");
        }
        store.issueCode(mobile);
        JsonObject res = remind("The code was sent");
        res.addProperty("is_new_mobile", 0);
        return ok("The code was sent", res);
    }

    /** Fields of CheckMobileNumBean. */
    private JsonObject checkResetCode(Call c) {
        String mobile = c.param("mobile");
        Store.User u = store.userByPhone(c.param("countryCode"), mobile);
        if (u == null) {
            return fail("This phone number is not registered");
        }
        if (!store.codeMatches(mobile, c.param("code"))) {
            return fail("The verification code is wrong");
        }
        JsonObject res = remind("");
        res.addProperty("code", OK);
        res.addProperty("userId", u.id);
        return ok("", res);
    }

    /** Sets the password (sent plain) and signs the user out everywhere. */
    private JsonObject setNewPassword(Call c) {
        String mobile = c.param("mobile");
        Store.User u = store.userByPhone(c.param("countryCode"), mobile);
        if (u == null || !u.id.equals(c.param("userId"))) {
            return fail("This phone number is not registered");
        }
        if (!store.codeMatches(mobile, c.param("code"))) {
            return fail("The verification code is wrong");
        }
        String password = c.param("password");
        if (password.isEmpty()) {
            return fail("Please enter a password");
        }
        store.consumeCode(mobile);
        store.setPassword(u, password);
        store.revokeTokensOf(u);
        return ok("The password was reset, please sign in", remind("The password was reset, please sign in"));
    }

    // ---- password change (signed in) ----

    private JsonObject sendOwnCode(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        store.issueCode(u.mobile);
        return ok("The code was sent", remind("The code was sent"));
    }

    private JsonObject checkOwnCode(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        if (!store.codeMatches(u.mobile, c.param("checkCode"))) {
            return fail("The verification code is wrong");
        }
        JsonObject res = remind("");
        res.addProperty("code", OK);
        res.addProperty("userId", u.id);
        return ok("", res);
    }

    private JsonObject changePassword(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        if (!store.codeMatches(u.mobile, c.param("checkCode"))) {
            return fail("The verification code is wrong");
        }
        String password = c.param("password");
        if (password.isEmpty()) {
            return fail("Please enter a password");
        }
        store.consumeCode(u.mobile);
        store.setPassword(u, password);
        return ok("The password was changed", remind("The password was changed"));
    }

    // ---- profile ----

    /** res.userInfo as UserBean.parse reads it. */
    private JsonObject userInfo(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", u.id);
        info.addProperty("nickName", u.nickName);
        info.addProperty("mobile", u.mobile);
        info.addProperty("avatar", u.avatar);
        info.addProperty("isSetAvatar", u.avatar == null || u.avatar.isEmpty() ? 0 : 1);
        info.addProperty("stuNumber", u.stuNumber);
        info.addProperty("isTrail", u.isTrail);
        info.addProperty("currentLevel", u.level);
        info.addProperty("userType", u.userType);
        info.addProperty("credit", String.valueOf(u.userPoint));
        JsonObject res = new JsonObject();
        res.add("userInfo", info);
        return ok("", res);
    }

    /** Fields of UserSampleRep; UserInfoDao accepts code 1 only. */
    private JsonObject userInfoSample(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        JsonObject res = new JsonObject();
        res.addProperty("isBuy", u.isBuy);
        res.addProperty("isCheck", u.isCheck);
        res.addProperty("isTrail", u.isTrail);
        res.addProperty("isEmploy", u.isEmploy);
        res.addProperty("isJunior", u.isJunior);
        res.addProperty("nickName", u.nickName);
        res.addProperty("avatar", u.avatar);
        res.addProperty("isSetAvatar", u.avatar == null || u.avatar.isEmpty() ? "0" : "1");
        res.addProperty("sex", "2".equals(u.sex) ? "woman" : "1".equals(u.sex) ? "man" : "");
        res.addProperty("userType", u.userType);
        res.addProperty("level", u.level);
        res.addProperty("now_level", u.level);
        res.addProperty("current_level", u.level);
        res.addProperty("userPoint", u.userPoint);
        res.addProperty("country_code", u.countryCode);
        res.addProperty("agreeUserAgreement", agreed(u) ? 1 : 0);
        res.addProperty("spiritIsland", u.spiritIsland);
        res.addProperty("backend_switch", u.backendSwitch);
        if (u.levelTest != null) {
            res.add("levelTest", u.levelTest.deepCopy());
        }
        res.addProperty("isPopRecordAuthModal", u.recordAuthStatus != null && u.recordAuthStatus == 0);
        return ok("", res);
    }

    /**
     * The class settings of the server's config (seed.json config.gkConfig): the sections of "always"
     * (isDeviceSupportH5Class, substitute), and those of "byKey" named in config_keys or strategyKeys
     * (comma-separated); substitute.allowDefault is the user's own choice once made (/ClassRoom/setSubstitute).
     */
    private JsonObject gkConfig(Call c) {
        JsonObject gk = store.config().gkConfig;
        JsonObject config = gk.getAsJsonObject("always").deepCopy();
        JsonObject byKey = gk.getAsJsonObject("byKey");
        for (String key : (c.param("config_keys") + "," + c.param("strategyKeys")).split(",")) {
            if (byKey.has(key.trim())) {
                config.add(key.trim(), byKey.get(key.trim()).deepCopy());
            }
        }
        Store.User u = user(c);
        if (u != null && u.allowSubstitute != null && config.has("substitute")) {
            config.getAsJsonObject("substitute").addProperty("allowDefault", u.allowSubstitute ? "1" : "0");
        }
        JsonObject res = new JsonObject();
        res.add("config", config);
        return ok("", res);
    }

    /** The course tab's level-test notice was closed: it is not sent again. */
    private JsonObject confirmLevelTest(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        store.confirmLevelTest(u);
        return ok("", new JsonObject());
    }

    /** The screen-record consent before a class: status 2 allowed, 1 refused; kept, so it is not asked again. */
    private JsonObject updateRecordAuthModal(Call c) {
        Store.User u = user(c);
        if (u == null || !u.id.equals(c.param("userId"))) {
            return expired();
        }
        String status = c.param("status");
        if (!"1".equals(status) && !"2".equals(status)) {
            return fail("Unknown status");
        }
        store.setRecordAuthStatus(u, Integer.parseInt(status));
        return envelope(OK, "", new com.google.gson.JsonPrimitive(status));
    }

    private JsonObject updateEmail(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        String email = c.param("email");
        JsonObject out;
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            out = fail("Please enter a valid e-mail address");
        } else {
            store.setEmail(u, email);
            out = ok("The e-mail was saved", new JsonObject());
        }
        // CommonRepository.updateEmail reads "msg".
        out.addProperty("msg", out.get("message").getAsString());
        return out;
    }

    /** Push token registration: stores the client id sent as device_token. */
    private JsonObject pushToken(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        String deviceToken = c.param("device_token");
        if (!deviceToken.isEmpty()) {
            store.setDeviceToken(u, deviceToken);
        }
        JsonObject res = new JsonObject();
        res.addProperty("device_token", u.deviceToken == null ? "" : u.deviceToken);
        return ok("", res);
    }

    /**
     * Bad-device check: a device whose memory (GB, "memory" parameter) is under the limit is bad;
     * a bad one is told the ways to take lessons instead (config badDeviceTools).
     */
    private JsonObject checkDevice(Call c) {
        Store.Config cfg = store.config();
        double memory;
        try {
            memory = Double.parseDouble(c.param("memory"));
        } catch (NumberFormatException e) {
            memory = 0;
        }
        boolean bad = memory > 0 && memory < cfg.badDeviceMemoryGb;
        JsonObject content = new JsonObject();
        content.addProperty("title", bad ? cfg.badDeviceTips : "");
        content.addProperty("sub_title", bad ? cfg.badDeviceSubTitle : "");
        content.add("list", bad ? cfg.badDeviceTools.deepCopy() : new JsonArray());
        JsonObject detail = new JsonObject();
        detail.addProperty("isBadDevice", bad ? 1 : 0);
        detail.addProperty("pop_time", bad ? 1 : 0);
        detail.addProperty("pop_num", bad ? 1 : 0);
        detail.addProperty("tips", bad ? cfg.badDeviceTips : "");
        detail.addProperty("select_tool_tips", "");
        detail.add("content", content);
        JsonObject res = new JsonObject();
        res.add("detail", detail);
        return ok("", res);
    }

    /** res.list of {type, last_time} from the user's notices. */
    private JsonObject messageNotice(Call c) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        JsonArray list = new JsonArray();
        for (Store.Notice n : u.notices) {
            JsonObject o = new JsonObject();
            o.addProperty("type", n.type);
            o.addProperty("last_time", n.lastTime);
            list.add(o);
        }
        JsonObject res = new JsonObject();
        res.add("list", list);
        return ok("", res);
    }

    // ---- home ----

    /**
     * The home page's other modules (server types 3xx: banners, study centre ...); none are seeded,
     * so the list is empty. The coming lessons are a course card (comingLessonsCard).
     */
    private JsonObject homeSchedule(Call c) {
        if (user(c) == null) {
            return expired();
        }
        JsonObject res = new JsonObject();
        res.add("list", new JsonArray());
        return envelope(OK_GATEWAY, "success", res);
    }

    /**
     * The recent-schedule card with the user's coming bookings (type 101 on the paying user's
     * course list, 202 on the free one), or null when none are booked.
     */
    private JsonObject comingLessonsCard(Store.User u, int type) {
        long now = System.currentTimeMillis() / 1000;
        ZoneId zone = ZoneId.systemDefault();
        JsonArray lessons = new JsonArray();
        for (Store.Appointment a : store.upcomingAppointments(u.id, now)) {
            Store.Course course = store.course(a.courseId);
            Store.Teacher teacher = store.teacher(a.teacherId);
            String lessonName = course == null ? "" : course.lessonName(a.lessonId);
            Instant start = Instant.ofEpochSecond(a.startTime);
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("appointId", a.id);
            o.addProperty("courseID", a.courseId);
            o.addProperty("course_type", course == null ? 0 : course.courseType);
            o.addProperty("lessonType", course == null ? 0 : course.lessonType);
            o.addProperty("lessonTypeText", course == null ? "" : course.lessonTypeText);
            o.addProperty("book_type", course == null ? 0 : course.bookType);
            o.addProperty("courseNameCn", lessonName);
            o.addProperty("courseNameDesc", course == null ? "" : course.name);
            o.addProperty("icon", course == null ? "" : course.icon);
            o.addProperty("serviceTime", now);
            o.addProperty("startTimestamp", a.startTime);
            o.addProperty("endTimestamp", a.startTime + a.durationMinutes * 60L);
            o.addProperty("showOpeDate", DATE.format(start.atZone(zone)));
            o.addProperty("showOpenTime", TIME.format(start.atZone(zone)));
            o.addProperty("teacherID", teacher == null ? "" : teacher.id);
            o.addProperty("teacherName", teacher == null ? "" : teacher.name);
            o.addProperty("teacherPic", teacher == null ? "" : teacher.pic);
            o.addProperty("button_name", a.startTime <= now ? "Enter class" : "Preview");
            lessons.add(o);
        }
        // the student's group lessons of the classroom store (lesson type 11, which the cards open) still to come, in time order
        for (ClassroomStore.Room r : rooms == null ? new java.util.ArrayList<ClassroomStore.Room>() : rooms.listedLessons(u.id)) {
            if (r.lessonType != 11 || r.startTime + r.durationMinutes * 60L <= now) {
                continue;
            }
            Instant start = Instant.ofEpochSecond(r.startTime);
            JsonObject o = new JsonObject();
            o.addProperty("id", r.appointId);
            o.addProperty("appointId", r.appointId);
            o.addProperty("courseID", r.courseId);
            o.addProperty("course_type", 2);
            o.addProperty("lessonType", r.lessonType);
            o.addProperty("lessonTypeText", r.schoolName);
            o.addProperty("courseNameCn", r.className);
            o.addProperty("courseNameDesc", r.courseName);
            o.addProperty("serviceTime", now);
            o.addProperty("startTimestamp", r.startTime);
            o.addProperty("endTimestamp", r.startTime + r.durationMinutes * 60L);
            o.addProperty("showOpeDate", DATE.format(start.atZone(zone)));
            o.addProperty("showOpenTime", TIME.format(start.atZone(zone)));
            o.addProperty("teacherID", r.teacherId);
            o.addProperty("teacherName", r.teacherName);
            o.addProperty("teacherPic", r.teacherPic);
            o.addProperty("button_name", r.startTime <= now ? "Enter class" : "Preview");
            lessons.add(o);
        }
        java.util.List<JsonElement> byStart = new java.util.ArrayList<>();
        lessons.forEach(byStart::add);
        byStart.sort(java.util.Comparator.comparingLong(e -> e.getAsJsonObject().get("startTimestamp").getAsLong()));
        lessons = new JsonArray();
        byStart.forEach(lessons::add);
        if (lessons.size() == 0) {
            return null;
        }
        JsonObject card = new JsonObject();
        card.addProperty("type", type);
        card.addProperty("schedule_name", "Coming lessons");
        card.addProperty("schedule_position", 1);
        card.add("list", lessons);
        return card;
    }

    /**
     * Course cards: the coming lessons first (comingLessonsCard), then free courses as type 201
     * cards, paid ones as type 102 cards.
     */
    private JsonObject homeCourses(Call c, boolean free) {
        Store.User u = user(c);
        if (u == null) {
            return expired();
        }
        JsonArray list = new JsonArray();
        JsonObject coming = comingLessonsCard(u, free ? 202 : 101);
        if (coming != null) {
            list.add(coming);
        }
        int position = 2;
        for (Store.Course k : store.courses()) {
            if (k.free != free) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("type", free ? 201 : 102);
            o.addProperty("schedule_name", k.name);
            o.addProperty("schedule_position", position++);
            o.addProperty("title", k.name);
            o.addProperty("desc", k.desc);
            o.addProperty("icon", k.icon);
            o.addProperty("button_name", free ? "Try for free" : "Book a lesson");
            if (free) {
                o.addProperty("pic", k.icon);
            }
            list.add(o);
        }
        JsonObject res = new JsonObject();
        res.add("list", list);
        return envelope(OK_GATEWAY, "success", res);
    }
}
