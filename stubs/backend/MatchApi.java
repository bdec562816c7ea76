// Stand-in for the app's backend server: the random and quick match (a seeded user of the asked
// gender put into a new video room, the price of a gender match, the daily limit, the quick-match
// prices, the questions of the match call and the match-end reports), with its own seed data in
// /backend/match.json.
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
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

/**
 * The match endpoints of one backend ({@link #of(BackendServer)}). GET match {gender?} matches the
 * user with the next seeded user of that gender (any gender without it) in turn, makes a room for
 * their call and puts the seeded user with its stream into it ({@link CallApi#joinRoom}); a match
 * of a chosen gender costs genderMatchPrice diamonds, refused with
 * {@link CallApi#CODE_GOLD_NOT_ENOUGH} when the gold falls short. Past the daily number of
 * randomMatchLimit a non-VIP gets {@link #CODE_MATCH_LIMIT} with the limit {unblock, gold, expire}
 * until the day ends, unless POST match/unlock bought the rest of the day for unlockGold diamonds.
 * POST match/cancel is answered (no match waits to be taken back). GET price/gender/quick_match
 * gives the normal and VIP price of a gender match. POST match/end {uid, like, qa} keeps the
 * user's report of how a match ended.
 * GET match/questions {trigger_id} gives the ice-breaker questions of a rule, with their answers.
 * In the call the matched seeded user puts the next question of the rule to the user after
 * robotQuestionTime seconds (POST match/robot/questions {uid, triggerId, robotQuestionTime}) and
 * answers the user's question after userQuestionTime (POST match/robot/answer {uid, questionId,
 * userQuestionTime}), through the IM hub; POST match/answer {uid, questionId, answerId} keeps the
 * user's answer to a question.
 */
public class MatchApi {
    /** A random match past the day's number: the data is the limit. */
    public static final int CODE_MATCH_LIMIT = 40001;
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private static final Map<BackendServer, MatchApi> APIS = new WeakHashMap<>();

    private final BackendState state;
    private final CallApi calls;
    private final ImHub hub;
    private final JsonObject seed = loadSeed();
    /** Per user: how many matches they were given, which picks the next in turn and names the room. */
    private final Map<Long, Integer> turns = new HashMap<>();
    /** Per seeded user and user ("bot:user"): the questions it asked, which picks the next. */
    private final Map<String, Integer> questionTurns = new HashMap<>();
    private final List<JsonObject> endReports = new ArrayList<>();
    private final List<JsonObject> answers = new ArrayList<>();

    private MatchApi(BackendServer server) {
        this.state = server.state;
        this.calls = CallApi.of(server);
        this.hub = ImHub.of(server);
    }

    /** The matches of the server (made on first use). */
    public static MatchApi of(BackendServer server) {
        synchronized (APIS) {
            return APIS.computeIfAbsent(server, MatchApi::new);
        }
    }

    static void register(BackendServer server) {
        MatchApi api = of(server);
        server.route("GET", "match", true, api::match);
        // A match is made at once here, so a cancel finds no waiting request to take back.
        server.route("POST", "match/cancel", true, r -> BackendServer.Reply.ok(null));
        server.route("GET", "price/gender/quick_match", true, r -> BackendServer.Reply.ok(api.quickMatchPrices()));
        server.route("POST", "match/end", true, api::matchEnd);
        server.route("GET", "match/questions", true,
                r -> BackendServer.Reply.ok(api.questions(r.params.get("trigger_id"))));
        server.route("POST", "match/unlock", true, api::unlock);
        server.route("POST", "match/robot/questions", true, api::robotQuestion);
        server.route("POST", "match/robot/answer", true, api::robotAnswer);
        server.route("POST", "match/answer", true, api::answer);
    }

