// Stand-in for the app's backend server: the settings endpoints (logging out, the user's rating
// of the app, invitation codes).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The settings part of the backend. Logging out ends the user's sessions (their tokens answer
 * CODE_EXPIRED; a new login gets a fresh one). A rating ("rate" 1 to 5, "content" optional) is kept
 * with the user and the time. A user's invitation code is its uid: another user's code ("code")
 * pays the one who enters it seed.json's invitationGold, once per user.
 */
public class SettingsApi {
    private final BackendState state;
    // Guarded by this.
    private final List<JsonObject> evaluations = new ArrayList<>();
    private final Set<Long> invited = new HashSet<>();

    private SettingsApi(BackendServer server) {
        this.state = server.state;
    }

    /** Adds the settings endpoints to the server. */
    static void register(BackendServer server) {
        SettingsApi api = new SettingsApi(server);
        server.route("POST", "user/logout", true, api::logout);
        server.route("POST", "user/evaluation", true, api::evaluation);
        server.route("POST", "invitation", true, api::invitation);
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

    private synchronized BackendServer.Reply invitation(BackendServer.Request r) {
        BackendState.User inviter = state.user(ImHub.parseLong(r.params.get("code")));
        if (inviter == null || inviter == r.user) {
            return BackendServer.Reply.error(ProfileApi.CODE_BAD_REQUEST,
                    inviter == null ? "No user has this invitation code" : "This is your own invitation code");
        }
        if (!invited.add(r.user.uid)) {
            return BackendServer.Reply.error(ProfileApi.CODE_BAD_REQUEST, "You have already entered an invitation code");
        }
        int gold = state.seed("invitationGold").getAsInt();
        synchronized (state) {
            r.user.gold += gold;
        }
        JsonObject o = BackendServer.object("gold", gold);
        o.addProperty("inviterId", inviter.uid);
        return BackendServer.Reply.ok(o);
    }
}
