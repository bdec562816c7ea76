// Stand-in for the app's backend server: the moments endpoints (the friends' moments feed, and the
// moment messages with their unread count), with seed data in /backend/moments.json.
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The moments part of the backend. A moment is {id, avatar, createTime} of an author; a user's feed
 * holds the moments of the seeded users and of the user's friends, not the user's own nor those
 * of users the user blocked, newest first. Moment messages (likes and comments on the user's
 * moments) are the user's own: each user gets the seeded ones when first asking, timed back from
 * then; reading them (DELETE) marks them read, and the count is of the unread ones.
 */
public class MomentsApi {
    private static final long MINUTE = 60_000L;

    private final BackendServer server;
    private final BackendState state;
    private final JsonObject seed;
    private final Set<Long> seededUsers = new HashSet<>();
    // Guarded by this.
    private final List<Moment> moments = new ArrayList<>();
    private final Map<Long, List<Message>> messages = new HashMap<>();
    private long nextMessageId = 1;

    private static class Moment {
        final long id;
        final long author;
        final String avatar;
        final long createTime;

        Moment(long id, long author, String avatar, long createTime) {
            this.id = id;
            this.author = author;
            this.avatar = avatar;
            this.createTime = createTime;
        }
    }

    private static class Message {
        final long id;
        final long from;
        final String avatar;
        final int type;
        final String content;
        final long createTime;
        boolean read;

        Message(long id, long from, String avatar, int type, String content, long createTime) {
            this.id = id;
            this.from = from;
            this.avatar = avatar;
            this.type = type;
            this.content = content;
            this.createTime = createTime;
        }
    }

    private MomentsApi(BackendServer server) {
        this.server = server;
        this.state = server.state;
        this.seed = loadSeed();
        for (JsonElement e : state.seed("users").getAsJsonArray()) {
            seededUsers.add(e.getAsJsonObject().get("uid").getAsLong());
        }
        long now = System.currentTimeMillis();
        long id = 1;
        for (JsonElement e : seed.getAsJsonArray("moments")) {
            JsonObject o = e.getAsJsonObject();
            moments.add(new Moment(id++, o.get("uid").getAsLong(), o.get("avatar").getAsString(),
                    now - o.get("minutesAgo").getAsLong() * MINUTE));
        }
        moments.sort((a, b) -> Long.compare(b.createTime, a.createTime));
    }

    /** Adds the moments endpoints to the server. */
    static void register(BackendServer server) {
        MomentsApi api = new MomentsApi(server);
        server.route("GET", "moments/user", true, api::feed);
        server.route("GET", "moments/messages/count", true, api::messageCount);
        server.route("GET", "moments/messages", true, api::messageList);
        server.route("DELETE", "moments/messages", true, api::readMessages);
    }

    private static JsonObject loadSeed() {
        InputStream in = MomentsApi.class.getResourceAsStream("/backend/moments.json");
        if (in == null) {
            throw new IllegalStateException("/backend/moments.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // A page ("page" from 1, "size") of the user's feed.
    private synchronized BackendServer.Reply feed(BackendServer.Request r) {
        MessageApi friends = MessageApi.of(server);
        List<Moment> visible = new ArrayList<>();
        for (Moment m : moments) {
            boolean known = seededUsers.contains(m.author) || friends.relation(r.user.uid, m.author) == 1;
            if (known && m.author != r.user.uid && !r.user.blocked.containsKey(m.author)) {
                visible.add(m);
            }
        }
        JsonArray list = new JsonArray();
        for (Moment m : page(visible, r.params.get("page"), r.params.get("size"))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("avatar", m.avatar);
            o.addProperty("createTime", m.createTime);
            list.add(o);
        }
        return BackendServer.Reply.ok(BackendServer.object("list", list));
    }

    private synchronized BackendServer.Reply messageCount(BackendServer.Request r) {
        int unread = 0;
        for (Message m : messagesOf(r.user)) {
            if (!m.read) {
                unread++;
            }
        }
        return BackendServer.Reply.ok(BackendServer.object("result", unread));
    }

    // A page ("page" from 1, "page_size") of the user's messages, newest first.
    private synchronized BackendServer.Reply messageList(BackendServer.Request r) {
        JsonArray list = new JsonArray();
        for (Message m : page(messagesOf(r.user), r.params.get("page"), r.params.get("page_size"))) {
            BackendState.User from = state.user(m.from);
            JsonObject o = new JsonObject();
            o.addProperty("id", m.id);
            o.addProperty("uid", m.from);
            o.addProperty("nickname", from != null ? from.nickname : "");
            o.addProperty("avatar", m.avatar);
            o.addProperty("type", m.type);
            o.addProperty("content", m.content);
            o.addProperty("createTime", m.createTime);
            list.add(o);
        }
        return BackendServer.Reply.ok(BackendServer.object("list", list));
    }

    private synchronized BackendServer.Reply readMessages(BackendServer.Request r) {
        for (Message m : messagesOf(r.user)) {
            m.read = true;
        }
        return BackendServer.Reply.ok(null);
    }

    // The user's messages, newest first; the seeded ones are made on the first call.
    private List<Message> messagesOf(BackendState.User user) {
        List<Message> list = messages.get(user.uid);
        if (list == null) {
            list = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JsonElement e : seed.getAsJsonArray("messages")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("fromUid").getAsLong() != user.uid) {
                    list.add(new Message(nextMessageId++, o.get("fromUid").getAsLong(), o.get("avatar").getAsString(),
                            o.get("type").getAsInt(), o.get("content").getAsString(),
                            now - o.get("minutesAgo").getAsLong() * MINUTE));
                }
            }
            list.sort((a, b) -> Long.compare(b.createTime, a.createTime));
            messages.put(user.uid, list);
        }
        return list;
    }

    // Items of page (from 1) with size items a page; past the end, none.
    private static <T> List<T> page(List<T> all, String page, String size) {
        int pageSize = Math.max(1, BackendState.parseInt(size, 20));
        int from = (Math.max(1, BackendState.parseInt(page, 1)) - 1) * pageSize;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + pageSize));
    }
}