    private static JsonObject loadSeed() {
        InputStream in = MatchApi.class.getResourceAsStream("/backend/match.json");
        if (in == null) {
            throw new IllegalStateException("/backend/match.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private BackendServer.Reply match(BackendServer.Request r) {
        String gender = r.params.get("gender");
        List<JsonObject> candidates = new ArrayList<>();
        synchronized (state) {
            for (JsonElement e : seed.getAsJsonArray("users")) {
                BackendState.User u = state.user(e.getAsJsonObject().get("uid").getAsLong());
                if (u != null && u.uid != r.user.uid && !r.user.blocked.containsKey(u.uid)
                        && (gender == null || String.valueOf(u.gender).equals(gender))) {
                    candidates.add(e.getAsJsonObject());
                }
            }
            if (candidates.isEmpty()) {
                return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "Nobody to match");
            }
            long now = System.currentTimeMillis();
            if (limited(r.user, now)) {
                JsonObject limit = new JsonObject();
                limit.addProperty("unblock", unlockGold() > 0);
                limit.addProperty("gold", unlockGold());
                limit.addProperty("expire", (now / DAY_MS + 1) * DAY_MS);
                return new BackendServer.Reply(CODE_MATCH_LIMIT, "No more random matches today", limit);
            }
            if (gender != null) {
                int price = genderMatchPrice(r.user);
                if (r.user.gold < price) {
                    return BackendServer.Reply.error(CallApi.CODE_GOLD_NOT_ENOUGH, "Not enough diamonds");
                }
                r.user.gold -= price;
            }
            r.user.randomMatches.add(now);
        }
        int turn;
        synchronized (this) {
            turn = turns.getOrDefault(r.user.uid, 0);
            turns.put(r.user.uid, turn + 1);
        }
        JsonObject entry = candidates.get(turn % candidates.size());
        BackendState.User matched = state.user(entry.get("uid").getAsLong());
        String roomId = "match-" + r.user.uid + "-" + (turn + 1);
        calls.joinRoom(roomId, matched.uid);

        JsonObject o = new JsonObject();
        o.addProperty("matchedUid", matched.uid);
        o.addProperty("avatar", entry.get("avatar").getAsString());
        o.addProperty("isVip", matched.vip ? 1 : 0);
        o.addProperty("userType", 1);
        o.addProperty("roomId", roomId);
        o.addProperty("nickname", matched.nickname);
        o.addProperty("gender", matched.gender);
        o.addProperty("age", matched.age);
        o.addProperty("country", matched.country);
        return BackendServer.Reply.ok(o);
    }

    // A non-VIP past the day's random matches who has not bought the rest of the day.
    private boolean limited(BackendState.User user, long now) {
        long today = user.randomMatches.stream().filter(t -> t / DAY_MS == now / DAY_MS).count();
        return !user.vip && now >= user.matchUnlockedUntil
                && today >= seed.getAsJsonObject("randomMatchLimit").get("daily").getAsInt();
    }

    private int unlockGold() {
        return seed.getAsJsonObject("randomMatchLimit").get("unlockGold").getAsInt();
    }

    // Lifts the day's limit for its gold.
    private BackendServer.Reply unlock(BackendServer.Request r) {
        long now = System.currentTimeMillis();
        synchronized (state) {
            if (!limited(r.user, now)) {
                return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "Random matches are not limited");
            }
            if (r.user.gold < unlockGold()) {
                return BackendServer.Reply.error(CallApi.CODE_GOLD_NOT_ENOUGH, "Not enough diamonds");
            }
            r.user.gold -= unlockGold();
            r.user.matchUnlockedUntil = (now / DAY_MS + 1) * DAY_MS;
        }
        return BackendServer.Reply.ok(null);
    }

    private int genderMatchPrice(BackendState.User user) {
        return seed.getAsJsonObject("genderMatchPrice").get(user.vip ? "vip" : "normal").getAsInt();
    }

    private JsonObject quickMatchPrices() {
        JsonArray result = new JsonArray();
        for (String label : new String[]{"normal", "vip"}) {
            JsonObject price = new JsonObject();
            price.addProperty("type", 3);
            price.addProperty("label", label);
            price.addProperty("value", seed.getAsJsonObject("genderMatchPrice").get(label).getAsInt());
            result.add(price);
        }
        return BackendServer.object("result", result);
    }

    // The ice-breakers of the rule; those of the rule-less match when the rule has none.
    private JsonObject questions(String triggerId) {
        JsonObject all = seed.getAsJsonObject("questions");
        JsonElement questions = all.get(triggerId == null ? "" : triggerId);
        return BackendServer.object("result", (questions != null ? questions : all.get("")).deepCopy());
    }

