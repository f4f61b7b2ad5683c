// Stand-in for the app's own back-end data (accounts, verification codes, sessions, courses,
// lessons, bookings and app config). An in-memory store seeded from stubs/server/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Every method is synchronized: the HTTP server answers on a pool of threads.
 */
final class Store {

    static final class Country {
        int countryId;
        String countryName;
        String countryCode;
        String regularExp;
        int defaulted;
    }

    static final class Notice {
        String type;
        long lastTime;
    }

    static final class User {
        String id;
        String countryCode;
        String mobile;
        String password;
        String email;
        String nickName;
        String avatar;
        String sex;
        /** "buy" or "free", the values the app compares payState with (UserPrefs.isBuy) */
        String isBuy;
        String isTrail;
        String isCheck;
        String isEmploy;
        String isJunior;
        String userType;
        String level;
        String stuNumber;
        int userPoint;
        int spiritIsland;
        int agreedAgreementVersion;
        /** 1: the back end's switch of the 1v1 course detail page (the virtual background query) is on. */
        int backendSwitch;
        /** The weekly goal in classes (/UserCenter/setWeekGoal); 0 none set. */
        int goalNum;
        String referralCode;
        String deviceToken;
        String appVersion;
        String versionCode;
        List<Notice> notices = new ArrayList<>();
        /** The level-test notice the course tab shows ({title, desc}) until the user closes it (/LevelTest/confirm); null: none. */
        JsonObject levelTest;
        /** The screen-record consent: 0 still to ask before a 1v1 class, 1 refused, 2 allowed (/User/updateRecordAuthModal); null: not asked of this user. */
        Integer recordAuthStatus;
        /** The class rooms' automatic substitute teacher, as the user last chose it (/ClassRoom/setSubstitute); null: never chosen. */
        Boolean allowSubstitute;
    }

    static final class Lesson {
        String id;
        String name;
    }

    static final class Course {
        String id;
        String name;
        String desc;
        String icon;
        boolean free;
        int courseType;
        int lessonType;
        String lessonTypeText;
        /** the textbook's kind: 2 is a Cocos textbook (the feed's book_type, the lesson page's textBookExtData.isCocos) */
        int bookType;
        List<Lesson> lessons = new ArrayList<>();

        /** The name of the course's lesson with that id; "" when it has none. */
        String lessonName(String lessonId) {
            for (Lesson l : lessons) {
                if (l.id.equals(lessonId)) {
                    return l.name;
                }
            }
            return "";
        }
    }

    static final class Teacher {
        String id;
        String name;
        String pic;
    }

    static final class Appointment {
        String id;
        String userId;
        String courseId;
        String lessonId;
        String teacherId;
        /** Minutes after the store was loaded; turned into startTime at load. */
        long startOffsetMinutes;
        int durationMinutes;
        long startTime;
    }

    static final class Config {
        String latestVersion;
        String minVersion;
        String apkUrl;
        String updateInfo;
        String feedbackServiceUrl;
        double badDeviceMemoryGb;
        String badDeviceTips;
        String badDeviceSubTitle;
        /** The ways to take lessons a bad device is pointed to: {icon, desc, teach_type, recommend}. */
        com.google.gson.JsonArray badDeviceTools = new com.google.gson.JsonArray();
        int agreementVersion;
        JsonObject globalConfig;
        JsonObject hotLine;
        /** The class settings /User/getGKConfig hands out: the sections always sent, and those sent when asked for by key. */
        JsonObject gkConfig;
        /** The chat's quick replies for a student in a class group: {text, send_text, icon, im_action_key}. */
        com.google.gson.JsonArray imQuickReplies = new com.google.gson.JsonArray();
    }

    /** Shape of the data file. */
    static final class Seed {
        Config config;
        List<Country> countries = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Course> courses = new ArrayList<>();
        List<Teacher> teachers = new ArrayList<>();
        List<Appointment> appointments = new ArrayList<>();
    }

    private final Seed seed;
    /** talk_token -> user id */
    private final Map<String, String> tokens = new HashMap<>();
    /** bare mobile -> last code issued for it */
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId;

    private Store(Seed seed) {
        this.seed = seed;
        long now = System.currentTimeMillis() / 1000;
        for (Appointment a : seed.appointments) {
            a.startTime = now + a.startOffsetMinutes * 60;
        }
        int max = 100000;
        for (User u : seed.users) {
            max = Math.max(max, Integer.parseInt(u.id));
        }
        nextUserId = max + 1;
    }

