// Stand-in for the app's backend server: the fairy board's hot list (users with fiery videos),
// with seed data in /backend/fairy_board.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The fairy board part of the backend: the seeded users with fiery videos, those of the asked
 * country ("country_tag") first and otherwise in board order, without the users the asking user
 * blocked, a page of "pageSize" at a time.
 */
public class FairyBoardApi {
    private final BackendState state;
    private final JsonObject seed;

    private FairyBoardApi(BackendServer server) {
        this.state = server.state;
        this.seed = loadSeed();
    }

    /** Adds the fairy board endpoints to the server. */
    static void register(BackendServer server) {
        FairyBoardApi api = new FairyBoardApi(server);
        server.route("GET", "fairy_board/hot", true, api::hot);
    }

    private static JsonObject loadSeed() {
        InputStream in = FairyBoardApi.class.getResourceAsStream("/backend/fairy_board.json");
        if (in == null) {
            throw new IllegalStateException("/backend/fairy_board.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // A page ("page" from 1) of the board.
    private BackendServer.Reply hot(BackendServer.Request r) {
        String country = r.params.get("country_tag");
        List<JsonObject> sameCountry = new ArrayList<>();
        List<JsonObject> others = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject entry = e.getAsJsonObject();
            BackendState.User user = state.user(entry.get("uid").getAsLong());
            if (user == null || r.user.blocked.containsKey(user.uid)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("uid", user.uid);
            o.addProperty("nickname", user.nickname);
            o.addProperty("avatar", entry.get("avatar").getAsString());
            o.addProperty("age", user.age);
            o.addProperty("country", user.country);
            (user.country != null && user.country.equalsIgnoreCase(country) ? sameCountry : others).add(o);
        }
        sameCountry.addAll(others);
        int pageSize = seed.get("pageSize").getAsInt();
        int from = (Math.max(1, BackendState.parseInt(r.params.get("page"), 1)) - 1) * pageSize;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(sameCountry.size(), from + pageSize); i++) {
            list.add(sameCountry.get(i));
        }
        return BackendServer.Reply.ok(BackendServer.object("list", list));
    }
}