    // The seeded user of uid asks the user its next question of the rule, as a question card.
    private BackendServer.Reply robotQuestion(BackendServer.Request r) {
        long bot = ImHub.parseLong(r.params.get("uid"));
        JsonArray rule = questions(r.params.get("triggerId")).getAsJsonArray("result");
        if (state.user(bot) == null || rule.isEmpty()) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "No question to ask");
        }
        int turn;
        synchronized (this) {
            turn = questionTurns.merge(bot + ":" + r.user.uid, 1, Integer::sum) - 1;
        }
        JsonObject question = rule.get(turn % rule.size()).getAsJsonObject();
        JsonObject card = new JsonObject();
        card.addProperty("questionId", question.get("questionId").getAsString());
        card.addProperty("text", question.get("question").getAsString());
        JsonArray answerList = new JsonArray();
        for (JsonElement e : question.getAsJsonArray("answers")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("answerId", e.getAsJsonObject().get("answerId").getAsString());
            answer.addProperty("text", e.getAsJsonObject().get("content").getAsString());
            answerList.add(answer);
        }
        card.add("answerList", answerList);
        ImHub.TIMER.schedule(() -> hub.sendMessage(bot, r.user.uid, ImHub.QUESTION, card.get("text").getAsString(),
                card, false), BackendState.parseInt(r.params.get("robotQuestionTime"), 0), TimeUnit.SECONDS);
        return BackendServer.Reply.ok(null);
    }

    // The seeded user of uid answers the user's question with the answer its uid picks.
    private BackendServer.Reply robotAnswer(BackendServer.Request r) {
        long bot = ImHub.parseLong(r.params.get("uid"));
        JsonObject question = null;
        for (Map.Entry<String, JsonElement> rule : seed.getAsJsonObject("questions").entrySet()) {
            for (JsonElement q : rule.getValue().getAsJsonArray()) {
                String id = q.getAsJsonObject().get("questionId").getAsString();
                question = id.equals(r.params.get("questionId")) ? q.getAsJsonObject() : question;
            }
        }
        if (state.user(bot) == null || question == null) {
            return BackendServer.Reply.error(BackendServer.CODE_NOT_FOUND, "No such question");
        }
        JsonArray answers = question.getAsJsonArray("answers");
        String answer = answers.get((int) (bot % answers.size())).getAsJsonObject().get("content").getAsString();
        ImHub.TIMER.schedule(() -> hub.sendMessage(bot, r.user.uid, ImHub.TEXT, answer, null, false),
                BackendState.parseInt(r.params.get("userQuestionTime"), 0), TimeUnit.SECONDS);
        return BackendServer.Reply.ok(null);
    }

    private synchronized BackendServer.Reply answer(BackendServer.Request r) {
        JsonObject answer = new JsonObject();
        answer.addProperty("reporter", r.user.uid);
        answer.addProperty("uid", ImHub.parseLong(r.params.get("uid")));
        answer.addProperty("questionId", r.params.get("questionId"));
        answer.addProperty("answerId", r.params.get("answerId"));
        answers.add(answer);
        return BackendServer.Reply.ok(null);
    }

    /** The user's answers to the questions of match calls, oldest first: {reporter, uid, questionId, answerId}. */
    public synchronized List<JsonObject> answers(long reporter) {
        return ofReporter(answers, reporter);
    }

    private synchronized BackendServer.Reply matchEnd(BackendServer.Request r) {
        JsonObject report = new JsonObject();
        report.addProperty("reporter", r.user.uid);
        report.addProperty("uid", Long.parseLong(r.params.getOrDefault("uid", "0")));
        report.addProperty("like", BackendState.parseInt(r.params.get("like"), -1));
        report.addProperty("qa", BackendState.parseInt(r.params.get("qa"), -1));
        endReports.add(report);
        return BackendServer.Reply.ok(null);
    }

    /** The match-end reports of the user, oldest first: {reporter, uid (the peer), like, qa}. */
    public synchronized List<JsonObject> endReports(long reporter) {
        return ofReporter(endReports, reporter);
    }

    private static List<JsonObject> ofReporter(List<JsonObject> reports, long reporter) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject report : reports) {
            if (report.get("reporter").getAsLong() == reporter) {
                result.add(report.deepCopy());
            }
        }
        return result;
    }
}