    /**
     * Reads the data file: the system property stubserver.seed if set, else stubs/server/seed.json
     * found from the working directory upwards, else the class path resource /seed.json.
     */
    static Store load() throws IOException {
        String prop = System.getProperty("stubserver.seed");
        if (prop != null && !prop.isEmpty()) {
            return load(Paths.get(prop));
        }
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path candidate = dir.resolve("stubs/server/seed.json");
            if (Files.isRegularFile(candidate)) {
                return load(candidate);
            }
            dir = dir.getParent();
        }
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IOException("seed.json not found (set -Dstubserver.seed=<path>)");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(new Gson().fromJson(r, Seed.class));
        }
    }

    static Store load(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Store(new Gson().fromJson(r, Seed.class));
        }
    }

    // ---- config and reference data ----

    synchronized Config config() {
        return seed.config;
    }

    synchronized List<Country> countries() {
        return new ArrayList<>(seed.countries);
    }

    synchronized List<Course> courses() {
        return new ArrayList<>(seed.courses);
    }

    synchronized Course course(String id) {
        for (Course c : seed.courses) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    synchronized Teacher teacher(String id) {
        for (Teacher t : seed.teachers) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** The user's bookings that have not ended yet, earliest first. */
    synchronized List<Appointment> upcomingAppointments(String userId, long nowSeconds) {
        List<Appointment> list = new ArrayList<>();
        for (Appointment a : seed.appointments) {
            if (a.userId.equals(userId) && a.startTime + a.durationMinutes * 60L > nowSeconds) {
                list.add(a);
            }
        }
        list.sort((x, y) -> Long.compare(x.startTime, y.startTime));
        return list;
    }

    /** Every booking, of every user. */
    synchronized List<Appointment> appointments() {
        return new ArrayList<>(seed.appointments);
    }

    synchronized void addAppointment(Appointment a) {
        seed.appointments.add(a);
    }

    synchronized void removeAppointment(Appointment a) {
        seed.appointments.remove(a);
    }

    // ---- users ----

    synchronized User userById(String id) {
        for (User u : seed.users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    synchronized User userByPhone(String countryCode, String mobile) {
        for (User u : seed.users) {
            if (u.mobile.equals(mobile) && u.countryCode.equals(countryCode)) {
                return u;
            }
        }
        return null;
    }

    /**
     * The password sign-in account: the bare number for country code 86, else code + number.
     */
    synchronized User userByAccount(String countryCode, String account) {
        for (User u : seed.users) {
            String own = "86".equals(u.countryCode) ? u.mobile : u.countryCode + u.mobile;
            if (own.equals(account) && u.countryCode.equals(countryCode)) {
                return u;
            }
        }
        return null;
    }

    synchronized User createUser(String countryCode, String mobile, String referralCode) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.countryCode = countryCode;
        u.mobile = mobile;
        u.nickName = "student" + u.id;
        u.avatar = "";
        u.sex = "";
        u.isBuy = "free";
        u.isTrail = "n";
        u.isCheck = "y";
        u.isEmploy = "n";
        u.isJunior = "0";
        u.userType = "other";
        u.level = "0";
        u.stuNumber = u.id;
        u.referralCode = referralCode;
        seed.users.add(u);
        return u;
    }

    /** The app sends MD5 (hex) of the typed password at sign-in; the store keeps it plain. */
    synchronized boolean passwordMatches(User u, String md5Hex) {
        return u.password != null && md5Hex != null && md5Hex(u.password).equalsIgnoreCase(md5Hex);
    }

    synchronized void setPassword(User u, String password) {
        u.password = password;
    }

    synchronized void setEmail(User u, String email) {
        u.email = email;
    }

    synchronized void setDeviceToken(User u, String token) {
        u.deviceToken = token;
    }

    synchronized void setAppVersion(User u, String versionName, String versionCode) {
        u.appVersion = versionName;
        u.versionCode = versionCode;
    }

    synchronized void setAgreedAgreementVersion(User u, int version) {
        u.agreedAgreementVersion = version;
    }

    synchronized void confirmLevelTest(User u) {
        u.levelTest = null;
    }

    synchronized void setRecordAuthStatus(User u, int status) {
        u.recordAuthStatus = status;
    }

    synchronized void setAllowSubstitute(User u, boolean allow) {
        u.allowSubstitute = allow;
    }

    // ---- verification codes ----

    synchronized String issueCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        return code;
    }

    synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    synchronized boolean codeMatches(String mobile, String code) {
        String issued = codes.get(mobile);
        return issued != null && issued.equals(code);
    }

    synchronized void consumeCode(String mobile) {
        codes.remove(mobile);
    }

    // ---- sessions ----

    synchronized String issueToken(User u) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        String token = sb.toString();
        tokens.put(token, u.id);
        return token;
    }

    synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        String id = tokens.get(token);
        return id == null ? null : userById(id);
    }

    synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    synchronized void revokeTokensOf(User u) {
        Iterator<Map.Entry<String, String>> it = tokens.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue().equals(u.id)) {
                it.remove();
            }
        }
    }

    static String md5Hex(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
