// Stand-in for the app's classroom endpoints (the HTTP calls the classrooms make) and the start of
// the class socket (ClassSocketServer) that the rooms join.
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

final class ClassroomEndpoints {

    private final Store store;
    private final ClassroomStore rooms;

    ClassroomEndpoints(Store store) {
        this.store = store;
        try {
            this.rooms = ClassroomStore.load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ClassSocketServer.restart(rooms);
    }

    Map<String, Function<AppServer.Call, JsonObject>> routes() {
        Map<String, Function<AppServer.Call, JsonObject>> r = new LinkedHashMap<>();
        return r;
    }
}
