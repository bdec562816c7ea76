// Stand-in for the app's backend server: the settings endpoints (logging out, the user's rating
// of the app).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings part of the backend. Logging out ends the user's sessions (their tokens answer
 * CODE_EXPIRED; a new login gets a fresh one). A rating ("rate" 1 to 5, "content" optional) is kept
 * with the user and the time.
 */
public class SettingsApi {
    private final BackendState state;
    // Guarded by this.
    private final List<JsonObject> evaluations = new ArrayList<>();

    private SettingsApi(BackendServer server) {
        this.state = server.state;
    }

    /** Adds the settings endpoints to the server. */
    static void register(BackendServer server) {
        SettingsApi api = new SettingsApi(server);
        server.route("POST", "user/logout", true, api::logout);
        server.route("POST", "user/evaluation", true, api::evaluation);
    }

    private BackendServer.Reply logout(BackendServer.Request r) {
        state.expireSessions(r.user.uid);
        return BackendServer.Reply.ok(null);
    }

    private synchronized BackendServer.Reply evaluation(BackendServer.Request r) {
        int rate = BackendState.parseInt(r.params.get("rate"), 0);
        if (rate < 1 || rate > 5) {
            return BackendServer.Reply.error(ProfileApi.CODE_BAD_REQUEST, "The rating must be 1 to 5 stars");
        }
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("uid", r.user.uid);
        evaluation.addProperty("rate", rate);
        evaluation.addProperty("content", r.params.getOrDefault("content", ""));
        evaluation.addProperty("time", System.currentTimeMillis());
        evaluations.add(evaluation);
        return BackendServer.Reply.ok(null);
    }
}
