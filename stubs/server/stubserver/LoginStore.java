// Stand-in for the app's back-end family-account data: which accounts share a family, seeded from
// stubs/server/seed-login.json. Accounts themselves are the main Store's users.
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Every method is synchronized: the HTTP server answers on a pool of threads.
 */
final class LoginStore {

    static final class Family {
        String id;
        String creatorId;
        List<String> memberIds = new ArrayList<>();
    }

    /** Shape of the data file. */
    static final class Seed {
        List<Family> families = new ArrayList<>();
    }

    private final Seed seed;

    private LoginStore(Seed seed) {
        this.seed = seed;
    }

    /**
     * Reads seed-login.json beside the main data file (stubserver.seed or stubs/server/seed.json),
     * else the class path resource /seed-login.json.
     */
    static LoginStore load() throws IOException {
        Path candidate = CourseDetailStore.dataFile("seed-login.json");
        if (candidate != null && Files.isRegularFile(candidate)) {
            try (Reader r = Files.newBufferedReader(candidate, StandardCharsets.UTF_8)) {
                return new LoginStore(new Gson().fromJson(r, Seed.class));
            }
        }
        InputStream in = LoginStore.class.getResourceAsStream("/seed-login.json");
        if (in == null) {
            throw new IOException("seed-login.json not found");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new LoginStore(new Gson().fromJson(r, Seed.class));
        }
    }

    /** The family the user belongs to, or null. */
    synchronized Family familyOf(String userId) {
        for (Family f : seed.families) {
            if (f.memberIds.contains(userId)) {
                return f;
            }
        }
        return null;
    }
}
